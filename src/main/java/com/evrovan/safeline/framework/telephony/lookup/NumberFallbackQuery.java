/*
 * Resolves a number without going to the network, first through the owner's contact lookup and
 * then through its stored remote entry. The result is always reported to the owner, with a bare
 * NamedNumber when both lookups come back empty.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import com.evrovan.safeline.core.task.AsyncLoadTask;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.NamedNumber;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;

class NumberFallbackQuery
  extends AsyncLoadTask
{
  private PhoneNumber number;
  private QueryCanceller callback;
  
  final NumberQueryService owner;
  
  @Override
  protected void onResult(Object result, Throwable error, boolean canceled)
  {
    notifyResult((NumberInfo)result, error, canceled);
  }
  
  @Override
  protected Object doInBackground()
  {
    return queryNumber();
  }
  
  public NumberFallbackQuery(NumberQueryService service, PhoneNumber number, QueryCanceller callback)
  {
    owner = service;
    this.number = number;
    this.callback = callback;
  }
  
  protected NumberInfo queryNumber()
  {
    // A contact match wins and skips the stored remote lookup.
    NumberInfo local = owner.findContact(number, false);
    if (local != null) {
      return local;
    }
    // Flags are 0 here, whatever the caller of the full query used.
    return owner.queryStoredRemote(number, 0L);
  }
  
  protected void notifyResult(NumberInfo result, Throwable error, boolean canceled)
  {
    // A null result is replaced, so the callback always receives a non-null NumberInfo with flag
    // 0.
    if (result == null) {
      result = new NamedNumber(number);
    }
    owner.notifyResult(new android.util.Pair(result, Integer.valueOf(0)), callback);
    // The fields are cleared after delivery so the finished task keeps no reference to the number
    // or callback.
    number = null;
    callback = null;
  }
}
