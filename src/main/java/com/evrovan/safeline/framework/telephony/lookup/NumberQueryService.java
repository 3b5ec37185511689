/*
 * Resolves phone numbers to NumberInfo, trying local sources before the server. queryPair checks
 * contacts, then numbers marked in MarkService, then a server answer cached in NumberStore.
 * lookupNumber adds a live signed server request; the JSON it gets is bound to RemoteNumberBase
 * and written back to NumberStore. Asynchronous queries and photo loads run as tasks on the
 * TaskExecutor and report through notifyResult or the photo callback. A one-shot preference flag
 * chooses the task type for each async query and is reset on every read.
 */
package com.evrovan.safeline.framework.telephony.lookup;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Pair;

import com.evrovan.safeline.app.util.PreferenceHelper;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.core.api.ApiService;
import com.evrovan.safeline.base.db.DbHelper;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.base.util.JsonUtil;
import com.evrovan.safeline.base.util.codec.BytesResponseHandler;
import com.evrovan.safeline.base.util.codec.Encoder;
import com.evrovan.safeline.base.util.file.FileStorage;
import com.evrovan.safeline.base.util.file.PathUtil;
import com.evrovan.safeline.framework.acts.Bindable;
import com.evrovan.safeline.framework.acts.JsonBinder;
import com.evrovan.safeline.framework.config.ConfigProvider;
import com.evrovan.safeline.framework.mark.MarkService;
import com.evrovan.safeline.framework.mark.TagLookupResult;
import com.evrovan.safeline.framework.network.NetworkService;
import com.evrovan.safeline.framework.request.RequestParams;
import com.evrovan.safeline.framework.telephony.PhoneCallInfo;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.TelephonyConfig;
import com.evrovan.safeline.framework.telephony.number.ContactNumberInfo;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.PeopleNumber;
import com.evrovan.safeline.framework.telephony.number.TaggedNumber;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;
import com.evrovan.safeline.framework.telephony.region.ContactInfo;

import java.net.URI;

import org.json.JSONObject;

public class NumberQueryService implements NumberLookup {

	/**
	 * Downloaded pictures are written here, each under a name derived from its URL by picKey.
	 */
	private static final String PIC_PATH = PathUtil.join(ServiceLocator.getInstance()
			.getFilesPath(), "employee_pic");
	private NumberStore numberStore;
	TaskExecutor recordManager;
	private ConfigProvider configProvider;
	private PreferenceHelper prefs;
	private NetworkService network;
	private ApiService apiService;
	private MarkService markService;
	private ContactPictureHelper pictureHelper;

	public NumberQueryService(ConfigProvider configProvider,
			TaskExecutor recordManager, ApiService serv, PreferenceHelper prefs, MarkService markService,
			NetworkService network, DbHelper queryer) {
		this.network = network;
		this.configProvider = configProvider;
		this.prefs = prefs;
		this.apiService = serv;
		this.numberStore = new NumberStore(queryer);
		this.recordManager = recordManager;
		this.markService = markService;
		this.pictureHelper = new ContactPictureHelper(numberStore);
	}

	/**
	 * The string passed in only feeds the InitLogTask log line, which runs on a new thread rather
	 * than on the executor.
	 */
	public void startInit(String email) {
		new Thread(new InitLogTask(this, email)).start();
	}

	@Override
	public NumberInfo queryNumber(String strNumber, long flags) {
		// A null or empty number gives null without any lookup.
		return TextUtils.isEmpty(strNumber) ? null : lookupNumber(
				new PhoneNumber(strNumber), flags);
	}

	/**
	 * Local first: the server request runs only when lookupPair gives null or a pair without info.
	 * lookupPair parses the number again with a region code, while queryRemote gets the original
	 * phoneNumber, with zero coordinates and bFlag false.
	 */
	private NumberInfo lookupNumber(PhoneNumber phoneNumber, long flags) {
		Pair result = lookupPair(phoneNumber.getNumber(), flags);
		if (result == null || result.first == null) {
			result = queryRemote(phoneNumber, false, 0, 0, flags);
		}
		return result != null && result.first != null ? (NumberInfo) result.first : null;
	}

	@Override
	public void queryAsync(String strNumber, long flags, QueryCanceller caller,
			double lat, double lon) {
		PhoneNumber phoneNumber = new PhoneNumber(strNumber);
		// hasQueryFlag clears the flag as it reads it, so a stored 1 sends only this one query to
		// NumberFallbackQuery; later queries go to NumberQuery until the flag is set again.
		if (hasQueryFlag()) {
			queryFallbackAsync(phoneNumber, caller);
		} else {
			queryRemoteAsync(phoneNumber, flags, lat, lon, caller);
		}
	}

	private void queryFallbackAsync(PhoneNumber phoneNumber, QueryCanceller caller) {
		recordManager.execute(new NumberFallbackQuery(this, phoneNumber, caller));
	}

	/**
	 * Only picks the error code that notifyResult reports for a null result.
	 */
	private boolean isQueryEnabled() {
		return network.getNetworkState().isConnected();
	}

	private void queryRemoteAsync(PhoneNumber phoneNumber, long flags, double lat,
			double lon, QueryCanceller caller) {
		recordManager.execute(new NumberQuery(this, phoneNumber, flags,caller, lat, lon));
	}

	private boolean hasQueryFlag() {
		boolean has = prefs.getInt("key_query_flag", -1) == 1;
		clearQueryFlag();
		return has;
	}

	/**
	 * Three outcomes: a null pair reports no info, code 0 and -2 when connected or -1 when
	 * offline; a pair with info reports the info and its code; a pair without info reports its
	 * code with -2. For example a pair (null, 2048) gives onResult(null, 2048, -2).
	 */
	void notifyResult(Pair<? extends NumberInfo, Integer> result,
			QueryCanceller caller) {
		if (result == null) {
			caller.onResult(null, 0,
					isQueryEnabled() ? -2 : -1);
		} else if (result.first != null) {
			caller.onResult(result.first, result.second.intValue());
		} else {
			caller.onResult(null, result.second.intValue(),
					-2);
		}
	}

	/**
	 * Unlike queryNumber, this attaches the region code from getRegionCode to the PhoneNumber
	 * before queryPair runs.
	 */
	public Pair<NumberInfo, Integer> lookupPair(String strNumber, long flags) {
		return TextUtils.isEmpty(strNumber) ? null : queryPair(
				new PhoneNumber(strNumber, getRegionCode()), flags);
	}

	private String getRegionCode() {
		return ServiceLocator.getInstance().getCountryCode("CN");
	}

	/**
	 * Gives (null, 0) for an empty number, 64 with a contact match, 256 with a mark match, and
	 * null when neither matches. Bit 1 of flags, not needPhoto, decides whether findContact fills
	 * the photo path: flags 3 sets it, flags 2 does not.
	 */
	Pair<NumberInfo, Integer> lookupLocal(PhoneNumber phoneNumber, long flags,
			boolean needPhoto) {
		Pair<NumberInfo, Integer> pair = null;
		if (TextUtils.isEmpty(phoneNumber.getNumber())) {
			pair = new Pair<NumberInfo, Integer>(null, 0);
		} else {
			boolean bFlag = (flags & 1) != 0;
			ContactNumberInfo nbrInfo = findContact(phoneNumber, bFlag);
			if (nbrInfo != null) {
				pair = new Pair<NumberInfo, Integer>(nbrInfo,
						64);
			} else {
				PeopleNumber nbrInfo1 = findMarked(phoneNumber);
				pair = nbrInfo1 == null ? null
						: (new Pair<NumberInfo, Integer>(nbrInfo1,
								256));
			}
		}
		return pair;
	}

	/**
	 * Sends a signed request with the national number, the normalized E.164 form and scene "0"
	 * when scenes are enabled, else "1". An answer whose type is not -1 is cached under the
	 * national number, so queryStoredRemote can answer later without the network. The pair carries
	 * 2048 even when binding gives null.
	 */
	Pair<RemoteNumberBase, Integer> queryRemote(PhoneNumber phoneNumber,
			boolean bFlag, double lat, double lon, long flags) {
		RequestParams requestParams = new RequestParams(configProvider.getConfig());
		requestParams
				.put("number", phoneNumber.getNationalNumber())
				.put("scene",
						TelephonyConfig.getInstance().isSceneEnabled() ? "0" : "1")
				.put("e164_number", phoneNumber.getNormalized());
		RequestParams.sign(requestParams);
		JSONObject jsonObj = apiService.requestJson(requestParams.build(), 2);
		// -1 is the default when the JSON has no type, so such an answer is returned but not
		// cached.
		int type = JsonUtil.getInt(jsonObj, "type", -1);
		RemoteNumberBase remoteNumberBase = bindRemote(type, jsonObj, false);
		if (type != -1) {
			saveRemoteNumber(phoneNumber.getNationalNumber(), type, jsonObj.toString());
		}
		return new Pair<RemoteNumberBase, Integer>(remoteNumberBase,
				2048);
	}

	/**
	 * Any parse or bind failure gives null, so an unreadable cached row acts like a cache miss.
	 */
	private RemoteNumberBase parseRemote(int type, String strKey, boolean bFlag) {
		RemoteNumberBase remoteNumberBase;
		try {
			JSONObject jsonObj = new JSONObject(strKey);
			remoteNumberBase = bindRemote(type, jsonObj, bFlag);
		} catch (Exception ae) {
			ae.printStackTrace();
			remoteNumberBase = null;
		}
		return remoteNumberBase;
	}

	/**
	 * fromLocal is true when the JSON came from the NumberStore cache via parseRemote and false
	 * for a live answer from queryRemote.
	 */
	private RemoteNumberBase bindRemote(int type, JSONObject jobj, boolean fromLocal) {
		try {
			Bindable bind = JsonBinder.bind(RemoteNumberBase.class, jobj);
			if (bind instanceof RemoteNumberBase) {
				RemoteNumberBase remoteNbr = (RemoteNumberBase) bind;
				remoteNbr.setFromLocal(fromLocal);
				return remoteNbr;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Needs PhoneCallInfo to be registered in ServiceLocator. No contact gives null, and the photo
	 * path is looked up by the contact's name.
	 */
	ContactNumberInfo findContact(PhoneNumber phoneNumber, boolean needPhoto) {
		PhoneCallInfo phoneDetail = (PhoneCallInfo) ServiceLocator.getInstance().get(
				PhoneCallInfo.class);
		ContactInfo contact = phoneDetail.lookupContact(phoneNumber);
		ContactNumberInfo nbrInfo = null;
		if (contact == null) {
			nbrInfo = null;
		} else {
			nbrInfo = new ContactNumberInfo(phoneNumber);
			nbrInfo.setName(contact.name);
			nbrInfo.setContactId(contact.contactId);
			if (needPhoto) {
				nbrInfo.setPhotoPath(phoneDetail.getPhotoPath(contact.name));
			}
		}
		return nbrInfo;
	}

	/**
	 * A mark found by MarkService becomes a PeopleNumber named after the tag and flagged as
	 * marked; no mark gives null.
	 */
	private PeopleNumber findMarked(PhoneNumber phoneNumber) {
		TagLookupResult tagLookupResult = markService.lookup(phoneNumber);
		PeopleNumber peopleNbr = null;
		if (tagLookupResult == null) {
			peopleNbr = null;
		} else {
			peopleNbr = new PeopleNumber(phoneNumber);
			peopleNbr.setName(tagLookupResult.getTagName());
			peopleNbr.setMarked(true);
		}
		return peopleNbr;
	}

	/**
	 * Rebuilds the cached server JSON for this number from NumberStore, with fromLocal set, or
	 * returns null when nothing is cached.
	 */
	final RemoteNumberBase queryStoredRemote(PhoneNumber phoneNumber, long flags) {
		TaggedNumber tagNumber = findTagged(phoneNumber);
		return tagNumber == null ? null : parseRemote(tagNumber.getType(),
				tagNumber.getTag(), true);
	}

	private TaggedNumber findTagged(PhoneNumber phoneNumber) {
		return numberStore.queryNumber(phoneNumber);
	}

	/**
	 * -1 makes hasQueryFlag read false until something stores 1 again.
	 */
	private void clearQueryFlag() {
		prefs.putInt("key_query_flag", -1);
	}

	/**
	 * The PhoneNumber is built from the national number alone; NumberStore.saveNumber then updates
	 * an existing row or inserts a new one.
	 */
	private void saveRemoteNumber(String number, int type, String key) {
		PhoneNumber phoneNumber = new PhoneNumber(number);
		TaggedNumber tag = new TaggedNumber(phoneNumber);
		tag.setType(type);
		tag.setTag(key);
		numberStore.saveNumber(tag);
	}

	/**
	 * The cached server answer is tried only when contacts and marks give nothing. lookupLocal
	 * yields a pair without info only as (null, 0), so a cache hit always comes back with code 0,
	 * and a miss there returns null.
	 */
	@Override
	public Pair<NumberInfo, Integer> queryPair(PhoneNumber phoneNumber,
			long flags) {
		Pair<NumberInfo, Integer> localResult = lookupLocal(phoneNumber, flags, false);
		if (localResult == null || localResult.first == null) {
			RemoteNumberBase remoteNumberBase = queryStoredRemote(phoneNumber, flags);
			localResult = remoteNumberBase == null ? null : (new Pair<NumberInfo, Integer>(
					remoteNumberBase, Integer
							.valueOf(localResult != null ? localResult.second : 0)));
		}
		return localResult;
	}

	/**
	 * The file name is the Encoder form of the URL's bytes, placed under PIC_PATH.
	 */
	private String picKey(String url) {
		String key = Encoder.encode(url.getBytes());
		return PathUtil.join(PIC_PATH, key);
	}

	/**
	 * Downloads only when connected, with a 7000 timeout through ApiService; a failed or empty
	 * download gives null. Locking on this serializes directory creation, file writing and
	 * decoding across concurrent photo tasks. The bitmap is decoded from the downloaded bytes, not
	 * read back from the file.
	 */
	final Bitmap loadBitmap(String pictureUrl) {
		Bitmap bitmap = null;
		NetworkService network = (NetworkService) ServiceLocator.getInstance().get(
				NetworkService.class);
		if (network.getNetworkState().isConnected()) {
			byte[] data = null;
			ApiService api = (ApiService) ServiceLocator.getInstance().get(
					ApiService.class);
			try {
				data = api.download(new URI(pictureUrl), 7000, new BytesResponseHandler());
			} catch (Exception e) {
				e.printStackTrace();
				data = null;
			}
			synchronized (this) {
				if (data != null && data.length != 0) {
					FileStorage.ensureDir(PIC_PATH);
					FileStorage.writeBytes(picKey(pictureUrl), data);
					bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			}
		}
		return bitmap;
	}

	@Override
	public void loadPhoto(NumberInfo data, long flags, PhotoCallback callback) {
		// A null data or callback drops the request, so that callback is never called for it.
		if (data != null && callback != null) {
			recordManager.execute(new PhotoLoadTask(this, data, callback));
		}
	}
}
