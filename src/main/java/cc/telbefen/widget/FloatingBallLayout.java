/*
 * Builds the expanded floating panel on the left or right screen edge. In the bottom corner it
 * places a quarter-disk ball and an arrow, over floatingWindow's icon it places a copy of that
 * icon, and at the bottom it adds a SwipeDial that shows screen brightness. Tapping the icon
 * toggles preferences and redraws the dial through updateAlpha, and WidgetHandler messages set the
 * brightness and call refreshIcon; both paths keep floatingWindow's icon in step. isLeft and
 * handler are static, so the most recently built layout owns them.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedList;

import cc.telbefen.R;
import cc.telbefen.toggle.BrightnessToggle;
import cc.telbefen.util.ScreenUtils;

public class FloatingBallLayout extends RelativeLayout {
	public static boolean isShowing = false;
	/**
	 * Shared by every instance and overwritten by each constructor; initViews and updateAlpha read
	 * it to mirror the layout.
	 */
	public static boolean isLeft = false;
	public ShortcutItemView floatingWindow;
	public SwipeDial sideView;
	/**
	 * Copied from ScreenMetrics once, when the class is initialised; BallDrawView uses it as both
	 * the view size and the circle radius.
	 */
	public static float ballSize = ScreenMetrics.ballSize;
	public ImageView arrowView;
	public ImageView iconView;
	public Context context;
	public BrightnessToggle preferences;
	public static WidgetHandler handler;
	public RelativeLayout container;

	public FloatingBallLayout(Context context, boolean isLeft,
			ShortcutItemView parentView) {
		super(context);
		this.context = context;
		FloatingBallLayout.isLeft = isLeft;
		floatingWindow = parentView;
		preferences = new BrightnessToggle();
		// Each new layout replaces it, so messages sent to it act on the last constructed
		// instance.
		handler = new WidgetHandler(this);
		container = new RelativeLayout(context);

		initViews();

		addView(container);
	}

	private void initViews() {
		BallDrawView ballView = new BallDrawView(this, context, isLeft);
		LayoutParams ballParams = new LayoutParams((int) ballSize,
				(int) ballSize);
		if (isLeft) {
			ballParams.addRule(ALIGN_PARENT_BOTTOM);
			ballParams.addRule(ALIGN_PARENT_LEFT);
		} else {
			ballParams.addRule(ALIGN_PARENT_BOTTOM);
			ballParams.addRule(ALIGN_PARENT_RIGHT);
		}
		container.addView(ballView, ballParams);

		arrowView = new ImageView(context);
		LayoutParams arrowParams = new LayoutParams(
				ShortcutTrayGroup.closeRegionRadius,
				ShortcutTrayGroup.closeRegionRadius);
		if (isLeft) {
			arrowParams.addRule(ALIGN_PARENT_BOTTOM);
			arrowParams.addRule(ALIGN_PARENT_LEFT);
			arrowView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.ic_arrow_left));
		} else {
			arrowParams.addRule(ALIGN_PARENT_BOTTOM);
			arrowParams.addRule(ALIGN_PARENT_RIGHT);
			arrowView.setImageDrawable(context.getResources().getDrawable(
					R.drawable.ic_arrow_right));
		}
		container.addView(arrowView, arrowParams);
		arrowView.setOnClickListener(new ArrowClickListener(this));

		iconView = new ImageView(context);
		int iconRes = preferences.getIconRes();
		Drawable drawable = context.getResources().getDrawable(iconRes);
		iconView.setImageDrawable(drawable);
		// The icon is square, with floatingWindow's icon width on both sides; that width is 0
		// until floatingWindow has been laid out, so floatingWindow must be measured before this
		// layout is built.
		LayoutParams iconParams = new LayoutParams(
				floatingWindow.getIconView().getWidth(), floatingWindow
						.getIconView().getWidth());
		// Centres the copy over floatingWindow: a 100px-wide window at x 20 with a 40px icon gives
		// leftMargin (100-40)/2+20 = 50.
		iconParams.leftMargin = (floatingWindow.getWidth() - floatingWindow
				.getIconView().getWidth()) / 2 + (int) floatingWindow.getX();
		iconParams.topMargin = (int) floatingWindow.getY()
				- ScreenUtils.getStatusBarHeight();
		iconView.setOnClickListener(new IconClickListener(this));
		container.addView(iconView, iconParams);

		sideView = new SwipeDial(context, isLeft);
		// The dial view is a square half the size of diameter plus icon size; for example, 300+60
		// gives a 180px square.
		int diaeterActual = sideView.dialDiameter + sideView.iconSize;
		LayoutParams sideParams = new LayoutParams(diaeterActual / 2,
				diaeterActual / 2);
		if (isLeft) {
			sideParams.leftMargin = 0;
			sideParams.topMargin = ScreenUtils.getScreenHeight()
					- diaeterActual / 2 - ScreenUtils.getStatusBarHeight();
		} else {
			// Pins the square to the right edge: on a 1080px-wide screen a 180px square starts at
			// x 900.
			sideParams.leftMargin = ScreenUtils.getScreenWidth()
					- diaeterActual / 2;
			sideParams.topMargin = ScreenUtils.getScreenHeight()
					- diaeterActual / 2 - ScreenUtils.getStatusBarHeight();
		}
		container.addView(sideView, sideParams);

		updateAlpha();

		// Passed to the dial as areas it must not treat as dial touches, so it has to run after
		// iconView and arrowView exist.
		LinkedList<View> ignoreAreas = new LinkedList<View>();
		ignoreAreas.add(iconView);
		ignoreAreas.add(arrowView);
		sideView.setDisableTouchDetectionArea(ignoreAreas);
	}

	/**
	 * Maps system brightness 0-255 onto the dial's sweep: brightness 128 with a sweepAngle of 90
	 * gives 0.502*90 = 45.18, truncated to 45 degrees from startAngle.
	 */
	final void updateAlpha() {
		int brightness = preferences.getSystemBrightness();
		double ratio = brightness / 255.0;
		double angleRetio = ratio * sideView.dial.sweepAngle;
		// The left-edge dial subtracts from startAngle and the right-edge dial adds to it, so the
		// two sweep as mirror images.
		if (isLeft) {
			sideView.dial.endAngle = sideView.dial.startAngle
					- (int) angleRetio;
		} else {
			sideView.dial.endAngle = sideView.dial.startAngle
					+ (int) angleRetio;
		}
		sideView.updateLayout();
	}

	final void refreshIcon() {
		int iconRes = preferences.getIconRes();
		Drawable drawable = context.getResources().getDrawable(iconRes);
		iconView.setImageDrawable(drawable);
		// notify another view refresh
		floatingWindow.setIcon(drawable);
	}
}
