/*
 * Empty package-private class with no fields or methods.
 */
package com.tools.weather.api.cache;

class CacheStub {
}
