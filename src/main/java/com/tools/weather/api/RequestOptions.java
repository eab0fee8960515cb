package com.tools.weather.api;

/**
 * How one WeatherRepository request uses the network and the caches: network only, cache only,
 * network before the caches, the stored (even expired) disk data emitted ahead of the result, and
 * the network's retries and time limit.
 */
public class RequestOptions {

    /**
     * Applies whenever neither timeout nor expiration is called.
     */
    private static final long DEFAULT_TIMEOUT_SECONDS = 20L;

    private final boolean networkOnly;
    private final boolean cacheOnly;
    private final boolean networkFirst;
    private final boolean cacheFallback;
    private final int retryCount;
    private final long timeoutSeconds;

    /**
     * Values are copied, so changing the builder later does not alter options already built.
     */
    private RequestOptions(RequestOptionsBuilder builder) {
        networkOnly = builder.networkOnly;
        cacheOnly = builder.cacheOnly;
        networkFirst = builder.networkFirst;
        cacheFallback = builder.cacheFallback;
        // retryOnFailure(false) forces 0 whatever count was set and in whatever order the calls
        // came.
        retryCount = builder.retryOnFailure ? builder.retryCount : 0;
        timeoutSeconds = builder.timeoutSeconds;
    }

    /** Caches first, then the network; no retry, 20 s limit. */
    public static RequestOptions defaults() {
        return new RequestOptionsBuilder().build();
    }

    public boolean isNetworkOnly() {
        return networkOnly;
    }

    public boolean isCacheOnly() {
        return cacheOnly;
    }

    public boolean isNetworkFirst() {
        return networkFirst;
    }

    public boolean isCacheFallback() {
        return cacheFallback;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /** Options keep no state between requests, so there is nothing to restore before a new load. */
    public void reset() {
    }

    public static class RequestOptionsBuilder {
        private boolean networkOnly;
        private boolean cacheOnly;
        private boolean networkFirst;
        private boolean cacheFallback;
        /**
         * True by default, so retryCount alone turns retries on.
         */
        private boolean retryOnFailure = true;
        /**
         * Zero by default, so defaults() makes a single attempt.
         */
        private int retryCount;
        private long timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;

        /** Time limit of the network request, in seconds. */
        public RequestOptionsBuilder timeout(long seconds) {
            timeoutSeconds = seconds;
            return this;
        }

        /** WeatherDataManager's name for the time limit (same place in the chain, same values). */
        public RequestOptionsBuilder expiration(long seconds) {
            return timeout(seconds);
        }

        public RequestOptionsBuilder retryCount(int count) {
            retryCount = count;
            return this;
        }

        public RequestOptionsBuilder retry(int count) {
            return retryCount(count);
        }

        /** WeatherDataManager's name for the retry count (same place in the chain; 0 where the others pass 0). */
        public RequestOptionsBuilder cachePolicy(int count) {
            return retryCount(count);
        }

        /** False: no retries whatever the count. */
        public RequestOptionsBuilder retryOnFailure(boolean retry) {
            retryOnFailure = retry;
            return this;
        }

        public RequestOptionsBuilder cacheOnly(boolean only) {
            cacheOnly = only;
            return this;
        }

        /** False: read the caches only. */
        public RequestOptionsBuilder networkEnabled(boolean enabled) {
            // Writes the same field as cacheOnly, so the later call wins.
            // cacheOnly(true).networkEnabled(true) leaves cacheOnly false.
            cacheOnly = !enabled;
            return this;
        }

        /** False: skip the cache reads and ask the network only. */
        public RequestOptionsBuilder useCache(boolean use) {
            // Nothing stops networkOnly and cacheOnly from both being true; each keeps what its
            // last call set.
            networkOnly = !use;
            return this;
        }

        /** True: ask the network before the caches. */
        public RequestOptionsBuilder refreshEnabled(boolean refresh) {
            networkFirst = refresh;
            return this;
        }

        /** True: emit the stored disk data, expired or not, ahead of the fresh result. */
        public RequestOptionsBuilder allowFallback(boolean allow) {
            cacheFallback = allow;
            return this;
        }

        /**
         * Alias of allowFallback; it writes the same field.
         */
        public RequestOptionsBuilder allowStale(boolean allow) {
            return allowFallback(allow);
        }

        /**
         * Also an alias of allowFallback. cacheEnabled(false) does not stop cache reads; only
         * useCache(false) does.
         */
        public RequestOptionsBuilder cacheEnabled(boolean enabled) {
            return allowFallback(enabled);
        }

        /** Network results are always written to both caches (NetworkWeatherDataSource); no effect. */
        public RequestOptionsBuilder saveCache(boolean save) {
            return this;
        }

        public RequestOptions build() {
            return new RequestOptions(this);
        }
    }
}
