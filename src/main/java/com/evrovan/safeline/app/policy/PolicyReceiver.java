/*
 * Configures the policy receiver: it supplies NumberShowFilter as the filter, overrides two
 * policies and leaves the rest to the base class. After base handling of an intent, a non-empty
 * "click_src" extra is logged as an analytics event.
 */
package com.evrovan.safeline.app.policy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evrovan.safeline.app.callshow.CallShowManager;
import com.evrovan.safeline.app.receiver.BasePolicyReceiver;
import com.evrovan.safeline.app.packageinfo.PackageUtils;
import com.evrovan.safeline.app.util.Analytics;

public class PolicyReceiver extends BasePolicyReceiver {

    /**
     * Each call returns a new NumberShowFilter.
     */
    @Override
    protected CallShowManager createFilter() {
        return new NumberShowFilter();
    }

    public PolicyReceiver() {
        this(false);
    }

    public PolicyReceiver(boolean backgroundOnly) {
        super(backgroundOnly);
    }

    /**
     * Phone state listening is off while a particular package is installed and on otherwise. The
     * identity dialog policy is always on.
     */
    @Override
    public boolean isPolicyEnabled(String policyName) {
        if ( TextUtils.equals("policy_phone_state_listen", policyName)){
            return !PackageUtils.isInstalled("com.evrovan.safeline");//已安装时不开启来电监听
        }else if ( TextUtils.equals("policy_show_indentity_dialog", policyName)) {
            return true;
        }else {
            return super.isPolicyEnabled(policyName);
        }
    }

    /**
     * The base class handles the intent first, so analytics logging never replaces its handling.
     */
    @Override
    public void handleIntent(Context context, Intent intent) {
        super.handleIntent(context, intent);
        if ( intent != null){
            String clickSrc = intent.getStringExtra("click_src");
            if ( !TextUtils.isEmpty(clickSrc)){
                Analytics.getInstance().logEvent(clickSrc);
            }
        }
    }

    /**
     * Returns a fixed string; the context is not used.
     */
    @Override
    public String getVersion(Context context) {
        return "1.0.3.42734";
    }
}
