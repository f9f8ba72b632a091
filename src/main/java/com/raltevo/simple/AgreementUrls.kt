package com.raltevo.simple

/**
 * The two agreement links on the one-key login page: protocolUrl1 the user agreement, protocolUrl2
 * the privacy policy (PhoneLoginHelper.init keeps them).
 */
data class AgreementUrls(
    val protocolUrl1: String,
    val protocolUrl2: String
)
