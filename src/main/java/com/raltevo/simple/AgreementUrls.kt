package com.raltevo.simple

/**
 * The two agreement links of the phone login pages: the user agreement and the privacy policy
 * (PhoneLoginHelper.init keeps them).
 */
data class AgreementUrls(
    val userAgreementUrl: String,
    val privacyUrl: String
)
