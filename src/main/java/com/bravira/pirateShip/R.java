package com.bravira.pirateShip;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int item_horizontal_margin=0x7f060002;
        public static final int item_vertical_margin=0x7f060003;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int popup=0x7f020001;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0007;
        public static final int author=0x7f0a0004;
        public static final int list_title=0x7f0a0005;
        public static final int live_wallpaper_button=0x7f0a0000;
        public static final int tumbnail=0x7f0a0001;
        public static final int video_duration=0x7f0a0003;
        public static final int video_list_view=0x7f0a0006;
        public static final int video_title=0x7f0a0002;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int video_list_item=0x7f030001;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int vid=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int btn_live_wallpaper=0x7f070003;
        public static final int list_title_text=0x7f070005;
        public static final int thumbnail_description=0x7f070004;
        public static final int wallpaper_description=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int videowallpaper=0x7f040000;
    }
}
