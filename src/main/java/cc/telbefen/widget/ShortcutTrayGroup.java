/*
 * A quarter-circle tray switcher that pivots on the bottom-left or bottom-right corner. It stacks
 * 4 or 5 ShortcutTray children at full size, keeps the current one at rotation 0 with its
 * neighbours at ±90 degrees, and draws tray labels and a highlight arc around the corner.
 * onMeasure fixes the corner and builds the label paths and dividers that drawing and hit tests
 * rely on. Drags rotate every tray by the finger's angle change; release snaps through
 * animateRotation, whose TrayAnimatorListener recomputes currentTrayIndex and calls focusTray.
 */
package cc.telbefen.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.Shortcut;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link ShortcutTrayGroup} class implement a tray which can be customized
 * for put shortcuts in it
 */
public class ShortcutTrayGroup extends ViewGroup {

    /**
     * interactive flag
     */
    public boolean interactive = true;
    /**
     * Thickness of the label ring, about a tenth of the tray radius.
     */
    private final static int trayWidth = (int) (ShortcutTray.baseSize * 0.1015F);
    private final static int trayInnerWidth = (int) (ShortcutTrayGroup.trayWidth * 0.65F);
    /**
     * Inner edge of the label ring; innerRadius + trayWidth comes to about 0.9999 of baseSize, so
     * the ring reaches the tray's outer edge.
     */
    private final static int innerRadius = (int) (0.8984F * ShortcutTray.baseSize);
    private static final int textSize = TelbeFenApplication.getInstance().getResources()
            .getDimensionPixelSize(R.dimen.text_content_size);
    /**
     * Touches within this distance of the corner pivot count as the close region in
     * checkCloseRegion.
     */
    public static final int closeRegionRadius = (int) (ShortcutTray.baseSize * 0.254f);
    private static float textHeight;
    /**
     * Radius of the circle that the labels run along, set once in the static block below.
     */
    static final int textBaseline;
    /**
     * Static, so it is shared by every instance; it is set to 0 at class load and only read back
     * here.
     */
    public static int trackingTrayIndex;
    PageListener trayClickedListener;
    ItemListener trayChangedListener;
    /**
     * One entry per boundary between neighbouring trays, rebuilt on each measure.
     */
    private FloatRect[] dividers;
    private Drawable bgDrawable;
    private Drawable innerBgDrawable;
    private Drawable closeRegionBgDrawable;
    private int touchSlop;
    /**
     * DOWN position kept by onInterceptTouchEvent to decide when a move passes touchSlop and the
     * gesture is taken.
     */
    private float downX;
    private float downY;
    /**
     * DOWN position kept by onTouchEvent; drag rotation starts only after the finger leaves a
     * touchSlop circle around it.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Touch angle at DOWN, compared with the angle at release to choose the snap direction.
     */
    private float downAngle;
    /**
     * Set once a drag passes the slop; read at release and by TrayAnimatorListener to decide
     * whether tray snapshot tasks run.
     */
    boolean moved;
    /**
     * Running snap animation. A new DOWN cancels it, and TrayAnimatorListener sets it back to
     * null.
     */
    AnimatorSet animatorSet;
    /**
     * Written only by checkCloseRegion, and only when the touch lies outside the tray (false) or
     * inside the close radius (true). It lets the tap tracking tell those two cases apart.
     */
    private boolean inCloseRegion;
    private int centerX;
    private int centerY;
    private int width, height;
    /**
     * Last touch angle during a drag; each MOVE rotates by the difference from it.
     */
    private float angle;
    private final Paint textPaint = new Paint();
    private final Paint borderPaint = new Paint();

    static {
        final Paint paint = new Paint();
        paint.setTextSize(textSize);
        final FontMetrics metrics = paint.getFontMetrics();
        // textHeight spans the font's full box from top to bottom, including descent.
        textHeight = (metrics.bottom - metrics.top);
        // The baseline sits innerRadius out from the pivot, plus half the space left in the ring
        // after the text height, plus the font's bottom. This offsets the text within the ring's
        // width.
        textBaseline = (int) (metrics.bottom + (trayWidth - textHeight) / 2.0f + innerRadius);
        trackingTrayIndex = 0;
    }

    /**
     * Label color, overwritten by TrayColorUpdater as a tray's show animation changes alpha.
     */
    int textColor = getResources().getColor(R.color.font_lightskyblue);
    private final String[] trayTexts;

    private int backgroundColor = getResources().getColor(R.color.bg_overlay_orange);
    private int highlightColor = getResources().getColor(R.color.bg_shortcut_highlight);
    /**
     * One updater instance is shared by every tray.
     */
    private AlphaListener showAnimationListener = new TrayColorUpdater(this);
    /**
     * Indicator arc color. At full alpha, TrayColorUpdater produces the same alpha 160 and RGB 47,
     * 139, 14.
     */
    int strokeColor = Color.parseColor("#A02F8B0E");
    private final boolean leftSide;
    private String tag = "ShortcutTrayGroup";
    final ShortcutTray[] trays;
    /**
     * Label paths, null until the first onMeasure runs buildTrayPaths.
     */
    private final Path[] trayPaths;
    int currentTrayIndex;

    /**
     * Only used to log the first MOVE of each gesture once.
     */
    private boolean firstMove = false;

    public ShortcutTrayGroup(Context context, boolean leftSide, int currentTray) {
        super(context);
        this.leftSide = leftSide;
        // currentTray must lie within 0 to trayCount - 1, since initTrays indexes trays with it
        // directly.
        this.currentTrayIndex = currentTray;
        int trayCount = 4;
        if (AppPreferences.isCustomizedTabShowed()) {
            trayCount = 5;
        }
        this.trays = new ShortcutTray[trayCount];
        this.trayTexts = new String[trayCount];
        this.trayPaths = new Path[trayCount];
        // One fewer divider than trays, because dividers sit between neighbours.
        dividers = new FloatRect[trayCount - 1];
        initTrays(this.currentTrayIndex);
    }

    private void initTrays(int tray) {

        // configure ViewGroup
        setWillNotDraw(false);
        // Being clickable keeps this group receiving the rest of a gesture after it consumes a
        // DOWN.
        setClickable(true);

        final Context context = getContext();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // configure paint
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Align.CENTER);

        borderPaint.setColor(getResources().getColor(R.color.white));
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Style.STROKE);

        // A transparent background, so only the trays, labels and indicator show.
        setBackgroundColor(0);

        // add trays to this group
        for (int i = 0; i < getTrayCount(); ++i) {
            trays[i] = new ShortcutTray(context, leftSide, null);
            trays[i].setShowAnimationListener(showAnimationListener);
            this.addView(trays[i]);
            // Each tray gets listeners bound to its own index, so callbacks can report which tray
            // fired.
            trays[i].setOnShortcutsChangedListener(new TrayShortcutListener(this, i));
            trays[i].setOnTrayClickedListener(new TrayClickListener(this, i));
        }
        // Places the starting tray at 0 and its neighbours at ±90 before its layout animation
        // begins.
        focusTray(tray);
        trays[tray].beginLayoutAnimation();
    }

    /**
     * Children draw first, then the indicator and labels on top. Every label index needs text from
     * setTray, and paths from onMeasure, before this runs.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawIndicator(canvas);
        textPaint.setColor(textColor);
        for (int i = 0; i < getTrayCount(); ++i) {
            canvas.drawTextOnPath(trayTexts[i], trayPaths[i], 0, 0, textPaint);
        }
    }

    /**
     * The tray before the focused one goes to delta and the tray after it to -delta; only these
     * three stay visible. For example, on the left side with index 2 of 5: tray 1 goes to -90,
     * tray 2 to 0, tray 3 to 90, and trays 0 and 4 become invisible.
     */
    void focusTray(int trayIndex) {
        int delta = leftSide ? -90 : 90;
        int count = getTrayCount();

        setViewRotation(trays[trayIndex], 0);

        if (trayIndex - 1 >= 0) {
            setViewRotation(trays[trayIndex - 1], delta);
        }
        if (trayIndex + 1 < count) {
            setViewRotation(trays[trayIndex + 1], delta * -1);
        }

        for (int i = 0; i < count; i++) {
            if (i <= trayIndex + 1 && i >= trayIndex - 1) {
                trays[i].setVisibility(View.VISIBLE);
            } else {
                trays[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Highlights the current label's slot. The current tray's rotation is divided by the tray
     * count, so dragging it a full 90 degrees slides the arc one slot. For example, with 4 trays
     * on the left side, index 1 at rotation 0 draws from -67.5 degrees sweeping 22.5, which is
     * exactly trayPaths[1]'s arc.
     */
    private void drawIndicator(Canvas canvas) {
        RectF oval = new RectF(centerX - textBaseline, centerY - textBaseline, centerX + textBaseline, centerY
                + textBaseline);
        // Grows the oval by a tenth of the text height on every side before the thick stroke is
        // centred on it.
        RectF newOval = expandRect(oval, textHeight * 0.1f);
        Paint paint = new Paint();
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(textHeight * 2);
        int count = trays.length;
        float trayRotation = trays[currentTrayIndex].getRotation();
        trayRotation = trayRotation / count;

        float startAngle = 90f / count;
        if (leftSide) {
            canvas.drawArc(newOval, -90 + currentTrayIndex * startAngle - trayRotation, startAngle, false, paint);
        } else {
            canvas.drawArc(newOval, -90 - currentTrayIndex * startAngle - trayRotation - startAngle, startAngle, false,
                    paint);
        }

    }

    /**
     * Moves every edge outward by expand, so width and height each grow by twice expand.
     */
    private RectF expandRect(RectF oval, float expand) {
        float top = oval.top - expand;
        float bottom = oval.bottom + expand;
        float left = oval.left - expand;
        float right = oval.right + expand;
        return new RectF(left, top, right, bottom);
    }

    /**
     * This method will set the {@link ItemListener} object to this
     * instance. {@link ItemListener}'s
     * method will be called if this tray changed.
     *
     * @param trayChangedListener
     */
    public void setOnTraysChangedListener(ItemListener trayChangedListener) {
        this.trayChangedListener = trayChangedListener;
    }

    /**
     * This method will set the {@link PageListener} object to this
     * instance. {@link PageListener}'s
     * method will be called if this tray clicked.
     *
     * @param trayClickedListener
     */
    public void setOnTraysClickedListener(PageListener trayClickedListener) {
        this.trayClickedListener = trayClickedListener;
    }

    /**
     * Check whether this tray is on the left side of the screen.
     *
     * @return if we find this tray is on the left side of the screen return true
     * else return false
     */
    public boolean isLeftSide() {
        return leftSide;
    }

    /**
     * Set tray. See
     * {@link ShortcutTrayGroup#setTray(int, String, List, DisplayOptions)
     * "setTray(int trayIndex, String text, List<Shortcuts> shortcuts, DisplayOptions options)"}
     *
     * @param trayIndex
     * @param text
     * @param shortcuts
     */
    public void setTray(int trayIndex, String text, List<Shortcut> shortcuts) {
        setTray(trayIndex, text, shortcuts, new DisplayOptions());
    }

    /**
     * @return the total number of trays
     */
    public int getTrayCount() {
        return trays == null ? 0 : trays.length;
    }

    /**
     * Set tray.Specify a specific trayIndex,trayText and shortcuts to put into
     * it. This use to put some shortcuts into the trayIndex tray.
     *
     * @param trayIndex the tray's index
     * @param text      the tray's text
     * @param shortcuts the shortcuts will put into the tray.
     */
    public void setTray(int trayIndex, String text, List<Shortcut> shortcuts, DisplayOptions options) {
        // The index is checked first, so an invalid index throws before any tray changes.
        if (trayIndex < 0 || trayIndex >= getTrayCount()) {
            throw new IllegalArgumentException("Params Error. (trayIndex < 0 || trayIndex >= TAB_COUNT)");
        }
        // Null text and a null list are replaced by an empty label and an empty list, so trays
        // always receive non-null values.
        if (null == text) {
            text = "";
        }
        if (shortcuts == null) {
            shortcuts = new ArrayList<Shortcut>();
        }
        trayTexts[trayIndex] = text;
        // Display options are applied before the shortcuts are set.
        trays[trayIndex].setAttribute(options);
        trays[trayIndex].setShortcuts(shortcuts);

    }

    /**
     * This method will find shortcutView in one tray with parameter name.
     * This is very useful when you want to do some operations on a shortcutView.
     *
     * @param trayIndex      the specific tray's index
     * @param shortcutName specific shortcutView name
     * @return Return the specific {@link ShortcutItemView} if it exists, otherwise null.
     */
    public ShortcutItemView findShortcut(int trayIndex, String shortcutName) {
        // An out-of-range index returns null here, whereas setTray throws.
        if (trayIndex >= getTrayCount() || trayIndex < 0) return null;
        return trays[trayIndex].findShortcutView(shortcutName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Low profile is re-applied on every window focus change.
        applyLowProfile();
    }

    private void applyLowProfile() {
        if (hasNavigationBar()) {
            int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            // The flag is ORed into the current visibility, so flags that are already set stay
            // set.
            setSystemUiVisibility(getSystemUiVisibility() | flags);
        }
    }

    private boolean hasNavigationBar() {
        Resources resources = getResources();
        // Looks up the framework's boolean by name; id 0 means the resource was not found.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            try {
                return resources.getBoolean(id);
            } catch (Exception localException) {
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * The pivot is the bottom corner on this group's side. Trays are measured to exactly this
     * group's size, so they all overlap the same area. Label paths and dividers depend on the
     * pivot, so they are rebuilt after it is fixed.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        centerX = (leftSide ? 0 : width);
        centerY = (height);
        for (ShortcutTray tray : trays) {
            tray.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        buildTrayPaths();
        buildDividers();
    }

    /**
     * Uses the width and height cached in onMeasure, so it relies on measure having run first.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (ShortcutTray tray : trays) {
            tray.layout(0, 0, width, height);
        }
    }

    /**
     * DOWN is passed straight to onTouchEvent so the drag state is initialised even when a child
     * goes on to receive the DOWN. The gesture is taken at once when the DOWN falls in the
     * checkCloseRegion test or on the label ring. Otherwise it is taken on a MOVE beyond
     * touchSlop, compared in squared form: with a slop of 8, a move of (6, 6) gives 72 > 64 and is
     * intercepted.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                intercepted = false;
                onTouchEvent(event);
                if (checkCloseRegion(x, y) || getTrayIndexAt(x, y) >= 0) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                intercepted = (Math.pow(x - downX, 2D) + Math.pow(y - downY, 2D)) > Math.pow(touchSlop, 2D);
            }
            break;
            default:
                break;
        }
        return intercepted;
    }

    /**
     * Returns true for every action, so this group consumes every event it is given.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        int trayIndex;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.v(tag, "ACTION_DOWN:");
                // Stops any snap still running, so the new gesture starts from the trays' current
                // angles.
                if (animatorSet != null) {
                    animatorSet.cancel();
                }

                angle = calculateAngle(x, y);
                downAngle = angle;
                touchDownX = x;
                touchDownY = y;
                moved = false;
                firstMove = true;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (firstMove) {
                    Log.e(tag, "ACTION_MOVE:");
                    firstMove = false;
                }

                // Until the finger leaves the slop circle, moves neither rotate the trays nor set
                // moved.
                if ((Math.pow(x - touchDownX, 2D) + Math.pow(y - touchDownY, 2D)) > Math.pow(touchSlop, 2D)) {
                    for (ShortcutTray t : trays) {
                        t.showSnapshot();
                    }
                    moved = true;
                    float angleNew = calculateAngle(x, y);
                    // The range 90 to 270 lies below the pivot's horizontal line. Such angles are
                    // clamped to the nearer horizontal, so the trays do not spin. For example, 200
                    // is 110 from 90 but 70 from 270, so it becomes 270.
                    if ((angleNew > 90 && angleNew < 270)) {
                        if (Math.abs(angleNew - 90) < Math.abs(angleNew - 270)) {
                            angleNew = 90;
                        } else {
                            angleNew = 270;
                        }
                    }
                    float deltaAngle = angleNew - angle;
                    rotateTrays(roundAngle(deltaAngle));
                    angle = angleNew;
                }
            }
            break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (action == MotionEvent.ACTION_UP) {
                    Log.v(tag, "ACTION_UP:");
                } else {
                    Log.v(tag, "ACTION_CANCEL:");
                }

                // Both UP and CANCEL snap the trays to a resting angle, whether or not a drag
                // happened.
                final float autoCompleteDegree = computeSnapDegree(x, y);
                Log.d(tag, "autoCompleteDegree:" + autoCompleteDegree);

                animateRotation(autoCompleteDegree);

                EventTracker.trackEvent("event_id_switch_shortcuttray");

                Log.d(tag, "mIsMoved:" + moved);

                // a tap: either on the close region or on a tray label
                if (MotionEvent.ACTION_UP == action && !moved) {
                    trayIndex = getTrayIndexAt(x, y);
                    EventTracker.trackEvent("event_id_click_top_contact_tab");

                    if (checkCloseRegion(x, y)) {
                        // try to let all opened trays enter normal mode
                        boolean managed = false;
                        // The non-short-circuit OR asks every tray to leave edit mode. If any tray
                        // was in edit mode, the tap is used up and the group stays open.
                        for (ShortcutTray tray : trays) {
                            managed |= tray.exitEditMode();
                        }
                        if (managed) break;

                        if (trayClickedListener != null) {
                            if (inCloseRegion) {
                                EventTracker.trackEvent("event_id_dissmiss_shortcuttraygroup_by_tap_close_region");
                            } else {
                                EventTracker.trackEvent("event_id_dissmiss_shortcuttraygroup_by_tap_empty_region");
                            }
                            trayClickedListener.onShortcutSelected(this);
                        }
                        break;
                    }
                    if (trayIndex >= 0 && trayIndex < getTrayCount()) {
                        selectTray(trayIndex, true);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * A tap on the current tray's label does nothing.
     */
    private void selectTray(int trayIndex, boolean animated) {
        if (currentTrayIndex == trayIndex) {
            return;
        }

        if (animated) {
            // Fans the trays between the current index and the target 90 degrees apart, then
            // rotates them all so the target reaches 0. For example, on the left side going from 0
            // to 2: the trays sit at 0, 90 and 180, and a rotation of -180 brings tray 2 to 0.
            animateTrayRange(currentTrayIndex, trayIndex);
            final float autoCompleteDegree = (leftSide ? -90 : 90) * (trayIndex - currentTrayIndex);
            Log.d(tag, "autoCompleteDegree:" + autoCompleteDegree);

            animateRotation(autoCompleteDegree);
        } else {
            // Without animation, the index changes at once and the neighbours are placed directly.
            currentTrayIndex = trayIndex;
            focusTray(currentTrayIndex);
            invalidate();
        }
    }

    /**
     * Trays from the origin to the target become visible, each step(s) of 90 degrees from the
     * origin toward the target's side. Trays outside that range are hidden.
     */
    private void animateTrayRange(int orign, int target) {
        final int delta = leftSide ? -90 : 90;
        final int count = getTrayCount();

        setViewRotation(trays[orign], 0);

        int index = 0;
        if (orign < target) {
            while (index < count) {
                if (index <= target && index >= orign) {
                    trays[index].setVisibility(View.VISIBLE);
                    setViewRotation(trays[index], (index - orign) * (delta * -1));
                } else {
                    trays[index].setVisibility(View.INVISIBLE);
                }
                index++;
            }
        } else {
            while (index < count) {
                if (index <= orign && index >= target) {
                    trays[index].setVisibility(View.VISIBLE);
                    setViewRotation(trays[index], (orign - index) * delta);
                } else {
                    trays[index].setVisibility(View.INVISIBLE);
                }
                index++;
            }
        }
    }

    /**
     * At the first tray, rotated toward the side with no tray, or at the last tray, rotated the
     * other way, the snap returns it to 0. In both branches and on both sides the result equals
     * -tabDegree; for example, the first tray on the left side at 30 snaps by -30. In every other
     * case, the direction of travel since DOWN chooses the snap.
     */
    private float computeSnapDegree(float x, float y) {
        float tabDegree = trays[currentTrayIndex].getRotation();
        float autoCompleteDegree = 0;
        float delta = leftSide ? -1f : 1f;
        boolean endSnap = false;
        // handle edge cases
        if (currentTrayIndex == 0 && (-delta) * tabDegree > 0) {
            autoCompleteDegree = leftSide ? delta * tabDegree : (-delta) * tabDegree;
            endSnap = true;
        } else if (currentTrayIndex == (getTrayCount() - 1) && (-delta) * tabDegree < 0) {
            autoCompleteDegree = leftSide ? delta * tabDegree : (-delta) * tabDegree;
            endSnap = true;
        }
        if (!endSnap) {
            boolean clockwise = calculateAngle(x, y) > downAngle;
            autoCompleteDegree = computeSnapAngle(clockwise);
        }
        return autoCompleteDegree;
    }

    /**
     * Returns true when the touch lies beyond baseSize from the pivot (outside the tray) or within
     * closeRegionRadius. Returns false on the band in between. Distances are compared squared
     * after an int cast.
     */
    public boolean checkCloseRegion(float x, float y) {
        boolean inCloseRegion = true;
        int distantce = (int) (Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
        if (distantce > Math.pow(ShortcutTray.baseSize, 2D)) {
            this.inCloseRegion = false;
        } else if (distantce < Math.pow(closeRegionRadius, 2D)) {
            this.inCloseRegion = true;
        } else {
            inCloseRegion = false;
        }
        return inCloseRegion;
    }

    /**
     * Gives the angle clockwise from straight up about the pivot, in the range 0 to 360. For
     * example, with the pivot at (0, 1000), a touch at (100, 900) gives atan(1) = 45.
     */
    private float calculateAngle(float x, float y) {
        // move coordinates off the center before computing the angle
        if (x == centerX) {
            x = centerX + 1;
        }
        if (y == centerY) {
            y = centerY + 1;
        }

        float angle = 0;
        if (x < centerX && y < centerY) {
            angle = (float) (360 - Math.toDegrees(Math.atan((centerX - x) / (centerY - y))));
        } else if (x > centerX && y < centerY) {
            angle = (float) (Math.toDegrees(Math.atan((x - centerX) / (centerY - y))));
        } else if (x > centerX && y > centerY) {
            angle = (float) (180 - Math.toDegrees(Math.atan((x - centerX) / (y - centerY))));
        } else {
            angle = (float) (180 + Math.toDegrees(Math.atan((centerX - x) / (y - centerY))));
        }
        return roundAngle(angle);
    }

    private void rotateTrays(float deltaAngle) {
        // Deltas under 0.01 are dropped, since roundAngle would make them vanish or jitter.
        if (Math.abs(deltaAngle) < 0.01f) return;
        for (ShortcutTray tray : trays) {
            // Java's % keeps the sign, so each rotation stays within (-360, 360) before the delta
            // is added. For example, -370 becomes -10.
            setViewRotation(tray, tray.getRotation() % 360 + deltaAngle);
        }
    }

    private float computeSnapAngle(boolean clockwise) {
        // Tray 0's rotation is the reference for the snap offset.
        float tabDegree = trays[0].getRotation();
        // 统一成正数
        if (tabDegree < 0) tabDegree = tabDegree % 360 + 360;
        else tabDegree %= 360f;
        // Offset past the last 90-degree step, in the range 0 to 90.
        final float delta = tabDegree % 90f;

        float autoCompleteDegree;
        if (clockwise) {
            // Clockwise moves advance to the next step once more than 5 degrees past a step.
            // Counter-clockwise moves fall back unless within 5 degrees of the next step. For
            // example, an offset of 30 gives +60 clockwise and -30 counter-clockwise, and an
            // offset of 87 counter-clockwise gives +3.
            autoCompleteDegree = delta > 5 ? 90 - delta : -delta;
        } else {
            autoCompleteDegree = delta < 85 ? -delta : 90 - delta;
        }
        return roundAngle(autoCompleteDegree);
    }

    private void animateRotation(float delta) {
        // no rotation to animate; after a drag, run each tray's snapshot task
        if ((int) delta == 0) {
            if (moved) {
                for (ShortcutTray t : trays) {
                    t.runSnapshotTask();
                }
            }
            return;
        }

        final int trayCount = getTrayCount();
        final ObjectAnimator[] animators = new ObjectAnimator[trayCount];
        final float[] targetRotations = new float[trayCount];
        for (int i = 0; i < trayCount; ++i) {
            animators[i] = ObjectAnimator.ofFloat(trays[i], "rotation",
                    roundAngle(trays[i].getRotation() + delta));
            // Targets are kept so TrayAnimatorListener can jump each tray straight to its end
            // angle if the animation is cancelled.
            targetRotations[i] = roundAngle(trays[i].getRotation() + delta);
        }

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(200);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.start();
        animatorSet.addListener(new TrayAnimatorListener(this, targetRotations));
    }

    /**
     * Picks the first visible tray whose rotation truncates to 0, that is, lies strictly between
     * -1 and 1. Falls back to 0 when none does.
     */
    final int getCurrentTrayIndexFromRotation() {
        for (int i = 0; i < trays.length; ++i) {
            if ((int) trays[i].getRotation() == 0 && trays[i].getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The given index is logged at error level so it stands out among the others at debug level.
     */
    void logTrays(int index) {
        for (int i = 0; i < trays.length; ++i) {
            if (i == index) {
                Log.e(tag, trayTexts[i] + " | " + trays[i].getRotation());
            } else {
                Log.d(tag, trayTexts[i] + " | " + trays[i].getRotation());
            }
        }
    }

    /**
     * Any tray not resting at a multiple of 360 degrees leaves edit mode, so only the front tray
     * keeps it.
     */
    void settleTray(ShortcutTray tray) {
        float rotation = tray.getRotation() % (360);
        if (0 != rotation) {
            tray.exitEditMode();
        }
    }

    private Drawable getInnerBgDrawable() {
        if (leftSide) {
            innerBgDrawable = getResources().getDrawable(2130837520);
            // Bounds form an innerSize square with one corner on the pivot.
            innerBgDrawable.setBounds(0, centerY - ShortcutTray.innerSize, ShortcutTray.innerSize, centerY);
        } else {
            innerBgDrawable = getResources().getDrawable(2130837525);
            innerBgDrawable.setBounds(centerX - ShortcutTray.innerSize, centerY - ShortcutTray.innerSize, centerX, centerY);
        }
        return innerBgDrawable;
    }

    private Drawable getBgDrawable() {
        if (leftSide) {
            bgDrawable = getResources().getDrawable(2130837521);
            bgDrawable.setBounds(0, centerY - ShortcutTray.baseSize, ShortcutTray.baseSize, centerY);
        } else {
            bgDrawable = getResources().getDrawable(2130837526);
            bgDrawable.setBounds(centerX - ShortcutTray.baseSize, centerY - ShortcutTray.baseSize, centerX, centerY);
        }
        return bgDrawable;
    }

    private Drawable getCloseIconDrawable() {
        // A 40-pixel square inset from the pivot by a quarter of closeRegionRadius. For example,
        // with a radius of 100 on the left side, the bounds are (25, centerY - 65, 65, centerY -
        // 25).
        int margin = closeRegionRadius / 4;
        Drawable drawable = getResources().getDrawable(2130837817);
        if (leftSide) {
            drawable.setBounds(margin, centerY - margin - 40, 40 + margin, centerY - margin);
        } else {
            drawable.setBounds(centerX - margin - 40, centerY - margin - 40, centerX - margin, centerY - margin);
        }
        return drawable;
    }

    private Drawable getCloseRegionBgDrawable() {
        if (leftSide) {
            closeRegionBgDrawable = getResources().getDrawable(2130837519);
            closeRegionBgDrawable.setBounds(0, centerY - closeRegionRadius, closeRegionRadius, centerY);
        } else {
            closeRegionBgDrawable = getResources().getDrawable(2130837524);
            closeRegionBgDrawable.setBounds(centerX - closeRegionRadius, centerY - closeRegionRadius, centerX, centerY);
        }
        return closeRegionBgDrawable;
    }

    private Drawable getIndicatorBgDrawable() {
        return new ColorDrawable(0);
    }

    /**
     * Only touches strictly inside the label ring hit. The angle from vertical is divided into
     * equal slices of 90/count. For example, with 4 trays, 50 degrees gives 50 / 22.5 = 2.2, which
     * becomes index 2. Both sides count from the top, so index 0 is the label nearest vertical.
     */
    private int getTrayIndexAt(float x, float y) {
        int d = (int) (Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
        if (d > Math.pow(innerRadius, 2D) && d < Math.pow(innerRadius + trayWidth, 2D)) {
            float angle;
            if (leftSide) {
                angle = (float) Math.toDegrees(Math.atan((x - centerX) / (centerY - y)));
            } else {
                angle = (float) Math.toDegrees(Math.atan((centerX - x) / (centerY - y)));
            }

            int index = (int) (angle / (90F / getTrayCount()));

            return index;
        }
        return -1;
    }

    /**
     * Build the paths along which the tray texts are drawn. Called from onMeasure.
     */
    private void buildTrayPaths() {
        RectF rect = new RectF(
                centerX - textBaseline,
                centerY - textBaseline,
                centerX + textBaseline,
                centerY + textBaseline);
        int trayCount = getTrayCount();
        // Arc angles start at 3 o'clock and grow clockwise, so -90 is straight up. Left-side
        // labels run from the top toward the horizontal. Right-side labels mirror them: with 4
        // trays, tray 0 spans -112.5 to -90 and tray 3 spans -180 to -157.5. Every arc sweeps
        // clockwise.
        if (leftSide) {
            float step = 90F / trayCount;
            for (int i = 0; i < trayCount; ++i) {
                Path path = new Path();
                path.addArc(rect, -90 + step * i, step);
                trayPaths[i] = path;
            }
        } else {
            float step = 90F / trayCount;
            float base = -90 - step;
            for (int i = 0; i < trayCount; ++i) {
                Path path = new Path();
                path.addArc(rect, base - step * i, step);
                trayPaths[i] = path;
            }
        }
    }

    /**
     * Build the tray dividers which used as handles. Called from onMeasure.
     */
    private void buildDividers() {
        int numSegs = getTrayCount();
        float minWedge = 90f / numSegs;
        // Both ends are inset by half the difference between trayWidth and trayInnerWidth, keeping
        // each divider within the inner part of the ring.
        int dividerInnerRadius = (trayWidth - trayInnerWidth) / 2 + innerRadius;
        int dividerOuterRadius = ShortcutTray.baseSize - (trayWidth - trayInnerWidth) / 2;
        // allocate the arc to handles
        for (int i = 1; i < numSegs; i++) {
            dividers[i - 1] = new FloatRect();
            // Angles here are counted from the horizontal, not from the top as the labels are.
            // With 4 trays, dividers[0] at 22.5 degrees is the boundary between the last two
            // labels.
            float degree = minWedge * i;
            if (leftSide) {
                dividers[i - 1].left = (float) (centerX + Math.cos(Math.toRadians(degree)) * dividerInnerRadius);
                dividers[i - 1].top = (float) (centerY - Math.sin(Math.toRadians(degree)) * dividerInnerRadius);
                dividers[i - 1].right = (float) (centerX + Math.cos(Math.toRadians(degree)) * dividerOuterRadius);
                dividers[i - 1].bottom = (float) (centerY - Math.sin(Math.toRadians(degree)) * dividerOuterRadius);
            } else {
                dividers[i - 1].left = (float) (centerX - Math.cos(Math.toRadians(degree)) * dividerInnerRadius);
                dividers[i - 1].top = (float) (centerY - Math.sin(Math.toRadians(degree)) * dividerInnerRadius);
                dividers[i - 1].right = (float) (centerX - Math.cos(Math.toRadians(degree)) * dividerOuterRadius);
                dividers[i - 1].bottom = (float) (centerY - Math.sin(Math.toRadians(degree)) * dividerOuterRadius);
            }
        }
    }

    /**
     * Set a view's rotation, rounded to two decimal places.
     *
     * @param v
     * @param degree
     */
    static void setViewRotation(View v, float degree) {
        v.setRotation(roundAngle(degree));
    }

    /**
     * Keeps two decimals. For example, 12.345 times 100 rounds to 1235, giving 12.35.
     */
    private static float roundAngle(float in) {
        return Math.round(in * 100F) / 100F;
    }

    public int getTrackingCurrentTray() {
        // Returns the static value shared across instances, not currentTrayIndex.
        return trackingTrayIndex;
    }

    public int getCurrentTrayIndex() {
        return currentTrayIndex;
    }

    /**
     * Hands the given action to the current tray.
     *
     * @param action the action binding to the shortcut
     */
    public void setOnShortcutSelectedListener(Action action) {
        // The action is bound to this group and passed to the current tray's hideTray.
        trays[getCurrentTrayIndex()].hideTray(new ActionBinding(this, action));
    }
}
