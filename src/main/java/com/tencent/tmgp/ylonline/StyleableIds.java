/*
 * Groups attribute resource ids into int arrays, one array per widget name, and pairs each array
 * with int constants that give each attribute's position inside it. Code that reads styled
 * attributes passes an array to Android's obtainStyledAttributes, then reads values from the
 * returned TypedArray at these positions. An array's order and its constants must therefore always
 * change together. The arrays mix framework ids from android.R.attr with the app's own R.attr ids,
 * and the constants are sorted by name, not by position.
 */
package com.tencent.tmgp.ylonline;

public final class StyleableIds {
	/**
	 * Two framework attributes sit at positions 0 and 1, followed by seven app attributes.
	 * CirclePageIndicator_android_background is 1 because android.R.attr.background is the second
	 * entry.
	 */
	public static final int[] CirclePageIndicator = new int[] {
			android.R.attr.orientation, android.R.attr.background,
			R.attr.centered, R.attr.fillColor, R.attr.pageColor,
			R.attr.circle_radius, R.attr.snap, R.attr.strokeColor, R.attr.strokeWidth };
	/**
	 * Nineteen entries, so valid DragSortListView_ indexes run from 0 to 18;
	 * use_default_controller is at 17 and ignore_delete_enabled is last at 18.
	 */
	public static final int[] DragSortListView = new int[] {
			R.attr.collapsed_height, R.attr.drag_scroll_start,
			R.attr.max_drag_scroll_speed, R.attr.float_background_color,
			R.attr.remove_mode, R.attr.track_drag_sort, R.attr.float_alpha,
			R.attr.slide_shuffle_speed, R.attr.remove_animation_duration,
			R.attr.drop_animation_duration, R.attr.drag_enabled,
			R.attr.sort_enabled, R.attr.remove_enabled,
			R.attr.drag_start_mode, R.attr.drag_handle_id, R.attr.fling_handle_id,
			R.attr.click_remove_id, R.attr.use_default_controller,
			R.attr.ignore_delete_enabled };
	/**
	 * State attributes run in a fixed order from state_focused at 0 to state_accessibility_focused
	 * at 17. Inserting an entry shifts every later DrawableStates_ constant by one.
	 */
	public static final int[] DrawableStates = new int[] {
			R.attr.state_focused, R.attr.state_window_focused,
			R.attr.state_enabled, R.attr.state_checkable,
			R.attr.state_checked, R.attr.state_selected,
			R.attr.state_pressed, R.attr.state_activated, R.attr.state_active,
			R.attr.state_single, R.attr.state_first, R.attr.state_middle,
			R.attr.state_last, R.attr.state_accelerated, R.attr.state_hovered,
			R.attr.state_drag_can_accept, R.attr.state_drag_hovered,
			R.attr.state_accessibility_focused };
	/**
	 * Position 0 holds the app's own R.attr.gravity, not the framework gravity attribute, which is
	 * why its constant has no android_ prefix.
	 */
	public static final int[] ExpandableEntranceLayout = new int[] {
			R.attr.gravity, R.attr.expandRadius, R.attr.childSize,
			R.attr.toDegree, R.attr.fromDegree, R.attr.onAnimDuration,
			R.attr.offAnimDuration };
	/**
	 * Fifteen entries: bgType at 0, the left-side attributes at 1 to 6, the right-side attributes
	 * at 7 to 11, then showArrow, switchText and switchChecked at 12 to 14.
	 */
	public static final int[] FormItem = new int[] { R.attr.bgType,
			R.attr.leftIconWidth, R.attr.leftIconHeight, R.attr.customHeight,
			R.attr.leftText, R.attr.leftIcon, R.attr.leftTextColor,
			R.attr.rightText, R.attr.rightIcon, R.attr.rightIconWidth,
			R.attr.rightIconHeight, R.attr.rightTextColor,
			R.attr.showArrow, R.attr.switchText, R.attr.switchChecked };
	/**
	 * A single framework attribute, so Gallery1_android_galleryItemBackground is 0.
	 */
	public static final int[] Gallery1 = new int[] { android.R.attr.galleryItemBackground };
	public static final int[] GridView = new int[] { R.attr.stretchable,
			R.attr.penetrateTouch };
	public static final int[] IndexIndicatorView = new int[] { R.attr.count,
			R.attr.indicatorMargin, R.attr.indicatorSelectedDrawable,
			R.attr.indicatorUnSelectedDrawable };
	public static final int[] LockPatternView = new int[] { R.attr.aspect };
	public static final int[] PadQQCheckBox = new int[] { R.attr.text,
			R.attr.checked };
	public static final int[] ProgressCircle = new int[] { R.attr.bgcolor,
			R.attr.toloadcolor, R.attr.loadedcolor, R.attr.textcolor,
			R.attr.textsize, R.attr.toloadwidth, R.attr.loadedwidth,
			R.attr.radius };
	public static final int[] RoundWaveView = new int[] { R.attr.maxWaveRadius,
			R.attr.maxWaveSurroundRadius, R.attr.minWaveRadius,
			R.attr.waveColor, R.attr.waveSurroundColor };
	/**
	 * Indexes belong to one array only: orientation is 0 here, as it is in CirclePageIndicator,
	 * while background is 1 there but 0 in UnderlinePageIndicator.
	 */
	public static final int[] SegmentedControlView = new int[] {
			android.R.attr.orientation, R.attr.firstButtonBackground,
			R.attr.lastButtonBackground, R.attr.middleButtonBackground,
			R.attr.uniqueButtonBackground };
	public static final int[] TCWDatePicker = new int[] { R.attr.startYear,
			R.attr.endYear, R.attr.minDate, R.attr.maxDate };
	public static final int[] TencentSkin = new int[] { R.attr.skintype };
	public static final int[] TipsBar = new int[] { R.attr.barType,
			R.attr.tipsText, R.attr.tipsIcon, R.attr.iconWidth,
			R.attr.iconHeight, R.attr.btnText };
	/**
	 * android.R.attr.background comes first here, so UnderlinePageIndicator_android_background is
	 * 0. An index constant is valid only against the array of its own name.
	 */
	public static final int[] UnderlinePageIndicator = new int[] {
			android.R.attr.background, R.attr.selectedColor, R.attr.fades,
			R.attr.fadeDelay, R.attr.fadeLength };
	public static final int[] View = new int[] { R.attr.scrollbar_drawable };
	public static final int[] ViewPagerIndicator = new int[] { R.attr.CirclePageIndicatorStyle };
	/**
	 * Two framework size attributes at 0 and 1 come before the app's matchChildId at 2.
	 */
	public static final int[] VipScaledViewPager = new int[] {
			android.R.attr.maxWidth, android.R.attr.maxHeight,
			R.attr.matchChildId };
	public static final int[] checkLayout = new int[] { R.attr.titleText,
			R.attr.summaryText, R.attr.titleTextSize,
			R.attr.summaryTextSize, R.attr.titleTextColor,
			R.attr.summaryTextColor, R.attr.linePadding };
	/**
	 * The order is drawable, width, height, so the width constant is 1 and the height constant is
	 * 2, even though the constants below list height first.
	 */
	public static final int[] clearableEditText = new int[] {
			R.attr.clearBtnDrawable, R.attr.clearBtnDrawableWidth,
			R.attr.clearBtnDrawableHeight };

	/**
	 * Each constant is named after its array, an underscore and the attribute, with android_
	 * inserted for framework attributes. Its value is the attribute's position in that array.
	 */
	public static final int CirclePageIndicator_android_background = 1;
	public static final int CirclePageIndicator_android_orientation = 0;
	public static final int CirclePageIndicator_centered = 2;
	public static final int CirclePageIndicator_circle_radius = 5;
	public static final int CirclePageIndicator_fillColor = 3;
	public static final int CirclePageIndicator_pageColor = 4;
	public static final int CirclePageIndicator_snap = 6;
	public static final int CirclePageIndicator_strokeColor = 7;
	public static final int CirclePageIndicator_strokeWidth = 8;
	/**
	 * Listed alphabetically, so click_remove_id at 16 comes before collapsed_height at 0; it is
	 * the values, not this order, that must match the array.
	 */
	public static final int DragSortListView_click_remove_id = 16;
	public static final int DragSortListView_collapsed_height = 0;
	public static final int DragSortListView_drag_enabled = 10;
	public static final int DragSortListView_drag_handle_id = 14;
	public static final int DragSortListView_drag_scroll_start = 1;
	public static final int DragSortListView_drag_start_mode = 13;
	public static final int DragSortListView_drop_animation_duration = 9;
	public static final int DragSortListView_fling_handle_id = 15;
	public static final int DragSortListView_float_alpha = 6;
	public static final int DragSortListView_float_background_color = 3;
	public static final int DragSortListView_ignore_delete_enabled = 18;
	public static final int DragSortListView_max_drag_scroll_speed = 2;
	public static final int DragSortListView_remove_animation_duration = 8;
	public static final int DragSortListView_remove_enabled = 12;
	public static final int DragSortListView_remove_mode = 4;
	public static final int DragSortListView_slide_shuffle_speed = 7;
	public static final int DragSortListView_sort_enabled = 11;
	public static final int DragSortListView_track_drag_sort = 5;
	public static final int DragSortListView_use_default_controller = 17;
	/**
	 * Every value from 0 to 17 appears exactly once, one for each entry of DrawableStates.
	 */
	public static final int DrawableStates_state_accelerated = 13;
	public static final int DrawableStates_state_accessibility_focused = 17;
	public static final int DrawableStates_state_activated = 7;
	public static final int DrawableStates_state_active = 8;
	public static final int DrawableStates_state_checkable = 3;
	public static final int DrawableStates_state_checked = 4;
	public static final int DrawableStates_state_drag_can_accept = 15;
	public static final int DrawableStates_state_drag_hovered = 16;
	public static final int DrawableStates_state_enabled = 2;
	public static final int DrawableStates_state_first = 10;
	public static final int DrawableStates_state_focused = 0;
	public static final int DrawableStates_state_hovered = 14;
	public static final int DrawableStates_state_last = 12;
	public static final int DrawableStates_state_middle = 11;
	public static final int DrawableStates_state_pressed = 6;
	public static final int DrawableStates_state_selected = 5;
	public static final int DrawableStates_state_single = 9;
	public static final int DrawableStates_state_window_focused = 1;
	public static final int ExpandableEntranceLayout_childSize = 2;
	public static final int ExpandableEntranceLayout_expandRadius = 1;
	public static final int ExpandableEntranceLayout_fromDegree = 4;
	public static final int ExpandableEntranceLayout_gravity = 0;
	public static final int ExpandableEntranceLayout_offAnimDuration = 6;
	public static final int ExpandableEntranceLayout_onAnimDuration = 5;
	public static final int ExpandableEntranceLayout_toDegree = 3;
	/**
	 * Worked example: FormItem_rightText is 7 because the array lists bgType, leftIconWidth,
	 * leftIconHeight, customHeight, leftText, leftIcon and leftTextColor before rightText.
	 */
	public static final int FormItem_bgType = 0;
	public static final int FormItem_customHeight = 3;
	public static final int FormItem_leftIcon = 5;
	public static final int FormItem_leftIconHeight = 2;
	public static final int FormItem_leftIconWidth = 1;
	public static final int FormItem_leftText = 4;
	public static final int FormItem_leftTextColor = 6;
	public static final int FormItem_rightIcon = 8;
	public static final int FormItem_rightIconHeight = 10;
	public static final int FormItem_rightIconWidth = 9;
	public static final int FormItem_rightText = 7;
	public static final int FormItem_rightTextColor = 11;
	public static final int FormItem_showArrow = 12;
	public static final int FormItem_switchChecked = 14;
	public static final int FormItem_switchText = 13;
	public static final int Gallery1_android_galleryItemBackground = 0;
	public static final int GridView_penetrateTouch = 1;
	public static final int GridView_stretchable = 0;
	public static final int IndexIndicatorView_count = 0;
	public static final int IndexIndicatorView_indicatorMargin = 1;
	public static final int IndexIndicatorView_indicatorSelectedDrawable = 2;
	public static final int IndexIndicatorView_indicatorUnSelectedDrawable = 3;
	public static final int LockPatternView_aspect = 0;
	public static final int PadQQCheckBox_checked = 1;
	public static final int PadQQCheckBox_text = 0;
	/**
	 * ProgressCircle_radius is 7, the last of eight entries.
	 */
	public static final int ProgressCircle_bgcolor = 0;
	public static final int ProgressCircle_loadedcolor = 2;
	public static final int ProgressCircle_loadedwidth = 6;
	public static final int ProgressCircle_radius = 7;
	public static final int ProgressCircle_textcolor = 3;
	public static final int ProgressCircle_textsize = 4;
	public static final int ProgressCircle_toloadcolor = 1;
	public static final int ProgressCircle_toloadwidth = 5;
	public static final int RoundWaveView_maxWaveRadius = 0;
	public static final int RoundWaveView_maxWaveSurroundRadius = 1;
	public static final int RoundWaveView_minWaveRadius = 2;
	public static final int RoundWaveView_waveColor = 3;
	public static final int RoundWaveView_waveSurroundColor = 4;
	public static final int SegmentedControlView_android_orientation = 0;
	public static final int SegmentedControlView_firstButtonBackground = 1;
	public static final int SegmentedControlView_lastButtonBackground = 2;
	public static final int SegmentedControlView_middleButtonBackground = 3;
	public static final int SegmentedControlView_uniqueButtonBackground = 4;
	public static final int TCWDatePicker_endYear = 1;
	public static final int TCWDatePicker_maxDate = 3;
	public static final int TCWDatePicker_minDate = 2;
	public static final int TCWDatePicker_startYear = 0;
	public static final int TencentSkin_skintype = 0;
	public static final int TipsBar_barType = 0;
	public static final int TipsBar_btnText = 5;
	public static final int TipsBar_iconHeight = 4;
	public static final int TipsBar_iconWidth = 3;
	public static final int TipsBar_tipsIcon = 2;
	public static final int TipsBar_tipsText = 1;
	public static final int UnderlinePageIndicator_android_background = 0;
	public static final int UnderlinePageIndicator_fadeDelay = 3;
	public static final int UnderlinePageIndicator_fadeLength = 4;
	public static final int UnderlinePageIndicator_fades = 2;
	public static final int UnderlinePageIndicator_selectedColor = 1;
	/**
	 * Both of these arrays hold a single entry, so both constants are 0.
	 */
	public static final int ViewPagerIndicator_CirclePageIndicatorStyle = 0;
	public static final int View_scrollbar_drawable = 0;
	public static final int VipScaledViewPager_android_maxHeight = 1;
	public static final int VipScaledViewPager_android_maxWidth = 0;
	public static final int VipScaledViewPager_matchChildId = 2;
	/**
	 * checkLayout_linePadding is 6, the last of seven entries. The six before it alternate title
	 * and summary attributes, with the title attributes at even positions.
	 */
	public static final int checkLayout_linePadding = 6;
	public static final int checkLayout_summaryText = 1;
	public static final int checkLayout_summaryTextColor = 5;
	public static final int checkLayout_summaryTextSize = 3;
	public static final int checkLayout_titleText = 0;
	public static final int checkLayout_titleTextColor = 4;
	public static final int checkLayout_titleTextSize = 2;
	public static final int clearableEditText_clearBtnDrawable = 0;
	public static final int clearableEditText_clearBtnDrawableHeight = 2;
	public static final int clearableEditText_clearBtnDrawableWidth = 1;
}
