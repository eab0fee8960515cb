/*
 * Declares an empty class with no fields or methods.
 */
package com.tools.weather.notification;

public class NotificationBase {
}
