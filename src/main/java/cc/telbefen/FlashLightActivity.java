package cc.telbefen;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Full-screen white window at maximum brightness used as a flashlight. The system brightness
 * setting is raised while it shows and written back in onDestroy.
 */
public class FlashLightActivity extends Activity {
	/**
	 * Stays -1 until onCreate reads the setting, and is also -1 when the setting cannot be found.
	 */
	private int savedBrightness = -1;

	private static int MAX_BRIGHTNESS = 255;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_flash_light);
		// Must be read before setupViews raises the brightness, or the restore would write back
		// the maximum.
		savedBrightness = readSystemBrightness();
		setupViews();
	}

	@Override
	protected void onDestroy() {
		restoreBrightness();
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen closes it, so onDestroy restores the brightness as soon as the light
		// is no longer visible.
		finish();
	}

	private void setupViews() {
		ImageView content = (ImageView) findViewById(R.id.image);
		content.setOnClickListener(new ActivityFinishClickListener(this));
		
		applyBrightness();
	}


	/**
	 * Restores the brightness settings
	 */
	private void restoreBrightness() {
		setScreenBrightness(savedBrightness);
	}

	/**
	 * Paint the window white and raise the brightness to the maximum
	 */
	private void applyBrightness() {
		Window window = getWindow();
		window.setBackgroundDrawableResource(android.R.color.white);
		setScreenBrightness(MAX_BRIGHTNESS);
	}

	/**
	 * Change the screen brightness so the light can be brighter
	 */
	private void setScreenBrightness(int value) {
		// Any exception is ignored. The window attribute is applied first, so it holds even when
		// the app may not write the system setting.
		try {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Window brightness is a 0..1 fraction; values of zero or less are treated as 1. For
			// example, 255 gives 1.0 and 0 gives 1/255, about 0.004.
			lp.screenBrightness = (value <= 0 ? 1 : value) / (float) 255;
			getWindow().setAttributes(lp);
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS, value);
		} catch (Exception e) {
		}
	}

	/**
	 * Read the current screen brightness to make it be possible to recover in
	 * onDestroy
	 */
	private int readSystemBrightness() {
		return Settings.System.getInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, -1);
	}
}
