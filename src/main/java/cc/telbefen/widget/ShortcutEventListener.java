/*
 * Receives taps on a shortcut item as a whole and on its check view.
 */
package cc.telbefen.widget;

import android.view.View;

interface ShortcutEventListener {
    void onItemClick(View shortcutItem);
    void onIconClick(View shortcutItemView);
}
