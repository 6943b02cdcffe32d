/*
 * Runs TrialAP's command-line entry on a three-event parquet log and checks the rows it writes to
 * a second file.
 */
package org.ralvovik.parquetxlog.algorithms;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.ralvovik.parquetxlog.TestLogs;

public class TrialAPTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mainWritesTheLogBack() throws Exception {
        TestLogs.write(new File(folder.getRoot(), "log.parquet"),
                new String[] {"c1", "register"}, new String[] {"c1", "pay"}, new String[] {"c2", "cancel"});
        File out = new File(folder.getRoot(), "copy.parquet");

        // The input argument leaves off the .parquet suffix that the log file was written with.
        TrialAP.main(new String[] {new File(folder.getRoot(), "log").getPath(), out.getPath()});

        // Case ids come back renamed, with c1 becoming caseidx0 and c2 becoming caseidx1, while
        // activities and row order stay as written.
        assertEquals(asList("caseidx0/register", "caseidx0/pay", "caseidx1/cancel"), TestLogs.rows(out));
    }
}
