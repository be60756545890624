package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.IltAlarmSeverityCustomization;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Color;
import java.awt.Image;

/**
 * Holds the six alarm severity settings. reset loads them from the default settings and apply
 * writes them back under the same keys.
 */
public class IltAlarmSeverityCSSBean implements IltAlarmSeverityCustomization, IltCSSBean 
{
  protected Color color;
  protected Color brightColor;
  protected Color darkColor;
  protected String abbreviation;
  protected String description;
  protected Image icon;
  
  /**
   * Reset the setting to values of the default type.
   * @param self the object CSS entity.
   */
  public void reset(IltObjectCSSEntity self)
  {
    // Keys are built from getName(), not from getFullName() as in the other beans here. reset and
    // apply must build the same prefix, or applied values land under keys that reset never reads.
    String parentName = self.getName();
    // Each cast throws ClassCastException if the default value stored under that key has another
    // type.
    color = (Color)IltSettingsUtil.getDefaultSettingValue(parentName + ".Color");
    brightColor = (Color)IltSettingsUtil.getDefaultSettingValue(parentName + ".BrightColor");
    darkColor = (Color)IltSettingsUtil.getDefaultSettingValue(parentName + ".DarkColor");
    abbreviation = (String)IltSettingsUtil.getDefaultSettingValue(parentName + ".Abbreviation");
    description = (String)IltSettingsUtil.getDefaultSettingValue(parentName + ".Description");
    icon = (Image)IltSettingsUtil.getDefaultSettingValue(parentName + ".Icon");
  }

  /**
   * Override setting values.
   * @param self the customized entity.
   */
  public void apply(IltObjectCSSEntity self)
  {
    // Every field is written whatever its value, so a field that was never set or reset is passed
    // on as it is, possibly null.
    String parentName = self.getName();
    IltSettings.SetValue(parentName + ".Color", color);
    IltSettings.SetValue(parentName + ".BrightColor", brightColor);
    IltSettings.SetValue(parentName + ".DarkColor", darkColor);
    IltSettings.SetValue(parentName + ".Abbreviation", abbreviation);
    IltSettings.SetValue(parentName + ".Description", description);
    IltSettings.SetValue(parentName + ".Icon", icon);
  }
  /**
   * Sets a new icon.
   * @param icon The icon.
   */
  public void setIcon(Image icon)
  {
    this.icon = icon;
  }

  /**
   * Returns the icon of the alarm severity.
   * @return The icon.
   */
  public Image getIcon()
  {
    return icon;
  }
  /**
   * Sets the main color of the alarm severity.
   * @param color The color.
   */
  public void setColor(Color color)
  {
    this.color = color;
  }

  /**
   * Returns The main color of the alarm severity.
   * @return The main color of the alarm severity.
   */
  public Color getColor()
  {
    return color;
  }
  /**
   * Sets the bright color of the alarm severity.
   * @param brightColor The bright color.
   */
  public void setBrightColor(Color brightColor)
  {
    this.brightColor = brightColor;
  }

  /**
   * Returns the bright color of the alarm severity.
   * @return  The bright color of the alarm severity.
   */
  public Color getBrightColor()
  {
    return brightColor;
  }
  /**
   * Sets the dark color of the alarm severity.
   * @param darkColor The dark color.
   */
  public void setDarkColor(Color darkColor)
  {
    this.darkColor = darkColor;
  }

  /**
   * Returns the dark color of the alarm severity.
   * @return  The dark color of the alarm severity.
   */
  public Color getDarkColor()
  {
    return darkColor;
  }
  /**
   * Sets the abbreviation of the alarm severity.
   * @param abbreviation The abbreviation.
   */
  public void setAbbreviation(String abbreviation)
  {
    this.abbreviation = abbreviation;
  }

  /**
   * Returns the abbreviation of the alarm severity.
   * @return The abbreviation.
   */
  public String getAbbreviation()
  {
    return abbreviation;
  }
  /**
   * Sets the description of the alarm severity.
   * @param description The description.
   */
  public void setDescription(String description)
  {
   this.description = description;
  }

  /**
   * Returns The description of the alarm severity.
   * @return The description.
   */
  public String getDescription()
  {
    return description;
  }
}
