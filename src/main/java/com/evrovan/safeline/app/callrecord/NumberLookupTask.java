/*
 * Resolves one phone number into a CallInfoEntry for a call-record row and then rebinds that row.
 * doInBackground runs lookupNumber, and onResult hands the entry to onLookupDone. The lookup reads
 * and writes the owning adapter's info cache, so a number resolved once is reused by every later
 * row. A contact match gives a name and photo, while people and remote records give only a label.
 */
package com.evrovan.safeline.app.callrecord;

import android.text.TextUtils;
import android.util.Pair;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.app.util.BitmapUtils;
import com.evrovan.safeline.app.widget.CallInfoEntry;
import com.evrovan.safeline.app.widget.CallInfoItemView;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.ContactNumberInfo;
import com.evrovan.safeline.framework.telephony.number.PeopleNumber;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;

class NumberLookupTask extends AsyncLoadTask {

    final CallRecordAdapter owner;
    private final String number;
    private final CallInfoItemView view;

    @Override
    protected void onResult(Object result, Throwable throwable, boolean cancelled) {
        this.onLookupDone((CallInfoEntry)result, throwable, cancelled);
    }

    @Override
    protected Object doInBackground() {
        return this.lookupNumber();
    }

    public NumberLookupTask(CallRecordAdapter callRecordAdapter, String _number, CallInfoItemView _view) {
        super();
        owner = callRecordAdapter;

        number = _number;
        view = _view;
    }

    /**
     * The cache is checked again because another task for the same number may have filled it after
     * this one was queued.
     */
    protected CallInfoEntry lookupNumber() {
        CallInfoEntry newInfo = null;
        if (number != null) {
            newInfo = owner.infoCache.get(number);
        }

        if (newInfo == null) {
            PhoneNumber phoneNumber = new PhoneNumber(number, owner.countryCode);

            Pair pair = owner.numberQuery.queryPair(phoneNumber, 0L);
            // Nothing known here: the number-info server is asked (its answer is cached).
            if (pair == null) {
                pair = Pair.create(owner.numberQuery.queryNumber(number, 0L), 2048);
            }

            // The defaults keep the raw number as the name, so an unknown number still gets an
            // entry. It is cached as it is rather than looked up again on every bind.
            newInfo = new CallInfoEntry();
            newInfo.phoneNumber = phoneNumber;
            newInfo.name = number;
            if (pair != null && pair.first != null) {
                if (pair.first instanceof ContactNumberInfo) {
                    ContactNumberInfo info = (ContactNumberInfo) pair.first;

                    newInfo.photo = BitmapUtils.convert(owner.numberService.getContactPhoto((int) info.getContactId()));
                    newInfo.name = info.getName();
                    newInfo.isContact = true;
                } else if (pair.first instanceof PeopleNumber){
                    newInfo.label = ((PeopleNumber)pair.first).getName();
                } else if (pair.first instanceof RemoteNumberBase) {
                    RemoteNumberBase numberBase = (RemoteNumberBase)pair.first;
                    // A remote record with type -1 adds no label.
                    if (numberBase.type != -1) {
                        // Get a name for the record label
                        newInfo.label = owner.getNumberTitle(numberBase);
                    }
                }
            }

            owner.infoCache.put(number, newInfo);
        }

        return newInfo;
    }

    protected void onLookupDone(CallInfoEntry info, Throwable throwable, boolean cancelled) {
        // Keeps the base class's result handling, which the onResult override would otherwise
        // bypass.
        super.onResult(info, throwable, cancelled);

        // Check if view still holds the same number
        if (info != null && !cancelled && view != null && TextUtils.equals(view.getRawNumber(), number)) {
            // Uses the view's own date and call type, since the task carries only the number.
            view.bindFromEntry(info, owner.formatCallInfo(info.phoneNumber, view.getDate()), view.getCallType(), view.getDate());
        }
    }
}
