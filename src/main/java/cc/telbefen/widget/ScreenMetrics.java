/*
 * Gives ShortcutTray's sizes the names other views use. Each value is read when this class is
 * initialised, so later changes to ShortcutTray's fields are not seen.
 */
package cc.telbefen.widget;

/**
 * Sizes of the tray's parts, all taken from ShortcutTray's geometry.
 */
public class ScreenMetrics {
    public static final int outerRadius = ShortcutTray.baseSize;
    public static final int innerRadius = ShortcutTray.innerSize;
    public static final int itemSize = ShortcutTray.iconSize;
    /** The brightness dial spans the whole tray. */
    public static final int panelSize = ShortcutTray.baseSize;
    /** The brightness ball fills the inner background. */
    public static final int ballSize = ShortcutTray.innerSize;
}
