/*
 * Declares a read-only set of styling values for displaying an attribute: label text, font,
 * position and colors, icon, focus border, alignment, tooltip content and renderer, stacker
 * layout, and the shape and colors of info and alarm balloons. It contains only getters, so each
 * implementation decides where every value comes from and callers simply read them.
 */
package ilog.cpl.css;

import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.interactor.IlpObjectInteractor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

public interface
    IlpAttributeCustomization
{
    public boolean
    isLabelVisible();

    public String
    getLabel();

    public Font
    getLabelFont();

    public int
    getLabelPosition();

    public int
    getLabelInsets();

    public float
    getLabelSpacing();

    public Color
    getLabelForeground();

    public Color
    getLabelBackground();

    public Color
    getFocusBorderColor();

    public int
    getFocusBorderWidth();

    public int
    getHorizontalAlignment();

    public int
    getVerticalAlignment();

    public boolean
    isIconVisible();

    public Image
    getIcon();

    public IlpObjectInteractor
    getInteractor();

    public String
    getToolTipText();

    /**
     * Tooltip styling spans text, font, colors, a renderer, and a graphic that is typed only as
     * Object, so code using the graphic has to cast it.
     */
    public IlpGraphicRenderer
    getToolTipRenderer();

    public Object
    getToolTipGraphic();

    public Font
    getToolTipFont();

    public Color
    getToolTipForeground();

    public Color
    getToolTipBackground();

    public IlpGraphicRenderer
    getGraphicRenderer();

    public boolean
    isVisibleInSystemWindow();

    public String
    getCaptionLabel();

    public boolean
    isCaptionLabelVisible();

    public boolean
    isUseDefaultCellRenderer();

    public int
    getCenteredInsets();

    public int
    getStackerSpacing();

    public int
    getStackerOrientation();

    public int
    getStackerAlignment();

    public int
    getInfoBalloonShadowThickness();

    public int
    getInfoBalloonPointerDepth();

    public int
    getInfoBalloonOrientation();

    public Color
    getInfoBalloonColor();

    public Color
    getInfoBalloonShadowColor();

    public Color
    getInfoBalloonBorderColor();

    /**
     * The alarm balloon group repeats the info balloon getters and adds getAlarmBalloonRadius and
     * getAlarmBalloonPointerDistance, which have no info counterpart. The two groups are separate
     * getters, so a value set for one does not carry over to the other.
     */
    public int
    getAlarmBalloonShadowThickness();

    public int
    getAlarmBalloonPointerDepth();

    public int
    getAlarmBalloonOrientation();

    public Color
    getAlarmBalloonColor();

    public Color
    getAlarmBalloonShadowColor();

    public Color
    getAlarmBalloonBorderColor();

    public int
    getAlarmBalloonRadius();

    public int
    getAlarmBalloonPointerDistance();
}
