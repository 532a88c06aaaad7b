/*
 * Handles a click in the settings screen's color list. After ActivityHelper.prepare runs on the
 * activity, the clicked position picks a hex string from UserMessageHelper.colors, which becomes
 * both the adapter's selected color and the conversation's color before the activity reapplies its
 * text color.
 */
package app.setting;

import app.chat.adapter.BaseListAdapter;
import app.chat.util.UserMessageHelper;
import app.common.view.util.ActivityHelper;

import com.dornelia.fakemessenger.faketalk.ui.settingScreen.SettingConvesationActivity;

public final class ColorPickListener implements BaseListAdapter.OnItemClickListener {

    public final SettingConvesationActivity activity;

    public ColorPickListener(SettingConvesationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        ActivityHelper.prepare(activity);

        // position must lie within colors, or the lookup throws ArrayIndexOutOfBoundsException.
        final String hexColor = UserMessageHelper.colors[position];
        activity.colorAdapter.selectedColor = hexColor;
        activity.colorAdapter.notifyDataSetChanged();
        activity.conversation.setColor(hexColor);
        activity.applyTextColor();
    }
    
}
