/*
 * Composite input row built from an inflated layout: an EditText or a read-only label, plus an
 * optional left icon, arrow, clear button, underline, phone region prefix and verification-code
 * button. The constructor finds the children, attaches the text watcher, focus listener and click
 * listeners, then applies styled attributes. The mode attribute decides which parts show and sets
 * the textMode and phoneRegionMode flags that setText, getText and setHint consult afterwards. The
 * listener and timer helpers are handed this view, and the package-private fields are reachable
 * from them. In validate mode, a tap on the button disables it and starts a countdown. From then
 * on codeSent makes setValidateButtonEnable record the requested state instead of applying it.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineStyleableIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.util.DisplayUtils;
import com.evrovan.safeline.app.startup.DebugSwitches;

/**
 * 输入框
 */
public class SledogEditTextInput extends LinearLayout
{

    EditText editView;
    private TextView textView;
    View clearView;
    /** 下划线 */
    View underlineView;
    private View iconView;
    Button validateButton;
    /** 国家代码区域 */
    private View phoneRegionView;
    // 国家代码
    private TextView phoneRegionText;

    private View arrowView;
    private View.OnClickListener validClickListener;

    /**
     * Values of the mode attribute read at styleable index 0: 0 normal, 1 phone region, 2 text
     * label, 3 validate.
     */
    private final int modeNormal = 0;
    private final int modePhoneRegion = 1;
    private final int modeTextLabel = 2;
    private final int modeValidate = 3;
    // 没区域选择，显示清楚按钮，验证按钮
    private int inputMode = modeNormal;

    boolean showLine = true;
    /**
     * The label, phone region and validate modes set this to false, and a public setter can change
     * it.
     */
    boolean underLineFocusable = true;
    // 是否为带手机国家代码的模式
    boolean phoneRegionMode = false;
    // 是否是标签模式，不可输入，只能点击
    private boolean textMode = false;
    // 能否输入空字符
    boolean canTypeSpace = true;
    /**
     * Loaded only in validate mode and null otherwise.
     */
    String validTimeLeftText;

    /**
     * Only one countdown is kept: each new tap cancels the previous timer before replacing it.
     */
    private CountDownTimer countDownTimer;
    // 验证码是否已经发送
    boolean codeSent = false;
    // 验证码发送时候是否可以点击。用于登录时，此状态由外部控制。发送状态的验证码按钮 可以控制其可否点击
    boolean validateEnabled = true;
    // 监听当前内容改变状态事件
    InputChangeListener changeListener;
    private View reEditView;

    public SledogEditTextInput(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(SafelineLayoutIds.sfl_slg_widget_edittext_layout, this);

        editView = (EditText) findViewById(SafelineViewIds.sfl_slg_edittext_editview);
        textView = (TextView) findViewById(SafelineViewIds.sfl_slg_edittext_textview);
        clearView = findViewById(SafelineViewIds.sfl_slg_edittext_clearphone);
        underlineView = findViewById(SafelineViewIds.sfl_slg_edittext_underline);
        iconView = findViewById(SafelineViewIds.sfl_slg_edittext_icon);
        validateButton = (Button) findViewById(SafelineViewIds.sfl_slg_edittext_valid);
        phoneRegionView = findViewById(SafelineViewIds.sfl_slg_edittext_phone_region);
        phoneRegionText = (TextView) findViewById(SafelineViewIds.sfl_slg_edittext_phone_region_tv);
        arrowView = findViewById(SafelineViewIds.sfl_slg_edittext_arrow);

        setEditAction(context);
        setClickAction(context);
        // Attributes are applied after the listeners are attached, so a default text set from XML
        // already passes through the text watcher.
        applyAttributes(context, attrs);
    }

    /**
     * 设置属性
     */
    private void applyAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, SafelineStyleableIds.sfl_SledogEditText);

        // 输入框左侧的图标，
        Drawable d = a.getDrawable(3);
        // The icon is replaced only when the attribute is given; otherwise the layout's drawable
        // stays.
        if (d != null)
        {
            iconView.setBackgroundDrawable(d);
        }

        // 输入框模式
        inputMode = a.getInt(0, modeNormal);
        applyInputMode(context);

        // 是否显示图标
        setIconVisibility(a.getBoolean(10, true) ? View.VISIBLE : View.GONE);

        // 是否显示箭头
        setArrowVisibility(a.getBoolean(11, false) ? VISIBLE : GONE);

        // 文本提示
        setHint(a.getString(1));
        // 文本提示颜色
        setHintColor(a.getColor(2, getResources().getColor(SafelineColorIds.sfl_black_40_transparent)));

        // 默认的文本内容
        setText(a.getString(4));
        // 文本大小
        setTextSize(a.getDimension(5, DisplayUtils.dipToPx(context, 16.0F)));

        // 文本颜色
        setTextColor(a.getColor(6, Color.WHITE));

        // 是否显示下划线
        showLine = a.getBoolean(7, true);
        if (showLine)
        {
            // 下划线颜色
            setLineColor(a.getColor(8, getResources().getColor(SafelineColorIds.sfl_black_8_transparent)));
            // 下划线高度
            setLineHeight(a.getDimension(9, DisplayUtils.dipToPx(context, 0.5D)));
            underlineView.setVisibility(View.VISIBLE);
        }
        else
        {
            underlineView.setVisibility(View.GONE);
        }

        a.recycle();
    }

    /**
     * 设定模式
     */
    private void applyInputMode(Context context)
    {
        // Normal mode has no branch and keeps the layout's defaults.
        if (inputMode == modeTextLabel)
        {

            editView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            // 显示箭头
            setArrowVisibility(View.VISIBLE);

            // 不显示下划线
            underLineFocusable = false;
            // 标签模式，不可输入
            textMode = true;

        }
        else if (inputMode == modePhoneRegion)
        {
            setArrowVisibility(GONE);
            setPhoneRegionVisibility(VISIBLE);
            // The phone input class brings up a dial-pad style keyboard next to the region prefix.
            setInputType(InputType.TYPE_CLASS_PHONE);

            // 不显示下划线
            underLineFocusable = false;
            phoneRegionMode = true;

        }
        else if (inputMode == modeValidate)
        {

            setArrowVisibility(View.GONE);

            setInputType(InputType.TYPE_CLASS_NUMBER);
            validateButton.setVisibility(View.VISIBLE);
            underLineFocusable = false;
            // The remaining-time text is fetched here because only validate mode runs a countdown.
            validTimeLeftText = context.getString(SafelineStringIds.sfl_account_register_valid_timeleft);
        }

    }

    /**
     * 设置文本
     */
    public void setText(String str)
    {
        if (textMode)
        {
            textView.setText(str);
        }
        else
        {
            editView.setText(str);
        }
    }

    /**
     * 获取文本
     */
    public String getText()
    {
        // The source follows the mode, so in label mode this returns the label text even if the
        // hidden edit field holds something.
        return textMode ? textView.getText().toString() : editView.getText().toString();
    }

    /**
     * 设置带领区域码的手机区域
     */
    public void setPhoneRegion(String regionCode)
    {
        if (phoneRegionText != null)
        {
            phoneRegionText.setText(regionCode);
        }
    }

    /**
     * 获取区域码
     */
    public String getPhoneRegion()
    {
        // Null when the layout has no region text view.
        return phoneRegionText != null ? phoneRegionText.getText().toString() : null;
    }

    /**
     * 获取手机号
     */
    public String getPhoneNumber()
    {
        // The plus sign is stripped from the region and the number appended, e.g. "+44" and "7000"
        // give "447000".
        return getPhoneRegion().replace("+", "") + editView.getText();
    }

    /**
     * 设置区域码按钮监听
     */
    public void setRegionClickListener(OnClickListener listener)
    {
        if (phoneRegionView != null)
        {
            phoneRegionView.setOnClickListener(listener);
        }
    }

    public void setTextSize(float textSize)
    {
        // 这里用像素换算
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextColor(int color)
    {
        textView.setTextColor(color);
        editView.setTextColor(color);
    }

    public void setLineColor(int color)
    {
        underlineView.setBackgroundColor(color);
    }

    public void setLineHeight(float height)
    {
        // Fresh params with full width and the given height, dropping any margins or weight that
        // the layout gave the underline.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) height);
        underlineView.setLayoutParams(lp);
    }

    public void setUnderLineFocusable(boolean uff)
    {
        underLineFocusable = uff;
    }

    /**
     * 清除内容
     */
    public void clearText()
    {
        // Routes through setText, so in label mode this clears the label rather than the edit
        // field.
        setText("");
    }

    public void setHint(String hint)
    {
        if (textMode)
        {
            textView.setHint(hint);
        }
        else
        {
            editView.setHint(hint);
        }
    }

    /**
     * 设置提示颜色
     */
    public void setHintColor(int color)
    {
        if (editView != null)
        {
            editView.setHintTextColor(color);
        }
        if (textView != null)
        {
            textView.setHintTextColor(color);
        }
    }

    public void setTextLength(int maxLength)
    {
        // Replaces all earlier filters with a single cap of maxLength characters.
        InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
        editView.setFilters(filters);
    }

    /**
     * 设置输入与焦点监听
     */
    private void setEditAction(final Context context)
    {
        // The watcher and the focus listener are given this view and act through its fields.
        editView.addTextChangedListener(new EditTextWatcher(this));

        // 获取焦点，显示或隐藏清除按钮，验证码按钮
        editView.setOnFocusChangeListener(new EditFocusChangeListener(this, context));
    }

    /**
     * 获取验证码点击
     */
    private void onValidateClick(View view)
    {
        // The button's current label and its normal enabled color are handed to the timer along
        // with the countdown length.
        final String backupText = validateButton.getText().toString();

        final int backupTextColor = getResources().getColor(SafelineColorIds.sfl_white_87_transparent);

        // 重发验证码 进行重试
        validateButton.setEnabled(false);
        // The button is disabled and dimmed before the countdown starts, so further taps are
        // ignored while it runs.
        validateButton.setTextColor(getResources().getColor(SafelineColorIds.sfl_white_40_transparent));

        if(countDownTimer!=null){
            countDownTimer.cancel();
        }

        // A tick of 1000 ms gives 6 ticks with net debug on and 60 ticks otherwise.
        final int countdownValue = DebugSwitches.isNetDebugEnabled() ? 6 * 1000 : 60 * 1000;

        countDownTimer = new ValidateCountDownTimer(
            this,
            countdownValue,
            1000L,
            backupText,
            backupTextColor
        );
        countDownTimer.start();
        // From here on setValidateButtonEnable only records the requested state in
        // validateEnabled.
        codeSent = true;

        // The outside listener runs after the button is already locked and counting.
        if (validClickListener != null)
        {
            validClickListener.onClick(view);
        }
    }

    public void setValidateButtonEnable(boolean enabled)
    {
        // Before any code is sent the state is applied directly with its color pair; afterwards it
        // is only stored.
        if (!codeSent)
        {
            validateButton.setEnabled(enabled);
            validateButton.setTextColor(getResources().getColor(
                    enabled ? SafelineColorIds.sfl_white_87_transparent : SafelineColorIds.sfl_white_40_transparent));
        }
        else
        {
            this.validateEnabled = enabled;
        }
    }

    /**
     * 清除按钮，验证按钮点击
     */
    private void setClickAction(final Context context)
    {
        // 清除
        clearView.setOnClickListener(new ClearClickListener(this));

        // 获取验证码
        validateButton.setOnClickListener(new ValidateClickListener(this));
    }

    public void setValidClickListener(View.OnClickListener listener)
    {
        validClickListener = listener;
    }

    /**
     * Public entry that runs the same path as a tap on the button.
     */
    public void setValidClick(View view){
        onValidateClick(view);
    }

    /**
     * 获取焦点
     */
    public void requestEditFocus()
    {
        if (editView != null)
        {
            editView.setFocusable(true);
            editView.setFocusableInTouchMode(true);
            editView.requestFocus();
            editView.requestFocusFromTouch();
            // Puts the cursor at the end of the text, e.g. after the third character of "abc".
            editView.setSelection(editView.getText().length());
        }
    }

    public void setChangeListener(InputChangeListener listener)
    {
        changeListener = listener;
    }

    public void setArrowVisibility(int visibility)
    {
        arrowView.setVisibility(visibility);
    }

    public void setIconVisibility(int visibility)
    {
        iconView.setVisibility(visibility);
    }

    /**
     * 设置手机国家区域
     */
    public void setPhoneRegionVisibility(int visibility)
    {
        phoneRegionView.setVisibility(visibility);
    }

    public void setInputType(int inputType)
    {
        editView.setInputType(inputType);
    }

    /**
     * 设置重编辑的监听
     */
    public void setReEditOnClickListener(OnClickListener listener)
    {
        // 重编辑
        if (reEditView == null)
        {
            // Looked up on the first call and cached for later ones.
            reEditView = findViewById(SafelineViewIds.sfl_slg_edittext_reedit);
        }
        reEditView.setOnClickListener(listener);
    }

    /**
     * 设置文本点击事件
     */
    public void setItemOnClickListener(OnClickListener listener)
    {
        textView.setOnClickListener(listener);
    }

    public EditText getEditView()
    {
        return editView;
    }

    public void setCanTypeSpace(boolean can)
    {
        // Only stores the flag; nothing in this class reads it directly.
        canTypeSpace = can;
    }
}
