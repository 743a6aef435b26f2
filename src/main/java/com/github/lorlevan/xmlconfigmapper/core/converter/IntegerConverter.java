package com.github.lorlevan.xmlconfigmapper.core.converter;

/** Default {@link TypeConverter} implementation for class {@link Integer} */
public class IntegerConverter implements TypeConverter<Integer> {
  @Override
  public Integer read(String value) {
    // Throws NumberFormatException for null, surrounding whitespace or values beyond int range.
    return Integer.valueOf(value);
  }
}
