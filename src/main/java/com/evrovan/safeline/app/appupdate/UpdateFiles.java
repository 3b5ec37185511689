package com.evrovan.safeline.app.appupdate;

import com.evrovan.safeline.base.runtime.ServiceLocator;

public class UpdateFiles {

	static String apkPath = ServiceLocator.getInstance().getFilesPath()
			+ "/tmp.apk";
}
