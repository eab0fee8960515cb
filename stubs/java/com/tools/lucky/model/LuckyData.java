// Stands in for the maker's lucky-wheel module (com.tools.lucky), which is served nowhere.
package com.tools.lucky.model;

/**
 * Gson target of the channel API's lottery answers; the channel code reads no field of it.
 */
public class LuckyData {
}
