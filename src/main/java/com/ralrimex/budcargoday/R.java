package com.ralrimex.budcargoday;

public final class R {

    public static final class attr {
        public static int exampleColor = 2130969037;
        public static int exampleDimension = 2130969038;
        public static int exampleDrawable = 2130969039;
        public static int exampleString = 2130969040;

        private attr() {
        }
    }

    public static final class color {
        public static int customBackgroundColor = 2131099711;
        public static int customInactiveColor = 2131099712;
        public static int customLightColor = 2131099713;
        public static int customLinkColor = 2131099714;
        public static int customPrimaryColor = 2131099715;
        public static int gold = 2131099762;
        public static int gray_400 = 2131099763;
        public static int gray_600 = 2131099764;
        public static int green = 2131099765;
        public static int ic_launcher_background = 2131099768;
        public static int light_blue_400 = 2131099769;
        public static int light_blue_600 = 2131099770;
        public static int white = 2131100450;

        private color() {
        }
    }

    public static final class dimen {
        public static int body = 2131165266;
        public static int callout = 2131165269;
        public static int caption = 2131165270;
        public static int caption2 = 2131165271;
        public static int footnote = 2131165338;
        public static int headline = 2131165339;
        public static int large_title = 2131165350;
        public static int subheadline = 2131165990;
        public static int title = 2131165995;
        public static int title2 = 2131165996;
        public static int title3 = 2131165997;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int agenda_type_bg = 2131230840;
        public static int balna_map = 2131230843;
        public static int baseline_arrow_drop_down_24 = 2131230844;
        public static int baseline_arrow_drop_up_24 = 2131230845;
        public static int baseline_chevron_down_24 = 2131230846;
        public static int baseline_chevron_right_24 = 2131230847;
        public static int baseline_ios_share_24 = 2131230848;
        public static int baseline_language_24 = 2131230849;
        public static int baseline_message_24 = 2131230850;
        public static int baseline_star_border_24 = 2131230851;
        public static int bud_logo = 2131230860;
        public static int bud_logo_small = 2131230861;
        public static int bud_logo_white = 2131230862;
        public static int button_about = 2131230863;
        public static int button_bg = 2131230864;
        public static int button_program = 2131230865;
        public static int button_qa = 2131230866;
        public static int button_speakers = 2131230867;
        public static int button_sponsors = 2131230868;
        public static int button_venue = 2131230869;
        public static int circle = 2131230870;
        public static int counter_background = 2131230890;
        public static int eventlist_image_corners = 2131230896;
        public static int ic_agenda = 2131230901;
        public static int ic_bell = 2131230903;
        public static int ic_calendar = 2131230904;
        public static int ic_early_bird = 2131230913;
        public static int ic_heart = 2131230914;
        public static int ic_heart_fill = 2131230915;
        public static int ic_house = 2131230916;
        public static int ic_launcher_background = 2131230918;
        public static int ic_launcher_foreground = 2131230919;
        public static int ic_location = 2131230920;
        public static int ic_map = 2131230924;
        public static int ic_menu = 2131230925;
        public static int ic_news = 2131230930;
        public static int ic_password = 2131230932;
        public static int ic_person = 2131230933;
        public static int ic_qa = 2131230934;
        public static int ic_speakers = 2131230936;
        public static int ic_survey = 2131230937;
        public static int ic_ticket = 2131230938;
        public static int ic_ticket_qr = 2131230939;
        public static int ic_wifi = 2131230940;
        public static int icons_gear = 2131230941;
        public static int img = 2131230942;
        public static int inda_button_bg = 2131230943;
        public static int indaevent_logo_big = 2131230944;
        public static int left_triangle = 2131230946;
        public static int logo_indaevents = 2131230947;
        public static int news_gradient_background = 2131231007;
        public static int outline_background = 2131231021;
        public static int outline_display_settings_24 = 2131231022;
        public static int rectangle_background = 2131231023;
        public static int right_triangle = 2131231024;
        public static int rounded_shape = 2131231025;
        public static int rounded_speaker_shape = 2131231026;
        public static int splash_bg = 2131231027;
        public static int splash_logo = 2131231028;
        public static int twotone_calendar_view_day_24 = 2131231032;

        private drawable() {
        }
    }

    public static final class font {
        public static int trebuchet_bold = 2131296256;
        public static int trebuchet_light = 2131296257;
        public static int trebuchet_regular = 2131296258;

        private font() {
        }
    }

    public static final class id {
        public static int QAFragment = 2131361799;
        public static int action_agendaDetailsFragment_to_agendaSurveyFragment = 2131361845;
        public static int action_agendaDetailsFragment_to_eventAgendaQAFragment = 2131361846;
        public static int action_eventAgendaFragment_to_agendaDetailsFragment = 2131361857;
        public static int action_eventFragment_to_eventAgendaFragment = 2131361858;
        public static int action_global_QAFragment = 2131361859;
        public static int action_global_agendaSurveyFragment = 2131361860;
        public static int action_global_eventAgendaFragment = 2131361861;
        public static int action_global_eventFragment = 2131361862;
        public static int action_global_eventInfoFragment = 2131361863;
        public static int action_global_notificationsFragment = 2131361864;
        public static int action_global_settingsFragment = 2131361865;
        public static int action_global_speakerDetailsFragment = 2131361866;
        public static int action_global_speakerListFragment = 2131361867;
        public static int action_global_venueInformationFragment = 2131361868;
        public static int action_venueInformationFragment_to_mapFragment = 2131361876;
        public static int activeEventList = 2131361878;
        public static int actual_even_title_cont = 2131361880;
        public static int actual_event = 2131361881;
        public static int actual_event_header = 2131361882;
        public static int actual_event_title = 2131361883;
        public static int actual_title = 2131361884;
        public static int agendaDetailsFragment = 2131361888;
        public static int agendaSurveyFragment = 2131361889;
        public static int agenda_button = 2131361890;
        public static int agenda_details_description = 2131361891;
        public static int agenda_details_description_title = 2131361892;
        public static int agenda_details_subline = 2131361893;
        public static int agenda_details_title = 2131361894;
        public static int agenda_details_top_view = 2131361895;
        public static int agenda_item_moderator_list = 2131361896;
        public static int agenda_item_moderator_title = 2131361897;
        public static int agenda_item_section_title = 2131361898;
        public static int agenda_item_speaker_list = 2131361899;
        public static int agenda_item_speaker_title = 2131361900;
        public static int agenda_item_subtitle = 2131361901;
        public static int agenda_item_timing = 2131361902;
        public static int agenda_item_title = 2131361903;
        public static int agenda_item_type_name = 2131361904;
        public static int agenda_qa_submit_button = 2131361905;
        public static int agenda_qa_title = 2131361906;
        public static int agenda_section_description = 2131361907;
        public static int agenda_section_logo = 2131361908;
        public static int agenda_section_title = 2131361909;
        public static int agenda_section_title_button = 2131361910;
        public static int agenda_selector = 2131361911;
        public static int agenda_speaker_image = 2131361912;
        public static int agenda_speaker_name = 2131361913;
        public static int agenda_speaker_position = 2131361914;
        public static int background = 2131361932;
        public static int billing_address = 2131361938;
        public static int billing_block_fixed = 2131361939;
        public static int billing_block_hidden = 2131361940;
        public static int billing_card = 2131361941;
        public static int billing_chevron = 2131361942;
        public static int billing_city = 2131361943;
        public static int billing_company = 2131361944;
        public static int billing_company_block = 2131361945;
        public static int billing_company_button = 2131361946;
        public static int billing_country = 2131361947;
        public static int billing_email = 2131361948;
        public static int billing_first_name = 2131361949;
        public static int billing_is_company = 2131361950;
        public static int billing_last_name = 2131361951;
        public static int billing_personal_block = 2131361952;
        public static int billing_personal_button = 2131361953;
        public static int billing_tax_number = 2131361954;
        public static int billing_zipcode = 2131361955;
        public static int biometric_switch = 2131361956;
        public static int bottom_sponsor_layout = 2131361959;
        public static int bottom_sponsor_logos = 2131361960;
        public static int bottom_sponsor_title = 2131361961;
        public static int button_about = 2131361972;
        public static int button_eventlist = 2131361973;
        public static int button_eventlist_icon = 2131361974;
        public static int button_eventlist_title = 2131361975;
        public static int button_hamburger = 2131361976;
        public static int button_notfications = 2131361977;
        public static int button_notfications_icon = 2131361978;
        public static int button_notfications_title = 2131361979;
        public static int button_program = 2131361980;
        public static int button_qa = 2131361981;
        public static int button_qa_icon = 2131361982;
        public static int button_qa_title = 2131361983;
        public static int button_speakers = 2131361984;
        public static int button_venue = 2131361985;
        public static int buy_button = 2131361986;
        public static int buy_ticket_block = 2131361987;
        public static int card_back = 2131361992;
        public static int card_front = 2131361993;
        public static int caret_down = 2131361994;
        public static int checkbox_email = 2131362005;
        public static int checkbox_gdpr = 2131362006;
        public static int checkbox_newsletter = 2131362007;
        public static int checkbox_phone = 2131362008;
        public static int checkbox_profile = 2131362009;
        public static int checkbox_view = 2131362010;
        public static int content_view = 2131362026;
        public static int counter_text_days = 2131362031;
        public static int counter_text_hours = 2131362032;
        public static int cta_image = 2131362035;
        public static int cta_subtitle = 2131362036;
        public static int cta_title = 2131362037;
        public static int email = 2131362080;
        public static int eventAgendaFragment = 2131362088;
        public static int eventAgendaQAFragment = 2131362089;
        public static int eventFragment = 2131362090;
        public static int eventInfoFragment = 2131362091;
        public static int event_about_info = 2131362092;
        public static int event_agenda_items_list = 2131362093;
        public static int event_agenda_section_list = 2131362094;
        public static int event_counter = 2131362095;
        public static int event_dataline = 2131362096;
        public static int event_image = 2131362097;
        public static int event_mapbutton = 2131362098;
        public static int event_menu = 2131362099;
        public static int event_news_carousel = 2131362100;
        public static int event_speaker_carousel = 2131362101;
        public static int event_speakers_button = 2131362102;
        public static int event_subtitle = 2131362103;
        public static int event_title = 2131362104;
        public static int eventlist_content = 2131362105;
        public static int eventlist_featured_news_date = 2131362106;
        public static int eventlist_featured_news_image = 2131362107;
        public static int eventlist_featured_news_title = 2131362108;
        public static int eventlist_finished_events_title = 2131362109;
        public static int eventlist_item_chevron_right = 2131362110;
        public static int eventlist_item_subtitle = 2131362111;
        public static int eventlist_item_title = 2131362112;
        public static int eventlist_news_block = 2131362113;
        public static int eventlist_news_recyclerview = 2131362114;
        public static int eventlist_news_title = 2131362115;
        public static int expandable_menu = 2131362118;
        public static int explore_description = 2131362120;
        public static int explore_left_text = 2131362121;
        public static int explore_left_title = 2131362122;
        public static int explore_right_text = 2131362123;
        public static int explore_right_title = 2131362124;
        public static int explore_title = 2131362125;
        public static int favorite_section_button = 2131362127;
        public static int featured_news_block = 2131362128;
        public static int finishedEventList = 2131362137;
        public static int first_name = 2131362138;
        public static int forgot_password_button = 2131362149;
        public static int green_circle = 2131362158;
        public static int include = 2131362178;
        public static int indaLogoImage = 2131362180;
        public static int item_text = 2131362186;
        public static int last_name = 2131362191;
        public static int linked = 2131362200;
        public static int linkedIn = 2131362201;
        public static int login_background = 2131362205;
        public static int login_button = 2131362206;
        public static int logout_button = 2131362207;
        public static int lowest_price_label = 2131362208;
        public static int main = 2131362211;
        public static int mapFragment = 2131362212;
        public static int map_button = 2131362213;
        public static int mapview = 2131362214;
        public static int nav_graph = 2131362276;
        public static int nav_host_fragment = 2131362277;
        public static int new_ticket_block = 2131362289;
        public static int new_ticket_button = 2131362290;
        public static int new_ticket_button_block = 2131362291;
        public static int new_ticket_cancel_button = 2131362292;
        public static int new_ticket_hash = 2131362293;
        public static int new_ticket_textview = 2131362294;
        public static int news_featured_date = 2131362295;
        public static int news_featured_image = 2131362296;
        public static int news_featured_title = 2131362297;
        public static int news_item_date = 2131362298;
        public static int news_item_image = 2131362299;
        public static int news_item_title = 2131362300;
        public static int news_list = 2131362301;
        public static int no_tickets = 2131362304;
        public static int notificationList = 2131362308;
        public static int notification_date = 2131362310;
        public static int notification_text = 2131362313;
        public static int notification_title = 2131362314;
        public static int notificationsFragment = 2131362315;
        public static int password = 2131362347;
        public static int password_again = 2131362348;
        public static int password_again_input_layout = 2131362349;
        public static int password_input_layout = 2131362350;
        public static int personal_block_fixed = 2131362356;
        public static int personal_block_hidden = 2131362357;
        public static int personal_card = 2131362358;
        public static int personal_chevron = 2131362359;
        public static int personal_company = 2131362360;
        public static int personal_email = 2131362361;
        public static int personal_first_name = 2131362362;
        public static int personal_last_name = 2131362363;
        public static int personal_phone_number = 2131362364;
        public static int personal_position = 2131362365;
        public static int qa_question_text = 2131362372;
        public static int qa_submit_button = 2131362373;
        public static int qr_reader_button = 2131362374;
        public static int radio_view = 2131362376;
        public static int rating_view = 2131362377;
        public static int reg_background = 2131362380;
        public static int registration_button = 2131362381;
        public static int same_data_button = 2131362391;
        public static int saveBlock = 2131362393;
        public static int save_button = 2131362394;
        public static int security_block_fixed = 2131362415;
        public static int security_block_hidden = 2131362416;
        public static int security_card = 2131362417;
        public static int security_chevron = 2131362418;
        public static int send_button = 2131362422;
        public static int send_survey_block = 2131362423;
        public static int send_survey_button = 2131362424;
        public static int settingsFragment = 2131362425;
        public static int settings_button = 2131362426;
        public static int settings_feedback_button = 2131362427;
        public static int settings_rate_app_button = 2131362428;
        public static int settings_share_app_button = 2131362429;
        public static int social_block_fixed = 2131362446;
        public static int social_block_hidden = 2131362447;
        public static int social_card = 2131362448;
        public static int social_chevron = 2131362449;
        public static int speakerDetailsFragment = 2131362452;
        public static int speakerListFragment = 2131362453;
        public static int speaker_agenda_room = 2131362454;
        public static int speaker_agenda_timing = 2131362455;
        public static int speaker_agenda_title = 2131362456;
        public static int speaker_agenda_type_name = 2131362457;
        public static int speaker_company = 2131362458;
        public static int speaker_details_agenda = 2131362459;
        public static int speaker_details_bio = 2131362460;
        public static int speaker_details_company = 2131362461;
        public static int speaker_details_image = 2131362462;
        public static int speaker_details_name = 2131362463;
        public static int speaker_details_position = 2131362464;
        public static int speaker_grid_view = 2131362465;
        public static int speaker_image = 2131362466;
        public static int speaker_name = 2131362467;
        public static int speaker_position = 2131362468;
        public static int speakers_title = 2131362469;
        public static int splash_greetings = 2131362471;
        public static int splash_progress = 2131362472;
        public static int sponsor_content_view = 2131362475;
        public static int sponsor_grid_view = 2131362476;
        public static int sponsor_group_list = 2131362477;
        public static int sponsor_group_title = 2131362478;
        public static int sponsor_image = 2131362479;
        public static int surfaceView = 2131362500;
        public static int survey_agenda_timing = 2131362501;
        public static int survey_agenda_title = 2131362502;
        public static int survey_block = 2131362503;
        public static int survey_block_button = 2131362504;
        public static int survey_content_view = 2131362505;
        public static int tab_bar = 2131362507;
        public static int tab_bar_buttons = 2131362508;
        public static int ticket_container = 2131362539;
        public static int ticket_detail_dataline = 2131362540;
        public static int ticket_detail_event = 2131362541;
        public static int ticket_detail_qrcode_image = 2131362542;
        public static int ticket_detail_qrcode_value = 2131362543;
        public static int ticket_detail_type = 2131362544;
        public static int ticket_details_baseData_column = 2131362545;
        public static int ticket_details_extraData_column = 2131362546;
        public static int ticket_item_date = 2131362547;
        public static int ticket_item_event = 2131362548;
        public static int ticket_item_location = 2131362549;
        public static int ticket_item_type = 2131362550;
        public static int tickets_grid_view = 2131362551;
        public static int twitter = 2131362571;
        public static int user_name = 2131362577;
        public static int venueInformationFragment = 2131362578;
        public static int venue_taxi_1 = 2131362579;
        public static int venue_taxi_20 = 2131362580;
        public static int venue_taxi_30 = 2131362581;
        public static int venue_taxi_70 = 2131362582;
        public static int website = 2131362592;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_splash_screen = 2131558429;
        public static int event_about_view = 2131558448;
        public static int event_buy_view = 2131558449;
        public static int event_calltoaction_view = 2131558450;
        public static int event_counter = 2131558451;
        public static int event_data_view = 2131558452;
        public static int event_explore = 2131558453;
        public static int event_menu = 2131558454;
        public static int event_news = 2131558455;
        public static int event_speakers_view = 2131558456;
        public static int event_sponsor_group = 2131558457;
        public static int event_sponsors = 2131558458;
        public static int expandable_view = 2131558459;
        public static int fragment_agenda_details = 2131558461;
        public static int fragment_agenda_qa = 2131558462;
        public static int fragment_agenda_survey = 2131558463;
        public static int fragment_event = 2131558464;
        public static int fragment_event_agenda = 2131558465;
        public static int fragment_event_info = 2131558466;
        public static int fragment_eventlist = 2131558467;
        public static int fragment_forget_password = 2131558468;
        public static int fragment_login = 2131558469;
        public static int fragment_map = 2131558470;
        public static int fragment_my_tickets = 2131558471;
        public static int fragment_news = 2131558472;
        public static int fragment_notifications = 2131558473;
        public static int fragment_profile = 2131558474;
        public static int fragment_qa = 2131558475;
        public static int fragment_register = 2131558476;
        public static int fragment_scanner = 2131558477;
        public static int fragment_settings = 2131558478;
        public static int fragment_speaker_details = 2131558479;
        public static int fragment_speaker_list = 2131558480;
        public static int fragment_ticket_details = 2131558481;
        public static int fragment_venue_information = 2131558482;
        public static int item_actual_menu = 2131558485;
        public static int item_agenda = 2131558486;
        public static int item_agenda_item_speaker = 2131558487;
        public static int item_agenda_section = 2131558488;
        public static int item_eventlist = 2131558489;
        public static int item_eventlist_news = 2131558490;
        public static int item_news = 2131558491;
        public static int item_notification = 2131558492;
        public static int item_speaker = 2131558493;
        public static int item_speaker_details_agenda = 2131558494;
        public static int item_sponsor_group = 2131558495;
        public static int item_sponsors = 2131558496;
        public static int item_survey_checkbox = 2131558497;
        public static int item_survey_note = 2131558498;
        public static int item_survey_radio = 2131558499;
        public static int item_survey_rate = 2131558500;
        public static int item_ticket = 2131558501;
        public static int profile_billing_info = 2131558569;
        public static int profile_personal_data = 2131558570;
        public static int profile_security_settings = 2131558571;
        public static int profile_social_settings = 2131558572;
        public static int tab_bar = 2131558577;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_foreground = 2131689473;
        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class string {
        public static int about_event = 2131951643;
        public static int actual = 2131951644;
        public static int add_ticket = 2131951645;
        public static int address = 2131951646;
        public static int agenda_item_login_error = 2131951647;
        public static int all_speakers = 2131951648;
        public static int app_name = 2131951650;
        public static int button_send = 2131951659;
        public static int buy_button = 2131951660;
        public static int cancel = 2131951668;
        public static int city = 2131951672;
        public static int country = 2131951694;
        public static int details = 2131951697;
        public static int email = 2131951698;
        public static int evaulate_agenda = 2131951701;
        public static int first_name = 2131951716;
        public static int forgot_password_title = 2131951717;
        public static int free = 2131951718;
        public static int home_news_title = 2131951723;
        public static int last_name = 2131951726;
        public static int linkedin = 2131951736;
        public static int login_forgot_password = 2131951741;
        public static int login_registration_button = 2131951742;
        public static int login_registration_title = 2131951743;
        public static int login_title = 2131951744;
        public static int logout = 2131951745;
        public static int news_title = 2131951848;
        public static int next_events = 2131951849;
        public static int password = 2131951852;
        public static int password_again = 2131951853;
        public static int phone = 2131951862;
        public static int please_login_for_tickets = 2131951863;
        public static int position = 2131951864;
        public static int previous_events = 2131951865;
        public static int profile_billing_company = 2131951866;
        public static int profile_billing_company_button = 2131951867;
        public static int profile_billing_personal_button = 2131951868;
        public static int profile_billing_same_data_button = 2131951869;
        public static int profile_billing_tax_number = 2131951870;
        public static int profile_billing_title = 2131951871;
        public static int profile_billing_zipcode = 2131951872;
        public static int profile_personal_title = 2131951873;
        public static int profile_security_biometric = 2131951874;
        public static int profile_security_title = 2131951875;
        public static int profile_social_title = 2131951876;
        public static int program = 2131951877;
        public static int public_email = 2131951878;
        public static int public_phone = 2131951879;
        public static int public_profile = 2131951880;
        public static int registration_button = 2131951881;
        public static int registration_gdpr = 2131951882;
        public static int registration_newsletter = 2131951883;
        public static int registration_title = 2131951884;
        public static int save = 2131951885;
        public static int send_evaulate = 2131951890;
        public static int settings_feedback = 2131951891;
        public static int settings_language = 2131951892;
        public static int settings_language_select = 2131951893;
        public static int settings_rate = 2131951894;
        public static int settings_share = 2131951895;
        public static int settings_title = 2131951896;
        public static int show_on_map = 2131951897;
        public static int speaker_profile_agenda_items = 2131951900;
        public static int speakers_title = 2131951901;
        public static int tabbar_home = 2131951903;
        public static int tabbar_news = 2131951904;
        public static int tabbar_notifications = 2131951905;
        public static int tabbar_profile = 2131951906;
        public static int tabbar_tickets = 2131951907;
        public static int ticket_details = 2131951908;
        public static int ticket_from = 2131951909;
        public static int ticket_id = 2131951910;
        public static int ticket_informations = 2131951911;
        public static int website = 2131951912;
        public static int workspace = 2131951913;
        public static int x = 2131951914;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_BUDCargoDay = 2132017241;
        public static int RatingBar = 2132017477;
        public static int SCBSwitch = 2132017495;
        public static int Theme_BUDCargoDay = 2132017705;
        public static int Widget_Theme_IndaEvents_MyView = 2132018287;

        private style() {
        }
    }

    public static final class styleable {
        public static int BottomButtonBlock_exampleColor = 0;
        public static int BottomButtonBlock_exampleDimension = 1;
        public static int BottomButtonBlock_exampleDrawable = 2;
        public static int BottomButtonBlock_exampleString = 3;
        public static int[] BottomButtonBlock = {2130969037, 2130969038, 2130969039, 2130969040};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }

    private R() {
    }
}
