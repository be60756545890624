package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.awt.Component;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * Represents the Reload action. Selecting this action will reload all object  events. Any
 * filter applied is retained.
 */
public class ReloadAction extends CallableSystemAction {

    private static final Logger LOGGER = Logger.getLogger(
        ReloadAction.class.getName());
    
	/** The refresh button. */
	private DFToolButton refreshButton;

    /** Fetches the shortcut key shown in the tool tip. */
    private final ShortcutKeyFetcher shortcutKeyFetcher =
        new ShortcutKeyFetcher();
    
    /** The default icon */
    protected String iconResource() {
        return PropertiesHandler.getMessage(
            ReloadAction.class, "EventReloadIcon");    
    }

    /**
     * Perform the action, its reload the selected object events. 
     * @see org.openide.util.actions.CallableSystemAction#performAction()
     */
    public void performAction() {
        
        DesktopController ctrl = null;
        try {
            ctrl = DesktopController.getActiveController();
            
            boolean isTableFocused = 
                ctrl.getDesktopView().getTable().hasFocus();
            
            final EventFilter refreshFilter = ctrl.refreshFilter();
            
            if (refreshFilter != null) {
                
                ctrl.getDesktopView().applyFilter(refreshFilter, 
                    0, false);
            }
            
            // For persisting focus on table only.
            if(isTableFocused) {
                ctrl.getDesktopView().getTabDisplayer().requestFocus(true);
            }
        } catch (UnsupportedOperationException e) {
            notify(e);
        } catch (NotSelectedException e) {
            LOGGER.finest(e.getMessage());
        } catch (EventListException e) {
            notify(e);
            ctrl.getDesktopView().setDefaultFilterState();
        }
    }
    
    /**
     * Retrieves the refresh button.
     * @return the refresh button; <code>null</code> until the toolbar presenter is created
     */
    DFToolButton getRefreshButton() {
    	return refreshButton;
    }
    
    /**
     * Retrieves the tool bar button presenter for the refresh button.
     * @return a DFButton presenter; never <code>null</code>
     */
    public Component getToolbarPresenter() {

        if (null == refreshButton) {
    	    refreshButton=new DFToolButton();
    	    refreshButton.setHideActionText(true);
            refreshButton.setAction(this);
            final String toolTipText =
                PropertiesHandler.getMessage(this.getClass(),
                        "ReloadAction.EventsReloadActionToolTip");
            refreshButton.setToolTipText(
                DesktopViewUtility.getInstance().
                getToolTipWithShortCutKey(
                    shortcutKeyFetcher, toolTipText,
                        com.nokia.oss.desuic.uiclib.
                            swing.ReloadAction.class.getName()));
            refreshButton.setEnabled(true);
            refreshButton.setName("refreshButton");
        }

        return refreshButton;
    }

    /**
     * Notifies the given error.
     *
     * @param e some error to be notified; not <code>null</code>
     */
    private void notify(final Exception e) {
        ToolLogger.notifyError(e, ErrorManager.USER);
    }
    
    /**
     * Retrieves the name of this action.
     * @return An action name; never <code>null</code>
     */
    public String getName() {
        return PropertiesHandler.getMessage(
            ReloadAction.class,
            "ReloadAction.EventsReloadAction"); 
    }

    /**
     * Returns the context-sensitive help.
     * @return the context-sensitive help.
     */
    public HelpCtx getHelpCtx() {
        
       return null;
    }

}
