package tv.cybenex.player;

/**
 * 定義此專案內使用到之常數
 */
public final class R {
    private R() {}

    public static final class attr {
        public static final int animation_enabled = 2130968635;
        public static final int player_layout_id = 2130969344;
        public static final int surface_type = 2130969494;
        public static final int controller_layout_id = 2130968849;
        public static final int use_controller = 2130969641;
        public static final int show_timeout = 2130969439;
        public static final int hide_on_touch = 2130969032;
        public static final int resize_mode = 2130969389;
        public static final int default_artwork = 2130968893;
        public static final int use_artwork = 2130969640;
        public static final int keep_content_on_player_reset = 2130969091;
        public static final int ad_marker_color = 2130968618;
        public static final int ad_marker_width = 2130968619;
        public static final int auto_show = 2130968651;
        public static final int bar_gravity = 2130968668;
        public static final int bar_height = 2130968669;
        public static final int buffered_color = 2130968704;
        public static final int hide_during_ads = 2130969031;
        public static final int played_ad_marker_color = 2130969342;
        public static final int played_color = 2130969343;
        public static final int playhead_size = 2130969345;
        public static final int repeat_toggle_modes = 2130969388;
        public static final int scrubber_color = 2130969401;
        public static final int scrubber_disabled_size = 2130969402;
        public static final int scrubber_dragged_size = 2130969403;
        public static final int scrubber_drawable = 2130969404;
        public static final int scrubber_enabled_size = 2130969405;
        public static final int show_buffer_color = 2130969431;
        public static final int show_buffering = 2130969432;
        public static final int show_shuffle_button = 2130969437;
        public static final int show_subtitle_button = 2130969438;
        public static final int show_vr_button = 2130969440;
        public static final int shutter_background_color = 2130969442;
        public static final int time_bar_min_update_interval = 2130969592;
        public static final int touch_target_height = 2130969616;
        public static final int unplayed_color = 2130969633;
        private attr() {}
    }
    public static final class id {
        public static final int none = 2131362275;
        public static final int fill = 2131362093;
        public static final int spherical_gl_surface_view = 2131362392;
        public static final int texture_view = 2131362456;
        public static final int always = 2131361873;
        public static final int bottom = 2131361895;
        public static final int center = 2131361922;
        public static final int fit = 2131362097;
        public static final int fixed_height = 2131362100;
        public static final int fixed_width = 2131362101;
        public static final int never = 2131362266;
        public static final int surface_view = 2131362415;
        public static final int video_decoder_gl_surface_view = 2131362495;
        public static final int when_playing = 2131362519;
        public static final int zoom = 2131362532;
        private id() {}
    }
    public static final class styleable {
        private styleable() {}

        public static final int ApolloTimeBar_scrubber_drawable = 11;

        public static final int ApolloTimeBar_played_color = 6;

        public static final int ApolloTimeBar_bar_height = 3;

        public static final int ApolloTimeBar_buffered_color = 4;

        public static final int ApolloTimeBar_ad_marker_width = 1;

        public static final int ApolloTimeBar_played_ad_marker_color = 5;

        public static final int ApolloTimeBar_unplayed_color = 15;

        public static final int ApolloTimeBar_ad_marker_color = 0;

        public static final int ApolloTimeBar_bar_gravity = 2;

        public static final int ApolloTimeBar_scrubber_enabled_size = 12;

        public static final int ApolloTimeBar_scrubber_disabled_size = 9;

        public static final int ApolloTimeBar_scrubber_dragged_size = 10;

        public static final int ApolloTimeBar_playhead_size = 7;

        public static final int ApolloTimeBar_scrubber_color = 8;

        public static final int ApolloTimeBar_show_buffer_color = 13;

        public static final int ApolloTimeBar_touch_target_height = 14;

        public static final int ApolloPlayerView_ad_marker_color = 0;
        public static final int ApolloPlayerView_ad_marker_width = 1;
        public static final int ApolloPlayerView_animation_enabled = 2;
        public static final int ApolloPlayerView_auto_show = 3;
        public static final int ApolloPlayerView_bar_gravity = 4;
        public static final int ApolloPlayerView_bar_height = 5;
        public static final int ApolloPlayerView_buffered_color = 6;
        public static final int ApolloPlayerView_controller_layout_id = 7;
        public static final int ApolloPlayerView_default_artwork = 8;
        public static final int ApolloPlayerView_hide_during_ads = 9;
        public static final int ApolloPlayerView_hide_on_touch = 10;
        public static final int ApolloPlayerView_keep_content_on_player_reset = 11;
        public static final int ApolloPlayerView_played_ad_marker_color = 12;
        public static final int ApolloPlayerView_played_color = 13;
        public static final int ApolloPlayerView_player_layout_id = 14;
        public static final int ApolloPlayerView_repeat_toggle_modes = 15;
        public static final int ApolloPlayerView_resize_mode = 16;
        public static final int ApolloPlayerView_scrubber_color = 17;
        public static final int ApolloPlayerView_scrubber_disabled_size = 18;
        public static final int ApolloPlayerView_scrubber_dragged_size = 19;
        public static final int ApolloPlayerView_scrubber_drawable = 20;
        public static final int ApolloPlayerView_scrubber_enabled_size = 21;
        public static final int ApolloPlayerView_show_buffering = 22;
        public static final int ApolloPlayerView_show_shuffle_button = 23;
        public static final int ApolloPlayerView_show_subtitle_button = 24;
        public static final int ApolloPlayerView_show_timeout = 25;
        public static final int ApolloPlayerView_show_vr_button = 26;
        public static final int ApolloPlayerView_shutter_background_color = 27;
        public static final int ApolloPlayerView_surface_type = 28;
        public static final int ApolloPlayerView_time_bar_min_update_interval = 29;
        public static final int ApolloPlayerView_touch_target_height = 30;
        public static final int ApolloPlayerView_unplayed_color = 31;
        public static final int ApolloPlayerView_use_artwork = 32;
        public static final int ApolloPlayerView_use_controller = 33;

        public static final int[] ApolloPlayerView = new int[]{2130968618, 2130968619, 2130968635, 2130968651,
                2130968668, 2130968669, 2130968704, 2130968849, 2130968893, 2130969031, 2130969032, 2130969091,
                2130969342, 2130969343, 2130969344, 2130969388, 2130969389, 2130969401, 2130969402, 2130969403,
                2130969404, 2130969405, 2130969432, 2130969437, 2130969438, 2130969439, 2130969440, 2130969442,
                2130969494, 2130969592, 2130969616, 2130969633, 2130969640, 2130969641};

        public static final int[] ApolloTimeBar = new int[]{2130968618, 2130968619, 2130968668, 2130968669,
                2130968704, 2130969342, 2130969343, 2130969345, 2130969401, 2130969402, 2130969403, 2130969404,
                2130969405, 2130969431, 2130969616, 2130969633};
    }


    public static final class string {
        private string() {}

        public static final int bitrate_very_high = 0x7f12002f;
        public static final int bitrate_low = 0x7f12002d;
        public static final int bitrate_high = 0x7f12002c;
        public static final int bitrate_auto = 0x7f12002b;
        public static final int bitrate_standard = 0x7f12002e;

    }

}
