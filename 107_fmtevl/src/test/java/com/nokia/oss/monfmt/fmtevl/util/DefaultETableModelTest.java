package com.nokia.oss.monfmt.fmtevl.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * An alarm table's columns come from its preference; when they are set again in another order, an
 * attribute is found in its new column.
 */
class DefaultETableModelTest {

    @Test
    void anAttributeIsFoundInItsNewColumnAfterTheColumnsAreReordered() {
        DefaultETableModel model = new DefaultETableModel();
        model.setColumnIdentifiers(new String[] { "severity", "alarmNumber" });
        assertEquals(1, model.getColumnIndex("alarmNumber"));

        model.setColumnIdentifiers(new String[] { "alarmNumber", "severity" });

        assertEquals(0, model.getColumnIndex("alarmNumber"));
    }
}
