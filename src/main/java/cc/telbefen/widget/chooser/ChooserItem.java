/*
 * Immutable chooser entry that pairs an id with its ContentType; a null id or type makes the
 * constructor throw IllegalArgumentException.
 */
package cc.telbefen.widget.chooser;

public class ChooserItem {

    final String id;

    final ContentType contentType;

    public ChooserItem(String id, ContentType type) {
        if (id == null || type == null)
            throw new IllegalArgumentException("Params error. (id == null || contentType == null)");
        this.id = id;
        this.contentType = type;
    }
}
