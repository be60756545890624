package com.nokia.oss.mofmet.metaif.impl;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.util.MetadataBuilder;
import com.nokia.oss.mofmet.metaif.util.MetadataBuilderContext;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.mofmet.metaif.fm.FMClassDefHierarchyBuilder;
import com.jalrorio.oss.mofmet.metaif.fm.FMClassDefLoader;
import com.jalrorio.oss.mofmet.metaif.nasda.NasdaAdaptationLoader;
import com.jalrorio.oss.mofmet.metaif.nasda.impl.NasdaClassDefHierarchyBuilder;
import com.jalrorio.oss.mofmet.metaif.nasda.impl.NasdaClassDefLoader;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.SessionTrackerIF;
import org.openide.util.Lookup;

/**
 * Runs the single load that fills the MetaModelImpl caches and then releases the threads waiting
 * on it.
 */
public class MetadataSession {

	private static final Logger LOGGER = Logger
			.getLogger(MetadataSession.class.getName());

	/**
	 * Initializes the meta-data and related resources. This methods executes several subtasks. Those are:
	 * <ul>
	 * <li>Get the default meta-data model instance</li>
	 * <li>Load all meta-data from NASDA</li>
	 * <li>Load all meta-data from FM</li>
	 * <li>Mark the model as initialized and start the session tracking</li>
	 * </ul>
	 *
	 * @throws Exception Any kind of exception occured while initializing the model.
	 */
	public void initializeMetadata() throws Exception {

		// The default model must be a MetaModelImpl. This cast runs before the try block.
		MetaModelImpl model = (MetaModelImpl) MetaModel
				.getDefault();
		MetadataBuilderContext context = new MetadataBuilderContext();
		try {
			LOGGER.log(Level.INFO,
					"MOFDMIF0003: Started loading meta-data...");

			// NASDA is loaded first, then FM, and both use one shared context. An exception in the
			// NASDA step skips FM loading.
			initializeNasdaMetadata(context);
			initializeFMMetadata(context);

			LOGGER.log(Level.INFO,
					"MOFDMIF0004: Finished loading meta-data.");
		} finally {
			// Runs even if loading fails, so waiting callers are released and see whatever was
			// cached. The exception still reaches the caller after these three steps.
			model.notifyInitializationFinished();
			context.reset();
			// Session tracking starts whether or not loading succeeded.
			startSessionTracking();
		}
	}

	/**
	 * Starts the session tracking of the session tracker found in the lookup.
	 */
	void startSessionTracking() {
		SessionTrackerIF st;
		try {
			// If no tracker is registered, lookup returns null. The resulting NullPointerException
			// is caught and logged like any other failure, so it never ends initialization.
			st = getLookup().lookup(SessionTrackerIF.class);
			st.startSessionTracking();
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE,
					"Exception occurred while starting session tracking. ", e);
		}
	}

	// Package private method to be able to replace the Lookup with mock version in Testing
	Lookup getLookup() {
		// Package-private so it can be overridden.
		return Lookup.getDefault();
	}

	/**
	 * Initializes the NASDA meta-data. This includes the following tasks:
	 * <ul>
	 * <li>Loading the adaptation information from remote</li>
	 * <li>Loading the collection of class definitions from NASDA</li>
	 * <li>Creating the {@link ClassDef}s (including the {@link Adaptation} objects) which are implied from the loaded NASDA data</li>
	 * <li>Creating the {@link ClassDef} hierarchy from NASDA</li>
	 * </ul>
	 *
	 * @param context The context that can be used by the loading and creating operations to share information. The context should be reset
	 *                after finishing the initialization - this method does not take care about that.
	 * @throws Exception Any kind of exception that occurs during initialization.
	 */
	void initializeNasdaMetadata(MetadataBuilderContext context)
			throws Exception {
		LOGGER.log(Level.FINE,
				"MOFDMIF0006: Loading NASDA meta-data...");

		// Adaptations are loaded first. Their factory is used only by the hierarchy step, which
		// runs after the ClassDefs are built.
		AdaptationFactory adaptationFactory = NasdaAdaptationLoader
				.loadAdaptations();
		Collection<MOClassDef> moClassDefs = NasdaClassDefLoader
				.queryAllClassDefs();

		MetadataBuilder.buildNasdaMetadata(context, moClassDefs);
		NasdaClassDefHierarchyBuilder.buildClassDefHierarchy(adaptationFactory);

		LOGGER.log(Level.FINE,
				"MOFDMIF0007: Finished loading NASDA meta-data.");
	}

	/**
	 * Initializes the FM meta-data. This includes the following tasks:
	 * <ul>
	 * <li>Loading the collection of class definitions from FM</li>
	 * <li>Creating the {@link ClassDef}s (including the {@link Adaptation} objects) which are implied from the loaded FM data</li>
	 * <li>Creating the {@link ClassDef} hierarchy from FM</li>
	 * </ul>
	 *
	 * @param context The context that can be used by the loading and creating operations to share information. The context should be reset
	 *                after finishing the initialization - this method does not take care about that.
	 * @throws Exception Any kind of exception that occurs during initialization.
	 */
	void initializeFMMetadata(MetadataBuilderContext context) throws Exception {
		LOGGER.log(Level.INFO,
				"MOFDMIF0008:  Loading FM meta-data...");

		Collection<ObjectClassDef> moClassDefs = FMClassDefLoader
				.queryAllClassDefs();

		// As for NASDA: the ClassDefs are built before the hierarchy that links them.
		MetadataBuilder.buildFMMetadata(context, moClassDefs);
		FMClassDefHierarchyBuilder.buildClassDefHierarchy();

		LOGGER.log(Level.INFO,
				"MOFDMIF0009: Finished loading FM meta-data.");
	}
}
