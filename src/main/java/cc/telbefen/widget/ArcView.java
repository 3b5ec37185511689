/*
 * Draws a dial arc on one side of the screen: a fixed 60 degree track in the circle_color resource
 * and a white highlight over part of it, both drawn as 5 dp round-capped strokes.
 * parent.isLeftSide chooses the side, which mirrors both the bounding rectangle and the angles.
 * The highlight's extent follows the public endAngle field, which this view never sets itself.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

public class ArcView extends View {

    /**
     * Degrees measured clockwise from three o'clock, as Canvas.drawArc expects.
     */
    public int startAngle, endAngle, sweepAngle;
    public RectF arcRect;
    public Paint strokePaint, highlightPaint;
    final SwipeDial parent;
    int inset = 0;
    int gapStart;

    public ArcView(SwipeDial p, Context context) {
        super(context);
        parent = p;
        // Writes the context into the parent before initPaints runs, because the dp conversions
        // there read parent.context.
        parent.context = context;
        initPaints();
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setColor(getResources().getColor(R.color.circle_color));
        strokePaint.setStrokeWidth(ActivityUtils.dpToPx(parent.context, 5.f));
        strokePaint.setAntiAlias(true);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        highlightPaint = new Paint();
        highlightPaint.setStrokeWidth(ActivityUtils.dpToPx(parent.context, 5.f));
        highlightPaint.setColor(0xFFFFFFFF);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setStyle(Paint.Style.STROKE);

        if (parent.isLeftSide) {
            // Spans x from -dialRadius to dialRadius, so the circle's centre sits on the left edge
            // at height dialRadius.
            arcRect = new RectF(-parent.dialRadius, inset, parent.dialRadius, parent.dialRadius * 2);
            startAngle = 345;
            sweepAngle = 60;
            // Left track runs from 285 to 345 degrees; on the right the track runs from 195 to
            // 255, with gapStart at 255.
            gapStart = startAngle - sweepAngle;
        } else {
            arcRect = new RectF(inset, inset, parent.dialRadius * 2, parent.dialRadius * 2);
            startAngle = 195;
            sweepAngle = 60;
            gapStart = startAngle + sweepAngle;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (parent.isLeftSide) {
            canvas.drawArc(arcRect, gapStart, sweepAngle, false, strokePaint);
            // Example, left side: endAngle 315 draws the highlight from 315 sweeping 30 degrees up
            // to 345.
            canvas.drawArc(arcRect, endAngle, startAngle - endAngle, false, highlightPaint);
        } else {
            canvas.drawArc(arcRect, startAngle, sweepAngle, false, strokePaint);
            // Example, right side: endAngle 225 sweeps 30 degrees from 195, half of the track.
            canvas.drawArc(arcRect, startAngle, endAngle - startAngle, false, highlightPaint);
        }
    }

    public int getRadius() {
        return parent.dialRadius;
    }

}
