package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;

import ilog.views.IlvTransformer;

import org.netbeans.api.bookmarks.NavigationEvent;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * An implementation of an netbeans navigation event that is used 
 * in the Back/Forward operations.
 * Implements NavigationEvent.
 *
 */
public class ViewNavigationEvent implements NavigationEvent {
	/**
	 * The controller controlling the network view.
	 */
	private NetworkViewController myController;
	
	/**
	 * The sttings describing the network view.
	 */
	private NetworkViewSettings mySettings;
	
	/**
	 * Constructor.
	 * @param controller The controller controlling the network view.
	 * @param view The DomainEntity represented by the network view.
	 * @param t The transformer of the view
	 */	
	ViewNavigationEvent(NetworkViewController controller, DomainEntity view, IlvTransformer t) {
		myController = controller;
		mySettings = new NetworkViewSettings();
		// Navigation entries always restore in view mode, never in edit mode.
		mySettings.setEditMode(false);
		mySettings.setView(view);
		mySettings.setTransformer(t);
	}
	
	/**
	 * Getter for mySettings, the settings describing the network view.
	 */
	NetworkViewSettings getSettings() {
		return mySettings;
	}
	
	/**
	 * Restore the state of the view using the NetworkViewController.
	 * @return true if the state was successfully restored, otherwise false.
	 */
	public boolean restoreState() {
		// Defaults to true, so a disposed controller counts as restored. After an exception is
		// reported, true is still returned.
		boolean success = true;
		try {
			if (!myController.isDisposed()) {
				success = myController.readSettings(mySettings.toProperties(), this);
			}
		} catch (Exception e) {
			ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
			Object[] args = {ExceptionUtilities.getMessage(e)};
			String defMessage = NbBundle.getMessage(ViewNavigationEvent.class, "NavigationFailed", args);
			em.annotate(e, defMessage);
			em.notify(ErrorManager.EXCEPTION, e);
		}
		return success;
	}

	/**
	 * Return the view component of myController
	 */
	public TopComponent getTopComponent() {
		return myController.getViewComponent();
	}
	
	/**
	 * Setter for the IlvTransformer t
	 */
	void setTransformer(IlvTransformer t) {
		// Keeps the latest transformer, so navigating back restores the view as last shown.
		mySettings.setTransformer(t);
	}
	
	/**
	 * Setter for the DomainEntity view.
	 */
	void setView(DomainEntity view) {
		mySettings.setView(view);
	}
	
	/**
	 * Frees this object by setting internal variables to null.
	 */
	void dispose() {
		// After this, restoreState and getTopComponent must not be called.
		myController = null;
		mySettings = null;
	}

}
