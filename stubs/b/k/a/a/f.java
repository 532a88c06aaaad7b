// Stand-in for the image cropper library's crop options (f); the library is not served. The
// stand-in cropper always crops the centred square, so there is nothing to set.
package b.k.a.a;

import android.os.Parcel;
import android.os.Parcelable;

public class f implements Parcelable {

    public static final Creator<f> CREATOR = new Creator<f>() {
        @Override
        public f createFromParcel(Parcel in) {
            return new f();
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    };

    /** Validates the options; these have none to check. */
    public void a() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
