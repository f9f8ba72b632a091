/*
 * Wraps a list of LogRequest values as a BatchedLogRequests with value equality on the list. Two
 * batches are equal when their lists hold equal elements in the same order, and the hash comes
 * from the list's own hash.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

public final class BatchedLogRequest extends BatchedLogRequests {
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(List<LogRequest> list) {
        // Fails at construction, so getLogRequests never returns null; the list is stored as
        // given, not copied.
        Objects.requireNonNull(list, "Null logRequests");
        this.logRequests = list;
    }

    @Override // com.raltevo.simple.BatchedLogRequests
    @NonNull
    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BatchedLogRequests implementation can equal this one, compared only through
        // getLogRequests.
        if (obj instanceof BatchedLogRequests) {
            return this.logRequests.equals(((BatchedLogRequests) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
