/*
 * Click listener for tap target one: each tap writes 1 into the next enteredTaps slot, and the tap
 * that fills the last slot checks the whole entry against secretSequence before opening
 * SwitchActivity.
 */
package com.evrovan.safeline.app.setting;

import android.content.Intent;
import android.view.View;

class AboutSecretTapOneListener implements android.view.View.OnClickListener {
    final AboutActivity activity;

    AboutSecretTapOneListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public void onClick(View view) {
        if (activity.tapCount < activity.secretSequence.length) {
            activity.enteredTaps[activity.tapCount++] = 1;
            if (activity.tapCount == activity.secretSequence.length) {
                // open the switch page only when every entered tap matches the sequence
                int i = 0;
                // Stops at the first mismatch; e.g. sequence {1,2,1} with taps {1,1,1} stops at i
                // = 1, so nothing opens.
                for (; i < activity.secretSequence.length && activity.enteredTaps[i] == activity.secretSequence[i]; i++);
                if (i == activity.secretSequence.length)
                    activity.startActivity(new Intent(activity, SwitchActivity.class));
            }
        }
    }
}
