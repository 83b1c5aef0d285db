package net.polyv.android.player.business;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int plv_media_player_bitrate_auto = 2131820803;
        public static final int plv_media_player_bitrate_fluency = 2131820804;
        public static final int plv_media_player_bitrate_high = 2131820805;
        public static final int plv_media_player_bitrate_standard = 2131820806;
        public static final int plv_media_player_bitrate_super = 2131820807;
        public static final int plv_media_player_error_general_player_error = 2131820808;
        public static final int plv_media_player_error_get_video_json_error = 2131820809;
        public static final int plv_media_player_error_get_video_pdx_error = 2131820810;
        public static final int plv_media_player_error_get_video_token_error = 2131820811;
        public static final int plv_media_player_route_1 = 2131820812;
        public static final int plv_media_player_route_2 = 2131820813;
        public static final int plv_media_player_route_3 = 2131820814;

        private string() {
        }
    }
}
