/*
 * Screen for tagging one phone number: it reads the number and call details from the launching
 * intent, looks up any existing tag, and shows a grid of preset tags plus a free-text custom tag.
 * A tapped tag or submitted custom text goes through applyTag and submitMark to MarkService, whose
 * reply comes back through MarkTagCallback to onMarkSuccess or onMarkError. The delete view goes
 * through cancelTagging and CancelTagCallback instead. The fields tagName, markState and marking
 * are shared by these paths and decide the title shown, whether a tap sends a request, and what
 * result is returned. Finishing the screen requests a sync of mark data and stores the last update
 * time.
 */
package com.evrovan.safeline.app.mark;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.KeyboardHelper;
import com.evrovan.safeline.app.widget.KeyboardSensitiveViewWrapper;
import com.evrovan.safeline.app.widget.dialogs.ProgressDialog2;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.account.AccountService;
import com.evrovan.safeline.framework.account.AccountStore;
import com.evrovan.safeline.framework.mark.MarkResult;
import com.evrovan.safeline.framework.mark.MarkService;
import com.evrovan.safeline.framework.mark.TagItem;
import com.evrovan.safeline.framework.mark.TagLookupResult;
import com.evrovan.safeline.framework.sync.client.SyncTrigger;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * MiniMark 的主页面
 */
public class MiniMarkActivity extends Activity implements AdapterView.OnItemClickListener {
    /** 标记为 相关标记结果 **/
    private static final int MARK_INIT = 0;
    /**
     * markState values, returned to the caller under "mark_state": 0 means no tag, 1 means a
     * cancel was started, and 2 means the number is tagged or being tagged.
     */
    private static final int MARK_CANCEL = 1;
    private static final int MARK_SUCESS = 2;

    /** 号码 **/
    private static final String MARK_FROM = "data_number";
    /** 呼叫时间 **/
    private static final String MARK_CALL_TIME = "mark_call_time";
    /** 呼叫时长 **/
    private static final String MARK_CALL_DURATION = "mark_call_duration";
    /** 标记来源 **/
    private static final String MARK_SOURCE = "mark_source";

    /** 标记结果 **/
    private int markState = MARK_INIT;
    /** 标记是否展开 **/
    boolean panelOpened = false;
    /** 编辑框 **/
    private EditText newTagEdit;
    /** 主界面 **/
    private KeyboardSensitiveViewWrapper entireView;
    /** 标记主界面 **/
    private View titleMarkAs, titleMarkDelete, titleMarkSuc, deleteTagView;
    private TextView titleDeleteTag;
    TextView newTagCommit;
    /** 编辑标签界面 **/
    private View contentArea, toastFrame, tagInputPanel;
    ScrollView contentScroll;
    View listBackground, animLayer;
    /** 标签列表 **/
    private GridView tagGrid;
    /** 标签管理 **/
    private TagAdapter tagAdapter;
    /** 标记服务 **/
    private MarkService markService;
    /** 等候框 **/
    private ProgressDialog2 progressDialog;

    /**
     * Holds one of the OnStartFrom values; it picks the analytics event in applyTag and decides
     * whether readIntent records the call log.
     */
    private int markSource;

    /**
     * phoneNumber is the raw intent string; tagName is the tag currently held for it, null or
     * empty when untagged.
     */
    private String phoneNumber, tagName;
    /**
     * Both default to "0" when the intent has no value, and a callDuration of "0" also sets
     * noDuration.
     */
    private String callTime, callDuration;
    // 是否已发起标记
    private boolean marking = false;
    // 通话时长是否为空
    private boolean noDuration = false;

    /** 标记来源 **/
    interface OnStartFrom {
        /** 来自拨号盘 **/
        static final int FROM_DIALER = 0;
        /** 来自呼叫记录 **/
        static final int FROM_CALLLOG = 1;
    }

    /**
     * 开启入口
     */
    public static void startFromDialer(Context from, String number) {
        // Only the number and the FROM_DIALER source are passed, so readIntent fills call time and
        // duration with "0" and sets noDuration.
        Intent intent = new Intent(from, MiniMarkActivity.class);
        // NEW_TASK allows a Context that is not an activity to start the screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MARK_FROM, number);
        intent.putExtra(MARK_SOURCE, OnStartFrom.FROM_DIALER);
        from.startActivity(intent);
        Analytics.getInstance().onEvent("mark_dctp");
    }

    /**
     * 开启入口，同 startFromDialer
     */
    public static void startFromCallLog(Context from, String number, String time, String duration) {
        // Unlike the dialer entry, this passes call time, duration and the FROM_CALLLOG source,
        // which makes readIntent record the call log through MarkService.
        Intent intent = new Intent(from, MiniMarkActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(MARK_FROM, number);
        intent.putExtra(MARK_CALL_TIME, time);
        intent.putExtra(MARK_CALL_DURATION, duration);
        intent.putExtra(MARK_SOURCE, OnStartFrom.FROM_CALLLOG);
        from.startActivity(intent);
        Analytics.getInstance().onEvent("mark_dcta");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SafelineLayoutIds.sfl_mini_mark_main_page);
        // initService must run before readIntent, which uses markService. initViews must run
        // before updateTitle, which sets visibility on the title and delete views.
        initService();
        initViews();
        readIntent(getIntent());
        updateTitle();
        // setupTagGrid follows readIntent so the new adapter selects the looked-up tagName; on
        // first creation updateTitle runs while tagAdapter is still null, which it checks for.
        setupTagGrid();
        postInit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the intent into the same instance and rebuilds the grid with a fresh adapter,
        // so the screen reflects the new number and its tag.
        readIntent(intent);
        updateTitle();
        setupTagGrid();
        postInit();
        // 重新调起切换界面
        if (tagInputPanel.getVisibility() == View.VISIBLE) {
            tagInputPanel.setVisibility(View.INVISIBLE);
            contentArea.setVisibility(View.VISIBLE);
        }
        // 清空编辑框
        if (newTagEdit != null) {
            newTagEdit.setText("");
        }
    }

    private void runDelayed(Runnable runnable, long delay) {
        // Posts on entireView, so this may only be used after initViews has assigned that view.
        entireView.postDelayed(runnable, delay);
    }

    private void setKeyboardVisible(boolean visible) {
        if (visible) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's current state rather than forcing it open.
            imm.toggleSoftInput(0, 0);
        } else if (KeyboardHelper.isShown(this)) {
            KeyboardHelper.hide(this, animLayer);
        }
    }

    /**
     * 显示内容滚动区域并向下滚动，键盘弹出时调用
     */
    final void showContent() {
        // contentScroll is looked up lazily because this can be reached from KeyboardListener as
        // well as from showNewTagInput.
        if (contentScroll == null) {
            contentScroll = (ScrollView) findViewById(SafelineViewIds.sfl_mini_mark_content_scroll);
        }
        contentScroll.setVisibility(View.VISIBLE);
        // The scroll is posted 20 ms after the view is made visible, through ScrollRunnable, which
        // moves it 100 pixels down.
        runDelayed(new ScrollRunnable(this), 20);
    }

    private void initViews() {
        listBackground = findViewById(SafelineViewIds.sfl_mini_mark_content_list_bg);
        // Tapping the list background opens the tag panel through PanelClickListener.
        listBackground.setOnClickListener(new PanelClickListener(this));

        animLayer = findViewById(SafelineViewIds.sfl_mini_mark_content_list_anim_layer);
        entireView = (KeyboardSensitiveViewWrapper) findViewById(SafelineViewIds.sfl_mini_mark_entire_view);

        titleMarkAs = findViewById(SafelineViewIds.sfl_mini_mark_title_mark_as);
        titleMarkDelete = findViewById(SafelineViewIds.sfl_mini_mark_title_mark_delete);
        titleMarkSuc = findViewById(SafelineViewIds.sfl_mini_mark_title_mark_suc);
        deleteTagView = findViewById(SafelineViewIds.sfl_mini_mark_deletetag);
        toastFrame = findViewById(SafelineViewIds.sfl_mini_mark_toast_frame);
        contentArea = findViewById(SafelineViewIds.sfl_mini_mark_content_area);
        tagInputPanel = findViewById(SafelineViewIds.sfl_mini_mark_input_tag_pannel);
        entireView = (KeyboardSensitiveViewWrapper) findViewById(SafelineViewIds.sfl_mini_mark_entire_view);

        // Keyboard-shown events from the wrapper reach showContent through KeyboardListener.
        entireView.setInputMethodSwitchListener(new KeyboardListener(this));
    }

    /**
     * 取消标记
     */
    final void cancelTagging() {
        // markState becomes MARK_CANCEL at once, but it is reported as "mark_state" only if a mark
        // request was sent earlier on this screen.
        markState = MARK_CANCEL;
        showProgress(getString(SafelineStringIds.sfl_mini_mark_cancel_tag));
        CancelTagCallback markCallback = new CancelTagCallback(this);
        TagItem tagItem = tagAdapter.findTag(tagName);
        // The type sent is the held tag's grid type, or -1 when the adapter has no tag with that
        // name.
        int cancelType = (tagItem != null) ? tagItem.getType() : -1;
        // noDuration and the current time in milliseconds, as a string, go with the request; the
        // reply arrives in onCancelResult or onCancelError.
        markService.cancelMark(phoneNumber, tagName, cancelType, noDuration,
                markSource, String.valueOf(System.currentTimeMillis()), markCallback);
    }

    private void initService() {
        markService = (MarkService) ServiceLocator.getInstance().get(MarkService.class);
    }

    /**
     * 获取号码标记的结果
     */
    private String lookupTagName(String formatted) {
        // The region comes from ServiceLocator.getCountryCode, with "CN" passed as its argument.
        String region = ServiceLocator.getInstance().getCountryCode("CN");
        PhoneNumber phoneNumber = new PhoneNumber(formatted, region);
        MarkService quickMarkService = (MarkService) ServiceLocator.getInstance().get(MarkService.class);
        TagLookupResult tagLookupResult = quickMarkService.lookup(phoneNumber);
        // A null lookup result yields null, which callers treat as untagged.
        return tagLookupResult != null ? tagLookupResult.getTagName() : null;
    }

    /**
     * 读取intent 中的数据
     */
    private void readIntent(Intent intent) {
        // A null intent leaves every field as it was.
        if (intent != null) {
            String previousNumber = phoneNumber;
            phoneNumber = intent.getStringExtra(MARK_FROM);
            // Looked up while no tag is held or the number changed, so a tag applied here is kept
            // across a later onNewIntent for the same number.
            if (TextUtils.isEmpty(tagName) || !TextUtils.equals(previousNumber, phoneNumber)) {
                tagName = lookupTagName(phoneNumber);
            }
            markState = TextUtils.isEmpty(tagName) ? MARK_INIT : MARK_SUCESS;

            callTime = intent.getStringExtra(MARK_CALL_TIME);
            callTime = TextUtils.isEmpty(callTime) ? "0" : callTime;

            callDuration = intent.getStringExtra(MARK_CALL_DURATION);
            callDuration = TextUtils.isEmpty(callDuration) ? "0" : callDuration;

            markSource = intent.getIntExtra(MARK_SOURCE, OnStartFrom.FROM_DIALER);
            // A missing duration or one of "0" sets noDuration; since the dialer entry never
            // passes a duration, noDuration is always true on that path.
            if (callDuration.equals("0")) {
                noDuration = true;
            } else {
                noDuration = false;
            }

            if (markSource == OnStartFrom.FROM_CALLLOG) {
                markService.recordCallLog(phoneNumber);
            }

        }

    }

    private void updateTitle() {
        // With no tag, shows the "mark as" title, hides the delete view and clears any grid
        // selection; otherwise shows the held tag in the title and enables deleting it.
        if (TextUtils.isEmpty(tagName)) {
            selectTag(TitleState.TITLE_MARKAS);
            deleteTagView.setVisibility(View.GONE);

            if (tagAdapter != null) {
                tagAdapter.setSelectedTag(null);
                tagAdapter.notifyDataSetChanged();
            }
        } else {
            selectTag(TitleState.TITLE_MARKED);
            deleteTagView.setVisibility(View.VISIBLE);
            // A new DeleteTagListener is attached on each call and replaces the previous one.
            deleteTagView.setOnClickListener(new DeleteTagListener(this));
        }
    }

    /**
     * 创建标记的列表
     */
    public List<TagItem> buildTagList() {
        // The first TagItem argument is the tag type: 0 for telemarketing, fraud and middleman, 1
        // for delivery and taxi, and 2 for the last entry, which isCustomTag treats as the one
        // that opens free-text input.
        List<TagItem> tags = new ArrayList<TagItem>();
        tags.add(new TagItem(0,
                getString(SafelineStringIds.sfl_mini_mark_tag_telemarketing),
                SafelineDrawableIds.sfl_tag_icon_telemarketing_bg,
                SafelineDrawableIds.sfl_tag_icon_telemarketing_down));
        tags.add(new TagItem(0,
                getString(SafelineStringIds.sfl_mini_mark_tag_fraud),
                SafelineDrawableIds.sfl_tag_icon_fraud_bg,
                SafelineDrawableIds.sfl_tag_icon_fraud_down));
        tags.add(new TagItem(0,
                getString(SafelineStringIds.sfl_mini_mark_tag_middleman),
                SafelineDrawableIds.sfl_tag_icon_middle_man_bg,
                SafelineDrawableIds.sfl_tag_icon_middle_man_down));
        tags.add(new TagItem(1,
                getString(SafelineStringIds.sfl_mini_mark_tag_delivery),
                SafelineDrawableIds.sfl_tag_icon_delivery_bg,
                SafelineDrawableIds.sfl_tag_icon_delivery_down));
        tags.add(new TagItem(1,
                getString(SafelineStringIds.sfl_mini_mark_tag_taxi),
                SafelineDrawableIds.sfl_tag_icon_taxi_bg,
                SafelineDrawableIds.sfl_tag_icon_taxi_down));
        tags.add(new TagItem(2,
                getString(SafelineStringIds.sfl_mini_mark_tag_other),
                SafelineDrawableIds.sfl_tag_icon_other_bg,
                SafelineDrawableIds.sfl_tag_icon_other_down));
        return tags;
    }

    private void setupTagGrid() {
        tagGrid = (GridView) findViewById(SafelineViewIds.sfl_mini_mark_tag_list);
        tagGrid.setOnItemClickListener(this);
        // A new adapter is built on each call, so the selection comes only from the current
        // tagName.
        tagAdapter = new TagAdapter();
        tagAdapter.setTags(buildTagList());
        tagAdapter.setSelectedTag(tagName);
        tagGrid.setAdapter(tagAdapter);
        tagGrid.setOnItemClickListener(this);
    }

    private void postInit() {
        // DelayedInitRunnable is posted on entireView to run 30 ms later.
        runDelayed(new DelayedInitRunnable(this), 30);
    }

    /**
     * 展开标记列表
     */
    final void openTagPanel() {
        // panelOpened keeps repeated taps from scheduling the panel opening more than once.
        if (!panelOpened) {
            panelOpened = true;
            // The keyboard is hidden first, and OpenPanelRunnable runs 30 ms later.
            setKeyboardVisible(false);
            runDelayed(new OpenPanelRunnable(this), 30);
        }
    }

    /**
     * 设置标题
     */
    private void selectTag(TitleState titleState) {
        // Exactly one of the three title views ends up visible. TITLE_MARKAS and any unlisted
        // state both end in the "mark as" layout.
        switch (titleState) {
            case TITLE_MARKAS:
                titleMarkSuc.setVisibility(View.GONE);
                titleMarkAs.setVisibility(View.VISIBLE);
                titleMarkDelete.setVisibility(View.GONE);
            default:
                titleMarkSuc.setVisibility(View.GONE);
                titleMarkAs.setVisibility(View.VISIBLE);
                titleMarkDelete.setVisibility(View.GONE);
                break;
            case TITLE_MARKED:
                titleMarkSuc.setVisibility(View.GONE);
                titleMarkAs.setVisibility(View.GONE);
                titleMarkDelete.setVisibility(View.VISIBLE);
                // The delete-title text view is looked up on first use and then cached.
                if (titleDeleteTag == null) {
                    titleDeleteTag = (TextView) findViewById(SafelineViewIds.sfl_mini_mark_title_mark_delete_tag);
                }
                titleDeleteTag.setText(tagName);
                break;
            case TITLE_MARKSUC:
                titleMarkSuc.setVisibility(View.VISIBLE);
                titleMarkAs.setVisibility(View.GONE);
                titleMarkDelete.setVisibility(View.GONE);
                break;
        }
    }

    private void returnResult() {
        // A result is set only once a mark request has been sent; otherwise nothing is passed
        // back.
        if (marking) {
            Intent intent = new Intent();
            intent.putExtra("mark_state", markState);
            setResult(RESULT_OK, intent);
        }
    }

    private void notifyMarkDataChanged() {
        // The sync is skipped when no SyncTrigger is registered.
        SyncTrigger trigger = (SyncTrigger) ServiceLocator.getInstance().get(SyncTrigger.class);
        if (trigger != null) {
            trigger.sync("kDataTypeMark");
        }
    }

    private void recordMarkTime() {
        // The store is fetched under the AccountService key and cast to AccountStore; the step is
        // skipped when the store is absent.
        AccountStore accountStore = (AccountStore) ServiceLocator.getInstance().get(AccountService.class);
        if (accountStore != null) {
            accountStore.setLastUpdateTime(System.currentTimeMillis());
        }
    }

    @Override
    public void finish() {
        // 设置返回结果
        returnResult();
        // Every finish, including after a cancel, requests a mark sync and records the current
        // time as the last update.
        notifyMarkDataChanged();
        recordMarkTime();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the custom-tag input and restores the grid and title; only a second
        // back leaves the screen with its result.
        if (tagInputPanel.getVisibility() == View.VISIBLE) {
            tagInputPanel.setVisibility(View.INVISIBLE);
            contentArea.setVisibility(View.VISIBLE);
            updateTitle();
        } else {
            returnResult();
            super.onBackPressed();
        }
    }

    private void showToastRes(int resId) {
        showToast(getString(resId));
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private boolean checkTagNotEmpty(String content) {
        // Empty input shows a toast and returns false, so no tag is created.
        if (TextUtils.isEmpty(content)) {
            showToastRes(SafelineStringIds.sfl_mini_mark_addtag_empty);
            return false;
        }
        return true;
    }

    /**
     *     自定义标签处理
     */
    final void submitNewTag() {
        // The text is trimmed, so input of only spaces is rejected as empty.
        String content = newTagEdit.getText().toString().trim();
        if (checkTagNotEmpty(content)) {
            // Custom tags use type 2. The tag is added to MarkService, applied (which sends the
            // mark), and then the tag list is persisted.
            TagItem item = new TagItem(2, content);
            markService.addTag(item);
            applyTag(item);
            markService.persistTags();
            setKeyboardVisible(false);
        }
    }

    private void prepareToastFrame() {
        // The result frame takes the taller of the content it replaces and its own height. For
        // example, content of 300 plus a visible delete view of 48 gives 348, which beats a
        // 200-high frame; with content of 150 and no delete view, the frame keeps 200.
        int height = contentArea.getHeight();
        if (deleteTagView.getVisibility() == View.VISIBLE) {
            height += deleteTagView.getHeight();
        }
        int frameHeight = (height <= toastFrame.getHeight()) ? toastFrame.getHeight() : height;
        // All other panels are hidden, so only the result frame shows.
        deleteTagView.setVisibility(View.GONE);
        contentArea.setVisibility(View.GONE);
        toastFrame.setVisibility(View.VISIBLE);
        tagInputPanel.setVisibility(View.GONE);

        ViewGroup.LayoutParams lp = toastFrame.getLayoutParams();
        lp.height = frameHeight;
        toastFrame.setLayoutParams(lp);
    }

    private void showResult(String tagText, int tagType, boolean reset) {
        prepareToastFrame();
        TextView tagView = (TextView) findViewById(SafelineViewIds.sfl_mini_mark_toast_msg);
        tagView.setText(tagText);

        ImageView imageView = (ImageView) findViewById(SafelineViewIds.sfl_mini_mark_toast_icon);
        // Type 0 tags get the success icon and any other type gets the success_good icon; for
        // example, fraud gets the first and delivery the second.
        if (tagType == 0) {
            imageView.setBackgroundResource(SafelineDrawableIds.sfl_tag_icon_success);
        } else {
            imageView.setBackgroundResource(SafelineDrawableIds.sfl_tag_icon_success_good);
        }

        // The tag text fills the format argument of the success description.
        String successText = String.format(getString(SafelineStringIds.sfl_mini_mark_toast_suc_desc), tagText);
        TextView msgView = (TextView) findViewById(SafelineViewIds.sfl_mini_mark_mask_msg);
        msgView.setText(successText);

        // With reset true, ToastHideRunnable runs after 3 seconds.
        if (reset) {
            runDelayed(new ToastHideRunnable(this), 3000);
        }
    }

    /**
     * 展示输入自定义标签布局
     */
    private void showNewTagInput() {
        // Each opening looks up the input views again and attaches the commit listener and the
        // shared textWatcher.
        newTagEdit = (EditText) findViewById(SafelineViewIds.sfl_mini_mark_new_tag_edit_text);
        newTagCommit = (TextView) findViewById(SafelineViewIds.sfl_mini_mark_new_tag_commit_btn);
        newTagCommit.setOnClickListener(new SubmitTagListener(this));
        newTagEdit.addTextChangedListener(textWatcher);
        // The title returns to "mark as", and the grid and delete view give way to the input
        // panel.
        selectTag(TitleState.TITLE_MARKAS);
        contentArea.setVisibility(View.GONE);
        deleteTagView.setVisibility(View.GONE);
        tagInputPanel.setVisibility(View.VISIBLE);
        // Focus moves to the edit box before showContent makes the scroll area visible and scrolls
        // it.
        newTagEdit.requestFocus();
        showContent();
    }


    private boolean isCustomTag(int position) {
        // Only type 2 entries, which in buildTagList is the last preset, count as custom.
        TagItem tagItem = (TagItem) tagAdapter.getItem(position);
        return tagItem.getType() == 2;
    }

    /**
     * One NewTagTextWatcher is shared across every opening of the input panel.
     */
    private TextWatcher textWatcher = new NewTagTextWatcher(this);

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        // Once a mark request has been sent, further taps only show a wait toast until it fails
        // (onMarkError clears marking).
        if (marking) {
            showToastRes(SafelineStringIds.sfl_mini_mark_onmark_wait);
        } else {
            if (isCustomTag(position)) {
                showNewTagInput();
                setKeyboardVisible(true);
            } else {
                // A preset tag is applied only if the tapped cell view carries a TagItem as its
                // tag.
                Object object = view.getTag();
                if (object instanceof TagItem) {
                    TagItem item = (TagItem) object;
                    applyTag(item);
                    setKeyboardVisible(false);
                }
            }
        }
    }

    private void applyTag(TagItem tagItem) {
        if (tagItem != null) {
            String text = tagItem.getName();
            // sameTag is computed before tagName is overwritten, so it compares against the
            // previously held tag.
            boolean sameTag = text.equals(tagName);
            tagName = text;

            tagAdapter.setSelectedTag(tagName);
            tagAdapter.notifyDataSetChanged();

            int markType = tagItem.getType();

            // 已标记时，相同标签只做提示，不同标签则更改标记
            if (markState == MARK_SUCESS) {
                // Re-tapping the held tag on an already marked number only shows a toast and sends
                // nothing, so marking stays unchanged.
                if (sameTag) {
                    String message = String.format(Locale.getDefault(),
                            getString(SafelineStringIds.sfl_mini_mark_onmark_marked), text);
                    showToast(message);
                } else {
                    String changeMarking = String.format(Locale.getDefault(),
                            getString(SafelineStringIds.sfl_mini_mark_onmark_change), text);
                    submitMark(text, changeMarking, markType);
                }
            } else {
                // 标记时显示的文字
                String onMarking = getString(SafelineStringIds.sfl_mini_mark_onmark_marking);
                submitMark(text, onMarking, markType);
            }
            // markState becomes MARK_SUCESS whether or not a request was sent; onMarkError later
            // restores it from a fresh lookup.
            markState = MARK_SUCESS;
            if (markSource == OnStartFrom.FROM_CALLLOG) {
                Analytics.getInstance().onEvent("mark_clicka");
            } else {
                Analytics.getInstance().onEvent("mark_clickp");
            }
        }
    }

    private void submitMark(String markTagName, String markingTitle, int tag) {
        // 标记是显示提示的进度条
        showProgress(markingTitle);
        MarkTagCallback markCallback = new MarkTagCallback(this, markTagName, tag);
        // The reply returns through MarkTagCallback carrying markTagName and tag, not whatever
        // value tagName has later.
        markService.mark(phoneNumber, markTagName, tag, false,
                markSource, String.valueOf(System.currentTimeMillis()),
                callTime, callDuration, markCallback);
        // marking is set after the call; from then on onItemClick only shows a wait toast.
        marking = true;
    }

    /**
     * 标记成功
     */
    void onMarkSuccess(PhoneNumber phoneNumber, MarkResult result,
            String tagName, int tagType) {
        dismissProgress();
        // A null result skips saving counts but still shows the success title and result frame.
        if (result != null) {
            saveMarkCounts(result.getMarkNumber(), result.getHelpNumber(),
                    result.getRank());
        }
        selectTag(TitleState.TITLE_MARKSUC);
        showResult(tagName, tagType, true);
        // The service is released after each reply.
        releaseService();
    }

    /**
     * 标记失败
     */
    void onMarkError(PhoneNumber phoneNumber, int errorType, String tagName,
            int tagType) {
        // Nothing was tagged: the number keeps the tag it had and the grid stays for another try,
        // with a toast from sfl_mini_mark_onmark_savetag.
        dismissProgress();
        marking = false;
        // The held tag is re-read from MarkService rather than restored from a saved copy, so the
        // grid and title show what the service now reports.
        this.tagName = lookupTagName(this.phoneNumber);
        markState = TextUtils.isEmpty(this.tagName) ? MARK_INIT : MARK_SUCESS;
        tagAdapter.setSelectedTag(this.tagName);
        tagAdapter.notifyDataSetChanged();
        updateTitle();
        showToastRes(SafelineStringIds.sfl_mini_mark_onmark_savetag);
        releaseService();
    }

    /**
     * 取消标记
     */
    void onCancelResult(MarkResult result) {
        dismissProgress();
        // A null result finishes the screen and releases the service without saving counts or
        // clearing tagName.
        if (result == null) {
            finish();
            releaseService();
            dismissProgress();
            if (result != null) {
                showToastRes(SafelineStringIds.sfl_mini_mark_cancel_tag_suc);
            }
            return;
        }
        try {
            // Counts are saved only when the result does not report isNoCount.
            if (!result.isNoCount()) {
                saveMarkCounts(result.getMarkNumber(), result.getHelpNumber(),
                        result.getRank());
            }
            tagName = null;
        } finally {
            finish();
            releaseService();
            dismissProgress();
            if (result != null) {
                showToastRes(SafelineStringIds.sfl_mini_mark_cancel_tag_suc);
            }
        }
    }

    void onCancelError(int errorType) {
        dismissProgress();
        // -1 shows the network error toast and -2 the general cancel error; any other code only
        // closes the dialog. The screen stays open and the service is not released.
        switch (errorType) {
            case -1:
                showToastRes(SafelineStringIds.sfl_mini_mark_cancel_tag_err_net);
                break;
            case -2:
                showToastRes(SafelineStringIds.sfl_mini_mark_cancel_tag_err);
                break;
            default:
                break;
        }
    }

    private void saveMarkCounts(int number, int helpNumber, long rank) {
        MarkPreferences.getInstance().saveCounts(number, helpNumber);
        // The rank is saved only when positive, so a rank of 0 keeps the stored one; negative
        // counts are skipped inside MarkPreferences.saveCounts.
        if (rank > 0) {
            MarkPreferences.getInstance().saveRank(rank);
        }
    }

    private void showProgress(String message) {
        // The dialog is created once and reused; any instance already showing is dismissed before
        // the new message is shown.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog2(this, false);
        }
        dismissProgress();
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void releaseService() {
        markService.release();
    }

}
