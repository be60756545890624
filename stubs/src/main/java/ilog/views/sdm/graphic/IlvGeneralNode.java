// Stand-in for ilog.views.sdm.graphic.IlvGeneralNode of the graphics framework: only what this project calls.
package ilog.views.sdm.graphic;

import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import java.awt.Color;

/**
 * Setters ignore their values and getters give null, zero or false, so nothing set is read back,
 * unlike the library node, which stores and draws them.
 */
public class IlvGeneralNode extends ilog.views.IlvGraphic {

    public IlvRect getBaseBoundingBox(Object object11) {
        return null;
    }

    /**
     * Does nothing here, where the library moves and resizes the node by the transformer.
     */
    public void applyTransform(IlvTransformer transformer1) {
    }

    public void setFillColor1(Color color1) {
    }

    public Color getFillColor1() {
        return null;
    }

    public void setFillColor2(Color color1) {
    }

    public Color getFillColor2() {
        return null;
    }

    public void setStrokeColor(Color color1) {
    }

    public void setStrokeWidth(float d1) {
    }

    public void setStrokeEndCaps(int n1) {
    }

    public int getStrokeEndCaps() {
        return 0;
    }

    public void setStrokeLineJoins(int n1) {
    }

    public int getStrokeLineJoins() {
        return 0;
    }

    public void setStrokeMiterLimit(float d1) {
    }

    public float getStrokeMiterLimit() {
        return 0f;
    }

    public void setStrokeDashArray(float[] floats1) {
    }

    public void setStrokeDashPhase(float d1) {
    }

    public float getStrokeDashPhase() {
        return 0f;
    }

    public void setFillStyle(int n1) {
    }

    public void setFillTexture(String string1) {
    }

    public void setFillStart(float d1) {
    }

    public void setFillEnd(float d1) {
    }

    public void setFillAngle(float d1) {
    }

    public void setIcon(String string1) {
    }

    public String getIcon() {
        return null;
    }

    public void setIconPosition(int n1) {
    }

    public int getIconPosition() {
        return 0;
    }

    public void setShapeType(int n1) {
    }

    public int getShapeType() {
        return 0;
    }

    public void setShapeWidth(float d1) {
    }

    public float getShapeWidth() {
        return 0f;
    }

    public void setShapeHeight(float d1) {
    }

    public float getShapeHeight() {
        return 0f;
    }

    public void setShapeAspectRatio(float d1) {
    }

    public float getShapeAspectRatio() {
        return 0f;
    }

    public int getHorizontalAutoResizeMode() {
        return 0;
    }

    public void setHorizontalAutoResizeMode(int n1) {
    }

    public void setVerticalAutoResizeMode(int n1) {
    }

    public int getVerticalAutoResizeMode() {
        return 0;
    }

    public void setHorizontalAutoResizeMargin(float d1) {
    }

    public float getHorizontalAutoResizeMargin() {
        return 0f;
    }

    public void setVerticalAutoResizeMargin(float d1) {
    }

    public float getVerticalAutoResizeMargin() {
        return 0f;
    }

    public void setKeepingAspectRatio(boolean flag1) {
    }

    public boolean isKeepingAspectRatio() {
        return false;
    }

    public IlvRect getLabelBBox(Object object11) {
        return null;
    }

    public void setLabel(Object object11) {
    }


    public void setBackground(Color color1) {
    }
}
