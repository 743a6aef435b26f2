package com.github.lorlevan.xmlconfigmapper.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Special method that will be called, which provide user to further manipulate on parsed item
 * bean, such as set additional data
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface XmlConfigMapping {
}
