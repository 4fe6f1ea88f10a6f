/*
 * Declares a flat table of named int constants that other classes read by field reference; there
 * is no logic, shared state or call order here. Each value is a literal whose trailing comment
 * gives the same number in hexadecimal. All values share the upper half 0x7f02, and the lower half
 * runs from 0x0000 to 0x01f4. Declaration order follows the names rather than the numbers, so the
 * numeric sequence jumps wherever a few high values sit among earlier names. Code that needs a
 * particular entry should name it, not derive it from a neighbour.
 */
package com.tencent.tmgp.ylonline;

/**
 * Holds only public static final int fields set from literals, so each one is a constant variable
 * that javac copies into every class that reads it. Changing a number here has no effect on
 * callers that were already compiled until they are rebuilt. Because the values are compile-time
 * constants, they can also serve as switch case labels. Being final, the class cannot be extended.
 */
public final class DrawableResources {
    /**
     * This is the first and smallest value. 2130837504 equals 0x7f02 * 65536 = 32514 * 65536, that
     * is 0x7f020000 with a zero lower half. When editing, keep the decimal literal and the hex
     * comment in step: only the literal is compiled, and a stale comment would mislead anyone
     * working out offsets.
     */
    public static final int aio_face_indicator = 2130837504; // 0x7f020000
    /**
     * Within an unbroken run, neighbouring names differ by exactly one: 2130837505 - 2130837504 =
     * 1, matching 0x7f020001 - 0x7f020000. That arithmetic holds only inside such a run, as later
     * groups show.
     */
    public static final int aio_face_indicator_current = 2130837505; // 0x7f020001
    public static final int aio_face_popup_bg = 2130837506; // 0x7f020002
    public static final int aio_face_recent_selected = 2130837507; // 0x7f020003
    public static final int aio_face_recent_unselected = 2130837508; // 0x7f020004
    public static final int aio_friend_bg = 2130837509; // 0x7f020005
    public static final int aio_image_shade = 2130837510; // 0x7f020006
    public static final int aio_keyboard = 2130837511; // 0x7f020007
    public static final int aio_keyboard_nor = 2130837512; // 0x7f020008
    public static final int aio_keyboard_pressed = 2130837513; // 0x7f020009
    /**
     * aio_send_btn and its _normal and _pressed variants take three consecutive values, 0x7f02000a
     * to 0x7f02000c. The aio_send_fail entries repeat the same shape at 0x0d to 0x0f.
     */
    public static final int aio_send_btn = 2130837514; // 0x7f02000a
    public static final int aio_send_button_normal = 2130837515; // 0x7f02000b
    public static final int aio_send_button_pressed = 2130837516; // 0x7f02000c
    public static final int aio_send_fail = 2130837517; // 0x7f02000d
    public static final int aio_send_fail_nor = 2130837518; // 0x7f02000e
    public static final int aio_send_fail_pressed = 2130837519; // 0x7f02000f
    /**
     * A name that is a prefix of others sorts first, so aio_voice = 0x7f020010 precedes every
     * longer aio_voice name. Because 'b' comes before 'n', the two button entries then take 0x11
     * and 0x12, ahead of aio_voice_nor and aio_voice_pressed at 0x13 and 0x14.
     */
    public static final int aio_voice = 2130837520; // 0x7f020010
    public static final int aio_voice_button_normal = 2130837521; // 0x7f020011
    public static final int aio_voice_button_pressed = 2130837522; // 0x7f020012
    public static final int aio_voice_nor = 2130837523; // 0x7f020013
    public static final int aio_voice_pressed = 2130837524; // 0x7f020014
    public static final int appfw_home_list_devider = 2130837525; // 0x7f020015
    public static final int background = 2130837526; // 0x7f020016
    public static final int banner_background = 2130837527; // 0x7f020017
    public static final int bg_texture = 2130837528; // 0x7f020018
    public static final int bind_style = 2130837529; // 0x7f020019
    public static final int black_gradient = 2130837530; // 0x7f02001a
    public static final int brown_circle = 2130837531; // 0x7f02001b
    /**
     * The btn_ entries run from 0x1c to 0x22. btn_back_common and btn_back_pressed are adjacent.
     * btn_pressed (0x20) and btn_unpress (0x22), however, are separated by btn_unchoosen, so names
     * that look alike are not necessarily one apart.
     */
    public static final int btn_back_common = 2130837532; // 0x7f02001c
    public static final int btn_back_pressed = 2130837533; // 0x7f02001d
    public static final int btn_background = 2130837534; // 0x7f02001e
    public static final int btn_choosen = 2130837535; // 0x7f02001f
    public static final int btn_pressed = 2130837536; // 0x7f020020
    public static final int btn_unchoosen = 2130837537; // 0x7f020021
    public static final int btn_unpress = 2130837538; // 0x7f020022
    /**
     * The nine bubble_popup entries fill 0x7f020023 through 0x7f02002b with no gap (0x2b - 0x23 +
     * 1 = 9). As written, a range test between bubble_popup_arrow_down and
     * bubble_popup_right_normal covers exactly this group.
     */
    public static final int bubble_popup_arrow_down = 2130837539; // 0x7f020023
    public static final int bubble_popup_arrow_down_pressed = 2130837540; // 0x7f020024
    public static final int bubble_popup_arrow_up = 2130837541; // 0x7f020025
    public static final int bubble_popup_arrow_up_pressed = 2130837542; // 0x7f020026
    public static final int bubble_popup_bg = 2130837543; // 0x7f020027
    public static final int bubble_popup_bg_pressed = 2130837544; // 0x7f020028
    public static final int bubble_popup_bg_space = 2130837545; // 0x7f020029
    public static final int bubble_popup_left_normal = 2130837546; // 0x7f02002a
    public static final int bubble_popup_right_normal = 2130837547; // 0x7f02002b
    public static final int button_style = 2130837548; // 0x7f02002c
    /**
     * cdkey, cdkey_btn and cdkey_g form a triple of consecutive values: 2130837549, +1 and +2. The
     * chat, gift, recharge and community_head entries use the same base, _btn, _g naming and
     * spacing. Each triple's base, though, is fixed by its alphabetical position, not by any
     * shared offset.
     */
    public static final int cdkey = 2130837549; // 0x7f02002d
    public static final int cdkey_btn = 2130837550; // 0x7f02002e
    public static final int cdkey_g = 2130837551; // 0x7f02002f
    public static final int chat = 2130837552; // 0x7f020030
    public static final int chat_btn = 2130837553; // 0x7f020031
    public static final int chat_g = 2130837554; // 0x7f020032
    public static final int chat_input = 2130837555; // 0x7f020033
    public static final int chat_input_pressed = 2130837556; // 0x7f020034
    public static final int chat_search_downlist_bg = 2130837557; // 0x7f020035
    public static final int chat_search_listitem = 2130837558; // 0x7f020036
    /**
     * Seven checkbox entries run from 0x7f020037 to 0x7f02003d in name order. As a result,
     * checkbox_selected_press (0x3a) lies between checkbox_selected and checkbox_unchecked, not
     * beside checkbox_unselect_press (0x3d).
     */
    public static final int checkbox_bg1 = 2130837559; // 0x7f020037
    public static final int checkbox_checked = 2130837560; // 0x7f020038
    public static final int checkbox_selected = 2130837561; // 0x7f020039
    public static final int checkbox_selected_press = 2130837562; // 0x7f02003a
    public static final int checkbox_unchecked = 2130837563; // 0x7f02003b
    public static final int checkbox_unselect = 2130837564; // 0x7f02003c
    public static final int checkbox_unselect_press = 2130837565; // 0x7f02003d
    public static final int collect = 2130837566; // 0x7f02003e
    /**
     * These long prefixed names are the field identifiers themselves, and callers compile against
     * the exact spelling. Renaming one breaks every class that refers to it, while its value stays
     * wherever the alphabetical position placed it; this one is 0x7f02003f.
     */
    public static final int com_tencent_msdk_notice_alert_page_round_top_bkg = 2130837567; // 0x7f02003f
    public static final int com_tencent_msdk_notice_popup = 2130837568; // 0x7f020040
    public static final int com_tencent_msdk_notice_popup_page_round_top_bkg = 2130837569; // 0x7f020041
    public static final int com_tencent_msdk_notice_popup_round_bottom_bkg = 2130837570; // 0x7f020042
    public static final int com_tencent_msdk_notice_popup_round_bottom_btn = 2130837571; // 0x7f020043
    public static final int com_tencent_msdk_notice_popup_round_bottom_pressed = 2130837572; // 0x7f020044
    public static final int com_tencent_msdk_notice_roll = 2130837573; // 0x7f020045
    public static final int com_tencent_msdk_notice_web_loading = 2130837574; // 0x7f020046
    public static final int com_tencent_msdk_push_icon = 2130837575; // 0x7f020047
    /**
     * The ten tmassistant entries span 0x7f020048 to 0x7f020051 with no gap. Their identifiers
     * must stay exactly as spelled for the same reason as the names above.
     */
    public static final int com_tencent_tmassistant_sdk_button_bg = 2130837576; // 0x7f020048
    public static final int com_tencent_tmassistant_sdk_button_blue = 2130837577; // 0x7f020049
    public static final int com_tencent_tmassistant_sdk_button_gray = 2130837578; // 0x7f02004a
    public static final int com_tencent_tmassistant_sdk_button_green = 2130837579; // 0x7f02004b
    public static final int com_tencent_tmassistant_sdk_negtive_btn = 2130837580; // 0x7f02004c
    public static final int com_tencent_tmassistant_sdk_negtive_btn_pressed = 2130837581; // 0x7f02004d
    public static final int com_tencent_tmassistant_sdk_popup_bg = 2130837582; // 0x7f02004e
    public static final int com_tencent_tmassistant_sdk_positive_btn = 2130837583; // 0x7f02004f
    public static final int com_tencent_tmassistant_sdk_positive_btn_pressed = 2130837584; // 0x7f020050
    public static final int com_tencent_tmassistant_sdk_pregress_button = 2130837585; // 0x7f020051
    public static final int common_back_btn = 2130837586; // 0x7f020052
    public static final int common_bottom_dialog_checked_icon = 2130837587; // 0x7f020053
    public static final int common_btn_setting = 2130837588; // 0x7f020054
    public static final int common_list_overscoll_top_bg = 2130837589; // 0x7f020055
    public static final int common_loading = 2130837590; // 0x7f020056
    /**
     * Each numbered loading entry is followed at +1 by its _0 partner: common_loading2 =
     * 2130837591 and common_loading2_0 = 2130837592. The same holds for 3, 5 and 6; there is no
     * entry numbered 4.
     */
    public static final int common_loading2 = 2130837591; // 0x7f020057
    public static final int common_loading2_0 = 2130837592; // 0x7f020058
    public static final int common_loading3 = 2130837593; // 0x7f020059
    public static final int common_loading3_0 = 2130837594; // 0x7f02005a
    public static final int common_loading5 = 2130837595; // 0x7f02005b
    public static final int common_loading5_0 = 2130837596; // 0x7f02005c
    public static final int common_loading6 = 2130837597; // 0x7f02005d
    public static final int common_loading6_0 = 2130837598; // 0x7f02005e
    /**
     * common_loading_0 = 0x7f02005f comes after common_loading6_0 = 0x7f02005e because digits
     * (0x30 to 0x39) sort before the underscore (0x5F). It is therefore 9 above common_loading
     * (0x7f020056), not 1, so it cannot be reached from that name by adding one.
     */
    public static final int common_loading_0 = 2130837599; // 0x7f02005f
    public static final int common_menu_item_bg = 2130837600; // 0x7f020060
    /**
     * This value breaks the run. 2130837995 (0x7f0201eb) sits between common_menu_item_bg at
     * 2130837600 and common_next at 2130837601, a jump of 395. A numeric range drawn between
     * neighbouring names does not include it, so it must be addressed by name.
     */
    public static final int common_menu_item_bg_normal = 2130837995; // 0x7f0201eb
    /**
     * Pairs with the entry above at +1 (0x7f0201ec). Both belong to the eleven values from
     * 0x7f0201ea to 0x7f0201f4, which are declared at their name positions rather than after
     * ylonline_logo.
     */
    public static final int common_menu_item_bg_pressed = 2130837996; // 0x7f0201ec
    public static final int common_next = 2130837601; // 0x7f020061
    public static final int community_head = 2130837602; // 0x7f020062
    public static final int community_head_btn = 2130837603; // 0x7f020063
    public static final int community_head_g = 2130837604; // 0x7f020064
    public static final int conversation_bg_gezi = 2130837605; // 0x7f020065
    public static final int conversation_setting_button = 2130837606; // 0x7f020066
    public static final int country_history_vic = 2130837607; // 0x7f020067
    public static final int country_pull_down = 2130837608; // 0x7f020068
    public static final int country_tab = 2130837609; // 0x7f020069
    public static final int country_tab_select = 2130837610; // 0x7f02006a
    /**
     * The six country_war entries run from 0x6b to 0x70. country_war_bg and country_war_btn sit at
     * +1 and +2 from country_war, and the vertical line entry closes the group at 0x70.
     */
    public static final int country_war = 2130837611; // 0x7f02006b
    public static final int country_war_bg = 2130837612; // 0x7f02006c
    public static final int country_war_btn = 2130837613; // 0x7f02006d
    public static final int country_war_list_line = 2130837614; // 0x7f02006e
    public static final int country_war_progress = 2130837615; // 0x7f02006f
    public static final int country_war_vertical_line = 2130837616; // 0x7f020070
    /**
     * custom_record_bg is followed by the left and right normal/pressed pairs at +1 to +4 (0x72 to
     * 0x75). Within each side, the pressed value is the normal value plus one.
     */
    public static final int custom_record_bg = 2130837617; // 0x7f020071
    public static final int custom_record_left_bg_normal = 2130837618; // 0x7f020072
    public static final int custom_record_left_bg_pressed = 2130837619; // 0x7f020073
    public static final int custom_record_right_bg_normal = 2130837620; // 0x7f020074
    public static final int custom_record_right_bg_pressed = 2130837621; // 0x7f020075
    public static final int delete_button = 2130837622; // 0x7f020076
    public static final int dialog_btn = 2130837623; // 0x7f020077
    public static final int dialog_sure = 2130837624; // 0x7f020078
    public static final int dialog_sure_g = 2130837625; // 0x7f020079
    /**
     * down_arr and down_arr_noinf are adjacent at 0x7a and 0x7b, again because a prefix name sorts
     * ahead of its longer form.
     */
    public static final int down_arr = 2130837626; // 0x7f02007a
    public static final int down_arr_noinf = 2130837627; // 0x7f02007b
    public static final int edit_text = 2130837628; // 0x7f02007c
    public static final int emo_radio_btn = 2130837629; // 0x7f02007d
    public static final int emo_radio_recent_btn = 2130837630; // 0x7f02007e
    /**
     * f_static_000 = 2130837631 is the base of the numbered series. For n from 0 to 89, f_static_n
     * equals 2130837631 + n. For example, f_static_089 = 2130837631 + 89 = 2130837720
     * (0x7f0200d8).
     */
    public static final int f_static_000 = 2130837631; // 0x7f02007f
    public static final int f_static_001 = 2130837632; // 0x7f020080
    public static final int f_static_002 = 2130837633; // 0x7f020081
    public static final int f_static_003 = 2130837634; // 0x7f020082
    public static final int f_static_004 = 2130837635; // 0x7f020083
    public static final int f_static_005 = 2130837636; // 0x7f020084
    public static final int f_static_006 = 2130837637; // 0x7f020085
    public static final int f_static_007 = 2130837638; // 0x7f020086
    public static final int f_static_008 = 2130837639; // 0x7f020087
    public static final int f_static_009 = 2130837640; // 0x7f020088
    public static final int f_static_010 = 2130837641; // 0x7f020089
    public static final int f_static_011 = 2130837642; // 0x7f02008a
    public static final int f_static_012 = 2130837643; // 0x7f02008b
    public static final int f_static_013 = 2130837644; // 0x7f02008c
    public static final int f_static_014 = 2130837645; // 0x7f02008d
    public static final int f_static_015 = 2130837646; // 0x7f02008e
    public static final int f_static_016 = 2130837647; // 0x7f02008f
    public static final int f_static_017 = 2130837648; // 0x7f020090
    public static final int f_static_018 = 2130837649; // 0x7f020091
    public static final int f_static_019 = 2130837650; // 0x7f020092
    public static final int f_static_020 = 2130837651; // 0x7f020093
    public static final int f_static_021 = 2130837652; // 0x7f020094
    public static final int f_static_022 = 2130837653; // 0x7f020095
    public static final int f_static_023 = 2130837654; // 0x7f020096
    public static final int f_static_024 = 2130837655; // 0x7f020097
    public static final int f_static_025 = 2130837656; // 0x7f020098
    public static final int f_static_026 = 2130837657; // 0x7f020099
    public static final int f_static_027 = 2130837658; // 0x7f02009a
    public static final int f_static_028 = 2130837659; // 0x7f02009b
    public static final int f_static_029 = 2130837660; // 0x7f02009c
    public static final int f_static_030 = 2130837661; // 0x7f02009d
    public static final int f_static_031 = 2130837662; // 0x7f02009e
    public static final int f_static_032 = 2130837663; // 0x7f02009f
    public static final int f_static_033 = 2130837664; // 0x7f0200a0
    public static final int f_static_034 = 2130837665; // 0x7f0200a1
    public static final int f_static_035 = 2130837666; // 0x7f0200a2
    public static final int f_static_036 = 2130837667; // 0x7f0200a3
    public static final int f_static_037 = 2130837668; // 0x7f0200a4
    public static final int f_static_038 = 2130837669; // 0x7f0200a5
    public static final int f_static_039 = 2130837670; // 0x7f0200a6
    public static final int f_static_040 = 2130837671; // 0x7f0200a7
    public static final int f_static_041 = 2130837672; // 0x7f0200a8
    public static final int f_static_042 = 2130837673; // 0x7f0200a9
    public static final int f_static_043 = 2130837674; // 0x7f0200aa
    public static final int f_static_044 = 2130837675; // 0x7f0200ab
    public static final int f_static_045 = 2130837676; // 0x7f0200ac
    public static final int f_static_046 = 2130837677; // 0x7f0200ad
    public static final int f_static_047 = 2130837678; // 0x7f0200ae
    public static final int f_static_048 = 2130837679; // 0x7f0200af
    public static final int f_static_049 = 2130837680; // 0x7f0200b0
    public static final int f_static_050 = 2130837681; // 0x7f0200b1
    public static final int f_static_051 = 2130837682; // 0x7f0200b2
    public static final int f_static_052 = 2130837683; // 0x7f0200b3
    public static final int f_static_053 = 2130837684; // 0x7f0200b4
    public static final int f_static_054 = 2130837685; // 0x7f0200b5
    public static final int f_static_055 = 2130837686; // 0x7f0200b6
    public static final int f_static_056 = 2130837687; // 0x7f0200b7
    public static final int f_static_057 = 2130837688; // 0x7f0200b8
    public static final int f_static_058 = 2130837689; // 0x7f0200b9
    public static final int f_static_059 = 2130837690; // 0x7f0200ba
    public static final int f_static_060 = 2130837691; // 0x7f0200bb
    public static final int f_static_061 = 2130837692; // 0x7f0200bc
    public static final int f_static_062 = 2130837693; // 0x7f0200bd
    public static final int f_static_063 = 2130837694; // 0x7f0200be
    public static final int f_static_064 = 2130837695; // 0x7f0200bf
    public static final int f_static_065 = 2130837696; // 0x7f0200c0
    public static final int f_static_066 = 2130837697; // 0x7f0200c1
    public static final int f_static_067 = 2130837698; // 0x7f0200c2
    public static final int f_static_068 = 2130837699; // 0x7f0200c3
    public static final int f_static_069 = 2130837700; // 0x7f0200c4
    public static final int f_static_070 = 2130837701; // 0x7f0200c5
    public static final int f_static_071 = 2130837702; // 0x7f0200c6
    public static final int f_static_072 = 2130837703; // 0x7f0200c7
    public static final int f_static_073 = 2130837704; // 0x7f0200c8
    public static final int f_static_074 = 2130837705; // 0x7f0200c9
    public static final int f_static_075 = 2130837706; // 0x7f0200ca
    public static final int f_static_076 = 2130837707; // 0x7f0200cb
    public static final int f_static_077 = 2130837708; // 0x7f0200cc
    public static final int f_static_078 = 2130837709; // 0x7f0200cd
    public static final int f_static_079 = 2130837710; // 0x7f0200ce
    public static final int f_static_080 = 2130837711; // 0x7f0200cf
    public static final int f_static_081 = 2130837712; // 0x7f0200d0
    public static final int f_static_082 = 2130837713; // 0x7f0200d1
    public static final int f_static_083 = 2130837714; // 0x7f0200d2
    public static final int f_static_084 = 2130837715; // 0x7f0200d3
    public static final int f_static_085 = 2130837716; // 0x7f0200d4
    public static final int f_static_086 = 2130837717; // 0x7f0200d5
    public static final int f_static_087 = 2130837718; // 0x7f0200d6
    public static final int f_static_088 = 2130837719; // 0x7f0200d7
    public static final int f_static_089 = 2130837720; // 0x7f0200d8
    /**
     * There are no f_static_090 to f_static_099, and the series continues without a gap in value:
     * f_static_100 = 2130837721, which is base + 90, not base + 100. For n from 100 to 129 the
     * value is 2130837631 + (n - 10). Check: f_static_129 = 2130837631 + 119 = 2130837750
     * (0x7f0200f6).
     */
    public static final int f_static_100 = 2130837721; // 0x7f0200d9
    public static final int f_static_101 = 2130837722; // 0x7f0200da
    public static final int f_static_102 = 2130837723; // 0x7f0200db
    public static final int f_static_103 = 2130837724; // 0x7f0200dc
    public static final int f_static_104 = 2130837725; // 0x7f0200dd
    public static final int f_static_105 = 2130837726; // 0x7f0200de
    public static final int f_static_106 = 2130837727; // 0x7f0200df
    public static final int f_static_107 = 2130837728; // 0x7f0200e0
    public static final int f_static_108 = 2130837729; // 0x7f0200e1
    public static final int f_static_109 = 2130837730; // 0x7f0200e2
    public static final int f_static_110 = 2130837731; // 0x7f0200e3
    public static final int f_static_111 = 2130837732; // 0x7f0200e4
    public static final int f_static_112 = 2130837733; // 0x7f0200e5
    public static final int f_static_113 = 2130837734; // 0x7f0200e6
    public static final int f_static_114 = 2130837735; // 0x7f0200e7
    public static final int f_static_115 = 2130837736; // 0x7f0200e8
    public static final int f_static_116 = 2130837737; // 0x7f0200e9
    public static final int f_static_117 = 2130837738; // 0x7f0200ea
    public static final int f_static_118 = 2130837739; // 0x7f0200eb
    public static final int f_static_119 = 2130837740; // 0x7f0200ec
    public static final int f_static_120 = 2130837741; // 0x7f0200ed
    public static final int f_static_121 = 2130837742; // 0x7f0200ee
    public static final int f_static_122 = 2130837743; // 0x7f0200ef
    public static final int f_static_123 = 2130837744; // 0x7f0200f0
    public static final int f_static_124 = 2130837745; // 0x7f0200f1
    public static final int f_static_125 = 2130837746; // 0x7f0200f2
    public static final int f_static_126 = 2130837747; // 0x7f0200f3
    public static final int f_static_127 = 2130837748; // 0x7f0200f4
    public static final int f_static_128 = 2130837749; // 0x7f0200f5
    public static final int f_static_129 = 2130837750; // 0x7f0200f6
    /**
     * After the numbered series, the run resumes at faction_head = 0x7f0200f7, one above
     * f_static_129. The f_static entries therefore hold exactly 0x7f02007f to 0x7f0200f6, which is
     * 120 values (90 + 30).
     */
    public static final int faction_head = 2130837751; // 0x7f0200f7
    public static final int family_head = 2130837752; // 0x7f0200f8
    public static final int fragment_me_logout_style = 2130837753; // 0x7f0200f9
    public static final int friend_gray = 2130837754; // 0x7f0200fa
    public static final int friend_green = 2130837755; // 0x7f0200fb
    public static final int friend_yellow = 2130837756; // 0x7f0200fc
    public static final int get_nor = 2130837757; // 0x7f0200fd
    public static final int gift = 2130837758; // 0x7f0200fe
    public static final int gift_btn = 2130837759; // 0x7f0200ff
    public static final int gift_g = 2130837760; // 0x7f020100
    public static final int grid_item_style = 2130837761; // 0x7f020101
    public static final int head_big = 2130837762; // 0x7f020102
    public static final int head_small = 2130837763; // 0x7f020103
    public static final int line = 2130837764; // 0x7f020104
    public static final int listview_header_shadow = 2130837765; // 0x7f020105
    /**
     * login_on, login_on_g, login_out and login_out_g take 0x106 to 0x109, so each _g value is its
     * base name plus one.
     */
    public static final int login_on = 2130837766; // 0x7f020106
    public static final int login_on_g = 2130837767; // 0x7f020107
    public static final int login_out = 2130837768; // 0x7f020108
    public static final int login_out_g = 2130837769; // 0x7f020109
    public static final int loginpage_image = 2130837770; // 0x7f02010a
    public static final int logout_normal = 2130837771; // 0x7f02010b
    public static final int longout_pressed = 2130837772; // 0x7f02010c
    public static final int me_setting_normal = 2130837773; // 0x7f02010d
    public static final int me_setting_pressed = 2130837774; // 0x7f02010e
    /**
     * This one is out of sequence. 2130837999 (0x7f0201ef) precedes msdk_ad_first_btn_back_bkg at
     * 0x7f02010f. The first, second and third button groups then take three consecutive values
     * each (base, _normal, _pressed), from 0x10f to 0x117.
     */
    public static final int msdk_ad_btn_background = 2130837999; // 0x7f0201ef
    public static final int msdk_ad_first_btn_back_bkg = 2130837775; // 0x7f02010f
    public static final int msdk_ad_first_btn_back_bkg_normal = 2130837776; // 0x7f020110
    public static final int msdk_ad_first_btn_back_bkg_pressed = 2130837777; // 0x7f020111
    public static final int msdk_ad_second_btn_back_bkg = 2130837778; // 0x7f020112
    public static final int msdk_ad_second_btn_back_bkg_normal = 2130837779; // 0x7f020113
    public static final int msdk_ad_second_btn_back_bkg_pressed = 2130837780; // 0x7f020114
    public static final int msdk_ad_third_btn_back_bkg = 2130837781; // 0x7f020115
    public static final int msdk_ad_third_btn_back_bkg_normal = 2130837782; // 0x7f020116
    public static final int msdk_ad_third_btn_back_bkg_pressed = 2130837783; // 0x7f020117
    /**
     * Another value from the high block, 0x7f0201ee, placed by its name. The next line resumes the
     * main run at 0x7f020118, one above msdk_ad_third_btn_back_bkg_pressed.
     */
    public static final int msdk_ad_transparent = 2130837998; // 0x7f0201ee
    /**
     * The msdk_thrdcall group is 32 consecutive values, 0x7f020118 to 0x7f020137. Its titlebar and
     * toolbar entries keep the base, _normal, _pressed order at +0, +1 and +2; the titlebar back
     * button, for example, takes 0x12e, 0x12f and 0x130.
     */
    public static final int msdk_thrdcall_action_sheet_base_9 = 2130837784; // 0x7f020118
    public static final int msdk_thrdcall_action_sheet_button_cancel_click = 2130837785; // 0x7f020119
    public static final int msdk_thrdcall_action_sheet_button_cancel_normal = 2130837786; // 0x7f02011a
    public static final int msdk_thrdcall_bg_light = 2130837787; // 0x7f02011b
    public static final int msdk_thrdcall_browser_dialog_btn_cancel_bkg = 2130837788; // 0x7f02011c
    public static final int msdk_thrdcall_close = 2130837789; // 0x7f02011d
    public static final int msdk_thrdcall_delete_fg = 2130837790; // 0x7f02011e
    public static final int msdk_thrdcall_fav = 2130837791; // 0x7f02011f
    public static final int msdk_thrdcall_left = 2130837792; // 0x7f020120
    public static final int msdk_thrdcall_more = 2130837793; // 0x7f020121
    public static final int msdk_thrdcall_open_by_other_browser = 2130837794; // 0x7f020122
    public static final int msdk_thrdcall_open_by_qq_browser = 2130837795; // 0x7f020123
    public static final int msdk_thrdcall_qqbrowser = 2130837796; // 0x7f020124
    public static final int msdk_thrdcall_refresh = 2130837797; // 0x7f020125
    public static final int msdk_thrdcall_right = 2130837798; // 0x7f020126
    public static final int msdk_thrdcall_share_friend = 2130837799; // 0x7f020127
    public static final int msdk_thrdcall_share_qq = 2130837800; // 0x7f020128
    public static final int msdk_thrdcall_share_qzone = 2130837801; // 0x7f020129
    public static final int msdk_thrdcall_share_weixin = 2130837802; // 0x7f02012a
    public static final int msdk_thrdcall_sheet_btn_cancel_bkg = 2130837803; // 0x7f02012b
    public static final int msdk_thrdcall_stop = 2130837804; // 0x7f02012c
    public static final int msdk_thrdcall_titlebar_bkg = 2130837805; // 0x7f02012d
    public static final int msdk_thrdcall_titlebar_btn_back_bkg = 2130837806; // 0x7f02012e
    public static final int msdk_thrdcall_titlebar_btn_back_bkg_normal = 2130837807; // 0x7f02012f
    public static final int msdk_thrdcall_titlebar_btn_back_bkg_pressed = 2130837808; // 0x7f020130
    public static final int msdk_thrdcall_titlebar_btn_more_bkg = 2130837809; // 0x7f020131
    public static final int msdk_thrdcall_titlebar_btn_more_bkg_normal = 2130837810; // 0x7f020132
    public static final int msdk_thrdcall_titlebar_btn_more_bkg_pressed = 2130837811; // 0x7f020133
    public static final int msdk_thrdcall_toolbar_back_bkg = 2130837812; // 0x7f020134
    public static final int msdk_thrdcall_toolbar_bg = 2130837813; // 0x7f020135
    public static final int msdk_thrdcall_toolbar_btn_fg = 2130837814; // 0x7f020136
    public static final int msdk_thrdcall_toolbar_btn_fg_pressed = 2130837815; // 0x7f020137
    /**
     * myylon and its variants take 0x138 to 0x13e. Because names sort character by character,
     * myylon_g_new (0x13c) precedes myylon_new (0x13d).
     */
    public static final int myylon = 2130837816; // 0x7f020138
    public static final int myylon_btn_bg = 2130837817; // 0x7f020139
    public static final int myylon_btn_bg_new = 2130837818; // 0x7f02013a
    public static final int myylon_g = 2130837819; // 0x7f02013b
    public static final int myylon_g_new = 2130837820; // 0x7f02013c
    public static final int myylon_new = 2130837821; // 0x7f02013d
    public static final int myylon_top = 2130837822; // 0x7f02013e
    public static final int normal_arr = 2130837823; // 0x7f02013f
    /**
     * player_head_0_0 = 2130837824 opens a group of 19 entries, 0_0 to 0_18. They hold 0x7f020140
     * to 0x7f020152 in the string order of their suffixes, not numeric order.
     */
    public static final int player_head_0_0 = 2130837824; // 0x7f020140
    public static final int player_head_0_1 = 2130837825; // 0x7f020141
    /**
     * Name order puts player_head_0_10 at +2, not +10: it is 0x7f020142, while player_head_0_2 is
     * 0x7f02014b at +11. Adding an index to player_head_0_0 therefore returns the wrong entry for
     * every index from 2 to 18.
     */
    public static final int player_head_0_10 = 2130837826; // 0x7f020142
    public static final int player_head_0_11 = 2130837827; // 0x7f020143
    public static final int player_head_0_12 = 2130837828; // 0x7f020144
    public static final int player_head_0_13 = 2130837829; // 0x7f020145
    public static final int player_head_0_14 = 2130837830; // 0x7f020146
    public static final int player_head_0_15 = 2130837831; // 0x7f020147
    public static final int player_head_0_16 = 2130837832; // 0x7f020148
    public static final int player_head_0_17 = 2130837833; // 0x7f020149
    public static final int player_head_0_18 = 2130837834; // 0x7f02014a
    public static final int player_head_0_2 = 2130837835; // 0x7f02014b
    public static final int player_head_0_3 = 2130837836; // 0x7f02014c
    public static final int player_head_0_4 = 2130837837; // 0x7f02014d
    public static final int player_head_0_5 = 2130837838; // 0x7f02014e
    public static final int player_head_0_6 = 2130837839; // 0x7f02014f
    public static final int player_head_0_7 = 2130837840; // 0x7f020150
    public static final int player_head_0_8 = 2130837841; // 0x7f020151
    public static final int player_head_0_9 = 2130837842; // 0x7f020152
    /**
     * The second group has no _1_0 entry, so player_head_1_1 = 0x7f020153 directly follows
     * player_head_0_9. Its 18 entries, 1_1 to 1_18, run to 0x7f020164. Suffix order applies again:
     * player_head_1_2 is 0x7f02015d, ten above player_head_1_1.
     */
    public static final int player_head_1_1 = 2130837843; // 0x7f020153
    public static final int player_head_1_10 = 2130837844; // 0x7f020154
    public static final int player_head_1_11 = 2130837845; // 0x7f020155
    public static final int player_head_1_12 = 2130837846; // 0x7f020156
    public static final int player_head_1_13 = 2130837847; // 0x7f020157
    public static final int player_head_1_14 = 2130837848; // 0x7f020158
    public static final int player_head_1_15 = 2130837849; // 0x7f020159
    public static final int player_head_1_16 = 2130837850; // 0x7f02015a
    public static final int player_head_1_17 = 2130837851; // 0x7f02015b
    public static final int player_head_1_18 = 2130837852; // 0x7f02015c
    public static final int player_head_1_2 = 2130837853; // 0x7f02015d
    public static final int player_head_1_3 = 2130837854; // 0x7f02015e
    public static final int player_head_1_4 = 2130837855; // 0x7f02015f
    public static final int player_head_1_5 = 2130837856; // 0x7f020160
    public static final int player_head_1_6 = 2130837857; // 0x7f020161
    public static final int player_head_1_7 = 2130837858; // 0x7f020162
    public static final int player_head_1_8 = 2130837859; // 0x7f020163
    public static final int player_head_1_9 = 2130837860; // 0x7f020164
    /**
     * progress = 0x7f020165 resumes the main run one above player_head_1_9, closing the two
     * player_head groups.
     */
    public static final int progress = 2130837861; // 0x7f020165
    public static final int progress_medium = 2130837862; // 0x7f020166
    public static final int qq_aio_chat_item_location_text_gb = 2130837863; // 0x7f020167
    public static final int qq_head = 2130837864; // 0x7f020168
    public static final int quick_login_btn = 2130837865; // 0x7f020169
    public static final int quick_login_btn_normal = 2130837866; // 0x7f02016a
    public static final int quick_login_btn_pressed = 2130837867; // 0x7f02016b
    public static final int qvip_emoji_aio_face_new_default = 2130837868; // 0x7f02016c
    public static final int qvip_emoji_magic_tab_more_normal = 2130837869; // 0x7f02016d
    public static final int qvip_emoji_magic_tab_setting_normal = 2130837870; // 0x7f02016e
    public static final int qvip_emoji_tab_classic_icon = 2130837871; // 0x7f02016f
    public static final int qvip_emoji_tab_emoji_icon = 2130837872; // 0x7f020170
    public static final int qzone_edit_face_drawable = 2130837873; // 0x7f020171
    public static final int radio_selector = 2130837874; // 0x7f020172
    public static final int recharge = 2130837875; // 0x7f020173
    public static final int recharge_btn = 2130837876; // 0x7f020174
    public static final int recharge_g = 2130837877; // 0x7f020175
    public static final int refresh_arrow = 2130837878; // 0x7f020176
    public static final int refresh_arrow_2 = 2130837879; // 0x7f020177
    public static final int refresh_fail = 2130837880; // 0x7f020178
    public static final int refresh_recentlist_fail = 2130837881; // 0x7f020179
    public static final int refresh_success = 2130837882; // 0x7f02017a
    public static final int return_left_btn = 2130837883; // 0x7f02017b
    public static final int return_left_g = 2130837884; // 0x7f02017c
    public static final int right = 2130837885; // 0x7f02017d
    public static final int right_g = 2130837886; // 0x7f02017e
    public static final int role_bg = 2130837887; // 0x7f02017f
    public static final int role_bg_g = 2130837888; // 0x7f020180
    public static final int role_none = 2130837889; // 0x7f020181
    public static final int role_select = 2130837890; // 0x7f020182
    public static final int scrollbar_handle_vertical = 2130837891; // 0x7f020183
    public static final int search_cancel_icon = 2130837892; // 0x7f020184
    public static final int select_list_btn_pressed = 2130837893; // 0x7f020185
    public static final int select_role_slice = 2130837894; // 0x7f020186
    public static final int select_role_slice_new = 2130837895; // 0x7f020187
    public static final int select_roll_top = 2130837896; // 0x7f020188
    public static final int selectrole_radio = 2130837897; // 0x7f020189
    /**
     * Three colour pairs take 0x18a to 0x18f. In each pair the _press value is the _normal value
     * plus one, e.g. server_red_normal = 2130837900 and server_red_press = 2130837901.
     */
    public static final int server_gray_normal = 2130837898; // 0x7f02018a
    public static final int server_gray_press = 2130837899; // 0x7f02018b
    public static final int server_red_normal = 2130837900; // 0x7f02018c
    public static final int server_red_press = 2130837901; // 0x7f02018d
    public static final int server_yellow_normal = 2130837902; // 0x7f02018e
    public static final int server_yellow_press = 2130837903; // 0x7f02018f
    public static final int shield = 2130837904; // 0x7f020190
    public static final int shift_line = 2130837905; // 0x7f020191
    /**
     * The signin entries span 0x7f020192 to 0x7f0201a0. sign_gray sorts ahead of signin because,
     * after the shared "sign", '_' (0x5F) precedes 'i' (0x69), so it takes 0x192.
     */
    public static final int sign_gray = 2130837906; // 0x7f020192
    public static final int signin = 2130837907; // 0x7f020193
    public static final int signin_award = 2130837908; // 0x7f020194
    public static final int signin_award_g = 2130837909; // 0x7f020195
    public static final int signin_btn = 2130837910; // 0x7f020196
    public static final int signin_btn_myylon = 2130837911; // 0x7f020197
    public static final int signin_dialog = 2130837912; // 0x7f020198
    public static final int signin_g = 2130837913; // 0x7f020199
    public static final int signin_gr_g = 2130837914; // 0x7f02019a
    public static final int signin_player_head = 2130837915; // 0x7f02019b
    public static final int signin_right = 2130837916; // 0x7f02019c
    public static final int signin_role_bg = 2130837917; // 0x7f02019d
    public static final int signin_su = 2130837918; // 0x7f02019e
    public static final int signin_su_g = 2130837919; // 0x7f02019f
    public static final int signin_user_head = 2130837920; // 0x7f0201a0
    public static final int skin_aio_friend_bubble_nor = 2130837921; // 0x7f0201a1
    public static final int skin_aio_input_bar_bg = 2130837922; // 0x7f0201a2
    public static final int skin_aio_input_bg = 2130837923; // 0x7f0201a3
    /**
     * The ptt_action frames are contiguous. l_1 to l_3 are 2130837924 to 2130837926, and r_1 to
     * r_3 are 2130837927 to 2130837929, so r_n = l_n + 3 for n from 1 to 3.
     */
    public static final int skin_aio_ptt_action_l_1 = 2130837924; // 0x7f0201a4
    public static final int skin_aio_ptt_action_l_2 = 2130837925; // 0x7f0201a5
    public static final int skin_aio_ptt_action_l_3 = 2130837926; // 0x7f0201a6
    public static final int skin_aio_ptt_action_r_1 = 2130837927; // 0x7f0201a7
    public static final int skin_aio_ptt_action_r_2 = 2130837928; // 0x7f0201a8
    public static final int skin_aio_ptt_action_r_3 = 2130837929; // 0x7f0201a9
    public static final int skin_aio_ptt_record_friend_nor = 2130837930; // 0x7f0201aa
    public static final int skin_aio_ptt_record_user_nor = 2130837931; // 0x7f0201ab
    public static final int skin_aio_search_bg = 2130837932; // 0x7f0201ac
    public static final int skin_aio_search_cancel = 2130837933; // 0x7f0201ad
    public static final int skin_aio_search_cancel_g = 2130837934; // 0x7f0201ae
    public static final int skin_aio_search_icon = 2130837935; // 0x7f0201af
    public static final int skin_aio_user_bubble_nor = 2130837936; // 0x7f0201b0
    public static final int skin_background = 2130837937; // 0x7f0201b1
    public static final int skin_bottom_bar_background = 2130837938; // 0x7f0201b2
    public static final int skin_header_bar_bg = 2130837939; // 0x7f0201b3
    public static final int skin_header_bar_bg_g = 2130837940; // 0x7f0201b4
    public static final int skin_header_bar_bg_style = 2130837941; // 0x7f0201b5
    public static final int skin_header_bar_shadow = 2130837942; // 0x7f0201b6
    public static final int skin_header_btn_disable = 2130837943; // 0x7f0201b7
    public static final int skin_header_btn_indicative_normal = 2130837944; // 0x7f0201b8
    public static final int skin_header_btn_indicative_press = 2130837945; // 0x7f0201b9
    public static final int skin_header_btn_normal = 2130837946; // 0x7f0201ba
    public static final int skin_header_btn_press = 2130837947; // 0x7f0201bb
    public static final int skin_qz_icon_face_click = 2130837948; // 0x7f0201bc
    public static final int skin_qz_icon_face_nor = 2130837949; // 0x7f0201bd
    public static final int skin_tabbar_tab_select = 2130837950; // 0x7f0201be
    public static final int skin_tabbar_tab_select_left = 2130837951; // 0x7f0201bf
    public static final int skin_tabbar_tab_select_right = 2130837952; // 0x7f0201c0
    public static final int skin_tips_dot = 2130837953; // 0x7f0201c1
    public static final int skin_tips_dot_small = 2130837954; // 0x7f0201c2
    public static final int skin_tips_new = 2130837955; // 0x7f0201c3
    public static final int skin_tips_newmessage = 2130837956; // 0x7f0201c4
    public static final int slip_bg_off = 2130837957; // 0x7f0201c5
    public static final int slip_bg_on = 2130837958; // 0x7f0201c6
    public static final int slip_btn = 2130837959; // 0x7f0201c7
    public static final int splash = 2130837960; // 0x7f0201c8
    public static final int tab_bg = 2130837961; // 0x7f0201c9
    public static final int tab_bg_new = 2130837962; // 0x7f0201ca
    /**
     * Each tab icon has three consecutive entries: normal, selected and selector. The four tabs
     * follow one another with a stride of 3, so tab_icon_me_normal = 2130837963 + 6 = 2130837969
     * and tab_icon_myyl_normal = 2130837963 + 9 = 2130837972.
     */
    public static final int tab_icon_community_normal = 2130837963; // 0x7f0201cb
    public static final int tab_icon_community_selected = 2130837964; // 0x7f0201cc
    public static final int tab_icon_community_selector = 2130837965; // 0x7f0201cd
    public static final int tab_icon_information_normal = 2130837966; // 0x7f0201ce
    public static final int tab_icon_information_selected = 2130837967; // 0x7f0201cf
    public static final int tab_icon_information_selector = 2130837968; // 0x7f0201d0
    public static final int tab_icon_me_normal = 2130837969; // 0x7f0201d1
    public static final int tab_icon_me_selected = 2130837970; // 0x7f0201d2
    public static final int tab_icon_me_selector = 2130837971; // 0x7f0201d3
    public static final int tab_icon_myyl_normal = 2130837972; // 0x7f0201d4
    public static final int tab_icon_myyl_selected = 2130837973; // 0x7f0201d5
    public static final int tab_icon_myyl_selector = 2130837974; // 0x7f0201d6
    public static final int tab_item_bg_selector = 2130837975; // 0x7f0201d7
    public static final int tab_item_selector_left = 2130837976; // 0x7f0201d8
    public static final int tab_item_selector_right = 2130837977; // 0x7f0201d9
    /**
     * The three text_select_handle entries take 0x1da to 0x1dc. The main run then pauses: the next
     * five lines carry 0x1f0 to 0x1f4, and tips_popup_win_bg resumes the run at 0x1dd.
     */
    public static final int text_select_handle_left = 2130837978; // 0x7f0201da
    public static final int text_select_handle_middle = 2130837979; // 0x7f0201db
    public static final int text_select_handle_right = 2130837980; // 0x7f0201dc
    public static final int thrdcall_delete_bg = 2130838001; // 0x7f0201f1
    public static final int thrdcall_shareitems_bg = 2130838002; // 0x7f0201f2
    /**
     * Declared before its _normal partner because 'c' precedes 'n', yet its value, 2130838004, is
     * one above that partner's 2130838003. It is the largest value in the class, 0x7f0201f4, still
     * well below Integer.MAX_VALUE (2147483647), so every constant here is positive.
     */
    public static final int thrdcall_sheet_cancel_btn_click = 2130838004; // 0x7f0201f4
    public static final int thrdcall_sheet_cancel_btn_normal = 2130838003; // 0x7f0201f3
    /**
     * This entry holds the lowest of the five thrdcall values, 0x7f0201f0, even though it is
     * declared last among them; together the five cover 0x1f0 to 0x1f4.
     */
    public static final int thrdcall_transparent = 2130838000; // 0x7f0201f0
    public static final int tips_popup_win_bg = 2130837981; // 0x7f0201dd
    public static final int top_button_right_highlight_selector = 2130837982; // 0x7f0201de
    public static final int top_button_right_selector = 2130837983; // 0x7f0201df
    /**
     * trans (0x7f0201ea) and transparent (0x7f0201ed) are high-block values placed between
     * top_button_right_selector at 0x1df and user_head at 0x1e0. The values 0x1eb and 0x1ec
     * between them belong to the two common_menu_item_bg entries declared far above.
     */
    public static final int trans = 2130837994; // 0x7f0201ea
    public static final int transparent = 2130837997; // 0x7f0201ed
    public static final int user_head = 2130837984; // 0x7f0201e0
    public static final int user_head_g = 2130837985; // 0x7f0201e1
    /**
     * The voice_preasure entries and voice_recording_bg occupy 0x1e2 to 0x1e6 consecutively, right
     * after user_head (0x1e0) and user_head_g (0x1e1).
     */
    public static final int voice_preasure_bg = 2130837986; // 0x7f0201e2
    public static final int voice_preasure_cancel = 2130837987; // 0x7f0201e3
    public static final int voice_preasure_clip = 2130837988; // 0x7f0201e4
    public static final int voice_preasure_short = 2130837989; // 0x7f0201e5
    public static final int voice_recording_bg = 2130837990; // 0x7f0201e6
    public static final int waiting_up = 2130837991; // 0x7f0201e7
    public static final int white_circle = 2130837992; // 0x7f0201e8
    /**
     * ylonline_logo = 2130837993 (0x7f0201e9) is the last declared constant and the top of the
     * unbroken main run. The values above it, up to 0x7f0201f4, are spread through the class at
     * their name positions, so the last line does not hold the highest value.
     */
    public static final int ylonline_logo = 2130837993; // 0x7f0201e9
}
