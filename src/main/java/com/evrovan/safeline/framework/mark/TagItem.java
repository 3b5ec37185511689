/*
 * Holds one tag's type, name and two background resources in final fields. getTagName serves the
 * TagLookupResult view with the same name that getName returns, and getBackground picks between
 * the two backgrounds with one flag.
 */
package com.evrovan.safeline.framework.mark;

/**
 * A tag: type 0 nuisance, 1 service, 2 custom; its name and its two backgrounds (normal, chosen).
 * The mark service's lookup answers with the tag a number has.
 */
public class TagItem implements TagLookupResult {

    private final int type;
    private final String name;
    private final int backgroundRes;
    private final int selectedRes;

    /**
     * Both backgrounds default to 0 here, so getBackground returns 0 whichever flag is passed.
     */
    public TagItem(int type, String name) {
        this(type, name, 0, 0);
    }

    public TagItem(int type, String name, int backgroundRes, int selectedRes) {
        this.type = type;
        this.name = name;
        this.backgroundRes = backgroundRes;
        this.selectedRes = selectedRes;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTagName() {
        return name;
    }

    public int getBackground(boolean selected) {
        return selected ? selectedRes : backgroundRes;
    }
}
