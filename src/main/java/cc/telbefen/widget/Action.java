/*
 * Single-method command that ActionBinding runs when a tray hide finishes.
 */
package cc.telbefen.widget;

public interface Action {
    void execute();
}
