package ilog.tgo.css.internal;

import ilog.cpl.css.internal.IlpAbstractCustomization;
import ilog.cpl.css.internal.IlpDefaultObjectCustomization;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpKey;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.util.IlpDirection;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltCardItem;
import ilog.tgo.model.IltGroup;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltOffPageConnector;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltRectGroup;
import ilog.tgo.model.IltShelf;
import ilog.tgo.model.IltShelfItem;
import ilog.tgo.util.internal.IltDirectionValueProvider;
import ilog.util.IlPattern;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Object customization that maps its properties onto the TGO graphic object
 * style keys.
 */
public class IltDefaultObjectCustomization extends IlpDefaultObjectCustomization implements IltMutableObjectCustomization {

	/**
	 * Setters here store literals through the silent setters. Getters read the style value back
	 * and cast it, so a value of another type under the same key fails with ClassCastException.
	 */
	public void setSelectable(Boolean select) {
		setLiteralSilently(IltObject.IsSelectable, select);
	}

	public Boolean isSelectable() {
		return (Boolean) style.getValue(IltObject.IsSelectable);
	}

	public void setEditable(Boolean editable) {
		setLiteralSilently(IltObject.IsEditable, editable);
	}

	public Boolean isEditable() {
		return (Boolean) style.getValue(IltObject.IsEditable);
	}

	public void setTiny(Boolean tiny) {
		setLiteralSilently(IltObject.IsTiny, tiny);
	}

	public Boolean isTiny() {
		return (Boolean) style.getValue(IltObject.IsTiny);
	}

	public void setLogical(Boolean logical) {
		setLiteralSilently(IltObject.IsLogical, logical);
	}

	public Boolean isLogical() {
		return (Boolean) style.getValue(IltObject.IsLogical);
	}

	public void setDetailLevel(IltDetailLevel detailLevel) {
		setLiteralSilently(IltObject.DetailLevel, detailLevel);
	}

	public IltDetailLevel getDetailLevel() {
		return (IltDetailLevel) style.getValue(IltObject.DetailLevel);
	}

	/**
	 * Provides a default mapping between the
	 * {@link ilog.cpl.css.internal.IlpAbstractCustomization} label font style and
	 * the "Label Font" in the TGO Graphic Object styling and also defines the
	 * label font for the tiny and logical objects. It is a convenient way to
	 * define all these label fonts at once.
	 * 
	 * @param font The new label font.
	 */
	@Override
	public void setLabelFont(Font font) {
		// The base customization keeps its own label font. The three TGO keys below are set on top
		// of it.
		super.setLabelFont(font);
		// The tiny, regular and logical label fonts always move together through this setter. null
		// resets all three keys instead of storing null.
		if (font == null) {
			style.resetLiteralSilently(IltObject.TinyLabelFont);
			style.resetLiteralSilently(IltObject.LabelFont);
			style.resetLiteralSilently(IltObject.LogicalLabelFont);
		} else {
			style.setLiteralSilently(IltObject.TinyLabelFont, font);
			style.setLiteralSilently(IltObject.LabelFont, font);
			style.setLiteralSilently(IltObject.LogicalLabelFont, font);
		}
	}

	@Override
	public Font getLabelFont() {
		// Reads only LabelFont. A different font put directly under TinyLabelFont or
		// LogicalLabelFont is not reflected here.
		return style.getFont(IltObject.LabelFont);
	}

	@Override
	public void setLabelAntialiasing(Boolean antialiased) {
		// Tiny, regular and logical antialiasing are written together. null resets all three.
		if (antialiased == null) {
			style.resetLiteralSilently(IltObject.TinyLabelAntialiasing);
			style.resetLiteralSilently(IltObject.LabelAntialiasing);
			style.resetLiteralSilently(IltObject.LogicalLabelAntialiasing);
		} else {
			style.setLiteralSilently(IltObject.TinyLabelAntialiasing, antialiased);
			style.setLiteralSilently(IltObject.LabelAntialiasing, antialiased);
			style.setLiteralSilently(IltObject.LogicalLabelAntialiasing, antialiased);
		}
	}

	@Override
	public Boolean isLabelAntialiasing() {
		// Reads only LabelAntialiasing, not the tiny or logical variants.
		return (Boolean) style.getValue(IltObject.LabelAntialiasing);
	}

	@Override
	public void setLabelForeground(Color fore) {
		// The base label foreground is set first, then the TGO key. The getter reads only the TGO
		// key.
		super.setLabelForeground(fore);
		setLiteralSilently(IltObject.LabelForegroundColor, fore);
	}

	@Override
	public Color getLabelForeground() {
		return style.getColor(IltObject.LabelForegroundColor);
	}

	@Override
	public void setLabelBackground(Color back) {
		// The base label background is set first, then the TGO key. The getter reads only the TGO
		// key.
		super.setLabelBackground(back);
		setLiteralSilently(IltObject.LabelBackgroundColor, back);
	}

	@Override
	public Color getLabelBackground() {
		return style.getColor(IltObject.LabelBackgroundColor);
	}

	public void setLabelBorderColor(Color color) {
		setLiteralSilently(IltObject.LabelBorderColor, color);

	}

	public Color getLabelBorderColor() {
		return style.getColor(IltObject.LabelBorderColor);
	}

	@Override
	public void setLabelVisible(Boolean visible) {
		// Visibility is stored both in the base customization and under the TGO LabelVisible key.
		super.setLabelVisible(visible);
		setLiteralSilently(IltObject.LabelVisible, visible);
	}

	@Override
	public Boolean isLabelVisible() {
		return (Boolean) style.getValue(IltObject.LabelVisible);
	}

	@Override
	public void setLabelPosition(int position) {
		super.setLabelPosition(position);
		// The first argument flags negative positions. This matches the negative-means-reset rule
		// that setBorderWidth spells out with resetLiteralSilently. The other int and float
		// setters below pass the same flag.
		setLiteralSilently((position < 0), IltObject.LabelPosition, new Integer(position));
	}

	@Override
	public int getLabelPosition() {
		return style.getInteger(IltObject.LabelPosition);
	}

	public void setLabelOffset(IlpPoint posFont) {
		setLiteralSilently(IltObject.LabelOffset, posFont);
	}

	public IlpPoint getLabelOffset() {
		return (IlpPoint) style.getValue(IltObject.LabelOffset);
	}

	public void setLabelDirection(int direction) {
		setLiteralSilently((direction < 0), IltObject.LabelDirection, new Integer(direction));
	}

	public int getLabelDirection() {
		return style.getInteger(IltObject.LabelDirection);
	}

	@Override
	public void setForeground(Color foreground) {
		// The foreground is also stored as the polygon fill foreground, so setForeground and the
		// deprecated setFillForeground always write the same keys.
		super.setForeground(foreground);
		setLiteralSilently(IltObject.ForegroundColor, foreground);
		setLiteralSilently(IltPolyGroup.FillForegroundColor, foreground);
	}

	@Override
	public Color getForeground() {
		// Reads ForegroundColor. getFillForeground reads the polygon fill key instead.
		return style.getColor(IltObject.ForegroundColor);
	}

	@Override
	public void setBackground(Color background) {
		// The background is also stored as the polygon fill background, which setFillBackground
		// relies on.
		super.setBackground(background);
		setLiteralSilently(IltObject.BackgroundColor, background);
		setLiteralSilently(IltPolyGroup.FillBackgroundColor, background);
	}

	@Override
	public Color getBackground() {
		return style.getColor(IltObject.BackgroundColor);
	}

	@Override
	public void setLineStyle(float[] strokePattern) {
		super.setLineStyle(strokePattern);
		setLineStyleValue(IltObject.LineStyle, strokePattern);
	}

	@Override
	public float[] getLineStyle() {
		return getLineStyleValue(IltObject.LineStyle);
	}

	public void setAlpha(float alpha) {
		// The alpha is boxed as a Float. A negative alpha is flagged through the first argument.
		setLiteralSilently((alpha < 0), IltObject.Alpha, new Float(alpha));
	}

	public float getAlpha() {
		return style.getFloat(IltObject.Alpha);
	}

	public void setBaseStyleEnabled(Boolean enabled) {
		setLiteralSilently(IltObject.BaseStyleEnabled, enabled);
	}

	public Boolean isBaseStyleEnabled() {
		return (Boolean) style.getValue(IltObject.BaseStyleEnabled);
	}

	public void setReliefBorders(Boolean relief) {
		setLiteralSilently(IltObject.ReliefBorders, relief);
	}

	public Boolean isReliefBorders() {
		return (Boolean) style.getValue(IltObject.ReliefBorders);
	}

	@Override
	public void setBorderColor(Color borderColor) {
		super.setBorderColor(borderColor);
		setLiteralSilently(IltObject.BorderColor, borderColor);
	}

	@Override
	public Color getBorderColor() {
		return style.getColor(IltObject.BorderColor);
	}

	@Override
	public void setBorderColor2(Color outerBorderColor) {
		super.setBorderColor2(outerBorderColor);
		setLiteralSilently(IltObject.BorderColor2, outerBorderColor);
	}

	@Override
	public Color getBorderColor2() {
		return style.getColor(IltObject.BorderColor2);
	}

	/**
	 * A negative width resets all three border keys. Otherwise the tiny and logical thickness keys
	 * take the width truncated to an int, while BorderWidth keeps the float. Example: 2.7 stores
	 * 2, 2 and 2.7.
	 */
	@Override
	public void setBorderWidth(float borderWidth) {
		super.setBorderWidth(borderWidth);
		if (borderWidth < 0) {
			style.resetLiteralSilently(IltObject.TinyBorderThickness);
			style.resetLiteralSilently(IltObject.LogicalBorderThickness);
			style.resetLiteralSilently(IltObject.BorderWidth);
		} else {
			style.setLiteralSilently(IltObject.TinyBorderThickness, new Integer((int) borderWidth));
			style.setLiteralSilently(IltObject.LogicalBorderThickness, new Integer((int) borderWidth));
			style.setLiteralSilently(IltObject.BorderWidth, new Float(borderWidth));
		}
	}

	@Override
	public float getBorderWidth() {
		// Reads the float key, so it returns the untruncated width, not the tiny or logical
		// thickness.
		return style.getFloat(IltObject.BorderWidth);
	}

	@Override
	public void setBorderLineStyle(float[] borderLineStyle) {
		super.setBorderLineStyle(borderLineStyle);
		setLineStyleValue(IltObject.BorderLineStyle, borderLineStyle);
	}

	@Override
	public float[] getBorderLineStyle() {
		return getLineStyleValue(IltObject.BorderLineStyle);
	}

	public void setBorderPattern(IlPattern borderPattern) {
		setLiteralSilently(IltObject.BorderPattern, borderPattern);
	}

	public IlPattern getBorderPattern() {
		return (IlPattern) style.getValue(IltObject.BorderPattern);
	}

	public void setPassiveIconVisible(Boolean visible) {
		setLiteralSilently(IltObject.PassiveIconVisible, visible);
	}

	public Boolean isPassiveIconVisible() {
		return (Boolean) style.getValue(IltObject.PassiveIconVisible);
	}

	public void setPassiveIcon(Image icon) {
		setLiteralSilently(IltObject.PassiveIcon, icon);
	}

	public Image getPassiveIcon() {
		return style.getImage(IltObject.PassiveIcon);
	}

	public void setShortcutIconVisible(Boolean visible) {
		setLiteralSilently(IltObject.ShortcutIconVisible, visible);
	}

	public Boolean isShortcutIconVisible() {
		return (Boolean) style.getValue(IltObject.ShortcutIconVisible);
	}

	public void setShortcutIcon(Image icon) {
		setLiteralSilently(IltObject.ShortcutIcon, icon);
	}

	public Image getShortcutIcon() {
		return style.getImage(IltObject.ShortcutIcon);
	}

	public void setPlinthColor(Color plinthColor) {
		setLiteralSilently(IltObject.PlinthColor, plinthColor);
	}

	public Color getPlinthColor() {
		return style.getColor(IltObject.PlinthColor);
	}

	public void setPlinthBrightColor(Color plinthBrightColor) {
		setLiteralSilently(IltObject.PlinthBrightColor, plinthBrightColor);
	}

	public Color getPlinthBrightColor() {
		return style.getColor(IltObject.PlinthBrightColor);
	}

	public void setPlinthDarkColor(Color plinthDarkColor) {
		setLiteralSilently(IltObject.PlinthDarkColor, plinthDarkColor);
	}

	public Color getPlinthDarkColor() {
		return style.getColor(IltObject.PlinthDarkColor);
	}

	public void setPlinthVisible(Boolean plinthVisible) {
		setLiteralSilently(IltObject.PlinthVisible, plinthVisible);
	}

	public Boolean isPlinthVisible() {
		return (Boolean) style.getValue(IltObject.PlinthVisible);
	}

	public void setPlinthHorizontalMargin(int plinthHorizontalMargin) {
		setLiteralSilently((plinthHorizontalMargin < 0), IltObject.PlinthHorizontalMargin, new Integer(plinthHorizontalMargin));
	}

	public int getPlinthHorizontalMargin() {
		return style.getInteger(IltObject.PlinthHorizontalMargin);
	}

	public void setPlinthVerticalMargin(int plinthVerticalMargin) {
		setLiteralSilently((plinthVerticalMargin < 0), IltObject.PlinthVerticalMargin, new Integer(plinthVerticalMargin));
	}

	public int getPlinthVerticalMargin() {
		return style.getInteger(IltObject.PlinthVerticalMargin);
	}

	public void setSecondaryStatePosition(int secondaryStatePosition) {
		// The position is kept under SecondaryStateStackerPosition.
		setLiteralSilently((secondaryStatePosition < 0), IltObject.SecondaryStateStackerPosition, new Integer(secondaryStatePosition));
	}

	public int getSecondaryStatePosition() {
		return style.getInteger(IltObject.SecondaryStateStackerPosition);
	}

	public void setSecondaryStateVisible(Boolean visible) {
		// Secondary state visibility is kept under the IconsVisible key.
		setLiteralSilently(IltObject.IconsVisible, visible);
	}

	public Boolean isSecondaryStateVisible() {
		return (Boolean) style.getValue(IltObject.IconsVisible);
	}

	public void setInfoIconThreshold(int threshold) {
		setLiteralSilently((threshold < 0), IltObject.InfoIconThreshold, new Integer(threshold));
	}

	public int getInfoIconThreshold() {
		return style.getInteger(IltObject.InfoIconThreshold);
	}

	public void setInfoWindowBorderColor(Color color) {
		setLiteralSilently(IltObject.InfoWindowBorderColor, color);
	}

	public Color getInfoWindowBorderColor() {
		return style.getColor(IltObject.InfoWindowBorderColor);
	}

	public void setInfoWindowColor(Color color) {
		setLiteralSilently(IltObject.InfoWindowColor, color);
	}

	public Color getInfoWindowColor() {
		return style.getColor(IltObject.InfoWindowColor);
	}

	public void setInfoWindowShadowColor(Color color) {
		setLiteralSilently(IltObject.InfoWindowShadowColor, color);
	}

	public Color getInfoWindowShadowColor() {
		return style.getColor(IltObject.InfoWindowShadowColor);
	}

	public void setInfoWindowVisible(Boolean visible) {
		setLiteralSilently(IltObject.InfoWindowVisible, visible);
	}

	public Boolean isInfoWindowVisible() {
		return (Boolean) style.getValue(IltObject.InfoWindowVisible);
	}

	public void setInfoWindowPresent(Boolean present) {
		// The flag is kept under InfoWindowAlwaysVisible, a separate key from the
		// InfoWindowVisible used by setInfoWindowVisible.
		setLiteralSilently(IltObject.InfoWindowAlwaysVisible, present);
	}

	public Boolean isInfoWindowPresent() {
		return (Boolean) style.getValue(IltObject.InfoWindowAlwaysVisible);
	}

	public void setInfoWindowTextFont(Font font) {
		setLiteralSilently(IltObject.InfoWindowTextFont, font);
	}

	public Font getInfoWindowTextFont() {
		return style.getFont(IltObject.InfoWindowTextFont);
	}

	public void setInfoWindowTextAntialiasing(Boolean antialias) {
		setLiteralSilently(IltObject.InfoWindowTextAntialiasing, antialias);
	}

	public Boolean isInfoWindowTextAntialiasing() {
		return (Boolean) style.getValue(IltObject.InfoWindowTextAntialiasing);
	}

	public void setInfoWindowTextForeground(Color color) {
		// The stored value is what GetSupportedColor returns for the argument, not the argument
		// itself, and that stored value is what the getter returns. The same applies to the other
		// setters that call GetSupportedColor.
		setLiteralSilently(IltObject.InfoWindowTextForegroundColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	public Color getInfoWindowTextForeground() {
		return style.getColor(IltObject.InfoWindowTextForegroundColor);
	}

	public void setInfoWindowTextBackground(Color color) {
		setLiteralSilently(IltObject.InfoWindowTextBackgroundColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	public Color getInfoWindowTextBackground() {
		return style.getColor(IltObject.InfoWindowTextBackgroundColor);
	}

	public void setListPrimaryState(Boolean value) {
		setLiteralSilently(IltObject.ListPrimaryState, value);
	}

	public Boolean getListPrimaryState() {
		return (Boolean) style.getValue(IltObject.ListPrimaryState);
	}

	public void setListPrimaryAlarmState(Boolean value) {
		setLiteralSilently(IltObject.ListPrimaryAlarmState, value);
	}

	public Boolean getListPrimaryAlarmState() {
		return (Boolean) style.getValue(IltObject.ListPrimaryAlarmState);
	}

	public void setListSecondaryAlarmState(Boolean value) {
		setLiteralSilently(IltObject.ListSecondaryAlarmState, value);
	}

	public Boolean getListSecondaryAlarmState() {
		return (Boolean) style.getValue(IltObject.ListSecondaryAlarmState);
	}

	public void setListAlarmStateAbbreviated(Boolean value) {
		setLiteralSilently(IltObject.ListAlarmStateAbbreviated, value);
	}

	public Boolean getListAlarmStateAbbreviated() {
		return (Boolean) style.getValue(IltObject.ListAlarmStateAbbreviated);
	}

	public void setSelectionBorderForeground(Color color) {
		setLiteralSilently(IltObject.SelectionBorderForegroundColor, color);
	}

	public Color getSelectionBorderForeground() {
		return style.getColor(IltObject.SelectionBorderForegroundColor);
	}

	public void setSelectionBorderBackground(Color color) {
		setLiteralSilently(IltObject.SelectionBorderBackgroundColor, color);
	}

	public Color getSelectionBorderBackground() {
		return style.getColor(IltObject.SelectionBorderBackgroundColor);
	}

	public void setSelectionBorderLineStyle(float[] style) {
		setLineStyleValue(IltObject.SelectionBorderLineStyle, style);
	}

	public float[] getSelectionBorderLineStyle() {
		return getLineStyleValue(IltObject.SelectionBorderLineStyle);
	}

	public void setSelectionBorderWidth(int width) {
		// The width is kept under SelectionBorderThickness as an Integer.
		setLiteralSilently((width < 0), IltObject.SelectionBorderThickness, new Integer(width));
	}

	public int getSelectionBorderWidth() {
		return style.getInteger(IltObject.SelectionBorderThickness);
	}

	public void setDottedBorderForeground(Color fore) {
		setLiteralSilently(IltObject.DottedBorderForegroundColor, IlpAbstractCustomization.GetSupportedColor(fore));
	}

	public Color getDottedBorderForeground() {
		return style.getColor(IltObject.DottedBorderForegroundColor);
	}

	public void setDottedBorderBackground(Color back) {
		setLiteralSilently(IltObject.DottedBorderBackgroundColor, IlpAbstractCustomization.GetSupportedColor(back));
	}

	public Color getDottedBorderBackground() {
		return style.getColor(IltObject.DottedBorderBackgroundColor);
	}

	public void setDottedBorderLineStyle(float[] style) {
		setLineStyleValue(IltObject.DottedBorderLineStyle, style);
	}

	public float[] getDottedBorderLineStyle() {
		return getLineStyleValue(IltObject.DottedBorderLineStyle);
	}

	public void setForcedWidth(float width) {
		// The width is boxed as a Float. A negative width is flagged through the first argument.
		setLiteralSilently((width < 0), IltObject.ForcedWidth, new Float(width));
	}

	public float getForcedWidth() {
		return style.getFloat(IltObject.ForcedWidth);
	}

	public void setLinkDistance(float distance) {
		// Written straight to the style with no negative check, so any float, including a negative
		// one, is stored.
		style.setLiteralSilently(IltLinkSet.LinkDistance, new Float(distance));
	}

	public float getLinkDistance() {
		return style.getFloat(IltLinkSet.LinkDistance);
	}

	public void setDirection(int direction) {
		setLiteralSilently((direction < 0), IltObject.Direction, new Integer(direction));
	}

	public void setDirection(IlpDirection direction) {
		// Converts the direction object to its int code first, so the negative flag of
		// setDirection(int) applies to the converted value.
		setDirection(IltDirectionValueProvider.FromIlpDirection(direction));
	}

	public int getDirection() {
		return style.getInteger(IltObject.Direction);
	}

	public void setContainerStatusVisible(Boolean visible) {
		setLiteralSilently(IltObject.ContainerStatusVisible, visible);
	}

	public Boolean isContainerStatusVisible() {
		return (Boolean) style.getValue(IltObject.ContainerStatusVisible);
	}

	public void setContainerExpansionIconVisible(Boolean visible) {
		setLiteralSilently(IltObject.ContainerExpansionIconVisible, visible);
	}

	public Boolean isContainerExpansionIconVisible() {
		return (Boolean) style.getValue(IltObject.ContainerExpansionIconVisible);
	}

	public void setContainerCollapseIconVisible(Boolean visible) {
		setLiteralSilently(IltObject.ContainerCollapseIconVisible, visible);
	}

	public Boolean isContainerCollapseIconVisible() {
		return (Boolean) style.getValue(IltObject.ContainerCollapseIconVisible);
	}

	public void setAlarmColorVisible(Boolean visible) {
		setLiteralSilently(IltObject.AlarmColorVisible, visible);
	}

	public Boolean isAlarmColorVisible() {
		return (Boolean) style.getValue(IltObject.AlarmColorVisible);
	}

	public void setAlarmColor(Color alarmColor) {
		// Written straight to the style rather than through the inherited two-argument helper used
		// by the neighbouring setters. The bright and dark alarm colors below do the same.
		style.setLiteralSilently(IltObject.AlarmColor, alarmColor);
	}

	public Color getAlarmColor() {
		return style.getColor(IltObject.AlarmColor);
	}

	public void setAlarmBrightColor(Color alarmBrightColor) {
		style.setLiteralSilently(IltObject.AlarmBrightColor, alarmBrightColor);
	}

	public Color getAlarmBrightColor() {
		return style.getColor(IltObject.AlarmBrightColor);
	}

	public void setAlarmDarkColor(Color alarmDarkColor) {
		style.setLiteralSilently(IltObject.AlarmDarkColor, alarmDarkColor);
	}

	public Color getAlarmDarkColor() {
		return style.getColor(IltObject.AlarmDarkColor);
	}

	public void setAlarmBalloonColor(Color color) {
		setLiteralSilently(IltObject.AlarmBalloonColor, color);
	}

	public Color getAlarmBalloonColor() {
		return style.getColor(IltObject.AlarmBalloonColor);
	}

	public void setAlarmBalloonShadowColor(Color color) {
		setLiteralSilently(IltObject.AlarmBalloonShadowColor, color);
	}

	public Color getAlarmBalloonShadowColor() {
		return style.getColor(IltObject.AlarmBalloonShadowColor);
	}

	public void setAlarmBalloonVisible(Boolean visible) {
		setLiteralSilently(IltObject.AlarmBalloonVisible, visible);
	}

	public Boolean isAlarmBalloonVisible() {
		return (Boolean) style.getValue(IltObject.AlarmBalloonVisible);
	}

	public void setAlarmBalloonPosition(int position) {
		setLiteralSilently((position < 0), IltObject.AlarmBalloonPosition, new Integer(position));
	}

	public int getAlarmBalloonPosition() {
		return style.getInteger(IltObject.AlarmBalloonPosition);
	}

	public void setAlarmBalloonCollapsed(Boolean collapsed) {
		setLiteralSilently(IltObject.AlarmBalloonContentsCollapsed, collapsed);
	}

	public Boolean isAlarmBalloonCollapsed() {
		return (Boolean) style.getValue(IltObject.AlarmBalloonContentsCollapsed);
	}

	public void setAlarmBalloonTextFont(Font font) {
		setLiteralSilently(IltObject.AlarmBalloonTextFont, font);
	}

	public Font getAlarmBalloonTextFont() {
		return style.getFont(IltObject.AlarmBalloonTextFont);
	}

	public void setAlarmBalloonTextAntialiasing(Boolean antialias) {
		setLiteralSilently(IltObject.AlarmBalloonTextAntialiasing, antialias);
	}

	public Boolean isAlarmBalloonTextAntialiasing() {
		return (Boolean) style.getValue(IltObject.AlarmBalloonTextAntialiasing);
	}

	public void setAlarmBalloonTextForeground(Color color) {
		setLiteralSilently(IltObject.AlarmBalloonTextForegroundColor, color);
	}

	public Color getAlarmBalloonTextForeground() {
		return style.getColor(IltObject.AlarmBalloonTextForegroundColor);
	}

	public void setAlarmBalloonTextBackground(Color color) {
		setLiteralSilently(IltObject.AlarmBalloonTextBackgroundColor, color);
	}

	public Color getAlarmBalloonTextBackground() {
		return style.getColor(IltObject.AlarmBalloonTextBackgroundColor);
	}

	public void setAlarmBalloonCountAbbreviated(Boolean visible) {
		// The flag is stored under AbbreviateBalloonAlarmCount and sets abbreviation, whatever the
		// parameter name says.
		setLiteralSilently(IltObject.AbbreviateBalloonAlarmCount, visible);
	}

	public Boolean isAlarmBalloonCountAbbreviated() {
		return (Boolean) style.getValue(IltObject.AbbreviateBalloonAlarmCount);
	}

	public void setAlarmBalloonCountLabel(String label) {
		setLiteralSilently(IltObject.AlarmBalloonCountLabel, label);
	}

	public String getAlarmBalloonCountLabel() {
		return (String) style.getValue(IltObject.AlarmBalloonCountLabel);
	}

	public void setAlarmBalloonCountIcon(Image icon) {
		setLiteralSilently(IltObject.AlarmBalloonCountIcon, icon);
	}

	public Image getAlarmBalloonCountIcon() {
		// Read with getValue and a cast, unlike getPassiveIcon, which uses getImage.
		return (Image) style.getValue(IltObject.AlarmBalloonCountIcon);
	}

	public void setAlarmCountAbbreviated(Boolean visible) {
		// The flag is stored under AbbreviateBaseAlarmCount.
		setLiteralSilently(IltObject.AbbreviateBaseAlarmCount, visible);
	}

	public Boolean isAlarmCountAbbreviated() {
		return (Boolean) style.getValue(IltObject.AbbreviateBaseAlarmCount);
	}

	public void setAlarmCountMultiline(Boolean visible) {
		// The flag is stored under MultilineBaseAlarmCount.
		setLiteralSilently(IltObject.MultilineBaseAlarmCount, visible);
	}

	public Boolean isAlarmCountMultiline() {
		return (Boolean) style.getValue(IltObject.MultilineBaseAlarmCount);
	}

	public void setAlarmCountLabel(String label) {
		setLiteralSilently(IltObject.AlarmCountLabel, label);
	}

	public String getAlarmCountLabel() {
		return (String) style.getValue(IltObject.AlarmCountLabel);
	}

	public void setAlarmCountIcon(Image icon) {
		setLiteralSilently(IltObject.AlarmCountIcon, icon);
	}

	public Image getAlarmCountIcon() {
		return (Image) style.getValue(IltObject.AlarmCountIcon);
	}

	public void setAlarmCountIconPosition(Integer position) {
		setLiteralSilently(IltObject.AlarmCountIconPosition, position);
	}

	public Integer getAlarmCountIconPosition() {
		return (Integer) style.getValue(IltObject.AlarmCountIconPosition);
	}

	public void setAlarmCountIconVisible(Boolean visible) {
		setLiteralSilently(IltObject.AlarmCountIconVisible, visible);
	}

	public Boolean isAlarmCountIconVisible() {
		return (Boolean) style.getValue(IltObject.AlarmCountIconVisible);
	}

	public void setAlarmCountFont(Font font) {
		setLiteralSilently(IltObject.AlarmCountFont, font);
	}

	public Font getAlarmCountFont() {
		return style.getFont(IltObject.AlarmCountFont);
	}

	public void setAlarmCountAntialiasing(Boolean antialias) {
		setLiteralSilently(IltObject.AlarmCountAntialiasing, antialias);
	}

	public Boolean isAlarmCountAntialiasing() {
		return (Boolean) style.getValue(IltObject.AlarmCountAntialiasing);
	}

	public void setAlarmCountForeground(Color color) {
		setLiteralSilently(IltObject.AlarmCountForegroundColor, color);

	}

	public Color getAlarmCountForeground() {
		return style.getColor(IltObject.AlarmCountForegroundColor);
	}

	public void setAlarmCountBackground(Color color) {
		setLiteralSilently(IltObject.AlarmCountBackgroundColor, color);

	}

	public Color getAlarmCountBackground() {
		return style.getColor(IltObject.AlarmCountBackgroundColor);
	}

	public void setAlarmCountVisible(Boolean visible) {
		setLiteralSilently(IltObject.AlarmCountVisible, visible);
	}

	public Boolean isAlarmCountVisible() {
		return (Boolean) style.getValue(IltObject.AlarmCountVisible);
	}

	public void setPrimaryAlarmState(IltAlarmStateEnum alarmState) {
		setLiteralSilently(IltObject.PrimaryAlarmState, alarmState);
	}

	public IltAlarmStateEnum getPrimaryAlarmState() {
		return (IltAlarmStateEnum) style.getValue(IltObject.PrimaryAlarmState);
	}

	public void setAlarmBorderColor(Color color) {
		setLiteralSilently(IltObject.AlarmBorderColor, color);
	}

	public Color getAlarmBorderColor() {
		return style.getColor(IltObject.AlarmBorderColor);
	}

	public void setAlarmBorderWidth(int width) {
		// A negative width resets both alarm border thickness keys. Otherwise the regular and tiny
		// keys take the same int.
		if (width < 0) {
			style.resetLiteralSilently(IltObject.AlarmBorderThickness);
			style.resetLiteralSilently(IltObject.TinyAlarmBorderThickness);
		} else {
			style.setLiteralSilently(IltObject.TinyAlarmBorderThickness, new Integer(width));
			style.setLiteralSilently(IltObject.AlarmBorderThickness, new Integer(width));
		}
	}

	public int getAlarmBorderWidth() {
		// Reads the regular key, not the tiny one.
		return style.getInteger(IltObject.AlarmBorderThickness);
	}

	public void setAlarmBorderVisible(Boolean visible) {
		setLiteralSilently(IltObject.AlarmBorderVisible, visible);
	}

	public Boolean isAlarmBorderVisible() {
		return (Boolean) style.getValue(IltObject.AlarmBorderVisible);
	}

	public void setAlarmAsMark(Boolean mark) {
		setLiteralSilently(IltObject.AlarmsAsMarks, mark);
	}

	public Boolean isAlarmAsMark() {
		return (Boolean) style.getValue(IltObject.AlarmsAsMarks);
	}

	public void setSnmpSystemDescription(String description) {
		setLiteralSilently(IltObject.SNMPSystemDescription, description);
	}

	public String getSnmpSystemDescription() {
		return style.getString(IltObject.SNMPSystemDescription);
	}

	public void setSnmpSystemContact(String contact) {
		setLiteralSilently(IltObject.SNMPSystemContact, contact);
	}

	public String getSnmpSystemContact() {
		return style.getString(IltObject.SNMPSystemContact);
	}

	public void setSnmpSystemLocation(String location) {
		setLiteralSilently(IltObject.SNMPSystemLocation, location);
	}

	public String getSnmpSystemLocation() {
		return style.getString(IltObject.SNMPSystemLocation);
	}

	public void setLinkPorts(IltLinkPort[] ports) {
		// The whole array is stored as passed. Later calls to setLinkPorts(int, IltLinkPort) build
		// new arrays from it.
		style.setLiteralSilently(IltObject.LinkPorts, ports);
	}

	/**
	 * Replaces one slot of the link port array and keeps each port instance in at most one slot:
	 * any other slot holding the same reference is cleared. A new array is always built and stored
	 * back under LinkPorts; the array read at the start is only copied from. Example: with [A, B,
	 * C], setting index 2 to A gives [null, B, A]; with [A, B], setting index 4 to B gives [A,
	 * null, null, null, B].
	 */
	public void setLinkPorts(int index, IltLinkPort port) throws ArrayIndexOutOfBoundsException {
		// A negative index throws before the style is read, so nothing is changed.
		if (index < 0) {
			throw new ArrayIndexOutOfBoundsException();
		}
		// The starting array comes from getLiteral, while getLinkPorts() and getLinkPorts(int)
		// read getValue.
		IltLinkPort[] ports, oldports = (IltLinkPort[]) style.getLiteral(IltObject.LinkPorts);
		if (oldports != null) {
			// Index inside the current length: the copy keeps the old length.
			if (index < oldports.length) {
				ports = new IltLinkPort[oldports.length];
				System.arraycopy(oldports, 0, ports, 0, oldports.length);
				// One pass writes the new port at index and clears the same reference elsewhere.
				// When port is null, the duplicate test matches only slots that are already null,
				// so no other slot changes.
				for (int i = 0; i < oldports.length; i++) {
					if (i == index) {
						ports[i] = port;
					} else if (ports[i] == port) {
						ports[i] = null;
					}
				}
			} else {
				// Index past the end: the array grows to index + 1, and the slots between the old
				// end and index stay null.
				ports = new IltLinkPort[index + 1];
				System.arraycopy(oldports, 0, ports, 0, oldports.length);
				// This loop covers only the old slots, which are all below index, so it can never
				// clear the entry written just after it.
				for (int i = 0; i < oldports.length; i++) {
					if (ports[i] == port) {
						ports[i] = null;
					}
				}
				ports[index] = port;
			}
		} else {
			// No local port array yet: a fresh one of length index + 1 holds only the new port,
			// with every lower slot null.
			ports = new IltLinkPort[index + 1];
			ports[index] = port;
		}
		style.setLiteralSilently(IltObject.LinkPorts, ports);
	}

	public IltLinkPort[] getLinkPorts() {
		// Returns what getValue gives for LinkPorts, which may be null when no ports are set.
		return (IltLinkPort[]) style.getValue(IltObject.LinkPorts);
	}

	/**
	 * Unlike getChildren(int), this getter throws both when no array exists and when index is
	 * outside 0..length-1, instead of returning null.
	 */
	public IltLinkPort getLinkPorts(int index) throws ArrayIndexOutOfBoundsException {
		IltLinkPort[] ports = getLinkPorts();
		if (ports == null || index < 0 || index >= ports.length) {
			throw new ArrayIndexOutOfBoundsException();
		} else {
			return ports[index];
		}
	}

	public void setLinksConnectToBase(Boolean conn) {
		setLiteralSilently(IltGroup.LinksConnectToBase, conn);
	}

	public Boolean getLinksConnectToBase() {
		return (Boolean) style.getValue(IltGroup.LinksConnectToBase);
	}

	public void setPinDecorations(Boolean pin) {
		setLiteralSilently(IltGroup.PinDecorations, pin);
	}

	public Boolean getPinDecorations() {
		return (Boolean) style.getValue(IltGroup.PinDecorations);
	}

	public void setDecorationsOffset(IlpPoint decorOffset) {
		// null resets both the group and the link decoration offsets. Otherwise both keys take the
		// same point.
		if (decorOffset == null) {
			style.resetLiteralSilently(IltGroup.DecorationsOffset);
			style.resetLiteralSilently(IltLink.DecorationsOffset);
		} else {
			style.setLiteralSilently(IltGroup.DecorationsOffset, decorOffset);
			style.setLiteralSilently(IltLink.DecorationsOffset, decorOffset);
		}
	}

	public IlpPoint getDecorationsOffset() {
		// Reads only the group key.
		return style.getPoint(IltGroup.DecorationsOffset);
	}

	public void setDecorationsOffsetZoomable(Boolean zoomable) {
		setLiteralSilently(IltGroup.ZoomableDecorationsOffset, zoomable);
	}

	public Boolean isDecorationsOffsetZoomable() {
		return (Boolean) style.getValue(IltGroup.ZoomableDecorationsOffset);
	}

	@Override
	public void setShapeWidth(float width) {
		// A negative width resets all three keys. Otherwise LogicalWidth and the off-page
		// connector width take the truncated int, while the linear group width keeps the float.
		// Example: 12.6 stores 12, 12.6 and 12.
		super.setShapeWidth(width);
		if (width < 0) {
			style.resetLiteralSilently(IltObject.LogicalWidth);
			style.resetLiteralSilently(IltLinearGroup.Width);
			style.resetLiteralSilently(IltOffPageConnector.Width);
		} else {
			style.setLiteralSilently(IltObject.LogicalWidth, new Integer((int) width));
			// IltLinearGroup.Width is also written by setLineWidth, so whichever of the two
			// setters runs last decides that key.
			style.setLiteralSilently(IltLinearGroup.Width, new Float(width));
			style.setLiteralSilently(IltOffPageConnector.Width, new Integer((int) width));
		}
	}

	@Override
	public void setShapeHeight(float height) {
		super.setShapeHeight(height);
		// Only the logical height is mapped, truncated to an int, so 9.9 becomes 9.
		setLiteralSilently((height < 0), IltObject.LogicalHeight, new Integer((int) height));
	}

	@Override
	public void setLineWidth(float width) {
		super.setLineWidth(width);
		// CenterWidth and the linear group width both take the float. The linear group key is
		// shared with setShapeWidth.
		setLiteralSilently((width < 0), IltObject.CenterWidth, new Float(width));
		setLiteralSilently((width < 0), IltLinearGroup.Width, new Float(width));
	}

	/**
	 * Polygon and linear group thickness keep the float, while rectangle group and off-page
	 * connector take the truncated int. Example: 3.5 stores 3.5, 3.5, 3 and 3. A negative
	 * thickness resets all four keys.
	 */
	public void setReliefThickness(float thickness) {
		if (thickness < 0) {
			style.resetLiteralSilently(IltPolyGroup.ReliefThickness);
			style.resetLiteralSilently(IltRectGroup.ReliefThickness);
			style.resetLiteralSilently(IltLinearGroup.ReliefThickness);
			style.resetLiteralSilently(IltOffPageConnector.ReliefThickness);
		} else {
			style.setLiteralSilently(IltPolyGroup.ReliefThickness, new Float(thickness));
			style.setLiteralSilently(IltLinearGroup.ReliefThickness, new Float(thickness));
			style.setLiteralSilently(IltRectGroup.ReliefThickness, new Integer((int) thickness));
			style.setLiteralSilently(IltOffPageConnector.ReliefThickness, new Integer((int) thickness));
		}
	}

	public float getReliefThickness() {
		// Reads the linear group key, one of the two that keep the float value.
		return style.getFloat(IltLinearGroup.ReliefThickness);
	}

	@Override
	public void setFillStyle(int fillStyle) {
		super.setFillStyle(fillStyle);
		// Any fill style other than 0 turns polygon interior filling on. Only 0 turns it off.
		style.setLiteralSilently(IltPolyGroup.FillInterior, (fillStyle == 0) ? Boolean.FALSE : Boolean.TRUE);
	}

	public void setOutlineInside(Boolean inside) {
		setLiteralSilently(IltPolyGroup.OutlineInside, inside);
	}

	public Boolean isOutlineInside() {
		return (Boolean) style.getValue(IltPolyGroup.OutlineInside);
	}

	public void setOutlineOffset(float offset) {
		// A negative offset is flagged like the other numeric setters, so offsets below zero are
		// not stored as literal values.
		setLiteralSilently((offset < 0), IltPolyGroup.OutlineOffset, new Float(offset));
	}

	public float getOutlineOffset() {
		return style.getFloat(IltPolyGroup.OutlineOffset);
	}

	public void setOutlineWidth(float width) {
		setLiteralSilently((width < 0), IltPolyGroup.OutlineWidth, new Float(width));
	}

	public float getOutlineWidth() {
		return style.getFloat(IltPolyGroup.OutlineWidth);
	}

	public void setOutlineColor(Color color) {
		setLiteralSilently(IltPolyGroup.OutlineColor, color);
	}

	public Color getOutlineColor() {
		return style.getColor(IltPolyGroup.OutlineColor);
	}

	public void setOutlineVisible(Boolean visible) {
		setLiteralSilently(IltPolyGroup.OutlineDisplay, visible);
	}

	public Boolean isOutlineVisible() {
		return (Boolean) style.getValue(IltPolyGroup.OutlineDisplay);
	}

	public void setFrameColor(Color frameColor) {
		setLiteralSilently(IltShelf.FrameColor, frameColor);
	}

	public Color getFrameColor() {
		return style.getColor(IltShelf.FrameColor);
	}

	public void setXSlotNumbersOnTop(Boolean xSlotNumbersOnTop) {
		setLiteralSilently(IltShelf.XSlotNumbersOnTop, xSlotNumbersOnTop);
	}

	public Boolean isXSlotNumbersOnTop() {
		return (Boolean) style.getValue(IltShelf.XSlotNumbersOnTop);
	}

	public void setXSlotNumbersOffset(int xSlotNumbersOffset) {
		// A negative offset is flagged through the first argument, like the other int setters.
		setLiteralSilently((xSlotNumbersOffset < 0), IltShelf.XSlotNumbersOffset, new Integer(xSlotNumbersOffset));
	}

	public int getXSlotNumbersOffset() {
		return style.getInteger(IltShelf.XSlotNumbersOffset);
	}

	public void setXSlotLabels(String[] labels) {
		style.setLiteralSilently(IltShelf.XSlotLabels, labels);
	}

	/**
	 * Sets one slot label and grows the label array to index + 1 when needed. Example: with two
	 * labels, index 4 gives a length-5 array with slots 2 and 3 null and the new label last.
	 */
	public void setXSlotLabels(int index, String slotLabel) {
		String[] oldLabels = (String[]) style.getValue(IltShelf.XSlotLabels);
		String[] newLabels;
		// No array yet: a new one of length index + 1 is created, filled at index and stored.
		if (oldLabels == null) {
			newLabels = new String[index + 1];
			newLabels[index] = slotLabel;
			style.setLiteralSilently(IltShelf.XSlotLabels, newLabels);
			return;
		} else {
			int length = oldLabels.length;
			// With an existing array, a negative index is ignored and nothing is stored.
			if (index < 0) {
				return;
			}
			if (index < length) {
				// Within the current length, the element is written into the array obtained from
				// getValue, and the array is not stored again.
				oldLabels[index] = slotLabel;
				return;
			} else {
				// Past the end, the old labels are copied into a longer array, which replaces the
				// stored one.
				newLabels = new String[index + 1];
				System.arraycopy(oldLabels, 0, newLabels, 0, length);
				newLabels[index] = slotLabel;
				style.setLiteralSilently(IltShelf.XSlotLabels, newLabels);
			}
		}
	}

	/**
	 * Returns null when no label array exists, but throws for an index outside 0..length-1 when
	 * one does.
	 */
	public String getXSlotLabels(int index) throws ArrayIndexOutOfBoundsException {
		String[] tab = (String[]) style.getValue(IltShelf.XSlotLabels);
		String elem = null;
		if (tab != null) {
			int length = tab.length;
			if ((index < 0) || (index >= length)) {
				throw new ArrayIndexOutOfBoundsException();
			}
			elem = tab[index];
		}
		return elem;
	}

	public String[] getXSlotLabels() {
		return (String[]) style.getValue(IltShelf.XSlotLabels);
	}

	public void setSecondaryStateDirection(int direction) {
		setLiteralSilently((direction < 0), IltShelfItem.StateIconsStackingDirection, new Integer(direction));
	}

	public int getSecondaryStateDirection() {
		return style.getInteger(IltShelfItem.StateIconsStackingDirection);
	}

	public void setVerticalLabelStacksGlyphs(Boolean stack) {
		setLiteralSilently(IltShelfItem.VerticalLabelStacksGlyphs, stack);
	}

	public Boolean isVerticalLabelStacksGlyphs() {
		return (Boolean) style.getValue(IltShelfItem.VerticalLabelStacksGlyphs);
	}

	public void setAntialiasing(Boolean antialiasing) {
		// One flag drives both card item and BTS antenna antialiasing. isAntialiasing reads only
		// the card item key.
		setLiteralSilently(IltCardItem.AntiAliasing, antialiasing);
		setLiteralSilently(IltBTS.AntennaAntialiasing, antialiasing);
	}

	public Boolean isAntialiasing() {
		return (Boolean) style.getValue(IltCardItem.AntiAliasing);
	}

	public void setRotation(int rotation) {
		// A negative rotation is flagged through the first argument.
		setLiteralSilently((rotation < 0), IltBTS.Rotation, new Integer(rotation));
	}

	public int getRotation() {
		return style.getInteger(IltBTS.Rotation);
	}

	public void setPowerMaxValue(int powerMaxValue) {
		setLiteralSilently((powerMaxValue < 0), IltBTS.PowerMaxValue, new Integer(powerMaxValue));
	}

	public int getPowerMaxValue() {
		return style.getInteger(IltBTS.PowerMaxValue);
	}

	public void setAntennaRadius(int antennaRadius) {
		setLiteralSilently((antennaRadius < 0), IltBTS.AntennaRadius, new Integer(antennaRadius));
	}

	public int getAntennaRadius() {
		return style.getInteger(IltBTS.AntennaRadius);
	}

	public void setAlphaBeamWidth(float angle) {
		// The angle is boxed as a Float. A negative angle is flagged through the first argument.
		setLiteralSilently((angle < 0), IltBTS.AlphaBeamWidth, new Float(angle));
	}

	public float getAlphaBeamWidth() {
		return style.getFloat(IltBTS.AlphaBeamWidth);
	}

	public void setBeamWidthRadius(int radius) {
		setLiteralSilently((radius < 0), IltBTS.BeamWidthRadius, new Integer(radius));
	}

	public int getBeamWidthRadius() {
		return style.getInteger(IltBTS.BeamWidthRadius);
	}

	public void setAntennaVisible(Boolean antennaVisible) {
		setLiteralSilently(IltBTS.AntennaVisible, antennaVisible);
	}

	public Boolean isAntennaVisible() {
		return (Boolean) style.getValue(IltBTS.AntennaVisible);
	}

	public void setBeamWidthVisible(Boolean beamWidthVisible) {
		setLiteralSilently(IltBTS.BeamWidthVisible, beamWidthVisible);
	}

	public Boolean isBeamWidthVisible() {
		return (Boolean) style.getValue(IltBTS.BeamWidthVisible);
	}

	public void setBeamWidthBorderVisible(Boolean beamWidthBorderVisible) {
		setLiteralSilently(IltBTS.BeamWidthBorderVisible, beamWidthBorderVisible);
	}

	public Boolean isBeamWidthBorderVisible() {
		return (Boolean) style.getValue(IltBTS.BeamWidthBorderVisible);
	}

	public void setBtsEquipmentRadius(int equipmentRadius) {
		setLiteralSilently((equipmentRadius < 0), IltBTS.BTSEquipmentRadius, new Integer(equipmentRadius));
	}

	public int getBtsEquipmentRadius() {
		return style.getInteger(IltBTS.BTSEquipmentRadius);
	}

	public void setFromPort(IltLinkPort port) {
		// Written straight to the style without the inherited helper. setToPort does the same.
		style.setLiteralSilently(IltAbstractLink.FromPort, port);
	}

	public IltLinkPort getFromPort() {
		return (IltLinkPort) style.getValue(IltAbstractLink.FromPort);
	}

	public void setToPort(IltLinkPort port) {
		style.setLiteralSilently(IltAbstractLink.ToPort, port);
	}

	public IltLinkPort getToPort() {
		return (IltLinkPort) style.getValue(IltAbstractLink.ToPort);
	}

	public void setUseAlarmColorForBase(Boolean useAlarmColor) {
		setLiteralSilently(IltLink.UseAlarmColorForBase, useAlarmColor);
	}

	public Boolean isUseAlarmColorForBase() {
		return (Boolean) style.getValue(IltLink.UseAlarmColorForBase);
	}

	public void setMediaVisible(Boolean visible) {
		setLiteralSilently(IltLink.MediaVisible, visible);
	}

	public Boolean isMediaVisible() {
		return (Boolean) style.getValue(IltLink.MediaVisible);
	}

	public void setMediaIcon(Image icon) {
		setLiteralSilently(IltLink.MediaIcon, icon);
	}

	public Image getMediaIcon() {
		return (Image) style.getValue(IltLink.MediaIcon);
	}

	public void setTechnologyIconVisible(Boolean visible) {
		setLiteralSilently(IltLink.TechnologyIconVisible, visible);
	}

	public Boolean isTechnologyIconVisible() {
		return (Boolean) style.getValue(IltLink.TechnologyIconVisible);
	}

	public void setTechnologyIcon(Image icon) {
		setLiteralSilently(IltLink.TechnologyIcon, icon);
	}

	public Image getTechnologyIcon() {
		return (Image) style.getValue(IltLink.TechnologyIcon);
	}

	public void setTechnologyIconBorder(Integer border) {
		setLiteralSilently(IltLink.TechnologyIconBorder, border);
	}

	public Integer getTechnologyIconBorder() {
		return (Integer) style.getValue(IltLink.TechnologyIconBorder);
	}

	public void setTechnologyColorVisible(Boolean visible) {
		setLiteralSilently(IltLink.TechnologyColorVisible, visible);
	}

	public Boolean isTechnologyColorVisible() {
		return (Boolean) style.getValue(IltLink.TechnologyColorVisible);
	}

	public void setTechnologyColor(Color color) {
		setLiteralSilently(IltLink.TechnologyColor, color);
	}

	public Color getTechnologyColor() {
		// Read with getValue and a cast, unlike the other color getters, which use getColor.
		return (Color) style.getValue(IltLink.TechnologyColor);
	}

	/**
	 * Sets the source image of the object.
	 * 
	 * @param image the source image.
	 */
	public void setSourceImage(Image image) {
		setLiteralSilently(IltObject.SourceImage, image);
	}

	/**
	 * Return the source image of the object.
	 * 
	 * @return the source image of the object.
	 */
	public Image getSourceImage() {
		return (Image) style.getValue(IltObject.SourceImage);
	}

	/**
	 * Sets the alarm color level.
	 * 
	 * @param alarmColorLevel the new alarm color level.
	 */
	public void setAlarmColorLevel(int alarmColorLevel) {
		// Stored as given, with no negative flag, unlike most int setters here.
		setLiteralSilently(IltObject.AlarmColorLevel, new Integer(alarmColorLevel));
	}

	/**
	 * Returns the alarm color level.
	 * 
	 * @return the alarm color level. Default value is 128.
	 */
	public int getAlarmColorLevel() {
		// Returns 128 when the style supplies no value for this key.
		return style.getInteger(IltObject.AlarmColorLevel, 128);
	}

	/**
	 * Sets whether to draw an arrow at the from end of a link.
	 */
	public void setHasFromArrow(Boolean has) {
		setLiteralSilently(IltLink.HasFromArrow, has);
	}

	/**
	 * Returns whether to draw an arrow at the from end of a link.
	 */
	public Boolean getHasFromArrow() {
		return (Boolean) style.getValue(IltLink.HasFromArrow);
	}

	/**
	 * Sets the size of the arrow at the from end of a link.
	 */
	public void setFromArrowSize(float size) {
		// The size is boxed as a Float. A negative size is flagged through the first argument.
		// setToArrowSize follows the same rule.
		setLiteralSilently((size < 0), IltLink.FromArrowSize, new Float(size));
	}

	/**
	 * Returns the size of the arrow at the from end of a link.
	 */
	public float getFromArrowSize() {
		return style.getFloat(IltLink.FromArrowSize);
	}

	/**
	 * Sets the color of the arrow at the from end of a link.
	 */
	public void setFromArrowColor(Color color) {
		setLiteralSilently(IltLink.FromArrowColor, color);
	}

	/**
	 * Returns the color of the arrow at the from end of a link.
	 */
	public Color getFromArrowColor() {
		return style.getColor(IltLink.FromArrowColor);
	}

	/**
	 * Sets whether to put reliefs for the arrow at the from end of a link.
	 */
	public void setFromArrowReliefBorders(Boolean borders) {
		setLiteralSilently(IltLink.FromArrowReliefBorders, borders);
	}

	/**
	 * Returns whether to put reliefs for the arrow at the from end of a link.
	 */
	public Boolean getFromArrowReliefBorders() {
		return (Boolean) style.getValue(IltLink.FromArrowReliefBorders);
	}

	/**
	 * Sets the border color of the arrow at the from end of a link.
	 */
	public void setFromArrowBorderColor(Color color) {
		setLiteralSilently(IltLink.FromArrowBorderColor, color);
	}

	/**
	 * Returns the border color of the arrow at the from end of a link.
	 */
	public Color getFromArrowBorderColor() {
		return style.getColor(IltLink.FromArrowBorderColor);
	}

	/**
	 * Sets the secondary border color of the arrow at the from end of a link.
	 */
	public void setFromArrowBorderColor2(Color color) {
		setLiteralSilently(IltLink.FromArrowBorderColor2, color);
	}

	/**
	 * Returns the secondary border color of the arrow at the from end of a
	 * link.
	 */
	public Color getFromArrowBorderColor2() {
		return style.getColor(IltLink.FromArrowBorderColor2);
	}

	/**
	 * Sets whether to draw an arrow at the to end of a link.
	 */
	public void setHasToArrow(Boolean has) {
		setLiteralSilently(IltLink.HasToArrow, has);
	}

	/**
	 * Returns whether to draw an arrow at the to end of a link.
	 */
	public Boolean getHasToArrow() {
		return (Boolean) style.getValue(IltLink.HasToArrow);
	}

	/**
	 * Sets the size of the arrow at the to end of a link.
	 */
	public void setToArrowSize(float size) {
		setLiteralSilently((size < 0), IltLink.ToArrowSize, new Float(size));
	}

	/**
	 * Returns the size of the arrow at the to end of a link.
	 */
	public float getToArrowSize() {
		return style.getFloat(IltLink.ToArrowSize);
	}

	/**
	 * Sets the color of the arrow at the to end of a link.
	 */
	public void setToArrowColor(Color color) {
		setLiteralSilently(IltLink.ToArrowColor, color);
	}

	/**
	 * Returns the color of the arrow at the to end of a link.
	 */
	public Color getToArrowColor() {
		return style.getColor(IltLink.ToArrowColor);
	}

	/**
	 * Sets whether to put reliefs for the arrow at the to end of a link.
	 */
	public void setToArrowReliefBorders(Boolean borders) {
		setLiteralSilently(IltLink.ToArrowReliefBorders, borders);
	}

	/**
	 * Returns whether to put reliefs for the arrow at the to end of a link.
	 */
	public Boolean getToArrowReliefBorders() {
		return (Boolean) style.getValue(IltLink.ToArrowReliefBorders);
	}

	/**
	 * Sets the border color of the arrow at the to end of a link.
	 */
	public void setToArrowBorderColor(Color color) {
		setLiteralSilently(IltLink.ToArrowBorderColor, color);
	}

	/**
	 * Returns the border color of the arrow at the to end of a link.
	 */
	public Color getToArrowBorderColor() {
		return style.getColor(IltLink.ToArrowBorderColor);
	}

	/**
	 * Sets the secondary border color of the arrow at the to end of a link.
	 */
	public void setToArrowBorderColor2(Color color) {
		setLiteralSilently(IltLink.ToArrowBorderColor2, color);
	}

	/**
	 * Returns the secondary border color of the arrow at the to end of a link.
	 */
	public Color getToArrowBorderColor2() {
		return style.getColor(IltLink.ToArrowBorderColor2);
	}

	/**
	 * Sets the line width of the inner part of a link.
	 */
	public void setInnerLineWidth(float width) {
		// The inner width has the same negative flag as the outer line width, but is written only
		// to InnerCenterWidth.
		setLiteralSilently((width < 0), IltLink.InnerCenterWidth, new Float(width));
	}

	/**
	 * Returns the line width of the inner part of a link.
	 */
	public float getInnerLineWidth() {
		return style.getFloat(IltLink.InnerCenterWidth);
	}

	/**
	 * Sets the border width of the inner part of a link.
	 */
	public void setInnerBorderWidth(float width) {
		setLiteralSilently((width < 0), IltLink.InnerBorderWidth, new Float(width));
	}

	/**
	 * Returns the border width of the inner part of a link.
	 */
	public float getInnerBorderWidth() {
		return style.getFloat(IltLink.InnerBorderWidth);
	}

	/**
	 * Sets the pattern representing the dashing trails to use when stroking the
	 * inner part of this link.
	 */
	public void setInnerLineStyle(float[] pattern) {
		setLineStyleValue(IltLink.InnerLineStyle, pattern);
	}

	/**
	 * Returns the dash style used to stroke the inner part of this link.
	 */
	public float[] getInnerLineStyle() {
		return getLineStyleValue(IltLink.InnerLineStyle);
	}

	/**
	 * Sets the foreground color used to stroke the inner part of the link.
	 */
	public void setInnerForeground(Color fore) {
		setLiteralSilently(IltLink.InnerForegroundColor, fore);
	}

	/**
	 * Returns the foreground color used to stroke the inner part of the link.
	 */
	public Color getInnerForeground() {
		return style.getColor(IltLink.InnerForegroundColor);
	}

	/**
	 * Sets the background color used to stroke the inner part of the link.
	 */
	public void setInnerBackground(Color background) {
		setLiteralSilently(IltLink.InnerBackgroundColor, background);
	}

	/**
	 * Returns the background color used to stroke the inner part of the link.
	 */
	public Color getInnerBackground() {
		return style.getColor(IltLink.InnerBackgroundColor);
	}

	/**
	 * Sets whether to put reliefs for the inner part of a link.
	 */
	public void setInnerReliefBorders(Boolean borders) {
		setLiteralSilently(IltLink.InnerReliefBorders, borders);
	}

	/**
	 * Returns whether to put reliefs for the inner part of a link.
	 */
	public Boolean getInnerReliefBorders() {
		return (Boolean) style.getValue(IltLink.InnerReliefBorders);
	}

	/**
	 * Sets the pattern of the border for the inner part of a link.
	 */
	public void setInnerBorderLineStyle(float[] style) {
		setLineStyleValue(IltLink.InnerBorderLineStyle, style);
	}

	/**
	 * Returns the pattern of the border for the inner part of a link.
	 */
	public float[] getInnerBorderLineStyle() {
		return getLineStyleValue(IltLink.InnerBorderLineStyle);
	}

	/**
	 * Sets the color of the border for the inner part of a link.
	 */
	public void setInnerBorderColor(Color color) {
		setLiteralSilently(IltLink.InnerBorderColor, color);
	}

	/**
	 * Returns the color of the border for the inner part of a link.
	 */
	public Color getInnerBorderColor() {
		return style.getColor(IltLink.InnerBorderColor);
	}

	/**
	 * Sets the secondary border color of the border for the inner part of a
	 * link.
	 */
	public void setInnerBorderColor2(Color color) {
		setLiteralSilently(IltLink.InnerBorderColor2, color);
	}

	/**
	 * Returns the secondary border color of the border for the inner part of a
	 * link.
	 */
	public Color getInnerBorderColor2() {
		return style.getColor(IltLink.InnerBorderColor2);
	}

	/**
	 * Sets the label for the family of a network element.
	 */
	public void setFamilyLabel(String label) {
		setLiteralSilently(IltNetworkElement.FamilyLabel, label);
	}

	/**
	 * Returns the label for the family of a network element.
	 */
	public String getFamilyLabel() {
		return style.getString(IltNetworkElement.FamilyLabel);
	}

	/**
	 * Sets the foreground color used to stroke the label for the family of a
	 * network element.
	 */
	public void setFamilyForeground(Color fore) {
		setLiteralSilently(IltNetworkElement.FamilyForegroundColor, fore);
	}

	/**
	 * Returns the foreground color used to stroke the label for the family of a
	 * network element.
	 */
	public Color getFamilyForeground() {
		return style.getColor(IltNetworkElement.FamilyForegroundColor);
	}

	/**
	 * Sets the background color used to fill the label for the family of a
	 * network element.
	 */
	public void setFamilyBackground(Color back) {
		setLiteralSilently(IltNetworkElement.FamilyBackgroundColor, back);
	}

	/**
	 * Returns the background color used to fill the label for the family of a
	 * network element.
	 */
	public Color getFamilyBackground() {
		return style.getColor(IltNetworkElement.FamilyBackgroundColor);
	}

	/**
	 * Sets the font to be used when drawing the label for the family of a
	 * network element.
	 */
	public void setFamilyFont(Font font) {
		setLiteralSilently(IltNetworkElement.FamilyFont, font);
	}

	/**
	 * Returns the font used when drawing the label for the family of a network
	 * element.
	 */
	public Font getFamilyFont() {
		return style.getFont(IltNetworkElement.FamilyFont);
	}

	/**
	 * Sets whether to use anti-aliasing when drawing the label for the family
	 * of a network element.
	 */
	public void setFamilyAntialiasing(Boolean antialiasing) {
		setLiteralSilently(IltNetworkElement.FamilyAntialiasing, antialiasing);
	}

	/**
	 * Returns whether to use anti-aliasing when drawing the label for the
	 * family of a network element.
	 */
	public Boolean isFamilyAntialiasing() {
		return (Boolean) style.getValue(IltNetworkElement.FamilyAntialiasing);
	}

	/**
	 * Sets whether to draw the label for the family of a network element.
	 */
	public void setFamilyVisible(Boolean visible) {
		setLiteralSilently(IltNetworkElement.FamilyVisible, visible);
	}

	/**
	 * Returns whether the label for the family of a network element is visible.
	 */
	public Boolean isFamilyVisible() {
		return (Boolean) style.getValue(IltNetworkElement.FamilyVisible);
	}

	/**
	 * Sets the icon for the function of a network element.
	 */
	public void setFunctionIcon(Image icon) {
		setLiteralSilently(IltNetworkElement.FunctionIcon, icon);
	}

	/**
	 * Returns the icon for the function of a network element.
	 */
	public Image getFunctionIcon() {
		return (Image) style.getValue(IltNetworkElement.FunctionIcon);
	}

	/**
	 * Sets whether to draw the icon for the function of a network element.
	 */
	public void setFunctionVisible(Boolean visible) {
		setLiteralSilently(IltNetworkElement.FunctionVisible, visible);
	}

	/**
	 * Returns whether to draw the icon for the function of a network element.
	 */
	public Boolean isFunctionVisible() {
		return (Boolean) style.getValue(IltNetworkElement.FunctionVisible);
	}

	/**
	 * Sets whether to draw the partial icons of a network element.
	 */
	public void setPartialIconVisible(Boolean visible) {
		setLiteralSilently(IltNetworkElement.PartialIconVisible, visible);
	}

	/**
	 * Returns whether to draw the partial icons of a network element.
	 */
	public Boolean isPartialIconVisible() {
		return (Boolean) style.getValue(IltNetworkElement.PartialIconVisible);
	}

	/**
	 * Sets the icon to use for the partial icons of a network element.
	 */
	public void setPartialIcon(Image icon) {
		setLiteralSilently(IltNetworkElement.PartialIcon, icon);
	}

	/**
	 * Returns the icon to use for the partial icons of a network element.
	 */
	public Image getPartialIcon() {
		return style.getImage(IltNetworkElement.PartialIcon);
	}

	/**
	 * Sets the size ratio transformer of the network element.
	 */
	public void setSizeRatio(IlvTransformer ratio) {
		// Written straight to the style without the inherited helper. The transformer is stored as
		// passed.
		style.setLiteralSilently(IltNetworkElement.SizeRatio, ratio);

	}

	/**
	 * Returns the size ratio transformer of the network element.
	 */
	public IlvTransformer getSizeRatio() {
		return (IlvTransformer) style.getValue(IltNetworkElement.SizeRatio);
	}

	/**
	 * Sets whether the network element is currently collapsed.
	 */

	public void setCollapsed(Boolean collapsed) {
		setLiteralSilently(IltNetworkElement.IsCollapsed, collapsed);
	}

	/**
	 * Returns whether the network element is currently collapsed.
	 */
	public Boolean isCollapsed() {
		return (Boolean) style.getValue(IltNetworkElement.IsCollapsed);
	}

	/**
	 * Sets the shadow color in the Device Manager.
	 * 
	 * @param color the new shadow color in the Device Manager
	 */
	public void setMdShadowColor(Color color) {
		setLiteralSilently(IltNetworkElement.MDShadowColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the shadow color in the Device Manager.
	 * 
	 * @return the shadow color in the Device Manager
	 */
	public Color getMdShadowColor() {
		return style.getColor(IltNetworkElement.MDShadowColor);
	}

	/**
	 * Sets the red color of buttons in the Device Manager.
	 * 
	 * @param color the new red color of buttons in the Device Manager
	 */
	public void setMdRedButtonColor(Color color) {
		setLiteralSilently(IltNetworkElement.MDRedButtonColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the red color of buttons in the Device Manager.
	 * 
	 * @return the red color of buttons in the Device Manager
	 */
	public Color getMdRedButtonColor() {
		return style.getColor(IltNetworkElement.MDRedButtonColor);
	}

	/**
	 * Sets the green color of buttons in the Device Manager.
	 * 
	 * @param color the new green color of buttons in the Device Manager
	 */
	public void setMdGreenButtonColor(Color color) {
		setLiteralSilently(IltNetworkElement.MDGreenButtonColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the green color of buttons in the Device Manager.
	 * 
	 * @return the green color of buttons in the Device Manager
	 */
	public Color getMdGreenButtonColor() {
		return style.getColor(IltNetworkElement.MDGreenButtonColor);
	}

	/**
	 * Sets the color of the grid in the server object.
	 * 
	 * @param color the new server grid color
	 */
	public void setServerGridColor(Color color) {
		setLiteralSilently(IltNetworkElement.ServerGridColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the color of the grid in the server object.
	 * 
	 * @return the server grid color
	 */
	public Color getServerGridColor() {
		return style.getColor(IltNetworkElement.ServerGridColor);
	}

	/**
	 * Sets the color of the buttons in the server object.
	 * 
	 * @param color the new server button color
	 */
	public void setServerButtonColor(Color color) {
		setLiteralSilently(IltNetworkElement.ServerButtonColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the color of the buttons in the server object.
	 * 
	 * @return the server button color
	 */
	public Color getServerButtonColor() {
		return style.getColor(IltNetworkElement.ServerButtonColor);
	}

	/**
	 * Sets the color of the screen in the NMW object.
	 * 
	 * @param color the new NMW screen color
	 */
	public void setNmwScreenColor(Color color) {
		setLiteralSilently(IltNetworkElement.NMWScreenColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the color of the screen in the NMW object.
	 * 
	 * @return the NMW screen color
	 */
	public Color getNmwScreenColor() {
		return style.getColor(IltNetworkElement.NMWScreenColor);
	}

	/**
	 * Sets the color of the buttons in the NMW object.
	 * 
	 * @param color the new NMW button color
	 */
	public void setNmwButtonColor(Color color) {
		setLiteralSilently(IltNetworkElement.NMWButtonColor, IlpAbstractCustomization.GetSupportedColor(color));
	}

	/**
	 * Returns the color of the buttons in the NMW object.
	 * 
	 * @return the NMW button color
	 */
	public Color getNmwButtonColor() {
		return style.getColor(IltNetworkElement.NMWButtonColor);
	}

	/**
	 * Sets the thickness of the active border in the BSC object.
	 * 
	 * @param width the new thickness of the active border in the BSC object
	 */
	public void setBscActiveBorderWidth(int width) {
		// No negative flag here, unlike the MSC and BTS variants, so any int, including a negative
		// one, is stored as given.
		setLiteralSilently(IltNetworkElement.BSCActiveBorderThickness, new Integer(width));
	}

	/**
	 * Returns the thickness of the active border in the BSC object.
	 * 
	 * @return the thickness of the active border in the BSC object
	 */
	public int getBscActiveBorderWidth() {
		return style.getInteger(IltNetworkElement.BSCActiveBorderThickness);
	}

	/**
	 * Sets the thickness of the active border in the MSC object.
	 * 
	 * @param width the new thickness of the active border in the MSC object
	 */
	public void setMscActiveBorderWidth(int width) {
		// A negative width is flagged through the first argument. setBtsActiveBorderWidth follows
		// the same rule.
		setLiteralSilently((width < 0), IltNetworkElement.MSCActiveBorderThickness, new Integer(width));
	}

	/**
	 * Returns the thickness of the active border in the MSC object.
	 * 
	 * @return the thickness of the active border in the MSC object
	 */
	public int getMscActiveBorderWidth() {
		return style.getInteger(IltNetworkElement.MSCActiveBorderThickness);
	}

	/**
	 * Sets the thickness of the active border in the BTS object.
	 * 
	 * @param width the new thickness of the active border in the BTS object
	 */
	public void setBtsActiveBorderWidth(int width) {
		setLiteralSilently((width < 0), IltNetworkElement.BTSActiveBorderThickness, new Integer(width));
	}

	/**
	 * Returns the thickness of the active border in the BTS object.
	 * 
	 * @return the thickness of the active border in the BTS object
	 */
	public int getBtsActiveBorderWidth() {
		return style.getInteger(IltNetworkElement.BTSActiveBorderThickness);
	}

	/**
	 * Sets the relief distance of the off-page connector.
	 * 
	 * @param reliefDistance the relief distance.
	 */
	public void setReliefDistance(int reliefDistance) {
		// A negative distance is flagged through the first argument.
		setLiteralSilently((reliefDistance < 0), IltOffPageConnector.ReliefDistance, new Integer(reliefDistance));
	}

	/**
	 * Returns the relief distance of the off-page connector.
	 * 
	 * @return the relief distance.
	 */
	public int getReliefDistance() {
		return style.getInteger(IltOffPageConnector.ReliefDistance);
	}

	/**
	 * Sets the depressed mode; if <code>true</code> the offPageConnector will be
	 * depressed.
	 * 
	 * @param pushed <code>true</code> if the the offPageConnector is depressed;
	 *          <code>false</code> otherwise.
	 */
	public void setDepressed(Boolean pushed) {
		setLiteralSilently(IltOffPageConnector.Depressed, pushed);
	}

	/**
	 * Returns the depressed mode.
	 * 
	 * @return <code>true</code> if the the offPageConnector is depressed;
	 *         <code>false</code> otherwise.
	 */
	public Boolean getDepressed() {
		return (Boolean) style.getValue(IltOffPageConnector.Depressed);
	}

	/**
	 * Sets the array of decorations to add to the group.
	 * 
	 * @param decorations the decorations to add to the group
	 */
	public void setChildren(Object[] decorations) {
		// null resets the key instead of storing a null literal.
		if (decorations == null) {
			style.resetLiteralSilently(IltObject.ChildrenDecorations);
		} else {
			style.setLiteralSilently(IltObject.ChildrenDecorations, decorations);
		}
	}

	/**
	 * Sets and memorizes a decoration to attach in the children decorations
	 * array.
	 * 
	 * @param index The index where the decoration is attached.
	 * @param decoration the decoration to set in the children decorations array
	 */
	public void setChildren(int index, Object decoration) {
		// A negative index is ignored. Example: with two decorations, index 3 gives [d0, d1, null,
		// decoration].
		if (index >= 0) {
			Object[] oldDecorations = (Object[]) style.getValue(IltObject.ChildrenDecorations);
			Object[] newDecorations;
			// First decoration: the array is sized index + 1, so index is its last slot.
			if (oldDecorations == null) {
				newDecorations = new Object[index + 1];
				newDecorations[index] = decoration;
				style.setLiteralSilently(IltObject.ChildrenDecorations, newDecorations);
			} else {
				int length = oldDecorations.length;
				// Growing copies the existing decorations into a new array and stores it. The
				// element is then written into that same local array through oldDecorations.
				if (index >= length) {
					newDecorations = new Object[index + 1];
					System.arraycopy(oldDecorations, 0, newDecorations, 0, length);
					style.setLiteralSilently(IltObject.ChildrenDecorations, newDecorations);
					oldDecorations = newDecorations;
				}
				// Within the current length, the element is written into the array obtained from
				// getValue without storing it again.
				oldDecorations[index] = decoration;
			}
		}
	}

	/**
	 * Returns the decoration object set by calling
	 * {@link #setChildren(int,Object)} at the
	 * specified position in the array of decorations, null if there is none or
	 * if the index is out of range.
	 * 
	 * @param index The index of the decoration you want to get from the array.
	 * @return the decoration at the given index, or null.
	 */
	public Object getChildren(int index) {
		Object[] decorations = (Object[]) style.getValue(IltObject.ChildrenDecorations);
		// A missing array and an out-of-range index both give null, never an exception.
		return (decorations == null || index < 0 || index >= decorations.length) ? null : decorations[index];
	}

	/**
	 * Returns the array of decorations added to the group if there is some.
	 * 
	 * @return the array of decorations added to the group if there is some, null
	 *         if there is none.
	 */
	public Object[] getChildren() {
		return (Object[]) style.getValue(IltObject.ChildrenDecorations);
	}

	/**
	 * Sets the array of decoration constraints.
	 * 
	 * @param decorationConstraints the decoration constraints, or null to reset them
	 */
	public void setConstraints(Object[] decorationConstraints) {
		// null resets the key instead of storing a null literal.
		if (decorationConstraints == null) {
			style.resetLiteralSilently(IltObject.ChildrenDecorationConstraints);
		} else {
			style.setLiteralSilently(IltObject.ChildrenDecorationConstraints, decorationConstraints);
		}

	}

	/**
	 * Sets and memorizes a decoration constraint in the children decoration
	 * constraints array.
	 * 
	 * @param index The index where the decoration constraint is attached.
	 * @param constraint The decoration constraint to set in children decoration
	 *          constraints array
	 */

	public void setConstraints(int index, Object constraint) {
		// Same rules as setChildren(int, Object), applied to the constraints array: a negative
		// index is ignored, and the array grows to index + 1.
		if (index >= 0) {
			Object[] oldDecorationConstraints = (Object[]) style.getValue(IltObject.ChildrenDecorationConstraints);
			Object[] newDecorationConstraints;
			if (oldDecorationConstraints == null) {
				newDecorationConstraints = new Object[index + 1];
				newDecorationConstraints[index] = constraint;
				style.setLiteralSilently(IltObject.ChildrenDecorationConstraints, newDecorationConstraints);
			} else {
				int length = oldDecorationConstraints.length;
				// Example: with one constraint, index 2 gives [c0, null, constraint].
				if (index >= length) {
					newDecorationConstraints = new Object[index + 1];
					System.arraycopy(oldDecorationConstraints, 0, newDecorationConstraints, 0, length);
					style.setLiteralSilently(IltObject.ChildrenDecorationConstraints, newDecorationConstraints);
					oldDecorationConstraints = newDecorationConstraints;
				}
				// Within the current length, the element is written into the array obtained from
				// getValue without storing it again.
				oldDecorationConstraints[index] = constraint;
			}
		}

	}

	/**
	 * Returns the array of decoration constraints set by calling
	 * {@link #setConstraints(int,Object)} if there is
	 * some.
	 * 
	 * @return the array of decoration constraints set by calling
	 *         {@link #setConstraints(int,Object)} if there
	 *         is some, null otherwise.
	 */
	public Object[] getConstraints() {
		return (Object[]) style.getValue(IltObject.ChildrenDecorationConstraints);
	}

	/**
	 * Returns the decoration constraint object set by calling
	 * {@link #setConstraints(int,Object)} at the
	 * specified position in the array of decoration constraint objects, null if
	 * there is none or if the index is out of range.
	 * 
	 * @param index The index of the decoration constraint you want to get from
	 *          the array.
	 */
	public Object getConstraints(int index) {
		Object[] decorations = (Object[]) style.getValue(IltObject.ChildrenDecorationConstraints);
		// A missing array or an out-of-range index gives null rather than an exception.
		return (decorations == null || index < 0 || index >= decorations.length) ? null : decorations[index];
	}

	/**
	 * Stores the dash array as the IltLineStyle returned by GetAlternatingLineStyle. Every line
	 * style setter here goes through this, so the stored type matches the cast in
	 * getLineStyleValue.
	 */
	protected void setLineStyleValue(IlpKey key, float[] pattern) {
		setLiteralSilently(key, IltLineStyle.GetAlternatingLineStyle(pattern));
	}

	/**
	 * Returns the zoom-level independent representation of the line style
	 * corresponding to the internal representation of the custom line style
	 * value of key <code>key</code>.
	 * 
	 * @return the zoom-level independent representation of the line style
	 *         corresponding to the internal representation of the custom line
	 *         style value of key <code>key</code>.
	 */
	public float[] getLineStyleValue(IlpKey key) {
		// Casts the stored value to IltLineStyle. Any other non-null type under key fails with
		// ClassCastException.
		return IltLineStyle.GetAlternatingLineStyle((IltLineStyle) style.getValue(key));
	}

	/**
	 * Sets the pattern of the object, also used as the fill pattern of
	 * polygons.
	 * 
	 * @param pattern the new pattern.
	 */
	public void setPattern(IlPattern pattern) {
		// The object pattern and the polygon fill pattern are always written together.
		// setFillPattern delegates here.
		setLiteralSilently(IltObject.Pattern, pattern);
		setLiteralSilently(IltPolyGroup.FillPattern, pattern);
	}

	public IlPattern getPattern() {
		return (IlPattern) style.getValue(IltObject.Pattern);
	}

	public void setUseDefaultCellRenderer(boolean useDefaultCellRenderer) {
		// The primitive is mapped onto the shared Boolean constants. The getter reads it back with
		// getBoolean.
		style.setLiteralSilently(IlpAttributeKeys.UseDefaultCellRenderer, (useDefaultCellRenderer ? Boolean.TRUE : Boolean.FALSE));
	}

	public boolean isUseDefaultCellRenderer() {
		return style.getBoolean(IlpAttributeKeys.UseDefaultCellRenderer);
	}

	// ************************************************************************
	// Deprecated methods.
	// ************************************************************************

	/**
	 * Returns whether the label of this object is zoomable or not.
	 * 
	 * @see #isLabelVisible()
	 */
	@Override
	@Deprecated
	public Boolean isLabelZoomable() {
		return (Boolean) style.getValue(IltObject.LabelZoomable);
	}

	/**
	 * Sets whether the label of this object is zoomable or not.
	 * 
	 * @param zoomable <code>true</code> if the label is set to be zoomable,
	 *          <code>false</code> otherwise.
	 * @see #isLabelZoomable()
	 */
	@Override
	@Deprecated
	public void setLabelZoomable(Boolean zoomable) {
		// Stored both in the base customization and under the TGO LabelZoomable key.
		super.setLabelZoomable(zoomable);
		setLiteralSilently(IltObject.LabelZoomable, zoomable);
	}

	/**
	 * Sets the width of the rectangle graphic.
	 * 
	 * @param width The new width.
	 * @deprecated Use {@link #setShapeWidth(float)} instead.
	 */
	@Deprecated
	public void setWidth(float width) {
		// Delegates, so all three width keys are updated, with the same truncation and negative
		// reset.
		setShapeWidth(width);
	}

	/**
	 * Returns the width of the rectangle graphic.
	 * 
	 * @deprecated Use {@link #getShapeWidth()} instead.
	 */
	@Deprecated
	public float getWidth() {
		return getShapeWidth();
	}

	/**
	 * Sets the height of the rectangle graphic.
	 * 
	 * @param height The new height.
	 * @deprecated Use {@link #setShapeHeight(float)} instead.
	 */
	@Deprecated
	public void setHeight(float height) {
		// Delegates, so the logical height is set with the same truncation.
		setShapeHeight(height);
	}

	/**
	 * Returns the height of the rectangle graphic.
	 * 
	 * @deprecated Use {@link #getShapeHeight()} instead.
	 */
	@Deprecated
	public float getHeight() {
		return getShapeHeight();
	}

	/**
	 * Sets whether to automatically make the network element expand when a new
	 * alarm happens.
	 * 
	 * @param expand the expand flag.
	 */
	@Deprecated
	public void setExpandOnNewAlarms(Boolean expand) {
		setLiteralSilently(IltNetworkElement.ExpandOnNewAlarms, expand);
	}

	/**
	 * Tells whether to automatically make the network element expand when a new
	 * alarm happens.
	 */
	@Deprecated
	public Boolean getExpandOnNewAlarms() {
		return (Boolean) style.getValue(IltNetworkElement.ExpandOnNewAlarms);
	}

	/**
	 * Sets whether to display alarm counts on the collapsed network element.
	 * 
	 * @param display the display flag.
	 */
	@Deprecated
	public void setDisplayAlarmCountWhenCollapsed(Boolean display) {
		setLiteralSilently(IltNetworkElement.DisplayAlarmCountWhenCollapsed, display);
	}

	/**
	 * Tells whether to display alarm counts on the collapsed network element.
	 */
	@Deprecated
	public Boolean getDisplayAlarmCountWhenCollapsed() {
		return (Boolean) style.getValue(IltNetworkElement.DisplayAlarmCountWhenCollapsed);
	}

	/**
	 * Sets whether to display the outside expansion icon of a container.
	 * 
	 * @see #setContainerExpansionIconVisible(Boolean)
	 */
	@Deprecated
	public void setContainerOutsideExpansionIconVisible(Boolean visible) {
		setLiteralSilently(IltObject.ContainerOutsideExpansionIconVisible, visible);
	}

	/**
	 * Returns whether the outside expansion icon of a container is displayed.
	 * 
	 * @see #setContainerOutsideExpansionIconVisible(Boolean)
	 */
	public Boolean isContainerOutsideExpansionIconVisible() {
		return (Boolean) style.getValue(IltObject.ContainerOutsideExpansionIconVisible);
	}

	/**
	 * Sets the line width of the center of a linear group.
	 * 
	 * @param width the center line width.
	 * @deprecated Use {@link #setLineWidth(float)} instead.
	 */
	@Deprecated
	public void setCenterWidth(float width) {
		// Delegates to setLineWidth, so the linear group width is also changed.
		setLineWidth(width);
	}

	/**
	 * Returns the line width of the center shape of the linear group (link).
	 * 
	 * @return the center line width.
	 * @deprecated Use {@link #getLineWidth()} instead.
	 */
	@Deprecated
	public float getCenterWidth() {
		return getLineWidth();
	}

	/**
	 * Sets the line width of the inner path.
	 * 
	 * @param width the center line width.
	 * @deprecated Use {@link #setInnerLineWidth(float)} instead.
	 */
	@Deprecated
	public void setInnerCenterWidth(float width) {
		// Delegates, so the same negative flag applies.
		setInnerLineWidth(width);
	}

	/**
	 * Returns the center line width of the inner path.
	 * 
	 * @return the center line width.
	 * @deprecated Use {@link #getInnerLineWidth()} instead.
	 */
	@Deprecated
	public float getInnerCenterWidth() {
		return getInnerLineWidth();
	}

	/**
	 * Sets whether or not the interior of this polygon or path is filled. Also
	 * updates the fill style accordingly.
	 * 
	 * @param fillInterior
	 *          <code>true</code> to fill the interior
	 * @see #setFillStyle(int)
	 */
	@Deprecated
	public void setFillInterior(Boolean fillInterior) {
		// Writes FillInterior, then adjusts the base FillStyle key directly rather than through
		// setFillStyle.
		setLiteralSilently(IltPolyGroup.FillInterior, fillInterior);
		// TRUE changes fill style 0 to 5 and leaves any other style as it is. FALSE and null both
		// set fill style 0.
		if (fillInterior == Boolean.TRUE) {
			if (getFillStyle() == 0) {
				style.setLiteralSilently(IlpObjectKeys.FillStyle, new Integer(5));
			}
		} else {
			style.setLiteralSilently(IlpObjectKeys.FillStyle, new Integer(0));
		}
	}

	/**
	 * Returns whether to fill the polygon interior.
	 * 
	 * @return <code>true</code> if the interior of the polygon must be filled,
	 *         <code>false</code> otherwise.
	 */
	@Deprecated
	public Boolean getFillInterior() {
		return (Boolean) style.getValue(IltPolyGroup.FillInterior);
	}

	/**
	 * Sets the pattern object to use when filling the interior of the polygon.
	 * Delegates to {@link #setPattern(IlPattern)}.
	 * 
	 * @param pattern the fill pattern
	 */
	public void setFillPattern(IlPattern pattern) {
		setPattern(pattern);
	}

	/**
	 * Returns the pattern object to use when filling the interior of the
	 * polygon. Delegates to {@link #getPattern()}.
	 */
	public IlPattern getFillPattern() {
		return getPattern();
	}

	/**
	 * Sets foreground color used to paint the pattern fill style. Use
	 * {@link #setForeground(Color)} instead.
	 * 
	 * @param foreground the new foreground color.
	 */
	@Deprecated
	public void setFillForeground(Color foreground) {
		// Delegates to setForeground, so the base and object foreground change too, not only the
		// fill foreground.
		setForeground(foreground);
	}

	/**
	 * Returns the foreground color used to paint the fill pattern. Use
	 * {@link #getForeground()} instead.
	 * 
	 * @return the fill foreground color.
	 */
	@Deprecated
	public Color getFillForeground() {
		// Reads the polygon fill key directly, which only setForeground and setFillForeground
		// write here.
		return style.getColor(IltPolyGroup.FillForegroundColor);
	}

	/**
	 * Sets the background color to use when filling the interior of this
	 * polygon. Use {@link #setBackground(Color)} instead.
	 * 
	 * @param background the new background color.
	 */
	@Deprecated
	public void setFillBackground(Color background) {
		// Delegates to setBackground, so the base and object background change too.
		setBackground(background);
	}

	/**
	 * Returns the background color to use when filling the interior of this
	 * polygon. Use {@link #getBackground()} instead.
	 * 
	 * @return the background color.
	 */
	@Deprecated
	public Color getFillBackground() {
		// Reads the polygon fill key directly, which only setBackground and setFillBackground
		// write here.
		return style.getColor(IltPolyGroup.FillBackgroundColor);
	}

	/**
	 * Sets whether to use anti-aliasing when drawing the antenna objects. Use
	 * {@link #setAntialiasing(Boolean)} instead.
	 */
	@Deprecated
	public void setAntennaAntialiasing(Boolean antialiasing) {
		// Delegates, so card item antialiasing changes as well as the antenna key.
		setAntialiasing(antialiasing);
	}

	/**
	 * Returns whether to use anti-aliasing when drawing the antenna objects.
	 * Use {@link #isAntialiasing()} instead.
	 */
	@Deprecated
	public Boolean isAntennaAntialiasing() {
		// Reads the card item key, not the BTS antenna key.
		return isAntialiasing();
	}

	/**
	 * Sets the alarm color used for critical alarms.
	 * 
	 * @param alarmColor the new alarm color.
	 */
	@Deprecated
	public void setAlarmCriticalColor(Color alarmColor) {
		// Each per-severity and per-trap color, abbreviation and description below maps one to one
		// onto an IltObject key, with no conversion or fan-out.
		setLiteralSilently(IltObject.AlarmCriticalColor, alarmColor);
	}

	/**
	 * Returns the alarm color used for critical alarms.
	 * 
	 * @return the alarm color used for critical alarms.
	 */
	@Deprecated
	public Color getAlarmCriticalColor() {
		return style.getColor(IltObject.AlarmCriticalColor);
	}

	/**
	 * Sets the bright color used by this object when in critical alarm state
	 * 
	 * @param alarmBrightColor the alarm bright color.
	 */
	@Deprecated
	public void setAlarmCriticalBrightColor(Color alarmBrightColor) {
		setLiteralSilently(IltObject.AlarmCriticalBrightColor, alarmBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the critical alarm
	 * state.
	 * 
	 * @return the critical alarm bright color.
	 */
	@Deprecated
	public Color getAlarmCriticalBrightColor() {
		return style.getColor(IltObject.AlarmCriticalBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in critical alarm state.
	 * 
	 * @param alarmDarkColor the alarm dark color.
	 */
	@Deprecated
	public void setAlarmCriticalDarkColor(Color alarmDarkColor) {
		setLiteralSilently(IltObject.AlarmCriticalDarkColor, alarmDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the critical alarm state.
	 * 
	 * @return the critical alarm dark color.
	 */
	@Deprecated
	public Color getAlarmCriticalDarkColor() {
		return style.getColor(IltObject.AlarmCriticalDarkColor);
	}

	/**
	 * Sets the object critical alarm abbreviation.
	 * 
	 * @param alarmCriticalAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmCriticalAbbreviation(String alarmCriticalAbbreviation) {
		setLiteralSilently(IltObject.AlarmCriticalAbbreviation, alarmCriticalAbbreviation);
	}

	/**
	 * Returns the object critical alarm abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmCriticalAbbreviation() {
		return style.getString(IltObject.AlarmCriticalAbbreviation);
	}

	/**
	 * Sets the object critical alarm description.
	 * 
	 * @param alarmCriticalDescription the string description.
	 */
	@Deprecated
	public void setAlarmCriticalDescription(String alarmCriticalDescription) {
		setLiteralSilently(IltObject.AlarmCriticalDescription, alarmCriticalDescription);
	}

	/**
	 * Returns the object critical alarm description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getAlarmCriticalDescription() {
		return style.getString(IltObject.AlarmCriticalDescription);
	}

	/**
	 * Sets the alarm color used for major alarms.
	 * 
	 * @param alarmColor the new alarm color.
	 */
	@Deprecated
	public void setAlarmMajorColor(Color alarmColor) {
		setLiteralSilently(IltObject.AlarmMajorColor, alarmColor);
	}

	/**
	 * Returns the alarm color used for major alarms.
	 * 
	 * @return the alarm color used for major alarms.
	 */
	@Deprecated
	public Color getAlarmMajorColor() {
		return style.getColor(IltObject.AlarmMajorColor);
	}

	/**
	 * Sets the bright color used by this object when in major alarm state
	 * 
	 * @param alarmBrightColor the alarm bright color.
	 */
	@Deprecated
	public void setAlarmMajorBrightColor(Color alarmBrightColor) {
		setLiteralSilently(IltObject.AlarmMajorBrightColor, alarmBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the major alarm
	 * state.
	 * 
	 * @return the major alarm bright color.
	 */
	@Deprecated
	public Color getAlarmMajorBrightColor() {
		return style.getColor(IltObject.AlarmMajorBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in major alarm state.
	 * 
	 * @param alarmDarkColor the alarm dark color.
	 */
	@Deprecated
	public void setAlarmMajorDarkColor(Color alarmDarkColor) {
		setLiteralSilently(IltObject.AlarmMajorDarkColor, alarmDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the major alarm state.
	 * 
	 * @return the major alarm dark color.
	 */
	@Deprecated
	public Color getAlarmMajorDarkColor() {
		return style.getColor(IltObject.AlarmMajorDarkColor);
	}

	/**
	 * Sets the object major alarm abbreviation.
	 * 
	 * @param alarmMajorAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmMajorAbbreviation(String alarmMajorAbbreviation) {
		setLiteralSilently(IltObject.AlarmMajorAbbreviation, alarmMajorAbbreviation);
	}

	/**
	 * Returns the object major alarm abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmMajorAbbreviation() {
		return style.getString(IltObject.AlarmMajorAbbreviation);
	}

	/**
	 * Sets the object major alarm description.
	 * 
	 * @param alarmMajorDescription the string description.
	 */
	@Deprecated
	public void setAlarmMajorDescription(String alarmMajorDescription) {
		setLiteralSilently(IltObject.AlarmMajorDescription, alarmMajorDescription);
	}

	/**
	 * Returns the object major alarm description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getAlarmMajorDescription() {
		return style.getString(IltObject.AlarmMajorDescription);
	}

	/**
	 * Sets the alarm color used for minor alarms.
	 * 
	 * @param alarmColor the new alarm color.
	 */
	@Deprecated
	public void setAlarmMinorColor(Color alarmColor) {
		setLiteralSilently(IltObject.AlarmMinorColor, alarmColor);
	}

	/**
	 * Returns the alarm color used for minor alarms.
	 * 
	 * @return the alarm color used for minor alarms.
	 */
	@Deprecated
	public Color getAlarmMinorColor() {
		return style.getColor(IltObject.AlarmMinorColor);
	}

	/**
	 * Sets the bright color used by this object when in minor alarm state
	 * 
	 * @param alarmBrightColor the alarm bright color.
	 */
	@Deprecated
	public void setAlarmMinorBrightColor(Color alarmBrightColor) {
		setLiteralSilently(IltObject.AlarmMinorBrightColor, alarmBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the minor alarm
	 * state.
	 * 
	 * @return the minor alarm bright color.
	 */
	@Deprecated
	public Color getAlarmMinorBrightColor() {
		return style.getColor(IltObject.AlarmMinorBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in minor alarm state.
	 * 
	 * @param alarmDarkColor the alarm dark color.
	 */
	@Deprecated
	public void setAlarmMinorDarkColor(Color alarmDarkColor) {
		setLiteralSilently(IltObject.AlarmMinorDarkColor, alarmDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the minor alarm state.
	 * 
	 * @return the minor alarm dark color.
	 */
	@Deprecated
	public Color getAlarmMinorDarkColor() {
		return style.getColor(IltObject.AlarmMinorDarkColor);
	}

	/**
	 * Sets the object minor alarm abbreviation.
	 * 
	 * @param alarmMinorAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmMinorAbbreviation(String alarmMinorAbbreviation) {
		setLiteralSilently(IltObject.AlarmMinorAbbreviation, alarmMinorAbbreviation);
	}

	/**
	 * Returns the object minor alarm abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmMinorAbbreviation() {
		return style.getString(IltObject.AlarmMinorAbbreviation);
	}

	/**
	 * Sets the object minor alarm description.
	 * 
	 * @param alarmMinorDescription the string description.
	 */
	@Deprecated
	public void setAlarmMinorDescription(String alarmMinorDescription) {
		setLiteralSilently(IltObject.AlarmMinorDescription, alarmMinorDescription);
	}

	/**
	 * Returns the object minor alarm description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getAlarmMinorDescription() {
		return style.getString(IltObject.AlarmMinorDescription);
	}

	/**
	 * Sets the alarm color used for warning alarms.
	 * 
	 * @param alarmColor the new alarm color.
	 */
	@Deprecated
	public void setAlarmWarningColor(Color alarmColor) {
		setLiteralSilently(IltObject.AlarmWarningColor, alarmColor);
	}

	/**
	 * Returns the alarm color used for warning alarms.
	 * 
	 * @return the alarm color used for warning alarms.
	 */
	@Deprecated
	public Color getAlarmWarningColor() {
		return style.getColor(IltObject.AlarmWarningColor);
	}

	/**
	 * Sets the bright color used by this object when in warning alarm state
	 * 
	 * @param alarmBrightColor the alarm bright color.
	 */
	@Deprecated
	public void setAlarmWarningBrightColor(Color alarmBrightColor) {
		setLiteralSilently(IltObject.AlarmWarningBrightColor, alarmBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the warning alarm
	 * state.
	 * 
	 * @return the warning alarm bright color.
	 */
	@Deprecated
	public Color getAlarmWarningBrightColor() {
		return style.getColor(IltObject.AlarmWarningBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in warning alarm state.
	 * 
	 * @param alarmDarkColor the alarm dark color.
	 */
	@Deprecated
	public void setAlarmWarningDarkColor(Color alarmDarkColor) {
		setLiteralSilently(IltObject.AlarmWarningDarkColor, alarmDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the warning alarm state.
	 * 
	 * @return the warning alarm dark color.
	 */
	@Deprecated
	public Color getAlarmWarningDarkColor() {
		return style.getColor(IltObject.AlarmWarningDarkColor);
	}

	/**
	 * Sets the object warning alarm abbreviation.
	 * 
	 * @param alarmWarningAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmWarningAbbreviation(String alarmWarningAbbreviation) {
		setLiteralSilently(IltObject.AlarmWarningAbbreviation, alarmWarningAbbreviation);
	}

	/**
	 * Returns the object warning alarm abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmWarningAbbreviation() {
		return style.getString(IltObject.AlarmWarningAbbreviation);
	}

	/**
	 * Sets the object warning alarm description.
	 * 
	 * @param alarmWarningDescription the string description.
	 */
	@Deprecated
	public void setAlarmWarningDescription(String alarmWarningDescription) {
		setLiteralSilently(IltObject.AlarmWarningDescription, alarmWarningDescription);
	}

	/**
	 * Returns the object warning alarm description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getAlarmWarningDescription() {
		return style.getString(IltObject.AlarmWarningDescription);
	}

	/**
	 * Sets the alarm color used for unknown alarms.
	 * 
	 * @param alarmColor the new alarm color.
	 */
	@Deprecated
	public void setAlarmUnknownColor(Color alarmColor) {
		setLiteralSilently(IltObject.AlarmUnknownColor, alarmColor);
	}

	/**
	 * Returns the alarm color used for unknown alarms.
	 * 
	 * @return the alarm color used for unknown alarms.
	 */
	@Deprecated
	public Color getAlarmUnknownColor() {
		return style.getColor(IltObject.AlarmUnknownColor);
	}

	/**
	 * Sets the bright color used by this object when in unknown alarm state
	 * 
	 * @param alarmBrightColor the alarm bright color.
	 */
	@Deprecated
	public void setAlarmUnknownBrightColor(Color alarmBrightColor) {
		setLiteralSilently(IltObject.AlarmUnknownBrightColor, alarmBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the unknown alarm
	 * state.
	 * 
	 * @return the unknown alarm bright color.
	 */
	@Deprecated
	public Color getAlarmUnknownBrightColor() {
		return style.getColor(IltObject.AlarmUnknownBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in unknown alarm state.
	 * 
	 * @param alarmDarkColor the alarm dark color.
	 */
	@Deprecated
	public void setAlarmUnknownDarkColor(Color alarmDarkColor) {
		setLiteralSilently(IltObject.AlarmUnknownDarkColor, alarmDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the unknown alarm state.
	 * 
	 * @return the unknown alarm dark color.
	 */
	@Deprecated
	public Color getAlarmUnknownDarkColor() {
		return style.getColor(IltObject.AlarmUnknownDarkColor);
	}

	/**
	 * Sets the object unknown alarm abbreviation.
	 * 
	 * @param alarmUnknownAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmUnknownAbbreviation(String alarmUnknownAbbreviation) {
		setLiteralSilently(IltObject.AlarmUnknownAbbreviation, alarmUnknownAbbreviation);
	}

	/**
	 * Returns the object unknown alarm abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmUnknownAbbreviation() {
		return style.getString(IltObject.AlarmUnknownAbbreviation);
	}

	/**
	 * Sets the object unknown alarm description.
	 * 
	 * @param alarmUnknownDescription the string description.
	 */
	@Deprecated
	public void setAlarmUnknownDescription(String alarmUnknownDescription) {
		setLiteralSilently(IltObject.AlarmUnknownDescription, alarmUnknownDescription);
	}

	/**
	 * Returns the object unknown alarm description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getAlarmUnknownDescription() {
		return style.getString(IltObject.AlarmUnknownDescription);
	}

	/**
	 * Sets the override flag for the loss of connectivity style parameters.
	 * 
	 * @param override the override flag for the loss of connectivity style
	 *          parameter.
	 */
	public void setAlarmLossOfConnectivityOverride(boolean override) {
		// Written with style.setBoolean, not with the literal setters used elsewhere in this
		// class.
		style.setBoolean(IltObject.AlarmLossOfConnectivityOverride, override);
	}

	/**
	 * Returns the override flag for the loss of connectivity style parameters.
	 * 
	 * @return the override flag.
	 */
	public boolean isAlarmLossOfConnectivityOverride() {
		return style.getBoolean(IltObject.AlarmLossOfConnectivityOverride);
	}

	/**
	 * Sets the parameter specifying where to display loss of connectivity
	 * alarms.
	 * 
	 * @param lossOfConnectivityPosition the loss of connectivity position
	 *          parameter.
	 */
	public void setAlarmLossOfConnectivityPosition(IltGraphicElementName lossOfConnectivityPosition) {
		// Written straight to the style without the inherited helper.
		style.setLiteralSilently(IltNetworkElement.AlarmLossOfConnectivityPosition, lossOfConnectivityPosition);
	}

	/**
	 * Returns the parameter specifying where to display loss of connectivity
	 * alarms.
	 * 
	 * @return the loss of connectivity position parameter.
	 */
	public IltGraphicElementName getAlarmLossOfConnectivityPosition() {
		return (IltGraphicElementName) style.getValue(IltNetworkElement.AlarmLossOfConnectivityPosition);
	}

	/**
	 * Sets the alarm color for loss of connectivity alarms.
	 * 
	 * @param alarmLossOfConnectivityColor the new alarm color for loss of
	 *          connectivity alarms.
	 */
	@Deprecated
	public void setAlarmLossOfConnectivityColor(Color alarmLossOfConnectivityColor) {
		setLiteralSilently(IltObject.AlarmLossOfConnectivityColor, alarmLossOfConnectivityColor);
	}

	/**
	 * Returns the alarm color used for loss of connectivity alarms.
	 * 
	 * @return the alarm color used for loss of connectivity alarms.
	 */
	@Deprecated
	public Color getAlarmLossOfConnectivityColor() {
		return style.getColor(IltObject.AlarmLossOfConnectivityColor);
	}

	/**
	 * Sets the bright color used by this object when in loss of connectivity
	 * alarm state
	 * 
	 * @param alarmLossOfConnectivityBrightColor the alarm loss of connectivity
	 *          bright color.
	 */
	@Deprecated
	public void setAlarmLossOfConnectivityBrightColor(Color alarmLossOfConnectivityBrightColor) {
		setLiteralSilently(IltObject.AlarmLossOfConnectivityBrightColor, alarmLossOfConnectivityBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the loss of
	 * connectivity alarm state.
	 * 
	 * @return the loss of connectivity alarm bright color.
	 */
	@Deprecated
	public Color getAlarmLossOfConnectivityBrightColor() {
		return style.getColor(IltObject.AlarmLossOfConnectivityBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in loss of connectivity alarm
	 * state.
	 * 
	 * @param alarmLossOfConnectivityDarkColor the alarm loss of connectivity dark
	 *          color.
	 */
	@Deprecated
	public void setAlarmLossOfConnectivityDarkColor(Color alarmLossOfConnectivityDarkColor) {
		setLiteralSilently(IltObject.AlarmLossOfConnectivityDarkColor, alarmLossOfConnectivityDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the loss of connectivity
	 * alarm state.
	 * 
	 * @return the loss of connectivity alarm dark color.
	 */
	@Deprecated
	public Color getAlarmLossOfConnectivityDarkColor() {
		return style.getColor(IltObject.AlarmLossOfConnectivityDarkColor);
	}

	/**
	 * Sets the object loss of connectivity alarm abbreviation.
	 * 
	 * @param alarmLossOfConnectivityAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmLossOfConnectivityAbbreviation(String alarmLossOfConnectivityAbbreviation) {
		setLiteralSilently(IltObject.AlarmLossOfConnectivityAbbreviation, alarmLossOfConnectivityAbbreviation);
	}

	/**
	 * Returns the object loss of connectivity alarm abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmLossOfConnectivityAbbreviation() {
		return style.getString(IltObject.AlarmLossOfConnectivityAbbreviation);
	}

	/**
	 * Sets the Not Reporting abbreviation.
	 * 
	 * @param notReportingAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setAlarmNotReportingAbbreviation(String notReportingAbbreviation) {
		setLiteralSilently(IltObject.AlarmNotReportingAbbreviation, notReportingAbbreviation);
	}

	/**
	 * Returns the Not Reporting abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getAlarmNotReportingAbbreviation() {
		return style.getString(IltObject.AlarmNotReportingAbbreviation);
	}

	/**
	 * Sets the alarm color for Link Failure traps.
	 * 
	 * @param trapLinkFailureColor the new alarm color for Link Failure traps.
	 */
	@Deprecated
	public void setTrapLinkFailureColor(Color trapLinkFailureColor) {
		setLiteralSilently(IltObject.TrapLinkFailureColor, trapLinkFailureColor);
	}

	/**
	 * Returns the color used for Link Failure traps.
	 * 
	 * @return the color used for Link Failure traps.
	 */
	@Deprecated
	public Color getTrapLinkFailureColor() {
		return style.getColor(IltObject.TrapLinkFailureColor);
	}

	/**
	 * Sets the bright color used by this object when in Link Failure Trap state.
	 * 
	 * @param trapLinkFailureBrightColor the Link Failure bright color.
	 */
	@Deprecated
	public void setTrapLinkFailureBrightColor(Color trapLinkFailureBrightColor) {
		setLiteralSilently(IltObject.TrapLinkFailureBrightColor, trapLinkFailureBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the Link Failure Trap
	 * state.
	 * 
	 * @return the Link Failure bright color.
	 */
	@Deprecated
	public Color getTrapLinkFailureBrightColor() {
		return style.getColor(IltObject.TrapLinkFailureBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in Link Failure state.
	 * 
	 * @param trapLinkFailureDarkColor the Link Failure dark color.
	 */
	@Deprecated
	public void setTrapLinkFailureDarkColor(Color trapLinkFailureDarkColor) {
		setLiteralSilently(IltObject.TrapLinkFailureDarkColor, trapLinkFailureDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the Link Failure state.
	 * 
	 * @return the Link Failure dark color.
	 */
	@Deprecated
	public Color getTrapLinkFailureDarkColor() {
		return style.getColor(IltObject.TrapLinkFailureDarkColor);
	}

	/**
	 * Sets the object Link Failure trap abbreviation.
	 * 
	 * @param trapLinkFailureAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setTrapLinkFailureAbbreviation(String trapLinkFailureAbbreviation) {
		setLiteralSilently(IltObject.TrapLinkFailureAbbreviation, trapLinkFailureAbbreviation);
	}

	/**
	 * Returns the object Link Failure trap abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getTrapLinkFailureAbbreviation() {
		return style.getString(IltObject.TrapLinkFailureAbbreviation);
	}

	/**
	 * Sets the object Link Failure trap description.
	 * 
	 * @param trapLinkFailureDescription the string description.
	 */
	@Deprecated
	public void setTrapLinkFailureDescription(String trapLinkFailureDescription) {
		setLiteralSilently(IltObject.TrapLinkFailureDescription, trapLinkFailureDescription);
	}

	/**
	 * Returns the object Link Failure trap description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getTrapLinkFailureDescription() {
		return style.getString(IltObject.TrapLinkFailureDescription);
	}

	/**
	 * Sets the alarm color for Authentication Failure traps.
	 * 
	 * @param trapAuthenticationFailureColor the new alarm color for
	 *          Authentication Failure traps.
	 */
	@Deprecated
	public void setTrapAuthenticationFailureColor(Color trapAuthenticationFailureColor) {
		setLiteralSilently(IltObject.TrapAuthenticationFailureColor, trapAuthenticationFailureColor);
	}

	/**
	 * Returns the color used for Authentication Failure traps.
	 * 
	 * @return the color used for Authentication Failure traps.
	 */
	@Deprecated
	public Color getTrapAuthenticationFailureColor() {
		return style.getColor(IltObject.TrapAuthenticationFailureColor);
	}

	/**
	 * Sets the bright color used by this object when in Authentication Failure
	 * Trap state.
	 * 
	 * @param trapAuthenticationFailureBrightColor the Authentication Failure
	 *          bright color.
	 */
	@Deprecated
	public void setTrapAuthenticationFailureBrightColor(Color trapAuthenticationFailureBrightColor) {
		setLiteralSilently(IltObject.TrapAuthenticationFailureBrightColor, trapAuthenticationFailureBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the Authentication
	 * Failure Trap state.
	 * 
	 * @return the Authentication Failure bright color.
	 */
	@Deprecated
	public Color getTrapAuthenticationFailureBrightColor() {
		return style.getColor(IltObject.TrapAuthenticationFailureBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in Authentication Failure
	 * state.
	 * 
	 * @param trapAuthenticationFailureDarkColor the Authentication Failure dark
	 *          color.
	 */
	@Deprecated
	public void setTrapAuthenticationFailureDarkColor(Color trapAuthenticationFailureDarkColor) {
		setLiteralSilently(IltObject.TrapAuthenticationFailureDarkColor, trapAuthenticationFailureDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the Authentication Failure
	 * state.
	 * 
	 * @return the Authentication Failure dark color.
	 */
	@Deprecated
	public Color getTrapAuthenticationFailureDarkColor() {
		return style.getColor(IltObject.TrapAuthenticationFailureDarkColor);
	}

	/**
	 * Sets the object Authentication Failure trap abbreviation.
	 * 
	 * @param trapAuthenticationFailureAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setTrapAuthenticationFailureAbbreviation(String trapAuthenticationFailureAbbreviation) {
		setLiteralSilently(IltObject.TrapAuthenticationFailureAbbreviation, trapAuthenticationFailureAbbreviation);
	}

	/**
	 * Returns the object Authentication Failure trap abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getTrapAuthenticationFailureAbbreviation() {
		return style.getString(IltObject.TrapAuthenticationFailureAbbreviation);
	}

	/**
	 * Sets the object Authentication Failure trap description.
	 * 
	 * @param trapAuthenticationFailureDescription the string description.
	 */
	@Deprecated
	public void setTrapAuthenticationFailureDescription(String trapAuthenticationFailureDescription) {
		setLiteralSilently(IltObject.TrapAuthenticationFailureDescription, trapAuthenticationFailureDescription);
	}

	/**
	 * Returns the object Authentication Failure trap description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getTrapAuthenticationFailureDescription() {
		return style.getString(IltObject.TrapAuthenticationFailureDescription);
	}

	/**
	 * Sets the alarm color for EGP Neighbor Loss traps.
	 * 
	 * @param trapEGPNeighborLossColor the new alarm color for EGP Neighbor Loss
	 *          traps.
	 */
	@Deprecated
	public void setTrapEGPNeighborLossColor(Color trapEGPNeighborLossColor) {
		setLiteralSilently(IltObject.TrapEGPNeighborLossColor, trapEGPNeighborLossColor);
	}

	/**
	 * Returns the color used for EGP Neighbor Loss traps.
	 * 
	 * @return the color used for EGP Neighbor Loss traps.
	 */
	@Deprecated
	public Color getTrapEGPNeighborLossColor() {
		return style.getColor(IltObject.TrapEGPNeighborLossColor);
	}

	/**
	 * Sets the bright color used by this object when in EGP Neighbor Loss Trap
	 * state.
	 * 
	 * @param trapEGPNeighborLossBrightColor the EGP Neighbor Loss bright color.
	 */
	@Deprecated
	public void setTrapEGPNeighborLossBrightColor(Color trapEGPNeighborLossBrightColor) {
		setLiteralSilently(IltObject.TrapEGPNeighborLossBrightColor, trapEGPNeighborLossBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the EGP Neighbor Loss
	 * Trap state.
	 * 
	 * @return the EGP Neighbor Loss bright color.
	 */
	@Deprecated
	public Color getTrapEGPNeighborLossBrightColor() {
		return style.getColor(IltObject.TrapEGPNeighborLossBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in EGP Neighbor Loss state.
	 * 
	 * @param trapEGPNeighborLossDarkColor the EGP Neighbor Loss dark color.
	 */
	@Deprecated
	public void setTrapEGPNeighborLossDarkColor(Color trapEGPNeighborLossDarkColor) {
		setLiteralSilently(IltObject.TrapEGPNeighborLossDarkColor, trapEGPNeighborLossDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the EGP Neighbor Loss state.
	 * 
	 * @return the EGP Neighbor Loss dark color.
	 */
	@Deprecated
	public Color getTrapEGPNeighborLossDarkColor() {
		return style.getColor(IltObject.TrapEGPNeighborLossDarkColor);
	}

	/**
	 * Sets the object EGP Neighbor Loss trap abbreviation.
	 * 
	 * @param trapEGPNeighborLossAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setTrapEGPNeighborLossAbbreviation(String trapEGPNeighborLossAbbreviation) {
		setLiteralSilently(IltObject.TrapEGPNeighborLossAbbreviation, trapEGPNeighborLossAbbreviation);
	}

	/**
	 * Returns the object EGP Neighbor Loss trap abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getTrapEGPNeighborLossAbbreviation() {
		return style.getString(IltObject.TrapEGPNeighborLossAbbreviation);
	}

	/**
	 * Sets the object EGP Neighbor Loss trap description.
	 * 
	 * @param trapEGPNeighborLossDescription the string description.
	 */
	@Deprecated
	public void setTrapEGPNeighborLossDescription(String trapEGPNeighborLossDescription) {
		setLiteralSilently(IltObject.TrapEGPNeighborLossDescription, trapEGPNeighborLossDescription);
	}

	/**
	 * Returns the object EGP Neighbor Loss trap description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getTrapEGPNeighborLossDescription() {
		return style.getString(IltObject.TrapEGPNeighborLossDescription);
	}

	/**
	 * Sets the alarm color for Cold Start traps.
	 * 
	 * @param trapColdStartColor the new alarm color for Cold Start traps.
	 */
	@Deprecated
	public void setTrapColdStartColor(Color trapColdStartColor) {
		setLiteralSilently(IltObject.TrapColdStartColor, trapColdStartColor);
	}

	/**
	 * Returns the color used for Cold Start traps.
	 * 
	 * @return the color used for Cold Start traps.
	 */
	@Deprecated
	public Color getTrapColdStartColor() {
		return style.getColor(IltObject.TrapColdStartColor);
	}

	/**
	 * Sets the bright color used by this object when in Cold Start Trap state.
	 * 
	 * @param trapColdStartBrightColor the Cold Start bright color.
	 */
	@Deprecated
	public void setTrapColdStartBrightColor(Color trapColdStartBrightColor) {
		setLiteralSilently(IltObject.TrapColdStartBrightColor, trapColdStartBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the Cold Start Trap
	 * state.
	 * 
	 * @return the Cold Start bright color.
	 */
	@Deprecated
	public Color getTrapColdStartBrightColor() {
		return style.getColor(IltObject.TrapColdStartBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in Cold Start state.
	 * 
	 * @param trapColdStartDarkColor the Cold Start dark color.
	 */
	@Deprecated
	public void setTrapColdStartDarkColor(Color trapColdStartDarkColor) {
		setLiteralSilently(IltObject.TrapColdStartDarkColor, trapColdStartDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the Cold Start state.
	 * 
	 * @return the Cold Start dark color.
	 */
	@Deprecated
	public Color getTrapColdStartDarkColor() {
		return style.getColor(IltObject.TrapColdStartDarkColor);
	}

	/**
	 * Sets the object Cold Start trap abbreviation.
	 * 
	 * @param trapColdStartAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setTrapColdStartAbbreviation(String trapColdStartAbbreviation) {
		setLiteralSilently(IltObject.TrapColdStartAbbreviation, trapColdStartAbbreviation);
	}

	/**
	 * Returns the object Cold Start trap abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getTrapColdStartAbbreviation() {
		return style.getString(IltObject.TrapColdStartAbbreviation);
	}

	/**
	 * Sets the object Cold Start trap description.
	 * 
	 * @param trapColdStartDescription the string description.
	 */
	@Deprecated
	public void setTrapColdStartDescription(String trapColdStartDescription) {
		setLiteralSilently(IltObject.TrapColdStartDescription, trapColdStartDescription);
	}

	/**
	 * Returns the object Cold Start trap description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getTrapColdStartDescription() {
		return style.getString(IltObject.TrapColdStartDescription);
	}

	/**
	 * Sets the alarm color for Warm Start traps.
	 * 
	 * @param trapWarmStartColor the new alarm color for Warm Start traps.
	 */
	@Deprecated
	public void setTrapWarmStartColor(Color trapWarmStartColor) {
		setLiteralSilently(IltObject.TrapWarmStartColor, trapWarmStartColor);
	}

	/**
	 * Returns the color used for Warm Start traps.
	 * 
	 * @return the color used for Warm Start traps.
	 */
	@Deprecated
	public Color getTrapWarmStartColor() {
		return style.getColor(IltObject.TrapWarmStartColor);
	}

	/**
	 * Sets the bright color used by this object when in Warm Start Trap state.
	 * 
	 * @param trapWarmStartBrightColor the Warm Start bright color.
	 */
	@Deprecated
	public void setTrapWarmStartBrightColor(Color trapWarmStartBrightColor) {
		setLiteralSilently(IltObject.TrapWarmStartBrightColor, trapWarmStartBrightColor);
	}

	/**
	 * Returns the bright color used by this object when in the Warm Start Trap
	 * state.
	 * 
	 * @return the Warm Start bright color.
	 */
	@Deprecated
	public Color getTrapWarmStartBrightColor() {
		return style.getColor(IltObject.TrapWarmStartBrightColor);
	}

	/**
	 * Sets the dark color used by this object when in Warm Start state.
	 * 
	 * @param trapWarmStartDarkColor the Warm Start dark color.
	 */
	@Deprecated
	public void setTrapWarmStartDarkColor(Color trapWarmStartDarkColor) {
		setLiteralSilently(IltObject.TrapWarmStartDarkColor, trapWarmStartDarkColor);
	}

	/**
	 * Returns the dark color used by this object for the Warm Start state.
	 * 
	 * @return the Warm Start dark color.
	 */
	@Deprecated
	public Color getTrapWarmStartDarkColor() {
		return style.getColor(IltObject.TrapWarmStartDarkColor);
	}

	/**
	 * Sets the object Warm Start trap abbreviation.
	 * 
	 * @param trapWarmStartAbbreviation the string abbreviation.
	 */
	@Deprecated
	public void setTrapWarmStartAbbreviation(String trapWarmStartAbbreviation) {
		setLiteralSilently(IltObject.TrapWarmStartAbbreviation, trapWarmStartAbbreviation);
	}

	/**
	 * Returns the object Warm Start trap abbreviation.
	 * 
	 * @return the string abbreviation associated with the alarm.
	 */
	@Deprecated
	public String getTrapWarmStartAbbreviation() {
		return style.getString(IltObject.TrapWarmStartAbbreviation);
	}

	/**
	 * Sets the object Warm Start trap description.
	 * 
	 * @param trapWarmStartDescription the string description.
	 */
	@Deprecated
	public void setTrapWarmStartDescription(String trapWarmStartDescription) {
		setLiteralSilently(IltObject.TrapWarmStartDescription, trapWarmStartDescription);
	}

	/**
	 * Returns the object Warm Start trap description.
	 * 
	 * @return the string description associated with the alarm.
	 */
	@Deprecated
	public String getTrapWarmStartDescription() {
		return style.getString(IltObject.TrapWarmStartDescription);
	}
}
