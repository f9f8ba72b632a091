/*
 * Loads an id provider class by name once, in the static initializer. It keeps an instance of that
 * class in gItf and the reflective getOAID(Context) method in gMdOaid. If any step throws, the
 * fields not yet assigned at that point stay null.
 */
package com.raltevo.simple;

import android.content.Context;

import java.lang.reflect.Method;

public class OaidProvider {
    public static Class<?> gClass;
    public static Object gItf;
    public static Method gMdOaid;

    static {
        try {
            gClass = Class.forName("com.android.id.impl.IdProviderImpl");
            gItf = gClass.newInstance();
            MethodLookupProxy.getMethodSafely(gClass, "getUDID", new Class[]{Context.class});
            gMdOaid = MethodLookupProxy.getMethodSafely(gClass, "getOAID", new Class[]{Context.class});
            MethodLookupProxy.getMethodSafely(gClass, "getVAID", new Class[]{Context.class});
            MethodLookupProxy.getMethodSafely(gClass, "getAAID", new Class[]{Context.class});
        } catch (Exception e) {
            // The id provider is not available on this device.
        }
    }
}
