/*
 * Joins a two-tab button bar to a two-page pager so that both always point at the same page. The
 * constructor inflates the layout and sends every button's clicks to onClick, and setup then fills
 * in the titles, drops leftover fragments and installs the adapter. A tap goes through onClick to
 * setCurrentItem, while a swipe or a tap reaches onPageSelected, which restyles the buttons. The
 * pager and the buttons must agree on indexes, and setCollapsed only hides or shows the bar.
 */
package com.evrovan.safeline.app.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evrovan.safeline.SafelineLayoutIds;
import com.evrovan.safeline.SafelineViewIds;
import com.evrovan.safeline.app.tabhost.MainTabButton;

/**
 * Two pages under a bar of two tab buttons: a tap on a button or a swipe changes the page, and the
 * button of the shown page is marked. Collapsed, the tab bar is hidden.
 */
public class SledogViewPager extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private final View navigation;
    /**
     * Index i is the button for page i, which onClick and onPageSelected both depend on.
     */
    private final MainTabButton[] buttons = new MainTabButton[2];
    private final ViewPager pager;

    public SledogViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(SafelineLayoutIds.sfl_slg_viewpager_layout, this);
        navigation = findViewById(SafelineViewIds.sfl_tab_navigation);
        buttons[0] = (MainTabButton) findViewById(SafelineViewIds.sfl_tab_btn_1);
        buttons[1] = (MainTabButton) findViewById(SafelineViewIds.sfl_tab_btn_2);
        pager = (ViewPager) findViewById(SafelineViewIds.sfl_view_paper);
        for (MainTabButton button : buttons) {
            button.setOnClickListener(this);
        }
    }

    /**
     * Until this runs the pager has no adapter and no button is marked, so call it once the view
     * is inflated.
     */
    public void setup(FragmentManager manager, String title1, String title2, final Fragment page1, final Fragment page2) {
        buttons[0].setButonText(title1);
        buttons[1].setButonText(title2);
        // Pages the manager made again after a rotation are dropped, so the pager shows the two
        // pages given here, which the caller keeps.
        Fragment old;
        // Each pass removes one fragment, and executePendingTransactions applies the removal at
        // once; without it the commit would still be pending, findFragmentById would return the
        // same fragment again and the loop would never end.
        while ((old = manager.findFragmentById(pager.getId())) != null) {
            manager.beginTransaction().remove(old).commit();
            manager.executePendingTransactions();
        }
        pager.setAdapter(new FragmentPagerAdapter(manager) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? page1 : page2;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // This replaces any listener set before on this pager.
        pager.setOnPageChangeListener(this);
        // Setting the adapter does not report the starting page, so the first button is marked by
        // hand here.
        onPageSelected(0);
    }

    public int getCurrentPos() {
        return pager.getCurrentItem();
    }

    public void setCollapsed(boolean collapsed) {
        navigation.setVisibility(collapsed ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any view other than button 0 means page 1. If the page changes, the pager then calls
        // onPageSelected, which marks the tapped button.
        pager.setCurrentItem(v == buttons[0] ? 0 : 1);
    }

    @Override
    public void onPageSelected(int position) {
        // For position 0 or 1, exactly one button ends up marked.
        for (int i = 0; i < buttons.length; i++) {
            if (i == position) {
                buttons[i].applySelected();
            } else {
                buttons[i].applyUnselected();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
