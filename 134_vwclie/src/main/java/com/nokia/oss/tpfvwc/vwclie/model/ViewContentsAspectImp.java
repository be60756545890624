package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewValue;
import com.nokia.oss.tpfvwc.vwclie.session.SessionManager;
import com.nokia.oss.tpfvwc.vwclie.view.ViewContentsAspect;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityObject;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.oss.AttributeAccess;

import org.openide.ErrorManager;

/**
 * Aspect over a single ViewValue, registered as "TPFVWC_ViewContentsAspect". Reads and writes go
 * straight to that value, and setters throw unless the aspect is modifiable.
 */
public class ViewContentsAspectImp
  extends AbstractAspect
  implements ViewContentsAspect, ViewItemValueAccess
{

  private ViewValue myViewValue;

  public ViewContentsAspectImp(DomainEntityBody entity, ViewValue viewValue)
  {
    // The aspect version starts as the view value's last update version number.
    super("TPFVWC_ViewContentsAspect", entity, viewValue.getLastUpdateVersionNumber());
    myViewValue = viewValue;
  }

  /**
   * Get the indicated attribute value from the underlying view value.
   *
   * @param key the attribute name
   */
  public Object getAttributeValue(String key)
  {
    return myViewValue.getAttributeValue(key);
  }//end method getAttributeValue

  public ViewEntityObject[] getViewObjects()
  {
    // Starts with an empty array, so an unpopulated "objects" attribute yields a zero-length
    // result rather than null.
    ViewObject[] viewObjects = new ViewObject[0];
    if(myViewValue.isPopulated("objects")) {
      viewObjects = myViewValue.getObjects();
    }
    ViewEntityObject[] objectEntities = new ViewEntityObject[viewObjects.length];
    for(int idx = 0; idx < viewObjects.length; idx++) {
      // Each view object is wrapped in a new ViewEntityObjectImp. setAttributeValue depends on
      // that type to unwrap them again.
      objectEntities[idx] = new ViewEntityObjectImp(viewObjects[idx]);
    }//end for
    return objectEntities;
  }//end method getViewObjects

  public String toString()
  {
    return getEntityBody().getKey() + " ViewContentsAspect";
  }//end method toString

  /**
   * Set value of attribute.  Values of populated attributes may be
   * interrogated using getAttributeValue.
   * <p> View entity objects given for the "objects" attribute are converted
   * to their underlying view objects before being stored.
   *
   * @param name the attribute name
   * @param value the new value
   * @exception UnsupportedOperationException if the aspect is not modifiable.
   */
  public void setAttributeValue(String name, Object value)
    throws UnsupportedOperationException
  {
    if(!isModifiable()) {
      throw new UnsupportedOperationException();
    }//end if
    if(name.equals("objects")) {
      // Entries must be ViewEntityObjectImp instances, or the cast below throws
      // ClassCastException. Only the wrapped view objects are stored, never the wrappers.
      ViewEntityObject[] entities = (ViewEntityObject[])value;
      ViewObject[] viewObjects = new ViewObject[entities.length];
      for(int i = 0; i < entities.length; i++) {
        viewObjects[i] = ((ViewEntityObjectImp)entities[i]).getViewObject();
      }//end for
      value = viewObjects;
    }//end if
    myViewValue.setAttributeValue(name, value);
  }//end method setAttributeValue

  /**
   * Update attribute values from the entity's current aspect.
   *
   * @exception AgentException if the update operation fails.
   * @exception ModelException if logic fails.
   * @exception EntityDeletedException if the entity was deleted before the
   * operation was completed.
   */
  public void reset() throws AgentException, ModelException, EntityDeletedException
  {
    // The entity stays pinned while its current aspect is fetched. The finally block releases the
    // pin even when the fetch or copy throws.
    Pin pin = getEntity().pin();
    try {
      ViewItemValueAccess real = (ViewItemValueAccess)getEntity().getAspect(
        "TPFVWC_ViewContentsAspect", pin);
      // Copies only the attributes that are populated on the fetched value. Attributes it leaves
      // unpopulated keep their local values.
      myViewValue.setAttributeValues(real.getViewItemValue().getAllPopulatedAttributes());
    }
    finally {
      getEntity().unpin(pin);
    }
  }//end method reset

  /**
   * Create an independent copy of this aspect that is modifiable, built
   * from a freshly fetched view value.
   *
   * @exception EntityDeletedException if a clone operation was requested
   * and the entity was deleted from the repository prior to the clone.
   * @return a modifiable independent aspect body containing a copy of this
   * aspect.
   */
  public AspectBody getModifiableClone() throws EntityDeletedException
  {
    AspectBody aspect = null;
    ViewEntityKey entityKey = (ViewEntityKey)getEntityBody().getKey();
    ViewItemValue[] valueClone = null;
    try {
      // The clone is built from a value re-read through the view session, not from this aspect's
      // value. Edits to the clone therefore do not reach this aspect.
      valueClone = SessionManager.getViewSession().getViewItemsByKeys(new ViewEntityKey[] {entityKey},
        new String[0]);
    }
    catch(AgentException e) {
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
      // The agent failure is logged at informational level and rethrown unchecked, because this
      // method declares only EntityDeletedException.
      throw new IllegalStateException(e.getLocalizedMessage());
    }
    // No item came back for the key, which is taken to mean the entity was deleted.
    if(valueClone.length == 0) {
      throw getInstanceOfEntityDeletedException();
    }//end if
    aspect = new ViewContentsAspectImp(getEntityBody(), (ViewValue)valueClone[0]);
    aspect.setModifiable(true);
    return aspect;
  }//end method getModifiableClone

  /**
   * Get the exception to be thrown when the entity has been deleted.
   *
   * @return an EntityDeletedException
   */
  protected EntityDeletedException getInstanceOfEntityDeletedException()
  {
    return new EntityDeletedException(getEntity());
  }//end method getInstanceOfEntityDeletedException

  /**
   * Access the ViewItemValue that contains the public data represented in this
   * Aspect.
   *
   * @return the ViewItemValue maintained by this aspect.
   */
  public ViewItemValue getViewItemValue()
  {
    return myViewValue;
  }//end method getViewItemValue

  /**
   * Fill in the view values for this aspect
   *
   * @param viewItem the value to fill
   */
  public void fillValues(ViewItemValue viewItem)
  {
    try {
      // Copies only the attribute names declared by this aspect's type. A ModelException is
      // reported as a warning and not rethrown.
      viewItem.setAttributeValues(getViewItemValue().getAttributeValues(getType().
        getAttributeNames()));
    }
    catch(ModelException e) {
      ErrorManager.getDefault().notify(ErrorManager.WARNING, e);
    }
  }//end method fillValues

  public ViewEntityObject makeViewEntityObject()
  {
    return new ViewEntityObjectImp(myViewValue.makeViewObject());
  }//end method makeViewEntityObject

  public void setViewObjects(ViewEntityObject[] viewObjects)
  {
    setAttributeValue("objects", viewObjects);
  }//end method setViewObjects

  public String getStyleSheet()
  {
    // An unpopulated style sheet reads as "", the same value setStyleSheet stores for null.
    String styleSheet = "";
    if(myViewValue.isPopulated("styleSheet")) {
      styleSheet = myViewValue.getStyleSheet();
    }//end if
    return styleSheet;
  }//end method getStyleSheet

  public void setStyleSheet(String styleSheet)
  {
    if(!isModifiable()) {
      throw new UnsupportedOperationException();
    }//end if
    if(styleSheet != null) {
      myViewValue.setStyleSheet(styleSheet);
    }
    else {
      myViewValue.setStyleSheet(""); //empty string stands for no style sheet
    }//end if
  }//end method setStyleSheet

  public void updateAttributes(AttributeAccess container)
  {
    // For each of these attributes, a container value that is populated and either null or equal
    // to ours is unpopulated. Otherwise the container receives our value, so afterwards it holds
    // only the values that differ.
    String[] attributeNames = new String[] {"layerCount",
                                          "objects",
                                                            "styleSheet"};
    Iterator attributesIter = myViewValue.getAttributeValues(attributeNames).entrySet().iterator();
    while(attributesIter.hasNext()) {
      Map.Entry attributeEntry = (Map.Entry)attributesIter.next();
      String name = (String)attributeEntry.getKey();
      if(container.isPopulated(name)
        && (container.getAttributeValue(name) == null
        || container.getAttributeValue(name).equals(attributeEntry.getValue()))) {
        container.unpopulateAttribute(name);
      }
      else {
        container.setAttributeValue(name, attributeEntry.getValue());
      }//end if
    }//end while
  }//end method updateAttributes

  public int getLayerCount()
  {
    return (Integer)getAttributeValue("layerCount");
  }//end method getLayerCount

  public void setLayerCount(int layerCount)
  {
    if(!isModifiable()) {
      throw new UnsupportedOperationException();
    }//end if
    // The int is boxed to Integer, which getLayerCount casts back.
    setAttributeValue("layerCount", layerCount);
  }//end method setLayerCount

  public Date getTimeStamp()
  {
    return myViewValue.getTimestamp();
  }//end method getTimeStamp
}//end class ViewContentsAspectImp
