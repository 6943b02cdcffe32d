/*
 * Runs the Parquet import and export plug-ins from the command line with a UIPluginContext made
 * here: main takes the job from the first argument and the file paths from those after it. The
 * minimal and interactive jobs import a Parquet file and hand the resulting XLog to print, which
 * writes one line per trace to standard output. The export job first gets an XLog, from the XES
 * reader for a path ending in .xes and from the minimal Parquet importer otherwise, and then
 * writes it to the output path. The wizard job reads one record's field names from a Parquet file
 * and shows the importing wizard step in an OK/Cancel dialog.
 */
package org.ralvovik.parquetxlog.example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XEvent;
import org.deckfour.xes.model.XLog;
import org.ralvovik.contexts.uitopia.UIPluginContext;
import org.ralvovik.parquetxlog.algorithms.TrialAP;
import org.ralvovik.parquetxlog.dialogs.ParquetImportingWizardStep;
import org.ralvovik.parquetxlog.parameters.ParquetImportingParameters;
import org.ralvovik.parquetxlog.plugins.ParquetExporterMinimal;
import org.ralvovik.parquetxlog.plugins.ParquetReadLogInteractive;
import org.ralvovik.parquetxlog.plugins.ParquetReadLogMinimal;

// Does ProM's part for the plug-ins: creates the context and the plug-in, and calls it.
public class ParquetXLogExample {

    public static void main(String[] args) throws Exception {
        UIPluginContext context = new UIPluginContext();
        // With fewer than two arguments the job is the empty string and falls through to the usage
        // message, so every case can read args[1]; export also reads args[2] and throws
        // ArrayIndexOutOfBoundsException when only two arguments are given.
        String job = args.length > 1 ? args[0] : "";
        switch (job) {
            case "minimal":
                print((XLog) new ParquetReadLogMinimal().importFile(context, new File(args[1])), false);
                break;
            case "interactive":
                print((XLog) new ParquetReadLogInteractive().importFile(context, new File(args[1])), true);
                break;
            case "export":
                // ProM opens XES logs with its own importer
                XLog log = args[1].endsWith(".xes") ? TrialAP.readSingleXES(args[1])
                        : (XLog) new ParquetReadLogMinimal().importFile(context, new File(args[1]));
                new ParquetExporterMinimal().exportXlogToParquet(context, log, new File(args[2]));
                break;
            case "wizard":
                ParquetReadLogInteractive reader = new ParquetReadLogInteractive();
                ParquetImportingWizardStep step = new ParquetImportingWizardStep(
                        reader.getFieldsNamesFromRecord(reader.readRecordFromFile(new File(args[1]).getAbsolutePath())));
                ParquetImportingParameters parameters = new ParquetImportingParameters();
                int answer = JOptionPane.showConfirmDialog(null, step.getComponent(parameters), step.getTitle(),
                        JOptionPane.OK_CANCEL_OPTION);
                // apply runs only when the user pressed OK and canApply agrees; Cancel or closing
                // the dialog leaves the parameters unapplied.
                if (answer == JOptionPane.OK_OPTION && step.canApply(parameters, step))
                    step.apply(parameters, step);
                break;
            default:
                System.err.println("usage: minimal FILE.parquet | interactive FILE.parquet | export IN OUT.parquet | wizard FILE.parquet");
        }
    }

    // a line per trace with its events' activities, and if asked each event's attributes as get returns them
    static void print(XLog log, boolean withAttributes) {
        for (int i = 0; i < log.size(); i++) {
            // For a trace 0 whose events are named a and b, the line reads "trace 0: a b", or
            // "trace 0: a[concept:name=a] b[concept:name=b]" when attributes are asked for, since
            // each event's list is appended right after its name.
            StringBuilder line = new StringBuilder("trace " + i + ":");
            for (XEvent event : log.get(i)) {
                XAttributeMap attributes = event.getAttributes();
                line.append(' ').append(attributes.get("concept:name"));
                if (withAttributes) {
                    List<String> values = new ArrayList<>();
                    for (String key : attributes.keySet())
                        values.add(key + "=" + attributes.get(key));
                    line.append(values);
                }
            }
            System.out.println(line);
        }
    }
}
