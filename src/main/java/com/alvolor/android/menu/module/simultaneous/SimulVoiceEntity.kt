/*
 * Holds one source/target text pair, with a selection flag defaulting to false.
 */
package com.alvolor.android.menu.module.simultaneous

import androidx.annotation.Keep

@Keep
data class SimulVoiceEntity(
    var srcContent: String?,
    var dstContent: String?,
    var isSelect: Boolean = false,
)
