/*
 * Static helpers used when deciding on a call. shouldBlock checks the hidden-number setting first,
 * then the whitelist, then the rule id. matches is shared with SelectBarListener, so both lists
 * match numbers the same way.
 */
package com.evrovan.safeline.app.blocklist;

import com.evrovan.safeline.app.setting.SettingPrefs;
import com.evrovan.safeline.app.util.ContactNameResolver;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.WhitelistStore;
import com.evrovan.safeline.framework.telephony.PhoneNumber;

/**
 * What the block rule says of a caller beyond the blacklist (which SelectBarListener.getBlockReason
 * checks): rule 1 also blocks numbers not in contacts, rule 2 every number not in the whitelist; a
 * whitelisted number is always let through.
 */
class ContactChecker {

    /**
     * A number counts as a contact whenever the resolver finds any name for it.
     */
    static boolean isContact(String number) {
        return ContactNameResolver.getName(number) != null;
    }

    /**
     * blockType is that of the stored call: 1 a number, 0 a hidden number (blocked while the
     * switch is on).
     */
    static boolean shouldBlock(PhoneNumber number, int blockType, int ruleId) {
        // A hidden number has no digits to compare, so only the switch decides, and no list is
        // read.
        if (blockType == 0) {
            return SettingPrefs.isBlockNullPhoneEnabled();
        }
        WhitelistStore whitelist = (WhitelistStore) ServiceLocator.getInstance().getService(WhitelistStore.class);
        // The whole whitelist is read on each call; the first match ends the check.
        for (BlacklistEntry e : whitelist.getAll()) {
            if (matches(e, number)) {
                return false;
            }
        }
        // Any other rule id, such as 0, blocks nothing here. For example, rule 1 with a number
        // that has no contact name gives true.
        return ruleId == 2 || (ruleId == 1 && !isContact(number.getNumber()));
    }

    /**
     * A "regex" entry matches the numbers that begin with it, any other the same number in any
     * written form ("+86 138...", "138...").
     */
    static boolean matches(BlacklistEntry entry, PhoneNumber number) {
        PhoneNumber listed = new PhoneNumber(entry.number);
        if ("regex".equals(entry.type)) {
            // An empty prefix would match every number, so it matches none.
            return listed.getNumber().length() > 0 && number.getNumber().startsWith(listed.getNumber());
        }
        return number.getNormalized().equals(listed.getNormalized());
    }
}
