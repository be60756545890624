/*
 * Registers a mapper for the card item type attribute on LED class descriptions. The mapper picks
 * the graphic's base renderer from a setting named after the LED's type. That setting may be a
 * renderer factory, which yields a new renderer on each mapping, or a renderer instance that is
 * used directly.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltLedBaseRenderer;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltLed;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;

public class IltLedMapperConfigurator extends IltObjectMapperConfigurator {
  public IltLedMapperConfigurator() {
    super();
  }

  //
  // methods
  //
  public void configure(IltObjectInfo info) {
    IltObjectSystemMapper attributeMapper = info.getObjectSystemMapper();
    // Keyed on IltCardItem.TypeAttribute; the mapper below reads the type from the object rather
    // than from the value passed in.
    attributeMapper.add(IltCardItem.TypeAttribute, GetTypeAttributeMapper());
  }

  public static IltAttributeMapper GetTypeAttributeMapper() {
    return new IltAttributeMapper() {
      public void mapAttribute( IltObject theObject, 
                                IltCompositeGraphic theGraphic,
                                IlpAttribute theAttribute,
                                Object valueAttribute) {
        IltBaseRenderer baseRenderer = null;
        // The cast requires the object to be an IltLed, or a ClassCastException is thrown; a null
        // type fails at getName below.
        IlEnum theType = ((IltLed)theObject).getType();

        // retrieve renderer setting
        String settingName = IltSettingsUtil.getSettingName(IltSettingsUtil.LED_TYPE_RENDERER_PATTERN, theType.getName());
        // The setting name combines LED_TYPE_RENDERER_PATTERN with the type name, so every LED
        // type needs its own setting entry.
        Object setting = IltSettings.GetValue(settingName);
        if (setting instanceof IltBaseRendererFactory) {
          // A factory gives each mapped graphic its own renderer, whereas a stored renderer is the
          // same object for every graphic of that type.
          baseRenderer = ((IltBaseRendererFactory) setting).createValue();

        } else if (setting instanceof IltLedBaseRenderer) {
          baseRenderer = (IltLedBaseRenderer) setting;
        }

        // fail when no renderer is configured for this type
        if (baseRenderer != null) {
          theGraphic.setBaseParameter(IltRenderableBase.BaseRenderer, baseRenderer);
        } else {
          // Any other setting, including none at all, ends the mapping with a NullPointerException
          // that names the type.
          throw new NullPointerException("missing mapping for IltLed of type " + theType.getName());
        }
      }};
  }

}
