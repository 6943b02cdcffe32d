/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model;

import java.util.List;

import org.deckfour.xes.classification.XEventClassifier;
import org.deckfour.xes.info.XLogInfo;

public interface XLog extends XAttributable, List<XTrace> {
    boolean accept(XVisitor visitor);

    List<XEventClassifier> getClassifiers();

    List<XAttribute> getGlobalEventAttributes();

    List<XAttribute> getGlobalTraceAttributes();

    XLogInfo getInfo(XEventClassifier classifier);

    void setInfo(XEventClassifier classifier, XLogInfo info);
}
