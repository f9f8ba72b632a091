/*
 * Reports whether a ResultState, of any T, is the Failure case.
 */
package com.raltevo.simple

fun <T> ResultState<T>.isFailure(): Boolean {
    return this is ResultState.Failure<T>
}
