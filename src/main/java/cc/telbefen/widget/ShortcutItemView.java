/*
 * A shortcut cell with four parts, all sized from ScreenMetrics: an icon at top centre, a check
 * mark over its top-left area, a small badge at top right and a one-line name at the bottom. Taps
 * on the cell go to ItemClickListener and taps on the check view to ItemIconClickListener. Both
 * forward to the ShortcutEventListener set here. The animating flag and the check view's
 * visibility are state that ItemClickListener reads to drop taps.
 */
package cc.telbefen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.util.ScreenUtils;

public class ShortcutItemView extends FrameLayout {

    private ImageView iconView, badgeView;
    ImageView checkView;
    private TextView nameView;

    // Height of the name text and size of the icon
    private static final int TEXT_OFFSET = (int) (ScreenMetrics.outerRadius * 0.034f);
    /**
     * With outerRadius 600 the icon is (int) 72.6 = 72 px square.
     */
    private static final int ICON_SIZE = (int) (ScreenMetrics.outerRadius * 0.121f);

    /**
     * -1 means not yet computed; the first item created computes it and every later item shares
     * it.
     */
    private static int textSize = -1;

    ShortcutEventListener listener;
    boolean animating = false;

    ShortcutItemView(Context context) {
        super(context);

        initViews();
    }

    /**
     * A null animation is ignored; any running one is cancelled first, and animating is then set
     * so ItemClickListener ignores taps.
     */
    public void startIconAnimation(Animation animation) {
        if (animation != null) {
            cancelAnimation();
            iconView.startAnimation(animation);
            animating = true;
        }
    }

    public void cancelAnimation() {
        // animating is reset only when an animation is attached; otherwise it is left as it is.
        if (iconView.getAnimation() != null) {
            iconView.getAnimation().cancel();
            iconView.clearAnimation();
            animating = false;
        }
    }

    public View getIconView() {
        return iconView;
    }

    public static int getIconSizeInPx() {
        return ICON_SIZE;
    }

    /** Sets the Icon from a Drawable */
    void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    void setBadge(Drawable badge) {
        badgeView.setImageDrawable(badge);
    }

    /** Sets the Name of the Shortcut */
    void setName(String name) {
        if (name == null) name = "";
        nameView.setText(name);
    }

    /** Sets the event listener */
    void setOnShortcutEventListener(ShortcutEventListener l) {
        listener = l;
    }

    void hideCheck() {
        checkView.setVisibility(View.INVISIBLE);
    }

    void showCheck() {
        checkView.setVisibility(View.VISIBLE);
    }

    @SuppressLint(value = "RtlHardcoded")
    private void initViews() {
        // Calculate the text size
        if (textSize == -1) {
            Paint paint = new Paint();
            paint.setTextSize(10);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float textHeight = fontMetrics.descent - fontMetrics.ascent;
            // Measures the line height at size 10 and scales it linearly to TEXT_OFFSET; for
            // example, TEXT_OFFSET 20 and a measured height of 11.7 give (int) 17.09 = 17.
            textSize = (int) (10 * (TEXT_OFFSET / textHeight));
        }

        // Centres the pivot in the item square, so scale and rotation transforms stay centred.
        setPivotX(ScreenMetrics.itemSize / 2);
        setPivotY(ScreenMetrics.itemSize / 2);
        iconView = new ImageView(getContext());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(ICON_SIZE, ICON_SIZE);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        addView(iconView, params);

        // 添加check在快捷功能图标左上角
        checkView = new ImageView(getContext());
        // MATRIX scale type draws the image through the matrix below from the top-left corner,
        // without fitting it to the view.
        checkView.setScaleType(ImageView.ScaleType.MATRIX);
        params = new LayoutParams(ICON_SIZE, ICON_SIZE);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        Drawable checkDrawable = getResources().getDrawable(R.drawable.swipe_me_check);
        int intrinsicWidth = checkDrawable.getIntrinsicWidth();
        int intrinsicHeight = checkDrawable.getIntrinsicHeight();
        Matrix matrix = new Matrix();
        // Scales the check to half the icon size; with ICON_SIZE 72 and an intrinsic width of 48,
        // the scale is 0.75 and the check is 36 px.
        float scaleX = (float) ICON_SIZE / 2 / intrinsicWidth;
        float scaleY = (float) ICON_SIZE / 2 / intrinsicHeight;
        matrix.setScale(scaleX, scaleY);
        checkView.setImageMatrix(matrix);
        checkView.setImageDrawable(checkDrawable);
        // Starts hidden; an invisible view receives no taps, so the cell's own listener gets them
        // instead.
        checkView.setVisibility(View.INVISIBLE);
        checkView.setOnClickListener(new ItemIconClickListener(this));
        addView(checkView, params);

        // 添加badge在快捷功能图标右上角
        badgeView = new ImageView(getContext());
        // The badge is a quarter of the icon size, for example 18 px for a 72 px icon, inset 3 dp
        // from the top and right.
        params = new LayoutParams(ICON_SIZE / 4, ICON_SIZE / 4);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.setMargins(0, (int) (ScreenUtils.density * 3), (int) (ScreenUtils.density * 3), 0);
        badgeView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(badgeView, params);

        nameView = new TextView(getContext());
        // Pixel units, because textSize was derived in pixels.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameView.setTextColor(0xffffffff);
        nameView.setSingleLine(true);
        // Names wider than the item end in an ellipsis.
        nameView.setMaxWidth(ScreenMetrics.itemSize);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.CENTER);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(nameView, params);

        setOnClickListener(new ItemClickListener(this));
    }
}
