/*
 * Event backed by a ParquetXAttributeMapImpl, built either from an Avro GenericRecord or from a
 * map supplied by the caller. getAttributes exposes that same map object, so attribute reads and
 * writes go straight to it, and clone copies the map and wraps the copy in a new event. Extensions
 * come back as a fresh empty set on each call.
 */
package org.ralvovik.parquetxlog.models;

import java.util.HashSet;
import java.util.Set;

import org.apache.avro.generic.GenericRecord;
import org.deckfour.xes.extension.XExtension;
import org.deckfour.xes.id.XID;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XTrace;
import org.deckfour.xes.model.XVisitor;

public class ParquetXEventImpl implements XEvent {

    /**
     * Public and not copied by the second constructor, so the caller and this event share one map
     * object.
     */
    public ParquetXAttributeMapImpl attributeMap;

    public ParquetXEventImpl(GenericRecord record) {
        this.attributeMap = new ParquetXAttributeMapImpl(record);

    }

    public ParquetXEventImpl(ParquetXAttributeMapImpl parquetXAttributeMap) {
        this.attributeMap = parquetXAttributeMap;

    }


    @Override
    public Object clone() {
        // Relies on the map's clone returning a ParquetXAttributeMapImpl; any other type makes
        // this cast throw ClassCastException.
        XEvent clone = new ParquetXEventImpl((ParquetXAttributeMapImpl) this.attributeMap.clone());
        return clone;
    }

    @Override
    public XAttributeMap getAttributes() {
        // Returns the live map, so changes made by the caller are visible through this event and
        // through any other holder of the map.
        return attributeMap;
    }


    @Override
    public Set<XExtension> getExtensions() {
        // A new set on every call, so adding to it has no effect on the event.
        return new HashSet<XExtension>();
    }

    @Override
    public boolean hasAttributes() {
        return false;
    }

    @Override
    public void setAttributes(XAttributeMap xAttributeMap) {

    }

    @Override
    public void accept(XVisitor xVisitor, XTrace xTrace) {

    }

    @Override
    public XID getID() {
        return null;
    }
}
