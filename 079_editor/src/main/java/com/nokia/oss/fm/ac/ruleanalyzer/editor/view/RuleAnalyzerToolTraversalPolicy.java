/*
 * Moves focus through a fixed, ordered list of components supplied by the caller.
 * FocusableComponent finds the next or previous entry, and the chosen component is then scrolled
 * into view inside ruleView. When focus moves onto a RuleAnalyzerEditorPane from a different
 * component, the pane is checked for hyperlinks in the direction of travel; if it has none, its
 * whole text is selected. getFirstComponent and getLastComponent return null here and are
 * overridden by subclasses.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.desuic.uiclib.swing.policy.JEditorPanelComponent;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.netbeans.swing.etable.ETable;

public class RuleAnalyzerToolTraversalPolicy extends FocusTraversalPolicy {

	private DFPanel ruleView;
	private List<Component> components = new ArrayList<Component>();

	public RuleAnalyzerToolTraversalPolicy(DFPanel ruleView, List<Component> components) {
		this.ruleView = ruleView;
		this.components = components;
	}

	public Component getComponentAfter(Container container, Component component) {
		// A new FocusableComponent is built for each call from the list and the current component.
		// When it returns null, nothing is made focusable or scrolled, and null is returned.
		Component nextComp = getFocusableComponent(component).getFocusableComponentAfter();
		if (nextComp != null) {
			nextComp.setFocusable(true);
			// The link check is skipped when the result is the same component that focus is
			// leaving.
			if (nextComp instanceof RuleAnalyzerEditorPane && !component.equals(nextComp)) {
				RuleAnalyzerEditorPane editorPane = (RuleAnalyzerEditorPane) nextComp;
				JEditorPanelComponent editorPanelComp = getJEditorPanelComponent(editorPane);
				boolean hasLinks = editorPanelComp.hasFirstHyperLinkForwardBias(editorPane);
				handleNoSearchCriteriaSelection(editorPane, hasLinks);
			}
			alignViewingArea(nextComp, false);
		}
		return nextComp;
	}

	protected void alignViewingArea(Component comp, Boolean backwardTraversal) {
		// A table is scrolled to its selected cell: the cell rectangle is converted from table
		// coordinates into ruleView coordinates, and then the table itself is scrolled. Any other
		// component is scrolled to its full bounds. Its location is relative to its parent, so the
		// point is converted from the parent.
		if (comp instanceof RuleAnalyzerETable) {
			RuleAnalyzerETable resultTable = (RuleAnalyzerETable) comp;
			Rectangle rect = getSelectedCellRect(resultTable, backwardTraversal);
			Point convertPoint = convertPointWRTParentPanel(comp, rect.getLocation());
			ruleView.scrollRectToVisible(new Rectangle(convertPoint, new Dimension(rect.width, rect.height)));
			scrollToSelectedRow(resultTable, rect);
		} else {
			Point convertPoint = convertPointWRTParentPanel(comp.getParent(), comp.getLocation());
			ruleView.scrollRectToVisible(new Rectangle(convertPoint, new Dimension(comp.getWidth(), comp.getHeight())));
		}
	}

	private Rectangle getSelectedCellRect(RuleAnalyzerETable etable, Boolean backwardTraversal) {
		// A value of -1 means there is no selection, and it falls back to 0. For example, a table
		// with no selection gives cell (0, 0). When moving backward into a table with zero rows,
		// the header bounds are used instead.
		int selectedColumn = etable.getSelectedColumn() == -1 ? 0 : etable.getSelectedColumn();
		int selectedRow = etable.getSelectedRow() == -1 ? 0 : etable.getSelectedRow();
		if (backwardTraversal && etable.getRowCount() == 0) {
			return etable.getTableHeader().getBounds();
		}
		return etable.getCellRect(selectedRow, selectedColumn, true);
	}

	private void scrollToSelectedRow(ETable table, Rectangle rect) {
		table.scrollRectToVisible(rect);
	}

	JEditorPanelComponent getJEditorPanelComponent(JEditorPane jEditorPane) {
		return new JEditorPanelComponent();
	}

	protected Point convertPointWRTParentPanel(Component comp, Point point) {
		return SwingUtilities.convertPoint(comp, point, ruleView);
	}

	public Component getComponentBefore(Container container, Component component) {
		Component beforeComp = getFocusableComponent(component).getFocusableComponentBefore();
		if (beforeComp != null) {
			beforeComp.setFocusable(true);
			if (beforeComp instanceof RuleAnalyzerEditorPane && !component.equals(beforeComp)) {
				RuleAnalyzerEditorPane editorPane = (RuleAnalyzerEditorPane) beforeComp;
				JEditorPanelComponent editorPanelComp = getJEditorPanelComponent(editorPane);
				// Backward traversal asks whether the first hyperlink is reachable from the end,
				// while forward traversal asks from the start.
				boolean hasLinks = editorPanelComp.hasFirstHyperLinkBackwardBias(editorPane);
				handleNoSearchCriteriaSelection(editorPane, hasLinks);
			}
			alignViewingArea(beforeComp, true);
		}
		return beforeComp;
	}

	FocusableComponent getFocusableComponent(Component component) {
		return new FocusableComponent(components, component);
	}

	@Override
	/**
	 * To get default component based on container having focus or rule tree
	 * results table is having focus, upon selection of rule tree searching next
	 * focusable component.
	 */
	public Component getDefaultComponent(Container container) {
		// The policy is installed on the tables themselves, so when a RuleAnalyzerETable is the
		// container, its default component is the next entry after it in the list. Any other
		// container gets getFirstComponent, scrolled into view.
		if (container instanceof RuleAnalyzerETable) {
			return getComponentAfter(ruleView, container);
		} else {
			Component firstComponent = getFirstComponent(container);
			alignViewingArea(firstComponent, false);
			return firstComponent;
		}
	}

	@Override
	public Component getFirstComponent(Container aContainer) {
		return null;
	}

	@Override
	public Component getLastComponent(Container aContainer) {
		return null;
	}

	private void handleNoSearchCriteriaSelection(RuleAnalyzerEditorPane editorPane, boolean hasLinks) {
		// With no links, everything from offset 0 to the document length is selected. For example,
		// a document of 120 characters gets the selection 0..120.
		if (!hasLinks) {
			Document document = editorPane.getDocument();
			int startOffset = 0;
			int endOffset = document.getLength();
			editorPane.setSelectionStart(startOffset);
			editorPane.setSelectionEnd(endOffset);
		}
	}
}
