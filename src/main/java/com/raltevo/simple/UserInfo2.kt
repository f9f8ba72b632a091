package com.raltevo.simple

/**
 * The pay backend's user (/api/v1/user/info and the login answers). VIP comes from isVip,
 * isForeverVip and vipExpireTime as the server sends them.
 */
data class UserInfo2(
    val id: String? = null,
    val token: String? = null,
    val bizId: String? = null,
    val name: String? = null,
    val nickName: String = "",
    val avatar: String = "",
    val openId: String? = null,
    val isVip: Boolean = false,
    val isForeverVip: Boolean = false,
    val vipStatus: Int = 0,
    val vipExpireTime: Long = 0L,
    val developerPayload: String? = null
)
