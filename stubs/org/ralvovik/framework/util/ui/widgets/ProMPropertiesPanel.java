/* Stand-in for the ProM framework, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.framework.util.ui.widgets;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class ProMPropertiesPanel extends JPanel {
    public ProMPropertiesPanel(String title) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createTitledBorder(title));
    }
}
