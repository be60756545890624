package com.nokia.oss.desmdl.mdlcor.model;

import java.util.ArrayList;

/** Interface for the aspects supported by DomainEntities.
 *
 */
public interface AspectType {

    /** Return the attribute of this aspect by name.
     *
     * @param attributeName the attribute name.
     * @return the attribute if one is defined with this name, otherwise null.
     */
    AttributeType getAttribute(String attributeName);


    /** Returns the index of an attribute within the aspect.
     * @param attributeName: the attribute to get the index for.
     * @return the attribute index from 0 to n-1 where n is the number of attributes.
     * @throws IllegalArgumentException if the attribute is not part of the aspect.
     */
    int getAttributeIndex(String attributeName);


    /** Returns the names of all attributes of this aspect
     * @return the names of all attributes of this aspect
     */
    String[] getAttributeNames();


    /** Returns the attributes of this aspect.
     *
     * @return attributes of all attributes of this aspect
     */
    AttributeType[] getAttributes();


    /** Returns the description of this aspect
     * @return the description of this aspect
     */
    String getDescription();


    /** Returns the user friendly name for this aspect
     * @return the user friendly name for this aspect
     */
    String getDisplayName();


    /** Returns the domain entity type to which this aspect belongs to.
     *
     * @return the domain entity type to which this aspect belongs to
     */
    DomainEntityType getDomainEntityType();


    /** Get the aspect name.
     *
     * @return the aspect name.
     */
    String getName();


    /** Check if this aspect has an attribute with this name.
     *
     * @param attributeName the attribute name.
     * @return <code>true</code> if an attribute with this name is define
     *                           in the aspect definition.
     */
    boolean hasAttribute(String attributeName);


    /** The isAlwaysSupport() determines if the aspect is supported.
     * If the aspect is always supported, then this method returns true,
     * otherwise false is returned.
     * @return true if the aspect is supported
     */
    boolean isAlwaysSupported();


     /**
     * A supporting aspect is an attribute which contains the name of another sepcific aspect
     * and is suppose to be able to tell if the another aspect is supported or not,
     * and then define if the its related aspect is supported.
     * @return true if the current aspect is a supporting aspect
     */
     boolean containsSupportingAspect();


     /**
     * Tests whether the support of this aspect depends on the named aspect.
     * @param aspectName the aspect name.
     * @return true if the support depends on the named aspect
     */
     boolean supportDependsOn(String aspectName);


     /**
     * Returns the names of the supported aspects.
     * @return the supported aspect names
     */
     ArrayList<String> getMySupportedAspectNames();


    /** When this method returns true, then the aspect can be used for searches.
     *
     * @return <code>true</code> if the aspect is searchable.
     */
    boolean isFilterable();
}
