/*
 * Keeps the mostly-used app list, stored through MostlyUsedDao. The DAO reports each change
 * through onListChanged, which swaps in the new list. getItems filters out uninstalled apps and,
 * when any were dropped, posts a background save of the rest. loadItems appends the stored list
 * without clearing items first.
 */
package cc.telbefen.section;

import cc.telbefen.R;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.db.MostlyUsedDao;
import cc.telbefen.db.UsageListener;
import cc.telbefen.item.AppShortcut;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ShortcutType;
import cc.telbefen.util.BackgroundHandlerThread;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class MostUsedSection extends BaseSection implements UsageListener {

    /**
     * Built on class load. That registers it with MostlyUsedDao and, through BaseSection, requires
     * the application instance to exist already.
     */
    public static final MostUsedSection instance = new MostUsedSection();

    private MostUsedSection() {
        MostlyUsedDao.getInstance().setListener(this);
    }

    public void loadItems() {
        items.addAll(MostlyUsedDao.getInstance().getAll());
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.section_title_mostly_used);
    }

    @Override
    public List<Shortcut> getItems() {
        ArrayList<Shortcut> result = new ArrayList<>();
        boolean dirty = false;

        for (Shortcut item : items) {
            if (InstalledApps.instance.isInstalled(item.path))
                result.add(item);
            else
                dirty = true;
        }

        // The section keeps its unfiltered items, and only the returned copy is written back, on
        // the background thread.
        if (dirty) {
            BackgroundHandlerThread.post(new MostUsedSectionSaver(this, result));
        }

        return result;
    }

    @Override
    public boolean saveItems(List<Shortcut> list) {
        return MostlyUsedDao.getInstance().replaceAll(list, false);
    }

    @Override
    public boolean addItems(LinkedHashSet<String> added) {
        // Builds MostlyUsed AppShortcuts in the set's order, labelled from InstalledApps. It
        // returns true whatever replaceAll reports.
        List<String> addedItems = new ArrayList<>(added);
        List<Shortcut> appList = new ArrayList<>();

        for (String pkg : addedItems) {
            String label = InstalledApps.instance.getLabel(pkg);
            AppShortcut app = new AppShortcut(label, pkg, ShortcutType.MostlyUsed);
            appList.add(app);
        }

        MostlyUsedDao.getInstance().replaceAll(appList, true);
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

        // Lists that arrive before loading has finished update items silently; later ones also
        // notify section listeners.
        if (isLoaded)
            notifyListeners();
    }
}
