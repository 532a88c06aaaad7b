/*
 * Handles the main screen's popup menu. Add contact builds a contacts task and either runs it at
 * once or first requests contacts permission. Create chat and create group open the create dialog,
 * with false or true as the group flag. Every branch returns true, so the click is always
 * consumed.
 */
package app.conversation;

import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.Objects;

public final class MainMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        switch (menuItem.getItemId()) {
            case R.id.menu_add_contact:
                try {
                    ContactsTask contactsTask = new ContactsTask(mainActivity);
                    // The task is stored before the permission check, so it is in place for the
                    // permission result handler.
                    mainActivity.pendingCallback = contactsTask;
                    // Runs the task later from the permission result when contacts access is missing
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_CONTACTS") != 0) {
                        // Request code 2001 identifies this request when the permission result
                        // comes back.
                        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_CONTACTS"}, 2001);
                        break;
                    }
                    contactsTask.call();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.menu_create_chat:
                mainActivity.showCreateDialog(false);
                return true;
            case R.id.menu_create_group:
                mainActivity.showCreateDialog(true);
                return true;
            default:
                return true;
        }
        return true;
    }
}
