/*
 * Forwards list taps by position to the dialog's OptionSelectListener; with none set a tap does
 * nothing, and the tap itself never checks a row.
 */
package cc.telbefen.widget;

import android.view.View;
import android.widget.AdapterView;

class OptionClickListener implements AdapterView.OnItemClickListener{
	final ListPickerDialog picker;

	OptionClickListener(ListPickerDialog picker){
		this.picker = picker;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(picker.listener != null){
			picker.listener.onOptionSelected(position);
		}
	}
}
