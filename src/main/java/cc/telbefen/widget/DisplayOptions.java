/*
 * Three display flags, for icon, name and badge, each true by default.
 */
package cc.telbefen.widget;

public class DisplayOptions {

    public boolean showIcon;
    public boolean showName;
    public boolean showBadge;

    public DisplayOptions() {
        showIcon = true;
        showName = true;
        showBadge = true;
    }
}
