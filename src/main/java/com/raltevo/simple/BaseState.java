package com.raltevo.simple;

/**
 * Base of the state classes such as {@link FilterState}.
 */
public abstract class BaseState {
}
