/*
 * Turns a looked-up phone number into the title, region, detail line and optional picture that the
 * caller popup shows. buildInfo dispatches on the runtime type: named numbers (contacts, tagged
 * numbers, call history) go to buildFromNumber, and remote lookup results go to buildFromRemote.
 * Both parse region data through PhoneNumber. Both return null when there is nothing to show.
 * describeLastCall and formatElapsed turn call history into short English phrases, and iconForTag
 * picks an icon by matching keywords in a tag name.
 */
package com.evrovan.safeline.app.callshow.builder;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.app.callshow.model.CallShowInfo;
import com.evrovan.safeline.app.util.LocalizedText;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.lookup.CallHistory;
import com.evrovan.safeline.framework.telephony.number.ContactNumberInfo;
import com.evrovan.safeline.framework.telephony.number.NamedNumber;
import com.evrovan.safeline.framework.telephony.number.CallHistoryNumberInfo;
import com.evrovan.safeline.framework.telephony.number.PeopleNumber;
import com.evrovan.safeline.framework.telephony.number.remote.NormalizedNumber;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberDesc;

public class CallShowBuilder {
  /**
   * Any other object type, including null, falls through both instanceof checks and yields null.
   */
  public static CallShowInfo buildInfo(Object numberInfo, String version) {
    if(numberInfo instanceof NamedNumber) {
      return buildFromNumber((NamedNumber) numberInfo, version);
    } else if(numberInfo instanceof RemoteNumberBase) {
      return buildFromRemote((RemoteNumberBase) numberInfo, version);
    }
    return null;
  }
  
  /**
   * Builds a CallShowInfo only when the remote result carries a description and a non-negative
   * type; otherwise it returns null. A non-negative type other than 0, 1 or 2 still builds an
   * info, but with an empty detail line.
   */
  public static CallShowInfo buildFromRemote(RemoteNumberBase rmt, String version) {
    CallShowInfo info = null;
    String countryCode = ServiceLocator.getInstance().getCountryCode("CN");
    NormalizedNumber normal = rmt.normal;
    // The normalized phone is preferred for parsing; the raw query is used only when no normalized
    // form came back.
    String query = normal != null ? normal.phone : rmt.query;
    PhoneNumber phoneNumber = new PhoneNumber(query, countryCode);
    String idInfo = "";
    String appendInfo = "";
    String province = phoneNumber.getProvince();
    String city = phoneNumber.getCity();
    // Drops a province equal to its city, so a province "X" with city "X" shows as "X" rather than
    // "X, X". The comma appears only when both parts are non-empty.
    if(province != null && province.equals(city)) province = "";
    String sep = !TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) ? ", " : "";
    String regionStringTag = (province == null ? "" : province) + sep + (city == null ? "" : city);
    if(TextUtils.isEmpty(regionStringTag)) {
      // Falls back to the location text from the normalized result only when the parsed region is
      // empty.
      regionStringTag = (normal != null && !TextUtils.isEmpty(normal.loc)) ? normal.loc : regionStringTag;
    }
    if (regionStringTag == null) {
		regionStringTag = "";
	}
    idInfo = LocalizedText.describeNumber(version, phoneNumber.getDisplayNumber(), rmt.query);
    if(rmt.desc != null && rmt.type >= 0) {
      RemoteNumberDesc desc = rmt.desc;
      String title = desc.title;
      switch(rmt.type) {
      case 0:
        appendInfo = idInfo;
        break;
      case 1:
        String countText = "";
        // Type 1 appends a formatted count only when the count is positive, so a count of 0 leaves
        // just the number description.
        if(desc.count > 0) {
          countText = String.format(LocalizedText.getString(SafelineStringIds.sfl_call_show_tag_bypeople_count), desc.count);
        }
        sep = !TextUtils.isEmpty(idInfo) && !TextUtils.isEmpty(countText) ? ", " : "";
        appendInfo = idInfo + sep + countText;
        break;
      case 2:
        String tagText = desc.sub_title;
        // Type 2 uses the sub-title as is, unless there is both a positive count and a non-empty
        // sub-title; in that case both go into the formatted string.
        if(desc.count > 0 && !TextUtils.isEmpty(desc.sub_title)) {
          tagText = String.format(LocalizedText.getString(SafelineStringIds.sfl_call_show_tag_bypeople), desc.count, desc.sub_title);
        }
        sep = !TextUtils.isEmpty(idInfo) && !TextUtils.isEmpty(tagText) ? ", " : "";
        appendInfo = idInfo + sep + tagText;
        break;
      }
      info = new CallShowInfo(phoneNumber, title, regionStringTag, appendInfo, 0, null, null);
    }
    return info;
  }
  
  /**
   * Picks one of three phrases. A connected call reports its duration and how long ago it was. An
   * unconnected number called more than once reports the count. Otherwise it reports only how long
   * ago the last call was.
   */
  private static String describeLastCall(CallHistory callHistory) {
    StringBuilder idInfoBuilder = new StringBuilder();
    if(callHistory.isConnected()) {
      idInfoBuilder.append(String.format("A call for %s %s ago", 
          formatElapsed(callHistory.getDuration(), true), 
          formatElapsed(System.currentTimeMillis() - callHistory.getLastCallTime(), false)));
    } else if(callHistory.getCallCount() > 1) {
      idInfoBuilder.append(String.format("Called for %d times recently", 
          callHistory.getCallCount()));
    } else {
      idInfoBuilder.append(String.format("Called %s ago", 
          formatElapsed(System.currentTimeMillis() - callHistory.getLastCallTime(), false)));
    }
    return idInfoBuilder.toString();
  }
  
  /**
   * With rounded set, elapsed is read as seconds: 45 gives "45secs" and 90 gives round(1.5)=2,
   * "2mins". Otherwise it is read as milliseconds and rounded to days, then hours, then seconds or
   * minutes. 36 hours is 1.5 days, giving "2days". 12 hours rounds up to one day, giving "day". 30
   * minutes rounds to one hour, giving "1hour". 20 minutes gives "20minis".
   */
  private static String formatElapsed(long elapsed, boolean rounded) {
    String result = "";
    if(rounded) {
      if(elapsed < 60) {
        result = elapsed + "secs";
      } else {
        result = Math.round(elapsed / 60.0f) + "mins";
      }
    } else {
      float day = elapsed / (24 * 60 * 60 * 1000.0f);
      int days = Math.round(day);
      if(days > 1) {
        result = days + "days";
      } else if(days == 1) {
        result = "day";
      } else {
        float hour = elapsed / (60 * 60 * 1000.0f);
        int hours = Math.round(hour);
        if(hours > 0) {
          result = hours + (hours == 1 ? "hour" : "hours");
        } else {
          long seconds = elapsed / 1000;
          if(seconds < 60) {
            result = seconds + "secs";
          } else {
            float mini = elapsed / (60 * 1000.0f);
            int minis = Math.round(mini);
            result = minis + (minis == 1 ? "min" : "minis");
          }
        }
      }
    }
    return result;
  }
  
  /**
   * Checks the keywords in a fixed order and uses the first match, so a tag containing both
   * "Fraud" and "Delivery" gets the fraud icon. An empty tag or one with no keyword returns null.
   */
  private static Drawable iconForTag(String tag) {
    Drawable tagIcon = null;
    if(!TextUtils.isEmpty(tag)) {
      int iconId = -1;
      if(tag.contains("Telemarketing")) {
        iconId = SafelineDrawableIds.sfl_call_show_telemarker;
      } else if(tag.contains("Fraud")) {
        iconId = SafelineDrawableIds.sfl_call_show_fraud;
      } else if(tag.contains("Middle man")) {
        iconId = SafelineDrawableIds.sfl_call_show_middle_man;
      } else if(tag.contains("Delivery")) {
        iconId = SafelineDrawableIds.sfl_call_show_express;
      } else if(tag.contains("Taxi")) {
        iconId = SafelineDrawableIds.sfl_call_show_taxi;
      }
      if(iconId > 0) {
          tagIcon = ServiceLocator.getInstance().getContext().getResources().getDrawable(iconId);
      }
    }
    return tagIcon;
  }
  
  /**
   * A null argument returns null. With a name, the name is the title and the detail depends on the
   * subtype. Without a name, the display number becomes the title.
   */
  public static CallShowInfo buildFromNumber(NamedNumber namedNumber, String version) {
    CallShowInfo info = null;
    if(namedNumber != null) {
      String idInfo = "";
      String appendInfo = "";
      String regionStringTag = "";
      PhoneNumber phoneNumber = null;
      boolean flag = false;
      String input = "";
      Drawable ctdrwb = null;
      String suffix = "";
      if (namedNumber != null) {
		input = namedNumber.getName();
		flag = !TextUtils.isEmpty(input) ? true : false;
		phoneNumber = namedNumber.getPhoneNumber();
		if (phoneNumber != null) {
			idInfo = phoneNumber.getDisplayNumber();
			String province = phoneNumber.getProvince();
			String city = phoneNumber.getCity();
			if (province != null && province.equals(city))
				province = "";
			suffix = !TextUtils.isEmpty(province)
					&& !TextUtils.isEmpty(city) ? ", " : "";
			regionStringTag = province + suffix + city;
		}
		
      	if(flag) {
      		if(namedNumber instanceof PeopleNumber) {
      		  PeopleNumber contactNumberInfo = (PeopleNumber)namedNumber;
			  boolean hasCount = false;
			  // A tagged number shows its display number followed by the fixed "My tag" label; the
			  // comma is added only when a display number exists.
			  suffix = !TextUtils.isEmpty(idInfo) ? ", " : "";
			  appendInfo = idInfo + suffix + "My tag";
			  if(!hasCount) {
				// The tag name also chooses the avatar icon through iconForTag.
				ctdrwb = iconForTag(contactNumberInfo.getName());
			  }
      		} else if(namedNumber instanceof ContactNumberInfo) {
      			ContactNumberInfo contactNumberInfo = (ContactNumberInfo) namedNumber;
      			appendInfo = idInfo;
      			if (contactNumberInfo.getPhoto() != null)
      				ctdrwb = new BitmapDrawable(contactNumberInfo.getPhoto());
      		}
      				
      	} else {
      		// Without a name the number itself becomes the title
      		input = idInfo;
      		// Only call-history entries get a detail line when unnamed; other unnamed types leave
      		// it empty.
      		if(namedNumber instanceof CallHistoryNumberInfo) {
      			CallHistoryNumberInfo calInfo = (CallHistoryNumberInfo) namedNumber;
      	  		appendInfo = describeLastCall(calInfo.getCallHistory());
      		}
      	}
      }
      info = new CallShowInfo(
              		namedNumber.getPhoneNumber(),
                    input, 
                    regionStringTag, 
                    appendInfo,
                    -1f, ctdrwb,
                    null);
    }
    return info;
  }
}
