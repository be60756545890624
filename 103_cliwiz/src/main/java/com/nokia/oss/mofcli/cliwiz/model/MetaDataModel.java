package com.nokia.oss.mofcli.cliwiz.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.cliwiz.view.Constants;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Provides the object classes for the MO creation dynamic panel, together with
 * caches of the adaptations and releases relevant to each object class.
 * 
 */
public class MetaDataModel implements Constants {

	private MetaModel myMetaModel;
	private ContextReference myContextRef;
	private ClassDef myChildClassDef;
	private boolean myCheck;
	private HashMap myAdaptationCache;
	private HashMap myReleaseCache;

	/**
	 * Determines wheather the caller is requesting for a list of root object
	 * classes or child object classes. This information is used to determine
	 * the possible root classes when the parent node is null.
	 */
	private boolean isRoot;

	/**
	 * Logger for logging messages.
	 */
	private static final Logger theLogger = Logger.getLogger(MetaDataModel.class.getPackage().getName());

	/**
	 * The metamodel and both caches are set before initialize(), which loads classes through them.
	 * A failed metadata lookup escapes as IllegalArgumentException.
	 */
	public MetaDataModel(ContextReference ref) {
		myContextRef = ref;
		myAdaptationCache = new HashMap();
		myReleaseCache = new HashMap();
		myMetaModel = MetaModel.getDefault();
		initialize();
	}

	/**
	 * Loads the object classes and determines whether the model is valid.
	 */
	protected void initialize() {
		List<ClassDef> def = getObjectClasses(getServiceRegistryNodeRefrence());
		// With a non-null node the model is always valid, even if no child classes are found.
		// Without a node, at least one root class is needed.
		if ((def != null && def.size() != 0) || getServiceRegistryNodeRefrence() != null) {
			myCheck = true;
		} else {
			myCheck = false;
		}
	}

	protected ServiceRegistryNode getServiceRegistryNodeRefrence() {
		return myContextRef.getNodeReference();
	}

	/**
	 * 
	 * @param parentNode
	 *            the service registry node.
	 * @return List the list of licensed object classes.
	 */
	@SuppressWarnings("unchecked")
	public List<ClassDef> getObjectClasses(ServiceRegistryNode parentNode) {
		// Only the adaptation cache is cleared. Release lists stay across calls, and an existing
		// key is never overwritten.
		cleanCache();
		List<ClassDef> classes = null;
		if (parentNode != null) {
			classes = getAllPossibleChildClasses();
			isRoot = false;
		} else {
			classes = getRootObjectClasses();
			// isRoot must be set before createAdaptationCache, because getListOfAdaptations reads
			// it.
			isRoot = true;
		}		
		// The cache is built from the unfiltered list, so it may also hold classes the license
		// filter removes.
		createAdaptationCache(classes);
		return getLicensedClasses(classes);
	}
	
	/**
	 * Returns the license filtering lists.
	 * 
	 * @param classDefList the object-list which needs to licensed.
	 * @return the licensed object-list.
	 */
	private List<ClassDef> getLicensedClasses(List<ClassDef> classDefList){
		try {
			return new ArrayList<ClassDef>(myMetaModel.getInclusiveClassDefs(classDefList));
		} catch (MetadataAccessException e) {
				ErrorManager.getDefault().notify(ErrorManager.ERROR, e);				
				theLogger.log(Level.SEVERE, "OEICLI008: Exception while getting the licensed object classes. "+e);
				// The checked exception is rethrown as an unchecked one, with the original kept as
				// its cause.
				IllegalArgumentException illegalArgumentException = new IllegalArgumentException(e.getMessage());
				illegalArgumentException.initCause(e);
				throw illegalArgumentException;
		}
	}
	
	/**
	 * Returns the license status of the MO against the NE version.
	 * @param moClassDef - class definition of MO being created.
	 * @param neVersion - NE version against which the license is checked.
	 * @return license status.
	 */
	public FMLicenseStatus getNEVersionLicenseStatus(ClassDef moClassDef, String neVersion){
		try {
			return myMetaModel.getNEVersionLicenseStatus(moClassDef, neVersion);
		} catch (MetadataAccessException e) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);				
			theLogger.log(Level.SEVERE, "OEICLI009: Exception while performing NE version license check. "+e);
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException(e.getMessage());
			illegalArgumentException.initCause(e);
			throw illegalArgumentException;
		}	
	}
	
	@SuppressWarnings("unchecked")
	protected List<ClassDef> getRootObjectClasses() {
		try {
			// Any exception here, including runtime ones, is logged at INFO and rethrown as
			// IllegalArgumentException.
			List<ClassDef> classDefs = myMetaModel.getNasdaRootClasses();
			//Remove the workingset class from the Object Creation wizard.
			classDefs = filterWorkingSet(classDefs);
			return classDefs;
		} catch (Exception e) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);				
			theLogger.log(Level.INFO, "OEICLI005: Exception in root object classes: " + e.getMessage());
			IllegalArgumentException iae = new IllegalArgumentException(e.getMessage());
			iae.initCause(e);
			throw iae;
		}
	}
	
	private List<ClassDef> filterWorkingSet(List<ClassDef> classDefs){
		List<ClassDef> classDefList = new ArrayList<ClassDef>();
		for(ClassDef classDef : classDefs){
			// Builds a new list without classes whose id is "WSETC". The input list is left
			// unchanged.
			if(!classDef.getId().equals("WSETC")){
				classDefList.add(classDef);
			}
		}
		return classDefList;
	}
	
	@SuppressWarnings("unchecked")
	protected List<ClassDef> getAllPossibleChildClasses() {
		try {
			DomainEntity myEntity = getServiceRegistryNodeRefrence().getDomainEntity();
			// A non-ClassDef "classDef" attribute fails the cast, and the catch below reports it.
			myChildClassDef = (ClassDef) myEntity.getAttributeValue("classDef");
			List<ClassDef> classDefs = myChildClassDef.getPossibleChildClasses();
			return classDefs;
		} catch (Exception e) {
			ErrorManager.getDefault().notify(ErrorManager.ERROR, e);				
			theLogger.log(Level.INFO, "OEICLI006: Exception in child object classes: " + e.getMessage());
			IllegalArgumentException iae = new IllegalArgumentException(e.getMessage());
			iae.initCause(e);
			throw iae;
		}
	}

	/**
	 * Check the check variable. Using this the caller can stop showing the MO
	 * creation dialog.
	 * 
	 * @return boolean check
	 */
	public boolean validate() {
		return myCheck;
	}

	public ContextReference getContextRef() {
		return myContextRef;
	}

	/**
	 * This method is used to iterate through all the object classes retrieved
	 * from the metamodel and remove the objects having same id & presentation.
	 * 
	 * @param classDefs
	 *            the list array of obtained object classes.
	 * @return classDefList filtered list of object classes.
	 */
	@SuppressWarnings("unchecked")
	protected List<ClassDef> getFilteredClassDefs(List<ClassDef> classDefs) {
		List filteredClassDefList = new ArrayList();
		boolean noDuplicateClassdef = true;
		// Keeps only the last entry for each id and presentation pair, in O(n²) time. For example,
		// [A/p, B/q, A/p] becomes [B/q, A/p].
		for (int i = 0; i < classDefs.size(); i++) {
			noDuplicateClassdef = true;
			for (int j = i + 1; j < classDefs.size(); j++) {
				if (((ClassDef) classDefs.get(i)).getId().equals(((ClassDef) classDefs.get(j)).getId())) {
					if (((ClassDef) classDefs.get(i)).getPresentation().equals(
							((ClassDef) classDefs.get(j)).getPresentation())) {
						noDuplicateClassdef = false;
					}
				}
			}
			if (noDuplicateClassdef) {
				filteredClassDefList.add(classDefs.get(i));
			}
		}
		return filteredClassDefList;
	}

	@SuppressWarnings("unchecked")
	protected void createAdaptationCache(List<ClassDef> classDefs) {
		Iterator<ClassDef> iterator = classDefs.iterator();
		ClassDef classDef;
		while (iterator.hasNext()) {
			classDef = (ClassDef) iterator.next();
			List adaptations = getListOfAdaptations(classDefs, classDef);
			myAdaptationCache.put(classDef, adaptations);
		}
	}

	public List getAllReleases(String adaptationId) {		
		// Keys have the form "classId-adaptationId". Returns null for an unknown key.
		return (ArrayList) myReleaseCache.get(adaptationId);
	}

	public List getAllAdaptations(ClassDef objectClass) {
		// Returns null for a class not in the current cache.
		return (ArrayList) myAdaptationCache.get(objectClass);
	}

	private void cleanCache() {
		if (myAdaptationCache != null) {
			myAdaptationCache.clear();
		}
	}

	/**
	 * Stores the release information for a class and adaptation, unless
	 * already present.
	 * 
	 * @param key
	 *            the class id and adaptation id
	 * @param releaseList
	 *            the releases to store
	 */
	private void populateReleaseInReleaseCache(String key, List releaseList) {
		if (!myReleaseCache.containsKey(key)) {
			myReleaseCache.put(key, releaseList);
		}
	}

	@SuppressWarnings("unchecked")
	protected List getListOfAdaptations(List<ClassDef> classdefs, ClassDef classdef) {
		List adaptationList = new ArrayList();
		List releaseList = new ArrayList();
		String adaptationId = classdef.getAdaptation().getId();
		String adaptRelease = classdef.getAdaptation().getRelease();

		// The class's own adaptation and release always come first in their lists.
		adaptationList.add(adaptationId);
		releaseList.add(adaptRelease);

		for (ClassDef oneClassDef : classdefs) {
			String adaptId = oneClassDef.getAdaptation().getId();
			String release = oneClassDef.getAdaptation().getRelease();
			// Same id and presentation but a different adaptation adds that adaptation once. In
			// root mode it is added only if that class can be a root.
			if ((classdef.getId().equals(oneClassDef.getId()))
					&& (Objects.equals(classdef.getPresentation(), oneClassDef.getPresentation()))
					&& (!adaptId.equals(adaptationId))) {
				if (!adaptationList.contains(adaptId)) {
					if (isRoot) {
						try {
							if (oneClassDef.isPossibleRootClass()) {
								adaptationList.add(adaptId);
							}
						} catch (Exception e) {
							// If the root check fails, that adaptation is skipped and the rest of
							// the list is still built.
							theLogger.log(Level.INFO,
									"OEICLI007: Exception in getting root object classes: " + e.getMessage());
						}
					} else {
						adaptationList.add(adaptId);
					}
				}
			}
			// Releases are gathered from classes with the same id and adaptation. Presentation is
			// not compared here.
			if ((classdef.getId().equals(oneClassDef.getId())) && (adaptationId.equals(adaptId))) {
				if ((!adaptRelease.equals(release)) && !releaseList.contains(release)) {
					releaseList.add(release);
				}
			}
		}
		String key = classdef.getId() + "-" + adaptationId;
		// For X(a,1), X(a,2), X(b,1), the first X gives adaptations [a, b] and key "X-a" with
		// releases [1, 2]. The second X would give [2, 1], but the first stored list is kept.
		populateReleaseInReleaseCache(key, releaseList);
		return adaptationList;
	}
}
