/*
 * Empty package-private class that declares no fields or methods.
 */
package com.tools.weather.api;

class ApiPlaceholder {
}
