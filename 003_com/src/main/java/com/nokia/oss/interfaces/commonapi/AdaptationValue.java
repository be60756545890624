package com.nokia.oss.interfaces.commonapi;

import java.util.List;

/**
 * This interface defines the basic structure of Adaptation information. It  is
 * implemented by value object and must be derived from
 * {@link com.nokia.oss.interfaces.commonapi.AnnotatableValue AnnotatableValue}
 * and can be referenced by other objects. This interface allows storage of
 * Adaptation data and querying of repository by attributes representing these
 * data. Please note that regardless of mandatory or optional definition of
 * attribute in metamodel it is mandatory declared in this interface.
 * There are setter and getter methods
 * for each attribute. The data type for each attribute is defined in metamodel.
 * The example Java String class mapped on semantic type string.
 */
public interface AdaptationValue extends AnnotatableValue {

    /**
     * Property names of the accessors below, for example getDbSchemaPrefix gives "dbSchemaPrefix".
     * ID and RELEASE are the two attributes that makeAdaptationKey copies. "id" is also declared
     * as ID in BasicNamedItemValue and NamedDBItemValue. A class implementing this interface and
     * either of those must qualify ID, since an unqualified reference does not compile.
     */
    String ID			  = "id";
    String PRESENTATION	  = "presentation";
    String RELEASE		  = "release";
    String VENDOR		  = "vendor";
    String DESCRIPTION	  = "description";
    /**
     * The ATTLIST shown in AnnotationKey declares dbSchemaPrefix as #IMPLIED, so an adaptation may
     * lack it.
     */
    String DB_SCHEMA_PREFIX = "dbSchemaPrefix";
    /**
     * Names the optional dependency list property. The list is raw, so the compiler does not check
     * that its elements are AdaptationDependencyValue objects.
     */
    String ADAPTATION_DEPENDENCY_VALUES = "adaptationDependencyValues";
    /**
     * The getter for this property is documented as able to return null, so readers of it must
     * handle null as well as an empty list.
     */
    String ANNOTATION_TYPE_DEF_VALUES = "annotationTypeDefValues";

    /**
     * @param _id is used as the value of the Adaptation ID parameter.
     */
    public void setId(String _id);

    /**
     * @param _presentation is used as the value of the presentation name of the adaptation
     */
    public void setPresentation(String _presentation);

    /**
     * @param _description contains the long description of the adaptation
     */
    public void setDescription(String _description);

    /**
     * @param _vendor is used as the value of the vendor of the adaptation
     */
    public void setVendor(String _vendor);

    /**
     * @param _release represents the Release value of the adaptation
     */
    public void setRelease(String _release);

    /**
     * @param _dbSchemaPrefix is used as the database schema prefix of the adaptation
     */
    public void setDbSchemaPrefix(String _dbSchemaPrefix);

    /**
     * Returns the ID value of the Adaptation.
     * 
     * @return the ID
     */
    public String getId();

    /**
     * Returns the presentation name of the adaptation.
     * ie: Dimensioning Management
     * 
     * @return the presentation name
     */
    public String getPresentation();

    /**
     * Returns the Release value of the Adaptation.
     * 
     * @return the release
     */
    public String getRelease();

    /**
     * Returns the vendor of the Adaptation.
     * 
     * @return the vendor
     */
    public String getVendor();

    /**
     * Returns the description of the Adaptation.
     * 
     * @return the description
     */
    public String getDescription();

    /**
     * Returns the database schema prefix of the Adaptation.
     * 
     * @return the database schema prefix
     */
    public String getDbSchemaPrefix();

    /**
     * Create a new AdaptationKey using the values of this object's ID and
     * Release properties.
     * 
     * @return AdaptationKey the new key with ID and Release attributes
     * initialized.
     */
    public AdaptationKey makeAdaptationKey();

    /**
     * Retrieve the AdaptationKey object whose ID and Release properties identify
     * this AdaptationValue object.
     * 
     * @return the key
     */
    public AdaptationKey getAdaptationKey();

    /**
     * Assigns the AdaptationKey object whose ID and Release properties identify
     * this AdaptationValue object.
     * 
     * @param _key the key
     */
    public void setAdaptationKey(AdaptationKey _key);

    /**
     * This list specifies value objects of current Adaptation dependencies on other adaptations.<br>
     * This attribute is optional.
     *
     * @return list of AdaptationDependencyValue
     */
    public List getAdaptationDependencyValues();

    /**
     * Specifies value objects of current Adaptation dependencies on other adaptations.<br>
     * This attribute is optional.
     *
     * @param _dependencyValues the dependencyValues to set
     */
    void setAdaptationDependencyValues(List _dependencyValues);
    
    /**
     * Returns a list of values of AnnotationTypeDefs defined in the adaptation specified by this value.
     * AnnotationTypeDefs are used to define user annotations which are used in Adaptation Management tasks. 
     * The AnnotationTypeDefValue is used to retrieve the defined elements and the object types to which the annotations defined by this Type can be applied.
     * @return The list of AnnotationTypeDef values or null
     */
    public List getAnnotationTypeDefValues();

    /**
     * Assigns a list of values of AnnotationTypeDefs defined in the adaptation specified by this value.
     * AnnotationTypeDefs are used to define user annotations which are used in Adaptation Management tasks. 
     * The AnnotationTypeDefValue is used to retrieve the defined elements and the object types to which the annotations defined by this Type can be applied.
     *
     * @param _values The list of AnnotationTypeDef values if any have been defined
     */
    public void setAnnotationTypeDefValues(List _values);
}
