package com.callaren.phonelogin.data

/**
 * Marker for the phone-login module's types (PhoneLoginHelper and the request/result beans).
 */
interface Bean
