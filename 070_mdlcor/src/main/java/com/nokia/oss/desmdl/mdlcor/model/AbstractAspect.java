package com.nokia.oss.desmdl.mdlcor.model;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/** This class implements the basic of an aspect regardless of the implementation.
 *
 */
public abstract class AbstractAspect implements Aspect, AspectBody {

    /** The identifiant of the aspect. */
    private String myAspectId;

    /** The containing entity body. */
    private DomainEntityBody myEntity;

    /** The indication of whether this aspect instance is immutable or not. */
    private boolean myModifiable;

    /** The aspect version at the time the aspect was retrieved. */
    private long myVersion;


    /** Create a new unattached aspect.
     *
     * @param aspectId the aspect Id.
     * @param entity the entity that this aspect belongs to.
     * @param version the version pulled at retrieval time.
     */
    protected AbstractAspect(String aspectId, DomainEntityBody entity, long version) {

        // Id and entity are both required, because equals, hashCode and getType dereference them
        // without checks.
        if (aspectId == null) {
            String message = NbBundle.getMessage(AbstractAspect.class,
                                                    "AbstractAspect.NoAspectId");
            throw new IllegalArgumentException(message);
        }

        if (entity == null) {
            String message = NbBundle.getMessage(AbstractAspect.class, "AbstractAspect.NoEntity");
            throw new IllegalArgumentException(message);
        }

        myAspectId = aspectId;
        myEntity = entity;
        // The modifiable flag is not set here, so a new aspect starts unmodifiable.
        setAspectVersion(version);
    }

    /**
     * The copy keeps id, body and version, so it equals the original, but it is always modifiable.
     */
    protected AbstractAspect(AbstractAspect original) {
        this(original.getAspectId(), original.getEntityBody(), original.getAspectVersion());
        setModifiable(true);
    }


    /** Every aspect is related to a specific domain entity body.
     * This method returns the entity referenced by this body.
     * @return The entity of the body.
     */
    @Override
    public final DomainEntity getEntity() throws ModelException {
        return myEntity.getReference();
    }

    @Override
    public final long getAspectVersion() {
        return myVersion;
    }

    /** The aspect always belong to its current body. What ever is the attach state of the aspect.
     * This method thus returns the aspect type looked up in the type of the body.
     * @return The type of this aspect.
     */
    @Override
    public final AspectType getType() throws ModelException {

        String name = getAspectId();
        return myEntity.getType().getAspect(name);
    }

    @Override
    public final String getAspectId() {
        return myAspectId;
    }

    @Override
    public final DomainEntityBody getEntityBody() {
        return myEntity;
    }

    @Override
    public boolean attachToBody(DomainEntityBody body) throws ModelException {

        // NB any check to ensure that the entity and the aspect belong together???
        myEntity = body;
        return true;
    }

    @Override
    public final void setModifiable(boolean flag) {
        myModifiable = flag;
    }

    @Override
    public final boolean isModifiable() {
        return myModifiable;
    }

    /** Removes the id and the entity to allow the garbage collection of the object. */
    @Override
    public void destroy() {

        // Destroying is refused with an IllegalStateException while the body is pinned.
        if (myEntity != null && myEntity.isPinned()) {
            String message = NbBundle.getMessage(AbstractAspect.class, "AbstractAspect.Pinned",
                                                     myEntity);
            throw new IllegalStateException(message);
        }

        // After this, getType, getEntity, equals and hashCode fail on the null fields, while
        // toString reports destroyed.
        myEntity = null;
        myAspectId = null;
    }

    /** The object will be displayed like the attribute map. */
    @Override
    public String toString() {

        String string = "";

        // Any failure while formatting is logged at informational level and the empty string is
        // returned instead.
        try {
            if (myAspectId == null) {
                string = "destroyed";

            } else {

                StringBuffer buffer = new StringBuffer(getAspectId());

                buffer.append(" {");

                String[] attributes = getType().getAttributeNames();
                if (attributes != null) {
                    for (int i = 0; i < attributes.length; i++) {
                        buffer.append("\n  ");
                        buffer.append(attributes[i]);
                        buffer.append(" == ");
                        buffer.append(getAttributeValue(attributes[i]));
                    }
                }

                buffer.append("\n}");
                string = buffer.toString();
            }

        } catch (Exception me) {

		    IllegalStateException e = new IllegalStateException(me.getLocalizedMessage());
		    e.initCause(me);
		    ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl")
                                     .notify(ErrorManager.INFORMATIONAL, e);
	    }

	    return string;
    }

    /** Tests for aspect equality.
     *
     * Two aspects are equal if they have the same aspect id and the same version.
     */
    @Override
    public boolean equals(Object object) {

        // Equality compares only id and version. The entity body and modifiable flag are ignored,
        // so aspects of different entities can be equal.
        boolean equal = (this == object);

        if (!equal) {
            if (object instanceof Aspect) {
                Aspect aspect = (Aspect) object;
                equal = myAspectId.equals(aspect.getAspectId()) &&
                        myVersion == aspect.getAspectVersion();
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {

        // Mixes the two fields that equals compares, so equal aspects get the same hash code.
        int hashCode = getAspectId().hashCode();
        hashCode = 67 * hashCode + DomainEntityKey.createHashCode(myVersion);
        return hashCode;
    }

    // utilities
    // ===========================================================================

    /** This method allow the subclass to modify the wrapped object version.
     *
     * @param version the new wrapped object version.
     */
    protected final void setAspectVersion(long version) {
        myVersion = version;
    }
}
