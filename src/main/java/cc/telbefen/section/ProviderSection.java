/*
 * Keeps the quick-settings list of tool shortcuts in sync with ToolDao and reacts to toggle
 * changes. loadItems must run before addItems, because it fetches the toggle map that addItems
 * reads and registers this section with every toggle. The DAO pushes list changes into
 * onListChanged. onToggleChanged either sends a per-item update to item listeners or republishes
 * the whole list.
 */
package cc.telbefen.section;

import android.util.SparseArray;

import cc.telbefen.R;
import cc.telbefen.db.ToolDao;
import cc.telbefen.db.UsageListener;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ToolShortcut;
import cc.telbefen.toggle.CacheToggle;
import cc.telbefen.toggle.ToggleChangeListener;
import cc.telbefen.toggle.ToggleItem;
import cc.telbefen.toggle.ToggleRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Quick-settings section. Tools come from ToolDao and toggles from ToggleRegistry, and changes to
 * any registered toggle come back through onToggleChanged.
 */
public class ProviderSection extends BaseSection implements UsageListener, ToggleChangeListener {

    public final static ProviderSection instance = new ProviderSection();
    /**
     * Toggles keyed by number, set by loadItems; addItems looks them up by parsing each added
     * string as an integer.
     */
    private SparseArray<ToggleItem> providers;
    /**
     * Listeners for single-item refreshes, created lazily by addItemListener and null until then,
     * in which case order-12 changes reach no one.
     */
    private LinkedList<ItemUpdateListener> itemListeners;

    private ProviderSection() {
        ToolDao.getInstance().setListener(this);
    }

    public void loadItems() {
        items.addAll(ToolDao.getInstance().loadTools());
        providers = ToggleRegistry.getInstance().getToggles();

        if (providers == null || providers.size() <= 0)
            return;

        // SparseArray.valueAt takes an index, so every toggle gets this listener whatever its key.
        for (int i = 0; i < providers.size(); i ++) {
            ToggleItem item = providers.valueAt(i);
            item.addListener(this);
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.section_title_quick_settings);
    }

    @Override
    public List<Shortcut> getItems() {
        // Returns a copy, so callers can change the list without altering items.
        return new ArrayList<>(items);
    }

    @Override
    public boolean saveItems(List<Shortcut> items) {
        return ToolDao.getInstance().saveTools(items, false);
    }

    @Override
    public boolean addItems(LinkedHashSet<String> added) {
        List<String> addedItems = new ArrayList<>(added);
        List<Shortcut> appList = new ArrayList<>();

        for (String pkg : addedItems) {
            // Each added string must parse as an integer, or parseInt throws. A key with no toggle
            // gives the shortcut an empty label.
            ToggleItem item = this.providers.get(Integer.parseInt(pkg));
            String label = item != null ? item.getLabel() : "";
            Shortcut app = new ToolShortcut(label, pkg);
            appList.add(app);
        }

        // The saveTools result is ignored, and it passes true where saveItems passes false.
        ToolDao.getInstance().saveTools(appList, true);
        return true;
    }

    @Override
    public boolean removeItem(Shortcut item) {
        return false;
    }

    @Override
    public void onListChanged(List<Shortcut> list, boolean isLoaded) {
        items.clear();
        items.addAll(list);

        if (isLoaded)
            notifyListeners();
    }

    @Override
    public void onToggleChanged(ToggleItem item, boolean isOn, int state) {
        // Orders 12 and 5 are matched against the tool whose path parses to the same number. Every
        // path scanned before the match must be numeric.
        if (item.getOrder() == 12) {
            if (this.itemListeners != null) {
                Shortcut target = null;

                for (Shortcut tool : items) {
                    if (12 == Integer.parseInt(tool.path)) {
                        target = tool;
                        break;
                    }
                }

                if (target != null) {
                    // A state of 0 means a plain refresh. Otherwise the cache size text is passed
                    // as the caption.
                    if (state == 0) {
                        for (ItemUpdateListener listener : itemListeners) {
                            listener.onItemUpdated(target);
                        }
                    } else {
                        // The cast needs the order-12 toggle to be a CacheToggle; each item
                        // listener receives the same text.
                        String size = ((CacheToggle) item).getCacheSizeText();

                        for (ItemUpdateListener listener : itemListeners) {
                            listener.onItemUpdatedWithText(target, size);
                        }
                    }
                }
            }
        } else if (item.getOrder() == 5) {
            for (Shortcut tool : items) {
                if (5 == Integer.parseInt(tool.path)) {
                    // The label is read again from the registry's toggle under key 5, and
                    // notifyListeners below sends the renamed tool to section listeners.
                    tool.label = ToggleRegistry.getInstance().getToggles().get(5).getLabel();
                    break;
                }
            }

            notifyListeners();
        } else {
            notifyListeners();
        }
    }

    /**
     * Adding a listener that is already present leaves a single entry.
     */
    public void addItemListener(ItemUpdateListener listener) {
        if (itemListeners == null) {
            itemListeners = new LinkedList<>();
        }

        if (!itemListeners.contains(listener))
            itemListeners.add(listener);
    }
}
