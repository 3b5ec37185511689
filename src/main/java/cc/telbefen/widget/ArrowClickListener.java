/*
 * Hides the app view through OverlayController whenever the arrow image of the floating layout is
 * tapped.
 */
package cc.telbefen.widget;

import android.view.View;

import cc.telbefen.OverlayController;

class ArrowClickListener implements View.OnClickListener{
	final FloatingBallLayout layout;
	
	ArrowClickListener(FloatingBallLayout layout){
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		OverlayController.INSTANCE.hideAppView();
	}
}
