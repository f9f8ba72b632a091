/*
 * Reports whether the android.os.Looper class can be reached by reflection and its static
 * getMainLooper returns a non-null looper. It returns false instead of throwing when the class or
 * the method is missing.
 */
package com.raltevo.simple;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LooperChecker {
    public static boolean hasMainLooper() {
        Method getMainLooper;
        try {
            getMainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]);
        } catch (ClassNotFoundException | NoSuchMethodException unused) {
            return false;
        }
        Object mainLooper;
        try {
            // The null receiver works because getMainLooper is a static method.
            mainLooper = getMainLooper.invoke(null, new Object[0]);
        } catch (Exception unused2) {
            // One retry; a second reflective failure means no main looper.
            try {
                mainLooper = getMainLooper.invoke(null, new Object[0]);
            } catch (IllegalAccessException | InvocationTargetException unused3) {
                return false;
            }
        }
        if (mainLooper != null) {
            return true;
        }
        return false;
    }
}
