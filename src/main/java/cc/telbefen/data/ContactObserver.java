/*
 * Invalidates and reloads the ContactCache when phone contacts change, then has ShortcutSection
 * refresh its titles.
 */
package cc.telbefen.data;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import cc.telbefen.section.ShortcutSection;

class ContactObserver extends ContentObserver {
    final ContactCache owner;

    ContactObserver(ContactCache owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // loaded must be false before getContacts runs, or that call returns the old map.
        this.owner.loaded = false;
        ContactCache.instance.getContacts();
        ShortcutSection.instance.refreshShortcutTitles();
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // ContentObserver's default for this overload calls onChange(boolean), so notifications
        // arriving here still reload.
        super.onChange(selfChange, uri);
    }
}
