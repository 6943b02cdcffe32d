/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

import java.util.Map;

public interface XAttributeMap extends Map<String, XAttribute>, Cloneable {
}
