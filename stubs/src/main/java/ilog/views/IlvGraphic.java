// Stand-in for ilog.views.IlvGraphic of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

public class IlvGraphic {

    public IlvGraphic() {
    }

    /** Reading the framework's file format is not part of this stand-in: the stream holds no fields. */
    public IlvGraphic(ilog.views.io.IlvInputStream stream) throws ilog.views.io.IlvReadFileException {
    }

    public void write(ilog.views.io.IlvOutputStream stream) throws java.io.IOException {
    }


    /**
     * Gives null here, whereas in the framework each concrete graphic makes a copy of itself.
     */
    public IlvGraphic copy() {
        return null;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
    }

    /** The box this object covers, through the transformer; a plain graphic covers nothing. */
    public IlvRect boundingBox(IlvTransformer transformer1) {
        return new IlvRect();
    }

    /**
     * Empty here, so translate, move, resize, rotate and moveResize leave a plain graphic
     * unchanged, whereas in the framework each concrete graphic applies the transformer to its own
     * shape.
     */
    public void applyTransform(IlvTransformer transformer1) {
    }

    public IlvRect boundingBox() {
        return boundingBox(null);
    }

    public boolean contains(IlvPoint point1, IlvPoint point2, IlvTransformer transformer3) {
        return boundingBox(transformer3).contains(point2);
    }

    private final java.util.Map<String, Object> properties = new java.util.HashMap<>();

    private final java.util.Map<String, IlvNamedProperty> namedProperties = new java.util.LinkedHashMap<>();

    private IlvGraphicBag bag;

    private boolean visible = true;

    private IlvObjectInteractor objectInteractor;

    public void setProperty(String string1, Object object12) {
        if (object12 == null) {
            properties.remove(string1);
        } else {
            properties.put(string1, object12);
        }
    }

    public Object getProperty(String string1) {
        return properties.get(string1);
    }

    public IlvGraphicBag getGraphicBag() {
        return bag;
    }

    /**
     * Gives null here, and IlvManager.setSelected then uses a plain IlvSelection, whereas the
     * framework graphic makes a selection object for itself.
     */
    public IlvSelection makeSelection() {
        return null;
    }

    /** Scales and moves this object so that its box becomes the given one. */
    public void moveResize(IlvRect rect1) {
        IlvRect box = boundingBox(null);
        IlvTransformer t = new IlvTransformer();
        if (box.width > 0 && box.height > 0) {
            IlvTransformer.computeTransformer(box, rect1, t);
        } else {
            t.setValues(rect1.x - box.x, rect1.y - box.y);
        }
        applyTransform(t);
    }

    public void rotate(IlvPoint point1, int n2) {
        applyTransform(new IlvTransformer(point1, n2));
    }

    public void reDraw() {
        if (bag != null) {
            bag.reDrawObj(this);
        }
    }

    public void applyToObject(IlvGraphic graphic1, IlvApplyObject applyObject2, Object object13, boolean flag4) {
        applyObject2.apply(graphic1, object13);
        if (flag4) {
            graphic1.reDraw();
        }
    }

    public void setObjectInteractor(IlvObjectInteractor objectInteractor1) {
        objectInteractor = objectInteractor1;
    }

    public int getPointsCardinal() {
        return 0;
    }

    public IlvPoint getPointAt(int n1, IlvTransformer transformer2) {
        return null;
    }

    public void translate(float d1, float d2) {
        applyTransform(new IlvTransformer(new IlvPoint(d1, d2)));
    }

    public void resize(float d1, float d2) {
        IlvRect box = boundingBox(null);
        moveResize(new IlvRect(box.x, box.y, d1, d2));
    }

    /** Moves this object so that the top left corner of its box is at the given point. */
    public void move(float d1, float d2) {
        IlvRect box = boundingBox(null);
        translate(d1 - box.x, d2 - box.y);
    }

    public void move(IlvPoint point) {
        move(point.x, point.y);
    }

    public void removeProperty(String string1) {
        properties.remove(string1);
    }

    public void setVisible(boolean flag1) {
        visible = flag1;
    }

    public void setForeground(Color color1) {
    }

    public static void b(Graphics graphics1, float d2, float d3, int n4) {
    }

    public static void a(Graphics graphics1, float d2, float d3, int n4) {
    }

    public void setGraphicBag(IlvGraphicBag graphicBag1) {
        bag = graphicBag1;
    }

    public boolean isVisible() {
        return visible;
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
        return objectInteractor;
    }

    public void setNamedProperty(Object object11) {
        IlvNamedProperty property = (IlvNamedProperty) object11;
        namedProperties.put(property.getName(), property);
    }

    public IlvNamedProperty getNamedProperty(String name) {
        return namedProperties.get(name);
    }

    public IlvNamedProperty removeNamedProperty(String name) {
        return namedProperties.remove(name);
    }
}
