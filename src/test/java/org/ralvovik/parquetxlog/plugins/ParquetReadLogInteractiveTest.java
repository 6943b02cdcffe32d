/*
 * Reads a parquet log through the interactive importer. One record supplies the field names to
 * offer, a schema is built from that record and a user selection, and the log is then read with
 * that schema. The second test expects a RuntimeException for a missing file and for a row without
 * a case id, and checks that a failed read leaves no file open.
 */
package org.ralvovik.parquetxlog.plugins;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Date;
import java.util.HashSet;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericRecord;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XLog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ralvovik.parquetxlog.TestLogs;

public class ParquetReadLogInteractiveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheSelectedColumnsOfTheTypesItTakes() throws Exception {
        String path = TestLogs.write(new File(folder.getRoot(), "log.parquet"),
                new String[] {"c1", "register"}, new String[] {"c1", "pay"}, new String[] {"c2", "register"}).getPath();
        ParquetReadLogInteractive plugin = new ParquetReadLogInteractive();
        GenericRecord record = plugin.readRecordFromFile(path);
        // Column names come back with AAA turned into colons, and the case id and activity columns
        // are not among the offered fields.
        assertEquals(asList("org:resource", "amount", "time:timestamp", "count"), plugin.getFieldsNamesFromRecord(record));

        // count is selected as well, yet the assertions below expect it not to become an
        // attribute.
        XLog log = ParquetReadLogInteractive.readlog_usingSchema(path, plugin.buildSchemaFromRecordAndUserSelection(record,
                asList("org:resource", "amount", "time:timestamp", "count", "case:concept:name", "concept:name")));

        assertEquals(asList(asList("register", "pay"), asList("register")), TestLogs.activities(log));
        // This is the second event of trace c1, written as row 1, so its generated values are r1,
        // 1 * 1.5 and the base timestamp plus one microsecond.
        XAttributeMap attributes = log.get(0).get(1).getAttributes();
        assertEquals(new HashSet<>(asList("org:resource", "amount", "time:timestamp", "case:concept:name", "concept:name")),
                attributes.keySet());
        assertEquals("r1", attributes.get("org:resource").toString());
        assertTrue(attributes.containsKey("org:resource"));
        assertEquals("1.5", attributes.get("amount").toString());
        // Date.toString shows whole seconds, so the one extra microsecond in the stored timestamp
        // does not affect this comparison.
        assertEquals(new Date(1700000000000L).toString(), attributes.get("time:timestamp").toString());
        // a column not read is absent
        assertNull(attributes.get("count"));
    }

    @Test
    public void failsOnAFileItCannotReadAndClosesIt() throws Exception {
        String path = TestLogs.write(new File(folder.getRoot(), "log.parquet"),
                new String[] {"c1", "register"}, new String[] {null, "pay"}).getPath();
        String missing = new File(folder.getRoot(), "missing.parquet").getPath();
        ParquetReadLogInteractive plugin = new ParquetReadLogInteractive();
        // The schema is built from the first record and keeps only the case id and activity
        // columns.
        Schema schema = plugin.buildSchemaFromRecordAndUserSelection(plugin.readRecordFromFile(path),
                asList("case:concept:name", "concept:name"));

        assertThrows(RuntimeException.class, () -> plugin.readRecordFromFile(missing));
        assertThrows(RuntimeException.class, () -> ParquetReadLogInteractive.readlog_usingSchema(missing, schema));
        // a row without a case id fails the import; the second time no file is left open
        assertThrows(RuntimeException.class, () -> ParquetReadLogInteractive.readlog_usingSchema(path, schema));
        // openFiles lists /proc/self/fd, so this check needs a system that provides it. The
        // baseline is taken after one failed import, and readRecordFromFile runs between the two
        // counts, so both it and the failing read must leave the count unchanged.
        int open = TestLogs.openFiles();
        plugin.readRecordFromFile(path);
        assertThrows(RuntimeException.class, () -> ParquetReadLogInteractive.readlog_usingSchema(path, schema));
        assertEquals(open, TestLogs.openFiles());
    }
}
