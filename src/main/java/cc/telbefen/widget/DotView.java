/*
 * Draws a filled, anti-aliased dot in the normal dot colour, sized from the dial's icon size.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import cc.telbefen.R;

public class DotView extends View {
    private Paint paint;
    final SwipeDial tray;
    private int radius;

    public DotView(SwipeDial tray, Context context) {
        super(context);
        this.tray = tray;
        radius = tray.iconSize / 2;
        initPaint();
    }

    public void initPaint() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.cc_telbefen_dot_bg_normal));
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre coordinates and the radius all equal half the icon size, so the circle
        // touches the top and left edges; an icon size of 160 gives a dot of radius 80 centred at
        // (80, 80).
        canvas.drawCircle(radius, radius, radius, paint);
    }
}
