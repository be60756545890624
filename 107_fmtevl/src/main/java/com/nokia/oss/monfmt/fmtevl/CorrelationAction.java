package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JToggleButton;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Implements the activity of clicking on the Show/Hide Correlated Alarms toggle button.
 *
 */
public class CorrelationAction extends CallableSystemAction
{
    private JToggleButton correlatingAlarmButton = null;

    private static final int GIF_FILE_TYPE = 1;
    private static final String BUTTON_TYPE = "javax.swing.JToggleButton";
    private static final Logger LOGGER = Logger.getLogger(DesktopController.class.getName());
  
    /**
     * Obtained through the package-visible factory method, which a subclass can override.
     */
    private final ShortcutKeyFetcher shortcutKeyFetcher = getShortcutKeyFetcher();

    /**
     * Path to the gif used as the toolbar icon, read from the properties.
     * @return String fileName
     */
    private String getFileName()
    {
        return getPropertyValue("CorrelatingAlarmIconFileName");
    }

    
    
    /**
     * @param key
     * @return value of the property corresponding to the key
     */
    private String getPropertyValue(final String key)
    {
        return PropertiesHandler.getMessage(this.getClass(), key);
    }

    /**
     * sets the tooltip of the toolbar button based on its current state
     */
    private void setToggleButtonToolTipText()
    {
        String toolTipText = PropertiesHandler.getMessage(this.getClass(), "CorrelationAction.HideCorrelatingAlarmToolTipText");

        // A selected button shows the "show" tooltip and an unselected one the "hide" tooltip.
        // Requires correlatingAlarmButton to be non-null.
        if (correlatingAlarmButton.isSelected())
        {
            toolTipText = PropertiesHandler.getMessage(this.getClass(), "CorrelationAction.ShowCorrelatingAlarmToolTipText");            
        }
        correlatingAlarmButton.
            setToolTipText(DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher, toolTipText,CorrelationAction.class.getName()));
    }

    /**
     * Show or hide the correlated alarms on user request.
     * @param desktopController desktop controller for selected desktop
     * @param desktopView  view corresponding to selected desktop
     */
    private void processShowHideCorrelatedAlarms(DesktopController desktopController, DesktopView desktopView)
    {
        // Read before refreshFilter so the toggle is based on the filter currently applied.
        EventFilter existingFilter = desktopController.getFilter();
        EventFilter refreshedEventFilter = desktopController.refreshFilter();
        // When refreshFilter returns null, nothing is applied.
        if(refreshedEventFilter != null)
        {
            // Inverts the hide-correlated flag of the existing filter onto the refreshed one.
            refreshedEventFilter.setHideCorrelatedAlarms(!(existingFilter.isHideCorrelatedAlarms()));
            try {
                desktopView.applyFilter(refreshedEventFilter,0,false);
            } catch (EventListException e) {
                // reset the toolbar to Default Filter
                desktopController.getDesktopView().setDefaultFilterState();
            }
        }
    }

    /*
     * gives instance of DesktopController
     */
    DesktopController getController() throws NotSelectedException
    {
        return DesktopController.getActiveController();
    }

    /**
     * This action is invoked through the menu item.
     * @param actionEvent of the menu item being clicked 
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        try
        {
            DesktopController desktopController = getController();
            DesktopView desktopView = desktopController.getDesktopView();
            // Targets the button of the active desktop view, and replaces any button held from
            // earlier.
            correlatingAlarmButton = desktopView.getCorrelatingAlarmButton();
            
            //performs click on the correlating toolbar button on the selected window
            correlatingAlarmButton.doClick();

        } catch (NotSelectedException e) {
            // not a problem as nothing is selected
            LOGGER.log(Level.FINEST, e.getMessage());
        }
    }

    /**
     * @return Instance of DesktopViewUtility
     */
    DesktopViewUtility getDesktopViewUtilityInstance()
    {
        return DesktopViewUtility.getInstance();
    }


    /**
     * @return JToggleButton
     */
    JToggleButton getButton()
    {
        return (JToggleButton)getDesktopViewUtilityInstance().createButton(getFileName(), BUTTON_TYPE, GIF_FILE_TYPE);
    }

    /**
     * returns the correlation action Listener
     * @return ActionListener
     */
    ActionListener getCorrelationActionListener()
    {
        return new ActionListener()
        {
            public void actionPerformed(ActionEvent arg0)
            {
                actionPerformer();
            }
        };

    }

    /**
     * Deals with the client processing after user clicks on Show/Hide Correlated Alarms toolbar button
     */
    void actionPerformer()
    {
        try
        { 
            DesktopController desktopController = getController();
            DesktopView desktopView = desktopController.getDesktopView();
            correlatingAlarmButton = desktopView.getCorrelatingAlarmButton();
            String dialogType = desktopController.getDialogType();
            //processes the click only for the dialogs of type EventList, EventHistory and Warning
            if(((dialogType.equals("EventList")||
                 dialogType.equals("EventHistory")||
                 dialogType.equals("Warning"))) &&
                 correlatingAlarmButton.isEnabled())
            { 
            	// Order matters: the tooltip is updated first, then the filter is applied, then
            	// the acknowledge and cancel buttons are disabled.
            	setToggleButtonToolTipText();

                // applies the filter to the panel
                processShowHideCorrelatedAlarms(desktopController, desktopView);

                //Disables Acknowledge and Cancel buttons
                getDesktopViewUtilityInstance().disableAckAndCancelButtons(
                    desktopView.getAcknowledgeAlarmButton(), desktopView.getCancelAlarmButton());

            }

        } catch (NotSelectedException e) {
            // no problem nothing selected
        	LOGGER.log(Level.FINEST, e.getMessage());
        }

    }


    /**
     * @return null, no help context
     */
    public HelpCtx getHelpCtx()
    {
        return null;
    }


    /**
     * @return the show/hide correlation action name
     */
    public String getName()
    {
        return getPropertyValue("ShowHideCorrelation");
    }

    /**
     * @return JToggleButton
     */
    public JToggleButton getToolbarPresenter()
    {
        // Created once. After actionPerformed or actionPerformer has run, the field holds the
        // active view's button instead, and that is what gets returned.
        if (correlatingAlarmButton == null)
        {
            // The new button starts unselected, so it gets the "hide" tooltip.
            String toolTipText = getPropertyValue("CorrelationAction.HideCorrelatingAlarmToolTipText");
            correlatingAlarmButton = getButton();
            correlatingAlarmButton.
            setToolTipText(DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher, toolTipText,CorrelationAction.class.getName()));
            correlatingAlarmButton.addActionListener(getCorrelationActionListener());
            correlatingAlarmButton.setName("ShowHideCorrelatedAlarmsButton");
        }

        return correlatingAlarmButton;
    }

    /**
     * Does nothing; the action is handled by actionPerformed and actionPerformer.
     */
    public void performAction()
    {
    }

    /**
     * creates instance of ShortcutKeyFetcher
     * @return new ShortcutKeyFetcher
     */
    ShortcutKeyFetcher getShortcutKeyFetcher()
    {
        return new ShortcutKeyFetcher();
    }
}
