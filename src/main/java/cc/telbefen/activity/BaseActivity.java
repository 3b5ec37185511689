/*
 * Builds every screen of its subclasses in one shared frame. setContentView inflates a base
 * layout, adds a title bar unless noTitleBar is set, and places the caller's layout under it with
 * a top margin that matches the bar. Subclasses set noTitleBar (through setContentWithFlag) or
 * trayLayoutId before calling setContentView, and then call setTitle, which writes into the bar's
 * title button. By default the left button closes the screen.
 */
package cc.telbefen.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cc.telbefen.R;
import cc.telbefen.util.ActivityUtils;

/**
 * 你们自己的Activity继承这个类，不要直接继承Activity
 */
public class BaseActivity extends Activity {
    /**
     * The value -1 means the default title bar layout is used.
     */
    protected int trayLayoutId = -1;
    protected FrameLayout contentFrame;
    protected LayoutInflater inflater;
    protected boolean noTitleBar = false;

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(R.layout.activity_base);

        inflater = LayoutInflater.from(this);
        contentFrame = (FrameLayout) findViewById(android.R.id.content);

        if (!noTitleBar) {
            int id = trayLayoutId == -1 ? R.layout.tray_base_layout : trayLayoutId;
            inflater.inflate(id, contentFrame);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
        // When the bar is shown the top margin is 48dp, so the content starts below the bar; with
        // no title bar the margin is 0.
        params.setMargins(0, noTitleBar ? 0 : ActivityUtils.dpToPx(this, 48.0F), 0, 0);
        contentFrame.addView(inflater.inflate(layoutResId, null), params);
    }

    /**
     * 设置内容布局，noTitleBar为true时不显示标题栏
     */
    protected void setContentWithFlag(int layoutResId, boolean noTitleBar) {
        this.noTitleBar = noTitleBar;
        setContentView(layoutResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        // This relies on a title bar that contains title_button, so call it after setContentView
        // and only on screens that show the bar.
        Button titleButton = (Button) findViewById(R.id.title_button);
        titleButton.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    /**
     * 标题栏的left button点击事件，默认finish（）
     */
    public void onLeftButtonClicked(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        com.b.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        com.b.a.b_2.a(this);
    }
}
