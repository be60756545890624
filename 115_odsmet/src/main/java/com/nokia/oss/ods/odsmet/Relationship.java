package com.nokia.oss.ods.odsmet;

/**
 * The entity class model organizes entity classes with a tree structure that can be accessed by
 * combining entity classes in queries. All or only a part of the AND and OR settings can be
 * combined to build the whole tree structure. A dynamic finder relationship consists of
 * information about the key names of the entities used to construct the dynamic key and the entity
 * classes among which the relationship is used to follow the added topological structure. A
 * client relationship consists of information about the key names of the included entities to
 * access related information and the entity classes among which the relationship is used to
 * follow the tree structure.
 * 
 * To use more than one value for the same topological connection, use extra relationships to
 * combine queries to follow the path.
 * 
 * @product.signature
 */

public interface Relationship {
    /**
     * Returns the name of the relationship to the parent entity.
     * 
     * @return A <code>String</code> object that specifies the name of the relationship.
     */
    public String getName();

    /**
     * Returns the key of the relationship.
     * 
     * @return A <code>RelationshipKey</code> object that specifies the key of the relationship.
     */
    public RelationshipKey getKey();

    /**
     * Returns the parent entity to which this relationship points.
     * 
     * @return A <code>EntityClass</code> object that specifies the parent entity class.
     */
    public EntityClass getFrom();

    /**
     * Returns the entity to which this relationship is pointing.
     * 
     * @return An <code>EntityClass</code> object that specifies the target entity class.
     */
    public EntityClass getTo();
    
    /**
     * Returns true if path from this aspect to this based on the FK of this aspect. 
     * The relationship from entity A to entity B is used by the ODS Server to perform queries on entity A.
     * @return A <code>boolean</code> that indicates whether the path from this aspect to this based on the FK of this aspect.
     */
    public boolean isHierarchical();
  
    /**
     * Returns the displayable name of the relationship.
     * 
     * @return A <code>String</code> object that specifies the displayable name of the relationship.
     */
    public String getDisplayName();

    /**
     * Returns true if the relationship is strict containment.
     * That means the dependent subentities cannot exist without their parent
     * entities. A typical example is a slot of a shelf, which cannot exist
     * without a parent shelf. The relationship nature defines the behavior of
     * cascading deletion methods on entity class level. If this flag is set,
     * every subentity tree is deleted if a parent is deleted. EXAMPLE Creating
     * a cascading deletion read query using equipment with spare shelf chaining
     * (spares of a shelf and spares of subordinated ports) will also read
     * subordinated slots, ports and all subordinated spare shelves because slot
     * and port relationships to their spare shelves are contained in the query.
     * A deletion of ports would delete subordinated spare shelves because the
     * derived query starts there.
     * 
     * @return A <code>boolean</code> that indicates whether the relationship is strict containment.
     */
    public boolean isContainment();

    /**
     * Returns true if the relationship is a many-to-one or one-to-one
     * relationship rather than a one-to-many or one-to-one relationship.
     * Multiple relationships are between entities of different Entity Classes.
     * 
     * @return A <code>boolean</code> that indicates whether the relationship is a multiple relationship.
     */
    public boolean isMultiple();
     /**
     * Returns the description of this <code>Relationship</code> object.
     *
     * @return A <code>String</code> that specifies the description of this <code>Relationship</code> object.
     */
    public String getDescription();
    
    /**
     * Returns true, if this relationship may never have a FK of null.
     * @return A <code>boolean</code> that indicates whether this relationship may never have a FK of null.
     */
    public boolean isRequired();
}
