/*
 * Plugs Glide into the banner widget, so each banner page's ImageView is filled by Glide.
 */
package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is whatever the banner was given, such as a URL, file or resource. dontAnimate
        // skips Glide's fade-in transition.
        Glide.with(context)
                .load(path)
                .dontAnimate()
                .into(imageView);
    }
}
