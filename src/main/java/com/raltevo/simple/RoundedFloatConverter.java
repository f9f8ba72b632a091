/*
 * Reads a JSON number, multiplies it by scale and rounds to the nearest whole number; for example,
 * 2.4 with scale 1.5 gives 3.6, which rounds to 4.
 */
package com.raltevo.simple;

import java.io.IOException;

public class RoundedFloatConverter implements ValueParser {
    public static final RoundedFloatConverter INSTANCE = new RoundedFloatConverter();

    @Override
    public Object convert(JsonReader reader, float scale) throws IOException {
        return Math.round(JsonUtils.valueFromObject(reader) * scale);
    }
}
