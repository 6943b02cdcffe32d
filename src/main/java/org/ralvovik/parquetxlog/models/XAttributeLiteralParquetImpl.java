/*
 * Literal XES attribute that holds its key and value as plain Strings. The Utf8 constructor
 * converts the Avro value to a String once, so later reads do no conversion. clone builds a new
 * attribute with the same key and value, sharing the String objects, which is harmless because
 * Strings are immutable. getValue and toString both return the stored value, so printing the
 * attribute shows only the text and not the key. Extension lookups return null, and setAttributes,
 * setValue and accept leave the attribute unchanged.
 */
package org.ralvovik.parquetxlog.models;

import java.util.Set;

import org.apache.avro.util.Utf8;
import org.deckfour.xes.extension.XExtension;
import org.deckfour.xes.model.XAttributable;
import org.deckfour.xes.model.XAttribute;
import org.deckfour.xes.model.XAttributeLiteral;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XVisitor;

public class XAttributeLiteralParquetImpl implements XAttributeLiteral {
    String key;
    String value;

    @Override
    public Object clone() {
        XAttributeLiteral clone = new XAttributeLiteralParquetImpl(key, value);
        return clone;
    }

    public XAttributeLiteralParquetImpl(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Calls value.toString() here, so a null Utf8 value throws NullPointerException at
     * construction.
     */
    public XAttributeLiteralParquetImpl(String key, Utf8 value) {
        this.key = key;
        this.value = value.toString();
    }

    @Override
    public void accept(XVisitor xVisitor, XAttributable xAttributable) {

    }

    @Override
    public XExtension getExtension() {
        return null;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public XAttributeMap getAttributes() {
        return null;
    }

    @Override
    public Set<XExtension> getExtensions() {
        return null;
    }

    @Override
    public boolean hasAttributes() {
        return false;
    }

    @Override
    public void setAttributes(XAttributeMap xAttributeMap) {

    }

    @Override
    public int compareTo(XAttribute xAttribute) {
        return 0;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String s) {

    }

    @Override
    public String toString() {
        // Returns only the value, for example "A" for a key of "concept:name" with value "A", so
        // the key is never printed.
        return value;
    }
}
