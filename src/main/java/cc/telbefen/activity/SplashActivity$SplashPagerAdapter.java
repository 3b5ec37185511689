package cc.telbefen.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.telbefen.R;

/**
 * A two-page pager over SplashActivity's icon, title and summary arrays. activity must be set
 * before the first instantiateItem.
 */
public class SplashActivity$SplashPagerAdapter extends PagerAdapter {
    SplashActivity activity;

    @Override
    public int getCount() {
        // This must not exceed the length of the SplashActivity arrays, which hold two entries
        // each.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return o == v;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = activity.getLayoutInflater().inflate(R.layout.slide_view, null);
        ((ImageView) v.findViewById(R.id.icon)).setImageResource(SplashActivity.iconIds[position]);
        ((TextView) v.findViewById(R.id.title)).setText(SplashActivity.titleIds[position]);
        ((TextView) v.findViewById(R.id.summary)).setText(SplashActivity.summaryIds[position]);
        // Only the last page shows the right button. The earlier page keeps the button's space by
        // using INVISIBLE.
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
        // POSITION_NONE makes notifyDataSetChanged recreate every page.
        return POSITION_NONE;
    }

}
