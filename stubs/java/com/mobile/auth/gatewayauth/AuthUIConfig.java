// Stand-in for Aliyun phone-number auth (not served by the registry): the look of the one-key
// login page. There is no SIM or carrier here, so that page is never shown; the builder takes the
// settings the app makes and keeps none of them.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;

public class AuthUIConfig {
    public static class Builder {
        public Builder setPrivacyOffsetY(int v) {
            return this;
        }

        public Builder setAppPrivacyOne(String v1, String v2) {
            return this;
        }

        public Builder setAppPrivacyTwo(String v1, String v2) {
            return this;
        }

        public Builder setAppPrivacyColor(int v1, int v2) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean v) {
            return this;
        }

        public Builder setPrivacyMargin(int v) {
            return this;
        }

        public Builder setUncheckedImgPath(String v) {
            return this;
        }

        public Builder setCheckedImgPath(String v) {
            return this;
        }

        public Builder setBottomNavColor(int v) {
            return this;
        }

        public Builder setStatusBarColor(int v) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int v) {
            return this;
        }

        public Builder setNavHidden(boolean v) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean v) {
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            return this;
        }

        public Builder setNumberSizeDp(int v) {
            return this;
        }

        public Builder setNumberColor(int v) {
            return this;
        }

        public Builder setNumberTypeface(Typeface v) {
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            return this;
        }

        public Builder setSloganTextSizeDp(int v) {
            return this;
        }

        public Builder setSloganTextColor(int v) {
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int v) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int v) {
            return this;
        }

        public Builder setLogBtnText(String v) {
            return this;
        }

        public Builder setLogBtnTextColor(int v) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String v) {
            return this;
        }

        public Builder setLightColor(boolean v) {
            return this;
        }

        public Builder setPageBackgroundPath(String v) {
            return this;
        }

        public Builder setAuthPageActIn(String v1, String v2) {
            return this;
        }

        public Builder setAuthPageActOut(String v1, String v2) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String v) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String v) {
            return this;
        }

        public Builder setDialogHeight(int v) {
            return this;
        }

        public Builder setDialogBottom(boolean v) {
            return this;
        }

        public Builder setScreenOrientation(int v) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean v) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) {
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean v) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int v) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int v) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int v) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] v) {
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float v) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int v) {
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface v) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean v) {
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String v) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(int v) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String v) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int v) {
            return this;
        }

        public Builder setPrivacyAlertBtnGrivaty(int[] v) {
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String v) {
            return this;
        }

        public Builder setPrivacyAlertEntryAnimation(String v) {
            return this;
        }

        public Builder setPrivacyAlertExitAnimation(String v) {
            return this;
        }

        /**
         * create() returns a new, empty AuthUIConfig each time, and
         * PhoneNumberAuthHelper.setAuthUIConfig here ignores whatever it is given, so no value set
         * through this builder reaches any code; in the SDK the created config carries those
         * settings to the login page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
