/*
 * Shows the contacts returned for a search keyword. Each row has the contact's name, its first
 * number followed by location text, and a check icon for its selected state. setData replaces the
 * keyword and the list together, and the caller then notifies the adapter. Rows reuse views
 * through a ContactViewHolder kept as the view's tag. After binding, the first case-insensitive
 * match of the keyword is colored in the name and in the first number.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;

import java.util.ArrayList;

/**
 * Adapter for contact filtered by phone number or contact name.
 */
public class ContactMatchAdapter extends BaseAdapter {

    /**
     * Search text of the current result; only highlighting reads it.
     */
    private String keyword;

    /**
     * setData replaces this list as a whole; if it is null, the count is 0.
     */
    private ArrayList<ContactEntry> items = new ArrayList<ContactEntry>();

    public ContactMatchAdapter(Context context) {
    }
    
    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end of the list yield null.
        return (items != null && items.size() > position) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Negative or out-of-range positions map to 0. Example: position 5 with 3 items gives 0.
        return position <= 0 ? 0 : position < items.size() ? position : 0;
    }

    public void setData(String keyword, ArrayList<ContactEntry> data) {
        this.keyword = keyword;
        items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(SafelineLayoutIds.sfl_black_contact_match_item,
                    parent, false);
            holder = new ContactViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(SafelineViewIds.sfl_black_contact_name);
            holder.numberView = (TextView) convertView.findViewById(SafelineViewIds.sfl_black_contact_number);
            holder.iconView = (ImageView) convertView.findViewById(SafelineViewIds.sfl_img_check);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        ContactEntry contact = (ContactEntry) getItem(position);
        holder.nameView.setText(contact.name);
        // contact.numbers must be non-empty. sortKey holds the location text built by
        // ContactQueryHandler.
        holder.numberView.setText(String.format("%s %s", contact.numbers.get(0), contact.sortKey));
        if (contact.selected) {
            holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_select);
        } else {
            holder.iconView.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
        }
        // Highlighting has to follow setText, because highlightKeyword wraps the view's current
        // text.
        highlightKeyword(holder.nameView, contact.name);
        highlightKeyword(holder.numberView, contact.numbers.get(0));
        return convertView;
    }

    private void highlightKeyword(TextView textView, String name) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(keyword)) {
            return;
        }
        // Example: name "Anna Lee" and keyword "lee" give start 5, so the span covers 5 to 8.
        int start = name.toLowerCase().indexOf(keyword.toLowerCase());
        if (start >= 0 && start + keyword.length() <= name.length()) {
            // The span is built on the view's text, not on the name argument. For numberView that
            // text starts with the number itself, so indexes found in the number line up.
            SpannableString spannable = new SpannableString(textView.getText());
            ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.parseColor("#4178c8"));
            spannable
                    .setSpan(graySpan, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
    }

}
