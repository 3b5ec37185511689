/*
 * Background step, posted by MobileDataToggle.addListener, that wraps the queried cursor in a
 * ContentQueryMap keyed by the name column and attaches a MobileDataObserver, so later changes to
 * the row reach the toggle.
 */
package cc.telbefen.toggle;

import android.content.ContentQueryMap;

class MobileDataObserverSetup implements Runnable {
    final MobileDataToggle mobileDataToggle;

    MobileDataObserverSetup(MobileDataToggle mobileDataToggle) {
        this.mobileDataToggle = mobileDataToggle;
    }

    @Override
    public void run() {
        try {
            // Works only if MobileDataEnableTask has already stored a cursor; both are posted to
            // BackgroundHandlerThread's handler.
            if (mobileDataToggle.cursor != null) {
                // keepUpdated true makes the map follow changes to the cursor's data and call its
                // observers.
                mobileDataToggle.queryMap = new ContentQueryMap(mobileDataToggle.cursor, "name", true, null);
                mobileDataToggle.mobileDataObserver = new MobileDataObserver(mobileDataToggle);
            }

            if (mobileDataToggle.queryMap != null && mobileDataToggle.mobileDataObserver != null) {
                mobileDataToggle.queryMap.addObserver(mobileDataToggle.mobileDataObserver);
            }
        } catch (Exception e) {
        }
    }
}
