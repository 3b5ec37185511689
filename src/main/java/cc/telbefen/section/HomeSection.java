/*
 * Builds the home section from three groups: recent calls, a visible group of notifications with
 * optional update and guidance entries, and recently used apps. Each source callback refills its
 * own list. rebuildItems then merges the lists through getItems into items and notifies section
 * listeners. Changes to the visible group also reach state listeners, which learn whether that
 * group is empty. The singleton registers with the app monitor, the call cache and the
 * notification store when the class first loads.
 */
package cc.telbefen.section;

import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.data.AppListener;
import cc.telbefen.data.CallListListener;
import cc.telbefen.data.ForegroundAppMonitor;
import cc.telbefen.data.InstalledApps;
import cc.telbefen.data.ItemListener;
import cc.telbefen.data.NotificationStore;
import cc.telbefen.data.RecentCallsCache;
import cc.telbefen.item.ContactShortcut;
import cc.telbefen.item.GuideShortcut;
import cc.telbefen.item.NotificationInfo;
import cc.telbefen.item.NotificationShortcut;
import cc.telbefen.item.RecentShortcut;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.UpdateItem;
import cc.telbefen.util.PackageFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public class HomeSection extends BaseSection implements AppListener, CallListListener, ItemListener {
    public static final HomeSection instance = new HomeSection();

    /**
     * Update, guidance and notification shortcuts, placed after the contacts; whether it is empty
     * is what state listeners receive.
     */
    private ArrayList<Shortcut> visibleItems;
    private List<StateListener> stateListeners;
    /**
     * Recent-call shortcuts from RecentCallsCache; they lead the merged list.
     */
    private ArrayList<Shortcut> userItems;
    /**
     * Recent apps that passed PackageFilter, rebuilt on each app-list change and then copied into
     * suggestedItems.
     */
    private ArrayList<Shortcut> excludedItems;
    /**
     * Recent-app shortcuts used only to pad the merged list up to nine entries.
     */
    private ArrayList<Shortcut> suggestedItems;
    private UpdateItem updateItem;
    private GuideShortcut guidanceItem;

    private HomeSection() {
        suggestedItems = new ArrayList<>();
        userItems = new ArrayList<>();
        visibleItems = new ArrayList<>();
        excludedItems = new ArrayList<>();

        ForegroundAppMonitor.INSTANCE.addListener(this);
        RecentCallsCache.getInstance().addListener(this);
        NotificationStore.getInstance().setListener(this);
    }

    public void addStateListener(StateListener listener) {
        if (stateListeners == null)
            stateListeners = new LinkedList<>();

        if (!stateListeners.contains(listener))
            stateListeners.add(listener);
    }

    /**
     * Appends to the current lists without clearing them. onAppListChanged then fills the app list
     * and rebuilds, which also notifies section listeners.
     */
    public void refresh() {
        userItems.addAll(RecentCallsCache.getInstance().getRecentCalls());
        visibleItems.addAll(loadRecentItems());
        onAppListChanged(ForegroundAppMonitor.INSTANCE.getRecentApps());
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.section_title_home);
    }

    /**
     * Keeps each notification whose text differs from every one kept so far and whose tag has a
     * launch target, then reverses the order. For launchable texts A, B, A, the kept list is A, B
     * and the result is B, A.
     */
    private ArrayList<Shortcut> loadRecentItems() {
        ArrayList<NotificationInfo> list = NotificationStore.getInstance().getNotifications();
        ArrayList<NotificationInfo> filtered = new ArrayList<>();
        ArrayList<Shortcut> result = new ArrayList<>();
        // Starts true so that items are accepted while filtered is still empty, when the inner
        // loop never runs. Once filtered has entries, the inner loop sets it on every pass.
        boolean exist = true;

        for (NotificationInfo item : list) {
            if (null == item)
                continue;

            for (NotificationInfo info : filtered) {
                if (item.text.equals(info.text)) {
                    exist = false;
                    break;
                }

                exist = true;
            }

            if (exist && NotificationStore.getInstance().hasLaunchTarget(item.tag))
                filtered.add(item);
        }

        for (NotificationInfo item : filtered) {
            result.add(0, toItem(item));
        }

        return result;
    }

    /**
     * Copies the merged list into items before notifying, so getItems must build its result from
     * the three source lists and not from items.
     */
    private void rebuildItems() {
        items.clear();
        items.addAll(getItems());
        notifyListeners();
    }

    @Override
    public List<Shortcut> getItems() {
        List<Shortcut> result = new ArrayList<>();
        // add recent contacts
        result.addAll(userItems);
        // add notification, update and guidance items
        result.addAll(visibleItems);

        // fill up to 9 items with recent apps
        int count = 9 - userItems.size() - visibleItems.size();
        // Example: 3 contacts and 2 visible entries give a count of 4, and with only 2 suggested
        // apps it drops to 2. When contacts and visible entries already reach nine, no apps are
        // added, and the result can go above nine.
        if (count > 0) {
            if (suggestedItems.size() < count)
                count = suggestedItems.size();

            result.addAll(suggestedItems.subList(0, count));
        }

        return result;
    }

    @Override
    public boolean saveItems(List<Shortcut> items) {
        return true;
    }

    @Override
    public boolean addItems(LinkedHashSet<String> apps) {
        return true;
    }

    /**
     * Returns true for any non-null item, even when its type matches no branch or nothing is
     * removed. Contacts and recent apps are removed at their source and the list is rebuilt at
     * once. A notification's package is cleared only if a visible entry has the same path.
     */
    @Override
    public boolean removeItem(Shortcut item) {
        boolean result = false;

        if (item != null) {
            result = true;

            if (item instanceof ContactShortcut) {
                RecentCallsCache.getInstance().removeCall(item.label);
                rebuildItems();
            } else if (item instanceof NotificationShortcut) {
                for (int i = 0; i < visibleItems.size(); i++) {
                    Shortcut target = visibleItems.get(i);

                    if (target != null && target.path.equals(item.path)) {
                        NotificationStore.getInstance().removeForPackage(item.path);
                        updateVisible(false);
                        break;
                    }
                }
            } else if (item instanceof RecentShortcut) {
                ForegroundAppMonitor.INSTANCE.removeApp(item.path);
                rebuildItems();
            } else if (item instanceof UpdateItem) {
                removeUpdateItem();
            } else if (item instanceof GuideShortcut) {
                removeGuidanceItem();
            }
        }

        return result;
    }

    /**
     * If the given app has a visible entry, its notifications are dropped and the visible group is
     * reloaded; the return stops after the first match.
     */
    @Override
    public void onAppChanged(String app) {
        if (TextUtils.isEmpty(app))
            return;

        for (int i = 0; i < visibleItems.size(); i++) {
            Shortcut target = visibleItems.get(i);

            if (target != null && target.path.equals(app)) {
                NotificationStore.getInstance().removeForPackage(app);
                updateVisible(false);
                return;
            }
        }
    }

    @Override
    public void onAppListChanged(List<String> apps) {
        // Protected packages are skipped, and every other package becomes a RecentShortcut
        // labelled from InstalledApps, in the monitor's order.
        excludedItems.clear();
        for (String pkg : apps) {
            if (!PackageFilter.getInstance().isProtectedApp(pkg)) {
                RecentShortcut s = new RecentShortcut(InstalledApps.instance.getLabel(pkg), pkg);
                excludedItems.add(s);
            }
        }

        // suggestedItems ends up with the same shortcuts in the same order, and rebuildItems then
        // publishes them.
        suggestedItems.clear();
        suggestedItems.addAll(new ArrayList<>(excludedItems));
        rebuildItems();
    }

    /**
     * Only stores the calls; they reach items at the next rebuildItems, such as after an app-list
     * or notification change.
     */
    @Override
    public void onCallsChanged(List<Shortcut> list) {
        userItems.clear();
        userItems.addAll(list);
    }

    @Override
    public void onItemsChanged(ArrayList<NotificationInfo> list) {
        updateVisible(false);
    }

    /**
     * A single changed notification is reported to state listeners as an update, while a
     * whole-list change above is not.
     */
    @Override
    public void onItemChanged(NotificationInfo item) {
        updateVisible(true);
    }

    /**
     * Rebuilds the visible group in a fixed order: update entry, guidance entry, then the
     * deduplicated notifications. isUpdated goes on to state listeners, and notifyStateListeners
     * also rebuilds items.
     */
    private void updateVisible(boolean isUpdated) {
        visibleItems.clear();

        if (updateItem != null)
            visibleItems.add(updateItem);

        if (guidanceItem != null) {
            visibleItems.add(guidanceItem);
        }

        visibleItems.addAll(loadRecentItems());
        notifyStateListeners(isUpdated);
    }

    /**
     * isEmpty comes from visibleItems after the change. rebuildItems runs even when no state
     * listener is registered.
     */
    private void notifyStateListeners(boolean isUpdate) {
        if (stateListeners != null) {
            for (StateListener listener : stateListeners) {
                listener.onStateChanged(visibleItems.size() <= 0, isUpdate);
            }
        }

        rebuildItems();
    }

    /**
     * The notification's tag is carried over as notificationId on the new shortcut.
     */
    private NotificationShortcut toItem(NotificationInfo item) {
        NotificationShortcut s = new NotificationShortcut(item.packageName, item.text);
        s.notificationId = item.tag;
        return s;
    }

    /**
     * The field keeps the entry across updateVisible rebuilds, and the insert at index 0 shows it
     * right away; removeGuidanceItem finds it by the fixed path id_guidance.
     */
    public void addGuidanceItem() {
        guidanceItem = new GuideShortcut(context.getResources().getString(R.string.notification_intro_name), "id_guidance");
        visibleItems.add(0, guidanceItem);
        notifyStateListeners(true);
    }

    /**
     * Removes only the first entry with path id_guidance and notifies only if one was found. The
     * field is cleared either way, so later rebuilds leave the entry out.
     */
    public void removeGuidanceItem() {
        for (int i = 0; i < visibleItems.size(); i++) {
            Shortcut target = visibleItems.get(i);

            if (target != null && target.path.equals("id_guidance")) {
                visibleItems.remove(i);
                notifyStateListeners(false);
                break;
            }
        }

        guidanceItem = null;
    }

    /**
     * Like addGuidanceItem, but with path id_version_update and the four values for UpdateItem;
     * updateVisible places this entry first.
     */
    public void addUpdateItem(String url, int versionCode, String md5, String log) {
        updateItem = new UpdateItem(context.getResources().getString(R.string.notification_update_name), "id_version_update", url, versionCode, md5, log);
        visibleItems.add(0, updateItem);
        notifyStateListeners(true);
    }

    /**
     * Removes the first id_version_update entry, notifies only when one was found, and clears the
     * field in every case.
     */
    public void removeUpdateItem() {
        for (int i = 0; i < visibleItems.size(); i++) {
            Shortcut target = visibleItems.get(i);

            if (target != null && target.path.equals("id_version_update")) {
                visibleItems.remove(i);
                notifyStateListeners(false);
                break;
            }
        }

        updateItem = null;
    }
}
