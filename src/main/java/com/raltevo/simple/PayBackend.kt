package com.raltevo.simple

/** The pay backend environment that PayConfig names; there is one, the production backend. */
object PayBackend : MarkerConstructorBase() {
    val DEFAULT_ENVIRONMENT: MarkerConstructorBase = this
}
