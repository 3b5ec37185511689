/*
 * Base for a setup guide step that listens for activity lifecycle events. A listener is handed in
 * through setManager, and the step reports that it has ended through dismiss.
 */
package cc.telbefen.guide;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGuideCallbacks implements Application.ActivityLifecycleCallbacks {

	protected Activity activity;
	GuideListener manager;

	public BaseGuideCallbacks(Activity activity) {
		this.activity = activity;
	}

	void setManager(GuideListener manager) {
		this.manager = manager;
	}

	/**
	 * Does nothing if setManager was never called.
	 */
	protected void dismiss() {
		if (manager != null) {
			manager.onGuideDismissed(this);
		}
	}

	public abstract String getTitle();

	public abstract String getSummary();

	abstract void show();

	abstract boolean isUnsupported();

	abstract boolean isCompleted();
}
