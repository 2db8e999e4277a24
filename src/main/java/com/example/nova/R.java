package com.example.nova;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int primary_color = 2131034861;
        public static int primary_variant = 2131034870;
        public static int purple_200 = 2131034871;
        public static int purple_500 = 2131034872;
        public static int purple_700 = 2131034873;
        public static int secondary_color = 2131034876;
        public static int teal_200 = 2131034887;
        public static int teal_700 = 2131034888;
        public static int white = 2131034891;

        private color() {
        }
    }

    public static final class drawable {
        public static int background = 2131165305;
        public static int background_screen = 2131165306;
        public static int bg_country_badge = 2131165307;
        public static int bg_ip_label = 2131165308;
        public static int bg_latency_graph = 2131165309;
        public static int bg_main_atmosphere = 2131165310;
        public static int bg_settings_action_dark = 2131165311;
        public static int bg_settings_action_green = 2131165312;
        public static int bg_settings_button = 2131165313;
        public static int bg_settings_item = 2131165314;
        public static int bg_status_active = 2131165315;
        public static int bg_status_cloud = 2131165316;
        public static int bg_status_stopped = 2131165317;
        public static int bg_update_install_button = 2131165318;
        public static int btn_cloud = 2131165323;
        public static int ic_launcher_background = 2131165343;
        public static int ic_launcher_foreground = 2131165344;
        public static int ic_link_classic = 2131165345;
        public static int ic_qs_nova = 2131165353;
        public static int ic_update_manual = 2131165355;

        private drawable() {
        }
    }

    public static final class font {
        public static int roboto_black = 2131230720;
        public static int roboto_bold = 2131230721;
        public static int roboto_medium = 2131230722;
        public static int roboto_regular = 2131230723;

        private font() {
        }
    }

    public static final class id {
        public static int btnConnect = 2131296354;
        public static int btn_copy_config = 2131296355;
        public static int btn_create_new = 2131296356;
        public static int btn_delete_config = 2131296357;
        public static int btn_install_update = 2131296358;
        public static int btn_paste_config = 2131296359;
        public static int btn_settings = 2131296360;
        public static int btn_update_install = 2131296361;
        public static int cb_select = 2131296367;
        public static int container_configs = 2131296390;
        public static int et_search = 2131296445;
        public static int et_traffic_mask_host = 2131296446;
        public static int graph_latency = 2131296471;
        public static int iv_background_art = 2131296497;
        public static int iv_icon = 2131296498;
        public static int ll_ip_row = 2131296511;
        public static int notification_root = 2131296590;
        public static int pb_manual_update = 2131296620;
        public static int rb_all = 2131296631;
        public static int rb_allow = 2131296632;
        public static int rb_disallow = 2131296633;
        public static int rb_exit_auto = 2131296634;
        public static int rb_exit_eu = 2131296635;
        public static int rb_exit_ru = 2131296636;
        public static int rb_exit_us = 2131296637;
        public static int rb_mask_auto = 2131296638;
        public static int rb_mask_custom = 2131296639;
        public static int rg_exit_region = 2131296643;
        public static int rg_mode = 2131296644;
        public static int rg_traffic_mask_mode = 2131296645;
        public static int row_actions = 2131296651;
        public static int row_manual_update_check = 2131296653;
        public static int row_qs_tile = 2131296654;
        public static int row_share_release = 2131296655;
        public static int row_warp_configs = 2131296656;
        public static int rv_apps = 2131296657;
        public static int scroll_configs = 2131296667;
        public static int scroll_content = 2131296668;
        public static int sw_auto_update = 2131296721;
        public static int sw_autoreconnect = 2131296722;
        public static int sw_background = 2131296723;
        public static int sw_qs_tile = 2131296724;
        public static int sw_traffic_mask = 2131296725;
        public static int tron_backdrop = 2131296772;
        public static int tvAttemptProgress = 2131296773;
        public static int tvStatus = 2131296774;
        public static int tv_config_body = 2131296775;
        public static int tv_config_current = 2131296776;
        public static int tv_config_meta = 2131296777;
        public static int tv_config_title = 2131296778;
        public static int tv_country_badge = 2131296779;
        public static int tv_discovery_progress = 2131296780;
        public static int tv_discovery_status = 2131296781;
        public static int tv_empty = 2131296782;
        public static int tv_exit_last = 2131296783;
        public static int tv_footer = 2131296784;
        public static int tv_internet_label = 2131296785;
        public static int tv_ip_address = 2131296786;
        public static int tv_manual_update_status = 2131296787;
        public static int tv_name = 2131296788;
        public static int tv_qs_tile_note = 2131296789;
        public static int tv_split_section_title = 2131296790;
        public static int tv_title = 2131296791;
        public static int tv_traffic_mask_active = 2131296792;
        public static int tv_update_subtitle = 2131296793;
        public static int tv_update_title = 2131296794;
        public static int tv_version = 2131296795;
        public static int tv_warp_configs_note = 2131296796;
        public static int view_discovery_trail = 2131296803;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_settings = 2131492893;
        public static int activity_warp_configs = 2131492894;
        public static int item_app_selection = 2131492913;
        public static int item_warp_config = 2131492914;
        public static int notification_update_ready = 2131492972;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_author_contact = 2131755036;
        public static int app_author_name = 2131755037;
        public static int app_copyright = 2131755038;
        public static int app_description = 2131755039;
        public static int app_name = 2131755040;
        public static int start_vpn = 2131755178;
        public static int stop_vpn = 2131755180;
        public static int vpn_channel_name = 2131755181;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Nova = 2131821169;
        public static int Theme_Nova_Settings = 2131821170;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int update_file_paths = 2131951618;

        private xml() {
        }
    }
}
