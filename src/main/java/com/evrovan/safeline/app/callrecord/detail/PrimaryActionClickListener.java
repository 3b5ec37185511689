/*
 * A click handler that starts a call to the details fragment's phone number through IntentHelper,
 * using the fragment's current activity as the context.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.app.Activity;
import android.view.View;

import com.evrovan.safeline.app.util.IntentHelper;

class PrimaryActionClickListener implements View.OnClickListener {
    final PhoneDetailsFragment fragment;

    PrimaryActionClickListener(PhoneDetailsFragment detailsFragment) {
        fragment = detailsFragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        IntentHelper.callNumber(activity, fragment.phoneNumber);
    }
}
