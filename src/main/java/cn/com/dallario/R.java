package cn.com.dallario;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int black = 2130968578;
        public static final int light_gray = 2130968577;
        public static final int white = 2130968576;
        public static final int xi_bu = 2130968579;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034116;
        public static final int bottom_tab_font_size = 2131034113;
        public static final int bottom_tab_padding_drawable = 2131034115;
        public static final int bottom_tab_padding_up = 2131034114;
        public static final int button_height = 2131034112;
    }

    public static final class drawable {
        public static final int about_page_mor = 2130837504;
        public static final int addlove = 2130837505;
        public static final int android = 2130837506;
        public static final int android_big_button_disable = 2130837507;
        public static final int android_big_button_focus = 2130837508;
        public static final int android_big_button_normal = 2130837509;
        public static final int android_big_button_pressed = 2130837510;
        public static final int android_big_button_x = 2130837511;


        public static final int android_layout_bg = 2130837512;
        public static final int android_login_checkbox = 2130837513;
        public static final int android_login_checkbox_pressed = 2130837514;
        public static final int android_title_bg = 2130837515;
        public static final int android_title_bg_progress = 2130837516;
        public static final int back = 2130837517;
        public static final int background_corners = 2130837518;
        public static final int bacrrk = 2130837519;
        public static final int button3 = 2130837520;
        public static final int button3_focused = 2130837521;
        public static final int button3_normal = 2130837522;
        public static final int button3_pressed = 2130837523;
        public static final int cd1jsgc = 2130837524;
        public static final int cd2zjzx = 2130837525;
        public static final int cd3zygs = 2130837526;
        public static final int cd4pgrj = 2130837527;
        public static final int chat_bottom_send_normal = 2130837528;
        public static final int chat_bottom_send_pressed = 2130837529;
        public static final int checkbox_selector = 2130837530;
        public static final int contact = 2130837531;
        public static final int edit_text = 2130837532;
        public static final int edit_text_focused = 2130837533;
        public static final int edit_text_x = 2130837534;
        public static final int empty_cart_bg = 2130837535;
        public static final int feed_back = 2130837536;
        public static final int fgx = 2130837537;
        public static final int ggy = 2130837538;
        public static final int home_btn_bg = 2130837539;
        public static final int home_btn_bg1 = 2130837540;
        public static final int home_btn_bg_s = 2130837541;
        public static final int hyrj = 2130837542;
        public static final int ic_arrow = 2130837543;
        public static final int ic_back = 2130837544;
        public static final int ic_launcher = 2130837545;
        public static final int ic_more_item_bottom_default = 2130837546;
        public static final int ic_more_item_bottom_pressed = 2130837547;
        public static final int ic_more_item_default = 2130837548;
        public static final int ic_more_item_middle_default = 2130837549;
        public static final int ic_more_item_middle_pressed = 2130837550;
        public static final int ic_more_item_pressed = 2130837551;
        public static final int ic_more_item_top_default = 2130837552;
        public static final int ic_more_item_top_pressed = 2130837553;
        public static final int icon_bgs = 2130837554;
        public static final int icon_bgs1 = 2130837555;
        public static final int invite_friends = 2130837556;
        public static final int item_bag_bg = 2130837557;


        public static final int list_row_mormal = 2130837611;
        public static final int list_row_pressed = 2130837613;
        public static final int list_row_zeng = 2130837612;


        public static final int login_remember = 2130837558;
        public static final int logo = 2130837559;
        public static final int logo_big = 2130837560;
        public static final int magnifier = 2130837561;
        public static final int magnifier30 = 2130837562;
        public static final int magnifier40 = 2130837563;
        public static final int magnifier44 = 2130837564;
        public static final int main_navigation_background = 2130837565;
        public static final int main_navigation_car = 2130837566;


        public static final int main_navigation_catagory = 2130837567;
        public static final int main_navigation_highlight_bg = 2130837568;
        public static final int main_navigation_home = 2130837569;
        public static final int main_navigation_more = 2130837570;
        public static final int main_navigation_personal = 2130837571;
        public static final int main_title = 2130837572;
        public static final int main_title0 = 2130837573;
        public static final int more_item_press = 2130837574;
        public static final int more_itembottom_press = 2130837575;
        public static final int more_itemmiddle_press = 2130837576;
        public static final int more_itemtop_press = 2130837577;


        public static final int moreitems_version = 2130837578;


        public static final int myfollow = 2130837579;


        public static final int mylike = 2130837580;


        public static final int nanone_256_72 = 2130837581;
        public static final int nanone_256_72_r = 2130837582;
        public static final int p_textview_bg = 2130837583;
        public static final int qrcode = 2130837584;
        public static final int qrcode2 = 2130837585;
        public static final int search_friends = 2130837586;
        public static final int select = 2130837587;
        public static final int select_no = 2130837588;
        public static final int setting_mor = 2130837589;
        public static final int table_line = 2130837590;
        public static final int top_bgs = 2130837591;
        public static final int top_rig = 2130837592;
        public static final int topselected = 2130837593;
        public static final int topselected_fs = 2130837594;
        public static final int topselectednone = 2130837595;


        public static final int xibu = 2130837596;


        public static final int zcd1wdza1 = 2130837597;
        public static final int zcd1wdza1_1 = 2130837598;
        public static final int zcd1wdza2 = 2130837599;
        public static final int zcd2qbjf1 = 2130837600;
        public static final int zcd2qbjf1_1 = 2130837601;
        public static final int zcd2qbjf2 = 2130837602;
        public static final int zcd3xtsz1 = 2130837603;


        public static final int zcd3xtsz1_1 = 2130837604;
        public static final int zcd3xtsz2 = 2130837605;
        public static final int zcd4lxwm1 = 2130837606;
        public static final int zcd4lxwm1_1 = 2130837607;
        public static final int zcd4lxwm2 = 2130837608;
        public static final int transparent_background = 2130837609;
        public static final int transparent = 2130837610;
    }

    public static final class id {
        public static final int MorePageTableLayout_Client = 2131230781;
        public static final int MorePageTableLayout_Follow = 2131230757;
        public static final int button1_jsgc = 2131230768;
        public static final int chooseImageText1 = 2131230722;
        public static final int chooseText = 2131230723;
        public static final int chooseTextEnd = 2131230724;
        public static final int console_line_bottom = 2131230725;
        public static final int container = 2131230720;
        public static final int editView1 = 2131230773;
        public static final int empty_cart_view = 2131230742;
        public static final int go_back = 2131230734;
        public static final int go_refaash = 2131230736;
        public static final int go_rigth = 2131230766;
        public static final int go_search = 2131230776;
        public static final int go_search_all = 2131230738;
        public static final int home_title_line = 2131230786;
        public static final int item_cb = 2131230778;
        public static final int item_tv = 2131230741;
        public static final int linearLayout1 = 2131230737;
        public static final int linearLayout2 = 2131230777;
        public static final int linearLayout_foot = 2131230764;
        public static final int linearLayout_head = 2131230731;
        public static final int linearLayout_head2 = 2131230775;
        public static final int listView1_select = 2131230740;
        public static final int login_comfirm_button = 2131230755;
        public static final int login_input_name = 2131230751;
        public static final int login_input_password = 2131230753;
        public static final int login_page_input_name = 2131230750;
        public static final int login_page_input_password = 2131230752;
        public static final int main_gridView1 = 2131230761;
        public static final int main_tab_car = 2131230729;
        public static final int main_tab_catagory = 2131230728;
        public static final int main_tab_group = 2131230726;
        public static final int main_tab_home = 2131230727;
        public static final int main_tab_more = 2131230730;
        public static final int more_page_about = 2131230785;
        public static final int more_page_contactiunformation = 2131230779;
        public static final int more_page_feedback = 2131230782;
        public static final int more_page_row1 = 2131230758;
        public static final int more_page_row2 = 2131230759;
        public static final int more_page_row3 = 2131230760;
        public static final int more_page_share = 2131230784;
        public static final int more_page_share_button = 2131230762;
        public static final int more_page_validate = 2131230783;
        public static final int more_page_zonesetting = 2131230780;
        public static final int no_cart_item = 2131230772;
        public static final int progressImage = 2131230745;
        public static final int regist_scroller = 2131230748;
        public static final int regist_scroller_relative = 2131230749;
        public static final int register_link = 2131230756;
        public static final int relaGrid = 2131230721;
        public static final int relativeLayout1 = 2131230733;
        public static final int remember_user = 2131230754;
        public static final int settle_accounts = 2131230774;
        public static final int settle_accounts2 = 2131230763;
        public static final int settle_gist = 2131230767;
        public static final int textView1 = 2131230739;
        public static final int textView1_pc = 2131230765;
        public static final int titleBg = 2131230744;
        public static final int titleBg1 = 2131230787;
        public static final int titleBg2 = 2131230788;
        public static final int titleBg3 = 2131230789;
        public static final int titleRightButton = 2131230746;
        public static final int titleText = 2131230747;
        public static final int title_name = 2131230735;
        public static final int toober_about = 2131230771;
        public static final int toober_seting_zygs = 2131230770;
        public static final int toober_share_zgzx = 2131230769;
        public static final int top_relative = 2131230743;
        public static final int webView1 = 2131230732;
        public static final int btn_back = 2131230790;
        public static final int headimg = 2131230791;
        public static final int imghead = 2131230792;
        public static final int title_homeic = 2131230793;
        public static final int settle_add = 2131230794;
        public static final int settle_order = 2131230795;
        public static final int settle_called = 2131230796;
        public static final int settle_specialized = 2131230797;
        public static final int settle_explain = 2131230798;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int gridview_item = 2130903041;
        public static final int main = 2130903042;
        public static final int main_about = 2130903043;
        public static final int main_all_select = 2130903044;
        public static final int main_all_select_item = 2130903045;
        public static final int main_buy = 2130903046;
        public static final int main_car = 2130903047;


        public static final int main_category = 2130903048;
        public static final int main_d_assess = 2130903049;
        public static final int main_d_expert = 2130903050;
        public static final int main_d_gist = 2130903051;
        public static final int main_d_process = 2130903052;
        public static final int main_d_specialized = 2130903053;
        public static final int main_detail = 2130903054;
        public static final int main_feedback = 2130903055;
        public static final int main_home = 2130903056;
        public static final int main_home_select = 2130903057;
        public static final int main_home_select_item = 2130903058;
        public static final int main_more = 2130903059;
        public static final int main_select = 2130903060;
        public static final int main_select_item = 2130903061;
        public static final int main_title = 2130903062;
        public static final int public_title = 2130903063;
        public static final int top_title = 2130903064;
    }

    public static final class string {
        public static final int ActivityMainTitle = 2131099649;
        public static final int app_close = 2131099655;
        public static final int app_name = 2131099648;
        public static final int btn_cancel = 2131099656;
        public static final int btn_ok = 2131099657;
        public static final int cart_item_hint = 2131099658;
        public static final int main_code_buy = 2131099653;
        public static final int main_navigation_car = 2131099652;
        public static final int main_navigation_catagory = 2131099651;
        public static final int main_navigation_home = 2131099650;
        public static final int main_navigation_more = 2131099654;
    }

    public static final class style {
        public static final int AlertDialogCustom = 2131165192;
        public static final int MyCheckBox = 2131165186;
        public static final int StyleListViewItem = 2131165185;
        public static final int Title = 2131165184;
        public static final int Transparent = 2131165189;
        public static final int layout_title = 2131165190;
        public static final int line1 = 2131165191;
        public static final int main_tab_bottom = 2131165187;
        public static final int main_tab_bottom1 = 2131165188;
    }
}
