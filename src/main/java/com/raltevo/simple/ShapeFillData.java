/*
 * Immutable description of a shape element: its name and merge mode; its animatable position,
 * path, opacity, rotation, scale, anchor and dash values; and its hidden and reversed flags.
 * toContent turns it into a ShapeFillContent for a given drawable and layer.
 */
package com.raltevo.simple;

import android.graphics.PointF;

public class ShapeFillData implements ContentModel {
  public final String name;
  public final int mergeMode;
  public final AnimatableFloat position;
  public final AnimatableValue<PointF, PointF> shapePath;
  public final AnimatableFloat opacity;
  public final AnimatableFloat rotation;
  public final AnimatableFloat scale;
  public final AnimatableFloat anchor;
  public final AnimatableFloat dashPattern;
  public final boolean hidden;
  public final boolean reversed;

  /**
   * shapePath arrives as a raw AnimatableValue and is stored unchecked into the PointF-typed
   * field.
   */
  public ShapeFillData(
          String name, int mergeMode, AnimatableFloat position,
          AnimatableValue shapePath, AnimatableFloat opacity, AnimatableFloat rotation,
          AnimatableFloat scale, AnimatableFloat anchor, AnimatableFloat dashPattern, boolean hidden, boolean reversed) {
    this.name = name;
    this.mergeMode = mergeMode;
    this.position = position;
    this.shapePath = shapePath;
    this.opacity = opacity;
    this.rotation = rotation;
    this.scale = scale;
    this.anchor = anchor;
    this.dashPattern = dashPattern;
    this.hidden = hidden;
    this.reversed = reversed;
  }


  @Override
  public DrawContent toContent(AnimDrawable drawable, AnimLayer layer) {
    return new ShapeFillContent(drawable, layer, this);
  }
}
