/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.info.impl;

import java.util.Collection;

import org.deckfour.xes.classification.XEventClassifier;
import org.deckfour.xes.info.XLogInfo;
import org.deckfour.xes.model.XLog;

public class XLogInfoImpl implements XLogInfo {
    // classifies events by their concept:name
    public static final XEventClassifier NAME_CLASSIFIER = new XEventClassifier() {
    };

    protected XLog log;
    protected XEventClassifier eventClassifier;
    protected Collection<XEventClassifier> eventClassifiers;

    public XLogInfoImpl(XLog log, XEventClassifier eventClassifier, Collection<XEventClassifier> eventClassifiers) {
        this.log = log;
        this.eventClassifier = eventClassifier;
        this.eventClassifiers = eventClassifiers;
    }
}
