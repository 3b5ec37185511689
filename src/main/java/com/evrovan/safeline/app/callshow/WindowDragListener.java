/*
 * Lets the user drag the floating call window vertically and remembers where it was left. On touch
 * down it records the finger's raw y and the window's y in the manager. Each move passes the
 * finger's travel since touch down to moveWindowBy. On up or cancel, the window's current y is
 * saved for createLayoutParams to read the next time. Returning true consumes every event, so the
 * whole gesture stays with this listener.
 */
package com.evrovan.safeline.app.callshow;

import android.view.MotionEvent;
import android.view.View;

import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.callshow.view.CallShowView;

class WindowDragListener implements View.OnTouchListener {
    public WindowDragListener(CallShowManager manager, CallShowView callView) {
        this.manager = manager;
        this.callView = callView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen y is used because the view itself moves during the drag, which would shift
        // view-relative coordinates.
        final float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                callView.onRecycle();
                manager.touchY = y;
                manager.touchStartWindowY = manager.layoutParams.y;
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (manager.layoutParams != null) {
                    // Saved on cancel too, so an interrupted drag still keeps the window's last
                    // position.
                    PreferenceHelper.getInstance().putInt("key_last_pos_y_of_call_show", manager.layoutParams.y);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                try {
                    // Exceptions from the window update are swallowed, so they do not propagate
                    // out of the touch handler.
                    manager.moveWindowBy((int) (y - manager.touchY));
                } catch (Exception e) {
                }
                break;

            default:
                break;
        }

        return true;
    }

    final CallShowManager manager;
    private CallShowView callView;
}
