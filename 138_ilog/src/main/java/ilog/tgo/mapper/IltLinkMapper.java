/*
 * Chooses and applies the style mapping for a link's composite graphic. applyBaseStyleMapping
 * picks one of three mappings: the shared mapping for the link's base style; a bi-style mapping
 * when a reverse base style is also set; or, when no base style is set or base style is disabled,
 * a technology-color mapping or DEFAULT_LINK_MAPPING. afterAllMapping runs after the superclass
 * alarm step and, when UseAlarmColorForBase is set, repaints every color slot and the line spec in
 * the mapped alarm color. Bi-style mappings are cached in a static two-level dictionary, keyed
 * first by the regular style and then by the reverse style, and are filled on demand or through
 * SetBaseBiStyleMapping. Technology mappings are rebuilt on each call, and their relief border
 * colors are derived by brightening and darkening the technology color.
 */
package ilog.tgo.mapper;

import ilog.cpl.style.IlpAbstractStyle;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.IltLegendModifier;
import ilog.tgo.graphic.IltLineSpec;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.service.internal.IltStaticStyleInitialization;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlFastMap;

import java.awt.Color;
import java.util.Dictionary;

/**
 * Default mapper for links.
 */
public class IltLinkMapper extends IltAbstractLinkMapper {
    /**
     * Fallback mapping used when no base style applies and the technology color is not visible: no
     * arrows, center width 3, border width 1, inner line widths 0, and relief borders in the
     * active base-element colors.
     */
    public static final IltBaseStyleMapping DEFAULT_LINK_MAPPING;
    static {
        Trace.BeginInit(IltLinkMapper.class);
        DEFAULT_LINK_MAPPING = new IltBaseStyleMapping();
        // The array alternates property keys and their values, so every key must stay directly
        // followed by its value.
        DEFAULT_LINK_MAPPING.setLiterals(new Object[] {
        // Arrows
        IltLink.HasFromArrow, Boolean.FALSE, IltLink.HasToArrow, Boolean.FALSE, IltLink.FromArrowSize, new Float(8f), IltLink.ToArrowSize, new Float(8f), IltLink.FromArrowColor, IltrColor.BaseElementActive, IltLink.FromArrowReliefBorders, Boolean.TRUE, IltLink.FromArrowBorderColor, IltrColor.BaseElementActiveBright, IltLink.FromArrowBorderColor2, IltrColor.BaseElementActiveDark, IltLink.ToArrowColor, IltrColor.BaseElementActive, IltLink.ToArrowReliefBorders, Boolean.TRUE, IltLink.ToArrowBorderColor, IltrColor.BaseElementActiveBright, IltLink.ToArrowBorderColor2, IltrColor.BaseElementActiveDark,
        // Composite line
        // External
        IltObject.ForcedWidth, new Float(0f), IltObject.CenterWidth, new Float(3f), IltObject.LineStyle, IltLineStyle.Solid, IltObject.ForegroundColor, IltrColor.BaseElementActive, IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.TRUE, IltObject.BorderWidth, new Float(1f), IltObject.BorderColor, IltrColor.BaseElementActiveBright, IltObject.BorderColor2, IltrColor.BaseElementActiveDark, IltObject.BorderLineStyle, IltLineStyle.Solid,
        // Internal
        IltLink.InnerCenterWidth, new Float(0f), IltLink.InnerBorderWidth, new Float(0f), IltLink.InnerLineStyle, IltLineStyle.Solid, IltLink.InnerForegroundColor, IltrColor.BaseElementActive, IltLink.InnerBackgroundColor, null, IltLink.InnerReliefBorders, Boolean.TRUE, IltLink.InnerBorderColor, IltrColor.BaseElementActiveBright, IltLink.InnerBorderColor2, IltrColor.BaseElementActiveDark, IltLink.InnerBorderLineStyle, IltLineStyle.Solid });
        Trace.EndInit(IltLinkMapper.class);
    }

    /**
     * The <code>IltLinkMapper</code> constructor.
     * @param description the description of this mapper.
     */
    public IltLinkMapper(String description) {
        super(description);
    }

    /*
     * Applies the base style.
     */
    @Override
    public void applyBaseStyleMapping(IltCompositeGraphic graphic, IltObject dataObject) {
        IltLegendModifier baseStyleMapping = null;
        IltLegend legend = graphic.getLegend();
        // First, check if the base style is enabled in the legend
        if (legend.getBoolean(IltObject.BaseStyleEnabled)) {
            IltBaseStyle baseStyle = (IltBaseStyle) graphic.getBaseParameter(IltBaseElement.BaseStyle);
            IltBaseStyle reverseBaseStyle = (IltBaseStyle) graphic.getBaseParameter(IltLinkBase.ReverseBaseStyle);
            // A reverse style with no regular style is not enough for a bi-style mapping; that
            // case falls through to the technology mapping.
            if (reverseBaseStyle == null && baseStyle != null) {
                // No reverse base style. Use the regular base style mapping.
                baseStyleMapping = IltObjectMapper.GetBaseStyleMapping(baseStyle);
            } else if (reverseBaseStyle != null && baseStyle != null) {
                // There is a reverse base style. Use a base bi-style mapping.
                baseStyleMapping = GetBaseBiStyleMapping(baseStyle, reverseBaseStyle);
                // A null here means the pair was rejected by createBiStyleMapping, so the link
                // keeps the look of its regular style alone.
                if (baseStyleMapping == null) {
                    // No bi-style mapping for this pair. Use the regular base style mapping.
                    baseStyleMapping = IltObjectMapper.GetBaseStyleMapping(baseStyle);
                }
            } else {
                // Otherwise we have to consider the technology color
                baseStyleMapping = getTechnologyMapping(legend);
            }
        } else {
            // Otherwise do the minimum, so that it is possible to
            // restore color coded values
            baseStyleMapping = getTechnologyMapping(legend);
        }
        baseStyleMapping.apply(graphic);
        // Call the superclass method
        super.applyBaseStyleMapping(graphic, dataObject);
    }

    // ----------------------------------------------------------------------------
    // Operating information
    // ----------------------------------------------------------------------------
    protected IltBaseStyleMapping getAlarmedBaseStyleMapping(Color color) {
        // Sets every arrow, outer-line and inner-line color slot to the one given color and turns
        // relief off, so the link draws flat in that color. Widths and arrow presence are not in
        // this mapping, so they keep the values from earlier mappings.
        IltBaseStyleMapping baseStyleMapping = new IltBaseStyleMapping();
        baseStyleMapping.setLiterals(new Object[] { IltLink.FromArrowColor, color, IltLink.FromArrowReliefBorders, Boolean.FALSE, IltLink.FromArrowBorderColor, color, IltLink.FromArrowBorderColor2, color, IltLink.ToArrowColor, color, IltLink.ToArrowReliefBorders, Boolean.FALSE, IltLink.ToArrowBorderColor, color, IltLink.ToArrowBorderColor2, color, IltObject.LineStyle, IltLineStyle.Solid, IltObject.ForegroundColor, color, IltObject.BackgroundColor, color, IltObject.ReliefBorders, Boolean.FALSE, IltObject.BorderColor, color, IltObject.BorderColor2, color, IltObject.BorderLineStyle, IltLineStyle.Solid, IltLink.InnerLineStyle, IltLineStyle.Solid, IltLink.InnerForegroundColor, color, IltLink.InnerBackgroundColor, color, IltLink.InnerReliefBorders, Boolean.FALSE, IltLink.InnerBorderColor, color, IltLink.InnerBorderColor2, color, IltLink.InnerBorderLineStyle, IltLineStyle.Solid });
        return baseStyleMapping;
    }

    /**
     * Called at the end of each mapping.
     */
    @Override
    public void afterAllMapping(IltCompositeGraphic graphic, IltObject dataObject) {
        // The superclass call comes first, so the generic alarm mapping (when AlarmColorVisible is
        // set) is applied before this link-specific override.
        super.afterAllMapping(graphic, dataObject);
        // If use alarm color is enabled, apply a
        // specialized mapping on the base element.
        IlpAbstractStyle legend = graphic.getLegend();
        if (legend.getBoolean(IltLink.UseAlarmColorForBase)) {
            // A null mapped color means there is no alarm color to show, and the graphic is left
            // as the earlier mappings made it.
            Color alarmColor = legend.getColor(IltObject.MappedColor);
            if (alarmColor != null) {
                IltBaseStyleMapping baseStyleMapping = getAlarmedBaseStyleMapping(alarmColor);
                baseStyleMapping.apply(graphic);
                // And set the simple line spec
                // on the base element
                IltLineSpec lineSpec = IltLineSpec.NewSimpleLineSpec(legend.getFloat(IltObject.CenterWidth) + legend.getFloat(IltObject.BorderWidth), Ilt1DPalette.New1DPalette(IltLineStyle.Solid, alarmColor, null));
                // The line width is the center width plus one border width; with the default
                // mapping that is 3 + 1 = 4, or 4 + 1 = 5 with a technology mapping.
                graphic.setBaseParameter(IltLinkBase._LineSpec, lineSpec);
            }
        }
    }

    /**
     * Set the base style mapping for a bi-style.
     * @param firstStyle the regular base style.
     * @param secondStyle the reverse base style
     * @param mapping the base style mapping.
     */
    public static void SetBaseBiStyleMapping(IltBaseStyle firstStyle, IltBaseStyle secondStyle, IltBaseStyleMapping mapping) {
        // The outer map is created on first use. The pair is ordered, so (A, B) and (B, A) are
        // separate entries, and a second call for the same pair replaces the earlier mapping.
        Dictionary<IltBaseStyle, IltBaseStyleMapping> dictionary = null;
        if (biStyleMappings == null) {
            biStyleMappings = new IlFastMap<IltBaseStyle, Dictionary<IltBaseStyle, IltBaseStyleMapping>>();
        } else {
            dictionary = biStyleMappings.get(firstStyle);
        }
        if (dictionary == null) {
            dictionary = new IlFastMap<IltBaseStyle, IltBaseStyleMapping>();
            biStyleMappings.put(firstStyle, dictionary);
        }
        dictionary.put(secondStyle, mapping);
    }

    /**
     * Get the base style mapping for a bi-style.
     * @param firstStyle the regular base style
     * @param secondStyle the reverse base style
     * @return the base style mapping for the bi-style
     */
    public static IltBaseStyleMapping GetBaseBiStyleMapping(IltBaseStyle firstStyle, IltBaseStyle secondStyle) {
        // Uses the same two-level lookup as SetBaseBiStyleMapping, creating the outer and inner
        // maps on a miss, then builds and caches the mapping for a pair not yet seen.
        Dictionary<IltBaseStyle, IltBaseStyleMapping> dictionary = null;
        if (biStyleMappings == null) {
            biStyleMappings = new IlFastMap<IltBaseStyle, Dictionary<IltBaseStyle, IltBaseStyleMapping>>();
        } else {
            dictionary = biStyleMappings.get(firstStyle);
        }
        if (dictionary == null) {
            dictionary = new IlFastMap<IltBaseStyle, IltBaseStyleMapping>();
            biStyleMappings.put(firstStyle, dictionary);
        }
        IltBaseStyleMapping mapping = dictionary.get(secondStyle);
        // A rejected pair yields null, so for that pair the lookup and createBiStyleMapping run
        // again on every call.
        if (mapping == null) {
            mapping = createBiStyleMapping(firstStyle, secondStyle);
            dictionary.put(secondStyle, mapping);
        }
        return mapping;
    }

    /**
     * Treats CarryingTraffic, NoTraffic, Indeterminate, OutOfService and NotInstalled as one
     * group. Every other pair is built from the two single-style mappings, including a first style
     * outside the group with a second style inside it.
     */
    private static IltBaseStyleMapping createBiStyleMapping(IltBaseStyle firstStyle, IltBaseStyle secondStyle) {
        // A phased out first style combined with a second style
        // that is not phased out has no bi-style mapping,
        // so return null for such a combination.
        if (((firstStyle == IltBaseStyle.CarryingTraffic) || (firstStyle == IltBaseStyle.NoTraffic) || (firstStyle == IltBaseStyle.Indeterminate) || (firstStyle == IltBaseStyle.OutOfService) || (firstStyle == IltBaseStyle.NotInstalled)) && !((secondStyle == IltBaseStyle.CarryingTraffic) || (secondStyle == IltBaseStyle.NoTraffic) || (secondStyle == IltBaseStyle.Indeterminate) || (secondStyle == IltBaseStyle.OutOfService) || (secondStyle == IltBaseStyle.NotInstalled))) {
            return null;
        }
        return (IltStaticStyleInitialization.CreateBaseBiStyleMapping(firstStyle, IltObjectMapper.GetBaseStyleMapping(firstStyle), secondStyle, IltObjectMapper.GetBaseStyleMapping(secondStyle)));
    }

    // ----------------------------------------------------------------------------
    // Technology colors
    // ----------------------------------------------------------------------------
    private static Color brighten(Color color) {
        // Brightens by dividing each channel by 0.68 and clamping at 255. darkIntensity is (int)(1
        // / 0.32) = 3. Pure black becomes (3, 3, 3), and any channel between 1 and 2 is lifted to
        // 3 first so the division gives a visible change. Example: (100, 0, 200) gives (147, 0,
        // 255), since 200 / 0.68 = 294 is clamped to 255 and the zero channel stays 0.
        final double factor = 0.68;
        int r = color.getRed();
        int g = color.getGreen();
        int b = color.getBlue();
        int darkIntensity = (int) (1.0 / (1.0 - factor));
        if (r == 0 && g == 0 && b == 0) {
            return new Color(darkIntensity, darkIntensity, darkIntensity);
        }
        if (r > 0 && r < darkIntensity) {
            r = darkIntensity;
        }
        if (g > 0 && g < darkIntensity) {
            g = darkIntensity;
        }
        if (b > 0 && b < darkIntensity) {
            b = darkIntensity;
        }
        return new Color(Math.min((int) (r / factor), 255), Math.min((int) (g / factor), 255), Math.min((int) (b / factor), 255));
    }

    /**
     * Scales each channel by 0.55 with truncation; for example (100, 0, 200) gives (55, 0, 110).
     * The channels are never negative, so Math.max never changes the result.
     */
    private static Color darken(Color color) {
        final double factor = 0.55;
        return new Color(Math.max((int) (color.getRed() * factor), 0), Math.max((int) (color.getGreen() * factor), 0), Math.max((int) (color.getBlue() * factor), 0));
    }

    /**
     * When TechnologyColorVisible is set, a new mapping object is built on each call from the
     * legend's TechnologyColor; otherwise the shared default mapping is returned.
     */
    private static IltBaseStyleMapping getTechnologyMapping(IltLegend legend) {
        if (legend.getBoolean(IltLink.TechnologyColorVisible)) {
            return createTechnologyMapping(legend.getColor(IltLink.TechnologyColor));
        }
        return DEFAULT_LINK_MAPPING;
    }

    /**
     * Has the same keys as DEFAULT_LINK_MAPPING but a center width of 4. The main and inner colors
     * are the given color, and the two relief border colors are its brightened and darkened forms.
     */
    private static IltBaseStyleMapping createTechnologyMapping(Color color) {
        Color borderColor = brighten(color);
        Color borderColor2 = darken(color);
        IltBaseStyleMapping baseStyleMapping = new IltBaseStyleMapping();
        baseStyleMapping.setLiterals(new Object[] { IltLink.HasFromArrow, Boolean.FALSE, IltLink.HasToArrow, Boolean.FALSE, IltLink.FromArrowSize, new Float(8f), IltLink.ToArrowSize, new Float(8f), IltLink.FromArrowColor, color, IltLink.FromArrowReliefBorders, Boolean.TRUE, IltLink.FromArrowBorderColor, borderColor, IltLink.FromArrowBorderColor2, borderColor2, IltLink.ToArrowColor, color, IltLink.ToArrowReliefBorders, Boolean.TRUE, IltLink.ToArrowBorderColor, borderColor, IltLink.ToArrowBorderColor2, borderColor2, IltObject.ForcedWidth, new Float(0f), IltObject.CenterWidth, new Float(4f), IltObject.LineStyle, IltLineStyle.Solid, IltObject.ForegroundColor, color, IltObject.BackgroundColor, null, IltObject.ReliefBorders, Boolean.TRUE, IltObject.BorderWidth, new Float(1f), IltObject.BorderColor, borderColor, IltObject.BorderColor2, borderColor2, IltObject.BorderLineStyle, IltLineStyle.Solid, IltLink.InnerCenterWidth, new Float(0f), IltLink.InnerBorderWidth, new Float(0f), IltLink.InnerLineStyle, IltLineStyle.Solid, IltLink.InnerForegroundColor, color, IltLink.InnerBackgroundColor, null, IltLink.InnerReliefBorders, Boolean.TRUE, IltLink.InnerBorderColor, borderColor, IltLink.InnerBorderColor2, borderColor2, IltLink.InnerBorderLineStyle, IltLineStyle.Solid });
        return baseStyleMapping;
    }

    /**
     * Null until the first SetBaseBiStyleMapping or GetBaseBiStyleMapping call. The outer key is
     * the regular style and the inner key is the reverse style.
     */
    private static Dictionary<IltBaseStyle, Dictionary<IltBaseStyle, IltBaseStyleMapping>> biStyleMappings;
}
