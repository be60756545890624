package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/** This class represents an aspect of a domain entity.
 *
 */
public interface Aspect {

    /** Returns the entity to which this aspect aspect belongs to.
     * @return the entity to which this aspect belongs to.
     */
    DomainEntity getEntity() throws ModelException;

    /** Returns the aspect Id of this aspect
     * @return the id of this aspect.
     */
    String getAspectId() throws ModelException;

    /** Returns the aspect version.
     * @return the version of the aspect compared to what was sent by the agent.
     */
    long getAspectVersion();

    /** Returns the type of this aspect.
     * @return the aspect type.
     */
    AspectType getType() throws ModelException;

    /** Returns the value of an attribute.
     *
     * @return the aspect value or null if the value is not set.
     */
    Object getAttributeValue(String attributeName) throws ModelException;


    /** Sets the value of an attribute.
     *
     * @see #isModifiable()
     */
    void setAttributeValue(String attributeId, Object value) throws UnsupportedOperationException, ModelException;


    /** Tests whether the value of the aspect is modifiable.
     *
     * @return <code>true</code> if the aspect value is modifiable.
     * @see #setAttributeValue(String, Object)
     */
    boolean isModifiable();


    /** This method must reset all the authorized attributes to their initial values.
     *
     * @throws UnsupportedOperationException if the aspect is not modifiable.
     * @throws AgentException if the agent is unable to retrieve the original value.
     * @throws EntityDeletedException if the entity is deleted.
     *
     */
    void reset() throws AgentException, EntityDeletedException;

}
