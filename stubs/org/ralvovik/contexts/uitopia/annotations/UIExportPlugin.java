/* Stand-in for the ProM framework's UITopia context, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.contexts.uitopia.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UIExportPlugin {
    String description();

    String extension();
}
