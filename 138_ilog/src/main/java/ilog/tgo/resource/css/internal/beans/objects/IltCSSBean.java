package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.css.internal.IltObjectCSSEntity;

/**
 * Contract for the CSS beans: reset reads the default settings into the bean, and apply writes the
 * bean's values back to the settings.
 */
public interface IltCSSBean 
{
  /**
   * Reset the setting to values of the default type.
   * @param self the object CSS entity.
   */
  public void reset(IltObjectCSSEntity self);
  /**
   * Override setting values.
   * @param self the customized entity.
   */
  public void apply(IltObjectCSSEntity self);
}
