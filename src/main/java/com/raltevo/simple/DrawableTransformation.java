/*
 * Applies a bitmap transformation to a drawable resource by converting the drawable to a bitmap,
 * transforming that bitmap, and wrapping the result back as a drawable resource. The wrapped
 * transformation alone decides the disk cache key, equality and hash.
 */
package com.raltevo.simple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class DrawableTransformation implements Transformation<Drawable> {
    public final Transformation<Bitmap> bitmapTransformation;
    /**
     * When true, a drawable that cannot be converted to a bitmap is an error instead of being
     * passed through unchanged.
     */
    public final boolean isRequired;

    public DrawableTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
        this.bitmapTransformation = transformation;
        this.isRequired = isRequired;
    }

    @Override
    @NonNull
    public Resource<Drawable> transform(@NonNull Context context, @NonNull Resource<Drawable> resource,
            int outWidth, int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).a_7;
        Drawable drawable = resource.get();
        Resource<Bitmap> convert = DrawableBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        // The converter returns null for drawables it cannot turn into a bitmap.
        if (convert == null) {
            if (isRequired) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource<Bitmap> transform = bitmapTransformation.transform(context, convert, outWidth, outHeight);
        // An unchanged result means the temporary bitmap resource is released and the original
        // drawable is returned, so no needless wrapper is created.
        if (transform.equals(convert)) {
            transform.recycle();
            return resource;
        }
        return (Resource<Drawable>) (Resource) ResourceDrawableFactory.create(context.getResources(), transform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    /**
     * isRequired is not compared, so two instances differing only in it are equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof DrawableTransformation) {
            return bitmapTransformation.equals(
                    ((DrawableTransformation) obj).bitmapTransformation);
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
