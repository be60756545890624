/*
 * Supplies the objects tab's table: an EntityTable whose displaySearchField does nothing.
 */
package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.tpftpt.tptmol.MoListEntityTableModel;
import com.nokia.oss.tpftpt.tptmos.controller.WorkingSetController;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class ObjectSearchStaticPanel extends StaticPanel {
	private static final long serialVersionUID = -1420746620757105224L;
	
	public ObjectSearchStaticPanel(final WorkingSetModel workingSetModel, final WorkingSetController workingSetController) {
		super (workingSetModel, workingSetController);
	}
	
	@Override
	EntityTable createEntityTable(final MoListEntityTableModel moListEntityTableModel) {
        
        final EntityTable myTable = new EntityTable(moListEntityTableModel) {			
			private static final long serialVersionUID = 1L;

			public void displaySearchField() {
			}
			
			@Override
			public void addNotify() {
				super.addNotify();
				// Runs after super.addNotify, so the table is attached and its ancestors can be
				// found. The table is expected to sit inside a JScrollPane. Clearing that pane's
				// focus-cycle-root flag lets focus traversal move through the pane into the
				// enclosing editor.
				final JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
				scrollPane.setFocusCycleRoot(false);
			}
        };
        return myTable;
    }	

}
