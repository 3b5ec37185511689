/*
 * Manages the app's floating windows through the WindowManager: slide panels along the screen
 * edges, a one-pixel touch edge, the animated background, the shortcut tray, and the tip, hint,
 * chooser, contact and app overlays. Slide panels come from the enabled-area preferences and are
 * sized by a zoom ratio between static bounds taken from the shorter screen side. showAnimatedTray
 * either opens the tray through showTrayView or first adds the animated background. showTrayView
 * subscribes this object to the five sections so their updates reach the tray tabs, and removeTray
 * unsubscribes it and saves the open tab. Each show method removes its previous view first, and
 * every window add or remove goes through wrappers that swallow errors.
 */
package cc.telbefen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.telbefen.data.ContactCache;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.item.ContactInfo2;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.TopContactShortcut;
import cc.telbefen.section.AppSection;
import cc.telbefen.section.BaseSection;
import cc.telbefen.section.HomeSection;
import cc.telbefen.section.ItemUpdateListener;
import cc.telbefen.section.MostUsedSection;
import cc.telbefen.section.ProviderSection;
import cc.telbefen.section.SectionListener;
import cc.telbefen.section.ShortcutSection;
import cc.telbefen.section.StateListener;
import cc.telbefen.toggle.ToggleRegistry;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.PhoneModelUtils;
import cc.telbefen.util.ScreenUtils;
import cc.telbefen.widget.AnimatedTrayBackground;
import cc.telbefen.widget.ContactPickerView;
import cc.telbefen.widget.ContactPickerView2;
import cc.telbefen.widget.DisplayOptions;
import cc.telbefen.widget.FloatingBallLayout;
import cc.telbefen.widget.ItemListener;
import cc.telbefen.widget.PageListener;
import cc.telbefen.widget.ShortcutItemView;
import cc.telbefen.widget.ShortcutTrayGroup;
import cc.telbefen.widget.SlidePanel;
import cc.telbefen.widget.chooser.ContentType;
import cc.telbefen.widget.chooser.CustomizedChooserDialogView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Implements the section callbacks so an open tray can follow item, list and state changes. The
 * annotation silences lint about left/right gravity and about inflating without a parent.
 */
@SuppressLint({"RtlHardcoded", "InflateParams"})
public class OverlayController implements ItemUpdateListener, StateListener, SectionListener {
    // Built when the class loads. The constructor and field initializers need
    // TelbeFenApplication.getInstance(), so the class must not be touched before
    // Application.onCreate.
    public static final OverlayController INSTANCE = new OverlayController();

    // Four per-panel flags, all false at start.
    public static boolean[] panelStates = new boolean[4];

    // Filled in the static block with 0, 1, 2, 3; slot 0 keeps the default 0.
    public static int[] panelIndexes;

    // Edge panel width at zoom 0, 2.5% of the shorter screen side; a 720 px side gives 18.
    private static final int leftPanelMinWidth;

    // Used as the edge panel height at zoom 0, not as a maximum: 15% of the shorter side, 108 px
    // on 720.
    private static final int leftPanelMaxHeight;


    // Bottom bar width at zoom 0, 5% of the shorter side, 36 px on 720.
    private static final int minPanelWidth;

    // Bottom bar height at zoom 0, 2.5% of the shorter side, 18 px on 720.
    private static final int minPanelHeight;

    // Edge panel width at zoom 1, 12% of the shorter side, 86 px on 720.
    private static final int maxPanelWidth;

    // Edge panel height at zoom 1, 80% of the shorter side, 576 px on 720.
    private static final int maxPanelHeight;

    // Bottom bar width at zoom 1, 25% of the shorter side, 180 px on 720.
    private static final int maxBarWidth;

    // Bottom bar height at zoom 1, 12% of the shorter side, 86 px on 720.
    private static final int maxBarHeight;

    static {
        // The sizes below read ScreenUtils.minScreenSize once, when the class loads, so later
        // changes to it do not resize the panels.
        int[] indexes = new int[4];
        indexes[1] = 1;
        indexes[2] = 2;
        indexes[3] = 3;
        panelIndexes = indexes;

        leftPanelMinWidth = (int) (((float) ScreenUtils.minScreenSize) * 0.025f);
        leftPanelMaxHeight = (int) (((float) ScreenUtils.minScreenSize) * 0.15f);

        minPanelWidth = (int) (((float) ScreenUtils.minScreenSize) * 0.05f);
        minPanelHeight = (int) (((float) ScreenUtils.minScreenSize) * 0.025f);

        maxPanelWidth = (int) (((float) ScreenUtils.minScreenSize) * 0.12f);
        maxPanelHeight = (int) (((float) ScreenUtils.minScreenSize) * 0.8f);

        maxBarWidth = (int) (((float) ScreenUtils.minScreenSize) * 0.25f);
        maxBarHeight = (int) (((float) ScreenUtils.minScreenSize) * 0.12f);
    }

    // Animated background shown before the tray. hideGuideView removes it from the window but
    // leaves this reference set.
    AnimatedTrayBackground animationPanel;
    private final SlidePanel[] panels = new SlidePanel[4];


    // Slide panels currently attached to the window manager. addSlidePanel appends only a panel
    // whose add succeeded, and hideAllSlidePanels removes all of them and clears the list.
    private List<SlidePanel> panelList = new ArrayList<SlidePanel>();

    // The shortcut tray while it is shown, null otherwise; many methods check it for null before
    // acting.
    ShortcutTrayGroup trayView;
    // One-pixel, full-height view created once by showTouchEdge; nothing in this class removes it.
    View edgeView;
    // Full-screen transparent view added while an item animation plays. At most one exists,
    // because showTouchBlocker replaces the old one.
    private View touchBlockerView;
    // Only removed in this class. While it is non-null, computeTrayIndex opens the tray on tab 0.
    private LinearLayout bottomBarView;
    private CustomizedChooserDialogView chooserView;
    private ContactPickerView contactView;
	private FloatingBallLayout appView;
    private ContactPickerView2 contactListView;
    private View hintView;
    private View tipView;
    boolean visible;
    // Cleared by onItemUpdated when an item animation starts. While it is false, onSectionUpdated
    // leaves the tray tabs unchanged.
    boolean trayShown = true;

    // Fetched lazily by getWindowManager and reused for every later call.
    private WindowManager windowManager;

    // Set by pause() and cleared by resume(); it decides which colour updateTray gives the slide
    // panels.
    private boolean paused = false;

    // Slide panel colour when not paused. It is read at construction, so the application instance
    // must already exist.
    private int leftColor = TelbeFenApplication.getInstance().getResources().getColor(R.color.panel_left_color);
    // Slide panel colour while paused.
    private int rightColor = TelbeFenApplication.getInstance().getResources().getColor(R.color.panel_right_color);

    // Private and never reassigned, so showAnimatedTray always takes the animated background path.
    private boolean animationEnabled = true;

    // One Back key handler, shared by every tray instance that showTrayView builds.
    private View.OnKeyListener keyListener = new BackKeyListener(this);

    // Passed to each new tray in showTrayView, together with the click listener below.
    private ItemListener trayChangedListener = new TabItemsCallback(this);

    private PageListener trayClickedListener = new TabActionCallback(this);
    // The application context, used for views, strings, resources and system services.
    Context context;

    // Runs once, for INSTANCE. It subscribes to HomeSection state changes and registers a
    // close-dialogs receiver on the application context; this class never unregisters that
    // receiver.
    private OverlayController() {
        context = TelbeFenApplication.getInstance();
        HomeSection.instance.addStateListener(this);

        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.registerReceiver(new CloseDialogsReceiver(this), iFilter);
    }

    // Shows the update tip as a full-screen overlay. It first drops HomeSection's update item,
    // resets the tray and removes any old tip. Because those steps come before the empty-value
    // check, a call with an empty value still clears them. The title argument is only checked for
    // emptiness; the displayed title comes from a string resource.
    public void showTip(String title, int id, String message, String url) {
        HomeSection.instance.removeUpdateItem();
        resetOverlays();

        hideTip();

        //当title、message或url为空时，不显示提示窗
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(url) || TextUtils.isEmpty(title))
            return;


        final Context appContext = TelbeFenApplication.getInstance();
        // Inflated without a parent because the window manager, not a view group, holds the panel.
        tipView = LayoutInflater.from(appContext).inflate(
                R.layout.view_tips_panel, null);
        tipView.setBackgroundResource(R.color.tips_panel_bg);

        TextView titleView = (TextView) tipView.findViewById(R.id.tips_title);
        TextView messageView = (TextView) tipView.findViewById(R.id.tips_text);
        View okView = tipView.findViewById(R.id.tips_ok);
        View cancelView = tipView.findViewById(R.id.tips_cancel);

        okView.setOnClickListener(new OpenUpdateUrlClickListener(this, url));
        cancelView.setOnClickListener(new SnoozeOneWeekClickListener(this));

        tipView.setOnClickListener(new TipDismissClickListener(this));

        // Focusable in touch mode so the panel can take focus and receive the Back key without
        // keyboard navigation.
        tipView.setFocusableInTouchMode(true);
        tipView.setOnKeyListener(new HideBackKeyListener(this));

        titleView.setText(R.string.update_title_text);
        messageView.setText(message);

        // Full-screen and transparent. FLAG_LAYOUT_IN_SCREEN places the window over the whole
        // screen, ignoring system decorations.
        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        smallParams.type = overlayWindowType();
        smallParams.format = PixelFormat.TRANSPARENT;
        smallParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        addViewSafely(tipView, smallParams);
    }

    // Removes the tip window if present and clears the reference, so repeated calls do nothing;
    // the other hide methods follow the same pattern.
    final void hideTip() {
        if (tipView != null) {
            removeViewSafely(tipView);
            tipView = null;
        }
    }

    // Works like showTip: it drops HomeSection's guidance item, resets the tray and removes any
    // old hint. A new hint is built only while PhoneModelUtils reports that the service or
    // listener is not enabled.
    public void showAccessibilityHint() {
        HomeSection.instance.removeGuidanceItem();
        resetOverlays();

        hideAccessibilityHint();
        if (!PhoneModelUtils.isServiceOrListenerEnabled()) {
            hintView = LayoutInflater.from(TelbeFenApplication.getInstance()).inflate(
                    R.layout.view_tips_panel, null);
            TextView title = (TextView) hintView.findViewById(R.id.tips_title);
            TextView text = (TextView) hintView.findViewById(R.id.tips_text);
            View hide = hintView.findViewById(R.id.tips_cancel);
            View ok = hintView.findViewById(R.id.tips_ok);

            // Below API 19, unless the device model check returns true, the older title and text
            // strings are used; otherwise the newer pair is used.
            if (Build.VERSION.SDK_INT < 19 && !PhoneModelUtils.isAsus()) {
                title.setText(context.getString(R.string.dialog_tips_title));
                text.setText(context.getString(R.string.dialog_tips_text));
            } else {
                title.setText(context.getString(R.string.dialog_tips_title_new));
                text.setText(context.getString(R.string.dialog_tips_text_new));
            }

            hide.setOnClickListener(new HidePanelClickListener(this));
            ok.setOnClickListener(new PermissionSettingsClickListener(this));
            hintView.setOnClickListener(new DismissClickListener(this));

            hintView.setFocusableInTouchMode(true);
            hintView.setOnKeyListener(new PanelBackKeyListener(this));

            WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
            smallParams.type = overlayWindowType();
            smallParams.format = PixelFormat.TRANSPARENT;
            smallParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            addViewSafely(hintView, smallParams);


        }

    }

    final void hideAccessibilityHint() {
        if (hintView != null) {
            removeViewSafely(hintView);
            hintView = null;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    // Returns to the resting state: it closes the tray, rebuilds the slide panels for the current
    // paused flag, and removes the animated background.
    public void resetOverlays() {
        removeTray();
        updateTray();
        hideGuideView();
    }

    // Rebuilds only the slide panels. When paused it uses rightColor through showTrayDefault,
    // otherwise leftColor.
    public void updateTray() {
        if (paused) {
            showTrayDefault();
        } else {
            showSlidePanels(leftColor);
        }
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    private void showTrayDefault() {
        showSlidePanels(rightColor);
    }

    // Does nothing while the feature is disabled, leaving any existing panels in place. Otherwise
    // it ensures the touch edge exists, removes all panels, and adds one middle panel per enabled
    // side plus two per enabled bottom corner. With all four areas on, six panels result.
    private void showSlidePanels(int color) {
        if (AppPreferences.isTelbeFenEnabled()) {
            showTouchEdge();
            hideAllSlidePanels();
            Map<String, Boolean> map = AppPreferences.getSlideAreaEnabledMap();
            // Each value is unboxed, so the map must hold all four keys; a missing key gives null
            // and throws NullPointerException here.
            boolean left_half = map.get("key_is_left_middle_enabled");
            boolean right_half = map.get("key_is_right_middle_enabled");
            boolean left_bottom = map.get("key_is_left_bottom_enabled");
            boolean right_bottom = map.get("key_is_right_bottom_enabled");

            if (left_half) {
                addSlidePanel(color, true, true, true);
            }

            if (right_half) {
                addSlidePanel(color, false, true, true);
            }

            if (left_bottom) {
                // A bottom corner gets a horizontal bar next to the corner plus a vertical strip
                // in the corner itself.
                addSlidePanel(color, true, false, false);
                addSlidePanel(color, true, true, false);
            }

            if (right_bottom) {
                addSlidePanel(color, false, false, false);
                addSlidePanel(color, false, true, false);
            }
        }
    }

    // Resizes the existing panels in place for a new zoom level. If none exist, updateTray first
    // builds them from the saved zoom ratio, and the loop then applies zoomLevel to those new
    // panels.
    public void updateSlidePanels(float zoomLevel) {
        if (panelList.size() == 0) {
            updateTray();
        }

        for (SlidePanel temp : panelList) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) temp.getLayoutParams();
            computeSlideLayout(params, zoomLevel, temp.isVertical, temp.isLeft, temp.isMiddle);
            getWindowManager().updateViewLayout(temp, params);
        }
    }


    // The three flags are stored on the panel so updateSlidePanels can recompute its layout later.
    // A panel whose add failed has no parent and is left out of panelList, so it is never removed
    // or resized afterwards.
    public void addSlidePanel(int color, boolean isLeft, boolean isVertical, boolean isMiddle) {
        SlidePanel panel = createSlidePanel(isLeft, color);
        panel.isLeft = isLeft;
        panel.isVertical = isVertical;
        panel.isMiddle = isMiddle;

        addViewSafely(panel, createSlideParams(AppPreferences.getSlidePanelZoomRatio(), isVertical, isLeft, isMiddle));
        if (panel.getParent() != null) {
            panelList.add(panel);
        }
    }


    /**
     * hide all the slide panel
     */
    public void hideSlidePanels() {
        hideAllSlidePanels();
    }

    // Removes each tracked panel; panels whose add failed were never tracked, so they are not
    // touched.
    final void hideAllSlidePanels() {
        for (SlidePanel temp : panelList) {
            if (temp != null) {
                removeViewSafely(temp);
            }
        }
        panelList.clear();
    }


    private WindowManager.LayoutParams createSlideParams(float level, boolean isVertical, boolean isLeft, boolean isMiddle) {
        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        computeSlideLayout(smallParams, level, isVertical, isLeft, isMiddle);
        return smallParams;
    }

    // Maps zoomLevel linearly onto each size range and clamps values above 1; values below 0 are
    // not clamped. With a 720 px shorter side and zoom 0.5, edge panels are 18+(86-18)*0.5 = 52
    // wide and 108+(576-108)*0.5 = 342 high, and bottom bars are 36+(180-36)*0.5 = 108 wide and
    // 18+(86-18)*0.5 = 52 high.
    private void computeSlideLayout(WindowManager.LayoutParams params, float zoomLevel, boolean isVertical, boolean isLeft, boolean isMiddle) {
        params.type = overlayWindowType();
        params.format = PixelFormat.RGBA_8888;
        // Flags are assigned, not OR-ed, so each re-layout resets them. FLAG_NOT_FOCUSABLE keeps
        // key input with the window underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (zoomLevel > 1.0f) zoomLevel = 1.0f;

        int layoutWidth = (int) (minPanelWidth + ((float) (maxBarWidth - minPanelWidth)) * zoomLevel);
        int layoutHeight = (int) (minPanelHeight + ((float) (maxBarHeight - minPanelHeight)) * zoomLevel);

        int LeftPanelWidth = (int) (leftPanelMinWidth + ((float) (maxPanelWidth - leftPanelMinWidth)) * zoomLevel);
        int LeftPanelHeight = (int) (leftPanelMaxHeight + ((float) (maxPanelHeight - leftPanelMaxHeight)) * zoomLevel);

        //确定滑出宽度的大小
        if (isMiddle) {
            params.width = LeftPanelWidth;
            params.height = LeftPanelHeight;
            // The panel's top sits two panel heights above the screen bottom, so its bottom edge
            // is one panel height above it. For example, a 1280 px screen and a 342 px panel give
            // y = 596.
            params.y = ScreenUtils.getScreenHeight() - LeftPanelHeight * 2;

            if (isLeft) {
                params.x = 0;
                params.gravity = Gravity.LEFT | Gravity.TOP;
            } else {
                // The right middle panel keeps LEFT|TOP gravity and is moved right by the screen
                // width minus its own width.
                params.x = ScreenUtils.getScreenWidth() - LeftPanelWidth;
                params.gravity = Gravity.LEFT | Gravity.TOP;
            }
        } else if (isVertical) {
            // Corner strips are anchored to their bottom corner with no offset.
            params.width = LeftPanelWidth;
            params.height = LeftPanelHeight;
            if (isLeft) {
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.x = 0;
                params.y = 0;
            } else {
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.x = 0;
                params.y = 0;
            }
        } else {
            params.width = layoutWidth;
            params.height = layoutHeight;
            if (isLeft) {
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                // Bottom bars are shifted sideways by the edge strip width so they start beside
                // the corner strip. With RIGHT gravity, x counts inward from the right edge.
                params.x = LeftPanelWidth;
                params.y = 0;
            } else {
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.x = LeftPanelWidth;
                params.y = 0;
            }
        }
    }


    // The slide callback is told only the panel's side; the caller sets the middle and vertical
    // flags.
    private SlidePanel createSlidePanel(boolean isLeft, int color) {
        SlidePanel panel = new SlidePanel(context);
        panel.setBackgroundColor(color);
        panel.setOnSlideListener(new SlideStartCallback(this, isLeft));
        return panel;
    }

    // With animation enabled, it adds a full-screen AnimatedTrayBackground for the given side and
    // hands it a FlagUpdateCallback for when the animation ends; otherwise it shows the tray
    // straight away.
    void showAnimatedTray(final boolean isLeftColor) {
        if (!animationEnabled) {
            showTrayView(isLeftColor);
            return;
        }

        animationPanel = new AnimatedTrayBackground(context);
        animationPanel.setBeLeft(isLeftColor);
        animationPanel.setAnimationEnd(new FlagUpdateCallback(this, isLeftColor));
        addViewSafely(animationPanel, createTrayParams());
    }

    // Builds full-screen, top-left anchored params laid out over the whole screen, and requests
    // hardware acceleration from API 16 on. The flags leave the window focusable, unlike the slide
    // panels, so the tray can receive Back.
    private WindowManager.LayoutParams createTrayParams() {
        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        smallParams.type = overlayWindowType();
        smallParams.format = PixelFormat.RGBA_8888;
        smallParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        if (Build.VERSION.SDK_INT >= 16) {
            smallParams.flags |= WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED;
        }
        smallParams.gravity = Gravity.LEFT | Gravity.TOP;
        smallParams.x = 0;
        smallParams.y = 0;
        smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return smallParams;
    }

    // Records the side (2 for the left colour, 1 otherwise), closes any previous tray, subscribes
    // to all five sections and builds a new tray on the computed tab. Items are filled before the
    // listeners and the window are attached, and the bottom bar is removed last.
    void showTrayView(boolean isLeftColor) {
        AppPreferences.setLastSlidePosition(isLeftColor ? 2 : 1);
        removeTray();

        HomeSection.instance.addListener(this);
        MostUsedSection.instance.addListener(this);
        ProviderSection.instance.addListener(this);
        AppSection.instance.addListener(this);
        ShortcutSection.instance.addListener(this);
        // ProviderSection also reports single-item changes, which arrive in onItemUpdated.
        ProviderSection.instance.addItemListener(this);

        int currentTrayIndex = computeTrayIndex();
        trayView = new ShortcutTrayGroup(context, isLeftColor, currentTrayIndex
        );
        refreshTrayItems();
        trayView.setOnTraysClickedListener(trayClickedListener);
        trayView.setOnTraysChangedListener(trayChangedListener);

        trayView.setFocusableInTouchMode(true);
        trayView.setOnKeyListener(keyListener);
        addViewSafely(trayView, createTrayParams());
        hideBottomBar();
    }

    // Removes the animated background but keeps the reference, so a later call only tries another
    // removal, and the wrapper swallows that error.
    final void hideGuideView() {
        if (animationPanel != null) {
            removeViewSafely(animationPanel);
        }
    }

    // Returns tab 0 while a bottom bar is showing, otherwise the saved tab. A saved tab 4 falls
    // back to 0 when the customised tab is hidden, because refreshTrayItems then never fills tab
    // 4.
    private int computeTrayIndex() {
        int currentTrayIndex = bottomBarView != null ? 0 : AppPreferences.getCurrentTrayIndex();
        if (!AppPreferences.isCustomizedTabShowed()
                && currentTrayIndex == 4) {
            return 0;
        }
        return currentTrayIndex;
    }

    // Closes the tray and its background, then puts the slide panels back.
    protected void onTrayDismissed() {
        removeTray();
        if (animationPanel != null) {
            removeViewSafely(animationPanel);
        }
        updateTray();
    }


    // Fills tabs 0 to 3 from the Home, MostUsed, Provider and Shortcut sections, and tab 4 from
    // AppSection only when the customised tab is enabled. Only the home tab passes options that
    // hide icon and name.
    final void refreshTrayItems() {
        if (trayView != null) {
            DisplayOptions svo = new DisplayOptions();
            svo.showIcon = false;
            svo.showName = false;

            trayView.setTray(0, HomeSection.instance.getTitle(),
                    HomeSection.instance.getItems(), svo);

            trayView.setTray(1,
                    MostUsedSection.instance.getTitle(), MostUsedSection.instance.getItems());
            trayView.setTray(2,
                    ProviderSection.instance.getTitle(), ProviderSection.instance.getItems());
            trayView.setTray(3,
                    ShortcutSection.instance.getTitle(), ShortcutSection.instance.getItems());
            if (AppPreferences.isCustomizedTabShowed()) {
                trayView.setTray(4,
                        AppSection.instance.getTitle(), AppSection.instance.getItems());
            }
        }
    }

    // Unsubscribes from the sections before removing the tray, so no update reaches a detached
    // tray. The open tab is saved before the reference is dropped, and computeTrayIndex reads it
    // next time.
    private void removeTray() {
        HomeSection.instance.removeListener(this);
        MostUsedSection.instance.removeListener(this);
        ProviderSection.instance.removeListener(this);
        AppSection.instance.removeListener(this);
        ShortcutSection.instance.removeListener(this);
        ProviderSection.instance.removeListener(this);

        if (trayView != null) {
            removeViewSafely(trayView);
            AppPreferences.setCurrentTrayIndex(trayView.getCurrentTrayIndex());
            trayView = null;
        }
    }


    // Adds the edge view only the first time; the layout listener added to it receives this
    // controller.
    private void showTouchEdge() {
        if (edgeView == null) {
            edgeView = new View(context);

            WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
            smallParams.type = overlayWindowType();
            smallParams.format = PixelFormat.TRANSPARENT;
            smallParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            smallParams.gravity = Gravity.LEFT | Gravity.TOP;
            // One pixel wide and full height along the left edge, and not focusable, so it never
            // takes key input.
            smallParams.width = 1;
            smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            addViewSafely(edgeView, smallParams);
            edgeView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
        }
    }

    // Replaces any previous blocker with a new full-screen transparent window. With the default
    // flags it is touchable, so it covers the tray while an item animation runs.
    private void showTouchBlocker() {
        hideTouchBlocker();

        touchBlockerView = new View(context);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = overlayWindowType();
        params.format = PixelFormat.TRANSPARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        addViewSafely(touchBlockerView, params);
    }

    final void hideTouchBlocker() {
        if (touchBlockerView != null) {
            removeViewSafely(touchBlockerView);
            touchBlockerView = null;
        }
    }

    public void hideBottomBar() {
        if (bottomBarView != null) {
            removeViewSafely(bottomBarView);
            bottomBarView = null;
        }
    }

    // Opens the multi-select chooser for a tab. Tabs 1 and 4 list installed package names and tab
    // 2 lists toggle ids. Another valid tab returns after the old chooser is hidden, and an index
    // outside 0 to 4 does nothing. The section's current item paths are preselected, and at most
    // nine may be selected.
    void showChooser(int tabIndex) {
        Shortcut item;
        List<Shortcut> shortcuts = null;

        BaseSection section = getSection(tabIndex);
        if (section != null) {
            // The old chooser is removed before the tab type is checked.
            hideChooser();

            List<String> itemIds = new ArrayList<String>();

            LinkedHashSet<String> lastEnableds = new LinkedHashSet<String>();
            String description = context.getString(R.string.choose_apps_dialog_title);

            ContentType contentType;
            switch (tabIndex) {
                case 1:
                case 4:
                    contentType = ContentType.App;
                    itemIds.addAll(InstalledApps.instance.getPackageNames());
                    break;
                case 2:
                    contentType = ContentType.Tool;
                    // Toggle ids are converted to decimal strings so apps and tools share one
                    // string id list.
                    for (Integer id : ToggleRegistry.getInstance().getIds()) {
                        itemIds.add(String.valueOf(id.intValue()));
                    }
                    break;
                default:
                    return;
            }

            shortcuts = section.getItems();
            int maxSelectedCount = 9;
            for (int i = 0; i < shortcuts.size(); i++) {
                item = shortcuts.get(i);
                if (item == null) continue;
                // The LinkedHashSet keeps the section order and drops repeated paths, while null
                // items are skipped above.
                lastEnableds.add(item.path);
            }
            chooserView = new CustomizedChooserDialogView(context);
            chooserView.setItemIds(itemIds, lastEnableds, contentType, maxSelectedCount);
            chooserView.setDescription(description);
            chooserView.setOnEventListener(new TabAddDialogListener(this, section, tabIndex));

            chooserView.setFocusableInTouchMode(true);
            chooserView.setOnKeyListener(new CloseDialogBackKeyListener(this));

            WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
            smallParams.type = overlayWindowType();
            smallParams.format = PixelFormat.TRANSPARENT;
            smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            addViewSafely(chooserView, smallParams);

        }

    }

    final void hideChooser() {
        if (chooserView != null) {
            removeViewSafely(chooserView);
            chooserView = null;
        }
    }

    // Builds the contact picker from the cached contacts and preselects ShortcutSection's top
    // contacts, each as a one-entry map from path to number. Events go to a TopContactsCallback
    // bound to ShortcutSection.
    public void showContactChooser() {

        ContentType contentType = ContentType.Contact;
        ShortcutSection section = ShortcutSection.instance;
        hideContactChooser();

        List<ContactInfo2> contactInfos = ContactCache.instance.getContacts();

        List<TopContactShortcut> topContacts = section.getShortcutItems();


        List<Map<String, String>> listSelected = new ArrayList<Map<String, String>>();
        for (TopContactShortcut item : topContacts) {
            Map<String, String> map = new HashMap<String, String>();
            map.put(item.path, item.number);
            listSelected.add(map);
        }

        contactListView = new ContactPickerView2(context, contactInfos, listSelected);

        contactListView.setFocusableInTouchMode(true);
        contactListView.setOnKeyListener(new CollapseBackKeyListener(this));
        contactListView.setOnEventListener(new TopContactsCallback(this, section));

        // No pixel format is set here, unlike the other full-screen overlays, so the default
        // format of LayoutParams applies.
        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        smallParams.type = overlayWindowType();
        smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        smallParams.x = 0;
        smallParams.y = 0;

        addViewSafely(contactListView, smallParams);
    }

    public void hideContactChooser() {
        if (contactListView != null) {
            removeViewSafely(contactListView);
            contactListView = null;
        }
    }

    // Takes a picker built by the caller and shows it full screen after removing the previous one;
    // hideContactView later removes it.
    public void showContactView(final ContactPickerView contactView) {
        hideContactView();
        this.contactView = contactView;

        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        smallParams.type = overlayWindowType();
        smallParams.format = PixelFormat.TRANSPARENT;
        smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        addViewSafely(this.contactView, smallParams);
    }

    public void hideContactView() {
        if (contactView != null) {
            removeViewSafely(contactView);
            contactView = null;
        }
    }


    // Requires an open tray that contains the item with id "4" on tab 2; if either is null, this
    // throws NullPointerException. While the view is shown, the tray is made non-interactive and
    // FloatingBallLayout.isShowing is set, and hideAppView undoes both.
    public void showAppView() {
        ShortcutItemView itemView = trayView.findShortcut(2, "4");
        float viewX = itemView.getX();
        float viewY = itemView.getY();
        appView = new FloatingBallLayout(context, trayView.isLeftSide(), itemView);
        WindowManager.LayoutParams smallParams = new WindowManager.LayoutParams();
        smallParams.type = overlayWindowType();
        smallParams.format = PixelFormat.TRANSPARENT;
        smallParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        smallParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        appView.setFocusableInTouchMode(true);
        appView.setOnKeyListener(new NavigateBackKeyListener(this));
        addViewSafely(appView, smallParams);
        FloatingBallLayout.isShowing = true;
        trayView.interactive = false;
        trayView.invalidate();
    }

    // Restores tray interaction only if a tray still exists.
    public void hideAppView() {
        if (appView != null) {
            if (trayView != null) {
                trayView.interactive = true;
                trayView.invalidate();
            }
            removeViewSafely(appView);
            FloatingBallLayout.isShowing = false;
            appView = null;
        }
    }


    public void showUnsupportedToast() {
        Toast.makeText(context, R.string.unsupported_feature, Toast.LENGTH_SHORT).show();
    }

    // Adds a window and swallows failures. When the error says the view was already added, it
    // removes the view and adds it once more; any other error leaves the view unattached. Callers
    // that need to know, such as addSlidePanel, check getParent().
    private void addViewSafely(View view, WindowManager.LayoutParams params) {
        boolean addException = false;
        try {
            getWindowManager().addView(view, params);
        } catch (Throwable e) {
            addException = e.getMessage().contains("has already been added");
        }
        if (addException) {
            try {
                removeViewSafely(view);
            } catch (Throwable e) {
            }
            try {
                getWindowManager().addView(view, params);
            } catch (Throwable e) {
            }
        }
    }

    // Removal errors, such as removing a view that is not attached, are ignored, so hide methods
    // may run at any time.
    private void removeViewSafely(View view) {
        try {
            getWindowManager().removeView(view);
        } catch (Throwable e) {
        }
    }

    // Created on first use from the application context.
    private WindowManager getWindowManager() {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    // Routes a section's new items to its tab, with the same tab numbers as getSection, and again
    // hides icon and name for the home tab. The update is ignored when trayShown is false, when no
    // tray is open, or when the section is of another type.
    @Override
    public void onSectionUpdated(BaseSection section, List<Shortcut> items) {
        if (trayShown && trayView != null) {
            int tabIndex = -1;
            DisplayOptions svo = null;
            if (section instanceof HomeSection) {
                svo = new DisplayOptions();
                svo.showIcon = false;
                svo.showName = false;
                tabIndex = 0;
            } else if (section instanceof MostUsedSection) {
                tabIndex = 1;
            } else if (section instanceof ShortcutSection) {
                tabIndex = 3;
            } else if (section instanceof ProviderSection) {
                tabIndex = 2;
            } else if (section instanceof AppSection) {
                tabIndex = 4;
            }

            if (tabIndex != -1) {
                trayView.setTray(tabIndex, section.getTitle(), items, svo);
            }
        }
    }

    private long lastShownTime;

    // Adds the touch blocker and, if the changed item is found on tab 2, plays the pop-shrink
    // animation on it, clears trayShown and records the start time for onItemUpdatedWithText. The
    // blocker is added even when the item is not found.
    @Override
    public void onItemUpdated(Shortcut item) {
        if (trayView != null) {
            showTouchBlocker();
            ShortcutItemView iv = trayView.findShortcut(2, item.path);
            if (iv != null) {
                Animation anim = AnimationUtils.loadAnimation(context, R.anim.item_pop_shrink);
                iv.startIconAnimation(anim);
                trayShown = false;
                lastShownTime = SystemClock.elapsedRealtime();
            }
        }
    }

    // Runs the message runnable no sooner than 1500 ms after the last item animation began. For
    // example, 600 ms after it, the runnable is posted on the main handler with a 900 ms delay;
    // after 1500 ms or more it runs at once on the calling thread.
    @Override
    public void onItemUpdatedWithText(Shortcut item, String text) {
        Runnable run = new SizeMessageRunnable(this, item, text);
        long diff = SystemClock.elapsedRealtime() - lastShownTime;
        if (diff < 1500) {
            TelbeFenApplication.getInstance().getMainHandler().postDelayed(run, 1500 - diff);
        } else {
            run.run();
        }
    }


    // Maps tabs 0 to 4 to the section singletons; any other index gives null.
    final BaseSection getSection(int index) {
        BaseSection section;
        if (0 == index) {
            section = HomeSection.instance;
        } else if (1 == index) {
            section = MostUsedSection.instance;
        } else if (2 == index) {
            section = ProviderSection.instance;
        } else if (3 == index) {
            section = ShortcutSection.instance;
        } else if (4 == index) {
            section = AppSection.instance;
        } else {
            section = null;
        }
        return section;
    }


    // Acts only while no tray is open: an empty state reported by HomeSection, which the
    // constructor subscribes to, removes the bottom bar. The updated flag is not used.
    @Override
    public void onStateChanged(boolean isEmpty, boolean updated) {
        if (trayView == null) {
            if (isEmpty) {
                hideBottomBar();
            }
        }
    }

    // Chooses the overlay window type by API level: the toast type from API 19, the phone type
    // before it.
    private static int overlayWindowType() {
        return Build.VERSION.SDK_INT >= 19 ? WindowManager.LayoutParams.TYPE_TOAST
                : WindowManager.LayoutParams.TYPE_PHONE;
    }
}
