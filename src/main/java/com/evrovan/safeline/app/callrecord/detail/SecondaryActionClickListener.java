/*
 * A click handler that opens messaging for the details fragment's phone number through
 * IntentHelper, using the fragment's current activity as the context.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.app.Activity;
import android.view.View;

import com.evrovan.safeline.app.util.IntentHelper;

class SecondaryActionClickListener implements View.OnClickListener {
    final PhoneDetailsFragment fragment;

    SecondaryActionClickListener(PhoneDetailsFragment detailsFragment) {
        fragment = detailsFragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        IntentHelper.messageNumber(activity, fragment.phoneNumber);
    }
}
