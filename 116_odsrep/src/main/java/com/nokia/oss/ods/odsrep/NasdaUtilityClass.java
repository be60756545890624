/*
 * Builds "#"-delimited type names and maintains the aspects of entity classes. The type names
 * combine a class definition's adaptation id and adaptation version with a parameter or attribute
 * name, in three different orders. The aspect helpers find an entity class's aspect by name or
 * create and register a new one. They also add an aspect to a main aspect's support-depends-on
 * array unless one with the same name is already there. The only shared state is the delimiter
 * constant.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.Repository;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class NasdaUtilityClass {
	/**
	 * Separator placed between every part of a generated type name; a part that itself contains
	 * "#" makes the name ambiguous to split.
	 */
	static final String DELIMITER = "#";

	/**
	 * Yields id#version#parameterName, e.g. adaptation id "A", version "1", parameter "p" give
	 * "A#1#p"; the type argument is not used.
	 */
	public String createTypeName(ParameterDef theParam, Class<?> type,
			MOClassDef theClass) {
		String AdaptId = theClass.getAdaptationId();
		String AdaptRel = theClass.getAdaptationVersion();
		String typeDefID = theParam.getName();
		String typeName = AdaptId + DELIMITER + AdaptRel + DELIMITER
				+ typeDefID;

		return typeName;
	}
	
	/**
	 * Reverses the order, attribute name first and adaptation id last, so the same inputs as above
	 * give "p#1#A".
	 */
	public String createTypeName(AttributeImpl attribute, MOClassDef theClass) {
		String AdaptId = theClass.getAdaptationId();
		String AdaptRel = theClass.getAdaptationVersion();

		String typeName = attribute.getName() + DELIMITER + AdaptRel + DELIMITER
				+ AdaptId;

		return typeName;
	}


	/**
	 * Returns the aspect named parentClassName if the entity class has one; otherwise creates it
	 * with alwaysSupported false and links it both ways to the class.
	 */
	AspectImpl fetchAspectClass(Repository rep, EntityClassImpl mofObject,
			String parentClassName) {
		AspectImpl mofAspect;

		if (entityClassHasAspect(mofObject, parentClassName) == true) {
			mofAspect = (AspectImpl) mofObject.getAspectByName(parentClassName);
		} else {
			mofAspect = new AspectImpl();
			mofAspect.setName(parentClassName);
			mofAspect.setAlwaysSupported(false);
			// Set upper link
			mofAspect.setEntityClass(mofObject);

			// Set reverse link
			mofObject.addAspect(mofAspect);
			// Re-adding the class lets the repository index the new aspect, since
			// RepositoryImpl.addEntityClass copies every current aspect of the class into its
			// aspect map.
			rep.addEntityClass(mofObject);
		}

		return mofAspect;
	}

	/**
	 * If mainAspect already lists an aspect with the same name, the method returns at once and
	 * does not touch the alwaysSupported flag of aspectToHook.
	 */
	void hookAspectToClassDefMainAspect(AspectImpl mainAspect,
			AspectImpl aspectToHook, boolean alwaysSupported) {
		List<Aspect> supportedAspectList = null;
		Aspect[] supportedAspects = null;

		supportedAspects = mainAspect.getSupportDependsOn();
		if ((supportedAspects == null) || (supportedAspects.length == 0)) {
			supportedAspectList = new ArrayList<Aspect>();
		} else {
			// check if this aspect already exist
			for (Aspect myAsp : supportedAspects) {
				if (myAsp.getName().equals(aspectToHook.getName())) {
					return; // aspect already exists so no need to hook again.
				}
			}

			// Copied into a LinkedList because the list from Arrays.asList is fixed-size and add
			// would throw UnsupportedOperationException.
			supportedAspectList = new LinkedList<Aspect>(Arrays
					.asList(supportedAspects));
		}
		aspectToHook.setAlwaysSupported(alwaysSupported);
		supportedAspectList.add(aspectToHook);
		// Writes back a new array, so the previously returned array is left unchanged.
		mainAspect.setSupportDependsOn(supportedAspectList
				.toArray(new Aspect[supportedAspectList.size()]));

		// if depends is null then set it to empty array.
		Aspect[] depArray = aspectToHook.getSupportDependsOn();
		// A null dependency array becomes an empty one, so later readers can iterate it without a
		// null check.
		if (depArray == null) {
			depArray = new Aspect[0];
			aspectToHook.setSupportDependsOn(depArray);
		}
	}

	/**
	 * Matches on the exact, case-sensitive aspect name and returns true at the first hit.
	 */
	boolean entityClassHasAspect(EntityClass mofObject, String id) {
		Aspect[] aspectArray = mofObject.getAspects();
		Aspect aspect = null;

		for (int i = 0; i < aspectArray.length; i++) {
			aspect = aspectArray[i];

			if (aspect.getName().equals(id)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Yields parameterName#abbreviation#version#adaptationId, e.g. "p", abbreviation "X", version
	 * "1", id "A" give "p#X#1#A".
	 */
	public String createTypeName(ParameterDef theParam, MOClassDef theClass) {
		String AdaptId = theClass.getAdaptationId();
		String AdaptRel = theClass.getAdaptationVersion();
		String typeDefID = theParam.getName();
		
		String typeName = typeDefID + DELIMITER + theClass.getClassAbbreviation() + DELIMITER+ AdaptRel+ DELIMITER+ AdaptId; 

		return typeName;
	}
}
