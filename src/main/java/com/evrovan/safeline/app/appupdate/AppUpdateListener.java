/*
 * Callbacks for the progress of an update check or download: start, a result message, finish and
 * cancel.
 */
package com.evrovan.safeline.app.appupdate;

public interface AppUpdateListener {

	public void onFinish();

	public void onCancel();

	public void onResult(String msg);

	public void onStart();
}
