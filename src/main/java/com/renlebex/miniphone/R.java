package com.renlebex.miniphone;

/**
 * Wrapper class for accessing resources.
 */
public final class R {

    private R() {}

    public static final class anim {
        private anim() {}
        public static int error_animation = 2130771996;
        public static int round_animation = 2130837551;
        public static int shaking_animation = 2130837552;
    }

    public static final class color {
        private color() {}
        public static int black = 2131034145;
        public static int white = 2131034868;
    }

    public static final class dimen {
        private dimen() {}
        public static int fab_margin = 2131099794;
    }

    public static final class drawable {
        private drawable() {}
        public static int amazon_icon = 2131165306;
        public static int back_image = 2131165309;
        public static int baseline_24 = 2131165310;
        public static int baseline_close_24 = 2131165311;
        public static int calculator = 2131165320;
        public static int cancel_image = 2131165321;
        public static int chatgpt = 2131165322;
        public static int chrome = 2131165323;
        public static int circular_cutout = 2131165324;
        public static int cross_mark_image = 2131165344;
        public static int facebook = 2131165350;
        public static int girl_character = 2131165351;
        public static int google = 2131165352;
        public static int google_translate = 2131165353;
        public static int house_image = 2131165356;
        public static int ic_launcher_background = 2131165361;
        public static int ic_launcher_foreground = 2131165362;
        public static int important = 2131165371;
        public static int instagram = 2131165372;
        public static int keep_note = 2131165373;
        public static int logo = 2131165374;
        public static int loop_image = 2131165375;
        public static int man_raised_hand = 2131165387;
        public static int next_image = 2131165436;
        public static int notification_icon = 2131165444;
        public static int phone_view_modified = 2131165450;
        public static int phone_view_updated = 2131165451;
        public static int phone_view_updated_new = 2131165452;
        public static int refresh_image = 2131165453;
        public static int rotate_purpose_arrow = 2131165454;
        public static int rounded_background = 2131165455;
        public static int spotify = 2131165456;
        public static int stick_man = 2131165457;
        public static int tuto = 2131165461;
        public static int tutorial = 2131165462;
        public static int twitter = 2131165463;
        public static int wikipedia = 2131165464;
        public static int wynk_music = 2131165465;
        public static int youtube = 2131165466;
    }

    public static final class id {
        private id() {}
        public static int CloseSideBar = 2131230724;
        public static int House_image = 2131230726;
        public static int Refresh = 2131230729;
        public static int Sidebar = 2131230735;
        public static int StartSideBar = 2131230736;
        public static int adView = 2131230795;
        public static int back_image_webView = 2131230816;
        public static int btnBuy3062Points = 2131230833;
        public static int btnBuy421Points = 2131230834;
        public static int btnBuy7000Points = 2131230835;
        public static int btnBuyPoints = 2131230836;
        public static int btnIncreaseMiniPhones = 2131230837;
        public static int btnShowAd = 2131230838;
        public static int bubble = 2131230839;
        public static int cancelButton = 2131230843;
        public static int checkBox = 2131230854;
        public static int contactUs = 2131230868;
        public static int continueButton = 2131230873;
        public static int cross_image_webView_layout = 2131230879;
        public static int editTextText2 = 2131230919;
        public static int goToSettingsLayout = 2131230949;
        public static int gridView_webSites = 2131230953;
        public static int height_slider = 2131230958;
        public static int imageView = 2131230971;
        public static int imageView2 = 2131230972;
        public static int man_raised_hand = 2131230997;
        public static int messageTextView = 2131231024;
        public static int minimize = 2131231027;
        public static int minimize_webTask = 2131231028;
        public static int minus_image = 2131231029;
        public static int netConnectionText = 2131231070;
        public static int next = 2131231074;
        public static int next_image_webView = 2131231075;
        public static int plus_image = 2131231102;
        public static int pointingStart = 2131231103;
        public static int pointsInBuyActivity = 2131231104;
        public static int progressBar = 2131231108;
        public static int progressBar_update_webView = 2131231109;
        public static int rateButton = 2131231113;
        public static int refresh_webView_layout = 2131231116;
        public static int shareButton = 2131231162;
        public static int showPoints = 2131231168;
        public static int slider_cross_image = 2131231174;
        public static int star_image = 2131231194;
        public static int startSideBarTutorialView = 2131231197;
        public static int switchButton = 2131231207;
        public static int switchText = 2131231208;
        public static int tab_layout = 2131231210;
        public static int textview_miniPhone_at_webView = 2131231240;
        public static int tvLoadFailed = 2131231257;
        public static int tvPoints = 2131231258;
        public static int update_layout_back_image = 2131231263;
        public static int update_layout_cancel_image = 2131231264;
        public static int update_layout_refresh_image = 2131231265;
        public static int update_webview = 2131231266;
        public static int view_pager = 2131231270;
        public static int watchVideo = 2131231278;
        public static int webViewMain = 2131231279;
        public static int web_grid_cancel_image = 2131231280;
        public static int web_icon = 2131231281;
        public static int web_name = 2131231282;
        public static int welcomeText = 2131231283;
        public static int width_slider = 2131231286;
    }

    public static final class layout {
        private layout() {}
        public static int activity_buy_points = 2131427356;
        public static int activity_main = 2131427357;
        public static int activity_splash = 2131427358;
        public static int arrow_layout = 2131427360;
        public static int minimized_bubble_layout = 2131427398;
        public static int mobile_tab_layout = 2131427399;
        public static int popup_window = 2131427438;
        public static int rewarded_activity = 2131427439;
        public static int slider_layout = 2131427443;
        public static int tutorial_activity = 2131427445;
        public static int update_webview_layout = 2131427446;
        public static int view_ads_window = 2131427447;
        public static int web_grid_item_layout = 2131427448;
        public static int web_grid_view = 2131427449;
        public static int webview_layout = 2131427450;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131755036;
        public static int default_web_client_id = 2131755067;
        public static int first_fragment_label = 2131755076;
        public static int gcm_defaultSenderId = 2131755077;
        public static int google_api_key = 2131755078;
        public static int google_app_id = 2131755079;
        public static int google_crash_reporting_api_key = 2131755080;
        public static int google_storage_bucket = 2131755081;
        public static int lorem_ipsum = 2131755085;
        public static int next = 2131755190;
        public static int previous = 2131755203;
        public static int project_id = 2131755204;
        public static int second_fragment_label = 2131755216;
        public static int title_activity_ad = 2131755220;
    }

    public static final class style {
        private style() {}
        public static int Base_Theme_GeekLauncher = 2131820631;
        public static int MyCustomTheme = 2131820849;
        public static int Theme_GeekLauncher = 2131821088;
    }

    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
    }
}
