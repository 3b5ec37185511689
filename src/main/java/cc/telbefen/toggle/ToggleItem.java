/*
 * Base class for quick-settings toggles. Subclasses supply state, toggling, order and the off
 * icon, while this class holds label and icon data, the listener list and shared helpers. State is
 * an int where 0 means off, and buildLabel turns 0 and 1 into off and on labels. notifyChanged
 * passes listener calls to an ItemHandler on the main looper, so they run there whichever thread
 * triggered them.
 */
package cc.telbefen.toggle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.ActivityUtils;

import java.util.LinkedList;
import java.util.List;

public abstract class ToggleItem {

    protected int iconRes;
    protected String label;
    protected List<ToggleChangeListener> listeners;
    protected Drawable icon;
    /**
     * A zero-length array used only as the monitor that guards creating the listener list and
     * adding to it.
     */
    private byte[] lock = new byte[0];
    protected boolean toggleable = false;
    protected int labelRes;
    protected boolean enabled = true;
    protected BitmapDrawable bitmapIcon = null;
    protected String summary = "";
    protected int subState = 0;
    boolean visibleFlag = true;
    boolean animated = true;
    /**
     * These field initializers call TelbeFenApplication.getInstance(), so the application must
     * exist before any toggle is constructed.
     */
    protected Handler handler = new ItemHandler(this, TelbeFenApplication.getInstance().getMainLooper());
    public Context context = TelbeFenApplication.getInstance();
    ToggleListener callback;
    int state;
    boolean multiState;


    public abstract int getState();

    public abstract void toggle();

    public String getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void updateLabel() {
        String newLabel = buildLabel();
        ActivityUtils.setLabel(context, newLabel);
    }

    public String buildLabel() {
        String lbl = "";
        int currentState = getState();
        // States other than 0 and 1 give an empty label.
        if (currentState == 0) {
            lbl = context.getString(R.string.widget_state_off, label);
        } else if (currentState == 1) {
            lbl = context.getString(R.string.widget_state_on, label);
        }
        return lbl;
    }

    protected boolean launchIntent(String settingsAction) {
        boolean success = false;

        // An empty or null action launches nothing, and the method returns false.
        if (!TextUtils.isEmpty(settingsAction)) {
            boolean flag = false;
            int flagNoHistory = 0;

            try {
                // Reads FLAG_ACTIVITY_CLEAR_TASK by reflection, so on platforms lacking the field
                // the intent falls back to NEW_TASK alone.
                flagNoHistory = Intent.class.getField("FLAG_ACTIVITY_CLEAR_TASK").getInt(null);
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent i = new Intent();
            i.setAction(settingsAction);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (flag) {
                i.addFlags(flagNoHistory);
            }
            // Only a result code of 0 from ActivityUtils counts as launched and triggers the
            // callback.
            if (ActivityUtils.startActivityCode(context, i) == 0) {
                if (callback != null) {
                    callback.onLaunched(this);
                }
                success = true;
            }
        }

        return success;
    }

    public abstract int getOrder();

    public int invert(int state) {
        return state == 0 ? 1 : 0;
    }

    public boolean isNonZero(int state) {
        return state != 0;
    }

    protected Intent createClassIntent(String packageName, String className) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setClassName(packageName, className);

        return i;
    }

    public void addListener(ToggleChangeListener listener) {
        synchronized (lock) {

            if (listeners == null) {
                listeners = new LinkedList<ToggleChangeListener>();
            }

            // A listener that is already present is not added again, so it is called once per
            // change however often it is added.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void notifyChanged() {
        handler.sendEmptyMessage(1);
    }

    public abstract int getOffIcon();

}
