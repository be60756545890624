/*
 * Turns the attribute metadata of FM class definitions into repository attributes attached to
 * aspects. addAttributesToAspect walks each attribute group and picks a target aspect: the class's
 * main aspect for the core group, or a separate hooked aspect for any other group. It then hands
 * each attribute to addEachAttributeToAspect. That method builds a client attribute, registers an
 * enumeration type when the definition lists possible values, resolves a basic or complex
 * repository type, and fills in fixed flags. Complex types already in the Repository are reused,
 * not added again.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.EnumTypeDef;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.nokia.oss.ods.odsmet.KeyFactory;
import com.nokia.oss.ods.odsmet.Operator;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.Type;
import com.jalrorio.oss.fm.model.metadata.AttributeDef;
import com.jalrorio.oss.fm.model.metadata.AttributeDefGroup;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FMTopologyAttributeBuilder {
    static final String TID_STRUCTURE = "TID_STRUCTURE";
    static final String TID_DATETIME = "TID_DATETIME";
    static final String TID_STRING = "TID_STRING";
    static final String TID_LONG = "TID_LONG";
    static final String TID_INT = "TID_INT";
    static final String TID_BOOL = "TID_BOOL";
    
    private FMTopologyUtilityClass utilityClass = new FMTopologyUtilityClass();
    /**
     * Marks a data type that has no basic mapping. getType sends such attributes down the
     * complex-type path.
     */
    static final String DEFAULT_DATA_TYPE = "TID_NONE";
    private static final Logger LOGGER = Logger.getLogger( FMTopologyAttributeBuilder.class.getName() );

    
    public void addAttributesToAspect( Repository repo,
                                       EntityClassImpl mofObject,
                                       AspectImpl mofAspect,
                                       ObjectClassDef classDef,
                                       List<AttributeDefGroup> attributeDefGroups ) {

        for ( Iterator<AttributeDefGroup> iterator = attributeDefGroups.iterator(); iterator.hasNext(); ) {
            AttributeDefGroup attributeDefGroup = iterator.next();
            final List<AttributeDef> attributeDefs = attributeDefGroup.getAttributeDefs();

            AspectImpl attributeGroupAspect = mofAspect;

            // A group whose name equals the class abbreviation is the core group, and its
            // attributes go straight into mofAspect. Any other group gets its own aspect, fetched
            // or created through the utility class, named from the group and the class, and linked
            // to the main aspect.
            if ( !attributeDefGroup.getName().equals( classDef.getClassAbbreviation() ) ) {
                //not the core attribute group, add a hook
                final String attributeGroupAspectName = getUtilityClass().getAttributeGroupAspectName( attributeDefGroup,
                                                                                              classDef );
                attributeGroupAspect = getUtilityClass().fetchAspectClass( repo, mofObject, attributeGroupAspectName );
                attributeGroupAspect.setDisplayName( attributeDefGroup.getDisplayName() );
                getUtilityClass().hookAspectToClassDefMainAspect( mofAspect, attributeGroupAspect, false );
            }
            for ( Iterator<AttributeDef> iterator2 = attributeDefs.iterator(); iterator2.hasNext(); ) {
                AttributeDef attributeDef = iterator2.next();
                addEachAttributeToAspect(repo, attributeGroupAspect, classDef, attributeDef);
            }
        }

    }

    void addEachAttributeToAspect(Repository repo, AspectImpl mofAspect, ObjectClassDef classDef, AttributeDef attributeDef) {
        LOGGER.log( Level.FINE, "AttributeBuilder : addAttributesToAspect : Add AttributeDef "
                        + attributeDef.getName() + " to Aspect " + mofAspect.getKey() );

        AttributeImpl attribute;
        {
            // Every attribute built here is a client attribute. The surrounding block only scopes
            // this assignment.
            attribute = new ClientAttributeImpl();
        }

        boolean isEnum = false;
        EnumTypeDef enumTypeDef = null;
        {
            Map<Long, String> possibleValues = attributeDef.getPossibleValues();
            // A null or empty map means the attribute is not an enumeration. Otherwise an
            // enumeration type is built and registered before the type lookup below, and isEnum
            // forces mapBasicDataType to return TID_NONE.
            if ( possibleValues != null && !possibleValues.isEmpty() ) {
                isEnum = true;
                enumTypeDef = createEnumerationClass( repo, classDef, attribute, possibleValues, attributeDef );
            }
        }
        Class<?> dataType = getDataTypeFromAttributeDef(attributeDef);

        final String dataTypeString = mapBasicDataType(isEnum, dataType);

        // For an enumeration, or for a class with no basic mapping, this resolves to a complex
        // type named per attribute and class, which is created on first use.
        Type type = getType( repo, classDef, attributeDef, dataTypeString, dataType );

        LOGGER.finest( "AttributeBuilder.addAttributesToAspect : Assign type " + type + " to attribute "
                        + attribute.getName() );

        setValuesToAttribute(attributeDef, attribute, type);

        // Links the attribute to its aspect first and then adds it, so each refers to the other.
        attribute.setAspect( mofAspect );
        mofAspect.addAttribute( attribute );

        LOGGER.finest( "AttributeBuilder.addAttributesToAspect : Created Attribute " + attribute.getKey() + ": "
                        + attribute );
    }

    /**
     * Protected so that a subclass can supply a data type other than the one held in the
     * definition.
     */
    protected Class<?> getDataTypeFromAttributeDef(AttributeDef attributeDef) { return attributeDef.getDataType(); }

    Type getType(final Repository repo, final ObjectClassDef classDef, final AttributeDef attributeDef,
                   final String dataTypeString, final Class<?> dataType) {
        // Starts from the Repository type registered under the basic id. The complex path below
        // may replace it.
        Type type = repo.getTypeByName(dataTypeString);
        Type repoType = null;
        //create complex type, when basic type is none
        if ( DEFAULT_DATA_TYPE.equals( dataTypeString ) && dataType != null ) {
            LOGGER.finest( "AttributeBuilder.addAttributesToAspect : Attribute has complex type "
                            + dataType.getName() );

            // Looks up the generated name first, so a type already created for an earlier
            // attribute with the same name is reused instead of added twice.
            repoType = repo.getTypeByName( getUtilityClass().createTypeName( attributeDef, dataType, classDef ) );
            if ( repoType == null ) {
                LOGGER.finest( "AttributeBuilder.addAttributesToAspect : Create Type " + dataType.getName()
                                                    + " in Repository" );
                repoType = addType( attributeDef, repo, dataType, classDef );
            } else {
                LOGGER.finest( "AttributeBuilder.addAttributesToAspect : Type " + dataType.getName()
                              + " already existed in Repository: " + repoType );
            }
        }
        if ( repoType != null ) {
            type = repoType;
        }
        return type;
    }

    /**
     * Only description, display name, name and type come from the definition. Every attribute is
     * set optional, visible and read-only, with no unit and no default value.
     */
    void setValuesToAttribute(AttributeDef attributeDef, AttributeImpl attribute, Type type) {
        attribute.setDescription( attributeDef.getDescription() );
        attribute.setDisplayName( attributeDef.getDisplayName() );
        attribute.setMandatory( false );
        attribute.setName( attributeDef.getName() );
        attribute.setUnit( null );
        attribute.setType( type );
        attribute.setVisible( true );
        attribute.setWritable( false );
        attribute.setDefaultValuePresent( false );
    }

    String mapBasicDataType(final boolean isEnum, final Class<?> dataType) {
        String dataTypeString = null;
        // Enumeration attributes skip every basic mapping. For example, Long.class with isEnum
        // false gives TID_LONG, but with isEnum true gives TID_NONE. Classes are compared by
        // identity, so a subclass of Date such as java.sql.Timestamp also falls through to
        // TID_NONE.
        if ( !isEnum && Boolean.class == dataType ) {
            dataTypeString = TID_BOOL;
        } else if ( !isEnum && Integer.class == dataType ) {
            dataTypeString = TID_INT;
        } else if ( !isEnum && Long.class == dataType ) {
            dataTypeString = TID_LONG;
        } else if ( !isEnum && String.class == dataType ) {
            dataTypeString = TID_STRING;
        } else if ( !isEnum && Date.class == dataType ) {
            dataTypeString = TID_DATETIME;
        } else {
            dataTypeString = DEFAULT_DATA_TYPE;
        }
        return dataTypeString;
    }
    
    
    EnumTypeDef createEnumerationClass( Repository repo, ObjectClassDef classDef, AttributeImpl attribute, final Map<Long, String> possibleValues, AttributeDef attributeDef ) {
        EnumTypeDef enumTypeDef = new EnumTypeDefImpl();

        int i=0;
        // Builds one literal per map entry, in the map's key iteration order. Each literal keeps
        // the map key as its id and the text as its value, and points back to the enclosing type.
        EnumLiteralImpl[] enumLiteralImpl = new EnumLiteralImpl[possibleValues.size()];
        Set<Long> keySet = possibleValues.keySet();
        for (Long key : keySet) {
            enumLiteralImpl[i] = new EnumLiteralImpl();
            enumLiteralImpl[i].setId(key);
            String text = possibleValues.get(key);
            enumLiteralImpl[i].setValue(text);
            enumLiteralImpl[i].setType(enumTypeDef);
            i++;
        }
        enumTypeDef.setEnumLiterals(enumLiteralImpl);
        // The name comes from the attribute and the class only. It is registered with the
        // Repository and also stored on the attribute as its data type name.
        String typeName = getUtilityClass().createTypeName(attributeDef, classDef);
        enumTypeDef.setName( typeName );
        repo.addEnumAttribute(typeName, enumTypeDef);

        attribute.setDataTypeName( typeName );

        return enumTypeDef;
    }
    Type addType(AttributeDef attributeDef, Repository repo, Class<?> dataType, ObjectClassDef classDef) {
        KeyFactory kf = repo.getKeyFactory();
        TypeImpl newType = new TypeImpl();
        TypeImpl newArrayType = new TypeImpl();

        String typeDefID = dataType.getName();
        // The display name uses the simple class name when it is not null, and the full class name
        // otherwise.
        String typeDefPresentation = (dataType.getSimpleName() == null) ? dataType.getName() : dataType.getSimpleName();
        
        // A trailing "Type" is dropped before "Array" is appended. For example, com.x.AlarmType
        // gives the array name com.x.AlarmArray and the display name AlarmArray, while the element
        // type keeps the generated typeName and the display name AlarmType.
        int idTypePostfix = ( typeDefID.endsWith("Type") ) ? "Type".length() : 0;
        int presTypePostfix = ( typeDefPresentation.endsWith("Type") ) ? "Type".length() : 0;

        newArrayType.setName( typeDefID.substring( 0, typeDefID.length()-idTypePostfix ) + "Array" );
        newArrayType.setDisplayName( typeDefPresentation.substring( 0, typeDefPresentation.length() - presTypePostfix ) + "Array" );

        final String typeName = getUtilityClass().createTypeName(attributeDef, dataType, classDef);
        newType.setName( typeName );
        newType.setDisplayName( typeDefPresentation );
        // The array type gets only equal and notEqual, while the element type also gets in. All
        // operators are fetched from the Repository by key.
        newArrayType.setOperators(new Operator[] {
                repo.getOperatorByKey(kf.makeOperatorKeyFromName("equal")),
                repo.getOperatorByKey(kf.makeOperatorKeyFromName("notEqual")) });
        newType.setOperators(new Operator[] {
                repo.getOperatorByKey(kf.makeOperatorKeyFromName("equal")),
                repo.getOperatorByKey(kf.makeOperatorKeyFromName("notEqual")),
                repo.getOperatorByKey(kf.makeOperatorKeyFromName("in")) });

        newType.setArrayType( newArrayType );
        
        Map<Long, String> possibleValues = attributeDef.getPossibleValues();
        // For enumeration attributes, the element type takes EnumerationValue as its value class
        // and the array type takes EnumerationValue[]. Other attributes leave both value classes
        // as they are.
        if ( possibleValues != null && !possibleValues.isEmpty() ) {
            newArrayType.setValueClass( EnumerationValue[].class );
            newType.setValueClass( EnumerationValue.class );
        }
        
        // The array type is added before the element type that refers to it.
        if ( newArrayType != null ) { repo.addType(newArrayType); }
        if ( newType != null ) { repo.addType(newType); }

        return newType;
    }
    
    /**
     * Returns the one helper instance that all methods of this builder share.
     */
    public FMTopologyUtilityClass getUtilityClass() {
        return utilityClass;
    }
     
}
