package com.raltevo.simple

/**
 * The functional group config of /api/v1/functional/find/group/code: a value per config key.
 */
class GroupCodeConfig {
    private var values: Map<String, String>? = null

    fun getValues(): Map<String, String>? = values
}
