/* Stand-in for OpenXES, which no registry here serves: only what ParquetXLog uses. */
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
