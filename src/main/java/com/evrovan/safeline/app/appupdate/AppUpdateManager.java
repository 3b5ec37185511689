/*
 * Process-wide singleton that coordinates update checks, APK downloads and installation. Each
 * check or apply request runs as an AppUpdateTask on TaskExecutor, tagged with taskId. Raising
 * taskId makes older tasks stale, because getDownloadOffset and writeDownloadData refuse a stale
 * id. The APK goes to UpdateFiles.apkPath and resumes from its current length unless the stored
 * version name changed. Update info and flags live in PreferenceHelper. The manual flow shows a
 * loading dialog, then a ManualUpdateDialog whose button broadcasts reach installReceiver, which
 * the constructor registers once.
 */
package com.evrovan.safeline.app.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.notify.BlockRecordManager;
import com.evrovan.safeline.app.startup.StartupInfo;
import com.evrovan.safeline.app.util.ActionLogger;
import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.dialogs.DialogListener;
import com.evrovan.safeline.app.widget.dialogs.LoadingDialog;
import com.evrovan.safeline.app.widget.dialogs.ToastHelper;
import com.evrovan.safeline.app.c.AppBuildInfo;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.base.runtime.SysUpgradeListener;
import com.evrovan.safeline.base.util.digest.FileDigest;
import com.evrovan.safeline.base.util.io.FileUtils;
import com.evrovan.safeline.framework.network.NetworkService;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新管理
 * 
 */
public final class AppUpdateManager implements SysUpgradeListener, UpdateCallback {
	/**
	 * Created eagerly when the class loads. The constructor registers a receiver on the
	 * ServiceLocator context, so that context must exist before first use.
	 */
	private static AppUpdateManager instance = new AppUpdateManager();

	// 每次请求生成的ID（使用编号统一，避免重复安装、下载等操作）
	private int taskId = -1;
	/**
	 * checkManualUpdate sets this to false at the start of a manual check. fetchManualUpdate shows
	 * nothing once it is true.
	 */
	boolean cancelled = false;
	/**
	 * Listener from the latest checkManualUpdate call, shared with the helper classes.
	 */
	AppUpdateListener listener;

	private DialogInterface.OnCancelListener cancelListener = new UpdateCancelListener(this);
	private BroadcastReceiver installReceiver = new ManualUpdateReceiver(this);

	private DialogListener wifiDialogCallback = new ManualUpdateDialogListener(this);

	/**
	 * Info shown in the most recent manual dialog.
	 */
	AppUpdateInfo currentInfo; // 当前更新信息
	/**
	 * Task started last. Its update type decides whether a new request replaces it.
	 */
	private AppUpdateTask currentTask = null; // 当前任务

	private AppUpdateManager() {
		taskId = 0;
		registerInstallReceiver();
	}

	/**
	 * 检查应用是否已完成升级
	 */
	Pair<Boolean, String> checkAppUpgraded() {
		// Detects the first run after an update was installed. buildInstallIntent saved the
		// then-current build code and set the finished flag. If the running build code now
		// differs, the install took effect. Example: saved "100" and current "101" reset the
		// download, clear the flag, store "101" and return (true, "100"). If the codes are the
		// same or the flag is false, it returns (false, saved code) and changes nothing.
		AppBuildInfo configProvider = ServiceLocator.getInstance().getBuildInfo();
		String updatedBuildCode = PreferenceHelper.getInstance().getString("app_updated_build_code", "");
		if (PreferenceHelper.getInstance().getBoolean("app_updated_finished", false) && !TextUtils.isEmpty(updatedBuildCode)) {
			String configBuildCode = configProvider.getBuildCode();
			if (!updatedBuildCode.equals(configBuildCode)) {
				resetDownload();
				PreferenceHelper.getInstance().putBoolean("app_updated_finished", false);
				PreferenceHelper.getInstance().putString("app_updated_build_code", configBuildCode);
				return new Pair<Boolean, String>(true, updatedBuildCode);
			}
		}
		return new Pair<Boolean, String>(false, updatedBuildCode);
	}

	/**
	 * The id is raised before the partial APK is deleted, so writes from a running download are
	 * already refused.
	 */
	private synchronized void resetDownload() { // 重置下载
		increaseTaskId(); // 递增taskId，使之前的任务失效
		FileUtils.delete(UpdateFiles.apkPath);
	}

	/**
	 * currentInfo is set before the launch so later handlers can read the info shown.
	 */
	void showManualUpdateDialog(AppUpdateInfo updateInfo, Context context) {
		currentInfo = updateInfo;
		ManualUpdateDialog dialog = new ManualUpdateDialog();
		dialog.launch(context,
				String.format(context.getString(SafelineStringIds.sfl_appupdate_manual_dialog_title), updateInfo.getVersionName()),
				context.getString(SafelineStringIds.sfl_setting_appupdate_manual_dialog_update),
				context.getString(SafelineStringIds.sfl_setting_appupdate_manual_dialog_cancel), updateInfo.getDescription());

	}

	/**
	 * When offline it only shows a toast. Otherwise it clears cancelled and runs
	 * ManualUpdateRunnable behind a loading dialog, with cancelListener attached.
	 */
	public void checkManualUpdate(Context context, AppUpdateListener controller, UpdateHideCallback callback) {
		this.listener = controller;
		NetworkService service = (NetworkService) ServiceLocator.getInstance().getService(NetworkService.class);
		if (!service.getNetworkState().isConnected()) {
			ToastHelper.getInstance().show(context.getString(SafelineStringIds.sfl_setting_appupdate_manual_errnet));
		} else {
			cancelled = false;
			LoadingDialog loadingDialog = new LoadingDialog(context,
					context.getString(SafelineStringIds.sfl_setting_appupdate_manual_wdtitle));
			loadingDialog.runInBackground(new ManualUpdateRunnable(this, context, callback), cancelListener);
		}
	}

	private void registerInstallReceiver() {
		IntentFilter filter = new IntentFilter();
		// These actions match the broadcasts that ManualUpdateDialog.finish sends.
		filter.addAction("manual_ok_click");
		filter.addAction("manual_cancel_click");
		ServiceLocator.getInstance().getContext().registerReceiver(installReceiver, filter);
	}

	void fetchManualUpdate(Context con, UpdateHideCallback listener) {
		StartupInfo startupInfo = StartupInfo.getInstance();
		// Blocking network call; every outcome is posted to the UI thread. A null result shows a
		// server error. A parse failure is treated the same as "already latest".
		String result = new AppUpdateFetcher(
				startupInfo.getEndpoint(startupInfo.appUpdateEndpoint).getRequestConfig(), UpdateType.MANUAL).fetch();
		// If the user cancelled while the request was in flight, no result is shown.
		if (!cancelled) {
			if (result == null) {
				// 网路问题
				TaskExecutor.getInstance().runOnUiThread(new ShowServerErrorRunnable(this, con));
			} else {
				try {
					JSONObject json = new JSONObject(result);
					AppUpdateInfo updateInfo = new AppUpdateInfo(json);
					if (updateInfo.hasNewVersion()){
						TaskExecutor.getInstance().runOnUiThread(new ShowUpdateRunnable(this, updateInfo,con));
					} else {
						TaskExecutor.getInstance().runOnUiThread(new ShowLatestVersionRunnable(this, listener, con));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					TaskExecutor.getInstance().runOnUiThread(new ShowLatestVersionRunnable(this, listener, con));
				}
			}
		}
	}

	/**
	 * 获取单例对象
	 */
	public static AppUpdateManager getInstance() {
		return instance;
	}

	/**
	 * 比较签名是否相同
	 */
	boolean isSignMatched(String path, String sign) {
		// An empty path or sign never matches, so isDownloaded fails without hashing.
		if (TextUtils.isEmpty(path) || TextUtils.isEmpty(sign)) {
			return false;
		}
		String fileSign = null;
		// Hashing holds the manager's lock, so it cannot overlap writeDownloadData or
		// resetDownload on the same file.
		synchronized (this) {
			fileSign = FileDigest.digest(path);
		}
		return sign.equals(fileSign);
	}

	/**
	 * 获取已保存的升级信息
	 */
	public AppUpdateInfo getSavedUpdateInfo() {
		// Returns null both for no saved info and for saved text that no longer parses.
		String info = PreferenceHelper.getInstance().getString("app_update_info", "");
		AppUpdateInfo updateInfo = null;
		if (!TextUtils.isEmpty(info)) {
			try {
				updateInfo = new AppUpdateInfo(info);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return updateInfo;
	}

	/**
	 * 整包是否下载完成
	 */
	public boolean isDownloaded(AppUpdateInfo updateInfo) {
		// Complete only if the file length equals the reported APK size and its digest equals the
		// sign. Example: 10 MB expected and 6 MB on disk gives false without hashing, because &&
		// stops early.
		return updateInfo != null && !TextUtils.isEmpty(UpdateFiles.apkPath)
				&& !TextUtils.isEmpty(updateInfo.getSign()) && updateInfo != null
				&& (downloadedSize() == updateInfo.getApkSize())
				&& isSignMatched(UpdateFiles.apkPath, updateInfo.getSign());
	}



	public void checkUpdate(UpdateType groupType, AppUpdateListener updateController) {
		// A running task is replaced when its type's ordinal is less than or equal to the
		// requested one, except a running NORMAL_SEVEN when NORMAL is requested; otherwise the
		// request is dropped. The id is raised by 1 before the cancel, so the old task's remaining
		// writes are refused.
		if (isTaskRunning()) {
			UpdateType currentType = currentTask.getDownloadTask().getUpdateType();
			if (currentType.ordinal() - groupType.ordinal() <= 0
					&& !(currentType == UpdateType.NORMAL_SEVEN && groupType == UpdateType.NORMAL)) {
				int newId = addTaskId(1); // 任务序列递增，此前任务均作废
				currentTask.cancel(true);
				runCheckTask(groupType, updateController, newId);
			}
		} else {
			// Nothing is running, so the id stays the same and earlier tasks have already ended.
			int newId = addTaskId(0); // 任务序列不变，启动新任务
			runCheckTask(groupType, updateController, newId);
		}
	}

	private void runCheckTask(UpdateType groupType, AppUpdateListener updateController, int taskId) {
		currentTask = new AppUpdateCheckTask(this,groupType,
				updateController, this, taskId);
		TaskExecutor.getInstance().execute(currentTask);
	}

	public void applyUpdate(UpdateType groupType, AppUpdateListener updateController, AppUpdateInfo newInfo) {
		if (isTaskRunning()) {
			UpdateType currentType = currentTask.getDownloadTask().getUpdateType();
			// With a running task, an equal type leaves it alone, a lower current ordinal cancels
			// it and restarts with a new id, and a higher one ignores the request.
			if (currentType.ordinal() - groupType.ordinal() <= 0) {
				if (currentType.ordinal() - groupType.ordinal() < 0) {
					// 执行类型不同，重启更新
					currentTask.cancel(true);
					runApplyTask(groupType, updateController, newInfo, this, addTaskId(1));
				}
			}
		} else {
			runApplyTask(groupType, updateController, newInfo, this, addTaskId(0));
		}
	}

	private void runApplyTask(UpdateType groupType, AppUpdateListener updateController, AppUpdateInfo info, UpdateCallback checker,
			int taskId) {
		currentTask =  new ApplyUpdateTask(this,groupType, updateController,
				checker, taskId, info);
		TaskExecutor.getInstance().execute(currentTask);
	}

	/**
	 * 是否有任务在执行
	 */
	public boolean isTaskRunning() {
		// currentTask stays set after it ends, so isRunning decides.
		return currentTask != null && currentTask.isRunning();
	}

	/**
	 * chmod 644 lets the system installer read the APK from the app's files directory; a failure
	 * is only logged. The finished flag and the current build code are recorded here so that
	 * checkAppUpgraded can spot the new build later.
	 */
	Intent buildInstallIntent(String apkPath) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try {
			chmod("644", apkPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
		PreferenceHelper.getInstance().putBoolean("app_updated_finished", true);
		PreferenceHelper.getInstance().putString("app_updated_build_code", ServiceLocator.getInstance().getBuildInfo().getBuildCode());
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		// NEW_TASK is needed because onUpdateReady starts this intent from the ServiceLocator
		// context, not from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	private synchronized void chmod(String mode, String file) throws IOException {
		String cmd = "chmod " + mode + " " + file;
		Runtime runtime = Runtime.getRuntime();
		runtime.exec(cmd);
	}

	public UpdateType getCurrentUpdateType() {
		return currentTask.getDownloadTask().getUpdateType();
	}

	/**
	 * Manual apply follows the same replacement rules as applyUpdate.
	 */
	void applyManualUpdate(AppUpdateInfo updateInfo, AppUpdateListener controller) {
		applyUpdate(UpdateType.MANUAL, controller, updateInfo);
	}

	final int getTaskId() {
		return taskId;
	}

	/**
	 * Not synchronized itself; resetDownload calls it while already holding the lock.
	 */
	final void increaseTaskId() {
		taskId++;
	}

	/**
	 * An increment of 0 tags a new task with the current id without making others stale; 1 makes
	 * every earlier task stale.
	 */
	final synchronized int addTaskId(int increment) {
		taskId += increment;
		return taskId;
	}

	/**
	 * Lets a task check whether it is still the current one.
	 */
	final synchronized boolean isCurrentTask(int id) {
		return taskId == id;
	}

	@Override
	public void onUpdateReady(AppUpdateInfo info, UpdateType type) {
		if (type == UpdateType.NORMAL) {
			showInstallNotice(info.getNoticeVersion(), info.getNoticeBuild());
		} else if (type == UpdateType.FORCE || type == UpdateType.MANUAL) {
			ServiceLocator.getInstance().getContext().startActivity(buildInstallIntent(getApkPath()));
		}
	}

	private void showInstallNotice(String version, String build) {
		Intent i = buildInstallIntent(getApkPath());
		BlockRecordManager manager = new BlockRecordManager();
		manager.notifyUpdate(version, build, i);
	}

	AppDownloadTask createDownloadTask(UpdateType updateType, AppUpdateListener controller, UpdateCallback checker, int taskId) {
		return new AppDownloadTask(this, updateType, controller, checker, taskId);
	}

	/**
	 * Returns -1 for a stale task and 0 when the version changed and the file was recreated.
	 * Otherwise it returns the bytes already on disk so the download can resume. Example: same
	 * version with 3 MB present resumes at 3 MB.
	 */
	synchronized long getDownloadOffset(AppUpdateInfo updateInfo, int taskId, String downloadUrl) {
		if (taskId != getTaskId()) {
			return -1;
		}
		long size = 0;
		if (checkNewVersion(updateInfo.getVersionName(), downloadUrl)) { // 说明有了新版本，以前下载过的数据失效，重新下载。
			size = 0;
		} else {
			size = downloadedSize();
		}
		return size;
	}

	/**
	 * A missing file counts as 0 bytes.
	 */
	private long downloadedSize() {
		File file = new File(UpdateFiles.apkPath);
		long size = 0;
		if (file != null && file.exists()) {
			size = file.length();
		}
		return size;
	}

	/**
	 * Keeps the value passed as md5 in the file at confirmFilePath and compares it with the one
	 * passed now. With no APK file, it writes the marker, creates an empty APK and returns true.
	 * With an empty marker, or a different stored value, it rewrites the marker, recreates the APK
	 * and returns true. With the same value it returns false and keeps the partial file.
	 */
	private boolean checkNewVersion(String md5, String confirmFilePath) {
		boolean isNewVersion = true;
		if (!FileUtils.exists(UpdateFiles.apkPath)) {
			FileUtils.write(confirmFilePath, md5.getBytes());
			FileUtils.create(UpdateFiles.apkPath);
		} else {
			byte[] dataBuffer = FileUtils.read(confirmFilePath);
			if (dataBuffer == null || dataBuffer.length == 0) {
				FileUtils.write(confirmFilePath, md5.getBytes());
				FileUtils.delete(UpdateFiles.apkPath);
				FileUtils.create(UpdateFiles.apkPath);
			} else {
				String currentMD5 = new String(dataBuffer);
				if (!TextUtils.isEmpty(currentMD5)) {
					if (!currentMD5.equals(md5)) {
						FileUtils.write(confirmFilePath, md5.getBytes());
						FileUtils.delete(UpdateFiles.apkPath);
						FileUtils.create(UpdateFiles.apkPath);
					} else {
						isNewVersion = false;
					}
				}
			}
		}
		return isNewVersion;
	}

	/**
	 * A stale id writes nothing and returns false. Being synchronized means a reset cannot run
	 * between the id check and the write.
	 */
	synchronized boolean writeDownloadData(int taskId, byte[] data, String path, int pos) throws IOException {
		if (taskId != getTaskId()) {
			return false;
		}
		return FileUtils.write(path, data, pos);
	}

	@Override
	public void onUpgrade(int sysVersion, int appVersion) {
		ActionLogger.log("AppUpdateManager.onSysUpgraded.checkSysUpgrade(currentBuild:" + sysVersion
				+ ",previousBuild:" + appVersion);
		// When the first argument is greater than the second, the cached update info is cleared.
		if (sysVersion > appVersion) {
			saveUpdateInfo("");
		}
	}

	/**
	 * The text goes through AppUpdateInfo, so only parseable JSON is stored, in the form its
	 * toString produces. Empty or invalid input clears the entry.
	 */
	public void saveUpdateInfo(String appInfo) {
		if (!TextUtils.isEmpty(appInfo)) {
			try {
				AppUpdateInfo updateInfo = new AppUpdateInfo(appInfo);
				PreferenceHelper.getInstance().putString("app_update_info", updateInfo.toString());
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		PreferenceHelper.getInstance().putString("app_update_info", "");
	}

	private boolean hasCachedUpdateInfo() {
		return getSavedUpdateInfo() != null;
	}

	public void setUpdateStatus(boolean hasUpdateInfo) {
		PreferenceHelper.getInstance().putBoolean("APP_UPDATE_STATUS", hasUpdateInfo);
	}

	public boolean hasUpdate() {
		// Needs both the status flag set by AppUpdateFetcher and cached info that still parses.
		return PreferenceHelper.getInstance().getBoolean("APP_UPDATE_STATUS", false) && hasCachedUpdateInfo();
	}

	public String getApkPath() {
		return UpdateFiles.apkPath;
	}
}
