/*
 * Immutable record of an app's package name, display name and path; the constructor rejects any
 * null or empty value with IllegalArgumentException.
 */
package cc.telbefen.item;

import android.text.TextUtils;

public class AppInfo {
	public final String packageName;
	public final String name;
	public final String path;

	public AppInfo(String packageName, String name, String path) {
		// TextUtils.isEmpty treats null and "" alike, so both are refused for each of the three
		// values.
		if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
			throw new IllegalArgumentException(
			        "Params eror. ((TextUtils.isEmpty(packageName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(path)))");
		}
		this.packageName = packageName;
		this.name = name;
		this.path = path;
	}

	@Override
	public String toString() {
		return "AppInfo [mPackageName=" + packageName + ", mName=" + name + ", mPath=" + path + "]";
	}
}
