package com.nokia.oss.monfmt.fmtevl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.nokia.oss.monfmt.fmtevl.util.EnumerationNokiaTableCellRenderer;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;
import org.netbeans.swing.etable.ETable;

/**
 * The alarm tools' table renders a column by the EventToolTable keys of DesktopView's bundle (the
 * renderer's CellValueProvider, on the model's attribute names): an acknowledged alarm's
 * acknowledgement status reads Acknowledged, not true.
 */
class AckStatusCellTest {

    @Test
    void anAcknowledgedAlarmsCellSaysAcknowledged() throws Exception {
        String[] shown = new String[1];
        // the table is built and rendered on the event thread
        SwingUtilities.invokeAndWait(() -> {
            ETable table = new ETable(new DefaultTableModel(new Object[][] { { Boolean.TRUE } }, new Object[] { "ackStatus" }));
            EnumerationNokiaTableCellRenderer renderer = new EnumerationNokiaTableCellRenderer(DesktopView.class, "EventToolTable");
            shown[0] = ((JLabel) renderer.getTableCellRendererComponent(table, Boolean.TRUE, false, false, 0, 0)).getText();
        });

        assertEquals("Acknowledged", shown[0]);
    }
}
