/*
 * Wizard step that shows a selectable list of record names passed in at construction and then
 * hands back importing parameters. The list constructor copies each name into a list model and
 * adds the list widget to this panel. When the wizard applies the step, apply reads the current
 * selection, prints it and returns a new default ParquetImportingParameters rather than the one
 * passed in. canApply accepts every state, and getComponent returns this panel itself.
 */
package org.ralvovik.parquetxlog.dialogs;

import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;

import org.ralvovik.framework.util.ui.widgets.ProMList;
import org.ralvovik.framework.util.ui.widgets.ProMPropertiesPanel;
import org.ralvovik.framework.util.ui.wizard.ProMWizardStep;
import org.ralvovik.parquetxlog.parameters.ParquetImportingParameters;

public class ParquetImportingWizardStep extends ProMPropertiesPanel implements ProMWizardStep<ParquetImportingParameters> {
    static String TITLE = "ParquetImportingWizardStep";
    List<String> possibleRecordsToSelect;
    ProMList attributeSelection;

    public ParquetImportingWizardStep(String title) {
        super(title);

    }

    /**
     * Names are added in the input list's order, so the on-screen order matches that list, and
     * duplicates appear as separate rows.
     */
    public ParquetImportingWizardStep(List<String> possibleRecordsToSelect) {
        super(TITLE);
        this.possibleRecordsToSelect = possibleRecordsToSelect;

        DefaultListModel<String> model = new DefaultListModel<>();
        for (String record : possibleRecordsToSelect) {
            model.addElement(record);
        }
        attributeSelection = new ProMList("ciao", model);
        this.add(attributeSelection);

        System.out.println("Ciao");
    }

    @Override
    public ParquetImportingParameters apply(ParquetImportingParameters parquetImportingParameters, JComponent jComponent) {
        // Holds only the rows the user highlighted; it is empty if nothing is selected.
        List<String> selectedValues = attributeSelection.getSelectedValuesList();
        System.out.println(selectedValues);
        // The selection read above is not written into this result, and the incoming parameters
        // object is left untouched.
        return new ParquetImportingParameters();
    }

    @Override
    public boolean canApply(ParquetImportingParameters parquetImportingParameters, JComponent jComponent) {
        // Accepts every state, so the wizard can always move past this step.
        return true;
    }

    @Override
    public JComponent getComponent(ParquetImportingParameters parquetImportingParameters) {
        return this;
    }

    @Override
    public String getTitle() {
        return TITLE;
    }
}
