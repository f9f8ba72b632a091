package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.huawei.hms.iap.entity.ProductInfo;

import java.io.Serializable;

/**
 * One SKU of the pay backend (/api/v1/sku/skuAll): the product, its prices in fen, its pay channel
 * (0 WeChat, 1 Alipay, 5 Huawei) and the page JSON in externalJson. A Huawei SKU also carries the
 * ProductInfo that the IAP query filled in.
 */
public class SkuInfo implements Serializable {

    private int skuId;
    private String code;
    private String name;
    private String label;
    /** 2 VIP subscription, 1 service, 3 other (the IAP price type is derived from it). */
    private int type;
    private int priceType;
    /** 0 year, 1 quarter, 2 month, 4 forever, 5 week. */
    private int periodType;
    private int periodCount;
    /** 2 auto-renewing. */
    private int subscribeType;
    private int state;
    private int payType;
    private String productId;
    private transient ProductInfo productInfo;
    private long price;
    private long originalPrice;
    private long specialPrice;
    private long subscribePrice;
    private boolean trial;
    private int trialDays;
    private int expireDays;
    private int limitCount;
    private int soldCount;
    private String tagPrefix = "";
    private String tagSuffix = "";
    @SerializedName(value = "selected", alternate = {"isDefaultSelected"})
    private boolean selected;
    private String externalJson;

    public int getSkuId() { return skuId; }
    public void setSkuId(int skuId) { this.skuId = skuId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getPriceType() { return priceType; }
    public void setPriceType(int priceType) { this.priceType = priceType; }
    public int getPeriodType() { return periodType; }
    public void setPeriodType(int periodType) { this.periodType = periodType; }
    public int getPeriodCount() { return periodCount; }
    public void setPeriodCount(int periodCount) { this.periodCount = periodCount; }
    public int getSubscribeType() { return subscribeType; }
    public void setSubscribeType(int subscribeType) { this.subscribeType = subscribeType; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public ProductInfo getProductInfo() { return productInfo; }
    public void setProductInfo(ProductInfo productInfo) { this.productInfo = productInfo; }
    public long getPrice() { return price; }
    public void setPrice(long price) { this.price = price; }
    public long getOriginalPrice() { return originalPrice; }
    public void setOriginalPrice(long originalPrice) { this.originalPrice = originalPrice; }
    public long getSpecialPrice() { return specialPrice; }
    public void setSpecialPrice(long specialPrice) { this.specialPrice = specialPrice; }
    public long getSubscribePrice() { return subscribePrice; }
    public void setSubscribePrice(long subscribePrice) { this.subscribePrice = subscribePrice; }
    public boolean isTrial() { return trial; }
    public void setTrial(boolean trial) { this.trial = trial; }
    public int getTrialDays() { return trialDays; }
    public void setTrialDays(int trialDays) { this.trialDays = trialDays; }
    public int getExpireDays() { return expireDays; }
    public void setExpireDays(int expireDays) { this.expireDays = expireDays; }
    public int getLimitCount() { return limitCount; }
    public void setLimitCount(int limitCount) { this.limitCount = limitCount; }
    public int getSoldCount() { return soldCount; }
    public void setSoldCount(int soldCount) { this.soldCount = soldCount; }
    public String getTagPrefix() { return tagPrefix; }
    public void setTagPrefix(String tagPrefix) { this.tagPrefix = tagPrefix; }
    public String getTagSuffix() { return tagSuffix; }
    public void setTagSuffix(String tagSuffix) { this.tagSuffix = tagSuffix; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getExternalJson() { return externalJson; }
    public void setExternalJson(String externalJson) { this.externalJson = externalJson; }

    /** The price shown to the user in fen: the special price when there is one, else the price. */
    public long getDisplayPrice() {
        return specialPrice > 0 ? specialPrice : price;
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuInfo{skuId=" + skuId + ", code='" + code + "', payType=" + payType
                + ", price=" + price + ", selected=" + selected + '}';
    }
}
