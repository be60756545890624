// Stand-in for ilog.views.IlvDefaultManagerFrame of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Paint;

/**
 * Imitates the graphics framework's manager frame with empty bodies. Every setter ignores its
 * argument, every getter returns a fixed zero, false or null, and the draw methods paint nothing.
 * Margins, titles and colours set here are therefore never read back or shown, unlike the
 * library's frame.
 */
public class IlvDefaultManagerFrame {

    public void draw(IlvManager manager1, IlvRect rect2, Graphics graphics3, IlvTransformer transformer4) {
    }

    protected void drawBackground(IlvManager manager1, IlvRect rect2, Graphics graphics3, IlvTransformer transformer4) {
    }

    public boolean isShowingTitle() {
        return false;
    }

    public float getTopMargin() {
        return 0f;
    }

    public float getTopMargin(IlvManager manager1, IlvTransformer transformer2) {
        return 0f;
    }

    public int getTitleJustification() {
        return 0;
    }

    public float getTitleHeight(IlvManager manager1, IlvTransformer transformer2) {
        return 0f;
    }

    public float getBottomMargin() {
        return 0f;
    }

    public float getBottomMargin(IlvManager manager1, IlvTransformer transformer2) {
        return 0f;
    }

    public float getRightMargin() {
        return 0f;
    }

    public float getRightMargin(IlvManager manager1, IlvTransformer transformer2) {
        return 0f;
    }

    public float getLeftMargin() {
        return 0f;
    }

    public float getLeftMargin(IlvManager manager1, IlvTransformer transformer2) {
        return 0f;
    }

    public void setMinTitleZoomFactor(double d1) {
    }

    public void setMaxTitleZoomFactor(double d1) {
    }

    public void setOpaque(boolean flag1) {
    }

    public void setShowingTitle(boolean flag1) {
    }

    public void setFont(Font font1) {
    }

    public void setTitleColor(Color color1) {
    }

    public Color getBackground() {
        return null;
    }

    public void setForeground(Color color1) {
    }

    public void setBackground(Color color1) {
    }

    public void setTitleJustification(int n1) {
    }

    public void setTopMargin(float d1) {
    }

    public void setBottomMargin(float d1) {
    }

    public void setLeftMargin(float d1) {
    }

    public void setRightMargin(float d1) {
    }

    public String value;

    public void setTitle(String string1) {
    }

    public String getTitle(IlvManager manager1) {
        return null;
    }

    protected void drawTitleText(IlvManager manager1, IlvRect rect2, Graphics graphics3, IlvTransformer transformer4) {
    }

    public double checkZoomFactor(IlvTransformer transformer1) {
        return 0d;
    }

    public Font getFont() {
        return null;
    }

    public Paint getTitleColor() {
        return null;
    }

    protected void drawTitleBackground(IlvManager manager1, IlvRect rect2, Graphics graphics3, IlvTransformer transformer4) {
    }

    public Color getForeground() {
        return null;
    }

    public boolean isOpaque(IlvGrapher grapher1) {
        return false;
    }
}
