package com.pelmevel.customerClub;

public final class R {
    private R() {}
    public static final class color {
        public static int black=0x7f050021;
        public static int colorAccent=0x7f050030;
        public static int colorPrimary=0x7f050031;
        public static int colorPrimaryDark=0x7f050032;
        public static int material_blue_500=0x7f0502db;
        public static int material_blue_600=0x7f0502dc;
        public static int material_blue_900=0x7f0502dd;
        public static int material_gray_400=0x7f05032e;
        public static int material_green_400=0x7f05032f;
        public static int material_orange_400=0x7f050345;
        public static int skyBlue=0x7f0503cc;
        public static int white=0x7f0503d5;
        private color() {}
    }
    public static final class drawable {
        public static int baseline_backspace_24=0x7f070079;
        public static int baseline_done_24=0x7f07007a;
        public static int baseline_settings_24=0x7f07007b;
        public static int baseline_with_done_24=0x7f07007c;
        public static int ic_launcher_background=0x7f0700ab;
        public static int ic_launcher_foreground=0x7f0700ac;
        public static int ic_launcher_round=0x7f0700ad;
        public static int mailbox=0x7f0700da;
        public static int round_button=0x7f07013c;
        public static int sms_customer_service=0x7f07013d;
        public static int textlines=0x7f07013f;
        private drawable() {}
    }
    public static final class font {
        public static int behdad=0x7f080000;
        public static int font=0x7f080001;
        private font() {}
    }
    public static final class id {
        public static int btn_dialogAmount_save=0x7f09006b;
        public static int btn_login_send=0x7f09006c;
        public static int btn_main_0=0x7f09006d;
        public static int btn_main_1=0x7f09006e;
        public static int btn_main_2=0x7f09006f;
        public static int btn_main_3=0x7f090070;
        public static int btn_main_4=0x7f090071;
        public static int btn_main_5=0x7f090072;
        public static int btn_main_6=0x7f090073;
        public static int btn_main_7=0x7f090074;
        public static int btn_main_8=0x7f090075;
        public static int btn_main_9=0x7f090076;
        public static int btn_main_back=0x7f090077;
        public static int btn_main_ok=0x7f090078;
        public static int ch_login_termsOfService=0x7f090083;
        public static int edt_loginVerify_1=0x7f0900cc;
        public static int edt_loginVerify_2=0x7f0900cd;
        public static int edt_loginVerify_3=0x7f0900ce;
        public static int edt_loginVerify_4=0x7f0900cf;
        public static int edt_loginVerify_5=0x7f0900d0;
        public static int edt_loginVerify_6=0x7f0900d1;
        public static int edt_login_mobile=0x7f0900d2;
        public static int group_dialogAmount_sex=0x7f0900f4;
        public static int imageView=0x7f090109;
        public static int imageView2=0x7f09010a;
        public static int imageView4=0x7f09010b;
        public static int img_main_setting=0x7f09010c;
        public static int img_setting_close=0x7f09010d;
        public static int main=0x7f090125;
        public static int p_dialogAmount_persionDate=0x7f090196;
        public static int progressBar=0x7f0901a7;
        public static int progress_Login=0x7f0901a8;
        public static int progress_loginVerify=0x7f0901ab;
        public static int progress_main=0x7f0901ac;
        public static int setting=0x7f0901d1;
        public static int sw_setting_amount=0x7f0901f9;
        public static int textView=0x7f090211;
        public static int textView2=0x7f090212;
        public static int textView3=0x7f090213;
        public static int textView4=0x7f090214;
        public static int textView5=0x7f090215;
        public static int textView6=0x7f090216;
        public static int textView7=0x7f090217;
        public static int toolbar=0x7f090227;
        public static int toolbar_setting=0x7f090228;
        public static int txt_dialogAmount_name=0x7f090238;
        public static int txt_dialogAmount_price=0x7f090239;
        public static int txt_loginVerify_edit=0x7f09023a;
        public static int txt_loginVerify_resend=0x7f09023b;
        public static int txt_loginVerify_showNumber=0x7f09023c;
        public static int txt_loginVerify_timer=0x7f09023d;
        public static int txt_login_privacy=0x7f09023e;
        public static int txt_login_termsService=0x7f09023f;
        public static int txt_main_number=0x7f090240;
        public static int txt_privacyDialog_message=0x7f090241;
        public static int webView_web=0x7f090253;
        private id() {}
    }
    public static final class layout {
        public static int activity_login=0x7f0c001c;
        public static int activity_login_verify=0x7f0c001d;
        public static int activity_main=0x7f0c001e;
        public static int activity_setting=0x7f0c001f;
        public static int activity_splash=0x7f0c0020;
        public static int activity_web=0x7f0c0021;
        public static int dialog_amount=0x7f0c0032;
        public static int dialog_privacy=0x7f0c0034;
        private layout() {}
    }
    public static final class menu {
        public static int toolbar_menu=0x7f0e0000;
        private menu() {}
    }
    public static final class mipmap {
        public static int ic_launcher=0x7f0f0000;
        public static int ic_launcher_adaptive_back=0x7f0f0001;
        public static int ic_launcher_adaptive_fore=0x7f0f0002;
        public static int ic_launcher_round=0x7f0f0003;
        private mipmap() {}
    }
    public static final class string {
        public static int No_number_entered=0x7f120000;
        public static int Privacy=0x7f120001;
        public static int accept=0x7f12001d;
        public static int amount_settimg=0x7f12001e;
        public static int amount_type=0x7f12001f;
        public static int and=0x7f120020;
        public static int app_name=0x7f120022;
        public static int birth_day=0x7f120024;
        public static int default_web_client_id=0x7f12004d;
        public static int disConnectInternet=0x7f12004e;
        public static int edit_phone_number=0x7f12004f;
        public static int enter_amount=0x7f120050;
        public static int enter_digit_Code=0x7f120051;
        public static int enter_mobile_number=0x7f120052;
        public static int enter_name=0x7f120053;
        public static int enter_your_mobile_number=0x7f120054;
        public static int error_try_again=0x7f120057;
        public static int female=0x7f12005c;
        public static int gcm_defaultSenderId=0x7f12005d;
        public static int google_api_key=0x7f12005e;
        public static int google_app_id=0x7f12005f;
        public static int google_crash_reporting_api_key=0x7f120060;
        public static int google_storage_bucket=0x7f120061;
        public static int male=0x7f120078;
        public static int maximum_11_digits_allowed=0x7f120094;
        public static int name=0x7f1200dd;
        public static int number_digits_not_valid=0x7f1200e0;
        public static int phone_book_not_found=0x7f1200e6;
        public static int project_id=0x7f1200e7;
        public static int re_send_otp=0x7f1200e8;
        public static int register_in_phone_book=0x7f1200e9;
        public static int save=0x7f1200ea;
        public static int saved=0x7f1200eb;
        public static int send_code=0x7f1200f0;
        public static int send_to_mobil=0x7f1200f1;
        public static int setting=0x7f1200f2;
        public static int terms_of_Service=0x7f1200f6;
        public static int time_remaining=0x7f1200f7;
        private string() {}
    }
    public static final class style {
        public static int Base_Theme_CustomerClub=0x7f130058;
        public static int Theme_CustomerClub=0x7f1302a8;
        public static int ToolBarStyle=0x7f1303f3;
        private style() {}
    }
    public static final class xml {
        public static int backup_rules=0x7f150000;
        public static int data_extraction_rules=0x7f150001;
        private xml() {}
    }
}
