/*
 * Three int identifiers for launcher icon images, consecutive from 2131492864 to 2131492866.
 */
package com.alvolor.android.menu;

public final class R$mipmap {
    public static final int ic_launcher = 2131492864;
    public static final int ic_launcher_foreground = 2131492865;
    public static final int ic_launcher_round = 2131492866;

    public R$mipmap() {
    }
}
