/*
 * Holds the description, id and presentation attributes of a named item value and ties its
 * managed-entity key to the id. The class-level name lists feed a shared attribute manager:
 * makeAttributeManager creates it, addAttributesTo registers these names ahead of the superclass
 * ones, and configureAttributes marks them settable and passes on the empty nested and derived
 * lists. Each setter flags its attribute dirty before storing. The key is rebuilt from the id and
 * OID on every read, and setting a key copies its id back into this value.
 */
package com.nokia.oss.common.impl;

import com.nokia.oss.common.OIDKey;
import com.nokia.oss.common.utility.NestingSupportAttributeManager;
import com.nokia.oss.interfaces.commonapi.BasicNamedItemKey;
import com.nokia.oss.interfaces.commonapi.BasicNamedItemValue;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

import javax.oss.ManagedEntityKey;

public class BasicNamedItemValueImpl extends AnnotatableValueImpl implements BasicNamedItemValue, Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Static, so one manager is shared by every instance of this class; each makeAttributeManager
   * call replaces it for all of them.
   */
  private static AttributeManager myAttributeManager;

  private static String[] attributeNames = {
    "description",
    "id",
    "presentation",
  };

  /**
   * Same array object as attributeNames, so all three attributes are settable, and a change to one
   * list shows in the other.
   */
  private static String[] settableAttributeNames = attributeNames;

  @Override public AttributeManager getAttributeManager() {
    return myAttributeManager;
  }
  @Override protected AttributeManager makeAttributeManager() {
    myAttributeManager = new NestingSupportAttributeManager();
    return myAttributeManager;
  }

  @Override protected void addAttributesTo(AttributeManager anAttributeManager) {
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo(anAttributeManager);
  }

  private static String[] nestedMEVAttributeNames = {
  };

  private static Class[] nestedMEVAttributeClasses = new Class[] {
  };

  private static String[] derivedAttributeNames = {
  };

  /**
   * Nested and derived setup runs only when the manager is a NestingSupportAttributeManager; any
   * other manager gets just the settable list before the superclass adds its own configuration.
   */
  @Override protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    if ( anAttributeManager instanceof NestingSupportAttributeManager ) {
      NestingSupportAttributeManager attributeManager = (NestingSupportAttributeManager) anAttributeManager;
      attributeManager.setNestedMEVAttributes(nestedMEVAttributeNames,nestedMEVAttributeClasses);
      attributeManager.setDerivedAttributes(derivedAttributeNames);
    }
    super.configureAttributes(anAttributeManager);
  }

  private String description;

  /**
    * Return the value of the description attribute.
    * @return Value of the attribute
    */
  public String getDescription() { return description; }

  /**
   * The dirty flag is raised before the field is written, even when the new value equals the old
   * one.
   */
  public void setDescription(String aValue) { setDirtyAttribute("description"); description = aValue; }

  private String id;

  /**
    * Return the value of the id attribute.
    * @return Value of the attribute
    */
  @Override public String getId() { return id; }

  public void setId(String aValue) { setDirtyAttribute("id"); id = aValue; }

  private String presentation;

  /**
    * Return the value of the presentation attribute.
    * @return Value of the attribute
    */
  public String getPresentation() { return presentation; }

  public void setPresentation(String aValue) { setDirtyAttribute("presentation"); presentation = aValue; }

  @Override public ManagedEntityKey makeManagedEntityKey() { return makeBasicNamedItemKey(); }

  @Override public ManagedEntityKey getManagedEntityKeyInstance() { return makeBasicNamedItemKey(); }

  public BasicNamedItemKey makeBasicNamedItemKey() {
    BasicNamedItemKeyImpl myKey = new BasicNamedItemKeyImpl();
    myKey.checkKeyImplemented();
    return myKey;
  }

  public BasicNamedItemKey getBasicNamedItemKey() {
    return (BasicNamedItemKey) getManagedEntityKey();
  }

  public void setBasicNamedItemKey(BasicNamedItemKey aKey) {
    setManagedEntityKey(aKey);
  }

  /**
   * Builds a new key on each call rather than caching one, so later changes to id or OID show up
   * in the next key; with a null id there is no key and null is returned.
   */
  @Override public ManagedEntityKey getManagedEntityKey() {
    String key_id = getId();
    if ( key_id == null ) {
      return null;
    } else {
      BasicNamedItemKey myKey = (BasicNamedItemKey) makeManagedEntityKey();
      // The key is cast to OIDKey so that this value's OID travels with the id.
      myKey.setId(key_id);
      ((OIDKey) myKey).setOID(getOID() );
      return myKey;
    }
  }

  /**
   * Also rejects null, since instanceof is false for null. On success the superclass stores the
   * key, and the key's id then overwrites this value's id, which marks it dirty through setId.
   */
  @Override public void setManagedEntityKey(ManagedEntityKey aKey) throws IllegalArgumentException {
    if ( !( aKey instanceof BasicNamedItemKey ) ){
      throw new IllegalArgumentException("managedEntityKey must be a BasicNamedItemKey");
    }
    super.setManagedEntityKey(aKey);
    BasicNamedItemKey key = (BasicNamedItemKey) aKey;
    setId(key.getId());
  }

  /**
   * Compares ids only. It returns false if either id is null.
   */
  public boolean equalsKey(BasicNamedItemValue aBasicNamedItemVal) {
    if ( aBasicNamedItemVal == null ) {
      return false;
    } else {
      String otherId = aBasicNamedItemVal.getId();
      // Example: own id "a" and other id "a" give true. A null other id gives false even when this
      // id is also null. A null own id against a non-null other id gives false through equals.
      return otherId != null && otherId.equals(getId());
    }
  }
}
