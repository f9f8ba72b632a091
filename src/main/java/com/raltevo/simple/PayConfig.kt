package com.raltevo.simple

/**
 * Every field has a default, so PayConfig() builds a config with antifraud on and logging off.
 */
data class PayConfig(
    val logEnable: Boolean = false,
    val environment: MarkerConstructorBase = PayBackend.DEFAULT_ENVIRONMENT, // Default environment
    val initAntiFraud: Boolean = true,
    val navigator: ((String) -> Unit)? = null, // Optional navigation function
    val uiBridge: Any? = null,
    val pushConfig: PushConfig? = null, // Push configuration
    val deviceToken: String? = null, // Optional device token
    val appVersionName: String? = null // Optional app version name
)
