package com.jalsalor.widgets.table;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class TableSearchTextFieldTest {
	@Test
	void matchesFollowTheSortedViewOrder() {
		DefaultTableModel data = new DefaultTableModel(new Object[][] { { "node-b", "Alpha" }, { "node-a", "beta" },
				{ "node-c", "alphabet" } }, new Object[] { "Object", "Text" });
		PTableModelSorter sorter = new PTableModelSorter(data);
		JTable table = new JTable(sorter);
		TableSearchTextField field = new TableSearchTextField(table);

		field.setText("alp");
		field.search(false);
		List<TableHighlight> matches = field.getMatches();
		assertEquals(2, matches.size());
		assertEquals(0, matches.get(0).getRow());

		// sorting by the text column descending puts "alphabet" (model row 2) above "Alpha"
		sorter.sort(PTableModelSorter.DESCENDING, 1);
		assertEquals(2, matches.get(0).getRow());
		assertEquals(1, matches.get(0).getColumn());
	}
}
