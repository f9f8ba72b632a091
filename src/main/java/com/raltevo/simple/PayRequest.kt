package com.raltevo.simple

/**
 * An order created by /api/v1/sku/payment/pay: the fields WeChat's PayReq takes, and the Alipay
 * sign type and sign parameters.
 */
class PayRequest(
    val orderId: String? = null,
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val sign: String = "",
    val signType: String? = null,
    val signParams: String = ""
)
