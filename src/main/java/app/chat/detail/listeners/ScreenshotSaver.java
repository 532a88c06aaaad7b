/*
 * Captures the conversation detail screen as an image and saves it to the gallery. call renders
 * the activity's screenshotHolder view into a bitmap, writes it as a JPEG named by the current
 * time, and registers the file with MediaStore and the media scanner. Once the file is written, it
 * opens a dialog that shows the saved path. The work is exposed as a Callable, so a caller can
 * hold it and run it later.
 */
package app.chat.detail.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import app.ui.dialog.ImageScreenshotDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public final class ScreenshotSaver implements Callable<Void> {
    public final ConversationDetailActivity activity;

    @Override // java.util.concurrent.Callable
    public final Void call() {
        ConversationDetailActivity conversationDetailActivity = this.activity;
        String string = conversationDetailActivity.getString(R.string.app_name);
        // The folder is named after the app name string and sits under the external storage root;
        // the mounted branch below checks it again.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), string);
        if (!file.exists()) {
            file.mkdirs();
        }
        String string2 = conversationDetailActivity.getString(R.string.app_name);
        // The name has one-second resolution, so two captures in the same second get the same
        // path, and the later write replaces the earlier file.
        String format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        String str;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; otherwise the image goes to the
        // app's private files directory.
        if (Environment.getExternalStorageState().equals("mounted")) {
            StringBuilder builder = new StringBuilder();
            File file2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), string2);
            // Falls back to an empty folder path when the app folder cannot be created
            str = builder.append(!file2.exists() && !file2.mkdirs() ? "" : file2.getAbsolutePath())
                    .append(File.separator).append(format).append(".jpg").toString();
        } else {
            str = conversationDetailActivity.getFilesDir().getPath() + File.separator + format + ".jpg";
        }
        File file3 = null;
        // Both branches above end the path with ".jpg", so the path is never empty and file3 is
        // always set here.
        if (!TextUtils.isEmpty(str)) {
            file3 = new File(str);
        }
        View view = conversationDetailActivity.screenshotHolder.view;
        // The bitmap matches the view's current laid-out size; Bitmap.createBitmap throws if
        // either size is zero, for example before layout.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        // The background is painted first because JPEG has no alpha, so transparent areas would
        // otherwise come out black; -1 is opaque white (0xFFFFFFFF).
        Drawable background = view.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(-1);
        }
        view.draw(canvas);
        boolean written = false;
        try (FileOutputStream fileOutputStream = new FileOutputStream(file3)) {
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // written is set right after the file is closed, so a later failure in the gallery
            // insert or the scan broadcast still lets the dialog open.
            written = true;
            MediaStore.Images.Media.insertImage(conversationDetailActivity.getContentResolver(), file3.getAbsolutePath(), file3.getName(), file3.getName());
            conversationDetailActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file3)));
        } catch (Exception e) {
            // Failures are only logged; the dialog below opens only when the file was written.
            e.printStackTrace();
            if (!written) {
                return null;
            }
        }
        new StringBuilder("saveImageToGallery: the path of bmp is ").append(file3.getAbsolutePath());
        String absolutePath = file3.getAbsolutePath();
        // The dialog gets the absolute file path and the success title, and is shown with its
        // class name as the fragment tag.
        ImageScreenshotDialog.ImageScreenshotArgs imageScreenshotArgs = new ImageScreenshotDialog.ImageScreenshotArgs();
        imageScreenshotArgs.imagePath = absolutePath;
        imageScreenshotArgs.title = conversationDetailActivity.getString(R.string.screenshort_success);
        new ImageScreenshotDialog(imageScreenshotArgs).show(conversationDetailActivity.getSupportFragmentManager(), ImageScreenshotDialog.class.getName());
        return null;
    }

    public ScreenshotSaver(ConversationDetailActivity conversationDetailActivity) {
        this.activity = conversationDetailActivity;
    }
}
