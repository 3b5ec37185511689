/*
 * Runnable that AppSection.getItems posts to the background thread; it writes the filtered list
 * back through CustomizedUsedDao.replaceAll with false.
 */
package cc.telbefen.section;

import cc.telbefen.db.CustomizedUsedDao;

import java.util.ArrayList;

class AppSectionSaver implements Runnable {
    private final ArrayList items;
    final AppSection section;

    AppSectionSaver(AppSection section, ArrayList items) {
        this.section = section;
        this.items = items;
    }

    @Override
    public void run() {
        CustomizedUsedDao.getInstance().replaceAll(this.items, false);
    }
}
