package com.raltevo.simple;

/**
 * The token a {@link ReleasableResource} is built with.
 */
public class ReleaseToken {
}
