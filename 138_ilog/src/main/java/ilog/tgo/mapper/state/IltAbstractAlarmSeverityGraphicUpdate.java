package ilog.tgo.mapper.state;

import ilog.cpl.model.IlpAttribute;
import ilog.tgo.attacher.IltObjectAttacherConfigurator;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltAlarmMapping;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.IltListing;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltMatrixLabelDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltStackerDecorationAdder;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltObject;
import ilog.tgo.resource.IltrFont;
import ilog.tgo.resource.internal.IltSettingsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

/**
 * Common superclass for all {@link ilog.tgo.graphic.internal.IltGraphicUpdate
 * IltGraphicUpdate}s based on {@link ilog.tgo.model.IltAlarmSeverity
 * IltAlarmSeverity}.<br>
 * <br>
 * Subclasses should override following methods :
 * <ul>
 * <li>{@link #getSecondaryStateImage() getSecondaryStateImage}</li>
 * <li>{@link #getAlarmSystemMapper() getAlarmSystemMapper}</li>
 * <li>{@link #isLossOfConnectivityVisible(ilog.tgo.model.IltObject,
 * ilog.tgo.graphic.IltGraphic, ilog.tgo.graphic.IltLegend)
 * isLossOfConnectivityVisible}</li>
 * <li>{@link #getAlarmCountAttribute() getAlarmCountAttribute}</li>
 * <li>{@link #getNewAlarmCountAttribute() getNewAlarmCountAttribute}</li>
 * <li>{@link #getAlarmCount(ilog.tgo.model.IltObject) getAlarmCount}</li>
 * <li>{@link #getNewAlarmCount(ilog.tgo.model.IltObject) getNewAlarmCount}</li>
 * <li>{@link #getHighestAlarmSeverity(ilog.tgo.model.IltObject)
 * getHighestAlarmSeverity}</li>
 * <li>{@link #getHighestNewAlarmSeverity(ilog.tgo.model.IltObject)
 * getHighestNewAlarmSeverity}</li>
 * <li>{@link #getSeveritiesListing(ilog.tgo.model.IltObject,
 * ilog.tgo.graphic.IltGraphic) getSeveritiesListing}</li>
 * </ul>
 * 
 * Additionally subclasses may override :
 * <ul>
 * <li>{@link #applyAsPrimaryAlarmCount(ilog.tgo.model.IltObject,
 * ilog.tgo.graphic.IltGraphic, ilog.tgo.graphic.IltLegend)
 * applyAsPrimaryAlarmCount}</li>
 * <li>
 * {@link #applyAsSecondaryAlarmCount(ilog.tgo.model.IltObject,
 * ilog.tgo.graphic.IltGraphic, ilog.tgo.graphic.IltLegend)
 * applyAsSecondaryAlarmCount}</li>
 * </ul>
 */
public abstract class IltAbstractAlarmSeverityGraphicUpdate implements 
	IltGraphicUpdate {
	
	/**
	 * Fixed at construction. Every apply step compares it with the object's highest severities
	 * using equals, so it must not be null.
	 */
	private IltAlarmSeverity alarmSeverity;
	
	/**
	 * Constructs a new {@link IltAbstractAlarmSeverityGraphicUpdate} for the
	 * given {@link ilog.tgo.model.IltAlarmSeverity}.
	 * @param alarmSeverity The alarm severity
	 */
	public IltAbstractAlarmSeverityGraphicUpdate(IltAlarmSeverity alarmSeverity) {
		this.alarmSeverity = alarmSeverity;
	}
	
	/**
	 * Returns the {@link ilog.tgo.model.IltAlarmSeverity} to which this
	 * instance is bound.
	 * @return The {@link ilog.tgo.model.IltAlarmSeverity}
	 */
	protected IltAlarmSeverity getSeverity() {
		return alarmSeverity;
	}
	
	/**
	 * Returns the {@link java.awt.Image} to display when this
	 * {@link ilog.tgo.model.IltAlarmSeverity} is secondary.
	 * @return The {@link java.awt.Image}
	 */
	protected abstract Image getSecondaryStateImage();
	
	/**
	 * Returns the {@link ilog.tgo.mapper.state.IltAlarmSystemMapper}
	 * applicable to this {@link ilog.tgo.model.IltAlarmSeverity}.
	 * @return The {@link ilog.tgo.mapper.state.IltAlarmSystemMapper}
	 */
	protected abstract IltAlarmSystemMapper getAlarmSystemMapper();
	
	/**
	 * Called by {@link #applyBaseModifier(ilog.tgo.model.IltObject,
	 * ilog.tgo.graphic.IltGraphic, ilog.tgo.graphic.IltLegend)
	 * applyBaseModifier} to check if the loss of connectivity alarm symbol should be displayed even
	 * if AlarmColorVisible is true
	 * @param object The {@link ilog.tgo.model.IltObject}
	 * @param graphic The {@link ilog.tgo.graphic.IltGraphic}, on which the update is applied
	 * @param legend The {@link ilog.tgo.graphic.IltLegend}, which currently use by the graphic
	 * @return A boolean indicating if the loss of connectivity alarm symbol should be displayed even
	 * if AlarmColorVisible is true
	 */
	protected abstract boolean isLossOfConnectivityVisible(IltObject object, IltGraphic graphic, IltLegend legend);
	
	/**
	 * Returns the {@link ilog.cpl.model.IlpAttribute} containing the
	 * alarm count for this alarm severity.
	 * @return The {@link ilog.cpl.model.IlpAttribute}
	 */
	protected abstract IlpAttribute getAlarmCountAttribute();
	
	/**
	 * Returns the {@link ilog.cpl.model.IlpAttribute} containing the
	 * new alarm count for this alarm severity.
	 * @return The {@link ilog.cpl.model.IlpAttribute}
	 */
	protected abstract IlpAttribute getNewAlarmCountAttribute();
	
	/**
	 * Returns the alarm count for this alarm severity and the given object.
	 * @param object The {@link ilog.tgo.model.IltObject}
	 * @return The alarm count
	 */
	protected abstract int getAlarmCount(IltObject object);
	
	/**
	 * Returns the new alarm count for this alarm severity and the 
	 * given object.
	 * @param object The {@link ilog.tgo.model.IltObject}
	 * @return The alarm count
	 */
	protected abstract int getNewAlarmCount(IltObject object);
	
	/**
	 * Returns the highest alarm severity for the given {@link
	 * ilog.tgo.model.IltObject}.
	 * @param object The {@link ilog.tgo.model.IltObject} 
	 * @return The {@link ilog.tgo.model.IltAlarmSeverity}
	 */
	protected abstract IltAlarmSeverity getHighestAlarmSeverity(
		IltObject object);
	
	/**
	 * Returns the highest new alarm severity for the given {@link
	 * ilog.tgo.model.IltObject}.
	 * @param object The {@link ilog.tgo.model.IltObject} 
	 * @return The {@link ilog.tgo.model.IltAlarmSeverity}
	 */
	protected abstract IltAlarmSeverity getHighestNewAlarmSeverity(
		IltObject object);
	
	/**
	 * Returns the {@link IltListing} to display when details on 
	 * alarms are asked.
	 * @param object The {@link ilog.tgo.model.IltObject}
	 * @param graphic The {@link ilog.tgo.graphic.IltGraphic}
	 * @return The {@link IltListing}
	 */
	protected abstract IltListing getSeveritiesListing(
		IltObject object, IltGraphic graphic);
	
	/**
	 * Applies the alarm system's base mapping for this severity. It is skipped when alarm colours
	 * are hidden, and also when the loss of connectivity symbol is to be shown. A null mapping
	 * means this severity has no base modifier, and the graphic is left unchanged.
	 */
	protected void applyBaseModifier(IltObject object, IltGraphic graphic,
		IltLegend legend) {
		if (legend.getBoolean(IltObject.AlarmColorVisible) && !isLossOfConnectivityVisible(object, graphic, legend)) {
			// Let's apply the mapping from the alarm system
			IltAlarmMapping alarmBaseModifier = 
				getAlarmSystemMapper().getAlarmBaseModifier(alarmSeverity);
			// Inside this check the four blinking colour keys are first filled from the current
			// foreground, background and border colours, and only then is the mapping applied. The
			// copy must come first so the blinking keys keep the colours the legend held before
			// the mapping. Done after apply, it would capture whatever the mapping had set by
			// then. The four source values must be Colors or null, or the casts fail.
			if(alarmBaseModifier != null) {
				// put blinking colors into the legend silently
				legend.setLiteralSilently(IltObject.BlinkingForegroundColor, (Color)legend.getValue(IltObject.ForegroundColor));
				legend.setLiteralSilently(IltObject.BlinkingBackgroundColor, (Color)legend.getValue(IltObject.BackgroundColor));
				legend.setLiteralSilently(IltObject.BlinkingBorderColor, (Color)legend.getValue(IltObject.BorderColor));
				legend.setLiteralSilently(IltObject.BlinkingBorderColor2, (Color)legend.getValue(IltObject.BorderColor2));
				alarmBaseModifier.apply(graphic);
			}
		}
	}
	
	/**
	 * Adds the alarm balloon decorations for this severity. Tiny graphics get nothing, not even
	 * the alarm system's balloon mapping. The balloon mapping is applied whenever one exists, even
	 * when AlarmBalloonVisible is false; that flag controls only the decorations added below.
	 * Every decoration is keyed to the new alarm count attribute.
	 */
	private void applyAlarmBalloon(IltObject object, IltGraphic graphic, 
		IltLegend legend) {
		
		if (graphic.getCompositeGraphic().getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
			return;
		}
		
		// In case of alarm balloon
		Object alarmBubbleAdder = null;
		IltAlarmSystemMapper alarmSystemMapper = getAlarmSystemMapper();
		IltAlarmMapping alarmBalloonModifier = 
			alarmSystemMapper.getAlarmBalloonModifier(getSeverity());
		if(alarmBalloonModifier != null) {
			alarmBalloonModifier.apply(graphic);
		}
		if (legend.getBoolean(IltObject.AlarmBalloonVisible)) {
			// Retrieve a few variables
			IlpAttribute newAlarmCountAttribute = getNewAlarmCountAttribute();
			
			// Marks mode ignores the balloon text settings and always uses a fixed label, black on
			// white, in the alarm text font.
			if (legend.getBoolean(IltObject.AlarmsAsMarks)) {
				IltLabelDecorationAdder adder = new IltLabelDecorationAdder(
					newAlarmCountAttribute,
					IltGraphicElementName.AlarmBalloon,
					IltDecorationPosition.AlarmBalloonContents,
					"X",
					Color.black,
					Color.white,
					IltrFont.AlarmText,
					false);
				adder.apply(graphic);
			} else {
				// Retrieve several variables
				Color textForegroundColor = 
					legend.getColor(IltObject.AlarmBalloonTextForegroundColor);
				Color textBackgroundColor = 
					legend.getColor(IltObject.AlarmBalloonTextBackgroundColor);
				Font textFont = legend.getFont(IltObject.AlarmBalloonTextFont);
				boolean textAntialiasing = legend.getBoolean(
					IltObject.AlarmBalloonTextAntialiasing);
				
				String alarmBalloonFormat = 
					legend.getString(IltObject.AlarmBalloonCountLabel);
				
				// Collapsed contents show one line built from the parsed count label. Otherwise
				// the balloon shows the subclass's full severities listing.
				if(legend.getBoolean(IltObject.AlarmBalloonContentsCollapsed)) {
					// We have Icon and their position indicated
					Image alarmBalloonIcon = null;
					if(legend.getBoolean(IltObject.AlarmCountIconVisible)) {
						alarmBalloonIcon = 
							legend.getImage(IltObject.AlarmBalloonCountIcon);						
					} 
					int iconPosition = legend.getInteger(
							IltObject.AlarmCountIconPosition);
					
					// parseAlarmCount must return at least three strings, because indexes 0, 1 and
					// 2 are read below. When an icon is shown, it is always placed next to element
					// 1.
					String[] alarmBalloonStrings = 
						alarmSystemMapper.parseAlarmCount(alarmBalloonFormat);					
					// The abbreviated form shows only element 1, with the icon on either side.
					// Decorations are applied in display order, so the icon adder must come before
					// the label for position 256 or 1 and after it for 257 or 2.
					if (legend.getBoolean(IltObject.AbbreviateBalloonAlarmCount)) {
						// We have Icon and their position indicated
						// 256 for left
						// 1 for left
						// 257 for right
						// 2 for right						
						if(alarmBalloonIcon != null) {
							if(iconPosition == 256 || iconPosition == 1) {				
								new IltIconDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonIcon).apply(graphic);
							}
							String labelString = alarmBalloonStrings[1];							
							new IltLabelDecorationAdder(
								newAlarmCountAttribute,
								IltGraphicElementName.AlarmBalloon,
								IltDecorationPosition.AlarmBalloonContents,
								labelString, 
								textForegroundColor,
								textBackgroundColor,
								textFont,
								textAntialiasing).apply(graphic);				
							if(iconPosition == 257 || iconPosition == 2) {
								new IltIconDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonIcon).apply(graphic);
							}							
						} else {							
							// We only add the result as newAlarmCount value
							new IltLabelDecorationAdder(
								newAlarmCountAttribute,
								IltGraphicElementName.AlarmBalloon,
								IltDecorationPosition.AlarmBalloonContents,
								alarmBalloonStrings[1],
								textForegroundColor,
								textBackgroundColor,
								textFont,
								textAntialiasing).apply(graphic);
						}
					} else {
						// In the full form with an icon, element 0 is added first whatever the
						// position. For 256 or 1 the icon then goes before one label joining
						// elements 1 and 2. For 257 or 2 it goes between element 1 and element 2.
						// Any other position value adds element 0 only. Empty elements 0 and 2 are
						// skipped so no empty label is created. Without an icon, the unparsed
						// format string is shown as one label.
						if(alarmBalloonIcon != null) {
							if(!"".equals(alarmBalloonStrings[0])) {
								new IltLabelDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonStrings[0], 
									textForegroundColor,
									textBackgroundColor,
									textFont,
									textAntialiasing).apply(graphic);
							}	
							if(iconPosition == 256 || iconPosition == 1) {
								new IltIconDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonIcon).apply(graphic);
								// We only add the result as newAlarmCount value
								new IltLabelDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonStrings[1] +
									alarmBalloonStrings[2], 
									textForegroundColor,
									textBackgroundColor,
									textFont,
									textAntialiasing).apply(graphic);
							} 
							if(iconPosition == 257 || iconPosition == 2) {
								// We only add the result as newAlarmCount value
								new IltLabelDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonStrings[1], 
									textForegroundColor,
									textBackgroundColor,
									textFont,
									textAntialiasing).apply(graphic);
								new IltIconDecorationAdder(
									newAlarmCountAttribute,
									IltGraphicElementName.AlarmBalloon,
									IltDecorationPosition.AlarmBalloonContents,
									alarmBalloonIcon).apply(graphic);
								String reference = alarmBalloonStrings[2];
								if(!"".equals(reference)) {
									new IltLabelDecorationAdder(
										newAlarmCountAttribute,
										IltGraphicElementName.AlarmBalloon,
										IltDecorationPosition.AlarmBalloonContents,
										alarmBalloonStrings[2], 
										textForegroundColor,
										textBackgroundColor,
										textFont,
										textAntialiasing).apply(graphic);
								}				
							}					
						} else
						{
							// We only add the result as newAlarmCount value
							new IltLabelDecorationAdder(
								newAlarmCountAttribute,
								IltGraphicElementName.AlarmBalloon,
								IltDecorationPosition.AlarmBalloonContents,
								alarmBalloonFormat, 
								textForegroundColor,
								textBackgroundColor,
								textFont,
								textAntialiasing).apply(graphic);
						}												
					}				
				} else {
					// The listing comes from the subclass and is laid out as a matrix label at the
					// balloon contents position.
					IltListing alarmBalloonListing = 
						getSeveritiesListing(object, graphic);
					new IltMatrixLabelDecorationAdder(
						newAlarmCountAttribute,
						IltGraphicElementName.AlarmBalloon,
						IltDecorationPosition.AlarmBalloonContents,
						alarmBalloonListing, 
						textForegroundColor,
						textBackgroundColor,
						textFont,
						textAntialiasing).apply(graphic);
				}						
			}
		}
	}
	/**
	 * @param object the {@link ilog.tgo.model.IltObject} used to apply the alarm count
	 * @param graphic the graphic to apply the alarm count
	 * @param legend the current graphic legend
	 */
	private void applyAlarmCount(IltObject object, IltGraphic graphic, 
		IltLegend legend) {
		
		// Tiny graphics get no alarm count.
		if (graphic.getCompositeGraphic().getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
			return;
		}
		
		if (legend.getBoolean(IltObject.AlarmCountVisible)) {
			
			// Retrieve a few variables
			IltAlarmSystemMapper alarmSystemMapper = getAlarmSystemMapper();

			Object alarmAdder = null;
			// Abbreviation takes precedence over MultilineBaseAlarmCount, so an abbreviated count
			// always goes to the single-line branch below.
			boolean abbreviateBaseAlarmCount = legend.getBoolean(IltObject.AbbreviateBaseAlarmCount);
			
			// Retrieve several variables
			Color textForegroundColor = 
				legend.getColor(IltObject.AlarmCountForegroundColor);
			Color textBackgroundColor = 
				legend.getColor(IltObject.AlarmCountBackgroundColor);
			Font textFont = legend.getFont(IltObject.AlarmCountFont);
			boolean textAntialiasing = legend.getBoolean(
				IltObject.AlarmCountAntialiasing);
			
			String alarmCountFormat = 
				legend.getString(IltObject.AlarmCountLabel);
			
			Image alarmCountIcon = null;
			// A hidden icon is kept as null, which selects the icon-free layouts below. The icon
			// position is read either way.
			if(legend.getBoolean(IltObject.AlarmCountIconVisible)) {
				alarmCountIcon = 
					legend.getImage(IltObject.AlarmCountIcon);
			}
			int iconPosition = legend.getInteger(IltObject.AlarmCountIconPosition);
			
			IlpAttribute alarmCountAttribute = getAlarmCountAttribute();
			// In the multiline layout, element 0 goes at AlarmLabel as its own line, and the rest
			// goes at AlarmExtension.
			if (legend.getBoolean(IltObject.MultilineBaseAlarmCount) &&
				!abbreviateBaseAlarmCount) {
				
				// Display on multiple lines means
				// The stacker must be initialized with the text label
				// and decorations are added at contents coordinate
				if (isLossOfConnectivityVisible(object, graphic, legend)) {
					// The abbreviation is appended to the format before parsing, so it ends up
					// inside the parsed strings rather than in a separate decoration. Only this
					// multiline branch appends it.
					alarmCountFormat += IltSettingsUtil.getString(
							"Alarm.LossOfConnectivity.Abbreviation",
							legend);
				}
				String[] alarmCountStrings = 
					alarmSystemMapper.parseAlarmCount(alarmCountFormat);				
				// Alarm count value
				if (!"".equals(alarmCountStrings[0])) {
					new IltLabelDecorationAdder(
						alarmCountAttribute,
						IltGraphicElementName.AlarmCount,
						IltDecorationPosition.AlarmLabel,
						alarmCountStrings[0], 
						textForegroundColor,
						textBackgroundColor,
						textFont,
						textAntialiasing).apply(graphic);
				}
				// With an icon, the pieces at AlarmExtension are added in display order. The icon
				// goes before element 1 for 256 or 1 and after it for 257 or 2, followed by
				// element 2 if it is not empty.
				if(alarmCountIcon != null) {
					if(iconPosition == 256 || iconPosition == 1) {
						new IltIconDecorationAdder(
							alarmCountAttribute, 
							IltGraphicElementName.AlarmCount,
							IltDecorationPosition.AlarmExtension, 
							alarmCountIcon).apply(graphic);
					}					
					new IltLabelDecorationAdder(
						alarmCountAttribute,
						IltGraphicElementName.AlarmCount,
						IltDecorationPosition.AlarmExtension,
						alarmCountStrings[1], 
						textForegroundColor,
						textBackgroundColor,
						textFont,
						textAntialiasing).apply(graphic);
					if(iconPosition == 257 || iconPosition == 2) {
						new IltIconDecorationAdder(
							alarmCountAttribute, 
							IltGraphicElementName.AlarmCount,
							IltDecorationPosition.AlarmExtension, 
							alarmCountIcon).apply(graphic);
					}
					String reference = alarmCountStrings[2];
					if(!"".equals(reference)) {
						new IltLabelDecorationAdder(
							alarmCountAttribute,
							IltGraphicElementName.AlarmCount,
							IltDecorationPosition.AlarmExtension,
							reference, 
							textForegroundColor,
							textBackgroundColor,
							textFont,
							textAntialiasing).apply(graphic);
					}					
					// The stacker for AlarmExtension is added after the decorations placed there,
					// with zero spacing. The single-line branch below uses the same order.
					IltStackerDecorationAdder adder = new IltStackerDecorationAdder(
						alarmCountAttribute,
						IltGraphicElementName.AlarmCount,
						IltDecorationPosition.AlarmExtension);
					adder.addPosition(IltDecorationPosition.AlarmExtension);
					adder.setSpacing(0);
					adder.setContentsAlignment(16);
					adder.apply(graphic);
				} else {
					// Without an icon, elements 1 and 2 are joined into one label; element 0 was
					// already placed at AlarmLabel.
					new IltLabelDecorationAdder(										
							alarmCountAttribute, 
							IltGraphicElementName.AlarmCount, 
							IltDecorationPosition.AlarmExtension, 
							alarmCountStrings[1] +
							alarmCountStrings[2],
							textForegroundColor,
							textBackgroundColor,
							textFont,
							textAntialiasing).apply(graphic);					
				}
			} else {
				//We must have a Stacker within the special position Alarm followed by icon and/or label depending on setup
				// Retrieve a few variables
				String [] alarmCountStrings = 
					alarmSystemMapper.parseAlarmCount(alarmCountFormat);				
				// An abbreviated count shows only element 1, with the icon on either side. Without
				// an icon it is a plain label, and no stacker is added.
				if (abbreviateBaseAlarmCount == true) {		
					if(alarmCountIcon != null) {
						if(iconPosition == 256 || iconPosition == 1) {
							new IltIconDecorationAdder(
								alarmCountAttribute, 
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel, 
								alarmCountIcon).apply(graphic);
						}					
						new IltLabelDecorationAdder(
							alarmCountAttribute,
							IltGraphicElementName.AlarmCount,
							IltDecorationPosition.AlarmLabel,
							alarmCountStrings[1], 
							textForegroundColor,
							textBackgroundColor,
							textFont,
							textAntialiasing).apply(graphic);
						if(iconPosition == 257 || iconPosition == 2) {
							new IltIconDecorationAdder(
								alarmCountAttribute, 
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel, 
								alarmCountIcon).apply(graphic);
						}
						IltStackerDecorationAdder adder = new IltStackerDecorationAdder(
								alarmCountAttribute,
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel);					
						adder.addPosition(IltDecorationPosition.AlarmLabel);
						adder.setSpacing(0);
						adder.setContentsAlignment(16);
						adder.apply(graphic);
					} else {
						new IltLabelDecorationAdder(
							alarmCountAttribute,
							IltGraphicElementName.AlarmCount,
							IltDecorationPosition.AlarmLabel,
							alarmCountStrings[1], 
							textForegroundColor,
							textBackgroundColor,
							textFont,
							textAntialiasing).apply(graphic);
					}					
				} else {
					// In the full single-line count with an icon, all parts go at AlarmLabel and a
					// stacker is added after them. For 256 or 1 the icon separates element 0 from
					// elements 1 and 2 joined. For 257 or 2 it separates elements 0 and 1 joined
					// from element 2. Any other position adds only the stacker.
					if(alarmCountIcon != null) {
						if(iconPosition == 256 || iconPosition == 1) {
							if(!"".equals(alarmCountStrings[0])) {
								new IltLabelDecorationAdder(
									alarmCountAttribute,
									IltGraphicElementName.AlarmCount,
									IltDecorationPosition.AlarmLabel,
									alarmCountStrings[0], 
									textForegroundColor,
									textBackgroundColor,
									textFont,
									textAntialiasing).apply(graphic);
							}							
							new IltIconDecorationAdder(
								alarmCountAttribute, 
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel, 
								alarmCountIcon).apply(graphic);
							new IltLabelDecorationAdder(
								alarmCountAttribute,
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel,
								alarmCountStrings[1] +
								alarmCountStrings[2], 
								textForegroundColor,
								textBackgroundColor,
								textFont,
								textAntialiasing).apply(graphic);
						}
						if(iconPosition == 257 || iconPosition == 2) {
							new IltLabelDecorationAdder(
								alarmCountAttribute,
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel,
								alarmCountStrings[0] +
								alarmCountStrings[1], 
								textForegroundColor,
								textBackgroundColor,
								textFont,
								textAntialiasing).apply(graphic);
							new IltIconDecorationAdder(
								alarmCountAttribute, 
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel, 
								alarmCountIcon).apply(graphic);
							String reference = alarmCountStrings[2];
							if(!"".equals(reference)) {
								new IltLabelDecorationAdder(
									alarmCountAttribute,
									IltGraphicElementName.AlarmCount,
									IltDecorationPosition.AlarmLabel,
									alarmCountStrings[2], 
									textForegroundColor,
									textBackgroundColor,
									textFont,
									textAntialiasing).apply(graphic);								
							}							
						}	
						IltStackerDecorationAdder adder = new IltStackerDecorationAdder(
								alarmCountAttribute,
								IltGraphicElementName.AlarmCount,
								IltDecorationPosition.AlarmLabel);					
						adder.addPosition(IltDecorationPosition.AlarmLabel);
						adder.setSpacing(0);
						adder.setContentsAlignment(16);
						adder.apply(graphic);							
					
					} else {
						// Without an icon, the unparsed format is shown unchanged.
						new IltLabelDecorationAdder(
							alarmCountAttribute,
							IltGraphicElementName.AlarmCount,
							IltDecorationPosition.AlarmLabel,
							alarmCountFormat, 
							textForegroundColor,
							textBackgroundColor,
							textFont,
							textAntialiasing).apply(graphic);				 
					}					
				}
			}
		}
	}
	
	/**
	 * The border mapping depends only on AlarmBorderVisible and, unlike balloon and count, is not
	 * skipped for Tiny graphics. A null mapping leaves the border unchanged.
	 */
	private void applyAlarmBorder(IltObject object, IltGraphic graphic, 
		IltLegend legend) {
	
		// Apply alarm border depending on severity		
		if (legend.getBoolean(IltObject.AlarmBorderVisible)) {
			// Let's apply the mapping from the alarm system
			IltAlarmMapping alarmBorderModifier = 
				getAlarmSystemMapper().getAlarmBorderModifier(getSeverity());
			if(alarmBorderModifier != null) {
				alarmBorderModifier.apply(graphic);
			}	
		}
	}

	/** 
	 * This is a default implementation of applyAsPrimaryAlarm. Most clients
	 * should not need to redefine this method.
	 * @param obj the object containing the attributes used to display the alarm count
	 * @param g the graphic containing the object
	 * @param legend the current legend of the graphic 
	 */
	protected void applyAsPrimaryAlarmCount(IltObject obj, IltGraphic g, IltLegend legend) {

		// There are two separate tests. Base colours and balloon follow the highest new severity,
		// while count and border follow the highest severity overall, so they can come from
		// different severity instances. A null result from either getter matches nothing and skips
		// its pair of steps.
		IltAlarmSeverity currentPrimary = getHighestNewAlarmSeverity(obj);
		
		if(alarmSeverity.equals(currentPrimary)) {
			applyBaseModifier(obj, g, legend);
			applyAlarmBalloon(obj, g, legend);
		}
		
		currentPrimary = getHighestAlarmSeverity(obj);
		
		if (alarmSeverity.equals(currentPrimary)) {
			applyAlarmCount(obj, g, legend);
			applyAlarmBorder(obj, g, legend);
		}
	}
	
	/** 
	 * This is a default implementation of applyAsSecondaryAlarm. Most clients
	 * should not need to redefine this method.
	 * @param obj the object containing the attributes used to display the secondary alarm icon
	 * @param g the graphic containing the object
	 * @param legend the current legend of the graphic 
	 */
	protected void applyAsSecondaryAlarmCount(IltObject obj, IltGraphic g, IltLegend legend) {
		
		// Check if iconsVisible() evaluates to true
		if (IltObjectAttacherConfigurator.GetIconsVisiblePredicate().isValid(obj, g)) {
			// The secondary icon is added only when the icons predicate holds, there is at least
			// one new alarm of this severity, and this severity is the highest new one. A null
			// image adds nothing.
			if (getNewAlarmCount(obj) != 0 && 
				alarmSeverity.equals(getHighestNewAlarmSeverity(obj))) {
				// Apply secondary state
				Image secIconImage = getSecondaryStateImage();
				if (secIconImage != null) {
					// The decoration is keyed to the alarm count attribute, not to the new alarm
					// count used in the test above.
					IlpAttribute decorationNameOrImage = getAlarmCountAttribute();					
					IltIconDecorationAdder adder = new IltIconDecorationAdder(
						decorationNameOrImage, 
						IltGraphicElementName.SecondaryStateModifiers, 
						IltDecorationPosition.SecStateModifier, secIconImage);
					adder.apply(g);
				}
			}
		}
	}

}
