/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model.impl;

import org.deckfour.xes.model.XAttributeLiteral;

public class XAttributeLiteralImpl extends XAttributeImpl implements XAttributeLiteral {
    private String value;

    public XAttributeLiteralImpl(String key, String value) {
        super(key);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return value;
    }
}
