/*
 * A floating FrameLayout that inflates the caller popup layout and shows a CallShowInfo. The
 * constructor first looks up all child views in initViews and then calls bind, whose setters fill
 * the title, region, detail line and avatar. Text changes fade the old text out and the new text
 * in through TextFadeListener. startSpin and stopSpin start and clear the endless rotation of the
 * map and its frame.
 */
package com.evrovan.safeline.app.callshow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.callshow.model.CallShowInfo;
import com.evrovan.safeline.app.util.BitmapUtils;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

public class CallShowView extends FrameLayout {
	private Context context;
	private LayoutInflater inflater;
	private View mapFrame, mapView;
	private TextView idText, regionText, appendInfoText;
	private View avatarView;
	private View avatarFrame;
	private View spaceHolder1, spaceHolder2;
	private View closeButton;
	private ViewGroup bottomPart;
	private View bottomPartRef;
	private View.OnTouchListener touchListener;

	/**
	 * Read in initViews: true only for the first view created while the preference is still unset,
	 * because the preference is then cleared.
	 */
	private boolean firstShow;
	
	private boolean sticky;
	
	private boolean finished;
	
	public boolean isFinished() {
		return finished;
	}

	private PhoneNumber numberInfo;

	/**
	 * Keeps its own reference to the listener as well as handing it to the framework.
	 */
	@Override
	public void setOnTouchListener(View.OnTouchListener touchListener) {
		this.touchListener = touchListener;
		super.setOnTouchListener(touchListener);
	}

	/**
	 * A null info leaves the view unchanged; otherwise all four parts are set, and an empty text
	 * hides its view.
	 */
	public void bind(CallShowInfo numberInfo) {
		if(numberInfo != null) {
			this.numberInfo = numberInfo.getPhoneNumber();
			setTopText(numberInfo.getTitle());
			setCenterText(numberInfo.getRegion());
			setSubText(numberInfo.getAppendInfo());
			setAvatar(numberInfo.getAvatar());
		}
	}

	/**
	 * initViews has to run before bind, because every setter uses the child views it looks up.
	 */
	public CallShowView(Context context, CallShowInfo numberInfo,
			boolean sticky) {
		super(context);
		this.sticky = sticky;
		initViews(context);
		bind(numberInfo);
	}

	private void initViews(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(SafelineLayoutIds.sfl_call_show_layout, this);
		mapFrame = findViewById(SafelineViewIds.sfl_call_show_map_frame);
		mapView = findViewById(SafelineViewIds.sfl_call_show_map);
		idText = (TextView) findViewById(SafelineViewIds.sfl_call_show_id);
		regionText = (TextView) findViewById(SafelineViewIds.sfl_call_show_region);
		appendInfoText = (TextView) findViewById(SafelineViewIds.sfl_call_show_append_info);
		avatarView = findViewById(SafelineViewIds.sfl_call_show_avatar);
		avatarFrame = findViewById(SafelineViewIds.sfl_call_show_frame);
		spaceHolder1 = findViewById(SafelineViewIds.sfl_call_show_space_holder1);
		spaceHolder2 = findViewById(SafelineViewIds.sfl_call_show_space_holder2);
		closeButton = findViewById(SafelineViewIds.sfl_call_show_close_btn);
		bottomPart = (ViewGroup) findViewById(SafelineViewIds.sfl_call_show_bottom_part);
		bottomPartRef = findViewById(SafelineViewIds.sfl_call_show_bottom_part);
		
		firstShow = PreferenceHelper.getInstance().getBoolean(
				"key_call_show_is_first_show", true);
		if(firstShow) {
			PreferenceHelper.getInstance().putBoolean(
					"key_call_show_is_first_show",
					false);
		}
		
		numberInfo = null;
	}

	private void onSpinStarted() {
	}
	
	/**
	 * Rotates each view about its own centre, forever. Over 900000 ms the frame turns 7200 degrees
	 * clockwise, about 8 degrees a second. The map turns 10800 degrees the other way, about 12
	 * degrees a second.
	 */
	public void startSpin() {
		RotateAnimation frameAnim = new RotateAnimation(0f, 360 * 2 * 10f, 1, 0.5f, 1, 0.5f);
		frameAnim.setDuration(4 * 225000);
		frameAnim.setInterpolator(new LinearInterpolator());
		frameAnim.setRepeatCount(-1);
		RotateAnimation mapAnim = new RotateAnimation(0f, - 360 * 3 * 10f, 1, 0.5f, 1, 0.5f);
		mapAnim.setDuration(4 * 225000);
		mapAnim.setInterpolator(new LinearInterpolator());
		mapAnim.setRepeatCount(-1);
		// Clears the running animations first, so calling this again restarts the spin instead of
		// stacking a second one.
		mapFrame.clearAnimation();
		mapView.clearAnimation();
		mapFrame.startAnimation(frameAnim);
		mapView.startAnimation(mapAnim);
		onSpinStarted();
	}
	
	public void stopSpin() {
		stopped = true;
		mapFrame.clearAnimation();
		mapView.clearAnimation();
	}

	public void setCloseListener(View.OnClickListener clickListener) {
		closeButton.setOnClickListener(clickListener);
	}
	
	private static final int[] pulseRadii = {
		29, 34, 38, 43, 48, 52, 57, 61, 66, 71, 75, 80, 84, 89,
		94, 98, 103, 107, 112, 117, 121, 126, 130, 135, 140, 144,
		149, 153, 158, 163, 167, 172, 176, 181, 186, 190, 195,
		199, 204, 209, 213, 218, 222, 227, 232, 236, 241, 245, 250, 255, 255,
		250, 245, 241, 236, 232, 227, 222, 218, 213, 209, 204, 199,
		195, 190, 186, 181, 176, 172, 167, 163, 158, 153, 149, 144,
		140, 135, 130, 126, 121, 117, 112, 107, 103, 98, 94, 89, 84,
		80, 75, 71, 66, 61, 57, 52, 48, 43, 38, 34, 29, 
		29, 29, 29, 29, 29, 29, 29, 29, 29, 29,
		29, 29, 29, 29, 29, 29, 29, 29, 29, 29,
		29, 29, 29, 29, 29, 29, 29, 29, 29, 29,
		29, 29, 29, 29, 29, 29, 29, 29, 29, 29,
		29, 29, 29, 29, 29, 29, 29, 29 };
	
	/**
	 * Expects a BitmapDrawable and converts its bitmap with BitmapUtils.createAvatar before
	 * showing the frame. A null drawable is ignored.
	 */
	public void setAvatar(Drawable avatarDrawable) {
		if(avatarDrawable != null && avatarView != null) {
			Bitmap avatarBitmap = ((BitmapDrawable) avatarDrawable).getBitmap();
			Bitmap bitmap = BitmapUtils.createAvatar(avatarBitmap, 2);
			avatarView.setBackgroundDrawable(new BitmapDrawable(bitmap));
			avatarFrame.setVisibility(VISIBLE);
		}
	}
	
	/**
	 * A non-positive id is ignored; a valid one replaces the avatar background and hides the
	 * frame.
	 */
	public void setDefaultAvatar(int drawableId) {
		if(drawableId > 0) {
			Drawable drawable = context.getResources().getDrawable(drawableId);
			avatarView.setBackground(drawable);
			avatarFrame.setVisibility(INVISIBLE);
		}
	}
	
	public void setTopText(String idInfo) {
		setTextWithFade(idText, idInfo);
	}
	
	public void setCenterText(String regionStringTag) {
		setTextWithFade(regionText, regionStringTag);
	}
	
	/**
	 * The two spacers swap roles. With no detail text the bottom part is removed and the second
	 * spacer keeps its space. With text, the first spacer keeps space and the bottom part is
	 * shown.
	 */
	public void setSubText(String appendInfo) {
		if(TextUtils.isEmpty(appendInfo)) {
			bottomPart.setVisibility(GONE);
			spaceHolder2.setVisibility(INVISIBLE);
			spaceHolder1.setVisibility(GONE);
		} else {
			spaceHolder1.setVisibility(INVISIBLE);
			spaceHolder2.setVisibility(GONE);
			bottomPart.setVisibility(VISIBLE);
			setTextWithFade(appendInfoText, appendInfo);
		}
		postInvalidate();
	}
	
	public void onRecycle() {
	}
	
	boolean stopped;
	/**
	 * Empty text hides the view. Text equal to the current text is left alone. A view that is
	 * still empty gets the text at once. Otherwise the old text fades out over 250 ms, and
	 * TextFadeListener puts in the new text when the fade ends.
	 */
	private void setTextWithFade(TextView textView, String text) {
		if(textView != null) {
			String oldText = textView.getText().toString();
			if(TextUtils.isEmpty(text)) {
				textView.setVisibility(GONE);
			} else if(!text.equals(oldText)) {
				textView.setVisibility(VISIBLE);
				if("".equalsIgnoreCase(oldText)) {
					textView.setText(text);
				} else {
					AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
					alphaAnimation.setDuration(250);
					alphaAnimation.setAnimationListener(new TextFadeListener(this, textView, text));
					textView.clearAnimation();
					textView.startAnimation(alphaAnimation);
				}
			}
		}
	}
}
