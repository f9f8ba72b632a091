/*
 * Map key pairing an object compared by reference with a ChannelKey compared by equals. hashCode
 * adds first's hash to the hash of second.value, so both must be non-null. ready starts as true.
 */
package com.raltevo.simple;

public final class PairKey  {

    public final Object first;
    public final ChannelKey second;
    public volatile boolean ready = true;

    public PairKey(Object first, ChannelKey second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PairKey
                && first == ((PairKey) other).first
                && second.equals(((PairKey) other).second);
    }

    @Override
    public int hashCode() {
        return (first.hashCode() + second.value.hashCode());
    }
}
