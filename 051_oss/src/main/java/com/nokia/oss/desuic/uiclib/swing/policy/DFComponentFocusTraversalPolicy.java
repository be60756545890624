package com.nokia.oss.desuic.uiclib.swing.policy;

import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * Focus policy over a fixed list of components. Stepping onto a component that has its own policy
 * descends to that policy's first or last component. Running off either end of the list hands over
 * to the nearest ancestor policy provider. Every returned component is also focused and scrolled
 * into view.
 */
public class DFComponentFocusTraversalPolicy extends FocusTraversalPolicy {

    /**
     * List order is the traversal order. Children added to the container after construction are
     * not picked up.
     */
    protected List<Component> components = new ArrayList<>();

    public DFComponentFocusTraversalPolicy(Container container) {

        // Only direct children that are displayable and focusable at this moment are kept.
        prepareComponents(container);

    }

    public DFComponentFocusTraversalPolicy(List<Component> componentsList) {
        // Keeps the caller's order as given, with no displayability or focusability filtering.
        this.components.addAll(componentsList);
    }

    @Override
    public Component getComponentAfter(Container container, Component component) {

        //this is to get the first available component that can get the focus
        FocusableComponent focusComp = getFocusableComponent(container);
        // Assumes every neighbour is a JComponent; any other Component throws ClassCastException.
        JComponent nextComp = (JComponent) focusComp.getFocusableComponentAfter(component);

        // A non-null neighbour with its own policy is replaced by the innermost first component of
        // that policy.
        if (nextComp != null) {
            //this is a case where next focusable component has own focus traversal policy
            nextComp = getComponentAfter(nextComp);
        } else {
            //this is to check if the component has any focus traversal policy provider
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(container);
            // With no ancestor provider the result stays null, and selectComponent ignores null.
            if (ancestor != null) {
                // Passing this container as the current component makes the ancestor step past the
                // whole container.
                nextComp = (JComponent) ancestor.getFocusTraversalPolicy().getComponentAfter(ancestor, container);
            }
        }

        // The result takes focus here as well as being returned to the focus system.
        selectComponent(nextComp);
        return nextComp;
    }

    @Override
    public Component getComponentBefore(Container container, Component component) {
        //this is to get the first available component that can get the focus
        FocusableComponent focusComp = getFocusableComponent(container);
        JComponent beforeComp = (JComponent) focusComp.getFocusableComponentBefore(component);

        // A non-null neighbour with its own policy is replaced by the innermost last component of
        // that policy.
        if (beforeComp != null) {
            //this is a case where next focusable component has own focus traversal policy
            beforeComp = getComponentBefore(beforeComp);
        } else {
            //this is to check if the component an ancestor provider
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(container);
            if (ancestor != null) {
                // Mirror of getComponentAfter: the ancestor steps to whatever precedes this whole
                // container.
                beforeComp = (JComponent) ancestor.getFocusTraversalPolicy().getComponentBefore(ancestor, container);
            }
        }
        selectComponent(beforeComp);
        return beforeComp;
    }

    @Override
    public Component getDefaultComponent(Container container) {
        // Same as the first component, so it also takes focus and scrolls.
        return getFirstComponent(container);
    }

    @Override
    public Component getFirstComponent(Container container) {
        FocusableComponent focusComp = getFocusableComponent(container);
        //this is to get the first available component that can get the focus
        Component firstComponent = focusComp.getFocusableFirstComponent();

        // An empty list, or one with nothing focusable, falls back to the ancestor's first
        // component. With no ancestor, null is returned.
        if (firstComponent == null) {
            //this is to check if the component an ancestor provider
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(container);
            if (ancestor != null) {
                firstComponent = ancestor.getFocusTraversalPolicy().getFirstComponent(ancestor);
            }
        }
        selectComponent(firstComponent);
        return firstComponent;
    }

    @Override
    public Component getLastComponent(Container container) {
        FocusableComponent focusComp = getFocusableComponent(container);
        //this is to get the last available component that can get the focus
        Component lastComponent = focusComp.getFocusableLastComponent();

        // An empty list, or one with nothing focusable, falls back to the ancestor's last
        // component. With no ancestor, null is returned.
        if (lastComponent == null) {
            //this is to check if the component an ancestor provider
            Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(container);
            if (ancestor != null) {
                lastComponent = ancestor.getFocusTraversalPolicy().getLastComponent(ancestor);
            }
        }
        selectComponent(lastComponent);
        return lastComponent;
    }

    /**
     * this method is to get the first component of the container that can get the focus Traverse to it's back ground and get component
     * recursively
     */
    private JComponent getComponentAfter(JComponent component) {

        // Recursion stops when a policy returns null or the component itself, either of which
        // would otherwise recurse forever. It also stops on reaching a component that is not a
        // policy provider.
        JComponent nextComp = component;
        FocusTraversalPolicy focusTraversalPolicy = nextComp.getFocusTraversalPolicy();
        //if the region has any focus traversal policy
        if (focusTraversalPolicy != null) {
            JComponent firstComponent = (JComponent) focusTraversalPolicy.getFirstComponent(nextComp);
            //to make sure there is no loop life
            if (firstComponent != null && !nextComp.equals(firstComponent)) {
                nextComp = firstComponent;
                if (nextComp.isFocusTraversalPolicyProvider()) {
                    //we have more layers travel deeper
                    nextComp = getComponentAfter(nextComp);
                }
            }
        }
        return nextComp;
    }

    /**
     * this method is to component before the this container that can get the focus traverse based on background and get recursively
     * component before
     */
    private JComponent getComponentBefore(JComponent component) {

        // Mirror of getComponentAfter using getLastComponent, so backward traversal enters a
        // nested region at its end.
        JComponent beforeComp = component;
        FocusTraversalPolicy focusTraversalPolicy = beforeComp.getFocusTraversalPolicy();
        if (focusTraversalPolicy != null) {
            // Despite its name, this holds the nested policy's last component.
            JComponent firstComponent = (JComponent) focusTraversalPolicy.getLastComponent(beforeComp);
            //to make there is no circular dependency
            if (firstComponent != null && !beforeComp.equals(firstComponent)) {
                beforeComp = firstComponent;
                if (beforeComp.isFocusTraversalPolicyProvider()) {
                    beforeComp = getComponentBefore(beforeComp);
                }
            }
        }
        selectComponent(beforeComp);
        return beforeComp;
    }

    /**
     * this is to scroll the table and focusing the tab
     */
    private void selectComponent(Component comp) {
        // Null and non-Swing components are skipped entirely.
        if (comp instanceof JComponent) {
            // This is generally called during tab key presses..permit a tab focus to this comp.
            comp.setFocusable(true);
            // A non-focusable component refuses requestFocus, hence the setFocusable call above.
            comp.requestFocus();

            // Default scroll target. Tables, lists and trees replace it with the rectangle of
            // their selected cell or row.
            Rectangle visibleRect = comp.getBounds();

            if (isTable(comp)) {
                // In an empty table the selection stays -1, and Math.max turns it into 0 for the
                // cell rectangle.
                JTable table = (JTable) comp;
                // ensure that selected is set right
                setTableRowSelected(table);
                // scroll to it to visible area
                visibleRect = table.getCellRect(Math.max(0, table.getSelectedRow()),
                        Math.max(0, table.getSelectedColumn()), true);
            } else if (isList(comp)) {
                // With no selection, Math.max turns -1 into index 0 for the bounds lookup.
                JList list = (JList) comp;
                // ensure that selected is set right
                setListRowSelected(list);
                // scroll to it to visible area
                Rectangle cellBounds = list.getCellBounds(Math.max(0, list.getSelectedIndex()),
                        Math.max(0, list.getSelectedIndex()));
                // an empty list has no cell to scroll to
                if (cellBounds != null) {
                    visibleRect = cellBounds;
                }
            } else if (isTree(comp)) {
                JTree tree = (JTree) comp;
                // ensure that selected is set right
                if (tree.getSelectionRows().length == 0) {
                    // Row 0 is the topmost visible row of the tree.
                    int rootNodeIndex = 0 ;
                    tree.setSelectionRow(rootNodeIndex);
                }
                // Read again because setSelectionRow selects nothing in a tree with no rows.
                int[] selectionRows= tree.getSelectionRows();               
                // scroll to it to visible area; an empty tree has no row to select
                if (selectionRows != null && selectionRows.length > 0) {
                    visibleRect = tree.getRowBounds(selectionRows[0]);
                }
            }
            scrollToSelection((JComponent) comp, visibleRect);
        }
    }

    private boolean isTree(Component component) {
        return (component instanceof JTree);
    }

    private void scrollToSelection(final JComponent component,
            final Rectangle cellRect) {
        // Scrolling runs after pending events on the event thread, not inside the focus request.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                component.scrollRectToVisible(cellRect);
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

    private void setListRowSelected(JList list) {
        // if list has rows then need to have selection set. Java does not
        // do this by default for keyboard focus

        if (list.getModel().getSize() > 0 && list.getSelectedIndex() == -1) {
            // Index 0 is selected only when the list has items and nothing is selected.
            list.setSelectedIndex(0);
        }
    }

    private void prepareComponents(Container container) {
        // Only direct children are scanned; components nested deeper are not added.
        Component[] componentList = container.getComponents();
        for (Component component : componentList) {
            if (component.isDisplayable() && component.isFocusable()) {
                components.add(component);
            }
        }
    }

    private FocusableComponent getFocusableComponent(Container container) {
        // A new helper is built on each call over the shared list, so the list's current contents
        // are always used.
        return new FocusableComponent(container, components);
    }

    private boolean isTable(Component component) {
        return component instanceof JTable;
    }

    private boolean isList(Component nextComp) {
        return nextComp instanceof JList;
    }

}
