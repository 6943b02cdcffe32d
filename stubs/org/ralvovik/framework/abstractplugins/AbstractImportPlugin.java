/* Stand-in for the ProM framework, which no registry here serves: only what ParquetXLog uses. */
package org.ralvovik.framework.abstractplugins;

public abstract class AbstractImportPlugin {
}
