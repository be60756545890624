package com.nokia.oss.mofcli.clints;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.selection.GlobalSelection;
import com.nokia.oss.mofcli.clints.model.NoteFocusListener;
import com.nokia.oss.mofcli.clints.view.NotesLayerEntryReader;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

public class NotesToolInstaller extends ModuleInstall {

	private static final String CLASS_NAME = NotesToolInstaller.class.getSimpleName();

	private static final Logger LOGGER = Logger.getLogger(NotesToolInstaller.class.getName());

	/**
	 * Method called after the module is restored to memory. Gets the list of
	 * entity types that should be supported by the notes tool and registers the
	 * note focus listener to the global selection for each entity type.
	 */
	@Override
	public void restored() {
		getLogger().entering(CLASS_NAME, "restored");
		
		// Registration is posted to the default RequestProcessor, so restored() returns at once
		// and the listeners are added later on another thread.
		RequestProcessor requestProcessor = RequestProcessor.getDefault();
		requestProcessor.post(new InstallerRunnable());

		getLogger().exiting(CLASS_NAME, "restored");
	}

	/**
	 * Returns the Logger
	 * 
	 * @return The Logger
	 */
	Logger getLogger() {
		return LOGGER;
	}

	// ------------------------------------------------------------------------
	// Nested Classes
	// ------------------------------------------------------------------------

	class InstallerRunnable implements Runnable {
		@Override
		public void run() {
			LOGGER.log(Level.FINER, "Installing notes tool module started");
			// Only RuntimeException is caught here. It is logged and reported, and the "completed"
			// message is still logged after a failure.
			try {
				registerGlobalListener();
			} catch (RuntimeException exp) {
				notifyException(exp);
			}
			LOGGER.log(Level.FINER, "Installing notes tool module completed");
		}
	}

	/**
	 * This routine registers the GlobalSelectionListener with DesSer Global
	 * Selection singleton.
	 */
	void registerGlobalListener() {
		GlobalSelection globalSelection = GlobalSelection.getDefault();
		// With an empty list no listener is registered. Each type name is looked up in the domain
		// model before it is registered.
		List<String> registeredObjects = NotesLayerEntryReader.getRegisteredObjectTypes();
		// One listener instance is created here and shared by every registered entity type.
		NoteFocusListener focusListener = getNoteFocusListener();
		for (String toBeRegisteredObject : registeredObjects) {
			DomainEntityType type = DomainModel.getDefault().lookupDomainType(toBeRegisteredObject);
			globalSelection.addEntitySelectionListener(type, focusListener);
		}
	}

	private NoteFocusListener getNoteFocusListener() {
		// Returns a new listener on each call, so callers that want a single listener must call
		// this only once.
		return new NoteFocusListener();
	}

	private void notifyException(Exception exp) {
		LOGGER.log(Level.SEVERE, "Failed to install notes tool module", exp);
		ErrorManager.getDefault().annotate(exp, "Failed to install notes tool module");
		ErrorManager.getDefault().notify(exp);
	}
}
