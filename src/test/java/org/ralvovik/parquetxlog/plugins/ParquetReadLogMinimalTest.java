/*
 * Imports a generated parquet log with the minimal importer and checks the traces and the fixed
 * attributes each event gets. The second test expects a RuntimeException for a missing file and
 * for a row without a case id, and checks that a failed import leaves no file open.
 */
package org.ralvovik.parquetxlog.plugins;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.File;

import org.deckfour.xes.model.XAttributeMap;
import org.deckfour.xes.model.XLog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ralvovik.contexts.uitopia.UIPluginContext;
import org.ralvovik.parquetxlog.TestLogs;

public class ParquetReadLogMinimalTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void importsOneTracePerCaseWithTheMinimalAttributes() throws Exception {
        File file = TestLogs.write(new File(folder.getRoot(), "log.parquet"),
                new String[] {"c1", "register"}, new String[] {"c1", "pay"}, new String[] {"c2", "register"});

        // importFile returns Object, so the result is cast; the three rows with cases c1, c1 and
        // c2 give two traces in row order.
        XLog log = (XLog) new ParquetReadLogMinimal().importFile(new UIPluginContext(), file);

        assertEquals(asList(asList("register", "pay"), asList("register")), TestLogs.activities(log));
        XAttributeMap attributes = log.get(0).get(1).getAttributes();
        // Event 1 of trace c1 came from a row whose resource column holds r1, yet the importer
        // sets the resource to an empty string and the lifecycle transition to complete.
        assertEquals("complete", attributes.get("lifecycle:transition").toString());
        assertEquals("", attributes.get("org:resource").toString());
        // no record is kept: other attributes are absent
        assertNull(attributes.get("amount"));
        assertFalse(attributes.containsKey("amount"));
    }

    @Test
    public void failsOnAFileItCannotReadAndClosesIt() throws Exception {
        File file = TestLogs.write(new File(folder.getRoot(), "log.parquet"), new String[] {"c1", "register"}, new String[] {null, "pay"});
        ParquetReadLogMinimal plugin = new ParquetReadLogMinimal();
        UIPluginContext context = new UIPluginContext();

        // A path with no file behind it fails the import.
        assertThrows(RuntimeException.class, () -> plugin.importFile(context, new File(folder.getRoot(), "missing.parquet")));
        // a row without a case id fails the import; the second time no file is left open
        assertThrows(RuntimeException.class, () -> plugin.importFile(context, file));
        // openFiles counts the entries of /proc/self/fd. The baseline is taken after one failed
        // import, so the repeated import must add no descriptor.
        int open = TestLogs.openFiles();
        assertThrows(RuntimeException.class, () -> plugin.importFile(context, file));
        assertEquals(open, TestLogs.openFiles());
    }
}
