package com.google.android.gms.appindexing;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int buttonSize = 2130968745;
        public static final int circleCrop = 2130968793;
        public static final int colorScheme = 2130968830;
        public static final int imageAspectRatio = 2130969081;
        public static final int imageAspectRatioAdjust = 2130969082;
        public static final int scopeUris = 2130969408;
    }

    public static final class color {
        private color() {}

        public static final int common_action_bar_splitter = 2131099918;
        public static final int common_google_signin_btn_text_dark = 2131099919;
        public static final int common_google_signin_btn_text_dark_default = 2131099920;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099921;
        public static final int common_google_signin_btn_text_dark_focused = 2131099922;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099923;
        public static final int common_google_signin_btn_text_light = 2131099924;
        public static final int common_google_signin_btn_text_light_default = 2131099925;
        public static final int common_google_signin_btn_text_light_disabled = 2131099926;
        public static final int common_google_signin_btn_text_light_focused = 2131099927;
        public static final int common_google_signin_btn_text_light_pressed = 2131099928;
        public static final int common_plus_signin_btn_text_dark = 2131099929;
        public static final int common_plus_signin_btn_text_dark_default = 2131099930;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099931;
        public static final int common_plus_signin_btn_text_dark_focused = 2131099932;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099933;
        public static final int common_plus_signin_btn_text_light = 2131099934;
        public static final int common_plus_signin_btn_text_light_default = 2131099935;
        public static final int common_plus_signin_btn_text_light_disabled = 2131099936;
        public static final int common_plus_signin_btn_text_light_focused = 2131099937;
        public static final int common_plus_signin_btn_text_light_pressed = 2131099938;
    }

    public static final class drawable {
        private drawable() {}

        public static final int common_full_open_on_phone = 2131231175;
        public static final int common_google_signin_btn_icon_dark = 2131231176;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131231177;
        public static final int common_google_signin_btn_icon_dark_focused = 2131231178;
        public static final int common_google_signin_btn_icon_dark_normal = 2131231179;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131231180;
        public static final int common_google_signin_btn_icon_light = 2131231181;
        public static final int common_google_signin_btn_icon_light_disabled = 2131231182;
        public static final int common_google_signin_btn_icon_light_focused = 2131231183;
        public static final int common_google_signin_btn_icon_light_normal = 2131231184;
        public static final int common_google_signin_btn_icon_light_pressed = 2131231185;
        public static final int common_google_signin_btn_text_dark = 2131231186;
        public static final int common_google_signin_btn_text_dark_disabled = 2131231187;
        public static final int common_google_signin_btn_text_dark_focused = 2131231188;
        public static final int common_google_signin_btn_text_dark_normal = 2131231189;
        public static final int common_google_signin_btn_text_dark_pressed = 2131231190;
        public static final int common_google_signin_btn_text_light = 2131231191;
        public static final int common_google_signin_btn_text_light_disabled = 2131231192;
        public static final int common_google_signin_btn_text_light_focused = 2131231193;
        public static final int common_google_signin_btn_text_light_normal = 2131231194;
        public static final int common_google_signin_btn_text_light_pressed = 2131231195;
        public static final int common_ic_googleplayservices = 2131231196;
        public static final int common_plus_signin_btn_icon_dark = 2131231197;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2131231198;
        public static final int common_plus_signin_btn_icon_dark_focused = 2131231199;
        public static final int common_plus_signin_btn_icon_dark_normal = 2131231200;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2131231201;
        public static final int common_plus_signin_btn_icon_light = 2131231202;
        public static final int common_plus_signin_btn_icon_light_disabled = 2131231203;
        public static final int common_plus_signin_btn_icon_light_focused = 2131231204;
        public static final int common_plus_signin_btn_icon_light_normal = 2131231205;
        public static final int common_plus_signin_btn_icon_light_pressed = 2131231206;
        public static final int common_plus_signin_btn_text_dark = 2131231207;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131231208;
        public static final int common_plus_signin_btn_text_dark_focused = 2131231209;
        public static final int common_plus_signin_btn_text_dark_normal = 2131231210;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131231211;
        public static final int common_plus_signin_btn_text_light = 2131231212;
        public static final int common_plus_signin_btn_text_light_disabled = 2131231213;
        public static final int common_plus_signin_btn_text_light_focused = 2131231214;
        public static final int common_plus_signin_btn_text_light_normal = 2131231215;
        public static final int common_plus_signin_btn_text_light_pressed = 2131231216;
    }

    public static final class id {
        private id() {}

        public static final int adjust_height = 2131361880;
        public static final int adjust_width = 2131361881;
        public static final int auto = 2131361910;
        public static final int dark = 2131362222;
        public static final int icon_only = 2131362565;
        public static final int light = 2131363135;
        public static final int none = 2131363795;
        public static final int normal = 2131363796;
        public static final int standard = 2131364555;
        public static final int wide = 2131365870;
        public static final int wrap_content = 2131365880;
    }

    public static final class integer {
        private integer() {}

        public static final int google_play_services_version = 2131427337;
    }

    public static final class string {
        private string() {}

        public static final int auth_google_play_services_client_facebook_display_name = 2131755181;
        public static final int auth_google_play_services_client_google_display_name = 2131755182;
        public static final int common_google_play_services_api_unavailable_text = 2131755354;
        public static final int common_google_play_services_enable_button = 2131755355;
        public static final int common_google_play_services_enable_text = 2131755356;
        public static final int common_google_play_services_enable_title = 2131755357;
        public static final int common_google_play_services_install_button = 2131755358;
        public static final int common_google_play_services_install_text_phone = 2131755359;
        public static final int common_google_play_services_install_text_tablet = 2131755360;
        public static final int common_google_play_services_install_title = 2131755361;
        public static final int common_google_play_services_invalid_account_text = 2131755362;
        public static final int common_google_play_services_invalid_account_title = 2131755363;
        public static final int common_google_play_services_network_error_text = 2131755364;
        public static final int common_google_play_services_network_error_title = 2131755365;
        public static final int common_google_play_services_notification_ticker = 2131755366;
        public static final int common_google_play_services_restricted_profile_text = 2131755367;
        public static final int common_google_play_services_restricted_profile_title = 2131755368;
        public static final int common_google_play_services_sign_in_failed_text = 2131755369;
        public static final int common_google_play_services_sign_in_failed_title = 2131755370;
        public static final int common_google_play_services_unknown_issue = 2131755371;
        public static final int common_google_play_services_unsupported_text = 2131755372;
        public static final int common_google_play_services_unsupported_title = 2131755373;
        public static final int common_google_play_services_update_button = 2131755374;
        public static final int common_google_play_services_update_text = 2131755375;
        public static final int common_google_play_services_update_title = 2131755376;
        public static final int common_google_play_services_updating_text = 2131755377;
        public static final int common_google_play_services_updating_title = 2131755378;
        public static final int common_google_play_services_wear_update_text = 2131755379;
        public static final int common_open_on_phone = 2131755380;
        public static final int common_signin_button_text = 2131755382;
        public static final int common_signin_button_text_long = 2131755383;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] LoadingImageView = {
                2130968793, 2130969081, 2130969082
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {
                2130968745, 2130968830, 2130969408
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
