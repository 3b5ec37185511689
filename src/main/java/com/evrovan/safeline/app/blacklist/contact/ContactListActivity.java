/*
 * Lists device contacts in an indexed list with a letter bar and search box, lets the user tick
 * contacts, and adds every stored number of each ticked contact to the blacklist or whitelist.
 * onCreate reads the mode, wires the list, adapter, data-set observer, letter bar and contacts
 * observer, then adds the letter overlay window and the search views. Ticks are kept in
 * selectedContacts keyed by number; confirming opens a confirmation activity, and a positive
 * answer runs addSelectedContacts through a LoadingDialog, which looks up each key's numbers in
 * numbersByKey. Searches go to a ContactQueryThread through its Handler.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.blacklist.BlacklistActivity;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.LoadingEmptyTipView;
import com.evrovan.safeline.app.widget.OkBarView;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.LoadingDialog;
import com.evrovan.safeline.app.widget.indexlist.HeadListView;
import com.evrovan.safeline.app.widget.indexlist.LetterListView;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 拉入黑名单-联系人
 */
public class ContactListActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    String region;

    HeadListView listView;
    ContactIndexAdapter contactAdapter;
    LoadingEmptyTipView emptyView;
    OkBarView confirmBar;
    EditText searchEdit;
    View clearButton;
    ListView searchListView;
    ContactMatchAdapter searchAdapter;
    /**
     * Handler of the search thread, taken once when the first search creates that thread; each
     * search message is posted to it.
     */
    private volatile Handler workerHandler;
    private com.evrovan.safeline.app.blacklist.contact.ContactQueryThread searchThread;
    LetterListView letterList;
    TextView overlayView;
    LetterOverlayHideRunnable letterOverlayHider;
    ProgressDialog progressDialog;

    boolean pendingSearch = false;

    /**
     * Phone numbers per contact key, read by addContactNumbers; a ticked contact whose number has
     * no list here adds nothing.
     */
    HashMap<String, ArrayList<String>> numbersByKey = new HashMap<String, ArrayList<String>>();
    /**
     * Ticked contacts keyed by number, so entries sharing a number share one slot; unticking
     * removes by the same number.
     */
    HashMap<String, ContactEntry> selectedContacts = new HashMap<String, ContactEntry>();


    private boolean isBlacklist = true;

    /**
     * Set by AddContactsCancelListener and reset in showAddDialog; addSelectedContacts reads it
     * only once, before its loop.
     */
    boolean cancelled = false;
    private DialogInterface.OnCancelListener cancelListener = new AddContactsCancelListener(this);

    private void readMode() {
        String key = getIntent().getStringExtra(BlacklistActivity.TABLE_KEY_EXTRA);
        // A missing or empty extra keeps blacklist mode; any value other than the blacklist class
        // name selects whitelist.
        if (!TextUtils.isEmpty(key)) {
            if (key.equals(BlacklistActivity.BLACKLIST_CLASS_NAME)) {
                isBlacklist = true;
            } else {
                isBlacklist = false;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must precede setContentView, since window features cannot be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SafelineLayoutIds.sfl_add_black_contact_list_layout);

        readMode();
        findViewById(SafelineViewIds.sfl_navigation_back_icon).setOnClickListener(this);
        region = ServiceLocator.getInstance().getCountryCode("EN");

        emptyView = (LoadingEmptyTipView) findViewById(SafelineViewIds.sfl_contact_empty_tip);
        emptyView.setDetail(getResources().getString(SafelineStringIds.sfl_empty_contact_tip));
        emptyView.setImg(SafelineDrawableIds.sfl_empty_contact);

        listView = (HeadListView) findViewById(SafelineViewIds.sfl_list);
        listView.setOnItemClickListener(this);
        listView.setPinnedHeaderView(LayoutInflater.from(this).inflate(SafelineLayoutIds.sfl_city_header, listView, false));
        listView.setDivider(null);

        confirmBar = (OkBarView) findViewById(SafelineViewIds.sfl_btn_confirm);
        confirmBar.setOnClickListener(this);
        confirmBar.setEnabled(false);

        contactAdapter = new ContactIndexAdapter();
        contactAdapter.registerDataSetObserver(adapterObserver);// 注册 DataSet 观察者 当 DataSet 有变化的时候会触发回调函数
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(this);
        listView.setPinnedHeaderView(LayoutInflater.from(getApplicationContext()).inflate(SafelineLayoutIds.sfl_add_blacklist_by_contact_list_header, listView, false));

        letterList = (LetterListView) findViewById(SafelineViewIds.sfl_contact_letter_list_view);
        letterList.setOnTouchingLetterChangedListener(new IndexSelectListener(this));
        letterList.setVisibility(View.VISIBLE);

        // Watches Contacts.CONTENT_URI and its descendants until onDestroy unregisters the same
        // observer instance.
        registerContactObserver();
        letterOverlayHider = new LetterOverlayHideRunnable(this);

        // The overlay window is added here and must be removed by releaseResources in onDestroy,
        // or the window would outlive the activity.
        showOverlay();
        // initViews must run before initSearch, which attaches listeners to the searchEdit that
        // initViews looks up.
        initViews();
        initSearch();
    }

    @Override
    protected void onStart() {
        // Hides the keyboard and schedules the contact load on every start, but only while the
        // main list is visible.
        hideKeyboardAndScroll();
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Leaves the loading state when pausing with the main list on screen.
        if (listView.getVisibility() == View.VISIBLE) {
            hideEmptyTip();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Observer removal and overlay cleanup happen before the search thread quits; the thread
        // exists only if a search ran.
        unregisterContactObserver();
        releaseResources();
        if (searchThread != null) {
            searchThread.quit();
        }
        super.onDestroy();
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(SafelineViewIds.sfl_slg_edittext_editview);
        clearButton = findViewById(SafelineViewIds.sfl_slg_edittext_clear);
        searchListView = (ListView) findViewById(SafelineViewIds.sfl_list_search_contact);

        clearButton.setOnClickListener(new ClearClickListener(this));
        searchListView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    private void initSearch() {
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
        searchEdit.setOnClickListener(new DismissClickListener(this));
    }

    final void search(String keyword) {
        // First call creates the match adapter and the query thread; later calls reuse both.
        if (searchAdapter == null) {
            searchAdapter = new ContactMatchAdapter(this);
            searchListView.setAdapter(searchAdapter);

            searchThread = new ContactQueryThread();
            searchThread.setListener(new SearchResultHandler(this));
            searchThread.start();
            workerHandler = searchThread.getHandler();
        }
        if (searchThread != null) {
            Message msg = new Message();
            // The message pairs the keyword with a copy of the selected keys, so the worker thread
            // never reads the live map.
            msg.obj = new Pair<String, HashSet<String>>(keyword, new HashSet<String>(selectedContacts.keySet()));
            workerHandler.sendMessage(msg);
        }
    }

    final void hideKeyboardAndScroll() {
        if (listView.getVisibility() == View.VISIBLE) {
            hideKeyboard();
            // The contact load is posted 100 ms later, after the keyboard hide request.
            listView.postDelayed(new LoadContactsRunnable(this), 100);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips quietly if the input service or the search box is missing.
        if (imm != null && searchEdit != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }

    final void showEmptyTip() {
        // The loading state makes AdapterObserver ignore data changes until hideEmptyTip shows
        // content.
        emptyView.showLoading();
    }

    protected void hideEmptyTip() {
        emptyView.showContent();
    }

    protected DataSetObserver adapterObserver = new AdapterObserver(this);

    @Override
    public void onItemClick(AdapterView<?> arg0, View itemView, int arg2, long arg3) {
        // Rows without the check image, such as headers, change no tick, but the confirm bar is
        // still recomputed.
        ImageView tv = (ImageView) itemView.findViewById(SafelineViewIds.sfl_img_check);
        if (tv != null) {
            ContactEntry entry = (ContactEntry) contactAdapter.getItem(arg2);
            // The tick is stored on the adapter's entry object, so it belongs to the data rather
            // than to the reused row view.
            entry.selected = !entry.selected;

            if (entry.selected) {
                selectedContacts.put(entry.number, entry);
                tv.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_select);
            } else {
                selectedContacts.remove(entry.number);
                tv.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
            }
        }

        // The confirm bar is enabled exactly while at least one contact is ticked.
        if (selectedContacts.isEmpty()) {
            confirmBar.setEnabled(false);
        } else {
            confirmBar.setEnabled(true);
        }
    }

    private void releaseResources() {
        // Removes the overlay window and cancels any pending hide on TaskExecutor; exceptions are
        // printed so onDestroy continues.
        try {
            if (overlayView != null) {
                WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                manager.removeView(overlayView);
                overlayView = null;
            }
            TaskExecutor.getInstance().removeCallbacks(letterOverlayHider);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        // Shared handler for the confirm bar and back icon, told apart by view id.
        if (id == SafelineViewIds.sfl_btn_confirm) {
            confirmSelection();
        } else if (id == SafelineViewIds.sfl_navigation_back_icon) {
            finish();
        }
    }


    public void confirmSelection() {
        // No confirmation is shown for an empty selection.
        if (selectedContacts.size() != 0) {
            Intent intent = new Intent(this, ConfirmDialogActivity.class);
            if (isBlacklist) {
                intent.putExtra("key_title", getResources().getString(SafelineStringIds.sfl_add_contacts_to_black_list));
            } else {
                intent.putExtra("key_title", getResources().getString(SafelineStringIds.sfl_add_contacts_to_white_list));
            }
            intent.putExtra("key_title_color", getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
            intent.putExtra("key_cancel_btn_text", getResources().getString(SafelineStringIds.sfl_cancel));
            intent.putExtra("key_confirm_ok_btn_text", getResources().getString(SafelineStringIds.sfl_ok));

            // Request code 1237 is matched in onActivityResult.
            startActivityForResult(intent, 1237);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with key_confirm_result true starts the add; a missing extra reads as
        // false.
        if (requestCode == 1237 && resultCode == Activity.RESULT_OK) {
            boolean confirmed = data.getBooleanExtra("key_confirm_result", false);
            if (!confirmed) {
                return;
            }
            showAddDialog();
        }
    }

    /**
     * 显示添加进度
     */
    private void showAddDialog() {
        // Cleared so a cancel from an earlier run cannot block this one.
        cancelled = false;

        LoadingDialog addProgressDialog = new LoadingDialog(this,
                getResources().getString(SafelineStringIds.sfl_add_waiting));
        addProgressDialog.runInBackground(new ContactAddRunnable(this), cancelListener);
    }

    /**
     * 保存选中的联系人
     */
    final void addSelectedContacts() {
        // If cancelled, nothing is stored and the activity neither sets a result nor finishes;
        // once past this check the loop runs to the end.
        if (cancelled) {
            return;
        }

        int totalCount = 0;
        for (String key : selectedContacts.keySet()) {
            ContactEntry entry = selectedContacts.get(key);
            // totalCount sums numbers, not contacts, e.g. two ticked contacts with 2 and 3 stored
            // numbers give 5.
            totalCount += addContactNumbers(entry);
        }

        // 统计
        if (totalCount > 0) {
            Analytics.getInstance().onEvent(isBlacklist ? "block_blackadd" : "block_whiteadd", totalCount);
        }
        // RESULT_OK is set even when no number was stored.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    private int addContactNumbers(ContactEntry entry) {
        String name = entry.name;
        String number = entry.number;
        // Null names become empty; longer names are cut to 10 characters, e.g. 12 characters keep
        // the first 10.
        if (name == null) {
            name = "";
        } else if (name.length() > 10) {
            name = name.substring(0, 10);
        }

        int total = 0;
        // The contact's number is only a key here; the stored entries use the numbers in its list,
        // and a missing list yields 0.
        ArrayList<String> numberList = numbersByKey.get(number);
        if (numberList != null) {
            BlacklistStore blacklistStore = (BlacklistStore) ServiceLocator.getInstance().getService(BlacklistStore.class);

            for (String phone : numberList) {
                // Each number gets its own entry with the same shortened name and a fresh
                // timestamp.
                BlacklistEntry blacklistEntry = new BlacklistEntry(phone, name, name, 3, System.currentTimeMillis(), "contact");
                total++;

                if (isBlacklist) {
                    blacklistStore.addToBlacklist(blacklistEntry);
                } else {
                    blacklistStore.addToWhitelist(blacklistEntry);
                }
            }
        }
        return total;
    }

    /**
     * Returns null when the query throws or the provider gives no cursor; the caller owns and must
     * close a returned cursor.
     */
    final Cursor queryPhoneCursor() {
        Cursor cursor = null;
        try {
            // Number, display name and contact id for every phone row, unfiltered and in the
            // provider's default order.
            cursor = getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.NUMBER, Phone.DISPLAY_NAME, Phone.CONTACT_ID}, null, null,
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    protected ContentObserver contactObserver = null;

    protected ContentObserver getContactObserver() {
        // Created once so register and unregister work on the same instance; a new one would not
        // be found by unregisterContentObserver.
        if (contactObserver == null) {
            contactObserver = new ContactContentObserver(this, new Handler());
        }
        return contactObserver;
    }

    protected void registerContactObserver() {
        getContentResolver().registerContentObserver(Contacts.CONTENT_URI, true, getContactObserver());
    }

    public void unregisterContactObserver() {
        getContentResolver().unregisterContentObserver(getContactObserver());
    }

    public int getPositionForLetter(String index) {
        // Uses the adapter's count before the given index as the list position to jump to.
        return contactAdapter.getCountBefore(index);
    }

    private void showOverlay() {
        // Inflated without a parent, so its size and placement come only from the window
        // parameters below.
        overlayView = (TextView) LayoutInflater.from(this).inflate(SafelineLayoutIds.sfl_message_contact_overlay, null);
        overlayView.setVisibility(View.INVISIBLE);

        // The overlay takes no focus or touches, so input reaches the list and letter bar
        // underneath.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT
                , WindowManager.LayoutParams.WRAP_CONTENT
                , WindowManager.LayoutParams.TYPE_APPLICATION
                , WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);


        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlayView, lp);
    }
}
