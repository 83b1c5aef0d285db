package net.polyv.android.player.core.ijk;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int N_A = 0x7f110000;

        public static final int TrackType_audio = 0x7f110001;

        public static final int TrackType_metadata = 0x7f110002;

        public static final int TrackType_subtitle = 0x7f110003;

        public static final int TrackType_timedtext = 0x7f110004;

        public static final int TrackType_unknown = 0x7f110005;

        public static final int TrackType_video = 0x7f110006;

        public static final int VideoView_ar_16_9_fit_parent = 0x7f110007;

        public static final int VideoView_ar_4_3_fit_parent = 0x7f110008;

        public static final int VideoView_ar_aspect_fill_parent = 0x7f110009;

        public static final int VideoView_ar_aspect_fit_parent = 0x7f11000a;

        public static final int VideoView_ar_aspect_wrap_content = 0x7f11000b;

        public static final int VideoView_ar_match_parent = 0x7f11000c;

        public static final int VideoView_error_button = 0x7f11000d;

        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f11000e;

        public static final int VideoView_error_text_unknown = 0x7f11000f;

        public static final int VideoView_player_AndroidMediaPlayer = 0x7f110010;

        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f110011;

        public static final int VideoView_player_IjkMediaPlayer = 0x7f110012;

        public static final int VideoView_player_none = 0x7f110013;

        public static final int VideoView_render_none = 0x7f110014;

        public static final int VideoView_render_surface_view = 0x7f110015;

        public static final int VideoView_render_texture_view = 0x7f110016;

        public static final int a_cache = 0x7f110017;

        public static final int bit_rate = 0x7f110039;

        public static final int close = 0x7f110046;

        public static final int fps = 0x7f11007b;

        public static final int load_cost = 0x7f110099;

        public static final int media_information = 0x7f11009c;

        public static final int mi__selected_audio_track = 0x7f11009d;

        public static final int mi__selected_subtitle_track = 0x7f11009e;

        public static final int mi__selected_video_track = 0x7f11009f;

        public static final int mi_bit_rate = 0x7f1100a0;

        public static final int mi_channels = 0x7f1100a1;

        public static final int mi_codec = 0x7f1100a2;

        public static final int mi_frame_rate = 0x7f1100a3;

        public static final int mi_language = 0x7f1100a4;

        public static final int mi_length = 0x7f1100a5;

        public static final int mi_media = 0x7f1100a6;

        public static final int mi_pixel_format = 0x7f1100a7;

        public static final int mi_player = 0x7f1100a8;

        public static final int mi_profile_level = 0x7f1100a9;

        public static final int mi_resolution = 0x7f1100aa;

        public static final int mi_sample_rate = 0x7f1100ab;

        public static final int mi_stream_fmt1 = 0x7f1100ac;

        public static final int mi_type = 0x7f1100ad;

        public static final int pref_key_enable_background_play = 0x7f11010f;

        public static final int pref_key_enable_detached_surface_texture = 0x7f110110;

        public static final int pref_key_enable_no_view = 0x7f110111;

        public static final int pref_key_enable_surface_view = 0x7f110112;

        public static final int pref_key_enable_texture_view = 0x7f110113;

        public static final int pref_key_last_directory = 0x7f110114;

        public static final int pref_key_media_codec_handle_resolution_change = 0x7f110115;

        public static final int pref_key_pixel_format = 0x7f110116;

        public static final int pref_key_player = 0x7f110117;

        public static final int pref_key_using_android_player = 0x7f110118;

        public static final int pref_key_using_media_codec = 0x7f110119;

        public static final int pref_key_using_media_codec_auto_rotate = 0x7f11011a;

        public static final int pref_key_using_mediadatasource = 0x7f11011b;

        public static final int pref_key_using_opensl_es = 0x7f11011c;

        public static final int pref_summary_enable_background_play = 0x7f11011d;

        public static final int pref_summary_enable_detached_surface_texture = 0x7f11011e;

        public static final int pref_summary_enable_no_view = 0x7f11011f;

        public static final int pref_summary_enable_surface_view = 0x7f110120;

        public static final int pref_summary_enable_texture_view = 0x7f110121;

        public static final int pref_summary_media_codec_handle_resolution_change = 0x7f110122;

        public static final int pref_summary_using_android_player = 0x7f110123;

        public static final int pref_summary_using_media_codec = 0x7f110124;

        public static final int pref_summary_using_media_codec_auto_rotate = 0x7f110125;

        public static final int pref_summary_using_mediadatasource = 0x7f110126;

        public static final int pref_summary_using_opensl_es = 0x7f110127;

        public static final int pref_title_enable_background_play = 0x7f110128;

        public static final int pref_title_enable_detached_surface_texture = 0x7f110129;

        public static final int pref_title_enable_no_view = 0x7f11012a;

        public static final int pref_title_enable_surface_view = 0x7f11012b;

        public static final int pref_title_enable_texture_view = 0x7f11012c;

        public static final int pref_title_general = 0x7f11012d;

        public static final int pref_title_ijkplayer_audio = 0x7f11012e;

        public static final int pref_title_ijkplayer_video = 0x7f11012f;

        public static final int pref_title_media_codec_handle_resolution_change = 0x7f110130;

        public static final int pref_title_misc = 0x7f110131;

        public static final int pref_title_pixel_format = 0x7f110132;

        public static final int pref_title_player = 0x7f110133;

        public static final int pref_title_render_view = 0x7f110134;

        public static final int pref_title_using_android_player = 0x7f110135;

        public static final int pref_title_using_media_codec = 0x7f110136;

        public static final int pref_title_using_media_codec_auto_rotate = 0x7f110137;

        public static final int pref_title_using_mediadatasource = 0x7f110138;

        public static final int pref_title_using_opensl_es = 0x7f110139;

        public static final int seek_cost = 0x7f110142;

        public static final int seek_load_cost = 0x7f110143;

        public static final int tcp_speed = 0x7f11015c;

        public static final int v_cache = 0x7f110174;

        public static final int vdec = 0x7f110175;

        private string() {
        }
    }

    public static final class layout {
        public static final int table_media_info = 0x7f0c0191;

        public static final int table_media_info_row1 = 0x7f0c0192;

        public static final int table_media_info_row2 = 0x7f0c0193;

        public static final int table_media_info_section = 0x7f0c0194;

        private layout() {
        }
    }

    public static final class id {
        public static final int name = 0x7f090354;

        public static final int table = 0x7f09055e;

        public static final int value = 0x7f0906de;

        private id() {
        }
    }

    public static final class array {
        public static final int pref_entries_pixel_format = 0x7f030000;

        public static final int pref_entries_player = 0x7f030001;

        public static final int pref_entry_summaries_pixel_format = 0x7f030002;

        public static final int pref_entry_summaries_player = 0x7f030003;

        public static final int pref_entry_values_pixel_format = 0x7f030004;

        public static final int pref_entry_values_player = 0x7f030005;

        private array() {
        }
    }
}
