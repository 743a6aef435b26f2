package com.github.lorlevan.xmlconfigmapper.core.converter;

import java.io.IOException;

/**
 * Extends IOException so it passes through the fromXml methods, which declare only IOException.
 */
public class TypeConverterNotFoundException extends IOException {
  /**
   * Constructs a {@code TypeConverterNotFoundException} with the specified detail message.
   *
   * @param message The detail message (which is saved for later retrieval
   *                by the {@link #getMessage()} method)
   */
  public TypeConverterNotFoundException(String message) {
    super(message);
  }
}
