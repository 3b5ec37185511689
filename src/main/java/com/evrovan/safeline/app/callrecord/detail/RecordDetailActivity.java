/*
 * Shows one phone number's caller header, its action bar menu and a two-page pager of details and
 * call records, and keeps them current. onCreate reads the number from the intent and resolves
 * contact or lookup info into recordInfo. It then builds the pager fragments and registers the
 * content observers and broadcast receivers that onDestroy removes. Change notices only set
 * pending flags and post delayed runnables, while applyPendingRefresh, also run in onResume, does
 * the reload. Actions that change data go through a confirm dialog whose result returns by request
 * code, and vertical swipes animate the pager's top margin to collapse or expand the caller
 * header.
 */
package com.evrovan.safeline.app.callrecord.detail;

import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrovan.safeline.R;
import com.evrovan.safeline.app.callrecord.CallRecordInfo;
import com.evrovan.safeline.app.mark.MiniMarkActivity;
import com.evrovan.safeline.app.util.Analytics;
import com.evrovan.safeline.app.util.BitmapUtils;
import com.evrovan.safeline.app.util.ContactNameResolver;
import com.evrovan.safeline.app.util.IntentHelper;
import com.evrovan.safeline.app.util.LocalizedText;
import com.evrovan.safeline.app.util.TaskExecutor;
import com.evrovan.safeline.app.widget.SledogViewPager;
import com.evrovan.safeline.app.widget.dialogs.ConfirmDialogActivity;
import com.evrovan.safeline.base.broadcast.BroadcastCenter;
import com.evrovan.safeline.core.service.ServiceLocator;
import com.evrovan.safeline.base.util.ClipboardHelper;
import com.evrovan.safeline.framework.blacklist.BlacklistEntry;
import com.evrovan.safeline.framework.blacklist.BlacklistStore;
import com.evrovan.safeline.framework.sync.client.SyncTrigger;
import com.evrovan.safeline.framework.telephony.PhoneNumber;
import com.evrovan.safeline.framework.telephony.lookup.NumberLookup;
import com.evrovan.safeline.framework.telephony.number.NumberInfo;
import com.evrovan.safeline.framework.telephony.number.PeopleNumber;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberBase;
import com.evrovan.safeline.framework.telephony.number.remote.RemoteNumberDesc;

public class RecordDetailActivity extends FragmentActivity {
    /**
     * Opens the add-to-blacklist confirm for the current number, or only shows a toast when the
     * store already holds an entry for it; an empty number does nothing.
     */
    class BlacklistClickListener implements View.OnClickListener {
        final RecordDetailActivity activity;

        BlacklistClickListener(RecordDetailActivity recorddetailactivity) {
            super();
            activity = recorddetailactivity;
        }

        @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(phoneNumber))
                if (((BlacklistStore)ServiceLocator.getInstance().getService(BlacklistStore.class)).contains(new BlacklistEntry(phoneNumber)))
                    showToast(activity.getString(R.string.sfl_callrecoid_detail_oper_inblack));
                else
                    showAddBlacklistConfirm();
        }
    }

    /**
     * Handles clicks on the mark item's action view, which exists only while markEnabled is true
     * when the menu is built.
     */
    class MarkClickListener implements View.OnClickListener {
        final RecordDetailActivity activity;

        @Override
        public void onClick(View view) {
            openMiniMark();
        }

        MarkClickListener(RecordDetailActivity recorddetailactivity) {
            super();
            activity = recorddetailactivity;
        }
    }


    /**
     * These are set during onCreate and nulled on unregister, so the null checks make each
     * register and unregister call safe to repeat.
     */
    private ContentObserver callLogObserver;
    private ContentObserver contactsObserver;
    private BroadcastReceiver callLogReceiver;
    private BroadcastReceiver markChangedReceiver;

    /**
     * Set after a successful blacklist add so that onDestroy requests one blacklist sync for the
     * whole session.
     */
    private boolean blacklistChanged;
    private boolean refreshPending;    // 呼叫人信息的更新，外部有诸多因素触发
    private boolean recordRefreshPending;  // 通话记录更新

    /**
     * Recomputed by refreshOptionsMenu and read when the menu is rebuilt, to keep or remove the
     * mark item.
     */
    private boolean markEnabled;

    /**
     * Request codes passed to startConfirmDialog; once the dialog confirms, onActivityResult maps
     * each one back to its action.
     */
    private final int REQUEST_DELETE = 100;
    private final int REQUEST_ADD_BLACKLIST = 101;
    private final int REQUEST_CLEAR = 102;

    public RecordDetailActivity() {
        callLogObserver = null;
        contactsObserver = null;
        callLogReceiver = null;
        markChangedReceiver = null;

        blacklistChanged = false;

        refreshPending = false;
        recordRefreshPending = false;

        markEnabled = true;

        headerHidden = false;
        animating = false;

        lastTouchX = 0.0F;
        lastTouchY = 0.0F;

        swipeUpTriggered = false;
        swipeDownTriggered = false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sfl_call_record_detail_layout);

        // Runs before initViewPager, so viewPager is still null here and only the bar itself is
        // styled.
        updateActionBar(true /*transparent*/, null);
        initViews();


        // Must come before refreshCallerInfo and initViewPager, because it sets phoneNumber,
        // parsedNumber, avatarProvider and recordInfo, which both of them read.
        loadPhoneInfo();
        refreshCallerInfo();

        //ViewPager
        initViewPager();

        // Registered last, once callerTitle and recordFragment exist, since the delayed refresh
        // methods use them.
        registerObservers();
    }

    @Override
    protected void onResume() {
        // Pending caller and record refreshes are applied before super.onResume runs.
        applyPendingRefresh();
        super.onResume();
    }

    /**
     * Requests a sync of the blacklist data type through SyncTrigger; nothing happens when the
     * service lookup returns null.
     */
    private void clearBlacklistCache() {
        SyncTrigger synctrigger = (SyncTrigger)ServiceLocator.getInstance().getService(SyncTrigger.class);
        if(synctrigger != null)
            synctrigger.sync("kDataTypeBlackList");
    }

    @Override
    protected void onDestroy() {
        // Synced only when this screen added a number.
        if (blacklistChanged)
            clearBlacklistCache();
        // An exception skips the remaining unregister calls but is logged, and super.onDestroy
        // still runs.
        try {
            unregisterCallLogReceiver();
            unregisterCallLogObserver();
            unregisterContactsObserver();
            unregisterMarkReceiver();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sfl_actionbar_call_record_detail, menu);

        // The blacklist and mark items use action views, so their clicks arrive through these
        // listeners rather than through onOptionsItemSelected.
        MenuItem menuitem = menu.findItem(R.id.sfl_action_blacklist);
        menuitem.getActionView().setOnClickListener(new BlacklistClickListener(this));
        // Contacts lose the add-to-existing and create-new items, and other numbers lose edit and
        // delete; with no recordInfo every item stays.
        if (recordInfo != null)
            if (recordInfo.isContact) {
                menu.findItem(R.id.sfl_action_add_exist_contact).setVisible(false);
                menu.findItem(R.id.sfl_action_create_new_contact).setVisible(false);
            } else {
                menu.findItem(R.id.sfl_action_edit).setVisible(false);
                menu.findItem(R.id.sfl_action_delete).setVisible(false);
            }
        // When markEnabled is false the mark item is removed outright, not just hidden.
        if(this.markEnabled) {
            MenuItem mark = menu.findItem(R.id.sfl_action_mark);
            mark.getActionView().setOnClickListener(new MarkClickListener(this));
        } else {
            menu.removeItem(R.id.sfl_action_mark);
        }

        menu.close();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        // Each handled id starts its action and still falls through to super; home finishes the
        // activity because the bar shows the up arrow.
        int id = menuitem.getItemId();
        if (id == R.id.sfl_action_sendcard)
            shareCard();
        else
        if (id == R.id.sfl_action_edit)
            editContact();
        else
        if (id == R.id.sfl_action_add_exist_contact)
            addExistingContact();
        else
        if (id == R.id.sfl_action_create_new_contact)
            createNewContact();
        else
        if (id == R.id.sfl_action_copy)
            copyNumber();
        else
        if (id == R.id.sfl_action_delete)
            confirmDelete();
        else
        if (id == R.id.sfl_action_clear_record)
            confirmClearRecords();
        else
        if (id == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(menuitem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only an OK result whose intent carries key_confirm_result=true reaches the switch; any
        // other (Back gives RESULT_CANCELED and no intent) returns here, skipping super.
        if (resultCode != RESULT_OK || intent == null || !intent.getBooleanExtra("key_confirm_result", false))
                return;
        // Reached only for a confirmed dialog: 100 deletes, 101 adds the number to the blacklist
        // and 102 clears the records, while unknown codes do nothing.
        switch (requestCode) {
        default:
            break;
        case REQUEST_DELETE:
            deleteRecord();
            break;
        case REQUEST_ADD_BLACKLIST:
            addToBlacklist();
            break;
        case REQUEST_CLEAR:
            clearRecords();
            break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * A package-level static entry point to the private showToast.
     */
    static void showToastFor(RecordDetailActivity activity, String text) {
        activity.showToast(text);
    }

    /**
     * The toast uses the context from ServiceLocator, not this activity.
     */
    private void showToast(String text) {
        Toast.makeText(ServiceLocator.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The request code is returned to onActivityResult.
     */
    private void startConfirmDialog(String title, String okText, int requestCode) {
        // The extras carry the title, the title colour and the cancel and OK button texts under
        // the keys shown.
        Intent intent = new Intent(this, ConfirmDialogActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_title_color", getResources().getColor(R.color.sfl_black_87_transparent));
        intent.putExtra("key_cancel_btn_text", getResources().getString(R.string.sfl_cancel));
        intent.putExtra("key_confirm_ok_btn_text", okText);
        startActivityForResult(intent, requestCode);
    }

    final void showAddBlacklistConfirm() {
        startConfirmDialog(getString(R.string.sfl_callrecord_add_blacklist_tips), getString(R.string.sfl_ok), REQUEST_ADD_BLACKLIST);
    }

    /**
     * Adds the raw intent number, logs an analytics event and confirms with a toast; the sync
     * waits for onDestroy through blacklistChanged.
     */
    private void addToBlacklist() {
        BlacklistStore blacklist = (BlacklistStore)ServiceLocator.getInstance().getService(BlacklistStore.class);
        blacklist.add(new BlacklistEntry(phoneNumber));

        Analytics.getInstance().onEvent("block_blackadd");

        showToast(getString(R.string.sfl_callrecoid_detail_oper_addblacklistsuc));
        blacklistChanged = true;
    }

    final void openMiniMark() {
        MiniMarkActivity.startFromCallLog(this, phoneNumber, null, null);
    }

    private void shareCard() {
        // Builds up to three lines: the name (for contacts only), then the formatted number, then
        // the region and carrier label; no recipient is passed.
        StringBuffer msg = new StringBuffer();
        if (recordInfo.isContact)
            msg.append(recordInfo.name).append('\n');
        msg.append(formattedNumber).append('\n');
        msg.append(recordInfo.label);
        IntentHelper.sendMessage(this, null, msg.toString());
    }

    private void editContact() {
        // Passes recordInfo.name, which for a contact is the resolved name, or the raw number when
        // that name is empty.
        IntentHelper.editContact(this, recordInfo.name);
    }

    private void addExistingContact() {
        IntentHelper.addToExistingContact(this, phoneNumber);
    }

    private void createNewContact() {
        IntentHelper.createNewContact(this, phoneNumber);
    }

    private void copyNumber() {
        ClipboardHelper.copy(phoneNumber, this);
        showToast(getString(R.string.sfl_callrecord_detail_oper_copysuc));
    }

    private void confirmDelete() {
        // The prompt embeds recordInfo.name, and a confirmation comes back with REQUEST_DELETE.
        String s = String.format(getString(R.string.sfl_callrecord_deltete_tips), new Object[] {
            recordInfo.name
        });
        startConfirmDialog(s, getString(R.string.sfl_delete), REQUEST_DELETE);
    }

    private void deleteRecord() {
        DeleteContactsTask task = new DeleteContactsTask(this);
        TaskExecutor.getInstance().execute(task);
    }

    private void confirmClearRecords() {
        String s = String.format(getString(R.string.sfl_callrecord_clearrecord_tips), new Object[] {
            recordInfo.name
        });
        startConfirmDialog(s, getString(R.string.sfl_clear), REQUEST_CLEAR);
    }

    private void clearRecords() {
        ClearCallLogTask task = new ClearCallLogTask(this);
        TaskExecutor.getInstance().execute(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionevent) {
        // Every touch is checked for a header swipe before normal dispatch, and the event is never
        // consumed here.
        handleSwipe(motionevent);
        return super.dispatchTouchEvent(motionevent);
    }

    static void updateActionBarFor(RecordDetailActivity activity, boolean headerExpanded, String title) {
        activity.updateActionBar(headerExpanded, title);
    }

    /**
     * headerExpanded true means transparent bar with the header expanded (pager not collapsed);
     * false means solid bar with the pager collapsed. The title shows only when not empty.
     */
    private void updateActionBar(boolean headerExpanded, String title) {
        ActionBar actionbar = getActionBar();
        ColorDrawable drawable;
        if (actionbar == null)
            return;
        if (headerExpanded)
            drawable = new ColorDrawable(getResources().getColor(R.color.sfl_transparent));
        else
            drawable = new ColorDrawable(getResources().getColor(R.color.sfl_actionbar_background_bule));

        // Null during onCreate; after that, the pager is marked collapsed whenever the solid bar
        // is used.
        if (viewPager != null)
            viewPager.setCollapsed(!headerExpanded);

        actionbar.setBackgroundDrawable(drawable);
        actionbar.setDisplayShowHomeEnabled(false);

        if (title == null || (title.isEmpty())) {
            actionbar.setDisplayShowTitleEnabled(false);
        } else {
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle(title);
        }
        actionbar.setDisplayHomeAsUpEnabled(true);
    }

    private void initViewPager() {
        viewPager = (SledogViewPager)findViewById(R.id.sfl_slg_view_paper);

        // Requires loadPhoneInfo to have run, since recordInfo.label is read here.
        detailsFragment = new PhoneDetailsFragment(phoneNumber, recordInfo.label, phoneNumber);
        recordFragment = new PhoneRecordFragment(phoneNumber, phoneNumber);

        // The details fragment comes first and the record fragment second; handleSwipe treats page
        // index 1 as the record list.
        viewPager.setup(getSupportFragmentManager(), getResources().getString(R.string.sfl_callrecord_detail_details), getResources().getString(R.string.sfl_callrecord_detail_callrecord), detailsFragment, recordFragment);
        recordFragment.setListener(new PhoneRecordListener(this));
    }

    /**
     * Used here only to fetch contact photos by name.
     */
    private com.evrovan.safeline.framework.telephony.PhoneCallInfo avatarProvider;
    /**
     * Holds the label from loadPhoneInfo, plus the contact flag, name and mark label written by
     * refreshCallerInfo.
     */
    CallRecordInfo recordInfo;
    private SledogViewPager viewPager;
    private ImageView userImage;
    private ImageView callerBgAvatar;
    private TextView callerTitle;
    private PhoneDetailsFragment detailsFragment;
    private PhoneRecordFragment recordFragment;
    View callerView;
    View callerSubtitle;
    TextView callerSubtitleTv1;
    TextView callerSubtitleTv2;

    private void initViews() {
        callerView = findViewById(R.id.sfl_call_record_detail_caller);
        callerTitle = (TextView)findViewById(R.id.sfl_call_record_detail_caller_title);
        callerSubtitle = findViewById(R.id.sfl_call_record_detail_caller_subtitle);
        callerSubtitleTv1 = (TextView)findViewById(R.id.sfl_call_record_detail_caller_subtitle_tv1);
        callerSubtitleTv2 = (TextView)findViewById(R.id.sfl_call_record_detail_caller_subtitle_tv2);
        userImage = (ImageView)findViewById(R.id.sfl_account_center_user_img);
        callerBgAvatar = (ImageView)findViewById(R.id.sfl_call_record_detail_caller_bg_avatar);
    }

    /**
     * The raw number taken from the intent; formattedNumber goes into the shared card and
     * parsedNumber drives the contact and lookup queries.
     */
    String phoneNumber;
    private String formattedNumber;
    private PhoneNumber parsedNumber;

    private void loadPhoneInfo() {
        Intent intent = getIntent();
        // The number comes only from the RECORD_DETAIL_PHONE extra, and every later lookup, action
        // and fragment uses it.
        phoneNumber = intent.getStringExtra("RECORD_DETAIL_PHONE");

        avatarProvider = (com.evrovan.safeline.framework.telephony.PhoneCallInfo)ServiceLocator.getInstance().getService(com.evrovan.safeline.framework.telephony.PhoneCallInfo.class);

        // The country code from ServiceLocator becomes the region bias for parsing the number.
        String regionBias = ServiceLocator.getInstance().getCountryCode("CN");
        parsedNumber = new PhoneNumber(phoneNumber, regionBias);
        formattedNumber = parsedNumber.getDisplayNumber();

        recordInfo = new CallRecordInfo();
        String carrier = parsedNumber.getCarrier();
        String regionName = parsedNumber.getLocation();

        // A location equal to the carrier is blanked so that the label does not repeat it.
        if (regionName != null && regionName.equals(carrier)) {
            regionName = "";
        }

        // A space joins the parts only when both are non-empty: location A with carrier B gives "A
        // B", while location and carrier both C give "C".
        CharSequence label = regionName + (carrier == null || carrier.isEmpty() || regionName == null || regionName.isEmpty() ? "" : " ") + carrier;
        recordInfo.label = String.format("%s", label.toString());
    }

    private void refreshCallerInfo() {
        // Contacts get their own name and photo with no subtitle; other numbers fall back to
        // lookup results and default images.
        boolean found = ContactNameResolver.isContact(parsedNumber);
        // The raw number is the fallback title when no contact name resolves.
        String displayName = phoneNumber;
        String subtitle = null;
        if (found) {
            String realName = ContactNameResolver.getContactName(parsedNumber);
            if (!TextUtils.isEmpty(realName)) {
                displayName = realName;
            }

            // The photo is looked up by the resolved name. When one exists it feeds a blurred
            // background and a rounded avatar, and then the source bitmap is recycled.
            Bitmap bitmap = avatarProvider.getContactPhoto(realName);
            if (bitmap != null) {
                callerBgAvatar.setImageBitmap(BitmapUtils.createBlurred(bitmap));
                userImage.setImageBitmap(BitmapUtils.createRounded(BitmapUtils.createRounded(bitmap)));
                bitmap.recycle();
            }

            callerTitle.setText(displayName);
            callerSubtitle.setVisibility(View.GONE);
        } else {
            callerTitle.setText(displayName);
            // The lookup result decides the subtitle: a PeopleNumber or RemoteNumberBase may
            // supply one, and anything else, null included, hides it.
            NumberInfo peopleNumber = queryNumberInfo(parsedNumber);
            if (peopleNumber instanceof PeopleNumber) {
                PeopleNumber people = (PeopleNumber) peopleNumber;
                // A marked number shows its mark name, and only in this branch does subtitle reach
                // recordInfo.markLabel; an unmarked one shows its count and name through the
                // tag_bypeople format.
                if (people.isMarked()) {
                    subtitle = people.getName();
                    if (!TextUtils.isEmpty(subtitle)) {
                        showCallerSubtitle(subtitle, true /*withContact*/);
                        callerSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        callerSubtitle.setVisibility(View.GONE);
                    }
                } else {
                    showCallerSubtitle(String.format(getString(
                            R.string.sfl_callrecord_detail_tag_bypeople), people.getCount(), people.getName()), false /*withContact*/);
                    callerSubtitle.setVisibility(View.VISIBLE);
                }
            } else if (peopleNumber instanceof RemoteNumberBase) {
                RemoteNumberBase remote = (RemoteNumberBase) peopleNumber;
                // Remote info needs a non-negative type and a desc. The title wins; otherwise
                // sub_title is used, formatted with count when count is above zero, and with
                // neither the subtitle is hidden.
                if (remote.type >= 0 && remote.desc != null) {
                    RemoteNumberDesc desc = remote.desc;
                    String note = null;
                    if (!TextUtils.isEmpty(desc.title))
                        note = desc.title;
                    else if (!TextUtils.isEmpty(desc.sub_title)) {
                        if (desc.count > 0) {
                            note = String.format(LocalizedText.getString(R.string.sfl_callrecord_detail_tag_bypeople),
                                    desc.count, desc.sub_title);
                        }
                        else
                            note = desc.sub_title;
                    }
                    if (!TextUtils.isEmpty(note)) {
                        showCallerSubtitle(note, false /*withContact*/);
                        callerSubtitle.setVisibility(View.VISIBLE);
                    } else {
                        callerSubtitle.setVisibility(View.GONE);
                    }

                } else {
                    callerSubtitle.setVisibility(View.GONE);
                }
            } else {
                callerSubtitle.setVisibility(View.GONE);
            }

            callerBgAvatar.setImageResource(R.drawable.sfl_call_details_background);
            userImage.setImageResource(R.drawable.sfl_call_details_head_default);
        }
        // recordInfo is rewritten on every refresh, and markLabel is non-null only in the marked
        // PeopleNumber case.
        recordInfo.isContact = found;
        recordInfo.name = displayName;
        recordInfo.markLabel = subtitle;
        // The menu is rebuilt because the contact status and the mark rule may have changed.
        refreshOptionsMenu();
    }

    private void showCallerSubtitle(String text, boolean withContact) {
        // The text is applied by a TitleTextUpdater posted on the subtitle view to run 10 ms
        // later.
        callerSubtitle.postDelayed(new TitleTextUpdater(this, withContact, text), 10);
    }

    private boolean shouldShowMark() {
        // True for non-contacts while recordFragment is missing (as during onCreate) or reports
        // loading; contacts never get the mark item.
        return !(recordInfo != null && recordInfo.isContact) && (recordFragment == null || recordFragment.isLoading());
    }

    final void refreshOptionsMenu() {
        this.markEnabled = shouldShowMark();
        invalidateOptionsMenu();
    }

    private NumberInfo queryNumberInfo(PhoneNumber number) {
        NumberLookup lookup = (NumberLookup)ServiceLocator.getInstance().getService(NumberLookup.class);
        // Only the first element of the returned pair is used, and a null pair yields null.
        Pair peopleNumber = lookup.queryPair(number, 0L);
        if (peopleNumber == null)
            return null;
        else
            return (NumberInfo)peopleNumber.first;
    }

    final void applyPendingRefresh() {
        // Each pending flag is cleared after its refresh runs. recordFragment must already exist,
        // which onCreate ensures.
        if (refreshPending) {
            refreshCallerInfo();
            refreshPending = false;
        }
        if (recordRefreshPending) {
            recordFragment.reload();
            recordRefreshPending = false;
        }
    }

    final void scheduleRefresh() {
        // The flag is set before the CallerRefreshRunnable is posted one second later, so onResume
        // can still apply the refresh if it is pending then.
        refreshPending = true;
        callerTitle.postDelayed(new CallerRefreshRunnable(this), 1000L);
    }

    final void scheduleRecordRefresh() {
        // Same pattern for the record list, through RecordRefreshRunnable.
        recordRefreshPending = true;
        callerTitle.postDelayed(new RecordRefreshRunnable(this), 1000L);
    }

    private void registerObservers() {
        registerCallLogObserver();
        registerContactsObserver();
        registerCallLogReceiver();
        registerMarkReceiver();
    }

    private void registerCallLogObserver() {
        if (callLogObserver == null) {
            // Watches the call log, including descendant URIs, through a DelayedRefreshTask built
            // with a 100 ms delay.
            callLogObserver = new DelayedRefreshTask(this, 100L);
            getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
        }
    }

    private void unregisterCallLogObserver() {
        if (callLogObserver != null) {
            getContentResolver().unregisterContentObserver(callLogObserver);
            callLogObserver = null;
        }
    }

    private void registerContactsObserver() {
        if (contactsObserver == null) {
            // Contacts changes, including descendant URIs, reach scheduleRefresh through
            // ContactsObserver after its 200 ms delay.
            contactsObserver = new ContactsObserver(this, 200L);
            getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
        }
    }

    private void unregisterContactsObserver() {
        if (contactsObserver != null) {
            getContentResolver().unregisterContentObserver(contactsObserver);
            contactsObserver = null;
        }
    }

    private void registerCallLogReceiver() {
        if (callLogReceiver == null) {
            // Registered with BroadcastCenter for the notify_call_log_refresh action.
            callLogReceiver = new CallLogReceiver(this);
            ((BroadcastCenter)ServiceLocator.getInstance().getService(BroadcastCenter.class)).registerReceiver(callLogReceiver, new IntentFilter("notify_call_log_refresh"));
        }
    }

    private void unregisterCallLogReceiver() {
        if (callLogReceiver != null) {
            ((BroadcastCenter)ServiceLocator.getInstance().getService(BroadcastCenter.class)).unregisterReceiver(callLogReceiver);
            callLogReceiver = null;
        }
    }

    public void registerMarkReceiver() {
        if(markChangedReceiver == null) {
            // Registered with BroadcastCenter for the mark_changed action; both receivers are
            // removed through BroadcastCenter in onDestroy.
            markChangedReceiver = new MarkChangedReceiver(this);
            ((BroadcastCenter)ServiceLocator.getInstance().getService(BroadcastCenter.class)).registerReceiver(markChangedReceiver, new IntentFilter("mark_changed"));
        }
    }

    public void unregisterMarkReceiver() {
        if(markChangedReceiver != null) {
            ((BroadcastCenter)ServiceLocator.getInstance().getService(BroadcastCenter.class)).unregisterReceiver(markChangedReceiver);
            markChangedReceiver = null;
        }
    }

    /**
     * Gives the title for the collapsed bar: the contact name, else a non-empty mark label, else
     * the name (the raw number); returns null before recordInfo exists.
     */
    final String getDisplayName() {
        String str = null;

        if (recordInfo != null) {
            if (recordInfo.isContact) {
                str = recordInfo.name;
            }
            else if (recordInfo.markLabel != null && !recordInfo.markLabel.isEmpty()) {
                str = recordInfo.markLabel;
            }
            else {
                str = recordInfo.name;
            }
        }
        return str;
    }

    /**
     * headerHidden tracks the intended header state, and animating is package-visible so that the
     * animation listener can reset it.
     */
    private boolean headerHidden = false;
    boolean animating = false;
    private float lastTouchX = 0;
    private float lastTouchY = 0;
    private boolean swipeUpTriggered = false;
    private boolean swipeDownTriggered = false;

    private void handleSwipe(MotionEvent event) {
        // Gestures are ignored while a slide runs; SlideAnimationListener clears the flag when the
        // slide ends.
        if (animating) {
            return;
        }

        int action = event.getAction();
        float touchX = event.getX();
        float touchY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point; each later move compares against the previous event,
                // not against this one.
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;

            case MotionEvent.ACTION_MOVE:
                // Deltas are measured per event, and a move qualifies when it drifts under 6 px
                // sideways and over 8 px vertically. For example, y 300 to 290 with x unchanged is
                // an upward move of 10.
                float diffY = Math.abs(touchY - lastTouchY);
                float diffX = Math.abs(touchX - lastTouchX);
                boolean swipeDown = touchY > lastTouchY;
                lastTouchX = touchX;
                lastTouchY = touchY;

                // Upward movement with the header shown sets swipeDownTriggered, and downward
                // movement with it hidden sets swipeUpTriggered.
                this.swipeDownTriggered = (diffX < 6) && (diffY > 8) && !headerHidden && !swipeDown;
                this.swipeUpTriggered = (diffX < 6) && (diffY > 8) && headerHidden && swipeDown;

                if (swipeDownTriggered) {
                    // On the record page the header collapses only once the list reports being at
                    // its bottom.
                    if ((viewPager.getCurrentPos() == 1) && !recordFragment.isListAtBottom()) {
                        break;
                    }
                    this.showHeader();
                }
                else if (swipeUpTriggered) {
                    // Likewise, on the record page it expands only when the list is at its top.
                    if ((viewPager.getCurrentPos() == 1) && !recordFragment.isListAtTop()) {
                        break;
                    }
                    this.hideHeader();
                }
                else {
                    break;
                }
                // Toggled when the slide starts, not when it ends; animating blocks further
                // toggles until then.
                headerHidden = !headerHidden;
                animating = true;
                break;

            case MotionEvent.ACTION_UP:
                break;

            default:
        }
    }

    public void setContentTopMargin(int marginHeight) {
        // Builds fresh full-size params on each frame with only the top margin set; SlideAnimation
        // calls this.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(0, marginHeight, 0, 0);
        viewPager.setLayoutParams(params);
        viewPager.invalidate();
    }

    private void animateHeader(int startHeight, int destHeight, int duration) {
        Animation anim;
        // SlideAnimation drives the margin, while the listener shows the caller view at the start
        // and handles the end state.
        anim = new SlideAnimation(this, startHeight, destHeight);
        anim.setAnimationListener(new SlideAnimationListener(this, startHeight, destHeight));

        viewPager.requestLayout();

        anim.setDuration(duration);
        viewPager.startAnimation(anim);
    }

    private void showHeader() {
        // Moves the pager's top from the caller view height up to the action bar height, which
        // collapses the header.
        animateHeader(callerView.getHeight(), getActionBar().getHeight(), 200);
    }

    private void hideHeader() {
        // Clears the pager's collapsed state before sliding back down from the action bar height
        // to the caller view height.
        if (viewPager != null) {
            viewPager.setCollapsed(false);
        }
        animateHeader(getActionBar().getHeight(), callerView.getHeight(), 200);
    }

}
