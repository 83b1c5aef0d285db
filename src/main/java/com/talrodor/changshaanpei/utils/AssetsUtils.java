/*
 * Loads an image from the app's assets folder and decodes it into a Bitmap for callers that need a
 * ready in-memory image.
 */
package com.talrodor.changshaanpei.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    public static Bitmap getBitMapFromAssets(Context context, String name) {
        AssetManager assetManager = null;
        assetManager = context.getResources().getAssets();
        Bitmap bitmap = null;
        //在assets中查找你的文件。如果文件不存在，系统会报错
        try {
            // The name is a path relative to the assets root, e.g. "img/logo.png". A missing file
            // raises IOException, which is caught, so the method returns null; it also returns
            // null when the bytes are not a decodable image.
            InputStream open = assetManager.open(name);
            //解析
            bitmap = BitmapFactory.decodeStream(open);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
