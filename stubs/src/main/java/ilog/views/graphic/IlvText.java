// Stand-in for ilog.views.graphic.IlvText of the graphics framework: only what this project calls.
package ilog.views.graphic;

import java.awt.Color;
import java.awt.Font;

/** A text drawn from its anchor point (its upper left corner) in its font and foreground colour. */
public class IlvText extends ilog.views.IlvGraphic {

    private String label = "";
    private ilog.views.IlvPoint anchor = new ilog.views.IlvPoint();
    private Font font = new Font("Dialog", Font.PLAIN, 12);
    private Color foreground = Color.black;

    public IlvText() {
    }

    public IlvText(ilog.views.IlvPoint anchor, String label) {
        this.anchor = new ilog.views.IlvPoint(anchor);
        this.label = label;
    }

    public IlvText(IlvText source) {
        this(source.anchor, source.label);
        font = source.font;
        foreground = source.foreground;
    }

    public ilog.views.IlvGraphic copy() {
        return new IlvText(this);
    }

    public String getLabel() {
        return label;
    }

    public ilog.views.IlvPoint getAnchorPoint() {
        return new ilog.views.IlvPoint(anchor);
    }

    public Font getFont() {
        return font;
    }

    public void setForeground(Color color) {
        foreground = color;
    }

    public ilog.views.IlvRect boundingBox(ilog.views.IlvTransformer t) {
        java.awt.FontMetrics fm = java.awt.Toolkit.getDefaultToolkit().getFontMetrics(font);
        ilog.views.IlvPoint p = getAnchorPoint();
        if (t != null) {
            t.apply(p);
        }
        return new ilog.views.IlvRect(p.x, p.y, fm.stringWidth(label), fm.getHeight());
    }

    public void applyTransform(ilog.views.IlvTransformer t) {
        t.apply(anchor);
    }

    public void draw(java.awt.Graphics g, ilog.views.IlvTransformer t) {
        ilog.views.IlvRect box = boundingBox(t);
        g.setFont(font);
        g.setColor(foreground);
        g.drawString(label, box.xFloor(), box.yFloor() + g.getFontMetrics().getAscent());
    }

    /**
     * This method and the other setters here with empty bodies store nothing, so alignment,
     * margins, wrapping, underline, strikethrough, fill and stroke settings never change drawing
     * or the bounding box, unlike in the library.
     */
    public void setAlignment(int n1) {
    }

    public void setLabel(String string1) {
        label = string1;
    }

    public void setRightMargin(float d1) {
    }

    public void setLeftMargin(float d1) {
    }

    public void setTopMargin(float d1) {
    }

    public void setBottomMargin(float d1) {
    }

    public void setUnderline(boolean flag1) {
    }

    public void setStrikethrough(boolean flag1) {
    }

    public void setWrappingMode(short n1) {
    }

    public void setInterlineSpacing(float d1) {
    }

    public void scale(float d1, float d2) {
    }

    public void setFractionalMetrics(boolean flag1) {
    }


    public void setBackground(Color color1) {
    }

    public void setFillOn(boolean flag1) {
    }

    public void setStrokeColor(Color color1) {
    }

    public void setStrokeOn(boolean flag1) {
    }

    public void setFont(Font font1) {
        font = font1;
    }

    public void setAntialiasing(boolean flag1) {
    }

    /**
     * Always 0 here, whatever wrapping mode was set.
     */
    public int getWrappingMode() {
        return 0;
    }

    public void setWrappingWidth(float d1) {
    }

    public void setWrappingHeight(float d1) {
    }
}
