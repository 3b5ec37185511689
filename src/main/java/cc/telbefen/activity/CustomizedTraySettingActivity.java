/*
 * Settings screen for the customized tray, with a checkbox that shows or hides the tray and an
 * editable tray name. The package-private fields are shared with the three listener classes, which
 * read and change them directly.
 */
package cc.telbefen.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cc.telbefen.R;
import cc.telbefen.TelbeFenApplication;
import cc.telbefen.util.AppPreferences;

public class CustomizedTraySettingActivity extends BaseActivity {
    private CheckBox trayCheckBox;

    EditText nameEdit;
    TextView editButton;
    /**
     * Shared with CustomizedTrayNameClickListener, which flips it on each click.
     */
    boolean editing = false;
    TextPaint textPaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must run first, because the title button that setTitle writes to only
        // exists after it.
        setContentView(R.layout.activity_customized_tray_setting);
        setTitle(R.string.customized_tray);

        bindViews();
        setupViews();
    }

    private void bindViews() {
        trayCheckBox = (CheckBox) findViewById(R.id.customized_tray_check_box);
        nameEdit = (EditText) findViewById(R.id.customized_tray_name_edit);
        editButton = (TextView) findViewById(R.id.customized_tray_edit_button);
    }

    private void setupViews() {
        trayCheckBox.setChecked(AppPreferences.isCustomizedTabShowed());
        // The listener is attached after setChecked, so loading the saved value does not save it
        // again or track it.
        trayCheckBox.setOnCheckedChangeListener(new CustomizedTrayCheckListener(this));

        textPaint = new TextPaint();
        textPaint.setTextSize(TelbeFenApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.text_size_medium));

        // The watcher is added before setText, so the saved name also goes through the width
        // check. textPaint, which the watcher reads, is created above.
        nameEdit.addTextChangedListener(new CustomizedTrayNameWatcher(this));
        nameEdit.setText(AppPreferences.getCustomizeTrayName());

        editButton.setOnClickListener(new CustomizedTrayNameClickListener(this));
    }
}
