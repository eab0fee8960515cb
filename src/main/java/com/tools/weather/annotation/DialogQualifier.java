package com.tools.weather.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the dialog binding of DialogModule.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DialogQualifier {
}
