package org.ralvovik.parquetxlog.plugins;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.avro.Schema;
import org.apache.avro.SchemaBuilder;
import org.apache.avro.generic.GenericRecord;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.Path;
import org.apache.parquet.avro.AvroParquetReader;
import org.apache.parquet.avro.AvroReadSupport;
import org.apache.parquet.hadoop.ParquetReader;
import org.deckfour.xes.model.XLog;
import org.ralvovik.contexts.uitopia.UIPluginContext;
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

/**
 * Parameter 0 is the Parquet file.
 */
@Plugin(name = "Import XLog from Parquet file (interactive)",
                parameterLabels = { "Parquet" },
                returnLabels = { "XLog" },
                returnTypes = { XLog.class })
@UIImportPlugin(description = "Import XLog from Parquet file (interactive)", extensions = { "parquet" })
public class ParquetReadLogInteractive extends AbstractImportPlugin{

    // Runs without dialogs, using the fixed field list below in place of user input. The file must
    // contain all four columns, and the returned log is discarded.
    public void doAllTest(String filePath) {
        // retrieve one record and from this adapt the schema to the preferences of the user
        GenericRecord record = readRecordFromFile(filePath);
        // get all field names from a record
        List<String> fieldNames = getFieldsNamesFromRecord(record);
        System.out.println(fieldNames);
        // fixed list of fields of interest
        List<String> selectedFields = new ArrayList<String>();

        selectedFields.add("case:concept:name");
        selectedFields.add("concept:name");
        selectedFields.add("time:timestamp");
        selectedFields.add("amount");

        Schema finalSchema = buildSchemaFromRecordAndUserSelection(record, selectedFields);
        // read the log: fill the data structure
        readlog_usingSchema(filePath, finalSchema);
    }

    public  List<String> getFieldsNamesFromRecord(GenericRecord record) {
        List<String> fieldNames = new ArrayList<>();
        for (Schema.Field f : record.getSchema().getFields()) {
            // Reverses the "AAA" encoding so names show ':' as in XES, e.g.
            // "caseAAAconceptAAAname" becomes "case:concept:name".
            fieldNames.add(f.name().replaceAll("AAA",":"));
        }
        // Case id and activity are always added by the callers, so they are removed from the
        // choices offered.
        fieldNames.remove("concept:name");
        fieldNames.remove("case:concept:name");
        return fieldNames;
    }

    public  Schema buildSchemaFromRecordAndUserSelection(GenericRecord record, List<String> selectedFields) {
        Schema actualSchema = record.getSchema();
        SchemaBuilder.FieldAssembler<Schema> schemaPrel = SchemaBuilder.record("schema").namespace(null).fields();

        // first adapt selected field names with AAA instead of :
        List<String> schemaFieldNames = new ArrayList<String>();
        for (int i=0; i<selectedFields.size(); i++) {
            // Encodes the selection the same way as the file's columns, e.g. "time:timestamp"
            // becomes "timeAAAtimestamp".
            schemaFieldNames.add(selectedFields.get(i).replaceAll(":","AAA"));
        }

        // for the fields selected by the user retrieve the data type and add the fields
        for (String selectedField : schemaFieldNames) {
            Schema.Field f = actualSchema.getField(selectedField);
            // The last quoted token of the field schema's JSON is the base or logical type. For
            // ["null","string"], splitting on quotes gives [, null, ",", string, ], so
            // types[length-2] is "string". For a union holding
            // {"type":"long","logicalType":"timestamp-micros"} it is "timestamp-micros".
            String[] types = f.schema().toString().split("\"");
            String type = types[types.length-2];
            // A field whose type matches none of these branches is left out of the projection.
            if (type.equals("string")){
                schemaPrel = schemaPrel.name(selectedField).type().nullable().stringType().noDefault();
            }
            else if (type.equals("double")){
                schemaPrel = schemaPrel.name(selectedField).type().nullable().doubleType().noDefault();
            }
            else if (type.equals("timestamp-micros")) {
                // timestamp-micros columns are projected as plain long, so their values come back
                // as microsecond counts.
                schemaPrel = schemaPrel.name(selectedField).type().nullable().longType().noDefault();
            }
        }

        // Field order follows the selection order; the record schema carries no namespace.
        Schema schema = schemaPrel.endRecord();
        return schema;
    }

    public GenericRecord readRecordFromFile(String filePath) {
        GenericRecord record = null;
        // Open Parquet reader
        try (ParquetReader<GenericRecord> reader = AvroParquetReader.<GenericRecord>builder(new Path(filePath))
                .build()) {
            // Only the first row is read, and its schema stands for the whole file. An empty file
            // gives null.
            record = reader.read();
        }
        catch(Exception ex){
            throw new RuntimeException(ex);
        }
        return record;
    }



// convert the Parquet file into an XLOG using the provided schema
    public  static XLog readlog_usingSchema(String filePath, Schema schema) {

        // set the static flag for the model classes
        IsMinimal.IS_MINIMAL=false;
        // initialize log
        ParquetXLogImpl log = new ParquetXLogImpl();
        try {
            // initialize configuration
            Configuration configuration = new Configuration();
            // request only the columns of the schema
            AvroReadSupport<GenericRecord> support = new AvroReadSupport<>();
            // Only the projected columns are decoded, and each projected name must match a column
            // in the file.
            support.setRequestedProjection(configuration, schema);
            // Open Parquet reader
            try (ParquetReader<GenericRecord> reader = AvroParquetReader.<GenericRecord>builder(support, new Path(filePath))
                    .withConf(configuration)
                    .build()) {
                // empty the keyset of activities
                SingletonKeyset.destroyInstance();
                // Consecutive records with the same case id form one trace, so the rows of a case
                // must be contiguous. Case ids A, A, B, A give three traces.
                String prevCaseID = null;
                // cycle over records
                while (true){
                    GenericRecord record = reader.read();
                    // need to terminate also the case when no record is read anymore
                    if (record==null){
                        // destroy the keyset for future readings
                        SingletonKeyset.destroyInstance();
                        break;
                    }
                    // get the case ID
                    String caseID= record.get("caseAAAconceptAAAname").toString();
                    // if different from the current case ID then add a new trace
                    if (!caseID.equals(prevCaseID)) {
                        prevCaseID = caseID;
                        ParquetXTraceImpl newTrace = new ParquetXTraceImpl();
                        log.add(newTrace);
                    }

                    // add event to current trace
                    ParquetXEventImpl event = new ParquetXEventImpl(record);
                    // The log is never empty here, because prevCaseID starts as null and the first
                    // record always opens a trace.
                    log.get(log.size()-1).add(event);
                }
            }
        }

        catch(Exception exx) {
            // Any read failure is rethrown unchecked, and no partial log is returned.
            throw new RuntimeException(exx);
        }
        System.out.println("log size = "+log.size());
        return log;
    }



    @PluginVariant(
            requiredParameterLabels = { 0 })
    public Object importFile(PluginContext context, File f) throws Exception {
        UIPluginContext uiContext = (UIPluginContext) context;
        String filePath = f.getAbsolutePath();

        // retrieve one record and from this adapt the schema to the preferences of the user
        GenericRecord record = readRecordFromFile(filePath);
        // get all field names from a record
        List<String> fieldNames = getFieldsNamesFromRecord(record);
        System.out.println(fieldNames);

        // build string of event fields of interest to show to the user for selection
        StringBuilder fieldNamesStrB = new StringBuilder();

        for (int i = 0; i < fieldNames.size(); i++) {
            // Append separator before element (blank for the 1st)
            if (i > 0) {
                fieldNamesStrB.append(", ");
            }
            fieldNamesStrB.append(fieldNames.get(i));
        }
        String fieldNamesStr = fieldNamesStrB.toString();
        // Shows only the optional fields, since case id and activity were removed from the list.
        JOptionPane.showMessageDialog(null, "List of fields available: " + fieldNamesStr);
        // list of fields of interest given by user
        // will be shown in the GUI
        String input = JOptionPane.showInputDialog(null, "Insert fields to consider (case:concept:name and concept:name already included; comma separated, no spaces): ");

        // Use string.split method
        String[] fields = input.split(",");
        // Entries are not trimmed, so spaces stay part of a name. Empty entries are dropped, e.g.
        // "amount,,time:timestamp," gives [amount, time:timestamp].
        List<String> selectedFields = new ArrayList<>();
        for (String field : fields) {
            // skip empty entries
            if (field.length()>0)
                selectedFields.add(field);
        }
        // add now case id and activity
        selectedFields.add("case:concept:name");
        // Added after the user's fields, so case id and activity come last in the projected
        // schema.
        selectedFields.add("concept:name");

        System.out.println(selectedFields);
        Schema finalSchema = buildSchemaFromRecordAndUserSelection(record, selectedFields);
        System.out.println(finalSchema);
        // read the log: fill the data structure
        return  readlog_usingSchema(filePath, finalSchema);
    }


    protected Object importFromStream(PluginContext context, InputStream input, String filename, long fileSizeInBytes) throws Exception {
        return null;
    }
}
