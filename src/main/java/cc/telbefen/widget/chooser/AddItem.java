/*
 * Placeholder tool item, id "add", that rebuildVisibleItems puts first in the visible list.
 */
package cc.telbefen.widget.chooser;

class AddItem extends ChooserItem {
    public AddItem() {
        super("add", ContentType.Tool);
    }
}
