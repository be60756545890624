// Stand-in for the OSS through Java API type javax.oss.inventory.JVTInventorySession: the remote session, as its client stub calls it
package javax.oss.inventory;

/**
 * Each method declared here lists java.rmi.RemoteException, so any call can fail in transport
 * alone; the interface extends javax.oss.JVTSession, whose own methods come on top of these.
 */
public interface JVTInventorySession extends javax.oss.JVTSession {
    /**
     * Answers with a boolean for a specification key and an entity key; besides the remote failure
     * it declares the unsupported-operation and illegal-argument exceptions.
     */
    boolean checkEntityComplianceToSpecification(javax.oss.cbe.EntitySpecificationKey entitySpecKey, javax.oss.cbe.EntityKey entityKey)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Returns one AssociationKey; DuplicateKeyException and CreateException are declared apart, so
     * a caller can tell a key clash from other creation failures.
     */
    javax.oss.cbe.AssociationKey createAssociationByValue(javax.oss.cbe.AssociationValue associationValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * The array form, with the same declared exceptions, so a failure arrives as one exception for
     * the whole call; tryCreateAssociationsByValues returns an array of AssociationKeyResult
     * instead.
     */
    javax.oss.cbe.AssociationKey[] createAssociationsByValues(javax.oss.cbe.AssociationValue[] acv)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * Takes an int named _i and a single EntityValue and returns an array of keys; unlike the
     * other entity create methods it declares no DuplicateKeyException.
     */
    javax.oss.cbe.EntityKey[] createEntitiesByAutoNaming(int _i, javax.oss.cbe.EntityValue ev)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.CreateException;

    /**
     * Pairs an array of keys with one EntityValue; tryCreateEntitiesByKeys takes the same
     * parameters but returns EntityKeyResult[] and declares only three exceptions.
     */
    javax.oss.cbe.EntityKey[] createEntitiesByKeys(javax.oss.cbe.EntityKey[] ack, javax.oss.cbe.EntityValue ev)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * Throwing counterpart of tryCreateEntitiesByValues, with DuplicateKeyException and
     * CreateException declared.
     */
    javax.oss.cbe.EntityKey[] createEntitiesByValues(javax.oss.cbe.EntityValue[] entities)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * Unlike the array forms, this single-value create declares no
     * OssUnsupportedOperationException.
     */
    javax.oss.cbe.EntityKey createEntityByValue(javax.oss.cbe.EntityValue entity)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * The only create method here that declares SpecificationViolationException; the specification
     * key is passed apart from the entity value.
     */
    javax.oss.cbe.EntityKey createEntityFromSpecification(javax.oss.cbe.EntitySpecificationKey specId, javax.oss.cbe.EntityValue entity)
        throws javax.ejb.CreateException, javax.oss.OssIllegalArgumentException, SpecificationViolationException, java.rmi.RemoteException;

    /**
     * Declares the same exceptions as createEntityByValue, but for a specification value and key.
     */
    javax.oss.cbe.EntitySpecificationKey createEntitySpecificationByValue(javax.oss.cbe.EntitySpecificationValue value)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * Array form of createEntitySpecificationByValue, with OssUnsupportedOperationException added.
     */
    javax.oss.cbe.EntitySpecificationKey[] createEntitySpecificationsByValues(javax.oss.cbe.EntitySpecificationValue[] values)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.DuplicateKeyException, javax.ejb.CreateException;

    /**
     * Declares java.io.IOException and ReportScopeException next to the OSS exceptions;
     * importInventoryData declares the same pair plus SemanticRuleViolationException.
     */
    javax.oss.cbe.report.ReportData exportInventoryData(ReportScope scope, javax.oss.cbe.report.ReportInfo info)
        throws javax.oss.OssUnsupportedOperationException, java.io.IOException, ReportScopeException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Returns an iterator rather than an array; the attribute names come first here, before the
     * key, unlike the other getters.
     */
    javax.oss.cbe.AssociationValueIterator getAllAssociationsRelatedToEntity(String[] attributes, javax.oss.cbe.EntityKey key, String[] associationNames)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException;

    /**
     * Single-key read: a key with no association is declared as ObjectNotFoundException.
     */
    javax.oss.cbe.AssociationValue getAssociationByKey(javax.oss.cbe.AssociationKey key, String[] attributes)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    /**
     * Takes a String named iiopName and returns one AssociationRule.
     */
    javax.oss.cbe.AssociationRule getAssociationRule(String iiopName)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Has no parameter and declares no illegal-argument exception.
     */
    String[] getAssociationTypes()
        throws javax.oss.OssUnsupportedOperationException, java.rmi.RemoteException;

    /**
     * Array in, array out; the multi-key form declares FinderException where the single-key form
     * declares ObjectNotFoundException.
     */
    javax.oss.cbe.AssociationValue[] getAssociationsByKeys(javax.oss.cbe.AssociationKey[] keys, String[] caps)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    /**
     * Template search returning an iterator; the plural form below takes an array of templates
     * with the same exceptions.
     */
    javax.oss.cbe.AssociationValueIterator getAssociationsByTemplate(javax.oss.cbe.AssociationValue template, String[] caps)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.AssociationValueIterator getAssociationsByTemplates(javax.oss.cbe.AssociationValue[] parm1, String[] parm2)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    /**
     * Going by their types, parm1 holds the entity keys and parm2 the attribute names; this form
     * declares no OssUnsupportedOperationException.
     */
    javax.oss.cbe.EntityValue[] getEntitiesByKeys(javax.oss.cbe.EntityKey[] parm1, String[] parm2)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    /**
     * Returns an iterator; the single-template form declares no OssUnsupportedOperationException,
     * while getEntitiesByTemplates does.
     */
    javax.oss.cbe.EntityValueIterator getEntitiesByTemplate(javax.oss.cbe.EntityValue template, String[] attributeNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.EntityValueIterator getEntitiesByTemplates(javax.oss.cbe.EntityValue[] template, String[] attributeNames)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    /**
     * Single-key entity read, declaring ObjectNotFoundException.
     */
    javax.oss.cbe.EntityValue getEntityByKey(javax.oss.cbe.EntityKey entityKey, String[] attributeNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    /**
     * Single-key read of a specification value, declaring ObjectNotFoundException.
     */
    javax.oss.cbe.EntitySpecificationValue getEntitySpecificationByKey(javax.oss.cbe.EntitySpecificationKey specKey, String[] attrNames)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException;

    /**
     * Maps one String to one String and declares only the remote failure.
     */
    String getEntitySpecificationType(String specName)
        throws java.rmi.RemoteException;

    /**
     * Takes nothing and returns a String array, with only RemoteException declared, as do
     * getEntityTypes, getInventoryUpdateProcedureTypes and getSpecificationDefinedEntityTypes.
     */
    String[] getEntitySpecificationTypes()
        throws java.rmi.RemoteException;

    /**
     * Takes a type String and attribute names and returns an iterator of specification values.
     */
    javax.oss.cbe.EntitySpecificationValueIterator getEntitySpecificationsByEntityType(String entitySpecType, String[] attrNames)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Going by their types, arg0 holds the keys and arg1 the attribute names.
     */
    javax.oss.cbe.EntitySpecificationValue[] getEntitySpecificationsByKeys(javax.oss.cbe.EntitySpecificationKey[] arg0, String[] arg1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.EntitySpecificationValueIterator getEntitySpecificationsByTemplate(javax.oss.cbe.EntitySpecificationValue arg0, String[] arg1)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    javax.oss.cbe.EntitySpecificationValueIterator getEntitySpecificationsByTemplates(javax.oss.cbe.EntitySpecificationValue[] arg0, String[] arg1)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException;

    String[] getEntityTypes()
        throws java.rmi.RemoteException;

    String[] getInventoryUpdateProcedureTypes()
        throws java.rmi.RemoteException;

    /**
     * Returns a plain int and declares only the remote failure; getValidationMode below has the
     * same shape.
     */
    int getNamingMode()
        throws java.rmi.RemoteException;

    String[] getSpecificationDefinedEntityTypes()
        throws java.rmi.RemoteException;

    int getValidationMode()
        throws java.rmi.RemoteException;

    /**
     * Takes the data, a ReconciliationPolicy and a ReportInfo and returns a ReportInfo; it
     * declares the most exceptions of any method here, six in all.
     */
    javax.oss.cbe.report.ReportInfo importInventoryData(javax.oss.cbe.report.ReportData data, ReconciliationPolicy policy, javax.oss.cbe.report.ReportInfo info)
        throws javax.oss.OssUnsupportedOperationException, SemanticRuleViolationException, java.io.IOException, ReportScopeException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Returns an AssociationValue for the given String and, unlike makeEntityValue, also declares
     * OssUnsupportedOperationException.
     */
    javax.oss.cbe.AssociationValue makeAssociationValue(String s)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntitySpecificationValue makeEntitySpecificationValue(String s)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityValue makeEntityValue(String s)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Builds an EntityValue from a specification key and declares CreateException as well.
     */
    javax.oss.cbe.EntityValue makeEntityValueFromSpecification(javax.oss.cbe.EntitySpecificationKey entityspecificationkey)
        throws javax.oss.OssUnsupportedOperationException, javax.ejb.CreateException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Returns an InventoryUpdateProcedureValue, a type of this package, for the given String.
     */
    InventoryUpdateProcedureValue makeInventoryUpdateProcedureValue(String string)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * The single-key remove declares ObjectNotFoundException; the array and template forms below
     * declare FinderException instead, and all of them declare RemoveException.
     */
    void removeAssociationByKey(javax.oss.cbe.AssociationKey key)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.ejb.RemoveException;

    void removeAssociationsByKeys(javax.oss.cbe.AssociationKey[] keys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    void removeAssociationsByTemplate(javax.oss.cbe.AssociationValue associationValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    void removeAssociationsByTemplates(javax.oss.cbe.AssociationValue[] associationValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    /**
     * Array remove of entities; tryRemoveEntitiesByKeys takes the same keys but returns
     * EntityKeyResult[] and declares no FinderException or RemoveException.
     */
    void removeEntitiesByKeys(javax.oss.cbe.EntityKey[] entityKey)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    void removeEntitiesByTemplate(javax.oss.cbe.EntityValue entityValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    void removeEntitiesByTemplates(javax.oss.cbe.EntityValue[] entityValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    /**
     * The single-key entity remove, like removeEntitySpecificationByKey, declares no
     * OssUnsupportedOperationException.
     */
    void removeEntityByKey(javax.oss.cbe.EntityKey key)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.ejb.RemoveException;

    void removeEntitySpecificationByKey(javax.oss.cbe.EntitySpecificationKey key)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.ejb.RemoveException;

    void removeEntitySpecificationsByKeys(javax.oss.cbe.EntitySpecificationKey[] keys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    void removeEntitySpecificationsByTemplate(javax.oss.cbe.EntitySpecificationValue template)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.ejb.RemoveException;

    /**
     * The boolean is named doResync; OssResyncRequiredException is declared together with
     * OssSetException.
     */
    void setAssociationByValue(javax.oss.cbe.AssociationValue association, boolean doResync)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException;

    /**
     * The boolean is named mustAlreadyExist; DuplicateKeyException is declared alongside
     * FinderException.
     */
    void setAssociationsByValues(javax.oss.cbe.AssociationValue[] associations, boolean mustAlreadyExist)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException;

    /**
     * Applies one EntityValue to every key in the array and returns nothing; trySetEntitiesByKeys
     * takes the same parameters and returns EntityKeyResult[].
     */
    void setEntitiesByKeys(javax.oss.cbe.EntityKey[] entityKeys, javax.oss.cbe.EntityValue entityValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException;

    void setEntitiesByTemplate(javax.oss.cbe.EntityValue entityTemplate, javax.oss.cbe.EntityValue entityValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException;

    /**
     * Unlike the single-template form, the plural form also declares DuplicateKeyException.
     */
    void setEntitiesByTemplates(javax.oss.cbe.EntityValue[] entityTemplates, javax.oss.cbe.EntityValue entityValue)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.ejb.DuplicateKeyException;

    /**
     * The boolean is named flag; OssResyncRequiredException and DuplicateKeyException are both
     * declared.
     */
    void setEntitiesByValues(javax.oss.cbe.EntityValue[] values, boolean flag)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException;

    void setEntityByValue(javax.oss.cbe.EntityValue value, boolean flag)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException;

    void setEntitySpecificationByValue(javax.oss.cbe.EntitySpecificationValue value, boolean flag)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException;

    void setEntitySpecificationsByValues(javax.oss.cbe.EntitySpecificationValue[] values, boolean flag)
        throws javax.oss.OssIllegalArgumentException, java.rmi.RemoteException, javax.ejb.FinderException, javax.oss.OssSetException, javax.oss.OssResyncRequiredException, javax.ejb.DuplicateKeyException;

    /**
     * Parameters are named param0 to param2; it declares both SemanticRuleViolationException and
     * SpecificationViolationException.
     */
    void setEntityToDefault(javax.oss.cbe.EntityKey param0, javax.oss.cbe.EntitySpecificationKey param1, boolean param2)
        throws javax.oss.OssUnsupportedOperationException, SemanticRuleViolationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, SpecificationViolationException, java.rmi.RemoteException;

    /**
     * The boolean is named param1; OssResyncRequiredException is declared with
     * SemanticRuleViolationException.
     */
    void setOverridingSpecificationConstraints(javax.oss.cbe.EntityValue param0, boolean param1)
        throws javax.oss.OssUnsupportedOperationException, SemanticRuleViolationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, javax.oss.OssSetException, java.rmi.RemoteException, javax.oss.OssResyncRequiredException;

    /**
     * Each try method from here to trySetEntitySpecificationsByValues declares exactly three
     * exceptions, unsupported operation, illegal argument and remote failure, and returns a result
     * array or iterator.
     */
    javax.oss.cbe.AssociationKeyResult[] tryCreateAssociationsByValues(javax.oss.cbe.AssociationValue[] param0)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResult[] tryCreateEntitiesByKeys(javax.oss.cbe.EntityKey[] keys, javax.oss.cbe.EntityValue value)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResult[] tryCreateEntitiesByValues(javax.oss.cbe.EntityValue[] values)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntitySpecificationKeyResult[] tryCreateEntitySpecificationsByValues(javax.oss.cbe.EntitySpecificationValue[] values)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.AssociationKeyResult[] tryRemoveAssociationsByKeys(javax.oss.cbe.AssociationKey[] keys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Returns an AssociationKeyResultIterator rather than an array; the boolean is named z.
     */
    javax.oss.cbe.AssociationKeyResultIterator tryRemoveAssociationsByTemplate(javax.oss.cbe.AssociationValue value, boolean z)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResult[] tryRemoveEntitiesByKeys(javax.oss.cbe.EntityKey[] keys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * The boolean is named checkTemplate, as in the plural form below.
     */
    javax.oss.cbe.EntityKeyResultIterator tryRemoveEntitiesByTemplate(javax.oss.cbe.EntityValue entityValue, boolean checkTemplate)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResultIterator tryRemoveEntitiesByTemplates(javax.oss.cbe.EntityValue[] entityValues, boolean checkTemplate)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntitySpecificationKeyResult[] tryRemoveEntitySpecificationsByKeys(javax.oss.cbe.EntitySpecificationKey[] entitySpecificationKeys)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * The boolean is named selectActiveEntities, as in trySetEntitiesByTemplate.
     */
    javax.oss.cbe.EntitySpecificationKeyResultIterator tryRemoveEntitySpecificationsByTemplate(javax.oss.cbe.EntitySpecificationValue filterSpecification, boolean selectActiveEntities)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResult[] trySetEntitiesByKeys(javax.oss.cbe.EntityKey[] entitiesKey, javax.oss.cbe.EntityValue values)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResultIterator trySetEntitiesByTemplate(javax.oss.cbe.EntityValue filterSpecification, javax.oss.cbe.EntityValue setSpecification, boolean selectActiveEntities)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Parameters are named p1 to p3; by their types p1 is the template array and p2 the value to
     * set.
     */
    javax.oss.cbe.EntityKeyResultIterator trySetEntitiesByTemplates(javax.oss.cbe.EntityValue[] p1, javax.oss.cbe.EntityValue p2, boolean p3)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntityKeyResult[] trySetEntitiesByValues(javax.oss.cbe.EntityValue[] p1, boolean p2)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    javax.oss.cbe.EntitySpecificationKeyResult[] trySetEntitySpecificationsByValues(javax.oss.cbe.EntitySpecificationValue[] p1, boolean p2)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Returns nothing and is the only method here that declares OssIllegalStateException.
     */
    void validateEntityValueByKey(javax.oss.cbe.EntityKey entityKey)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, javax.ejb.ObjectNotFoundException, java.rmi.RemoteException, javax.oss.OssIllegalStateException;

    /**
     * The array form returns EntityKeyResult[] and declares no OssIllegalStateException or
     * ObjectNotFoundException.
     */
    javax.oss.cbe.EntityKeyResult[] validateEntityValuesByKeys(javax.oss.cbe.EntityKey[] entityKeyArray)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;

    /**
     * Validates by templates and returns an EntityKeyResultIterator rather than an array.
     */
    javax.oss.cbe.EntityKeyResultIterator validateEntityValuesByTemplates(javax.oss.cbe.EntityValue[] valueArray)
        throws javax.oss.OssUnsupportedOperationException, javax.oss.OssIllegalArgumentException, java.rmi.RemoteException;
}
