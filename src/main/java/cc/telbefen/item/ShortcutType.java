/*
 * Kinds of app shortcut; only MostlyUsed triggers extra tracking in AppShortcut.
 */
package cc.telbefen.item;

public enum ShortcutType {
	MostlyUsed, Customized
}
