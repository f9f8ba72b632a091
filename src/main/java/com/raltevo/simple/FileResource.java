/*
 * Wraps a File as a Glide Resource. get returns that file, getSize always reports 1, and recycle
 * does nothing.
 */
package com.raltevo.simple;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        // A null file throws NullPointerException with this message.
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override public void recycle() {
        // Do nothing.
    }
}
