/*
 * Holds one Android Context, declared non-null and fixed at construction.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

public class ContextHolder {
    @NonNull
    public final Context context;

    public ContextHolder(@NonNull Context context) {
        this.context = context;
    }
}
