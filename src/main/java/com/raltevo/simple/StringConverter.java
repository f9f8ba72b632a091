/*
 * A Retrofit converter that reads an OkHttp response body fully into a String; INSTANCE is shared
 * since it holds no state.
 */
package com.raltevo.simple;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class StringConverter implements Converter {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return ((ResponseBody) value).string();
    }
}
