/*
 * Makes a port's type choose the base renderer of its graphic. configure registers the type mapper
 * under the card item type attribute. When that attribute is mapped, the mapper reads a setting
 * named after the port's type and installs the renderer it yields, and it throws when no renderer
 * is configured.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltPortBaseRenderer;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltPort;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;

/**
 * Representation of the mapping between the port attributes and
 * the way port
 * has to be drawn.
 * */
public class IltPortMapperConfigurator extends IltObjectMapperConfigurator {

  // --------------------------------------------------------------------------
  // Mapper Configurator interface
  // --------------------------------------------------------------------------

  @Override
  public void configure(IltObjectInfo info) {
    IltObjectSystemMapper objectMapper = info.getObjectSystemMapper();
    // The key is the card item type attribute, while the mapper below casts the object to a port,
    // so any object mapped through this entry must be a port.
    objectMapper.add(IltCardItem.TypeAttribute, GetTypeAttributeMapper());
  }


  // --------------------------------------------------------------------------
  // Port mappings
  // --------------------------------------------------------------------------

  public static IltAttributeMapper GetTypeAttributeMapper() {
    return new IltAttributeMapper() {
      public void mapAttribute(IltObject o,
                               IltCompositeGraphic g,
                               IlpAttribute a,
                               Object v) {
        // The current type is read from the port itself, and the passed attribute and value are
        // not used.
        IlEnum enumValue = ((IltPort) o).getType();
        IltBaseRenderer baseRenderer = null;

        Object setting = IltSettings.GetValue(IltSettingsUtil
            .getSettingName(IltSettingsUtil.PORT_TYPE_RENDERER_PATTERN,
            enumValue.getName()));

        // A factory yields a fresh renderer each time, while a port renderer held in the settings
        // is shared by all graphics mapped to it.
        if (setting instanceof IltBaseRendererFactory) {
          baseRenderer = 
                          ((IltBaseRendererFactory) setting).createValue();
        } else if (setting instanceof IltPortBaseRenderer) {
          baseRenderer = (IltPortBaseRenderer) setting;
        }

        // Without a factory or a port renderer for this type, the mapping throws and the graphic's
        // base renderer is not changed.
        if (baseRenderer != null)
          g.setBaseParameter(IltRenderableBase.BaseRenderer, baseRenderer);
        else
          throw new NullPointerException("missing mapping for " +
                                         IltPort.class.getSimpleName() + " of type " +
                                         enumValue.getName());
      }
    };
  }

}
