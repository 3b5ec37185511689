/*
 * Holds the update server's reply, read from the JSON keys v, version_name, file and log.
 */
package cc.telbefen.data;

import org.json.JSONException;
import org.json.JSONObject;

class VersionInfo {
    int versionCode;
    String versionName;
    String downloadUrl;
    String updateLog;

    private VersionInfo() {
    }

    /**
     * Every key is required: a missing one makes the org.json getters throw JSONException, which
     * UpdateChecker reports as error 3. <br> tags in the log become newlines, so
     * "Faster<br>Smaller" becomes two lines.
     */
    static VersionInfo parse(JSONObject response) throws JSONException {
        VersionInfo versionInfo = new VersionInfo();
        versionInfo.versionCode = response.getInt("v");
        versionInfo.versionName = response.getString("version_name");
        versionInfo.downloadUrl = response.getString("file");
        versionInfo.updateLog = response.getString("log");
        if (versionInfo.updateLog == null) {
            versionInfo.updateLog = "";
        }
        versionInfo.updateLog = versionInfo.updateLog.replace("<br>", "\n");
        return versionInfo;
    }

    @Override
    public String toString() {
        return "VersionInfo [mVersionCode=" + this.versionCode + ", mVersionName=" + this.versionName + ", mDownloadUrl=" + this.downloadUrl + ", mUpdateLog=" + this.updateLog + "]";
    }
}
