package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltLinkTechnologyCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Color;

/**
 * Adds a color to the icon setting inherited from IltIconCSSBean. Both use "<full name>" keys.
 */
public class IltLinkTechnologyCSSBean extends IltIconCSSBean implements IltLinkTechnologyCustomization
{
  protected Color color;

  /**
   * Reset the setting to values of the default type.
   * @param self the object CSS entity.
   */
  public void reset(IltObjectCSSEntity self)
  {
    // Calling super first resets the icon together with the color.
    super.reset(self);
    String parentName = self.getFullName();
    color = (Color)IltSettingsUtil.getDefaultSettingValue(parentName + ".Color");
  }

  /**
   * Override setting values.
   * @param self the customized entity.
   */
  public void apply(IltObjectCSSEntity self)
  {
    // Calling super first writes the icon before the color, mirroring reset.
    super.apply(self);
    String parentName = self.getFullName();
    IltSettings.SetValue(parentName + ".Color", color);
  }

  /**
   * Sets the color to associate with a link technology type.
   * @param color The color.
   */
  public void setColor(Color color)
  {
    this.color = color;
  }
  
  /**
   * Returns the color associated with a link technology type.
   * @return The color.
   */
  public Color getColor()
  {
    return color;
  }
}
