/*
 * Long-pressing a non-add cell puts the adapter into edit mode; returning true consumes the press
 * so no click follows.
 */
package cc.telbefen.widget.chooser;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    final ChooserAdapter adapter;

    LongClickListener(ChooserAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.enterEditMode();
        return true;
    }
}
