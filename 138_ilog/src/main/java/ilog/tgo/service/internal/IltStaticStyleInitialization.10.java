package ilog.tgo.service.internal;
import ilog.cpl.style.IlpAttributeStyleValueProvider;
import ilog.cpl.style.IlpRemoteStyleValueProvider;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleValueMapper;
import ilog.cpl.style.IlpStyleValueProvider;
import ilog.cpl.style.IlpStyleValueTypeConverter;
import ilog.cpl.style.internal.IlpResourceStyleValueProvider;
import ilog.cpl.style.internal.IlpStyleValueResourceGetter;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltBaseStyle;
import ilog.tgo.graphic.IltBaseStyleMapping;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.mapper.state.IltSONETStateSystemMapper;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltRectGroup;
import ilog.tgo.model.IltSNMP;
import ilog.tgo.model.IltSONET;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.IltrLineStyle;
import ilog.tgo.resource.IltrPattern;
import ilog.tgo.resource.IltrThickness;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Color;
import java.awt.Image;
import java.text.MessageFormat;
import java.util.Enumeration;

/**
 * Abstract implementation of static style initialization.
 */
public abstract class IltStaticStyleInitialization {

	private static final int DEFAULT_MAX_SIZE = 180;
	
	public static void InitIltGroupStyle(IlpStyle style) {
		// The array holds alternating key and value entries, so its length must stay even.
		// DecorationsOffset is given null as its value.
		style.setLiterals(new Object[] {
				IlpObjectKeys.IconVisible, Boolean.TRUE,
				IltObject.LogicalLabelFont, IltrFont.LogicalGroupText,
				IltObject.LogicalBorderThickness, new Integer(IltrThickness.LogicalGroupReliefThickness),
				IltObject.TinyBorderThickness, new Integer(IltrThickness.TinyGroupReliefThickness),
				IltGroup.LinksConnectToBase, Boolean.FALSE,
				IltGroup.PinDecorations, Boolean.FALSE,
				IltGroup.DecorationsOffset, null,
				IltGroup.ZoomableDecorationsOffset, Boolean.FALSE,
				IltObject.BaseStyleEnabled, Boolean.FALSE,
				IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,icon,newAlarmCount,alarmCount,primaryState,secondaryStates"
			});

		IlpAttributeStyleValueProvider isProvider;
		isProvider = new IlpAttributeStyleValueProvider(IltGroup.IconAttribute);
		style.setValueProvider(IlpObjectKeys.Icon, isProvider, true);

		isProvider = new IlpAttributeStyleValueProvider(IltGroup.ShortcutAttribute);
		// The shortcut attribute value is looked up in ShortcutIconMap and the result is typed as
		// an Image.
		IlpStyleValueMapper isMapper = new IlpStyleValueMapper(isProvider, IltObject.ShortcutIconMap, Image.class);
		style.setValueProvider(IltObject.ShortcutIcon, isMapper, true);
	}

	public static void InitIltGroupIconStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IlpAttributeKeys.IconVisible, Boolean.TRUE,
				IlpAttributeKeys.LabelVisible, Boolean.FALSE
			});

		IlpResourceStyleValueProvider rsProvider;
		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Icon");
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, rsProvider, true);

		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Icon_ToolTip");
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, rsProvider, true);

		IlpAttributeStyleValueProvider isProvider;
		isProvider = new IlpAttributeStyleValueProvider(IltGroup.IconAttribute);
		style.setValueProvider(IlpAttributeKeys.Icon, isProvider, true);
	}

	public static void InitIltLinearGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltLinearGroup.ReliefThickness, new Float(IltrThickness.LinearGroupReliefThickness),
				IltLinearGroup.Width, new Float(IltrThickness.LinearGroupWidth)
			});

		IlpRemoteStyleValueProvider rsProvider;
		// LineWidth reads the Width value of this style instead of a copy, so changing Width also
		// changes LineWidth. The converter delivers it as a Float.
		rsProvider = new IlpRemoteStyleValueProvider(IltLinearGroup.Width);
		IlpStyleValueTypeConverter tcProvider;
		tcProvider = new IlpStyleValueTypeConverter(rsProvider, Float.class);
		style.setValueProvider(IlpObjectKeys.LineWidth, tcProvider, true);
	}

	public static void InitIltPolyGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltObject.Pattern, IltrPattern.GroupFilling,
				IltPolyGroup.FillBackgroundColor, null,
				IltPolyGroup.FillForegroundColor, IltrColor.PlanToAddGrey,
				IltPolyGroup.FillInterior, IltrThickness.PolygonalGroupFillInterior ? Boolean.TRUE : Boolean.FALSE,
				IltPolyGroup.OutlineDisplay, IltrThickness.PolygonalGroupOutlineDisplay ? Boolean.TRUE : Boolean.FALSE,
				IltPolyGroup.OutlineInside, IltrThickness.PolygonalGroupOutlineInside ? Boolean.TRUE : Boolean.FALSE,
				IltPolyGroup.OutlineOffset, new Float(IltrThickness.PolygonalGroupOutlineOffset),
				IltPolyGroup.OutlineWidth, new Float(IltrThickness.PolygonalGroupOutlineWidth),
				IltPolyGroup.ReliefThickness, new Float(IltrThickness.PolygonalGroupReliefThickness)
			});

		IlpRemoteStyleValueProvider rsProvider;
		// FillPattern follows the Pattern value set above.
		rsProvider = new IlpRemoteStyleValueProvider(IltObject.Pattern);
		style.setValueProvider(IltPolyGroup.FillPattern, rsProvider, true);
	}

	public static void InitIltRectGroupStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltRectGroup.ReliefThickness, new Integer(IltrThickness.RectangularGroupReliefThickness)
			});
	}

	public static void InitIltOffPageConnectorStyle(IlpStyle style) {
		style.setLiterals(new Object[] {
				IltOffPageConnector.ReliefDistance, new Integer(IltrThickness.OffPageConnectorReliefDistance),
				IltOffPageConnector.ReliefThickness, new Integer(IltrThickness.OffPageConnectorReliefThickness),
				IltOffPageConnector.Width, new Integer(IltrThickness.OffPageConnectorWidth),
				IltOffPageConnector.Depressed, Boolean.FALSE,
				IlpObjectKeys.TableColumnOrder, "graphicRepresentation,name,type,newAlarmCount,alarmCount,primaryState,secondaryStates",
				IlpObjectKeys.LabelWrappingWidth, new Float(60.0f)
			});

		IlpRemoteStyleValueProvider rsProvider;
		// Width is stored as an Integer. The converter turns it into the Float the shape keys
		// expect.
		rsProvider = new IlpRemoteStyleValueProvider(IltOffPageConnector.Width);
		IlpStyleValueTypeConverter tcProvider;
		tcProvider = new IlpStyleValueTypeConverter(rsProvider, Float.class);
		// A single provider feeds both width and height, so the connector shape is square and
		// tracks Width. For example, a Width of 40 gives a 40.0 by 40.0 shape.
		style.setValueProvider(IlpObjectKeys.ShapeWidth, tcProvider, true);
		style.setValueProvider(IlpObjectKeys.ShapeHeight, tcProvider, true);
	}

	public static void InitIltOffPageConnectorTypeStyle(IlpStyle style) {
		// This is paired with endChangingStyleValues at the end of the method. Keep every change
		// to the style between the two calls.
		style.startChangingStyleValues();
		style.setLiterals(new Object[] {
				IlpAttributeKeys.PreferredWidth, new Integer(80),
				IlpAttributeKeys.SortingUsingDisplayValues, Boolean.TRUE,
			});

		IlpResourceStyleValueProvider rsProvider;
		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Type");
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, rsProvider, true);
		rsProvider = new IlpResourceStyleValueProvider(
								"ilog.tgo.messages.JTGOMessages",
								"ilog.tgo.Type_ToolTip");
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, rsProvider, true);

		// Each type value is formatted into its own resource key. For a value X the key is
		// "ilog.tgo.OPC_Type_X".
		IlpStyleValueProvider svProvider = createEnumLabelProvider(IltOffPageConnector.Type.class,
														 IltOffPageConnector.Type.metainfo,
														 IltSettingsUtil.OPC_TYPE_LABEL_PATTERN,
														 new MessageFormat("ilog.tgo.OPC_Type_{0}"));
		style.setValueProvider(IlpAttributeKeys.LabelString, svProvider, true);

		IlpAttributeStyleValueProvider asvProvider;
		asvProvider = new IlpAttributeStyleValueProvider(IltOffPageConnector.Type.class);
		IlpStyleValueResourceGetter srProvider;
		// The tooltip key pattern extends the label pattern with "_ToolTip" in the same bundle.
		// Keep the two patterns in step.
		srProvider = new IlpStyleValueResourceGetter(asvProvider, 
				"ilog.tgo.messages.JTGOMessages", String.class, 
				"ilog.tgo.OPC_Type_{0}_ToolTip", null);
		style.setValueProvider(IlpAttributeKeys.ToolTipString, srProvider, true);
		style.endChangingStyleValues();
	}

	public static void InitIltSNMPSystemDescriptionStyle(IlpStyle style) {
		// The caption label and caption tooltip read the same resource key. The cell label is the
		// attribute's own value.
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Description"),
				true);
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Description"),
				true);
		style.setValueProvider(IlpAttributeKeys.LabelString, 
				new IlpAttributeStyleValueProvider(IltSNMP.System.Description),
				true);
		// These are fixed values rather than providers.
		style.setValue(IlpAttributeKeys.CaptionLabelVisible, Boolean.TRUE);
		style.setValue(IlpAttributeKeys.VisibleInSystemWindow, Boolean.TRUE);
	}

	public static void InitIltSNMPSystemLocationStyle(IlpStyle style) {
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Location"),
				true);
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Location"),
				true);
		style.setValueProvider(IlpAttributeKeys.LabelString, 
				new IlpAttributeStyleValueProvider(IltSNMP.System.Location),
				true);
		style.setValue(IlpAttributeKeys.CaptionLabelVisible, Boolean.TRUE);
		style.setValue(IlpAttributeKeys.VisibleInSystemWindow, Boolean.TRUE);
	}

	public static void InitIltSNMPSystemContactStyle(IlpStyle style) {
		style.setValueProvider(IlpAttributeKeys.CaptionLabelString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Contact"),
				true);
		style.setValueProvider(IlpAttributeKeys.CaptionToolTipString, 
				new IlpResourceStyleValueProvider(
						"ilog.tgo.messages.JTGOMessages",
						"ilog.tgo.SNMP_System_Contact"),
				true);
		style.setValueProvider(IlpAttributeKeys.LabelString, 
				new IlpAttributeStyleValueProvider(IltSNMP.System.Contact),
				true);
		style.setValue(IlpAttributeKeys.CaptionLabelVisible, Boolean.TRUE);
		style.setValue(IlpAttributeKeys.VisibleInSystemWindow, Boolean.TRUE);
	}

	/**
	 * Maps a base style to a new mapping built for it, and never returns null.
	 */
	public static IltBaseStyleMapping CreateBaseStyleMapping(IltBaseStyle baseStyle) {
		if (baseStyle == IltBaseStyle.CarryingTraffic)
			return createCarryingTrafficMapping();
		if (baseStyle == IltBaseStyle.NoTraffic)
			return createNoTrafficMapping();
		if (baseStyle == IltBaseStyle.Indeterminate)
			return createIndeterminateMapping();
		if (baseStyle == IltBaseStyle.OutOfService)
			return createOutOfServiceMapping();
		if (baseStyle == IltBaseStyle.NotInstalled)
			return createNotInstalledMapping();

		// The SONET states are tested after the generic base styles. If the mapper returned one of
		// those same instances, the generic mapping would win.
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Disabled))
			return createSONETDisabledMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Inactive))
			return createSONETInactiveMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Active))
			return createSONETActiveMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.ActiveProtecting))
			return createSONETActiveProtectingMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledProtected))
			return createSONETTroubledProtectedMapping();
		if (baseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledUnprotected))
			return createSONETTroubledUnprotectedMapping();

		// A null or unrecognised base style ends here. A null style gives the message "Base style
		// mapping not found: null".
		throw new IllegalArgumentException("Base style mapping not found: " + baseStyle);
	}

	public static IltBaseStyleMapping CreateBaseBiStyleMapping(
														IltBaseStyle primaryBaseStyle,
														IltBaseStyleMapping primaryBaseStyleMapping,
														IltBaseStyle secondaryBaseStyle,
														IltBaseStyleMapping secondaryBaseStyleMapping)
	{
		IltBaseStyleMapping mapping = new IltBaseStyleMapping();
		// Arrow settings come from the primary mapping, all other settings from the secondary one
		IltBaseStyleMapping tmpSm = primaryBaseStyleMapping;
		// Keys whose name contains "ToArrow" anywhere come from the primary mapping. The second
		// loop takes the exact complement, so each key comes from only one side. A null
		// enumeration from keys() skips that side.
		Enumeration en = tmpSm.keys();
		if (en != null) {
			while (en.hasMoreElements()) {
				IlpKey key = (IlpKey) en.nextElement();
				if (key.getName().indexOf("ToArrow") != -1) {
					Object value = tmpSm.getValue(key);
					mapping.setValue(key, value == null ? null : value);
				}
			}
		}

		tmpSm = secondaryBaseStyleMapping;
		en = tmpSm.keys();
		if (en != null) {
			while (en.hasMoreElements()) {
				IlpKey key = (IlpKey) en.nextElement();
				if (key.getName().indexOf("ToArrow") == -1) {
					Object value = tmpSm.getValue(key);
					mapping.setValue(key, value == null ? null : value);
				}
			}
		}

		// This must stay after both copy loops. Both arrows are forced on whatever either mapping
		// held, and a later setValue from a loop would otherwise overwrite them.
		mapping.setBoolean(IltLink.HasFromArrow, true);
		mapping.setBoolean(IltLink.HasToArrow, true);
		// Base styles are compared by identity, not equals(). Equal styles give the inner line
		// zero center and border width. Otherwise the inner settings follow the primary style
		// drawn over the secondary's base. If no branch matches, no error is raised and only the
		// copied and arrow values are set.
		if (primaryBaseStyle == secondaryBaseStyle) {
			mapping.setFloat(IltLink.InnerCenterWidth, 0.0F);
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if ((primaryBaseStyle == IltBaseStyle.OutOfService) || (primaryBaseStyle == IltBaseStyle.NotInstalled)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 2.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.DisabledBorder);
			// Float components run from 0 to 1 and are scaled by 255 and rounded. For example,
			// 0.47F gives 0.47 * 255 + 0.5 = 120.35, so 120. 0.67F gives 171.
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setColor(IltLink.InnerBackgroundColor, new Color(0.67F, 0.67F, 0.67F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltBaseStyle.NoTraffic) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltBaseStyle.Indeterminate) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltBaseStyle.CarryingTraffic) {
			mapping.setFloat(IltLink.InnerCenterWidth, 0.0F);
			mapping.setFloat(IltLink.InnerBorderWidth, 1.0F);
			mapping.setBoolean(IltLink.InnerReliefBorders, true);
			mapping.setColor(IltLink.InnerBorderColor, new Color(0.9F, 0.9F, 0.9F));
			mapping.setColor(IltLink.InnerBorderColor2, new Color(0.4F, 0.4F, 0.4F));
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Disabled)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 2.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.DisabledBorder);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setColor(IltLink.InnerBackgroundColor, new Color(0.67F, 0.67F, 0.67F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Inactive)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.Active)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(0.25F, 0.75F, 0.74F));
			mapping.setFloat(IltLink.InnerBorderWidth, 1.0F);
			mapping.setBoolean(IltLink.InnerReliefBorders, true);
			mapping.setColor(IltLink.InnerBorderColor, new Color(0.5F, 1.0F, 0.75F));
			mapping.setColor(IltLink.InnerBorderColor2, new Color(0.25F, 0.5F, 0.5F));
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.ActiveProtecting)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltLineStyle.Solid);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(1.0F, 0.75F, 0.0F));
			mapping.setFloat(IltLink.InnerBorderWidth, 1.0F);
			mapping.setBoolean(IltLink.InnerReliefBorders, true);
			mapping.setColor(IltLink.InnerBorderColor, new Color(1.0F, 1.0F, 0.75F));
			mapping.setColor(IltLink.InnerBorderColor2, new Color(0.75F, 0.5F, 0.0F));
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledProtected)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 1.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.TroubledProtected);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(1.0F, 1.0F, 0.0F));
			mapping.setColor(IltLink.InnerBackgroundColor, new Color(0.47F, 0.47F, 0.47F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		} else if (primaryBaseStyle == IltSONETStateSystemMapper.GetBaseStyle(IltSONET.State.TroubledUnprotected)) {
			mapping.setFloat(IltLink.InnerCenterWidth, 3.0F);
			mapping.setLiteral(IltLink.InnerLineStyle, IltrLineStyle.TroubledUnprotected);
			mapping.setColor(IltLink.InnerForegroundColor, new Color(1.0F, 0.0F, 0.0F));
			mapping.setFloat(IltLink.InnerBorderWidth, 0.0F);
		}

		return mapping;
	}

}
