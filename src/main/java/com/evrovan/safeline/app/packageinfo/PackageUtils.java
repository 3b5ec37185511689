package com.evrovan.safeline.app.packageinfo;

import android.content.pm.PackageInfo;

import com.evrovan.safeline.core.service.ServiceLocator;

public class PackageUtils {

	/**
	 * Any lookup failure counts as not installed, because getPackageInfo then returns null.
	 */
	public static boolean isInstalled(String packageName) {

		return getPackageInfo(packageName) != null;

	}

	/**
	 * Returns null instead of throwing when the package is missing or the lookup fails. Flags 0
	 * asks for the basic info only.
	 */
	public static PackageInfo getPackageInfo(String packageName) {
		PackageInfo pinfo = null;
		try {
			pinfo = ServiceLocator.getInstance().getContext().getPackageManager()
					.getPackageInfo(packageName, 0);

		} catch (Exception e) {
			// not installed or lookup failed: null is returned
		}
		return pinfo;
	}

}
