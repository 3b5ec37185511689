/*
 * Shows one number's header page: a title, a subtitle that is hidden when absent, and call and SMS
 * buttons whose click listeners receive this fragment. The values are set only by the
 * three-argument constructor and are read once when the view is built. A page made with the empty
 * constructor therefore has a null title and subtitle.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

public class PhoneDetailsFragment extends Fragment {

    /**
     * For the fragment manager, which makes the page again after a rotation; SledogViewPager
     * drops that copy.
     */
    public PhoneDetailsFragment() {
    }

    public PhoneDetailsFragment(String number, String subtitle, String title) {
        phoneNumber = number;
        this.subtitle = subtitle;
        this.title = title;
    }

    String phoneNumber;
    private String subtitle, title;
    private TextView titleView, subtitleView;
    private View callAction, smsAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(SafelineLayoutIds.sfl_call_record_detail_item, container, false);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        this.titleView = (TextView)view.findViewById(SafelineViewIds.sfl_call_record_detail_title);
        this.titleView.setText(title);
        this.subtitleView = (TextView)view.findViewById(SafelineViewIds.sfl_call_record_detail_subtitle);

        // A null or empty subtitle collapses its view with GONE so it takes no space; otherwise
        // the text is shown.
        if (subtitle == null || subtitle.isEmpty()) {
            subtitleView.setVisibility(View.GONE);
        } else {
            this.subtitleView.setText(subtitle);
        }

        // On this page the operator panel is always shown and the call-type icon always hidden,
        // whatever the inflated layout sets.
        view.findViewById(SafelineViewIds.sfl_call_record_details_operator_panel).setVisibility(View.VISIBLE);
        view.findViewById(SafelineViewIds.sfl_call_record_icon_calltype).setVisibility(View.GONE);

        this.callAction = view.findViewById(SafelineViewIds.sfl_call_record_detail_action_call);
        this.callAction.setOnClickListener(new PrimaryActionClickListener(this));
        this.smsAction = view.findViewById(SafelineViewIds.sfl_call_record_detail_action_sms);
        this.smsAction.setOnClickListener(new SecondaryActionClickListener(this));
    }
}
