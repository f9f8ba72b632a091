package com.raltevo.simple

/** The account was unbound on the server: [onUnbound] runs. */
class UnbindSuccessHandler(private val onUnbound: () -> Unit) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        onUnbound()
    }
}
