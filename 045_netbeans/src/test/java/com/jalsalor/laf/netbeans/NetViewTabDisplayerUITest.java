/*
 * Checks that a view tab displayer built under NetLookAndFeel gets a NetViewTabDisplayerUI, and
 * that its selection stays on the selected tab when a tab is inserted before it, then lands on
 * index 1 once that tab is removed.
 */
package com.jalsalor.laf.netbeans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.UIManager;

import org.junit.jupiter.api.Test;
import org.netbeans.swing.tabcontrol.DefaultTabDataModel;
import org.netbeans.swing.tabcontrol.TabData;
import org.netbeans.swing.tabcontrol.TabDisplayer;

import com.jalsalor.laf.NetLookAndFeel;

class NetViewTabDisplayerUITest {
	@Test
	void selectionStaysOnItsTabWhenTabsComeAndGo() throws Exception {
		// The look and feel is set before the displayer is built, so the displayer takes its UI
		// delegate from it; the instanceof check below depends on this order.
		UIManager.setLookAndFeel(new NetLookAndFeel());
		DefaultTabDataModel model = new DefaultTabDataModel();
		model.addTab(0, new TabData(new javax.swing.JLabel(), null, "alarms", null));
		model.addTab(1, new TabData(new javax.swing.JLabel(), null, "filters", null));
		TabDisplayer displayer = new TabDisplayer(model, TabDisplayer.TYPE_VIEW);
		assertTrue(displayer.getUI() instanceof NetViewTabDisplayerUI);

		displayer.getSelectionModel().setSelectedIndex(1);
		// Inserting at 0 moves alarms to 1 and filters to 2, so the selection has to shift from 1
		// to 2 to stay on filters.
		model.addTab(0, new TabData(new javax.swing.JLabel(), null, "notes", null));
		assertEquals("filters", model.getTab(displayer.getSelectionModel().getSelectedIndex()).getText());

		// Tab 2 is now filters, the selected tab; once it is removed, the selection is expected at
		// 1, which holds alarms.
		model.removeTab(2);
		assertEquals(1, displayer.getSelectionModel().getSelectedIndex());
	}
}
