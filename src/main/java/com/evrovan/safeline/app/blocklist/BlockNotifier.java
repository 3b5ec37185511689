/*
 * execute() schedules this runnable on the shared TaskExecutor. run() then sends a broadcast that
 * stays inside this process.
 */
package com.evrovan.safeline.app.blocklist;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.evrovan.safeline.app.util.TaskExecutor;

/**
 * The call just hung up goes into the phone's call log once it has ended: a second later the
 * call-record screens are told on the in-app bus ("notify_call_log_refresh", with the number) to
 * show it.
 */
class BlockNotifier implements Runnable {

    final BlockCallInterceptor owner;
    private final Context context;
    private final String number;

    BlockNotifier(BlockCallInterceptor owner, Context context, String number) {
        this.owner = owner;
        this.context = context;
        this.number = number;
    }

    void execute() {
        // The 1000 ms wait gives the ended call time to reach the call log. Each call to execute()
        // posts one more broadcast.
        TaskExecutor.getInstance().postDelayed(this, 1000);
    }

    @Override
    public void run() {
        // LocalBroadcastManager delivers only to receivers registered with it in this process, so
        // other apps never see this Intent.
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent("notify_call_log_refresh").putExtra("number", number));
    }
}
