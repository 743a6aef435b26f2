package com.github.lorlevan.xmlconfigmapper.core.adapter;

import com.github.lorlevan.xmlconfigmapper.core.XmlConfigMapperContext;

import java.io.IOException;

import org.dom4j.Element;

/**
 * Fills a field of an existing target object from one child element, whereas TypeAdapter creates
 * and returns a new instance.
 */
public interface ChildElementBinder<T> {
  /**
   * Binding child xmlElement to targetObject's field.
   * @param xmlElement The reference of the child xmlElement, must be direct child of targetObject
   * @param targetObject The target Object which contains field that need to be initialized in the
   *                     method.
   * @param context The xmlConfigMapperContext that used during parsing xml.
   */
  void fromXml(Element xmlElement, T targetObject, XmlConfigMapperContext context)
      throws IOException;
}
