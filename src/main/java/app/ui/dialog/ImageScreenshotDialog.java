/*
 * Previews an image file from a path and offers four actions on it: close, delete the file, share
 * it, or open it in another app. createView builds the binding, setListeners loads the file into
 * the preview with Glide and registers the dialog as the click listener for the four icons, and
 * onClick tells the icons apart by view ID. Every action reads the same args.imagePath.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dremag.fakemessenger.faketalk.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import app.core.AppUtils;
import app.ui.layout.MediaBinding;

public class ImageScreenshotDialog extends BaseDialog<ImageScreenshotDialog.ImageScreenshotArgs> implements View.OnClickListener {

    public ImageScreenshotArgs args;

    public MediaBinding binding;

    public ImageScreenshotDialog(ImageScreenshotArgs args) {
        super(args);
        this.args = args;
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_image_screenshort, null, false);

        // id names whichever view is being looked up, so when a lookup returns null the exception
        // below reports that view's resource name.
        int id = R.id.im_close;
        AppCompatImageView imgClose = view.findViewById(R.id.im_close);
        if (imgClose != null) {
            id = R.id.im_delete;
            AppCompatImageView imgDel = view.findViewById(R.id.im_delete);
            if (imgDel != null) {
                id = R.id.im_image;
                RoundedImageView imgImage = view.findViewById(R.id.im_image);
                if (imgImage != null) {
                    id = R.id.im_share;
                    AppCompatImageView imgShare = view.findViewById(R.id.im_share);
                    if (imgShare != null) {
                        id = R.id.im_view;
                        AppCompatImageView imgView = view.findViewById(R.id.im_view);
                        if (imgView != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                LinearLayout layout = (LinearLayout) view;
                                binding = new MediaBinding(layout, imgClose, imgDel, imgImage, imgShare, imgView, tvTitle);
                                return layout;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void setListeners() {
        // Load the screenshot file into the preview image
        RoundedImageView image = binding.im;
        // The same drawable covers both loading and failure, so a path whose file has been deleted
        // or cannot be decoded shows bg_no_image instead of an empty view.
        Glide.with(image).load(args.imagePath).placeholder(R.drawable.bg_no_image).error(R.drawable.bg_no_image).into(image);
        // All four icons share this one listener, so their view IDs must match the case labels in
        // onClick or the click falls to default.
        binding.icon.setOnClickListener(this);
        binding.icon3.setOnClickListener(this);
        binding.icon4.setOnClickListener(this);
        binding.icon2.setOnClickListener(this);
    }

    @Override
    public TextView getTitleView() {
        return binding.caption;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_close:
                dismiss();
                break;
            case R.id.im_delete:
                try {
                    File file = new File(args.imagePath);
                    // File.delete reports failure by returning false rather than throwing, so the
                    // dialog closes whether or not the file was removed.
                    file.delete();
                    dismiss();
                } catch (Exception ignored) {}
                break;
            case R.id.im_share:
                try {
                    // Any exception from sharing is only printed, and the dialog stays open.
                    AppUtils.shareImage(getContext(), args.imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.im_view:
                try {
                    // The authority is the package name plus ".provider" and must match a declared
                    // FileProvider whose paths cover this file; otherwise getUriForFile throws
                    // IllegalArgumentException and the catch below handles it.
                    Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".provider", new File(args.imagePath));
                    Intent intent = new Intent();
                    // The read-permission flag lets the receiving app open the content URI, and
                    // the MIME type is taken from the content resolver so that a matching viewer
                    // can be chosen.
                    intent.setAction(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .setDataAndType(uri, getContext().getContentResolver().getType(uri));
                    getContext().startActivity(intent);
                    // dismiss runs only after startActivity returns; if no app handles the intent,
                    // ActivityNotFoundException is caught and the dialog stays open.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    /**
     * imagePath must be a filesystem path, since it goes both to Glide and to new File.
     */
    public static class ImageScreenshotArgs extends DialogOptions {
        public String imagePath;
    }
}
