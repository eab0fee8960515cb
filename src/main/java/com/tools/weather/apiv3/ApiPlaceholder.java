/*
 * Empty public class with no fields, methods or constructors.
 */
package com.tools.weather.apiv3;

public class ApiPlaceholder {
}
