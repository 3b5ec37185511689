/*
 * Keeps the user's customized app list for the tray, stored through CustomizedUsedDao. The DAO
 * pushes each list change into onListChanged, which replaces items. loadItems appends the stored
 * list directly. getItems hides apps that are no longer installed and schedules a background save
 * of the apps that remain.
 */
package cc.telbefen.section;

import cc.telbefen.data.InstalledApps;
import cc.telbefen.db.CustomizedUsedDao;
import cc.telbefen.db.UsageListener;
import cc.telbefen.item.AppShortcut;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ShortcutType;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.BackgroundHandlerThread;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class AppSection extends BaseSection implements UsageListener {

    /**
     * Built when the class loads. That also registers it with the DAO, and through BaseSection it
     * needs the application instance to exist already.
     */
    public static final AppSection instance = new AppSection();

    private AppSection() {
        CustomizedUsedDao.getInstance().setListener(this);
    }

    public void loadItems() {
        items.addAll(CustomizedUsedDao.getInstance().getAll());
    }

    @Override
    public String getTitle() {
        return AppPreferences.getCustomizeTrayName();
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

        // Only the filtered copy is returned and saved; items itself is not changed here, so the
        // saver receives exactly the list the caller sees.
        if (dirty) {
            BackgroundHandlerThread.post(new AppSectionSaver(this, result));
        }

        return result;
    }

    @Override
    public boolean saveItems(List<Shortcut> items) {
        return CustomizedUsedDao.getInstance().replaceAll(items, false);
    }

    @Override
    public boolean addItems(LinkedHashSet<String> added) {
        // The set's insertion order is kept. Each package becomes a Customized AppShortcut
        // labelled from InstalledApps, the replaceAll result is ignored, and true is returned.
        List<String> addedItems = new ArrayList<>(added);
        List<Shortcut> appList = new ArrayList<>();

        for (String pkg : addedItems) {
            String label = InstalledApps.instance.getLabel(pkg);
            AppShortcut app = new AppShortcut(label, pkg, ShortcutType.Customized);
            appList.add(app);
        }

        CustomizedUsedDao.getInstance().replaceAll(appList, true);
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

        // Lists that arrive before loading has finished replace items without telling section
        // listeners.
        if (isLoaded)
            notifyListeners();
    }
}
