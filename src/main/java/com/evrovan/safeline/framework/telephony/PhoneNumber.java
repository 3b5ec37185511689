/*
 * Wraps one phone number. It strips the input to digits and a leading "+", parses it once with
 * libphonenumber against an upper-cased region code, and keeps the parsed form only when the
 * library calls it valid. Every getter works from that parsed form and falls back to the plain
 * digits, or "", when there is none. Location and carrier come from a RegionDataSource found
 * through ServiceLocator, queried with the E.164 digits; the country name from the library is used
 * when the source has no region.
 */
package com.evrovan.safeline.framework.telephony;

import android.text.TextUtils;
import android.util.Pair;

import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.telephony.region.RegionDataSource;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * A phone number as typed or stored, read against a region (an ISO code such as "CN"): its plain
 * digits, its E.164 form, the form to show, and its region and carrier from the region data
 * (RegionDataSource), else the country it belongs to. There is no city data, so that is empty.
 */
public class PhoneNumber {

    /**
     * libphonenumber's shared singleton, used by all instances.
     */
    private static final PhoneNumberUtil util = PhoneNumberUtil.getInstance();

    private final String number;
    private final String region;
    /**
     * Stays null for an empty, unparseable or invalid number; every getter checks it before using
     * the library.
     */
    private Phonenumber.PhoneNumber parsed;

    public PhoneNumber(String number) {
        this(number, true);
    }

    /**
     * With deviceRegion false, only numbers written with a country code ("+...") are understood.
     */
    public PhoneNumber(String number, boolean deviceRegion) {
        this(number, deviceRegion ? ServiceLocator.getInstance().getCountryCode("CN") : null);
    }

    public PhoneNumber(String number, String region) {
        this.number = clean(number);
        // Upper-casing with the English locale avoids locale-specific mappings such as the Turkish
        // dotless i. libphonenumber expects upper-case region codes.
        this.region = region == null ? null : region.toUpperCase(Locale.ENGLISH);
        if (!TextUtils.isEmpty(this.number)) {
            try {
                Phonenumber.PhoneNumber p = util.parse(this.number, this.region);
                // parse accepts numbers that are not valid, such as one of the wrong length, so
                // validity is checked separately.
                parsed = util.isValidNumber(p) ? p : null;
            } catch (NumberParseException e) {
                parsed = null;
            }
        }
    }

    /**
     * Keeps the digits and a leading "+", e.g. "(010) 1234-567" gives "0101234567".
     */
    private static String clean(String raw) {
        if (raw == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            // A "+" counts only as the first kept character: "1+2" gives "12", while " +86" keeps
            // "+86" because the leading space is dropped first.
            if ((c >= '0' && c <= '9') || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public String getNumber() {
        return number;
    }

    /**
     * E.164 ("+8613800000000") for a valid number, else the plain digits.
     */
    public String getNormalized() {
        return parsed != null ? util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164) : number;
    }

    /**
     * The national significant number, e.g. "2025550143"; the plain digits when not valid.
     */
    public String getNationalNumber() {
        return parsed != null ? util.getNationalSignificantNumber(parsed) : number;
    }

    /**
     * The other form the number may be stored in: the national number for one written with a
     * country code, else the E.164 form; "" when not valid.
     */
    public String getAlternateNumber() {
        // For example, "+8613800000000" gives "13800000000", and "13800000000" read as CN gives
        // "+8613800000000".
        return parsed == null ? "" : number.startsWith("+") ? getNationalNumber() : getNormalized();
    }

    /**
     * National format for a number of the reading region, international for others, else the
     * plain digits.
     */
    public String getDisplayNumber() {
        if (parsed == null) {
            return number;
        }
        // With a null region this is never true, so every number is shown in international format.
        boolean local = TextUtils.equals(util.getRegionCodeForNumber(parsed), region);
        return util.format(parsed, local ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * (region, carrier) from the region data for a valid number; null without.
     */
    private Pair<String, String> region() {
        RegionDataSource data = (RegionDataSource) ServiceLocator.getInstance().getService(RegionDataSource.class);
        // Checking parsed first guarantees getNormalized is E.164 here, so substring(1) only drops
        // the "+".
        return parsed == null || data == null ? null : data.query(getNormalized().substring(1));
    }

    /**
     * The region the data gives for a valid number, else its country in English, e.g. "China"; ""
     * when unknown.
     */
    public String getLocation() {
        Pair<String, String> r = region();
        if (r != null && !TextUtils.isEmpty(r.first)) {
            return r.first;
        }
        String code = parsed == null ? null : util.getRegionCodeForNumber(parsed);
        // "ZZ" is libphonenumber's code for an unknown region; any other code is shown as its
        // English country name.
        return code == null || "ZZ".equals(code) ? "" : new Locale("", code).getDisplayCountry(Locale.ENGLISH);
    }

    public String getProvince() {
        return getLocation();
    }

    public String getCity() {
        return "";
    }

    public String getCarrier() {
        Pair<String, String> r = region();
        // The source may give "" for the carrier.
        return r == null ? "" : r.second;
    }
}
