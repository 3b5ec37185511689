/*
 * Adapts an Action to HideCallback so that onHideFinished executes it, and keeps the
 * ShortcutTrayGroup it belongs to.
 */
package cc.telbefen.widget;

class ActionBinding implements HideCallback {

    final ShortcutTrayGroup owner;
    private final Action action;

    ActionBinding(ShortcutTrayGroup owner, Action action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onHideFinished() {
        action.execute();
    }
}
