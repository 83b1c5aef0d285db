package net.polyv.android.player.sdk;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] PLVVideoView = {
                0x7f0401fa
        };

        public static final int PLVVideoView_plv_video_view_render_type = 0;

        private styleable() {
        }
    }

    public static final class id {
        public static final int none = 0x7f090368;

        public static final int surfaceView = 0x7f090559;

        public static final int textureView = 0x7f0905ac;

        private id() {
        }
    }

    public static final class attr {
        public static final int plv_video_view_render_type = 0x7f0401fa;

        private attr() {
        }
    }
}
