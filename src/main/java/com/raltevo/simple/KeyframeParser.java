/*
 * Reads the "k" entry of a Lottie JSON property into a list of Keyframe values, then links each
 * keyframe to the next one. KeyframeReader.parse does the work for each keyframe. fillEndValues
 * has to run after every keyframe has been read, because each end value comes from the keyframe
 * that follows it.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframeParser {
    /**
     * The name table for selectName, where index 0 means the current name is "k".
     */
    public static LottieJsonReader.Options kProperty = LottieJsonReader.Options.of("k");

    public static <T> List<Keyframe<T>> parseKeyframes(LottieJsonReader reader, LottieComposition composition, float f, ValueParser<T> valueParser, boolean z) throws IOException {
        ArrayList arrayList = new ArrayList();
        // A string value here is an expression. The composition records a warning, and an empty
        // list is returned.
        if (reader.peek() == LottieJsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return arrayList;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            // Any name other than "k" is skipped together with its whole value.
            if (reader.selectName(kProperty) != 0) {
                reader.skipValue();
            } else if (reader.peek() == LottieJsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // An array whose first element is a number is one static value and is read as a
                // single non-animated keyframe. Otherwise each array element is read as its own
                // animated keyframe object.
                if (reader.peek() == LottieJsonReader.Token.NUMBER) {
                    arrayList.add(KeyframeReader.parse(reader, composition, f, valueParser, false, z));
                } else {
                    while (reader.hasNext()) {
                        arrayList.add(KeyframeReader.parse(reader, composition, f, valueParser, true, z));
                    }
                }
                reader.endArray();
            } else {
                arrayList.add(KeyframeReader.parse(reader, composition, f, valueParser, false, z));
            }
        }
        reader.endObject();
        fillEndValues(arrayList);
        return arrayList;
    }

    /**
     * Example with keyframes A, B and C: A.endValue becomes B.startValue and B.endValue becomes
     * C.startValue. If A or B has no endValueOverride, it also takes the next keyframe's
     * fallbackValue when that is set. PathKeyframe instances then get onEndValueSet called.
     */
    public static <T> void fillEndValues(List<? extends Keyframe<T>> list) {
        int size = list.size();
        int i = 0;
        while (i < size - 1) {
            Keyframe<T> keyframe = list.get(i);
            i++;
            Keyframe<T> keyframe2 = list.get(i);
            keyframe.endValue = keyframe2.startValue;
            if (keyframe.endValueOverride == null && keyframe2.fallbackValue != null) {
                keyframe.endValueOverride = keyframe2.fallbackValue;
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).onEndValueSet();
                }
            }
        }
        Keyframe<T> keyframe3 = list.get(size - 1);
        // Example: for [A, B] where B has no fallbackValue, the result is [A], with A.endValue
        // taken from B.startValue. A list with only one keyframe is never shortened.
        if ((keyframe3.fallbackValue == null || keyframe3.endValueOverride == null) && list.size() > 1) {
            list.remove(keyframe3);
        }
    }
}
