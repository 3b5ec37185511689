/*
 * Contract for turning a phone number into a NumberInfo: a blocking query, an asynchronous query
 * that reports through a QueryCanceller and takes a latitude and longitude, a query that returns
 * the info with an integer code, and an asynchronous photo load that reports through a
 * PhotoCallback.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.util.Pair;

import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;

public interface NumberLookup {

	public abstract NumberInfo queryNumber(String strNumber, long flags);

	public abstract void queryAsync(String strNumber, long flags,
			QueryCanceller canceller, double lat, double lon);

	public abstract Pair<NumberInfo, Integer> queryPair(PhoneNumber pn,
			long flags);

	public abstract void loadPhoto(NumberInfo data, long flags,
			PhotoCallback callback);

}
