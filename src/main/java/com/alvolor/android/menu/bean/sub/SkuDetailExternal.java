/*
 * Holds extra display data for one SKU: a title, button text and tag, a countdown interval and a
 * template flag. The interval drives the visibility checks: -1 means shown without a timer, and a
 * positive value means shown with a countdown. Any other value, such as 0 or -2, makes
 * isShowEnable, isCanCountdown and isNotTimerSku all return false.
 */
package com.alvolor.android.menu.bean.sub;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class SkuDetailExternal implements Serializable {

    public static final long serialVersionUID = -867896786789L;

    private static final String TAG = "SkuDetailExternal";

    /**
     * SKU标题文本
     */
    @Nullable
    public String skuTopScript;

    /**
     * 倒计时展示 -1 不展示, >0 展示
     */
    public long interval = -1;

    /**
     * 按钮文本
     */
    @Nullable
    public String btnText;

    /**
     * 按钮标签
     */
    @Nullable
    public String btnTag;

    /**
     * 销售方案描述是否启用模版
     */
    public int isReplaceDes = 0;

    /**
     * 是否展示
     *
     * @return TRUE 展示 FALSE 不展示
     */
    public boolean isShowEnable() {
        return interval == -1 || interval > 0;
    }

    /**
     * 是否展示倒计时
     *
     * @return true展示 false不展示
     */
    public boolean isCanCountdown() {
        return interval > 0;
    }

    /**
     * 该商品是否为不计时商品
     *
     * @return TRUE 不计时 ,FALSE 定时
     */
    public boolean isNotTimerSku() {
        return interval == -1;
    }

    /**
     * 销售方案描述是否启用模版
     *
     * @return true启用模版
     */
    public boolean isReplaceDes() {
        // Only the exact value 1 enables the template; 0 or any other number leaves it off.
        return isReplaceDes == 1;
    }

    @NonNull
    @Override
    public String toString() {
        // isReplaceDes is not included in this string.
        return "SkuDetailExternal{" +
                "skuTopScript='" + skuTopScript + '\'' +
                ", interval=" + interval +
                ", btnText='" + btnText + '\'' +
                ", btnTag='" + btnTag + '\'' +
                '}';
    }

    /**
     * 是否是带倒计时的单商品活动页面（page4）
     *
     * @return TRUE 是 FALSE 不是
     */
    public boolean isEnableSingleSku(@Nullable String pageCode) {
        // TextUtils.equals accepts null, so a null page code yields false instead of throwing. A
        // page code of "page4" with interval 0 also yields false.
        return TextUtils.equals(pageCode, "page4") && interval > 0;
    }
}
