/*
 * Marks fields with an annotation that is kept only in source, never in class files.
 */
package com.github.lorlevan.xmlconfigmapper.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention means reflection at runtime cannot see this annotation.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface Ignore {
}
