/*
 * Focus traversal policy for the scroll pane around one ETable, moving between the table's corner
 * component (fetched from DFTable and made focusable on each lookup) and the table itself. Moving
 * past either end hands the choice to the nearest ancestor that provides a traversal policy.
 * Whenever focus is sent to the table, it makes sure a row is selected and schedules a scroll to
 * the selected cell.
 */
package com.nokia.oss.desuic.uiclib.swing.policy;

import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTable;

import org.netbeans.swing.etable.ETable;

public class DFTableScrollPaneTraversalPolicy extends FocusTraversalPolicy {

    /**
     * The single table this policy moves focus into; set once by the constructor.
     */
    private ETable table = null;

    public DFTableScrollPaneTraversalPolicy(ETable table) {
        this.table = table;
    }

    @Override
    public Component getFirstComponent(Container aContainer) {
        // The corner comes first only when it sits away from the origin; otherwise the table is
        // first and gets a default selection.
        Component component = getCornerComponent();
        if (!isCornerComponentVisible(component)) {
            component = table;
            selectRowInTable(component);
        }
        return component;
    }

    @Override
    public Component getLastComponent(Container aContainer) {
        selectRowInTable(table);
        return table;
    }

    @Override
    public Component getDefaultComponent(Container aContainer) {
        return getFirstComponent(aContainer);
    }

    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {
        Component afterComp = null;
        Component cornerComponent = getCornerComponent();
        // From the corner, focus moves into the table; from the table, or when no corner exists,
        // the ancestor policy picks what follows this container.
        if (null != cornerComponent) {
            if (aComponent.equals(cornerComponent)) {
                afterComp = table;
                selectRowInTable(afterComp);
            } else {
                Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(aContainer);
                afterComp = ancestor.getFocusTraversalPolicy().getComponentAfter(ancestor, aContainer);
            }
        } else {
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(aContainer);
            afterComp = ancestor.getFocusTraversalPolicy().getComponentAfter(ancestor, aContainer);
        }
        return afterComp;
    }

    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {
        Component beforeComp = null;
        // Backward from the table reaches the corner only if it is visible; every other case,
        // including moving back from the corner, leaves through the ancestor policy.
        if (aComponent.equals(table)) {
            Component cornerComp = getCornerComponent();
            if (isCornerComponentVisible(cornerComp)) {
                beforeComp = cornerComp;
            }
        }
        if (beforeComp == null) {
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(aContainer);
            beforeComp = ancestor.getFocusTraversalPolicy().getComponentBefore(ancestor, aContainer);
            scrollToComponent(beforeComp);
        }
        return beforeComp;
    }

    private void selectRowInTable(Component comp) {

        if (isTable(comp)) {
            JTable dfTable = (JTable) comp;
            setTableRowSelected(dfTable);
            scrollToSelectedRow(dfTable);
        }
    }

    private void scrollToSelectedRow(JTable dfTable) {
        // Runs after setTableRowSelected, so a non-empty table already has row 0 and column 0
        // chosen when nothing was selected.
        Rectangle cellRect = dfTable.getCellRect(dfTable.getSelectedRow(), dfTable.getSelectedColumn(), true);
        scrollToSelection(dfTable, cellRect);
    }

    private void scrollToSelection(final JComponent dfTable,
            final Rectangle cellRect) {
        // Deferred with invokeLater, so the scroll runs later on the event dispatch thread instead
        // of inside this traversal call.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                dfTable.scrollRectToVisible(cellRect);
            }
        });
    }

    private void setTableRowSelected(JTable table) {
        // if table has rows then need to have selection set. Java does not
        // do this by default for keyboard focus
        if (table.getRowCount() > 0 && table.getSelectedRow() == -1) {
            table.setRowSelectionInterval(0, 0);
            table.setColumnSelectionInterval(0, 0);
        }
    }

    private boolean isTable(Component component) {
        // Only ETable counts, so selectRowInTable does nothing for other JTable types.
        return component instanceof ETable;
    }

    private boolean isCornerComponentVisible(Component component) {
        // A corner at (0, 0) counts as hidden; a location of (0, 15) counts as visible because y
        // is positive.
        return component != null && ((component.getLocation().x > 0) || (component.getLocation().y > 0));
    }

    private void scrollToComponent(Component component) {
        if (component instanceof JComponent) {
            ((JComponent) (component)).scrollRectToVisible(component.getBounds());
        }
    }

    private Component getCornerComponent() {
        Component component = DFTable.getCornerComponent(table);
        if (component != null) {
            component.setFocusable(true);
        }
        return component;
    }
}
