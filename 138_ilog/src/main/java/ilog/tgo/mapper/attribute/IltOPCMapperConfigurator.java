/*
 * Makes an off-page connector's type choose the base renderer of its graphic. configure registers
 * the type mapper on the info's object system mapper. When the type attribute is mapped, the
 * mapper reads a setting named after the type and installs the renderer it yields, and it throws
 * when no renderer is configured.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltOPCBaseRenderer;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;

/**
 * Representation of the mapping between the OPC attributes and
 * the way OPC
 * has to be drawn.
 * */
public class IltOPCMapperConfigurator extends IltObjectMapperConfigurator {

  // --------------------------------------------------------------------------
  // Mapper Configurator interface
  // --------------------------------------------------------------------------

  @Override
  public void configure(IltObjectInfo info) {
    IltObjectSystemMapper mapper = info.getObjectSystemMapper();
    // A later add for the same attribute replaces this mapper, because the object system mapper
    // keeps one mapper per attribute in a hashtable.
    mapper.add(IltOffPageConnector.TypeAttribute, GetTypeAttributeMapper());
  }

  // --------------------------------------------------------------------------
  // Opc mappings
  // --------------------------------------------------------------------------

  public static IltAttributeMapper GetTypeAttributeMapper() {
    // Each call builds a new mapper, which ignores the passed attribute and value and reads the
    // type from the object, so the object must be an off-page connector or the cast fails.
    return new IltAttributeMapper() {
      public void mapAttribute(IltObject o,
                               IltCompositeGraphic g,
                               IlpAttribute a,
                               Object v) {
        IlEnum enumValue = ((IltOffPageConnector) o).getType();
        IltBaseRenderer baseRenderer = null;

        Object setting = IltSettings.GetValue(IltSettingsUtil
            .getSettingName(IltSettingsUtil.OPC_TYPE_RENDERER_PATTERN,
            enumValue.getName()));

        // A factory gives a fresh renderer for each mapping, while a renderer instance stored in
        // the settings is shared by every graphic that uses it.
        if (setting instanceof IltBaseRendererFactory) {
          baseRenderer = 
                          ((IltBaseRendererFactory) setting).createValue();
        } else if (setting instanceof IltOPCBaseRenderer) {
          baseRenderer = (IltOPCBaseRenderer) setting;
        }

        if (baseRenderer != null) {
          g.setBaseParameter(IltRenderableBase.BaseRenderer, baseRenderer);
        } else
        {
          // Any other setting, including no setting at all, ends here, and the graphic's base
          // renderer is not changed.
          throw new NullPointerException("missing mapping for " +
                                         IltOffPageConnector.class.getSimpleName() + " of type " +
                                         enumValue.getName());
        }
      }
    };
  }
}
