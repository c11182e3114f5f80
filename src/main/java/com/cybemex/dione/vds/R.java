package com.cybemex.dione.vds;

public final class R {

    public static final class drawable {
        public static int cell_signal = 2131230902;
        public static int chat = 2131230903;
        public static int check = 2131230904;
        public static int checkmark = 2131230905;
        public static int checkmark_alt = 2131230906;
        public static int close_alt = 2131230910;
        public static int close_updated = 2131230913;
        public static int closed_captioning = 2131230914;
        public static int credit_card = 2131230940;
        public static int dione_laptop = 2131230993;
        public static int dione_router_offline = 2131231006;
        public static int dione_router_online = 2131231007;
        public static int down_caret = 2131231044;
        public static int error = 2131231065;
        public static int flag_updated = 2131231153;
        public static int fullscreen = 2131231180;
        public static int ideas_solutions = 2131231401;
        public static int info = 2131231406;
        public static int left_arrow = 2131231409;
        public static int left_caret = 2131231410;
        public static int lock_closed = 2131231420;
        public static int no = 2131231523;
        public static int notification = 2131231527;
        public static int pause = 2131231559;
        public static int play = 2131231563;
        public static int replay = 2131231629;
        public static int right_arrow = 2131231630;
        public static int right_caret = 2131231631;
        public static int share = 2131231656;
        public static int smartphone = 2131231673;
        public static int speaker_muted = 2131231676;
        public static int speaker_phone = 2131231677;
        public static int speedtest_download = 2131231681;
        public static int speedtest_latency = 2131231682;
        public static int speedtest_upload = 2131231683;
        public static int spinner = 2131231684;
        public static int sync_updated = 2131231691;
        public static int vzcheck = 2131231739;
        public static int warning = 2131231740;
        public static int wifi = 2131231745;
    }
}
