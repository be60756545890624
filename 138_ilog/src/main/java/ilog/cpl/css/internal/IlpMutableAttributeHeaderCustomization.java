package ilog.cpl.css.internal;

import ilog.cpl.css.IlpAttributeHeaderCustomization;
import ilog.cpl.model.IlpAttribute;

/**
 * The header variant is bound only to an attribute, with no representation object.
 */
public interface IlpMutableAttributeHeaderCustomization extends
IlpCustomization, IlpAttributeHeaderCustomization {

  /** Sets the attribute to which the customization should be applied. **/

  void setIlpAttribute(IlpAttribute attribute);

  /**
   * Returns the attribute to which the customization should be applied, or null
   * if there is no such attribute.
   *
   * @see #setIlpAttribute
   **/
  IlpAttribute getIlpAttribute();

}
