package com.nokia.oss.monfmt.fmtevl;

import org.netbeans.swing.etable.ETable;

/**
 * The column choice of an event tool: the table's column selection dialog, whose choice is then
 * read into the given preference.
 */
final class EventToolColumnSelectionPanel {

    private EventToolColumnSelectionPanel() {
    }

    /**
     * Shows the dialog that hides and shows the table's columns, then takes the columns' state
     * (visibility, width, order, sorting) into the controller's class preference.
     */
    static void showColumnSelectionDialog(ETable table, PreferenceController prefController) {
        table.showColumnSelectionDialog();
        prefController.getClassPreference().uploadCSS();
    }
}
