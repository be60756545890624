/*
 * Sets the keyboard focus order for the column selector dialog. A fixed list of the dialog's
 * components is built once in the constructor. For each query it is wrapped in a
 * FocusableComponent, which picks the neighbour before or after the given component, and a
 * non-null neighbour is made focusable before it is returned. The first component is the
 * available-columns list when that list has entries, otherwise the component after it. The last is
 * the sort-down button, or the component before it when that button is disabled.
 */
package com.nokia.oss.desuic.uiclib.tablecolumnselector;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

public class SelectVisibleColumnsTraversalPolicy extends FocusTraversalPolicy {

    private DefaultColumnSelectorDialog defaultColumnSelectorDialog;
    private List<Component> componentList = new ArrayList<Component>();

    public SelectVisibleColumnsTraversalPolicy(DefaultColumnSelectorDialog dialog) {
        defaultColumnSelectorDialog = dialog;
        addComponents();
    }

    /**
     * The order of these additions is the traversal order, and the dialog itself closes the list.
     * The getters run once, so the list holds the component references returned at construction.
     */
    private void addComponents() {
        componentList.add(defaultColumnSelectorDialog.getAvailableColumnsList());
        componentList.add(defaultColumnSelectorDialog.getAllRightArrowButton());
        componentList.add(defaultColumnSelectorDialog.getRightArrowButton());
        componentList.add(defaultColumnSelectorDialog.getLeftArrowButton());
        componentList.add(defaultColumnSelectorDialog.getAllLeftArrowButton());
        componentList.add(defaultColumnSelectorDialog.getSelectedColumnsList());
        componentList.add(defaultColumnSelectorDialog.getSortUpButton());
        componentList.add(defaultColumnSelectorDialog.getSortDownButton());
        componentList.add(defaultColumnSelectorDialog.getOkButton());
        componentList.add(defaultColumnSelectorDialog.getCancelButton());
        componentList.add(defaultColumnSelectorDialog);
    }


    @Override
    public Component getComponentAfter(Container container, Component component) {
        Component nextComp = getFocusableComponent(component).getFocusableComponentAfter();
        // Only a non-null neighbour is made focusable; a null result is passed back to the caller
        // as is.
        if (nextComp != null) {
            nextComp.setFocusable(true);
        }
        return nextComp;
    }

    @Override
    public Component getComponentBefore(Container container, Component component) {
        Component beforeComp = getFocusableComponent(component).getFocusableComponentBefore();
        if(beforeComp != null){ beforeComp.setFocusable(true); }
        
        return beforeComp;
    }

    @Override
    public Component getDefaultComponent(Container container) {
        return getFirstComponent(container);
    }

    @Override
    public Component getFirstComponent(Container container) {
        // The cast below requires the available-columns component to be a JList.
        Component firstComponent = defaultColumnSelectorDialog.getAvailableColumnsList();

        if (((JList) firstComponent).getModel().getSize() != 0) {
            firstComponent.setFocusable(true);
            firstComponent.requestFocus();

        } else {
            // An empty available list is skipped by handing over to the next component in the
            // order.
            firstComponent = getComponentAfter(container, firstComponent);
        }

        return firstComponent;
    }

    @Override
    public Component getLastComponent(Container container) {
        Component lastComponent = defaultColumnSelectorDialog.getSortDownButton();

        if (!lastComponent.isEnabled()) {
            // The dialog is passed as the container here, not the container argument the caller
            // supplied.
            lastComponent = getComponentBefore(defaultColumnSelectorDialog, lastComponent);
        }
        return lastComponent;
    }

    /**
     * A new wrapper is built on each call, so no state is kept between traversal queries.
     */
    protected FocusableComponent getFocusableComponent(Component component) {
        return new FocusableComponent(componentList, component);
    }
}
