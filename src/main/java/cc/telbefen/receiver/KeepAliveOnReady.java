/*
 * One-shot AppController listener that runs the receiver's periodic checks once the controller is
 * ready and then unregisters itself.
 */
package cc.telbefen.receiver;

import cc.telbefen.data.AppController;
import cc.telbefen.data.Callback;

class KeepAliveOnReady implements Callback {
    final KeepAliveReceiver receiver;

    KeepAliveOnReady(KeepAliveReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.runPeriodicChecks();
        AppController.INSTANCE.removeListener(this);
    }
}
