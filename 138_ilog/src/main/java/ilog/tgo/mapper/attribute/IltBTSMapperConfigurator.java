/*
 * Maps only the name attribute for this object kind; the overriding configure registers no object
 * state mapper. configure binds the name attribute to a label mapper from this class's own static
 * getter, which hides the base getter. That mapper reads every setting from the graphic legend and
 * adds one label decoration unless the label is null, LabelVisible is false or the graphic is
 * drawn in the Symbolic style.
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
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.mapper.IltObjectMapperConfigurator;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;

import java.awt.Color;
import java.awt.Font;

public class IltBTSMapperConfigurator extends IltObjectMapperConfigurator {

    /** {@inheritDoc} */
    @Override
    public void configure(final IltObjectInfo info) {
        final IltObjectSystemMapper mapper = info.getObjectSystemMapper();
        // This resolves statically to this class's GetLabelAttributeMapper, not the base one, so
        // the rules below apply.
        mapper.add(IltObject.NameAttribute, GetLabelAttributeMapper());
    }

    public static IltAttributeMapper GetLabelAttributeMapper() {

        // A new mapper is built on every call and nothing is cached, so each configure call
        // registers its own instance; this local variable shadows the inherited static field of
        // the same name, which stays untouched.
        IltAttributeMapper labelAttributeMapper = new IltAttributeMapper() {

            /** {@inheritDoc} */
            public void mapAttribute(final IltObject object, final IltCompositeGraphic graphic,
                                     final IlpAttribute attribute, final Object value) {
                final IlpAbstractStyle style = graphic.getLegend();
                final String label = style.getString(IlpObjectKeys.LabelString);
                final IltGraphicRepresentationStyle repstyle =
                    graphic.getGraphicRepresentationStyle();
                // Unlike the base label mapper, an empty string passes this test, while the
                // Symbolic style skips the label; for example, label "" with LabelVisible true in
                // the Logical style still builds a decoration.
                if ((label != null) && (style.getBoolean(IltObject.LabelVisible)) &&
                    repstyle != IltGraphicRepresentationStyle.Symbolic) {
                    // Logical and Tiny pick their own font and antialiasing keys; every other
                    // style keeps the plain label keys.
                    IlpFontKey fontKey = IltObject.LabelFont;
                    IlpBooleanKey antialiasingKey = IltObject.LabelAntialiasing;
                    if (repstyle == IltGraphicRepresentationStyle.Logical) {
                        fontKey = IltObject.LogicalLabelFont;
                        antialiasingKey = IltObject.LogicalLabelAntialiasing;
                    } else if (repstyle == IltGraphicRepresentationStyle.Tiny) {
                        fontKey = IltObject.TinyLabelFont;
                        antialiasingKey = IltObject.TinyLabelAntialiasing;
                    }
                    final Color foregroundColor =
                        style.getColor(IltObject.LabelForegroundColor);
                    final Color backgroundColor =
                        style.getColor(IltObject.LabelBackgroundColor);
                    final Color borderColor =
                        style.getColor(IltObject.LabelBorderColor);
                    final Font font = style.getFont(fontKey);
                    final boolean antialiasing = style.getBoolean(antialiasingKey);
                    final int labelDirection =
                        style.getInteger(IltObject.LabelDirection);
                    final int labelPosition =
                        style.getInteger(IltObject.LabelPosition);
                    // Direction and position come straight from the style, and vertical glyph
                    // stacking is always false here.
                    final IltLabelDecorationAdder decorationAdder =
                        new IltLabelDecorationAdder(attribute,
                                                     IltGraphicElementName.Name,
                                                     IltDecorationPosition.Name,
                                                     label,
                                                     foregroundColor, backgroundColor,
                                                     borderColor, font, antialiasing,
                                                     labelDirection, labelPosition, false);
                    // Text options are copied onto the adder before apply adds the decoration to
                    // the graphic.
                    decorationAdder.setLineSpacing(style.getFloat(IlpObjectKeys.LineSpacing));
                    decorationAdder.setLabelAlignment(style.getInteger(IlpObjectKeys.LabelAlignment));
                    decorationAdder.setMinLabelZoom(style.getFloat(IlpObjectKeys.MinLabelZoom));
                    decorationAdder.setMaxLabelZoom(style.getFloat(IlpObjectKeys.MaxLabelZoom));
                    decorationAdder.setLabelScaleFactor(style.getFloat(IlpObjectKeys.LabelScaleFactor));
                    decorationAdder.setWrappingMode(style.getInteger(IlpObjectKeys.LabelWrappingMode));
                    decorationAdder.setUnderline(style.getBoolean(IlpObjectKeys.LabelUnderline));
                    decorationAdder.setStrikethrough(
                        style.getBoolean(IlpObjectKeys.LabelStrikethrough));
                    decorationAdder.apply(graphic);
                }
            }
        };

        return labelAttributeMapper;
    }
}
