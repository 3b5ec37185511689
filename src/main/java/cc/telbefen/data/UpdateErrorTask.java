package cc.telbefen.data;

import java.util.ArrayList;
import java.util.List;

class UpdateErrorTask implements Runnable {
    final UpdateChecker checker;
    private final int errorCode;

    UpdateErrorTask(UpdateChecker checker, int errorCode) {
        this.checker = checker;
        this.errorCode = errorCode;
    }

    /**
     * Resets so the next addUpdateListener starts a fresh check, then passes the code to every
     * listener that was waiting.
     */
    @Override
    public void run() {
        List<UpdateListener> waiting = new ArrayList<UpdateListener>(this.checker.updateListeners);
        this.checker.checking = false;
        this.checker.updateListeners.clear();
        for (UpdateListener listener : waiting) {
            if (listener != null) {
                listener.onUpdateError(this.errorCode);
            }
        }
    }
}
