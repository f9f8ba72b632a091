/*
 * Decodes a bitmap from an InputStream through a Downsampler. b wraps the source in a
 * RecyclableBufferedInputStream and an ExceptionPassthroughInputStream taken from a shared queue,
 * decodes through a mark-enforcing reader, then releases what it set up. DecodeCallbacks links the
 * decoder back to those two streams.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class StreamBitmapDecoder implements com.bumptech.glide.load.f {
   public final ArrayPool byteArrayPool;
   public final Downsampler decoder;

   public StreamBitmapDecoder(Downsampler downsampler, ArrayPool arrayPool) {
      this.decoder = downsampler;
      this.byteArrayPool = arrayPool;
   }

   @Override
   public boolean a(@NonNull Object source, @NonNull Options options) throws IOException {
      InputStream stream = (InputStream)source;
      // Accepts every stream; the only check is that a decoder is present.
      Objects.requireNonNull(this.decoder);
      return true;
   }

   @Override
   public Resource b(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
      InputStream stream = (InputStream)source;
      boolean ownsBufferedStream;
      RecyclableBufferedInputStream bufferedStream;
      // A buffered stream supplied by the caller is reused and left for the caller to release.
      // Only a stream created here is released in the finally block.
      if (stream instanceof RecyclableBufferedInputStream) {
         bufferedStream = (RecyclableBufferedInputStream)stream;
         ownsBufferedStream = false;
      } else {
         bufferedStream = new RecyclableBufferedInputStream(stream, this.byteArrayPool);
         ownsBufferedStream = true;
      }

      Queue<ExceptionPassthroughInputStream> queue = ExceptionPassthroughInputStream.QUEUE;
      ExceptionPassthroughInputStream exceptionStream;
      // The queue is shared across threads, so polling happens under its lock. An empty queue
      // yields null, and a new stream is created instead.
      synchronized(queue) {
         exceptionStream = (ExceptionPassthroughInputStream)((ArrayDeque)queue).poll();
      }

      if (exceptionStream == null) {
         exceptionStream = new ExceptionPassthroughInputStream();
      }

      exceptionStream.delegate = bufferedStream;
      MarkEnforcingInputStream markStream = new MarkEnforcingInputStream(exceptionStream);
      DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, exceptionStream);

      Resource resource;
      try {
         resource = this.decoder.decode(new ImageReader.InputStreamImageReader(markStream, this.decoder.parsers, this.decoder.arrayPool), width, height, options, callbacks);
      } finally {
         // Runs even when decode throws, so both the passthrough stream and an owned buffered
         // stream are released on every path.
         exceptionStream.release();
         if (ownsBufferedStream) {
            bufferedStream.release();
         }

      }

      return resource;
   }

   public static class DecodeCallbacks implements Downsampler.Callbacks {
      public final RecyclableBufferedInputStream stream;
      public final ExceptionPassthroughInputStream streamPool;

      public DecodeCallbacks(RecyclableBufferedInputStream stream, ExceptionPassthroughInputStream exceptionStream) {
         this.stream = stream;
         this.streamPool = exceptionStream;
      }

      @Override
      public void onDecodeComplete(BitmapPool pool, Bitmap bitmap) throws IOException {
         // If the passthrough stream recorded an IOException, the decoded bitmap goes back into
         // the pool instead of being returned, and the exception is rethrown.
         IOException exception = this.streamPool.exception;
         if (exception != null) {
            if (bitmap != null) {
               pool.put(bitmap);
            }

            throw exception;
         }
      }

      @Override
      public void onObtainBounds() {
         RecyclableBufferedInputStream bufferedStream = this.stream;
         synchronized(bufferedStream) {
            // Sets marklimit to the current buffer size while holding the stream's lock.
            bufferedStream.marklimit = bufferedStream.buf.length;
         }
      }
   }
}
