/*
 * Reacts to call-log changes by rereading recent calls on a new thread, but only when listeners
 * exist.
 */
package cc.telbefen.data;

import android.database.ContentObserver;
import android.os.Handler;

class CallLogObserver extends ContentObserver {
    final RecentCallsCache owner;

    public CallLogObserver(RecentCallsCache owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        
        long currentTime = System.currentTimeMillis();
        long limit = 5 * 1000;
        
    	// lastChangeTime is updated even when a refresh is skipped, so changes spaced under 5000
    	// ms apart keep postponing one.
    	if (currentTime - owner.lastChangeTime >= limit) {
            if (owner.listeners != null) {
                CallLogRefreshTask task = new CallLogRefreshTask(this);
                new Thread(task).start();
            }
    	}
    	
    	owner.lastChangeTime = currentTime;
    }
}
