/*
 * Screen measurement helpers backed by the application's display metrics. density and
 * minScreenSize are fixed once at class initialization. Width and height are read fresh on each
 * call, so they follow orientation changes.
 */
package cc.telbefen.util;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;

import cc.telbefen.TelbeFenApplication;

import java.lang.reflect.Field;

public final class ScreenUtils {

	public static final float density;
	/**
	 * The shorter screen side in pixels at class load, so it does not change with orientation.
	 */
	public static final int minScreenSize;

	static {
		DisplayMetrics metrics = TelbeFenApplication.getInstance().getResources().getDisplayMetrics();
		density = metrics.density;
		minScreenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
	}

	public static int getScreenWidth() {
		DisplayMetrics metrics = TelbeFenApplication.getInstance().getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight() {
		DisplayMetrics metrics = TelbeFenApplication.getInstance().getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	/**
	 * Reads the platform's internal status_bar_height dimension id by reflection and converts it
	 * to pixels. Returns 0 if any step fails.
	 */
	public static int getStatusBarHeight() {

		Context appContext = TelbeFenApplication.getInstance().getApplicationContext();
		int result = 0;

		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString());
			result = appContext.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * Builds a rect from the view's on-screen top-left corner and its current size. A view that
	 * has not been laid out yet has width and height 0.
	 */
	public static RectF getViewScreenRect(View v) {
		int[] loc = new int[2];
		v.getLocationOnScreen(loc);
		return new RectF(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
	}

}
