/*
 * Callable that stores a new AvatarRequestListener in the activity's host field and then launches
 * the system contact picker.
 */
package app.conversation;

import android.content.Intent;
import android.provider.ContactsContract;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.concurrent.Callable;

/**
 * Step run once contacts access is granted. Makes AvatarRequestListener the host for the picked
 * contact and opens the contact picker under request code 2000. Returns null.
 */
public final class ContactsTask implements Callable<Void> {
    public final MainActivity activity;

    public ContactsTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // java.util.concurrent.Callable
    public final Void call() {
        MainActivity mainActivity = this.activity;
        // host is assigned before the picker starts and replaces any earlier listener.
        mainActivity.host = new AvatarRequestListener(mainActivity);
        mainActivity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 2000);
        return null;
    }
}
