/*
 * Swing action that selects all entries in the currently activated DesktopView. isEnabled looks up
 * the window registry's activated component and stores it, and actionPerformed acts on that stored
 * view.
 */
package com.nokia.oss.monfmt.fmtevl;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;

public class SelectAllAction extends AbstractAction
{
	private DesktopView editor = null;

	public boolean isEnabled()
	{
		// figure out if we should be enabled or not.
		boolean buttonVisible = false;

		try
		{
			// The view found here is what actionPerformed later uses, so each enablement check
			// refreshes it.
			editor = getActiveEditor();

			if (editor != null)
			{
                buttonVisible = true;
			}
		}
		catch (Exception e)
		{
			ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt.fmtevl").notify(
				ErrorManager.INFORMATIONAL,
				e);
		}

		return buttonVisible;
	}

	public void actionPerformed(ActionEvent arg0)
	{
		editor.addToSelectionModels();
	}

	private DesktopView getActiveEditor()
	{
		TopComponent activeTool = TopComponent.getRegistry().getActivated();

		return (activeTool instanceof DesktopView) ? ((DesktopView) activeTool) : null;
	}

}
