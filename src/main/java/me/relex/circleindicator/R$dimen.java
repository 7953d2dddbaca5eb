/*
 * Gives each named dimension resource a fixed int identifier, so code can refer to a dimension by
 * name and hand the int to an Android resource lookup such as Resources.getDimensionPixelSize. The
 * type holds only static final int constants and a private constructor. It has no mutable state,
 * no instance to create and no order of calls to keep. The values climb strictly from the first
 * field to the last, so no two names share an identifier.
 */
package me.relex.circleindicator;

/**
 * Being final with a private constructor, the type can't be subclassed or instantiated, and its
 * members are read statically as R$dimen.name. Each field is static final with a literal
 * initializer, which makes it a compile-time constant. javac copies the number into every class
 * that reads it, so a value changed here only reaches a caller once that caller is recompiled.
 * Being constants, these fields can also serve as case labels in a switch.
 */
public final class R$dimen {
    /**
     * Fields are sorted by name, and the numbers rise with that order. For example, this first
     * abc_ entry is 0x7f070294 and its neighbour below is 0x7f070295. A name added out of order
     * would break that pattern, though nothing in Java enforces it.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070294;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;
    public static final int abc_action_bar_default_height_material = 0x7f070296;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070297;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070298;
    public static final int abc_action_bar_elevation_material = 0x7f070299;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;
    public static final int abc_action_bar_stacked_max_height = 0x7f07029d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;
    public static final int abc_action_button_min_height_material = 0x7f0702a1;
    public static final int abc_action_button_min_width_material = 0x7f0702a2;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;
    public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;
    public static final int abc_button_inset_horizontal_material = 0x7f0702a6;
    public static final int abc_button_inset_vertical_material = 0x7f0702a7;
    public static final int abc_button_padding_horizontal_material = 0x7f0702a8;
    public static final int abc_button_padding_vertical_material = 0x7f0702a9;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;
    public static final int abc_config_prefDialogWidth = 0x7f0702ab;
    public static final int abc_control_corner_material = 0x7f0702ac;
    public static final int abc_control_inset_material = 0x7f0702ad;
    public static final int abc_control_padding_material = 0x7f0702ae;
    public static final int abc_dialog_corner_radius_material = 0x7f0702af;
    public static final int abc_dialog_fixed_height_major = 0x7f0702b0;
    public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;
    public static final int abc_dialog_fixed_width_major = 0x7f0702b2;
    public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;
    public static final int abc_dialog_min_width_major = 0x7f0702b6;
    public static final int abc_dialog_min_width_minor = 0x7f0702b7;
    public static final int abc_dialog_padding_material = 0x7f0702b8;
    public static final int abc_dialog_padding_top_material = 0x7f0702b9;
    public static final int abc_dialog_title_divider_material = 0x7f0702ba;
    /**
     * The int type of the field says nothing about what kind of value the named resource stores,
     * even with alpha in the name. The field is only an identifier, so what the caller gets back
     * depends on which lookup it passes this id to.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;
    public static final int abc_disabled_alpha_material_light = 0x7f0702bc;
    public static final int abc_dropdownitem_icon_width = 0x7f0702bd;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0702be;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;
    public static final int abc_edit_text_inset_top_material = 0x7f0702c2;
    public static final int abc_floating_window_z = 0x7f0702c3;
    public static final int abc_list_item_height_large_material = 0x7f0702c4;
    public static final int abc_list_item_height_material = 0x7f0702c5;
    public static final int abc_list_item_height_small_material = 0x7f0702c6;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;
    public static final int abc_panel_menu_list_width = 0x7f0702c8;
    public static final int abc_progress_bar_height_material = 0x7f0702c9;
    public static final int abc_search_view_preferred_height = 0x7f0702ca;
    public static final int abc_search_view_preferred_width = 0x7f0702cb;
    public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;
    public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;
    /**
     * The number here jumps from 0x7f0702ce on the field above to 0x7f0702d2. Identifiers in this
     * list are therefore not contiguous, so code must treat them as opaque keys. Stepping from one
     * id to the next by adding 1 would land on a value that no field in this class names.
     */
    public static final int abc_switch_padding = 0x7f0702d2;
    public static final int abc_text_size_body_1_material = 0x7f0702d3;
    public static final int abc_text_size_body_2_material = 0x7f0702d4;
    public static final int abc_text_size_button_material = 0x7f0702d5;
    public static final int abc_text_size_caption_material = 0x7f0702d6;
    public static final int abc_text_size_display_1_material = 0x7f0702d7;
    public static final int abc_text_size_display_2_material = 0x7f0702d8;
    public static final int abc_text_size_display_3_material = 0x7f0702d9;
    public static final int abc_text_size_display_4_material = 0x7f0702da;
    public static final int abc_text_size_headline_material = 0x7f0702db;
    public static final int abc_text_size_large_material = 0x7f0702dc;
    public static final int abc_text_size_medium_material = 0x7f0702dd;
    public static final int abc_text_size_menu_header_material = 0x7f0702de;
    public static final int abc_text_size_menu_material = 0x7f0702df;
    public static final int abc_text_size_small_material = 0x7f0702e0;
    public static final int abc_text_size_subhead_material = 0x7f0702e1;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702e2;
    public static final int abc_text_size_title_material = 0x7f0702e3;
    public static final int abc_text_size_title_material_toolbar = 0x7f0702e4;
    /**
     * This name sorts after every abc_ name because "ab" comes before "ac". Its value, 0x7f0702e5,
     * is correspondingly one above the last abc_ field.
     */
    public static final int action_bar_size = 0x7f0702e5;
    /**
     * From 0x7f0702e5 the value jumps to 0x7f070316, another gap of several dozen. An index into
     * an array or table can't be derived by subtracting one id from another here; map ids
     * explicitly if such a mapping is needed.
     */
    public static final int appcompat_dialog_background_inset = 0x7f070316;
    public static final int cardview_compat_inset_shadow = 0x7f07034a;
    public static final int cardview_default_elevation = 0x7f07034b;
    public static final int cardview_default_radius = 0x7f07034c;
    /**
     * The compat_ names look like the abc_ button fields above but carry their own values
     * (0x7f07035c against 0x7f0702a6). Swapping one name for the other therefore reads a different
     * resource.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f07035c;
    public static final int compat_button_inset_vertical_material = 0x7f07035d;
    public static final int compat_button_padding_horizontal_material = 0x7f07035e;
    public static final int compat_button_padding_vertical_material = 0x7f07035f;
    public static final int compat_control_corner_material = 0x7f070360;
    public static final int compat_notification_large_icon_max_height = 0x7f070361;
    public static final int compat_notification_large_icon_max_width = 0x7f070362;
    /**
     * The generic name gives no hint of where the dimension is used. The constant still follows
     * the same rules as the rest: a unique, inlined int.
     */
    public static final int default_dimension = 0x7f070364;
    /**
     * The design_ group starts here at 0x7f070367 and runs in name order to 0x7f070396, again with
     * values skipped, such as 0x7f070370 between the two bottom_navigation entries at 0x7f07036f
     * and 0x7f070371.
     */
    public static final int design_appbar_elevation = 0x7f070367;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070368;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070369;
    public static final int design_bottom_navigation_active_text_size = 0x7f07036a;
    public static final int design_bottom_navigation_elevation = 0x7f07036b;
    public static final int design_bottom_navigation_height = 0x7f07036c;
    public static final int design_bottom_navigation_icon_size = 0x7f07036d;
    public static final int design_bottom_navigation_item_max_width = 0x7f07036e;
    public static final int design_bottom_navigation_item_min_width = 0x7f07036f;
    public static final int design_bottom_navigation_margin = 0x7f070371;
    public static final int design_bottom_navigation_shadow_height = 0x7f070372;
    public static final int design_bottom_navigation_text_size = 0x7f070373;
    public static final int design_bottom_sheet_elevation = 0x7f070374;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070375;
    public static final int design_bottom_sheet_peek_height_min = 0x7f070376;
    public static final int design_fab_border_width = 0x7f070377;
    public static final int design_fab_elevation = 0x7f070378;
    public static final int design_fab_image_size = 0x7f070379;
    public static final int design_fab_size_mini = 0x7f07037a;
    public static final int design_fab_size_normal = 0x7f07037b;
    public static final int design_fab_translation_z_hovered_focused = 0x7f07037c;
    public static final int design_fab_translation_z_pressed = 0x7f07037d;
    public static final int design_navigation_elevation = 0x7f07037e;
    public static final int design_navigation_icon_padding = 0x7f07037f;
    public static final int design_navigation_icon_size = 0x7f070380;
    public static final int design_navigation_item_horizontal_padding = 0x7f070381;
    public static final int design_navigation_item_icon_padding = 0x7f070382;
    public static final int design_navigation_max_width = 0x7f070384;
    public static final int design_navigation_padding_bottom = 0x7f070385;
    public static final int design_navigation_separator_vertical_padding = 0x7f070386;
    public static final int design_snackbar_action_inline_max_width = 0x7f070387;
    public static final int design_snackbar_action_text_color_alpha = 0x7f070388;
    public static final int design_snackbar_background_corner_radius = 0x7f070389;
    public static final int design_snackbar_elevation = 0x7f07038a;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07038b;
    public static final int design_snackbar_max_width = 0x7f07038c;
    public static final int design_snackbar_min_width = 0x7f07038d;
    public static final int design_snackbar_padding_horizontal = 0x7f07038e;
    public static final int design_snackbar_padding_vertical = 0x7f07038f;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f070390;
    public static final int design_snackbar_text_size = 0x7f070391;
    public static final int design_tab_max_width = 0x7f070392;
    public static final int design_tab_scrollable_min_width = 0x7f070393;
    public static final int design_tab_text_size = 0x7f070394;
    public static final int design_tab_text_size_2line = 0x7f070395;
    public static final int design_textinput_caption_translate_y = 0x7f070396;
    /**
     * This field and abc_disabled_alpha_material_dark further up have near-identical names but
     * distinct values (0x7f0703a3 against 0x7f0702bb). Code must pick the exact name it means,
     * because the two are separate resources.
     */
    public static final int disabled_alpha_material_dark = 0x7f0703a3;
    public static final int disabled_alpha_material_light = 0x7f0703a4;
    public static final int fastscroll_default_thickness = 0x7f0703a5;
    public static final int fastscroll_margin = 0x7f0703a6;
    public static final int fastscroll_minimum_range = 0x7f0703a7;
    public static final int highlight_alpha_material_colored = 0x7f0703a8;
    public static final int highlight_alpha_material_dark = 0x7f0703a9;
    public static final int highlight_alpha_material_light = 0x7f0703aa;
    public static final int hint_alpha_material_dark = 0x7f0703ab;
    public static final int hint_alpha_material_light = 0x7f0703ac;
    public static final int hint_pressed_alpha_material_dark = 0x7f0703ad;
    public static final int hint_pressed_alpha_material_light = 0x7f0703ae;
    /**
     * Three item_touch_helper ids run consecutively from 0x7f0703b6 to 0x7f0703b8. Consecutive
     * runs like this one are a product of name order and can't be relied on elsewhere in the list.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703b6;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0703b7;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0703b8;
    /**
     * Between 0x7f07046e and 0x7f070470 one value is skipped. As elsewhere, the numbers are keys,
     * not positions.
     */
    public static final int material_emphasis_disabled = 0x7f07046e;
    public static final int material_emphasis_high_type = 0x7f070470;
    public static final int material_emphasis_medium = 0x7f070471;
    public static final int material_text_view_test_line_height = 0x7f07047e;
    public static final int material_text_view_test_line_height_override = 0x7f07047f;
    /**
     * The mtrl_ group is the longest in the class, running from 0x7f070486 to 0x7f070547. Its
     * entries stay in strict name order, so a new mtrl_ name would sit among them by spelling.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070486;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f070487;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f070488;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f070489;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f07048a;
    public static final int mtrl_badge_horizontal_edge_offset = 0x7f07048b;
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7f07048c;
    public static final int mtrl_badge_radius = 0x7f07048d;
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f07048e;
    public static final int mtrl_badge_text_size = 0x7f07048f;
    public static final int mtrl_badge_with_text_radius = 0x7f070492;
    /**
     * Identifiers are case-sensitive, so mixed-case names such as fabOffsetEndMode must be written
     * exactly as declared. A caller spelling it in lower case would not compile.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070493;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070494;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070495;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070496;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070497;
    public static final int mtrl_bottomappbar_height = 0x7f070498;
    public static final int mtrl_btn_corner_radius = 0x7f070499;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f07049a;
    public static final int mtrl_btn_disabled_elevation = 0x7f07049b;
    public static final int mtrl_btn_disabled_z = 0x7f07049c;
    public static final int mtrl_btn_elevation = 0x7f07049d;
    public static final int mtrl_btn_focused_z = 0x7f07049e;
    public static final int mtrl_btn_hovered_z = 0x7f07049f;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0704a0;
    public static final int mtrl_btn_icon_padding = 0x7f0704a1;
    public static final int mtrl_btn_inset = 0x7f0704a2;
    /**
     * As with the alpha fields, the int type here doesn't reveal what the named resource stores.
     * Only the lookup used on this id decides what the caller gets back.
     */
    public static final int mtrl_btn_letter_spacing = 0x7f0704a3;
    public static final int mtrl_btn_padding_bottom = 0x7f0704a5;
    public static final int mtrl_btn_padding_left = 0x7f0704a6;
    public static final int mtrl_btn_padding_right = 0x7f0704a7;
    public static final int mtrl_btn_padding_top = 0x7f0704a8;
    public static final int mtrl_btn_pressed_z = 0x7f0704a9;
    public static final int mtrl_btn_stroke_size = 0x7f0704ab;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0704ac;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0704ad;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0704ae;
    public static final int mtrl_btn_text_size = 0x7f0704af;
    public static final int mtrl_btn_z = 0x7f0704b0;
    public static final int mtrl_calendar_action_height = 0x7f0704b2;
    public static final int mtrl_calendar_action_padding = 0x7f0704b3;
    public static final int mtrl_calendar_bottom_padding = 0x7f0704b4;
    public static final int mtrl_calendar_content_padding = 0x7f0704b5;
    public static final int mtrl_calendar_day_corner = 0x7f0704b6;
    public static final int mtrl_calendar_day_height = 0x7f0704b7;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0704b8;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0704b9;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0704ba;
    public static final int mtrl_calendar_day_width = 0x7f0704bb;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0704bc;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0704bd;
    public static final int mtrl_calendar_header_content_padding = 0x7f0704be;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0704bf;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f0704c0;
    public static final int mtrl_calendar_header_height = 0x7f0704c1;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f0704c2;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f0704c3;
    public static final int mtrl_calendar_header_text_padding = 0x7f0704c4;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f0704c5;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f0704c6;
    public static final int mtrl_calendar_landscape_header_width = 0x7f0704c7;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f0704c8;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f0704c9;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f0704ca;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f0704cb;
    public static final int mtrl_calendar_navigation_height = 0x7f0704cc;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f0704cd;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f0704ce;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f0704cf;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f0704d0;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f0704d1;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f0704d2;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f0704d3;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f0704d4;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f0704d5;
    public static final int mtrl_calendar_year_corner = 0x7f0704d6;
    public static final int mtrl_calendar_year_height = 0x7f0704d7;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f0704d8;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f0704d9;
    public static final int mtrl_calendar_year_width = 0x7f0704da;
    public static final int mtrl_card_checked_icon_margin = 0x7f0704db;
    public static final int mtrl_card_checked_icon_size = 0x7f0704dc;
    public static final int mtrl_card_corner_radius = 0x7f0704dd;
    public static final int mtrl_card_dragged_z = 0x7f0704de;
    public static final int mtrl_card_elevation = 0x7f0704df;
    public static final int mtrl_card_spacing = 0x7f0704e0;
    public static final int mtrl_chip_pressed_translation_z = 0x7f0704e1;
    public static final int mtrl_chip_text_size = 0x7f0704e2;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0704e3;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0704e4;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0704e5;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f0704e6;
    public static final int mtrl_extended_fab_corner_radius = 0x7f0704e7;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f0704e8;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f0704e9;
    public static final int mtrl_extended_fab_elevation = 0x7f0704ea;
    public static final int mtrl_extended_fab_end_padding = 0x7f0704eb;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f0704ec;
    public static final int mtrl_extended_fab_icon_size = 0x7f0704ed;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f0704ee;
    public static final int mtrl_extended_fab_min_height = 0x7f0704ef;
    public static final int mtrl_extended_fab_min_width = 0x7f0704f0;
    public static final int mtrl_extended_fab_start_padding = 0x7f0704f1;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f0704f2;
    public static final int mtrl_extended_fab_top_padding = 0x7f0704f3;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f0704f4;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0704f5;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0704f6;
    public static final int mtrl_fab_elevation = 0x7f0704f7;
    public static final int mtrl_fab_min_touch_target = 0x7f0704f8;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0704f9;
    public static final int mtrl_fab_translation_z_pressed = 0x7f0704fa;
    public static final int mtrl_high_ripple_default_alpha = 0x7f0704fb;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f0704fc;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f0704fd;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f0704fe;
    public static final int mtrl_large_touch_target = 0x7f0704ff;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070500;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070501;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070502;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070503;
    public static final int mtrl_min_touch_target_size = 0x7f070504;
    public static final int mtrl_navigation_elevation = 0x7f070507;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070508;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070509;
    public static final int mtrl_navigation_item_icon_size = 0x7f07050a;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f07050b;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07050c;
    /**
     * The three corner-size ids, for large, medium and small components, are consecutive only
     * because their names sort together. Code that needs all three should reference each name
     * rather than count from the first.
     */
    public static final int mtrl_shape_corner_size_large_component = 0x7f070524;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f070525;
    public static final int mtrl_shape_corner_size_small_component = 0x7f070526;
    public static final int mtrl_slider_halo_radius = 0x7f070527;
    public static final int mtrl_slider_label_padding = 0x7f070528;
    public static final int mtrl_slider_label_radius = 0x7f070529;
    public static final int mtrl_slider_label_square_side = 0x7f07052a;
    public static final int mtrl_slider_thumb_elevation = 0x7f07052b;
    public static final int mtrl_slider_thumb_radius = 0x7f07052c;
    public static final int mtrl_slider_track_height = 0x7f07052d;
    public static final int mtrl_slider_track_side_padding = 0x7f07052e;
    public static final int mtrl_slider_track_top = 0x7f07052f;
    public static final int mtrl_slider_widget_height = 0x7f070530;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f070531;
    public static final int mtrl_snackbar_background_corner_radius = 0x7f070532;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070533;
    public static final int mtrl_snackbar_margin = 0x7f070534;
    public static final int mtrl_switch_thumb_elevation = 0x7f070537;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070538;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070539;
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7f07053a;
    public static final int mtrl_textinput_box_stroke_width_default = 0x7f07053b;
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7f07053c;
    public static final int mtrl_textinput_counter_margin_start = 0x7f07053d;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f07053e;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f07053f;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f070540;
    public static final int mtrl_toolbar_default_height = 0x7f070541;
    public static final int mtrl_tooltip_arrowSize = 0x7f070542;
    public static final int mtrl_tooltip_cornerSize = 0x7f070543;
    public static final int mtrl_tooltip_minHeight = 0x7f070544;
    public static final int mtrl_tooltip_minWidth = 0x7f070545;
    public static final int mtrl_tooltip_padding = 0x7f070546;
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7f070547;
    /**
     * The notification_ group runs from 0x7f070549 to 0x7f070557 without a gap. Nothing in the
     * class promises that, so the run gives no licence for arithmetic on these ids.
     */
    public static final int notification_action_icon_size = 0x7f070549;
    public static final int notification_action_text_size = 0x7f07054a;
    public static final int notification_big_circle_margin = 0x7f07054b;
    public static final int notification_content_margin_start = 0x7f07054c;
    public static final int notification_large_icon_height = 0x7f07054d;
    public static final int notification_large_icon_width = 0x7f07054e;
    public static final int notification_main_column_padding_top = 0x7f07054f;
    public static final int notification_media_narrow_margin = 0x7f070550;
    public static final int notification_right_icon_size = 0x7f070551;
    public static final int notification_right_side_padding_top = 0x7f070552;
    public static final int notification_small_icon_background_padding = 0x7f070553;
    public static final int notification_small_icon_size_as_large = 0x7f070554;
    public static final int notification_subtext_size = 0x7f070555;
    public static final int notification_top_pad = 0x7f070556;
    public static final int notification_top_pad_large_text = 0x7f070557;
    /**
     * This field is an ordinary public constant like every other here. Nothing in this type limits
     * where it can be read from, despite the test_ prefix in its name.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070585;
    /**
     * The tooltip_ group closes the list. Its last field, 0x7f07059c, holds the highest value in
     * the class, matching the rule that values grow down the list.
     */
    public static final int tooltip_corner_radius = 0x7f070595;
    public static final int tooltip_horizontal_padding = 0x7f070596;
    public static final int tooltip_margin = 0x7f070597;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070598;
    public static final int tooltip_precise_anchor_threshold = 0x7f070599;
    public static final int tooltip_vertical_padding = 0x7f07059a;
    public static final int tooltip_y_offset_non_touch = 0x7f07059b;
    public static final int tooltip_y_offset_touch = 0x7f07059c;

    /**
     * The constructor is private and is never called inside the class, so no R$dimen object can
     * exist. Every field is reached through the class name alone.
     */
    private R$dimen() {
    }
}
