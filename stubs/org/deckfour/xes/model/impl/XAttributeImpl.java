/* Stand-in for OpenXES, which is not on Maven Central: only what ParquetXLog uses. */
package org.deckfour.xes.model.impl;

import java.util.HashSet;
import java.util.Set;

import org.deckfour.xes.extension.XExtension;
import org.deckfour.xes.model.XAttributable;
import org.deckfour.xes.model.XAttribute;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XVisitor;

public abstract class XAttributeImpl implements XAttribute {
    private final String key;
    private XAttributeMap attributes = new XAttributeMapImpl();

    protected XAttributeImpl(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Always null in this stub; OpenXES returns the extension the attribute was created with.
     */
    public XExtension getExtension() {
        return null;
    }

    /**
     * Empty here; OpenXES walks the visitor over this attribute and its nested attributes.
     */
    public void accept(XVisitor visitor, XAttributable parent) {
    }

    public XAttributeMap getAttributes() {
        return attributes;
    }

    public void setAttributes(XAttributeMap attributes) {
        this.attributes = attributes;
    }

    public boolean hasAttributes() {
        return !attributes.isEmpty();
    }

    public Set<XExtension> getExtensions() {
        return new HashSet<>();
    }

    public int compareTo(XAttribute other) {
        return key.compareTo(other.getKey());
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
