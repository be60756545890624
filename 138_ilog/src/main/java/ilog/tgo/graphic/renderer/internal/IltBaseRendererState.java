package ilog.tgo.graphic.renderer.internal;

import ilog.cpl.IlpSystem;
import ilog.tgo.graphic.IltDetailLevel;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.Ilt2DPalette;
import ilog.tgo.grprim.IltBlinkingColor;
import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.grprim.IltPalette;
import ilog.tgo.grprim.IltPattern;
import ilog.tgo.grprim.internal.Ilt1DReliefPalette;
import ilog.tgo.util.Trace;

import java.awt.Color;
import java.awt.Image;

/**
 * The base state class for base renderers.
 */
public class IltBaseRendererState {

	/** The detail level.
	  * @see #getDetailLevel
	  * @see #setDetailLevel */
	private IltDetailLevel detailLevel;
	/** The pattern (dithering) to render the item.
	  * @see #getPattern
	  * @see #setPattern */
	private IltPattern pattern;
	/** The foreground to use for the body with or without pattern.
	 * @see #getForeground
	 * @see #setForeground */
	private Color foreground;
	/** The background to use for the body with pattern.
	 * @see #getBackground
	 * @see #setBackground */
	private Color background;
	/** 
	 * The fill style.
	 * @see #getFillStyle
	 * @see #setFillStyle
	 */
	private int    fillStyle;
	/** The start of the gradient.
	 * @see #getFillStart
	 * @see #setFillStart
	 */
	private float  fillStart;
	/** The end of the gradient.
	 * @see #getFillEnd
	 * @see #setFillEnd
	 */
	private float  fillEnd;
	/** The angle of the gradient.
	 * @see #getFillAngle
	 * @see #setFillAngle
	 */
	private float  fillAngle;
	/** The texture used if the fill style is the texture fill.
	 * @see #getFillTexture
	 * @see #setFillTexture
	 */
	private Image  fillTexture;
	/** The width of the border.
	 * @see #getBorderWidth
	 * @see #setBorderWidth */
	private float  borderWidth;
	/** The first border color.
	 * @see #getBorderColor
	 * @see #setBorderColor */
	private Color  borderColor;
	/** The second border color.
	 * @see #getBorderColor2
	 * @see #setBorderColor2 */
	private Color  borderColor2;
	/** The line style for the border.
	 * If reliefBorders is true, this
	 * property is not taken into account.
	 * @see #getBorderLineStyle
	 * @see #setBorderLineStyle */
	private IltLineStyle  borderLineStyle;
	/** Specifies the line pattern of the border.
	 * @see #getBorderPattern
	 * @see #setBorderPattern */
	private IltPattern borderPattern;
	/** Specifies whether the two border colors are used to
	 * simulate relief for the border.
	 * @see #isReliefBorders
	 * @see #setReliefBorders */
	private boolean reliefBorders = false;
	/** Specifies whether we make a polygonal border even
	 * if the equipment has a CircleShape.
	 * @see #isPolygonalBorder
	 * @see #setPolygonalBorder */
	private boolean polygonalBorder;
	
	/** Specifies whether the alarmBorderColor is drawn around
	 * the equipment (if visible) to indicate alarms or states. 
	 * @see #isAlarmBorderVisible
	 * @see #setAlarmBorderVisible */
	private boolean alarmBorderVisible;
	/** The color for the alarmBorder.
	 * @see #getAlarmBorderColor
	 * @see #setAlarmBorderColor */
	private Color alarmBorderColor;
	/** The width of the alarmBorder.
	 * @see #getAlarmBorderWidth
	 * @see #setAlarmBorderWidth */
	private int alarmBorderWidth;
	/** Specifies whether the selectionBorderForeground and
	 * selectionBorderBackground colors are drawn around the
	 * equipment if the equipment is selected.
	 * @see #isBaseSelectionBorderVisible
	 * @see #setBaseSelectionBorderVisible */
	private boolean baseSelectionBorderVisible;
	/** The selectionBorderWidth to render selection (if visible).
	 * @see #getSelectionBorderWidth
	 * @see #setSelectionBorderWidth */
	private int selectionBorderWidth;
	/** The selectionBorderForeground to render selection (if visible).
	 * @see #getSelectionBorderForeground
	 * @see #setSelectionBorderForeground */
	private Color selectionBorderForeground;
	/** The selectionBorderBackground to render selection (if visible).
	 * @see #getSelectionBorderBackground
	 * @see #setSelectionBorderBackground */
	private Color selectionBorderBackground;
	/** The selectionBorderLineStyle to render selection (if visible).
	 * @see #getSelectionBorderLineStyle
	 * @see #setSelectionBorderLineStyle */
	private IltLineStyle selectionBorderLineStyle;
	/** Specifies whether the dottedBorderForeground and
	 * dottedBorderBackground colors are drawn around the
	 * equipment.
	 * @see #isDottedBorderVisible
	 * @see #setDottedBorderVisible */
	private boolean dottedBorderVisible;
	/** The dottedBorderForeground to render the dotted border (if visible).
	 * @see #getDottedBorderForeground
	 * @see #setDottedBorderForeground */
	private Color dottedBorderForeground;
	/** The dottedBorderBackground to render the dotted border (if visible).
	 * @see #getDottedBorderBackground
	 * @see #setDottedBorderBackground */
	private Color dottedBorderBackground;
	/** The dottedBorderLineStyle to render the dotted border (if visible).
	 * @see #getDottedBorderLineStyle
	 * @see #setDottedBorderLineStyle */
	private IltLineStyle dottedBorderLineStyle;
	/** The 2D palette for the body.
	 * @see #getPalette */
	private Ilt2DPalette palette;
	/** The palette for the border.
	 * @see #getBorderPalette */
	private IltPalette borderPalette;
	/** The palette for the bright side of the border.
	 * @see #getBrightPalette */
	private Ilt2DPalette brightPalette;
	/** The palette for the dark side of the border.
	 * @see #getDarkPalette */
	private Ilt2DPalette darkPalette;
	/** The palette of the dotted border.
	 * @see #getDottedBorderPalette
	 */
    private IltPalette dottedBorderPalette;
	/** Tells us that blinking is used in the palettes.
	 * @see #isUsingBlinkingResources
	 */
    private boolean usingBlinkingResources;

    /** The blinking mode. With any detail level, blinking colors are only
     * taken into account if this is 0; with NoDetails or FewDetails they
     * are taken into account whatever its value.
     * @see #getDeprecatedBlinkingMode
     * @see #setDeprecatedBlinkingMode */
    private int deprecatedBlinkingMode = 0;

    /**
     * The image to be used as the source for the rendering of the item icon.
     * @see #getSourceImage
     * @see #setSourceImage
     */
    private Image sourceImage;

    /**
     * The alarm Color level.
	 * @see #getAlarmColorLevel
	 * @see #setAlarmColorLevel
     */
    private int alarmColorLevel;

    /**
     * Indicates if the alarm Color should be shown or not.
	 * @see #isAlarmColorVisible
	 * @see #setAlarmColorVisible
     */
    private boolean alarmColorVisible;

    
	/**
	 * Creates a new <code>IltBaseRendererState</code>.
	 */
	public IltBaseRendererState() {
		// Fields not assigned here start as null, zero or false. The palettes stay null until
		// initResources runs.
		super();

		this.usingBlinkingResources = false;
		this.alarmBorderVisible = false;
		this.alarmBorderWidth = 0;
		this.baseSelectionBorderVisible = false;
		this.selectionBorderWidth = 0;
		this.polygonalBorder = false;
		// 5 matches none of the styles tested in createPalettes, so by default the body falls
		// through to the pattern or plain foreground branch.
		this.fillStyle = 5;

		// Needs a default IlpSystem context at construction time. Every state starts with the
		// repository's NotFound image until setSourceImage replaces it.
		this.sourceImage = IlpSystem.GetDefaultContext().getImageRepository().getImage("ilog/cpl/NotFound.png");
		// dropResources resets this to 0, not back to 128.
		this.alarmColorLevel = 128;
	}

	/**
	 * Returns the detail level for this icon.
	 * @return the detail level for this icon.
	 */
	public final IltDetailLevel getDetailLevel() {
		return this.detailLevel;
	}

	/**
	 * Sets the detail level for this icon.
	 * @param detailLevel The detail level for this icon.
	 */
	public final void setDetailLevel(IltDetailLevel detailLevel) {
		this.detailLevel = detailLevel;
	}

	/**
	 * Returns the pattern to render the item.
	 * @return the pattern to render the item.
	 */
	public final IltPattern getPattern() {
		return this.pattern;
	}

	/**
	 * Sets the pattern to render the item.
	 * @param val  the pattern to render the item.
	 */
	public final void setPattern(IltPattern val) {
		// Used for the body only with a fill style outside 0 to 4 and a non-null background.
		this.pattern = val;
	}

	/**
	 * Returns the foreground for the item.
	 * @return the foreground for the item.
	 */
	public final Color getForeground() {
		return this.foreground;
	}

	/**
	 * Sets the foreground for the item.
	 * @param val  the foreground for the item.
	 */
	public final void setForeground(Color val) {
		this.foreground = val;
	}

	/**
	 * Returns the background for the item.
	 * @return the background for the item.
	 */
	public final Color getBackground() {
		return this.background;
	}

	/**
	 * Sets the background for the item.
	 * @param val  the background for the item.
	 */
	public final void setBackground(Color val) {
		this.background = val;
	}

	/**
	 * Returns the fill style to fill the item icon.
	 * @return the fill style to fill the item icon.
	 */
	public final int getFillStyle() {
		return this.fillStyle;
	}

	/**
	 * Sets the fill style for the item.
	 * @param val  the fill style for the item.
	 */
	public final void setFillStyle(int val) {
		// Takes effect only at the next initResources, which rebuilds the palettes from the
		// current fields.
		this.fillStyle = val;
	}

	/**
	 * Returns the gradient start of the item.
	 * @return the gradient start of the item.
	 */
	public final float getFillStart() {
		return this.fillStart;
	}

	/**
	 * Sets the gradient start of the item.
	 * @param val  the gradient start for the item.
	 */
	public final void setFillStart(float val) {
		this.fillStart = val;
	}

	/**
	 * Returns the gradient end of the item.
	 * @return the gradient end of the item.
	 */
	public final float getFillEnd() {
		return this.fillEnd;
	}

	/**
	 * Sets the gradient end of the item.
	 * @param val  the gradient end for the item.
	 */
	public final void setFillEnd(float val) {
		this.fillEnd = val;
	}

	/**
	 * Returns the gradient angle of the item.
	 * @return the gradient angle of the item.
	 */
	public final float getFillAngle() {
		return this.fillAngle;
	}

	/**
	 * Sets the gradient angle of the item.
	 * @param val  the gradient angle for the item.
	 */
	public final void setFillAngle(float val) {
		this.fillAngle = val;
	}

	/**
	 * Returns the fill texture.
	 * @return the fill texture.
	 */
	public final Image getFillTexture() {
		return this.fillTexture;
	}

	/**
	 * Sets the fill texture.
	 * @param val  the fill texture.
	 */
	public final void setFillTexture(Image val) {
		// Read only when the fill style is 4. dropResources keeps this reference.
		this.fillTexture = val;
	}

	/**
	 * Returns the border width.
	 * @return the border width.
	 */
	public final float getBorderWidth() {
		return this.borderWidth;
	}

	/**
	 * Sets the border width.
	 * @param val  the border width.
	 */
	public final void setBorderWidth(float val) {
		this.borderWidth = val;
	}

	/**
	 * Returns border color1.
	 * @return border color1.
	 */
	public final Color getBorderColor() {
		return this.borderColor;
	}

	/**
	 * Sets the border color1.
	 * @param val  border color1.
	 */
	public final void setBorderColor(Color val) {
		this.borderColor = val;
	}

	/**
	 * Returns the border color2.
	 * @return the border color2.
	 */
	public final Color getBorderColor2() {
		return this.borderColor2;
	}

	/**
	 * Sets the border color2.
	 * @param val  the border color2.
	 */
	public final void setBorderColor2(Color val) {
		this.borderColor2 = val;
	}

	/**
	 * Returns the border line style.
	 * @return the border line style.
	 */
	public final IltLineStyle getBorderLineStyle() {
		return this.borderLineStyle;
	}

	/**
	 * Sets the border line style.
	 * @param val  the border line style.
	 */
	public final void setBorderLineStyle(IltLineStyle val) {
		this.borderLineStyle = val;
	}

	/**
	 * Returns the border pattern.
	 * @return the border pattern.
	 */
	public final IltPattern getBorderPattern() {
		return this.borderPattern;
	}

	/**
	 * Sets the border pattern.
	 * @param val  the border pattern.
	 */
	public final void setBorderPattern(IltPattern val) {
		this.borderPattern = val;
	}

	/**
	 * Returns whether the body uses relief borders.
	 * @return whether the body uses relief borders.
	 */
	public final boolean isReliefBorders() {
		return this.reliefBorders;
	}

	/**
	 * Sets whether the body uses relief borders.
	 * @param val  whether the body uses relief borders.
	 */
	public final void setReliefBorders(boolean val) {
		// At the next initResources this swaps which border colour is the bright side and which
		// the dark side, and the border line style and pattern are then ignored.
		this.reliefBorders = val;
	}

	/**
	 * Returns whether the border should be polygonal.
	 * @return whether the border should be polygonal.
	 */
	public final boolean isPolygonalBorder() {
		return this.polygonalBorder;
	}

	/**
	 * Sets whether the border should be polygonal.
	 * @param val whether the border should be polygonal.
	 */
	public final void setPolygonalBorder(boolean val) {
		this.polygonalBorder = val;
	}

	/**
	 * Returns whether the equipment alarm should be drawn.
	 * @return whether the equipment alarm should be drawn.
	 */
	public final boolean isAlarmBorderVisible() {
		return this.alarmBorderVisible;
	}

	/**
	 * Sets whether the equipment alarm should be drawn.
	 * @param val whether the equipment alarm should be drawn.
	 */
	public final void setAlarmBorderVisible(boolean val) {
		this.alarmBorderVisible = val;
	}

	/**
	 * Returns the color of the alarm border.
	 * @return the color of the alarm border.
	 */
	public final Color getAlarmBorderColor() {
		return this.alarmBorderColor;
	}

	/**
	 * Sets the color of the alarm border.
	 * @param val the color of the alarm border.
	 */
	public final void setAlarmBorderColor(Color val) {
		this.alarmBorderColor = val;
	}

	/**
	 * Returns the width of the alarm border.
	 * @return the width of the alarm border.
	 */
	public final int getAlarmBorderWidth() {
		return this.alarmBorderWidth;
	}

	/**
	 * Sets the width of the alarm border.
	 * @param val the width of the alarm border.
	 */
	public final void setAlarmBorderWidth(int val) {
		this.alarmBorderWidth = val;
	}

	/**
	 * Returns whether the selection border should be drawn.
	 * @return whether the selection border should be drawn.
	 */
	public final boolean isBaseSelectionBorderVisible() {
		return this.baseSelectionBorderVisible;
	}

	/**
	 * Sets whether the selection border should be drawn.
	 * @param val whether the selection border should be drawn.
	 */
	public final void setBaseSelectionBorderVisible(boolean val) {
		this.baseSelectionBorderVisible = val;
	}

	/**
	 * Returns the width of the selection border.
	 * @return the width of the selection border.
	 */
	public final int getSelectionBorderWidth() {
		return this.selectionBorderWidth;
	}

	/**
	 * Sets the width of the selection border.
	 * @param val the width of the selection border.
	 */
	public final void setSelectionBorderWidth(int val) {
		this.selectionBorderWidth = val;
	}

	/**
	 * Returns the foreground of the selection border.
	 * @return the foreground of the selection border.
	 */
	public final Color getSelectionBorderForeground() {
		return this.selectionBorderForeground;
	}

	/**
	 * Sets the foreground of the selection border.
	 * @param val the foreground of the selection border.
	 */
	public final void setSelectionBorderForeground(Color val) {
		this.selectionBorderForeground = val;
	}

	/**
	 * Returns the background of the selection border.
	 * @return the background of the selection border.
	 */
	public final Color getSelectionBorderBackground() {
		return this.selectionBorderBackground;
	}

	/**
	 * Sets the background of the selection border.
	 * @param val the background of the selection border.
	 */
	public final void setSelectionBorderBackground(Color val) {
		this.selectionBorderBackground = val;
	}

	/**
	 * Returns the line style for the selection border.
	 * @return the line style for the selection border.
	 */
	public final IltLineStyle getSelectionBorderLineStyle() {
		return this.selectionBorderLineStyle;
	}

	/**
	 * Sets the line style for the selection border.
	 * @param val the line style for the selection border.
	 */
	public final void setSelectionBorderLineStyle(IltLineStyle val) {
		this.selectionBorderLineStyle = val;
	}

	/**
	 * Returns whether the dotted border should be drawn.
	 * @return whether the dotted border should be drawn.
	 */
	public final boolean isDottedBorderVisible() {
		return this.dottedBorderVisible;
	}

	/**
	 * Sets whether the dotted border should be drawn.
	 * @param val whether the dotted border should be drawn.
	 */
	public final void setDottedBorderVisible(boolean val) {
		this.dottedBorderVisible = val;
	}

	/**
	 * Returns the foreground of the dotted border.
	 * @return the foreground of the dotted border.
	 */
	public final Color getDottedBorderForeground() {
		return this.dottedBorderForeground;
	}

	/**
	 * Sets the foreground of the dotted border.
	 * @param val the foreground of the dotted border.
	 */
	public final void setDottedBorderForeground(Color val) {
		this.dottedBorderForeground = val;
	}

	/**
	 * Returns the background of the dotted border.
	 * @return the background of the dotted border.
	 */
	public final Color getDottedBorderBackground() {
		return this.dottedBorderBackground;
	}

	/**
	 * Sets the background of the dotted border.
	 * @param val the background of the dotted border.
	 */
	public final void setDottedBorderBackground(Color val) {
		this.dottedBorderBackground = val;
	}

	/**
	 * Returns the line style of the dotted border.
	 * @return the line style of the dotted border.
	 */
	public final IltLineStyle getDottedBorderLineStyle() {
		return this.dottedBorderLineStyle;
	}

	/**
	 * Sets the line style of the dotted border.
	 * @param val the line style of the dotted border.
	 */
	public final void setDottedBorderLineStyle(IltLineStyle val) {
		this.dottedBorderLineStyle = val;
	}

	
    /**
     * Returns the icon image.
     * @return the image associated to the icon.
     */
    public final Image getSourceImage() {
        return this.sourceImage;
    }

    /**
     * Sets the icon image.
     * @param val the new icon image.
     */
    public final void setSourceImage(Image val) {
        this.sourceImage = val;
    }

    /**
     * Returns the alarm Color level. 
     * @return the Alarm Color Level.
     */
    public final int getAlarmColorLevel() {
        return this.alarmColorLevel;
    }
    
    /**
     * Sets the alarm Color level.
     * @param val the new alarm Color level.
     */
    public final void setAlarmColorLevel(int val) {
        this.alarmColorLevel = val;
    }

    /**
     * Returns the visibility of the alarm Color.
     * @return the visibility of the alarm Color.
     */
    public final boolean isAlarmColorVisible() {
        return this.alarmColorVisible;
    }
    
    /**
     * Sets the alarm Color visibility.
     * @param val the new alarm Color visibility.
     */
    public final void setAlarmColorVisible(boolean val) {
        this.alarmColorVisible = val;
    }
    
    
	/**
	 * Returns the 2D Palette.
	 * @return the 2D Palette.
	 */
	public final Ilt2DPalette getPalette() {
		// Null until initResources has run, and again after dropResources.
		return this.palette;
	}

	/**
	 * Returns the Border Palette.
	 * @return the Border Palette.
	 */
	public final IltPalette getBorderPalette() {
		return this.borderPalette;
	}

	/**
	 * Returns the Bright Side Palette.
	 * @return the Bright Side Palette.
	 */
	public final Ilt2DPalette getBrightPalette() {
		return this.brightPalette;
	}

	/**
	 * Returns the Dark Side Palette.
	 * @return the Dark Side Palette.
	 */
	public final Ilt2DPalette getDarkPalette() {
		return this.darkPalette;
	}

	/**
	 * Returns the Dotted Border Palette.
	 * @return the Dotted Border Palette.
	 */
	public final IltPalette getDottedBorderPalette() {
		// Stays null even after initResources when neither a dotted line style nor a dotted
		// foreground is set.
		return this.dottedBorderPalette;
	}

	/**
	 * Returns whether the body is using blinking resources or not.
	 * @return ht value of the using blinking resources property.
	 */
	public final boolean isUsingBlinkingResources() {
		// Computed only by initResources, so colours changed later are not reflected until it runs
		// again.
		return this.usingBlinkingResources;
	}

	/**
	 * Returns the blinking mode for this equipment.
	 * @return The blinking mode for this equipment.
	 */
	public final int getDeprecatedBlinkingMode() {
		return this.deprecatedBlinkingMode;
	}

	/**
	 * Sets the blinking mode for this equipment. Default is 0.
	 * @param val The blinking mode for this equipment. 
	 */
	public final void setDeprecatedBlinkingMode(int val) {
		this.deprecatedBlinkingMode = val;
	}

	/**
	 * Initializes resources of the render state.
	 */
	public void initResources() {
		// The palettes and the blinking flag are snapshots of the current fields, and no setter
		// rebuilds them. The detail level must be set first, because updateBlinkingState
		// dereferences it.
		createPalettes();
		createBorderPalettes();
		updateBlinkingState();
	}

	/**
	 * Drops all allocated resources held by the render state.
	 */
	public void dropResources() {
		// Fill style, texture and gradient values, border width, the visibility flags, the widths,
		// the blinking mode and the blinking flag are all kept. Since detailLevel becomes null,
		// initResources throws NullPointerException until setDetailLevel is called again.
		this.detailLevel = null;
		this.pattern = null;
		this.foreground = null;
		this.background = null;
		borderColor = null;
		borderColor2 = null;
		borderLineStyle = null;
		borderPattern = null;
		alarmBorderColor = null;
		selectionBorderForeground = null;
		selectionBorderBackground = null;
		selectionBorderLineStyle = null;
		dottedBorderForeground = null;
		dottedBorderBackground = null;
		dottedBorderLineStyle = null;
		palette = null;
		borderPalette = null;
		brightPalette = null;
		darkPalette = null;
		dottedBorderPalette = null;
		sourceImage = null;
		alarmColorLevel = 0;
		alarmColorVisible = false;
	}

	/*----------------- private methods ------------------*/

	private void createPalettes() {
		Image image = null;

		// fill styles: 0 = none, 1 = color, 2/3 = gradients, 4 = texture
		if (fillStyle == 0) {
			palette = new Ilt2DPalette();
		} else {
			if (fillStyle == 1) {
				palette = new Ilt2DPalette(foreground, background, IltPattern.Solid);
			} else {
				if (fillStyle == 4) {
					// Without a texture, style 4 falls back to a solid foreground and background
					// palette.
					if (fillTexture != null) {
						palette = new Ilt2DPalette(foreground, background, fillTexture);
					} else {
						palette = new Ilt2DPalette(foreground, background, IltPattern.Solid);
					}
				} else {
					if ((fillStyle == 2) || (fillStyle == 3)) {
						// The style number is passed on, so 2 and 3 reach the palette as distinct
						// gradient kinds.
						palette = new Ilt2DPalette(fillStyle, foreground, background, fillStart, fillEnd, fillAngle);
					} else {
						// Any other style, including the default 5: a pattern palette needs both a
						// pattern and a background, and otherwise only the foreground is used.
						if ((pattern != null) && (background != null)) {
							palette = new Ilt2DPalette(foreground, background, pattern);
						} else {
							palette = new Ilt2DPalette(foreground);
						}
					}
				}

			}

		}

		// With relief, the first colour is the bright side and the second the dark side. Without
		// it the roles swap, and a border pattern makes the dark side patterned with the second
		// colour as foreground.
		if (reliefBorders) {
			brightPalette = new Ilt2DPalette(borderColor);
			darkPalette = new Ilt2DPalette(borderColor2);
		} else {
			brightPalette = new Ilt2DPalette(borderColor2);
			if (borderPattern == null) {
				darkPalette = new Ilt2DPalette(borderColor);
			} else {
				darkPalette = new Ilt2DPalette(borderColor2, borderColor, borderPattern);
			}
		}
	}

	private void createBorderPalettes() {
		// Create Border Palette 
		if (reliefBorders) {
			// Relief takes precedence over both pattern and line style, so neither is read on this
			// branch.
			Ilt1DPalette borderColorPalette = new Ilt1DPalette(borderColor);
			Ilt1DPalette borderColor2Palette = new Ilt1DPalette(borderColor2);
			borderPalette = new Ilt1DReliefPalette(borderColorPalette, borderColor2Palette);
		} else {
			if (borderPattern != null) {
				// A border pattern takes precedence over the line style. The second colour is the
				// foreground and the first the background.
				borderPalette = new Ilt2DPalette(borderColor2, borderColor, borderPattern);
			} else {
				if (borderLineStyle != null) {
					borderPalette = new Ilt1DPalette(borderLineStyle, borderColor, borderColor2);
				} else {
					borderPalette = new Ilt1DPalette(borderColor);
				}
			}
		}

		// create dotted border palette
		if (dottedBorderLineStyle != null) {
			dottedBorderPalette = new Ilt1DPalette(dottedBorderLineStyle, dottedBorderForeground, dottedBorderBackground);
		} else {
			if (dottedBorderForeground != null) {
				dottedBorderPalette = new Ilt1DPalette(dottedBorderForeground);
			} else {
				// Reset explicitly, so a palette from an earlier initResources cannot survive.
				dottedBorderPalette = null;
			}
		}
	}
		
	/**
	 * Must be called if the resources has changed to refresh the usingBlinkingResources member.
	 *
	 */
	private void updateBlinkingState() {
		// Blinking colours count at FewDetails and NoDetails whatever the mode, and at other
		// levels only in mode 0. Only the foreground, both border colours and the background are
		// checked, so alarm, selection and dotted border colours never set the flag. Throws
		// NullPointerException when detailLevel is null.
		if (detailLevel.equals(IltDetailLevel.FewDetails) || detailLevel.equals(IltDetailLevel.NoDetails) || deprecatedBlinkingMode == 0) {
			// test for blinkinf resources
			if (foreground instanceof IltBlinkingColor) {
				usingBlinkingResources = true;
			} else {
				if (borderColor instanceof IltBlinkingColor) {
					usingBlinkingResources = true;
				} else if (borderColor2 instanceof IltBlinkingColor) {
					usingBlinkingResources = true;
				} else if (background instanceof IltBlinkingColor) {
					usingBlinkingResources = true;
				} else {
					usingBlinkingResources = false;
				}
			}
		} else {
			usingBlinkingResources = false;
		}
	}
	
	static {
		{
			Trace.BeginInit(IltBaseRendererState.class);
			Trace.EndInit(IltBaseRenderer.class);
		}
	}

}
