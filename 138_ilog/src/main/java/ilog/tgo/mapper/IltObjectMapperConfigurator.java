/*
 * Turns an object's state and name into decorations on its composite graphic. configure gets the
 * object system mapper from the object info and binds the object state attribute and the name
 * attribute to two shared mappers. Each static getter builds its anonymous mapper on the first
 * call, stores it in a static field and returns that same instance afterwards, so every configured
 * object info gets the same mapper of each kind. The passive device mapper is built the same way,
 * but configure does not register it, so callers must add it themselves.
 */
package ilog.tgo.mapper;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpFontKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.mapper.attribute.IltAttributeMapper;
import ilog.tgo.mapper.attribute.IltMapperConfigurator;
import ilog.tgo.mapper.attribute.IltObjectSystemMapper;
import ilog.tgo.model.IltInvalidStateException;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltObjectInfo;
import ilog.tgo.model.IltObjectState;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public class IltObjectMapperConfigurator implements IltMapperConfigurator {

    /**
     * These hold the instances cached by the lazy getters below and stay null until the matching
     * getter first runs; being package-visible statics, other code in this package can read or
     * reassign them.
     */
    static IltAttributeMapper objectStateAttributeMapper = null;
    static IltAttributeMapper labelAttributeMapper = null;
    static IltAttributeMapper passiveDeviceMapper = null;

    /** {@inheritDoc} */
    public void configure(final IltObjectInfo info) {
        final IltObjectSystemMapper mapper = info.getObjectSystemMapper();
        // Both getters return cached instances, so configure calls on different infos add the very
        // same mapper objects.
        mapper.add(IltObject.ObjectStateAttribute, GetObjectStateAttributeMapper());
        mapper.add(IltObject.NameAttribute, GetLabelAttributeMapper());
    }

    public static IltAttributeMapper GetObjectStateAttributeMapper() {

        // Only the first call creates the mapper; later calls skip this block and return the
        // stored one.
        if (objectStateAttributeMapper == null) {
            objectStateAttributeMapper = new IltAttributeMapper() {
                /** {@inheritDoc} */
                public void mapAttribute(final IltObject object, final IltCompositeGraphic graphic,
                                         final IlpAttribute attribute, final Object value) {
                    // The state is read from the object at call time, not from the attribute or
                    // value arguments, which this mapper never uses.
                    final IltObjectState objectState = object.getObjectState();
                    if (objectState != null) {
                        // A state that reports itself invalid stops the mapping with an
                        // IltInvalidStateException naming the object, before the state touches the
                        // graphic.
                        if (!objectState.isValid()) {
                            throw new IltInvalidStateException(object,
                                                               "invalid object state for object " + object);
                        }
                        // The state draws itself onto the graphic before the info icon, if any, is
                        // handled below.
                        objectState.map(object, graphic);

                        // If the object has an info icon, fill it with the content found
                        // in the temp container.
                        if (graphic.hasGraphicSetting(IltCompositeGraphic.InfoIcon)) {
                            final IltInfoIconData infoIconData =
                                (IltInfoIconData) graphic.getGraphicSetting(IltCompositeGraphic.InfoIcon);
                            // With a null list strategy the temp contents are left alone, but
                            // updateContents below still runs.
                            final IltListStrategy listStrategy = objectState.getListStrategy();
                            if (listStrategy != null) {
                                listStrategy.doList(object, graphic,
                                                    infoIconData.getTempContents());
                            }
                            // Refresh the info icon contents.
                            infoIconData.updateContents();
                        }

                    } else {
                        // No object state: apply the default map strategy.
                        IltObjectState.metainfo.getMapStrategy().doMap(object, graphic);
                    }
                }
            };
        }

        return objectStateAttributeMapper;
    }

    /**
     * Builds and caches the label mapper on the first call, like the state getter; subclasses
     * declare static methods with this same name, which hide this one rather than override it.
     */
    public static IltAttributeMapper GetLabelAttributeMapper() {

        if (labelAttributeMapper == null) {
            labelAttributeMapper = new IltAttributeMapper() {
                /** {@inheritDoc} */
                public void mapAttribute(final IltObject object, final IltCompositeGraphic graphic,
                                         final IlpAttribute attribute, final Object value) {
                    // Every label setting is read from the graphic's legend style; the label text
                    // is LabelString from that style, not the value argument.
                    final IlpAbstractStyle style = graphic.getLegend();
                    final String label = style.getString(IlpObjectKeys.LabelString);
                    // Nothing is added when the label is null or empty or LabelVisible is false;
                    // for example, label "" with LabelVisible true adds no decoration.
                    if ((label != null) && (label.length() != 0) &&
                        style.getBoolean(IltObject.LabelVisible)) {
                        final IltGraphicRepresentationStyle repstyle =
                            graphic.getGraphicRepresentationStyle();
                        // Font and antialiasing keys start as the plain label keys and switch to
                        // the Logical or Tiny variants; any other representation style, Symbolic
                        // included, keeps the plain keys.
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
                        // The label goes into the Name graphic element at the Name position; the
                        // final false sits where the card mappers pass their
                        // VerticalLabelStacksGlyphs setting.
                        final IltLabelDecorationAdder adder =
                            new IltLabelDecorationAdder(attribute,
                                                              IltGraphicElementName.Name,
                                                              IltDecorationPosition.Name,
                                                              label,
                                                              foregroundColor, backgroundColor,
                                                              borderColor, font, antialiasing,
                                                              labelDirection, labelPosition, false);
                        // The remaining text options are copied from the style onto the adder, and
                        // apply then adds the label decoration to the graphic.
                        adder.setLineSpacing(style.getFloat(IlpObjectKeys.LineSpacing));
                        adder.setLabelAlignment(style.getInteger(IlpObjectKeys.LabelAlignment));
                        adder.setMinLabelZoom(style.getFloat(IlpObjectKeys.MinLabelZoom));
                        adder.setMaxLabelZoom(style.getFloat(IlpObjectKeys.MaxLabelZoom));
                        adder.setLabelScaleFactor(style.getFloat(IlpObjectKeys.LabelScaleFactor));
                        adder.setWrappingMode(style.getInteger(IlpObjectKeys.LabelWrappingMode));
                        adder.setUnderline(style.getBoolean(IlpObjectKeys.LabelUnderline));
                        adder.setStrikethrough(style.getBoolean(IlpObjectKeys.LabelStrikethrough));
                        adder.apply(graphic);
                    }
                }
            };
        }
        return labelAttributeMapper;
    }

    /**
     * configure does not register this mapper, so it must be added explicitly; it is cached the
     * same way as the other two.
     */
    public static IltAttributeMapper GetPassiveDeviceMapper() {
        if (passiveDeviceMapper == null) {
            passiveDeviceMapper = new IltAttributeMapper() {
                /** {@inheritDoc} */
                public void mapAttribute(@SuppressWarnings("unused") final IltObject object,
                                         final IltCompositeGraphic graphic,
                                         final IlpAttribute attribute,
                                         @SuppressWarnings("unused") final Object value) {
                    final IltGraphicRepresentationStyle repstyle =
                        graphic.getGraphicRepresentationStyle();
                    // Tiny graphics get no passive icon, and the style is not even read for them.
                    if (repstyle == IltGraphicRepresentationStyle.Tiny) {
                        return;
                    }
                    final IlpAbstractStyle style = graphic.getLegend();
                    // An icon is added only when PassiveIconVisible is true and a PassiveIcon
                    // image is set; a null image ends the call quietly.
                    final boolean passiveVisible = style.getBoolean(IltObject.PassiveIconVisible);
                    if (passiveVisible) {
                        final Image passiveIcon =
                            style.getImage(IltObject.PassiveIcon);
                        if (passiveIcon == null) {
                            return;
                        }
                        // The icon is placed in the SecondaryStateModifiers element at the
                        // AlarmLabel position.
                        final IltIconDecorationAdder decorationAdder =
                            new IltIconDecorationAdder(attribute,
                                                       IltGraphicElementName.SecondaryStateModifiers,
                                                       IltDecorationPosition.AlarmLabel,
                                                       passiveIcon);
                        decorationAdder.apply(graphic);
                    }
                }
            };
        }
        return passiveDeviceMapper;
    }
}
