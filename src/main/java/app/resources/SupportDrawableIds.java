/*
 * Declares integer identifiers for named drawables as public static final fields of one
 * non-subclassable class, with no methods or logic. Most fields are initialized with constant
 * expressions, which makes them compile-time constants. Eight fields are declared without an
 * initializer and filled in by the static block at the end. Across all fields, values are distinct
 * and ascend in declaration order, including the eight set in the static block. The sequence has
 * gaps, so neighbouring names do not always differ by one.
 */
package app.resources;

/**
 * Callers read these fields directly by name. Fields with an initializer are compile-time
 * constants that the Java compiler copies into the calling class, so changing such a value only
 * takes effect in callers after they are recompiled. Fields assigned in the static block are read
 * at run time instead, and the first read triggers this class's initialization.
 */
public final class SupportDrawableIds {

    /**
     * Lowest value in the class. Every later field holds a larger number, so declaration order
     * matches numeric order. Keep that order if entries are added or moved.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_voice_search_api_material = 2131230760;

    public static final int abc_item_background_holo_dark = 2131230761;

    public static final int abc_item_background_holo_light = 2131230762;

    public static final int abc_list_divider_material = 2131230763;

    public static final int abc_list_divider_mtrl_alpha = 2131230764;

    public static final int abc_list_focused_holo = 2131230765;

    public static final int abc_list_longpressed_holo = 2131230766;

    public static final int abc_list_pressed_holo_dark = 2131230767;

    public static final int abc_list_pressed_holo_light = 2131230768;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

    public static final int abc_list_selector_background_transition_holo_light = 2131230770;

    public static final int abc_list_selector_disabled_holo_dark = 2131230771;

    public static final int abc_list_selector_disabled_holo_light = 2131230772;

    public static final int abc_list_selector_holo_dark = 2131230773;

    public static final int abc_list_selector_holo_light = 2131230774;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

    public static final int abc_popup_background_mtrl_mult = 2131230776;

    public static final int abc_ratingbar_indicator_material = 2131230777;

    public static final int abc_ratingbar_material = 2131230778;

    public static final int abc_ratingbar_small_material = 2131230779;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

    public static final int abc_seekbar_thumb_material = 2131230785;

    public static final int abc_seekbar_tick_mark_material = 2131230786;

    public static final int abc_seekbar_track_material = 2131230787;

    public static final int abc_spinner_mtrl_am_alpha = 2131230788;

    /**
     * The values jump from 2131230789 here to 2131230792 for the next field, so no field in this
     * class holds 2131230790 or 2131230791.
     */
    public static final int abc_spinner_textfield_background_material = 2131230789;

    public static final int abc_switch_thumb_material = 2131230792;

    public static final int abc_switch_track_mtrl_alpha = 2131230793;

    public static final int abc_tab_indicator_material = 2131230794;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

    /**
     * The next field is 2131230800, leaving 2131230797 to 2131230799 unused in this class.
     */
    public static final int abc_text_cursor_material = 2131230796;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

    public static final int abc_textfield_default_mtrl_alpha = 2131230801;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_material = 2131230804;

    /**
     * The sequence jumps by 20 after this field, from 2131230805 to 2131230825.
     */
    public static final int abc_vector_test = 2131230805;

    public static final int avd_hide_password = 2131230825;

    public static final int avd_show_password = 2131230826;

    public static final int btn_checkbox_checked_mtrl = 2131230873;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230874;

    public static final int btn_checkbox_unchecked_mtrl = 2131230875;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230876;

    public static final int btn_radio_off_mtrl = 2131230880;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230881;

    public static final int btn_radio_on_mtrl = 2131230882;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230883;

    public static final int design_fab_background = 2131230915;

    public static final int design_ic_visibility = 2131230916;

    public static final int design_ic_visibility_off = 2131230917;

    /**
     * This is a blank final with no initializer here, so it is not a compile-time constant and
     * cannot be a switch case label. Its value comes from the static block below, 2131230918,
     * which falls exactly between the 2131230917 above and the 2131230919 below.
     */
    public static final int design_password_eye;

    public static final int design_snackbar_background = 2131230919;

    public static final int ic_clock_black_24dp = 2131230995;

    public static final int ic_keyboard_black_24dp = 2131230996;

    public static final int ic_mtrl_checked_circle = 2131231001;

    public static final int ic_mtrl_chip_checked_black = 2131231002;

    public static final int ic_mtrl_chip_checked_circle = 2131231003;

    public static final int ic_mtrl_chip_close_circle = 2131231004;

    public static final int material_cursor_drawable = 2131231021;

    /**
     * Blank final set to 2131231022 in the static block, between 2131231021 and 2131231023.
     */
    public static final int material_ic_calendar_black_24dp;

    public static final int material_ic_clear_black_24dp = 2131231023;

    /**
     * Blank final set to 2131231024 in the static block, between 2131231023 and 2131231025.
     */
    public static final int material_ic_edit_black_24dp;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231025;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231026;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231027;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231028;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231029;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231030;

    /**
     * The next three entries alternate with this one: 2131231033 and 2131231034 come from the
     * static block, then 2131231035 is initialized inline.
     */
    public static final int mtrl_dialog_background = 2131231032;

    public static final int mtrl_dropdown_arrow;

    public static final int mtrl_ic_arrow_drop_down;

    public static final int mtrl_ic_arrow_drop_up = 2131231035;

    /**
     * Blank final set to 2131231036 in the static block, between the inline values 2131231035 and
     * 2131231037.
     */
    public static final int mtrl_ic_cancel;

    public static final int mtrl_ic_error = 2131231037;

    /**
     * Blank final set to 2131231038 in the static block, keeping the run from 2131231032 to
     * 2131231041 unbroken.
     */
    public static final int mtrl_navigation_bar_item_background;

    public static final int mtrl_popupmenu_background = 2131231039;

    public static final int mtrl_popupmenu_background_dark = 2131231040;

    public static final int mtrl_tabs_default_indicator = 2131231041;

    /**
     * Blank final set to 2131231064 in the static block. That is 23 above the previous field's
     * 2131231041 and 5 below the next field's 2131231069.
     */
    public static final int navigation_empty_icon;

    public static final int notification_action_background = 2131231069;

    public static final int notification_bg = 2131231070;

    public static final int notification_bg_low = 2131231071;

    public static final int notification_bg_low_normal = 2131231072;

    public static final int notification_bg_low_pressed = 2131231073;

    public static final int notification_bg_normal = 2131231074;

    public static final int notification_bg_normal_pressed = 2131231075;

    public static final int notification_icon_background = 2131231076;

    public static final int notification_template_icon_bg = 2131231077;

    public static final int notification_template_icon_low_bg = 2131231078;

    public static final int notification_tile_bg = 2131231079;

    public static final int notify_panel_notification_icon_bg = 2131231080;

    /**
     * The values jump from 2131231080 above to 2131231233 here, the largest gap in the class.
     */
    public static final int test_custom_background = 2131231233;

    public static final int tooltip_frame_dark = 2131231242;

    /**
     * Highest value in the class, one above the preceding 2131231242.
     */
    public static final int tooltip_frame_light = 2131231243;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Java requires each of the eight blank finals above to be assigned exactly once in this
        // block. Deleting a line, or assigning a field twice, stops the class from compiling.
        // Because each assignment is an independent constant, the order of the lines does not
        // affect any value.
        design_password_eye = 2131230918;
        material_ic_calendar_black_24dp = 2131231022;
        material_ic_edit_black_24dp = 2131231024;
        // These two fill the consecutive values 2131231033 and 2131231034, just before the inline
        // mtrl_ic_arrow_drop_up at 2131231035.
        mtrl_dropdown_arrow = 2131231033;
        mtrl_ic_arrow_drop_down = 2131231034;
        mtrl_ic_cancel = 2131231036;
        mtrl_navigation_bar_item_background = 2131231038;
        // This is the only assignment in the block that is not next to a neighbour's value, as it
        // sits alone between 2131231041 and 2131231069.
        navigation_empty_icon = 2131231064;
    }
}
