/*
 * A plain AppCompatTextView subclass. Each of its three constructors passes its arguments straight
 * to the superclass and adds no behaviour, so it draws exactly as AppCompatTextView would with the
 * same attributes.
 */
package com.alvolor.android.menu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view used for prices and countdown digits.
 */
public class FontTextview extends AppCompatTextView {

    public FontTextview(Context context) {
        super(context);
    }

    public FontTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
