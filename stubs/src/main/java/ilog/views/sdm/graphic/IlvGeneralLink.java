// Stand-in for ilog.views.sdm.graphic.IlvGeneralLink of the graphics framework: only what this project calls.
package ilog.views.sdm.graphic;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.IlvGraphicHandle;
import ilog.views.util.java2d.IlvTexture;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Shape;

/**
 * Setters ignore their values and other methods are empty or give null, zero or false, where the
 * library link keeps these styles and draws with them.
 */
public class IlvGeneralLink extends ilog.views.IlvLinkImage {

    public IlvRect getLabelBBox(Object object11) {
        return null;
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }

    public float getLineWidth(Object object11) {
        return 0f;
    }

    /**
     * Gives null, where the library returns the link's points from source to destination.
     */
    public IlvPoint[] getLinkPoints(IlvTransformer transformer1) {
        return null;
    }

    public float getRealLinkWidth(IlvTransformer transformer1) {
        return 0f;
    }

    public static void setQualityLevel(int n1) {
    }

    public void setAlternateColor(Color color1) {
    }

    public void setAnimateSpeed(float d1) {
    }

    public void setArrowColor(Color color1) {
    }

    public void setArrowMode(int n1) {
    }

    public void setArrowPosition(float d1) {
    }

    public void setArrowRatio(float d1) {
    }

    public void setOriented(boolean flag1) {
    }

    public void setBackground(Color color1) {
    }

    public void setForeground(Color color1) {
    }

    public void setBorderDownColor(Color color1) {
    }

    public void setBorderUpColor(Color color1) {
    }

    public void setCurved(float d1) {
    }

    public void setEndCap(int n1) {
    }

    public void setInternalZoom(float d1) {
    }

    public void setLineJoin(int n1) {
    }

    public void setLineStyle(float[] floats1) {
    }

    public void setLineStylePhase(float d1) {
    }

    public void setTexture(IlvTexture texture1) {
    }

    public void setWave(String string1) {
    }

    public void setMinimumLineWidth(float d1) {
    }

    public void setMaximumLineWidth(float d1) {
    }

    public void setMode(int n1) {
    }

    public void setLineWidth(float d1) {
    }

    public void setBorderStyle(float[] floats1) {
    }

    public void setBorderStylePhase(float d1) {
    }

    public void setBorderWidth(float d1) {
    }

    public Color getForeground() {
        return null;
    }

    public void setLabel(Object object11) {
    }

    public void setFrom(IlvGraphicHandle graphicHandle1) {
    }

    public void setTo(IlvGraphicHandle graphicHandle1) {
    }

    public void setGraphicBag(IlvGraphicBag graphicBag1) {
    }

    public IlvGraphic getVisibleFrom() {
        return null;
    }

    public IlvGraphic getVisibleTo() {
        return null;
    }

    public void movePoint(int n1, float d2, float d3, IlvTransformer transformer4) {
    }

    public void setIntermediateLinkPoints(IlvPoint[] points1, int n2, int n3) {
    }

    public int getPointsCardinal() {
        return 0;
    }

    public int getCurved() {
        return 0;
    }

    public Shape getShape(IlvPoint[] points1, IlvTransformer transformer2) {
        return null;
    }

    public float getBorderWidth() {
        return 0f;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
    }

    /**
     * Always false here, where the library tests the point against the drawn link.
     */
    public boolean contains(IlvPoint point1, IlvPoint point2, IlvTransformer transformer3) {
        return false;
    }
}
