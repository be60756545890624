package com.nokia.oss.desmdl.mdlcor.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.awt.datatransfer.DataFlavor;

/**
 * A DomainEntityType instance represents type information about DomainEntity type.
 * It is used to attains information like name, displayName of the
 * domain type, aspects, relationship of this type to the rest, etc.
 * @see DomainEntity#getType
 */
public interface DomainEntityType {
    
    /**
     * @return a non-<code>null</code> array of all containment relationships this
     * type has with other types.
     * @see #hasRelationship
     * @see #getRelationship
     * @see #getRelationships
     * @see #getForeignKeys
     */
    public RelationshipType[] getContainmentRelationships ();
    
    /**
     * Depending on the underlying model original <code>name</code> of
     * this typeName may not be appropriate as an identifier of this typeName
     * while developping/debugging etc. In that case one can use display name
     * in such situations.
     *
     * @return some humanly readable name for this typeName. If none is defined
     *         it returns the same value as the one returned by <code>getName</code>
     * @see #getName
     */
    public String getDisplayName ();
    
    /**
  * @param aspectName the name of an aspect's typeName for which the aspect's index
  *                   is to be obtained.
  * @return the index position of the aspect in the enclosing entity or <code>-1</code>
  *         if no aspect with the given name is declared by this domain typeName
  * @see #getAspectNames
  * @see #getAspects
  */
 public int getAapectIndex (String aspectName);
    
    /**
  * @param attributeName the name of some entity aspect element
  * @return one or more aapect names that are contributing this element or an empty
  *         string array if none can be found
  * @see #getAspectNames
  * @see #getAspects
  */
 public String[] getAspectsHavingAttribute (String attributeName);
    
    /**
  * @return the collection data flavor that is associated with this type.
 * @see #getDataFlavor
  * @see DomainEntityTransferable
  */
 public DataFlavor getCollectionDataFlavor ();
    
    /**
  * @return the data flavor that this type's instances can be placed in
  *         any kind of clipboard
  * @see DomainEntityTransferable
  */
 public DataFlavor getDataFlavor ();
    
    public AspectType[] getDependingAspects (String aspectName);
    
 /**
  * DomainEntityTransferable compares this name with MOF_TYPE, and getDisplayName falls back to it.
  */
 public String getName ();
    
    /**
  * @return <code>true</code> if it is possible to use a text filter on the
  *         domain entites of this typeName.
  */
 public boolean isFilterable ();
    
    /**
  * @return non-null array of foreign key relationships for this type.
  * @see #hasRelationship
  * @see #getRelationship
  * @see #getRelationships
  */
 public RelationshipKey[] getForeignKeys ();
    
    /**
  * @return <code>true</code> if there is a foreign relationship
  *                           declared by this entity type.
  * @see #hasRelationship
  */
 public boolean hasForeignKeys ();
    
    /**
     * Unlike the no-argument form, this is resolved against a particular entity and may go to the
     * agent; EntityDeletedException is declared for when that entity is gone.
     */
    public RelationshipKey[] getForeignKeys (String relationshipName,
                                             DomainEntity entity) throws AgentException,
                                                                                     EntityDeletedException;
    
    public boolean hasForeignKey (RelationshipKey key);
    
    /**
     * Aspects are looked up here by name; hasAspect tests the same name without fetching the type.
     */
    public AspectType getAspect (String aspectName);
    
    
    public boolean hasAspect (String aspectName);
    
    
    public AspectType[] getAspects ();
    
     /**
  * A convenience method equivalen to <code>getRelationship(relationship.getName())</code>  
  *
  * @param relationship a relationship for which a similar relationship is to be located.
  * @return a relationship from <code>this</code> type having the same name and type
  *         as the specified <code>relationship</code> or <code>null</code> if such
  *         relationship is not found
  * @see #getRelationship(String)
  */
 public RelationshipType getRelationship (RelationshipKey relationship);
    
    /**
     * Names accepted by getRelationship(String) and getRelationships(String); the latter throws
     * IllegalArgumentException for a name not declared here.
     */
    public String[] getRelationshipNames ();

    /**
  * @return an array of names for all aspects this entity type declares
  * @see #getAapectIndex
  * @see #getAspects
  */
 public String[] getAspectNames ();
    
    /**
  * @param relationshipName the name of relationship for which the giver relationship
  *                   is to be looked up.
  * @return one or more relationships having the  name specified by
  *         <code>relationshipName</code>
  * @throws IllegalArgumentException if there is no relationship with the specified
  *                                  name.
  * @see #hasRelationship
  * @see #getRelationship(String)
  * @see #getRelationship(RelationshipKey)
  * @see #getRelationships
  * @see RelationshipKey
  */
 public RelationshipType[] getRelationships (String relationshipName);
    
    /**
  * @return array of all relationships declared by or referencing
  *         this entity type.
  * @see #hasRelationship
  * @see #getRelationship
  * @see #getForeignKeys
  * @see #getContainmentRelationships
  */
 public RelationshipType[] getRelationships ();
    
    /**
  * Ckecks whether a relationship with the specified name
  * is declared by this entity type.
  * @param relationshipName the name of a relationship for which its existence
  *                         needs to be checked.
  * @return <code>true</code> if <code>relationshipName</code> is declared by
  *         this entity type.
  * @see #getRelationship(String)
  * @see #getRelationship(RelationshipKey)
  * @see #getRelationships
  */
 public boolean hasRelationship (String relationshipName);
    
    /**
  * Obtains the relationship protototype corresponding to the specified <code>relationshipName</code>.
  *
  * @param relationshipName the name of a relationship for which its existence
  *                         needs to be checked.
  * @return <code>null</code> or relationship protoptype with the specified
  *         <code>relationshipName</code>.
  * @see #getRelationship(RelationshipKey)
  * @see #hasRelationship
  * @see #getRelationships
  * @see #getRelationships()
  */
 public RelationshipType getRelationship (String relationshipName);
}
