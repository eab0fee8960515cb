package com.tools.weather.api;

/**
 * Builds cache keys from a prefix and the request's parts. The network source writes and the cache
 * sources read through the same factory, so equal arguments always give the same key.
 */
public class CacheKeyFactory {

    /** "prefix_part1_part2..."; a null part counts as "". */
    public String create(String prefix, Object... parts) {
        StringBuilder key = new StringBuilder(prefix);
        for (Object part : parts) {
            // A null part and "" give the same key: create("w", null, 1) and create("w", "", 1)
            // are both "w__1". With no parts the key is the prefix alone.
            key.append('_').append(part == null ? "" : part);
        }
        return key.toString();
    }
}
