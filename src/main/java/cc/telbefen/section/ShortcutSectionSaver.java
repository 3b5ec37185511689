/*
 * Runnable that ShortcutSection.getItems posts to the background thread; it saves the contacts
 * still in ContactCache through ContactDao.saveContacts with false.
 */
package cc.telbefen.section;

import cc.telbefen.db.ContactDao;

import java.util.ArrayList;

class ShortcutSectionSaver implements Runnable {
    private final ArrayList items;
    final ShortcutSection section;

    ShortcutSectionSaver(ShortcutSection section, ArrayList items) {
        this.section = section;
        this.items = items;
    }

    @Override
    public void run() {
        ContactDao.getInstance().saveContacts(this.items, false);
    }
}
