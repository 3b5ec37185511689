/*
 * onTouchEvent records the raw down point and measures each later move or lift along the inward
 * direction chosen by isVertical and isLeft. It fires the listener the first time that distance
 * passes the touch slop, and fired is reset on the next down.
 */
package cc.telbefen.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An edge window. A swipe from it towards the middle of the screen (sideways from a side strip,
 * upwards from a bottom bar) calls the slide listener once per touch.
 */
public class SlidePanel extends View {
    public boolean isLeft;
    public boolean isVertical;
    public boolean isMiddle;

    private Callback slideListener;
    private final int touchSlop;
    private float downX, downY;
    private boolean fired;

    public SlidePanel(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideListener(Callback listener) {
        slideListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so the distance does not depend on where the window
                // sits.
                downX = event.getRawX();
                downY = event.getRawY();
                fired = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // isVertical means a side strip, where inward runs along x (rightward for a left
                // strip); otherwise inward is upward. Example: with a slop of 16 px, a touch down
                // at raw x 5 on a left strip that moves to x 30 gives 25 > 16, so the listener
                // fires once.
                float inward = isVertical ? (isLeft ? event.getRawX() - downX : downX - event.getRawX())
                        : downY - event.getRawY();
                if (!fired && inward > touchSlop && slideListener != null) {
                    fired = true;
                    slideListener.call();
                }
                break;
            default:
                break;
        }
        // Returning true for ACTION_DOWN is what makes the later move and up events arrive here.
        return true;
    }

    /** After a rotation the panels are laid out again for the new screen. */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted so the refresh runs after the configuration change has been handled.
        post(new RefreshTask(this));
    }
}
