/*
 * Opens the filter combo box of the active desktop view and gives it keyboard focus when the
 * action fires; if no tool is active, the lookup throws and the action only logs at the finest
 * level.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComboBox;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class FilterComboBoxAction extends CallableSystemAction
{
    
    private static final Logger LOGGER = Logger.getLogger(FilterComboBoxAction.class.getName());
    
    /**
     * All the work is done here rather than in performAction, and nothing happens while the combo
     * box is disabled.
     */
    public void actionPerformed (ActionEvent ev)
    {
        try
        {
            JComboBox filterComboBox = DesktopController
                    .getActiveController().getDesktopView().getFilterComboBox();
            if (filterComboBox.isEnabled()) {
                filterComboBox.showPopup();
                // grabFocus has no effect on a component that is not focusable, so focusability is
                // switched on first.
                filterComboBox.setFocusable(true);
                filterComboBox.grabFocus();
            }
        } catch (NotSelectedException e) {
            LOGGER.log(Level.FINEST,"No active alarm list tool is selected.");
        }
    }

    public void performAction()
    {
        //do nothing
    }
    public HelpCtx getHelpCtx ()
    {
        return null;
    }

    public String getName()
    {
        return PropertiesHandler.getMessage(getClass(),
                "FilterComboBoxDisplay.Name");
    }
}
