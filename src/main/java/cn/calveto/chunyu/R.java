package cn.calveto.chunyu;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_loading = 0x7f01000c;

    public static final int from_bottom_to_top = 0x7f01001e;

    public static final int from_top_to_bottom = 0x7f01001f;

    private anim() {}
  }

  public static final class attr {
    public static final int max_select = 0x7f0302d9;

    public static final int tag_gravity = 0x7f030429;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;

    public static final int mainColor = 0x7f05019a;

    public static final int main_navigation_color = 0x7f05019b;

    public static final int purple_200 = 0x7f050269;

    public static final int purple_500 = 0x7f05026a;

    public static final int purple_700 = 0x7f05026b;

    public static final int rb_health_menu_color = 0x7f05026d;

    public static final int secondMainColor = 0x7f050270;

    public static final int teal_200 = 0x7f05027c;

    public static final int teal_700 = 0x7f05027d;

    public static final int translate = 0x7f050283;

    public static final int white = 0x7f0502a5;

    private color() {}
  }

  public static final class dimen {
    public static final int fab_margin = 0x7f060092;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_rb_health_menu = 0x7f070058;

    public static final int bg_start = 0x7f070059;

    public static final int dialog_update_top = 0x7f070067;

    public static final int ic_ad_close = 0x7f070068;

    public static final int ic_ad_open = 0x7f070069;

    public static final int ic_article_detail_share = 0x7f07006a;

    public static final int ic_black_back = 0x7f07006b;

    public static final int ic_bottom_activity = 0x7f07006c;

    public static final int ic_bottom_activity_check = 0x7f07006d;

    public static final int ic_bottom_activity_uncheck = 0x7f07006e;

    public static final int ic_bottom_health = 0x7f07006f;

    public static final int ic_bottom_health_check = 0x7f070070;

    public static final int ic_bottom_health_uncheck = 0x7f070071;

    public static final int ic_bottom_me = 0x7f070072;

    public static final int ic_bottom_me_check = 0x7f070073;

    public static final int ic_bottom_me_uncheck = 0x7f070074;

    public static final int ic_bottom_shop = 0x7f070075;

    public static final int ic_bottom_shop_check = 0x7f070076;

    public static final int ic_bottom_shop_uncheck = 0x7f070077;

    public static final int ic_bottom_welfare = 0x7f070078;

    public static final int ic_bottom_welfare_check = 0x7f070079;

    public static final int ic_bottom_welfare_uncheck = 0x7f07007a;

    public static final int ic_change_location = 0x7f07007b;

    public static final int ic_channel_menu_status_close = 0x7f07007c;

    public static final int ic_channel_menu_status_open = 0x7f07007d;

    public static final int ic_collect_checked = 0x7f07007f;

    public static final int ic_collect_uncheck = 0x7f070080;

    public static final int ic_current_location = 0x7f070081;

    public static final int ic_delete_search = 0x7f070082;

    public static final int ic_dialog_permission_file = 0x7f070083;

    public static final int ic_dialog_permission_phone = 0x7f070084;

    public static final int ic_find_doctor_title = 0x7f070085;

    public static final int ic_launcher_background = 0x7f070087;

    public static final int ic_launcher_foreground = 0x7f070088;

    public static final int ic_loading = 0x7f070089;

    public static final int ic_loading_picture_error = 0x7f07008a;

    public static final int ic_location_close = 0x7f07008b;

    public static final int ic_location_open = 0x7f07008c;

    public static final int ic_login_agree_check = 0x7f07008d;

    public static final int ic_login_agree_uncheck = 0x7f07008e;

    public static final int ic_no_result = 0x7f070096;

    public static final int ic_pop_health_channel_check = 0x7f070097;

    public static final int ic_pop_health_channel_uncheck = 0x7f070098;

    public static final int ic_pop_my_collect = 0x7f070099;

    public static final int ic_pop_my_upload = 0x7f07009a;

    public static final int ic_pop_search = 0x7f07009b;

    public static final int ic_pop_upload = 0x7f07009c;

    public static final int ic_right = 0x7f07009d;

    public static final int ic_search = 0x7f07009e;

    public static final int ic_search_record_delete = 0x7f07009f;

    public static final int ic_start_logo = 0x7f0700a0;

    public static final int ic_upload_local_red_bag = 0x7f0700a1;

    public static final int ic_wechat = 0x7f0700a2;

    public static final int ic_wechat_share_circle = 0x7f0700a3;

    public static final int ic_wechat_share_friend = 0x7f0700a4;

    public static final int ic_white_close = 0x7f0700a5;

    private drawable() {}
  }

  public static final class id {
    public static final int FirstFragment = 0x7f080005;

    public static final int SecondFragment = 0x7f08000d;

    public static final int action_FirstFragment_to_SecondFragment = 0x7f080036;

    public static final int action_SecondFragment_to_FirstFragment = 0x7f080037;

    public static final int action_settings = 0x7f080048;

    public static final int btn_cancel = 0x7f08006e;

    public static final int btn_save = 0x7f080070;

    public static final int btn_share = 0x7f080071;

    public static final int btn_submit = 0x7f080072;

    public static final int center = 0x7f08007a;

    public static final int et = 0x7f0800ca;

    public static final int et_search = 0x7f0800cb;

    public static final int flow_history = 0x7f0800df;

    public static final int include = 0x7f080103;

    public static final int iv = 0x7f08010e;

    public static final int iv_1 = 0x7f080114;

    public static final int iv_2 = 0x7f080115;

    public static final int iv_ad_status = 0x7f080116;

    public static final int iv_agree = 0x7f080117;

    public static final int iv_back = 0x7f080118;

    public static final int iv_bg = 0x7f080119;

    public static final int iv_channel_menu_status = 0x7f08011a;

    public static final int iv_close = 0x7f08011b;

    public static final int iv_code = 0x7f08011c;

    public static final int iv_delete_search = 0x7f08011d;

    public static final int iv_head = 0x7f08011e;

    public static final int iv_history_delete = 0x7f08011f;

    public static final int iv_icon = 0x7f080120;

    public static final int iv_loading = 0x7f080121;

    public static final int iv_menu = 0x7f080122;

    public static final int iv_no_result = 0x7f080123;

    public static final int iv_one_picture = 0x7f080124;

    public static final int iv_open_state = 0x7f080125;

    public static final int iv_picture = 0x7f080127;

    public static final int iv_three_picture = 0x7f08012b;

    public static final int iv_two_picture = 0x7f08012c;

    public static final int lay_agree = 0x7f080130;

    public static final int lay_body = 0x7f080131;

    public static final int lay_bottom = 0x7f080132;

    public static final int lay_change_location = 0x7f080133;

    public static final int lay_favor_article_list = 0x7f080134;

    public static final int lay_location = 0x7f080135;

    public static final int lay_login = 0x7f080136;

    public static final int lay_mask = 0x7f080137;

    public static final int lay_no_result = 0x7f080138;

    public static final int lay_picture = 0x7f080139;

    public static final int lay_refresh = 0x7f08013a;

    public static final int lay_save_body = 0x7f08013b;

    public static final int lay_scrollview = 0x7f08013c;

    public static final int lay_search = 0x7f08013d;

    public static final int lay_search_article = 0x7f08013e;

    public static final int lay_search_history = 0x7f08013f;

    public static final int lay_search_page = 0x7f080140;

    public static final int lay_share_circle = 0x7f080141;

    public static final int lay_share_friend = 0x7f080142;

    public static final int lay_title = 0x7f080143;

    public static final int lay_update_head = 0x7f080144;

    public static final int lay_update_name = 0x7f080145;

    public static final int lay_upload_article = 0x7f080146;

    public static final int lay_upload_article_list = 0x7f080147;

    public static final int lay_upload_local_url = 0x7f080148;

    public static final int lay_web = 0x7f080149;

    public static final int left = 0x7f08014e;

    public static final int line = 0x7f080151;

    public static final int nav_graph = 0x7f08019b;

    public static final int rb_activity = 0x7f0801df;

    public static final int rb_find_doctor = 0x7f0801e0;

    public static final int rb_health = 0x7f0801e1;

    public static final int rb_health_news = 0x7f0801e2;

    public static final int rb_me = 0x7f0801e3;

    public static final int rb_self_examination = 0x7f0801e4;

    public static final int rb_shop = 0x7f0801e5;

    public static final int rb_welfare = 0x7f0801e6;

    public static final int rcy_channel = 0x7f0801e7;

    public static final int rcy_list = 0x7f0801e8;

    public static final int rcy_menu = 0x7f0801e9;

    public static final int rg_bottom = 0x7f0801ef;

    public static final int rg_menu = 0x7f0801f0;

    public static final int right = 0x7f0801f1;

    public static final int textView = 0x7f08025e;

    public static final int textView2 = 0x7f08025f;

    public static final int tv_agree = 0x7f080286;

    public static final int tv_cancel = 0x7f080288;

    public static final int tv_city = 0x7f080289;

    public static final int tv_content = 0x7f08028a;

    public static final int tv_current_location = 0x7f08028c;

    public static final int tv_error_tip = 0x7f080290;

    public static final int tv_exit = 0x7f080291;

    public static final int tv_history_search_title = 0x7f080293;

    public static final int tv_income = 0x7f080294;

    public static final int tv_income_tip = 0x7f080295;

    public static final int tv_info = 0x7f080296;

    public static final int tv_name = 0x7f080298;

    public static final int tv_no_result = 0x7f080299;

    public static final int tv_not_agree = 0x7f08029a;

    public static final int tv_open_small = 0x7f08029b;

    public static final int tv_person_url = 0x7f08029c;

    public static final int tv_private_url = 0x7f08029d;

    public static final int tv_province = 0x7f08029e;

    public static final int tv_search = 0x7f08029f;

    public static final int tv_share_tip = 0x7f0802a1;

    public static final int tv_submit = 0x7f0802a2;

    public static final int tv_tip = 0x7f0802a3;

    public static final int tv_title = 0x7f0802a4;

    public static final int tv_title_1 = 0x7f0802a5;

    public static final int tv_title_2 = 0x7f0802a6;

    public static final int tv_user_url = 0x7f0802a8;

    public static final int tv_version = 0x7f0802a9;

    public static final int viewpager = 0x7f0802bf;

    private id() {}
  }

  public static final class layout {
    public static final int activity_about = 0x7f0b001c;

    public static final int activity_article_detail = 0x7f0b001d;

    public static final int activity_change_location = 0x7f0b001e;

    public static final int activity_favor_article_list = 0x7f0b001f;

    public static final int activity_login = 0x7f0b0020;

    public static final int activity_main = 0x7f0b0021;

    public static final int activity_search_article = 0x7f0b0022;

    public static final int activity_setting = 0x7f0b0023;

    public static final int activity_share_wechat = 0x7f0b0024;

    public static final int activity_start = 0x7f0b0025;

    public static final int activity_update_user = 0x7f0b0026;

    public static final int activity_upload_article_list = 0x7f0b0027;

    public static final int activity_webview = 0x7f0b0028;

    public static final int activity_wx_entry = 0x7f0b0029;

    public static final int dialog_agreement = 0x7f0b003b;

    public static final int dialog_common_tip = 0x7f0b003c;

    public static final int dialog_download_client_app = 0x7f0b003d;

    public static final int dialog_image_notice = 0x7f0b003e;

    public static final int dialog_loading = 0x7f0b003f;

    public static final int dialog_notice = 0x7f0b0040;

    public static final int dialog_permission_tip = 0x7f0b0041;

    public static final int dialog_save_common_share_picture = 0x7f0b0042;

    public static final int dialog_save_exquisite_type_picture = 0x7f0b0043;

    public static final int dialog_save_simple_type_picture = 0x7f0b0044;

    public static final int dialog_share_wechat = 0x7f0b0045;

    public static final int dialog_update_app = 0x7f0b0046;

    public static final int dialog_update_name = 0x7f0b0047;

    public static final int fragment_activity = 0x7f0b0048;

    public static final int fragment_article_list = 0x7f0b0049;

    public static final int fragment_find_doctor = 0x7f0b004a;

    public static final int fragment_health = 0x7f0b004b;

    public static final int fragment_me = 0x7f0b004c;

    public static final int fragment_self_examination = 0x7f0b004d;

    public static final int fragment_shop = 0x7f0b004e;

    public static final int fragment_welfare = 0x7f0b004f;

    public static final int item_article_channel = 0x7f0b0050;

    public static final int item_article_one_picture = 0x7f0b0051;

    public static final int item_article_three_picture = 0x7f0b0052;

    public static final int item_location_city = 0x7f0b0053;

    public static final int item_location_province = 0x7f0b0054;

    public static final int item_pop_article_channel = 0x7f0b0055;

    public static final int item_search_article_tag = 0x7f0b0056;

    public static final int item_setting = 0x7f0b0057;

    public static final int pop_article_channel = 0x7f0b0095;

    public static final int view_no_result = 0x7f0b00c8;

    public static final int view_title_bar = 0x7f0b00c9;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_main = 0x7f0c0002;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_round = 0x7f0d0001;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int nav_graph = 0x7f0e0000;

    private navigation() {}
  }

  public static final class string {
    public static final int about_tip = 0x7f11001b;

    public static final int action_settings = 0x7f11001c;

    public static final int app_name = 0x7f110039;

    public static final int dialog_agreement_content = 0x7f110042;

    public static final int find_doctor_tip1 = 0x7f110050;

    public static final int first_fragment_label = 0x7f110051;

    public static final int hello_first_fragment = 0x7f110052;

    public static final int hello_second_fragment = 0x7f110053;

    public static final int http_data_explain_error = 0x7f110055;

    public static final int http_network_error = 0x7f110056;

    public static final int http_request_cancel = 0x7f110057;

    public static final int http_response_error = 0x7f110058;

    public static final int http_response_md5_error = 0x7f110059;

    public static final int http_response_null_body = 0x7f11005a;

    public static final int http_server_error = 0x7f11005b;

    public static final int http_server_out_time = 0x7f11005c;

    public static final int http_token_error = 0x7f11005d;

    public static final int http_unknown_error = 0x7f11005e;

    public static final int next = 0x7f1100b4;

    public static final int previous = 0x7f1100ba;

    public static final int second_fragment_label = 0x7f110108;

    private string() {}
  }

  public static final class style {
    public static final int FullScreenTranslucentTheme = 0x7f120117;

    public static final int Theme_KangLe = 0x7f120203;

    public static final int Theme_KangLe_AppBarOverlay = 0x7f120204;

    public static final int Theme_KangLe_NoActionBar = 0x7f120205;

    public static final int Theme_KangLe_PopupOverlay = 0x7f120206;

    public static final int dialog_background_translate = 0x7f12040e;

    public static final int main_navigation_bottom = 0x7f12040f;

    public static final int rb_health_menu = 0x7f120410;

    private style() {}
  }

  public static final class styleable {
    public static final int TagFlowLayout_max_select = 0;

    public static final int TagFlowLayout_tag_gravity = 1;

    public static final int[] TagFlowLayout = {
      0x7f0302d9, 0x7f030429
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int network_security_config = 0x7f140003;

    public static final int provider_paths = 0x7f140004;

    private xml() {}
  }
}
