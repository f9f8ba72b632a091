package com.raltevo.simple

/**
 * Intent keys shared by the screens that start one another.
 */
object Boot {
    /** The extra that carries a picked document's bundle (uri, file_name, trans_id, from, to). */
    const val IntentKey = "boot_bundle"
}
