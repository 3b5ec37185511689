/*
 * Trigger area settings. Four screen-edge areas toggle on and off, and a seek bar sets the slide
 * panel size as a percent. Each area tap saves its flag through AppPreferences and refreshes the
 * tray at once. The seek bar previews every change through OverlayController but saves only when a
 * drag ends on a new value. While this screen is in front the overlay is paused, and it is resumed
 * when the screen pauses.
 */
package cc.telbefen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cc.telbefen.OverlayController;
import cc.telbefen.R;
import cc.telbefen.util.AppPreferences;
import cc.telbefen.util.EventTracker;

import java.util.Map;
import java.util.Set;

public class TriggerAreaSettingActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    private View leftBottomArea;
    private View rightBottomArea;
    private View leftMiddleArea;
    private View rightMiddleArea;

    private ImageView leftBottomIcon;
    private ImageView rightBottomIcon;
    private ImageView leftMiddleIcon;
    private ImageView rightMiddleIcon;

    private SeekBar seekBar;
    /**
     * The last saved percent, compared with currentProgress so an unchanged value is not saved.
     */
    private int initialProgress;
    private int currentProgress;

    /**
     * postInitMessage calls this handler's handleMessage directly.
     */
    public Handler handler = new TriggerAreaHandler(this);
    private boolean leftBottomEnabled = false;
    private boolean rightBottomEnabled = false;
    private boolean leftMiddleEnabled = false;
    private boolean rightMiddleEnabled = false;
    /**
     * Index 1 is used when an area is enabled and index 0 when it is disabled.
     */
    private int[] iconIds = new int[]{R.drawable.radio_area_on, R.drawable.radio_area_off};
    /**
     * Static, so it is shared by every instance in the process. In this class it is only set, by
     * the first postInitMessage, and never cleared.
     */
    static boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trigger_area_setting);
        setTitle(R.string.app_name);

        bindViews();
        loadState();
    }

    private void bindViews() {
        leftBottomArea = findViewById(R.id.area_left_bottom_container);
        rightBottomArea = findViewById(R.id.area_right_bottom_container);
        leftMiddleArea = findViewById(R.id.area_left_middle_container);
        rightMiddleArea = findViewById(R.id.area_right_middle_container);

        leftBottomIcon = (ImageView) findViewById(R.id.area_left_bottom);
        rightBottomIcon = (ImageView) findViewById(R.id.area_right_bottom);
        leftMiddleIcon = (ImageView) findViewById(R.id.area_left_middle);
        rightMiddleIcon = (ImageView) findViewById(R.id.area_right_middle);

        seekBar = (SeekBar) findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setOnTouchListener(new TriggerAreaTouchListener(this));

        leftBottomArea.setOnClickListener(this);
        rightBottomArea.setOnClickListener(this);
        leftMiddleArea.setOnClickListener(this);
        rightMiddleArea.setOnClickListener(this);
    }

    private void loadState() {
        // Converts the ratio to a percent, truncated; for example, 0.5 becomes 50.
        initialProgress = (int) (AppPreferences.getSlidePanelZoomRatio() * 100);
        currentProgress = initialProgress;
        // setProgress can also call onProgressChanged, which pushes the loaded ratio to the
        // overlay.
        seekBar.setProgress(initialProgress);

        Map<String, Boolean> areaEnabledMap = AppPreferences.getSlideAreaEnabledMap();
        Set<String> keys = areaEnabledMap.keySet();
        // Keys other than the four listed are ignored, and an area with no key stays disabled.
        for (String key : keys) {
            switch (key) {
                case "key_is_left_bottom_enabled":
                    leftBottomEnabled = areaEnabledMap.get(key);
                    break;
                case "key_is_left_middle_enabled":
                    leftMiddleEnabled = areaEnabledMap.get(key);
                    break;
                case "key_is_right_bottom_enabled":
                    rightBottomEnabled = areaEnabledMap.get(key);
                    break;
                case "key_is_right_middle_enabled":
                    rightMiddleEnabled = areaEnabledMap.get(key);
                    break;
            }
        }

        leftBottomIcon.setImageResource(iconIds[leftBottomEnabled ? 1 : 0]);
        rightBottomIcon.setImageResource(iconIds[rightBottomEnabled ? 1 : 0]);
        leftMiddleIcon.setImageResource(iconIds[leftMiddleEnabled ? 1 : 0]);
        rightMiddleIcon.setImageResource(iconIds[rightMiddleEnabled ? 1 : 0]);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        currentProgress = progress;
        // fromUser is not checked, so programmatic changes are previewed too; for example,
        // progress 65 sends 0.65.
        OverlayController.INSTANCE.updateSlidePanels(currentProgress * 1.0f / 100);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is saved and tracked only if it differs from the last saved one.
        // initialProgress is updated after each save.
        if (currentProgress != initialProgress) {
            AppPreferences.setSlidePanelZoomRatio(currentProgress * 1.0f / 100);
            initialProgress = currentProgress;
            // The event value is the new percent as a string, such as "65".
            EventTracker.trackEventWithKeyValue("event_id_adjust_trigger_area",
                    "event_param_adjust_trigger_area", String.valueOf(currentProgress));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_left_bottom_container:
                // Each case flips its flag, saves it under the same key that loadState reads,
                // refreshes the tray, and then swaps the icon.
                leftBottomEnabled = !leftBottomEnabled;
                AppPreferences.setBoolean("key_is_left_bottom_enabled", leftBottomEnabled);
                OverlayController.INSTANCE.updateTray();
                leftBottomIcon.setImageResource(iconIds[leftBottomEnabled ? 1 : 0]);
                break;
            case R.id.area_left_middle_container:
                leftMiddleEnabled = !leftMiddleEnabled;
                AppPreferences.setBoolean("key_is_left_middle_enabled", leftMiddleEnabled);
                OverlayController.INSTANCE.updateTray();
                leftMiddleIcon.setImageResource(iconIds[leftMiddleEnabled ? 1 : 0]);
                break;
            case R.id.area_right_bottom_container:
                rightBottomEnabled = !rightBottomEnabled;
                AppPreferences.setBoolean("key_is_right_bottom_enabled", rightBottomEnabled);
                OverlayController.INSTANCE.updateTray();
                rightBottomIcon.setImageResource(iconIds[rightBottomEnabled ? 1 : 0]);
                break;
            case R.id.area_right_middle_container:
                rightMiddleEnabled = !rightMiddleEnabled;
                AppPreferences.setBoolean("key_is_right_middle_enabled", rightMiddleEnabled);
                OverlayController.INSTANCE.updateTray();
                rightMiddleIcon.setImageResource(iconIds[rightMiddleEnabled ? 1 : 0]);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The overlay is paused while this screen is in front, followed by updateTray.
        OverlayController.INSTANCE.pause();
        OverlayController.INSTANCE.updateTray();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The reverse of onResume, run as the screen leaves the foreground.
        OverlayController.INSTANCE.resume();
        OverlayController.INSTANCE.updateTray();
    }

    public boolean isAllDisabled() {
        // True only when all four areas are off.
        return !leftBottomEnabled && !rightBottomEnabled && !leftMiddleEnabled && !rightMiddleEnabled;
    }

    public synchronized void postInitMessage() {
        // Because the flag is static, only the first call in the process builds and handles the
        // message.
        if (!initialized) {
            initialized = true;
            Message msg = Message.obtain();
            msg.what = 1;
            // handleMessage is called directly, so the message is handled at once on the calling
            // thread instead of being queued.
            handler.handleMessage(msg);
        }
    }
}
