/* Stand-in for ImagePicker (com.lzy.imagepicker, the app's customised copy), not served: CropImageView,
   here only its Style (the crop shape). The crop itself is done by ImageGridActivity, without a crop
   screen: the chosen image is cut to the focus box's aspect ratio from its centre. */
package com.lzy.imagepicker.view;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
