package com.github.lorlevan.xmlconfigmapper.core.converter;

/** Default {@link TypeConverter} implementation for class {@link String} */
public class StringConverter implements TypeConverter<String> {

  @Override
  public String read(String value) {
    // Identity conversion: null and whitespace pass through unchanged, with no trimming.
    return value;
  }
}
