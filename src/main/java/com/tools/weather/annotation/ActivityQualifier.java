package com.tools.weather.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the activity and fragment bindings of ActivityModule.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityQualifier {
}
