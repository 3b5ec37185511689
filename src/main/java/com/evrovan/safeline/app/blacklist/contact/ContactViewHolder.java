/*
 * Caches the views of one search-result row, so ContactMatchAdapter looks them up once per
 * inflated view and then gets them back from the view tag.
 */
package com.evrovan.safeline.app.blacklist.contact;

import android.widget.ImageView;
import android.widget.TextView;

public class ContactViewHolder {
        public TextView nameView;

        public TextView numberView;
        
        @SuppressWarnings("unused")
        final ContactMatchAdapter adapter;

        ImageView iconView;

        public ContactViewHolder(ContactMatchAdapter adapter) {
            this.adapter = adapter;
        }
    }
