/* Stand-in for OpenXES, which no registry here serves: only what ParquetXLog uses. */
package org.deckfour.xes.model;

public interface XAttributeLiteral extends XAttribute {
    String getValue();

    void setValue(String value);
}
