package com.prilelin.inbox;

public final class R {

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] FontFamily = {
                2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130968898,
                2130968906, 2130968907, 2130968908, 2130969415
        };
        public static final int[] LoadingImageView = {
                2130968736, 2130968946, 2130968947
        };
        public static final int[] SignInButton = {
                2130968683, 2130968760, 2130969225
        };

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952037;
        public static final int TextAppearance_Compat_Notification_Info = 2131952038;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131952039;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952040;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952041;
        public static final int TextAppearance_Compat_Notification_Media = 2131952042;
        public static final int TextAppearance_Compat_Notification_Time = 2131952043;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952044;
        public static final int TextAppearance_Compat_Notification_Title = 2131952045;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952046;
        public static final int Widget_Compat_NotificationActionContainer = 2131952349;
        public static final int Widget_Compat_NotificationActionText = 2131952350;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886197;
        public static final int common_google_play_services_enable_button = 2131886383;
        public static final int common_google_play_services_enable_text = 2131886384;
        public static final int common_google_play_services_enable_title = 2131886385;
        public static final int common_google_play_services_install_button = 2131886386;
        public static final int common_google_play_services_install_text = 2131886387;
        public static final int common_google_play_services_install_title = 2131886388;
        public static final int common_google_play_services_notification_channel_name = 2131886389;
        public static final int common_google_play_services_notification_ticker = 2131886390;
        public static final int common_google_play_services_unknown_issue = 2131886391;
        public static final int common_google_play_services_unsupported_text = 2131886392;
        public static final int common_google_play_services_update_button = 2131886393;
        public static final int common_google_play_services_update_text = 2131886394;
        public static final int common_google_play_services_update_title = 2131886395;
        public static final int common_google_play_services_updating_text = 2131886396;
        public static final int common_google_play_services_wear_update_text = 2131886397;
        public static final int common_open_on_phone = 2131886398;
        public static final int common_signin_button_text = 2131886399;
        public static final int common_signin_button_text_long = 2131886400;
        public static final int key_cpr_enabled = 2131886860;
        public static final int status_bar_notification_info_overflow = 2131887659;

        private string() {
        }
    }

    public static final class raw {
        public static final int recent_shop_listings_images_init = 2131820546;
        public static final int recent_shop_listings_init = 2131820547;

        private raw() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131624236;
        public static final int notification_action_tombstone = 2131624237;
        public static final int notification_media_action = 2131624238;
        public static final int notification_media_cancel_action = 2131624239;
        public static final int notification_template_big_media = 2131624240;
        public static final int notification_template_big_media_custom = 2131624241;
        public static final int notification_template_big_media_narrow = 2131624242;
        public static final int notification_template_big_media_narrow_custom = 2131624243;
        public static final int notification_template_custom_big = 2131624244;
        public static final int notification_template_icon_group = 2131624245;
        public static final int notification_template_lines_media = 2131624246;
        public static final int notification_template_media = 2131624247;
        public static final int notification_template_media_custom = 2131624248;
        public static final int notification_template_part_chronometer = 2131624249;
        public static final int notification_template_part_time = 2131624250;

        private layout() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131492871;
        public static final int google_play_services_version = 2131492897;
        public static final int status_bar_notification_info_maxnum = 2131492904;

        private integer() {
        }
    }

    public static final class id {
        public static final int action0 = 2131427345;
        public static final int action_container = 2131427354;
        public static final int action_divider = 2131427356;
        public static final int action_image = 2131427358;
        public static final int action_text = 2131427365;
        public static final int actions = 2131427366;
        public static final int adjust_height = 2131427381;
        public static final int adjust_width = 2131427382;
        public static final int async = 2131427407;
        public static final int auto = 2131427413;
        public static final int blocking = 2131427432;
        public static final int cancel_action = 2131427512;
        public static final int chronometer = 2131427552;
        public static final int dark = 2131427644;
        public static final int end_padder = 2131427738;
        public static final int forever = 2131427784;
        public static final int icon = 2131427813;
        public static final int icon_group = 2131427816;
        public static final int icon_only = 2131427817;
        public static final int info = 2131427852;
        public static final int italic = 2131427864;
        public static final int light = 2131427905;
        public static final int line1 = 2131427906;
        public static final int line3 = 2131427908;
        public static final int media_actions = 2131427963;
        public static final int none = 2131428016;
        public static final int normal = 2131428017;
        public static final int notification_background = 2131428019;
        public static final int notification_main_column = 2131428021;
        public static final int notification_main_column_container = 2131428022;
        public static final int right_icon = 2131428172;
        public static final int right_side = 2131428173;
        public static final int standard = 2131428276;
        public static final int status_bar_latest_event_content = 2131428285;
        public static final int text = 2131428328;
        public static final int text2 = 2131428329;
        public static final int time = 2131428448;
        public static final int title = 2131428449;
        public static final int wide = 2131428549;

        private id() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230948;
        public static final int common_google_signin_btn_icon_dark = 2131230949;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230950;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230951;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230952;
        public static final int common_google_signin_btn_icon_disabled = 2131230953;
        public static final int common_google_signin_btn_icon_light = 2131230954;
        public static final int common_google_signin_btn_icon_light_focused = 2131230955;
        public static final int common_google_signin_btn_icon_light_normal = 2131230956;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230957;
        public static final int common_google_signin_btn_text_dark = 2131230958;
        public static final int common_google_signin_btn_text_dark_focused = 2131230959;
        public static final int common_google_signin_btn_text_dark_normal = 2131230960;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230961;
        public static final int common_google_signin_btn_text_disabled = 2131230962;
        public static final int common_google_signin_btn_text_light = 2131230963;
        public static final int common_google_signin_btn_text_light_focused = 2131230964;
        public static final int common_google_signin_btn_text_light_normal = 2131230965;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230966;
        public static final int googleg_disabled_color_18 = 2131231028;
        public static final int googleg_standard_color_18 = 2131231029;
        public static final int notification_action_background = 2131231266;
        public static final int notification_bg = 2131231268;
        public static final int notification_bg_low = 2131231269;
        public static final int notification_bg_low_normal = 2131231270;
        public static final int notification_bg_low_pressed = 2131231271;
        public static final int notification_bg_normal = 2131231272;
        public static final int notification_bg_normal_pressed = 2131231273;
        public static final int notification_icon_background = 2131231274;
        public static final int notification_template_icon_bg = 2131231275;
        public static final int notification_template_icon_low_bg = 2131231276;
        public static final int notification_tile_bg = 2131231277;
        public static final int notify_panel_notification_icon_bg = 2131231278;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165319;
        public static final int compat_button_inset_vertical_material = 2131165320;
        public static final int compat_button_padding_horizontal_material = 2131165321;
        public static final int compat_button_padding_vertical_material = 2131165322;
        public static final int compat_control_corner_material = 2131165323;
        public static final int notification_action_icon_size = 2131165549;
        public static final int notification_action_text_size = 2131165550;
        public static final int notification_big_circle_margin = 2131165551;
        public static final int notification_content_margin_start = 2131165552;
        public static final int notification_large_icon_height = 2131165553;
        public static final int notification_large_icon_width = 2131165554;
        public static final int notification_main_column_padding_top = 2131165555;
        public static final int notification_media_narrow_margin = 2131165556;
        public static final int notification_right_icon_size = 2131165557;
        public static final int notification_right_side_padding_top = 2131165558;
        public static final int notification_small_icon_background_padding = 2131165559;
        public static final int notification_small_icon_size_as_large = 2131165560;
        public static final int notification_subtext_size = 2131165561;
        public static final int notification_top_pad = 2131165562;
        public static final int notification_top_pad_large_text = 2131165563;

        private dimen() {
        }
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099718;
        public static final int common_google_signin_btn_text_dark_default = 2131099719;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099720;
        public static final int common_google_signin_btn_text_dark_focused = 2131099721;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099722;
        public static final int common_google_signin_btn_text_light = 2131099723;
        public static final int common_google_signin_btn_text_light_default = 2131099724;
        public static final int common_google_signin_btn_text_light_disabled = 2131099725;
        public static final int common_google_signin_btn_text_light_focused = 2131099726;
        public static final int common_google_signin_btn_text_light_pressed = 2131099727;
        public static final int common_google_signin_btn_tint = 2131099728;
        public static final int notification_action_color_filter = 2131099827;
        public static final int notification_icon_bg_color = 2131099828;
        public static final int notification_material_background_media_default_color = 2131099829;
        public static final int primary_text_default_material_dark = 2131099847;
        public static final int ripple_material_light = 2131099853;
        public static final int secondary_text_default_material_dark = 2131099855;
        public static final int secondary_text_default_material_light = 2131099856;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int buttonSize = 2130968683;
        public static final int circleCrop = 2130968736;
        public static final int colorScheme = 2130968760;
        public static final int font = 2130968898;
        public static final int fontProviderAuthority = 2130968900;
        public static final int fontProviderCerts = 2130968901;
        public static final int fontProviderFetchStrategy = 2130968902;
        public static final int fontProviderFetchTimeout = 2130968903;
        public static final int fontProviderPackage = 2130968904;
        public static final int fontProviderQuery = 2130968905;
        public static final int fontStyle = 2130968906;
        public static final int fontWeight = 2130968908;
        public static final int imageAspectRatio = 2130968946;
        public static final int imageAspectRatioAdjust = 2130968947;
        public static final int scopeUris = 2130969225;

        private attr() {
        }
    }
}
