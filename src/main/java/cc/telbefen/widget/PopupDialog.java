/*
 * Dialog that shows a given content view in its own window, at a chosen size and position.
 * onCreate sets the content and applies the size, defaulting the width to the screen width less 24
 * dp on each side when 0 is passed. show runs only for an Activity context that is not finishing.
 * dismiss notifies an optional DismissListener. Both show and dismiss swallow exceptions thrown by
 * the framework calls.
 */
package cc.telbefen.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.ScreenUtils;

/**
 * 自定义对话框类
 */
public class PopupDialog extends Dialog {

    private Window window = null;
    private View contentView = null;
    private boolean cancelable = true;
    private Context context = null;
    private int width = 0;
    private int height = 0;

    private DismissListener dismissListener;

    public PopupDialog(Context context, int themeResId, View contentView, int width, int height, boolean cancelable) {
        super(context, themeResId);
        this.contentView = contentView;
        // The window is captured once here and reused by setSize and setPosition.
        this.window = this.getWindow();
        this.context = context;
        this.cancelable = cancelable;
        this.width = width;
        this.height = height;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setSize(int w, int h) {
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = w;
            // A height of zero or below keeps the window's existing height; only the width is
            // always written.
            if (h > 0) {
                params.height = h;
            }
            window.setAttributes(params);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(contentView);
        try {
            // Example: a 1080 px screen at density 3 makes 24 dp equal 72 px, so the default width
            // is 1080 - 144 = 936.
            int w = this.width == 0 ? (ScreenUtils.getScreenWidth() - (2 * ActivityUtils.dpToPx(context, 24f))) : this.width;
            setSize(w, this.height);
        } catch (Exception ex) {
        }
        if (!cancelable) {
            // Only cancelling by touching outside is turned off here.
            setCanceledOnTouchOutside(false);
        }
    }

    public void setPosition(int gravity, int x, int y) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = x;
        params.y = y;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // A context that is not an Activity makes this false, so such a dialog never shows.
        if (isActivityAlive()) {
            try {
                super.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // The listener runs only after super.dismiss returns without throwing.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        } catch (Exception e) {
        }
    }

    private boolean isActivityAlive() {
        // The conditional operator binds after &&, so a null or non-Activity context yields false.
        return context != null && context instanceof Activity ? !((Activity) context).isFinishing() : false;
    }
}
