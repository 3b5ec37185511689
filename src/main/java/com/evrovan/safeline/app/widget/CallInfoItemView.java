/*
 * Call log row view showing an avatar, a call-direction icon, the caller name, a sub line and an
 * optional tag. It keeps the bound number, call type, date and contact flag so callers can read
 * them back. bindFromEntry unpacks an entry and forwards it to bind, which stores that state and
 * updates every child view. isIncomingOrMissed combines the stored contact flag with the call
 * type.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.framework.telephony.PhoneCallInfo;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

public class CallInfoItemView extends FrameLayout {
	public long getDate() {
		return date;
	}

	public CallType getCallType() {
		return callType;
	}

	public String getRawNumber() {
		return rawNumber;
	}

	public boolean isContact() {
		return isContact;
	}

	public CallInfoItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public CallInfoItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public CallInfoItemView(Context context) {
		super(context);
		initViews();
	}

	public void bind(Bitmap avatar, boolean isContact, String number,
			String callerName, String subinfo, String tag, CallType callType,
			long date) {
		this.isContact = isContact;
		this.rawNumber = number;
		this.callType = callType;
		this.date = date;

		// A supplied avatar bitmap wins. Otherwise a default image is chosen by whether the caller
		// is a contact.
		if (avatar != null) {
			avatarView
					.setBackgroundDrawable(new BitmapDrawable((avatar)));
		} else {
			if (isContact) {
				avatarView
						.setBackgroundResource(SafelineDrawableIds.sfl_call_info_contact_avatar);
			} else {
				avatarView.setBackgroundResource(SafelineDrawableIds.sfl_call_info_avatar);
			}
		}

		// only swap the indicator icon when the call type changes
		int newtypeIdx = callType.ordinal();
		if (currentTypeIndex != newtypeIdx) {
			currentTypeIndex = newtypeIdx;
			indictView.setBackgroundResource(ICON_IDS[newtypeIdx]);
		}

		callerView.setText(callerName);
		setTagText(tag);
		subView.setText(subinfo);
	}

	public void bindFromEntry(CallInfoEntry entry, String subinfo,
			CallType callType, long date) {
		PhoneNumber phoneNumber = entry.phoneNumber;
		// Passes the normalized number, so after this path getRawNumber returns the normalized
		// form.
		bind(entry.photo, entry.isContact, phoneNumber.getNormalized(),
				entry.name, subinfo, entry.label, callType, date);
	}

	public void setTagText(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			// Tags longer than nine characters are cut to the first eight plus an ellipsis, so
			// "Delivery Service" becomes "Delivery…". A tag of exactly nine characters is kept
			// whole.
			if (tag.length() > 9) {
				tag = new StringBuilder(tag.substring(0, 8)).append('\u2026').toString();
			}
			tagView.setText(tag);
			tagView.setVisibility(View.VISIBLE);
		} else {
			// A null or empty tag removes the tag view from the layout with GONE.
			tagView.setVisibility(View.GONE);
		}
	}

	public boolean isIncomingOrMissed() {
		// True only for a non-contact whose call type is incoming or missed. Outgoing calls, and
		// any call from a contact, give false.
		return !isContact&&(callType == CallType.CALL_IN || callType == CallType.MISS_CALL);
	}

	/**
	 * Gives subclasses access to the row's background container.
	 */
	protected LinearLayout getBgView() {
		return bgView;
	}

	private void initViews() {
		View self = LayoutInflater.from(getContext()).inflate(
				SafelineLayoutIds.sfl_call_info_item_layout, this);
		bgView = (LinearLayout) self.findViewById(SafelineViewIds.sfl_call_info_bg);
		avatarView = self.findViewById(SafelineViewIds.sfl_call_info_avatar);
		indictView = self.findViewById(SafelineViewIds.sfl_call_info_indict);
		callerView = (TextView) self.findViewById(SafelineViewIds.sfl_call_info_caller);
		subView = (TextView) self.findViewById(SafelineViewIds.sfl_call_info_sub);
		tagView = (TextView) self.findViewById(SafelineViewIds.sfl_call_info_tag);
		
		ServiceLocator serviceLocator = ServiceLocator.getInstance();
		telephonyInfo = (PhoneCallInfo) serviceLocator.get(PhoneCallInfo.class);
		callRecordManager = TaskExecutor.getInstance();
	}
	

	/**
	 * bind indexes this array by CallType.ordinal(), so entry i is the icon for the type with
	 * ordinal i. Adding or reordering enum constants needs this array changed as well, and an
	 * ordinal above 2 throws.
	 */
	public static final int[] ICON_IDS = new int[] {
			SafelineDrawableIds.sfl_call_info_callin,
			SafelineDrawableIds.sfl_call_info_callout,
			SafelineDrawableIds.sfl_call_info_misscall 
	};

	private LinearLayout bgView;
	private View avatarView;
	private View indictView;
	private TextView callerView;
	private TextView subView;
	private TextView tagView;

	private PhoneCallInfo telephonyInfo;
	private TaskExecutor callRecordManager;

	private CallType callType;
	private boolean isContact;
	/**
	 * -1 matches no ordinal, so the first bind always sets the icon.
	 */
	private int currentTypeIndex = -1;
	private String rawNumber;
	private long date;
	

}
