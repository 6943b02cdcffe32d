/* Stand-in for the ProM framework, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.framework.abstractplugins;

public abstract class AbstractImportPlugin {
}
