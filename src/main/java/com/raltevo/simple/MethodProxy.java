/*
 * Marked with Lancet annotations as a proxy for java.lang.Class.getMethod, it looks the method up
 * with the same arguments up to three times. The first two failures are caught, and the third
 * propagates to the caller.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class MethodProxy {
    @Proxy("getMethod")
    @TargetClass(scope = Scope.SELF, value = "java.lang.Class")
    public static Method getMethodSafely(Class cls, String name, Class[] parameterTypes) throws NoSuchMethodException {
        Method method = null;
        try {
            method =  cls.getMethod(name, parameterTypes);
            return method;
        } catch (Exception exception) {
            try {
                method =  cls.getMethod(name, parameterTypes);
                return method;
            } catch (Exception exception2) {
                return cls.getMethod(name, parameterTypes);
            }
        }
    }
}
