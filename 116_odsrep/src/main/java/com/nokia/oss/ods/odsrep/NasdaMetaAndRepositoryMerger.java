package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Repository;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Merge NASDA MetaData into repository.
 */
public class NasdaMetaAndRepositoryMerger {

	/** Property DI token. */
	private static final String DI_TOKEN = "diToken";
	
	/** Property last modifier. */
	private static final String LAST_MODIFIER = "lastModifier";
	
	/** Core modification attributes. */
	private static final String CORE_MODIFICATION_ATTRIBUTES = "core#1#ModificationAttributes";
	
	/** NASDA connectivity adaptation id. */
	private static final String ADAPTATION_ID = "com.jalrorio.netact.nasda.connectivity";
	
	/** Display name of the connectivity adaptation aspect. */
	private static final String CONNECTIVITY_INFORMATION = "Connectivity Information";
	
	/** Nasda postfix. */
	private static final String NASDA = "nasda";

	static final String ARRAY = "Array";
	static final String DELIMITER = "#";

	static final String EQUAL = "equal";
	static final String IN = "in";
	static final String LIST = "List";

	protected static final String COMMON_ASPECT = "CommonAspect";
	protected static final String NASDA_RELATIONSHIP_ASPECT = "RelationshipAspect#Nasda";
	protected static final String MOFOBJECT_ENTITY_CLASS = "MOFCLI_MofObject";
	static final String NOT_EQUAL = "notEqual";
	static final String TYPE = "Type";

	/** Description reader. */
	private DescriptionReader descriptionReader = null;

	/** Logger of the class. */
	private static final Logger theLogger = Logger.getLogger(NasdaMetaAndRepositoryMerger.class.getName());

	/**
	 * Add aspects for provided MOClassDef.
	 *
	 * @param repo
	 *            repository
	 * @param mofObject
	 *            entity class
	 * @param classDef
	 *            MOClassDef
	 */
	void addAspectForClassDef(final Repository repo, final EntityClassImpl mofObject, final MOClassDef classDef) {
		theLogger.log(Level.FINE, "Merging Aspect for ClassDef or AttributeGroup: -  {0} ",
				classDef.getClassAbbreviation());

		// For example, abbreviation "ABC", version "1.0" and id "x.y" give "ABC#1.0#x.y#nasda".
		String aspectName = createAspectName(classDef, NASDA);

		// An existing aspect is reused rather than recreated. Its display name, description and
		// attributes are set again from this class definition.
		if (getUtilityClass().entityClassHasAspect(mofObject, aspectName)) {
			AspectImpl mofAspect = (AspectImpl) mofObject.getAspectByName(aspectName);
			setCommonFieldsInAspect(repo, mofObject, classDef, mofAspect);
			theLogger.log(Level.FINER, "Aspect already existed in repository: {0} ", mofAspect.getName());
		} else {
			// Create new Aspect
			AspectImpl mofAspect = new AspectImpl();
			mofAspect.setName(aspectName);
			mofAspect.setAlwaysSupported(false);
			mofAspect.setEntityClass(mofObject);
			mofObject.addAspect(mofAspect);
			// The entity class is added to the repository again only after the new aspect is
			// attached to it.
			repo.addEntityClass(mofObject);

			setCommonFieldsInAspect(repo, mofObject, classDef, mofAspect);

			theLogger.log(Level.FINER, "New Aspect created in repository: -  {0} ", mofAspect.getName());
		}
	}

	/**
	 * Add MOClassDef.
	 *
	 * @param repo
	 *            repository
	 * @param classDef
	 *            MOClassDef
	 * @param mofObject
	 *            entity class
	 */
	void addClassDef(final Repository repo, final MOClassDef classDef, final EntityClassImpl mofObject) {
		Collection<ParameterDef> parameterDefs = classDef.getParameterDefs();
		// A class definition with null or no parameters gets no aspect at all.
		if (parameterDefs != null && parameterDefs.size() > 0) {
			addAspectForClassDef(repo, mofObject, classDef);
		}
	}

	/**
	 * Creates the aspect name
	 * 
	 * @param classDef
	 *            MOClassDef
	 * @param aspectType
	 *            can be null
	 * @return aspect name
	 */
	String createAspectName(final MOClassDef classDef, final String aspectType) {
		StringBuffer aspectName = new StringBuffer(classDef.getClassAbbreviation());

		aspectName.append(DELIMITER);
		aspectName.append(classDef.getAdaptationVersion());
		aspectName.append(DELIMITER);
		aspectName.append(classDef.getAdaptationId());

		if (aspectType != null) {
			aspectName.append("#");
			aspectName.append(aspectType);
		}
		return aspectName.toString();
	}

	/**
	 * Handle the special cases which might be necessary.
	 * 
	 * @param repo
	 *            repository
	 */
	void handleSpecialCases(final Repository repo) {
		Aspect modificationAttributes = repo.getAspectByName(MOFOBJECT_ENTITY_CLASS, CORE_MODIFICATION_ATTRIBUTES);
		if (modificationAttributes != null) {
			((AttributeImpl) modificationAttributes.getAttributeByName(LAST_MODIFIER)).setWritable(false);
			((AttributeImpl) modificationAttributes.getAttributeByName(DI_TOKEN)).setWritable(false);
		}
	}

	/**
	 * Main entry method of this class. Adds the given MOClassDefs to the repository.
	 *
	 * @param repo
	 *            Repository.
	 * @param moClassDefsFromNasda
	 *            MOClassDefs
	 */
	public void mergeMetadataToRepository(final Repository repo, final ArrayList<MOClassDef> moClassDefsFromNasda) {
		// Every NASDA aspect is attached to the single MOFCLI_MofObject entity class.
		EntityClassImpl mofObject = (EntityClassImpl) repo.getEntityClassByName(MOFOBJECT_ENTITY_CLASS);

		for (MOClassDef classDef : moClassDefsFromNasda) {
			addClassDef(repo, classDef, mofObject);
		}
		// Runs once after all class definitions are merged. It is skipped when the core
		// modification aspect is absent.
		handleSpecialCases(repo);
	}

	/** The utilityclass. */
	NasdaUtilityClass utilityClass;

	/**
	 * Getter of the property utilityClass.
	 *
	 * @return Returns the utilityClass.
	 */
	NasdaUtilityClass getUtilityClass() {
		return utilityClass;
	}

	/**
	 * Set common fields in aspect
	 * 
	 * @param repo
	 *            Repository.
	 * @param mofObject
	 *            Entity Class to which Aspects will belong.
	 * @param classDef
	 *            Incoming temporary data.
	 * @param mofAspect
	 *            Aspect to be enriched.
	 */
	void setCommonFieldsInAspect(final Repository repo, final EntityClassImpl mofObject, final MOClassDef classDef,
			final AspectImpl mofAspect) {

		// The connectivity adaptation shows a fixed display name, and its description is looked up
		// under that name instead of the abbreviation.
		if (ADAPTATION_ID.equals(classDef.getAdaptationId())) {
			// The connectivity adaptation gets its own display name.
			setDisplayNameAndDescription(mofAspect, CONNECTIVITY_INFORMATION);
		} else {
			setDisplayNameAndDescription(mofAspect, classDef.getClassAbbreviation());
		}

		addAttributesToAspect(repo, mofObject, mofAspect, classDef);
	}
	
	private void setDisplayNameAndDescription(AspectImpl mofAspect, String name) {
		mofAspect.setDisplayName(name);
		mofAspect.setDescription(getDescription(name));
	}
	
	private String getDescription(String name) {
		// Without a DescriptionReader, the description equals the display name.
		return (descriptionReader != null) ? descriptionReader.getDescription(name) : name;
	}
	

	/**
	 * For each ParameterDef inside the ClassDef an attribute is created and added to the aspect.
	 * 
	 * @param repo
	 *            the repo
	 * @param mofObject
	 *            the mof object
	 * @param mofAspect
	 *            the mof aspect
	 * @param classDef
	 *            the class def
	 */
	void addAttributesToAspect(final Repository repo, final EntityClassImpl mofObject, final AspectImpl mofAspect,
			final MOClassDef classDef) {

		// A fresh builder per class definition keeps its stored range bounds from carrying over
		// between class definitions.
		new NasdaAttributeBuilder().addAttributesToAspect(repo, mofObject, mofAspect, classDef);
	}

	{
		utilityClass = new NasdaUtilityClass();
	}

	/**
	 * DescriptionReader setter.
	 * 
	 * @param descriptionReader
	 *            descriptionReader
	 */
	public void setDescriptionReader(final DescriptionReader descriptionReader) {
		this.descriptionReader = descriptionReader;
	}

}
