package com.github.lorlevan.xmlconfigmapper.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention, so the bean name is available only during annotation processing, not through
 * reflection.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface XmlConfigBean {
  /**
   * If specified non-empty string, allows user to retrieve configuration bean instance by querying
   * using this name.
   */
  String name() default "";
}
