/* Stand-in for the ProM framework, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.framework.util.ui.wizard;

import javax.swing.JComponent;

public interface ProMWizardStep<T> {
    T apply(T model, JComponent component);

    boolean canApply(T model, JComponent component);

    JComponent getComponent(T model);

    String getTitle();
}
