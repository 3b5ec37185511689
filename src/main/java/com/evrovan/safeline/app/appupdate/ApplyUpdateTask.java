/*
 * Background task for an apply request: it runs the inherited download task with the given info
 * and always reports true. The download's own outcome reaches the listener and callback through
 * that download task, not through this result.
 */
package com.evrovan.safeline.app.appupdate;

class ApplyUpdateTask extends AppUpdateTask {

	final AppUpdateManager owner;

	private final AppUpdateInfo info;

	ApplyUpdateTask(AppUpdateManager owner,UpdateType updateType, AppUpdateListener controller,
					UpdateCallback callback, int taskId, AppUpdateInfo info) {
		super(updateType, controller, callback, taskId);
		this.owner=owner;
		this.info = info;
	}

	@Override
	protected Boolean doInBackground() {
		return applyUpdate();
	}

	protected Boolean applyUpdate() {
		// Whatever execute does, this task's result is true.
		getDownloadTask().execute(info);
		return true;
	}
}
