package com.raltevo.simple

/**
 * The start-up plan that the server's group code config picks for this start.
 */
object PlanConfig {
    var isPlan2 = false
}
