package ilog.tgo.mapper;

import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltAlarmMapping;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltInfoIconData;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.service.internal.IltStaticStyleInitialization;
import ilog.tgo.util.Trace;
import ilog.util.internal.IlFastMap;

/**
 * Mapper that maps an <code>IltObject</code> to its composite graphic, applying the base style and alarm color mappings.
 */
public class IltObjectMapper extends IltMapper {
    static {
        Trace.BeginInit(IltObjectMapper.class);

        // One alarm mapping shared by all object mappers. Each registration feeds a mapped color
        // property from an alarm color. Both main mapped colors come from AlarmColor, and the
        // borders use the dark and plain alarm colors.
        alarmMapping = new IltAlarmMapping();
        // allow mapping for elements with reliefs
        IltObjectMapper.alarmMapping.setSupportsRelief(true);

        // Register CSS properties alarm color cycle phases
        IltObjectMapper.alarmMapping.registerCSSProperty(IltObject.MappedColor, IltObject.AlarmColor);
        IltObjectMapper.alarmMapping.registerCSSProperty(IltObject.MappedColor2, IltObject.AlarmColor);
        IltObjectMapper.alarmMapping.registerCSSProperty(IltObject.MappedBrightColor, IltObject.AlarmBrightColor);
        IltObjectMapper.alarmMapping.registerCSSProperty(IltObject.MappedDarkColor, IltObject.AlarmDarkColor);
        IltObjectMapper.alarmMapping.registerCSSProperty(IltObject.MappedBorderColor, IltObject.AlarmDarkColor);
        IltObjectMapper.alarmMapping.registerCSSProperty(IltObject.MappedBorderColor2, IltObject.AlarmColor);

        // Base styles map
        baseStyleMappings = new IlFastMap<IltBaseStyle, IltBaseStyleMapping>();

        Trace.EndInit(IltObjectMapper.class);
    }

    /**
     * Initializes this <code>IltObjectMapper</code> with the given description.
     */
    public IltObjectMapper(String description) {
        super();
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Applies the base style mapping to the composite graphic when the base style is enabled in its legend.
     * @param graphic The graphic to be mapped.
     */
    public void applyBaseStyleMapping(IltCompositeGraphic graphic, IltObject dataObject) {
        // First, check if the base style is enabled in the legend
        if (graphic.getLegend().getBoolean(IltObject.BaseStyleEnabled)) {
            // With no base style parameter, nothing is applied.
            IltBaseStyle baseStyle = (IltBaseStyle) graphic.getBaseParameter(IltBaseElement.BaseStyle);
            if (baseStyle != null) {
                IltBaseStyleMapping baseStyleMapping = GetBaseStyleMapping(baseStyle);
                baseStyleMapping.apply(graphic);
            }
        }
    }

    /**
     * Called at the end of each mapping.
     */
    public void afterAllMapping(IltCompositeGraphic graphic, IltObject dataObject) {
        // If the alarm color is visible in the legend, apply the alarm color mapping.
        if (graphic.getLegend().getBoolean(IltObject.AlarmColorVisible)) {
            // Runs only when AlarmColorVisible is set in the legend.
            alarmMapping.apply(graphic);
        }
    }

    /**
     * Maps a <code>IltObject</code> to a <code>IltCompositeGraphic</code>.
     * @param dataObject the logical object
     * @param graphic the graphic being mapped
     * @see IltObject
     */
    public void mapObject(IltObject dataObject, IltCompositeGraphic graphic) {
        // System Icon Info
        IltInfoIconData iconData = (IltInfoIconData) graphic.getGraphicSetting(IltCompositeGraphic.SystemIcon);
        // A map strategy is required. Without one, a NullPointerException is thrown before
        // anything is mapped.
        IltMapStrategy mapStrategy = dataObject.getObjectInfo().getMapAttributeStrategy();
        if (mapStrategy != null) {
            mapStrategy.doMap(dataObject, graphic);
            // Refreshed after the strategy so the system icon reflects the values just mapped.
            iconData.updateContents();
            // Apply inheritable graphic updates
            IltGraphicUpdate updates = graphic.getInheritableGraphicUpdates();
            if (updates != null) {
                // Inheritable updates are applied last, so they override what the strategy set.
                updates.apply(graphic);
            }
        } else {
            throw new NullPointerException("missing map strategy"); //$NON-NLS-1$
        }
    }

    /**
     * Set the base style mapping for a particular base style.
     * @param baseStyle the base style
     * @param updates the base style mapping.
     */
    public static void SetBaseStyleMapping(IltBaseStyle baseStyle, IltBaseStyleMapping updates) {
        // Replaces any mapping cached or created earlier for this style.
        baseStyleMappings.put(baseStyle, updates);
    }

    /**
     * Get the base style mapping for a particular base style.
     * @param baseStyle the base style
     * @return the base mapping for this base style
     */
    public static IltBaseStyleMapping GetBaseStyleMapping(IltBaseStyle baseStyle) {
        // Created on first request and cached, so later calls return the same instance.
        IltBaseStyleMapping baseStyleMapping = baseStyleMappings.get(baseStyle);
        if (baseStyleMapping == null) {
            baseStyleMapping = IltStaticStyleInitialization.CreateBaseStyleMapping(baseStyle);
            baseStyleMappings.put(baseStyle, baseStyleMapping);
        }
        return baseStyleMapping;
    }

    // Data
    private static IlFastMap<IltBaseStyle, IltBaseStyleMapping> baseStyleMappings;

    // Description
    private String description;

    // Setting alarm
    private static IltAlarmMapping alarmMapping;
}
