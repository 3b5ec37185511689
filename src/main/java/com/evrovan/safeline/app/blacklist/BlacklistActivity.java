/*
 * Lists blacklist entries and drives adding and deleting them. Adding goes through an operator
 * dialog whose chosen text is matched back to a menu string and then opens an entry, call record
 * or contact screen. Each screen's result arrives in onActivityResult under its own request code.
 * BlacklistAdapter holds the entries and the select mode, and BlacklistDataObserver keeps the
 * empty view and bars in step with the entry count. ItemClickListener and SelectBarListener change
 * package-visible fields such as navigationBar and deleteBar directly.
 */
package com.evrovan.safeline.app.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.evrovan.safeline.SafelineColorIds;
import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineStringIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.app.blacklist.callrecord.CallRecordActivity;
import com.evrovan.safeline.app.blacklist.contact.ContactListActivity;
import com.evrovan.safeline.app.widget.AddBarView;
import com.evrovan.safeline.app.widget.DeleteBarView;
import com.evrovan.safeline.app.widget.LoadingEmptyTipView;
import com.evrovan.safeline.app.widget.NavigationSelectBarView;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.app.widget.dialogs.OperatorDialogActivity;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.sync.client.SyncTrigger;

public class BlacklistActivity extends Activity implements View.OnClickListener{

    /**
     * Default table key passed to the call record and contact screens; see getActivityName.
     */
    public static String BLACKLIST_CLASS_NAME = BlacklistActivity.class.getName();
    public static String TABLE_KEY_EXTRA = "table_key";
    /**
     * Display texts offered in the operator dialog; onMenuItemSelected compares against the same
     * strings, so the two must stay in step.
     */
    protected String[] menuItems;

    private ListView listView;
    private BlacklistAdapter adapter;
    NavigationSelectBarView navigationBar;
    DeleteBarView deleteBar;
    private AddBarView addBar;
    private LoadingEmptyTipView emptyView;

    /**
     * Overridable so a subclass can pass a different table key to the call record and contact
     * screens.
     */
    protected String getActivityName() {
        return BLACKLIST_CLASS_NAME;
    }

    /**
     * The adapter is created lazily and shared by the list, the observer and the listeners, so
     * each of them sees the same instance.
     */
    public BlacklistAdapter getAdapter() {
        if ( adapter == null) {
            adapter = new BlacklistAdapter();
        }
        return adapter;
    }

    /**
     * The empty view, navigation bar and bars must exist before initListView, because its first
     * notify runs BlacklistDataObserver, which touches all three.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SafelineLayoutIds.sfl_blacklist_layout);
        initEmptyView();
        initNavigationBar();
        initBars();
        initListView();
        initMenuItems();
    }

    protected void initMenuItems() {
        menuItems = new String[]{
                getStringById(SafelineStringIds.sfl_add_phone_number),
                getStringById(SafelineStringIds.sfl_add_prefix),
                getStringById(SafelineStringIds.sfl_add_call_record),
                getStringById(SafelineStringIds.sfl_add_contacts)
        };
    }

    /**
     * Requests a sync of the "kDataTypeBlackList" data type; nothing happens when no SyncTrigger
     * service is registered.
     */
    private void clearBlackListData(){
        SyncTrigger syncTrigger=(SyncTrigger) ServiceLocator.getInstance().getService(SyncTrigger.class);
        if(syncTrigger!=null){
            syncTrigger.sync("kDataTypeBlackList");
        }
    }

    /**
     * Runs the sync request when the screen is destroyed, after all the edits made on it.
     */
    @Override protected void onDestroy() {
        clearBlackListData();
        super.onDestroy();
    }

    private void initEmptyView() {
        emptyView = (LoadingEmptyTipView) findViewById(SafelineViewIds.sfl_empty_view);
        emptyView.showEmpty();
        emptyView.setImg(SafelineDrawableIds.sfl_empty_blacklist);
        emptyView.setDetail(getResources().getString(SafelineStringIds.sfl_blacklist_empty_tip));
    }

    protected void setEmptyDetail(String detail) {
        emptyView.setDetail(detail);
    }

    protected void setEmptyImage(int resId) {
        emptyView.setImg(resId);
    }

    protected void setNavigationTitle(int resId) {
        navigationBar.setTitle(resId);
    }

    private void initBars() {
        deleteBar = (DeleteBarView) findViewById(SafelineViewIds.sfl_delete_bar);
        deleteBar.setOnClickListener(this);
        addBar = (AddBarView) findViewById(SafelineViewIds.sfl_add_bar);
        addBar.setOnClickListener(this);
        showAddBar();
    }

    /**
     * The add bar and the delete bar take turns: exactly one of them is visible.
     */
    final void showAddBar() {
        deleteBar.setVisibility(View.GONE);
        addBar.setVisibility(View.VISIBLE);
    }

    /**
     * The delete bar starts disabled; it is enabled only once at least one entry is selected.
     */
    final void showDeleteBar() {
        deleteBar.setVisibility(View.VISIBLE);
        deleteBar.setEnabled(false);
        addBar.setVisibility(View.GONE);
    }

    /**
     * The explicit notify makes the observer run once at startup, so the empty view and edit icon
     * match the initial data.
     */
    protected void initListView() {
        listView = (ListView) findViewById(SafelineViewIds.sfl_blacklist_view);
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(new ItemClickListener(this));
        getAdapter().registerDataSetObserver(new BlacklistDataObserver(this));
        getAdapter().notifyDataSetChanged();
    }

    protected void hideEmptyView() {
        if (emptyView.getVisibility() == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
        }
    }

    protected void showEmptyView() {
        if (emptyView.getVisibility() != View.VISIBLE) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void initNavigationBar() {
        navigationBar = (NavigationSelectBarView) findViewById(SafelineViewIds.sfl_navigation_select_bar);
        navigationBar.setTitle(SafelineStringIds.sfl_black_list);
        navigationBar.showSelectAll();
        navigationBar.setOnSelectBarClickListener(new SelectBarListener(this));
    }

    /**
     * The delete bar asks for confirmation first, and the add bar opens the add menu dialog.
     */
    @Override public void onClick(View v) {
        int id = v.getId();
        if (id == SafelineViewIds.sfl_delete_bar) {
            confirmDelete();
        }else if (id == SafelineViewIds.sfl_add_bar) {
            showOperatorDialog(getResources().getString(SafelineStringIds.sfl_add_black_list));
        }
    }

    protected String getStringById(int resId) {
        return getResources().getString(resId);
    }

    /**
     * The dialog's choice comes back under request code 200 as the text of the chosen item.
     */
    protected void showOperatorDialog(String title) {
        Intent intent = new Intent(this, OperatorDialogActivity.class);
        intent.putExtra("key_operator_list_name_array", menuItems);
        intent.putExtra("key_operator_list_title", title);
        startActivityForResult(intent, 200);
    }

    /**
     * Dispatch is by comparing the returned text with the resource strings. For example, choosing
     * the prefix text opens the entry screen with the prefix icon and hint under request code 400.
     * Text that matches none of the four does nothing.
     */
    public void onMenuItemSelected(String menuText) {
        if (getStringById(SafelineStringIds.sfl_add_phone_number).equals(menuText)) {
            Intent intent = new Intent(this, AddPhoneNumberActivity.class);
            intent.putExtra("AddPhoneNumberActivity.title",
                    getResources().getString(SafelineStringIds.sfl_add_black_list));
            intent.putExtra("AddPhoneNumberActivity.icon", SafelineDrawableIds.sfl_blacklist_add_icon_phone);
            intent.putExtra("AddPhoneNumberActivity.edithint", getString(SafelineStringIds.sfl_enter_number));
            startActivityForResult(intent, 300);
        }else if (getStringById(SafelineStringIds.sfl_add_prefix).equals(menuText)) {
            Intent intent = new Intent(this, AddPhoneNumberActivity.class);
            intent.putExtra("AddPhoneNumberActivity.title",
                    getResources().getString(SafelineStringIds.sfl_add_black_list));
            intent.putExtra("AddPhoneNumberActivity.icon", SafelineDrawableIds.sfl_icon_begin_number);
            intent.putExtra("AddPhoneNumberActivity.edithint", getString(SafelineStringIds.sfl_enter_begin_number));
            startActivityForResult(intent, 400);
        } else if (getStringById(SafelineStringIds.sfl_add_call_record).equals(menuText)) {
            Intent intent = new Intent(this, CallRecordActivity.class);
            intent.putExtra(TABLE_KEY_EXTRA, getActivityName());
            startActivityForResult(intent, 500);
        } else if(getStringById(SafelineStringIds.sfl_add_contacts).equals(menuText)) {
            Intent intent = new Intent(this, ContactListActivity.class);
            intent.putExtra(TABLE_KEY_EXTRA, getActivityName());
            startActivityForResult(intent, 600);
        }
    }

    /**
     * The request-code-200 check is a separate if; after it runs, the following chain matches none
     * of its codes for that same result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            String menuText = data.getStringExtra("key_operator_result_name");
            onMenuItemSelected(menuText);
        }
        //删除确认
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            boolean isConfirm = data.getBooleanExtra("key_confirm_result", false);
            if (isConfirm) {
                deleteSelected();
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            String phone = data.getStringExtra(AddPhoneNumberActivity.PHONE_EXTRA_KEY);
            if (!TextUtils.isEmpty(phone)) {
                addPhoneNumber(phone);
            }
        }else if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            String phone = data.getStringExtra(AddPhoneNumberActivity.PHONE_EXTRA_KEY);
            if (!TextUtils.isEmpty(phone)) {
                addPrefix(phone);
            }
        } else if (requestCode == 500 && resultCode == Activity.RESULT_OK) { //CallRecordActivity返回
            getAdapter().refresh();
        }
        else if(requestCode == 600 && resultCode == Activity.RESULT_OK) { //ContactListActivity返回
            getAdapter().refresh();
        }
    }

    /**
     * A prefix is stored as an entry of type "regex", not through addNumber.
     */
    private void addPrefix(String text) {
        BlacklistEntry blacklistEntry = new BlacklistEntry(text, "regex");
        getAdapter().addItem(blacklistEntry);
        getAdapter().refresh();
    }

    /**
     * The adapter only writes to the store, so refresh is needed to show the new entry.
     */
    private void addPhoneNumber(String phone) {
        getAdapter().addNumber(phone);
        getAdapter().refresh();
    }

    /**
     * With nothing selected no dialog opens; otherwise the answer comes back under request code
     * 100.
     */
    public void confirmDelete() {
        if (!getAdapter().isNoneSelected()) {
            Intent intent = new Intent(this, ConfirmDialogActivity.class);
            intent.putExtra(
                    "key_title",
                    getResources().getString(SafelineStringIds.sfl_delete_data_tip));
            intent.putExtra(
                    "key_title_color",
                    getResources().getColor(SafelineColorIds.sfl_black_87_transparent));
            intent.putExtra(
                    "key_cancel_btn_text",
                    getResources().getString(SafelineStringIds.sfl_cancel));
            intent.putExtra(
                    "key_confirm_ok_btn_text",
                    getResources().getString(SafelineStringIds.sfl_remove));
            startActivityForResult(intent, 100);
        }
    }

    /**
     * In select mode the back key cancels editing instead of leaving the screen.
     */
    @Override public void onBackPressed() {
        if (getAdapter().isSelectMode()) {
            navigationBar.cancelEdit();
        }else {
            super.onBackPressed();
        }
    }

    private void deleteSelected() {
        getAdapter().deleteSelected();
    }
}
