/*
 * Keyframe animation over ShapeData whose value animation is a ShapeDataAnimation built from this
 * same keyframes list, passed through a raw List cast.
 */
package com.raltevo.simple;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, ShapeData> {

  public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> shapes) {
    super(shapes);
  }

  @Override public ValueCallbackAnimation<ShapeData, ShapeData> createValueAnimation() {
    return new ShapeDataAnimation((List) keyframes);
  }
}
