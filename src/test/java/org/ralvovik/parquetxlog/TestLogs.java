package org.ralvovik.parquetxlog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.fs.Path;
import org.apache.parquet.avro.AvroParquetReader;
import org.apache.parquet.example.data.Group;
import org.apache.parquet.example.data.simple.SimpleGroupFactory;
import org.apache.parquet.hadoop.ParquetReader;
import org.apache.parquet.hadoop.ParquetWriter;
import org.apache.parquet.hadoop.example.ExampleParquetWriter;
import org.apache.parquet.schema.MessageType;
import org.apache.parquet.schema.MessageTypeParser;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;

// Event logs for the tests, written as pandas and pyarrow write them: no Avro schema in the footer, every column optional.
public class TestLogs {

    /**
     * Column names spell ":" as "AAA". The readers report them as "org:resource" and the like, and
     * the exporter writes them back in this form, which rows() reads.
     */
    static final MessageType TYPE = MessageTypeParser.parseMessageType("message schema {"
            + " optional binary caseAAAconceptAAAname (STRING); optional binary conceptAAAname (STRING);"
            + " optional binary orgAAAresource (STRING); optional double amount;"
            + " optional int64 timeAAAtimestamp (TIMESTAMP(MICROS,true)); optional int64 count; }");

    // one row an event, {case id, activity}; the other columns are made from the row's index
    public static File write(File file, String[]... rows) throws Exception {
        SimpleGroupFactory groups = new SimpleGroupFactory(TYPE);
        // The builder's default mode creates the file and fails if it already exists, so each call
        // needs a path not yet written.
        try (ParquetWriter<Group> writer = ExampleParquetWriter.builder(new Path(file.getAbsolutePath())).withType(TYPE).build()) {
            for (int i = 0; i < rows.length; i++) {
                Group row = groups.newGroup();
                // a null case id leaves the cell empty
                if (rows[i][0] != null)
                    row.append("caseAAAconceptAAAname", rows[i][0]);
                // Only the case id may be null; the activity is always appended. Row 1, for
                // example, gets r1, amount 1.5, timestamp 1700000000000001 and count 1.
                writer.write(row.append("conceptAAAname", rows[i][1])
                        .append("orgAAAresource", "r" + i).append("amount", i * 1.5)
                        .append("timeAAAtimestamp", 1700000000000000L + i).append("count", (long) i));
            }
        }
        // The file is returned so callers can chain getPath().
        return file;
    }

    // the rows of a parquet file as "case id/activity"
    public static List<String> rows(File file) throws Exception {
        List<String> rows = new ArrayList<>();
        // The file has no Avro schema, so the reader converts the Parquet one. A missing case id
        // comes back as null and prints as "null".
        try (ParquetReader<GenericRecord> reader = AvroParquetReader.<GenericRecord>builder(new Path(file.getAbsolutePath())).build()) {
            // read() gives null after the last row.
            for (GenericRecord record = reader.read(); record != null; record = reader.read())
                rows.add(record.get("caseAAAconceptAAAname") + "/" + record.get("conceptAAAname"));
        }
        return rows;
    }

    // the number of files this process holds open
    public static int openFiles() {
        // This works only where /proc exists, as on Linux. Elsewhere list() returns null and this
        // throws.
        return new File("/proc/self/fd").list().length;
    }

    // the activities of each trace
    public static List<List<String>> activities(XLog log) {
        List<List<String>> traces = new ArrayList<>();
        for (XTrace trace : log) {
            List<String> activities = new ArrayList<>();
            for (XEvent event : trace)
                activities.add(event.getAttributes().get("concept:name").toString());
            traces.add(activities);
        }
        return traces;
    }
}
