/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

import org.deckfour.xes.extension.XExtension;

public interface XAttribute extends XAttributable, Cloneable, Comparable<XAttribute> {
    String getKey();

    XExtension getExtension();

    void accept(XVisitor visitor, XAttributable parent);
}
