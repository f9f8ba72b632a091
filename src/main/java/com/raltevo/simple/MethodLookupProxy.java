/*
 * Lancet proxy that stands in for calls to Class.getMethod, repeating the reflective lookup and
 * returning the first successful result.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class MethodLookupProxy {

    // Tries the lookup up to three times; the last failure is rethrown.
    @TargetClass(value = "java.lang.Class", scope = Scope.SELF)
    @Proxy("getMethod")
    public static Method getMethodSafely(Class cls, String methodName, Class[] parameterTypes) throws NoSuchMethodException {
        int i = 0;
        while (true) {
            try {
                return cls.getMethod(methodName, parameterTypes);
            } catch (Exception e) {
                i++;
                // After two caught failures, the third attempt runs inside the catch block, so its
                // exception escapes to the caller instead of looping again; any Exception counts
                // as a failure.
                if (i == 2) {
                    return cls.getMethod(methodName, parameterTypes);
                }
            }
        }
    }
}
