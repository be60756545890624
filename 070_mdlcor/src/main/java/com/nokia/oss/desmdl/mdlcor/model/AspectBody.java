package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

/** This class represents an implementation for the aspect attributes.
 *
 */
public interface AspectBody extends Aspect {

    /** Create a modifiable clone of this aspect.
     *
     * @throws AgentException if the aspect data cannot be fetch.
     * @throws EntityDeletedException if the entity is about to be deleted while the clone
     *         is fetched.
     */
    AspectBody getModifiableClone() throws AgentException, EntityDeletedException;


    /** Change the modifiable property of this aspect.
     *
     * @param flag indicate if this aspect is modifiable or not.
     */
    void setModifiable(boolean flag);


    /** The body to which this aspect belongs to.
     * @return the body to which this aspect belongs to.
     */
    DomainEntityBody getEntityBody();


    /** Use to change entity body of attached references.
     *
     * @return <code>true</code> if this aspect supports a change of container entity.
     * @throws ModelException if the aspect works on attached entities only.
     */
    boolean attachToBody(DomainEntityBody body) throws ModelException;


    /** Used to help the gc.
     */
    void destroy();


    /** Tests for equality. */
    @Override
    boolean equals(Object object);

    /** Generates a hashcode for this aspect.
     * @return the hash code.
     */
    @Override
    int hashCode();
}
