package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;

import org.openide.util.NbBundle;

/** This class is the default implementation of the {@link RelationshipKey} interface
 *
 */
public class DefaultRelationshipKey implements RelationshipKey {

    /** The name of the type containing the relationship. */
    private String myTypeId;

    /** The name of the aspect containing the relationship. */
    private String myAspectId;

    /** The name of the attribute containing the relationship. */
    private String myAttribute;


    /** Create a new key for a relationship.
     *
     * @param type the relationship type id.
     * @param aspect the relationship aspect id.
     * @param attribute the relationship attribute name.
     */
    public DefaultRelationshipKey(String type, String aspect, String attribute) {

        // None of the three parts may be null, because hashCode and equals dereference all of
        // them.
        myTypeId = type;
        myAspectId = aspect;
        myAttribute = attribute;
    }


    // Methods from Object
    // ===============================================================================
    @Override
    public String toString() {
        return "DefaultRelationshipKey[ type=" + myTypeId + ", aspect=" +
                myAspectId + ", attribute=" + myAttribute + " ]";
    }

    @Override
    public int hashCode() {
        // The three ids are weighted differently, so keys with the same names in swapped roles
        // usually hash apart.
        return myTypeId.hashCode() + 51 * myAspectId.hashCode() + 111 * myAttribute.hashCode();
    }


    /** Tests 2 relationship keys for equality.
     *
     * @return <code>true</code> if the 2 keys are equal.
     */
    @Override
    public boolean equals(Object object) {

        boolean equal = (this == object);

        if (!equal && (object instanceof DefaultRelationshipKey)) {

            DefaultRelationshipKey key = (DefaultRelationshipKey) object;

            equal = key.myAttribute.equals(myAttribute) && key.myAspectId.equals(myAspectId) &&
                    key.myTypeId.equals(myTypeId);
        }

        return equal;
    }

    /** Access to the Domain type where the relationship is set into.
     * @param entity is the entity on which it applies.
     * @return the domain entity type, this should include the type information
     * @throws ModelException if the type is not known
     */
    @Override
    public DomainEntityType getDomainType(DomainEntity entity) throws ModelException {

        // The entity argument is not used. The type is always looked up by the stored type id.
        DomainModel model = DomainModel.getDefault();
        return model.lookupDomainType(myTypeId);
    }


    /** Access to the aspect where the relationship is set into.
     * @param entity is the entity on which it applies.
     * @return the aspect type, this should include the aspect information
     * @throws ModelException if the aspect is not known
     */
    @Override
    public AspectType getAspectType(DomainEntity entity) throws ModelException {
        return getDomainType(entity).getAspect(myAspectId);
    }


    /** Return the channel URL where the relationship is set into.
     * @param entity is the entity on which it applies.
     * @return the channel url which include the type and aspect names.
     */
    @Override
    public EventChannelURL getEventChannel(DomainEntity entity) throws ModelException {
        // The channel depends only on the stored type and aspect ids, not on the entity.
        return EventChannelURL.aspectChannel(myTypeId, myAspectId);
    }


    /** Returns the target entity from the source entity. Returns null if it is undefined.
     * @param entity One entity from which this relationship applies.
     * @return th target entities or null if it is undefined.
     * @throws ModelException if the entity doesn't belong to the relationship type.
     */
    @Override
    public DomainEntity getAttributeValue(DomainEntity entity)
    throws ModelException, AgentException, EntityDeletedException {

        // The entity's type id must match exactly. Otherwise a ModelException is thrown before
        // anything is read.
        if (!entity.getTypeId().equals(myTypeId)) {
            Object[] args = new Object[] { myTypeId, entity.getTypeId() };
            String details = NbBundle.getMessage(DefaultRelationshipKey.class,
                                                     "DefaultRelationshipKey.InvalidDomainType",
                                                     args);
            throw new ModelException(details);
        }

        // The entity is pinned while its aspect is fetched and read, and unpinned afterwards,
        // even when the read fails.
        Pin pin = entity.pin(false);
        DomainEntity result;
        try {
            Aspect aspect = entity.getAspect(myAspectId, pin);
            // The cast throws ClassCastException when the attribute holds a value that is not a
            // DomainEntity.
            result = (DomainEntity) aspect.getAttributeValue(myAttribute);
        } finally {
            entity.unpin(pin);
        }

        return result;
    }


    /** Test if an entity is the root of a hierarchy or not.
     *
     * @param entity the entity to test
     * @return <code>true</code> if the entity is the root of a hierarchy.
     * @throws ModelException if the entity doesn't belong to the relationship type.
     * @throws EntityDeletedException if the entity is deleted.
     */
    @Override
    public boolean isRoot(DomainEntity entity)
    throws ModelException, AgentException, EntityDeletedException {

        // Stays false when the relationship aspect is not supported by the entity, so such an
        // entity is never reported as a root.
        boolean root = false;

        if (!entity.getTypeId().equals(myTypeId)) {
            Object[] args = new Object[] { entity.getTypeId(), myTypeId };
            String details = NbBundle.getMessage(DefaultRelationshipKey.class,
                                                     "DefaultRelationshipKey.InvalidDomainType",
                                                     args);
            throw new ModelException(details);
        }

        // NB we could do this test before when registering the service... cache it
        // but
        // the relationship is on 1 attribute if it exists and the attribute should be
        // a DomainEntity. The problem is that a attribute could be in an optional aspect
        // which might or might not be present... so we need to do that check during run
        // time.
        if (entity.isAspectSupported(myAspectId)) {

            Object key = getAttributeValue(entity);

            if ((key != null) && !(key instanceof DomainEntity)) {

                Object[] args = new Object[] {
                                    myAspectId, myAttribute, key.getClass().getName(),
                                    DomainEntity.class.getName() };

                String details = NbBundle.getMessage(DefaultRelationshipKey.class,
                                                        "DefaultRelationshipKey.InvalidAttributeValue",
                                                        args);
                throw new ModelException(details);
            }

            // No parent, or a parent equal to the entity itself, makes the entity a root.
            root = (key == null) || key.equals(entity);
        }

        return root;
    }


    /**
     * Tests whether the supplied entity can be used with this relationship.
     *
     * @param entity the entity to test.
     * @return <code>true</code> if the entity can be used.
     */
    @Override
    public boolean isSupported(DomainEntity entity)
    throws AgentException, EntityDeletedException {

        // The aspect support check runs only when the entity's type equals the looked-up
        // relationship type.
        boolean supported = getDomainType(entity).equals(entity.getType());

        if (supported) {
            supported = entity.isAspectSupported(getAspectId(entity));
        }

        return supported;
    }

    /** Access to the attribute where the relationship is set into.
     * @param entity is the entity on which it applies.
     * @return the attribute name that contains the relationship
     */
    @Override
    public String getAttributeName(DomainEntity entity) {
        return myAttribute;
    }

    /** Access to the domain type where the relationship is set into.
     * @param entity is the entity on which it applies.
     * @return the type Id containing the relationship
     */
    public String getTypeId(DomainEntity entity) {
        return myTypeId;
    }


    /** Return true only of the the relationship entity type id is the same as the
     * one given in parameter. It is not for basic match with relationship support,
     * but to verify if the relationship entity type id is exactly the same
     * @param entityType.
     * @return true if it contains the relationship entity typeId
     */
    @Override
    public boolean supportsTypeId(DomainEntityType entityType) {
        // Compares the stored id with the type name only; no other match with the type is
        // attempted.
        return myTypeId.equals(entityType.getName());
    }


    /** Access to the aspect where the relationship is set into.
     * @param entity is the entity on which it applies.
     * @return the aspect name which contains the relationship
     */
    @Override
    public String getAspectId(DomainEntity entity) {
        return myAspectId;
    }
}
