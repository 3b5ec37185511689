/*
 * Builds the contact selection panel: a sticky-header contact list, a search field and a list of
 * selected names, or a guide layout when there are no contacts. Selection lives in
 * SuggestionAdapter's static selectedItems, one-entry name-to-number maps that the click listeners
 * toggle, capped at nine. A contact with several numbers opens a number chooser through
 * OverlayController, and DataChangeListener closes it and refreshes the list and title. A content
 * observer on phone numbers is registered while building the list and removed on detach. Results
 * leave through the DataCallback set by setOnEventListener.
 */
package cc.telbefen.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.telbefen.OverlayController;
import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.item.ContactInfo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactPickerView2 extends RelativeLayout {

    public RelativeLayout rootLayout;
    public TextView titleView;
    public ImageView addButton;
    public StickyListHeadersListView listView;
    public TextView avatarLetter;
    public TextView hintView;
    public ImageView clearButton;
    public EditText searchInput;
    public RelativeLayout bottomBar;
    public ListView selectedListView;
    public SuggestionAdapter adapter;
    public StringListAdapter selectedAdapter;
    private List<ContactInfo2> contacts;
    /**
     * Pairs passed in by the caller; besides going to SuggestionAdapter, only their count is read
     * here, for the title.
     */
    private List<Map<String, String>> items;
    String query;
    boolean pendingRefresh = false;

    List<ContactInfo2> selectedContacts = new ArrayList<ContactInfo2>();
    List<String> selectedNames = new ArrayList<String>();
    /**
     * May be null; every click handler checks it before calling.
     */
    public DataCallback listener;
    public Context context;
    /**
     * Chooser for a multi-number contact, rebuilt on each showSelectDialog call.
     */
    private ContactPickerView selectDialog;
    private List<String> phoneNumbers;
    private List<String> selectedNumbers;
    private List<String> displayNames;
    private DataChangeObserver observer;

    /**
     * @param context
     * @param contacts The Contacts to list
     * @param items    The already selected name/number pairs
     */
    public ContactPickerView2(Context context, List<ContactInfo2> contacts, List<Map<String, String>> items) {
        super(context);
        this.context = context;
        this.contacts = contacts;
        this.items = items;

        initViews();
    }

    private void initViews() {
        // 没有联系人时显示引导布局，隐藏标题
        if (contacts == null || contacts.size() == 0) {
            LayoutInflater.from(context).inflate(R.layout.guide_settings, this);
            TextView titleView = (TextView) findViewById(R.id.dialog_title);
            titleView.setVisibility(View.GONE);
            final ImageView addButton = (ImageView) findViewById(R.id.cancel_button);
            addButton.setOnClickListener(new ParentClickListener(this));
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.contact_picker2, this);
        // During construction this view has no parent, so getRootView returns the view itself and
        // the lookups search the inflated children.
        rootLayout = (RelativeLayout) this.getRootView();
        titleView = (TextView) rootLayout.findViewById(R.id.dialog_title);
        updateTitle();
        addButton = (ImageView) rootLayout.findViewById(R.id.cancel_button);

        listView = (StickyListHeadersListView) rootLayout.findViewById(R.id.mainlist);
        RelativeLayout searchHeader = (RelativeLayout) rootLayout.findViewById(R.id.search2_header);
        avatarLetter = (TextView) searchHeader.findViewById(R.id.avatar_letter);
        hintView = (TextView) rootLayout.findViewById(R.id.hint_view);
        clearButton = (ImageView) rootLayout.findViewById(R.id.search_clear);

        selectedListView = (ListView) rootLayout.findViewById(R.id.inline_contact_list);
        bottomBar = (RelativeLayout) rootLayout.findViewById(R.id.bottom_bar);

        searchInput = (EditText) rootLayout.findViewById(R.id.search_text);

        adapter = new SuggestionAdapter(context, contacts, items);
        listView.setOnItemClickListener(new ContactItemClickListener2(this));
        listView.setAdapter(adapter);

        // A tap on the title confirms the selection, while the cancel_button view cancels.
        titleView.setOnClickListener(new ConfirmSelectionListener(this));
        addButton.setOnClickListener(new CancelClickListener2(this));

        // The early return guarantees at least one contact here; the first character of the
        // converted alias is uppercased, for example "zhang" becomes "Z", and an empty result
        // leaves the letter blank.
        String letterText = com.evrovan.safeline.core.text.PinyinConverter.toPinyin(contacts.get(0).getAlias());
        if (!TextUtils.isEmpty(letterText)) {
            avatarLetter.setText(Character.toUpperCase(letterText.charAt(0)) + "");
        } else {
            avatarLetter.setText("");
        }

        searchInput.addTextChangedListener(new SearchLoader(this));
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));

        selectedAdapter = new StringListAdapter(context, selectedNames);
        selectedListView.setAdapter(selectedAdapter);
        selectedListView.setOnItemClickListener(new SuggestionItemClickListener(this));
        clearButton.setOnClickListener(new ClearButtonListener(this));

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        ContentResolver resolver = TelbeFenApplication.getInstance().getContentResolver();
        observer = new DataChangeObserver(this, null);
        // With notifyForDescendants false, the observer hears changes reported on this URI or its
        // ancestors, not those reported only on single phone rows beneath it.
        resolver.registerContentObserver(uri, false, observer);  // 监听联系人号码变化
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each opening makes a new picker, so a removed one is not shown again.
        if (observer != null) {
            // Pairs with the registration in initViews; the guide layout never registers an
            // observer.
            TelbeFenApplication.getInstance().getContentResolver().unregisterContentObserver(observer);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 构建该联系人的号码选择视图
     *
     * @param info
     */
    private void showSelectDialog(ContactInfo2 info) {
        phoneNumbers = info.getNumbers();
        // Both lists are reused by clearing them, so each call refills the same list objects.
        if (selectedNumbers != null) {
            selectedNumbers.clear();
        } else {
            selectedNumbers = new ArrayList<String>();
        }
        if (displayNames != null) {
            displayNames.clear();
        } else {
            displayNames = new ArrayList<String>();
        }
        for (String number : info.getNumbers()) {
            Map<String, String> item = new HashMap<String, String>();
            item.put(info.getName(), number);
            // displayNames runs parallel to phoneNumbers: one type label per number, in the same
            // order.
            displayNames.add(info.getTypeLabel(number));
            // A number starts out checked when its name-to-number pair is already in the
            // selection.
            if (SuggestionAdapter.isSelected(item)) {
                selectedNumbers.add(number);
            }
        }

        selectDialog = new ContactPickerView(context, info.getName(), phoneNumbers, selectedNumbers, displayNames);
        selectDialog.setResultCallback(new DataChangeListener(this));
    }

    /**
     * Shows the chooser built by showSelectDialog, so showSelectDialog has to run first.
     */
    private void notifySelected() {
        OverlayController.INSTANCE.showContactView(selectDialog);
    }

    final void onSelectionChanged() {
        OverlayController.INSTANCE.hideContactView();
    }

    public void showLimitReached() {
        OverlayController.INSTANCE.showUnsupportedToast();
    }

    public void selectContact(ContactInfo2 item) {
        // At the limit of nine, the chooser opens only if one of this contact's numbers is already
        // selected, which leaves room to deselect; otherwise the limit toast shows.
        if (SuggestionAdapter.selectedItems.size() >= 9) {
            boolean found = false;
            for (String number : item.getNumbers()) {
                Map<String, String> infoMap = new HashMap<String, String>();
                infoMap.put(item.getName(), number);
                if (SuggestionAdapter.selectedItems.contains(infoMap)) {
                    found = true;
                }

            }
            if (found) {
                showSelectDialog(item);
                notifySelected();
            } else {
                showLimitReached();
            }
        } else {
            showSelectDialog(item);
            notifySelected();
        }
    }

    public void setOnEventListener(DataCallback listener) {
        this.listener = listener;
    }

    final void updateTitle() {
        if (titleView != null) {
            if (items == null) {
                titleView.setText(context.getString(R.string.smart_swipe_me));
            } else {
                if (items.size() == 0) {
                    titleView.setText(context.getString(R.string.smart_swipe_me));
                } else {
                    // Example: three items give the smart_swipe_me text followed by "(3)"; a null
                    // or empty list shows the plain text.
                    titleView.setText(context.getString(R.string.smart_swipe_me) + "(" + items.size() + ")");
                }
            }
        }
    }

    public void hideBottomBar() {
        if (bottomBar != null) {
            // INVISIBLE keeps the bar's layout space, unlike GONE.
            bottomBar.setVisibility(View.INVISIBLE);
        }
    }
}
