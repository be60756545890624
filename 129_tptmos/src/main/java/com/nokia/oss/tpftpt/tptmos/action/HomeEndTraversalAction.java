package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.nokia.oss.tpftpt.tptmos.view.MOSearchCriteriaTabBasePolicy;
import com.nokia.oss.tpftpt.tptmos.view.MoSearchEditorCriteriaTab;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

/**
 * A Home and End traversal action for navigating between checkbox controls in the MOSearch
 * popup dialog. The HomeEndTraversalAction moves the focus to the first or
 * last check box control of the criteria tab.
 * 
 * The Home and End action will also adjust the viewing pane focus to fit the newly
 * selected check box control.
 *
 */
public class HomeEndTraversalAction extends AbstractAction
{
	/**
	 * true means End (last checkbox), false means Home (first checkbox).
	 */
	private static final long serialVersionUID = 1L;
	private boolean forwardTraversal;
	
	/**
	* Create an instance of the HomeEndTraversalAction
	* @param forwardTraversal boolean stating whether the traversal is forward or not
	* When forwardTraversal is set to be true traversal will move forward to become
	* the END key. When forwardTraversal is set to be false traversal will move backwards
	* becoming the HOME key.
	*/
	
	public HomeEndTraversalAction(boolean forwardTraversal)
	{
		this.forwardTraversal = forwardTraversal;
	}
	
	/**
	* Fire the home or end traversal action.
	*
	* @param actionevent the event that triggered the action.
	*/

	public void actionPerformed(ActionEvent actionevent)
	{
		// Acts only when the criteria tab is the event source.
		if (actionevent.getSource() instanceof MoSearchEditorCriteriaTab)
		{
			MoSearchEditorCriteriaTab moSearchEditorCriteriaTab = (MoSearchEditorCriteriaTab) actionevent.getSource();
			FocusTraversalPolicy traversalPolicy = getMOSearchCriteriaTabPolicy();
			traverse(moSearchEditorCriteriaTab, traversalPolicy);
		}
	}

	/**
	 * Package-private so another class in the package can override it. A new policy is built per
	 * action.
	 */
	MOSearchCriteriaTabBasePolicy getMOSearchCriteriaTabPolicy()
    {
		return new MOSearchCriteriaTabBasePolicy();
	}
	
	void alignViewingArea(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, Component nextComponent)
	{
		DisplayUtility.alignViewingArea(moSearchEditorCriteriaTab, nextComponent);
	}

	private void traverse(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, FocusTraversalPolicy traversalPolicy)
	{
		if (forwardTraversal)
		{
			focusLastComponent(moSearchEditorCriteriaTab, traversalPolicy);
		} else {
			focusFirstComponent(moSearchEditorCriteriaTab, traversalPolicy);
		}
	}

	/**
	 * Starts at the tab's last component and walks backwards to the nearest checkbox.
	 */
	private void focusLastComponent(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, FocusTraversalPolicy traversalPolicy)
	{
		Component lastComponent = traversalPolicy.getLastComponent(moSearchEditorCriteriaTab);

		// This loop has no null stop, so the tab must hold at least one JCheckBox that the policy
		// can reach.
		while (!(lastComponent instanceof JCheckBox))
		{
			lastComponent = traversalPolicy.getComponentBefore(moSearchEditorCriteriaTab, lastComponent);
		}
		// Focus first, then scroll the view so the checkbox can be seen.
		lastComponent.requestFocusInWindow();
		alignViewingArea(moSearchEditorCriteriaTab, lastComponent);
	}

	/**
	 * Starts at the tab's first component and walks forwards to the nearest checkbox.
	 */
	private void focusFirstComponent(MoSearchEditorCriteriaTab moSearchEditorCriteriaTab, FocusTraversalPolicy traversalPolicy)
	{
		Component firstComponent = traversalPolicy.getFirstComponent(moSearchEditorCriteriaTab);

		// As with the End case, this needs at least one reachable JCheckBox.
		while (!(firstComponent instanceof JCheckBox))
		{
			firstComponent = traversalPolicy.getComponentAfter(moSearchEditorCriteriaTab, firstComponent);
		}
		firstComponent.requestFocusInWindow();
		alignViewingArea(moSearchEditorCriteriaTab, firstComponent);
	}
}
