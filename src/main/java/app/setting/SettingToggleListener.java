/*
 * Shows the settings screen's editField2 while the switch is checked and sets it to GONE, removing
 * it from the layout, when the switch is unchecked; nothing else changes.
 */
package app.setting;

import android.view.View;
import android.widget.CompoundButton;

import com.dornelia.fakemessenger.faketalk.ui.settingScreen.SettingConvesationActivity;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingConvesationActivity activity;

    public SettingToggleListener(SettingConvesationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.binding.editField2.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
