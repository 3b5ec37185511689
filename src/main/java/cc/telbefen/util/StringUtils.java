/*
 * isChinese scans the text one char at a time and stops at the first Han-script char; null and
 * empty text give false.
 */
package cc.telbefen.util;

/**
 * Tells Chinese (CJK) text apart from other text.
 */
public class StringUtils {

    /** True when the text holds at least one Chinese character. */
    public static boolean isChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (isChineseChar(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChineseChar(char c) {
        // Any Han ideograph counts, so Japanese kanji also give true, while kana and Latin letters
        // do not.
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
