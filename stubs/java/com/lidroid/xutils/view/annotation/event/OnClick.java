package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for xUtils 2's OnClick (no registry serves xUtils 2): marks a method taking a View
 * that ViewUtils.inject sets as the click listener of the view with id value().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnClick {
	/**
	 * xUtils takes an int array of ids here; this stub takes a single id.
	 */
	int value();
}
