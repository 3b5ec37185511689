/*
 * The same store, bound to the whitelist table of the shared database.
 */
package com.evrovan.safeline.framework.blacklist;

import android.content.Context;

/**
 * The whitelist: getAll, add and remove work on table "whitelist".
 */
public class WhitelistStore extends BlacklistStore {

    public WhitelistStore(Context context) {
        super(context, "whitelist");
    }
}
