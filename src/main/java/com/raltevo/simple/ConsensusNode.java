/*
 * Settles one shared decision per node without locking: the first caller whose compare-and-set
 * moves _consensus away from NO_DECISION fixes the value, and every other call adopts it.
 * Subclasses supply proposals through proposeValue and receive the settled value through onDecided
 * on every perform call.
 */
package com.raltevo.simple;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusNode<T> extends Decider {
    // The updater finds the field by its name "_consensus".
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");

    private volatile Object _consensus = ConsensusSymbols.NO_DECISION;

    @Override // com.raltevo.simple.Decider
    public final Object perform(Object obj) {
        Object obj2 = this._consensus;
        Object obj3 = ConsensusSymbols.NO_DECISION;
        if (obj2 == obj3) {
            // Several threads may compute proposals here at the same time, but only one of them is
            // ever stored.
            obj2 = proposeValue((T) obj);
            Object obj4 = this._consensus;
            if (obj4 != obj3) {
                obj2 = obj4;
            } else if (!consensusUpdater.compareAndSet(this, obj3, obj2)) {
                // The compare-and-set lost, so the winner's stored value replaces this caller's
                // own proposal.
                obj2 = this._consensus;
            }
        }
        onDecided((T) obj, obj2);
        return obj2;
    }

    public abstract void onDecided(T t, Object decision);

    public abstract Object proposeValue(T t);
}
