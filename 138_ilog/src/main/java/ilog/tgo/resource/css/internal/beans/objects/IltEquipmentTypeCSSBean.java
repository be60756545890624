package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.css.internal.IltObjectCSSEntity;
import ilog.tgo.resource.css.internal.IltSettingsCSSUtil;
import ilog.tgo.resource.internal.IltSettingsUtil;

/**
 * Adds the renderer for the tiny form of an equipment type to the settings handled by
 * IltTypeCSSBean.
 */
public class IltEquipmentTypeCSSBean extends IltTypeCSSBean
{
  private IltBaseRendererFactory tinyRenderer;

  /**
   * Reset the setting to values of the default type.
   * @param self the object CSS entity.
   */
  public void reset(IltObjectCSSEntity self)
  {
    // The inherited settings are reset first. The tiny renderer lives under a separate key and is
    // handled afterwards.
    super.reset(self);
    // replaces the token at position 2 of the full name with "TinyType"
    String parentName = IltSettingsCSSUtil.replaceToken(self.getFullName(), 
                                                        2, 
                                                        "TinyType");
    // apply must derive this key the same way, with token 2 replaced by "TinyType", or the
    // renderer is stored where reset does not look.
    tinyRenderer = (IltBaseRendererFactory)IltSettingsUtil.getDefaultSettingValue(parentName + ".Renderer");
  }

  /**
   * Override setting values.
   * @param self the customized entity.
   */
  public void apply(IltObjectCSSEntity self)
  {
    // The order matches reset: inherited settings first, then the tiny renderer.
    super.apply(self);
    String parentName = IltSettingsCSSUtil.replaceToken(self.getFullName(), 
                                                        2, 
                                                        "TinyType");
    IltSettings.SetValue(parentName + ".Renderer", tinyRenderer);
  }

  /**
   * Sets the renderer to use for a tiny network element of this type.
   * @param theTinyRenderer The renderer.
   */
  public void setTinyRenderer(IltBaseRendererFactory theTinyRenderer)
  {
    tinyRenderer = theTinyRenderer;
  }

  /**
   * Returns the renderer to use for a tiny network element of this type.
   * @return renderer The renderer.
   */
  public IltBaseRendererFactory getTinyRenderer()
  {
    return tinyRenderer;
  }
}
