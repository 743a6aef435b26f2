package com.github.lorlevan.xmlconfigmapper.core.converter;

/** Default {@link TypeConverter} implementation for class {@link Double} */
public class DoubleConverter implements TypeConverter<Double> {
  @Override
  public Double read(String value) {
    // Throws NumberFormatException on malformed text and NullPointerException on null.
    return Double.valueOf(value);
  }
}
