/*
 * Flattens an XLog into one (case id, activity) row per event and writes those rows to a
 * Snappy-compressed Parquet file. The UI entry point deletes any existing file at the target, then
 * exportLog builds the flat list through getLogRepresentation, defines a two-column nullable
 * string schema and streams every row to an AvroParquetWriter in log order. Because rows follow
 * the log order, each trace's events stay contiguous, which is the grouping the Parquet importers
 * in this package rely on when they rebuild traces.
 */
package org.ralvovik.parquetxlog.plugins;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.parquet.avro.AvroParquetWriter;
import org.apache.parquet.hadoop.ParquetWriter;
import org.apache.parquet.hadoop.metadata.CompressionCodecName;
import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.deckfour.xes.model.XTrace;
import org.ralvovik.contexts.uitopia.annotations.UIExportPlugin;
import org.ralvovik.framework.plugin.PluginContext;
import org.ralvovik.framework.plugin.annotations.Plugin;
import org.ralvovik.framework.plugin.annotations.PluginVariant;

@Plugin(name = "Export Parquet from XLog (minimal)", parameterLabels = {"XLog", "File"}, returnLabels = {}, returnTypes = {})
@UIExportPlugin(description = "Export Parquet from XLog (minimal)", extension = "parquet")
public class ParquetExporterMinimal {

    @PluginVariant(variantLabel = "Export Parquet from XLog (minimal)", requiredParameterLabels = {0, 1})
    public void exportXlogToParquet(final PluginContext context, final XLog log, final File file) {
        // The target is deleted before exportLog runs because the writer is built in its default
        // create mode, which fails when the file already exists; the result of delete is ignored,
        // so a target that does not exist yet is fine.
        String filePath = file.getAbsolutePath();
        // remove any existing file before writing
        file.delete();
        exportLog(log, filePath);
    }

    public static void exportLog(XLog log, String targetPath) {

        // Prepare for exporting
        List<CaseIdActivityClassForExporterMinimal> logToExport = getLogRepresentation(log);

        // Avro field names cannot contain ':', so caseAAAconceptAAAname and conceptAAAname encode
        // case:concept:name and concept:name; these are the exact column names the importers
        // project.
        Path outputPath = new Path(targetPath);
        // Define the schema of the resulting dataset
        Schema schema = SchemaBuilder.record("schema").namespace(null).fields()
                .name("caseAAAconceptAAAname").type().nullable().stringType().noDefault()
                .name("conceptAAAname").type().nullable().stringType().noDefault()
                .endRecord();
        // Write log in parquet format
        try {
            // The writer holds the output file until close, and Parquet writes its footer only on
            // close, so the file is not readable as Parquet before that call.
            ParquetWriter<CaseIdActivityClassForExporterMinimal> writer =
                    AvroParquetWriter.<CaseIdActivityClassForExporterMinimal>builder(outputPath)
                            .withSchema(schema)
                            .withConf(new Configuration())
                            .withCompressionCodec(CompressionCodecName.SNAPPY)
                            .build();

            // Rows go out in list order, so events of one case remain adjacent in the file.
            for (CaseIdActivityClassForExporterMinimal event : logToExport) {
                writer.write(event);
            }
            writer.close();
        } catch (IOException e) {
            // Failures from build, write or close are rethrown unchecked because the plugin method
            // declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    // get Flat representation of the log
    public static List<CaseIdActivityClassForExporterMinimal> getLogRepresentation(XLog log) {

        // The list holds one entry per event across all traces, so it is as large as the whole
        // log.
        List<CaseIdActivityClassForExporterMinimal> ret = new ArrayList<>();
        // cycle over traces
        for (int i=0; i<log.size(); i++) {
            XTrace trace = log.get(i);
            // get caseID
            String caseID = "";
            XAttributeMap traceAttributes = trace.getAttributes();
            // The trace's concept:name becomes the case id; without it the trace index is used, so
            // the trace at index 2 gets caseidx2.
            if (traceAttributes != null && traceAttributes.containsKey("concept:name")) {
                caseID = traceAttributes.get("concept:name").toString();
            }
            else {
                caseID = "caseidx"+i;
            }
            //cycle over events
            for (XEvent event : trace) {
                // Every event is expected to carry a concept:name attribute, whose toString gives
                // the activity label.
                ret.add(new CaseIdActivityClassForExporterMinimal(
                        caseID,
                        event.getAttributes().get("concept:name").toString()
                ));

            }
        }
        // Prints the number of rows, that is, the total event count.
        System.out.println(ret.size());
        return ret;
    }
}
