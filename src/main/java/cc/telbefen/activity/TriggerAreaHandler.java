/*
 * Handler for the trigger-area settings screen. On message 1 it shows the trigger toast, and half
 * a second later it runs HandlerResetTask to clear the activity's initialized flag. It ignores
 * every other message.
 */
package cc.telbefen.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;

public class TriggerAreaHandler extends Handler {
    TriggerAreaSettingActivity activity;

    public TriggerAreaHandler(TriggerAreaSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Toast.makeText(TelbeFenApplication.getInstance().getApplicationContext(), R.string.trigger_toast, 0).show();
                // The reset is posted through the activity's handler field and runs 500 ms after
                // the toast is shown.
                this.activity.handler.postDelayed(new HandlerResetTask(this), 500);
                return;
            default:
                return;
        }
    }
}
