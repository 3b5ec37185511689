/*
 * Runnable that NumberQueryService.startInit runs on its own thread. It builds a PhoneNumber from
 * a fixed first argument and the given string, logs the hash of its number, and prints and
 * swallows any exception.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.util.Log;

import com.evrovan.safeline.framework.telephony.PhoneNumber;

class InitLogTask implements Runnable {
	final NumberQueryService owner;
	private final String number;

	InitLogTask(NumberQueryService owner, String number) {
		this.owner = owner;
		this.number = number;
	}

	@Override
	public void run() {
		try {
			PhoneNumber p = new PhoneNumber("+911100000000", number);
			Log.d("pp inited", "pp inited" + p.getNumber().hashCode());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
