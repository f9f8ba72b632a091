/*
 * Callback receiving the Exception that made an operation fail.
 */
package com.raltevo.simple;

public interface FailureListener {
    void onFailure(Exception exception);
}
