package com.nokia.oss.mofcli.clints.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JToggleButton;

/**
 * Class that implements the focus traversal policy for the Notes Tool.
 */
public class NotesToolFocusTraversalPolicy extends FocusTraversalPolicy {

    private NotesTool notesTool;

    //List of components of Notes-Tool
    private List<Component> componentList = new ArrayList<Component>();

    /**
     * Constructor for class. Adds the components of the Notes Tool to the
     * component list.
     *
     * @param notesTool the Notes Tool on which the traversal policy has to be
     * applied
     */
    public NotesToolFocusTraversalPolicy(NotesTool notesTool) {
        this.notesTool = notesTool;
        addComponents();
    }

    /**
     * This method will add the button, textfield, tabDisplayer and eTable in the component
     * list.
     */
    void addComponents() {

        // The order added here is the Tab order. The scroll pane stays in the list but is always
        // skipped by FocusableComponent.
        componentList.add(notesTool.getMyTxtEdit()); // text field
        componentList.add(notesTool.getAddButton()); // add button
        componentList.add(notesTool.getTabDisplayer()); // tab displayer buttons
        componentList.add(notesTool.getMyflagbutton()); // flag button
        componentList.add(notesTool.getTableScrollPane()); // table scroll panel
        componentList.add(notesTool.geteTable()); // Entity Table for Notes
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getComponentAfter(Container container, Component component) {
        Component nextComp = null;
        FocusableComponent focusComp = getFocusableComponent(component);
        nextComp = focusComp.getFocusableComponentAfter();
        if (nextComp != null) {
            // The returned component is made focusable, since focus cannot move to a component
            // that is not.
            nextComp.setFocusable(true);
        }
        return nextComp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getComponentBefore(Container container, Component component) {
        Component beforeComp = null;
        FocusableComponent focusComp = getFocusableComponent(component);
        beforeComp = focusComp.getFocusableComponentBefore();
        if (beforeComp != null) {
            beforeComp.setFocusable(true);
        }
        return beforeComp;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getDefaultComponent(Container container) {
        return getFirstComponent(container);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getFirstComponent(Container container) {
        JToggleButton notesIndicatorButton = notesTool.getMyflagbutton();
        // The first component is the indicator button when it is enabled, otherwise the table.
        // Focus is also requested here, not only returned.
        if(notesIndicatorButton.isEnabled()) {
            notesIndicatorButton.setFocusable(true);
            notesIndicatorButton.requestFocus();
            return notesIndicatorButton;
        } else {
            NotesEntityTable notesEtable = notesTool.geteTable();
            notesEtable.setFocusable(true);
            notesEtable.requestFocus();
            return notesEtable;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Component getLastComponent(Container container) {
        // The text field is index 0 in the list, so going backward from it wraps to the table at
        // the end.
        return notesTool.getMyTxtEdit();
    }

    /**
     * Method to get the FocusableComponent for the current components argument
     *
     * @param component use to get the current component
     * @return object of FocusableComponent that has the next and previous focusable components
     */
    protected FocusableComponent getFocusableComponent(Component component) {
        // A new helper is created on each call, so it always sees the current list.
        return new FocusableComponent(componentList, component);
    }

    public NotesTool getNotesTool() {
        return this.notesTool;
    }
}
