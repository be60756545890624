/*
 * Maps alarm-system states onto graphic decorations. A not-reporting state gets a text label, and
 * a loss-of-connectivity state gets a recoloring, an icon or a label, chosen from legend
 * properties. initialize registers one state mapper per state path. Each mapper holds a statically
 * cached mapping whose predicate reads the object's alarm state and whose update decorates the
 * graphic. Severity state mappers come from a lazily built factory that callers can replace, and
 * an instance-level factory, when present, takes precedence.
 */
package ilog.tgo.mapper.state;

import ilog.cpl.style.key.IlpColorKey;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltAlarmMapping;
import ilog.tgo.graphic.internal.IltDecorationPosition;
import ilog.tgo.graphic.internal.IltGraphicRepresentationStyle;
import ilog.tgo.graphic.internal.IltGraphicUpdate;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.graphic.internal.decoration.IltLabelDecorationAdder;
import ilog.tgo.grprim.internal.IltMask;
import ilog.tgo.grprim.internal.IltTableImage;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.mapper.IltPredicate;
import ilog.tgo.model.IltAlarm;
import ilog.tgo.model.IltAlarmSeverity;
import ilog.tgo.model.IltBlinkingAlarms;
import ilog.tgo.model.IltNetworkElement;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.internal.IltAlarmSeverityState;
import ilog.tgo.model.internal.IltBaseSystem;
import ilog.tgo.model.internal.IltStatePath;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.IltrColor;
import ilog.tgo.resource.internal.IltSettingsUtil;
import ilog.tgo.util.Trace;
import ilog.views.util.IlvImageUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

public class IltDefaultAlarmSystemMapper extends IltAlarmSystemMapper {
	/**
	 * Built on the first call of GetLossOfConnectivityModifier and then shared by every instance
	 * and both loss-of-connectivity branches that recolor a graphic.
	 */
	protected static IltAlarmMapping _lossOfConnectivityModifier;
	
	/**
	 * Stays null until first requested or explicitly set.
	 */
	private static IltStateMapperFactory defaultAlarmSeverityStateMapperFactory;
	
	static {
		Trace.BeginInit(IltDefaultAlarmSystemMapper.class);
		Trace.EndInit(IltDefaultAlarmSystemMapper.class);
	}

	/**
	 * Adds the severity to two mappers: the mapper of the global alarm system and the default
	 * blinking mapper. The first is cast to IltAlarmSystemMapper, so a mapper of another type
	 * raises ClassCastException.
	 */
	public static void RegisterSeverity(IltAlarmSeverity severity) {
		((IltAlarmSystemMapper) ((IltBaseSystem) IltAlarm.GetAlarmSystem()).getMapper()).addMapping(severity);
		IltBlinkingAlarms.GetDefaultBlinkingMapper().addMapping(severity);
	}
	
	/**
	 * The factory is built on the first call. Because the setter ignores null, this always returns
	 * a non-null factory.
	 */
	public static IltStateMapperFactory GetDefaultAlarmSeverityStateMapperFactory() {
		if (defaultAlarmSeverityStateMapperFactory == null) {
			initDefaultAlarmSeverityStateMapperFactory();
		}
		return defaultAlarmSeverityStateMapperFactory;
	}
	
	/**
	 * A null argument is ignored, so the default can be replaced but never cleared back to null.
	 */
	public static void SetDefaultAlarmSeverityStateMapperFactory(IltStateMapperFactory factory) {
		if (factory != null) {
			defaultAlarmSeverityStateMapperFactory = factory;
		}
	}
	
	@Override
	public IltStateMapperFactory getAlarmSeverityStateMapperFactory() {
		// A factory set on this instance wins, and only when it is null does the shared default
		// apply.
		IltStateMapperFactory sev = getInternalAlarmSeverityStateMapperFactory();
		return sev == null ? GetDefaultAlarmSeverityStateMapperFactory() : sev;
	}

	private static void initDefaultAlarmSeverityStateMapperFactory() {
		// The path must end in an IltAlarmSeverityState, or the cast fails. Each created mapper
		// holds exactly one mapping with one severity update.
		defaultAlarmSeverityStateMapperFactory = new IltStateMapperFactory(){
			public IltStateMapper create(IltStatePath path) {
				IltAlarmSeverityState state = (IltAlarmSeverityState) path.getLastPathComponent();
				Object prevValue = null;
				IltAlarmSeverity sev = state.getSeverity();
				Object prevSev = null;
				IltAbstractAlarmSeverityGraphicUpdate update;
				// Severities of class IltAlarm.Severity get IltAlarmSeverityGraphicUpdate, and any
				// other severity class gets IltAlarmImpactSeverityGraphicUpdate.
				if (sev instanceof IltAlarm.Severity) 
					update = new IltAlarmSeverityGraphicUpdate(sev);
				else 
					update = new IltAlarmImpactSeverityGraphicUpdate(sev);
				IltDefaultStateMapper mapper = new IltDefaultStateMapper();
				IltMapping mapping = new IltMapping();
				mapping.add(update);
				mapper.add(mapping);
				return mapper;
			}
		};
	}
	
	private static IltMapping notReportingMapping;

	/**
	 * The mapping is built once and cached in a static field, so later calls return the same
	 * object. Its predicate is true only when the object has an alarm state flagged as not
	 * reporting.
	 */
	public static IltMapping GetNotReportingMapping() {
		if (notReportingMapping == null) {
			IltPredicate valid = new IltPredicate() {
				public boolean isValid(IltObject obj, IltGraphic graphic) {
					IltAlarm.State alarmState = obj.getAlarmState();
					if (alarmState != null) {
						return alarmState.getNotReporting();
					}
					return false;
				}
			};
			notReportingMapping = new IltMapping(valid);
			IltGraphicUpdate update = new IltGraphicUpdate() {
				public void apply(IltGraphic graphic) {
					IltCompositeGraphic cg = graphic.getCompositeGraphic();
					// The Tiny representation gets no not-reporting decoration at all.
					if (cg.getGraphicRepresentationStyle() == IltGraphicRepresentationStyle.Tiny) {
						return;
					}
					IltLegend legend = graphic.getLegend();
					IltDecorationPosition position;
					// When base alarm counts are abbreviated, the text goes to AlarmLabel;
					// otherwise it goes to AlarmExtension.
					if (legend.getBoolean(IltObject.AbbreviateBaseAlarmCount))
						position = IltDecorationPosition.AlarmLabel;
					else
						position = IltDecorationPosition.AlarmExtension;
					IltLegend legendInheritor = graphic.getLegend();
					// The text is read from settings through the legend. The colors, font and
					// antialiasing come from the alarm-count properties, so the label is styled
					// like the alarm count.
					String text = IltSettingsUtil.getString("Alarm.NotReporting.Abbreviation", legendInheritor);
					Color foregroundColor = legendInheritor.getColor(IltObject.AlarmCountForegroundColor);
					Color backgroundColor = legendInheritor.getColor(IltObject.AlarmCountBackgroundColor);
					Font font = legendInheritor.getFont(IltObject.AlarmCountFont);
					boolean antiAliasing = legend.getBoolean(IltObject.AlarmCountAntialiasing);
					new IltLabelDecorationAdder(IltObject.AlarmCountAttribute,
							IltGraphicElementName.AlarmCount, position, 
							text, foregroundColor, backgroundColor, font, antiAliasing).apply(graphic);
				}
			};
			notReportingMapping.add(update);
		}
		return notReportingMapping;
	}
	private static IltMapping lossOfConnectivityMapping;

	/**
	 * The predicate requires loss of connectivity and not-reporting to be false. The two mappings
	 * therefore never apply to the same state, and not-reporting takes precedence.
	 */
	public static IltMapping GetLossOfConnectivityMapping() {
		if (lossOfConnectivityMapping == null) {
			IltPredicate valid = new IltPredicate() {
				public boolean isValid(IltObject obj, IltGraphic graphic) {
					IltAlarm.State alarmState = obj.getAlarmState();
					if (alarmState != null) {
						return !alarmState.getNotReporting() && alarmState.getLossOfConnectivity();
					}
					return false;
				}
			};
			lossOfConnectivityMapping = new IltMapping(valid);
			IltGraphicUpdate update = new IltGraphicUpdate() {
				public void apply(IltGraphic graphic) {
					IltCompositeGraphic cg = graphic.getCompositeGraphic();
					IltGraphicRepresentationStyle representationStyle = cg.getGraphicRepresentationStyle();
					IltLegend legend = graphic.getLegend();
					// In Tiny style, only the recoloring is applied, and only when alarm colors
					// are visible. No icon or label is added.
					if (representationStyle == IltGraphicRepresentationStyle.Tiny) {
						boolean alarmColorVisible = legend.getBoolean(IltObject.AlarmColorVisible);
						if (!alarmColorVisible) {
							return;
						}
						IltAlarmMapping alarmModifier = GetLossOfConnectivityModifier();
						if (alarmModifier == null)
							return;
						alarmModifier.apply(graphic);
						return;
					}
					// This uses the icon image exactly as stored in settings, unlike the recolored
					// icon used further down.
					boolean modifyColor = legend.getBoolean(IltObject.AlarmLossOfConnectivityOverride);
					if (!modifyColor) {
						// Without the override only the loss of connectivity icon is shown
						Image icon = IltSettings.GetImage("Alarm.LossOfConnectivity.Icon");
						if (icon != null) {
							new IltIconDecorationAdder(
								IltObject.AlarmCountAttribute,
								IltGraphicElementName.SecondaryStateModifiers,
								IltDecorationPosition.SecStateModifier, icon)
								.apply(graphic);
						}
						return;
					}
					// With the override on, the graphic is first recolored (if alarm colors are
					// visible) and then gets a label or an icon.
					boolean alarmColorVisible = legend.getBoolean(IltObject.AlarmColorVisible);
					if (alarmColorVisible) {
						IltAlarmMapping alarmModifier = GetLossOfConnectivityModifier();
						if (alarmModifier != null)
							alarmModifier.apply(graphic);
					}
					IltObject obj = IltObject.FromGraphic(graphic);
					IltAlarm.State alarmState = obj.getAlarmState();
					// No extra decoration is added when all of these hold: the object has a
					// highest alarm severity, the alarm count is visible, and the count is
					// multiline and not abbreviated.
					if (alarmState != null
						&& alarmState.getHighestAlarmSeverity() != null
						&& legend.getBoolean(IltObject.AlarmCountVisible)
						&& legend.getBoolean(IltObject.MultilineBaseAlarmCount)
						&& !legend.getBoolean(IltObject.AbbreviateBaseAlarmCount)) {
						return;
					}
					String text = IltSettingsUtil.getString("Alarm.LossOfConnectivity.Abbreviation", legend);
					Color foregroundColor = legend.getColor(IltObject.AlarmCountForegroundColor);
					Color backgroundColor = legend.getColor(IltObject.AlarmCountBackgroundColor);
					Font font = legend.getFont(IltObject.AlarmCountFont);
					boolean antiAliasing = legend.getBoolean(IltObject.AlarmCountAntialiasing);
					// Only network elements read the position property. Other objects keep null
					// and take the label branch.
					IltGraphicElementName secondaryLossPos = null;					
					if (obj instanceof IltNetworkElement) {
						secondaryLossPos = (IltGraphicElementName) 
							legend.getEnum(IltNetworkElement.AlarmLossOfConnectivityPosition);
					}					
					// SecondaryStateModifiers selects the recolored icon. Any other value, null
					// included, selects a label at AlarmExtension. The text and colors are
					// computed in both cases.
					if (secondaryLossPos == IltGraphicElementName.SecondaryStateModifiers) {
						Image icon = getLossOfConnectivityIcon(legend);
						if (icon != null) {
							new IltIconDecorationAdder(
								IltObject.AlarmCountAttribute,
								IltGraphicElementName.SecondaryStateModifiers,
								IltDecorationPosition.SecStateModifier,
								icon)
								.apply(graphic);
						}
					} else {
						IltDecorationPosition position =
							IltDecorationPosition.AlarmExtension;
						new IltLabelDecorationAdder(IltObject.AlarmCountAttribute,
							IltGraphicElementName.AlarmCount, 
							position,
							text, foregroundColor, backgroundColor, font, antiAliasing)
							.apply(graphic);						
					}
				}
			};
			lossOfConnectivityMapping.add(update);
		}
		return lossOfConnectivityMapping;
	}

	@Override
	public void initialize() {
		// The returned alarm system is discarded; the call is made only for its side effects.
		IltAlarm.GetAlarmSystem();

		IltStateMapperFactory stateMapperFactory = null;
		IltDefaultStateMapper mapper = new IltDefaultStateMapper();

		IltMapping m;
		// Each state path gets its own IltDefaultStateMapper, which is why a new mapper is created
		// before the second registration. A null mapping leaves that path's mapper empty, but the
		// mapper is still registered.
		m = GetNotReportingMapping();
		if (m != null) 
			mapper.add(m);
		
		this.add(IltAlarm.GetNotReportingStatePath(), mapper);

		mapper = new IltDefaultStateMapper();
		m = GetLossOfConnectivityMapping();
		if (m != null) 
			mapper.add(m);
		this.add(IltAlarm.GetLossOfConnectivityStatePath(), mapper);
	}
	
	/**
	 * Six color keys are registered. MappedColor, MappedColor2 and MappedBorderColor2 use the base
	 * color, MappedBrightColor uses the bright color, and MappedDarkColor and MappedBorderColor
	 * use the dark color. Relief is enabled.
	 */
	public static IltAlarmMapping GetLossOfConnectivityModifier() {
		if (_lossOfConnectivityModifier == null) {
			_lossOfConnectivityModifier = new IltAlarmMapping();
			_lossOfConnectivityModifier.setSupportsRelief(true);
			_lossOfConnectivityModifier.registerSetting(IltObject.MappedColor, 
				"Alarm.LossOfConnectivity.Color");
			_lossOfConnectivityModifier.registerSetting(IltObject.MappedColor2, 
				"Alarm.LossOfConnectivity.Color");
			_lossOfConnectivityModifier.registerSetting(IltObject.MappedBrightColor, 
				"Alarm.LossOfConnectivity.BrightColor");
			_lossOfConnectivityModifier.registerSetting(IltObject.MappedDarkColor,
				"Alarm.LossOfConnectivity.DarkColor");
			_lossOfConnectivityModifier.registerSetting(IltObject.MappedBorderColor, 
				"Alarm.LossOfConnectivity.DarkColor");
			_lossOfConnectivityModifier.registerSetting(IltObject.MappedBorderColor2, 
				"Alarm.LossOfConnectivity.Color");
		}
		return _lossOfConnectivityModifier;
	}

	/**
	 * Draws the configured icon into an ARGB image of the same size. Every pixel exactly equal to
	 * white or to the transparent color is then replaced by the loss-of-connectivity color. A
	 * color key from settings is resolved through the legend, a plain Color is used directly, and
	 * anything else falls back to IltrColor.AlarmLossOfConnectivity.
	 */
	private static BufferedImage createRecoloredIcon(IltLegend legend)
	{
		Image oldImg;
		BufferedImage newImg;
		Object c2;
		Color color;
		int oldImgWidth;
		int oldImgHeight;
		Color[] fillableColor;

		oldImg = IltSettings.GetImage("Alarm.LossOfConnectivity.Icon");

		c2 = IltSettings.GetValue("Alarm.LossOfConnectivity.Color");
		color = IltrColor.AlarmLossOfConnectivity;
		if (c2 instanceof IlpColorKey)
			color = legend.getColor((IlpColorKey) c2); 
		else if (c2 instanceof Color)
			color = (Color) c2;

		// A null observer is passed, so an image that is not fully loaded can report -1, and
		// constructing the BufferedImage would then fail.
		oldImgWidth = oldImg.getWidth(null);
		oldImgHeight = oldImg.getHeight(null);

		fillableColor = new Color[] {
			IltrColor.White,
			IltrColor.TransparentColor
		};
		newImg = new BufferedImage(oldImgWidth, oldImgHeight,
			BufferedImage.TYPE_INT_ARGB);

		Graphics2D g = newImg.createGraphics();
		g.drawImage(oldImg, null, null);
		newImg.setRGB(0, 0, oldImgWidth, oldImgHeight,
			recolorPixels(newImg, fillableColor, color), 0, oldImgWidth);
		return newImg;
	}

	/**
	 * Returns a row-major ARGB array in which index = y * width + x. For example, in a
	 * 4-pixel-wide image, pixel (1, 2) is at index 9. A pixel is replaced only when its ARGB value
	 * exactly equals a listed color, and null entries in the list are skipped. A null image yields
	 * null.
	 */
	static int[] recolorPixels(BufferedImage sourceImage,
		Color[] pixelsFromColors, Color pixelsToColor)
	{
		if (sourceImage != null)
		{
			int oldImgWidth = sourceImage.getWidth();
			int oldImgHeight = sourceImage.getHeight();
			int pixelsToRGB = pixelsToColor.getRGB();
			int[] pixels = new int[oldImgWidth * oldImgHeight];
			for (int y=0; y < oldImgHeight; ++y)
			{
				for (int x=0; x < oldImgWidth; ++x)
				{
					int pixelIdx = y * oldImgWidth + x;
					int pixelRGB = sourceImage.getRGB(x, y);
					boolean pixelMatched = false;
					for (int i=0; i < pixelsFromColors.length; ++i)
					{
						Color c3 = pixelsFromColors[i];
						if (c3 == null)
							continue;
						if (pixelRGB != c3.getRGB())
							continue;
						pixelMatched = true;
						break;
					}
					if (pixelMatched)
						pixels[pixelIdx] = pixelsToRGB;
					else
						pixels[pixelIdx] = pixelRGB;
				}
			}
			return pixels;
		}
		return null;
	}

	/**
	 * Resolves the color with the same precedence as createRecoloredIcon: a legend-resolved key,
	 * then a plain Color, then the IltrColor default. It then masks the settings icon with that
	 * color.
	 */
	private static Image getLossOfConnectivityIcon(IltLegend legend) {
		Image imgOrig = 
			IltSettings.GetImage("Alarm.LossOfConnectivity.Icon");

		Object color2 = IltSettings.GetValue("Alarm.LossOfConnectivity.Color");		
		Color color = IltrColor.AlarmLossOfConnectivity;
		if (color2 instanceof IlpColorKey) {
			color = legend.getColor((IlpColorKey) color2);
		} else if (color2 instanceof Color) {
			color = (Color)color2;
		}
		return applyColorMask(imgOrig, color);
	}
	
	private static Image applyColorMask(Image image, Color color) {
		// Paint the threshold mask in the given color and clear the transparent pixels
		IltTableImage tableImg = new IltTableImage(image);
		IltMask mask = tableImg.getThresholdMask(160, -1);
		IltMask maskTrans = tableImg.getTransparentMask();
		// The target is ARGB so that the zero-alpha color drawn by the transparent mask keeps its
		// transparency.
		BufferedImage rval = IlvImageUtil.createBufferedImage(image, BufferedImage.TYPE_INT_ARGB);
		mask.draw(rval, color);
		maskTrans.draw(rval, new Color(0x00000000, true));
		return rval;
	}

}
