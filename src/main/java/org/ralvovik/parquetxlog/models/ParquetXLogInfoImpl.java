/*
 * Named subclass of XLogInfoImpl that ParquetXLogImpl.getInfo creates, passing the log, main
 * classifier and classifier collection straight to the parent constructor.
 */
package org.ralvovik.parquetxlog.models;

import java.util.Collection;

import org.deckfour.xes.classification.XEventClassifier;
import org.deckfour.xes.info.impl.XLogInfoImpl;
import org.deckfour.xes.model.XLog;

public class ParquetXLogInfoImpl extends XLogInfoImpl {
    public ParquetXLogInfoImpl(XLog log, XEventClassifier eventClassifier, Collection<XEventClassifier> eventClassifiers) {
        super(log, eventClassifier, eventClassifiers);
    }
}
