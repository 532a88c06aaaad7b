/*
 * Static helpers shared by the screens. init must run, as App.onCreate does, before preferences is
 * read, because that field stays null until then. loadImage sends every avatar through Glide with
 * one default drawable, and loadGroupAvatars builds on it for groups. The window helpers read the
 * status bar height and toggle window flags. shareImage hands a file to another app through a
 * content URI.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dremag.fakemessenger.faketalk.R;

import java.io.File;
import java.util.List;

/**
 * App-wide helpers: preferences, image loading from a file path, status bar and sharing.
 */
public class AppUtils {
    /**
     * Null until init runs. The file is named after the package and is private to the app.
     */
    public static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context is used so that the preferences hold no reference to a screen.
        preferences = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Loads the image at path into the view, with ic_user_default while loading and when the path is
     * empty or unreadable.
     */
    public static void loadImage(ImageView imageView, String path) {
        // Glide ties the request to the view, so a reused view drops its earlier load before this
        // one starts.
        Glide.with(imageView).load(path).placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).into(imageView);
    }

    /**
     * A group's two avatars: with no group image (empty or the literal "null") the first two
     * members' avatars, otherwise the group image then the first member's. A missing member leaves
     * that view's old image.
     */
    public static void loadGroupAvatars(ImageView first, ImageView second, ConversationModel group) {
        List<UserMessageModel> members = group.getUserMessageModels();
        // Example: with image "null" and members A and B, the views show A then B. With an image
        // set, they show the image then A.
        if (TextUtils.isEmpty(group.getImage()) || "null".equals(group.getImage())) {
            if (members.size() > 0) {
                loadImage(first, members.get(0).getAvatar());
            }
            if (members.size() > 1) {
                loadImage(second, members.get(1).getAvatar());
            }
        } else {
            loadImage(first, group.getImage());
            if (members.size() > 0) {
                loadImage(second, members.get(0).getAvatar());
            }
        }
    }

    /**
     * Returns the status bar height in pixels, or 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Activity activity) {
        // getIdentifier returns 0 when the dimension does not exist, so the result falls back to 0
        // instead of asking for resource id 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setWindowFlag(Activity activity, int flag, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (on) {
            // Example: flags 0x04 with flag 0x01 turned on gives 0x05. Turning it off again clears
            // only that bit.
            params.flags |= flag;
        } else {
            params.flags &= ~flag;
        }
        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(params);
    }

    /**
     * Offers the image file to other apps through the package's FileProvider.
     */
    public static void shareImage(Context context, String path) {
        // The authority is the package name plus ".provider", which must match a declared
        // FileProvider. getUriForFile throws for a path outside the provider's configured folders.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without holding a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with the system's default.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
