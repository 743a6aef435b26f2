package com.github.lorlevan.xmlconfigmapper.core;

import com.github.lorlevan.xmlconfigmapper.core.adapter.TypeAdapter;
import com.github.lorlevan.xmlconfigmapper.core.converter.BooleanConverter;
import com.github.lorlevan.xmlconfigmapper.core.converter.DoubleConverter;
import com.github.lorlevan.xmlconfigmapper.core.converter.IntegerConverter;
import com.github.lorlevan.xmlconfigmapper.core.converter.LongConverter;
import com.github.lorlevan.xmlconfigmapper.core.converter.StringConverter;
import com.github.lorlevan.xmlconfigmapper.core.converter.TypeConverter;
import com.github.lorlevan.xmlconfigmapper.core.converter.TypeConverterNotFoundException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;

/** Holds the type converters and the named config beans used while parsing xml. */
public class XmlConfigMapperContext {
  private final Map<Class<?>, TypeConverter<?>> converters = new HashMap<>();
  private final Map<String, Object> beans = new HashMap<>();

  /** Creates a context with the default converters registered. */
  public XmlConfigMapperContext() {
    addTypeConverter(String.class, new StringConverter());
    addTypeConverter(Integer.class, new IntegerConverter());
    addTypeConverter(int.class, new IntegerConverter());
    addTypeConverter(Long.class, new LongConverter());
    addTypeConverter(long.class, new LongConverter());
    addTypeConverter(Double.class, new DoubleConverter());
    addTypeConverter(double.class, new DoubleConverter());
    addTypeConverter(Boolean.class, new BooleanConverter());
    addTypeConverter(boolean.class, new BooleanConverter());
  }

  /** Adds or replaces the converter for the given type. */
  public <T> void addTypeConverter(Class<T> type, TypeConverter<T> converter) {
    converters.put(type, converter);
  }

  /** Parses the xml and maps its root element to a new instance of the given type. */
  public <T> T fromXml(InputStream xml, Class<T> type) throws IOException {
    try {
      return getTypeAdapter(type).fromXml(new SAXReader().read(xml).getRootElement(), this);
    } catch (DocumentException e) {
      throw new IOException(e);
    }
  }

  /** Returns a new instance of the generated adapter of the given type. */
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> getTypeAdapter(Class<T> type) throws IOException {
    try {
      return (TypeAdapter<T>) Class.forName(type.getName() + TypeAdapter.GENERATED_CLASS_SUFFIX,
          true, type.getClassLoader()).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new TypeConverterNotFoundException("No converter or adapter for " + type.getName());
    }
  }

  /**
   * Reads the node at the xPath relative to xmlElement as the given type, or returns defaultValue
   * where there is no such node.
   */
  @SuppressWarnings("unchecked")
  public <T> T read(Element xmlElement, String path, Class<T> type, T defaultValue)
      throws IOException {
    Node node = xmlElement.selectSingleNode(path);
    if (node == null) {
      return defaultValue;
    }
    TypeConverter<?> converter = converters.get(type);
    if (converter != null) {
      return (T) converter.read(node.getText());
    }
    return getTypeAdapter(type).fromXml((Element) node, this);
  }

  /** Stores a config bean under the given name. */
  public void putBean(String name, Object bean) {
    beans.put(name, bean);
  }

  /** Returns the config bean stored under the given name, or null. */
  public Object getBean(String name) {
    return beans.get(name);
  }
}
