/*
 * Holds a replaceable process-wide logger whose default listener discards every message.
 */
package com.raltevo.simple

object LogSink {
    var logger: LogListener = NoOpLogListener

    interface LogListener {
        fun log(msg: String)
    }

    object NoOpLogListener : LogListener {
        override fun log(msg: String) {
            // 默认空实现，什么都不做
        }
    }
}
