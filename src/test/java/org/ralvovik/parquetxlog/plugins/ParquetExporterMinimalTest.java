/*
 * Exports a log read from parquet and a log read from XES to a parquet file, reading the rows back
 * after each. Both exports in the first test target the same file, so the second must replace what
 * the first wrote. The second test expects a RuntimeException when the output cannot be created.
 */
package org.ralvovik.parquetxlog.plugins;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ralvovik.contexts.uitopia.UIPluginContext;
import org.ralvovik.parquetxlog.TestLogs;
import org.ralvovik.parquetxlog.algorithms.TrialAP;

public class ParquetExporterMinimalTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesOneRowPerEventOverAnExistingFile() throws Exception {
        File xes = folder.newFile("log.xes");
        // Two traces: the first carries the concept:name "first", and the second has none, so the
        // export has to supply its case id.
        Files.write(xes.toPath(), ("<log><string key=\"concept:name\" value=\"log\"/>"
                + "<trace><string key=\"concept:name\" value=\"first\"/>"
                + "<event><string key=\"concept:name\" value=\"register\"/></event>"
                + "<event><string key=\"concept:name\" value=\"pay\"/></event></trace>"
                + "<trace><event><string key=\"concept:name\" value=\"cancel\"/></event></trace></log>")
                .getBytes(StandardCharsets.UTF_8));
        File parquet = TestLogs.write(new File(folder.getRoot(), "in.parquet"), new String[] {"c1", "register"});
        File out = new File(folder.getRoot(), "out.parquet");
        ParquetExporterMinimal exporter = new ParquetExporterMinimal();

        exporter.exportXlogToParquet(new UIPluginContext(), ParquetReadLogMinimal.readlog_minimalColumns(parquet.getPath()), out);
        assertEquals(asList("caseidx0/register"), TestLogs.rows(out));
        // This writes over the file left by the previous export.
        exporter.exportXlogToParquet(new UIPluginContext(), TrialAP.readSingleXES(xes.getPath()), out);
        // The named trace keeps "first" on both of its events, while the unnamed second trace gets
        // caseidx1.
        assertEquals(asList("first/register", "first/pay", "caseidx1/cancel"), TestLogs.rows(out));
    }

    @Test
    public void failsWhenItCannotWrite() throws Exception {
        File parquet = TestLogs.write(new File(folder.getRoot(), "in.parquet"), new String[] {"c1", "register"});
        // a file stands where the output's folder should be
        File out = new File(parquet, "out.parquet");

        // The input log is read before the export starts, so the expected exception comes from
        // writing to out.
        assertThrows(RuntimeException.class, () -> new ParquetExporterMinimal().exportXlogToParquet(new UIPluginContext(),
                ParquetReadLogMinimal.readlog_minimalColumns(parquet.getPath()), out));
    }
}
