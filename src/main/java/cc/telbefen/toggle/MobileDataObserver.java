/*
 * Observer attached to the ContentQueryMap over the mobile_data setting. Each update forces
 * MobileDataToggle to re-read the real state and notifies listeners when it differs from
 * lastState.
 */
package cc.telbefen.toggle;

import java.util.Observable;
import java.util.Observer;

final class MobileDataObserver implements Observer {
    final MobileDataToggle mobileDataToggle;

    MobileDataObserver(MobileDataToggle mobileDataToggle) {
        this.mobileDataToggle = mobileDataToggle;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Without this flag, getState would return its cached value instead of asking
        // ConnectivityManager.
        mobileDataToggle.visibleFlag = true;
        mobileDataToggle.state = mobileDataToggle.getState();

        if (mobileDataToggle.lastState != mobileDataToggle.state) {
            mobileDataToggle.lastState = mobileDataToggle.state;
            mobileDataToggle.notifyChanged();
        }
    }
}
