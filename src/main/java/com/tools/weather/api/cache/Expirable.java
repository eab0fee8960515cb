/*
 * Declares one boolean check, which CacheEntry implements to report an outlived cached value.
 */
package com.tools.weather.api.cache;

public interface Expirable {
	boolean isExpire();
}
