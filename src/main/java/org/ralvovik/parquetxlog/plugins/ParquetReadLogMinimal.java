/*
 * Reads a Parquet event log containing the caseAAAconceptAAAname and conceptAAAname columns and
 * builds an in-memory XLog from them. readlog_minimalColumns sets the shared static IsMinimal
 * flag, projects only those two columns and streams records in file order. It opens a new trace
 * whenever a record's case id differs from the previous record's, then appends each record as a
 * ParquetXEventImpl to the newest trace. The interactive reader sets the same flag to false, so
 * the flag reflects whichever import ran last. importFile is the UI entry point and only hands the
 * absolute path to this reader.
 */
package org.ralvovik.parquetxlog.plugins;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.parquet.avro.AvroParquetReader;
import org.apache.parquet.avro.AvroReadSupport;
import org.apache.parquet.hadoop.ParquetReader;
import org.deckfour.xes.model.XLog;
import org.ralvovik.contexts.uitopia.annotations.UIImportPlugin;
import org.ralvovik.framework.abstractplugins.AbstractImportPlugin;
import org.ralvovik.framework.plugin.PluginContext;
import org.ralvovik.framework.plugin.annotations.Plugin;
import org.ralvovik.framework.plugin.annotations.PluginVariant;
import org.ralvovik.parquetxlog.models.IsMinimal;
import org.ralvovik.parquetxlog.models.ParquetXEventImpl;
import org.ralvovik.parquetxlog.models.ParquetXLogImpl;
import org.ralvovik.parquetxlog.models.ParquetXTraceImpl;
import org.ralvovik.parquetxlog.models.SingletonKeyset;

@Plugin(name = "Import XLog from Parquet file (only case id and activity)",
                parameterLabels = { "Parquet" },
                returnLabels = { "XLog" },
                returnTypes = { XLog.class })
@UIImportPlugin(description = "Import XLog from Parquet file (only case id and activity)", extensions = { "parquet" })
public class ParquetReadLogMinimal extends AbstractImportPlugin{

    // parquet files with minimal columns (no interactive window)
    public static XLog readlog_minimalColumns(String filePath) {
        // set the static flag for the model classes
        IsMinimal.IS_MINIMAL=true;
        // initialize log
        ParquetXLogImpl log = new ParquetXLogImpl();
        // Any failure while opening or reading the file is rethrown as an unchecked
        // RuntimeException, so the caller never receives a partly built log.
        try {
            // initialize configuration
            Configuration configuration = new Configuration();
            // The projection uses the colon-to-AAA column names written by ParquetExporterMinimal,
            // and other columns in the file are not decoded.
            Schema schema = SchemaBuilder.record("schema").namespace(null).fields()
                    .name("caseAAAconceptAAAname").type().nullable().stringType().noDefault()
                    .name("conceptAAAname").type().nullable().stringType().noDefault()
                    .endRecord();
            // request only the columns of the schema
            AvroReadSupport<GenericRecord> support = new AvroReadSupport<>();
            // The projection is stored in this configuration, so the same object must be passed to
            // withConf below, or the reader would not apply it.
            support.setRequestedProjection(configuration, schema);
            // Open Parquet reader
            try (ParquetReader<GenericRecord> reader = AvroParquetReader.<GenericRecord>builder(support, new Path(filePath))
                    .withConf(configuration)
                    .build()) {
                // The timer starts after the reader is open, so the printed time covers only the
                // record loop.
                Date startDate = new Date();
                // empty the keyset of activities
                SingletonKeyset.destroyInstance();
                // prevCaseID starts as null, so the first record never matches it and always opens
                // a trace, which guarantees that log.get(log.size()-1) has a trace to append to.
                String prevCaseID = null;
                // cycle over records
                while (true){
                    // read returns null at the end of the file, and that is the only way out of
                    // this loop.
                    GenericRecord record = reader.read();
                    // need to terminate also the case when no record is read anymore
                    if (record==null){
                        // destroy the keyset for future readings
                        SingletonKeyset.destroyInstance();
                        Date endDate = new Date();
                        // Prints the elapsed reading time in milliseconds.
                        System.out.println(endDate.getTime()-startDate.getTime());
                        break;
                    }
                    // get the case ID
                    String caseID= record.get("caseAAAconceptAAAname").toString();
                    // if different from the current case ID then add a new trace
                    if (!caseID.equals(prevCaseID)) {
                        // Traces come from runs of equal case ids, so each case's rows must be
                        // contiguous: case ids A, A, B, A yield three traces, with the final A
                        // kept apart from the first two.
                        prevCaseID = caseID;
                        ParquetXTraceImpl newTrace = new ParquetXTraceImpl();
                        log.add(newTrace);
                    }

                    // add event to current trace
                    ParquetXEventImpl event = new ParquetXEventImpl(record);
                    // The newest trace is always the one for the current run of case ids.
                    log.get(log.size()-1).add(event);
                }
            }
        }
        catch(Exception exx) {
            // The original exception is kept as the cause.
            throw new RuntimeException(exx);
        }
        // Prints the trace count, not the event count.
        System.out.println("log size = "+log.size());
        return log;
    }

    @PluginVariant(
            requiredParameterLabels = { 0 })
    public Object importFile(PluginContext context, File f) throws Exception {
        // The context is not used, because the read needs only the file path.
        String filePath = f.getAbsolutePath();
        // parquet files with minimal columns
        return readlog_minimalColumns(filePath);
    }


    protected Object importFromStream(PluginContext context, InputStream input, String filename, long fileSizeInBytes) throws Exception {
        return null;
    }
}
