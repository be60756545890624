package com.nokia.oss.desmdl.mdlcor.model;

/** Interface for the attributes of the aspects supported by DomainEntities.
 *
 */
public interface AttributeType {

    /** Returns the name of the attribute.
     * @return the name of the attribute.
     */
    String getName();

    /** Returns the user friendly name.
     * @return the user friendly name.
     */
    String getDisplayName();

    /** Returns the attribute description.
     * @return the attribute description.
     */
    String getDescription();


    /** Returns the attribute metadata.
     * @return the attribute metadata.
     */
    TypeMetadata getTypeMetadata();

    /** Return the AspectType to which belongs this attribute.
     * @return the AspectType to which belongs this attribute.
     */
    AspectType getAspectType();

    /** Returns <code>true</code> if the attribute is visible.
     * @return <code>true</code> if the attribute is visible.
     */
    boolean isVisible();

    /** Returns <code>true</code> if the attribute is writable.
     * @return <code>true</code> if the attribute is writable.
     */
    boolean isWritable();

    /** Returns <code>true</code> if the attribute is mandatory.
     * @return <code>true</code> if the attribute is mandatory.
     */
    boolean isMandatory();


    /** When this method returns true, then the attribute can be used for searches.
     *
     * @return <code>true</code> if the attribute is searchable.
     */
    boolean isFilterable();



    /** Tests if the default value is defined.
     *
     * @return <code>true</code> if there is a default value
     * @see #getDefaultValue()
     */
    boolean hasDefaultValue();


    /** Returns the default value of the attribute. This value will be set to the aspects.
     *
     * @return the default value.
     * @see #hasDefaultValue()
     */
    Object getDefaultValue();


    /** Returns the unit of the attribute.
     * @return the unit of the attribute.
     */
    String getUnit();


    /** Set the data type name to be used for mapping to Entry
     *
     * @param dataTypeName the data type name
     *
     */
    void setDataTypeName(String dataTypeName);


    /** Return the data type name used for mapping to Entry
     *
     * @return the data type
     *
     */
    String getDataTypeName();


    /** Return the maximum value allowed as defined in the attribute type
     *
     * @return the maximum allowed
     *
     */
    long getMaxValue();


    /** Return the minimum value allowed as defined in the attribute type
     *
     * @return the minimum allowed
     *
     */
    long getMinValue();
}
