/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model.impl;

import java.util.LinkedHashMap;

import org.deckfour.xes.model.XAttribute;
import org.deckfour.xes.model.XAttributeMap;

public class XAttributeMapImpl extends LinkedHashMap<String, XAttribute> implements XAttributeMap {
}
