/*
 * Loads a resource from its original source, trying the helper's load data entries in turn and
 * writing fetched data to the disk cache. Each startNext call first writes any pending
 * dataToCache. It then lets the DataCacheGenerator built from that write serve the cached copy.
 * Only after that does it start the next load data entry. Fetch results come back through
 * onDataFetched and onDataFetchFailed and go to the owning callback.
 */
package com.raltevo.simple;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public class SourceGenerator implements DataFetcherGenerator, DataFetcherGenerator.FetcherReadyCallback {
    public final DataFetcherGenerator.FetcherReadyCallback callback;
    public volatile DataCacheKey cacheKey;
    /**
     * Consumed and cleared at the start of startNext, so each pending value is written only once.
     */
    public volatile Object dataToCache;
    public final DecodeHelper<?> helper;
    /**
     * The next position in the helper's load data list. It only increases, so each entry is tried
     * at most once.
     */
    public volatile int index;
    public volatile ModelLoader.LoadData<?> loadData;
    /**
     * Built by cacheData to read the cached copy back; cleared in startNext once it can no longer
     * start.
     */
    public volatile DataCacheGenerator sourceCacheGenerator;

    @Override
    public void reschedule() {
        throw new UnsupportedOperationException();
    }

    public SourceGenerator(DecodeHelper<?> helper, DataFetcherGenerator.FetcherReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public boolean startNext() {
        if (this.dataToCache != null) {
            Object data = this.dataToCache;
            this.dataToCache = null;
            try {
                if (!cacheData(data)) {
                    // A false result means the callback already holds the data, so this call
                    // counts as started.
                    return true;
                }
            } catch (IOException e) {
                // A failed write is not rethrown; startNext carries on with the cache generator
                // and the remaining entries.
                Log.isLoggable("SourceGenerator", 3);
            }
        }
        if (this.sourceCacheGenerator != null && this.sourceCacheGenerator.startNext()) {
            return true;
        }
        this.sourceCacheGenerator = null;
        this.loadData = null;
        boolean started = false;
        while (!started && this.index < this.helper.getLoadData().size()) {
            this.loadData = (ModelLoader.LoadData) this.helper.getLoadData().get(this.index++);
            // Null entries are skipped. So are entries whose data is neither cacheable under the
            // disk cache strategy nor decodable by a load path.
            if (this.loadData != null
                    && (this.helper.diskCacheStrategy.isDataCacheable(this.loadData.fetcher.getDataSource())
                    || this.helper.hasLoadPath(this.loadData.fetcher.getDataClass()))) {
                ModelLoader.LoadData<?> toStart = this.loadData;
                // The callback is given the entry it was started for, captured in toStart.
                this.loadData.fetcher.loadData(this.helper.priority, new SourceFetchCallback(this, toStart));
                started = true;
            }
        }
        return started;
    }

    @Override
    public void cancel() {
        // Read once into a local, because the volatile field may change between the null check and
        // the call.
        ModelLoader.LoadData<?> current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public void onDataFetched(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource, Key attemptedKey) {
        // Forwards the data source of the current loadData's fetcher rather than the one passed
        // in, and reports sourceKey as the attempted key as well.
        this.callback.onDataFetched(sourceKey, data, fetcher, this.loadData.fetcher.getDataSource(), sourceKey);
    }

    @Override
    public void onDataFetchFailed(Key sourceKey, Exception exception, DataFetcher<?> fetcher, DataSource dataSource) {
        this.callback.onDataFetchFailed(sourceKey, exception, fetcher, this.loadData.fetcher.getDataSource());
    }

    /**
     * Writes the fetched data to the disk cache. Returns true when the cached copy is served
     * next, false when the data was handed on to the callback directly.
     */
    public final boolean cacheData(Object data) throws IOException {
        int multiplier = LogTime.MILLIS_MULTIPLIER;
        long startTime = SystemClock.elapsedRealtimeNanos();
        boolean isLoadingFromSourceData = false;
        try {
            DataRewinder rewinder = this.helper.glideContext.getRegistry().getRewinder(data);
            Object dataToPersist = rewinder.rewindAndGet();
            Encoder encoder = this.helper.getSourceEncoder(dataToPersist);
            DataCacheWriter writer = new DataCacheWriter<>(encoder, dataToPersist, this.helper.options);
            // The cache key pairs the source key with the helper's signature.
            DataCacheKey newCacheKey = new DataCacheKey(this.loadData.sourceKey, this.helper.signature);
            DiskCache diskCache = this.helper.getDiskCache();
            diskCache.put(newCacheKey, writer);
            if (Log.isLoggable("SourceGenerator", 2)) {
                newCacheKey.toString();
                data.toString();
                encoder.toString();
                LogTime.getElapsedMillis(startTime);
            }
            if (diskCache.get(newCacheKey) != null) {
                this.cacheKey = newCacheKey;
                // This generator is passed as the callback, so results read from the cache come
                // back through onDataFetched here.
                this.sourceCacheGenerator = new DataCacheGenerator(
                        Collections.singletonList(this.loadData.sourceKey), this.helper, this);
                return true;
            }
            if (Log.isLoggable("SourceGenerator", 3)) {
                Objects.toString(this.cacheKey);
                data.toString();
            }
            // Set before the hand-off so that the finally block does not clean up data the
            // callback has been given.
            isLoadingFromSourceData = true;
            // Rewound again so that the callback receives the data from its start after the cache
            // write.
            this.callback.onDataFetched(this.loadData.sourceKey, rewinder.rewindAndGet(), this.loadData.fetcher,
                    this.loadData.fetcher.getDataSource(), this.loadData.sourceKey);
            return false;
        } finally {
            // Cleanup runs on every exit where the data was not handed on, including exceptions.
            if (!isLoadingFromSourceData) {
                this.loadData.fetcher.cleanup();
            }
        }
    }
}
