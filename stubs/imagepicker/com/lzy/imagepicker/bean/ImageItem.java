/* Stand-in for ImagePicker (com.lzy.imagepicker, the app's customised copy), not served: ImageItem, one
   image (its file path); isDrawable is the app's mark for a tile whose path is a drawable id. */
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ImageItem implements Serializable, Parcelable {
    public String path;
    public boolean isDrawable;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        path = in.readString();
        isDrawable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isDrawable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
