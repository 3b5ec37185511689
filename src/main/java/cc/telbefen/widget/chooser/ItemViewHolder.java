/*
 * Child views of one inflated chooser cell, kept in the cell's tag so reuse skips lookups.
 */
package cc.telbefen.widget.chooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
    View rootView;
    ImageView iconView;
    TextView labelView;
    ImageView removeButton;
}
