/*
 * Base class for update tasks. It creates an AppDownloadTask through the manager and passes itself
 * in as that task's listener. Download events therefore pass through here and reach the outer
 * listener only while this task is not cancelled; a null outer listener is allowed.
 */
package com.evrovan.safeline.app.appupdate;

import com.evrovan.safeline.core.task.AsyncLoadTask;

abstract class AppUpdateTask extends AsyncLoadTask<Boolean> implements AppUpdateListener {
	private AppDownloadTask downloadTask;
	private AppUpdateListener listener;

	public AppUpdateTask(UpdateType updatetype, AppUpdateListener appupdatelistener, UpdateCallback updateCallback, int appId) {
		downloadTask = null;
		listener = null;
		// Passing this rather than the caller's listener lets each event be filtered by
		// isCancelled first.
		downloadTask = AppUpdateManager.getInstance().createDownloadTask(updatetype, this, updateCallback, appId);
		listener = appupdatelistener;
	}

	public final AppDownloadTask getDownloadTask() {
		return downloadTask;
	}

	public boolean isRunning() {
		// Running means neither cancelled nor done.
		return !isCancelled() && !isDone();
	}

	@Override
	public void onStart() {
		if (!isCancelled() && listener != null) {
			listener.onStart();
		}
	}

	@Override
	public void onResult(String s) {
		if (isCancelled()) {
			return;
		}
		if (listener != null) {
			listener.onResult(s);
		}
	}

	@Override
	public void onCancel() {
		if (isCancelled() == false && listener != null)
			listener.onCancel();
	}

	@Override
	public void onFinish() {
		if (isCancelled() == false && listener != null)
			listener.onFinish();
	}
}
