/*
 * Reads the managed-object class tree from an AdaptationFactory and maps its class keys to
 * ClassDef objects held by the default MetaModel, looking each one up by adaptation id, adaptation
 * version and class abbreviation. buildNasdaRootClassDefs gets the factory itself by running a
 * ClassDefHierarchyRetryTask inside a RetriableTask, then returns the root ClassDefs for every
 * version of each root's adaptation. buildClassDefHierarchy takes a factory from the caller and
 * links each existing ClassDef to its possible parents and children through addParent and
 * addChild. The root lookup wraps a ConnectionLossException in MetadataAccessException, and the
 * hierarchy build does the same for any RuntimeException.
 */
package com.jalrorio.oss.mofmet.metaif.nasda.impl;

import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.ConnectionLossException;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetriableTask;
import com.nokia.oss.interfaces.uimodule.utilities.connection.retry.RetryCallable;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.ClassDefImpl;
import com.nokia.oss.mofmet.metaif.impl.RemoteSession;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;
import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassTree;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

public class NasdaClassDefHierarchyBuilder {
	private static final Logger logger = Logger.getLogger(NasdaClassDefHierarchyBuilder.class.getName());

	/**
	 * Fetches the Root ClassDefs from NASDA
	 * 
	 * @return List of Root ClassDefs
	 * @throws MetadataAccessException
	 */
	public static List<ClassDef> buildNasdaRootClassDefs() throws MetadataAccessException {

		logger.log(Level.FINE, "MOFDMIF0020: Started fetching NASDA root classes...");
		// One root key can add one ClassDef per version of its adaptation, and lookups that return
		// null are dropped, so the list can be empty or longer than the number of root keys.
		List<ClassDef> rootClasses = new ArrayList<>();

		try {

			AdaptationFactory adaptationFactory = getAdaptationFactory();
			MOClassTree classTree = adaptationFactory.getMOClassTree();

			// Gives only root class keys
			Set<MOClassKey> rootClassKeys = classTree.getChildClassKeys(MOClassKey.ROOT);

			logger.log(Level.INFO, "MOFDMIF0021: Available root classes from NASDA - {0}", rootClassKeys.size());
			logger.log(Level.FINE, "MOFDMIF0022: Root classes from NASDA - {0}", rootClassKeys);

			MetaModel model = MetaModel.getDefault();
			// Collecting the root classes of every adaptation version
			for (MOClassKey classKey : rootClassKeys) {
				// Versions come from the group of the root key's own adaptation id; a root whose
				// adaptation has three AdaptationDefs gives up to three lookups, one per version.
				AdaptationGroup adaptationGroup = adaptationFactory.getAdaptationGroup(classKey.getAdaptationId());
				List<AdaptationDef> adaptationDefs = adaptationGroup.getAdaptationDefs();
				for (AdaptationDef adaptationDef : adaptationDefs) {
					ClassDef classDef = model.getClassDef(classKey.getAdaptationId(), adaptationDef.getVersion(),
							classKey.getClassAbbreviation());
					// The MetaModel gives null for a version it has no ClassDef for, so such
					// versions are skipped rather than added as null.
					if (classDef != null) {
						rootClasses.add(classDef);
					}
				}
			}

			logger.log(Level.FINE, "MOFDMIF0023: Available root classes - {0}", rootClasses.size());
			logger.log(Level.FINE, "MOFDMIF0024: NASDA root classes - {0}", rootClasses);

		} catch (ConnectionLossException exception) {
			throw new MetadataAccessException("Error while fetching NASDA root classes", exception);
		}
		logger.log(Level.FINE, "MOFDMIF0026: Finished fetching NASDA root classes.");
		return rootClasses;
	}

	/**
	 * Fetches AdaptationFactory from NASDA
	 * 
	 * @return AdaptationFactory
	 * @throws ConnectionLossException
	 */
	private static AdaptationFactory getAdaptationFactory() throws ConnectionLossException {
		// A new instance is needed because ClassDefHierarchyRetryTask is an inner class and calls
		// getSession and the exception helpers on its enclosing instance.
		NasdaClassDefHierarchyBuilder nasdaClassDefHierarchyBuilder = getNasdaClassDefHierarchyBuilder();
		RetryCallable<AdaptationFactory> retryTask = nasdaClassDefHierarchyBuilder.new ClassDefHierarchyRetryTask();
		return nasdaClassDefHierarchyBuilder
				.getNewRetriableTaskInstance(retryTask).call();
	}

	/**
	 * Builds the ClassDef hierarchy by adding the possible parent and child classes to each ClassDef
	 * 
	 * @param adaptationFactory
	 * @throws MetadataAccessException
	 */
	public static void buildClassDefHierarchy(AdaptationFactory adaptationFactory) throws MetadataAccessException {

		logger.log(Level.FINE, "MOFDMIF0027: Building NASDA class hierarchy...");

		try {

			
			Set<MOClassKey> classKeys = adaptationFactory.getMOClassKeys();
			MOClassTree classTree = adaptationFactory.getMOClassTree();

			for (MOClassKey classKey : classKeys) {
				// The empty default means a WSET key gets no children linked, while its parents
				// are still collected below.
				Set<MOClassKey> childClassKeySet = new HashSet<>();;
				// child classes of the special class WSET are not collected
				if(!isWorkingSet(classKey)){
					childClassKeySet = classTree.getChildClassKeys(classKey);	
				}				
				Set<MOClassKey> parentClassKeySet = classTree.getParentClassKeys(classKey);
				AdaptationGroup adaptationGroup = adaptationFactory.getAdaptationGroup(classKey.getAdaptationId());
				List<AdaptationDef> adaptationDefs = adaptationGroup.getAdaptationDefs();

				// Parents and children are searched in every adaptation group, not only in the
				// group of the key being processed.
				Collection<AdaptationGroup> adaptationGroups = adaptationFactory.getAdaptationGroups();

				for (AdaptationDef adaptationDef : adaptationDefs) {

					// A version that does not define this class is skipped before any MetaModel
					// lookup.
					if (isClassDefExistsInAdaptation(classKey, adaptationDef)) {
						ClassDefImpl classDef = getClassDefFromMetaModel(classKey, adaptationDef);
						// A class that NASDA lists but the MetaModel lacks is skipped.
						if (classDef == null) {
							continue;
						}

						logger.log(Level.FINE, "MOFDMIF0028: Fetching parent and child classes for <{0}>", classDef);
						// Each group's AdaptationDefs are paired with every child and parent key,
						// so a child key defined in two versions of one group gives two addChild
						// calls for this ClassDef.
						for (AdaptationGroup adGroup : adaptationGroups) {
							List<AdaptationDef> adapDefs = adGroup.getAdaptationDefs();
							// adding possible child class and version for existing class & adaptation.
							addChildClasses(classDef, childClassKeySet, adapDefs);
							// adding possible parent class and version for existing class & adaptation.
							addParentClasses(classDef, adaptationFactory, parentClassKeySet, adapDefs);
						}

						logger.log(Level.FINE, "MOFDMIF0029: Possible children : {0}", classDef.getPossibleChildClasses());
						logger.log(Level.FINE, "MOFDMIF0030: Possible parents : {0}", classDef.getPossibleParentClasses());
					}
				}
			}

		}  catch (RuntimeException e) {
			throw new MetadataAccessException("Exception while loading NASDA AdaptationGroups", e);
		}

		logger.log(Level.FINE, "MOFDMIF0032: Finished building NASDA Class hierarchy.");

	}
	/**
	 * Compares the abbreviation exactly, so only the exact case-sensitive value "WSET" counts.
	 */
	private static boolean isWorkingSet(MOClassKey classKey) {
		return classKey.getClassAbbreviation().equals("WSET");
	}

	/**
	 * adding parent class and version for existing class & adaptation.
	 *
	 */
	private static List<ClassDef> addParentClasses(ClassDefImpl classDef, AdaptationFactory adaptationFactory,
			Set<MOClassKey> parentClassKeySet, List<AdaptationDef> adaptationDefs) {
		List<ClassDef> parentClasses = new ArrayList<>();
		for (MOClassKey moClassKey : parentClassKeySet) {
			AdaptationGroup adaptationGroupForParent = adaptationFactory.getAdaptationGroup(moClassKey.getAdaptationId());
			if (adaptationGroupForParent != null) {
				for (AdaptationDef parentAdaptationDef : adaptationDefs) {
					if (isClassDefExistsInAdaptation(moClassKey, parentAdaptationDef)) {
						ClassDefImpl parentclassDef =  getClassDefFromMetaModel(moClassKey, parentAdaptationDef);
						if(parentclassDef != null) {
							classDef.addParent(parentclassDef);
						}
							
					}
				}
			}
		}
		return parentClasses;
	}
	
	/**
	 * adding child class and version for existing class & adaptation.
	 */
	private static List<ClassDef> addChildClasses(ClassDefImpl classDef, Set<MOClassKey> childClassKeySet,
			List<AdaptationDef> adaptationDefs) {
		List<ClassDef> childClassDefs = new ArrayList<>();
		for (MOClassKey moClassKey : childClassKeySet) {
			for (AdaptationDef childAdaptation : adaptationDefs) {
				if (isClassDefExistsInAdaptation(moClassKey, childAdaptation)) {
					ClassDef childclassDef = getClassDefFromMetaModel(moClassKey,  childAdaptation);
					if (childclassDef != null) {
						classDef.addChild(childclassDef);
					}
				}
			}
		}
		return childClassDefs;
	}

	/**
	 * The adaptation id comes from the AdaptationDef, not from the key, so the key supplies only
	 * the class abbreviation; the result is cast to ClassDefImpl so that callers can call
	 * addParent and addChild on it.
	 */
	private static ClassDefImpl getClassDefFromMetaModel(MOClassKey moClassKey, AdaptationDef childAdaptation) {
		MetaModel model = MetaModel.getDefault();
		return (ClassDefImpl) model.getClassDef( childAdaptation.getAdaptationId(), childAdaptation.getVersion(),
				moClassKey.getClassAbbreviation());
	}

	/**
	 * checking classKey exists in adaptation or not. 
	 */
	private static boolean isClassDefExistsInAdaptation(MOClassKey classKey,
			AdaptationDef adaptationDef) {
		return adaptationDef.getMOClassDef(classKey) != null;
	}

	private static NasdaClassDefHierarchyBuilder getNasdaClassDefHierarchyBuilder() {

		return new NasdaClassDefHierarchyBuilder();
	}

	private <T> RetriableTask<T> getNewRetriableTaskInstance(RetryCallable<T> retryTask) {

		return new RetriableTask<T>(retryTask);
	}

	/**
	 * Used to log severe message for exceptions
	 */
	private void logSevereAndthrowExceptionWrappedInConnectionLossException(String message, Exception exception)
			throws ConnectionLossException {
		logger.log(Level.SEVERE, "Exception " + exception.getMessage() + " occurred while performing operation.");
		throw new ConnectionLossException(message, exception);
	}

	/**
	 * This method returns NASDA session
	 * 
	 * @return session
	 * @throws DesktopServiceException
	 * @throws RemoteException
	 */
	private AdaptationFactoryProvider getSession() throws RemoteException, DesktopServiceException {
		return RemoteSession.lookupMetadataWrapperService().getNasdaAdaptationFactoryProvider();
	}

	/**
	 * Clears the metadata wrapper service held by RemoteSession before logging and throwing
	 * ConnectionLossException.
	 */
	private void reinitializeRemoteSessionObject(String message, Exception remoteException)
			throws ConnectionLossException {
		RemoteSession.resetMetadataWrapperService();
		logSevereAndthrowExceptionWrappedInConnectionLossException(message, remoteException);
	}

	/**
	 * RemoteException and EJBException reset the remote session before throwing, while
	 * DesktopServiceException throws without a reset; every catch ends in a throw, so a null
	 * result comes only from getAdaptationFactory itself returning null.
	 */
	private class ClassDefHierarchyRetryTask implements RetryCallable<AdaptationFactory> {

		@Override
		public AdaptationFactory call() throws ConnectionLossException {
			AdaptationFactory adaptationFactory = null;
			try {
				adaptationFactory = getSession().getAdaptationFactory();
			} catch (RemoteException remoteException) {
				reinitializeRemoteSessionObject("Remote Exception while building NASDA Class hierarchy",
						remoteException);
			} catch (DesktopServiceException desktopServiceException) {
				logSevereAndthrowExceptionWrappedInConnectionLossException(
						"Desktop Exception while building NASDA Class hierarchy", desktopServiceException);
			} catch (EJBException exception) {
				reinitializeRemoteSessionObject("Exception while building NASDA Class hierarchy", exception);
			}
			return adaptationFactory;
		}
	}
}
