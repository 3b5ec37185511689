/*
 * In onCreate it starts MainSettingActivity and finishes at once, so the splash layout is only set
 * for a moment. SplashPagerAdapter builds two slides from three parallel resource arrays, using
 * the page position as the index into each array.
 */
package cc.telbefen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.telbefen.R;

public class SplashActivity extends BaseActivity {
    /**
     * The three arrays are indexed together, and each must hold getCount() entries.
     */
    static final int[] iconIds = new int[]{R.drawable.mailbox, R.drawable.lock_check};
    static final int[] titleIds = new int[]{R.string.file_transfer_mode_or_charging_only_mode, R.string.finish};
    static final int[] summaryIds = new int[]{R.string.ask_to_select_a_mode, R.string.enjoy};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentWithFlag(R.layout.activity_splash, true);

        startActivity(new Intent(this, MainSettingActivity.class));
        finish();
    }

    static class SplashPagerAdapter extends PagerAdapter {
        /**
         * Set after construction; instantiateItem reads it to inflate each page.
         */
        SplashActivity activity;

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            // Each page object is the view itself, as returned by instantiateItem.
            return o == v;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = activity.getLayoutInflater().inflate(R.layout.slide_view, null);
            ((ImageView) v.findViewById(R.id.icon)).setImageResource(SplashActivity.iconIds[position]);
            ((TextView) v.findViewById(R.id.title)).setText(SplashActivity.titleIds[position]);
            ((TextView) v.findViewById(R.id.summary)).setText(SplashActivity.summaryIds[position]);
            // Only the last page shows the right button, which is wired to SplashClickListener.
            // The first page keeps the button's space by making it INVISIBLE.
            if (position == 1) {
                View button = v.findViewById(R.id.right_button);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new SplashClickListener(this));
            } else {
                v.findViewById(R.id.right_button).setVisibility(View.INVISIBLE);
            }

            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and re-create every page when
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

    }
}
