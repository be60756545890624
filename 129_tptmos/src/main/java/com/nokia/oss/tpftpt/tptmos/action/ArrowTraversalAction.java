package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.view.MOSearchCriteriaTabBasePolicy;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchEditorCriteriaTab;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

/**
 * An arrow traversal action for navigating between checkbox controls in the MOSearch
 * popup dialog. Designed to take the place of meaning of the UP and DOWN arrow keys.
 * Whilst traversing between checkboxes, the up and down arrows will automatically
 * adjust the scroll viewing area to accommodate the active checkbox focus.
 */
public class ArrowTraversalAction extends AbstractAction
{
    /**
     * True moves to the next checkbox (down), false to the previous one (up).
     */
    private boolean forwardTraversal;

    
    /**
    * Create an instance of the ArrowTraversalAction
    * @param forwardTraversal a boolean stating whether the traversal is forward or not
    * When forwardTraversal is set to be true navigation will move forward.
    * When forwardTraversal is set to be false navigation will move backwards.
    */
    public ArrowTraversalAction(boolean forwardTraversal)
    {
        this.forwardTraversal = forwardTraversal;
    }
    

    /**
     * Package-private, so another class in the package can override it. A new policy is built for
     * each action.
     */
    MOSearchCriteriaTabBasePolicy getMOSearchCriteriaTabPolicy()
    {
        return new MOSearchCriteriaTabBasePolicy();
    }

    /**
    * Fire the arrow traversal action.
    *
    * @param e the event that triggered the action.
    */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        // Acts only when the criteria tab is the event source. Any other source is ignored.
        if (source instanceof MoSearchEditorCriteriaTab) 
        {
            FocusTraversalPolicy traversalPolicy = getMOSearchCriteriaTabPolicy();
            MoSearchEditorCriteriaTab moSearchEditorCriteriaTab = (MoSearchEditorCriteriaTab) source;
            traverse(moSearchEditorCriteriaTab, traversalPolicy);
        }
    }
    
    /**
     * The current focus owner, which may be null.
     */
    Component getFocussedComponent()
    {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    void alignViewingArea(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, Component nextComponent)
    {
        DisplayUtility.alignViewingArea(moSearchEditorCriteriaTab, nextComponent);
    }

    private void traverse(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, FocusTraversalPolicy traversalPolicy)
    {
        Component focussedComponent = getFocussedComponent();

        // Moves only while a checkbox has focus. Focus on any other control, or none, is left
        // unchanged.
        if (focussedComponent instanceof JCheckBox) {
            if (forwardTraversal) {
                focusNextComponent(moSearchEditorCriteriaTab, focussedComponent, traversalPolicy);
            } else {
                focusPreviousComponent(moSearchEditorCriteriaTab, focussedComponent, traversalPolicy);
            }
        }
    }

    private void focusNextComponent(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, Component focussedComponent, FocusTraversalPolicy traversalPolicy)
    {
        // Step one past the focused component, then skip ahead over non-checkbox components.
        Component nextComponent = getComponentAfter(moSearchEditorCriteriaTab, focussedComponent, traversalPolicy);
        nextComponent = getNextCheckBox(moSearchEditorCriteriaTab, traversalPolicy, nextComponent);
        // If the search runs out to null, focus stays on the current checkbox.
        nextComponent = (nextComponent == null) ? focussedComponent : nextComponent;
        // Focus is requested before the view is scrolled, so the scroll aligns to the checkbox
        // that is about to gain focus.
        nextComponent.requestFocusInWindow();
        alignViewingArea(moSearchEditorCriteriaTab, nextComponent);
    }

    private Component getNextCheckBox(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, FocusTraversalPolicy traversalPolicy, Component component)
    {
        Component nextComponent = component;
        // Stops at the first JCheckBox or at null. A null start returns null at once.
        while (!(nextComponent instanceof JCheckBox) && nextComponent != null) {
            nextComponent = getComponentAfter(moSearchEditorCriteriaTab, nextComponent, traversalPolicy);
        }
        return nextComponent;
    }

    private void focusPreviousComponent(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, Component focussedComponent, FocusTraversalPolicy traversalPolicy)
    {
        // Mirror of focusNextComponent, walking backwards through the policy.
        Component previousComponent = getComponentBefore(moSearchEditorCriteriaTab, focussedComponent, traversalPolicy);
        previousComponent = getPreviousCheckBox(moSearchEditorCriteriaTab, traversalPolicy, previousComponent);
        // If there is no earlier checkbox, focus stays where it is.
        previousComponent = (previousComponent == null) ? focussedComponent : previousComponent;
        previousComponent.requestFocusInWindow();
        alignViewingArea(moSearchEditorCriteriaTab, previousComponent);
    }

    private Component getPreviousCheckBox(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, FocusTraversalPolicy traversalPolicy, Component component)
    {
        Component previousComponent = component;
        // Stops at the first JCheckBox or at null, walking backwards.
        while (!(previousComponent instanceof JCheckBox) && previousComponent != null) {
            previousComponent = getComponentBefore(moSearchEditorCriteriaTab, previousComponent, traversalPolicy);
        }
        return previousComponent;
    }

    private Component getComponentBefore(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, Component component, FocusTraversalPolicy traversalPolicy)
    {
        return traversalPolicy.getComponentBefore(moSearchEditorCriteriaTab, component);
    }

    private Component getComponentAfter(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, Component component, FocusTraversalPolicy traversalPolicy)
    {
        return traversalPolicy.getComponentAfter(moSearchEditorCriteriaTab, component);
    }
}
