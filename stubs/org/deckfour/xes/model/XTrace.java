/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

import java.util.List;

public interface XTrace extends XAttributable, List<XEvent> {
    void accept(XVisitor visitor, XLog log);

    int insertOrdered(XEvent event);
}
