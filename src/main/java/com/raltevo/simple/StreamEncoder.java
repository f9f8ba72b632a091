/*
 * Copies an input stream into a file through a pooled buffer and reports whether the whole copy
 * succeeded. The input stream itself is left open.
 */
package com.raltevo.simple;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamEncoder implements Encoder {
    private static final String TAG = "StreamEncoder";
    public final ArrayPool byteArrayPool;

    public StreamEncoder(ArrayPool byteArrayPool) {
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options) {
        InputStream inputStream = (InputStream) data;
        // A 64 KiB buffer borrowed from the pool; the finally block returns it on every path.
        byte[] buffer = this.byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failed flush on close counts as a failure.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            Log.isLoggable(TAG, 3);
        } finally {
            // Closes the file after a read or write error. A second close after success does
            // nothing.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            this.byteArrayPool.put(buffer);
        }
        return success;
    }
}
