/*
 * Declares the full read-only set of styling values for a displayed object. It covers movability,
 * label text, font, wrapping and zoom limits, icons and the overlap icon, tooltips, focus and
 * selection, border and stroke settings, fill, shape size and auto-resize, subnetwork frame and
 * title, link label placement, word wrapping, the interactor and the graphic renderer. It contains
 * only getters, so an implementation supplies every value and callers read them without changing
 * anything.
 */
package ilog.cpl.css;

import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpObjectFrameType;
import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.interactor.IlpObjectInteractor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public interface
    IlpObjectCustomization
{
    /**
     * Unlike most flags in this interface, isMovable returns a primitive boolean and therefore
     * cannot be null.
     */
    public boolean
    isMovable();

    /**
     * Many flags here return Boolean rather than boolean, including label visibility,
     * antialiasing, icon and overlap icon visibility, orientation, aspect ratio, the subnetwork
     * flags, word wrap mode and label zoomability. They may therefore return null, and callers
     * must test for null before unboxing, or they get a NullPointerException.
     */
    public Boolean
    isLabelVisible();

    public String
    getLabel();

    public Font
    getLabelFont();

    public Color
    getLabelForeground();

    public Color
    getLabelBackground();

    public int
    getLabelPosition();

    public Boolean
    isLabelAntialiasing();

    public float
    getLabelSpacing();

    public short
    getLabelWrappingMode();

    public float
    getLabelWrappingWidth();

    public float
    getLabelWrappingHeight();

    public float
    getLabelMargin();

    public int
    getLabelAlignment();

    public float
    getLineSpacing();

    public float
    getLabelScaleFactor();

    public float
    getMinLabelZoom();

    public float
    getMaxLabelZoom();

    /**
     * Strikethrough and underline are primitive like isMovable, and their names use get rather
     * than is.
     */
    public boolean
    getLabelStrikethrough();

    public boolean
    getLabelUnderline();

    public Boolean
    isIconVisible();

    public Image
    getIcon();

    public Boolean
    isOverlapIconVisible();

    public Image
    getOverlapIcon();

    public String
    getToolTipText();

    public Font
    getToolTipFont();

    public Color
    getToolTipForeground();

    public Color
    getToolTipBackground();

    public Object
    getToolTipGraphic();

    public Color
    getForeground();

    public Color
    getBackground();

    public Color
    getFocusBorderColor();

    public int
    getFocusBorderWidth();

    public IlpSelectionFocusMode
    getSelectionFocusMode();

    public float
    getBorderWidth();

    public Color
    getBorderColor();

    public Color
    getBorderColor2();

    /**
     * Dash patterns are float arrays paired with a separate phase getter, here
     * getBorderLineStylePhase.
     */
    public float[]
    getBorderLineStyle();

    public float
    getBorderLineStylePhase();

    public int
    getBorderEndCap();

    public int
    getBorderLineJoin();

    public float
    getBorderMiterLimit();

    public Color
    getAlternateColor();

    public float
    getAnimateSpeed();

    public Color
    getArrowColor();

    public int
    getArrowMode();

    public float
    getArrowPosition();

    public float
    getArrowRatio();

    public float
    getCurved();

    public int
    getEndCap();

    public float
    getInternalZoom();

    public int
    getLineJoin();

    public float[]
    getLineStyle();

    public float
    getLineStylePhase();

    public float
    getLineWidth();

    public float
    getMinLineWidth();

    public float
    getMaxLineWidth();

    public int
    getMode();

    public int
    getQualityLevel();

    public Boolean
    isOriented();

    public String
    getWave();

    public int
    getIconPosition();

    public int
    getShapeType();

    public float
    getShapeWidth();

    public float
    getShapeHeight();

    public float
    getShapeAspectRatio();

    public int
    getHorizontalAutoResizeMode();

    public float
    getHorizontalAutoResizeMargin();

    public int
    getVerticalAutoResizeMode();

    public float
    getVerticalAutoResizeMargin();

    public int
    getFillStyle();

    public Image
    getFillTexture();

    public float
    getFillStart();

    public float
    getFillEnd();

    public float
    getFillAngle();

    public Boolean
    isKeepingAspectRatio();

    public IlpObjectFrameType
    getSubnetworkFrame();

    public Color
    getSubnetworkBackground();

    public Color
    getSubnetworkForeground();

    public Font
    getSubnetworkFont();

    public Boolean
    isSubnetworkOpaque();

    public Boolean
    isSubnetworkShowingTitle();

    public Color
    getSubnetworkTitleColor();

    public String
    getSubnetworkTitle();

    public int
    getSubnetworkTitleJustification();

    /**
     * These four margin getters omit the public modifier, but interface methods are implicitly
     * public, so they are as visible as the rest.
     */
    float
    getSubnetworkLeftMargin();

    float
    getSubnetworkRightMargin();

    float
    getSubnetworkBottomMargin();

    float
    getSubnetworkTopMargin();

    public Boolean
    isSubnetworkExpansionIconVisible();

    public Boolean
    isSubnetworkCollapseIconVisible();

    /**
     * Link label placement is given by min, max and preferred values for the percentage from the
     * start and the distance from the path. It also includes preferred side, allowed side, side
     * association, and four overlap amounts.
     */
    public float
    getLinkLabelMinPercentageFromStart();

    public float
    getLinkLabelMaxPercentageFromStart();

    public float
    getLinkLabelPreferredPercentageFromStart();

    public float
    getLinkLabelMaxDistFromPath();

    public float
    getLinkLabelPreferredDistFromPath();

    public int
    getLinkLabelPreferredSide();

    public int
    getLinkLabelAllowedSide();

    public int
    getLinkLabelSideAssociation();

    public float
    getLinkLabelTopOverlap();

    public float
    getLinkLabelBottomOverlap();

    public float
    getLinkLabelLeftOverlap();

    public float
    getLinkLabelRightOverlap();

    public IlpObjectInteractor
    getInteractor();

    public float
    getWordWrapMargin();

    public Boolean
    isWordWrapMode();

    public String
    getWordWrapChars();

    public float
    getSubnetworkMargin();

    public Color
    getFillColor2();

    public Color
    getBorderUpColor();

    public Color
    getBorderDownColor();

    public float[]
    getBorderStyle();

    public float
    getBorderStylePhase();

    public Color
    getStrokeColor();

    public float
    getStrokeWidth();

    public int
    getStrokeEndCaps();

    public int
    getStrokeLineJoins();

    public float
    getStrokeMiterLimit();

    /**
     * getStrokeDashArray returns boxed Float elements, unlike the primitive float arrays of
     * getLineStyle and getBorderStyle. Individual entries can therefore be null and must be
     * checked before unboxing.
     */
    public Float[]
    getStrokeDashArray();

    public IlpGraphicRenderer
    getToolTipRenderer();

    public float
    getStrokeDashPhase();

    /**
     * Graphic and tooltip renderers are separate getters, so an object and its tooltip can be
     * handled by different renderer instances.
     */
    public IlpGraphicRenderer
    getGraphicRenderer();

    public Boolean
    isLabelZoomable();
}
