package com.github.lorlevan.xmlconfigmapper.core.converter;

/** Converts the text of an xml node to an instance of type {@code T} */
public interface TypeConverter<T> {
  /**
   * Converting the text of an xml node.
   * @param value The text of the node.
   * @return The converted value.
   */
  T read(String value);
}
