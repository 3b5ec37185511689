/*
 * Main-handler task that delivers a check result to every waiting listener. Afterwards it clears
 * the checking flag and the list, so the next addUpdateListener starts a new check.
 */
package cc.telbefen.data;

class UpdateSuccessTask implements Runnable {
    final UpdateChecker checker;
    private final VersionInfo info;

    UpdateSuccessTask(UpdateChecker checker, VersionInfo info) {
        this.checker = checker;
        this.info = info;
    }

    @Override
    public void run() {
        for (UpdateListener listener : this.checker.updateListeners) {
            if (listener != null) {
                // A null info means no newer version, so listeners get false, -1 and empty
                // strings.
                if (info == null) {
                    listener.onUpdateResult(false, -1, "", "", "");
                } else {
                    listener.onUpdateResult(true, info.versionCode, info.versionName, info.updateLog, info.downloadUrl);
                }
            }
        }
        this.checker.checking = false;
        this.checker.updateListeners.clear();
    }
}
