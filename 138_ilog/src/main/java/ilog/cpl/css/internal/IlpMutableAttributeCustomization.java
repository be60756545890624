/*
 * Extends the attribute customization contract with setters and getters for the representation
 * object and the attribute being customized, so callers can retarget both after creation.
 */
package ilog.cpl.css.internal;

import ilog.cpl.css.IlpAttributeCustomization;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

public interface IlpMutableAttributeCustomization extends IlpCustomization,
IlpAttributeCustomization {

  public abstract void setIlpRepresentationObject(
    IlpRepresentationObject representation);

  public abstract IlpRepresentationObject getIlpRepresentationObject();

  public abstract void setIlpAttribute(IlpAttribute attribute);

  public abstract IlpAttribute getIlpAttribute();

}
