// Stand-in for Huawei HMS IAP (not served by the registry): one product and its prices (in micro units). The stand-in
// client never returns one; the type is here for the code that reads it.
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private String productId;
    private int priceType;
    private long microsPrice;
    private long originalMicroPrice;
    private int subSpecialPeriodCycles;
    private long subSpecialPriceMicros;
    private String subFreeTrialPeriod;

    public String getProductId() {
        return productId;
    }

    public int getPriceType() {
        return priceType;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public long getOriginalMicroPrice() {
        return originalMicroPrice;
    }

    public int getSubSpecialPeriodCycles() {
        return subSpecialPeriodCycles;
    }

    public long getSubSpecialPriceMicros() {
        return subSpecialPriceMicros;
    }

    public String getSubFreeTrialPeriod() {
        return subFreeTrialPeriod;
    }
}
