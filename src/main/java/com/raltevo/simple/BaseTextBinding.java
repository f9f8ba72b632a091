/*
 * Abstract base for a data-binding class. The constructor passes only its first three arguments to
 * ViewDataBinding and keeps neither text view.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    public BaseTextBinding(Object aObj, View aView, int aItemCount, AppCompatTextView aTxtMsg, AppCompatTextView aMB) {
        super(aObj, aView, aItemCount);
    }
}
