/*
 * Vertical strip of 27 index letters drawn in equal cells. onDraw splits the height into cells and
 * centres each letter in its cell. onTouchEvent maps the finger's y to the same cells and reports
 * a letter only when the cell changes, so a slide reports each letter once as it crosses it.
 */
package com.evrovan.safeline.app.widget.indexlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the index letters "#" and A to Z; touching or sliding over it reports the letter
 * under the finger.
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnIndexSelectedListener listener;
    /**
     * Index of the last reported letter, or -1 when no finger is down; it stops repeat reports
     * while the finger stays in one cell.
     */
    private int chosen = -1;

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a height of 540, each of the 27 cells is 20 pixels and the text size is 16.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.8f);
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a fifth of a cell above the cell's bottom; with 20-pixel cells,
            // letter 0 sits at y 16.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Reset on release so the next touch reports its letter even if it is the same one.
            chosen = -1;
            return true;
        }
        // Uses the same cells as onDraw. y 250 on a 540-pixel view gives 250/540*27 = 12.5, so
        // index 12, the letter L. Far enough beyond either end the index leaves 0 to 26 and the
        // touch is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onIndexSelected(LETTERS[index]);
            }
        }
        // Always consumed so the view keeps getting the move events of the gesture.
        return true;
    }
}
