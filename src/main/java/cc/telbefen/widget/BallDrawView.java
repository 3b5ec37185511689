/*
 * Draws the floating ball as a black, mostly opaque quarter-disk. The view is ballSize square and
 * the circle's radius is also ballSize, so only one quarter of the circle falls inside the view.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

class BallDrawView extends View {
	private boolean isLeft = false;
	private Paint paint =new Paint();
	private float radius;
	final FloatingBallLayout layout;
	
	public BallDrawView(FloatingBallLayout myLayout, Context context, boolean isLeft) {
		super(context);
		this.layout = myLayout;
		this.isLeft = isLeft;
		initPaint();
	}

	public void initPaint() {
		paint.setColor(Color.BLACK);
		paint.setAlpha(222); 
		paint.setAntiAlias(true);
		radius = FloatingBallLayout.ballSize;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isLeft) {
			// The centre (0, radius) sits on the bottom-left corner, so the visible quarter bulges
			// up and to the right; the else branch centres on the bottom-right corner instead.
			canvas.drawCircle(0, radius, radius, paint);
		} else {
			canvas.drawCircle(radius, radius, radius, paint);
		}
	}
}
