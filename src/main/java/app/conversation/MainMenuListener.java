package app.conversation;

import a.b.i.l0;

import android.os.Build;
import android.view.MenuItem;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.Objects;

/**
 * Handles the main overflow menu. Every item reports the click as handled.
 */
public final class MainMenuListener implements l0.a_2 {
    public final MainActivity activity;

    public MainMenuListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // a.b.i.l0.a_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        switch (menuItem.getItemId()) {
            case R.id.menu_add_contact:
                try {
                    ContactsTask contactsTask = new ContactsTask(mainActivity);
                    // Stored before the permission check so that the permission result can run it
                    // later.
                    mainActivity.pendingCallback = contactsTask;
                    // Runs the task later from the permission result when contacts access is missing
                    if (Build.VERSION.SDK_INT >= 23 && a.h.c.a_2.a(mainActivity, "android.permission.READ_CONTACTS") != 0) {
                        // Request code 2001 identifies the contacts permission result.
                        a.h.b.a_2.c(mainActivity, new String[]{"android.permission.READ_CONTACTS"}, 2001);
                        break;
                    }
                    contactsTask.call();
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.menu_create_chat:
                // The flag picks the dialog type: false for a single chat, true for a group.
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
