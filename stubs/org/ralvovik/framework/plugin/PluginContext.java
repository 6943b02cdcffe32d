/* Stand-in for the ProM framework, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.framework.plugin;

public interface PluginContext {
}
