package com.renmezo.youlan;

/**
 * Holds only compile-time int constants. Each field is static final with a literal initializer, so
 * javac copies the number into every class that reads it. Changing a value here does not reach
 * callers that are already compiled until they are recompiled too. The same rule lets these fields
 * serve as switch case labels and annotation element values, where a non-constant expression would
 * not compile.
 */
public final class R2 {
    /**
     * Every name maps to one int, and no two constants in this holder share a value, so a number
     * read back matches exactly one name. Callers refer to these by field name, so renaming or
     * removing a field breaks each of them. Adding a field needs a value checked against all
     * existing ones, not just the line above.
     */
    public static final class style {

        public static final int Base_V22_Theme_AppCompat_Light = 11147;
        public static final int Base_V23_Theme_AppCompat = 11148;
        public static final int Base_V23_Theme_AppCompat_Light = 11149;
        public static final int Base_V26_Theme_AppCompat = 11150;
        public static final int Base_V26_Theme_AppCompat_Light = 11151;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 11152;
        public static final int Base_V28_Theme_AppCompat = 11153;
        public static final int Base_V28_Theme_AppCompat_Light = 11154;
        /**
         * Holds 11159, the number after the four V7_Theme entries (11155 to 11158) declared just
         * below it. Reordering these lines by value would change nothing at runtime, but it would
         * break the name order the rest of the file keeps.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 11159;
        public static final int Base_V7_Theme_AppCompat = 11155;
        public static final int Base_V7_Theme_AppCompat_Dialog = 11156;
        public static final int Base_V7_Theme_AppCompat_Light = 11157;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 11158;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 11160;
        public static final int Base_V7_Widget_AppCompat_EditText = 11161;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 11162;
        public static final int Base_Widget_AppCompat_ActionBar = 11163;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 11164;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 11165;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 11166;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 11167;
        public static final int Base_Widget_AppCompat_ActionButton = 11168;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 11169;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 11170;
        public static final int Base_Widget_AppCompat_ActionMode = 11171;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 11172;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 11173;
        public static final int Base_Widget_AppCompat_Button = 11174;
        /**
         * ButtonBar holds 11180 yet is declared ahead of Button_Borderless through Button_Small,
         * which hold 11175 to 11179. The names sort with '_' after letters, while the numbers give
         * the whole Button_ family 11175 to 11179 first. A new entry is placed by name and
         * numbered only after checking every existing value.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 11180;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 11181;
        public static final int Base_Widget_AppCompat_Button_Borderless = 11175;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 11176;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 11177;
        public static final int Base_Widget_AppCompat_Button_Colored = 11178;
        public static final int Base_Widget_AppCompat_Button_Small = 11179;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 11182;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 11183;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 11184;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 11185;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 11186;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 11187;
        public static final int Base_Widget_AppCompat_EditText = 11188;
        public static final int Base_Widget_AppCompat_ImageButton = 11189;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 11190;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 11191;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 11192;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 11193;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 11194;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 11195;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 11196;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 11197;
        public static final int Base_Widget_AppCompat_ListMenuView = 11198;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 11199;
        public static final int Base_Widget_AppCompat_ListView = 11200;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 11201;
        public static final int Base_Widget_AppCompat_ListView_Menu = 11202;
        public static final int Base_Widget_AppCompat_PopupMenu = 11203;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 11204;
        public static final int Base_Widget_AppCompat_PopupWindow = 11205;
        public static final int Base_Widget_AppCompat_ProgressBar = 11206;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 11207;
        public static final int Base_Widget_AppCompat_RatingBar = 11208;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 11209;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 11210;
        public static final int Base_Widget_AppCompat_SearchView = 11211;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 11212;
        public static final int Base_Widget_AppCompat_SeekBar = 11213;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 11214;
        public static final int Base_Widget_AppCompat_Spinner = 11215;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 11216;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 11217;
        public static final int Base_Widget_AppCompat_Toolbar = 11218;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 11219;
        public static final int Base_Widget_Design_TabLayout = 11220;
        public static final int Base_Widget_MaterialComponents_Chip = 11221;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 11222;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 11223;
        /**
         * No constant here holds 11224: the entry above ends at 11223 and this one starts at
         * 11225. A value skipped this way is not free for reuse unless it is checked against every
         * field in the holder.
         */
        public static final int CardView = 11225;
        public static final int CardView_Dark = 11226;
        public static final int CardView_Light = 11227;
        public static final int CustomCheckBoxTheme = 11228;
        public static final int CustomProgressBar = 11229;
        public static final int CustomProgressDialog = 11230;
        public static final int Dark_Dialog_Fullscreen = 11231;
        public static final int DialogTheme = 11232;
        public static final int Dialog_Fullscreen = 11233;
        public static final int FeelyouWindowAnimTheme = 11234;
        public static final int FloatingActionButton = 11235;
        public static final int FullScreen = 11236;
        public static final int GridPasswordView = 11237;
        public static final int GridPasswordView_Divider = 11238;
        public static final int GridPasswordView_EditText = 11239;
        public static final int GridPasswordView_TextView = 11240;
        public static final int HLine = 11241;
        public static final int HLine_BothMargin = 11242;
        public static final int HLine_LeftMargin = 11243;
        public static final int HLine_RightMargin = 11244;
        public static final int JayneHatDialogTheme = 11245;
        public static final int LetterIndexTextViewStyle = 11246;
        public static final int MD = 11247;
        public static final int MatchAuto = 11248;
        public static final int MatchAuto_Horizontal = 11249;
        public static final int MatchAuto_Vertical = 11250;
        public static final int MatchMatch = 11251;
        public static final int MatchMatch_Horizontal = 11252;
        public static final int MatchMatch_Vertical = 11253;
        public static final int MatchOne = 11254;
        public static final int MatchWrap = 11255;
        public static final int MatchWrap_Horizontal = 11256;
        public static final int MatchWrap_Vertical = 11257;
        public static final int MaterialDesignStyle = 11258;
        public static final int MaterialDesignStyles = 11259;
        public static final int MyCheckBox = 11260;
        public static final int MyDialogStyle = 11261;
        public static final int MyLoadDialog = 11262;
        public static final int MySeekbarSytle = 11263;
        public static final int MyToolbar = 11264;
        public static final int OneMatch = 11265;
        public static final int POLICY_DIALOG = 11266;
        public static final int Platform_AppCompat = 11267;
        public static final int Platform_AppCompat_Light = 11268;
        public static final int Platform_MaterialComponents = 11269;
        public static final int Platform_MaterialComponents_Dialog = 11270;
        public static final int Platform_MaterialComponents_Light = 11271;
        public static final int Platform_MaterialComponents_Light_Dialog = 11272;
        public static final int Platform_ThemeOverlay_AppCompat = 11273;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 11274;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 11275;
        public static final int Platform_V21_AppCompat = 11276;
        public static final int Platform_V21_AppCompat_Light = 11277;
        public static final int Platform_V25_AppCompat = 11278;
        public static final int Platform_V25_AppCompat_Light = 11279;
        public static final int Platform_Widget_AppCompat_Spinner = 11280;
        public static final int PopupAnimation = 11281;
        public static final int ProgressHUD = 11282;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 11283;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 11284;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 11285;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 11286;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 11287;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 11288;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 11289;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 11290;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 11291;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 11292;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 11293;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 11294;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 11295;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 11296;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 11297;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 11298;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 11299;
        /**
         * SDL and its sub-entries run from 11300 to 11329 with no gaps and in declared order, 30
         * entries in all. In this stretch position and value agree, but that is not true across
         * the whole file.
         */
        public static final int SDL = 11300;
        public static final int SDL_Button = 11301;
        public static final int SDL_Button_Neutral = 11302;
        public static final int SDL_Button_Stacked = 11303;
        public static final int SDL_Dark = 11304;
        public static final int SDL_Dark_Dialog = 11305;
        public static final int SDL_DatePicker = 11306;
        public static final int SDL_Dialog = 11307;
        public static final int SDL_Divider = 11308;
        public static final int SDL_Expander = 11309;
        public static final int SDL_Layout = 11310;
        public static final int SDL_Layout_Buttons = 11311;
        public static final int SDL_Layout_Buttons_Right = 11312;
        public static final int SDL_Layout_Buttons_Stacked = 11313;
        public static final int SDL_Layout_Content = 11314;
        public static final int SDL_Layout_Custom = 11315;
        public static final int SDL_Layout_Progress = 11316;
        public static final int SDL_ListItem = 11317;
        public static final int SDL_ListItemControl = 11318;
        public static final int SDL_ListView = 11319;
        public static final int SDL_Progress = 11320;
        public static final int SDL_ScrollView = 11321;
        public static final int SDL_Space = 11322;
        public static final int SDL_Space_ButtonsBottom = 11323;
        public static final int SDL_TextView = 11324;
        public static final int SDL_TextView_ListItem = 11325;
        public static final int SDL_TextView_Message = 11326;
        public static final int SDL_TextView_Message_Progress = 11327;
        public static final int SDL_TextView_MultiChoice = 11328;
        public static final int SDL_TextView_Title = 11329;
        public static final int SplashTheme = 11330;
        public static final int SwipeBackLayout = 11331;
        public static final int TextAppearance_AppCompat = 11332;
        public static final int TextAppearance_AppCompat_Body1 = 11333;
        public static final int TextAppearance_AppCompat_Body2 = 11334;
        public static final int TextAppearance_AppCompat_Button = 11335;
        public static final int TextAppearance_AppCompat_Caption = 11336;
        public static final int TextAppearance_AppCompat_Display1 = 11337;
        public static final int TextAppearance_AppCompat_Display2 = 11338;
        public static final int TextAppearance_AppCompat_Display3 = 11339;
        public static final int TextAppearance_AppCompat_Display4 = 11340;
        public static final int TextAppearance_AppCompat_Headline = 11341;
        public static final int TextAppearance_AppCompat_Inverse = 11342;
        public static final int TextAppearance_AppCompat_Large = 11343;
        public static final int TextAppearance_AppCompat_Large_Inverse = 11344;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 11345;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 11346;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11347;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11348;
        public static final int TextAppearance_AppCompat_Medium = 11349;
        public static final int TextAppearance_AppCompat_Medium_Inverse = 11350;
        public static final int TextAppearance_AppCompat_Menu = 11351;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 11352;
        public static final int TextAppearance_AppCompat_SearchResult_Title = 11353;
        public static final int TextAppearance_AppCompat_Small = 11354;
        public static final int TextAppearance_AppCompat_Small_Inverse = 11355;
        public static final int TextAppearance_AppCompat_Subhead = 11356;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 11357;
        public static final int TextAppearance_AppCompat_Title = 11358;
        public static final int TextAppearance_AppCompat_Title_Inverse = 11359;
        public static final int TextAppearance_AppCompat_Tooltip = 11360;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 11361;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11362;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11363;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 11364;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11365;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11366;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 11367;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 11368;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 11369;
        public static final int TextAppearance_AppCompat_Widget_Button = 11370;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11371;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 11372;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 11373;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 11374;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 11375;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 11376;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 11377;
        public static final int TextAppearance_AppCompat_Widget_Switch = 11378;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11379;
        public static final int TextAppearance_Compat_Notification = 11380;
        public static final int TextAppearance_Compat_Notification_Info = 11381;
        public static final int TextAppearance_Compat_Notification_Info_Media = 11382;
        public static final int TextAppearance_Compat_Notification_Line2 = 11383;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 11384;
        public static final int TextAppearance_Compat_Notification_Media = 11385;
        public static final int TextAppearance_Compat_Notification_Time = 11386;
        public static final int TextAppearance_Compat_Notification_Time_Media = 11387;
        public static final int TextAppearance_Compat_Notification_Title = 11388;
        public static final int TextAppearance_Compat_Notification_Title_Media = 11389;
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 11390;
        public static final int TextAppearance_Design_Counter = 11391;
        public static final int TextAppearance_Design_Counter_Overflow = 11392;
        public static final int TextAppearance_Design_Error = 11393;
        public static final int TextAppearance_Design_HelperText = 11394;
        public static final int TextAppearance_Design_Hint = 11395;
        public static final int TextAppearance_Design_Snackbar_Message = 11396;
        public static final int TextAppearance_Design_Tab = 11397;
        public static final int TextAppearance_MaterialComponents_Body1 = 11398;
        public static final int TextAppearance_MaterialComponents_Body2 = 11399;
        public static final int TextAppearance_MaterialComponents_Button = 11400;
        public static final int TextAppearance_MaterialComponents_Caption = 11401;
        public static final int TextAppearance_MaterialComponents_Chip = 11402;
        public static final int TextAppearance_MaterialComponents_Headline1 = 11403;
        public static final int TextAppearance_MaterialComponents_Headline2 = 11404;
        public static final int TextAppearance_MaterialComponents_Headline3 = 11405;
        public static final int TextAppearance_MaterialComponents_Headline4 = 11406;
        public static final int TextAppearance_MaterialComponents_Headline5 = 11407;
        public static final int TextAppearance_MaterialComponents_Headline6 = 11408;
        public static final int TextAppearance_MaterialComponents_Overline = 11409;
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 11410;
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 11411;
        public static final int TextAppearance_MaterialComponents_Tab = 11412;
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11413;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11414;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 11415;
        /**
         * The ThemeOverlay_ block holds 11468 to 11486 and is declared ahead of the Theme_ block,
         * which starts at 11416. No constant here holds 11452 to 11467, so the two blocks are not
         * contiguous in value even though they are adjacent in the file.
         */
        public static final int ThemeOverlay_AppCompat = 11468;
        public static final int ThemeOverlay_AppCompat_ActionBar = 11469;
        public static final int ThemeOverlay_AppCompat_Dark = 11470;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 11471;
        public static final int ThemeOverlay_AppCompat_Dialog = 11472;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 11473;
        public static final int ThemeOverlay_AppCompat_Light = 11474;
        public static final int ThemeOverlay_MaterialComponents = 11475;
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 11476;
        public static final int ThemeOverlay_MaterialComponents_Dark = 11477;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 11478;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 11479;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 11480;
        public static final int ThemeOverlay_MaterialComponents_Light = 11481;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 11482;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 11483;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 11484;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 11485;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 11486;
        public static final int Theme_AppCompat = 11416;
        public static final int Theme_AppCompat_CompactMenu = 11417;
        public static final int Theme_AppCompat_DayNight = 11418;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 11419;
        public static final int Theme_AppCompat_DayNight_Dialog = 11420;
        /**
         * This is declared before the _Dialog_Alert and _Dialog_MinWidth entries but holds 11423,
         * after their 11421 and 11422. Values here follow their own sequence, so neither a
         * constant's position nor its neighbour's value tells what it holds.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 11423;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 11421;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 11422;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 11424;
        public static final int Theme_AppCompat_Dialog = 11425;
        public static final int Theme_AppCompat_DialogWhenLarge = 11428;
        public static final int Theme_AppCompat_Dialog_Alert = 11426;
        public static final int Theme_AppCompat_Dialog_MinWidth = 11427;
        public static final int Theme_AppCompat_Light = 11429;
        public static final int Theme_AppCompat_Light_DarkActionBar = 11430;
        public static final int Theme_AppCompat_Light_Dialog = 11431;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 11434;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 11432;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 11433;
        public static final int Theme_AppCompat_Light_NoActionBar = 11435;
        public static final int Theme_AppCompat_NoActionBar = 11436;
        public static final int Theme_Design = 11437;
        public static final int Theme_Design_BottomSheetDialog = 11438;
        public static final int Theme_Design_Light = 11439;
        public static final int Theme_Design_Light_BottomSheetDialog = 11440;
        public static final int Theme_Design_Light_NoActionBar = 11441;
        public static final int Theme_Design_NoActionBar = 11442;
        public static final int Theme_ImagePreview = 11443;
        public static final int Theme_MaterialComponents = 11444;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 11445;
        public static final int Theme_MaterialComponents_Bridge = 11446;
        public static final int Theme_MaterialComponents_CompactMenu = 11447;
        public static final int Theme_MaterialComponents_Dialog = 11448;
        /**
         * Theme_MaterialComponents_Dialog above holds 11448 and this one 11451. No constant here
         * holds 11449 or 11450, so a count of fields does not give the width of the range they
         * span.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 11451;
    }
}
