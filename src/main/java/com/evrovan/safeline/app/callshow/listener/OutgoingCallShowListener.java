/*
 * Shows the caller popup for outgoing calls: when a non-empty number is dialled and the popup
 * setting is on, it stamps the time in preferences and posts the popup task immediately with that
 * stamp. When the call ends it tells the end callback. Unlike the incoming side, it does not watch
 * for screen-off.
 */
package com.evrovan.safeline.app.callshow.listener;

import android.text.TextUtils;

import com.evrovan.safeline.app.phone.BaseCallListener;
import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.core.service.CallEndCallback;

public class OutgoingCallShowListener extends BaseCallListener {
  CallEndCallback callEndCallback;
  public OutgoingCallShowListener(CallEndCallback callEndCallback) {
    this.callEndCallback = callEndCallback;
  }
  
  @Override
  public void onCallStarted(String outgoingNumber) {
    if(!TextUtils.isEmpty(outgoingNumber)) {
    	// 首先判断是否关闭“来电弹窗显示身份信息”
        if(!SettingPrefs.isPopupIdentityDialogEnabled()) {
            return;
        }
        PreferenceHelper.getInstance().putLong(
				"key_out_call_show_v_tag",
				System.currentTimeMillis());
    	// The stamp just stored is read back and given to the task as its tag.
    	TaskExecutor.getInstance().postDelayed(new OutgoingCallShowTask(this, outgoingNumber, PreferenceHelper.getInstance().getLong(
				"key_out_call_show_v_tag", -1L), 1), 0L);
    }
  }

  @Override
  public void onCallEnded(String outgoingNumber) {
	  callEndCallback.onCallEnd(0L);
  }
}
