/*
 * Sends analytics events through MobclickAgent. With no properties it uses the plain event call,
 * and otherwise it uses the call that takes a property map. The Bundle variant flattens the bundle
 * into a string map and passes it to the same map method.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Bundle
import com.umeng.analytics.MobclickAgent

object AnalyticsReporter3 {
    /**
     * 直接使用Map的便捷方法
     */
    fun reportEvent(context: Context, eventId: String, properties: Map<String, String>?) {
        if (properties.isNullOrEmpty() || properties.keys.isEmpty()) {
            MobclickAgent.onEvent(context, eventId)
        } else {
            MobclickAgent.onEvent(context, eventId, properties)
        }
    }

    /**
     * 直接使用Bundle的便捷方法
     */
    fun reportEventWithBundle(context: Context, eventId: String, bundle: Bundle?) {
        if (bundle != null){
            val map = HashMap<String,String>()
            bundle.keySet().forEach {
                // Each value is stored as its toString(), so a null value becomes the text "null".
                map[it] = bundle.get(it).toString()
            }
            reportEvent(context, eventId, map)
        }else {
            // A null bundle reports the event with no properties.
            reportEvent(context, eventId, null)
        }
    }
}
