package com.renmezo.youlan;

/**
 * Declares the nested styleable holder and its resource-index constants for
 * the attribute sets.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so each is a compile-time constant.
   * javac copies the number into every class that reads it. Changing a value here does not reach
   * such a class until that class is recompiled as well. Being constants, the fields can also
   * serve as switch case labels and annotation arguments. Two fields with the same value used as
   * labels in one switch would stop compilation.
   */
  public static final class styleable {
    /**
     * The values run with no gaps and no repeats, each one greater than the field above it. They
     * go from 11730 here to 12063 on the last field, which makes 334 fields. Inserting a field in
     * the middle while keeping the run unbroken means renumbering every field after it, which in
     * turn means recompiling everything that reads them.
     */
    public static final int ActionBar_background = 11730;

    public static final int ActionBar_backgroundSplit = 11731;

    public static final int ActionBar_backgroundStacked = 11732;

    public static final int ActionBar_contentInsetEnd = 11733;

    public static final int ActionBar_contentInsetEndWithActions = 11734;

    public static final int ActionBar_contentInsetLeft = 11735;

    public static final int ActionBar_contentInsetRight = 11736;

    public static final int ActionBar_contentInsetStart = 11737;

    public static final int ActionBar_contentInsetStartWithNavigation = 11738;

    public static final int ActionBar_customNavigationLayout = 11739;

    public static final int ActionBar_displayOptions = 11740;

    public static final int ActionBar_divider = 11741;

    /**
     * The same attribute name under different owner prefixes gets its own number. elevation is
     * 11742 here, 11823 for AppBarLayout and 12053 for BottomNavigationView. The values are not
     * interchangeable between groups.
     */
    public static final int ActionBar_elevation = 11742;

    public static final int ActionBar_height = 11743;

    public static final int ActionBar_hideOnContentScroll = 11744;

    public static final int ActionBar_homeAsUpIndicator = 11745;

    public static final int ActionBar_homeLayout = 11746;

    public static final int ActionBar_icon = 11747;

    public static final int ActionBar_indeterminateProgressStyle = 11748;

    public static final int ActionBar_itemPadding = 11749;

    public static final int ActionBar_logo = 11750;

    public static final int ActionBar_navigationMode = 11751;

    public static final int ActionBar_popupTheme = 11752;

    public static final int ActionBar_progressBarPadding = 11753;

    public static final int ActionBar_progressBarStyle = 11754;

    public static final int ActionBar_subtitle = 11755;

    public static final int ActionBar_subtitleTextStyle = 11756;

    public static final int ActionBar_title = 11757;

    public static final int ActionBar_titleTextStyle = 11758;

    /**
     * ActionBarLayout and ActionMenuItemView below each hold a single field. A group of one still
     * takes the next number in the shared run (11759 and 11760), so the groups on either side stay
     * adjacent.
     */
    public static final int ActionBarLayout_android_layout_gravity = 11759;

    public static final int ActionMenuItemView_android_minWidth = 11760;

    public static final int ActionMode_background = 11761;

    public static final int ActionMode_backgroundSplit = 11762;

    public static final int ActionMode_closeItemLayout = 11763;

    public static final int ActionMode_height = 11764;

    public static final int ActionMode_subtitleTextStyle = 11765;

    public static final int ActionMode_titleTextStyle = 11766;

    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11767;

    public static final int ActivityChooserView_initialActivityCount = 11768;

    public static final int AlertDialog_android_layout = 11769;

    public static final int AlertDialog_buttonIconDimen = 11770;

    public static final int AlertDialog_buttonPanelSideLayout = 11771;

    public static final int AlertDialog_listItemLayout = 11772;

    public static final int AlertDialog_listLayout = 11773;

    public static final int AlertDialog_multiChoiceItemLayout = 11774;

    public static final int AlertDialog_showTitle = 11775;

    public static final int AlertDialog_singleChoiceItemLayout = 11776;

    /**
     * AndroidTagView spans 11777 to 11807, 31 fields. container_ fields come before
     * horizontal_interval, the tag_ fields and vertical_interval, in plain alphabetical order.
     * Within tag_, tag_bd_distance sits between tag_background_color and tag_border_color because
     * 'a' < 'd' < 'o' at the fifth letter.
     */
    public static final int AndroidTagView_container_background_color = 11777;

    public static final int AndroidTagView_container_border_color = 11778;

    public static final int AndroidTagView_container_border_radius = 11779;

    public static final int AndroidTagView_container_border_width = 11780;

    public static final int AndroidTagView_container_drag_sensitivity = 11781;

    public static final int AndroidTagView_container_enable_drag = 11782;

    public static final int AndroidTagView_container_gravity = 11783;

    public static final int AndroidTagView_container_max_lines = 11784;

    public static final int AndroidTagView_horizontal_interval = 11785;

    public static final int AndroidTagView_tag_background_color = 11786;

    public static final int AndroidTagView_tag_bd_distance = 11787;

    public static final int AndroidTagView_tag_border_color = 11788;

    public static final int AndroidTagView_tag_border_width = 11789;

    public static final int AndroidTagView_tag_clickable = 11790;

    public static final int AndroidTagView_tag_corner_radius = 11791;

    public static final int AndroidTagView_tag_cross_area_padding = 11792;

    public static final int AndroidTagView_tag_cross_color = 11793;

    public static final int AndroidTagView_tag_cross_line_width = 11794;

    public static final int AndroidTagView_tag_cross_width = 11795;

    public static final int AndroidTagView_tag_enable_cross = 11796;

    public static final int AndroidTagView_tag_horizontal_padding = 11797;

    public static final int AndroidTagView_tag_max_length = 11798;

    public static final int AndroidTagView_tag_ripple_alpha = 11799;

    public static final int AndroidTagView_tag_ripple_color = 11800;

    public static final int AndroidTagView_tag_ripple_duration = 11801;

    public static final int AndroidTagView_tag_text_color = 11802;

    public static final int AndroidTagView_tag_text_direction = 11803;

    public static final int AndroidTagView_tag_text_size = 11804;

    public static final int AndroidTagView_tag_theme = 11805;

    public static final int AndroidTagView_tag_vertical_padding = 11806;

    public static final int AndroidTagView_vertical_interval = 11807;

    /**
     * Within a group, the android_ attributes come first and keep an order of their own rather
     * than an alphabetical one. Here it is dither, visible, variablePadding, constantSize, then
     * the enter and exit fade durations. The remaining attributes of a group follow
     * alphabetically. A new field belongs at the place this rule gives, not where a plain sort
     * would put it.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 11808;

    public static final int AnimatedStateListDrawableCompat_android_visible = 11809;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11810;

    public static final int AnimatedStateListDrawableCompat_android_constantSize = 11811;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11812;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11813;

    public static final int AnimatedStateListDrawableItem_android_id = 11814;

    public static final int AnimatedStateListDrawableItem_android_drawable = 11815;

    public static final int AnimatedStateListDrawableTransition_android_drawable = 11816;

    public static final int AnimatedStateListDrawableTransition_android_toId = 11817;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 11818;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 11819;

    public static final int AppBarLayout_android_background = 11820;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 11821;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 11822;

    public static final int AppBarLayout_elevation = 11823;

    public static final int AppBarLayout_expanded = 11824;

    public static final int AppBarLayout_liftOnScroll = 11825;

    /**
     * Groups are ordered by the character codes of the full field name, with uppercase before the
     * underscore. That is why AppBarLayoutStates ('S') sits between AppBarLayout_liftOnScroll and
     * AppBarLayout_Layout ('_'). AppBarLayout_Layout is a separate owner prefix, not part of the
     * AppBarLayout group.
     */
    public static final int AppBarLayoutStates_state_collapsed = 11826;

    public static final int AppBarLayoutStates_state_collapsible = 11827;

    public static final int AppBarLayoutStates_state_liftable = 11828;

    public static final int AppBarLayoutStates_state_lifted = 11829;

    public static final int AppBarLayout_Layout_layout_scrollFlags = 11830;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11831;

    public static final int AppCompatImageView_android_src = 11832;

    public static final int AppCompatImageView_srcCompat = 11833;

    public static final int AppCompatImageView_tint = 11834;

    public static final int AppCompatImageView_tintMode = 11835;

    public static final int AppCompatSeekBar_android_thumb = 11836;

    public static final int AppCompatSeekBar_tickMark = 11837;

    public static final int AppCompatSeekBar_tickMarkTint = 11838;

    public static final int AppCompatSeekBar_tickMarkTintMode = 11839;

    /**
     * The android_ entries here also follow their own order: textAppearance, then drawableTop,
     * drawableBottom, drawableLeft, drawableRight, drawableStart, drawableEnd. Sorting them
     * alphabetically would change which name maps to which number.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 11840;

    public static final int AppCompatTextHelper_android_drawableTop = 11841;

    public static final int AppCompatTextHelper_android_drawableBottom = 11842;

    public static final int AppCompatTextHelper_android_drawableLeft = 11843;

    public static final int AppCompatTextHelper_android_drawableRight = 11844;

    public static final int AppCompatTextHelper_android_drawableStart = 11845;

    public static final int AppCompatTextHelper_android_drawableEnd = 11846;

    public static final int AppCompatTextView_android_textAppearance = 11847;

    public static final int AppCompatTextView_autoSizeMaxTextSize = 11848;

    public static final int AppCompatTextView_autoSizeMinTextSize = 11849;

    public static final int AppCompatTextView_autoSizePresetSizes = 11850;

    public static final int AppCompatTextView_autoSizeStepGranularity = 11851;

    public static final int AppCompatTextView_autoSizeTextType = 11852;

    public static final int AppCompatTextView_firstBaselineToTopHeight = 11853;

    public static final int AppCompatTextView_fontFamily = 11854;

    public static final int AppCompatTextView_lastBaselineToBottomHeight = 11855;

    public static final int AppCompatTextView_lineHeight = 11856;

    public static final int AppCompatTextView_textAllCaps = 11857;

    /**
     * AppCompatTheme is the largest group, running from 11858 to 11978, or 121 fields. Its two
     * android_ entries lead the group even though "actionBarDivider" sorts before "android".
     */
    public static final int AppCompatTheme_android_windowIsFloating = 11858;

    public static final int AppCompatTheme_android_windowAnimationStyle = 11859;

    public static final int AppCompatTheme_actionBarDivider = 11860;

    public static final int AppCompatTheme_actionBarItemBackground = 11861;

    public static final int AppCompatTheme_actionBarPopupTheme = 11862;

    public static final int AppCompatTheme_actionBarSize = 11863;

    public static final int AppCompatTheme_actionBarSplitStyle = 11864;

    public static final int AppCompatTheme_actionBarStyle = 11865;

    public static final int AppCompatTheme_actionBarTabBarStyle = 11866;

    public static final int AppCompatTheme_actionBarTabStyle = 11867;

    public static final int AppCompatTheme_actionBarTabTextStyle = 11868;

    public static final int AppCompatTheme_actionBarTheme = 11869;

    public static final int AppCompatTheme_actionBarWidgetTheme = 11870;

    public static final int AppCompatTheme_actionButtonStyle = 11871;

    public static final int AppCompatTheme_actionDropDownStyle = 11872;

    public static final int AppCompatTheme_actionMenuTextAppearance = 11873;

    public static final int AppCompatTheme_actionMenuTextColor = 11874;

    public static final int AppCompatTheme_actionModeBackground = 11875;

    public static final int AppCompatTheme_actionModeCloseButtonStyle = 11876;

    public static final int AppCompatTheme_actionModeCloseDrawable = 11877;

    public static final int AppCompatTheme_actionModeCopyDrawable = 11878;

    public static final int AppCompatTheme_actionModeCutDrawable = 11879;

    public static final int AppCompatTheme_actionModeFindDrawable = 11880;

    public static final int AppCompatTheme_actionModePasteDrawable = 11881;

    public static final int AppCompatTheme_actionModePopupWindowStyle = 11882;

    public static final int AppCompatTheme_actionModeSelectAllDrawable = 11883;

    public static final int AppCompatTheme_actionModeShareDrawable = 11884;

    public static final int AppCompatTheme_actionModeSplitBackground = 11885;

    public static final int AppCompatTheme_actionModeStyle = 11886;

    public static final int AppCompatTheme_actionModeWebSearchDrawable = 11887;

    public static final int AppCompatTheme_actionOverflowButtonStyle = 11888;

    public static final int AppCompatTheme_actionOverflowMenuStyle = 11889;

    public static final int AppCompatTheme_activityChooserViewStyle = 11890;

    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 11891;

    public static final int AppCompatTheme_alertDialogCenterButtons = 11892;

    public static final int AppCompatTheme_alertDialogStyle = 11893;

    public static final int AppCompatTheme_alertDialogTheme = 11894;

    public static final int AppCompatTheme_autoCompleteTextViewStyle = 11895;

    public static final int AppCompatTheme_borderlessButtonStyle = 11896;

    public static final int AppCompatTheme_buttonBarButtonStyle = 11897;

    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 11898;

    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 11899;

    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 11900;

    public static final int AppCompatTheme_buttonBarStyle = 11901;

    public static final int AppCompatTheme_buttonStyle = 11902;

    public static final int AppCompatTheme_buttonStyleSmall = 11903;

    public static final int AppCompatTheme_checkboxStyle = 11904;

    public static final int AppCompatTheme_checkedTextViewStyle = 11905;

    public static final int AppCompatTheme_colorAccent = 11906;

    public static final int AppCompatTheme_colorBackgroundFloating = 11907;

    public static final int AppCompatTheme_colorButtonNormal = 11908;

    public static final int AppCompatTheme_colorControlActivated = 11909;

    public static final int AppCompatTheme_colorControlHighlight = 11910;

    public static final int AppCompatTheme_colorControlNormal = 11911;

    public static final int AppCompatTheme_colorError = 11912;

    public static final int AppCompatTheme_colorPrimary = 11913;

    public static final int AppCompatTheme_colorPrimaryDark = 11914;

    public static final int AppCompatTheme_colorSwitchThumbNormal = 11915;

    public static final int AppCompatTheme_controlBackground = 11916;

    public static final int AppCompatTheme_dialogCornerRadius = 11917;

    public static final int AppCompatTheme_dialogPreferredPadding = 11918;

    public static final int AppCompatTheme_dialogTheme = 11919;

    public static final int AppCompatTheme_dividerHorizontal = 11920;

    public static final int AppCompatTheme_dividerVertical = 11921;

    public static final int AppCompatTheme_dropDownListViewStyle = 11922;

    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 11923;

    public static final int AppCompatTheme_editTextBackground = 11924;

    public static final int AppCompatTheme_editTextColor = 11925;

    public static final int AppCompatTheme_editTextStyle = 11926;

    /**
     * This homeAsUpIndicator is 11927, while the field of the same attribute name in the ActionBar
     * group is 11745. Each owner prefix keeps its own copy.
     */
    public static final int AppCompatTheme_homeAsUpIndicator = 11927;

    public static final int AppCompatTheme_imageButtonStyle = 11928;

    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 11929;

    public static final int AppCompatTheme_listDividerAlertDialog = 11930;

    public static final int AppCompatTheme_listMenuViewStyle = 11931;

    public static final int AppCompatTheme_listPopupWindowStyle = 11932;

    public static final int AppCompatTheme_listPreferredItemHeight = 11933;

    public static final int AppCompatTheme_listPreferredItemHeightLarge = 11934;

    public static final int AppCompatTheme_listPreferredItemHeightSmall = 11935;

    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 11936;

    public static final int AppCompatTheme_listPreferredItemPaddingRight = 11937;

    public static final int AppCompatTheme_panelBackground = 11938;

    public static final int AppCompatTheme_panelMenuListTheme = 11939;

    public static final int AppCompatTheme_panelMenuListWidth = 11940;

    public static final int AppCompatTheme_popupMenuStyle = 11941;

    public static final int AppCompatTheme_popupWindowStyle = 11942;

    public static final int AppCompatTheme_radioButtonStyle = 11943;

    public static final int AppCompatTheme_ratingBarStyle = 11944;

    public static final int AppCompatTheme_ratingBarStyleIndicator = 11945;

    public static final int AppCompatTheme_ratingBarStyleSmall = 11946;

    public static final int AppCompatTheme_searchViewStyle = 11947;

    public static final int AppCompatTheme_seekBarStyle = 11948;

    public static final int AppCompatTheme_selectableItemBackground = 11949;

    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 11950;

    public static final int AppCompatTheme_spinnerDropDownItemStyle = 11951;

    public static final int AppCompatTheme_spinnerStyle = 11952;

    public static final int AppCompatTheme_switchStyle = 11953;

    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11954;

    public static final int AppCompatTheme_textAppearanceListItem = 11955;

    public static final int AppCompatTheme_textAppearanceListItemSecondary = 11956;

    public static final int AppCompatTheme_textAppearanceListItemSmall = 11957;

    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11958;

    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11959;

    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11960;

    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11961;

    public static final int AppCompatTheme_textColorAlertDialogListItem = 11962;

    public static final int AppCompatTheme_textColorSearchUrl = 11963;

    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11964;

    public static final int AppCompatTheme_toolbarStyle = 11965;

    public static final int AppCompatTheme_tooltipForegroundColor = 11966;

    public static final int AppCompatTheme_tooltipFrameBackground = 11967;

    public static final int AppCompatTheme_viewInflaterClass = 11968;

    public static final int AppCompatTheme_windowActionBar = 11969;

    public static final int AppCompatTheme_windowActionBarOverlay = 11970;

    public static final int AppCompatTheme_windowActionModeOverlay = 11971;

    public static final int AppCompatTheme_windowFixedHeightMajor = 11972;

    public static final int AppCompatTheme_windowFixedHeightMinor = 11973;

    public static final int AppCompatTheme_windowFixedWidthMajor = 11974;

    public static final int AppCompatTheme_windowFixedWidthMinor = 11975;

    public static final int AppCompatTheme_windowMinWidthMajor = 11976;

    public static final int AppCompatTheme_windowMinWidthMinor = 11977;

    public static final int AppCompatTheme_windowNoTitle = 11978;

    public static final int ArcProgress_arc_angle = 11979;

    public static final int ArcProgress_arc_bottom_text = 11980;

    public static final int ArcProgress_arc_bottom_text_size = 11981;

    public static final int ArcProgress_arc_finished_color = 11982;

    public static final int ArcProgress_arc_max = 11983;

    public static final int ArcProgress_arc_progress = 11984;

    public static final int ArcProgress_arc_stroke_width = 11985;

    public static final int ArcProgress_arc_suffix_text = 11986;

    public static final int ArcProgress_arc_suffix_text_padding = 11987;

    public static final int ArcProgress_arc_suffix_text_size = 11988;

    public static final int ArcProgress_arc_text_color = 11989;

    public static final int ArcProgress_arc_text_size = 11990;

    public static final int ArcProgress_arc_unfinished_color = 11991;

    public static final int AutoFlowLayout_columnNumbers = 11992;

    public static final int AutoFlowLayout_cutLine = 11993;

    public static final int AutoFlowLayout_cutLineColor = 11994;

    public static final int AutoFlowLayout_cutLineWidth = 11995;

    public static final int AutoFlowLayout_horizontalSpace = 11996;

    public static final int AutoFlowLayout_lineCenter = 11997;

    public static final int AutoFlowLayout_maxLines = 11998;

    public static final int AutoFlowLayout_multiChecked = 11999;

    public static final int AutoFlowLayout_rowNumbers = 12000;

    public static final int AutoFlowLayout_singleLine = 12001;

    public static final int AutoFlowLayout_verticalSpace = 12002;

    public static final int AutoScrollLinearLayout_animDuration = 12003;

    public static final int AutoScrollLinearLayout_interval = 12004;

    /**
     * BGABanner sorts before Banner because 'G' (0x47) is below 'a' (0x61). Its banner_ fields
     * (12006 to 12024) form a different group from Banner's banner_ fields (12025 to 12046), even
     * where the attribute words look alike.
     */
    public static final int BGABanner_android_scaleType = 12005;

    public static final int BGABanner_banner_contentBottomMargin = 12006;

    public static final int BGABanner_banner_indicatorGravity = 12007;

    public static final int BGABanner_banner_isNeedShowIndicatorOnOnlyOnePage = 12008;

    public static final int BGABanner_banner_isNumberIndicator = 12009;

    public static final int BGABanner_banner_numberIndicatorBackground = 12010;

    public static final int BGABanner_banner_numberIndicatorTextColor = 12011;

    public static final int BGABanner_banner_numberIndicatorTextSize = 12012;

    public static final int BGABanner_banner_pageChangeDuration = 12013;

    public static final int BGABanner_banner_placeholderDrawable = 12014;

    public static final int BGABanner_banner_pointAutoPlayAble = 12015;

    public static final int BGABanner_banner_pointAutoPlayInterval = 12016;

    public static final int BGABanner_banner_pointContainerBackground = 12017;

    public static final int BGABanner_banner_pointContainerLeftRightPadding = 12018;

    public static final int BGABanner_banner_pointDrawable = 12019;

    public static final int BGABanner_banner_pointLeftRightMargin = 12020;

    public static final int BGABanner_banner_pointTopBottomMargin = 12021;

    public static final int BGABanner_banner_tipTextColor = 12022;

    public static final int BGABanner_banner_tipTextSize = 12023;

    public static final int BGABanner_banner_transitionEffect = 12024;

    /**
     * The Banner group spans 12025 to 12046, 22 fields. banner_infinite_loop follows the indicator
     * fields because "ind" sorts before "inf".
     */
    public static final int Banner_banner_auto_loop = 12025;

    public static final int Banner_banner_indicator_gravity = 12026;

    public static final int Banner_banner_indicator_height = 12027;

    public static final int Banner_banner_indicator_margin = 12028;

    public static final int Banner_banner_indicator_marginBottom = 12029;

    public static final int Banner_banner_indicator_marginLeft = 12030;

    public static final int Banner_banner_indicator_marginRight = 12031;

    public static final int Banner_banner_indicator_marginTop = 12032;

    public static final int Banner_banner_indicator_normal_color = 12033;

    public static final int Banner_banner_indicator_normal_width = 12034;

    public static final int Banner_banner_indicator_radius = 12035;

    public static final int Banner_banner_indicator_selected_color = 12036;

    public static final int Banner_banner_indicator_selected_width = 12037;

    public static final int Banner_banner_indicator_space = 12038;

    public static final int Banner_banner_infinite_loop = 12039;

    public static final int Banner_banner_loop_time = 12040;

    public static final int Banner_banner_orientation = 12041;

    public static final int Banner_banner_radius = 12042;

    public static final int Banner_banner_round_bottom_left = 12043;

    public static final int Banner_banner_round_bottom_right = 12044;

    public static final int Banner_banner_round_top_left = 12045;

    public static final int Banner_banner_round_top_right = 12046;

    public static final int BottomAppBar_backgroundTint = 12047;

    public static final int BottomAppBar_fabAlignmentMode = 12048;

    public static final int BottomAppBar_fabCradleMargin = 12049;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 12050;

    public static final int BottomAppBar_fabCradleVerticalOffset = 12051;

    public static final int BottomAppBar_hideOnScroll = 12052;

    public static final int BottomNavigationView_elevation = 12053;

    public static final int BottomNavigationView_itemBackground = 12054;

    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 12055;

    public static final int BottomNavigationView_itemIconSize = 12056;

    public static final int BottomNavigationView_itemIconTint = 12057;

    public static final int BottomNavigationView_itemTextAppearanceActive = 12058;

    public static final int BottomNavigationView_itemTextAppearanceInactive = 12059;

    public static final int BottomNavigationView_itemTextColor = 12060;

    public static final int BottomNavigationView_labelVisibilityMode = 12061;

    public static final int BottomNavigationView_menu = 12062;

    /**
     * This is the highest value, 12063. A field added after it takes 12064 to keep the run
     * unbroken.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 12063;
  }
}
