/*
 * Abstract data binding of the sku row layout. The constructor takes the views under their layout
 * names and stores them under the names the pay code reads. Two views are each kept under two
 * names. The static bind attaches a binding to a row view that already exists.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.widget.FontTextview;
import com.realtime.translator.R;

/**
 * One sku row of item_pay_way_layout: the title, the money tag and price, the suffix after the
 * price, the original price below, a top script and the pay-way line.
 */
public abstract class BasePayItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomPayInfoPlaceholder;
    @NonNull
    public final ConstraintLayout clItemRoot;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout itemContent;
    @NonNull
    public final FontTextview topScript;
    @NonNull
    public final TextView multipleTvSuffix;
    @NonNull
    public final AppCompatTextView originalPriceText;
    @NonNull
    public final FontTextview priceMain;
    @NonNull
    public final FontTextview priceText;
    @NonNull
    public final FontTextview moneyTag;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subTitle;

    public BasePayItemBinding(Object bindingComponent, View root, int localFieldCount, View bottomPayInfoPlaceholder, ConstraintLayout clItemRoot, ConstraintLayout rootLayout, FontTextview multipleTvCountDownTime, TextView multipleTvSuffix, AppCompatTextView tvItemBottomPrice, FontTextview tvItemPayPrice, FontTextview tvItemPayTag, AppCompatTextView tvItemPayTitle, AppCompatTextView tvPayWayInfo) {
        super(bindingComponent, root, localFieldCount);
        this.bottomPayInfoPlaceholder = bottomPayInfoPlaceholder;
        this.clItemRoot = clItemRoot;
        this.rootLayout = rootLayout;
        // rootLayout and itemContent are the same ConstraintLayout, so a change through either
        // name shows on one view.
        this.itemContent = rootLayout;
        // topScript holds the view passed as multipleTvCountDownTime; the fields that follow
        // likewise take the tv-prefixed parameters under new names.
        this.topScript = multipleTvCountDownTime;
        this.multipleTvSuffix = multipleTvSuffix;
        this.originalPriceText = tvItemBottomPrice;
        this.priceMain = tvItemPayPrice;
        // priceMain and priceText both hold tvItemPayPrice, so setting text or style through
        // either affects the single price view.
        this.priceText = tvItemPayPrice;
        this.moneyTag = tvItemPayTag;
        this.titleView = tvItemPayTitle;
        // subTitle holds the pay-way line, tvPayWayInfo.
        this.subTitle = tvPayWayInfo;
    }

    @NonNull
    public static PayItemBinding bind(@NonNull View view) {
        // Builds the binding for item_pay_way_layout on the given view with the default component;
        // the result is cast to PayItemBinding, so a binding of any other class there throws
        // ClassCastException.
        return (PayItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_pay_way_layout);
    }
}
