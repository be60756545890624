package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Image;

/**
 * Base bean for a single icon setting keyed "<full name>.Icon". Subclasses call super.reset and
 * super.apply to keep it.
 */
public class IltIconCSSBean implements IltCSSBean
{
  protected Image icon;

  /**
   * Reset the setting to values of the default type.
   * @param self the object CSS entity.
   */
  public void reset(IltObjectCSSEntity self)
  {
    String parentName = self.getFullName();
    // The cast throws ClassCastException if the default value is not an Image.
    icon = (Image)IltSettingsUtil.getDefaultSettingValue(parentName + ".Icon");
  }

  /**
   * Override setting values.
   * @param self the customized entity.
   */
  public void apply(IltObjectCSSEntity self)
  {
    String parentName = self.getFullName();
    IltSettings.SetValue(parentName + ".Icon", icon);
  }

  /**
   * Sets the icon to associate with the type.
   * @param icon The icon.
   */
  public void setIcon(Image icon)
  {
    this.icon = icon;
  }
  
  /**
   * Returns the icon associated with the type.
   * @return The icon.
   */
  public Image getIcon()
  {
    return icon;
  }
}
