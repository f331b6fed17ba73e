package com.facebook.ads;

public final class R {
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f060047;
        public static final int common_google_signin_btn_text_dark_default = 0x7f060048;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f060049;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f06004a;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f06004b;
        public static final int common_google_signin_btn_text_light = 0x7f06004c;
        public static final int common_google_signin_btn_text_light_default = 0x7f06004d;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f06004e;
        public static final int common_google_signin_btn_text_light_focused = 0x7f06004f;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f060050;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f100043;
        public static final int common_google_play_services_enable_text = 0x7f100044;
        public static final int common_google_play_services_enable_title = 0x7f100045;
        public static final int common_google_play_services_install_button = 0x7f100046;
        public static final int common_google_play_services_install_text = 0x7f100047;
        public static final int common_google_play_services_install_title = 0x7f100048;
        public static final int common_google_play_services_notification_ticker = 0x7f10004a;
        public static final int common_google_play_services_unknown_issue = 0x7f10004b;
        public static final int common_google_play_services_unsupported_text = 0x7f10004c;
        public static final int common_google_play_services_update_button = 0x7f10004d;
        public static final int common_google_play_services_update_text = 0x7f10004e;
        public static final int common_google_play_services_update_title = 0x7f10004f;
        public static final int common_google_play_services_updating_text = 0x7f100050;
        public static final int common_google_play_services_wear_update_text = 0x7f100051;
        public static final int common_open_on_phone = 0x7f100052;
        public static final int common_signin_button_text = 0x7f100053;
        public static final int common_signin_button_text_long = 0x7f100054;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 0x7f11015d;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = { 0x7f040024, 0x7f040025, 0x7f040026 };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = { 0x7f04009c, 0x7f04015a, 0x7f04015b };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = { 0x10100c4, 0x10100f1, 0x7f040120, 0x7f040121,
                0x7f040122, 0x7f040123, 0x7f040124, 0x7f040179,
                0x7f040209, 0x7f040230, 0x7f040237 };
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = { 0x7f04006f, 0x7f0400b4, 0x7f04020c };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f080075;
        public static final int common_google_signin_btn_icon_dark = 0x7f080076;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f080077;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f080078;
        public static final int common_google_signin_btn_icon_light = 0x7f08007b;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f08007c;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f08007d;
        public static final int common_google_signin_btn_text_dark = 0x7f08007f;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080080;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f080081;
        public static final int common_google_signin_btn_text_light = 0x7f080084;
        public static final int common_google_signin_btn_text_light_focused = 0x7f080085;
        public static final int common_google_signin_btn_text_light_normal = 0x7f080086;
    }

    public static final class attr {
        public static final int adSize = 0x7f040024;
        public static final int adSizes = 0x7f040025;
        public static final int adUnitId = 0x7f040026;
        public static final int buttonSize = 0x7f04006f;
        public static final int circleCrop = 0x7f04009c;
        public static final int colorScheme = 0x7f0400b4;
        public static final int imageAspectRatio = 0x7f04015a;
        public static final int imageAspectRatioAdjust = 0x7f04015b;
        public static final int layoutManager = 0x7f040179;
        public static final int reverseLayout = 0x7f040209;
        public static final int scopeUris = 0x7f04020c;
        public static final int spanCount = 0x7f040230;
        public static final int stackFromEnd = 0x7f040237;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0008;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070098;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070099;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f07009a;
    }

    public static final class id {
        public static final int adjust_height = 0x7f090046;
        public static final int adjust_width = 0x7f090047;
        public static final int auto = 0x7f09004e;
        public static final int center = 0x7f090079;
        public static final int dark = 0x7f090095;
        public static final int icon_only = 0x7f0900c8;
        public static final int item_touch_helper_previous_elevation = 0x7f0900d1;
        public static final int light = 0x7f0900dc;
        public static final int none = 0x7f09011e;
        public static final int normal = 0x7f09011f;
        public static final int radio = 0x7f09013a;
        public static final int standard = 0x7f090173;
        public static final int text = 0x7f090183;
        public static final int text2 = 0x7f090184;
        public static final int wide = 0x7f0901b8;
        public static final int wrap_content = 0x7f0901bb;
    }
}
