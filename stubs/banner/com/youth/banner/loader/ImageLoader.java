/* Stand-in for Banner 1.4.x (com.youth.banner), not served: ImageLoader, which makes each page's ImageView
   and draws the image the app gave for it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
