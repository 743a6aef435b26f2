/*
 * Runs generated adapters end to end. It covers mapping a document into nested annotated classes,
 * registering a converter for a type with no default one, and wrapping a parse failure.
 */
package com.github.lorlevan.xmlconfigmapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.github.lorlevan.xmlconfigmapper.core.XmlConfigMapperContext;
import com.github.lorlevan.xmlconfigmapper.core.annotation.Ignore;
import com.github.lorlevan.xmlconfigmapper.core.annotation.Path;
import com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigBean;
import com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigMapper;
import com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigMapping;
import com.github.lorlevan.xmlconfigmapper.core.converter.TypeConverterNotFoundException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.dom4j.DocumentException;
import org.junit.Test;

public class XmlConfigMapperTest {
  @XmlConfigMapper
  @XmlConfigBean(name = "shop")
  static class Shop {
    /**
     * Path values are XPath relative to the shop element: an attribute here, and a predicate on
     * the next line that picks Ann over Bob.
     */
    @Path("@id") int id;
    @Path("owner[@role=\"boss\"]/name") String owner;
    Long size;
    @Path("info/rating") double rating;
    @Path("info/open") boolean open;
    /**
     * The document has no note element, so read returns the current value and "none" survives.
     */
    String note = "none";
    /**
     * Address has no converter, so the context falls back to its generated adapter, which reads
     * the element's own text through the dot path.
     */
    Address address;
    /**
     * Ignore keeps this field out of the adapter, so the secret element with x is never read.
     */
    @Ignore String secret = "kept";
    @Ignore String summary;

    /**
     * Runs after every field is set: "Ann" + 7 + "Oslo" gives "Ann7Oslo".
     */
    @XmlConfigMapping
    void summarize() {
      summary = owner + id + address.city;
    }

    @XmlConfigMapper
    static class Address {
      @Path(".") String city;
    }
  }

  @XmlConfigMapper
  static class Price {
    float amount;
  }

  private static InputStream xml(String text) {
    return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void mapsDocument() throws IOException {
    XmlConfigMapperContext context = new XmlConfigMapperContext();
    Shop shop = context.fromXml(xml("<shop id='7'><owner role='boss'><name>Ann</name></owner>"
        + "<owner><name>Bob</name></owner><size>12</size><address>Oslo</address>"
        + "<info><rating>4.5</rating><open>true</open></info><secret>x</secret></shop>"),
        Shop.class);
    assertEquals(7, shop.id);
    assertEquals(12L, (long) shop.size);
    assertEquals(4.5, shop.rating, 0);
    assertTrue(shop.open);
    assertEquals("none", shop.note);
    assertEquals("kept", shop.secret);
    assertEquals("Ann7Oslo", shop.summary);
    assertSame(shop, context.getBean("shop"));
  }

  @Test
  public void needsConverterForFloat() throws IOException {
    XmlConfigMapperContext context = new XmlConfigMapperContext();
    // float.class has no converter and no generated adapter, so the lookup fails.
    try {
      context.fromXml(xml("<price><amount>2.5</amount></price>"), Price.class);
      fail();
    } catch (TypeConverterNotFoundException expected) {
      // float has no default converter
    }
    // float.class and Float.class are separate keys, so the primitive one is registered here.
    // Float::valueOf fits TypeConverter's single method.
    context.addTypeConverter(float.class, Float::valueOf);
    Price price = context.fromXml(xml("<price><amount>2.5</amount></price>"), Price.class);
    assertEquals(2.5f, price.amount, 0);
  }

  @Test
  public void rejectsMalformedXml() {
    try {
      // The unclosed root makes SAXReader throw DocumentException, which fromXml wraps as the
      // cause of an IOException.
      new XmlConfigMapperContext().fromXml(xml("<shop>"), Shop.class);
      fail();
    } catch (IOException e) {
      assertTrue(e.getCause() instanceof DocumentException);
    }
  }
}
