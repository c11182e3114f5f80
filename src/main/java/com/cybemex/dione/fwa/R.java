package com.cybemex.dione.fwa;

public final class R {

    public static final class drawable {
        public static int blinking_red = 2131230865;
        public static int blinking_white = 2131230866;
        public static int calibration_loop = 2131230898;
        public static int calibration_phone = 2131230899;
        public static int dione_arrow_white = 2131230984;
        public static int dione_blinking_red = 2131230985;
        public static int dione_blinking_white = 2131230986;
        public static int dione_blinking_white_two_lines = 2131230987;
        public static int dione_blue_node = 2131230988;
        public static int dione_cell_phone = 2131230989;
        public static int dione_down_arrow = 2131230990;
        public static int dione_gray_node = 2131230991;
        public static int dione_green_node = 2131230992;
        public static int dione_line_204 = 2131230994;
        public static int dione_lock_closed = 2131230995;
        public static int dione_multiple_devices = 2131230996;
        public static int dione_no_light = 2131230997;
        public static int dione_pie_chart = 2131230998;
        public static int dione_printer = 2131230999;
        public static int dione_psnd_share = 2131231000;
        public static int dione_psnd_wifi_connect = 2131231001;
        public static int dione_psnd_wifi_connecting_anim = 2131231002;
        public static int dione_results_tooltip_1_bar = 2131231003;
        public static int dione_results_tooltip_2_bars = 2131231004;
        public static int dione_results_tooltip_3_bars = 2131231005;
        public static int dione_send_message = 2131231008;
        public static int dione_signal_1_bar = 2131231009;
        public static int dione_signal_2_bars = 2131231010;
        public static int dione_signal_3_bars = 2131231011;
        public static int dione_signal_device = 2131231012;
        public static int dione_signal_offline = 2131231013;
        public static int dione_signal_strength_bars = 2131231014;
        public static int dione_solid_red = 2131231015;
        public static int dione_solid_white = 2131231016;
        public static int dione_system_lights = 2131231017;
        public static int dione_tablet = 2131231018;
        public static int dione_thumbs_up = 2131231019;
        public static int dione_titan_3 = 2131231020;
        public static int dione_titan_3_4_outline_green = 2131231021;
        public static int dione_titan_3_4_outline_white = 2131231022;
        public static int dione_top_box = 2131231023;
        public static int dione_up_arrow = 2131231024;
        public static int dione_vrc_pause = 2131231025;
        public static int dione_vrc_play = 2131231026;
        public static int dione_white_dot = 2131231027;
        public static int dione_wifi_four_bars = 2131231028;
        public static int dione_wifi_status = 2131231029;
        public static int dione_wifi_status_blinking_blue = 2131231030;
        public static int dione_wifi_status_blinking_red = 2131231031;
        public static int dione_wifi_status_solid_red = 2131231032;
        public static int dione_wifi_status_solid_white = 2131231033;
        public static int dione_wificlients_coax = 2131231034;
        public static int dione_wificlients_ethernet = 2131231035;
        public static int dione_wificlients_excellent_signal = 2131231036;
        public static int dione_wificlients_good_signal = 2131231037;
        public static int dione_wificlients_offline = 2131231038;
        public static int dione_wificlients_weak_signal = 2131231039;
        public static int dione_wireless_video_surveillance = 2131231040;
    }

    public static final class id {
        public static int compose_view_x = 2131362302;
        public static int fragment_container = 2131362810;
    }

    public static final class layout {
        public static int activity_fwaactivity = 2131558432;
    }

    public static final class string {
        public static int container_content_screen_device_details_1 = 2132017467;
        public static int container_content_screen_device_details_2 = 2132017468;
        public static int container_content_screen_device_details_3 = 2132017469;
        public static int container_content_screen_device_details_4 = 2132017470;
        public static int container_title_screen_device_details = 2132017471;
        public static int subtitle_chart_screen_device_details = 2132019131;
        public static int subtitle_healthy_wifi_habits = 2132019132;
        public static int subtitle_screen_connected_devices = 2132019133;
        public static int text_legend_data_ok_chart_screen_device_details = 2132019174;
        public static int text_legend_no_data_chart_screen_device_details = 2132019175;
        public static int tilelet_subtitle_screen_device_details = 2132019188;
        public static int tilelet_title_screen_device_details = 2132019189;
        public static int title_5G_compass = 2132019196;
        public static int title_5G_compass_error = 2132019197;
        public static int title_5G_compass_fail = 2132019198;
        public static int title_chart_screen_device_details = 2132019200;
        public static int title_continue_setup = 2132019201;
        public static int title_healthy_wifi_habits = 2132019203;
        public static int title_modal_device_tips = 2132019204;
        public static int title_rep_5G_signal_test = 2132019205;
        public static int title_rep_add_a_name = 2132019206;
        public static int title_rep_admin_details = 2132019207;
        public static int title_rep_check_back_later = 2132019208;
        public static int title_rep_connected = 2132019209;
        public static int title_rep_connection_error = 2132019210;
        public static int title_rep_connection_fail = 2132019211;
        public static int title_rep_find_qr_code = 2132019212;
        public static int title_rep_get_started = 2132019213;
        public static int title_rep_move_the_gateway = 2132019214;
        public static int title_rep_no_signal = 2132019215;
        public static int title_rep_restart = 2132019216;
        public static int title_rep_restart_needed = 2132019217;
        public static int title_rep_results = 2132019218;
        public static int title_rep_scan_qr_code = 2132019219;
        public static int title_rep_still_no_signal = 2132019220;
        public static int title_rep_success = 2132019221;
        public static int title_rep_try_again_later = 2132019222;
        public static int title_rep_use_5G_compass = 2132019223;
        public static int title_rep_wifi_extender_placement = 2132019224;
        public static int title_retry_5G_compass = 2132019225;
        public static int title_screen_connected_devices = 2132019227;
        public static int title_screen_connected_devices_2 = 2132019228;
        public static int title_screen_device_details = 2132019229;
        public static int title_screen_network_details = 2132019230;
        public static int wifi_good_connection_screen_connected_devices = 2132019377;
        public static int wifi_limited_connection_screen_connected_devices = 2132019381;
        public static int wifi_screens_button_back_text = 2132019395;
        public static int wifi_screens_error_notification_button_text = 2132019396;
        public static int wifi_total_devices_screen_connected_devices = 2132019404;
    }
}
