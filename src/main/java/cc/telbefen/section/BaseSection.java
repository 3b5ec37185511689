/*
 * Base for the tray sections. It holds the shared items list and the section listeners, and it
 * delivers updates on the main thread. notifyListeners only queues message 1 for a SectionHandler,
 * which later gives each listener a copy of items. Several calls in a row therefore queue several
 * messages, and each copy shows items as they are when the message is handled.
 */
package cc.telbefen.section;

import android.content.Context;
import android.os.Handler;

import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.Shortcut;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseSection {
    List<SectionListener> listeners;
    private Handler handler;
    protected Context context;
    /**
     * Subclasses fill and replace this list, and SectionHandler reads it directly when it copies
     * it for listeners.
     */
    protected final LinkedList<Shortcut> items = new LinkedList<>();

    public BaseSection() {
        context = TelbeFenApplication.getInstance();
        handler = new SectionHandler(BaseSection.this, TelbeFenApplication.getInstance().getMainLooper());
    }

    public void addListener(SectionListener listener) {
        if (listeners == null)
            listeners = new LinkedList<>();

        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(SectionListener listener) {
        if (listeners != null)
            listeners.remove(listener);
    }

    public void notifyListeners() {
        handler.sendEmptyMessage(1);
    }

    public abstract String getTitle();
    public abstract List<Shortcut> getItems();
    public abstract boolean saveItems(List<Shortcut> items);
    public abstract boolean addItems(LinkedHashSet<String> items);
    public abstract boolean removeItem(Shortcut item);
}
