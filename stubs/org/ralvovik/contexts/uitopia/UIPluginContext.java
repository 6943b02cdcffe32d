/* Stand-in for the ProM framework's UITopia context, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.contexts.uitopia;

import org.ralvovik.framework.plugin.PluginContext;

public class UIPluginContext implements PluginContext {
}
