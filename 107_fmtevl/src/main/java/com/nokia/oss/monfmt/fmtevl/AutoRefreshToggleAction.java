/*
 * Provides the toolbar toggle that freezes and unfreezes the active event view.
 * getToolbarPresenter builds the button once and hooks a listener that calls actionPerformer,
 * which acts only for the EventList, Warning, EventHistory and EventCorrelation dialog types. The
 * button's selected state decides the mode: selected leads to enableFreezeStateForEventTool,
 * unselected leads to disableFreezeStateForEventTool. Freezing disables the correlation, reload
 * and filter controls and shows a locked icon. Unfreezing re-enables them, resets navigation,
 * disables acknowledge and cancel, and reapplies the last filter. actionPerformed clicks the
 * view's own button, so shortcut and mouse use take the same listener path.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JToggleButton;

import org.netbeans.api.bookmarks.NavigationService;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

@SuppressWarnings("serial")
public class AutoRefreshToggleAction extends CallableSystemAction {

	private JToggleButton autoRefreshButton;

	private static final int PNG_FILE_TYPE = 0;

	private static final String BUTTON_TYPE = "javax.swing.JToggleButton";

	/**
	 * Messages go to the logger named after DesktopController, not this class.
	 */
	private final static Logger LOGGER = Logger.getLogger(DesktopController.class.getName());
	
	private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();

	/**
	 * Does nothing; the work runs through the button listener and actionPerformed.
	 */
	@Override
	public void performAction() {

	}

	@Override
	public HelpCtx getHelpCtx() {
		return null;
	}

	@Override
	public Component getToolbarPresenter() {
        // Built only on the first call; later calls return the same button and do not add another
        // listener.
        if (autoRefreshButton == null) {
            autoRefreshButton = createButton();
            autoRefreshButton.addActionListener(getAutoRefreshActionListener());            
            String toolTipText = PropertiesHandler.getMessage(this.getClass(),"AutoRefreshToggleAction.FreezeToolTipText");//$NON-NLS-1$
            autoRefreshButton.setToolTipText(getToolTipTextWithAction(toolTipText));
            autoRefreshButton.setEnabled(true);
            autoRefreshButton.setName("freezeButton");//$NON-NLS-1$
        }
        return autoRefreshButton;
	}

	ActionListener getAutoRefreshActionListener() {
		return new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				actionPerformer();
			}
		};
	}

	/**
	 * Reads the button state after the click has already toggled it.
	 */
	void actionPerformer() {
		DesktopController desktopController;
		// When no controller is active, NotSelectedException is logged at FINEST and the click has
		// no further effect.
		try {
			desktopController = getDesktopController();
			DesktopView desktopView = desktopController.getDesktopView();
			String dialogType = desktopController.getDialogType();

			// For any other dialog type, the button toggles but the view is left as it is.
			if ("EventList".equals(dialogType)
					|| "Warning".equals(dialogType)
					|| "EventHistory".equals(dialogType)
					|| "EventCorrelation".equals(dialogType)) {
				updateAction(desktopView, desktopController);
			}

		} catch (NotSelectedException e) {
			LOGGER.log(Level.FINEST, e.getMessage());
		}

	}

	JToggleButton createButton() {
		// The cast holds because BUTTON_TYPE names JToggleButton as the class the utility creates.
		return (JToggleButton) DesktopViewUtility
				.getInstance().createButton(
						getPropertyValue("FreezeIconFileName"),
						BUTTON_TYPE, PNG_FILE_TYPE);
	}

	public void actionPerformed(ActionEvent actionEvent) {
		DesktopController desktopController;
		try {
			desktopController = getDesktopController();
			DesktopView desktopView = desktopController.getDesktopView();
			// Switches the field to the active view's button; doClick toggles it and fires its
			// listeners, so actionPerformer runs with the new state.
			autoRefreshButton = desktopView.getAutoRefreshButton();
			autoRefreshButton.doClick();
		} catch (NotSelectedException e) {
			LOGGER.log(Level.FINEST, e.getMessage());
		}
	}

	private void updateAction(DesktopView desktopView,
			DesktopController desktopController) throws NotSelectedException {
		autoRefreshButton = desktopView.getAutoRefreshButton();
		// Selected means frozen.
		if (autoRefreshButton.isSelected()) {
			enableFreezeStateForEventTool(desktopView, desktopController,
					autoRefreshButton);
		} else {
			disableFreezeStateForEventTool(desktopView, desktopController,
					autoRefreshButton);
		}
	}

	private void enableFreezeStateForEventTool(DesktopView desktopView,
			DesktopController desktopController, JToggleButton autoRefreshButton) {

		String toolTipText = getPropertyValue("DesktopView.FrozenListToolTipText");//$NON-NLS-1$
		String toolName = desktopView.getToolName(desktopController.getFilter());
		String toolTip = PropertiesHandler.getMessage(this.getClass(),"AutoRefreshToggleAction.UnFreezeToolTipText");

		autoRefreshButton.setToolTipText(getToolTipTextWithAction(toolTip));
		
		desktopView.setAlarmCorrelatingButtonEnabled(false);
		if (desktopView.getReloadActionButton() != null) {
			desktopView.getReloadActionButton().setEnabled(false);
		}
		desktopView.getFilterComboBox().setEnabled(false);
		// Checked before setFreezedMode(true), so navigation is reset and the event stored only on
		// the change from live to frozen, not on a repeated freeze.
		if (!desktopView.isFreezedMode()) {
			// reset navigation on first freeze for event view
			NavigationService service = getNavigationResource();
			service.resetNavigation(desktopView);
			desktopController.storeNavigationEvent();
		}
		desktopView.setIcon(getLockedIcon(desktopController));
		// The tooltip becomes the frozen-list text, a space, and the name of the tool the current
		// filter belongs to.
		desktopView.setToolTipText(toolTipText + ' ' + toolName);
		desktopView.setFreezedMode(true);
		
		ToolLogger.getTraceLog().info("Freeze state enabled for Event Tool");
	}

	private void disableFreezeStateForEventTool(DesktopView desktopView,
			DesktopController desktopController, JToggleButton autoRefreshButton) {
		
		String toolTip = PropertiesHandler.getMessage(this.getClass(),"AutoRefreshToggleAction.FreezeToolTipText");
		autoRefreshButton.setToolTipText(getToolTipTextWithAction(toolTip));
		desktopView.setAlarmCorrelatingButtonEnabled(true);
		desktopView.getFilterComboBox().setEnabled(true);
		// The save-quick-filter button is disabled on leaving frozen mode.
		desktopView.getSaveQuickFilterButton().setEnabled(false);
		if (desktopView.getReloadActionButton() != null) {
			desktopView.getReloadActionButton().setEnabled(true);
		}
		// Restores the plain dialog-type icon that the locked icon replaced.
		desktopView.setIcon(getIcon(desktopController));
		String toolTipTextFilter = desktopController.getFilter().getFilterName(-1);
		desktopView.setToolTipText(toolTipTextFilter);
		NavigationService service = getNavigationResource();
		// Unlike freezing, navigation is reset on every unfreeze.
		service.resetNavigation(desktopView);
		desktopView.setFreezedMode(false);
		
		ToolLogger.getTraceLog().info("Freeze state disabled for Event Tool");
		getDesktopViewUtilityInstance().disableAckAndCancelButtons(desktopView.getAcknowledgeAlarmButton(), desktopView.getCancelAlarmButton());
		// Runs last, after freezed mode is cleared, so the view goes back to the filter it had
		// before freezing.
		filterHandling(desktopView);
	}


	void filterHandling(DesktopView desktopView) {	
	  desktopView.applyLastAppliedFilter();
	}

	
	
	 
    /**
     * Adds this action's shortcut key, looked up by this class's name, to the given tooltip.
     */
    String getToolTipTextWithAction(String toolTip) {
        return DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher,toolTip,AutoRefreshToggleAction.class.getName());
    }
    
    DesktopController getDesktopController() throws NotSelectedException {
		return DesktopController.getActiveController();
	}

	Image getIcon(DesktopController desktopController) {
		return WindowsManager.loadToolIcon(DesktopView.class,desktopController.getDialogType()).getImage();
	}
	
	DesktopViewUtility getDesktopViewUtilityInstance(){
		return DesktopViewUtility.getInstance();
	} 

	NavigationService getNavigationResource(){
    	return NavigationService.getDefault();	
	}

	Image getLockedIcon(DesktopController desktopController) {
		// Loads the "Locked" variant of the current dialog type's tool icon.
		return WindowsManager.loadToolIcon(DesktopView.class,desktopController.getDialogType(),"Locked").getImage();
	}
	
    
	  /**
     * Returns the localized name of the Auto Refresh toggle action
     */
	@Override
	public String getName() {
		return PropertiesHandler.getMessage(this.getClass(),"AutoRefreshToggleAction.name");//$NON-NLS-1$
	}

	 /**
     * Method to fetch the value of a property from the properties file
     * 
     * @param propertyKey
     * @return value
     */
	private String getPropertyValue(String propertyKey) {
		return PropertiesHandler.getMessage(this.getClass(), propertyKey);
	}
}
