/*
 * Tile that cleans background processes on a background thread through CacheClearTask. Its state
 * changes only when that task sets it, and cacheSize holds the cleaner's last result.
 */
package cc.telbefen.toggle;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;
import cc.telbefen.util.BackgroundHandlerThread;

public class CacheToggle extends ToggleItem {
	
    /**
     * Set by toggle and cleared by CacheClearTask; while it is true, toggle ignores taps, so only
     * one cleaning job is queued or running at a time.
     */
    boolean busy = false;
    long cacheSize;
    private long lastCheck = 0;

    public CacheToggle() {
    	super();
    	
        iconRes = R.drawable.ic_toggle_cache;
        labelRes = R.string.toggle_cache;
        label = context.getString(labelRes);
    }

    @Override
    public int getState() {
        return state;
    }

    public void setState(final int state) {
        this.state = state;
    }

    /**
     * Formats the last cleaner result through ActivityUtils.formatSize; the value is 0 before any
     * run.
     */
    public String getCacheSizeText() {
        return ActivityUtils.formatSize(context, cacheSize);
    }
    
    @Override
    public void toggle() {
        if (!busy) {
            busy = true;
            BackgroundHandlerThread.getHandler().post(new CacheClearTask(this));
        }
    }

    @Override
    public int getOrder() {
		return 12;
	}

    @Override
    public int getOffIcon() {
        return R.drawable.ic_toggle_cache;
    }
}
