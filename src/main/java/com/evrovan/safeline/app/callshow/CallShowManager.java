/*
 * Each lookup is tagged with a requestId, the start time, which its NumberRecognitionCallback
 * compares on every result so that answers from an earlier or ended session are dropped. The first
 * accepted result calls show, which builds a CallShowView, attaches the drag and close listeners,
 * starts an avatar load and adds the view to the WindowManager. Later results rebind the same view
 * through refresh. layoutParams, touchY, touchStartWindowY, requestId, active, connected and
 * currentNumber are package fields shared with the listener and callback classes.
 */
package com.evrovan.safeline.app.callshow;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.WindowManager;

import com.evrovan.safeline.core.service.CallEndCallback;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.callshow.model.CallShowInfo;
import com.evrovan.safeline.app.callshow.builder.CallShowBuilder;
import com.evrovan.safeline.app.callshow.view.CallShowView;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.DisplayUtils;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.SystemProps;
import com.evrovan.safeline.framework.telephony.lookup.NumberFlags;
import com.evrovan.safeline.framework.telephony.lookup.NumberLookup;
import com.evrovan.safeline.framework.telephony.number.CallHistoryNumberInfo;
import com.evrovan.safeline.framework.telephony.number.ContactNumberInfo;
import com.evrovan.safeline.framework.telephony.number.LocalNumber;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.PeopleNumber;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;

/**
 * Runs the floating caller-identification window. start begins a lookup, the first result shows
 * the window, later results may refresh it, and dismiss removes it (at the call's end too).
 */
public class CallShowManager implements CallEndCallback {
    private static final String[] excludedModels = new String[]{
            "SCH-N719"
    };

    public CallShowManager() {
        initialize();
    }

    private void initialize() {
    }

    /**
     * Returns true only for four fixed model strings, compared ignoring case; computeDefaultY
     * gives those models a larger default offset.
     */
    private boolean isExcludedModel() {
        String model = Build.MODEL;
        if ("SM-G9006V".equalsIgnoreCase(model)
                || "SM-G9009D".equalsIgnoreCase(model)
                || "SM-G9008V".equalsIgnoreCase(model)
                || "SM-G9098".equalsIgnoreCase(model))
            return true;

        return false;
    }

    /**
     * Picks a dip offset: 75 when the version-name system property read here equals v6 ignoring
     * case, 135 for the models isExcludedModel lists, 115 on API 21, and 0 otherwise. An offset of
     * 0 keeps the window at the top of the screen.
     */
    private int computeDefaultY() {
        int offset = 0;
        int defy = 0;

        //创建Y轴坐标的默认位置.
        String miuiVer = SystemProps.get("ro.miui.ui.version.name");
        if (!TextUtils.isEmpty(miuiVer) && miuiVer.equalsIgnoreCase("v6")) {
            offset = 75;
        } else if (isExcludedModel()) {
            offset = 135;
        } else {
            try {
                if(Build.VERSION.SDK_INT == 21) {
                    offset = 115;
                }
            } catch (Exception e) {
            }
        }

        if (offset != 0) {
            defy = DisplayUtils.dipToPx(context, offset);
        }

        return defy;
    }

    /**
     * Moves the window to its drag-start y plus dy, clamped between 0 and the screen height minus
     * 25 minus the view's height. Example: on a 1920-pixel screen with a 300-pixel view, maxy is
     * 1595, so a start of 1500 dragged by +200 stops at 1595. This needs the state that show sets
     * first.
     */
    void moveWindowBy(int dy) {
        int y = dy + touchStartWindowY;
        int maxy = displayMetrics.heightPixels - 25 - callShowView.getHeight();
        if (y < 0) {
            y = 0;
        } else if (y > maxy) {
            y = maxy;
        }

        layoutParams.y = y;
        windowManager.updateViewLayout(callShowView, layoutParams);
    }

    public void dismiss() {
        // Only an active session is torn down, so a second call does nothing. Resetting requestId
        // to 0 makes any lookup result still in flight fail NumberRecognitionCallback's requestId
        // check.
        if (active) try {
            active = false;
            connected = false;
            scheduledTime = 0;
            requestId = 0;

            if (callShowView != null) {
                wasVisible = callShowView.isFinished();
                callShowView.stopSpin();
                windowManager.removeView(callShowView);
                callShowView = null;
            }

            onHidden();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallEnd(long delay) {
        // A positive delay postpones the action through scheduleShow; zero or a negative delay
        // dismisses at once.
        if (delay > 0) {
            scheduleShow(delay);
        } else {
            dismiss();
        }
    }

    public void scheduleShow(long ms) {
        try {
            // Each call overwrites scheduledTime with a new stamp and gives that stamp to the
            // posted ScheduledShowTask.
            scheduledTime = System.currentTimeMillis();
            scheduler.postDelayed(new ScheduledShowTask(this, scheduledTime), ms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs one event per label whose bit mask overlaps flags, using the incoming or outgoing table
     * and skipping null entries. Example: a label with mask 4 fires for flags 6, since 4 & 6 = 4.
     */
    void logMatchedFlags(int flags, boolean incoming) {
        for (Pair flag : incoming ? NumberFlags.LABELS : NumberFlags.DEFAULT_LABELS) {
            if (flag != null && (((Integer) flag.first).intValue() & flags) != 0) {
                Analytics.getInstance().logEvent((String) flag.second);
            }
        }
    }

    protected boolean shouldShow(NumberInfo number) {
        return true;
    }

    private boolean isKeyguardLocked() {
        KeyguardManager manager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return manager.inKeyguardRestrictedInputMode();
    }

    /**
     * Builds a non-focusable window anchored at the top-left, full width and wrap-content height.
     * FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it. The window
     * type is the system-error type before KitKat and the toast type from KitKat on, with an
     * overlay type for some models while the keyguard is locked.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            params.type = WindowManager.LayoutParams.TYPE_TOAST;

        //HTC 机型锁屏时改用 TYPE_SYSTEM_OVERLAY.
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model) && model.toLowerCase().contains("htc") && isKeyguardLocked()) {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        }

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSPARENT;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;

        //如果已经被拖拽到，先取拖拽到的位置.
        int y = PreferenceHelper.getInstance().getInt("key_last_pos_y_of_call_show", -100);
        // -100 is the sentinel for no saved position. WindowDragListener saves the last dragged y
        // under this key, so the window reopens where it was left.
        if (y == -100) {
            y = computeDefaultY();
        }

        params.y = y;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    private void onHidden() {

    }

    /**
     * Both logging guards are reset even when numberInfo is null, and nothing else changes in that
     * case. Any previous view is removed before a new one is added, so only one window is
     * attached. windowManager, displayMetrics and layoutParams are assigned here, and moveWindowBy
     * relies on them.
     */
    public void show(NumberInfo numberInfo, int flags) {
        recognitionLogged = false;
        strangerLogged = false;

        if (numberInfo != null) {
            if (windowManager != null && callShowView != null) try {
                windowManager.removeView(callShowView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            wasVisible = false;
            CallShowInfo callShowInfo = CallShowBuilder.buildInfo(numberInfo, number);

            if(incoming && mode > 0) {
                if(isAnimating()) {
                    if(mode == 1) {
                    }
                } else {
                    if(mode == 1) {
                    }
                }
            }

            callShowView = new CallShowView(context, callShowInfo, !incoming);
            callShowView.setOnTouchListener(new WindowDragListener(this, callShowView));
            callShowView.setCloseListener(new CloseListener(this));
            callShowView.startSpin();
            loadAvatar(callShowInfo, numberInfo);

            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);

            layoutParams = createLayoutParams();
            windowManager.addView(callShowView, layoutParams);
            windowManager.updateViewLayout(callShowView, layoutParams);

            logRecognition(numberInfo);
        }
    }

    /**
     * Each of two facts is logged at most once per shown window, guarded by flags that show
     * resets. The first is a number that is not a contact. The second is a remote match with type
     * other than -1, or a people-number match, which logs one more event when it is marked. A
     * remote match with type -1 leaves recognitionLogged false, so a later refresh can still log
     * it.
     */
    private void logRecognition(NumberInfo numberInfo) {
        Analytics logger = Analytics.getInstance();

        // 非通讯录号码.
        if (!strangerLogged && !(numberInfo instanceof ContactNumberInfo)) {
            logger.logEvent(incoming ? "recog_strancallc" : "recog_strancallg");
            logger.logNumber(incoming ? "recognum_callc" : "recognum_callg", number, false);
            strangerLogged = true;
        }

        // 匹配到了个人，云端，标记等.
        if (numberInfo != null && !recognitionLogged) {
            if (numberInfo instanceof RemoteNumberBase) {
                if (((RemoteNumberBase) numberInfo).type != -1) {
                    logger.logEvent(incoming ? "recog_cloudrecogc" : "recog_cloudrecogg");
                    if (!TextUtils.isEmpty(number))
                        logger.logNumber(incoming ? "recognum_cloudrecogc" : "recognum_cloudrecogg", number, false);
                    recognitionLogged = true;
                }
            } else if (numberInfo instanceof PeopleNumber) {
                recognitionLogged = true;

                //通讯录标记
                PeopleNumber contactNumberInfo = (PeopleNumber) numberInfo;
                if (contactNumberInfo.isMarked()) {
                    logger.logEvent(incoming ? "recog_mymarkc" : "recog_mymarkg");
                }
            }
        }
    }

    /**
     * A photo is requested only when the built info has no avatar and the number is a LocalNumber.
     * The result returns through AvatarLoadCallback, which keeps it only for this same numberInfo.
     */
    public void loadAvatar(CallShowInfo callShowInfo, NumberInfo numberInfo) {
        //加载头像.
        if (callShowInfo != null && callShowInfo.getAvatar() == null && numberInfo instanceof LocalNumber) {
            NumberLookup query = (NumberLookup) ServiceLocator.getInstance().getService(NumberLookup.class);
            query.loadPhoto(numberInfo, 0L, new AvatarLoadCallback(this, numberInfo));
        }
    }

    private boolean isAnimating() {
        return false;
    }

    /**
     * Rebinds the existing view without recreating it, so show must already have created
     * callShowView. NumberRecognitionCallback calls this only after connected is set.
     */
    public void refresh(NumberInfo n, int flags) {
        if (n != null) {
            boolean isHistory = n instanceof CallHistoryNumberInfo;
            CallShowInfo info = CallShowBuilder.buildInfo(n, number);
            logRecognition(n);
            callShowView.bind(info);
            loadAvatar(info, n);
        }
    }

    public void start(String number, boolean incoming, int mode, long time, Runnable callback) {
        // An empty number starts nothing.
        if (!TextUtils.isEmpty(number)) {
            Analytics logger = Analytics.getInstance();
            logger.logEvent(incoming ? "SS_in_idbox" : "SS_out_idbox");

            this.callback = callback;
            this.mode = mode;

            sessionStamp = time;
            this.incoming = incoming;
            this.number = number;
            // active lets results and dismiss take effect, and clearing connected makes the first
            // accepted result call show.
            active = true;
            connected = false;
            scheduledTime = 0;

            // Incoming lookups set one extra bit, value 2, on top of the outgoing value 89 (0x59).
            long queryFlags = this.incoming ? 0x59L | 2L : 89L;

            //异步查询.
            requestId = System.currentTimeMillis();
            numberQueryService.queryAsync(number, queryFlags, new NumberRecognitionCallback(this, incoming, requestId), 0.0, 0.0);
        }
    }

    private DisplayMetrics displayMetrics;

    /**
     * Shared with WindowDragListener, which reads y at touch down and saves it at touch up or
     * cancel.
     */
    WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private ServiceLocator registry = ServiceLocator.getInstance();
    private Context context = registry.getContext();
    private NumberLookup numberQueryService = (NumberLookup) registry.getService(NumberLookup.class);
    private TaskExecutor scheduler = TaskExecutor.getInstance();

    /**
     * The last accepted lookup result; NumberRecognitionCallback compares each new result against
     * it before refreshing.
     */
    NumberInfo currentNumber;
    /**
     * False until the first accepted result shows the window; after that, results take the refresh
     * path.
     */
    boolean connected;
    private int mode;

    /**
     * Volatile because the delayed show task and lookup callbacks read these stamps from other
     * threads.
     */
    volatile long scheduledTime;
    private volatile long sessionStamp;
    private String number;
    private boolean incoming;
    private boolean wasVisible;
    boolean recognitionLogged;
    boolean strangerLogged;

    /**
     * Raw finger y at touch down; moveWindowBy receives the finger's travel from here and adds it
     * to touchStartWindowY.
     */
    float touchY;
    CallShowView callShowView;
    int touchStartWindowY;
    Runnable callback;
    volatile long requestId;

    boolean active;
}
