/*
 * Backs the tag grid of the mini mark screen. setTags replaces the list and setSelectedTag records
 * the chosen name. Neither notifies the grid, so the caller must call notifyDataSetChanged for a
 * change to show.
 */
package com.evrovan.safeline.app.mark;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.framework.mark.TagItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The tag grid: each cell shows a tag's name on its background, the chosen tag on its chosen
 * background; a cell's view tag is its TagItem.
 */
class TagAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setTags. setTags keeps the caller's list itself rather
     * than a copy.
     */
    private List<TagItem> tags = new ArrayList<TagItem>();
    /**
     * Matched by name, so two tags with the same name would both show as chosen. A null name
     * matches only a tag whose name is null.
     */
    private String selectedTag;

    void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    void setSelectedTag(String name) {
        selectedTag = name;
    }

    /**
     * Linear search: returns the first tag with that name, or null when none matches.
     */
    TagItem findTag(String name) {
        for (TagItem tag : tags) {
            if (TextUtils.equals(tag.getName(), name)) {
                return tag;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(SafelineLayoutIds.sfl_mini_mark_main_page_item, parent, false);
        TagItem tag = tags.get(position);
        ((TextView) view.findViewById(SafelineViewIds.sfl_mini_mark_tag)).setText(tag.getName());
        // getBackground receives whether this row is the chosen tag and returns the matching
        // resource id.
        int background = tag.getBackground(TextUtils.equals(tag.getName(), selectedTag));
        if (background != 0) {
            view.findViewById(SafelineViewIds.sfl_mini_mark_tag_icon).setBackgroundResource(background);
        }
        // A click handler can read the TagItem straight from the row's view.
        view.setTag(tag);
        return view;
    }
}
