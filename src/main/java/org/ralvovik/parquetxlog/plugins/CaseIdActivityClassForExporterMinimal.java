/*
 * Stores two values as an Avro IndexedRecord, keyed by field position in a map: the constructor
 * puts its first argument at 0 and its second at 1.
 */
package org.ralvovik.parquetxlog.plugins;

import java.util.HashMap;
import java.util.Map;

import org.apache.avro.Schema;
import org.apache.avro.generic.IndexedRecord;

public class CaseIdActivityClassForExporterMinimal implements IndexedRecord {
  // POJO with columns of interest
    public Map<Integer, Object> objectsRecord;
    public CaseIdActivityClassForExporterMinimal(String caseAAAconceptAAAname, String conceptAAAname) {
      // The map must exist before the put calls below, because put writes straight into it.
      objectsRecord = new HashMap<>();
      this.put(0,caseAAAconceptAAAname);
      this.put(1,conceptAAAname);
    }

    @Override
    public Schema getSchema() {return null;}
    @Override
    public Object get(int i) {return objectsRecord.get(i);}
    @Override
    public void put(int i, Object o) {objectsRecord.put(i,o);}
}
