/*
 * Maps custom view attributes to array positions for reading styled attributes. Each int[] lists
 * attribute identifiers, and each int constant with that array's name as its prefix is an index
 * into it. A view passes the array to obtainStyledAttributes and then reads a TypedArray slot with
 * the matching index. An index and the position of its identifier must therefore stay in step.
 * There is no state or method beyond these constants and arrays.
 */
package com.alvolor.android.menu;

public final class R$styleable {
    /**
     * Index 0 points at 16842766, the only element of the BubbleSeekBar array below 2130903161.
     * The bsb indexes all point past it.
     */
    public static final int BubbleSeekBar_android_enabled = 0;
    public static final int BubbleSeekBar_bsb_always_show_bubble = 1;
    public static final int BubbleSeekBar_bsb_always_show_bubble_delay = 2;
    public static final int BubbleSeekBar_bsb_anim_duration = 3;
    public static final int BubbleSeekBar_bsb_auto_adjust_section_mark = 4;
    public static final int BubbleSeekBar_bsb_bubble_color = 5;
    public static final int BubbleSeekBar_bsb_bubble_text_color = 6;
    public static final int BubbleSeekBar_bsb_bubble_text_size = 7;
    public static final int BubbleSeekBar_bsb_hide_bubble = 8;
    public static final int BubbleSeekBar_bsb_is_float_type = 9;
    /**
     * Worked example: index 10 selects BubbleSeekBar[10], which is 2130903170. The array's entries
     * from index 1 rise by one, starting at 2130903161.
     */
    public static final int BubbleSeekBar_bsb_max = 10;
    public static final int BubbleSeekBar_bsb_min = 11;
    public static final int BubbleSeekBar_bsb_progress = 12;
    public static final int BubbleSeekBar_bsb_rtl = 13;
    public static final int BubbleSeekBar_bsb_second_track_color = 14;
    public static final int BubbleSeekBar_bsb_second_track_size = 15;
    public static final int BubbleSeekBar_bsb_section_count = 16;
    public static final int BubbleSeekBar_bsb_section_text_color = 17;
    public static final int BubbleSeekBar_bsb_section_text_interval = 18;
    public static final int BubbleSeekBar_bsb_section_text_position = 19;
    public static final int BubbleSeekBar_bsb_section_text_size = 20;
    public static final int BubbleSeekBar_bsb_seek_by_section = 21;
    public static final int BubbleSeekBar_bsb_seek_step_section = 22;
    public static final int BubbleSeekBar_bsb_show_progress_in_float = 23;
    public static final int BubbleSeekBar_bsb_show_section_mark = 24;
    public static final int BubbleSeekBar_bsb_show_section_text = 25;
    public static final int BubbleSeekBar_bsb_show_thumb_text = 26;
    public static final int BubbleSeekBar_bsb_thumb_color = 27;
    public static final int BubbleSeekBar_bsb_thumb_radius = 28;
    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 29;
    public static final int BubbleSeekBar_bsb_thumb_text_color = 30;
    public static final int BubbleSeekBar_bsb_thumb_text_size = 31;
    public static final int BubbleSeekBar_bsb_touch_to_seek = 32;
    public static final int BubbleSeekBar_bsb_track_color = 33;
    /**
     * Highest BubbleSeekBar index, 34, matching the last of that array's 35 elements.
     */
    public static final int BubbleSeekBar_bsb_track_size = 34;
    /**
     * Index 0 reads 2130903538 and index 1 reads 2130904342 from the FontTextview array.
     */
    public static final int FontTextview_fontRes = 0;
    public static final int FontTextview_type = 1;
    /**
     * Indexes 0 to 3 map to the four consecutive values 2130904002 through 2130904005 in
     * RadiusCardView.
     */
    public static final int RadiusCardView_rcv_bottomLeftRadius = 0;
    public static final int RadiusCardView_rcv_bottomRightRadius = 1;
    public static final int RadiusCardView_rcv_topLeftRadius = 2;
    public static final int RadiusCardView_rcv_topRightRadius = 3;
    /**
     * Indexes 0 and 1 read 2130903548 and 2130903549, while 2 and 3 read 2130904157 and
     * 2130904158. Positions follow the rising order of identifiers, not a contiguous range of
     * values.
     */
    public static final int RoundCardView_gradientEndColor = 0;
    public static final int RoundCardView_gradientStartColor = 1;
    public static final int RoundCardView_strokeRadius = 2;
    public static final int RoundCardView_strokeWidth = 3;
    public static final int SwipeMenuLayout_ios = 0;
    public static final int SwipeMenuLayout_leftSwipe = 1;
    public static final int SwipeMenuLayout_swipeEnable = 2;
    /**
     * Seven indexes, 0 to 6, cover every element of the WaveLineView array, whose values rise by
     * one from 2130904378.
     */
    public static final int WaveLineView_wlvBackgroundColor = 0;
    public static final int WaveLineView_wlvFineLineWidth = 1;
    public static final int WaveLineView_wlvLineColor = 2;
    public static final int WaveLineView_wlvMoveSpeed = 3;
    public static final int WaveLineView_wlvSamplingSize = 4;
    public static final int WaveLineView_wlvSensibility = 5;
    public static final int WaveLineView_wlvThickLineWidth = 6;
    /**
     * Elements are in rising numeric order, and each index constant above equals the position of
     * its attribute here. Reordering an array without changing its indexes would make TypedArray
     * reads return the wrong attribute.
     */
    public static final int[] BubbleSeekBar = {16842766, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194};
    public static final int[] FontTextview = {2130903538, 2130904342};
    public static final int[] RadiusCardView = {2130904002, 2130904003, 2130904004, 2130904005};
    public static final int[] RoundCardView = {2130903548, 2130903549, 2130904157, 2130904158};
    /**
     * SwipeMenuLayout has three entries for indexes 0 to 2, and none of its values are adjacent.
     */
    public static final int[] SwipeMenuLayout = {2130903604, 2130903721, 2130904174};
    public static final int[] WaveLineView = {2130904378, 2130904379, 2130904380, 2130904381, 2130904382, 2130904383, 2130904384};

    /**
     * The constructor creates an instance with no fields; everything is read statically.
     */
    public R$styleable() {
    }
}
