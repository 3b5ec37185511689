/*
 * Singleton that starts the background service and a startup task once, then sorts the installed
 * apps into several stores. start moves state from not ready to starting and posts StartupTask on
 * the background thread. postUpdate hands a ListenerNotifyTask to the application's main handler,
 * so listeners are told on that handler's thread. runCleanup walks one snapshot of installed apps:
 * packages matching the game pattern go to WhiteListDao, up to nine social apps become most-used
 * shortcuts, and messaging package names become the notification whitelist that
 * NotificationStore.addNotification reads. loadSystemProperties caches getprop output in props.
 */
package cc.telbefen.data;

import android.content.Intent;
import android.os.Handler;
import android.util.SparseArray;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.db.MostlyUsedDao;
import cc.telbefen.db.ToolDao;
import cc.telbefen.db.WhiteListDao;
import cc.telbefen.item.AppInfo;
import cc.telbefen.item.AppShortcut;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.ShortcutType;
import cc.telbefen.item.ToolShortcut;
import cc.telbefen.section.AppSection;
import cc.telbefen.section.HomeSection;
import cc.telbefen.section.MostUsedSection;
import cc.telbefen.section.ProviderSection;
import cc.telbefen.section.ShortcutSection;
import cc.telbefen.service.TelbeFenService;
import cc.telbefen.toggle.ToggleItem;
import cc.telbefen.toggle.ToggleRegistry;
import cc.telbefen.util.BackgroundHandlerThread;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.PackageFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppController {

    static final int STATE_NOT_READY = 1;
    static final int STATE_STARTING = 2;
    static final int STATE_READY = 3;

    public final static AppController INSTANCE = new AppController();
    public HashMap<String, String> props = new HashMap<>();
    final List<Callback> listeners = new ArrayList<>();
    int state = STATE_NOT_READY;


    private AppController() {
    }


    public void start() {
        // Calls made while starting or ready do nothing, so the service start and StartupTask are
        // issued once for each not-ready state.
        if (STATE_NOT_READY == state) {
            state = STATE_STARTING;
            TelbeFenApplication.getInstance().startService(new Intent(TelbeFenApplication.getInstance(), TelbeFenService.class));
            BackgroundHandlerThread.post(new StartupTask(this));
        }
    }


    public boolean isReady() {
        return STATE_READY == state;
    }


    /**
     * There is no duplicate check: a listener added twice sits in the list twice, and
     * removeListener drops only its first occurrence.
     */
    public void addListener(Callback listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }


    public void removeListener(Callback listener) {
        listeners.remove(listener);
    }

    final void postUpdate() {
        Handler handler = TelbeFenApplication.getInstance().getMainHandler();
        handler.post(new ListenerNotifyTask(this));
    }

    final void initModules() {
        HomeSection.instance.refresh();
        MostUsedSection.instance.loadItems();
        ProviderSection.instance.loadItems();
        ShortcutSection.instance.loadItems();
        AppSection.instance.loadItems();
    }

    final void runCleanup() {
        HashMap<String, AppInfo> apps = InstalledApps.instance.getApps();
        removeMatchingEntries(apps);
        saveMostUsed(apps);
        saveKeysForFilter(apps);
        updateRecentEntries();
    }

    private void removeMatchingEntries(HashMap<String, AppInfo> apps) {

        Pattern gameRegexPattern = PackageFilter.getInstance().buildGamePattern();
        Matcher m = gameRegexPattern.matcher("");
        // find accepts a match anywhere in the package name, not only the whole name. Each match
        // is added to WhiteListDao, and nothing is removed from apps.
        for (Map.Entry<String, AppInfo> entry : apps.entrySet()) {
            String pn = entry.getKey();
            m.reset();
            m = gameRegexPattern.matcher(pn);
            if (m.find()) {
                WhiteListDao.getInstance().addPackage(pn);
            }
        }
    }


    private void saveMostUsed(HashMap<String, AppInfo> apps) {
        List<Shortcut> target = new ArrayList<>();
        for (Map.Entry<String, AppInfo> entry : apps.entrySet()) {
            String pn = entry.getKey();
            if (PackageFilter.getInstance().isSocialApp(pn)) {
                // HashMap iteration order is unspecified, so which social apps are kept can vary.
                // With 12 social apps, nine are added and the loop breaks on the tenth.
                if (target.size() < 9) {
                    target.add(new AppShortcut(InstalledApps.instance.getLabel(pn), pn, ShortcutType.MostlyUsed));
                } else {
                    break;
                }
            }
        }
        MostlyUsedDao.getInstance().replaceAll(target, true);
    }

    private void saveKeysForFilter(HashMap<String, AppInfo> apps) {
        List<String> keys = new ArrayList<>();

        for (Map.Entry<String, AppInfo> entry : apps.entrySet()) {
            String pn = entry.getKey();
            if (PackageFilter.getInstance().isMessagingApp(pn)) {
                keys.add(pn);
            }
        }

        // When no messaging app is installed an empty list is saved, and
        // NotificationStore.addNotification then drops every post.
        AppPreferences.setNotificationWhiteList(keys);
    }


    void updateRecentEntries() {
        SparseArray<ToggleItem> toggleItems = ToggleRegistry.getInstance().getToggles();
        List<Shortcut> items = new ArrayList<>();
        for (int type : PackageFilter.getInstance().typeCodes) {
            ToggleItem ti = toggleItems.get(type);
            // Without a registered toggle the title stays empty; type 5 with no toggle, for
            // example, yields a ToolShortcut titled "" with id "5".
            String title = "";
            if (ti != null) {
                title = ti.getLabel();
            }
            items.add(new ToolShortcut(title, String.valueOf(type)));
        }
        ToolDao.getInstance().saveTools(items, false);
    }

    public HashMap<String, String> loadSystemProperties() {
        // The result is cached after the first non-empty read; if getprop yields nothing, the next
        // call runs it again.
        if (this.props != null && this.props.size() > 0) {
            return this.props;
        }
        BufferedReader bufferedReader = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String buffer;
            while ((buffer = bufferedReader.readLine()) != null) {
                // The line splits on every colon and keeps only the first two pieces, so "a:b:c"
                // becomes key "a" with value "b". Brackets and the space after the colon stay in
                // the key and value.
                String[] info = buffer.split(":");
                if (info.length >= 2) {
                    this.props.put(info[0], info[1]);
                }
            }
        } catch (IOException e) {

        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
            }
        }
        // After an IOException the map holds whatever lines were read before it.
        return this.props;
    }
}
