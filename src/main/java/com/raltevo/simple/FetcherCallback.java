/*
 * Receives the outcome of one load for a SourceGenerator and forwards it only while that load is
 * still the generator's current one. On success, the data is either stored in dataToCache with the
 * generator rescheduled, or passed straight to onDataFetcherReady. On failure, the exception goes
 * to onDataFetcherFailed with the generator's cacheKey.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FetcherCallback implements com.bumptech.glide.load.data.d.a<Object> {
   public final ModelLoader.LoadData entry;
   public final SourceGenerator request;

   public FetcherCallback(SourceGenerator generator, ModelLoader.LoadData loadData) {
      this.request = generator;
      this.entry = loadData;
   }

   @Override
   public void d(@Nullable Object data) {
      SourceGenerator generator = this.request;
      ModelLoader.LoadData expected = this.entry;
      ModelLoader.LoadData current = generator.loadData;
      // Identity check: a result is dropped silently when the generator's loadData is null or is a
      // different LoadData object than the one this callback was created for.
      if (current != null && current == expected) {
         generator = this.request;
         expected = this.entry;
         DiskCacheStrategy strategy = generator.helper.diskCacheStrategy;
         // Null data never takes the caching path, so it reaches onDataFetcherReady as is.
         if (data != null && strategy.isDataCacheable(expected.fetcher.f())) {
            generator.dataToCache = data;
            generator.callback.reschedule();
         } else {
            DataFetcherGenerator.FetcherReadyCallback readyCallback = generator.callback;
            Key sourceKey = expected.sourceKey;
            com.bumptech.glide.load.data.d fetcher = expected.fetcher;
            readyCallback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.f(), generator.cacheKey);
         }
      }

   }

   @Override
   public void c(@NonNull Exception e) {
      SourceGenerator generator = this.request;
      ModelLoader.LoadData expected = this.entry;
      ModelLoader.LoadData current = generator.loadData;
      // Applies the same staleness guard as d, so failures from a load that is no longer current
      // are ignored.
      if (current != null && current == expected) {
         generator = this.request;
         expected = this.entry;
         com.bumptech.glide.load.data.d fetcher = expected.fetcher;
         generator.callback.onDataFetcherFailed(generator.cacheKey, e, fetcher, fetcher.f());
      }

   }
}
