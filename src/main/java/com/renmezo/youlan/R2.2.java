package com.renmezo.youlan;

/**
 * Holds resource ids as int constants, split into nested classes by resource kind and referenced
 * as R2.styleable.X or R2.style.X. Every field is static final with a literal value, so it is a
 * compile-time constant. It can be used in annotation arguments and switch case labels, where
 * non-constant ids would not compile. Java copies constant values into the classes that use them,
 * so a changed value only reaches other classes once they are recompiled.
 */
public final class R2 {
    /**
     * Attribute index ids, named after the styleable and then the attribute, such as
     * TitleBar_centerText. The values shown here run without gaps from 13076 to 13250, which is
     * 13250 - 13076 + 1 = 175 ids for 175 fields, so each value appears exactly once. Keep them
     * unique: two equal ids used as case labels in one switch are a compile error.
     */
    public static final class styleable {
        /**
         * All ids are plain int, so nothing stops a style id being passed where a styleable id is
         * expected. Only the name tells them apart.
         */
        public static final int TitleBar_centerIconEnable = 13076;

        public static final int TitleBar_centerText = 13077;

        public static final int TitleBar_centerTextColor = 13078;

        public static final int TitleBar_centerTextEnable = 13079;

        public static final int TitleBar_centerTextSize = 13080;

        public static final int TitleBar_leftIcon = 13081;

        public static final int TitleBar_leftIconEnable = 13082;

        public static final int TitleBar_leftText = 13083;

        public static final int TitleBar_leftTextColor = 13084;

        public static final int TitleBar_leftTextEnable = 13085;

        public static final int TitleBar_leftTextSize = 13086;

        public static final int TitleBar_rightIcon = 13087;

        public static final int TitleBar_rightIconEnable = 13088;

        public static final int TitleBar_rightText = 13089;

        public static final int TitleBar_rightTextColor = 13090;

        public static final int TitleBar_rightTextEnable = 13091;

        public static final int TitleBar_rightTextSize = 13092;

        /**
         * Names containing android_ follow the Android convention for attributes in the android:
         * namespace, here android:gravity. Names without it, such as Toolbar_buttonGravity, are
         * attributes declared outside that namespace.
         */
        public static final int Toolbar_android_gravity = 13093;

        public static final int Toolbar_android_minHeight = 13094;

        public static final int Toolbar_buttonGravity = 13095;

        public static final int Toolbar_collapseContentDescription = 13096;

        public static final int Toolbar_collapseIcon = 13097;

        public static final int Toolbar_contentInsetEnd = 13098;

        public static final int Toolbar_contentInsetEndWithActions = 13099;

        public static final int Toolbar_contentInsetLeft = 13100;

        public static final int Toolbar_contentInsetRight = 13101;

        public static final int Toolbar_contentInsetStart = 13102;

        public static final int Toolbar_contentInsetStartWithNavigation = 13103;

        public static final int Toolbar_logo = 13104;

        public static final int Toolbar_logoDescription = 13105;

        public static final int Toolbar_maxButtonHeight = 13106;

        public static final int Toolbar_navigationContentDescription = 13107;

        public static final int Toolbar_navigationIcon = 13108;

        public static final int Toolbar_popupTheme = 13109;

        public static final int Toolbar_subtitle = 13110;

        public static final int Toolbar_subtitleTextAppearance = 13111;

        public static final int Toolbar_subtitleTextColor = 13112;

        public static final int Toolbar_title = 13113;

        public static final int Toolbar_titleMargin = 13114;

        public static final int Toolbar_titleMarginBottom = 13115;

        public static final int Toolbar_titleMarginEnd = 13116;

        public static final int Toolbar_titleMarginStart = 13117;

        public static final int Toolbar_titleMarginTop = 13118;

        public static final int Toolbar_titleMargins = 13119;

        public static final int Toolbar_titleTextAppearance = 13120;

        public static final int Toolbar_titleTextColor = 13121;

        public static final int TwinklingRefreshLayout_tr_autoLoadMore = 13122;

        public static final int TwinklingRefreshLayout_tr_bottomView = 13123;

        public static final int TwinklingRefreshLayout_tr_bottom_height = 13124;

        public static final int TwinklingRefreshLayout_tr_enable_keepIView = 13125;

        public static final int TwinklingRefreshLayout_tr_enable_loadmore = 13126;

        public static final int TwinklingRefreshLayout_tr_enable_overscroll = 13127;

        public static final int TwinklingRefreshLayout_tr_enable_refresh = 13128;

        public static final int TwinklingRefreshLayout_tr_floatRefresh = 13129;

        public static final int TwinklingRefreshLayout_tr_head_height = 13130;

        public static final int TwinklingRefreshLayout_tr_headerView = 13131;

        public static final int TwinklingRefreshLayout_tr_max_bottom_height = 13132;

        public static final int TwinklingRefreshLayout_tr_max_head_height = 13133;

        public static final int TwinklingRefreshLayout_tr_overscroll_bottom_show = 13134;

        public static final int TwinklingRefreshLayout_tr_overscroll_height = 13135;

        public static final int TwinklingRefreshLayout_tr_overscroll_top_show = 13136;

        public static final int TwinklingRefreshLayout_tr_pureScrollMode_on = 13137;

        public static final int TwinklingRefreshLayout_tr_showLoadingWhenOverScroll = 13138;

        public static final int TwinklingRefreshLayout_tr_showRefreshingWhenOverScroll = 13139;

        public static final int VideoView_enableAudioFocus = 13140;

        public static final int VideoView_looping = 13141;

        public static final int VideoView_playerBackgroundColor = 13142;

        public static final int VideoView_screenScaleType = 13143;

        /**
         * Source order does not match value order here. View_android_focusable is 13145 and the
         * following View_android_theme is 13144. Look up an id by name, never by assuming its
         * position in the file.
         */
        public static final int View_android_focusable = 13145;

        /**
         * Smaller than the field above it, so the View_ entries cannot be treated as ascending in
         * file order.
         */
        public static final int View_android_theme = 13144;

        public static final int View_paddingEnd = 13146;

        public static final int View_paddingStart = 13147;

        /**
         * View_theme and View_android_theme are separate ids, 13148 and 13144, one for each
         * namespace. Swapping them selects a different attribute without any compile error.
         */
        public static final int View_theme = 13148;

        public static final int ViewBackgroundHelper_android_background = 13149;

        public static final int ViewBackgroundHelper_backgroundTint = 13150;

        public static final int ViewBackgroundHelper_backgroundTintMode = 13151;

        public static final int ViewPager2_android_orientation = 13152;

        public static final int ViewStubCompat_android_id = 13153;

        /**
         * Another out-of-order pair: inflatedId is 13155 and the following layout is 13154. Both
         * fall in the ViewStubCompat block that starts at 13153.
         */
        public static final int ViewStubCompat_android_inflatedId = 13155;

        public static final int ViewStubCompat_android_layout = 13154;

        public static final int WheelIndicatorView_backgroundColor = 13156;

        public static final int WheelIndicatorView_filledPercent = 13157;

        public static final int WheelIndicatorView_itemsLineWidth = 13158;

        /**
         * Names starting with a lowercase letter, such as androidWheelView_, gridPasswordView_ and
         * scv_CropImageView_, are kept exactly as declared. The resource names they mirror are
         * case-sensitive, so renaming a field breaks every reference to it.
         */
        public static final int androidWheelView_awv_centerTextColor = 13159;

        public static final int androidWheelView_awv_dividerTextColor = 13160;

        public static final int androidWheelView_awv_initialPosition = 13161;

        public static final int androidWheelView_awv_isLoop = 13162;

        public static final int androidWheelView_awv_itemsVisibleCount = 13163;

        public static final int androidWheelView_awv_lineSpace = 13164;

        public static final int androidWheelView_awv_outerTextColor = 13165;

        public static final int androidWheelView_awv_scaleX = 13166;

        public static final int androidWheelView_awv_textsize = 13167;

        public static final int gridPasswordView_gpvGridColor = 13168;

        public static final int gridPasswordView_gpvLineColor = 13169;

        public static final int gridPasswordView_gpvLineWidth = 13170;

        public static final int gridPasswordView_gpvPasswordLength = 13171;

        public static final int gridPasswordView_gpvPasswordTransformation = 13172;

        public static final int gridPasswordView_gpvPasswordType = 13173;

        public static final int gridPasswordView_gpvTextColor = 13174;

        public static final int gridPasswordView_gpvTextSize = 13175;

        public static final int pickerview_wheelview_dividerColor = 13176;

        public static final int pickerview_wheelview_gravity = 13177;

        public static final int pickerview_wheelview_lineSpacingMultiplier = 13178;

        public static final int pickerview_wheelview_textColorCenter = 13179;

        public static final int pickerview_wheelview_textColorOut = 13180;

        public static final int pickerview_wheelview_textSize = 13181;

        public static final int scv_CropImageView_scv_animation_duration = 13182;

        public static final int scv_CropImageView_scv_animation_enabled = 13183;

        public static final int scv_CropImageView_scv_background_color = 13184;

        public static final int scv_CropImageView_scv_crop_enabled = 13185;

        public static final int scv_CropImageView_scv_crop_mode = 13186;

        public static final int scv_CropImageView_scv_frame_color = 13187;

        public static final int scv_CropImageView_scv_frame_stroke_weight = 13188;

        public static final int scv_CropImageView_scv_guide_color = 13189;

        public static final int scv_CropImageView_scv_guide_show_mode = 13190;

        public static final int scv_CropImageView_scv_guide_stroke_weight = 13191;

        public static final int scv_CropImageView_scv_handle_color = 13192;

        public static final int scv_CropImageView_scv_handle_shadow_enabled = 13193;

        public static final int scv_CropImageView_scv_handle_show_mode = 13194;

        public static final int scv_CropImageView_scv_handle_size = 13195;

        public static final int scv_CropImageView_scv_img_src = 13196;

        public static final int scv_CropImageView_scv_initial_frame_scale = 13197;

        public static final int scv_CropImageView_scv_min_frame_size = 13198;

        public static final int scv_CropImageView_scv_overlay_color = 13199;

        public static final int scv_CropImageView_scv_touch_padding = 13200;

        public static final int stl_SmartTabLayout_stl_clickable = 13201;

        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 13202;

        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 13203;

        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 13204;

        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 13205;

        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 13206;

        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 13207;

        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 13208;

        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 13209;

        public static final int stl_SmartTabLayout_stl_distributeEvenly = 13210;

        public static final int stl_SmartTabLayout_stl_dividerColor = 13211;

        public static final int stl_SmartTabLayout_stl_dividerColors = 13212;

        public static final int stl_SmartTabLayout_stl_dividerThickness = 13213;

        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13214;

        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 13215;

        public static final int stl_SmartTabLayout_stl_indicatorColor = 13216;

        public static final int stl_SmartTabLayout_stl_indicatorColors = 13217;

        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 13218;

        public static final int stl_SmartTabLayout_stl_indicatorGravity = 13219;

        public static final int stl_SmartTabLayout_stl_indicatorInFront = 13220;

        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 13221;

        public static final int stl_SmartTabLayout_stl_indicatorThickness = 13222;

        public static final int stl_SmartTabLayout_stl_indicatorWidth = 13223;

        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 13224;

        public static final int stl_SmartTabLayout_stl_overlineColor = 13225;

        public static final int stl_SmartTabLayout_stl_overlineThickness = 13226;

        public static final int stl_SmartTabLayout_stl_titleOffset = 13227;

        public static final int stl_SmartTabLayout_stl_underlineColor = 13228;

        public static final int stl_SmartTabLayout_stl_underlineThickness = 13229;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 13230;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 13231;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 13232;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 13233;

        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 13234;

        public static final int ucrop_UCropView_ucrop_dimmed_color = 13235;

        public static final int ucrop_UCropView_ucrop_frame_color = 13236;

        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 13237;

        public static final int ucrop_UCropView_ucrop_grid_color = 13238;

        public static final int ucrop_UCropView_ucrop_grid_column_count = 13239;

        public static final int ucrop_UCropView_ucrop_grid_row_count = 13240;

        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 13241;

        public static final int ucrop_UCropView_ucrop_oval_dimmed_layer = 13242;

        public static final int ucrop_UCropView_ucrop_show_frame = 13243;

        public static final int ucrop_UCropView_ucrop_show_grid = 13244;

        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 13245;

        /**
         * wheelview_ and pickerview_wheelview_ hold the same attribute names (dividerColor,
         * gravity, textColorCenter, textColorOut, textSize) under different ids. For example,
         * dividerColor is 13176 under pickerview_wheelview_ and 13246 under wheelview_. Pick the
         * prefix that matches the view being read.
         */
        public static final int wheelview_dividerColor = 13246;

        public static final int wheelview_gravity = 13247;

        public static final int wheelview_textColorCenter = 13248;

        public static final int wheelview_textColorOut = 13249;

        public static final int wheelview_textSize = 13250;
    }

    /**
     * Style and theme ids. Underscores stand where the resource names use dots, as in
     * AlertDialog_AppCompat_Light for AlertDialog.AppCompat.Light. These values sit in a separate
     * range, 11011 to 11224, which does not overlap the styleable range above.
     */
    public static final class style {
        /**
         * The style ids shown here run from 11011 to 11146 in file order, except Base_AlertDialog.
         * That is 136 consecutive values plus one.
         */
        public static final int ActivityDialog = 11011;

        public static final int ActivityDialogStyle = 11012;

        public static final int AlertDialog_AppCompat = 11013;

        public static final int AlertDialog_AppCompat_Light = 11014;

        public static final int Animation_AppCompat_Dialog = 11015;

        public static final int Animation_AppCompat_DropDownUp = 11016;

        public static final int Animation_AppCompat_Tooltip = 11017;

        public static final int Animation_Design_BottomSheetDialog = 11018;

        /**
         * AnimationFromButtom is spelled as it stands. Code refers to this exact name, so
         * correcting the spelling here alone would break those references.
         */
        public static final int AnimationFromButtom = 11019;

        public static final int AnimationFromTop = 11020;

        public static final int AnimationUpPopup = 11021;

        public static final int AppTheme = 11022;

        public static final int AppTheme_AppBarOverlay = 11023;

        /**
         * AppTheme_Base and AppTheme are separate ids, 11024 and 11022. The name alone does not
         * show which one a screen or dialog applies.
         */
        public static final int AppTheme_Base = 11024;

        public static final int AppTheme_NoActionBar_AppBarOverlay = 11025;

        public static final int AppTheme_NoActionBarWithBackGround = 11026;

        public static final int AppTheme_PopupOverlay = 11027;

        public static final int AutoMatch = 11028;

        public static final int AutoMatch_Horizontal = 11029;

        public static final int AutoMatch_Vertical = 11030;

        public static final int AutoWrap = 11031;

        public static final int AutoWrap_Horizontal = 11032;

        public static final int AutoWrap_Vertical = 11033;

        public static final int AutoWrapTv = 11034;

        public static final int BannerDefaultStyle = 11035;

        /**
         * Base_AlertDialog is 11224, well outside the 11011 to 11146 run around it, although it is
         * listed in alphabetical order. Do not derive it from a neighbour; the next field,
         * Base_AlertDialog_AppCompat, is 11036.
         */
        public static final int Base_AlertDialog = 11224;

        public static final int Base_AlertDialog_AppCompat = 11036;

        public static final int Base_AlertDialog_AppCompat_Light = 11037;

        public static final int Base_Animation_AppCompat_Dialog = 11038;

        public static final int Base_Animation_AppCompat_DropDownUp = 11039;

        public static final int Base_Animation_AppCompat_Tooltip = 11040;

        public static final int Base_CardView = 11041;

        public static final int Base_DialogWindowTitle_AppCompat = 11042;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 11043;

        public static final int Base_TextAppearance_AppCompat = 11044;

        public static final int Base_TextAppearance_AppCompat_Body1 = 11045;

        public static final int Base_TextAppearance_AppCompat_Body2 = 11046;

        public static final int Base_TextAppearance_AppCompat_Button = 11047;

        public static final int Base_TextAppearance_AppCompat_Caption = 11048;

        public static final int Base_TextAppearance_AppCompat_Display1 = 11049;

        public static final int Base_TextAppearance_AppCompat_Display2 = 11050;

        public static final int Base_TextAppearance_AppCompat_Display3 = 11051;

        public static final int Base_TextAppearance_AppCompat_Display4 = 11052;

        public static final int Base_TextAppearance_AppCompat_Headline = 11053;

        public static final int Base_TextAppearance_AppCompat_Inverse = 11054;

        public static final int Base_TextAppearance_AppCompat_Large = 11055;

        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 11056;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11057;

        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11058;

        public static final int Base_TextAppearance_AppCompat_Medium = 11059;

        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 11060;

        public static final int Base_TextAppearance_AppCompat_Menu = 11061;

        public static final int Base_TextAppearance_AppCompat_SearchResult = 11062;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 11063;

        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 11064;

        public static final int Base_TextAppearance_AppCompat_Small = 11065;

        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 11066;

        public static final int Base_TextAppearance_AppCompat_Subhead = 11067;

        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 11068;

        public static final int Base_TextAppearance_AppCompat_Title = 11069;

        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 11070;

        public static final int Base_TextAppearance_AppCompat_Tooltip = 11071;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 11072;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11073;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11074;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 11075;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11076;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11077;

        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 11078;

        public static final int Base_TextAppearance_AppCompat_Widget_Button = 11079;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11080;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 11081;

        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 11082;

        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 11083;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 11084;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 11085;

        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 11086;

        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 11087;

        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11088;

        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11089;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11090;

        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 11091;

        public static final int Base_Theme_AppCompat = 11092;

        public static final int Base_Theme_AppCompat_CompactMenu = 11093;

        public static final int Base_Theme_AppCompat_Dialog = 11094;

        public static final int Base_Theme_AppCompat_Dialog_Alert = 11095;

        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 11096;

        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 11097;

        public static final int Base_Theme_AppCompat_DialogWhenLarge = 11098;

        public static final int Base_Theme_AppCompat_Light = 11099;

        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 11100;

        public static final int Base_Theme_AppCompat_Light_Dialog = 11101;

        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 11102;

        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 11103;

        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 11104;

        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 11105;

        public static final int Base_Theme_MaterialComponents = 11106;

        public static final int Base_Theme_MaterialComponents_Bridge = 11107;

        public static final int Base_Theme_MaterialComponents_CompactMenu = 11108;

        public static final int Base_Theme_MaterialComponents_Dialog = 11109;

        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 11110;

        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 11111;

        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 11112;

        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 11113;

        public static final int Base_Theme_MaterialComponents_Light = 11114;

        public static final int Base_Theme_MaterialComponents_Light_Bridge = 11115;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 11116;

        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11117;

        public static final int Base_Theme_MaterialComponents_Light_Dialog = 11118;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 11119;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 11120;

        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 11121;

        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 11122;

        public static final int Base_ThemeOverlay_AppCompat = 11123;

        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 11124;

        public static final int Base_ThemeOverlay_AppCompat_Dark = 11125;

        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 11126;

        public static final int Base_ThemeOverlay_AppCompat_Dialog = 11127;

        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 11128;

        public static final int Base_ThemeOverlay_AppCompat_Light = 11129;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 11130;

        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 11131;

        /**
         * V14, V21 and V22 in a name are part of the style name, not an API check. Choosing the
         * right variant for the running platform happens wherever the style is applied, not in
         * these constants.
         */
        public static final int Base_V14_Theme_MaterialComponents = 11132;

        public static final int Base_V14_Theme_MaterialComponents_Bridge = 11133;

        public static final int Base_V14_Theme_MaterialComponents_Dialog = 11134;

        public static final int Base_V14_Theme_MaterialComponents_Light = 11135;

        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 11136;

        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11137;

        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 11138;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 11139;

        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 11140;

        /**
         * Base_V21_Theme_AppCompat (11141) and Base_Theme_AppCompat (11092) are separate ids.
         * Referencing one does not also apply the other.
         */
        public static final int Base_V21_Theme_AppCompat = 11141;

        public static final int Base_V21_Theme_AppCompat_Dialog = 11142;

        public static final int Base_V21_Theme_AppCompat_Light = 11143;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 11144;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 11145;

        public static final int Base_V22_Theme_AppCompat = 11146;
    }
}
