/*
 * Draws one chooser cell by hand: an icon centered at the top, a one-line label under it cut with
 * an ellipsis to the cell width, and an optional badge at the icon's top right. The size comes
 * from resources whatever the measure specs say, and onMeasure also computes the three rects that
 * onDraw paints into. setChooserItem takes tool icons directly, while app icons arrive later
 * through AppIconLoader and ItemImageCallback. The label is cut on the first measure after an item
 * is set and reused after that.
 */
package cc.telbefen.widget.chooser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.toggle.ToggleRegistry;
import cc.telbefen.util.ScreenUtils;
import cc.telbefen.icon.AppIconLoader;

/**
 * 每一个子选项的绘制
 */
public class ChooserItemView extends View {
    /**
     * Badge side of 10 dp, scaled by screen density.
     */
    private static final int topRightIconSize = (int) (ScreenUtils.density * 10.0F);
    private static final int labelTextSize = TelbeFenApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.chooser_item_text_size);
    private static final int itemSpacing = TelbeFenApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.chooser_item_icon_bottom_margin);
    /**
     * Full line height from font top to bottom.
     */
    private static final int labelHeight;

    /**
     * Also written by ItemImageCallback when an app icon load finishes.
     */
    Drawable iconDrawable;

    private Drawable topRightDrawable;

    /**
     * Icon的边界
     */
    Rect iconBounds = new Rect();

    private Rect labelBounds = new Rect();

    private Rect topRightBounds = new Rect();

    /**
     * Label
     */
    private String labelText;
    /**
     * Computed on the first measure after an item is set and reused on later measures.
     */
    private String ellipsizedLabel;

    private Paint labelPaint = new Paint();
    private static final float labelBaseline;

    /**
     * Id of the bound item; ItemImageCallback drops a load result whose tag does not match it.
     */
    String itemKey;

    static {
        // Computed once for the class. Example: top -30 and bottom 8 give labelHeight 38 and a
        // baseline offset of 8.
        Paint sample = new Paint();
        sample.setTextSize(labelTextSize);
        Paint.FontMetrics metrics = sample.getFontMetrics();
        labelHeight = (int) (metrics.bottom - metrics.top);
        labelBaseline = metrics.bottom;
    }

    ChooserItemView(Context context) {
        super(context);
        initPaint();
    }

    void setChooserItem(ChooserItem item) {
        // A null item only hides the view and keeps the previous icon and label.
        if (item == null) {
            this.setVisibility(View.INVISIBLE);
        } else {
            this.setVisibility(View.VISIBLE);
            this.itemKey = item.id;
            if (ContentType.App.equals(item.contentType)) {
                // The icon is filled in later by ItemImageCallback, starting with the default icon
                // on load start.
                AppIconLoader.INSTANCE.loadIcon(item.id, this, new ItemImageCallback(this));
                labelText = InstalledApps.instance.getLabel(item.id);
            } else if (ContentType.Tool.equals(item.contentType)) {
                iconDrawable = ToggleRegistry.getInstance().getIcon(item.id, true);
                labelText = ToggleRegistry.getInstance().getTitle(item.id);
            }
            // The label is cut again for the new item on the next measure.
            ellipsizedLabel = null;
            // Re-measuring is needed so the new label gets cut again.
            requestLayout();
            invalidate();
        }
    }

    /**
     * 设置CheckBox选中状态
     */
    void setTopRightIcon(Drawable icon) {
        this.topRightDrawable = icon;
        // Only the badge area is redrawn.
        invalidate(topRightBounds);
    }

    /**
     * 初始化画笔等
     */
    @SuppressLint("RtlHardcoded")
    private void initPaint() {
        // Makes sure onDraw is called for this view.
        setWillNotDraw(false);

        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(getResources().getColor(R.color.text_black_color));
        labelPaint.setAntiAlias(true);
        // With CENTER alignment, the x passed to drawText is the middle of the text.
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 测量控件
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs passed in are ignored; the size is fixed by dimension resources.
        int iconDimension = getResources().getDimensionPixelSize(R.dimen.chooser_item_icon_width);
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.chooser_item_width);
        int itemHeight = itemSpacing + iconDimension + labelHeight;

        //绘制Icon，横向中间，竖向根据长度向上靠
        iconBounds.left = (itemWidth - iconDimension) / 2;
        // Example: itemWidth 200 and icon 120 put the icon from x 40 to 160.
        iconBounds.top = 0;
        iconBounds.right = iconBounds.left + iconDimension;
        iconBounds.bottom = iconDimension;

        //绘制Label，横向从最左边，竖向根据宽度向下靠
        labelBounds.left = 0;
        labelBounds.top = iconBounds.bottom + itemSpacing;
        labelBounds.right = itemWidth;
        labelBounds.bottom = labelBounds.top + labelHeight;

        //绘制选中样式，横向最右边往左推，竖向向上靠
        topRightBounds.right = iconBounds.right;
        // The badge is a square whose right edge is flush with the icon's right edge.
        topRightBounds.top = 0;
        topRightBounds.left = topRightBounds.right - topRightIconSize;
        topRightBounds.bottom = topRightIconSize;

        //Label最大宽度为Item定义的长度，超过标准则用...来代替
        if (ellipsizedLabel == null) {
            // An empty or null label caches as empty text, and onDraw then skips drawing it.
            if (TextUtils.isEmpty(labelText)) {
                ellipsizedLabel = "";
            } else {
                ellipsizedLabel = TextUtils.ellipsize(labelText, new TextPaint(labelPaint), itemWidth,
                        TextUtils.TruncateAt.END).toString();
            }
        }
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (iconDrawable != null) {
            iconDrawable.setBounds(iconBounds.left, iconBounds.top, iconBounds.right,
                    iconBounds.bottom);
            iconDrawable.draw(canvas);
        }
        //绘制Label文字，水平居中
        if (!TextUtils.isEmpty(ellipsizedLabel)) {
            // The baseline sits one descent above the label box's bottom, so descenders stay
            // inside the box.
            canvas.drawText(ellipsizedLabel, (labelBounds.left + labelBounds.right) / 2,
                    labelBounds.bottom - labelBaseline, labelPaint);
        }
        if (topRightDrawable != null) {
            topRightDrawable.setBounds(topRightBounds.left, topRightBounds.top,
                    topRightBounds.right, topRightBounds.bottom);
            topRightDrawable.draw(canvas);
        }
    }
}
