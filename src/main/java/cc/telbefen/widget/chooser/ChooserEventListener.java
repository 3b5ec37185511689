/*
 * Chooser callback: onConfirm receives the selected ids, and onDismiss signals that the choice was
 * dropped.
 */
package cc.telbefen.widget.chooser;

import java.util.LinkedHashSet;

public interface ChooserEventListener {

    void onConfirm(LinkedHashSet<String> selected);

    void onDismiss();
}
