/*
 * Classifies Android package names with fixed regular expressions: system or vendor packages,
 * social apps, messaging apps, protected packages, and games. The game pattern is built from a
 * list of name fragments. The single shared instance from getInstance compiles the four fixed
 * patterns once, while buildGamePattern compiles a new pattern on each call. Each is* check uses
 * find, so a match anywhere in the name counts, not only a whole-name match.
 */
package cc.telbefen.util;

import java.util.regex.Pattern;

public class PackageFilter {
    /* singleton */
    private static PackageFilter instance;
    /**
     * Fragments go into the game pattern unescaped and case-sensitive, so short entries such as
     * "game" match inside longer words.
     */
    private final String[] gameNames = new String[]{"bestpuzzle", "gameloft", "gamelion", "androidbox", "gameinsight",
            "imangi", "tapps", "halfbrick", "outfit7", "popcap", "rovio", "boyaa", "bulkypix",
            "flyfish", "icloudzone", "disney", "babybus", "soco", "sxiaoao", "touch18",
            "polarbit", "Oleaster", "catcap", "ezjoynetwork", "yodo1", "kairosoft",
            "king", "lyzhen", "cocos2dx", "mobage", "miniclip", "andoop", "dreamstudio",
            "PeacockStudio", "aceviral", "tresebrothers", "adroidzscpc", "aemobile", "androidn", "colourlive",
            "alawar", "androidemu", "mygamename", "auer", "bringmore", "chillingo", "ansangha", "jnkingdom", "gungho", "colorme",
            "com2us", "idreams", "creativemobile", "djinnworks",
            "droidhen", "bengigi", "mmpay", "timuzsolutions",
            "feelingtouch", "game", "eamobile", "gamevil", "glu",
            "mango", "noodlecake", "catstudio", "square_enix", "izhangxin", "games", "ustwo"};
    /**
     * Only "^android$" is anchored; the vendor words are not, so "lg" matches any package
     * containing those two letters in a row.
     */
    private final String systemRegex = "^android$|com\\.android\\.|com\\.google\\.android\\.|\\.launcher|provider|acer|asus|dell|htc|huawei|intel|lenovo|lg|motorola|samsung|sharp|sonyericsson|zte|cmcs|fmworld|kttech|kyocera|teleepoch|teleepoch|com\\.immomo\\.momo|com\\.tencent\\.mm|com\\.tencent\\.mobileqq|com\\.sohu\\.inputmethod\\.sogou|com\\.evrovan\\.androidtool";
    private final String socialRegex = "com\\.facebook\\.katana|com\\.twitter\\.android|com\\.facebook\\.orca|com\\.whatsapp|jp\\.naver\\.line\\.android" +
            "|com\\.linkedin\\.android|com\\.pinterest|com\\.snapchat\\.android|com\\.path|com\\.skype\\.rover|com\\.oupeng\\.browser|org\\.mozilla\\.firefox|com\\.cleanmaster\\.mguard_cn|com\\.android\\.chrome|com\\.google\\.android\\.youtube|com\\.android\\.vending|com\\.pocket\\.cn|com\\.google\\.android.gm";
    /**
     * Several packages appear in both this pattern and socialRegex, so one name can test as both
     * social and messaging.
     */
    private final String messagingRegex = "\\.contacts|\\.mms|\\.messaging|\\.message|com\\.facebook\\.katana|com\\.twitter\\.android|com\\.facebook\\.orca|com\\.whatsapp|jp\\.naver\\.line\\.android" +
            "|com\\.linkedin\\.android|com\\.pinterest|com\\.snapchat\\.android|com\\.path|com\\.tencent\\.mm|com\\.android\\.phone|com\\.sonyericsson\\.android\\.socialphonebook|com\\.sonyericsson\\.android\\.conversations|com\\.skype\\.rover";
    /**
     * Covers this app's own package prefix as well as the system UI packages.
     */
    private final String protectedRegex = "^android$|com\\.android\\.systemui|com\\.sec\\.android\\.app\\.capabilitymanager|cc\\.telbefen";
    public final int[] typeCodes = new int[]{13, 14, 11, 4, 3, 12, 2, 0, 5};
    private final Pattern systemPattern = Pattern.compile(systemRegex);
    private final Pattern socialPattern = Pattern.compile(socialRegex);
    private final Pattern messagingPattern = Pattern.compile(messagingRegex);
    private final Pattern protectedPattern = Pattern.compile(protectedRegex);

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized PackageFilter getInstance() {
        if (instance == null)
            instance = new PackageFilter();
        return instance;
    }

    public boolean isSystemApp(String packageName) {
        return systemPattern.matcher(packageName).find();
    }

    public boolean isSocialApp(String packageName) {
        return socialPattern.matcher(packageName).find();
    }

    public boolean isMessagingApp(String packageName) {
        return messagingPattern.matcher(packageName).find();
    }

    public boolean isProtectedApp(String packageName) {
        return protectedPattern.matcher(packageName).find();
    }

    /**
     * For fragments a and b the result is "(a)(\..+?$)|(b)(\..+?$)": each fragment must be
     * followed by a dot and at least one more character running to the end. So "com.rovio.angry"
     * matches through "rovio", while a name ending in "rovio" does not.
     */
    public Pattern buildGamePattern() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, l = gameNames.length; i < l; i++) {
            builder.append("(");
            builder.append(gameNames[i]);
            builder.append(")(\\..+?$)");
            if (i < l - 1)
                builder.append("|");
        }
        return Pattern.compile(builder.toString());
    }
}
