// Stand-in for the image cropper library's crop options; the library is not served. The
// stand-in cropper always crops the centred square, so there is nothing to set.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions();
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /** Validates the options; these have none to check. */
    public void validate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, and CREATOR builds a fresh object, whereas the library's class parcels
     * every option.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
