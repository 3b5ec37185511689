/*
 * Turns gestures recognized by a GestureDetector into actions on a HorizontalListView by reading
 * and writing its fields directly. Down and fling events are passed back to the list. A scroll
 * marks the list as touch-scrolling, clears the pressed item, adds the distance to nextX and
 * requests a new layout. A confirmed single tap or a long press is matched to the child under the
 * finger and reported with its adapter position, unless the list's touchBlocked flag is set.
 */
package cc.telbefen.widget;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView listView;

    HorizontalListGestureListener(HorizontalListView horizontalListView) {
        this.listView = horizontalListView;
    }

    public boolean onDown(android.view.MotionEvent e) {

        return listView.onDown(e);
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        return listView.onFling(e1, e2, velocityX, velocityY);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float paramFloat1, float paramFloat2) {
        listView.setScrollingByTouch(true);
        listView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
        listView.resetPressedState();
        // nextX grows by the truncated distance while handleScrollDistance receives the rounded
        // one, so for 2.6 pixels nextX gains 2 and the handler gets 3.
        listView.nextX += (int) paramFloat1;
        this.listView.handleScrollDistance(Math.round(paramFloat1));
        listView.requestLayout();
        return true;
    }

    public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
        listView.resetPressedState();
        AdapterView.OnItemClickListener localOnItemClickListener = listView.getOnItemClickListener();
        // A negative index is treated as a touch that hit no child.
        int i = this.listView.getChildIndex((int) paramMotionEvent.getX(), (int) paramMotionEvent.getY());
        // While touchBlocked is set, neither the item listener nor the list's click listener runs.
        if ((i >= 0) && (!listView.touchBlocked)) {
            View localView2 = listView.getChildAt(i);
            // Child indexes count from the first visible child, so adding firstVisibleIndex gives
            // the adapter position: child 2 with firstVisibleIndex 10 is item 12.
            int k = i + this.listView.firstVisibleIndex;
            if (localOnItemClickListener != null) {
                localOnItemClickListener.onItemClick(listView, localView2, k, listView.adapter.getItemId(k));
                return true;
            }
        }
        // Reached when no child was hit or no item listener is set; the whole list gets a plain
        // click, but the tap is still returned as not consumed.
        if ((listView.clickListener != null) && (!listView.touchBlocked)) {
            listView.clickListener.onClick(listView);
            return false;
        }
        return false;
    }

    public void onLongPress(MotionEvent e) {
        listView.resetPressedState();
        int index = listView.getChildIndex((int) e.getX(), (int) e.getY());
        if (index >= 0 && !listView.touchBlocked) {
            View itemView = listView.getChildAt(index);
            int adjustedIndex = index + listView.firstVisibleIndex;
            AdapterView.OnItemLongClickListener handler = listView.getOnItemLongClickListener();
            // Haptic feedback fires only when the long-click handler returns true.
            if (handler != null && handler.onItemLongClick(listView, itemView, adjustedIndex, listView.adapter.getItemId(adjustedIndex))) {
                listView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }
        }
    }

}
