/* Stand-in for the ProM framework, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.framework.plugin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PluginVariant {
    String variantLabel() default "";

    int[] requiredParameterLabels();
}
