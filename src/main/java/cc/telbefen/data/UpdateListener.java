/*
 * Result callbacks from UpdateChecker. When hasUpdate is false, versionCode is -1 and the strings
 * are empty.
 */
package cc.telbefen.data;

public interface UpdateListener
{
    void onUpdateResult(boolean hasUpdate, int versionCode, String versionName, String updateLog, String downloadUrl);
    void onUpdateError(int error);
}
