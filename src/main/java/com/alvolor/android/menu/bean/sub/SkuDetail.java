/*
 * Wraps one purchasable SkuInfo with its display extras and a map from payment channel to the
 * SkuInfo used for that channel. Callers register SKUs per channel with putPaySku and later fetch
 * them with getPaySku or getCurrentPaySku. The remaining methods derive labels and flags from sku
 * and external, and the checks that guard against null return false when the field is null.
 * getRenewalPeriod and isForeverVip read sku with no null check, so sku must be set before either
 * is called.
 */
package com.alvolor.android.menu.bean.sub;

import androidx.annotation.NonNull;

import com.realtime.translator.R;
import com.raltevo.simple.AppContext;
import com.raltevo.simple.SkuInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SkuDetail implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable while this value is unchanged.
     */
    public static final long serialVersionUID = -32142341234L;

    /**
     * 微信支付渠道
     */
    public static final int PAY_WAY_WX = 0;

    /**
     * 支付宝支付渠道
     */
    public static final int PAY_WAY_ZFB = 1;

    /**
     * 华为支付渠道
     */
    public static final int PAY_WAY_HUAWEI = 5;

    /**
     * The Sku.
     */
    public SkuInfo sku;

    /**
     * The External.
     */
    public SkuDetailExternal external;

    /**
     * 当前SKU是否默认选中
     */
    public boolean isDefaultSelected;

    /**
     * 记录当前支持的支付渠道
     */
    private final Map<Integer, SkuInfo> mPayTypeSku = new HashMap<>();

    /**
     * The argument is used only as a pay-way key, exactly as in getPaySku. The result is null when
     * no SKU was registered for that channel.
     */
    public SkuInfo getCurrentPaySku(int professional) {
        return getPaySku(professional);
    }

    public SkuInfo getPaySku(int payWay) {
        return mPayTypeSku.get(payWay);
    }

    /**
     * Maps sku's period type to a unit label: 0 gives year and 1 gives the digit 3 followed by the
     * number and month strings. 2 gives month, 5 gives week, and 4 or any unlisted value gives the
     * forever label. sku must be non-null or this throws.
     */
    public String getRenewalPeriod() {
        String weekText = AppContext.getString(R.string.ts_vip_exit_price_unit_week);
        switch (sku.getPeriodType()) {
            case 0:
                return AppContext.getString(R.string.ts_vip_exit_price_unit_year);
            case 1:
                // 连续包季
                return 3 + AppContext.getString(R.string.ts_string_number) + AppContext.getString(R.string.ts_vip_exit_price_unit_month);
            case 2:
                return AppContext.getString(R.string.ts_vip_exit_price_unit_month);
            case 5:
                return weekText;
            case 4:
            default:
                return AppContext.getString(R.string.ts_vip_exit_price_unit_forever);
        }
    }

    /**
     * 是否为自动续订商品
     *
     * @return true 自动续订  false不是
     */
    public boolean isAutoRenewalItem() {
        return sku != null && sku.getSubscribeType() ==  2;
    }

    /**
     * 是否是试用商品
     *
     * @return true or false
     */
    public boolean isTrialSku() {
        return sku != null && sku.isTrial();
    }

    /**
     * 是否为永久会员商品
     *
     * @return true or false
     */
    public boolean isForeverVip() {
        if (isAutoRenewalItem()) {
            return false;
        }
        // This is reached only for non-renewing items, where either expire days of -1 or period
        // type 4 counts as forever. A null sku also passes the renewal check as false, so it
        // throws here.
        return (sku.getExpireDays() == -1) || sku.getPeriodType() == 4;
    }

    /**
     * 是否启用描述模版
     *
     * @return true启用模版
     */
    public boolean isReplaceDes() {
        return external != null && external.isReplaceDes();
    }

    /**
     * 是否显示倒计时
     *
     * @return true or false
     */
    public boolean isShowCountdown() {
        return external != null && external.isCanCountdown();
    }

    public boolean isWxPay() {
        return sku != null && sku.getPayType() == PAY_WAY_WX;
    }

    public boolean isZhiFuBaoPay() {
        return sku != null && sku.getPayType() == PAY_WAY_ZFB;
    }

    public void putPaySku(int payWay, SkuInfo skuInfo) {
        // A null SKU is ignored, and the first SKU registered for a channel wins. For example,
        // putPaySku(0, a) followed by putPaySku(0, b) keeps a.
        if (skuInfo == null || mPayTypeSku.containsKey(payWay)) {
            return;
        }
        mPayTypeSku.put(payWay, skuInfo);
    }

    public Set<Integer> supportPayChannel() {
        // Returns the HashMap's live key set, so later putPaySku calls show up in it. Removing a
        // key through it also removes that channel's SKU.
        return mPayTypeSku.keySet();
    }

    public boolean isEnable() {
        return sku != null && external != null;
    }

    @NonNull
    @Override
    public String toString() {
        // sku and external are left out of this string.
        return "SkuDetail {" +
                "isDefaultSelected = " + isDefaultSelected +
                " , mPayTypeSku = " + mPayTypeSku +
                '}';
    }
}
