package com.github.lorlevan.xmlconfigmapper.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention: the expression is read only during annotation processing and is not kept in
 * class files.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface Path {
  /**
   * Specified xPath express used to read Bean from xml config file.
   * Use "." if the value of corresponding field to current configNodeElement, and use "@" if the
   * attribute of current configNodeElement
   */
  String value();
}
