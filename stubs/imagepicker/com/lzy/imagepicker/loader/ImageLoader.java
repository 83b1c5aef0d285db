/* Stand-in for ImagePicker (com.lzy.imagepicker, the app's customised copy), not served: ImageLoader, how
   the picker's grid draws a thumbnail; path is a file path or a content Uri string. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
