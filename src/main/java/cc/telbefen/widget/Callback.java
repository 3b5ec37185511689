/*
 * No-argument callback with a single call method and no result.
 */
package cc.telbefen.widget;

public interface Callback {

    void call();
}
