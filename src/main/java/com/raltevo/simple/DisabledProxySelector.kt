/*
 * A java.net ProxySelector that offers no proxy for any URI and discards every report of a failed
 * connection.
 */
package com.raltevo.simple

import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * 禁用代理选择器，不提供任何代理
 */
class DisabledProxySelector : ProxySelector() {
    override fun select(uri: URI): List<Proxy>? {
        // 返回null，不提供任何代理
        return null
    }

    override fun connectFailed(uri: URI, socketAddress: SocketAddress, e: IOException) {
        // 连接失败时不做任何处理
    }
}
