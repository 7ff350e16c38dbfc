package com.quavoza;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int layoutManager = 2130969146;
        public static final int reverseLayout = 2130969414;
        public static final int spanCount = 2130969533;
        public static final int stackFromEnd = 2130969542;
    }

    public static final class color {
        private color() {
        }


        public static final int accent_color = 2131099673;
        public static final int dark_color = 2131099891;
        public static final int light_color = 2131100007;
        public static final int primary_color = 2131100154;
        public static final int primary_color_dark = 2131100155;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int alphabet_padding = 2131165273;
        public static final int alphabet_width = 2131165274;
        public static final int empty_space = 2131165560;
        public static final int font_small = 2131165582;
        public static final int font_large = 2131165576;
        public static final int font_medium = 2131165577;
        public static final int font_x_large = 2131165589;
        public static final int large_space = 2131165601;
        public static final int line_space = 2131165603;
        public static final int medium_space = 2131165623;
        public static final int small_space = 2131165838;
        public static final int xlarge_space = 2131165884;
        public static final int xxlarge_space = 2131165885;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165598;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165599;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165600;
    }



    public static final class drawable {
        private drawable() {
        }

        public static final int alphabet_background_color = 2131230818;
        public static final int bubble = 2131230892;
        public static final int handle = 2131231184;
    }
    public static final class id {
        private id() {
        }

        public static final int alphabet = 2131361928;
        public static final int item_touch_helper_previous_elevation = 2131362790;
        public static final int fastscroller_bubble = 2131362471;
        public static final int fastscroller_handle = 2131362472;
        public static final int tv_word = 2131364450;
    }

    public static final class layout {
        private layout() {
        }

        public static final int fast_scroller = 2131558620;
        public static final int item_alphabet_layout = 2131558668;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886215;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969011, 2130969012,
                2130969013, 2130969014, 2130969015, 2130969146, 2130969414, 2130969533, 2130969542};

    }
}
