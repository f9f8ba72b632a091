/*
 * Cancels the wrapped ApiCall when invoked; the Throwable argument is ignored.
 */
package com.raltevo.simple

class CancelJobLambda(private val job: ApiCall<*>) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        job.cancel()
    }
}
