/*
 * Holds final references to the views of one record item under the ViewDataBinding base: six
 * LinearLayout rows and six AppCompatTextView texts, each set once in the constructor from the
 * argument of the same name. No field here shares its view with another, so every name reaches a
 * distinct view.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * One subscription record of item_open_record_layout: six labelled rows.
 */
public abstract class BaseVipRecordBinding extends ViewDataBinding {
    /**
     * Row containers are held apart from the text views, so visibility can be set on a whole row
     * at once.
     */
    @NonNull
    public final LinearLayout llRecordFive;
    @NonNull
    public final LinearLayout llRecordFour;
    @NonNull
    public final LinearLayout llRecordOne;
    @NonNull
    public final LinearLayout llRecordSix;
    @NonNull
    public final LinearLayout llRecordThree;
    @NonNull
    public final LinearLayout llRecordTwo;
    /**
     * Which row each text sits in is decided by the layout, not by this class.
     */
    @NonNull
    public final AppCompatTextView tvVipRecordExpireTime;
    @NonNull
    public final AppCompatTextView tvVipRecordMemName;
    @NonNull
    public final AppCompatTextView tvVipRecordOrderNum;
    @NonNull
    public final AppCompatTextView tvVipRecordPayTime;
    @NonNull
    public final AppCompatTextView tvVipRecordPayWay;
    @NonNull
    public final AppCompatTextView tvVipRecordTakeEffectTime;

    /**
     * Parameters follow the field order, rows first and then texts; swapping two arguments of the
     * same type still compiles and binds each name to a different view.
     */
    public BaseVipRecordBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llRecordFive, LinearLayout llRecordFour, LinearLayout llRecordOne, LinearLayout llRecordSix, LinearLayout llRecordThree, LinearLayout llRecordTwo, AppCompatTextView tvVipRecordExpireTime, AppCompatTextView tvVipRecordMemName, AppCompatTextView tvVipRecordOrderNum, AppCompatTextView tvVipRecordPayTime, AppCompatTextView tvVipRecordPayWay, AppCompatTextView tvVipRecordTakeEffectTime) {
        // Base constructor first, as Java requires; the views are kept only in these fields.
        super(bindingComponent, root, localFieldCount);
        this.llRecordFive = llRecordFive;
        this.llRecordFour = llRecordFour;
        this.llRecordOne = llRecordOne;
        this.llRecordSix = llRecordSix;
        this.llRecordThree = llRecordThree;
        this.llRecordTwo = llRecordTwo;
        this.tvVipRecordExpireTime = tvVipRecordExpireTime;
        this.tvVipRecordMemName = tvVipRecordMemName;
        this.tvVipRecordOrderNum = tvVipRecordOrderNum;
        this.tvVipRecordPayTime = tvVipRecordPayTime;
        this.tvVipRecordPayWay = tvVipRecordPayWay;
        this.tvVipRecordTakeEffectTime = tvVipRecordTakeEffectTime;
    }
}
