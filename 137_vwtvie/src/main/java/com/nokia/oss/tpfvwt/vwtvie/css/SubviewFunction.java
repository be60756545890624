/*
 * A CSS function named "subview" that looks up a value on the subview entity of the ViewItem being
 * styled, using the first argument as the key. A deleted subview clears the item's link and yields
 * null. Any other failure is reported and also yields null.
 */
package com.nokia.oss.tpfvwt.vwtvie.css;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

public class SubviewFunction extends EntityFunction {
  private static final String NAME = "subview";
  
  public SubviewFunction() {
  }
  
  public String getName() {
    return NAME;
  }
  
  public Object call(Object[] args, Class clazz, IlpContext context, IlpGraphicView view, IlpRepresentationObject object, IlpAttribute attribute) {
    Object value = null;
    ViewItem item = null;
    try {
      item = (ViewItem)object.getIlpObject();
      DomainEntity entity = item.getSubview();
      value = getValue(entity, (String)args[0]);
    } catch (EntityDeletedException e) {
      // Clearing the link means later calls get a null subview from the item.
      item.setSubview(null);
    } catch (Exception e) {
      notifyException(e, NAME, args, object.getIlpObject(), attribute);
    }
    return value;
  }
}
