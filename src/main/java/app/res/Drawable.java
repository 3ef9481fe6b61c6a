/*
 * Holds named int constants that other code can use in place of raw numbers, one per public static
 * final field, with no methods and no mutable state. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it; after a value here changes, code that uses
 * it must be recompiled or it keeps the old number. Values rise in the same order as the
 * alphabetical field names, and all of them share the upper 16 bits 0x7f08.
 */
package app.res;

/**
 * Declared final so it cannot be subclassed. Every member is static, so callers write
 * Drawable.name and never need an instance.
 */
public final class Drawable {
    /**
     * When adding a field, keep its upper 16 bits at 0x7f08 and keep values ascending with name
     * order. Never reuse a number: two names with one value would be indistinguishable to any code
     * that compares them, and both could not serve as case labels in one switch.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080006;
    public static final int abc_action_bar_item_background_material = 0x7f080007;
    public static final int abc_btn_borderless_material = 0x7f080008;
    public static final int abc_btn_check_material = 0x7f080009;
    public static final int abc_btn_check_material_anim = 0x7f08000a;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
    public static final int abc_btn_colored_material = 0x7f08000d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
    public static final int abc_btn_radio_material = 0x7f08000f;
    public static final int abc_btn_radio_material_anim = 0x7f080010;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080012;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080014;
    public static final int abc_cab_background_internal_bg = 0x7f080015;
    public static final int abc_cab_background_top_material = 0x7f080016;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080017;
    /**
     * Every value here is below 0x80000000, so it is a positive int. Less-than comparisons and
     * sorting by value therefore follow the hex order shown, with no sign surprises.
     */
    public static final int abc_control_background_material = 0x7f080018;
    public static final int abc_dialog_material_background = 0x7f080019;
    public static final int abc_edit_text_material = 0x7f08001a;
    public static final int abc_ic_ab_back_material = 0x7f08001b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001c;
    public static final int abc_ic_clear_material = 0x7f08001d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001e;
    public static final int abc_ic_go_search_api_material = 0x7f08001f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080020;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080021;
    public static final int abc_ic_menu_overflow_material = 0x7f080022;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080023;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080024;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_search_api_material = 0x7f080026;
    public static final int abc_ic_star_black_16dp = 0x7f080027;
    public static final int abc_ic_star_black_36dp = 0x7f080028;
    public static final int abc_ic_star_black_48dp = 0x7f080029;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002c;
    public static final int abc_ic_voice_search_api_material = 0x7f08002d;
    public static final int abc_item_background_holo_dark = 0x7f08002e;
    public static final int abc_item_background_holo_light = 0x7f08002f;
    public static final int abc_list_divider_material = 0x7f080030;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080031;
    public static final int abc_list_focused_holo = 0x7f080032;
    public static final int abc_list_longpressed_holo = 0x7f080033;
    public static final int abc_list_pressed_holo_dark = 0x7f080034;
    public static final int abc_list_pressed_holo_light = 0x7f080035;
    /**
     * Long names cost nothing at run time. Only the int value is copied into callers, so renaming
     * a field breaks source that names it but not already compiled classes.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080037;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080039;
    public static final int abc_list_selector_holo_dark = 0x7f08003a;
    public static final int abc_list_selector_holo_light = 0x7f08003b;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003c;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003d;
    public static final int abc_ratingbar_indicator_material = 0x7f08003e;
    public static final int abc_ratingbar_material = 0x7f08003f;
    public static final int abc_ratingbar_small_material = 0x7f080040;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080043;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080044;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080045;
    public static final int abc_seekbar_thumb_material = 0x7f080046;
    public static final int abc_seekbar_tick_mark_material = 0x7f080047;
    public static final int abc_seekbar_track_material = 0x7f080048;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f080049;
    public static final int abc_spinner_textfield_background_material = 0x7f08004a;
    public static final int abc_switch_thumb_material = 0x7f08004b;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004c;
    public static final int abc_tab_indicator_material = 0x7f08004d;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004e;
    public static final int abc_text_cursor_material = 0x7f08004f;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080051;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080053;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080055;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_material = 0x7f08005a;
    /**
     * The numbering is not contiguous. abc_vector_test is 0x7f08005b and the next field is
     * 0x7f08005e, a step of 3, so a value cannot be worked out from its neighbour's position in
     * this list.
     */
    public static final int abc_vector_test = 0x7f08005b;
    public static final int btn_checkbox_checked_mtrl = 0x7f08005e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08005f;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080060;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080061;
    public static final int btn_radio_off_mtrl = 0x7f080062;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080063;
    public static final int btn_radio_on_mtrl = 0x7f080064;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080065;
    /**
     * Another jump. The btn_ group ends at 0x7f080065 and this group starts at 0x7f08019c, which
     * is 0x137 (311) higher, so any code that assumes consecutive values across groups would be
     * wrong.
     */
    public static final int notification_action_background = 0x7f08019c;
    public static final int notification_bg = 0x7f08019d;
    public static final int notification_bg_low = 0x7f08019e;
    public static final int notification_bg_low_normal = 0x7f08019f;
    public static final int notification_bg_low_pressed = 0x7f0801a0;
    public static final int notification_bg_normal = 0x7f0801a1;
    public static final int notification_bg_normal_pressed = 0x7f0801a2;
    public static final int notification_icon_background = 0x7f0801a3;
    public static final int notification_template_icon_bg = 0x7f0801a4;
    public static final int notification_template_icon_low_bg = 0x7f0801a5;
    public static final int notification_tile_bg = 0x7f0801a6;
    public static final int notify_panel_notification_icon_bg = 0x7f0801a7;
    /**
     * 0x7f0801a7 to 0x7f0801ae is a step of 7. These last two fields hold the two highest values
     * in the class, matching their place at the end of the alphabetical order.
     */
    public static final int tooltip_frame_dark = 0x7f0801ae;
    public static final int tooltip_frame_light = 0x7f0801af;
}
