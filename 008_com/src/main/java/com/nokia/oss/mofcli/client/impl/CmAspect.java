package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.ArrayAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;

import java.util.Collection;
import java.util.HashSet;

/**
 * Array aspect that keeps track of the names of modified attributes.
 * 
 * @see ArrayAspect
 * @see AspectBody
 */
public class CmAspect extends ArrayAspect {

  /**
   * Created lazily and set back to null by reset. A clone made through the copy constructor starts
   * with no recorded names.
   */
  private Collection myModifiedAttributes = null;

  /**
   * Magic prefix to detect foreign key elements
   */
  private static final String MAGIC_PREFIX = "Relationship";

  /**
   * Tests if the given element name is reserved as a foreign key.
   * 
   * @param attributeName the name of the element to check
   * @return <tt>true</tt> if the name is a foreign key
   */
  public static boolean isForeignKey(String attributeName) {
    // The match is a case-sensitive prefix test. A null name throws NullPointerException.
    return attributeName.startsWith(MAGIC_PREFIX);
  }
 
  /**
   * Only the superclass state is copied. The modified-name set starts empty in the copy.
   */
  protected CmAspect(CmAspect original) {
    super(original);
  }
  
  CmAspect(String aspect, DomainEntityBody body, long version) {
    super(aspect, body, version);
  }
  
  /**
   * @return a modifiable copy of this aspect
   */
  @Override
  public AspectBody getModifiableClone() {
    return new CmAspect(this);
  }
  
  public Collection getModifiedAttributeNames() {
    // A set, so an attribute written several times is recorded once.
    if (myModifiedAttributes == null) {
      myModifiedAttributes = new HashSet();
    }
    return myModifiedAttributes;
  }
  
  @Override
  public void reset() throws AgentException, EntityDeletedException {
    super.reset();
    // Clearing after super.reset means a failing reset keeps the recorded names.
    myModifiedAttributes = null ;
  }
  
  @Override
  public void setAttributeValue(String attribute, Object value) throws ModelException {
    super.setAttributeValue(attribute, value);
    // The name is recorded only after the superclass accepts the value. A ModelException leaves
    // the set unchanged.
    getModifiedAttributeNames().add(attribute);
  }
}
