/*
 * Phone-number sign-in screen. The user picks a region, types a number and ticks the terms;
 * submitting starts a PhoneCheckTask and a countdown shown on the submit button. A four-digit code
 * typed into the validation field, or digits read from an incoming SMS by a content observer, go
 * to VerifyCodeTask. On success the account is written to the AccountStore, and three seconds
 * later the activity finishes and opens the static targetActivity. When the countdown runs out, a
 * ConfirmDialogActivity offers voice verification, where failed codes use up retryChances; each
 * network task is kept in a field so a new request cancels the previous one.
 */
package com.evrovan.safeline.app.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.account.api.AccountInfo;
import com.evrovan.safeline.app.account.region.ChooseRegionActivity;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.InputChangeListener;
import com.evrovan.safeline.app.widget.KeyboardInputListener;
import com.evrovan.safeline.app.widget.KeyboardSensitiveViewWrapper;
import com.evrovan.safeline.app.widget.SledogEditTextInput;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.LoadingDialog;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;
import com.evrovan.safeline.app.widget.webview.SledogWebView;
import com.evrovan.safeline.app.startup.DebugSwitches;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;
import com.evrovan.safeline.framework.network.NetworkService;
import com.evrovan.safeline.framework.sync.client.SyncTrigger;

public class AccountLoginActivity extends Activity {

    /**
     * Values of verifyMode, which starts in SMS mode until showVoiceVerify switches it;
     * VerifyCodeTask compares against the literal 1, so voiceMode must stay 1.
     */
    private final int smsMode = 0;
    private final int voiceMode = 1;
    /**
     * Static so start() can set it before the activity exists; it keeps its value across launches
     * until start() sets it again, and showSuccess opens it after finishing.
     */
    static Class<?> targetActivity;

    private SledogEditTextInput regionInput;
    SledogEditTextInput phoneInput, validateInput;
    private View verifyView, successView;
    private View headerView, fillSpaceView, backButton;
    private TextView tipsView, termsView, privacyView;

    CheckBox termsCheck;
    private View termsFrame;
    Button submitButton;
    private LoadingDialog loadingDialog;
    private boolean inVoiceVerify = false;
    boolean showHeader = true;

    int verifyMode = smsMode;
    String revalidatedText;
    /**
     * Voice-mode attempts left before the re-verify dialog; VerifyCodeTask decrements it and
     * showPhoneStep resets it to 5.
     */
    int retryChances = 5;
    /**
     * Length of the submit countdown, ticking once per second: 15 s with net debug on, otherwise
     * 60 s.
     */
    private final int countdownMillis = DebugSwitches.isNetDebugEnabled() ? 15 * 1000 : 60 * 1000;
    private final int maxPhoneLength = 20;
    /**
     * Drives both the validation input's length limit and isValidCode, so changing it changes what
     * counts as a complete code.
     */
    private final int codeLength = 4;

    private ContentObserver smsObserver = null;

    private AsyncLoadTask<?> phoneCheckTask = null;
    private AsyncLoadTask<?> verifyTask = null;
    private AsyncLoadTask<?> voiceTask = null;

    private AccountStore accountInfo = null;
    private NetworkService networkService = null;

    /**
     * Request codes told apart in onActivityResult; they must stay distinct.
     */
    private final int requestRegion = 100;
    private final int requestVoiceConfirm = 101;
    private final int requestReverify = 102;

    /**
     * Stores the destination for after sign-in, launches this screen and logs the entry event.
     */
    public static void start(Context context, Class<?> targetActivity) {
        AccountLoginActivity.targetActivity = targetActivity;
        Intent intent = new Intent(context, AccountLoginActivity.class);
        context.startActivity(intent);
        Analytics.getInstance().onEvent("regis_enter");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_account_login_layout);

        // Order matters: views must exist before listeners are bound to them, and the AccountStore
        // must be fetched before an SMS change can lead to showSuccess writing to it.
        initViews();
        bindListeners();
        initKeyboardListener();
        initAccountInfo();
        adjustHeaderImage();
        registerSmsObserver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops SMS changes from reaching this activity; cancelling the
        // timer keeps onFinish from opening the voice dialog after the screen is gone.
        unregisterSmsObserver();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked region puts its display name in the region field and its code in the phone
        // input; a cancelled pick leaves both unchanged.
        if (requestCode == requestRegion) {
            if (resultCode == RESULT_OK && data != null) {
                String regionName = data.getStringExtra("region_name");
                String regionCode = data.getStringExtra("region_code");
                regionInput.setText(regionName);
                phoneInput.setPhoneRegion(regionCode);
            }
        } else if (requestCode == requestVoiceConfirm) {
            if (resultCode == RESULT_OK && data != null) {
                boolean result = data.getBooleanExtra("key_confirm_result", false);
                if (result) {
                    showVoiceVerify();
                } else {
                    showPhoneStep();
                }
            }
        } else if (requestCode == requestReverify) {
            if (resultCode == RESULT_OK && data != null) {
                boolean result = data.getBooleanExtra("key_confirm_result", false);
                if (result) {
                    showPhoneStep();
                }
            }
        }
    }

    /**
     * Sizes the header to full screen width while keeping the drawable's aspect ratio. Example: a
     * 720-pixel screen and a 1080×600 drawable give 720 * 600 / 1080 = 400 pixels high. The bitmap
     * is decoded only to read its size and is recycled at once. The success image is made square
     * at screen width.
     */
    private void adjustHeaderImage() {
        ImageView headerImageView = (ImageView) findViewById(SafelineViewIds.sfl_account_register_header_image);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), SafelineDrawableIds.sfl_account_register_image_home);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int bitmapHeight = screenWidth * bitmap.getHeight() / bitmap.getWidth();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bitmapHeight);
        headerImageView.setLayoutParams(lp);
        bitmap.recycle();
        headerImageView = (ImageView) findViewById(SafelineViewIds.sfl_account_register_header_image_suc);
        lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenWidth);
        headerImageView.setLayoutParams(lp);
    }

    private void initViews() {
        headerView = findViewById(SafelineViewIds.sfl_account_register_header);
        fillSpaceView = findViewById(SafelineViewIds.sfl_account_register_fillspace);
        tipsView = (TextView) findViewById(SafelineViewIds.sfl_account_register_tips);
        termsView = (TextView) findViewById(SafelineViewIds.sfl_account_register_terms);
        // Both links open in the in-app web view with a string resource as the title.
        termsView.setOnClickListener(new TermsClickListener(this));
        privacyView = (TextView) findViewById(SafelineViewIds.sfl_account_register_privacy);
        privacyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SledogWebView.open(AccountLoginActivity.this, getString(SafelineStringIds.sfl_account_register_privacy), "http://www.app.example/m/about/privacyPolicy.html");
            }
        });
        termsFrame = findViewById(SafelineViewIds.sfl_account_register_terms_frame);
        termsCheck = (CheckBox) findViewById(SafelineViewIds.sfl_account_register_check_terms);
        // Same enable rule as the phone change listener and stopCountdown: terms ticked and at
        // least 5 characters of phone text.
        termsCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = phoneInput.getText();
                setSubmitEnabled(termsCheck.isChecked() && !TextUtils.isEmpty(phone) && phone.length() >= 5);
            }
        });
        submitButton = (Button) findViewById(SafelineViewIds.sfl_account_register_btn_checklogin);
        // Stays disabled until the terms box and phone length allow it.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                submitPhone();
            }
        });
        revalidatedText = getString(SafelineStringIds.sfl_account_register_btn_revalidated);
        regionInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_register_region);
        validateInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_register_validate);
        phoneInput = (SledogEditTextInput) findViewById(SafelineViewIds.sfl_account_register_phone);

        validateInput.setTextLength(codeLength);
        validateInput.setCanTypeSpace(false);
        phoneInput.setTextLength(maxPhoneLength);
        phoneInput.setCanTypeSpace(false);

        // Back leaves voice verification and returns to number entry.
        backButton = findViewById(SafelineViewIds.sfl_account_register_back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showPhoneStep();
            }
        });
    }

    private void bindListeners() {
        regionInput.setItemOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseRegion();
            }
        });
        phoneInput.setChangeListener(new InputChangeListener() {

            @Override
            public void onTextChanged(EditText editText, String phone) {
                setSubmitEnabled(termsCheck.isChecked() && !TextUtils.isEmpty(phone) && phone.length() >= 5);
            }
        });
        phoneInput.setRegionClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                chooseRegion();
            }
        });
        // Submits as soon as the text is exactly codeLength digits, with no button press; shorter
        // or non-digit text does nothing.
        validateInput.setChangeListener(new InputChangeListener() {

            @Override
            public void onTextChanged(EditText editText, String text) {
                if (!TextUtils.isEmpty(text)) {
                    if (isValidCode(text)) {
                        submitVerifyCode(text);
                    }
                }
            }
        });
        // A click on the validation field requests a voice code through ValidClickListener.
        validateInput.setValidClickListener(new ValidClickListener(this));
    }

    /**
     * Returns the screen to number entry: hides the code field and back button, shows region,
     * submit and terms again, restores five retries and puts focus and keyboard on the phone
     * field.
     */
    final void showPhoneStep() {
        backButton.setVisibility(View.GONE);
        inVoiceVerify = false;
        regionInput.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);
        termsFrame.setVisibility(View.VISIBLE);
        validateInput.setVisibility(View.GONE);
        tipsView.setText(SafelineStringIds.sfl_account_register_verfication_tips);
        retryChances = 5;
        phoneInput.requestEditFocus();
        showKeyboard();
    }

    /**
     * Switches to voice code entry. Setting verifyMode to voiceMode is what makes VerifyCodeTask
     * count failures, and updateViewsForMode(false) keeps the header visible.
     */
    private void showVoiceVerify() {
        showHeader = true;
        updateViewsForMode(false);
        tipsView.setText(SafelineStringIds.sfl_account_register_voiceverify_tips);
        regionInput.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        termsFrame.setVisibility(View.INVISIBLE);
        validateInput.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        inVoiceVerify = true;
        verifyMode = voiceMode;
        validateInput.setValidClick(null);
        Analytics.getInstance().onEvent("regis_VVclick");
    }

    /**
     * Called by VerifyCodeTask on success: swaps the verify panel for the success panel, then
     * after 3000 ms finishes and opens targetActivity if one is set. Phone, region text and
     * last-active time are stored at once; uid and token follow through saveVerifiedAccount.
     */
    final void showSuccess() {
        // Both panels are looked up on the first success and reused after that.
        if (verifyView == null) {
            verifyView = findViewById(SafelineViewIds.sfl_account_register_verify);
        }
        verifyView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        inVoiceVerify = false;
        if (successView == null) {
            successView = findViewById(SafelineViewIds.sfl_account_register_success);
        }
        successView.setVisibility(View.VISIBLE);
        successView.postDelayed(new Runnable() {
            public void run() {
                finish();
                if (targetActivity != null) {
                    Intent intent = new Intent(AccountLoginActivity.this, targetActivity);
                    startActivity(intent);
                }
            }
        }, 3000);
        accountInfo.setPhone(phoneInput.getText());
        accountInfo.setRegion(regionInput.getText());
        accountInfo.setLastActiveTime(System.currentTimeMillis());
        Analytics.getInstance().onEvent("regis_success");
    }

    /**
     * Static entry point that lets VerifyCodeTask reach the private saveAccount.
     */
    static void saveVerifiedAccount(AccountLoginActivity activity, AccountInfo info) {
        activity.saveAccount(info);
    }

    /**
     * Writes uid, token, expiry and a fresh refresh time, so AccountBaseActivity's checks see a
     * valid login; the expiry string must parse as a long. The sync report gets true only when the
     * value getPreviousAppId returns after setAppId is non-empty and differs from the new id.
     * Example: "a" against "b" gives true, while an empty value gives false.
     */
    private void saveAccount(AccountInfo info) {
        accountInfo.setUid(info.getUid());
        accountInfo.setToken(info.getToken());
        accountInfo.setExpireTime(Long.parseLong(info.getExpireTime()));
        accountInfo.setRefreshTime(System.currentTimeMillis());

        accountInfo.setAppId(info.getAppId());
        String oldAppId = accountInfo.getPreviousAppId();
        //上报登录
        reportVerified(!TextUtils.isEmpty(oldAppId) && !TextUtils.equals(oldAppId, info.getAppId()));
    }

    /**
     * Looks up NetworkService once and caches it; a missing service counts as offline.
     */
    private boolean isNetworkAvailable() {
        if (networkService == null) {
            networkService = (NetworkService) ServiceLocator.getInstance().getService(NetworkService.class);
        }
        return networkService != null && networkService.getNetworkState().isConnected();
    }

    /**
     * Offline, it shows a toast and starts nothing. Online, it shows the loading dialog, starts
     * the countdown that disables submit, and replaces any running PhoneCheckTask. The countdown
     * keeps running after a successful check; PhoneCheckTask stops it only on failure.
     */
    final void submitPhone() {
        hideKeyboard();

        if (!isNetworkAvailable()) {
            ToastHelper.getInstance().showResource(SafelineStringIds.sfl_error_network_disconnect);
        } else {
            showLoading(SafelineStringIds.sfl_account_register_check_phone, new CheckPhoneCancelListener(this));
            startCountdown();

            String phoneNumber = phoneInput.getPhoneNumber();
            if (phoneCheckTask != null) {
                phoneCheckTask.cancel(true);
                phoneCheckTask = null;
            }
            phoneCheckTask = new PhoneCheckTask(this, phoneNumber);
            TaskExecutor.getInstance().execute(phoneCheckTask);
        }
    }

    /**
     * Cancels an earlier voice request before sending one for the current number; VoiceCodeTask
     * overrides no result handler.
     */
    final void requestVoiceCode() {
        if (voiceTask != null) {
            voiceTask.cancel(true);
            voiceTask = null;
        }
        String phoneNumber = phoneInput.getPhoneNumber();
        voiceTask = new VoiceCodeTask(this, phoneNumber);
        TaskExecutor.getInstance().execute(voiceTask);
    }

    /**
     * Empty codes are ignored, and a new code cancels the verification still in flight. The region
     * argument is the region field's display text set in onActivityResult.
     */
    private void submitVerifyCode(String verifyCode) {
        if (!TextUtils.isEmpty(verifyCode)) {
            if (verifyTask != null) {
                verifyTask.cancel(true);
                verifyTask = null;
            }
            String phoneNumber = phoneInput.getPhoneNumber();
            String regionCode = regionInput.getText();
            verifyTask = new VerifyCodeTask(this, phoneNumber, verifyCode, regionCode);
            TaskExecutor.getInstance().execute(verifyTask);
        }
    }

    final void cancelTasks() {
        if (phoneCheckTask != null) {
            phoneCheckTask.cancel(true);
            phoneCheckTask = null;
        }
        if (verifyTask != null) {
            verifyTask.cancel(true);
            verifyTask = null;
        }
        if (voiceTask != null) {
            voiceTask.cancel(true);
            voiceTask = null;
        }
    }

    /**
     * Hides the keyboard first; the choice comes back in onActivityResult under requestRegion.
     */
    final void chooseRegion() {
        hideKeyboard();
        startActivityForResult(new Intent(this, ChooseRegionActivity.class), requestRegion);
    }

    /**
     * Header and filler collapse while the keyboard is shown and return when it hides; showHeader
     * is set back to true on each change.
     */
    private void initKeyboardListener() {
        KeyboardSensitiveViewWrapper keyboardView = (KeyboardSensitiveViewWrapper) findViewById(SafelineViewIds.sfl_account_register_entire_view);
        keyboardView.setInputMethodSwitchListener(new KeyboardInputListener() {

            @Override
            public void onKeyboardShown() {
                if (!showHeader) {
                    showHeader = true;
                }
                updateViewsForMode(true);
            }

            @Override
            public void onKeyboardHidden() {
                if (!showHeader) {
                    showHeader = true;
                }
                updateViewsForMode(false);
            }
        });
    }

    /**
     * With showHeader true, header and filler show only while not typing; with it false both stay
     * hidden. During voice verification the back button follows the same rule. Leaving input mode
     * also clears focus from the phone field.
     */
    private void updateViewsForMode(boolean isInputting) {
        if (!isInputting) {
            phoneInput.clearFocus();
        }
        if (inVoiceVerify) {
            backButton.setVisibility(isInputting ? View.GONE : View.VISIBLE);
        }
        if (!showHeader) {
            headerView.setVisibility(View.GONE);
            fillSpaceView.setVisibility(View.GONE);
        } else {
            headerView.setVisibility(isInputting ? View.GONE : View.VISIBLE);
            fillSpaceView.setVisibility(isInputting ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The disabled state also dims the text to the translucent white colour resource.
     */
    private void setSubmitEnabled(boolean isEnable) {
        if (isEnable) {
            submitButton.setEnabled(true);
            submitButton.setTextColor(Color.WHITE);
        } else {
            submitButton.setEnabled(false);
            submitButton.setTextColor(getResources().getColor(SafelineColorIds.sfl_white_40_transparent));
        }
    }

    /**
     * True only for exactly codeLength ASCII digits: "1234" passes, while "123" and "12a4" fail.
     */
    private boolean isValidCode(String code) {
        return code.length() == codeLength && code.matches("[0-9]+");
    }

    /**
     * Uses the phone field's window token; if phoneInput is still null nothing happens.
     */
    final void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && phoneInput != null) {
            manager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
        }
    }

    /**
     * Runs 100 ms later so the focus change settles first, and SHOW_FORCED opens the keyboard
     * without a touch.
     */
    private void showKeyboard() {
        final InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && phoneInput != null) {
            phoneInput.postDelayed(new Runnable() {
                public void run() {
                    manager.showSoftInput(phoneInput, InputMethodManager.SHOW_FORCED);
                }
            }, 100);
        }
    }

    /**
     * Replaces any open loading dialog; the listener runs if the user cancels it, and exceptions
     * are printed rather than thrown.
     */
    public void showLoading(int messageId, DialogInterface.OnCancelListener listener) {
        try {
            dismissLoading();
            loadingDialog = new LoadingDialog(this, getString(messageId));
            loadingDialog.show(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null only while a countdown runs; stopCountdown and onDestroy cancel and clear it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Each tick shows whole seconds left, so 59500 ms shows "59s". At the end the button is
     * restored and the voice-verification offer opens.
     */
    private void startCountdown() {
        stopCountdown();
        setSubmitEnabled(false);
        countDownTimer = new CountDownTimer(countdownMillis, 1000) {

            @Override
            public void onFinish() {
                stopCountdown();
                showVoiceConfirmDialog();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                submitButton.setText(String.valueOf(millisUntilFinished / 1000) + "s");
            }
        };
        countDownTimer.start();
    }

    /**
     * Resets the label and re-applies the enable rule every time, whether or not a timer was
     * running.
     */
    final void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        submitButton.setText(SafelineStringIds.sfl_account_register_start_verifacation);
        String phone = phoneInput != null ? phoneInput.getText() : null;
        setSubmitEnabled(!TextUtils.isEmpty(phone) && phone.length() >= 5 && termsCheck.isChecked());
    }

    /**
     * The answer comes back under requestVoiceConfirm as the key_confirm_result extra.
     */
    final void showVoiceConfirmDialog() {
        Intent intent = new Intent(AccountLoginActivity.this, ConfirmDialogActivity.class);
        intent.putExtra("key_title", getString(SafelineStringIds.sfl_account_register_voiceverify_title));
        intent.putExtra("key_title_color", getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
        intent.putExtra("key_title_gravity_flag", Gravity.LEFT | Gravity.CENTER_VERTICAL);
        intent.putExtra("key_message", getString(SafelineStringIds.sfl_account_register_voiceverify_desc));
        intent.putExtra("key_message_color", getResources().getColor(SafelineColorIds.sfl_black_60_transparent));
        intent.putExtra("key_message_gravity_flag", Gravity.LEFT | Gravity.CENTER_VERTICAL);
        intent.putExtra("key_cancel_btn_text", getString(SafelineStringIds.sfl_account_register_voiceverify_reedit));
        intent.putExtra("key_confirm_ok_btn_text", getString(SafelineStringIds.sfl_account_register_voiceverify_ok));
        startActivityForResult(intent, requestVoiceConfirm);
    }

    /**
     * Static entry point for VerifyCodeTask; the dialog's result is not awaited.
     */
    static void showRemainingChances(AccountLoginActivity activity, int retryChance) {
        activity.showVoiceChances(retryChance);
    }

    private void showVoiceChances(int retryChance) {
        Intent intent = new Intent(this, ConfirmDialogActivity.class);
        intent.putExtra("key_title", String.format(getString(SafelineStringIds.sfl_account_register_voice_chance), retryChance));
        intent.putExtra("key_title_color", getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
        intent.putExtra("key_title_gravity_flag", Gravity.LEFT | Gravity.CENTER_VERTICAL);
        intent.putExtra("key_control_flags", 4L);
        startActivity(intent);
    }

    /**
     * Shown when voice retries run out; the answer returns under requestReverify.
     */
    final void showReverifyDialog() {
        Intent intent = new Intent(this, ConfirmDialogActivity.class);
        intent.putExtra("key_message", getString(SafelineStringIds.sfl_account_register_reverify));
        intent.putExtra("key_control_flags", 4L);
        startActivityForResult(intent, requestReverify);
    }

    /**
     * Highest SMS _id already handled; when the newest message is not above it the change is
     * ignored, so each message is processed once.
     */
    long lastSmsId = 0;

    /**
     * The observer watches the whole SMS tree, while reads go only to the inbox.
     */
    final String smsUri = "content://sms";
    final String smsInboxUri = "content://sms/inbox";
    final String[] smsProjection = new String[]{"_id", "body"};

    /**
     * Runs on every SMS content change. It reads only the newest inbox row by descending _id and
     * skips it if already seen, otherwise recording its id. If the body contains a fixed marker
     * word, the digits found in it are submitted. Exceptions are printed, and the cursor is closed
     * in finally.
     */
    protected void readSmsCode() {
        Cursor cur = null;
        try {
            Uri uri = Uri.parse(smsInboxUri);
            cur = getContentResolver().query(uri, smsProjection, null, null, "_id  DESC limit 1");
            if (cur == null || cur.isClosed()) {
                return;
            }
            cur.moveToFirst();
            long id = cur.getLong(cur.getColumnIndex("_id"));
            if (id <= lastSmsId) {
                return;
            }
            lastSmsId = id;
            String body = cur.getString(cur.getColumnIndex("body"));
            if (body.contains("Safeline")) {
                submitVerifyCode(extractDigits(body));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null) {
                cur.close();
                cur = null;
            }
        }
    }

    /**
     * Returns the first run of exactly codeLength digits that ends at a non-digit; other runs are
     * cleared. Example: "code 12 then 4821." clears "12" at the space and returns "4821" at the
     * full stop. A run at the very end comes back as it is, so "code 98765" gives "98765", and a
     * body without digits gives an empty string.
     */
    private String extractDigits(String body) {
        StringBuffer result = new StringBuffer();
        char[] characters = body.toCharArray();
        final char zero = '0';
        final char nine = '9';
        for (int i = 0; i < body.length(); i++) {
            char ch = characters[i];
            if (ch >= zero && ch <= nine) {
                result.append(ch);
            } else {
                if (result.length() > 0) {
                    String code = result.toString();
                    if (isValidCode(code)) {
                        break;
                    } else {
                        result.setLength(0);
                    }
                }
            }
        }
        return result.toString();
    }

    private void initAccountInfo() {
        accountInfo = (AccountStore) ServiceLocator.getInstance().getService(AccountService.class);
    }

    /**
     * Registers at most once per instance, on a Handler for the creating thread, with descendant
     * notifications so changes below the SMS root reach readSmsCode.
     */
    private void registerSmsObserver() {
        if (smsObserver == null) {
            smsObserver = new ContentObserver(new Handler()) {

                @Override
                public void onChange(boolean selfChange) {
                    super.onChange(selfChange);
                    readSmsCode();
                }
            };
            getContentResolver().registerContentObserver(Uri.parse(smsUri), true, smsObserver);
        }
    }

    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * Forwards the app-id-changed flag from saveAccount to SyncTrigger.sync; if no SyncTrigger is
     * registered nothing is reported.
     */
    private void reportVerified(boolean data) {
        SyncTrigger trigger = (SyncTrigger) ServiceLocator.getInstance().getService(SyncTrigger.class);
        if(trigger != null){
            trigger.sync(data);
        }
    }
}
