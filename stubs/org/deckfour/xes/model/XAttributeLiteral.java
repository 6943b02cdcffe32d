/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

public interface XAttributeLiteral extends XAttribute {
    String getValue();

    void setValue(String value);
}
