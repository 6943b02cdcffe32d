/* Stand-in for the ProM framework, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.framework.util.ui.widgets;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

public class ProMList<T> extends JScrollPane {
    private final JList<T> list;

    public ProMList(String title, ListModel<T> model) {
        list = new JList<>(model);
        setViewportView(list);
        setBorder(BorderFactory.createTitledBorder(title));
    }

    public List<T> getSelectedValuesList() {
        return list.getSelectedValuesList();
    }
}
