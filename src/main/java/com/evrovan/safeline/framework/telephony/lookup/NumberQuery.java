/*
 * Resolves a number in stages and reports each stage to owner.notifyResult with the same callback.
 * Interim results come through publishProgress and the final one through onResult. First a local
 * lookup is tried, and a hit ends the query. Otherwise the stored remote entry, or a placeholder
 * NamedNumber, is published as progress 30 of 100. When nothing is stored and flag bit 2 is set, a
 * CallLogLookup runs in parallel and shares the callback. The remote query comes last, and its
 * answer is returned only when it adds something new.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.NamedNumber;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;

class NumberQuery
  extends AsyncLoadTask
{
  private PhoneNumber number;
  private long queryFlags;
  private QueryCanceller callback;
  private double latitude;
  private double longitude;
  
  final NumberQueryService owner;
  
  @Override
  protected void onResult(Object result, Throwable error, boolean canceled)
  {
    notifyResult((android.util.Pair)result, error, canceled);
  }
  
  @Override
  protected Object doInBackground()
  {
    return queryNumber();
  }
  
  @Override
  protected void onProgressUpdate(Object progress, int total, int current)
  {
    notifyProgress((android.util.Pair)progress, total, current);
  }
  
  public NumberQuery(NumberQueryService service, PhoneNumber number, long queryFlags, QueryCanceller callback, double latitude, double longitude)
  {
    owner = service;
    this.number = number;
    this.queryFlags = queryFlags;
    this.callback = callback;
    this.latitude = latitude;
    this.longitude = longitude;
  }
  
  protected android.util.Pair<com.evrovan.safeline.framework.telephony.number.NumberInfo, Integer> queryNumber()
  {
    int flag = 0;
    // Flag bits from the local lookup are kept even when it found no info, and they go into both
    // progress pairs.
    android.util.Pair<com.evrovan.safeline.framework.telephony.number.NumberInfo, Integer> cache = owner.lookupLocal(number, queryFlags, true);
    if (cache != null)
    {
      flag |= cache.second;
      if (cache.first != null) {
        // A local hit returns directly, with no progress step and no remote query.
        return cache;
      }
    }
    com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase remoteNumber = owner.queryStoredRemote(number, queryFlags);
    boolean networkRequired = false;
    if (remoteNumber != null)
    {
      android.util.Log.i("NQS", "queryCache");
      
      // The stored entry is shown at once while the remote query is still pending.
      publishProgress(new android.util.Pair(remoteNumber, Integer.valueOf(flag)), 30, 100);
    }
    else
    {
      // With nothing stored, a placeholder goes out and the call log scan becomes possible.
      publishProgress(new android.util.Pair(new NamedNumber(number), Integer.valueOf(flag)), 30, 100);
      networkRequired = true;
    }
    CallLogLookup calllogTask = null;
    // The call log task runs on the owner's recordManager while this task goes on to the remote
    // query.
    if ((networkRequired) && ((queryFlags & 2L) != 0L))
    {
      calllogTask = new CallLogLookup(owner, ServiceLocator.getInstance().getContext(), number, callback);
      
      owner.recordManager.execute(calllogTask);
    }
    // Flag bit 0x10 is passed to queryRemote as directRequest.
    boolean directRequest = (queryFlags & 0x10) != 0L;
    
    android.util.Pair<com.evrovan.safeline.framework.telephony.number.NumberInfo, Integer> remoteResult = (android.util.Pair) owner.queryRemote(number, directRequest, latitude, longitude, queryFlags);
    
    // a remote answer makes the call log lookup unnecessary
    if ((remoteResult != null) && (remoteResult.first != null) && (calllogTask != null)) {
      // CallLogLookup checks isCanceled on this same callback between rows and before delivering,
      // so a remote answer halts its scan and suppresses its result.
      callback.cancel();
    }
    if (remoteNumber != null)
    {
      // Example: a stored updated_ts of 100 and a remote one of 150 returns the remote pair. An
      // equal or older timestamp, or a missing desc on either side, returns null, and notifyResult
      // then drops it.
      if ((remoteResult != null) && (remoteResult.first != null) && (((RemoteNumberBase)remoteResult.first).desc != null) && (remoteNumber.desc != null) && (((RemoteNumberBase)remoteResult.first).desc.updated_ts > remoteNumber.desc.updated_ts)) {
        return new android.util.Pair((NumberInfo)remoteResult.first, (Integer)remoteResult.second);
      }
      return null;
    }
    // With no stored entry, the remote pair is returned as it came back.
    return new android.util.Pair((NumberInfo)remoteResult.first, (Integer)remoteResult.second);
  }
  
  protected void notifyResult(android.util.Pair<com.evrovan.safeline.framework.telephony.number.NumberInfo, Integer> result, Throwable error, boolean canceled)
  {
    // Final and interim results go through the same notifyResult path.
    if ((result == null) && (error == null) && (!canceled)) {
      // A null with no error and no cancel means nothing newer, since the interim result already
      // reached the callback. An error or a cancel is still passed on, even with a null pair.
      return;
    }
    owner.notifyResult(result, callback);
  }
  
  protected void notifyProgress(android.util.Pair<com.evrovan.safeline.framework.telephony.number.NumberInfo, Integer> result, int total, int current)
  {
    // total and current are not forwarded. Progress and final results look the same to the owner.
    owner.notifyResult(result, callback);
  }
}
