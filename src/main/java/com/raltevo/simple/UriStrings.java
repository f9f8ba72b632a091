/*
 * Appends the Uri's string form to str; a null operand appears as the text null.
 */
package com.raltevo.simple;

import android.net.Uri;

public final class UriStrings {
    public static String concatWithUri(String str, Uri uri) {
        return str + uri;
    }
}
