/*
 * Holds the shared startup order and the media helpers for the activities that extend it. onCreate
 * calls the subclass hooks in a fixed order: the content view first, then the header padding and
 * the window setup, then views, listeners and data. To get an image, pickImage keeps the callback
 * and opens the gallery. The gallery result is sent on to a crop activity, and the crop result's
 * file path is handed to that kept callback. A picked contact becomes a new conversation through
 * the host's presenter. requestStoragePermission keeps a Callable and runs it when permission is
 * granted, or runs it at once when no request is needed.
 */
package app.ui.media;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.conversation.AvatarRequestListener;
import app.conversation.ConversationManager;
import app.core.AppUtils;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Base activity providing common functionality for media handling: image picking, cropping,
 * contact picking, permissions, views lifecycle.
 */
public abstract class BaseMediaActivity extends AppCompatActivity {
    
    /** Main content view of the activity */
    public View contentView;
    
    /** Host for conversation-related functionality */
    public ConversationHost host;
    
    /** Callback for image selection and cropping */
    public ImageCallback imageCallback;
    
    /** Pending callback for permission requests */
    public Callable<Void> pendingCallback;
    
    /**
     * Callback for image selection and processing
     */
    public interface ImageCallback {
        /**
         * Called with the path of the selected image
         * @param imagePath Path to the selected image
         */
        void onImageSelected(String imagePath);
    }
    
    /**
     * Host interface for conversation-related functionality
     */
    public interface ConversationHost {
    }
    
    /**
     * The request codes are all different, so each result is handled by at most one branch. The
     * RQS_IMAGE_PATH check stands apart from the else-if chain. imageCallback has to survive two
     * round trips, pick and then crop, before it is called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image path returned directly
        if (requestCode == RQS_IMAGE_PATH && resultCode == RESULT_OK && data != null && imageCallback != null) {
            imageCallback.onImageSelected(data.getData().getPath());
        }

        // Handle image picking for avatar
        if (requestCode == PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            // The gallery's content URI is passed on as the crop source; no image data is read
            // here.
            Uri sourceIntent = data.getData();
            CropImageOptions options = new CropImageOptions();
            // Default crop options are validated before they are parcelled into the extras.
            options.validate();
            Intent intent = new Intent();
            intent.setClass(this, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // Source and options are nested in a bundle stored under "CROP_IMAGE_EXTRA_BUNDLE",
            // and the crop activity reads them from there.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", sourceIntent);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            // The crop result comes back to this method with CROP_REQUEST_CODE (203) and is
            // handled by the next branch.
            this.startActivityForResult(intent, CROP_REQUEST_CODE);
        } else if (requestCode == CROP_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            CropImage.ActivityResult result = null;
            if (data != null) {
                // The result parcel holds the output URI. Its path, not the URI string, is what
                // reaches the callback.
                result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            Uri uri = result.getUri();
            if (imageCallback != null) {
                imageCallback.onImageSelected(uri.getPath());
            }
        } else if (requestCode == RQS_SELECT_CONTACT_AVATAR && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            Cursor cursor = getContentResolver().query(uri, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI}, null, null, null);
            if (cursor.moveToFirst()) {
                String nameContact = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String photoUri = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
                // host must be an AvatarRequestListener here; any other ConversationHost makes the
                // cast throw ClassCastException.
                if (host != null) {
                    AvatarRequestListener listener = (AvatarRequestListener)host;
                    MainActivity activity = listener.activity;
                    // These key strings, spaces included, must match the keys readers use;
                    // ConversationSaveListener reads "avatar conversation" and "title
                    // conversation".
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title conversation", nameContact);
                    map.put("avatar conversation", photoUri);
                    map.put("conversation is group", Boolean.FALSE);
                    ConversationManager manager = activity.presenter;
                    if (manager != null) {
                        manager.createConversation(map);
                    }
                }
            }
            // Only the first row of the query is used.
            cursor.close();
        }
    }

    /**
     * Returns the main content view of the activity
     * @return Content view
     */
    public abstract View createContentView();

    /**
     * Initializes all view components
     */
    public abstract void initViews();

    public abstract void bindListeners();
    public abstract void loadData();
    /**
     * An override returns a view that gets top padding equal to the status bar height. The default
     * null skips the padding.
     */
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getHeaderView is called after setContentView, so an override can find its view in the
        // inflated layout.
        View contentView = createContentView();
        this.contentView = contentView;
        setContentView(contentView);
        View headerView = getHeaderView();
        if (headerView != null) {
            int statusBarHeight = AppUtils.getStatusBarHeight(this);
            // setPadding replaces all four sides. For example, a height of 63 gives top 63 and
            // left, right and bottom 0. A height of 0 leaves the header's own padding alone.
            if (statusBarHeight > 0) {
                headerView.setPadding(0, statusBarHeight, 0, 0);
            }
        }
        // Handle window configuration
        Window window = getWindow();
        // The window setup lets content draw beneath the status bar, which is why the header gets
        // status bar padding above.
        setupWindow(window);
        // Initialize views and bind listeners
        initViews();
        // bindListeners runs after initViews so the views it wires up exist, and loadData runs
        // last, once both are ready.
        bindListeners();
        loadData();
    }

    /**
     * Configures window appearance
     * @param window Window to configure
     */
    private void setupWindow(Window window) {
        window.setNavigationBarColor(Color.BLACK);
        // The light status bar flag makes the status bar icons dark, to contrast with the white
        // bar set below. Layout fullscreen extends the content under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        window.setStatusBarColor(Color.WHITE);
    }


    /**
     * Initiates image picking process
     * @param callback Callback to handle selected image
     */
    public void pickImage(ImageCallback callback) {
        // Each call replaces the stored callback, so only the latest caller gets the result.
        this.imageCallback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Asks the picker for images stored on the device only.
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        startActivityForResult(intent, PICK_AVATAR);
    }

    /**
     * Shows a toast message
     * @param message Message to display
     */
    public void showToast(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0] is checked, which is the read permission for the request made
        // below. An empty array, as from a cancelled request, skips the callback.
        if ((requestCode == REQUEST_STORAGE_PERMISSION || 
             requestCode == REQUEST_EXTERNAL_STORAGE_PERMISSION) && 
            grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            
            try {
                // Exceptions from the deferred callback are printed and not rethrown.
                pendingCallback.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests storage permission and executes callback if granted
     * @param callback Callback to execute after permission is granted
     * @throws Exception if the callback throws
     */
    public void requestStoragePermission(Callable<Void> callback) throws Exception {
        // The callback is stored before branching, because the permission result arrives later in
        // a separate call.
        this.pendingCallback = callback;
        
        // Below API 23 permissions are granted at install time, so the callback runs at once. It
        // also runs at once when both permissions are already held.
        if (Build.VERSION.SDK_INT >= 23 && 
            (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
             ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            
            ActivityCompat.requestPermissions(this,
                new String[]{
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 
                REQUEST_STORAGE_PERMISSION
            );
        } else {
            // This runs synchronously, so its exceptions reach the caller, unlike those of the
            // deferred run.
            callback.call();
        }
    }

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult use to tell results
     * apart. They must stay distinct from one another.
     */
    private static final int PICK_AVATAR = 1000;
    private static final int RQS_IMAGE_PATH = 1002;
    private static final int RQS_SELECT_CONTACT_AVATAR = 2000;
    private static final int REQUEST_STORAGE_PERMISSION = 1001;
    private static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 2001;
    private static final int CROP_REQUEST_CODE = 203;
}
