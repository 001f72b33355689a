package com.elvorix.bobengine;

public final class R {
	private R() {}

	public static final class anim {
		public static final int fadeout=0x7f010011;

		private anim() {}
	}
	public static final class attr {
        public static final int font=0x7f020071;
        public static final int fontProviderAuthority=0x7f020073;
        public static final int fontProviderCerts=0x7f020074;
        public static final int fontProviderFetchStrategy=0x7f020075;
        public static final int fontProviderFetchTimeout=0x7f020076;
        public static final int fontProviderPackage=0x7f020077;
        public static final int fontProviderQuery=0x7f020078;
        public static final int fontStyle=0x7f020079;
        public static final int fontWeight=0x7f02007a;

        private attr() {}
    }
	public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f030000;

        private bool() {}
    }
	public static final class color {
        public static final int notification_action_color_filter=0x7f040049;
        public static final int notification_icon_bg_color=0x7f04004a;
        public static final int notification_material_background_media_default_color=0x7f04004b;
        public static final int primary_text_default_material_dark=0x7f040050;
        public static final int ripple_material_light=0x7f040055;
        public static final int secondary_text_default_material_dark=0x7f040056;
        public static final int secondary_text_default_material_light=0x7f040057;

        private color() {}
    }
	public static final class dimen {
        public static final int compat_button_inset_horizontal_material=0x7f05004b;
        public static final int compat_button_inset_vertical_material=0x7f05004c;
        public static final int compat_button_padding_horizontal_material=0x7f05004d;
        public static final int compat_button_padding_vertical_material=0x7f05004e;
        public static final int compat_control_corner_material=0x7f05004f;
        public static final int notification_action_icon_size=0x7f050059;
        public static final int notification_action_text_size=0x7f05005a;
        public static final int notification_big_circle_margin=0x7f05005b;
        public static final int notification_content_margin_start=0x7f05005c;
        public static final int notification_large_icon_height=0x7f05005d;
        public static final int notification_large_icon_width=0x7f05005e;
        public static final int notification_main_column_padding_top=0x7f05005f;
        public static final int notification_media_narrow_margin=0x7f050060;
        public static final int notification_right_icon_size=0x7f050061;
        public static final int notification_right_side_padding_top=0x7f050062;
        public static final int notification_small_icon_background_padding=0x7f050063;
        public static final int notification_small_icon_size_as_large=0x7f050064;
        public static final int notification_subtext_size=0x7f050065;
        public static final int notification_top_pad=0x7f050066;
        public static final int notification_top_pad_large_text=0x7f050067;

        private dimen() {}
    }
	public static final class drawable {
        public static final int characters=0x7f060070;
        public static final int ic_launcher=0x7f06007c;
        public static final int logo=0x7f060082;
        public static final int notification_action_background=0x7f060083;
        public static final int notification_bg=0x7f060084;
        public static final int notification_bg_low=0x7f060085;
        public static final int notification_bg_low_normal=0x7f060086;
        public static final int notification_bg_low_pressed=0x7f060087;
        public static final int notification_bg_normal=0x7f060088;
        public static final int notification_bg_normal_pressed=0x7f060089;
        public static final int notification_icon_background=0x7f06008a;
        public static final int notification_template_icon_bg=0x7f06008b;
        public static final int notification_template_icon_low_bg=0x7f06008c;
        public static final int notification_tile_bg=0x7f06008d;
        public static final int notify_panel_notification_icon_bg=0x7f06008e;
        public static final int numbers=0x7f06008f;

        private drawable() {}
    }
	public static final class id {
        public static final int Splash=0x7f070006;
        public static final int SplashImage=0x7f070007;
        public static final int action0=0x7f070008;
        public static final int action_container=0x7f070010;
        public static final int action_divider=0x7f070012;
        public static final int action_image=0x7f070013;
        public static final int action_text=0x7f070019;
        public static final int actions=0x7f07001a;
        public static final int async=0x7f070020;
        public static final int blocking=0x7f070022;
        public static final int cancel_action=0x7f070025;
        public static final int chronometer=0x7f07002a;
        public static final int end_padder=0x7f070036;
        public static final int forever=0x7f07003c;
        public static final int icon=0x7f07003f;
        public static final int icon_group=0x7f070040;
        public static final int info=0x7f070043;
        public static final int italic=0x7f070044;
        public static final int line1=0x7f070046;
        public static final int line3=0x7f070047;
        public static final int media_actions=0x7f07004a;
        public static final int normal=0x7f070050;
        public static final int notification_background=0x7f070051;
        public static final int notification_main_column=0x7f070052;
        public static final int notification_main_column_container=0x7f070053;
        public static final int right_icon=0x7f070059;
        public static final int right_side=0x7f07005a;
        public static final int status_bar_latest_event_content=0x7f070074;
        public static final int tag_transition_group=0x7f070078;
        public static final int text=0x7f070079;
        public static final int text2=0x7f07007a;
        public static final int time=0x7f07007d;
        public static final int title=0x7f07007e;

        private id() {}
    }
	public static final class integer {
        public static final int cancel_button_image_alpha=0x7f080002;
        public static final int status_bar_notification_info_maxnum=0x7f080004;

        private integer() {}
    }
	public static final class layout {
        public static final int notification_action=0x7f09001c;
        public static final int notification_action_tombstone=0x7f09001d;
        public static final int notification_media_action=0x7f09001e;
        public static final int notification_media_cancel_action=0x7f09001f;
        public static final int notification_template_big_media=0x7f090020;
        public static final int notification_template_big_media_custom=0x7f090021;
        public static final int notification_template_big_media_narrow=0x7f090022;
        public static final int notification_template_big_media_narrow_custom=0x7f090023;
        public static final int notification_template_custom_big=0x7f090024;
        public static final int notification_template_icon_group=0x7f090025;
        public static final int notification_template_lines_media=0x7f090026;
        public static final int notification_template_media=0x7f090027;
        public static final int notification_template_media_custom=0x7f090028;
        public static final int notification_template_part_chronometer=0x7f090029;
        public static final int notification_template_part_time=0x7f09002a;
        public static final int splash=0x7f09002e;

        private layout() {}
    }
	public static final class string {
        public static final int app_name=0x7f0d0021;
        public static final int splashImageDescription=0x7f0d0047;
        public static final int status_bar_notification_info_overflow=0x7f0d0048;

        private string() {}
    }
	public static final class style {
        public static final int AppBaseTheme=0x7f0e0005;
        public static final int AppTheme=0x7f0e0006;
        public static final int TextAppearance_Compat_Notification=0x7f0e00e8;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0e00e9;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0e00ea;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0e00eb;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0e00ec;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0e00ed;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0e00ee;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0e00ef;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0e00f0;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0e00f1;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0e0159;
        public static final int Widget_Compat_NotificationActionText=0x7f0e015a;

        private style() {}
    }
	public static final class styleable {
		public static final int[] FontFamily = { 0x7f020073, 0x7f020074, 0x7f020075, 0x7f020076, 0x7f020077, 0x7f020078 };
	    public static final int FontFamily_fontProviderAuthority = 0x00000000;
	    public static final int FontFamily_fontProviderCerts = 0x00000001;
	    public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
	    public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
	    public static final int FontFamily_fontProviderPackage = 0x00000004;
	    public static final int FontFamily_fontProviderQuery = 0x00000005;
		public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x7f020071, 0x7f020079, 0x7f02007a };
	    public static final int FontFamilyFont_android_font = 0x00000000;
	    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
	    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
	    public static final int FontFamilyFont_font = 0x00000003;
	    public static final int FontFamilyFont_fontStyle = 0x00000004;
	    public static final int FontFamilyFont_fontWeight = 0x00000005;

	    private styleable() {}
    }
}
