package com.raltevo.simple;

/**
 * A set of options held by a {@link ServiceContext}.
 */
public class ServiceOptions {
}
