package com.tools.weather.inject.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of the components that depend on the singleton AppComponent (dagger lets no unscoped
 * component depend on a scoped one).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerComponent {
}
