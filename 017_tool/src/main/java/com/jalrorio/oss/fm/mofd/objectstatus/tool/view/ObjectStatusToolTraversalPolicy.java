package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import org.netbeans.swing.tabcontrol.TabDisplayer;

/**
 * The traversal policy of the Object Status Tool.
 * 
 */
public class ObjectStatusToolTraversalPolicy extends FocusTraversalPolicy {

    /**
     * The order of this list is the traversal order. It must not be empty, because
     * getFirstComponent and getLastComponent index into it.
     */
    private List<Component> componentList = new ArrayList<Component>();
    private ObjectStatusToolController controller;

    /**
     * The constructor.
     * 
     * @param controller
     *            the Tool controller
     * @param componentList
     *            components order defines focus traversal
     */
    public ObjectStatusToolTraversalPolicy(final ObjectStatusToolController controller, final List<Component> componentList) {
        this.controller = controller;
        // The list is stored as passed, so later changes by the caller change the traversal order.
        this.componentList = componentList;
    }

    /**
     * Return component to be focused after passed component.
     * 
     * @param container
     *            a focus cycle root of component
     * @param component
     *            a component to query focus after
     * @return component that should be focused after passed one, or the passed
     *         component itself if it is a tool bar component while the tool bar
     *         is disabled
     */
    @Override
    public Component getComponentAfter(Container container, Component component) {
        Component nextComp = null;
        // While the tool bar is disabled, its buttons and text field return themselves, so Tab
        // does not move focus out of them.
        if (isSpecialComponents(component)) {
            nextComp = component;
        } else {
            FocusableComponent focusComp = getFocusableComponent(component);
            nextComp = focusComp.getFocusableComponentAfter();
            // A null result is returned unchanged, meaning no next component.
            if (nextComp != null) {
                if (isTabDisplayer(nextComp)) {
                    // The tab displayer is made focusable first, because a focus request on a
                    // non-focusable component fails.
                    nextComp.setFocusable(true);
                    nextComp.requestFocusInWindow();
                }
                nextComp.requestFocus();
                // When focus enters a tree table with no selection, the first row is selected so
                // keyboard navigation has a starting row.
                if (isTableSelectionEmpty(nextComp)) {
                    setTableSelection(nextComp);
                }
            }
        }
        return nextComp;
    }

    boolean isTabDisplayer(final Component component) {
        return component instanceof TabDisplayer;
    }

    /**
     * Precondition: the component is an ObjectStatusTreeTable, as checked by
     * isTableSelectionEmpty. An empty table still receives focus but gets no selection.
     */
    private void setTableSelection(final Component nextComp) {
        // changeSelection moves the anchor and lead to cell (0,0). setRowSelectionInterval then
        // leaves row 0 as the only selected row.
        if (((ObjectStatusTreeTable) nextComp).getRowCount() > 0) {
            ((ObjectStatusTreeTable) nextComp).changeSelection(0, 0, true, true);
            ((ObjectStatusTreeTable) nextComp).setRowSelectionInterval(0, 0);
        }
        ((ObjectStatusTreeTable) nextComp).setFocusable(true);
        ((ObjectStatusTreeTable) nextComp).requestFocus(true);
    }

    private boolean isTableSelectionEmpty(final Component nextComp) {
        // -1 is JTable's value for no selected row.
        return (nextComp instanceof ObjectStatusTreeTable && ((ObjectStatusTreeTable) nextComp).getSelectedRow() == -1);
    }

    private boolean isSpecialComponents(final Component component) {
        // Applies only while the controller reports the tool bar as disabled.
        return (component instanceof DFToolButton || component instanceof JTextField) && controller.isDisabled();
    }

    /**
     * Return component to be focused previous to passed component.
     * 
     * @param container
     *            a focus cycle root of component
     * @param component
     *            a component to query focus before
     * @return component that should be focused before passed one
     */
    @Override
    public Component getComponentBefore(Container container, Component component) {
        Component beforeComp = null;
        FocusableComponent focusComp = getFocusableComponent(component);
        beforeComp = focusComp.getFocusableComponentBefore();
        if (beforeComp != null) {
            if (isTabDisplayer(beforeComp)) {
                beforeComp.setFocusable(true);
                beforeComp.requestFocus();
            }
            beforeComp.requestFocus();
            if (isTableSelectionEmpty(beforeComp)) {
                setTableSelection(beforeComp);
            }
        }
        return beforeComp;
    }

    /**
     * Return component that should receive focus when windows gains focus.
     * 
     * @param container
     *            a focus cycle root to query for a default component.
     * @return component that will receive a focus when a forward traversal
     *         of focus cycle is performed.
     */
    @Override
    public Component getDefaultComponent(Container container) {
        return getFirstComponent(container);
    }

    /**
     * return component that should receive a focus first when forward
     * traversal occures.
     * 
     * @param container
     *            a focus cycle root to query for a first component
     * @return The first component
     */
    @Override
    public Component getFirstComponent(Container container) {
        // Forced focusable so default focus can land on it when the window gains focus.
        componentList.get(0).setFocusable(true);
        return componentList.get(0);
    }

    /**
     * return component that should receive a focus last when forward
     * traversal occures.
     * 
     * @param container
     *            a focus cycle root to query for a last component
     * @return The last component
     */
    @Override
    public Component getLastComponent(Container container) {
        return componentList.get(componentList.size() - 1);
    }

    protected FocusableComponent getFocusableComponent(final Component component) {
        // Built per query from the current list, so list changes take effect on the next
        // traversal.
        return new FocusableComponent(componentList, component);
    }

}
