package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.ods.odsmet.Attribute;
import com.nokia.oss.ods.odsmet.AttributeKey;
import com.nokia.oss.ods.odsmet.DbAttributeKey;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsmet.Relationship;
import com.nokia.oss.ods.odsmet.RelationshipKey;
import com.nokia.oss.ods.odsmet.Repository;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The selection for a query.<br>
 * Contains the alias names and the selected attributes.
 *
 */
public class ResultSelector implements Serializable, Element{
  /**
   * the length, that oracle uses for column identifiers and aliases.<br>
   */
  private static final int ORACLE_IDENTIFIER_LENGTH = 30;

  private EntityClassKey myEntityClassKey; // The entity class on which to apply the selection.
  private String myAlias; // the alias for the entity class.

  // contains the selected attributes and their alias'
  private Map mySelectedAttributes;
  // contains the selected foreign attributes and their alias'
  Map mySelectedForeignAttributes;
  Repository myRepository;


  // A helper class to make selecting Attributes more handy.
  // It makes it possible to use the AttributeKey and the alias in one Object.
  // static inner class.
  public static class AttributeInfo{
    private DbAttributeKey myKey;
    private String myAlias;

    public AttributeInfo(DbAttributeKey aKey, String alias){
      myKey = aKey;
      myAlias = alias;
    }
    public String getAlias(){
      return myAlias;
    }
    public DbAttributeKey getKey(){
      return myKey;
    }
  }

  /** Create a new ResultSelector to select attributes of a query.
   * @param entityClassKey the class to select the attributes of.
   * @param alias the alias for the entityClass (will be used in the FROM clause of the query.
   */
  public ResultSelector(EntityClassKey entityClassKey, String alias){
    myEntityClassKey = entityClassKey;
    mySelectedAttributes = new HashMap();
    mySelectedForeignAttributes = new HashMap();
    myAlias = alias;
  }

  /** Assign a repository.
   *  Never use this method yourself. It is used internally, when generating the query.
   * @param repository the repository to use for selection.
   */
  public void setRepository(Repository repository){
    myRepository = repository;
  }


  /** Add an attribute reached through relationships to the selection set.
   * Not implemented; this method does nothing.
   */
  public void addAttribute(RelationshipKey[] relKey, String[] relAlias, AttributeKey aKey, String alias){
  }

  public void addAttribute(AttributeInfo aInfo){
    addAttribute(aInfo.getKey(), aInfo.getAlias());
  }

  /** Select an attribute.
   * @param attributeKey which attribute to select
   * @param alias the alias to use for that attribute in the result. DOnt use this alias in other 
   *              parameters.
   */
  public void addAttribute(DbAttributeKey attributeKey, String alias){
    // Fails fast when no repository is assigned, because the entity class lookup below needs one.
    // Selectors returned by addRelationship already carry the parent's repository.
    if (myRepository == null){
      throw new RuntimeException("No Repository set. Before adding Attributes, assign a repository with setRepository(...)");
    }
    EntityClass eClass = myRepository.getEntityClassByKey(myEntityClassKey);
    Attribute attribute = eClass.getAttributeByKey(attributeKey);
    if (attribute == null){
      throw new IllegalArgumentException("attribute "+attributeKey+" not found in entity class "+myEntityClassKey);
    }
    // A null alias is accepted, but an empty alias or one over 30 characters is rejected. For
    // example, a 30-character alias passes and a 31-character alias throws.
    if ("".equals(alias) || (alias != null && alias.length() > ORACLE_IDENTIFIER_LENGTH)){
      throw new IllegalArgumentException("alias must not be empty and shorter than "+(ORACLE_IDENTIFIER_LENGTH+1)+" characters.");
    }
    // Selecting the same attribute again keeps a single entry and replaces its alias.
    mySelectedAttributes.put(attributeKey, alias);
  }

  /** Continue selection of a relationship.
   * @param relationshipKey the relationship to initiate the join with.
   * @param alias the alias for the relationship.
   * @return a new ResultSelector object for selecting the child class of the relationship.
   */
  public ResultSelector addRelationship(RelationshipKey relationshipKey, String alias){
    if (myRepository == null){
      throw new RuntimeException("No Repository set. Before adding Attributes, assign a repository with setRepository(...)");
    }

    // One child selector per relationship key. A repeated call returns the existing child and
    // ignores the new alias.
    ResultSelector foreignResultSelector = 
      (ResultSelector)mySelectedForeignAttributes.get(relationshipKey);
    if (foreignResultSelector == null){
      Relationship relationship = myRepository.getRelationshipByKey(relationshipKey);
      // Only relationships leaving this selector's entity class can be joined, so every child
      // selector describes the target class of a relationship from its parent.
      if (!relationship.getFrom().getKey().equals(myEntityClassKey)){
        throw new IllegalArgumentException("The relationship "+relationshipKey+" must start "+
          "from entity class "+myEntityClassKey+" but starts from "+
          relationship.getFrom().getKey());
      }
      foreignResultSelector =
        new ResultSelector(relationship.getTo().getKey(), alias);
      // The child gets the same repository so that its own addAttribute and addRelationship calls
      // do not fail the repository check.
      foreignResultSelector.setRepository(myRepository);
      mySelectedForeignAttributes.put(relationshipKey, foreignResultSelector);
    }
    return foreignResultSelector;
  }

  /** Get a List of attributes selected in this ResultSelector.
   * These are all attributes for which an alias was given.
   * @return a List of AttributeKey objects.
   */
  protected List getSelectedAttributes(){
    // The result is a new list, so callers cannot change the selection through it. Its order
    // follows the HashMap and is not the order of addition.
    return new ArrayList(mySelectedAttributes.keySet());
  }

  /** Get a set of ResultSelector objects for the selected foreign attributes of this object.
   * @return a Map of KeyValue objects of type RelationshipKey->ResultSelector
   */
  protected Map getForeignAttributes(){
    // Returns the map itself rather than a copy. Changes made through it change this selector.
    return mySelectedForeignAttributes;
  }

  /** Get the Alias for this resultSelector, as given in the Constructor.
   * @return the alias.
   */
  protected String getAlias(){
    return myAlias;
  }

  /** Get the Alias for a selected attribute
   * @param aKey the attribute to query
   * @return the alias of the specified attribute
   */
  protected String getAliasForAttribute(AttributeKey aKey){
    // Returns null both for an attribute that is not selected and for one selected with a null
    // alias.
    return (String)mySelectedAttributes.get(aKey);
  }

  public void accept(Visitor visitor) {
    visitor.visitResultSelector(this);
  }

  /** Get the EntityClassKey for this ResultSelector.
   * @return the entityClassKey
   */
  public EntityClassKey getEntityClassKey(){
    return myEntityClassKey;
  }

  /** Get the repository assigned to this ResultSelector.
   * @return the repository.
   */
  public Repository getRepository(){
    return myRepository;
  }
}
