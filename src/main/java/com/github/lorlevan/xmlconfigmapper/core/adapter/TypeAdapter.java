package com.github.lorlevan.xmlconfigmapper.core.adapter;

import com.github.lorlevan.xmlconfigmapper.core.XmlConfigMapperContext;

import java.io.IOException;

import org.dom4j.Element;

/**
 * Contract for class with Annotation Processor generated code
 *
 * @param <T> Target configuration type to parse
 */
public interface TypeAdapter<T> {
  /**
   * Every generated adapter class name ends with this suffix, so the generator and any code
   * finding adapters by name must agree on it.
   */
  String GENERATED_CLASS_SUFFIX = "$$TypeAdapter";

  /**
   * Reading from xml data and converting to target configuration type.
   * @param xmlElement The xmlDocument contains config data.
   * @param context The context used during parsing.
   * @return Instance of target configuration type with all its fields done initialized.
   */
  T fromXml(Element xmlElement, XmlConfigMapperContext context) throws IOException;
}
