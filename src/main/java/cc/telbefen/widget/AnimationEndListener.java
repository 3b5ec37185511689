/*
 * Told when a tray background animation ends, with a boolean flag.
 */
package cc.telbefen.widget;

public interface AnimationEndListener {
    void onAnimationEnd(boolean enterToEnd);
}
