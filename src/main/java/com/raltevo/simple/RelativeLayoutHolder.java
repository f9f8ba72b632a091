/*
 * A plain mutable holder that pairs a RelativeLayout with two int values, bottom and width.
 */
package com.raltevo.simple;

import android.widget.RelativeLayout;

public class RelativeLayoutHolder {
    public int bottom;
    public RelativeLayout r;
    public int width;
}
