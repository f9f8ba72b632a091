/*
 * Concatenates str, the fragment's toString() text and str2; a null fragment appears as "null".
 */
package com.raltevo.simple;

import androidx.fragment.app.Fragment;

public final class FragmentStringUtil {
    public static String concat(String str, Fragment fragment, String str2) {
        return str + fragment + str2;
    }
}
