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

	@Test
	void aLimitedSearchKeepsTheTopRowsOfTheSortedView() {
		DefaultTableModel data = new DefaultTableModel(new Object[][] { { "alp-c" }, { "alp-a" }, { "alp-b" },
				{ "alp-d" } }, new Object[] { "Text" });
		PTableModelSorter sorter = new PTableModelSorter(data);
		sorter.sort(PTableModelSorter.ASCENDING, 0);
		JTable table = new JTable(sorter);
		TableSearchTextField field = new TableSearchTextField(table);
		field.setMaxSearchCount(1);

		field.setText("alp");
		field.search(false);
		List<TableHighlight> matches = field.getMatches();
		// the two rows on top of the view: "alp-a" (model row 1) and "alp-b" (model row 2)
		assertEquals(2, matches.size());
		assertEquals(1, matches.get(0).getRow());
		assertEquals(2, matches.get(1).getRow());
	}
}
