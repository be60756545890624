// Stand-in for ilog.views.IlvGraphic of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

public class IlvGraphic {

    public IlvGraphic copy() {
        return null;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }

    public void applyTransform(IlvTransformer transformer1) {
    }

    public IlvRect boundingBox() {
        return null;
    }

    public boolean contains(IlvPoint point1, IlvPoint point2, IlvTransformer transformer3) {
        return false;
    }

    public void setProperty(String string1, Object object12) {
    }

    public Object getProperty(String string1) {
        return null;
    }

    public IlvGraphicBag getGraphicBag() {
        return null;
    }

    public IlvSelection makeSelection() {
        return null;
    }

    public void moveResize(IlvRect rect1) {
    }

    public void rotate(IlvPoint point1, int n2) {
    }

    public void reDraw() {
    }

    public void applyToObject(IlvGraphic graphic1, IlvApplyObject applyObject2, Object object13, boolean flag4) {
    }

    public void setObjectInteractor(IlvObjectInteractor objectInteractor1) {
    }

    public int getPointsCardinal() {
        return 0;
    }

    public IlvPoint getPointAt(int n1, IlvTransformer transformer2) {
        return null;
    }

    public void translate(float d1, float d2) {
    }

    public void resize(float d1, float d2) {
    }

    public void move(float d1, float d2) {
    }

    public void removeProperty(String string1) {
    }

    public void setVisible(boolean flag1) {
    }

    public void setForeground(Color color1) {
    }

    public static void b(Graphics graphics1, float d2, float d3, int n4) {
    }

    public static void a(Graphics graphics1, float d2, float d3, int n4) {
    }

    public void setGraphicBag(IlvGraphicBag graphicBag1) {
    }

    public boolean isVisible() {
        return false;
    }

    public void addObject(IlvGraphic graphic1, boolean flag2) {
    }

    public void removeObject(IlvGraphic graphic1, boolean flag2) {
    }

    public void reDrawObj(IlvGraphic graphic1) {
    }

    public void reDrawRegion(IlvRegion region1) {
    }

    public void reshapeObject(IlvGraphic graphic1, IlvRect rect2, boolean flag3) {
    }

    public void moveObject(IlvGraphic graphic1, float d2, float d3, boolean flag4) {
    }

    public boolean setObjectName(IlvGraphic graphic1, String string2) {
        return false;
    }

    public IlvGraphic getObject(String string1) {
        return null;
    }

    public IlvGraphicEnumeration getObjects() {
        return null;
    }

    public IlvGraphic getObjectInside(IlvPoint point1, IlvManager manager2, IlvManagerView managerView3) {
        return null;
    }

    public IlvObjectInteractor getObjectInteractor() {
        return null;
    }

    public void setNamedProperty(Object object11) {
    }
}
