/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * an image handed to the native engine. */
package com.baidu.idl.main.facesdk.model;

import android.graphics.Bitmap;

public class BDFaceImageInstance {
    private final Bitmap bitmap;

    public BDFaceImageInstance(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
