/*
 * Opens the guide step at the tapped position, reading the manager's guides list, whose order
 * matches the dialog's options.
 */
package cc.telbefen.guide;

import cc.telbefen.widget.OptionSelectListener;

class GuideSelectListener implements OptionSelectListener {

	final GuideManager manager;

	GuideSelectListener(GuideManager manager) {
		this.manager = manager;
	}

	@Override
	public void onOptionSelected(int position) {
		manager.guides.get(position).show();
	}
}
