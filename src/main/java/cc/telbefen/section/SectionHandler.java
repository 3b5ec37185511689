/*
 * Delivers section updates on the looper it was built with, which BaseSection sets to the main
 * looper.
 */
package cc.telbefen.section;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

class SectionHandler extends Handler {
    final BaseSection section;

    SectionHandler(BaseSection section, Looper looper) {
        super(looper);
        this.section = section;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 1:
                if (section.listeners != null) {
                    Iterator iterator = section.listeners.iterator();

                    while(iterator.hasNext()) {
                        SectionListener listener = (SectionListener)iterator.next();
                        // Each listener gets its own copy of items, taken when the message is
                        // handled, so changes to that list reach neither items nor other
                        // listeners.
                        listener.onSectionUpdated(section, new ArrayList(section.items));
                    }
                }
                break;
            default:
                break;
        }
    }
}
