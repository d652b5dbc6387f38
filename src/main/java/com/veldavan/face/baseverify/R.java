package com.veldavan.face.baseverify;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int dtf_face_background_color = 2130969149;
        public static final int dtf_face_color_bg_width = 2130969150;
        public static final int dtf_face_end_angle = 2130969151;
        public static final int dtf_face_gradient_color_end = 2130969152;
        public static final int dtf_face_gradient_color_start = 2130969153;
        public static final int dtf_face_max = 2130969154;
        public static final int dtf_face_progress_shader = 2130969155;
        public static final int dtf_face_round_color = 2130969156;
        public static final int dtf_face_round_progress_color = 2130969157;
        public static final int dtf_face_round_width = 2130969158;
        public static final int dtf_face_start_angle = 2130969159;
        public static final int dtf_face_style = 2130969160;
        public static final int dtf_face_text_color = 2130969161;
        public static final int dtf_face_text_is_displayable = 2130969162;
        public static final int dtf_face_text_size = 2130969163;
        public static final int holeHCenter = 2130969352;
        public static final int holeHeight = 2130969353;
        public static final int holeLeft = 2130969354;
        public static final int holeTop = 2130969355;
        public static final int holeVCenter = 2130969356;
        public static final int holeWidth = 2130969357;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int dtf_comm_action_bar_height = 2131165766;
        public static final int dtf_comm_normal_font_size = 2131165773;
        public static final int dtf_comm_normal_mid_font_size = 2131165774;
        public static final int dtf_comm_normal_small2_font_size = 2131165775;
        public static final int dtf_comm_normal_small_font_size = 2131165776;
        public static final int dtf_comm_title_font_size = 2131165780;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int dtf_alert_round_shape = 2131231097;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ZFACE_FILL = 2131296291;
        public static final int ZFACE_STROKE = 2131296292;
        public static final int comm_alert_button_1 = 2131296534;
        public static final int comm_alert_button_2 = 2131296535;
        public static final int comm_alert_cancel = 2131296536;
        public static final int comm_alert_confirm = 2131296537;
        public static final int comm_alert_confirm1 = 2131296538;
        public static final int comm_alert_message_text = 2131296539;
        public static final int comm_alert_title_text = 2131296540;
        public static final int fl_webview_container = 2131296735;
        public static final int iOSLoadingView = 2131296824;
        public static final int loading_view = 2131297212;
        public static final int message_box_overlay = 2131297256;
        public static final int ocr_take_photo_require_page = 2131297377;
        public static final int simple_process_text = 2131297754;
        public static final int toyger_face_eye_loading_page = 2131298303;

        private id() {
        }
    }

    public static final class layout {
        public static final int dtf_activity_face_loading = 2131493010;
        public static final int dtf_comm_alert_layout = 2131493019;
        public static final int dtf_layout_loading = 2131493024;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int dtf_face_black_close = 2131689480;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int dtf_face_message_box_title_failed = 2131886403;
        public static final int dtf_face_processing = 2131886407;
        public static final int dtf_message_box_btn_cancel_tip = 2131886411;
        public static final int dtf_message_box_btn_confirm = 2131886412;
        public static final int dtf_message_box_btn_exit = 2131886413;
        public static final int dtf_message_box_btn_i_know = 2131886414;
        public static final int dtf_message_box_btn_ok_tip = 2131886415;
        public static final int dtf_message_box_message_exit_tip = 2131886420;
        public static final int dtf_message_box_message_network = 2131886421;
        public static final int dtf_message_box_message_not_support = 2131886422;
        public static final int dtf_message_box_message_reopen = 2131886425;
        public static final int dtf_message_box_title_camera_open_fial = 2131886430;
        public static final int dtf_message_box_title_exit_tip = 2131886431;
        public static final int dtf_message_box_title_network = 2131886432;
        public static final int dtf_message_box_title_not_support = 2131886433;
        public static final int dtf_wish_dlg_exit = 2131886511;
        public static final int dtf_wish_dlg_exit_cancel = 2131886512;
        public static final int dtf_wish_dlg_exit_msg = 2131886513;
        public static final int dtf_wish_dlg_exit_title = 2131886514;
        public static final int dtf_wish_message_box_message_permission_not_granted = 2131886525;
        public static final int dtf_wish_message_box_message_screen_not_support = 2131886526;
        public static final int dtf_wish_message_box_message_space_not_enough = 2131886527;
        public static final int dtf_wish_message_box_message_system_not_support = 2131886528;
        public static final int dtf_wish_message_box_title_failed = 2131886529;
        public static final int dtf_wish_message_box_title_sys_not_support = 2131886530;

        private string() {
        }
    }

    public static final class style {
        public static final int DtfToygerLoadingAppTheme = 2131951929;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] DtfCircleHoleView = new int[]{R.attr.holeHCenter, R.attr.holeHeight, R.attr.holeLeft, R.attr.holeTop, R.attr.holeVCenter, R.attr.holeWidth};
        public static final int DtfCircleHoleView_holeHCenter = 0;
        public static final int DtfCircleHoleView_holeHeight = 1;
        public static final int DtfCircleHoleView_holeLeft = 2;
        public static final int DtfCircleHoleView_holeTop = 3;
        public static final int DtfCircleHoleView_holeVCenter = 4;
        public static final int DtfCircleHoleView_holeWidth = 5;
        public static final int[] dtf_face_round_progressBar = new int[]{R.attr.dtf_face_background_color, R.attr.dtf_face_color_bg_width, R.attr.dtf_face_end_angle, R.attr.dtf_face_gradient_color_end, R.attr.dtf_face_gradient_color_start, R.attr.dtf_face_max, R.attr.dtf_face_progress_shader, R.attr.dtf_face_round_color, R.attr.dtf_face_round_progress_color, R.attr.dtf_face_round_width, R.attr.dtf_face_start_angle, R.attr.dtf_face_style, R.attr.dtf_face_text_color, R.attr.dtf_face_text_is_displayable, R.attr.dtf_face_text_size};
        public static final int dtf_face_round_progressBar_dtf_face_background_color = 0;
        public static final int dtf_face_round_progressBar_dtf_face_color_bg_width = 1;
        public static final int dtf_face_round_progressBar_dtf_face_end_angle = 2;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_end = 3;
        public static final int dtf_face_round_progressBar_dtf_face_gradient_color_start = 4;
        public static final int dtf_face_round_progressBar_dtf_face_max = 5;
        public static final int dtf_face_round_progressBar_dtf_face_progress_shader = 6;
        public static final int dtf_face_round_progressBar_dtf_face_round_color = 7;
        public static final int dtf_face_round_progressBar_dtf_face_round_progress_color = 8;
        public static final int dtf_face_round_progressBar_dtf_face_round_width = 9;
        public static final int dtf_face_round_progressBar_dtf_face_start_angle = 10;
        public static final int dtf_face_round_progressBar_dtf_face_style = 11;
        public static final int dtf_face_round_progressBar_dtf_face_text_color = 12;
        public static final int dtf_face_round_progressBar_dtf_face_text_is_displayable = 13;
        public static final int dtf_face_round_progressBar_dtf_face_text_size = 14;

        private styleable() {
        }
    }
}
