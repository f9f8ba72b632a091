/*
 * Gson model for one subscription record, with value equality over all eleven serialized fields
 * and a readable toString.
 */
package com.raltevo.simple

import com.google.gson.annotations.SerializedName

/**
 * Gson builds it through the no-arg constructor and fills fields by their SerializedName keys. A
 * key missing from the JSON leaves that field at its declared default.
 */
class SubscribeRecord {
    @SerializedName("title")
    final val title: String = ""

    @SerializedName("vipStartTimeStr")
    final val vipStartTimeStr: String = ""

    @SerializedName("vipEndTimeStr")
    final val vipEndTimeStr: String = ""

    @SerializedName("appName")
    final val appName: String = ""

    @SerializedName("channelStr")
    final val channelStr: String = ""

    @SerializedName("channel")
    final val channel: Int = 0

    @SerializedName("payTimeStr")
    final val payTimeStr: String = ""

    @SerializedName("transactionId")
    final val transactionId: String = ""

    @SerializedName("payOrderId")
    final val payOrderId: String = ""

    @SerializedName("vipExpireStatus")
    final val vipExpireStatus: Int = 0

    @SerializedName("refundOrderStatus")
    final val refundOrderStatus: Int = 0

    /**
     * Compares all eleven fields in declaration order and returns false at the first difference.
     * Strings use ==, so their content, not their identity, decides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeRecord) return false
        return if (title != other.title) {
            false
        } else if (vipStartTimeStr != other.vipStartTimeStr) {
            false
        } else if (vipEndTimeStr != other.vipEndTimeStr) {
            false
        } else if (appName != other.appName) {
            false
        } else if (channelStr != other.channelStr) {
            false
        } else if (channel != other.channel) {
            false
        } else if (payTimeStr != other.payTimeStr) {
            false
        } else if (transactionId != other.transactionId) {
            false
        } else if (payOrderId != other.payOrderId) {
            false
        } else if (vipExpireStatus != other.vipExpireStatus) {
            false
        } else if (refundOrderStatus != other.refundOrderStatus) {
            false
        } else {
            true
        }
    }

    /**
     * Hashes the same eleven fields as equals, so equal records share a hash. Each step is
     * (fieldHash + result) * 31, so title ends up multiplied by 31 ten times and refundOrderStatus
     * is added last with no multiplier. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = title.hashCode() * 31
        result = (vipStartTimeStr.hashCode() + result) * 31
        result = (vipEndTimeStr.hashCode() + result) * 31
        result = (appName.hashCode() + result) * 31
        result = (channelStr.hashCode() + result) * 31
        // Int fields enter the hash by their raw value rather than through a hashCode call.
        result = (channel + result) * 31
        result = (payTimeStr.hashCode() + result) * 31
        result = (transactionId.hashCode() + result) * 31
        result = (payOrderId.hashCode() + result) * 31
        result = (vipExpireStatus + result) * 31
        result = refundOrderStatus + result
        return result
    }
    
    /**
     * Renders every field as name=value in declaration order, wrapped in SubscribeRecord(...).
     */
    override fun toString(): String {
        return "SubscribeRecord(title=" + title + ", vipStartTimeStr=" + vipStartTimeStr + ", vipEndTimeStr=" + vipEndTimeStr + ", appName=" + appName + ", channelStr=" + channelStr + ", channel=" + channel + ", payTimeStr=" + payTimeStr + ", transactionId=" + transactionId + ", payOrderId=" + payOrderId + ", vipExpireStatus=" + vipExpireStatus + ", refundOrderStatus=" + refundOrderStatus + ')'
    }
}
