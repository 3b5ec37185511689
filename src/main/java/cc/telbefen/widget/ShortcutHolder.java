/*
 * Pairs a shortcut with its view, plus a mutable visibility flag and position. The shortcut and
 * the view are required and final, while the position may start as null and be replaced later.
 */
package cc.telbefen.widget;

import android.view.View;

import cc.telbefen.item.Shortcut;

public class ShortcutHolder {

    final Shortcut shortcut;
    final View shortcutView;
    boolean visible;
    Position position;

    ShortcutHolder(Shortcut shortcut, View shortcutView, Position position) {
        this(shortcut, shortcutView, position, false);
    }

    ShortcutHolder(Shortcut shortcut, View shortcutView, Position position, boolean visible) {
        if (shortcut == null || shortcutView == null) {
            throw new IllegalArgumentException("Params error.(shortcut == null || shortcutView == null)");
        }
        this.shortcut = shortcut;
        this.shortcutView = shortcutView;
        this.position = position;
        this.visible = visible;
    }

    /**
     * A null argument is ignored, so once a position is set, this method cannot clear it back to
     * null.
     */
    void setPosition(Position position) {
        if (position != null) this.position = position;
    }
}
