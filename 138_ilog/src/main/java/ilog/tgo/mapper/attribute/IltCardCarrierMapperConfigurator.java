/*
 * Configures card carrier objects by mapping their type to a base renderer and their name to a
 * label. configure registers a new type mapper and a new label mapper on each call, since neither
 * getter caches. The type mapper builds a setting name from the type's name and looks it up in
 * IltSettings. It then installs either a fresh value from a factory or the stored renderer itself
 * as the graphic's BaseRenderer, and throws when neither is found. The label mapper follows the
 * base label rules, but fixes direction and position for the Logical and Tiny styles.
 */
package ilog.tgo.mapper.attribute;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.base.IltRenderableBase;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltCardCarrierBaseRenderer;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltCardCarrier;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;

import java.awt.Color;
import java.awt.Font;

public class IltCardCarrierMapperConfigurator extends
    IltObjectMapperConfigurator {

    /** {@inheritDoc} */
    @Override
    public void configure(final IltObjectInfo info) {
        final IltObjectSystemMapper mapper =
            info.getObjectSystemMapper();

        // Because this override replaces the base configure, no object state mapper is registered
        // for card carriers.
        mapper.add(IltCardCarrier.TypeAttribute, GetTypeAttributeMapper());
        mapper.add(IltObject.NameAttribute, GetLabelAttributeMapper());
    }

    /**
     * This hides the base static getter and returns a new instance on every call.
     */
    public static IltAttributeMapper GetLabelAttributeMapper() {
        return new IltAttributeMapper() {

            /** {@inheritDoc} */
            public void mapAttribute(final IltObject object,
                                     final IltCompositeGraphic graphic,
                                     final IlpAttribute attribute,
                                     final Object value) {
                final IlpAbstractStyle style = graphic.getLegend();
                final String label = style.getString(IlpObjectKeys.LabelString);
                final IltGraphicRepresentationStyle repstyle =
                    graphic.getGraphicRepresentationStyle();
                // A null label, a hidden label or the Symbolic style adds nothing, while an empty
                // string still passes.
                if ((label != null) && (style.getBoolean(IltObject.LabelVisible)) &&
                    repstyle != IltGraphicRepresentationStyle.Symbolic) {
                    IlpFontKey fontKey = IltObject.LabelFont;
                    IlpBooleanKey antialiasingKey = IltObject.LabelAntialiasing;
                    // The starting values are the ones Logical keeps, direction 2 and position 8;
                    // Tiny changes the position to 2, and any other style reads both values, plus
                    // the stacking flag, from the style.
                    int labelDirection = 2;
                    int labelPosition = 8;
                    boolean verticalLabelStacksGlyphs = false;

                    if (repstyle == IltGraphicRepresentationStyle.Logical) {
                        fontKey = IltObject.LogicalLabelFont;
                        antialiasingKey = IltObject.LogicalLabelAntialiasing;
                        labelDirection = 2;
                        labelPosition = 8;
                    } else if (repstyle == IltGraphicRepresentationStyle.Tiny) {
                        fontKey = IltObject.TinyLabelFont;
                        antialiasingKey = IltObject.TinyLabelAntialiasing;
                        labelDirection = 2;
                        labelPosition = 2;
                    } else {
                        // Only this branch reads LabelDirection, LabelPosition and
                        // VerticalLabelStacksGlyphs; Logical and Tiny ignore those settings.
                        labelDirection = style.getInteger(IltObject.LabelDirection);
                        labelPosition = style.getInteger(IltObject.LabelPosition);
                        verticalLabelStacksGlyphs =
                            style.getBoolean(IltShelfItem.VerticalLabelStacksGlyphs);
                    }
                    final Color foregroundColor =
                        style.getColor(IltObject.LabelForegroundColor);
                    final Color backgroundColor =
                        style.getColor(IltObject.LabelBackgroundColor);
                    final Color borderColor =
                        style.getColor(IltObject.LabelBorderColor);
                    final Font font = style.getFont(fontKey);
                    final boolean antialiasing = style.getBoolean(antialiasingKey);
                    // The stacking flag is the adder's last argument and stays false for Logical
                    // and Tiny.
                    final IltLabelDecorationAdder adder =
                        new IltLabelDecorationAdder(attribute,
                                                     IltGraphicElementName.Name,
                                                     IltDecorationPosition.Name,
                                                     label,
                                                     foregroundColor, backgroundColor,
                                                     borderColor, font, antialiasing,
                                                     labelDirection, labelPosition,
                                                     verticalLabelStacksGlyphs);
                    // These text options are read from the style whatever the representation
                    // style, then apply adds the label.
                    adder.setLineSpacing(style.getFloat(IlpObjectKeys.LineSpacing));
                    adder.setLabelAlignment(style.getInteger(IlpObjectKeys.LabelAlignment));
                    adder.setMinLabelZoom(style.getFloat(IlpObjectKeys.MinLabelZoom));
                    adder.setMaxLabelZoom(style.getFloat(IlpObjectKeys.MaxLabelZoom));
                    adder.setLabelScaleFactor(style.getFloat(IlpObjectKeys.LabelScaleFactor));
                    adder.setWrappingMode(style.getInteger(IlpObjectKeys.LabelWrappingMode));
                    adder.setUnderline(style.getBoolean(IlpObjectKeys.LabelUnderline));
                    adder.setStrikethrough(
                        style.getBoolean(IlpObjectKeys.LabelStrikethrough));
                    adder.apply(graphic);
                }
            }
        };
    }

    /**
     * Returns a new type mapper on each call; it ignores the object and attribute and uses only
     * the value.
     */
    public static IltAttributeMapper GetTypeAttributeMapper() {
        return new IltAttributeMapper() {

            /** {@inheritDoc} */
            public void mapAttribute(@SuppressWarnings("unused") final IltObject object,
                                     final IltCompositeGraphic graphic,
                                     @SuppressWarnings("unused") final IlpAttribute attribute,
                                     final Object attributeValue) {

                // The value must be an IltShelfItem.Type; any other type fails this cast with a
                // ClassCastException, and a null value fails at type.getName() below.
                final IlEnum type = (IltShelfItem.Type) attributeValue;

                // retrieve renderer depending on type
                final String settingName =
                    IltSettingsUtil.getSettingName(IltSettingsUtil.CARD_CARRIER_TYPE_RENDERER_PATTERN,
                                                   type.getName());
                // The setting name is built from the card carrier renderer pattern and the type
                // name, so each type has its own renderer entry.
                final Object renderer = IltSettings.GetValue(settingName);

                // A factory supplies a new value through createValue, while a stored
                // IltCardCarrierBaseRenderer is installed as it is.
                if (renderer instanceof IltBaseRendererFactory) {
                    final IltBaseRendererFactory fact = (IltBaseRendererFactory) renderer;
                    graphic.setBaseParameter(IltRenderableBase.BaseRenderer, fact.createValue());
                } else if (renderer instanceof IltCardCarrierBaseRenderer) {
                    graphic.setBaseParameter(IltRenderableBase.BaseRenderer, renderer);
                } else {
                    // Any other result, including no setting at all, raises a NullPointerException
                    // naming the type, so every card carrier type in use needs a renderer entry.
                    throw new NullPointerException("Missing mapping for IltCardCarrier of type " +
                                                   type.getName());
                }
            }
        };
    }
}
