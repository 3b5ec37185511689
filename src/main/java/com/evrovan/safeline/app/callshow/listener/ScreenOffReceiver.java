package com.evrovan.safeline.app.callshow.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen-off receiver that CallShowController registers at maximum priority for the span of one
 * call.
 */
class ScreenOffReceiver extends BroadcastReceiver {
  final CallShowController controller;
  
  ScreenOffReceiver(CallShowController controller) {
    this.controller = controller;
  }
  
  @Override
  public void onReceive(Context context, Intent intent) {
    // The screen went off during the call: the caller window closes.
    controller.callEndCallback.onCallEnd(0L);
  }
}
