/*
 * Passes every touch event on the view it is attached to into the list's gestureDetector and
 * returns whether the detector consumed it.
 */
package cc.telbefen.widget;

import android.view.View;

class HorizontalListTouchListener implements View.OnTouchListener {

    final HorizontalListView listView;

    HorizontalListTouchListener(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    public boolean onTouch(android.view.View v, android.view.MotionEvent ev) {
        return listView.gestureDetector.onTouchEvent(ev);
    }
}
