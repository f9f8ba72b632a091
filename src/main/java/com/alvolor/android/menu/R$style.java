/*
 * Holds int identifiers for style and theme resources, which Android APIs such as setTheme or a
 * Dialog theme argument accept. The class has no state, and like other constant variables these
 * values are copied into the classes that read them.
 */
package com.alvolor.android.menu;

public final class R$style {
    /**
     * Values run from 2131820544 here to 2131821621 at the last field, with wide gaps between
     * neighbors.
     */
    public static final int ActivityDialog = 2131820544;
    public static final int AppTheme = 2131820553;
    public static final int BottomInAndOutStyle = 2131820827;
    public static final int CustomDialog = 2131820831;
    public static final int FullScreenDialogStyle = 2131820833;
    public static final int LanguageDialogStyle = 2131820842;
    public static final int LanguageDialogStyleWrapper = 2131820843;
    public static final int LoadingDialogStyle = 2131820844;
    public static final int MainActivityTheme = 2131820845;
    public static final int MainTheme = 2131820846;
    public static final int SimBottomCorner = 2131820933;
    public static final int TSDialog = 2131820935;
    public static final int TapPopupAnimation = 2131820936;
    public static final int Theme_AppCompat_Translucent = 2131821072;
    public static final int Theme_FullScreen = 2131821080;
    public static final int Theme_SplashActivity = 2131821154;
    /**
     * Names that start in lowercase come after all capitalized ones, as plain character ordering
     * sorts them. The values still rise in that order.
     */
    public static final int bottomCorner = 2131821611;
    public static final int circleImgStyle = 2131821612;
    public static final int common_dialog_anim = 2131821613;
    public static final int dialogStyle = 2131821614;
    public static final int imgStyle10 = 2131821615;
    public static final int show_bottom_in_out = 2131821621;

    public R$style() {
    }
}
