package com.kongzue.dialogxmaterialyou;

public final class R {

    public static final class color {
        public static final int dialogxMaterialYouBkgDark = 2131034213;
        public static final int dialogxMaterialYouBkgLight = 2131034214;
    }

    public static final class drawable {
        public static final int button_dialogx_material_you_light = 2131165281;
        public static final int button_dialogx_material_you_night = 2131165282;
        public static final int rect_dialogx_low_api_material_you_button_press = 2131165342;
        public static final int rect_dialogx_low_api_material_you_button_press_night = 2131165343;
        public static final int rect_dialogx_material_you_bkg_light = 2131165359;
        public static final int rect_dialogx_material_you_bkg_night = 2131165360;
        public static final int rect_dialogx_material_you_bottom_bkg_light = 2131165361;
        public static final int rect_dialogx_material_you_bottom_bkg_night = 2131165362;
        public static final int rect_dialogx_material_you_button_light_forword = 2131165363;
        public static final int rect_dialogx_material_you_button_night_forword = 2131165364;
        public static final int rect_dialogx_material_you_dialogtap = 2131165365;
        public static final int rect_dialogx_material_you_dialogtap_night = 2131165366;
        public static final int rect_dialogx_material_you_popmenu_bkg = 2131165367;
        public static final int rect_dialogx_material_you_popmenu_bkg_night = 2131165368;
        public static final int rect_dialogx_material_you_popnotification_bkg = 2131165369;
        public static final int rect_dialogx_material_you_popnotification_bkg_night = 2131165370;
        public static final int rect_dialogx_material_you_poptip_bkg = 2131165371;
        public static final int rect_dialogx_material_you_poptip_bkg_night = 2131165372;
    }

    public static final class id {
        public static final int bkg = 2131296389;
        public static final int box_bkg = 2131296398;
        public static final int box_body = 2131296399;
        public static final int box_button = 2131296400;
        public static final int box_content = 2131296401;
        public static final int box_custom = 2131296402;
        public static final int box_list = 2131296405;
        public static final int box_root = 2131296407;
        public static final int btn_selectNegative = 2131296409;
        public static final int btn_selectOther = 2131296410;
        public static final int btn_selectPositive = 2131296411;
        public static final int img_dialogx_pop_icon = 2131296573;
        public static final int img_tab = 2131296574;
        public static final int img_zoom_activity = 2131296575;
        public static final int listMenu = 2131296632;
        public static final int scrollView = 2131296816;
        public static final int space_other_button = 2131296858;
        public static final int txt_dialog_tip = 2131296989;
        public static final int txt_dialog_title = 2131296990;
        public static final int txt_dialogx_button = 2131296991;
        public static final int txt_dialogx_pop_message = 2131296993;
        public static final int txt_dialogx_pop_text = 2131296994;
        public static final int txt_dialogx_pop_title = 2131296995;
        public static final int txt_input = 2131296997;
    }

    public static final class layout {
        public static final int layout_dialogx_bottom_material_you = 2131492980;
        public static final int layout_dialogx_bottom_material_you_dark = 2131492981;
        public static final int layout_dialogx_fullscreen_material_you = 2131492986;
        public static final int layout_dialogx_fullscreen_material_you_dark = 2131492987;
        public static final int layout_dialogx_material_you = 2131492990;
        public static final int layout_dialogx_material_you_dark = 2131492991;
        public static final int layout_dialogx_popmenu_material_you = 2131492994;
        public static final int layout_dialogx_popmenu_material_you_dark = 2131492995;
        public static final int layout_dialogx_popnotification_material_you = 2131492998;
        public static final int layout_dialogx_popnotification_material_you_dark = 2131492999;
        public static final int layout_dialogx_poptip_material_you = 2131493002;
        public static final int layout_dialogx_poptip_material_you_dark = 2131493003;
    }

    public static final class style {
        public static final int DialogXCompatThemeLight = 2131820818;
        public static final int DialogXCompatThemeNight = 2131820819;
    }
}
