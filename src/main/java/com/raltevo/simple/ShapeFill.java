/*
 * Describes a shape fill: name, enabled flag, Path fill type, optional color and opacity, and a
 * hidden flag. createContent turns it into a ShapeFillContent bound to the given drawable and
 * layer, and passes this fill along. toString reports only the color and the enabled flag.
 */
package com.raltevo.simple;

import android.graphics.Path;

import androidx.annotation.Nullable;

public class ShapeFill implements ContentSource {
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final String name;
    /**
     * Color and opacity may be null, so anything reading them must handle absence.
     */
    @Nullable public final ColorValue color;
    @Nullable public final IntValue opacity;
    public final boolean hidden;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType,
                     @Nullable ColorValue color, @Nullable IntValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override public DrawContent createContent(
            AnimDrawable drawable, DrawLayer layer) {
        return new ShapeFillContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{" +
                "color=" + color +
                ", fillEnabled=" + fillEnabled +
                '}';
    }
}
