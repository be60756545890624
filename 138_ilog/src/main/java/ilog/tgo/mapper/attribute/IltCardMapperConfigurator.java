/*
 * Configures card objects by choosing a base renderer from the card's type and by adding a name
 * label. configure registers a new type mapper and a new label mapper on each call; the getters
 * hide those of the base class and cache nothing. The type mapper reads the type from the card
 * itself, builds a setting name from it, looks it up in IltSettings and sets the graphic's
 * BaseRenderer, and it throws if no usable setting exists. The label mapper picks font, direction
 * and position by representation style, and for other styles it consults
 * IltShelfItem.CheckDirection.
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
import ilog.tgo.graphic.renderer.IltCardBaseRenderer;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.util.IlEnum;

import java.awt.Color;
import java.awt.Font;

public class IltCardMapperConfigurator extends IltObjectMapperConfigurator {

    /** {@inheritDoc} */
    @Override
    public void configure(final IltObjectInfo info) {
        final IltObjectSystemMapper mapper =
            info.getObjectSystemMapper();
        mapper.add(IltCard.TypeAttribute, GetTypeAttributeMapper());
        mapper.add(IltObject.NameAttribute, GetLabelAttributeMapper());
    }

    public static IltAttributeMapper GetLabelAttributeMapper() {

        return new IltAttributeMapper() {

            /** {@inheritDoc} */
            public void mapAttribute(final IltObject object, final IltCompositeGraphic graphic,
                                     final IlpAttribute attribute, final Object value) {
                final IlpAbstractStyle style = graphic.getLegend();
                final String label = style.getString(IlpObjectKeys.LabelString);
                // Unlike the card carrier mapper, this one does not exclude the Symbolic style;
                // only a null label or LabelVisible false stops the decoration, and an empty
                // string passes.
                if ((label != null) && (style.getBoolean(IltObject.LabelVisible))) {
                    final IltGraphicRepresentationStyle repstyle =
                        graphic.getGraphicRepresentationStyle();
                    IlpFontKey fontKey = IltObject.LabelFont;
                    IlpBooleanKey antialiasingKey = IltObject.LabelAntialiasing;
                    // Each branch below sets both direction and position; for example, Tiny ends
                    // with direction 2 and position 2, and Logical with 2 and 8.
                    int labelDirection = 0;
                    final int directionToCheck = 2;
                    int labelPosition = 4;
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
                        verticalLabelStacksGlyphs =
                            style.getBoolean(IltShelfItem.VerticalLabelStacksGlyphs);

                        // When IltShelfItem.CheckDirection rejects directionToCheck (2), the
                        // direction is fixed at 4 and LabelDirection is ignored; otherwise the
                        // style's LabelDirection is used.
                        if (!IltShelfItem.CheckDirection(directionToCheck)) {
                            labelDirection = 4;
                        } else {
                            labelDirection = style.getInteger(IltObject.LabelDirection);
                        }

                        // Position is always 4 outside Logical and Tiny; this mapper never reads
                        // the LabelPosition setting.
                        labelPosition = 4;
                    }
                    final Color foregroundColor =
                        style.getColor(IltObject.LabelForegroundColor);
                    final Color backgroundColor =
                        style.getColor(IltObject.LabelBackgroundColor);
                    final Color borderColor =
                        style.getColor(IltObject.LabelBorderColor);
                    final Font font = style.getFont(fontKey);
                    final boolean antialiasing = style.getBoolean(antialiasingKey);
                    // The stacking flag is read from the style only outside Logical and Tiny and
                    // reaches the adder as its last argument.
                    final IltLabelDecorationAdder adder =
                        new IltLabelDecorationAdder(attribute,
                                                     IltGraphicElementName.Name,
                                                     IltDecorationPosition.Name,
                                                     label,
                                                     foregroundColor, backgroundColor,
                                                     borderColor, font, antialiasing,
                                                     labelDirection, labelPosition,
                                                     verticalLabelStacksGlyphs);
                    // These text options come from the style in every representation style, then
                    // apply adds the label.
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

    public static IltAttributeMapper GetTypeAttributeMapper() {
        return new IltAttributeMapper() {

            /** {@inheritDoc} */
            public void mapAttribute(final IltObject object,
                                     final IltCompositeGraphic graphic,
                                     @SuppressWarnings("unused") final IlpAttribute attribute,
                                     @SuppressWarnings("unused") final Object attributeValue) {

                // Unlike the card carrier mapper, the type comes from the card object, not the
                // attribute value; an object that is not an IltCard fails this cast.
                final IltCard card = (IltCard) object;
                final IlEnum type = card.getType();
                // A card with no type stops here with a NullPointerException, before any setting
                // lookup.
                if (type == null) {
                    throw new NullPointerException("IltCard has no type");
                }

                // retrieve renderer depending on type
                final String settingName =
                    IltSettingsUtil.getSettingName(IltSettingsUtil.CARD_TYPE_RENDERER_PATTERN,
                                                   type.getName());
                // The setting name follows the card renderer pattern, with the type name filled
                // in.
                final Object renderer = IltSettings.GetValue(settingName);

                // A factory supplies a new value from createValue, while a stored
                // IltCardBaseRenderer is set directly.
                if (renderer instanceof IltBaseRendererFactory) {
                    final IltBaseRendererFactory fact = (IltBaseRendererFactory) renderer;
                    graphic.setBaseParameter(IltRenderableBase.BaseRenderer, fact.createValue());
                } else if (renderer instanceof IltCardBaseRenderer) {
                    graphic.setBaseParameter(IltRenderableBase.BaseRenderer, renderer);
                } else {
                    // A missing or unrecognised setting throws with the type name, leaving the
                    // graphic's base renderer as it was.
                    throw new NullPointerException("Missing mapping for IltCard of type " +
                                                   type.getName());
                }

            }
        };
    }
}
