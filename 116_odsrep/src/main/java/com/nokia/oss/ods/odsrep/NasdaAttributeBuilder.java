/*
 * Converts the parameter definitions of a managed-object class definition into repository
 * attributes attached to an aspect. addAttributesToAspect walks the parameters, hooks the aspect
 * of each structured parameter under the main aspect and adds that structure's member parameters
 * to the main aspect. addEachAttributeToAspect then builds each attribute in a fixed order: an
 * enumeration type when enum values exist, a type name mapped from the value class, the repository
 * type, flags, the default value and then min/max limits. Integer range bounds travel through the
 * instance fields maxInclusive and minInclusive, written in addEachAttributeToAspect and read by
 * setConstraintsToAttribute for the same parameter.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.Type;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.RangeDef;
import com.jalrorio.oss.nasda.access.model.metadata.StructuredParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.ValueDef;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The merger creates a fresh builder for every class definition, so the range fields are not
 * carried over between class definitions.
 */
public class NasdaAttributeBuilder {

	private static final String ATTRIBUTE_BUILDER_ADD_ATTRIBUTES_TO_ASPECT = "AttributeBuilder.addAttributesToAspect : ";

	// notesIndicator and formula are hidden in the WSET aspect
	// CHECKSTYLE:OFF
	private static final String NOTES_INDICATOR_ATTRIBUTE = "notesIndicator";
	private static final String FORMULA_ATTRIBUTE = "formula";
	/**
	 * Compared exactly, case-sensitively, with the aspect name in isWorkingSetAspect.
	 */
	private static final String WORKING_SET_ASPECT_NAME = "WSET#1.0#com.jalrorio.netact.nasda.common#nasda";
	// CHECKSTYLE:ON

	/**
	 * For each ParameterDef inside the ClassDef an attribute is created and
	 * added to the Aspect. Parameters of structured ParameterDefs are added
	 * individually, after hooking the structure's Aspect to the main Aspect.
	 * Types and enumeration types are created as needed.
	 * 
	 * @param repo
	 *            repository
	 * @param mofObject
	 *            entity class
	 * @param mofAspect
	 *            aspect receiving the attributes
	 * @param classDef
	 *            class definition providing the parameters
	 */
	public void addAttributesToAspect(final Repository repo, final EntityClassImpl mofObject, final AspectImpl mofAspect,
			final MOClassDef classDef) {

		// Handle the individual parameterDefs...
		Collection<ParameterDef> parameterDefs = classDef.getParameterDefs();
		for (ParameterDef parameterDef : parameterDefs) {

			if (parameterDef instanceof StructuredParameterDef) {
				StructuredParameterDef structuredParameterDef = (StructuredParameterDef) parameterDef;
				LOGGER.fine("Structure parameter found. Name : " + structuredParameterDef.getName() + ", ClassDef : "
						+ classDef.getClassAbbreviation());
				// The structure's aspect is looked up by the structured parameter's name and
				// linked under the class definition's main aspect.
				AspectImpl structureAspect = getUtilityClass().fetchAspectClass(repo, mofObject,
						structuredParameterDef.getName());
				getUtilityClass().hookAspectToClassDefMainAspect(mofAspect, structureAspect, false);

				// The member parameters go into mofAspect, not into structureAspect. They are not
				// checked for $instance and not unpacked again if they are themselves structured.
				Collection<ParameterDef> parameterDefsForStructure = getParametersFromStructure(parameterDef);
				for (ParameterDef parameterDefContainedByStructure : parameterDefsForStructure) {
					addEachAttributeToAspect(repo, mofAspect, classDef, parameterDefContainedByStructure);
				}
			} else {
				// The UI name is compared here, not the parameter name.
				if ($INSTANCE.equals(parameterDef.getUIName())) {
					// The $instance parameter is not added to the Aspect.
					continue;
				}
				addEachAttributeToAspect(repo, mofAspect, classDef, parameterDef);
			}
		}
	}

	Collection<ParameterDef> getParametersFromStructure(final ParameterDef parameterDef) {
		return ((StructuredParameterDef) parameterDef).getParameterDefs();
	}

	void addEachAttributeToAspect(final Repository repo, final AspectImpl mofAspect, final MOClassDef classDef,
			final ParameterDef parameterDef) {

		LOGGER.log(Level.FINE, "AttributeBuilder : addAttributesToAspect : Add parameterDef " + parameterDef.getName() + " to Aspect "
				+ mofAspect.getKey());

		AttributeImpl attribute = new ClientAttributeImpl();

		// Handle the case of enumeration values
		EnumTypeDefImpl enumTypeDef = null;
		boolean isEnum = false;
		// Any non-empty enum value array makes the parameter an enumeration, whatever its value
		// class.
		ValueDef[] enumDefs = parameterDef.getConstraints().getEnumDefs();

		if (enumDefs != null && enumDefs.length > 0) {
			isEnum = true;
			// Create an Enum!!
			enumTypeDef = createEnumerationClass(repo, classDef, attribute, enumDefs, parameterDef);
		}

		// An enumeration always maps to TID_NONE, so getType then looks for or creates a
		// parameter-specific type for it.
		Class<?> dataType = getDataTypeFromParameterDef(parameterDef);
		String dataTypeString = mapBasicDataType(isEnum, dataType);
		Type type = getType(repo, classDef, parameterDef, dataTypeString, dataType);

		LOGGER.finest(ATTRIBUTE_BUILDER_ADD_ATTRIBUTES_TO_ASPECT + "Assign type " + type + " to attribute "
				+ attribute.getName());

		if (TID_INT.equals(dataTypeString) || TID_LONG.equals(dataTypeString)) {
			RangeDef[] rangeDefs = parameterDef.getConstraints().getRangeDefs();
			// Reset before the loop so that bounds left over from the previous parameter do not
			// leak into this one.
			maxInclusive = 0;
			minInclusive = 0;

			// A parameter without ranges has null range definitions and keeps both bounds at 0.
			for (RangeDef rangeDef : rangeDefs == null ? new RangeDef[0] : rangeDefs) {
				// Only the last range definition survives. For example, ranges 0..10 and 20..30
				// leave min 20 and max 30.
				maxInclusive = rangeDef.getMaxInclusive();
				minInclusive = rangeDef.getMinInclusive();
			}
		}
		// Must run first: it sets the name, visibility and writability that the WSET handling and
		// the version check read or override afterwards.
		setValuesToAttribute(parameterDef, attribute, type);

		handleAttributesForWSETAspect(mofAspect, attribute);

		// The enumeration type passed here is null unless isEnum is true, and it is only touched
		// in that case.
		setDefaultValueIfAvailable(parameterDef, attribute, enumDefs, dataType, isEnum, enumTypeDef);

		setConstraintsToAttribute(parameterDef, attribute, dataTypeString);

		attribute.setAspect(mofAspect);
		// Runs after the WSET handling, so an attribute named version in any letter case ends up
		// non-writable in every aspect.
		makeVersionAttributeReadOnly(attribute);
		mofAspect.addAttribute(attribute);
	}

	void handleAttributesForWSETAspect(final AspectImpl mofAspect, final AttributeImpl attribute) {

		// In the WSET aspect, notesIndicator/formula attributes are made
		// invisible and all other attributes are made read-only.

		if (isWorkingSetAspect(mofAspect)) {
			// Make notes and formula attributes invisible
			if (isAttributeNotSupported(attribute)) {
				attribute.setVisible(false);
			} else {
				// Set remaining attributes to un modifiable
				attribute.setWritable(false);
			}
		}
	}

	private boolean isAttributeNotSupported(final AttributeImpl attribute) {
		// Case-sensitive comparison. Only these two names are hidden in the working-set aspect.
		return attribute.getName().equals(FORMULA_ATTRIBUTE) || attribute.getName().equals(NOTES_INDICATOR_ATTRIBUTE);
	}

	private boolean isWorkingSetAspect(final AspectImpl mofAspect) {
		return mofAspect.getName().equals(WORKING_SET_ASPECT_NAME);
	}

	private void makeVersionAttributeReadOnly(final AttributeImpl attribute) {
		if (attribute.getName().equalsIgnoreCase(VERSION)) {
			attribute.setWritable(false);
		}
	}

	/**
	 * Strings get length limits, and int/long get the bounds left in the range fields by the
	 * preceding addEachAttributeToAspect call. Booleans, dates, structures and TID_NONE types get
	 * no limits.
	 */
	void setConstraintsToAttribute(final ParameterDef parameterDef, final AttributeImpl attribute,
			final String dataTypeString) {
		if (TID_STRING.equals(dataTypeString)) {
			attribute.setMinValue(parameterDef.getConstraints().getMinLength());
			attribute.setMaxValue(parameterDef.getConstraints().getMaxLength());
		}

		if (TID_INT.equals(dataTypeString) || TID_LONG.equals(dataTypeString)) {
			attribute.setMinValue(minInclusive);
			attribute.setMaxValue(maxInclusive);
		}
	}

	Class<?> getDataTypeFromParameterDef(final ParameterDef parameterDef) {
		return parameterDef.getDatatype();
	}

	Type getType(final Repository repo, final MOClassDef classDef, final ParameterDef parameterDef,
			final String dataTypeString, final Class<?> dataType) {
		// For every mapped basic type the repository type registered under that TID name is
		// returned unchanged.
		Type type = repo.getTypeByName(dataTypeString);
		Type repoType = null;

		// Only TID_NONE with a known value class gets a per-parameter type. With a null value
		// class the repository's TID_NONE type, if any, is used.
		if (DEFAULT_DATA_TYPE.equals(dataTypeString) && dataType != null) {
			LOGGER.finest(
					ATTRIBUTE_BUILDER_ADD_ATTRIBUTES_TO_ASPECT + "Attribute has complex type " + dataType.getName());
			repoType = repo.getTypeByName(getUtilityClass().createTypeName(parameterDef, dataType, classDef));
			if (repoType == null) {
				// If the type is not already present in the repository
				// create new type with basic/default properties
				LOGGER.finest(
						ATTRIBUTE_BUILDER_ADD_ATTRIBUTES_TO_ASPECT + "Create Type " + dataType.getName() + " in "
								+ "Repository");
				repoType = addType(parameterDef, repo, dataType, classDef);
			} else {
				LOGGER.finest(ATTRIBUTE_BUILDER_ADD_ATTRIBUTES_TO_ASPECT + "Type " + dataType.getName()
						+ " already existed in Repository: " + repoType);
			}
		}

		if (repoType != null) {
			type = repoType;
		}
		return type;
	}

	void setValuesToAttribute(final ParameterDef parameterDef, final AttributeImpl attribute, final Type type) {
		attribute.setDescription(parameterDef.getDescription());
		attribute.setDisplayName(parameterDef.getUIName());
		// The cast to Object allows equals across the enum constant and the returned constraint.
		// Only MANDATORY makes the attribute mandatory.
		attribute.setMandatory(((Object) CreationConstraint.MANDATORY).equals(parameterDef.getCreationConstraint()));
		attribute.setName(parameterDef.getName());
		attribute.setUnit(parameterDef.getUnits());
		attribute.setType(type);
		attribute.setVisible(true);
		// Only an OPTIONAL update constraint makes the attribute writable. Any other value, or
		// null, makes it read-only.
		attribute.setWritable(((Object) UpdateConstraint.OPTIONAL).equals(parameterDef.getUpdateConstraint()));
		// Starts as false. A default is applied later only through setDefaultValueIfAvailable.
		attribute.setDefaultValuePresent(false);
	}

	void setDefaultValueIfAvailable(final ParameterDef parameterDef, final AttributeImpl attribute,
			final ValueDef[] enumDefs, final Class<?> dataType, final boolean isEnum,
			final EnumTypeDefImpl enumTypeDef) {
		try {
			// Integer, String and Long defaults become a literal. Any other type, or null, leaves
			// the literal empty, and no default is read.
			String defaultValueLiteral = "";
			Object defaultValue = parameterDef.getConstraints().getDefaultValue();

			if (defaultValue instanceof Integer) {
				defaultValueLiteral = Integer.toString((int) (Integer) defaultValue);
			}

			if (defaultValue instanceof String) {
				defaultValueLiteral = (String) defaultValue;
			}

			if (defaultValue instanceof Long) {
				defaultValueLiteral = Long.toString((long) (Long) defaultValue);
			}

			if (isEnum) {
				if (defaultValue != null && enumDefs.length > (int) (Integer) defaultValue) {
					enumTypeDef.setDefaultValuePresent(true);
				} else {
					enumTypeDef.setDefaultValuePresent(false);
				}
			}

			if (defaultValueLiteral != null && defaultValueLiteral.length() > 0) {
				// The literal is handed to RepositoryParser, which interprets it and applies it to
				// the attribute.
				new RepositoryParser().readDefaultAttributeValue(attribute, defaultValueLiteral);
			}

		} catch (Exception e) {
			// Every failure while resolving or applying the default is swallowed and logged only
			// at FINEST, so the attribute is still added without a default.
			LOGGER.log(Level.FINEST, " add attributes to Aspect failed " + e.getLocalizedMessage());
		}
	}

	/**
	 * The value class is compared by identity with each Datatype's value class. Enumerations and
	 * unmatched classes fall through to TID_NONE. For example, the long value class with isEnum
	 * false yields TID_LONG.
	 */
	String mapBasicDataType(final boolean isEnum, final Class<?> dataType) {

		String dataTypeString = DEFAULT_DATA_TYPE;

		if (!isEnum && Datatype.DATATYPE_BOOLEAN.getValueClass() == dataType) {
			dataTypeString = TID_BOOL;
		} else {
			if (!isEnum && Datatype.DATATYPE_INT.getValueClass() == dataType) {
				dataTypeString = TID_INT;
			} else {
				if (!isEnum && Datatype.DATATYPE_LONG.getValueClass() == dataType) {
					dataTypeString = TID_LONG;
				} else {
					if (!isEnum && Datatype.DATATYPE_STRING.getValueClass() == dataType) {
						dataTypeString = TID_STRING;
					} else {
						if (!isEnum && Datatype.DATATYPE_DATE.getValueClass() == dataType) {
							dataTypeString = TID_DATETIME;
						} else {
							if (!isEnum && Datatype.DATATYPE_STRUCTURE.getValueClass() == dataType) {
								dataTypeString = TID_STRUCTURE;
							} else {
								dataTypeString = DEFAULT_DATA_TYPE;
							}
						}
					}
				}
			}
		}
		return dataTypeString;

	}

	/**
	 * Creates an EnumerationClass for a complete set of ValueDefs
	 * 
	 * @param repo
	 *            repository receiving the enumeration type
	 * @param classDef
	 *            class definition of the parameter
	 * @param attribute
	 *            attribute receiving the data type name
	 * @param enumDefs
	 *            enumeration values
	 * @param parameterDef
	 *            parameter definition
	 * @return the created enumeration type
	 */
	EnumTypeDefImpl createEnumerationClass(final Repository repo, final MOClassDef classDef,
			final AttributeImpl attribute, final ValueDef[] enumDefs, final ParameterDef parameterDef) {

		// Each enum value becomes one literal that carries its text as value and its numeric value
		// as id, and points back to this type.
		EnumTypeDefImpl enumTypeDef = new EnumTypeDefImpl();

		EnumLiteralImpl[] enumLiteralImpl = new EnumLiteralImpl[enumDefs.length];
		for (int i = 0; i < enumDefs.length; i++) {
			String text = enumDefs[i].getText();
			enumLiteralImpl[i] = new EnumLiteralImpl();
			enumLiteralImpl[i].setValue(text);
			enumLiteralImpl[i].setType(enumTypeDef);
			enumLiteralImpl[i].setId(enumDefs[i].getValue());
		}

		enumTypeDef.setEnumLiterals(enumLiteralImpl);
		String typeName = getUtilityClass().createTypeName(parameterDef, classDef);

		enumTypeDef.setName(typeName);

		// The enumeration type is registered under a name built from the parameter and class
		// definition, and the attribute refers to it by that same name.
		repo.addEnumAttribute(typeName, enumTypeDef);

		attribute.setDataTypeName(typeName);

		return enumTypeDef;
	}

	Type addType(final ParameterDef parameterDef, final Repository repo, final Class<?> dataType,
			final MOClassDef classDef) {
		KeyFactory kf = repo.getKeyFactory();
		TypeImpl newType = new TypeImpl();

		// Create a type array as part of all types.
		TypeImpl newArrayType = new TypeImpl();

		String typeDefID = dataType.getName();
		String typeDefPresentation = (dataType.getSimpleName() == null)? dataType.getName(): dataType.getSimpleName();
		// A trailing Type suffix is stripped before Array is appended. For example, a class named
		// a.b.ColorType gives the array type name a.b.ColorArray and the display name ColorArray.
		int idTypePostfix = typeDefID.endsWith(NasdaMetaAndRepositoryMerger.TYPE) ? NasdaMetaAndRepositoryMerger.TYPE.length() : 0;
		int presTypePostfix = typeDefPresentation.endsWith(NasdaMetaAndRepositoryMerger.TYPE) ? NasdaMetaAndRepositoryMerger.TYPE.length() : 0;

		newArrayType.setName(typeDefID.substring(0, typeDefID.length() - idTypePostfix) + NasdaMetaAndRepositoryMerger.ARRAY);

		newArrayType.setDisplayName(
				typeDefPresentation.substring(0, typeDefPresentation.length() - presTypePostfix) + NasdaMetaAndRepositoryMerger.ARRAY);

		// The element type takes the generated per-parameter name that getType looks up, while its
		// display name keeps the class's simple name.
		String typeName = getUtilityClass().createTypeName(parameterDef, dataType, classDef);
		newType.setName(typeName);
		newType.setDisplayName(typeDefPresentation);

		// The array type supports only equal and notEqual, and the element type also supports in.
		newArrayType.setOperators(new Operator[] { repo.getOperatorByKey(kf.makeOperatorKeyFromName(NasdaMetaAndRepositoryMerger.EQUAL)),
				repo.getOperatorByKey(kf.makeOperatorKeyFromName(NasdaMetaAndRepositoryMerger.NOT_EQUAL)) });

		newType.setOperators(new Operator[] { repo.getOperatorByKey(kf.makeOperatorKeyFromName(NasdaMetaAndRepositoryMerger.EQUAL)),
				repo.getOperatorByKey(kf.makeOperatorKeyFromName(NasdaMetaAndRepositoryMerger.NOT_EQUAL)),
				repo.getOperatorByKey(kf.makeOperatorKeyFromName(NasdaMetaAndRepositoryMerger.IN)) });

		newType.setArrayType(newArrayType);

		// Value classes are set only for enumerations and structures. Otherwise they stay at
		// whatever TypeImpl holds by default.
		if (parameterDef.getConstraints().getEnumDefs() != null && parameterDef.getConstraints().getEnumDefs().length > 0) {
			// Enumeration
			newArrayType.setValueClass(EnumerationValue[].class);
			newType.setValueClass(EnumerationValue.class);
		}

		if (Datatype.DATATYPE_STRUCTURE.getValueClass() == dataType) {
			newArrayType.setValueClass(Object[].class);
			newType.setValueClass(Object.class);
		}

		if (newArrayType != null) {
			// The array type is registered before the element type that references it.
			repo.addType(newArrayType);
		}
		if (newType != null) {
			repo.addType(newType);
		}

		return newType;
	}

	/** The utilityclass. */
	private NasdaUtilityClass utilityClass;

	/**
	 * Getter of the property utilityClass.
	 *
	 * @return Returns the utilityClass.
	 */
	public NasdaUtilityClass getUtilityClass() {
		return utilityClass;
	}

	/**
	 * Upper bound of the last range definition of the current int/long parameter, 0 when it has
	 * none.
	 */
	private long maxInclusive;

	/**
	 * Lower bound counterpart of maxInclusive, with the same reset and last-range-wins rule.
	 */
	private long minInclusive;

	{
		// Every builder gets its own utility instance, which is used for aspect lookup and type
		// naming.
		utilityClass = new NasdaUtilityClass();
	}

	// DataTypes.
	static final String $INSTANCE = "$instance";
	static final String TID_STRUCTURE = "TID_STRUCTURE";
	static final String TID_DATETIME = "TID_DATETIME";
	static final String TID_STRING = "TID_STRING";
	static final String TID_LONG = "TID_LONG";
	static final String TID_INT = "TID_INT";
	static final String TID_BOOL = "TID_BOOL";
	static final String VERSION = "version";
	/**
	 * Marker for types with no basic mapping. It triggers creation of a parameter-specific type in
	 * getType.
	 */
	static final String DEFAULT_DATA_TYPE = "TID_NONE";

	/** Logging. */
	private static final Logger LOGGER = Logger.getLogger(NasdaAttributeBuilder.class.getName());

}
