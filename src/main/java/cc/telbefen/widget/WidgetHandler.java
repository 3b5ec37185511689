/*
 * Applies brightness changes sent to FloatingBallLayout's static handler. Message code 1 switches
 * the system to manual brightness, sets a level scaled from arg1 out of arg2 and refreshes the
 * icon; other codes do nothing here.
 */
package cc.telbefen.widget;

import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

public class WidgetHandler extends Handler {
	public FloatingBallLayout widget;
	
	public WidgetHandler(FloatingBallLayout widget){
		this.widget = widget;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			int offset = message.arg1;
			int length = message.arg2;
			widget.preferences.setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			// arg1 out of arg2 is mapped onto the 0-255 brightness range
			int brightness = (int) (offset / (double) length *  255);
			// For example, arg1 50 of arg2 200 gives (int)(0.25*255) = 63; an arg2 of 0 gives
			// infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
			widget.preferences.setBrightness(brightness);
			widget.refreshIcon();
			break;
		
		}
		super.handleMessage(message);
	}
}
