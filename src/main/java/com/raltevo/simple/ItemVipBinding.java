/*
 * Abstract data-binding holder for a VIP list item that exposes the item's image, root layout and
 * three text views as final fields. The binding component, root view and local field count go
 * straight to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView imageView;
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final AppCompatTextView subtitleText;
  @NonNull public final AppCompatTextView titleText;
  @NonNull public final AppCompatTextView footerText;

  /**
   * Parameter order differs from field order: titleText comes before subtitleText here, so callers
   * must pass the text views in exactly this sequence.
   */
  public ItemVipBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView mappedImage, ConstraintLayout mappedLayout, AppCompatImageView imageView, ConstraintLayout rootLayout, AppCompatTextView mappedText, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
