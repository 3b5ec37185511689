/*
 * Scans the device call log in the background for recent entries from one number and reports a
 * call-history summary to the shared QueryCanceller. doInBackground runs queryCallLog, and its
 * return value reaches notifyResult through onResult. queryCallLog compares each row's normalized
 * number with the target and records the date and duration of the newest match. It either returns
 * early on an incoming newest match or builds a summary with the match count. The loop and the
 * final delivery both stop once the canceller reports cancellation, so another task can cut this
 * one short.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.CallLog;
import android.text.TextUtils;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.CallHistoryNumberInfo;

class CallLogLookup
  extends AsyncLoadTask
{
  private Context context;
  private PhoneNumber number;
  private QueryCanceller canceller;
  
  final NumberQueryService owner;
  
  @Override
  protected void onResult(Object result, Throwable error, boolean canceled)
  {
    notifyResult((CallHistory)result, error, canceled);
  }
  
  @Override
  protected Object doInBackground()
  {
    return queryCallLog();
  }
  
  public CallLogLookup(NumberQueryService service, Context context, PhoneNumber number, QueryCanceller canceller)
  {
    owner = service;
    this.context = context;
    this.number = number;
    this.canceller = canceller;
  }
  
  protected CallHistory queryCallLog()
  {
    // With no context, no target number or an empty normalized form, no cursor is opened and null
    // is the result.
    if ((context == null) || (number == null) || (TextUtils.isEmpty(number.getNormalized()))) {
      return null;
    }
    CallHistory callHistory = null;
    long historyDuration = 0L;
    long lastContact = 0L;
    int touchCount = 0;
    
    // calls of the last six days, outgoing calls excluded
    long validTime = System.currentTimeMillis() - 518400000L;
    // Type 2 is CallLog's outgoing type, and the date bound is six times 86400000 ms before now.
    String selection = String.format(" %s!=%d AND %s>%d ", new Object[] {"type", Integer.valueOf(2), "date", Long.valueOf(validTime) });
    
    // The limit is appended to the sort clause, so rows come newest id first and at most 1000 are
    // read.
    Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[] { "_id", "type", "date", "duration", "number" }, selection, null, String.format(" %s desc limit 1000 ", new Object[] { "_id" }));
    try
    {
      // The task's own cancel and done state and the canceller are checked before each row, so a
      // cancel stops the scan between rows.
      while ((cursor.moveToNext()) && (!isCancelled()) && (!isDone()) && (!canceller.isCanceled()))
      {
        String rawNumber = cursor.getString(cursor.getColumnIndex("number"));
        if (!TextUtils.isEmpty(rawNumber))
        {
          PhoneNumber number = new PhoneNumber(rawNumber);
          
          if ((number != null) && (!TextUtils.isEmpty(number.getNormalized()))) {
            if (number.getNormalized().equals(this.number.getNormalized())) {
              touchCount++;
              // Only the first, newest match records duration and date. Later matches only raise
              // touchCount, so the summary holds the newest call's details.
              if (touchCount == 1)
              {
                historyDuration = cursor.getInt(cursor.getColumnIndex("duration"));
                lastContact = cursor.getLong(cursor.getColumnIndex("date"));
                try
                {
                  // Meizu keeps a reject type column; entries with reject type 2 are skipped
                  if ("meizu".equalsIgnoreCase(Build.BRAND)) {
                    // If the column is absent this throws, and the empty catch lets the row go on
                    // to the type check.
                    int rejectIndex = cursor.getColumnIndexOrThrow("rejecttype");
                    String rejectType = cursor.getString(rejectIndex);
                    if ((rejectType != null) && (rejectType.trim().equalsIgnoreCase("2"))) {
                      // A rejected newest match still counts and keeps its date and duration, but
                      // it skips the early return. Because touchCount is then past 1, no later row
                      // re-enters this block.
                      continue;
                    }
                  }
                }
                catch (Exception e) {}
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                // CallLog type 1 is incoming. An incoming newest match ends the scan at once with
                // a count of 1.
                if (1 == type)
                {
                  callHistory = new CallHistory(type, historyDuration, lastContact, 1);
                  return callHistory;
                }
              }
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      if (cursor != null) {
        try
        {
          cursor.close();
        }
        catch (Exception ignored) {}
      }
    }
    // Example: matches newest first with types 3, 1, 3. The first is not 1, so no early return
    // happens, and the result is CallHistory(3, first duration, first date, 3). With no match the
    // result stays null.
    if (touchCount > 0) {
      callHistory = new CallHistory(3, historyDuration, lastContact, touchCount);
    }
    return callHistory;
  }
  
  /**
   * Delivers only when the task was not cancelled, a summary exists and the canceller has not been
   * cancelled since.
   */
  protected void notifyResult(CallHistory callHistory, Throwable error, boolean canceled)
  {
    super.onResult(callHistory, error, canceled);
    if ((!canceled) && (callHistory != null) && (!canceller.isCanceled())) {
      canceller.deliver(new CallHistoryNumberInfo(number, callHistory), 0);
    }
  }
}
