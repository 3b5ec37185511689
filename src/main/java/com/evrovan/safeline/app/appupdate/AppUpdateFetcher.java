/*
 * Asks the server once for update info and records the result. fetch adds the update type to the
 * request when its value is not empty and sends it through ApiService. Before returning, it passes
 * the raw response, null on IO failure, to its own saveUpdateInfo, which sets the update-status
 * flag. It then passes it to AppUpdateManager.saveUpdateInfo, which stores or clears the cached
 * JSON. The order matters: the status check compares against the info saved before, so it must run
 * before the new response overwrites that info.
 */
package com.evrovan.safeline.app.appupdate;

import android.text.TextUtils;

import com.evrovan.safeline.core.api.ApiService;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.network.RequestConfig;
import com.evrovan.safeline.framework.network.RequestParams;

import java.io.IOException;

import org.json.JSONException;

public class AppUpdateFetcher {
	private RequestConfig requestParams;
	private UpdateType updateType;

	public AppUpdateFetcher(RequestConfig reqParams, UpdateType type) {
		this.requestParams = reqParams;
		this.updateType = type;
	}

	/**
	 * 获取升级信息
	 */
	public String fetch() {
		String result = null;
		RequestParams params = new RequestParams(requestParams);
		if (!TextUtils.isEmpty(updateType.getTypeValue())) {
			params.put("type", updateType.getTypeValue());
		}
		ApiService as = (ApiService) ServiceLocator.getInstance().getService(ApiService.class);
		try {
			// On IOException result stays null and is still passed on, so the status flag and the
			// cached info are both cleared.
			result = as.request(params.build());
		} catch (IOException e) {
			e.printStackTrace();
		}
		saveUpdateInfo(result);
		AppUpdateManager.getInstance().saveUpdateInfo(result);
		return result;
	}

	/**
	 * The flag becomes true only if the response parses, reports a new version, and either no
	 * new-version info was saved before or the version names differ after trim and case-folding.
	 * Example: saved "2.1 " and new "2.1" give false; saved "2.0" and new "2.1" give true. An
	 * empty or unparseable response gives false.
	 */
	private void saveUpdateInfo(String jsonData) {
		boolean hasResult = false;
		if (!TextUtils.isEmpty(jsonData)) {
			try {
				AppUpdateInfo updateInfo = new AppUpdateInfo(jsonData);
				if (updateInfo.hasNewVersion()) {
					AppUpdateInfo lastUpdateInfo = AppUpdateManager.getInstance().getSavedUpdateInfo();
					if (lastUpdateInfo == null || !lastUpdateInfo.hasNewVersion()
							|| !updateInfo.getVersionName().trim().equalsIgnoreCase(lastUpdateInfo.getVersionName().trim())) {
						hasResult = true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		AppUpdateManager.getInstance().setUpdateStatus(hasResult);
	}
}
