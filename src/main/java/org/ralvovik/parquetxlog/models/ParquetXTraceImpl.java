/*
 * Trace that keeps its events in an ArrayList and passes most List operations straight to it.
 * Events keep insertion order unless a caller uses the index-based add or set, and the
 * ListIterator and subList views act directly on that same list. Trace attributes are not stored:
 * getAttributes builds a new empty map on each call, so a trace carries no name or other
 * attributes of its own. clone walks the events through this trace's own iterator and adds a clone
 * of each one, so the copy has the same order but new event objects, for example the events of
 * ParquetXEventImpl each get a copied attribute map. Extensions are likewise a fresh empty set on
 * each call.
 */
package org.ralvovik.parquetxlog.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.deckfour.xes.extension.XExtension;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;
import org.deckfour.xes.model.XVisitor;
import org.deckfour.xes.model.impl.XAttributeMapImpl;

public class ParquetXTraceImpl implements XTrace {

    /**
     * Package-private list; ParquetXLogImpl reaches events only through the XTrace methods.
     */
    List<XEvent> events;

    public ParquetXTraceImpl() {
        events = new ArrayList<XEvent>();

    }

    @Override
    public Object clone() {
        XTrace clone = new ParquetXTraceImpl();
        // Iterates in stored order, and each event's clone must return an XEvent or the cast
        // throws.
        for (XEvent event : this)
            clone.add((XEvent) event.clone());

        return clone;
    }

    @Override
    public XAttributeMap getAttributes() {
        // A fresh empty map each call, so attributes put on it are lost and nothing about the
        // trace is kept.
        return new XAttributeMapImpl();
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
        return events.size();
    }

    @Override
    public boolean isEmpty() {
        return events.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        // Uses equals; ParquetXEventImpl does not override it, so for those events this is an
        // identity check, and the same holds for indexOf and lastIndexOf.
        return events.contains(o);
    }

    @Override
    public Iterator<XEvent> iterator() {
        return events.iterator();
    }

    @Override
    public Object[] toArray() {
        return events.toArray();
    }

    @Override
    public <T> T[] toArray(T[] ts) {
        return events.toArray(ts);
    }

    @Override
    public boolean add(XEvent xEvent) {
        return events.add(xEvent);
    }

    @Override
    public boolean remove(Object o) {
        return events.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return events.containsAll(collection);
    }

    @Override
    public boolean addAll(Collection<? extends XEvent> collection) {
        // Appends in the collection's own iteration order.
        return events.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection<? extends XEvent> collection) {
        return events.addAll(i, collection);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return events.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return events.retainAll(collection);
    }

    @Override
    public void clear() {

    }

    @Override
    public XEvent get(int i) {
        return events.get(i);
    }

    @Override
    public XEvent set(int i, XEvent xEvent) {
        // Replaces the event at i and returns the old one; i must be between 0 and size-1.
        return events.set(i, xEvent);
    }

    @Override
    public void add(int i, XEvent xEvent) {
        // Here i may equal size, which appends; a larger i throws IndexOutOfBoundsException.
        events.add(i, xEvent);
    }

    @Override
    public XEvent remove(int i) {
        return null;
    }

    @Override
    public int indexOf(Object o) {
        return events.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return events.lastIndexOf(o);
    }

    @Override
    public ListIterator<XEvent> listIterator() {
        // Changes made through this iterator go straight into events.
        return events.listIterator();
    }

    @Override
    public ListIterator<XEvent> listIterator(int i) {
        return events.listIterator(i);
    }

    @Override
    public List<XEvent> subList(int i, int i1) {
        // Returns a view backed by events; adding or removing events through the trace afterwards
        // makes the view throw ConcurrentModificationException.
        return events.subList(i, i1);
    }

    @Override
    public void accept(XVisitor xVisitor, XLog xLog) {

    }

    @Override
    public int insertOrdered(XEvent xEvent) {
        return 0;
    }
}
