/*
 * Keeps the selected tab index in step with a TabDataModel that it listens to from construction
 * on. Plain interval events and index-list events both shift the index past tabs added or removed
 * before it, and when the selected tab goes, the tab now at its place is chosen. Internal moves go
 * through select, which clamps to the last tab and skips the public setter's range check.
 */
package com.jalsalor.laf.netbeans;

import javax.swing.DefaultSingleSelectionModel;
import javax.swing.event.ListDataEvent;

import org.netbeans.swing.tabcontrol.TabDataModel;
import org.netbeans.swing.tabcontrol.event.ComplexListDataEvent;
import org.netbeans.swing.tabcontrol.event.ComplexListDataListener;

/**
 * Selection model of the view tab displayer: it keeps the selected index on the same tab while
 * tabs are added or removed before it, and moves it to a neighbour when the selected tab goes.
 */
class NetDefaultTabSelectionModel extends DefaultSingleSelectionModel implements ComplexListDataListener {
	private final TabDataModel myDataModel;

	NetDefaultTabSelectionModel(TabDataModel dataModel) {
		myDataModel = dataModel;
		dataModel.addComplexListDataListener(this);
	}

	public void setSelectedIndex(int index) {
		// -1, meaning no selection, is allowed; anything past the last tab is refused.
		if (index < -1 || index >= myDataModel.size()) {
			throw new IllegalArgumentException("Selected index " + index + " outside 0.." + (myDataModel.size() - 1));
		}
		super.setSelectedIndex(index);
	}

	public void intervalAdded(ListDataEvent e) {
		added(e.getIndex0(), e.getIndex1() - e.getIndex0() + 1);
	}

	public void intervalRemoved(ListDataEvent e) {
		removed(e.getIndex0(), e.getIndex1());
	}

	public void contentsChanged(ListDataEvent e) {
	}

	public void indicesAdded(ComplexListDataEvent e) {
		int[] indices = e.getIndices();
		int sel = getSelectedIndex();
		if (sel < 0 || indices == null) {
			return;
		}
		for (int i = 0; i < indices.length; i++) {
			if (indices[i] <= sel) {
				sel++;
			}
		}
		select(sel);
	}

	public void indicesRemoved(ComplexListDataEvent e) {
		int[] indices = e.getIndices();
		int sel = getSelectedIndex();
		if (sel < 0 || indices == null) {
			return;
		}
		int before = 0;
		for (int i = 0; i < indices.length; i++) {
			if (indices[i] == sel) {
				// The selected tab went: keep its position, clamped to the new last tab, so an
				// emptied model ends at -1.
				select(Math.min(sel, myDataModel.size() - 1));
				return;
			}
			if (indices[i] < sel) {
				before++;
			}
		}
		// For example, selection 5 with tabs 1, 3 and 8 removed counts two before it and becomes
		// 3.
		select(sel - before);
	}

	public void indicesChanged(ComplexListDataEvent e) {
	}

	private void added(int first, int count) {
		int sel = getSelectedIndex();
		if (sel >= 0 && first <= sel) {
			// For example, selection 3 with three tabs added at 2 moves to 6.
			select(sel + count);
		} else if (sel < 0 && myDataModel.size() > 0) {
			select(0);
		}
	}

	private void removed(int first, int last) {
		int sel = getSelectedIndex();
		if (sel < first) {
			return;
		}
		if (sel > last) {
			// For example, selection 7 with tabs 2 to 4 removed becomes 4.
			select(sel - (last - first + 1));
		} else {
			select(Math.min(first, myDataModel.size() - 1));
		}
	}

	private void select(int index) {
		if (index >= myDataModel.size()) {
			index = myDataModel.size() - 1;
		}
		super.setSelectedIndex(index);
	}
}
