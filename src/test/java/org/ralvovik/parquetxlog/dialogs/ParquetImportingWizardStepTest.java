/*
 * Checks that applying the wizard step prints the attributes selected in its list, by capturing
 * standard output while apply runs.
 */
package org.ralvovik.parquetxlog.dialogs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JList;

import org.junit.Test;
import org.ralvovik.parquetxlog.parameters.ParquetImportingParameters;

public class ParquetImportingWizardStepTest {

    @Test
    public void applyReportsTheSelectedFields() {
        ParquetImportingWizardStep step = new ParquetImportingWizardStep(asList("org:resource", "amount", "time:timestamp"));
        ((JList<?>) step.attributeSelection.getViewport().getView()).setSelectedIndex(1);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            step.apply(new ParquetImportingParameters(), step);
        } finally {
            // Restoring in finally puts standard output back even when apply throws.
            System.setOut(out);
        }
        assertEquals("[amount]", printed.toString().trim());
    }
}
