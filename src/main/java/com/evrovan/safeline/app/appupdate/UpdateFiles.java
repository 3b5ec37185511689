/*
 * Fixed path of the downloaded APK, "tmp.apk" in the app's files directory. It is computed once
 * when the class loads, so ServiceLocator must be ready by then.
 */
package com.evrovan.safeline.app.appupdate;

import com.evrovan.safeline.core.service.ServiceLocator;

public class UpdateFiles {

	static String apkPath = ServiceLocator.getInstance().getFilesPath()
			+ "/tmp.apk";
}
