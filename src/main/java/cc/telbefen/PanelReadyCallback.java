/*
 * When executed, plays the owner's panel exit animation and passes a PanelVisibilityCallback to
 * run when it ends.
 */
package cc.telbefen;

import cc.telbefen.widget.Action;

class PanelReadyCallback implements Action {

    final TabActionCallback parent;

    PanelReadyCallback(TabActionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void execute() {
        parent.owner.animationPanel.playExitAnimation(new PanelVisibilityCallback(this));
    }
}
