/*
 * Pairs the drawable resource ids that IndicatorAdapter shows for an unselected and a selected
 * position.
 */
package cc.telbefen.widget;

public class IndicatorItem {
	int unselectedIcon;
	int selectedIcon;

	public IndicatorItem(int unselectedIcon, int selectedIcon) {
		this.unselectedIcon = unselectedIcon;
		this.selectedIcon = selectedIcon;
	}
}
