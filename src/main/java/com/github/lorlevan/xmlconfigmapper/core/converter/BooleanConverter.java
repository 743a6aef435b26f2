package com.github.lorlevan.xmlconfigmapper.core.converter;

/** Default {@link TypeConverter} implementation for class {@link Boolean} */
public class BooleanConverter implements TypeConverter<Boolean> {
  @Override
  public Boolean read(String value) {
    // Null or any text other than case-insensitive "true" yields false.
    return Boolean.valueOf(value);
  }
}
