/*
 * Draws a quarter-circle dial at a bottom screen corner, mirrored when isLeftSide, with an ArcView
 * arc and a DotView knob in an inner container plus two small icons. Dragging the knob shifts the
 * arc's endAngle by an amount scaled from the drag distance, clamped between startAngle and
 * gapStart. updateLayout then moves the knob, and notifyAngleChanged posts the new span to
 * FloatingBallLayout.handler. Presses in a disabled view or inside the dial near the corner go to
 * default handling instead.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.ScreenUtils;

import java.util.LinkedList;

public class SwipeDial extends RelativeLayout {
	public DotView knob;
	public Context context;
	private float prevY;
	private float prevX;
	public RelativeLayout dialContainer;
	// mirror flag. true for reflecting with the vertical axis.
	public boolean isLeftSide;
	/**
	 * knobTouched is static and starts true, so the first gesture can rotate the dial without
	 * starting on the knob; the flag is shared by every SwipeDial.
	 */
	private static boolean knobTouched = true;
	private LinkedList<View> disableTouchViews;

	/**
	 * Field initializers run after super(context), so getContext() is available. For example, if
	 * 20dp is 40px, iconSize is 24 and halfIconSize is 12.
	 */
	public int iconSize = (int) (0.6 * ActivityUtils.dpToPx(getContext(), 20.0F));
	public int halfIconSize = iconSize / 2;
	/**
	 * Needs ScreenMetrics.panelSize to be set before construction; a panelSize of 300 gives a
	 * radius of 213.
	 */
	public int dialRadius = (int) (0.71 * ScreenMetrics.panelSize);
	public int dialDiameter = dialRadius * 2;
	// drags shorter than minDragDistance do not rotate the dial.
	public static double sweepRadians;
	public static double minDragDistance;
	public ArcView dial;

	public SwipeDial(Context context, boolean isLeftSide) {
		super(context);

		this.context = context;
		// The idea is to use a mirror image.

		this.isLeftSide = isLeftSide;

		dialContainer = new RelativeLayout(this.context);

		dial = new ArcView(this, this.context);
		knob = new DotView(this, this.context);

		LayoutParams dialParams = buildDialParams();
		dialContainer.addView(dial, dialParams);


		LayoutParams knobParams = buildKnobParams();
		dialContainer.addView(knob, knobParams);

		addView(dialContainer);

		// These are static and recomputed by each new SwipeDial. minDragDistance is the arc length
		// of sweepAngle/100 degrees; for example, sweepAngle 90 with radius 213 gives about 3.3
		// px.
		sweepRadians = Math.toRadians(dial.sweepAngle / 100.0);
		minDragDistance = sweepRadians * dialRadius;



		ImageView thumbNail = new ImageView(context);
		thumbNail.setImageDrawable(getResources().getDrawable(R.drawable.eye_lighter));
		LayoutParams thumbNialLayout = new LayoutParams(ActivityUtils.dpToPx(getContext(), 14.0F), ActivityUtils.dpToPx(getContext(), 14.0F));
		if (isLeftSide) {
			thumbNialLayout.leftMargin = (int) (dialRadius * 1 / 5 - ActivityUtils.dpToPx(this.context, 14.0F));
			thumbNialLayout.topMargin = halfIconSize;
		} else {
			thumbNialLayout.leftMargin = halfIconSize + (int) (dialRadius * 4 / 5);
			thumbNialLayout.topMargin = halfIconSize;
		}
		addView(thumbNail, thumbNialLayout);

		ImageView owl_icon = new ImageView(context);
		owl_icon.setImageDrawable(getResources().getDrawable(R.drawable.owl_white));
		LayoutParams layout = new LayoutParams(ActivityUtils.dpToPx(getContext(), 14.0F), ActivityUtils.dpToPx(getContext(), 14.0F));
		if (isLeftSide) {
			layout.leftMargin = (int) (dialRadius - ActivityUtils.dpToPx(this.context, 14.0F) + iconSize / 4);
			layout.topMargin = (int) (dialRadius * 4 / 5 + halfIconSize);
		} else {
			layout.leftMargin = (int) (halfIconSize - iconSize / 4);
			layout.topMargin = (int) (dialRadius * 5 / 6);
		}
		addView(owl_icon, layout);
	}

	public LayoutParams buildDialParams() {
		// The dial's box is dialRadius on each side and inset from the top by halfIconSize; the
		// right-side box is also inset from the left by the same amount.
		LayoutParams params = new LayoutParams(dialRadius, dialRadius);
		if (isLeftSide) {
			params.leftMargin = 0;
			params.topMargin = halfIconSize;
		} else {
			params.leftMargin = halfIconSize;
			params.topMargin = halfIconSize;
		}
		return params;
	}

	// places the knob on the circle at the dial's end angle
	public LayoutParams buildKnobParams() {
		LayoutParams params = new LayoutParams(iconSize, iconSize);

		int yPos; // opposite the line with the center
		int xPos; // toward the vertical axis, adjacent to the line with the center

		if (isLeftSide) {
			// The circle is centred at (0, dialRadius). For example, endAngle 270 gives x 0 and y
			// 0, so the knob's left margin is -halfIconSize.
			xPos = (int) (dialRadius * Math.cos(Math.toRadians(dial.endAngle)));
			yPos = (int) (dialRadius + dialRadius * Math.sin(Math.toRadians(dial.endAngle)));
			params.leftMargin = xPos - halfIconSize;
			params.topMargin = yPos;
		} else {
			// The circle is centred at (dialRadius, dialRadius); endAngle 180 with radius 213
			// gives x 0 and y 213.
			xPos = (int) (dialRadius + dialRadius * Math.cos(Math.toRadians(dial.endAngle)));
			yPos = (int) (dialRadius + dialRadius * Math.sin(Math.toRadians(dial.endAngle)));
			params.leftMargin = xPos;
			params.topMargin = yPos;
		}
		return params;
	}

	private float touchX;
	private float touchY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Returning the default handler's result on ACTION_DOWN lets it decide whether the
			// rest of the gesture reaches this view.
			if (isInDisabledArea(event.getRawX(), event.getRawY())) {
				return super.onTouchEvent(event);
			}
			// A press within 90% of the radius from the corner is left to default handling rather
			// than starting a knob drag.
			if (isInsideDialArea(event.getRawX(), event.getRawY())) {
				return super.onTouchEvent(event);
			}
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			float x = event.getRawX();
			float y = event.getRawY();
			if (ScreenUtils.getViewScreenRect(knob).contains(x, y)) {
				knobTouched = true;
			}

			prevX = event.getRawX();
			prevY = event.getRawY();

			touchX = event.getRawX();
			touchY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (knobTouched) {
				touchX = event.getRawX();
				touchY = event.getRawY();
				float offsetX = touchX - prevX;
				float offsetY = touchY - prevY;

				// radius holds the straight-line drag distance in pixels since the previous event.
				// Because prev is reset on every handled move, the threshold applies to each
				// event, not to the whole drag.
				double radians = Math.sqrt(offsetX * offsetX + offsetY * offsetY);

				// the angle only changes once the drag reaches a minimum distance
				if (!(radians < minDragDistance)) {
					// scale the drag distance to a rotation angle
					double sweepAngle = radians / dialRadius;
					// Distance over radius gives the matching arc angle, which is then scaled by
					// 1.5. For example, 20 px on radius 213 gives 0.141 rad, truncated to 8
					// degrees.
					sweepAngle *= 1.5;
					// sweepAngle in degrees
					double angle = Math.toDegrees(sweepAngle);

					// the clockwise default
					if (offsetX >= 0) {
						// Direction comes only from offsetX, so a purely vertical drag increases
						// endAngle.
						dial.endAngle = dial.endAngle + (int) Math.toDegrees(sweepAngle);
					} else if (offsetX < 0) {
						dial.endAngle = dial.endAngle - (int) Math.toDegrees(sweepAngle);
					}

					// two end cases
					if (isLeftSide) {
						// On the left side endAngle stays between gapStart and startAngle; on the
						// right side it stays between startAngle and gapStart.
						if (dial.endAngle >= dial.startAngle) {
							dial.endAngle = dial.startAngle;
						} else if (dial.endAngle <= dial.gapStart) {
							dial.endAngle = dial.gapStart;
						}
					} else {
						if (dial.endAngle >= dial.gapStart) {
							dial.endAngle = dial.gapStart;
						} else if (dial.endAngle <= dial.startAngle) {
							dial.endAngle = dial.startAngle;
						}
					}
				}
				// This runs even for moves below the threshold, so the knob is re-placed and a
				// message is sent on every move while knobTouched is set.
				updateLayout();
				notifyAngleChanged();
				prevX = touchX;
				prevY = touchY;
			}
			break;
		case MotionEvent.ACTION_UP:
			if ((touchX == prevX) && (touchY == prevY)) {
				result = super.onTouchEvent(event);
			} else {
				knobTouched = false;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			knobTouched = false;
		}
		return result;
	}

	private boolean isInsideDialArea(float x, float y) {
		double dx;
		double dy;
		if (isLeftSide) {
			dx = x;
			dy = ScreenUtils.getScreenHeight() - y;
		} else {
			dx = ScreenUtils.getScreenWidth() - x;
			dy = ScreenUtils.getScreenHeight() - y;
		}
		// Distance from the bottom-left or bottom-right screen corner in raw coordinates. For
		// example, radius 213 counts points within 191.7 px as inside.
		double r = Math.sqrt(dx*dx+dy*dy);
		return  r<=dialRadius*0.9;
	}

	public void updateLayout() {
		LayoutParams dialParams = buildDialParams();
		LayoutParams knobParams = buildKnobParams();
		// The arc is redrawn with the new endAngle, and the knob is removed and re-added with
		// freshly built params to move it to the new angle.
		dial.invalidate();
		dialContainer.removeView(knob);
		dialContainer.addView(knob, knobParams);
	}

	private void notifyAngleChanged() {
		Message msg = Message.obtain();
		msg.what = 1;

		if (isLeftSide) {
			// The subtraction order is flipped per side so that both clamped ranges give a span of
			// 0 or more from startAngle; arg2 carries sweepAngle for the handler.
			msg.arg1 = dial.startAngle - dial.endAngle;
		} else {
			msg.arg1 = dial.endAngle - dial.startAngle;
		}

		msg.arg2 = dial.sweepAngle;
		FloatingBallLayout.handler.sendMessage(msg);
	}

	// touches inside these views are passed on to the default handling
	public void setDisableTouchDetectionArea(LinkedList<View> views) {
		this.disableTouchViews = views;
	}

	public boolean isInDisabledArea(float x, float y) {
		// A null or empty list disables nothing; otherwise the first view whose screen rectangle
		// contains the raw point returns true.
		if (disableTouchViews == null || disableTouchViews.size() == 0) {
			return false;
		}
		for (View view : disableTouchViews) {
			if (ScreenUtils.getViewScreenRect(view).contains(x, y)) {
				return true;
			}
		}
		return false;
	}
}
