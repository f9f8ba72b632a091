/*
 * Mutable pair of x and y scale factors, defaulting to 1. toString prints them like "2.0x1.5".
 */
package com.raltevo.simple;

public class Scale2D {
    public float scaleX;
    public float scaleY;

    public Scale2D() {
        this.scaleX = 1f;
        this.scaleY = 1f;
    }

    @Override
    public String toString() {
        return scaleX + "x" + scaleY;
    }

    public Scale2D(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
