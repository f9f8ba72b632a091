/*
 * Abstract base for a binding over a layout with three radio buttons, several text views, a close
 * button, a HomeRedLottieView and a background view. It only holds view references, which a
 * subclass resolves and passes to the constructor. It does no binding work of its own.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.alvolor.android.menu.widget.FontTextview;
import com.alvolor.android.menu.widget.HomeRedLottieView;

public abstract class PayWayViewBinding extends ViewDataBinding {
   @NonNull
   public final RadioButton aliPayRadio;
   @NonNull
   public final AppCompatImageView closeButton;
   @NonNull
   public final FontTextview discountText;
   @NonNull
   public final RadioButton huaweiPayRadio;
   @NonNull
   public final FontTextview noteText;
   @NonNull
   public final FontTextview originalPriceText;
   @NonNull
   public final LinearLayout payWayLayout;
   @NonNull
   public final FontTextview priceText;
   @NonNull
   public final HomeRedLottieView redLottieView;
   @NonNull
   public final AppCompatTextView subtitleText;
   @NonNull
   public final AppCompatTextView timerText;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final View backgroundView;
   @NonNull
   public final RadioButton wxPayRadio;

   /**
    * Every argument is positional, and several neighbours share a type: three RadioButtons, four
    * FontTextviews and three AppCompatTextViews. A subclass that swaps two of them still compiles
    * but wires the wrong view to a field.
    */
   public PayWayViewBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeButton, LinearLayout contentLayout, LinearLayout payWayLayout, RadioButton aliPayRadio, RadioButton wxPayRadio, RadioButton huaweiPayRadio, RadioGroup radioGroup, AppCompatTextView titleText, AppCompatTextView subtitleText, FontTextview priceText, FontTextview originalPriceText, FontTextview discountText, FontTextview noteText, HomeRedLottieView redLottieView, View backgroundView, View extraView, AppCompatTextView timerText) {
      // localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
      // fields.
      super(bindingComponent, root, localFieldCount);
      // The fields are marked @NonNull, so callers must not pass null views for any stored
      // argument.
      this.closeButton = closeButton;
      this.payWayLayout = payWayLayout;
      this.aliPayRadio = aliPayRadio;
      this.wxPayRadio = wxPayRadio;
      this.huaweiPayRadio = huaweiPayRadio;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.originalPriceText = originalPriceText;
      this.discountText = discountText;
      this.noteText = noteText;
      this.redLottieView = redLottieView;
      this.backgroundView = backgroundView;
      this.timerText = timerText;
   }
}
