/*
 * Converts text one char at a time through pinyin4j with a shared lower-case, toneless format, so
 * "李A" becomes "liA". Null input yields an empty string.
 */
package com.evrovan.safeline.core.text;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Spells Chinese characters in lower-case pinyin without tones, for sorting and indexing names by
 * letter; other characters are kept as they are.
 */
public class PinyinConverter {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        // The static block configures FORMAT before any toPinyin call can use it.
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // Works on UTF-16 chars, so each half of a surrogate pair is looked up alone and then kept
        // as is.
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (Exception e) {
                // not a Chinese character
            }
            if (spellings != null && spellings.length > 0) {
                // A character with several readings keeps only the first one.
                result.append(spellings[0]);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
