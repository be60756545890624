package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltEnumerationCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Holds one enumeration label, read and written under "<full name>.Label".
 */
public class IltEnumerationCSSBean implements IltEnumerationCustomization, IltCSSBean
{
  private String label;

  /**
   * Reset the setting to values of the default type.
   * @param self the object CSS entity.
   */
  public void reset(IltObjectCSSEntity self)
  {
    // reset and apply both use getFullName(), so the key is the same in both directions.
    String parentName = self.getFullName();
    label = (String)IltSettingsUtil.getDefaultSettingValue(parentName + ".Label");
  }

  /**
   * Override setting values.
   * @param self the customized entity.
   */
  public void apply(IltObjectCSSEntity self)
  {
    String parentName = self.getFullName();
    IltSettings.SetValue(parentName + ".Label", label);
  }

  /**
   * Sets the enumeration label.
   * @param label The label string.
   */
  public void setLabel(String label)
  {
    this.label = label;
  }
  
  /**
   * Returns the enumeration label.
   * @return The label string.
   */
  public String getLabel()
  {
    return label;
  }
}
