/*
 * Adapts one Avro GenericRecord row into a read-only XES attribute map, building each XAttribute
 * only when get asks for it. The activity name is copied out at construction, while the record
 * itself is kept only when IsMinimal.IS_MINIMAL is false. In minimal mode, fixed placeholder
 * values answer the timestamp, resource and lifecycle keys. The key set comes from
 * SingletonKeyset.getInstance and is copied for each map.
 */
package org.ralvovik.parquetxlog.models;

import gnu.trove.set.hash.THashSet;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.apache.avro.generic.GenericRecord;
import org.deckfour.xes.model.XAttribute;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.impl.XAttributeContinuousImpl;
import org.deckfour.xes.model.impl.XAttributeTimestampImpl;

public class ParquetXAttributeMapImpl implements XAttributeMap {
    String activity;
    GenericRecord record;
    public Set<String> keyset;


    public ParquetXAttributeMapImpl(GenericRecord record) {
        SingletonKeyset singletonKeyset = SingletonKeyset.getInstance(record);
        // Copying lets one map's key set change without altering the shared SingletonKeyset set.
        this.keyset = new THashSet<String>(singletonKeyset.keyset);
        this.activity = (String) record.get("conceptAAAname");
        if (!IsMinimal.IS_MINIMAL)
            this.record = record;

    }

    /**
     * The given set is stored as is, so a map cloned through this constructor shares its key set
     * with the source.
     */
    public ParquetXAttributeMapImpl(String activity, Set<String> keyset) {
        this.keyset = keyset;
        this.activity = activity;
    }

    @Override
    public Object clone() {
        // A minimal-mode map holds no record, so it is rebuilt from the activity and key set;
        // otherwise the kept record is wrapped again.
        if (this.record == null)
            return new ParquetXAttributeMapImpl(this.activity, keyset);

        return new ParquetXAttributeMapImpl(record);

    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean containsKey(Object o) {
        // A key listed in keySet still reports false when its column is absent or holds a type get
        // does not convert.
        Object value = get(o);
        if (value != null) return true;
        return false;
    }

    @Override
    public boolean containsValue(Object o) {
        return false;
    }


    @Override
    public XAttribute get(Object o) {
        String key = o.toString();

        // This key is answered from the cached activity in both modes, so it works without a
        // record.
        if (key.equals("concept:name"))
            return new XAttributeLiteralParquetImpl(key, activity);

        if (IsMinimal.IS_MINIMAL) {

            if (key.equals("time:timestamp"))
                return new XAttributeTimestampImpl(key, new Date());

            if (key.equals("org:resource"))
                return new XAttributeLiteralParquetImpl(key, "");
            if (key.equals("lifecycle:transition"))
                return new XAttributeLiteralParquetImpl(key, "complete");
        }

        // column names store ':' as "AAA"
        String newKey = key.replaceAll(":", "AAA");
        // no record is kept in minimal mode, and a record holds only the columns read
        if (record == null || !record.hasField(newKey))
            return null;

        Object value = record.get(newKey);

        if (value instanceof String)
            return new XAttributeLiteralParquetImpl(key, (String) value);
        if (value instanceof Double)
            return new XAttributeContinuousImpl(key, (Double) value);
        // timestamp columns are read as microseconds
        if (value instanceof Long)
            return new XAttributeTimestampImpl(key, new Date((Long) value / 1000));

        // Any other value type, including a null column value, gives null.
        return null;
    }

    @Override
    public XAttribute put(String s, XAttribute xAttribute) {
        return null;
    }

    @Override
    public XAttribute remove(Object o) {
        return null;
    }

    @Override
    public void putAll(Map<? extends String, ? extends XAttribute> map) {

    }

    @Override
    public void clear() {

    }

    @Override
    public Set<String> keySet() {
        // The map's own set is returned, so changes to it are seen by this map and by any map
        // sharing it.
        return keyset;
    }

    @Override
    public Collection<XAttribute> values() {
        return null;
    }

    @Override
    public Set<Entry<String, XAttribute>> entrySet() {
        return null;
    }

}
