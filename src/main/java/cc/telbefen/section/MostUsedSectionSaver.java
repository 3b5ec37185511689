/*
 * Runnable that MostUsedSection.getItems posts to the background thread; it stores the
 * installed-only list through MostlyUsedDao.replaceAll with false.
 */
package cc.telbefen.section;

import cc.telbefen.db.MostlyUsedDao;

import java.util.ArrayList;

class MostUsedSectionSaver implements Runnable {
    private final ArrayList items;
    final MostUsedSection section;

    MostUsedSectionSaver(MostUsedSection section, ArrayList items) {
        this.section = section;
        this.items = items;
    }

    @Override
    public void run() {
        MostlyUsedDao.getInstance().replaceAll(this.items, false);
    }
}
