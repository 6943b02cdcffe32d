/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model.impl;

import java.util.Date;

public class XAttributeTimestampImpl extends XAttributeImpl {
    private final Date value;

    public XAttributeTimestampImpl(String key, Date value) {
        super(key);
        this.value = value;
    }

    public String toString() {
        return value.toString();
    }
}
