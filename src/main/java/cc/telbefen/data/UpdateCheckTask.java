/*
 * Body of the update thread. It runs checkUpdate and turns an UpdateException into notifyError
 * with its code, which reaches the listeners through the main handler.
 */
package cc.telbefen.data;

class UpdateCheckTask implements Runnable {
    final UpdateChecker checker;

    UpdateCheckTask(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        try {
            this.checker.checkUpdate();
        } catch (UpdateException e) {
            this.checker.notifyError(e.errorCode);
        }
    }
}
