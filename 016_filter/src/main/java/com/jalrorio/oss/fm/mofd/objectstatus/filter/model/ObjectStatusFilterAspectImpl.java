package com.jalrorio.oss.fm.mofd.objectstatus.filter.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * @see AbstractAspect
 * @see AspectBody
 * 
 * The implementation for the entity aspect ObjectStatus_FilterAspect 
 * configured to a domain entity.
 * 
 * <p>
 * The usage notes
 * <ul>
 * <li>When a new ObjectStatusFilterAspectImpl object is created from the entity body, it is in 
 * Non-modifiable state. Only after 'setModifiable()' is set to true, meaning that 
 * ObjectStatusFilterAspectImpl object is modifiable, we can set attribute values for the aspect.
 * 
 * </ul>
 */
public class ObjectStatusFilterAspectImpl extends AbstractAspect implements ObjectStatusFilterAspect {
  
  /**
   * The aspect version used for creation templates.
   */
  private static final long TEMPLATE_VERSION = 0L;
  
  private static final String MODIFIABLE_ERROR = "Entity is not modifiable. Set modifiable as true before setting attributes";
  
  /**
   * Holds attribute values under the constant names from ObjectStatusFilterAspect; an attribute
   * never set reads as null.
   */
  private Map<String, Object> attributes = new HashMap<String, Object>();
  
  /**
   * Constructs a ObjectStatusFilterAspectImpl object for the checked-in entity body.
   * 
   * @param domainEntityBody the checked-in entity body 
   */
  public ObjectStatusFilterAspectImpl(DomainEntityBody domainEntityBody) {
    // Creation templates always start at version 0; other bodies start at the current time in
    // milliseconds.
    super(ObjectStatusFilterAspect.ASPECT_NAME, domainEntityBody,
      domainEntityBody.isCreationTemplate() ? TEMPLATE_VERSION : System.currentTimeMillis());
  }
  
  public Object getAttributeValue(String attributeName) {
    return attributes.get(attributeName);
  }

  public void setAttributeValue(String attributeName, Object attributeValue) {
    // Only instances returned by getModifiableClone accept writes; others throw here.
    if(!isModifiable()) {
      throw new UnsupportedOperationException(MODIFIABLE_ERROR);
    }
    
    Object localValue = attributeValue;
    
    attributes.put(attributeName, localValue);
    // Every write moves the version to the current time, even if the value is unchanged.
    setAspectVersion(Calendar.getInstance().getTimeInMillis());
  }

  public void reset() throws AgentException, EntityDeletedException {
    // The entity stays pinned only while its stored aspect is read; the finally block unpins it
    // even if getAspect throws.
    Pin p = this.getEntity().pin();
    try {
      ObjectStatusFilterAspectImpl aspectImpl = (ObjectStatusFilterAspectImpl) this.getEntity().getAspect(ObjectStatusFilterAspect.ASPECT_NAME, p);
      // Merges rather than replaces, so keys missing from the stored aspect keep their current
      // values.
      this.attributes.putAll(aspectImpl.attributes);
      this.setAspectVersion(aspectImpl.getAspectVersion());
    } finally {
      this.getEntity().unpin(p);
    }
  }

  public AspectBody getModifiableClone() throws AgentException, EntityDeletedException {
    // The clone gets its own map with the same entries, so putting values on it leaves this
    // instance's map unchanged.
    ObjectStatusFilterAspectImpl clone = new ObjectStatusFilterAspectImpl(getEntityBody(), this);
    clone.setModifiable(true);
    return clone;
  }

  private ObjectStatusFilterAspectImpl(DomainEntityBody domainEntityBody,
      ObjectStatusFilterAspectImpl aspectImpl) {
    super(ObjectStatusFilterAspect.ASPECT_NAME, domainEntityBody,
      domainEntityBody.isCreationTemplate() ? TEMPLATE_VERSION : System.currentTimeMillis());
    attributes = new HashMap<String, Object>();
    this.attributes.putAll(aspectImpl.attributes);
  }
}
