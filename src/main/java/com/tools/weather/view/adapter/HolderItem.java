/*
 * Annotation that attaches a layout resource id to a class; with SOURCE retention it is dropped at
 * compile time and can't be read at runtime.
 */
package com.tools.weather.view.adapter;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface HolderItem {
	@LayoutRes
	int value();
}
