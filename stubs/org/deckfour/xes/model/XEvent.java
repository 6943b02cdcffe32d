/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

import org.deckfour.xes.id.XID;

public interface XEvent extends XAttributable {
    void accept(XVisitor visitor, XTrace trace);

    XID getID();
}
