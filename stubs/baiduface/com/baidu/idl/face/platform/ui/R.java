/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the generated R of its UI module. The layout is built in code (BaseRecordActivity.setContentView)
 * so layout and view ids are plain numbers outside the resource range; the icons are framework
 * drawables; the four tip strings live in the app's res/values (same names) and their ids are looked
 * up by FaceSDKResSettings.initializeResId(). */
package com.baidu.idl.face.platform.ui;

public final class R {
    public static final class layout {
        public static final int activity_face_silence_v3100 = 0x0bd10001;
    }

    public static final class id {
        public static final int detect_root_layout = 0x0bd20001;
        public static final int detect_surface_layout = 0x0bd20002;
        public static final int detect_face_round = 0x0bd20003;
        public static final int detect_close = 0x0bd20004;
        public static final int detect_sound = 0x0bd20005;
        public static final int detect_top_tips = 0x0bd20006;
        public static final int detect_success_image = 0x0bd20007;
        public static final int detect_result_image_layout = 0x0bd20008;
        public static final int detect_result_image_layout2 = 0x0bd20009;
        public static final int relative_add_image_view = 0x0bd2000a;
        public static final int view_bg = 0x0bd2000b;
        public static final int text_name = 0x0bd2000c;
        public static final int text_idcardnum = 0x0bd2000d;
        public static final int but_language = 0x0bd2000e;
    }

    public static final class mipmap {
        public static final int icon_titlebar_voice2 = android.R.drawable.ic_lock_silent_mode_off;
        public static final int icon_titlebar_voice_close = android.R.drawable.ic_lock_silent_mode;
        public static final int icon_china = android.R.drawable.ic_menu_mapmode;
        public static final int icon_en = android.R.drawable.ic_menu_sort_alphabetically;
    }

    public static final class drawable {
        public static final int collect_image_voice_selector = android.R.drawable.ic_lock_silent_mode;
    }

    /** Filled in by FaceSDKResSettings.initializeResId(). */
    public static final class string {
        public static int faceLivenessMovetoFrameText;
        public static int faceLivenessVerifyFailedText;
        public static int faceLivenessKeepFacePositiveText;
        public static int faceLivenessMoreThanOneText;
    }
}
