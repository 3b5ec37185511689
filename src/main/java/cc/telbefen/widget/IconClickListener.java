/*
 * A tap on the icon toggles preferences, shows the new icon here and in floatingWindow, then
 * redraws the dial.
 */
package cc.telbefen.widget;

import android.graphics.drawable.Drawable;
import android.view.View;

class IconClickListener implements View.OnClickListener{
	final FloatingBallLayout layout;
	
	IconClickListener(FloatingBallLayout layout){
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		layout.preferences.toggle();
		int iconRes = layout.preferences.getIconRes();					
		Drawable drawable = layout.context.getResources().getDrawable(iconRes);
		layout.iconView.setImageDrawable(drawable);
		// notify another view refresh
		layout.floatingWindow.setIcon(drawable);
		// Runs last, so the dial reflects whatever brightness the toggle left.
		layout.updateAlpha();
	}
}
