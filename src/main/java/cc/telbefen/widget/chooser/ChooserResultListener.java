/*
 * Receives whether a chooser was confirmed, together with the selected ids.
 */
package cc.telbefen.widget.chooser;

import java.util.LinkedHashSet;

public interface ChooserResultListener {

    void onResult(boolean confirmed, LinkedHashSet<String> ids);
}
