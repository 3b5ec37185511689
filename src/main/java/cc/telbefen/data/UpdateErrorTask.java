package cc.telbefen.data;

class UpdateErrorTask implements Runnable {
    final UpdateChecker checker;
    private final int errorCode;

    UpdateErrorTask(UpdateChecker checker, int errorCode) {
        this.checker = checker;
        this.errorCode = errorCode;
    }

    /**
     * Passes the code to every waiting listener, then resets so the next addUpdateListener starts
     * a fresh check.
     */
    @Override
    public void run() {
        for (UpdateListener listener : this.checker.updateListeners) {
            if (listener != null) {
                listener.onUpdateError(this.errorCode);
            }
        }
        this.checker.checking = false;
        this.checker.updateListeners.clear();
    }
}
