/*
 * Runs when a slide starts from one side. If the foreground app allows it, it replaces any open
 * slide panels with the animated tray and logs which side was used.
 */
package cc.telbefen;

import cc.telbefen.data.ForegroundAppChecker;
import cc.telbefen.util.EventTracker;
import cc.telbefen.widget.Callback;

class SlideStartCallback implements Callback {

    final OverlayController owner;
    private final boolean slideFromLeft;

    SlideStartCallback(OverlayController owner, boolean slideFromLeft) {
        this.owner = owner;
        this.slideFromLeft = slideFromLeft;
    }

    @Override
    public void call() {
        // If the active app is not allowed, nothing happens: no panel is hidden, no tray opens and
        // no event is logged.
        if (ForegroundAppChecker.getInstance().isActiveAppAllowed()) {
            // Open slide panels are hidden before the tray animates in from the side set at
            // construction.
            owner.hideAllSlidePanels();
            owner.showAnimatedTray(slideFromLeft);
            if (slideFromLeft) {
                EventTracker.trackEvent("event_id_slide_from_left");
            } else {
                EventTracker.trackEvent("event_id_slide_from_right");
            }
        }
    }
}
