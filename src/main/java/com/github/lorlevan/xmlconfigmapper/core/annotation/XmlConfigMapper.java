package com.github.lorlevan.xmlconfigmapper.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class annotated with this annotation will be processed by the annotation processor, which
 * generates a type helper class. Those helper class will handle the detail of parsing.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface XmlConfigMapper {
}
