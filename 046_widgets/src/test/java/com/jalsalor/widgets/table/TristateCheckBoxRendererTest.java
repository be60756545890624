/*
 * Checks that the renderer carries no state between cells: after drawing PARTIAL in row 0, drawing
 * NONE in row 1 leaves it neither pending nor selected.
 */
package com.jalsalor.widgets.table;

import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class TristateCheckBoxRendererTest {
	@Test
	void aNoneCellRenderedAfterAPartialOneShowsUnchecked() {
		JTable table = new JTable(2, 1);
		TristateCheckBoxRenderer renderer = new TristateCheckBoxRenderer();

		renderer.getTableCellRendererComponent(table, TristateValue.PARTIAL, false, false, 0, 0);
		renderer.getTableCellRendererComponent(table, TristateValue.NONE, false, false, 1, 0);

		assertFalse(renderer.isPending());
		assertFalse(renderer.isSelected());
	}
}
