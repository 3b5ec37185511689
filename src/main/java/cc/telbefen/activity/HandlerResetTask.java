/*
 * Clears TriggerAreaSettingActivity's static initialized flag when run, after the delay that
 * TriggerAreaHandler posts it with.
 */
package cc.telbefen.activity;

class HandlerResetTask implements Runnable {
    final TriggerAreaHandler handler;

    HandlerResetTask(TriggerAreaHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        TriggerAreaSettingActivity.initialized = false;
    }
}
