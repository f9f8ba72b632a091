/*
 * Identifies a decoded image request for in-memory lookup by combining the model, signature,
 * target size, transformations, resource and transcode classes, and options. Equality compares all
 * eight values, and the hash is computed lazily from the same values, so equal keys hash alike. It
 * cannot contribute to a disk cache key.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Objects;

public class EngineKey implements Key {
    /**
     * Cached hash; 0 means not yet computed, so a key whose real hash is 0 recomputes it on each
     * call.
     */
    public int hash;
    public final int height;
    public final Object model;
    public final Options options;
    public final Class<?> resourceClass;
    public final Key signature;
    public final Class<?> transcodeClass;
    /**
     * Stored as passed without copying, so changing the map after construction alters equality
     * and, until the hash is cached, the hash too.
     */
    public final Map<Class<?>, Transformation<?>> transformations;
    public final int width;

    public EngineKey(Object model, Key signature, int width, int height,
            Map<Class<?>, Transformation<?>> transformations,
            Class<?> resourceClass, Class<?> transcodeClass, Options options) {
        // Every reference argument is checked for null here, so equals and hashCode can call
        // methods on them without further checks.
        Objects.requireNonNull(model, "Argument must not be null");
        this.model = model;
        Objects.requireNonNull(signature, "Signature must not be null");
        this.signature = signature;
        this.width = width;
        this.height = height;
        Objects.requireNonNull(transformations, "Argument must not be null");
        this.transformations = transformations;
        Objects.requireNonNull(resourceClass, "Resource class must not be null");
        this.resourceClass = resourceClass;
        Objects.requireNonNull(transcodeClass, "Transcode class must not be null");
        this.transcodeClass = transcodeClass;
        Objects.requireNonNull(options, "Argument must not be null");
        this.options = options;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Always throws, so this key must not be used where a disk cache key is written.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EngineKey) {
            EngineKey engineKey = (EngineKey) obj;
            if (this.model.equals(engineKey.model) && this.signature.equals(engineKey.signature)
                    && this.height == engineKey.height && this.width == engineKey.width && this.transformations.equals(
                    engineKey.transformations) && this.resourceClass.equals(engineKey.resourceClass)
                    && this.transcodeClass.equals(engineKey.transcodeClass) && this.options.equals(
                    engineKey.options)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals compares, in a fixed order, multiplying the running value
        // by 31 before adding each one.
        if (this.hash == 0) {
            this.hash = this.model.hashCode();
            this.hash = this.signature.hashCode() + (this.hash * 31);
            this.hash = (this.hash * 31) + this.width;
            this.hash = (this.hash * 31) + this.height;
            this.hash = this.transformations.hashCode() + (this.hash * 31);
            this.hash = this.resourceClass.hashCode() + (this.hash * 31);
            this.hash = this.transcodeClass.hashCode() + (this.hash * 31);
            this.hash = this.options.hashCode() + (this.hash * 31);
        }
        return this.hash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EngineKey{model=");
        sb.append(this.model);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", resourceClass=");
        sb.append(this.resourceClass);
        sb.append(", transcodeClass=");
        sb.append(this.transcodeClass);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append(", hashCode=");
        // Shows the cached field, which stays 0 until hashCode has been called once.
        sb.append(this.hash);
        sb.append(", transformations=");
        sb.append(this.transformations);
        sb.append(", options=");
        sb.append(this.options);
        sb.append('}');
        return sb.toString();
    }
}
