/*
 * Declares four nested classes, styleable, style, dimen and drawable, made only of public static
 * final int fields, and other code reads them by qualified name such as R2.drawable.toggle_on.
 * Every field is set from an int literal, so each is a compile-time constant: javac copies the
 * number into every class that uses it, and any of them can serve as a switch case label or an
 * annotation argument. There are no methods, no mutable state and no call order to respect. The
 * shown values of the four classes lie in ranges that do not overlap: dimen 2011 to 2130, drawable
 * 3355 to 3662, style 11011 to 11486 and styleable 11730 to 13250.
 */
package com.renmezo.youlan;

/**
 * Declares the nested styleable holder and its resource-index constants for
 * the attribute sets.
 */
public final class R2 {
  /**
   * Holds 509 constants in two unbroken runs of values, 11730 through 12063 (334 names) and 13076
   * through 13250 (175 names), with each value used once inside a run. Names are grouped by the
   * text before the attribute part, such as ActionBar_ or Toolbar_. Some group prefixes overlap:
   * AppBarLayout_ also matches the AppBarLayout_Layout_ names. So code that collects a group by
   * prefix must test the whole prefix, and any arithmetic between two constants is valid only
   * inside one run.
   */
  public static final class styleable {
    /**
     * The ActionBar_ group runs from 11730 here to ActionBar_titleTextStyle at 11758, twenty-nine
     * values that rise by one per declaration. A member can be reached by offset inside the group,
     * for example ActionBar_elevation = 11730 + 12 = 11742, but only while no constant is added or
     * removed between the two.
     */
    public static final int ActionBar_background = 11730;

    public static final int ActionBar_backgroundSplit = 11731;

    public static final int ActionBar_backgroundStacked = 11732;

    /**
     * This constant and the five contentInset names after it (11733 to 11738) have Toolbar_ twins
     * with the same suffixes whose values are 13098 to 13103. A check written against
     * ActionBar_contentInsetEnd (11733) therefore never matches Toolbar_contentInsetEnd (13098).
     */
    public static final int ActionBar_contentInsetEnd = 11733;

    public static final int ActionBar_contentInsetEndWithActions = 11734;

    public static final int ActionBar_contentInsetLeft = 11735;

    public static final int ActionBar_contentInsetRight = 11736;

    public static final int ActionBar_contentInsetStart = 11737;

    public static final int ActionBar_contentInsetStartWithNavigation = 11738;

    public static final int ActionBar_customNavigationLayout = 11739;

    public static final int ActionBar_displayOptions = 11740;

    public static final int ActionBar_divider = 11741;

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

    /**
     * Three constants here end in popupTheme, with different values: ActionBar_popupTheme 11752,
     * AppCompatTheme_actionBarPopupTheme 11862 and Toolbar_popupTheme 13109. Use the one whose
     * group prefix matches the attribute set being read.
     */
    public static final int ActionBar_popupTheme = 11752;

    public static final int ActionBar_progressBarPadding = 11753;

    public static final int ActionBar_progressBarStyle = 11754;

    public static final int ActionBar_subtitle = 11755;

    public static final int ActionBar_subtitleTextStyle = 11756;

    public static final int ActionBar_title = 11757;

    public static final int ActionBar_titleTextStyle = 11758;

    /**
     * This is a group of one, numbered 11759, directly after ActionBar_titleTextStyle. Its name
     * starts with ActionBarLayout_ and not ActionBar_, so a prefix test on "ActionBar_" leaves it
     * out.
     */
    public static final int ActionBarLayout_android_layout_gravity = 11759;

    /**
     * This is another single-member group, 11760. Its name begins with Action but not with
     * ActionBar or ActionMode, so it is picked up only by an exact name or by the
     * ActionMenuItemView_ prefix.
     */
    public static final int ActionMenuItemView_android_minWidth = 11760;

    /**
     * The six ActionMode_ values run from 11761 to 11766. ActionMode_background (11761) and
     * ActionBar_background (11730) share a suffix but differ by 31, and ActionMode_height (11764)
     * differs from ActionBar_height (11743) by 21. A shared suffix says nothing about a shared
     * value.
     */
    public static final int ActionMode_background = 11761;

    public static final int ActionMode_backgroundSplit = 11762;

    public static final int ActionMode_closeItemLayout = 11763;

    public static final int ActionMode_height = 11764;

    public static final int ActionMode_subtitleTextStyle = 11765;

    public static final int ActionMode_titleTextStyle = 11766;

    /**
     * The two ActivityChooserView_ constants take 11767 and 11768, the values just before the
     * AlertDialog_ run.
     */
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11767;

    public static final int ActivityChooserView_initialActivityCount = 11768;

    /**
     * The eight AlertDialog_ values are 11769 to 11776. R2.style.AlertDialog_AppCompat (11013)
     * starts with the same word but lives in another nested class with another value, so always
     * name the nested class when a name could belong to either.
     */
    public static final int AlertDialog_android_layout = 11769;

    public static final int AlertDialog_buttonIconDimen = 11770;

    public static final int AlertDialog_buttonPanelSideLayout = 11771;

    public static final int AlertDialog_listItemLayout = 11772;

    public static final int AlertDialog_listLayout = 11773;

    public static final int AlertDialog_multiChoiceItemLayout = 11774;

    public static final int AlertDialog_showTitle = 11775;

    public static final int AlertDialog_singleChoiceItemLayout = 11776;

    /**
     * AndroidTagView_ is a 31-member group, 11777 to 11807. The eight container_ names come first
     * (11777 to 11784), then horizontal_interval at 11785, then the tag_ names, so the two
     * interval constants are not next to each other.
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

    /**
     * The twenty-one tag_ constants run without a break from 11786 here to tag_vertical_padding at
     * 11806. For example, tag_text_color = 11786 + 16 = 11802.
     */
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

    /**
     * This constant closes the AndroidTagView_ group at 11807, twenty-two above
     * AndroidTagView_horizontal_interval (11785). Code that treats the two intervals as a pair
     * must name both and must not compute one from the other.
     */
    public static final int AndroidTagView_vertical_interval = 11807;

    /**
     * Three groups share the prefix AnimatedStateListDrawable: Compat with six values (11808 to
     * 11813), Item with two and Transition with four. A search on that shared prefix returns
     * twelve constants, 11808 to 11819, without a break.
     */
    public static final int AnimatedStateListDrawableCompat_android_dither = 11808;

    public static final int AnimatedStateListDrawableCompat_android_visible = 11809;

    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11810;

    public static final int AnimatedStateListDrawableCompat_android_constantSize = 11811;

    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11812;

    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11813;

    /**
     * AnimatedStateListDrawableItem_android_drawable (11815) and
     * AnimatedStateListDrawableTransition_android_drawable (11816) are adjacent values with the
     * same suffix. Mixing them up gives no compile error because both are plain ints, so the group
     * part of the name is the only guard.
     */
    public static final int AnimatedStateListDrawableItem_android_id = 11814;

    public static final int AnimatedStateListDrawableItem_android_drawable = 11815;

    /**
     * The Transition group is four values, 11816 to 11819. toId (11817) comes before fromId
     * (11818) both in declaration and in value.
     */
    public static final int AnimatedStateListDrawableTransition_android_drawable = 11816;

    public static final int AnimatedStateListDrawableTransition_android_toId = 11817;

    public static final int AnimatedStateListDrawableTransition_android_fromId = 11818;

    public static final int AnimatedStateListDrawableTransition_android_reversible = 11819;

    /**
     * A prefix test on "AppBarLayout_" returns eight constants: these six (11820 to 11825) and the
     * two AppBarLayout_Layout_ names (11830 and 11831). It skips the four AppBarLayoutStates_
     * values 11826 to 11829 that lie between them, so the eight do not form one unbroken range.
     */
    public static final int AppBarLayout_android_background = 11820;

    public static final int AppBarLayout_android_touchscreenBlocksFocus = 11821;

    public static final int AppBarLayout_android_keyboardNavigationCluster = 11822;

    /**
     * Four groups in this class have an elevation constant: ActionBar_elevation 11742,
     * AppBarLayout_elevation 11823 and BottomNavigationView_elevation 12053, plus related names
     * elsewhere. Each is its own value and cannot stand in for another in a switch.
     */
    public static final int AppBarLayout_elevation = 11823;

    public static final int AppBarLayout_expanded = 11824;

    public static final int AppBarLayout_liftOnScroll = 11825;

    /**
     * The four AppBarLayoutStates_ values, 11826 to 11829, rise in the same order as their names:
     * collapsed, collapsible, liftable, lifted.
     */
    public static final int AppBarLayoutStates_state_collapsed = 11826;

    public static final int AppBarLayoutStates_state_collapsible = 11827;

    public static final int AppBarLayoutStates_state_liftable = 11828;

    public static final int AppBarLayoutStates_state_lifted = 11829;

    /**
     * Both AppBarLayout_Layout_ names carry a second "layout_" after the group part. 11830 and
     * 11831 are the only values in this class whose group name ends in _Layout and begins with
     * AppBarLayout.
     */
    public static final int AppBarLayout_Layout_layout_scrollFlags = 11830;

    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11831;

    /**
     * The four AppCompatImageView_ values, 11832 to 11835, are followed at once by the four
     * AppCompatSeekBar_ values. An offset from AppCompatImageView_android_src that goes past +3
     * lands in the next group.
     */
    public static final int AppCompatImageView_android_src = 11832;

    public static final int AppCompatImageView_srcCompat = 11833;

    public static final int AppCompatImageView_tint = 11834;

    public static final int AppCompatImageView_tintMode = 11835;

    /**
     * The AppCompatSeekBar_ group is 11836 to 11839. Its three tickMark names are consecutive, so
     * tickMarkTintMode = tickMark + 2 = 11839.
     */
    public static final int AppCompatSeekBar_android_thumb = 11836;

    public static final int AppCompatSeekBar_tickMark = 11837;

    public static final int AppCompatSeekBar_tickMarkTint = 11838;

    public static final int AppCompatSeekBar_tickMarkTintMode = 11839;

    /**
     * The seven AppCompatTextHelper_ values are 11840 to 11846.
     * AppCompatTextHelper_android_textAppearance (11840) and
     * AppCompatTextView_android_textAppearance (11847) differ by exactly 7, the size of this
     * group, because the TextView group starts right after it.
     */
    public static final int AppCompatTextHelper_android_textAppearance = 11840;

    public static final int AppCompatTextHelper_android_drawableTop = 11841;

    public static final int AppCompatTextHelper_android_drawableBottom = 11842;

    public static final int AppCompatTextHelper_android_drawableLeft = 11843;

    public static final int AppCompatTextHelper_android_drawableRight = 11844;

    public static final int AppCompatTextHelper_android_drawableStart = 11845;

    public static final int AppCompatTextHelper_android_drawableEnd = 11846;

    /**
     * The eleven AppCompatTextView_ values are 11847 to 11857. Only the first has the android_
     * part. The five autoSize names follow as 11848 to 11852.
     */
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
     * AppCompatTheme_ is the largest group in the class, 121 constants from 11858 to 11978. Only
     * the first two carry the android_ part. A member's value is 11858 plus its position from
     * zero; for example AppCompatTheme_colorPrimary is at position 55, giving 11913.
     */
    public static final int AppCompatTheme_android_windowIsFloating = 11858;

    public static final int AppCompatTheme_android_windowAnimationStyle = 11859;

    /**
     * The non-android AppCompatTheme_ names start here at 11860. Their value order matches the
     * shown declaration order, so sorting these constants by value or by position gives the same
     * sequence.
     */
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

    /**
     * The ten AppCompatTheme_ color names run from colorAccent 11906 to colorSwitchThumbNormal
     * 11915. colorPrimary (11913) and colorPrimaryDark (11914) are adjacent, so code that confuses
     * them reads the neighbouring value with no error.
     */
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
     * AppCompatTheme_homeAsUpIndicator (11927) and ActionBar_homeAsUpIndicator (11745) share a
     * suffix and differ by 182. The group prefix decides which value a lookup gets.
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

    /**
     * The eight AppCompatTheme_textAppearance names run unbroken from 11954 to 11961.
     * textAppearanceSmallPopupMenu is the last at 11961, seven above textAppearanceLargePopupMenu.
     */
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

    /**
     * The ten AppCompatTheme_window names, 11969 to 11978, close the group. windowNoTitle at 11978
     * is the highest AppCompatTheme_ value, and ArcProgress_ starts at 11979.
     */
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

    /**
     * The thirteen ArcProgress_ values are 11979 to 11991. Each name repeats "arc_" after the
     * group part, as in ArcProgress_arc_max (11983), and lookups must use that full name.
     */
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

    /**
     * The eleven AutoFlowLayout_ values run from 11992 to 12002. columnNumbers (11992) and
     * rowNumbers (12000) are eight apart, not adjacent.
     */
    public static final int AutoFlowLayout_columnNumbers = 11992;

    public static final int AutoFlowLayout_cutLine = 11993;

    public static final int AutoFlowLayout_cutLineColor = 11994;

    public static final int AutoFlowLayout_cutLineWidth = 11995;

    public static final int AutoFlowLayout_horizontalSpace = 11996;

    public static final int AutoFlowLayout_lineCenter = 11997;

    /**
     * AutoFlowLayout_maxLines (11998) and AndroidTagView_container_max_lines (11784) are separate
     * constants whose names differ in case and underscores. Java names are case-sensitive, so only
     * the exact spelling compiles.
     */
    public static final int AutoFlowLayout_maxLines = 11998;

    public static final int AutoFlowLayout_multiChecked = 11999;

    public static final int AutoFlowLayout_rowNumbers = 12000;

    public static final int AutoFlowLayout_singleLine = 12001;

    public static final int AutoFlowLayout_verticalSpace = 12002;

    /**
     * The AutoScrollLinearLayout_ pair, 12003 and 12004, is the last group before the BGABanner_
     * run starts at 12005.
     */
    public static final int AutoScrollLinearLayout_animDuration = 12003;

    public static final int AutoScrollLinearLayout_interval = 12004;

    /**
     * BGABanner_ is a twenty-member group, 12005 to 12024. Its first member has the android_ part
     * and the other nineteen the banner_ part. A prefix test on "Banner_" does not match these
     * names, because they begin with BGA.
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
     * The twenty-two Banner_ values run from 12025 to 12046. Banner_banner_indicator_gravity
     * (12026) and BGABanner_banner_indicatorGravity (12007) differ in spelling and in value, so
     * one cannot replace the other.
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

    /**
     * The four round_ corner constants are consecutive, 12043 to 12046, in the order bottom_left,
     * bottom_right, top_left, top_right. Adding 1 to round_top_right leaves the group and reaches
     * BottomAppBar_backgroundTint (12047).
     */
    public static final int Banner_banner_round_bottom_left = 12043;

    public static final int Banner_banner_round_bottom_right = 12044;

    public static final int Banner_banner_round_top_left = 12045;

    public static final int Banner_banner_round_top_right = 12046;

    /**
     * The six BottomAppBar_ values are 12047 to 12052. BottomAppBar_backgroundTint (12047) and
     * ViewBackgroundHelper_backgroundTint (13150) share a suffix but lie in different runs.
     */
    public static final int BottomAppBar_backgroundTint = 12047;

    public static final int BottomAppBar_fabAlignmentMode = 12048;

    public static final int BottomAppBar_fabCradleMargin = 12049;

    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 12050;

    public static final int BottomAppBar_fabCradleVerticalOffset = 12051;

    public static final int BottomAppBar_hideOnScroll = 12052;

    /**
     * The ten BottomNavigationView_ values are 12053 to 12062. BottomNavigationView_menu at 12062
     * is its last member.
     */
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
     * At 12063 this is the top of the first run. The next declaration, TitleBar_centerIconEnable,
     * is 13076, so an offset that crosses this point does not reach the next-declared name: 12063
     * + 1 gives 12064, not 13076.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 12063;
        /**
         * TitleBar_ holds seventeen values, 13076 to 13092, in a center, left and right order. The
         * center set has five names and the left and right sets have six each, because only left
         * and right add a plain Icon name. Each center name plus 6 gives the left name with the
         * same suffix, for example centerTextSize 13080 to leftTextSize 13086.
         */
        public static final int TitleBar_centerIconEnable = 13076;

        public static final int TitleBar_centerText = 13077;

        public static final int TitleBar_centerTextColor = 13078;

        public static final int TitleBar_centerTextEnable = 13079;

        public static final int TitleBar_centerTextSize = 13080;

        /**
         * The six left constants (13081 to 13086) map to the right ones by adding 6 in every case:
         * leftIcon 13081 to rightIcon 13087, and leftTextSize 13086 to rightTextSize 13092. That
         * offset holds only while both sets keep the same members in the same order.
         */
        public static final int TitleBar_leftIcon = 13081;

        public static final int TitleBar_leftIconEnable = 13082;

        public static final int TitleBar_leftText = 13083;

        public static final int TitleBar_leftTextColor = 13084;

        public static final int TitleBar_leftTextEnable = 13085;

        public static final int TitleBar_leftTextSize = 13086;

        /**
         * The right set closes the TitleBar_ group at 13092. The value after it, 13093, belongs to
         * Toolbar_android_gravity.
         */
        public static final int TitleBar_rightIcon = 13087;

        public static final int TitleBar_rightIconEnable = 13088;

        public static final int TitleBar_rightText = 13089;

        public static final int TitleBar_rightTextColor = 13090;

        public static final int TitleBar_rightTextEnable = 13091;

        public static final int TitleBar_rightTextSize = 13092;

        /**
         * Toolbar_ is a twenty-nine-member group, 13093 to 13121. Its first two names carry the
         * android_ part, and the rest follow in the declared order.
         */
        public static final int Toolbar_android_gravity = 13093;

        public static final int Toolbar_android_minHeight = 13094;

        public static final int Toolbar_buttonGravity = 13095;

        public static final int Toolbar_collapseContentDescription = 13096;

        public static final int Toolbar_collapseIcon = 13097;

        /**
         * The six Toolbar_contentInset values, 13098 to 13103, line up with the ActionBar_ ones,
         * and each pair differs by 13098 - 11733 = 2365. That steady gap depends only on the
         * current layout of both groups and is no basis for converting between them.
         */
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

        /**
         * Toolbar_titleMargin (13114) and Toolbar_titleMargins (13119) differ by one letter in the
         * name and by five in value. The four side-specific margins sit between them in the order
         * Bottom, End, Start, Top.
         */
        public static final int Toolbar_titleMargin = 13114;

        public static final int Toolbar_titleMarginBottom = 13115;

        public static final int Toolbar_titleMarginEnd = 13116;

        public static final int Toolbar_titleMarginStart = 13117;

        public static final int Toolbar_titleMarginTop = 13118;

        /**
         * This constant, the plural titleMargins at 13119, is easy to confuse with titleMargin at
         * 13114. A switch that handles both needs two separate case labels.
         */
        public static final int Toolbar_titleMargins = 13119;

        public static final int Toolbar_titleTextAppearance = 13120;

        public static final int Toolbar_titleTextColor = 13121;

        /**
         * The eighteen TwinklingRefreshLayout_ values run from 13122 to 13139. Every member
         * repeats "tr_" after the group part, so a search on "TwinklingRefreshLayout_tr_" and one
         * on "TwinklingRefreshLayout_" return the same set.
         */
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

        /**
         * The four VideoView_ values are 13140 to 13143. They rise by one in the declared order.
         */
        public static final int VideoView_enableAudioFocus = 13140;

        public static final int VideoView_looping = 13141;

        public static final int VideoView_playerBackgroundColor = 13142;

        public static final int VideoView_screenScaleType = 13143;

        /**
         * This group breaks the match between order and value: View_android_focusable is 13145 but
         * is declared before View_android_theme at 13144. Sorting the View_ names by value gives
         * android_theme, android_focusable, paddingEnd, paddingStart, theme, so code must not
         * assume the first-declared member has the lowest value.
         */
        public static final int View_android_focusable = 13145;

        /**
         * View_android_theme (13144) and View_theme (13148) differ only by the android_ part and
         * are four apart. Code that reads both must keep them as two distinct cases.
         */
        public static final int View_android_theme = 13144;

        public static final int View_paddingEnd = 13146;

        public static final int View_paddingStart = 13147;

        /**
         * View_theme at 13148 is the top of the View_ group. ViewBackgroundHelper_ starts at
         * 13149, and a prefix test on "View_" does not match ViewBackgroundHelper_ or ViewPager2_,
         * because their names continue with letters before the underscore.
         */
        public static final int View_theme = 13148;

        /**
         * The three ViewBackgroundHelper_ values, 13149 to 13151, are android_background,
         * backgroundTint and backgroundTintMode, rising in that declared order.
         */
        public static final int ViewBackgroundHelper_android_background = 13149;

        public static final int ViewBackgroundHelper_backgroundTint = 13150;

        public static final int ViewBackgroundHelper_backgroundTintMode = 13151;

        /**
         * This is a group of one at 13152, between ViewBackgroundHelper_backgroundTintMode (13151)
         * and ViewStubCompat_android_id (13153).
         */
        public static final int ViewPager2_android_orientation = 13152;

        /**
         * ViewStubCompat_ holds 13153 to 13155, but android_inflatedId (13155) is declared before
         * android_layout (13154). A value that is one more than android_id is therefore
         * android_layout, not the next-declared android_inflatedId.
         */
        public static final int ViewStubCompat_android_id = 13153;

        /**
         * At 13155, this is the largest ViewStubCompat_ value despite its middle place in the
         * declarations. Code that finds the group's end must use the maximum value, not the last
         * name declared.
         */
        public static final int ViewStubCompat_android_inflatedId = 13155;

        public static final int ViewStubCompat_android_layout = 13154;

        /**
         * The three WheelIndicatorView_ values are 13156 to 13158.
         * WheelIndicatorView_backgroundColor is separate from every other backgroundColor-style
         * name in this class.
         */
        public static final int WheelIndicatorView_backgroundColor = 13156;

        public static final int WheelIndicatorView_filledPercent = 13157;

        public static final int WheelIndicatorView_itemsLineWidth = 13158;

        /**
         * From here the group names begin with a lower-case letter, and the values still rise
         * without a break: androidWheelView_ holds nine values, 13159 to 13167. Each member
         * repeats "awv_" after the group part.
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

        /**
         * The eight gridPasswordView_ values run from 13168 to 13175. R2.style.GridPasswordView
         * (11237) differs in case and in nested class. Java names are case-sensitive, so the two
         * never clash, and each must be named exactly.
         */
        public static final int gridPasswordView_gpvGridColor = 13168;

        public static final int gridPasswordView_gpvLineColor = 13169;

        public static final int gridPasswordView_gpvLineWidth = 13170;

        public static final int gridPasswordView_gpvPasswordLength = 13171;

        public static final int gridPasswordView_gpvPasswordTransformation = 13172;

        public static final int gridPasswordView_gpvPasswordType = 13173;

        public static final int gridPasswordView_gpvTextColor = 13174;

        public static final int gridPasswordView_gpvTextSize = 13175;

        /**
         * The six pickerview_ values (13176 to 13181) mirror the five wheelview_ ones at the end
         * of this class, with no fixed gap between them. dividerColor and gravity differ by 70
         * (13176 to 13246), but textColorCenter differs by 69 (13179 to 13248), because only
         * pickerview_ has lineSpacingMultiplier.
         */
        public static final int pickerview_wheelview_dividerColor = 13176;

        public static final int pickerview_wheelview_gravity = 13177;

        public static final int pickerview_wheelview_lineSpacingMultiplier = 13178;

        public static final int pickerview_wheelview_textColorCenter = 13179;

        public static final int pickerview_wheelview_textColorOut = 13180;

        public static final int pickerview_wheelview_textSize = 13181;

        /**
         * The nineteen scv_CropImageView_ values are 13182 to 13200. Each member repeats "scv_"
         * after the group part, as in scv_CropImageView_scv_crop_mode (13186).
         */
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

        /**
         * stl_SmartTabLayout_ is a twenty-nine-member group, 13201 to 13229, and every member
         * repeats "stl_". Some names come in singular and plural pairs that are adjacent in value,
         * so the spelling alone chooses between them.
         */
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

        /**
         * stl_dividerColor (13211) and stl_dividerColors (13212) are adjacent values one letter
         * apart. A mistyped name compiles and yields the neighbour's value.
         */
        public static final int stl_SmartTabLayout_stl_dividerColor = 13211;

        public static final int stl_SmartTabLayout_stl_dividerColors = 13212;

        public static final int stl_SmartTabLayout_stl_dividerThickness = 13213;

        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13214;

        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 13215;

        /**
         * stl_indicatorColor (13216) and stl_indicatorColors (13217) form the second singular and
         * plural pair in this group, again only one apart.
         */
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

        /**
         * Two groups share the prefix ucrop_: ucrop_AspectRatioTextView_ with three values (13230
         * to 13232) and ucrop_UCropView_ with thirteen. A search on "ucrop_" therefore returns
         * sixteen constants, 13230 to 13245.
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 13230;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 13231;

        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 13232;

        /**
         * The thirteen ucrop_UCropView_ values are 13233 to 13245. ucrop_aspect_ratio_x and
         * ucrop_aspect_ratio_y here (13233, 13234) are distinct from the AspectRatioTextView
         * ratio_x and ratio_y names (13231, 13232).
         */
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
         * The five wheelview_ values, 13246 to 13250, end the class. The name
         * pickerview_wheelview_dividerColor contains "wheelview_dividerColor", so a "contains"
         * search would match both, while an exact-name or starts-with lookup matches only the one
         * intended.
         */
        public static final int wheelview_dividerColor = 13246;

        public static final int wheelview_gravity = 13247;

        public static final int wheelview_textColorCenter = 13248;

        public static final int wheelview_textColorOut = 13249;

        /**
         * At 13250, this is the highest value in the class, and 13250 - 13076 + 1 = 175 constants
         * in the second run.
         */
        public static final int wheelview_textSize = 13250;
  }

  /**
   * Holds 458 constants whose values lie from 11011 to 11486, each value used once. The span holds
   * 476 numbers, so 18 of them belong to no name here. Most values follow declaration order, but
   * several places break that order. Position in the list therefore cannot be turned into a value,
   * and code should rely only on the named constants.
   */
  public static final class style {
        /**
         * The first twenty-five declarations, ActivityDialog through BannerDefaultStyle, take
         * 11011 to 11035 in order.
         */
        public static final int ActivityDialog = 11011;

        public static final int ActivityDialogStyle = 11012;

        public static final int AlertDialog_AppCompat = 11013;

        public static final int AlertDialog_AppCompat_Light = 11014;

        /**
         * A prefix test on "Animation_" returns these four values (11015 to 11018) but not
         * AnimationFromButtom, AnimationFromTop or AnimationUpPopup (11019 to 11021), whose names
         * have no underscore after "Animation".
         */
        public static final int Animation_AppCompat_Dialog = 11015;

        public static final int Animation_AppCompat_DropDownUp = 11016;

        public static final int Animation_AppCompat_Tooltip = 11017;

        public static final int Animation_Design_BottomSheetDialog = 11018;

        /**
         * These three Animation names are consecutive, 11019 to 11021, and they end the Animation
         * run just before AppTheme at 11022.
         */
        public static final int AnimationFromButtom = 11019;

        public static final int AnimationFromTop = 11020;

        public static final int AnimationUpPopup = 11021;

        /**
         * The six AppTheme names run from 11022 to 11027, and AppTheme_Base (11024) sits in the
         * middle. A search on "AppTheme" also matches the AppTheme_NoActionBar names, since all
         * six share that start.
         */
        public static final int AppTheme = 11022;

        public static final int AppTheme_AppBarOverlay = 11023;

        public static final int AppTheme_Base = 11024;

        public static final int AppTheme_NoActionBar_AppBarOverlay = 11025;

        public static final int AppTheme_NoActionBarWithBackGround = 11026;

        public static final int AppTheme_PopupOverlay = 11027;

        /**
         * The AutoMatch and AutoWrap names, seven in all, take 11028 to 11034. AutoWrapTv (11034)
         * has no underscore, so a test on "AutoWrap_" returns only the two directional names.
         */
        public static final int AutoMatch = 11028;

        public static final int AutoMatch_Horizontal = 11029;

        public static final int AutoMatch_Vertical = 11030;

        public static final int AutoWrap = 11031;

        public static final int AutoWrap_Horizontal = 11032;

        public static final int AutoWrap_Vertical = 11033;

        public static final int AutoWrapTv = 11034;

        public static final int BannerDefaultStyle = 11035;

        /**
         * Base_AlertDialog is declared here but numbered 11224. That value sits between
         * Base_Widget_MaterialComponents_TextInputLayout (11223) and CardView (11225), far from
         * its next declaration, Base_AlertDialog_AppCompat at 11036.
         */
        public static final int Base_AlertDialog = 11224;

        /**
         * The values resume at 11036 here and rise by one per declaration through
         * Base_V22_Theme_AppCompat_Light at 11147, 112 names later.
         */
        public static final int Base_AlertDialog_AppCompat = 11036;

        public static final int Base_AlertDialog_AppCompat_Light = 11037;

        public static final int Base_Animation_AppCompat_Dialog = 11038;

        public static final int Base_Animation_AppCompat_DropDownUp = 11039;

        public static final int Base_Animation_AppCompat_Tooltip = 11040;

        /**
         * Base_CardView (11041) and the three CardView names (11225 to 11227) share words but lie
         * 184 or more apart.
         */
        public static final int Base_CardView = 11041;

        public static final int Base_DialogWindowTitle_AppCompat = 11042;

        public static final int Base_DialogWindowTitleBackground_AppCompat = 11043;

        /**
         * The forty-eight Base_TextAppearance_ names take 11044 to 11091 in order. Their names
         * without Base_ appear later under TextAppearance_, but no single offset links a pair, as
         * the next lines show.
         */
        public static final int Base_TextAppearance_AppCompat = 11044;

        /**
         * Base_TextAppearance_AppCompat_Body1 (11045) and TextAppearance_AppCompat_Body1 (11333)
         * differ by 288. The gap changes further down, so 288 holds only for the first names in
         * the run.
         */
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

        /**
         * Here Base_ Medium (11059) and the matching TextAppearance_ Medium (11349) differ by 290.
         * The un-prefixed list adds two Light_SearchResult names before this point that the Base_
         * list lacks.
         */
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

        /**
         * For Title the gap is 289 (11069 and 11358), because the Base_ list has a bare
         * SearchResult name (11062) that the other list does not. This is the third different gap
         * in one family, so each constant must be named directly.
         */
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

        /**
         * The fourteen Base_Theme_AppCompat names take 11092 to 11105, and
         * Base_Theme_MaterialComponents continues at 11106 without a break.
         */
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

        /**
         * The seventeen Base_Theme_MaterialComponents names run from 11106 to 11122. Each Bridge
         * name has its own value, for example Base_Theme_MaterialComponents_Bridge at 11107.
         */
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

        /**
         * The nine Base_ThemeOverlay_ names take 11123 to 11131. The AppCompat names come first,
         * then the two MaterialComponents names.
         */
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
         * The nine Base_V14_ names run from 11132 to 11140. A search on "Base_V1" matches these
         * and no other group, because the V21, V22, V23, V26 and V28 names have a 2 in that place.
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
         * Base_V21_ holds five values, 11141 to 11145, followed by the two Base_V22_ names at
         * 11146 and 11147.
         */
        public static final int Base_V21_Theme_AppCompat = 11141;

        public static final int Base_V21_Theme_AppCompat_Dialog = 11142;

        public static final int Base_V21_Theme_AppCompat_Light = 11143;

        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 11144;

        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 11145;

        /**
         * At 11146 and 11147, the two Base_V22_ names end the first unbroken run that began at
         * 11036. The declarations that follow keep counting from 11148.
         */
        public static final int Base_V22_Theme_AppCompat = 11146;

        public static final int Base_V22_Theme_AppCompat_Light = 11147;
        /**
         * The Base_V23_, Base_V26_ and Base_V28_ names take 11148 to 11154 in order.
         * Base_V26_Widget_AppCompat_Toolbar (11152) is the only Widget name among them.
         */
        public static final int Base_V23_Theme_AppCompat = 11148;
        public static final int Base_V23_Theme_AppCompat_Light = 11149;
        public static final int Base_V26_Theme_AppCompat = 11150;
        public static final int Base_V26_Theme_AppCompat_Light = 11151;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 11152;
        public static final int Base_V28_Theme_AppCompat = 11153;
        public static final int Base_V28_Theme_AppCompat_Light = 11154;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is declared first but numbered 11159, above the
         * four Base_V7_Theme names that follow (11155 to 11158). Sorting the Base_V7_ names by
         * value puts this one fifth.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 11159;
        /**
         * The four Base_V7_Theme_ names run from 11155 to 11158. The value after them, 11159, was
         * given to the ThemeOverlay name declared just above, and 11160 resumes with
         * Base_V7_Widget_AppCompat_AutoCompleteTextView.
         */
        public static final int Base_V7_Theme_AppCompat = 11155;
        public static final int Base_V7_Theme_AppCompat_Dialog = 11156;
        public static final int Base_V7_Theme_AppCompat_Light = 11157;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 11158;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 11160;
        public static final int Base_V7_Widget_AppCompat_EditText = 11161;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 11162;
        /**
         * The Base_Widget_AppCompat_ names start at 11163. They are in value order only up to
         * Base_Widget_AppCompat_Button at 11174.
         */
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
         * Base_Widget_AppCompat_ButtonBar (11180) and its AlertDialog name (11181) are declared
         * before the five Button_ names they follow in value. The sequence by declaration reads
         * 11174, 11180, 11181, 11175.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 11180;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 11181;
        /**
         * The five Base_Widget_AppCompat_Button_ names take 11175 to 11179 in order. They are
         * followed in declaration by CompoundButton_CheckBox at 11182, which resumes the rising
         * sequence after the ButtonBar pair.
         */
        public static final int Base_Widget_AppCompat_Button_Borderless = 11175;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 11176;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 11177;
        public static final int Base_Widget_AppCompat_Button_Colored = 11178;
        public static final int Base_Widget_AppCompat_Button_Small = 11179;
        /**
         * From 11182 the values rise by one per declaration through
         * Base_Widget_MaterialComponents_TextInputLayout at 11223, forty-two names without a
         * break.
         */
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
        /**
         * These four names, Base_Widget_Design_TabLayout and the three MaterialComponents widgets,
         * take 11220 to 11223. The next value, 11224, belongs to Base_AlertDialog, declared far
         * above.
         */
        public static final int Base_Widget_Design_TabLayout = 11220;
        public static final int Base_Widget_MaterialComponents_Chip = 11221;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 11222;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 11223;
        /**
         * The three CardView names are 11225 to 11227. CardView_Dark and CardView_Light are
         * numbered in that order.
         */
        public static final int CardView = 11225;
        public static final int CardView_Dark = 11226;
        public static final int CardView_Light = 11227;
        /**
         * From 11228 the names run in order to POLICY_DIALOG at 11266. Because each one is a
         * literal, two names may never share a value if both appear as case labels in one switch,
         * which holds here since none repeats.
         */
        public static final int CustomCheckBoxTheme = 11228;
        public static final int CustomProgressBar = 11229;
        public static final int CustomProgressDialog = 11230;
        public static final int Dark_Dialog_Fullscreen = 11231;
        public static final int DialogTheme = 11232;
        public static final int Dialog_Fullscreen = 11233;
        public static final int FeelyouWindowAnimTheme = 11234;
        public static final int FloatingActionButton = 11235;
        public static final int FullScreen = 11236;
        /**
         * The four GridPasswordView names take 11237 to 11240. The lower-case gridPasswordView_
         * names in the styleable class are separate constants starting at 13168.
         */
        public static final int GridPasswordView = 11237;
        public static final int GridPasswordView_Divider = 11238;
        public static final int GridPasswordView_EditText = 11239;
        public static final int GridPasswordView_TextView = 11240;
        /**
         * The four HLine names run from 11241 to 11244, with plain HLine first, then BothMargin,
         * LeftMargin and RightMargin.
         */
        public static final int HLine = 11241;
        public static final int HLine_BothMargin = 11242;
        public static final int HLine_LeftMargin = 11243;
        public static final int HLine_RightMargin = 11244;
        public static final int JayneHatDialogTheme = 11245;
        public static final int LetterIndexTextViewStyle = 11246;
        public static final int MD = 11247;
        /**
         * The MatchAuto, MatchMatch, MatchOne and MatchWrap names take ten values, 11248 to 11257.
         * OneMatch, at 11265, uses the same two words in reverse and is a separate value eleven
         * above MatchOne (11254).
         */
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
        /**
         * OneMatch is 11265, and MatchOne is 11254. Names built from the same words in another
         * order are unrelated constants.
         */
        public static final int OneMatch = 11265;
        public static final int POLICY_DIALOG = 11266;
        /**
         * The fourteen Platform_ names run from 11267 to 11280. The V21 and V25 names sit after
         * the ThemeOverlay ones in both declaration and value.
         */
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
        /**
         * The fifteen RtlOverlay_ names take 11283 to 11297, and the two RtlUnderlay_ names follow
         * at 11298 and 11299. A test on "Rtl" returns all seventeen.
         */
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
        /**
         * RtlUnderlay_Widget_AppCompat_ActionButton (11298) and its Overflow name (11299) are the
         * only RtlUnderlay_ values.
         */
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 11298;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 11299;
        /**
         * The thirty SDL names run in order from 11300 to 11329. The bare SDL constant is the
         * lowest, and SDL_TextView_Title at 11329 is the highest.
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
        /**
         * The forty-eight TextAppearance_AppCompat_ names take 11332 to 11379 in order. This run
         * has two Light_SearchResult names that the Base_ run lacks, which is why the gap between
         * matching names is not fixed.
         */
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
        /**
         * The two Light_SearchResult names, 11345 and 11346, have no Base_ twin. They push every
         * later name in this run two further from its Base_ twin.
         */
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
        /**
         * The ten TextAppearance_Compat_Notification_ names take 11380 to 11389. Each Media name
         * sits directly after its plain name, for example Info 11381 and Info_Media 11382.
         */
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
        /**
         * The eight TextAppearance_Design_ names run from 11390 to 11397. Counter (11391) and
         * Counter_Overflow (11392) are adjacent.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 11390;
        public static final int TextAppearance_Design_Counter = 11391;
        public static final int TextAppearance_Design_Counter_Overflow = 11392;
        public static final int TextAppearance_Design_Error = 11393;
        public static final int TextAppearance_Design_HelperText = 11394;
        public static final int TextAppearance_Design_Hint = 11395;
        public static final int TextAppearance_Design_Snackbar_Message = 11396;
        public static final int TextAppearance_Design_Tab = 11397;
        /**
         * The fifteen TextAppearance_MaterialComponents_ names take 11398 to 11412. Headline1 to
         * Headline6 are 11403 to 11408, so HeadlineN = 11402 + N for N from 1 to 6.
         */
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
        /**
         * The three TextAppearance_Widget_ names, 11413 to 11415, end this run. 11415 is followed
         * in value by Theme_AppCompat (11416), not by the ThemeOverlay_ names declared next.
         */
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11413;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11414;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 11415;
        /**
         * The nineteen ThemeOverlay_ names are declared before the Theme_ ones but numbered 11468
         * to 11486, above every Theme_ value shown (11416 to 11451).
         * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense at 11486 is the
         * highest value in the class.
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
        /**
         * The Theme_ values start at 11416, one above the last TextAppearance_ value, and run in
         * order through Theme_AppCompat_DayNight_Dialog at 11420.
         */
        public static final int Theme_AppCompat = 11416;
        public static final int Theme_AppCompat_CompactMenu = 11417;
        public static final int Theme_AppCompat_DayNight = 11418;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 11419;
        public static final int Theme_AppCompat_DayNight_Dialog = 11420;
        /**
         * DayNight_DialogWhenLarge is numbered 11423 but declared before Dialog_Alert (11421) and
         * Dialog_MinWidth (11422). In value order, DialogWhenLarge comes after the Dialog_ names.
         */
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 11423;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 11421;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 11422;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 11424;
        public static final int Theme_AppCompat_Dialog = 11425;
        /**
         * The same swap repeats for Theme_AppCompat: DialogWhenLarge is 11428, declared ahead of
         * Dialog_Alert 11426 and Dialog_MinWidth 11427. Any table built by declaration order would
         * list these three out of numeric order.
         */
        public static final int Theme_AppCompat_DialogWhenLarge = 11428;
        public static final int Theme_AppCompat_Dialog_Alert = 11426;
        public static final int Theme_AppCompat_Dialog_MinWidth = 11427;
        public static final int Theme_AppCompat_Light = 11429;
        public static final int Theme_AppCompat_Light_DarkActionBar = 11430;
        public static final int Theme_AppCompat_Light_Dialog = 11431;
        /**
         * The Light names repeat the pattern a third time: Light_DialogWhenLarge is 11434, while
         * Light_Dialog_Alert and Light_Dialog_MinWidth are 11432 and 11433.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 11434;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 11432;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 11433;
        public static final int Theme_AppCompat_Light_NoActionBar = 11435;
        public static final int Theme_AppCompat_NoActionBar = 11436;
        /**
         * The six Theme_Design_ names run from 11437 to 11442. The BottomSheetDialog names come
         * directly after their plain and Light bases.
         */
        public static final int Theme_Design = 11437;
        public static final int Theme_Design_BottomSheetDialog = 11438;
        public static final int Theme_Design_Light = 11439;
        public static final int Theme_Design_Light_BottomSheetDialog = 11440;
        public static final int Theme_Design_Light_NoActionBar = 11441;
        public static final int Theme_Design_NoActionBar = 11442;
        /**
         * Theme_ImagePreview is 11443, between Theme_Design_NoActionBar (11442) and
         * Theme_MaterialComponents (11444).
         */
        public static final int Theme_ImagePreview = 11443;
        /**
         * The Theme_MaterialComponents_ names start at 11444 and rise by one per declaration
         * through the Dialog name at 11448.
         */
        public static final int Theme_MaterialComponents = 11444;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 11445;
        public static final int Theme_MaterialComponents_Bridge = 11446;
        public static final int Theme_MaterialComponents_CompactMenu = 11447;
        /**
         * Theme_MaterialComponents_Dialog is 11448, and the next name declared is three higher. So
         * a value one or two above 11448 matches no constant in this class.
         */
        public static final int Theme_MaterialComponents_Dialog = 11448;
        /**
         * At 11451, this is the highest Theme_ value. Every ThemeOverlay_ value is still higher,
         * starting at 11468.
         */
        public static final int Theme_MaterialComponents_DialogWhenLarge = 11451;
  }

  /**
   * Holds 120 constants whose values rise by one per declaration, from 2011 to 2130, so the k-th
   * name counting from zero is 2011 + k. For example, activity_horizontal_margin is at position
   * 75, giving 2086. That rule holds only while every entry keeps its place.
   */
  public static final class dimen {
		/**
		 * The seventy-five abc_ names take 2011 to 2085. activity_horizontal_margin at 2086 is the
		 * first value after them.
		 */
		public static final int abc_action_bar_content_inset_material=2011;
		public static final int abc_action_bar_content_inset_with_nav=2012;
		public static final int abc_action_bar_default_height_material=2013;
		public static final int abc_action_bar_default_padding_end_material=2014;
		public static final int abc_action_bar_default_padding_start_material=2015;
		public static final int abc_action_bar_elevation_material=2016;
		public static final int abc_action_bar_icon_vertical_padding_material=2017;
		public static final int abc_action_bar_overflow_padding_end_material=2018;
		public static final int abc_action_bar_overflow_padding_start_material=2019;
		/**
		 * These two stacked names are adjacent, 2020 and 2021. One ends in height and the other in
		 * tab_max_width, so the suffix decides which value a caller gets.
		 */
		public static final int abc_action_bar_stacked_max_height=2020;
		public static final int abc_action_bar_stacked_tab_max_width=2021;
		public static final int abc_action_bar_subtitle_bottom_margin_material=2022;
		public static final int abc_action_bar_subtitle_top_margin_material=2023;
		public static final int abc_action_button_min_height_material=2024;
		public static final int abc_action_button_min_width_material=2025;
		public static final int abc_action_button_min_width_overflow_material=2026;
		public static final int abc_alert_dialog_button_bar_height=2027;
		public static final int abc_alert_dialog_button_dimen=2028;
		public static final int abc_button_inset_horizontal_material=2029;
		public static final int abc_button_inset_vertical_material=2030;
		public static final int abc_button_padding_horizontal_material=2031;
		public static final int abc_button_padding_vertical_material=2032;
		public static final int abc_cascading_menus_min_smallest_width=2033;
		public static final int abc_config_prefDialogWidth=2034;
		public static final int abc_control_corner_material=2035;
		public static final int abc_control_inset_material=2036;
		public static final int abc_control_padding_material=2037;
		public static final int abc_dialog_corner_radius_material=2038;
		/**
		 * The four abc_dialog_fixed_ names are 2039 to 2042 in the order height_major,
		 * height_minor, width_major, width_minor. The styleable names
		 * AppCompatTheme_windowFixedHeightMajor (11972) and its siblings share the words but are
		 * separate values in another class.
		 */
		public static final int abc_dialog_fixed_height_major=2039;
		public static final int abc_dialog_fixed_height_minor=2040;
		public static final int abc_dialog_fixed_width_major=2041;
		public static final int abc_dialog_fixed_width_minor=2042;
		public static final int abc_dialog_list_padding_bottom_no_buttons=2043;
		public static final int abc_dialog_list_padding_top_no_title=2044;
		/**
		 * abc_dialog_min_width_major (2045) and minor (2046) pair with the styleable
		 * AppCompatTheme_windowMinWidthMajor (11976) only by wording. Each is read through its own
		 * nested class.
		 */
		public static final int abc_dialog_min_width_major=2045;
		public static final int abc_dialog_min_width_minor=2046;
		public static final int abc_dialog_padding_material=2047;
		public static final int abc_dialog_padding_top_material=2048;
		public static final int abc_dialog_title_divider_material=2049;
		/**
		 * The dark and light names are adjacent, 2050 and 2051, and differ only in their last
		 * word.
		 */
		public static final int abc_disabled_alpha_material_dark=2050;
		public static final int abc_disabled_alpha_material_light=2051;
		public static final int abc_dropdownitem_icon_width=2052;
		public static final int abc_dropdownitem_text_padding_left=2053;
		public static final int abc_dropdownitem_text_padding_right=2054;
		public static final int abc_edit_text_inset_bottom_material=2055;
		public static final int abc_edit_text_inset_horizontal_material=2056;
		public static final int abc_edit_text_inset_top_material=2057;
		public static final int abc_floating_window_z=2058;
		public static final int abc_list_item_padding_horizontal_material=2059;
		public static final int abc_panel_menu_list_width=2060;
		public static final int abc_progress_bar_height_material=2061;
		public static final int abc_search_view_preferred_height=2062;
		public static final int abc_search_view_preferred_width=2063;
		public static final int abc_seekbar_track_background_height_material=2064;
		public static final int abc_seekbar_track_progress_height_material=2065;
		public static final int abc_select_dialog_padding_start_material=2066;
		public static final int abc_switch_padding=2067;
		/**
		 * The eighteen abc_text_size_ names run from 2068 to 2085. display_1 to display_4 are 2072
		 * to 2075, so display_N = 2071 + N for N from 1 to 4.
		 */
		public static final int abc_text_size_body_1_material=2068;
		public static final int abc_text_size_body_2_material=2069;
		public static final int abc_text_size_button_material=2070;
		public static final int abc_text_size_caption_material=2071;
		public static final int abc_text_size_display_1_material=2072;
		public static final int abc_text_size_display_2_material=2073;
		public static final int abc_text_size_display_3_material=2074;
		public static final int abc_text_size_display_4_material=2075;
		public static final int abc_text_size_headline_material=2076;
		public static final int abc_text_size_large_material=2077;
		public static final int abc_text_size_medium_material=2078;
		public static final int abc_text_size_menu_header_material=2079;
		public static final int abc_text_size_menu_material=2080;
		public static final int abc_text_size_small_material=2081;
		public static final int abc_text_size_subhead_material=2082;
		public static final int abc_text_size_subtitle_material_toolbar=2083;
		public static final int abc_text_size_title_material=2084;
		public static final int abc_text_size_title_material_toolbar=2085;
		/**
		 * The two activity_ margins are 2086 and 2087, and the horizontal one comes first.
		 */
		public static final int activity_horizontal_margin=2086;
		public static final int activity_vertical_margin=2087;
		public static final int alphabet_size=2088;
		/**
		 * The seven bga_adapter_ names take 2089 to 2095. The prefix is lower case and is not the
		 * style or styleable BGABanner spelling.
		 */
		public static final int bga_adapter_divider_size=2089;
		public static final int bga_adapter_empty_view_icon_size=2090;
		public static final int bga_adapter_empty_view_msg_textSize=2091;
		public static final int bga_adapter_empty_view_space=2092;
		public static final int bga_adapter_horizontal_margin=2093;
		public static final int bga_adapter_line_size=2094;
		public static final int bga_adapter_vertical_margin=2095;
		public static final int button_margin=2096;
		/**
		 * The three call_button_ names are 2097 to 2099: padding_left, padding_right, then
		 * padding_vertical.
		 */
		public static final int call_button_padding_left=2097;
		public static final int call_button_padding_right=2098;
		public static final int call_button_padding_vertical=2099;
		/**
		 * The three cardview_ names, 2100 to 2102, are distinct from R2.style.CardView (11225).
		 * Their names also differ in case.
		 */
		public static final int cardview_compat_inset_shadow=2100;
		public static final int cardview_default_elevation=2101;
		public static final int cardview_default_radius=2102;
		public static final int city_text_size=2103;
		/**
		 * The seven compat_ names take 2104 to 2110 and mirror some abc_ names without a fixed
		 * gap. compat_button_inset_horizontal_material (2104) is 75 above its abc_ twin (2029),
		 * but compat_control_corner_material is 73 above its own.
		 */
		public static final int compat_button_inset_horizontal_material=2104;
		public static final int compat_button_inset_vertical_material=2105;
		public static final int compat_button_padding_horizontal_material=2106;
		public static final int compat_button_padding_vertical_material=2107;
		/**
		 * compat_control_corner_material (2108) minus abc_control_corner_material (2035) is 73.
		 * This confirms that the compat_ and abc_ twins cannot be mapped by one constant offset.
		 */
		public static final int compat_control_corner_material=2108;
		public static final int compat_notification_large_icon_max_height=2109;
		public static final int compat_notification_large_icon_max_width=2110;
		public static final int crop_fab_margin=2111;
		/**
		 * The three default_indexBar_ names run from 2112 to 2114. The mixed-case "indexBar" must
		 * be spelled exactly for the name to resolve.
		 */
		public static final int default_indexBar_layout_width=2112;
		public static final int default_indexBar_textSize=2113;
		public static final int default_indexBar_textSpace=2114;
		/**
		 * The sixteen design_ names end the class, 2115 to 2130. design_appbar_elevation is the
		 * first of them.
		 */
		public static final int design_appbar_elevation=2115;
		/**
		 * The eleven design_bottom_navigation_ names take 2116 to 2126, and design_bottom_sheet_
		 * follows at 2127. A test on "design_bottom_" returns thirteen values, 2116 to 2128.
		 */
		public static final int design_bottom_navigation_active_item_max_width=2116;
		public static final int design_bottom_navigation_active_item_min_width=2117;
		public static final int design_bottom_navigation_active_text_size=2118;
		public static final int design_bottom_navigation_elevation=2119;
		public static final int design_bottom_navigation_height=2120;
		public static final int design_bottom_navigation_icon_size=2121;
		public static final int design_bottom_navigation_item_max_width=2122;
		public static final int design_bottom_navigation_item_min_width=2123;
		public static final int design_bottom_navigation_margin=2124;
		public static final int design_bottom_navigation_shadow_height=2125;
		public static final int design_bottom_navigation_text_size=2126;
		public static final int design_bottom_sheet_modal_elevation=2127;
		public static final int design_bottom_sheet_peek_height_min=2128;
		public static final int design_fab_border_width=2129;
		/**
		 * At 2130, this is the top dimen value. It is one of four design_ elevation names, with
		 * 2115, 2119 and 2127, each its own constant.
		 */
		public static final int design_fab_elevation=2130;
  }

  /**
   * Holds 308 constants whose values rise by one per declaration from 3355 to 3662. The k-th name
   * counting from zero is 3355 + k; for example, ucrop_ic_scale is at position 150, giving 3505.
   * Names that look alike are separate values, so lookups must use the exact spelling.
   */
  public static final class drawable {
		/**
		 * The five selector_ names take 3355 to 3359. The six names spelled seletor_ that follow
		 * (3360 to 3365) are not matched by a prefix test on "selector_".
		 */
		public static final int selector_tab_6bad7a_white=3355;
		public static final int selector_tab_theme_white=3356;
		public static final int selector_today_price_more=3357;
		public static final int selector_training_course_type_bg=3358;
		public static final int selector_tv_filter=3359;
		/**
		 * The seletor_ names run from 3360 to 3365. A caller that wants one of them must use this
		 * spelling, since the selector_ spelling resolves to a different group.
		 */
		public static final int seletor_punch_card=3360;
		public static final int seletor_redpacket_bt_bg=3361;
		public static final int seletor_redpacket_bt_color=3362;
		public static final int seletor_tab_association=3363;
		public static final int seletor_vault_checkbox=3364;
		public static final int seletor_work_card_bg=3365;
		public static final int sex_shape_bg=3366;
		/**
		 * The thirteen shap_ names take 3367 to 3379, while the thirty-seven shape_ names take
		 * 3380 to 3416. Names that match except for the "e" differ in value: shap_btn_normal is
		 * 3368 and shape_btn_normal is 3385.
		 */
		public static final int shap_bg=3367;
		public static final int shap_btn_normal=3368;
		public static final int shap_btn_press=3369;
		/**
		 * shap_corner and its numbered forms are consecutive, 3370 to 3374, so shap_cornerN = 3369
		 * + N for N from 2 to 5. The unnumbered name fits the same rule as N = 1.
		 */
		public static final int shap_corner=3370;
		public static final int shap_corner2=3371;
		public static final int shap_corner3=3372;
		public static final int shap_corner4=3373;
		public static final int shap_corner5=3374;
		public static final int shap_e6f7ff_bg=3375;
		public static final int shap_ebebeb_bg=3376;
		public static final int shap_ffe3e0_bg=3377;
		public static final int shap_jiangli=3378;
		public static final int shap_ruzhi=3379;
		/**
		 * The shape_ run starts at 3380. Its thirty-seven names end at shape_while_bg_auto_into
		 * (3416), before shapeliebiao, which has no underscore after "shape".
		 */
		public static final int shape_add_bg=3380;
		public static final int shape_bg_cancel=3381;
		public static final int shape_bg_wechat=3382;
		public static final int shape_bg_wechatcopy=3383;
		public static final int shape_bind_wechat_bg=3384;
		/**
		 * shape_btn_normal and shape_btn_press (3385, 3386) mirror shap_btn_normal and
		 * shap_btn_press (3368, 3369) with a gap of 17. Other shap_ and shape_ twins have other
		 * gaps.
		 */
		public static final int shape_btn_normal=3385;
		public static final int shape_btn_press=3386;
		public static final int shape_cancle_dialog=3387;
		public static final int shape_certified_bg=3388;
		public static final int shape_community_download_lanbei=3389;
		public static final int shape_community_welfare=3390;
		public static final int shape_get_money=3391;
		public static final int shape_gold_money=3392;
		public static final int shape_gold_to_money=3393;
		public static final int shape_input_error=3394;
		public static final int shape_input_normal=3395;
		public static final int shape_label_bg=3396;
		public static final int shape_later_bind=3397;
		public static final int shape_leave_bg=3398;
		public static final int shape_list_blue_bg=3399;
		public static final int shape_note_dialog_bg=3400;
		public static final int shape_oval_dddddd_6=3401;
		public static final int shape_recommend_circle_follow_4dp=3402;
		public static final int shape_recommend_circle_title=3403;
		public static final int shape_recommend_circle_title_4dp=3404;
		public static final int shape_recommend_circle_title_all=3405;
		public static final int shape_rectangle_bg=3406;
		public static final int shape_recycleview_divider=3407;
		public static final int shape_round_offer_money=3408;
		/**
		 * shape_ruzhi is 3409, while shap_ruzhi is 3379, a gap of 30. This shows there is no
		 * steady offset between the two spellings.
		 */
		public static final int shape_ruzhi=3409;
		public static final int shape_share_tips=3410;
		public static final int shape_top_lab_bg=3411;
		public static final int shape_tv=3412;
		public static final int shape_uncertified_bg=3413;
		public static final int shape_unenable_back=3414;
		public static final int shape_vault_bt_back=3415;
		public static final int shape_while_bg_auto_into=3416;
		/**
		 * shapeliebiao (3417) matches a starts-with test on "shape" but not on "shape_". Which
		 * test is used decides whether it joins the shape_ group.
		 */
		public static final int shapeliebiao=3417;
		/**
		 * The three share_ names take 3418 to 3420. share_label_bg falls between the content and
		 * title names in both value and declaration.
		 */
		public static final int share_content_shape_bg=3418;
		public static final int share_label_bg=3419;
		public static final int share_title_shape_bg=3420;
		public static final int shop_lin_search=3421;
		public static final int shouye_login_bg=3422;
		/**
		 * shpe1, shpe2, shpeitem and shpeitem2 are 3423 to 3426. The numbered forms follow their
		 * base names directly.
		 */
		public static final int shpe1=3423;
		public static final int shpe2=3424;
		public static final int shpeitem=3425;
		public static final int shpeitem2=3426;
		public static final int skip_bg=3427;
		public static final int starecamera=3428;
		public static final int stat_sys_third_app_notify=3429;
		/**
		 * step01 to step12 are consecutive, so stepNN = 3429 + NN for NN from 1 to 12; for example
		 * step07 = 3436. Going one past the end, 3429 + 13 = 3442, reaches step_img_anim, so loops
		 * over the step names must stop at 12.
		 */
		public static final int step01=3430;
		public static final int step02=3431;
		public static final int step03=3432;
		public static final int step04=3433;
		public static final int step05=3434;
		public static final int step06=3435;
		public static final int step07=3436;
		public static final int step08=3437;
		public static final int step09=3438;
		public static final int step10=3439;
		public static final int step11=3440;
		public static final int step12=3441;
		/**
		 * step_img_anim takes 3442, the value right after step12. It shares the step prefix but is
		 * not part of the numbered series.
		 */
		public static final int step_img_anim=3442;
		public static final int stripes=3443;
		public static final int subidy_back_white=3444;
		public static final int subsidy_info_back=3445;
		public static final int switch_selecter=3446;
		public static final int sylayout_shop=3447;
		public static final int sys_annount_selector=3448;
		/**
		 * The three tab_ names are 3449 to 3451. tab_no_select_bg (3450) comes before
		 * tab_select_bg (3451).
		 */
		public static final int tab_circle_select=3449;
		public static final int tab_no_select_bg=3450;
		public static final int tab_select_bg=3451;
		public static final int tag_shape_back=3452;
		public static final int tatingstar_evaluate=3453;
		/**
		 * The two tb_munion_ names are 3454 and 3455. The icon comes before the item selector.
		 */
		public static final int tb_munion_icon=3454;
		public static final int tb_munion_item_selector=3455;
		public static final int text_bg=3456;
		public static final int text_has_post=3457;
		public static final int text_round_l=3458;
		public static final int textview_333333_26c4b6_selecter=3459;
		public static final int textview_toast_bg=3460;
		/**
		 * third_qq (3461) and third_wechat (3462) are separate from the umeng_socialize_qq and
		 * umeng_socialize_wechat names (3559 and 3576).
		 */
		public static final int third_qq=3461;
		public static final int third_wechat=3462;
		/**
		 * thumb (3463) and thumb1 (3464) are adjacent. The digit alone tells them apart.
		 */
		public static final int thumb=3463;
		public static final int thumb1=3464;
		public static final int tiledstripes=3465;
		public static final int timestampe_bg=3466;
		public static final int tip_bg_shape=3467;
		public static final int title_text_sel=3468;
		public static final int title_text_sel_new=3469;
		public static final int today_price_shape_bg=3470;
		public static final int todayprice_base_dialog=3471;
		/**
		 * The three toggle_ names are 3472 to 3474 in the order off, on, selector, so toggle_on =
		 * toggle_off + 1.
		 */
		public static final int toggle_off=3472;
		public static final int toggle_on=3473;
		public static final int toggle_selector=3474;
		public static final int toolbar_distance_select=3475;
		public static final int toolbar_distance_select2=3476;
		/**
		 * The two tooltip_frame_ names are 3477 (dark) and 3478 (light).
		 */
		public static final int tooltip_frame_dark=3477;
		public static final int tooltip_frame_light=3478;
		public static final int top_bg=3479;
		/**
		 * The six training_ names run from 3480 to 3485. training_course_type_bg (3481) and its
		 * _select form (3482) are adjacent.
		 */
		public static final int training_commit_bg=3480;
		public static final int training_course_type_bg=3481;
		public static final int training_course_type_bg_select=3482;
		public static final int training_group_purchase_bg=3483;
		public static final int training_labels_bg=3484;
		public static final int training_open_class_bg=3485;
		/**
		 * The four triangle_ names take 3486 to 3489 in the order bottom, left, right, top.
		 * triangle_top = triangle_bottom + 3, which is not the order of the directions themselves.
		 */
		public static final int triangle_bottom=3486;
		public static final int triangle_left=3487;
		public static final int triangle_right=3488;
		public static final int triangle_top=3489;
		/**
		 * The seven tv_ names run from 3490 to 3496. tv_round_bg (3494) and tv_bg_round_graydeep
		 * (3491) are different values despite sharing words.
		 */
		public static final int tv_bg_hvae_sign=3490;
		public static final int tv_bg_round_graydeep=3491;
		public static final int tv_frist_round_bg=3492;
		public static final int tv_go=3493;
		public static final int tv_round_bg=3494;
		public static final int tv_selector_w=3495;
		public static final int tv_setting_orange=3496;
		public static final int type_select_btn=3497;
		/**
		 * The nine ucrop_ names take 3498 to 3506: eight ucrop_ic_ names (3498 to 3505) and then
		 * ucrop_shadow_upside. A test on "ucrop_ic_" returns only the eight.
		 */
		public static final int ucrop_ic_angle=3498;
		public static final int ucrop_ic_crop=3499;
		public static final int ucrop_ic_cross=3500;
		public static final int ucrop_ic_done=3501;
		public static final int ucrop_ic_next=3502;
		public static final int ucrop_ic_reset=3503;
		public static final int ucrop_ic_rotate=3504;
		public static final int ucrop_ic_scale=3505;
		/**
		 * At 3506, this is the last ucrop_ value. The umcsdk_ run starts right after it.
		 */
		public static final int ucrop_shadow_upside=3506;
		/**
		 * The twenty-one umcsdk_ names run from 3507 to 3527. The four login_btn_ names take 3513
		 * to 3516, and the three sms_ names take 3523 to 3525.
		 */
		public static final int umcsdk_check_image=3507;
		public static final int umcsdk_exception_bg=3508;
		public static final int umcsdk_exception_icon=3509;
		public static final int umcsdk_get_smscode_btn_bg=3510;
		public static final int umcsdk_load_complete_w=3511;
		public static final int umcsdk_load_dot_white=3512;
		public static final int umcsdk_login_btn_bg=3513;
		public static final int umcsdk_login_btn_normal=3514;
		public static final int umcsdk_login_btn_press=3515;
		public static final int umcsdk_login_btn_unable=3516;
		public static final int umcsdk_login_nn=3517;
		public static final int umcsdk_login_uu=3518;
		public static final int umcsdk_mobile_logo=3519;
		public static final int umcsdk_return_bg=3520;
		public static final int umcsdk_shap_input_bg=3521;
		public static final int umcsdk_shape_input=3522;
		public static final int umcsdk_sms_normal=3523;
		public static final int umcsdk_sms_press=3524;
		public static final int umcsdk_sms_unable=3525;
		public static final int umcsdk_toast_bg=3526;
		public static final int umcsdk_uncheck_image=3527;
		/**
		 * All seventy-eight umeng_ names lie between 3528 and 3605: three common_gradient names,
		 * fifty-four socialize names (3531 to 3584) and twenty-one update names (3585 to 3605).
		 */
		public static final int umeng_common_gradient_green=3528;
		public static final int umeng_common_gradient_orange=3529;
		public static final int umeng_common_gradient_red=3530;
		/**
		 * The umeng_socialize_ run starts at 3531. Many names here share a word with drawables
		 * elsewhere, such as weixin (3642) or wx_logo (3650), and each is its own value.
		 */
		public static final int umeng_socialize_alipay=3531;
		public static final int umeng_socialize_back_icon=3532;
		public static final int umeng_socialize_btn_bg=3533;
		public static final int umeng_socialize_copy=3534;
		public static final int umeng_socialize_copyurl=3535;
		public static final int umeng_socialize_delete=3536;
		public static final int umeng_socialize_ding=3537;
		public static final int umeng_socialize_douban=3538;
		public static final int umeng_socialize_dropbox=3539;
		public static final int umeng_socialize_edit_bg=3540;
		public static final int umeng_socialize_evernote=3541;
		public static final int umeng_socialize_facebook=3542;
		public static final int umeng_socialize_fav=3543;
		public static final int umeng_socialize_fbmessage=3544;
		public static final int umeng_socialize_flickr=3545;
		public static final int umeng_socialize_foursquare=3546;
		public static final int umeng_socialize_gmail=3547;
		public static final int umeng_socialize_google=3548;
		public static final int umeng_socialize_instagram=3549;
		public static final int umeng_socialize_kakao=3550;
		public static final int umeng_socialize_laiwang=3551;
		public static final int umeng_socialize_laiwang_dynamic=3552;
		public static final int umeng_socialize_line=3553;
		public static final int umeng_socialize_linkedin=3554;
		public static final int umeng_socialize_menu_default=3555;
		public static final int umeng_socialize_more=3556;
		public static final int umeng_socialize_pinterest=3557;
		public static final int umeng_socialize_pocket=3558;
		/**
		 * umeng_socialize_qq, _qq_off and _qq_on are 3559, 3560 and 3561. The qzone and sms
		 * triplets follow the same base, off, on order, so off = base + 1 and on = base + 2.
		 */
		public static final int umeng_socialize_qq=3559;
		public static final int umeng_socialize_qq_off=3560;
		public static final int umeng_socialize_qq_on=3561;
		public static final int umeng_socialize_qzone=3562;
		public static final int umeng_socialize_qzone_off=3563;
		public static final int umeng_socialize_qzone_on=3564;
		public static final int umeng_socialize_renren=3565;
		public static final int umeng_socialize_share_music=3566;
		public static final int umeng_socialize_share_video=3567;
		public static final int umeng_socialize_share_web=3568;
		public static final int umeng_socialize_sina=3569;
		public static final int umeng_socialize_sms=3570;
		/**
		 * umeng_socialize_sms_off is 3571, one above umeng_socialize_sms (3570) and one below
		 * sms_on (3572), the same layout as the qq and qzone triplets.
		 */
		public static final int umeng_socialize_sms_off=3571;
		public static final int umeng_socialize_sms_on=3572;
		public static final int umeng_socialize_tumblr=3573;
		public static final int umeng_socialize_twitter=3574;
		public static final int umeng_socialize_tx=3575;
		/**
		 * umeng_socialize_wechat (3576) and its _gray form (3577) are adjacent, as are wxcircle
		 * (3579) and wxcircle_gray (3580). wxwork at 3581 has no gray form in this class.
		 */
		public static final int umeng_socialize_wechat=3576;
		public static final int umeng_socialize_wechat_gray=3577;
		public static final int umeng_socialize_whatsapp=3578;
		public static final int umeng_socialize_wxcircle=3579;
		public static final int umeng_socialize_wxcircle_gray=3580;
		public static final int umeng_socialize_wxwork=3581;
		public static final int umeng_socialize_yixin=3582;
		public static final int umeng_socialize_yixin_circle=3583;
		public static final int umeng_socialize_ynote=3584;
		/**
		 * The six umeng_update_btn_check_ names are 3585 to 3590. Each on name is its off name
		 * plus 3: off_focused 3585 to on_focused 3588, and off_pressed 3587 to on_pressed 3590.
		 */
		public static final int umeng_update_btn_check_off_focused_holo_light=3585;
		public static final int umeng_update_btn_check_off_holo_light=3586;
		public static final int umeng_update_btn_check_off_pressed_holo_light=3587;
		public static final int umeng_update_btn_check_on_focused_holo_light=3588;
		public static final int umeng_update_btn_check_on_holo_light=3589;
		public static final int umeng_update_btn_check_on_pressed_holo_light=3590;
		/**
		 * The cancel button names take 3591 to 3594 and the ok button names take 3597 to 3600, in
		 * the same focused, normal, selector, tap order. Each ok name is therefore its cancel name
		 * plus 6, with the check and close selectors (3595, 3596) between the two sets.
		 */
		public static final int umeng_update_button_cancel_bg_focused=3591;
		public static final int umeng_update_button_cancel_bg_normal=3592;
		public static final int umeng_update_button_cancel_bg_selector=3593;
		public static final int umeng_update_button_cancel_bg_tap=3594;
		public static final int umeng_update_button_check_selector=3595;
		public static final int umeng_update_button_close_bg_selector=3596;
		public static final int umeng_update_button_ok_bg_focused=3597;
		public static final int umeng_update_button_ok_bg_normal=3598;
		public static final int umeng_update_button_ok_bg_selector=3599;
		public static final int umeng_update_button_ok_bg_tap=3600;
		public static final int umeng_update_close_bg_normal=3601;
		public static final int umeng_update_close_bg_tap=3602;
		public static final int umeng_update_dialog_bg=3603;
		public static final int umeng_update_title_bg=3604;
		public static final int umeng_update_wifi_disable=3605;
		/**
		 * unread_count_bg at 3606 sits between the last umeng_update_ value (3605) and the first
		 * upsdk_ value (3607).
		 */
		public static final int unread_count_bg=3606;
		/**
		 * The seven upsdk_ names run from 3607 to 3613. The four cancel names take 3608 to 3611.
		 */
		public static final int upsdk_btn_emphasis_normal_layer=3607;
		public static final int upsdk_cancel_bg=3608;
		public static final int upsdk_cancel_normal=3609;
		public static final int upsdk_cancel_pressed=3610;
		public static final int upsdk_cancel_pressed_bg=3611;
		public static final int upsdk_third_download_bg=3612;
		public static final int upsdk_update_all_button=3613;
		/**
		 * The five vault_out_ names are 3614 to 3618. seletor_vault_checkbox (3364) and
		 * shape_vault_bt_back (3415) also contain "vault" but fall outside this prefix.
		 */
		public static final int vault_out_auth_shape=3614;
		public static final int vault_out_shape=3615;
		public static final int vault_out_tip_shap=3616;
		public static final int vault_out_vaule_shape=3617;
		public static final int vault_out_vauleseleted_shape=3618;
		/**
		 * verifycode_bg (3619) and verifycode_bg_none (3620) are adjacent, and the plain name
		 * comes first.
		 */
		public static final int verifycode_bg=3619;
		public static final int verifycode_bg_none=3620;
		/**
		 * The eleven view_ names run from 3621 to 3631, from view_bule to view_yellow. view_bule
		 * and view_bule_kong are adjacent.
		 */
		public static final int view_bule=3621;
		public static final int view_bule_kong=3622;
		public static final int view_fram_defaultcolor=3623;
		public static final int view_fram_gray=3624;
		public static final int view_issue_49b8b5_5dp=3625;
		public static final int view_issue_bule=3626;
		public static final int view_mine_salary_1890ff_5dp_bg=3627;
		public static final int view_next_7d7d7d_stroke_5dp=3628;
		public static final int view_true_id_41b2be_bg=3629;
		public static final int view_true_id_ff4d4f_bg=3630;
		public static final int view_yellow=3631;
		/**
		 * The four vk_ names are 3632 to 3635. vk_icon is at 3634.
		 */
		public static final int vk_clear_shape=3632;
		public static final int vk_gray_transparent_shape=3633;
		public static final int vk_icon=3634;
		public static final int vk_share_send_button_background=3635;
		public static final int voice_from_icon=3636;
		public static final int voice_to_icon=3637;
		/**
		 * The four vote_ names take 3638 to 3641. vote_button_back (3638) and its _disable form
		 * (3639) come before the seletor name.
		 */
		public static final int vote_button_back=3638;
		public static final int vote_button_back_disable=3639;
		public static final int vote_button_seletor=3640;
		public static final int vote_success_btback=3641;
		/**
		 * weixin is 3642, separate from third_wechat (3462) and from the umeng_socialize_wechat
		 * names. Any mapping between them must list each value.
		 */
		public static final int weixin=3642;
		public static final int while_shape_lab=3643;
		/**
		 * whit_bg_ (3644, 3645), white_bg_ (3646, 3647) and white_conner_back (3648) are distinct
		 * prefixes. A test on "white_" misses the two whit_bg_ names.
		 */
		public static final int whit_bg_1890ff_stroke_3dp=3644;
		public static final int whit_bg_66666_stroke_3dp=3645;
		public static final int white_bg_stroke_64c3c1_180dp=3646;
		public static final int white_bg_stroke_666666_180dp=3647;
		public static final int white_conner_back=3648;
		public static final int wrong=3649;
		public static final int wx_logo=3650;
		/**
		 * xiangguanzhiwei (3651) and xiangguanzhiwei2 (3652) are adjacent. The digit is the only
		 * difference in their names.
		 */
		public static final int xiangguanzhiwei=3651;
		public static final int xiangguanzhiwei2=3652;
		/**
		 * The five xml_ names run from 3653 to 3657, and the two oval names come before the three
		 * round names.
		 */
		public static final int xml_oval_half_transparent_bg=3653;
		public static final int xml_oval_orange_icon=3654;
		public static final int xml_round_grey_icon=3655;
		public static final int xml_round_orange_grey_sel=3656;
		public static final int xml_round_orange_icon=3657;
		/**
		 * The two xsearch_ names are 3658 and 3659. The loading name comes before the pull-arrow
		 * name.
		 */
		public static final int xsearch_loading=3658;
		public static final int xsearch_msg_pull_arrow_down=3659;
		public static final int yd_logo=3660;
		public static final int yl_title_back=3661;
		/**
		 * At 3662, this is the highest drawable value, and 3662 - 3355 + 1 = 308 constants in the
		 * class. Adding a name anywhere above would shift every later value if the numbering stays
		 * unbroken.
		 */
		public static final int yy_list_bkg_line_bottom=3662;
  }

}
