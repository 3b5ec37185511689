/*
 * Callback that receives a search keyword together with the contacts matched for it.
 */
package com.evrovan.safeline.app.blacklist.contact;

import java.util.ArrayList;

public interface SearchResultListener {

    public void onResults(String keyword, ArrayList<ContactEntry> contacts);

}
