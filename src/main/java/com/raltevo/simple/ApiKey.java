/*
 * Serves as a composite key built from an Api, its optional options and an optional tag. equals
 * compares all three with the null-safe Objects.equal, and the hash is computed once in the
 * constructor from the same three. Because the fields are final, equal keys always report equal
 * hashes.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {

    @Nullable
    public final String tag;
    public final int hash;
    public final Api<O> api;
    @Nullable
    public final O options;

    public ApiKey(Api<O> connectionBroker, @Nullable O o, @Nullable String str) {
        this.api = connectionBroker;
        this.options = o;
        this.tag = str;
        // Arrays.hashCode counts a null options or tag as 0, so a key with both of them null still
        // gets a hash.
        this.hash = Arrays.hashCode(new Object[]{connectionBroker, o, str});
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The raw instanceof check ignores the type argument O, so keys over different option
        // types are compared only by their three fields.
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) obj;
        return Objects.equal(this.api, apiKey.api) && Objects.equal(this.options, apiKey.options) && Objects.equal(this.tag, apiKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
