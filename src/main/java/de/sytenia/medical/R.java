package de.sytenia.medical;

public final class R {
    public static final class style {
        public static final int Theme_Titanium = 0x7f040000;
    }
    public static final class layout {
        public static final int titanium_tabgroup = 0x7f030000;
    }
    public static final class drawable {
        public static final int appicon = 0x7f020000;
        public static final int background = 0x7f020001;
        public static final int barcode_a7a6e938c6 = 0x7f020002;
        public static final int button_button_181686b10b = 0x7f020003;
        public static final int button_button_selected_39055ba490 = 0x7f020004;
        public static final int check_d2bedaacf0 = 0x7f020005;
        public static final int clapboard_13bd21fd2c = 0x7f020006;
        public static final int hot_e0e6d4ab73 = 0x7f020007;
        public static final int house_51fb9fd415 = 0x7f020008;
        public static final int info_2b6546f444 = 0x7f020009;
        public static final int newspaper_b7708545f9 = 0x7f02000a;
    }
    public static final class attr {
    }
}
