/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model.impl;

public class XAttributeContinuousImpl extends XAttributeImpl {
    private final double value;

    public XAttributeContinuousImpl(String key, double value) {
        super(key);
        this.value = value;
    }

    public String toString() {
        return Double.toString(value);
    }
}
