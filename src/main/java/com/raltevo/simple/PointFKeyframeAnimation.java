/*
 * Animates PointF values between keyframes; createAnimation wraps the stored keyframes, viewed as
 * a raw List, in a PointAnimation.
 */
package com.raltevo.simple;

import android.graphics.PointF;

import java.util.List;

public class PointFKeyframeAnimation extends BaseKeyframeAnimation<PointF, PointF> {
    public PointFKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public ValueCallbackAnimation<PointF, PointF> createAnimation() {
        return new PointAnimation((List) this.keyframes);
    }
}
