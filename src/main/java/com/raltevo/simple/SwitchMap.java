/*
 * Maps ordinals 0 and 1 to switch cases 1 and 2.
 */
package com.raltevo.simple;

public class SwitchMap {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[com.airbnb.lottie.a.com$fun$report$sdk$FunReportSdk$PaymentCurrency$s$values().length];
        // Only NoSuchFieldError is caught, so the values() array must have at least two entries.
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }

}
