/*
 * Keeps the contact shortcut list in sync with ContactDao and checks it against ContactCache.
 * getItems drops null entries and contacts the cache no longer holds, and when any contact is
 * dropped it posts a background save of the rest. parseShortcuts builds contact shortcuts from
 * maps, and refreshShortcutTitles updates their stored lookup keys.
 */
package cc.telbefen.section;

import android.text.TextUtils;

import cc.telbefen.R;
import cc.telbefen.data.ContactCache;
import cc.telbefen.db.ContactDao;
import cc.telbefen.db.UsageListener;
import cc.telbefen.item.ContactInfo2;
import cc.telbefen.item.Shortcut;
import cc.telbefen.item.TopContactShortcut;
import cc.telbefen.util.BackgroundHandlerThread;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ShortcutSection extends BaseSection implements UsageListener {

    public static final ShortcutSection instance = new ShortcutSection();

    private ShortcutSection() {
        ContactDao.getInstance().setListener(this);
    }

    public void loadItems() {
        items.addAll(ContactDao.getInstance().loadContacts());
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.section_title_shortcut);
    }

    @Override
    public List<Shortcut> getItems() {
        ArrayList<Shortcut> result = new ArrayList<>();
        boolean dirty = false;

        for (Shortcut item : items) {
            // Null entries are skipped without marking the list dirty, so they alone never cause a
            // save.
            if (item != null) {
                if (ContactCache.instance.hasContact(item.path))
                    result.add(item);
                else
                    dirty = true;
            }
        }

        // The background save passes false, while saveItems passes true.
        if (dirty) {
            BackgroundHandlerThread.post(new ShortcutSectionSaver(this, result));
        }

        return result;
    }

    /**
     * Filters through getItems, so calling it can also post the background save.
     */
    public List<TopContactShortcut> getShortcutItems() {
        List<TopContactShortcut> result = new ArrayList<>();

        for (Shortcut item : getItems()) {
            if (item instanceof TopContactShortcut)
                result.add((TopContactShortcut) item);
        }

        return result;
    }

    @Override
    public boolean saveItems(List<Shortcut> items) {
        return ContactDao.getInstance().saveContacts(items, true);
    }

    @Override
    public boolean addItems(LinkedHashSet<String> items) {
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

    /**
     * Only the first key of each map is used, as the contact path, and its value as the number. An
     * empty map throws. The path must be in ContactCache, because info is used without a null
     * check.
     */
    public List<Shortcut> parseShortcuts(List<Map<String, String>> list) {
        List<Shortcut> result = new ArrayList<>();

        for (Map<String, String> map : list) {
            String path = (String) map.keySet().toArray()[0];
            String number = map.get(path);
            ContactInfo2 info = ContactCache.instance.getContact(path);
            result.add(new TopContactShortcut(info.getName(), info.getAlias(), info.getLookupKey(), number, info.getTypeLabel(number)));
        }

        return result;
    }

    /**
     * For each contact whose photoUri differs from the cached lookup key, copies the key into
     * photoUri, and saves a copy of items only if at least one changed.
     */
    public void refreshShortcutTitles() {
        boolean dirty = false;

        for (Shortcut item : items) {
            if (item instanceof TopContactShortcut) {
                TopContactShortcut contact = (TopContactShortcut) item;
                ContactInfo2 info = ContactCache.instance.getContact(contact.path);

                if (info != null && !TextUtils.equals(contact.photoUri, info.getLookupKey())) {
                    contact.photoUri = info.getLookupKey();
                    dirty = true;
                }
            }
        }

        if (dirty)
            saveItems(new ArrayList<>(items));
    }
}
