/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

import java.util.Set;

import org.deckfour.xes.extension.XExtension;

public interface XAttributable {
    XAttributeMap getAttributes();

    void setAttributes(XAttributeMap attributes);

    boolean hasAttributes();

    Set<XExtension> getExtensions();

    Object clone();
}
