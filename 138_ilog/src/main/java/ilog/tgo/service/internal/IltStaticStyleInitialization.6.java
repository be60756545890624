package ilog.tgo.service.internal;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueMapper;
import ilog.cpl.style.IlpStyleValueModifier;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleManagerInitializer;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.util.IlpDefaultValueMap;
import ilog.cpl.util.IlpValueMap;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.attribute.IltShortcutAttributeType;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.IltrImage;
import ilog.views.IlvPoint;

import java.awt.Color;
import java.awt.Image;
import java.util.Map;

/**
 * Initialization code for styles used in network topology views.
 *
 * <p>
 * The methods of this class define initial contents of some system styles.
 */
public abstract class IltStaticStyleInitialization {

    private static final int DEFAULT_MAX_SIZE = 180;

    private static final int DEFAULT_BORDER = 40;

    private static IlpValueMap shortcutImageMap;

    private static IlpValueMap severityDescriptionMap;
    private static IlpValueMap severityColorMap;

    /** Provider of information associated to a network element's family. */
    private static IlpStyleValueProvider familyLabelProvider;

    /** Provider of information associated to a network element's function. */
    private static IlpStyleValueProvider functionIconProvider;

    /**
     * Initialize shortcut style.
     * @param style The shortcut style to initialize.
     */
    public static void InitIltShortcutAttributeTypeStyle(IlpStyle style) {
        // Must be paired with endChangingStyleValues at the end of this method. Nothing here
        // catches exceptions, so a throw between the two calls skips the closing one. Keep new
        // settings inside the bracket.
        style.startChangingStyleValues();
        // Values are resource keys, not display text. valueProvider5 resolves them against
        // JTGOMessages. Each new IltShortcutAttributeType constant needs an entry here and a
        // message under that key.
        Map map = new IlpDefaultValueMap(IltShortcutAttributeType.class,
                                         String.class);
        map.put(IltShortcutAttributeType.STANDARD,
                "ilog.tgo.Standard_Shortcut_ToolTip");
        map.put(IltShortcutAttributeType.DANGLING,
                "ilog.tgo.Dangling_Shortcut_ToolTip");
        // Keys and values alternate in this array, so its length must stay even and every value
        // must follow its own key. One missing entry shifts every later pair.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.Visible, Boolean.FALSE,
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.LabelVisible, Boolean.FALSE,
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IltObject.ShortcutIconMap, getShortcutImageMap(),
            IltObject.ShortcutToolTipMap, map
        });
        // The column caption and caption tooltip are fixed messages, independent of the object
        // shown.
        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Shortcut"),
            true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Shortcut_ToolTip"),
            true);
        // Create the shortcut icon value provider.
        IlpAttributeStyleValueProvider valueProvider =
            new IlpAttributeStyleValueProvider(IltShortcutAttributeType.class);
        // Icon chain: read the IltShortcutAttributeType attribute, then look that value up in the
        // map stored under IltObject.ShortcutIconMap (set above), expecting an Image. A value
        // absent from the map has no entry to map to.
        IlpStyleValueMapper valueProvider2 =
            new IlpStyleValueMapper(valueProvider,
                                    IltObject.ShortcutIconMap,
                                    Image.class);
        // Create and assign the shortcut tooltip value provider.
        IlpAttributeStyleValueProvider valueProvider3 =
            new IlpAttributeStyleValueProvider(IltShortcutAttributeType.class);
        // Tooltip chain, first stage: the attribute value is looked up in the ShortcutToolTipMap
        // literal. The mapper finds the map through that key, so renaming the key means changing
        // both the literal and this call.
        IlpStyleValueMapper valueProvider4 =
            new IlpStyleValueMapper(valueProvider3,
                                    IltObject.ShortcutToolTipMap,
                                    String.class);
        // Second stage: the resource key obtained from the map is turned into a String from
        // JTGOMessages.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                                            "ilog.tgo.messages.JTGOMessages",
                                            String.class);
        // The chain built from valueProvider3..5 is bound only here. valueProvider and
        // valueProvider2 serve the Icon key below.
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        style.setValueProvider(IlpAttributeKeys.Icon,
                               valueProvider2,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize link style. This method adds the styles for all link icons:
     * media and technology.
     *
     * @param style the link style to initialize
     */
    public static void InitIltLinkStyle(IlpStyle style) {
        // Same alternating key/value layout as the other setLiterals calls. The arrow entries are
        // repeated verbatim in InitIltLinkSetStyle, so edit both together.
        style.setLiterals(new Object[] {
            IltLink.UseAlarmColorForBase, Boolean.FALSE,

            IltLink.HasFromArrow, Boolean.FALSE,
            IltLink.HasToArrow, Boolean.FALSE,
            IltLink.FromArrowSize, new Float(8),
            IltLink.ToArrowSize, new Float(8),
            IltLink.FromArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.FromArrowReliefBorders, Boolean.TRUE,
            IltLink.FromArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.FromArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltLink.ToArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.ToArrowReliefBorders, Boolean.TRUE,
            IltLink.ToArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.ToArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!

            IltLink.MediaVisible, Boolean.TRUE,
            IltLink.TechnologyIconVisible, Boolean.FALSE,
            IltLink.TechnologyIconBorder, new Integer(1),
            IltLink.TechnologyColorVisible, Boolean.FALSE,

            IltLink.InnerCenterWidth, new Float(0),
            IltLink.InnerBorderWidth, new Float(0),
            IltLink.InnerLineStyle, IltLineStyle.Solid,
            IltLink.InnerForegroundColor,
            IltrColor.BaseElementActive, // Java color!
            IltLink.InnerBackgroundColor,
            null, // No color (null = transparent)
            IltLink.InnerReliefBorders, Boolean.TRUE,
            IltLink.InnerBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.InnerBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltLink.InnerBorderLineStyle, IltLineStyle.Solid,

            IltObject.BorderLineStyle, IltLineStyle.Solid,

            IltLink.DecorationsOffset, new IlvPoint(0, 0),
            IltObject.LabelPosition, new Integer(0),

            IlpObjectKeys.ForegroundColor, Color.darkGray,
            IlpObjectKeys.TableColumnOrder,
            "graphicRepresentation,name,media,technology,newAlarmCount,alarmCount,primaryState,secondaryStates"
        });

        // Assign the shared static value providers.
        style.setValueProvider(IltLink.MediaIcon,
                               getLinkMediaProvider(),
                               true);
        // These getters are also called from InitIltLinkTechnologyStyle. The link's own icon and
        // the technology column therefore draw from the same provider, and a change to it affects
        // both.
        style.setValueProvider(IltLink.TechnologyIcon,
                               getLinkTechnologyIconProvider(),
                               true);
        style.setValueProvider(IltLink.TechnologyColor,
                               getLinkTechnologyColorProvider(),
                               true);
    }

    /**
     * Initialize media style.
     *
     * @param style the link media style to initialize
     */
    public static void InitIltLinkMediaStyle(IlpStyle style) {
        // Opens the batch that endChangingStyleValues closes at the end of this method.
        style.startChangingStyleValues();
        style.setLiterals(new Object[] {
            IlpAttributeKeys.Visible, Boolean.TRUE,
            IlpAttributeKeys.PreferredWidth, new Integer(60),
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IlpAttributeKeys.LabelVisible, Boolean.FALSE
        });

        // The same getter feeds IltLink.MediaIcon in InitIltLinkStyle, so the table icon and the
        // link decoration stay consistent.
        IlpStyleValueProvider valueProvider = getLinkMediaProvider();
        style.setValueProvider(IlpAttributeKeys.Icon, valueProvider, true);
        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Media"), true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Media_ToolTip"), true);

        // The label and the tooltip each get their own attribute provider instance, even though
        // both read IltLink.Media.
        IlpAttributeStyleValueProvider valueProvider2 =
            new IlpAttributeStyleValueProvider(IltLink.Media.class);
        // {0} is the slot for the media value: a value V gives the key ilog.tgo.Link_Media_V. The
        // last argument is null here, while the tooltip getter below passes a Not_Set key.
        IlpStyleValueResourceGetter valueProvider3 =
            new IlpStyleValueResourceGetter(valueProvider2,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Media_{0}", null);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider3,
                               true);

        IlpAttributeStyleValueProvider valueProvider4 =
            new IlpAttributeStyleValueProvider(IltLink.Media.class);
        // A value V gives ilog.tgo.Link_Media_V_ToolTip. The fifth argument names
        // ilog.tgo.Link_Media_Not_Set, which the label getter does not have.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Media_{0}_ToolTip",
                "ilog.tgo.Link_Media_Not_Set");
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize technology style.
     *
     * @param style the link technology style to initialize
     */
    public static void InitIltLinkTechnologyStyle(IlpStyle style) {
        // Opens the batch that endChangingStyleValues closes at the end of this method.
        style.startChangingStyleValues();
        // TechnologyColorVisible is TRUE here, while InitIltLinkStyle sets it FALSE for the link
        // itself.
        style.setLiterals(new Object[] {
            IlpAttributeKeys.Visible, Boolean.TRUE,
            IlpAttributeKeys.PreferredWidth, new Integer(90),
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IlpAttributeKeys.LabelVisible, Boolean.FALSE,
            IltLink.TechnologyColorVisible, Boolean.TRUE
        });

        IlpStyleValueProvider provider =
            getLinkTechnologyIconProvider();
        style.setValueProvider(IlpAttributeKeys.Icon, provider, true);

        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Technology"),
                               true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Technology_ToolTip"),
                               true);

        IlpAttributeStyleValueProvider valueProvider2 =
            new IlpAttributeStyleValueProvider(IltLink.Technology.class);
        // A technology value V gives the key ilog.tgo.Link_Technology_V. No fifth key is given for
        // the label.
        IlpStyleValueResourceGetter valueProvider3 =
            new IlpStyleValueResourceGetter(valueProvider2,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Technology_{0}", null);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider3,
                               true);

        IlpAttributeStyleValueProvider valueProvider4 =
            new IlpAttributeStyleValueProvider(IltLink.Technology.class);
        // A value V gives ilog.tgo.Link_Technology_V_ToolTip. The fifth argument is
        // ilog.tgo.Link_Technology_Not_Set.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Technology_{0}_ToolTip",
                "ilog.tgo.Link_Technology_Not_Set");
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize type style.
     *
     * @param style the link type style to initialize
     */
    public static void InitIltLinkTypeStyle(IlpStyle style) {
        // Opens the batch that endChangingStyleValues closes at the end of this method.
        style.startChangingStyleValues();
        // The type column starts hidden (Visible FALSE).
        style.setLiterals(new Object[] {
            IlpAttributeKeys.PreferredWidth, new Integer(55),
            IlpAttributeKeys.Visible, Boolean.FALSE
        });

        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Type"),
                               true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
                               new IlpResourceStyleValueProvider(
                                   "ilog.tgo.messages.JTGOMessages",
                                   "ilog.tgo.Type_ToolTip"),
                               true);

        IlpStyleValueProvider valueProvider = getLinkTypeLabelProvider();
        // With no pattern argument, the value from getLinkTypeLabelProvider is itself the
        // JTGOMessages key.
        IlpStyleValueResourceGetter valueProvider2 =
            new IlpStyleValueResourceGetter(valueProvider,
                                            "ilog.tgo.messages.JTGOMessages",
                                            String.class);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider2,
                               true);

        IlpAttributeStyleValueProvider valueProvider3 =
            new IlpAttributeStyleValueProvider(IltLink.Type.class);
        // A type value V gives ilog.tgo.Link_Type_V_ToolTip. Unlike media and technology, no
        // Not_Set key is passed.
        IlpStyleValueResourceGetter valueProvider4 =
            new IlpStyleValueResourceGetter(valueProvider3,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.Link_Type_{0}_ToolTip", null);
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider4,
                               true);
        style.endChangingStyleValues();
    }

    /**
     * Initialize link bundle style.
     *
     * @param style the link bundle style to initialize
     */
    public static void InitIltLinkBundleStyle(IlpStyle style) {
    }

    /**
     * Initialize link set style.
     *
     * @param style the link set style to initialize
     */
    public static void InitIltLinkSetStyle(IlpStyle style) {
        // Registration goes through the shared initializer instance and runs before the
        // LinkDistance literal below is set. Keep that order.
        IlpStyleManagerInitializer.GetInstance().registerKeyNotificationAsMandatory(IltLinkSet.LinkDistance);

        // No start/endChangingStyleValues bracket here. The arrow block must match
        // InitIltLinkStyle.
        style.setLiterals(new Object[] {
            IltObject.CanBeLogical, Boolean.FALSE,

            IltObject.ReliefBorders, Boolean.TRUE,
            IltObject.CenterWidth, new Float(6),
            IltObject.BorderWidth, new Float(4),
            IltObject.LineStyle, IltLineStyle.Solid,
            IltObject.ForegroundColor, IltrColor._28PctGrey, // Java color!
            IltObject.BorderColor, IltrColor._10PctGrey, // Java color!
            IltObject.BorderColor2, IltrColor._60PctGrey, // Java color!

            IltLink.HasFromArrow, Boolean.FALSE,
            IltLink.HasToArrow, Boolean.FALSE,
            IltLink.FromArrowSize, new Float(8),
            IltLink.ToArrowSize, new Float(8),
            IltLink.FromArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.FromArrowReliefBorders, Boolean.TRUE,
            IltLink.FromArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.FromArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltLink.ToArrowColor, IltrColor.BaseElementActive, // Java color!
            IltLink.ToArrowReliefBorders, Boolean.TRUE,
            IltLink.ToArrowBorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltLink.ToArrowBorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!

            IltLinkSet.LinkDistance, new Float(IltAbstractLink.DefaultLinkDistance)
        });
    }

    /**
     * Initialize network element style.
     *
     * @param style the network element style to initialize
     */
    public static void InitIltNetworkElementStyle(IlpStyle style) {
        // Alternating key/value pairs. DisplayAlarmCountWhenCollapsed and IsCollapsed set here are
        // the inputs of the two computed providers below.
        style.setLiterals(new Object[] {
            IltNetworkElement.BSCActiveBorderThickness, new Integer(1),
            IltNetworkElement.MSCActiveBorderThickness, new Integer(1),
            IltNetworkElement.BTSActiveBorderThickness, new Integer(1),
            IltNetworkElement.MDGreenButtonColor, IltrColor.MDButtonGreen,
            IltNetworkElement.MDRedButtonColor, IltrColor.MDButtonRed,
            IltNetworkElement.MDShadowColor, IltrColor.MDBorderDark,
            IltNetworkElement.NMWButtonColor, IltrColor.NMWButton,
            IltNetworkElement.NMWScreenColor, IltrColor.NMWScreen,
            // Server settings
            IltNetworkElement.ServerButtonColor, Color.blue,
            IltNetworkElement.ServerGridColor, IltrColor._90PctGrey,
            // Family settings
            IltNetworkElement.FamilyForegroundColor,
            IltrColor.NEFamilyText, // Java color!
            IltNetworkElement.FamilyBackgroundColor, null, // No color (null =
            // transparent)
            IltNetworkElement.FamilyFont,
            IltrFont.NEFamilyText, // Java font
            IltNetworkElement.FamilyAntialiasing, Boolean.FALSE,
            IltNetworkElement.FamilyVisible, Boolean.TRUE,
            // Function settings
            IltNetworkElement.FunctionVisible, Boolean.TRUE,
            IltNetworkElement.PartialIconVisible, Boolean.TRUE,
            IltNetworkElement.PartialIcon,
            IltrImage.Partial,
            IltObject.ForegroundColor, IltrColor.BaseElementActive, // Java color!
            IltObject.BorderColor,
            IltrColor.BaseElementActiveBright, // Java color!
            IltObject.BorderColor2,
            IltrColor.BaseElementActiveDark, // Java color!
            IltNetworkElement.DisplayAlarmCountWhenCollapsed,
            Boolean.FALSE,
            IltNetworkElement.SizeRatio, null,
            IltNetworkElement.ExpandOnNewAlarms, Boolean.TRUE,
            IltNetworkElement.IsCollapsed, Boolean.FALSE,

            IltObject.LabelPosition, new Integer(8),

            IlpObjectKeys.TableColumnOrder,
            "graphicRepresentation,name,type,family,function,newAlarmCount,alarmCount,primaryState,secondaryStates"
        });

        // Create the provider for the abbreviated base alarm count key.
        IlpStyleValueProvider valueProvider = new IlpStyleValueProvider() {
            // TRUE only when both flags are TRUE. With the literal defaults (FALSE, FALSE) the
            // result is FALSE, and collapsing alone does not change it.
            public Object getValue(IlpKey key, IlpStyle style) {
                if (style.getBoolean(IltNetworkElement.DisplayAlarmCountWhenCollapsed) &&
                    style.getBoolean(IltNetworkElement.IsCollapsed))
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }

            // Declared type must match the Boolean objects getValue returns.
            public Class getValueType() {
                return Boolean.class;
            }

            // This provider has no string form.
            public String getStringValue() {
                return null;
            }

            // Implements IlpStyleValueProvider.
            public void addDependentStyle(IlpKey key, IlpStyle style) {
            }

            // This provider recomputes from the style on every getValue call and holds no state.
            // Dependents and listeners passed to these methods are not stored.
            public void removeDependentStyle(IlpKey key,
                                             IlpStyle style) {
            }

            public void addStyleChangeListener(StyleChangeListener listener) {
            }

            public void removeStyleChangeListener(StyleChangeListener listener) {
            }
        };
        // Set the provider for the abbreviated base alarm count key.
        style.setValueProvider(IltObject.AbbreviateBaseAlarmCount,
                               valueProvider,
                               true);

        // Create the provider for the visibility of the base alarm counts.
        IlpStyleValueProvider valueProvider2 = new IlpStyleValueProvider() {
            // Not collapsed: always TRUE. Collapsed: whatever DisplayAlarmCountWhenCollapsed
            // holds. Collapsed with the default FALSE therefore hides the counts, and setting that
            // flag to TRUE shows them.
            public Object getValue(IlpKey key, IlpStyle style) {
                if (style.getBoolean(IltNetworkElement.IsCollapsed))
                    return style.getValue(IltNetworkElement.DisplayAlarmCountWhenCollapsed);
                else
                    return Boolean.TRUE;
            }

            // Declared Boolean, but the collapsed branch returns the stored Object unchanged
            // rather than a checked Boolean.
            public Class getValueType() {
                return Boolean.class;
            }

            // This provider has no string form.
            public String getStringValue() {
                return null;
            }

            // Implements IlpStyleValueProvider.
            public void addDependentStyle(IlpKey key, IlpStyle style) {
            }

            // No state is kept, as with the previous provider. Registrations are ignored.
            public void removeDependentStyle(IlpKey key,
                                             IlpStyle style) {
            }

            // Listener registration is ignored. The value is recomputed on each getValue call.
            public void addStyleChangeListener(StyleChangeListener listener) {
            }

            public void removeStyleChangeListener(StyleChangeListener listener) {
            }
        };
        // Set the provider for the visibility of the base alarm counts.
        style.setValueProvider(IltObject.AlarmCountVisible,
                               valueProvider2,
                               true);

        // Create the provider telling whether the base alarm count is multiline.
        IlpAttributeStyleValueProvider valueProvider3 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.TypeAttribute);
        // Derives a Boolean from the network element type attribute instead of returning the type
        // itself.
        IlpStyleValueModifier valueProvider4 = new IlpStyleValueModifier(valueProvider3) {
            @Override
            public Object modifyValue(IlpKey key, IlpStyle style, Object value) {
                // Compared by identity (==), so this relies on each type being a single shared
                // constant. Any other type, including null, yields FALSE.
                if (value == IltNetworkElement.Type.NEComponent ||
                    value == IltNetworkElement.Type.NEComponent_Logical ||
                    value == IltNetworkElement.Type.ControlComponent ||
                    value == IltNetworkElement.Type.ManagementComponent) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            }

            // Overridden to Boolean because modifyValue replaces the type value with a flag.
            public Class getValueType() {
                return Boolean.class;
            }

            // This modifier has no string form.
            public String getStringValue() {
                return null;
            }
        };
        // Set the provider for the multiline base alarm count.
        style.setValueProvider(IltObject.MultilineBaseAlarmCount,
                               valueProvider4,
                               true);

        // Create and assign the shortcut icon value provider.
        IlpAttributeStyleValueProvider valueProvider5 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.ShortcutAttribute);
        // Uses the same ShortcutIconMap key as InitIltShortcutAttributeTypeStyle. This method sets
        // no ShortcutIconMap literal itself, so the map is looked up through that key at
        // evaluation.
        IlpStyleValueMapper valueProvider6 =
            new IlpStyleValueMapper(valueProvider5,
                                    IltObject.ShortcutIconMap,
                                    Image.class);
        style.setValueProvider(IltObject.ShortcutIcon,
                               valueProvider6,
                               true);

        // Assign the function icon value provider.
        style.setValueProvider(IltNetworkElement.FunctionIcon,
                               getFunctionIconProvider(),
                               true);

        // The family provider's value is used directly as a JTGOMessages key and resolved to a
        // String.
        IlpStyleValueProvider valueProvider9 = getFamilyLabelProvider();
        IlpStyleValueResourceGetter valueProvider10 =
            new IlpStyleValueResourceGetter(valueProvider9, "ilog.tgo.messages.JTGOMessages", String.class);
        // Set the provider for the family label.
        style.setValueProvider(IltNetworkElement.FamilyLabel,
                               valueProvider10,
                               true);
    }

    /**
     * Initialize network element function style.
     *
     * @param style the network element function style to initialize
     */
    public static void InitIltNetworkElementFunctionStyle(IlpStyle style) {
        // Opens the batch that endChangingStyleValues closes at the end of this method.
        style.startChangingStyleValues();
        style.setLiterals(new Object[] {
            IlpAttributeKeys.PreferredWidth, new Integer(55),
            // Align the icon in the center.
            IlpAttributeKeys.HorizontalAlignment, new Integer(0),
            IlpAttributeKeys.IconVisible, Boolean.TRUE,
            IlpAttributeKeys.LabelVisible, Boolean.FALSE
        });

        // The same getter feeds IltNetworkElement.FunctionIcon in InitIltNetworkElementStyle, so
        // the column icon and the element's function icon share one provider.
        IlpStyleValueProvider provider = getFunctionIconProvider();
        style.setValueProvider(IlpAttributeKeys.Icon, provider, true);
        style.setValueProvider(IlpAttributeKeys.CaptionLabelString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Function"), true);
        style.setValueProvider(IlpAttributeKeys.CaptionToolTipString,
            new IlpResourceStyleValueProvider("ilog.tgo.messages.JTGOMessages",
                                              "ilog.tgo.Function_ToolTip"), true);

        IlpAttributeStyleValueProvider valueProvider2 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.Function.class);
        // A function value V gives ilog.tgo.NetworkElement_Function_V. No fifth key is given for
        // the label.
        IlpStyleValueResourceGetter valueProvider3 =
            new IlpStyleValueResourceGetter(valueProvider2,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.NetworkElement_Function_{0}", null);
        style.setValueProvider(IlpAttributeKeys.LabelString,
                               valueProvider3,
                               true);

        IlpAttributeStyleValueProvider valueProvider4 =
            new IlpAttributeStyleValueProvider(IltNetworkElement.Function.class);
        // A value V gives ilog.tgo.NetworkElement_Function_V_ToolTip. The fifth argument is
        // ilog.tgo.NetworkElement_Function_Not_Set.
        IlpStyleValueResourceGetter valueProvider5 =
            new IlpStyleValueResourceGetter(valueProvider4,
                "ilog.tgo.messages.JTGOMessages", String.class,
                "ilog.tgo.NetworkElement_Function_{0}_ToolTip",
                "ilog.tgo.NetworkElement_Function_Not_Set");
        style.setValueProvider(IlpAttributeKeys.ToolTipString,
                               valueProvider5,
                               true);
        // Closes the batch opened at the top of this method. Every new setting above must stay
        // before this call.
        style.endChangingStyleValues();
    }
}
