/*
 * Lays out up to nine items, counting an add button, on one or two quarter-circle rings around a
 * bottom corner, and lets the user long-press and drag them to reorder. Touches go from
 * onInterceptTouchEvent to onTouchEvent, where a LongPressDetector locks an item, moveItem
 * animates the others into new slots, and refreshShortcuts rebuilds the child views and notifies
 * the change listener. Show and hide fade the items' alpha through an AnimatorSet whose listeners
 * reset layoutPending and animator. While a snapshot is shown, the children are hidden, the cached
 * bitmap is drawn instead, and rebuilds are deferred until HideTrayTask runs.
 */
package cc.telbefen.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import cc.telbefen.R;
import cc.telbefen.item.Shortcut;
import cc.telbefen.util.ScreenUtils;

public class ShortcutTray extends ViewGroup {

    /**
     * Sizes scale with the shorter screen side. For example, a minScreenSize of 1080 gives
     * baseSize 945, singleRingRadius 573 and halfIconSize 80, so iconSize is 160.
     */
    static final int baseSize = (int) ((float) ScreenUtils.minScreenSize * 0.875f);
    static final int largeRingRadius = (int) ((float) baseSize * 0.883f);
    static final int outerRingRadius = (int) ((float) baseSize * 0.762f);
    static final int innerRingRadius = (int) ((float) baseSize * 0.546f);
    static final int singleRingRadius = (int) ((float) baseSize * 0.607f);
    /** Radius of the inner background, halfway between the inner and the outer ring. */
    static final int innerSize = (innerRingRadius + outerRingRadius) / 2;
    public static final int halfIconSize = (int) ((float) baseSize * 0.1714f / 2.0f);
    public static final int iconSize = halfIconSize * 2;
    public static final int addButtonSize = (int) ((float) baseSize * 0.129f);
    /**
     * Message codes that FadeHandler uses to tell fade-in polling from fade-out polling.
     */
    static int fadeInMessage = 100;
    static int fadeOutMessage = 200;

    // listeners
    private OnShortcutsChangedListener shortcutsListener;
    OnTrayClickedListener trayClickListener;
    private ShortcutEventAdapter itemEventListener;
    AlphaListener alphaListener;

    // item lists
    final List<ShortcutHolder> items = new ArrayList<>();
    /**
     * Ring positions, rebuilt on every measure, one per holder in the order of items.
     */
    private final List<Position> slots = new ArrayList<>();

    // operation flags
    boolean editMode;
    /**
     * True while the cached bitmap is drawn in place of the hidden children; refreshShortcuts
     * defers its work while this is set.
     */
    boolean snapshotValid;
    /**
     * Set while moveItem's 300 ms animation runs, and blocks further moves until then.
     */
    boolean reordering;
    /**
     * Marks that the finger lifted during a reorder animation; ReorderAnimListener then finishes
     * the drop.
     */
    boolean pendingDrop;
    /**
     * Marks a rebuild that was skipped in snapshot mode and is still owed by HideTrayTask.
     */
    boolean shortcutsDirty;
    /**
     * True once at least one move has happened in the current gesture, so the drop notifies
     * listeners.
     */
    boolean swapped;

    // size state
    private int trayWidth;
    private int trayHeight;
    /**
     * Set when a later measure differs from an earlier non-zero size; onLayout then recaptures the
     * snapshot.
     */
    private boolean sizeChanged;
    /**
     * The bottom corner the rings are placed around: the left edge when leftAnchored, otherwise
     * the right edge.
     */
    private int pivotX;
    private int pivotY;
    private int orientation;

    // animation state
    boolean layoutPending;
    /**
     * Shared by show and hide, and set to null by their listeners once the animation finishes.
     */
    AnimatorSet animator;
    private ShortcutHolder draggedItem;
    /**
     * Last touch point, used to centre an item on the finger when the long press locks it.
     */
    private float lastX;
    private float lastY;
    private LongPressDetector longPressDetector;
    Vibrator vibrator;
    Handler fadeHandler;
    private final boolean leftAnchored;

    // snapshot
    private Bitmap snapshot;
    DisplayOptions trayAttributes;
    /**
     * Runs a HideTrayTask, which leaves snapshot mode; showSnapshot cancels it and
     * scheduleSnapshot posts it.
     */
    private Runnable snapshotTask = new HideTrayTask(this);

    /**
     * Created lazily by getAddShortcut and reused across rebuilds.
     */
    private ShortcutHolder addShortcut;
    private String logTag = "ShortcutTray";


    /**
     * Null attributes fall back to a default DisplayOptions; initialize() then builds an empty
     * tray.
     */
    ShortcutTray(Context context, boolean leftAnchored, DisplayOptions attributes) {
        super(context);
        this.reordering = false;
        this.pendingDrop = false;
        this.layoutPending = false;
        this.fadeHandler = new FadeHandler(this);
        this.trayAttributes = attributes == null ? new DisplayOptions() : attributes;
        this.leftAnchored = leftAnchored;
        initialize();
    }


    void setAttribute(DisplayOptions attributes) {
        this.trayAttributes = attributes == null ? new DisplayOptions() : attributes;
    }

    void setOnTrayClickedListener(OnTrayClickedListener listener) {
        this.trayClickListener = listener;
    }

    void setOnShortcutsChangedListener(OnShortcutsChangedListener listener) {
        this.shortcutsListener = listener;
    }


    /**
     * Replaces all holders. Lists longer than nine keep their first nine entries, null entries are
     * skipped, and every item view shares one ShortcutEventAdapter. Passing null leaves only the
     * add button, if showIcon allows it.
     */
    void setShortcuts(List<Shortcut> shortcutList) {
        items.clear();
        draggedItem = null;
        if (shortcutList != null) {
            if (shortcutList.size() > 9) {
                shortcutList = shortcutList.subList(0, 9);
            }
            Iterator<Shortcut> iterator = shortcutList.iterator();
            while (iterator.hasNext()) {
                Shortcut shortcut = iterator.next();
                if (shortcut != null) {
                    ShortcutItemView itemView = new ShortcutItemView(getContext());
                    itemView.setName(shortcut.label);
                    itemView.setIcon(shortcut.getIcon());
                    if (shortcut.getBadgeIcon() != null) {
                        itemView.setBadge(shortcut.getBadgeIcon());
                    }
                    ShortcutHolder item = new ShortcutHolder(shortcut, itemView, null);
                    // The tag lets event handlers get from a view back to its holder.
                    itemView.setTag(item);
                    items.add(item);
                    if (itemEventListener == null) {
                        itemEventListener = new ShortcutEventAdapter(this);
                    }
                    itemView.setOnShortcutEventListener(itemEventListener);
                }
            }
        }
        refreshShortcuts(false, null);
        requestLayout();
    }


    /**
     * Makes the next onLayout fade the items in; ShowAnimListener clears the flag afterwards.
     */
    public void beginLayoutAnimation() {
        this.layoutPending = true;
    }


    /**
     * Returns the view of the first holder whose shortcut path equals pickedPath. It returns null
     * for an empty path, for no match, or when that view is not a ShortcutItemView.
     */
    ShortcutItemView findShortcutView(String pickedPath) {
        ShortcutItemView result = null;
        if (!TextUtils.isEmpty(pickedPath)) {
            for (ShortcutHolder item : items) {
                if ((item != null) && item.shortcut.path.equals(pickedPath)) {
                    if (item.shortcutView instanceof ShortcutItemView) {
                        result = (ShortcutItemView) item.shortcutView;
                    }
                    break;
                }
            }
        }
        return result;
    }


    /**
     * Cancels any pending exit from snapshot mode. setWillNotDraw(false) is needed so the
     * overridden draw() runs and paints the bitmap while the children are invisible.
     */
    void showSnapshot() {
        removeCallbacks(snapshotTask);
        setWillNotDraw(false);
        snapshotValid = true;
        hideChildren();
    }

    void runSnapshotTask() {
        snapshotTask.run();
    }


    /**
     * Posts the HideTrayTask, which leaves snapshot mode after delay milliseconds unless
     * showSnapshot cancels it first.
     */
    void scheduleSnapshot(int delay) {
        postDelayed(snapshotTask, delay);
    }


    void hideChildren() {
        int count = getChildCount();
        for (int index = 0; index < count; ++index) {
            getChildAt(index).setVisibility(View.INVISIBLE);
        }
    }


    void showChildren() {
        int count = getChildCount();
        for (int index = 0; index < count; ++index) {
            getChildAt(index).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void draw(Canvas canvas) {
        // The bitmap is painted first; super.draw then adds the children, which are invisible in
        // snapshot mode.
        if (snapshotValid && snapshot != null) {
            canvas.drawBitmap(snapshot, 0.0f, 0.0f, null);
        }
        super.draw(canvas);
    }


    /**
     * Renders the tray through draw() into an ARGB_8888 bitmap sized to the last measure. It
     * reuses and clears the bitmap when the size is unchanged, and does nothing until a non-zero
     * size is known.
     */
    final void captureSnapshot() {
        if (trayWidth > 0 && trayHeight > 0) {
            if ((snapshot == null || snapshot.getWidth() != trayWidth || snapshot.getHeight() != trayHeight)) {
                snapshot = Bitmap.createBitmap(trayWidth, trayHeight, Bitmap.Config.ARGB_8888);
            } else {
                snapshot.eraseColor(Color.TRANSPARENT);
            }
            Canvas snapshotCanvas = new Canvas(snapshot);
            draw(snapshotCanvas);
        }
    }


    private void initialize() {
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        setShortcuts(null);
        orientation = getResources().getConfiguration().orientation;
    }


    /**
     * Builds the add button once: an ImageView of addButtonSize centred inside a LinearLayout,
     * whose clicks go to AddShortcutItem.onClick.
     */
    private ShortcutHolder getAddShortcut() {
        if (addShortcut == null) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setGravity(Gravity.CENTER);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(R.drawable.swipedial_add_btn);
            layout.addView(imageView, new LinearLayout.LayoutParams(addButtonSize, addButtonSize));
            addShortcut = new ShortcutHolder(new AddShortcutItem(this, "", ""), layout, null, true);
            layout.setOnClickListener(new ShortcutClickListener(this, addShortcut.shortcut));
        }
        return addShortcut;
    }


    /**
     * Rebuilds the child views from items, or only marks shortcutsDirty while a snapshot is shown.
     * The add holder is removed and appended again only if fewer than nine items remain and
     * showIcon is set, so nine shortcuts leave no add button. Drag and reorder translations are
     * reset and check marks are reapplied in edit mode. The listener is told only when updateList
     * is true, through onShortcutRemoved when removed is non-null.
     */
    void refreshShortcuts(boolean updateList, Shortcut removed) {
        if (snapshotValid) {
            shortcutsDirty = true;
        } else {
            removeAllViews();
            items.remove(getAddShortcut());
            int size = items.size();
            if (size < 9 && trayAttributes.showIcon) {
                items.add(getAddShortcut());
                size++;
            }
            for (int i = 0; i < size; i++) {
                ShortcutHolder item = items.get(i);
                addView(item.shortcutView);
                item.shortcutView.setTranslationX(0.0f);
                item.shortcutView.setTranslationY(0.0f);
            }
            if (editMode) {
                enterEditMode();
            }
            if (updateList && shortcutsListener != null) {
                if (removed != null) {
                    shortcutsListener.onShortcutRemoved(removed, getCurShortcutList());
                } else {
                    shortcutsListener.onShortcutsChanged(getCurShortcutList());
                }
            }
            // The capture is posted to the message queue instead of running inline, so the bitmap
            // is drawn after this rebuild returns.
            post(new SnapshotTask(this));
        }
    }


    /**
     * Collects, in display order, the shortcuts of holders whose visible flag is false into a new
     * list.
     */
    private List<Shortcut> getCurShortcutList() {
        List<Shortcut> shortcuts = new ArrayList<>();
        for (ShortcutHolder item : items) {
            if (!item.visible) {
                shortcuts.add(item.shortcut);
            }
        }
        return shortcuts;
    }


    /**
     * Moves the dragged item to the centre of the slot for its current index; used when the finger
     * lifts during a reorder animation.
     */
    private void snapToSlot() {
        if (draggedItem == null) {
            return;
        }
        Position position = slots.get(items.indexOf(draggedItem));
        setItemTranslation(draggedItem, (position.left + position.right) / 2.0f, (position.top + position.bottom) / 2.0f);
    }


    /**
     * Shifts the holders between the two indices by one and puts the dragged holder at the target
     * index. For example, dragging index 1 onto index 4 moves entries 2 to 4 down to 1 to 3. The
     * call is ignored while a reorder animation runs or if either holder is missing.
     */
    private void moveItem(ShortcutHolder target, ShortcutHolder dragged) {
        if (target == null || dragged == null || reordering) {
            return;
        }
        int draggedIndex = items.indexOf(dragged);
        int targetIndex = items.indexOf(target);
        if (draggedIndex < 0 || targetIndex < 0) {
            return;
        }
        if (draggedIndex < targetIndex) {
            for (int index = draggedIndex; index < targetIndex; ++index) {
                items.set(index, items.get(index + 1));
            }
        } else {
            for (int index = draggedIndex; index > targetIndex; --index) {
                items.set(index, items.get(index - 1));
            }
        }
        items.set(targetIndex, dragged);
        Collection<Animator> animators = new ArrayList<>();
        List<ShortcutHolder> moved = new ArrayList<>();
        // Each other holder whose slot changed is animated by translation from its laid-out place
        // to the new slot. Its position is updated now so hit tests see the new place, while its
        // actual layout stays where it was.
        for (int index = 0; index < items.size(); index++) {
            ShortcutHolder item = items.get(index);
            if (item != draggedItem && !item.visible) {
                Position slot = slots.get(index);
                if (!slot.equals(item.position)) {
                    animators.add(ObjectAnimator.ofFloat(item.shortcutView, "translationX", slot.left - item.shortcutView.getLeft()));
                    animators.add(ObjectAnimator.ofFloat(item.shortcutView, "translationY", slot.top - item.shortcutView.getTop()));
                    item.position = slot;
                    moved.add(item);
                }
            }
        }
        // Stays true until ReorderAnimListener sees the 300 ms animation end.
        reordering = true;
        AnimatorSet upAnimatorSet = new AnimatorSet();
        upAnimatorSet.playTogether(animators);
        upAnimatorSet.setDuration(300);
        upAnimatorSet.start();
        upAnimatorSet.addListener(new ReorderAnimListener(this));
    }


    private void setItemScale(ShortcutHolder item, float scale) {
        item.shortcutView.setScaleX(scale);
        item.shortcutView.setScaleY(scale);
    }


    /**
     * Offsets the view so its centre lands on (x, y), measured from the centre of its laid-out
     * position. A position spanning 100 to 160 has centre 130, so x = 150 gives translationX 20.
     */
    private void setItemTranslation(ShortcutHolder item, float x, float y) {
        float centerX = (item.position.left + item.position.right) / 2.0f;
        float centerY = (item.position.top + item.position.bottom) / 2.0f;
        item.shortcutView.setTranslationX(x - centerX);
        item.shortcutView.setTranslationY(y - centerY);
    }


    /**
     * Lifts the item: centres it on the last touch point, scales it 1.5x, sets alpha 0.8, and
     * re-adds it as the last child so it draws over the others.
     */
    final void setShortcutLocked(ShortcutHolder item) {
        if (item != null) {
            draggedItem = item;
            setItemTranslation(draggedItem, lastX, lastY);
            setItemScale(draggedItem, 1.5f);
            draggedItem.shortcutView.setAlpha(0.8f);
            removeView(draggedItem.shortcutView);
            addView(draggedItem.shortcutView);
        }
    }


    /**
     * Restores scale and alpha only; translation is not touched here.
     */
    final void unlockShortcut() {
        if (draggedItem != null) {
            setItemScale(draggedItem, 1.0f);
            draggedItem.shortcutView.setAlpha(1.0f);
            draggedItem = null;
        }
    }


    /**
     * Records the measured size, flagging a change only after a first non-zero size, and places
     * the pivot at the bottom-left or bottom-right corner. Every item is measured at exactly
     * iconSize. Up to four holders get one ring and more get two, with the add button counted.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (layoutPending) {
            Log.e(logTag, "onMeasure:" + String.valueOf(widthSpec) + "(w)--"
                    + String.valueOf(heightSpec) + "(h)");
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        if (trayWidth > 0 && trayHeight > 0) {
            if (trayWidth != measuredWidth || trayHeight != measuredHeight) {
                sizeChanged = true;
            }
        }
        trayWidth = measuredWidth;
        trayHeight = measuredHeight;
        pivotX = leftAnchored ? 0 : trayWidth;
        pivotY = trayHeight;
        for (ShortcutHolder shortcutHolder : items) {
            shortcutHolder.shortcutView.measure(MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY));
        }
        setPivotX(pivotX);
        setPivotY(pivotY);
        if (items.size() <= 4) {
            layoutSingleRing();
        } else {
            layoutDoubleRing();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        if (layoutPending) {
            Log.e(logTag, "onAttachedToWindow:");
        }
        super.onAttachedToWindow();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Plain layout places each item at its computed position and, after a size or orientation
        // change, posts a snapshot recapture. When layoutPending is set, the items fade in
        // instead.
        if (!layoutPending) {
            Iterator<ShortcutHolder> iterator = items.iterator();
            while (iterator.hasNext()) {
                ShortcutHolder item = iterator.next();
                if (item.position != null) {
                    item.shortcutView.layout(item.position.left, item.position.top, item.position.right, item.position.bottom);
                }
            }
            if (sizeChanged || orientation != getResources().getConfiguration().orientation) {
                orientation = getResources().getConfiguration().orientation;
                sizeChanged = false;
                post(new BitmapRefreshTask(this));
            }

        } else {
            layoutAnimated(left, top, right, bottom);
        }
    }


    public void setShowAnimationListener(AlphaListener listener) {
        this.alphaListener = listener;
    }


    /**
     * Places the items and starts a 100 ms decelerating fade from 0 to 1 unless one is already
     * running. With no items it just clears layoutPending; otherwise ShowAnimListener finishes the
     * job.
     */
    private void layoutAnimated(int left, int top, int right, int bottom) {
        if (animator == null) {
            animator = new AnimatorSet();
        }
        if (!animator.isRunning()) {
            Iterator<ShortcutHolder> iterator = items.iterator();
            while (iterator.hasNext()) {
                ShortcutHolder item = iterator.next();
                if (item.position != null) {
                    item.shortcutView.layout(item.position.left, item.position.top, item.position.right, item.position.bottom);
                }
            }
            ArrayList<Animator> animators = createAlphaAnimators(0.0f, 1.0f);
            if (animators == null || animators.size() == 0) {
                this.layoutPending = false;
                return;
            }
            animator.playTogether(animators);
            animator.setDuration(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new ShowAnimListener(this));
            animator.start();
        }
    }


    /**
     * Mirrors layoutAnimated with a fade from 1 to 0 and a HideAnimListener. With no items it
     * reports alpha 0 and calls callback at once. If an animation is already running, the call is
     * dropped and callback is never invoked. callback must not be null.
     */
    public void hideTray(final HideCallback callback) {
        if (animator == null) {
            animator = new AnimatorSet();
        }
        if (!animator.isRunning()) {
            Iterator<ShortcutHolder> iterator = items.iterator();
            while (iterator.hasNext()) {
                ShortcutHolder item = iterator.next();
                if (item.position != null) {
                    item.shortcutView.layout(item.position.left, item.position.top, item.position.right, item.position.bottom);
                }
            }
            ArrayList<Animator> animators = createAlphaAnimators(1.0f, 0.0f);
            if (animators.size() == 0) {
                if (alphaListener != null) {
                    alphaListener.onAlphaChanged(0.0f);
                }
                layoutPending = false;
                animator = null;
                callback.onHideFinished();
                return;
            }
            animator.playTogether(animators);
            animator.setDuration(100);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addListener(new HideAnimListener(this, callback));
            animator.start();
        }
    }


    /**
     * Creates one ObjectAnimator per holder on its view's alpha, so the list is empty only when
     * items is empty.
     */
    private ArrayList<Animator> createAlphaAnimators(float fromAlpha, float toAlpha) {
        ArrayList<Animator> animators = new ArrayList<>();
        Iterator<ShortcutHolder> iterator = items.iterator();
        while (iterator.hasNext()) {
            ShortcutHolder item = iterator.next();
            animators.add(ObjectAnimator.ofFloat(item.shortcutView, "alpha", fromAlpha, toAlpha));
        }
        return animators;
    }


    /**
     * Watches touches that the children would otherwise take. DOWN is passed to onTouchEvent to
     * start long-press timing, and UP and CANCEL cancel it. MOVE is intercepted only once an item
     * is being dragged, so the later moves reach onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean consumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                longPressDetector.cancelPress();
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggedItem != null) {
                    consumed = true;
                }
                break;
            default:
                break;
        }
        return consumed;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = true;
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            // Only holders whose visible flag is false can start a long press; swapped is reset
            // for the new gesture.
            case MotionEvent.ACTION_DOWN:
                if (longPressDetector == null) {
                    longPressDetector = new LongPressDetector(this);
                }
                ShortcutHolder target = findItemAt(x, y);
                if (target != null && !target.visible) {
                    longPressDetector.startPress(target);
                }
                swapped = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // During a reorder animation the item is snapped to its slot and the rebuild is
                // left to ReorderAnimListener. Otherwise the rebuild happens now and notifies the
                // listener only if swapped is set.
                if (draggedItem != null) {
                    if (reordering) {
                        snapToSlot();
                        pendingDrop = true;
                    } else {
                        refreshShortcuts(swapped, null);
                    }
                }
                longPressDetector.cancelPress();
                consumed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggedItem != null) {
                    setItemTranslation(draggedItem, x, y);
                    ShortcutHolder replace = findDropTarget(draggedItem, x, y);
                    // Reordering also needs the showName attribute and no running reorder
                    // animation.
                    if (trayAttributes.showName && replace != null && !reordering) {
                        moveItem(replace, draggedItem);
                        swapped = true;
                    }
                } else {
                    consumed = false;
                }
                break;
            default:
                consumed = false;
                break;
        }
        // Saved for setShortcutLocked, which runs later from the long-press poll.
        lastX = x;
        lastY = y;
        return consumed;
    }


    /**
     * Hit-tests the dragged view's current centre, including its translation, against the other
     * holders whose visible flag is false, and returns the first match.
     */
    private ShortcutHolder findDropTarget(ShortcutHolder dragged, float x, float y) {
        for (ShortcutHolder item : items) {
            if (!item.visible && item != dragged) {
                float left = dragged.position.left + dragged.shortcutView.getTranslationX();
                float top = dragged.position.top + dragged.shortcutView.getTranslationY();
                float right = dragged.position.right + dragged.shortcutView.getTranslationX();
                float bottom = dragged.position.bottom + dragged.shortcutView.getTranslationY();
                if (containsPoint((left + right) / 2.0f, (top + bottom) / 2.0f, item.position)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Returns the first holder whose position contains the point, add button included.
     */
    private ShortcutHolder findItemAt(float x, float y) {
        for (ShortcutHolder item : items) {
            if (containsPoint(x, y, item.position)) {
                return item;
            }
        }
        return null;
    }


    /**
     * Sets editMode and, when showBadge is set, shows check marks on holders whose visible flag is
     * false. refreshShortcuts calls it again after re-adding views.
     */
    final void enterEditMode() {
        editMode = true;
        for (ShortcutHolder item : items) {
            if (!item.visible && trayAttributes.showBadge) {
                ((ShortcutItemView) item.shortcutView).showCheck();
            }
        }
    }


    /**
     * Returns false and does nothing when not in edit mode; otherwise hides the check marks and
     * rebuilds.
     */
    boolean exitEditMode() {
        if (editMode) {
            editMode = false;
            for (ShortcutHolder item : items) {
                if (!item.visible) {
                    ((ShortcutItemView) item.shortcutView).hideCheck();
                }
            }
            refreshShortcuts(false, null);
            return true;
        }
        return false;
    }


    /**
     * Spreads the items evenly over 90 degrees on singleRingRadius, each at the middle of its
     * share. With integer division, 3 items get angles 15, 45 and 75, and 4 items get 11, 33, 55
     * and 77.
     */
    private void layoutSingleRing() {
        int index = 0;
        int itemCount = items.size();
        slots.clear();
        if (itemCount == 0) {
            return;
        }
        float slotSize = (float) (90 / itemCount);
        float startAngle = (float) ((90 / itemCount) / 2);
        while (index < itemCount) {
            float angle = (slotSize * index) + startAngle;
            Position position = computeSlot(angle, singleRingRadius);
            slots.add(position);
            items.get(index).setPosition(position);
            index++;
        }
    }


    /**
     * The first four holders go on the inner ring at 11, 33, 55 and 77 degrees, and the rest share
     * the outer ring as in layoutSingleRing. With 9 holders, five go at 9, 27, 45, 63 and 81
     * degrees. This is called only with five or more holders.
     */
    private void layoutDoubleRing() {
        int itemCount = 0;
        int itemSize = items.size();
        slots.clear();
        for (int index = 0; index < 4; index++) {
            float angle = ((float) index * 22.0f) + 11.0f;
            Position position = computeSlot(angle, innerRingRadius);
            slots.add(position);
            items.get(itemCount).setPosition(position);
            itemCount++;
        }
        float slotSize = (float) (90 / (itemSize - 4));
        float startAngle = (float) ((90 / (itemSize - 4)) / 2);
        for (int index = 0; index < itemSize - 4; index++) {
            float angle = (slotSize * index) + startAngle;
            Position position = computeSlot(angle, outerRingRadius);
            slots.add(position);
            items.get(itemCount).setPosition(position);
            itemCount++;
        }
    }


    // Slot centred on a quarter circle of the given radius around the pivot corner.
    private Position computeSlot(float angle, float radius) {
        // Angle 0 points straight up from the pivot corner and 90 runs along the bottom edge; on a
        // right-anchored tray, x is mirrored from pivotX.
        int cx = leftAnchored
                ? (int) (Math.sin(Math.toRadians(angle)) * radius)
                : (int) (pivotX - Math.sin(Math.toRadians(angle)) * radius);
        int cy = (int) (pivotY - Math.cos(Math.toRadians(angle)) * radius);
        int left = cx - halfIconSize;
        int top = cy - halfIconSize;
        return new Position(left, top, cx + halfIconSize, cy + halfIconSize);
    }


    /**
     * Bounds are exclusive, so a point on an edge misses; a null position never matches.
     */
    private static boolean containsPoint(float x, float y, Position position) {
        return position != null && x > position.left && y > position.top && x < position.right && y < position.bottom;
    }


}
