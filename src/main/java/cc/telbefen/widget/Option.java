/*
 * One checkbox row in ListPickerDialog, holding a title, a subtitle and a checked flag that starts
 * false.
 */
package cc.telbefen.widget;

class Option {
	final ListPickerDialog owner;

	public Option(ListPickerDialog owner, String title, String subtitle) {
		this.owner = owner;
		checked = false;
		this.title = title;
		this.subtitle = subtitle;
	}

	boolean checked;
	String title;
	String subtitle;

}
