/*
 * Groups contacts into titled sections for an indexed list and maps flat list positions to
 * entries, sections and headers. setItems must run first: it puts each contact under the
 * upper-cased first letter of the pinyin of its name's first character, and anything outside A–Z
 * goes under "#". It then sorts the sections by title and each section's contacts by locale
 * collation. Every position lookup walks the sections in order and sums their sizes, so a flat
 * position is an offset into the sections laid end to end. The section titles feed the index bar,
 * the inline headers and the pinned header.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrovan.safeline.SafelineDrawableIds;
import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.widget.indexlist.IndexedListAdapter;
import com.evrovan.safeline.core.text.PinyinConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactIndexAdapter extends IndexedListAdapter {

    /**
     * Ordered (title, contacts) pairs; setItems rebuilds them, and every count and position lookup
     * reads them.
     */
    private ArrayList<Pair<String, List<ContactEntry>>> sections = new ArrayList<Pair<String, List<ContactEntry>>>();

    /**
     * Holds the list last passed to setItems; the sections reference the same entries.
     */
    private ArrayList<ContactEntry> items = new ArrayList<ContactEntry>();

    @Override
    public Object[] getSections() {
        return getSectionTitles();
    }

    public void setItems(ArrayList<ContactEntry> contacts) {
        // A null list leaves the previous sections and counts untouched.
        if (contacts == null) {
            return;
        }
        sections.clear();
        items = contacts;
        for (ContactEntry contact : items) {
            // Each name must have at least one character, or substring throws
            // StringIndexOutOfBoundsException.
            addToSection(PinyinConverter.toPinyin(contact.name.substring(0, 1)).substring(0, 1).toUpperCase(), contact);
        }
        // String.compareTo puts "#" (code 35) ahead of "A" (code 65), so the catch-all section
        // comes first.
        Collections.sort(sections, new SectionComparator());
        for (Pair<String, List<ContactEntry>> item : sections) {
            Collections.sort(item.second, new ContactNameComparator());
            if (item.second.size() > 0) {
                // After the section is sorted, its last entry gets the isHeader flag.
                item.second.get(item.second.size() - 1).isHeader = true;
            }
        }
    }

    private void addToSection(String key, ContactEntry contact) {
        // Only keys from "A" to "Z" in String order keep their own section; digits and symbols go
        // to "#".
        if (key.compareTo("A") < 0 || key.compareTo("Z") > 0) {
            key = "#";
        }
        // Linear search: a contact joins the section with an equal title, or it starts a new
        // section at the end, which the later sort puts in place.
        for (Pair<String, List<ContactEntry>> section : sections) {
            if (section.first.equals(key)) {
                section.second.add(contact);
                return;
            }
        }
        Pair<String, List<ContactEntry>> newSection = new Pair<String, List<ContactEntry>>(key,
                new ArrayList<ContactEntry>());
        newSection.second.add(contact);
        sections.add(newSection);
    }

    @Override
    public int getCount() {
        int count = 0;
        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                count += sections.get(i).second.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int num = 0;
        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                // Example: sections of size 2 and 3, position 3. The first range [0,2) fails, num
                // becomes 2, and 3 falls in [2,5), so the second section's entry at index 1 is
                // returned.
                if (position >= num && position < num + sections.get(i).second.size()) {
                    return sections.get(i).second.get(position - num);
                }
                num += sections.get(i).second.size();
            }
            // Negative positions and positions at or past getCount yield null.
            return null;
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            view = mInflater
                    .inflate(SafelineLayoutIds.sfl_black_contact_item, parent, false);
        }

        ContactEntry contact = (ContactEntry) getItem(position);

        if (contact != null) {
            TextView nameView = (TextView) view
                    .findViewById(SafelineViewIds.sfl_black_contact_name);
            ImageView checkIcon = (ImageView) view.findViewById(SafelineViewIds.sfl_img_check);
            nameView.setText(contact.name);
            if (contact.selected) {
                checkIcon.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_select);
            } else {
                checkIcon.setBackgroundResource(SafelineDrawableIds.sfl_block_icon_unselect);
            }
            View bottomLine = view.findViewById(SafelineViewIds.sfl_bottom_line);
            bottomLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public int getPositionForSection(int section) {
        int num = 0;
        if (sections != null) {
            // The section is clamped to [0, size-1]. With no sections the bound becomes -1, the
            // loop never runs, and 0 is returned.
            if (section < 0) {
                section = 0;
            }
            if (section >= sections.size()) {
                section = sections.size() - 1;
            }
            int j = 0;
            // The result is the total size of the earlier sections. Example: sizes 2, 3, 4 and
            // section 2 give 5.
            for (int i = 0; i <= section; i++) {
                if (section == i) {
                    return j;
                }
                j += sections.get(i).second.size();
            }
        }
        return num;
    }

    @Override
    public int getSectionForPosition(int position) {
        int num = 0;
        if (sections != null) {
            for (int i = 0; i < sections.size(); i++) {
                if (position >= num && position < num + sections.get(i).second.size()) {
                    return i;
                }
                num += sections.get(i).second.size();
            }
            // -1 signals a position outside every section.
            return -1;
        } else {
            return -1;
        }
    }

    public String[] getSectionTitles() {
        if (sections != null) {
            String[] headers = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                headers[i] = sections.get(i).first;
            }
            return headers;
        } else {
            return null;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void bindSectionHeader(View view, int position, boolean visibile) {
        TextView txtHeader = (TextView) view.findViewById(SafelineViewIds.sfl_header);
        if (visibile) {
            txtHeader.setVisibility(View.VISIBLE);
            // The position must lie within getCount, because the section index it yields is used
            // directly as an array index.
            txtHeader.setText(getSectionTitles()[getSectionForPosition(position)]);
            txtHeader.setBackgroundColor(Color.parseColor("#ffffff"));
            txtHeader.setTextColor(Color.parseColor("#90000000"));
        } else {
            txtHeader.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPageRequested(int position) {
    }

    @Override
    public void configurePinnedHeader(View view, int section, int nextSection) {
        TextView catTitle = (TextView) view;
        catTitle.setText(getSectionTitles()[getSectionForPosition(section)]);
    }

    /**
     * Counts the entries in sections whose title sorts strictly before letter. Example: sections
     * "#"(1), "A"(2), "B"(3) and letter "B" give 3, the flat position of the first "B" entry.
     */
    public int getCountBefore(String letter) {
        int count = 0;
        for (Pair<String, List<ContactEntry>> section : sections) {
            if (letter.compareTo(section.first) > 0) {
                count += section.second.size();
            }
        }
        return count;
    }

}
