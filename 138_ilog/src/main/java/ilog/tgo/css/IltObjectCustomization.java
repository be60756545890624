/*
 * Declares the read-only styling contract a renderer queries per object: labels, borders, plinths,
 * info windows, alarm balloons and counts, link arrows, slots, custom renderer sizes, and
 * per-severity alarm and trap resources. It adds only abstract getters to IlpObjectCustomization,
 * so every value comes from whichever implementation is in use. Getters typed Boolean, Integer or
 * any other object type can return null, while the primitive int, float and boolean getters
 * cannot, so null checks matter only for the former.
 */
package ilog.tgo.css;

import ilog.cpl.css.IlpObjectCustomization;
import ilog.cpl.graphic.IlpPoint;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLinkPort;
import ilog.tgo.model.IltAlarmStateEnum;
import ilog.util.IlPattern;
import ilog.views.IlvTransformer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Most flags here return Boolean, not boolean, and are named is...; java.beans.Introspector treats
 * an is prefix as a property reader only for primitive boolean, so bean tools see the get-prefixed
 * Boolean flags below but not these. Unboxing a null result throws NullPointerException.
 */
public interface IltObjectCustomization
extends
	IlpObjectCustomization {

	// B
	// =============================================================

	Boolean isSelectable();

	// E
	// =============================================================

	Boolean isEditable();

	// T
	// =============================================================

	Boolean isTiny();


	// L
	// =============================================================
	
	Boolean isLogical();

	// G
	// =============================================================

	/**
	 *
	 * @return
	 *	Styling information for the detail level.
	 */
	IltDetailLevel getDetailLevel();

	/**
	 *
	 * @return
	 *	Styling information for the label font.
	 */
	Font getLabelFont();
	Boolean isLabelAntialiasing();

	/**
	 *
	 * @return
	 *	Styling information for the foreground(font color) of the label.
	 */
	Color getLabelForeground();

	/**
	 * The label's foreground, background, font and antialiasing set is repeated by the info window
	 * text, alarm balloon text, alarm count and family groups below.
	 */
	Color getLabelBackground();
	Color getLabelBorderColor();
	
	Boolean isLabelVisible();

	/**
	 *
	 * @return
	 *	Styling information for the label's position.
	 */
	int getLabelPosition();

	/**
	 * The offset is an IlpPoint while position and direction are bare ints; their allowed values
	 * are not fixed by this interface, so implementations and readers must agree on the encoding.
	 */
	IlpPoint getLabelOffset();
	int getLabelDirection();


	/**
	 *
	 * @return
	 *	Styling information for the color of the object.
	 */
	Color getForeground();
	Color getBackground();
	/**
	 * Line styles come back as float arrays; the interface does not say whether an array is
	 * shared, so callers that need to change one should work on a copy.
	 */
	float[] getLineStyle();

	float getAlpha();

	Boolean isBaseStyleEnabled();
	

	
	Boolean isReliefBorders();
	Color getBorderColor();
	/**
	 * A relief flag with two border colors recurs for the from arrow, the to arrow and the inner
	 * border, each with its own relief and two color getters.
	 */
	Color getBorderColor2();
	float getBorderWidth(); // used border
	float[] getBorderLineStyle();
	IlPattern getBorderPattern();


	Boolean isPassiveIconVisible();
	Image getPassiveIcon();
	Boolean isShortcutIconVisible();
	Image getShortcutIcon();


	/**
	 * Plinth colors use a base, bright and dark triple, the same shape as the alarm colors and
	 * every severity and trap group further down.
	 */
	Color getPlinthColor();
	Color getPlinthBrightColor();
	Color getPlinthDarkColor();
	Boolean isPlinthVisible();
	int getPlinthHorizontalMargin();
	int getPlinthVerticalMargin();

	int getSecondaryStatePosition();
	Boolean isSecondaryStateVisible();

	int getInfoIconThreshold();

	/**
	 * Info window presence and visibility are two independent Boolean getters, so either may be
	 * null or differ from the other.
	 */
	Color getInfoWindowBorderColor();
	Color getInfoWindowColor();
	Color getInfoWindowShadowColor();
	Boolean isInfoWindowPresent();
	Boolean isInfoWindowVisible();
	Font getInfoWindowTextFont();
	Boolean isInfoWindowTextAntialiasing();
	Color getInfoWindowTextForeground();
	Color getInfoWindowTextBackground();


	// L
	//---------------------------------------------------------------------------------------------

	Boolean	 getListPrimaryState();
	Boolean	 getListPrimaryAlarmState();
	Boolean	 getListSecondaryAlarmState();
	Boolean	 getListAlarmStateAbbreviated();
	

	// S
	//---------------------------------------------------------------------------------------------

	
	Color getSelectionBorderForeground();
	Color	getSelectionBorderBackground();	
	float[] getSelectionBorderLineStyle();
	/**
	 * Selection border width is an int, unlike the float getBorderWidth and getOutlineWidth.
	 */
	int getSelectionBorderWidth();

	Color getDottedBorderForeground();
	Color	getDottedBorderBackground();
	float[] getDottedBorderLineStyle();


	float getForcedWidth();

	float getLinkDistance();
	int getDirection();


	Boolean isContainerStatusVisible();
	Boolean isContainerExpansionIconVisible();
	Boolean isContainerCollapseIconVisible();


	Boolean isAlarmColorVisible();
	Color getAlarmColor();
	Color getAlarmBrightColor();
	Color getAlarmDarkColor();

	Color getAlarmBalloonColor();
	Color getAlarmBalloonShadowColor();
	Boolean isAlarmBalloonVisible();
	int getAlarmBalloonPosition();
	Boolean isAlarmBalloonCollapsed();

	Font getAlarmBalloonTextFont();
	Boolean isAlarmBalloonTextAntialiasing();
	Color getAlarmBalloonTextForeground();
	Color getAlarmBalloonTextBackground();

	Boolean isAlarmBalloonCountAbbreviated();
	String getAlarmBalloonCountLabel();
	Image getAlarmBalloonCountIcon();


	Boolean	isAlarmCountAbbreviated();
	Boolean	isAlarmCountMultiline();
	String getAlarmCountLabel();
	Image getAlarmCountIcon();
	/**
	 * Icon position is an Integer and can be null, unlike the int positions elsewhere;
	 * getTechnologyIconBorder is the only other Integer getter.
	 */
	Integer getAlarmCountIconPosition();
	Boolean isAlarmCountIconVisible();


	Font getAlarmCountFont();
	Boolean isAlarmCountAntialiasing();
	
	Color getAlarmCountForeground();
	Color getAlarmCountBackground();
	Boolean isAlarmCountVisible();


	IltAlarmStateEnum getPrimaryAlarmState();

	Color getAlarmBorderColor();
	int getAlarmBorderWidth();
	Boolean isAlarmBorderVisible();


	Boolean isAlarmAsMark();

	String getSnmpSystemDescription();

	String getSnmpSystemContact();

	String getSnmpSystemLocation();

	/**
	 * All link ports come back as one array, while getFromPort and getToPort each return a single
	 * IltLinkPort.
	 */
	IltLinkPort[] getLinkPorts();

	Boolean getLinksConnectToBase();

	Boolean getPinDecorations();
	IlpPoint getDecorationsOffset();
	Boolean isDecorationsOffsetZoomable();

	float getReliefThickness();

	Boolean isOutlineInside();
	float getOutlineOffset();
	float getOutlineWidth();
	Color getOutlineColor();
	Boolean isOutlineVisible();


	Color getFrameColor();


	// Slot specific styling
	//---------------------------------------------------------------------------------------------

	Boolean isXSlotNumbersOnTop();
	int getXSlotNumbersOffset();
	String[] getXSlotLabels();


	int getSecondaryStateDirection();

	Boolean isVerticalLabelStacksGlyphs();

	Boolean isAntialiasing();



	// My Styling properties
	//---------------------------------------------------------------------------------------------

	int getRotation();

	int getPowerMaxValue();

	int getAntennaRadius();
	float getAlphaBeamWidth();
	int getBeamWidthRadius();

	Boolean isAntennaVisible();
	Boolean isBeamWidthVisible();
	Boolean isBeamWidthBorderVisible();
	int getBtsEquipmentRadius();
	
	IltLinkPort	getFromPort();
	IltLinkPort	getToPort();

	Boolean isUseAlarmColorForBase();

	Boolean isMediaVisible();
	Image getMediaIcon();
	Boolean isTechnologyIconVisible();
	Image getTechnologyIcon();
	Integer getTechnologyIconBorder();
	
	Boolean isTechnologyColorVisible();
	Color getTechnologyColor();
	
	Image getSourceImage();

	int getAlarmColorLevel();


	/**
	 * The from and to arrows each declare the same six getters: presence, size, color, relief flag
	 * and two border colors.
	 */
	Boolean getHasFromArrow();
	float getFromArrowSize();
	Color	getFromArrowColor();
	Boolean	getFromArrowReliefBorders();
	Color	getFromArrowBorderColor();
	Color	getFromArrowBorderColor2();

	Boolean	getHasToArrow();
	float getToArrowSize();
	Color	getToArrowColor();
	Boolean getToArrowReliefBorders();
	Color	getToArrowBorderColor();
	Color	getToArrowBorderColor2();

	float	getInnerLineWidth();
	float	getInnerBorderWidth();
	/**
	 * Brackets after the parameter list are legacy array syntax; the return type is float[], the
	 * same as getInnerBorderLineStyle and getLineStyle.
	 */
	float	getInnerLineStyle()[];

	Color	getInnerForeground();
	Color	getInnerBackground();
	Boolean	getInnerReliefBorders();
	float	getInnerBorderLineStyle()[];
	Color	getInnerBorderColor();
	Color	getInnerBorderColor2();


	String	getFamilyLabel();
	Color	getFamilyForeground();
	Color	getFamilyBackground();
	Font	getFamilyFont();
	Boolean isFamilyAntialiasing();
	Boolean isFamilyVisible();


	Image	getFunctionIcon();
	Boolean isFunctionVisible();

	Boolean isPartialIconVisible();
	Image	getPartialIcon();

	/**
	 * Despite the ratio name, the return type is an IlvTransformer, not a number.
	 */
	IlvTransformer getSizeRatio();
	Boolean	isCollapsed();


	// Style properties of the network views
	//---------------------------------------------------------------------------------------------

	Color	getMdShadowColor();
	Color	getMdRedButtonColor();
	Color	getMdGreenButtonColor();

	Color	getServerGridColor();
	Color	getServerButtonColor();
	Color	getNmwScreenColor();
	Color	getNmwButtonColor();


	// Tool
	//---------------------------------------------------------------------------------------------


	int getBscActiveBorderWidth();
	int	getMscActiveBorderWidth();
	int	getBtsActiveBorderWidth();


	int getReliefDistance();
	Boolean getDepressed();


	/**
	 * Children and constraints are untyped Object arrays, so callers must cast each element to
	 * whatever type the implementation stored.
	 */
	Object[]	getChildren();
	Object[]	getConstraints();

	IlPattern getPattern();

	/**
	 * Primitive boolean here, so unlike the Boolean flags an implementation cannot return null for
	 * it.
	 */
	boolean isUseDefaultCellRenderer();

	
	// Styling properties of the distingushed custom renderers
	//---------------------------------------------------------------------------------------------

	Boolean isLabelZoomable();
	float getWidth();
	float getHeight();
	Boolean getExpandOnNewAlarms();
	Boolean getDisplayAlarmCountWhenCollapsed();
	float getCenterWidth();
	float getInnerCenterWidth();
	Boolean getFillInterior();
	IlPattern getFillPattern();
	Color getFillForeground();
	Color getFillBackground();
	Boolean isAntennaAntialiasing();


	// Severiy ressources
	//---------------------------------------------------------------------------------------------

	Color getAlarmCriticalColor();
	Color getAlarmCriticalBrightColor();
	Color getAlarmCriticalDarkColor();
	String getAlarmCriticalAbbreviation();
	String getAlarmCriticalDescription();

	Color getAlarmMajorColor();
	Color getAlarmMajorBrightColor();
	Color getAlarmMajorDarkColor();
	String getAlarmMajorAbbreviation();
	String getAlarmMajorDescription();

	Color getAlarmMinorColor();
	Color getAlarmMinorBrightColor();
	Color getAlarmMinorDarkColor();
	String getAlarmMinorAbbreviation();
	String getAlarmMinorDescription();

	Color getAlarmWarningColor();
	Color getAlarmWarningBrightColor();
	Color getAlarmWarningDarkColor();
	String getAlarmWarningAbbreviation();
	String getAlarmWarningDescription();
	
	Color getAlarmUnknownColor();
	Color getAlarmUnknownBrightColor();
	Color getAlarmUnknownDarkColor();
	String getAlarmUnknownAbbreviation();
	String getAlarmUnknownDescription();

	/**
	 * Loss of connectivity has no description getter; it adds a primitive override flag and a
	 * position of type IltGraphicElementName, while not-reporting has only an abbreviation.
	 */
	boolean isAlarmLossOfConnectivityOverride();
	IltGraphicElementName getAlarmLossOfConnectivityPosition() ;
	Color getAlarmLossOfConnectivityColor();	
	Color getAlarmLossOfConnectivityBrightColor();
	Color getAlarmLossOfConnectivityDarkColor();
	String getAlarmLossOfConnectivityAbbreviation();

	String getAlarmNotReportingAbbreviation();

	/**
	 * The five trap kinds repeat the severity pattern of color, bright, dark, abbreviation and
	 * description.
	 */
	Color getTrapLinkFailureColor();	
	Color getTrapLinkFailureBrightColor();
	Color getTrapLinkFailureDarkColor();
	String getTrapLinkFailureAbbreviation();
	String getTrapLinkFailureDescription();

	Color getTrapAuthenticationFailureColor();	
	Color getTrapAuthenticationFailureBrightColor();
	Color getTrapAuthenticationFailureDarkColor();
	String getTrapAuthenticationFailureAbbreviation();
	String getTrapAuthenticationFailureDescription();

	Color getTrapEGPNeighborLossColor();	
	Color getTrapEGPNeighborLossBrightColor();
	Color getTrapEGPNeighborLossDarkColor();
	String getTrapEGPNeighborLossAbbreviation();
	String getTrapEGPNeighborLossDescription();

	Color getTrapColdStartColor();
	Color getTrapColdStartBrightColor();
	Color getTrapColdStartDarkColor();
	String getTrapColdStartAbbreviation();
	String getTrapColdStartDescription();

	Color getTrapWarmStartColor();
	Color getTrapWarmStartBrightColor();
	Color getTrapWarmStartDarkColor();
	String getTrapWarmStartAbbreviation();
	String getTrapWarmStartDescription();


}
