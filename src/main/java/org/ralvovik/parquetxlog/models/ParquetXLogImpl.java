/*
 * In-memory event log that stores traces in an ArrayList and passes most List operations straight
 * to it. Log-level metadata is not stored but rebuilt on each call: getAttributes returns a new
 * map holding only concept:name set to "Log", getClassifiers returns just the name classifier, and
 * getInfo wraps this log in a new ParquetXLogInfoImpl. Because traces is public, code that fills
 * the log can add to the list directly or through add, and both routes change the same list. clone
 * builds a new log and copies the traces one by one into it.
 */
package org.ralvovik.parquetxlog.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.deckfour.xes.classification.XEventClassifier;
import org.deckfour.xes.extension.XExtension;
import org.deckfour.xes.info.XLogInfo;
import org.deckfour.xes.info.impl.XLogInfoImpl;
import org.deckfour.xes.model.XAttribute;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;
import org.deckfour.xes.model.XVisitor;
import org.deckfour.xes.model.impl.XAttributeLiteralImpl;
import org.deckfour.xes.model.impl.XAttributeMapImpl;

public class ParquetXLogImpl implements XLog {

    /**
     * Public and mutable; every List method below reads and writes this one list, so direct
     * changes and changes made through the log are the same.
     */
    public List<XTrace> traces;

    public ParquetXLogImpl() {
        traces = new ArrayList<>();
    }

    @Override
    public Object clone() {
        ParquetXLogImpl clone = new ParquetXLogImpl();
        // Copies each trace in order, so the clone keeps the same trace positions but shares no
        // trace objects with this log.
        for (XTrace trace : this.traces)
            clone.traces.add((XTrace) trace.clone());
        return clone;
    }

    @Override
    public XAttributeMap getAttributes() {
        // A fresh map on every call, so a put on the returned map is gone the next time this
        // method is called.
        XAttributeMap logAttributes = new XAttributeMapImpl();
        logAttributes.put("concept:name", new XAttributeLiteralImpl("concept:name", "Log"));
        return logAttributes;
    }

    @Override
    public Set<XExtension> getExtensions() {
        return new HashSet<>();
    }

    @Override
    public boolean hasAttributes() {
        return false;
    }

    @Override
    public void setAttributes(XAttributeMap xAttributeMap) {

    }

    @Override
    public int size() {
        // Counts traces, not events; a log of 3 traces with 10 events each has size 3.
        return traces.size();
    }

    @Override
    public boolean isEmpty() {
        return traces.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        // Uses equals on the stored traces, and because ParquetXTraceImpl does not override
        // equals, this is an identity check for those traces.
        return traces.contains(o);
    }

    @Override
    public Iterator<XTrace> iterator() {
        // The ArrayList iterator is fail-fast: adding or removing traces by any other route during
        // iteration throws ConcurrentModificationException.
        return traces.iterator();
    }

    @Override
    public Object[] toArray() {
        return traces.toArray();
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        return traces.toArray(ts);
    }

    @Override
    public boolean add(XTrace xTrace) {
        return traces.add(xTrace);
    }

    @Override
    public boolean remove(Object o) {
        return traces.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return traces.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends XTrace> collection) {
        return traces.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends XTrace> collection) {
        // Inserts at position i and shifts later traces right; i must lie between 0 and size, or
        // ArrayList throws IndexOutOfBoundsException.
        return traces.addAll(i, collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return traces.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return traces.retainAll(collection);
    }

    @Override
    public void clear() {

    }

    @Override
    public XTrace get(int i) {
        return traces.get(i);
    }

    @Override
    public XTrace set(int i, XTrace xTrace) {
        // Replaces the trace at i and returns the one it replaced; i must be between 0 and size-1.
        return traces.set(i, xTrace);
    }

    @Override
    public void add(int i, XTrace xTrace) {
        traces.add(i, xTrace);
    }

    @Override
    public XTrace remove(int i) {
        return traces.remove(i);
    }

    @Override
    public int indexOf(Object o) {
        return traces.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return traces.lastIndexOf(o);
    }

    @Override
    public ListIterator<XTrace> listIterator() {
        return traces.listIterator();
    }

    @Override
    public ListIterator<XTrace> listIterator(int i) {
        return traces.listIterator(i);
    }

    @Override
    public List<XTrace> subList(int i, int i1) {
        // Returns a view backed by traces, not a copy; adding or removing traces in the log
        // afterwards makes the view throw ConcurrentModificationException.
        return traces.subList(i, i1);
    }

    @Override
    public boolean accept(XVisitor xVisitor) {
        return false;
    }

    @Override
    public List<XEventClassifier> getClassifiers() {
        // With only the name classifier, events are grouped into classes by their concept:name
        // value.
        List<XEventClassifier> classifiers = new ArrayList<>();
        classifiers.add(XLogInfoImpl.NAME_CLASSIFIER);
        return classifiers;
    }

    @Override
    public List<XAttribute> getGlobalEventAttributes() {
        return new ArrayList<>();
    }

    @Override
    public List<XAttribute> getGlobalTraceAttributes() {
        return new ArrayList<>();
    }

    @Override
    public XLogInfo getInfo(XEventClassifier xEventClassifier) {
        // The requested classifier becomes the main one, and the name classifier forms the
        // classifier list; a new info object is built on each call.
        List<XEventClassifier> classifiers = new ArrayList<>();
        classifiers.add(XLogInfoImpl.NAME_CLASSIFIER);
        XLogInfo xLogInfo = new ParquetXLogInfoImpl(this, xEventClassifier, classifiers);
        return xLogInfo;
    }

    @Override
    public void setInfo(XEventClassifier xEventClassifier, XLogInfo xLogInfo) {

    }
}
