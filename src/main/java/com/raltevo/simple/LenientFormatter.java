/*
 * Fills each %s in a template with the next argument's string form, tolerating null arguments and
 * toString failures, and lists any leftover arguments in brackets at the end.
 */
package com.raltevo.simple;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter {
    public static String lenientFormat(@CheckForNull String template, @CheckForNull Object... args) {
        int i;
        int templateStart = 0;
        int i2 = 0;
        while (true) {
            int length = args.length;
            if (i2 >= length) {
                break;
            }
            Object obj = args[i2];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    // A throwing toString is logged as a warning and replaced by text such as
                    // <com.x.Foo@1a2b threw java.lang.IllegalStateException>, built from the class
                    // name and the identity hash.
                    obj = obj.toString();
                } catch (Exception e) {
                    String objectToString = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
                    obj = new StringBuilder("<").append(objectToString).append(" threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            // Overwrites the caller's array slots with the converted strings.
            args[i2] = obj;
            i2++;
        }
        // A null template becomes the text null.
        template = String.valueOf(template);
        StringBuilder builder = new StringBuilder(template.length() + (args.length * 16));
        for (i = 0; i < args.length; i++) {
            i2 = template.indexOf("%s", templateStart);
            if (i2 == -1) {
                break;
            }
            builder.append(template, templateStart, i2);
            builder.append(args[i]);
            templateStart = i2 + 2;
        }
        builder.append(template, templateStart, template.length());
        // Handles arguments left over once the placeholders run out: the template a %s b with args
        // 1 and 2 gives a 1 b [2]. When there are more placeholders than arguments, the extra %s
        // stay in the output as written.
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            i++;
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i]);
                i++;
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
