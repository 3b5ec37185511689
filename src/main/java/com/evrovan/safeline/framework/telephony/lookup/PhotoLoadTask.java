/*
 * Runnable that NumberQueryService.loadPhoto queues on its executor to fetch a caller picture.
 * Only a PictureNumber with a non-empty picture URL leads to owner.loadBitmap; every other case
 * reports a null bitmap. The callback is called once per run, on the thread running the task, with
 * the original NumberInfo.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.PictureNumber;

class PhotoLoadTask implements Runnable {
	final NumberQueryService owner;
	private final NumberInfo numberData;
	private final PhotoCallback callback;

	PhotoLoadTask(NumberQueryService owner, NumberInfo data,
			PhotoCallback callback) {
		super();
		this.owner = owner;
		this.numberData = data;
		this.callback = callback;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		if (numberData instanceof PictureNumber) {
			PictureNumber pic = (PictureNumber) numberData;
			String pictureUrl = pic.getPictureUrl();
			String fallbackUrl = pic.getFallbackUrl();
			if (!TextUtils.isEmpty(pictureUrl)) {
				bitmap = owner.loadBitmap(pictureUrl);
			} else if (!TextUtils.isEmpty(fallbackUrl)) {
			}
		}
		// Reached even when no download happened, so callbacks must accept a null bitmap.
		callback.onPhotoLoaded(numberData, bitmap);
	}
}
