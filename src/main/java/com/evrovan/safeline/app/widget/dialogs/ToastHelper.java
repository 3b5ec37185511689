/*
 * Process-wide helper that shows short, centred toasts through one lazily created instance bound
 * to the context from ServiceLocator. On releases whose version string starts with "4.", every
 * text gets a new Toast. On other releases one Toast is reused: it is cancelled and given the new
 * text, so the latest message replaces the one on screen.
 */
package com.evrovan.safeline.app.widget.dialogs;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.evrovan.safeline.core.service.ServiceLocator;

public class ToastHelper {

    private Context context;
    private Toast toast;
    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static ToastHelper instance;

    private ToastHelper(Context context) {
        this.context = context;
    }

    private boolean isAndroid4() {
        // For example, "4.4.2" gives true, while "10" or "5.1" gives false.
        return Build.VERSION.RELEASE.startsWith("4.");
    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper(ServiceLocator.getInstance().getContext());
        }
        return instance;
    }

    public void show(String text) {
        showToast(text);
    }

    public void showToast(String text) {
        if (isAndroid4()) {
            // makeText is static, so calling it through toast works even while toast is still
            // null.
            toast = toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            if (toast == null) {
                toast = toast.makeText(context, text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // Cancelling before show restarts the short duration for the new text.
                toast.cancel();
                toast.setText(text);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    /**
     * This path skips the version check and neither cancels nor resets the gravity; the gravity
     * set when the Toast was created carries over.
     */
    public void showResource(int resourceId) {
        if (toast == null) {
            toast = toast.makeText(context, resourceId, toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            toast.setText(resourceId);
            toast.show();
        }
    }

}
