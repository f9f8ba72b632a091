/*
 * Typed form of OptionHolderBase bound to ConnectionBroker.Options subtypes, with no members of
 * its own.
 */
package com.raltevo.simple;

public final class OptionHolder<O extends ConnectionBroker.Options> extends OptionHolderBase {
}
