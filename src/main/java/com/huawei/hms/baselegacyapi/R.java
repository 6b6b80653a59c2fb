package com.huawei.hms.baselegacyapi;

public final class R {
    private R() {
    }

    public static final class color {
        public static int emui_color_gray_1 = 2131034163;
        public static int emui_color_gray_10 = 2131034164;
        public static int emui_color_gray_7 = 2131034165;

        private color() {
        }
    }

    public static final class id {
        public static int enable_service_text = 2131230904;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_endisable_service = 2131427356;

        private layout() {
        }
    }

    public static final class string {
        public static int hms_apk_not_installed_hints = 2131689950;
        public static int hms_bindfaildlg_message = 2131689951;
        public static int hms_bindfaildlg_title = 2131689952;
        public static int hms_confirm = 2131689957;
        public static int hms_is_spoof = 2131689967;
        public static int hms_spoof_hints = 2131689970;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Translucent = 2131755173;

        private style() {
        }
    }
}
