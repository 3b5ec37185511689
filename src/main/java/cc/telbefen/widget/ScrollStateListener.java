/*
 * Callback that is handed a ScrollState value whenever one is reported.
 */
package cc.telbefen.widget;

public interface ScrollStateListener {

    void onScrollState(ScrollState scrollState);
}
