package com.github.lorlevan.xmlconfigmapper.core.converter;

/** Default {@link TypeConverter} implementation for class {@link Long} */
public class LongConverter implements TypeConverter<Long> {
  @Override
  public Long read(String value) {
    // Throws NumberFormatException for null, surrounding whitespace or values beyond long range.
    return Long.valueOf(value);
  }
}
