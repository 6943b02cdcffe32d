/*
 * Shared set of attribute keys, built lazily from the Avro schema of the first record passed to
 * getInstance. Later calls return that same instance and ignore their record, until
 * destroyInstance clears it so that the next getInstance rebuilds the keys from a new record.
 */
package org.ralvovik.parquetxlog.models;

import gnu.trove.set.hash.THashSet;

import java.util.List;
import java.util.Set;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericRecord;

public class SingletonKeyset {

    private static SingletonKeyset single_instance = null;
    public Set<String> keyset;

    private SingletonKeyset(GenericRecord record) {

        keyset = new THashSet<String>();


        List<Schema.Field> fields = record.getSchema().getFields();

        for (Schema.Field field : fields) {
            // Maps each schema field name to an attribute key, for example "conceptAAAname"
            // becomes "concept:name"; every "AAA" in the name is replaced.
            keyset.add(field.name().replaceAll("AAA", ":"));
        }
    }


    public static SingletonKeyset getInstance(GenericRecord record) {
        // The record argument is used only when no instance exists yet.
        if (single_instance == null) {
            single_instance = new SingletonKeyset(record);
        }
        return single_instance;
    }

    public static void destroyInstance() {
        // The next getInstance call builds a new key set from the record it is given.
        single_instance = null;
    }
}
