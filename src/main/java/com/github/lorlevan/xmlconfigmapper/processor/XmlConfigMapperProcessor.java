/*
 * Generates, at compile time, one TypeAdapter source file for each class marked XmlConfigMapper.
 * The context later finds that file by class name. For each class it builds three code fragments:
 * a context.read assignment per mapped field, a call per XmlConfigMapping member, and an optional
 * putBean call. It then fills them into the ADAPTER template. The generated fromXml creates the
 * bean with its no-argument constructor, sets the fields, runs the mapping calls and only then
 * registers the bean.
 */
package com.github.lorlevan.xmlconfigmapper.processor;

import com.github.lorlevan.xmlconfigmapper.core.adapter.TypeAdapter;
import com.github.lorlevan.xmlconfigmapper.core.annotation.Ignore;
import com.github.lorlevan.xmlconfigmapper.core.annotation.Path;
import com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigBean;
import com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigMapper;
import com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigMapping;

import java.io.IOException;
import java.io.Writer;
import java.util.Set;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.tools.Diagnostic;

/** Writes a {@link TypeAdapter} class for each class annotated with {@link XmlConfigMapper}. */
@SupportedAnnotationTypes("com.github.lorlevan.xmlconfigmapper.core.annotation.XmlConfigMapper")
public class XmlConfigMapperProcessor extends AbstractProcessor {
  /**
   * Slots in order are the package line, the adapter simple name, the bean type (reused by %3$s),
   * then the field, mapping and putBean fragments. %3$s has an explicit index and does not advance
   * the plain %s count, so the last three %s take arguments four to six.
   */
  private static final String ADAPTER = "%spublic class %s implements"
      + " com.github.lorlevan.xmlconfigmapper.core.adapter.TypeAdapter<%s> {\n"
      + "  @Override\n"
      + "  public %3$s fromXml(org.dom4j.Element xmlElement,\n"
      + "      com.github.lorlevan.xmlconfigmapper.core.XmlConfigMapperContext context)\n"
      + "      throws java.io.IOException {\n"
      + "    %3$s bean = new %3$s();\n"
      + "%s%s%s    return bean;\n"
      + "  }\n"
      + "}\n";

  @Override
  public SourceVersion getSupportedSourceVersion() {
    return SourceVersion.latestSupported();
  }

  @Override
  public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
    Elements elements = processingEnv.getElementUtils();
    for (Element element : roundEnv.getElementsAnnotatedWith(XmlConfigMapper.class)) {
      TypeElement type = (TypeElement) element;
      StringBuilder fields = new StringBuilder();
      StringBuilder mappings = new StringBuilder();
      for (Element member : type.getEnclosedElements()) {
        String name = member.getSimpleName().toString();
        // Static and Ignore fields are skipped. Each mapped field passes its own current value as
        // the default, so a missing node leaves the initializer's value in place.
        if (member.getKind() == ElementKind.FIELD && member.getAnnotation(Ignore.class) == null
            && !member.getModifiers().contains(Modifier.STATIC)) {
          Path path = member.getAnnotation(Path.class);
          // getConstantExpression emits a quoted, escaped string literal. Erasure gives a type
          // usable in a class literal, and primitives stay int, double and so on, which matches
          // the context's primitive converter keys.
          fields.append(String.format(
              "    bean.%s = context.read(xmlElement, %s, %s.class, bean.%1$s);\n", name,
              elements.getConstantExpression(path == null ? name : path.value()),
              processingEnv.getTypeUtils().erasure(member.asType())));
        } else if (member.getAnnotation(XmlConfigMapping.class) != null) {
          // Any other member with XmlConfigMapping becomes a no-argument call, emitted after every
          // field read.
          mappings.append("    bean.").append(name).append("();\n");
        }
      }
      XmlConfigBean bean = type.getAnnotation(XmlConfigBean.class);
      String put = bean == null || bean.name().isEmpty() ? ""
          : "    context.putBean(" + elements.getConstantExpression(bean.name()) + ", bean);\n";
      String pkg = elements.getPackageOf(type).getQualifiedName().toString();
      // The binary name keeps the dollar sign of a nested class, such as Outer$Inner plus the
      // suffix. This matches the name the context builds from Class.getName.
      String adapter = elements.getBinaryName(type) + TypeAdapter.GENERATED_CLASS_SUFFIX;
      try (Writer writer = processingEnv.getFiler().createSourceFile(adapter, type).openWriter()) {
        // The simple class name is everything after the last dot, so a nested class gives
        // Outer$Inner plus the suffix.
        writer.write(String.format(ADAPTER, pkg.isEmpty() ? "" : "package " + pkg + ";\n\n",
            adapter.substring(adapter.lastIndexOf('.') + 1), type.getQualifiedName(),
            fields, mappings, put));
      } catch (IOException e) {
        // A failed write is reported against the type, and the loop goes on with the next class.
        processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, e.toString(), type);
      }
    }
    // Returning true claims the XmlConfigMapper annotation.
    return true;
  }
}
