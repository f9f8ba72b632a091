package com.raltevo.simple

/** A WeChat login that could not start or was refused; [loginWay] tells which way failed. */
interface LoginCallback {
    fun onFailure(loginWay: Int)
}
