// Stand-in for ilog.views.IlvRect of the graphics framework: only what this project calls.
package ilog.views;

public class IlvRect extends java.awt.geom.Rectangle2D.Float {

    public IlvRect() {
    }

    public IlvRect(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public IlvRect(IlvRect rect) {
        super(rect.x, rect.y, rect.width, rect.height);
    }

    public void reshape(float x, float y, float width, float height) {
        setRect(x, y, width, height);
    }

    public void move(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void resize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    /**
     * Grows the rectangle by dx on the left and the right and by dy on the top and the bottom; a
     * negative amount shrinks it.
     */
    public void expand(float dx, float dy) {
        x -= dx;
        y -= dy;
        width += 2 * dx;
        height += 2 * dy;
    }

    public void expand(float d) {
        expand(d, d);
    }

    /**
     * Grows the rectangle to hold the point.
     */
    public void add(float px, float py) {
        float x2 = Math.max(x + width, px), y2 = Math.max(y + height, py);
        x = Math.min(x, px);
        y = Math.min(y, py);
        width = x2 - x;
        height = y2 - y;
    }

    public void add(IlvPoint p) {
        add(p.x, p.y);
    }

    /**
     * Grows the rectangle to hold the other one.
     */
    public void add(IlvRect r) {
        add(r.x, r.y);
        add(r.x + r.width, r.y + r.height);
    }

    /**
     * Shrinks the rectangle to its common part with the other one; an empty rectangle when they
     * do not meet.
     */
    public void intersection(IlvRect r) {
        float x1 = Math.max(x, r.x), y1 = Math.max(y, r.y);
        float x2 = Math.min(x + width, r.x + r.width), y2 = Math.min(y + height, r.y + r.height);
        setRect(x1, y1, Math.max(0, x2 - x1), Math.max(0, y2 - y1));
    }

    /**
     * Whether the two rectangles share a point, edges included.
     */
    public boolean intersects(IlvRect r) {
        return r.x <= x + width && x <= r.x + r.width && r.y <= y + height && y <= r.y + r.height;
    }

    /**
     * Whether the point lies in the rectangle, edges included.
     */
    public boolean inside(float px, float py) {
        return px >= x && px <= x + width && py >= y && py <= y + height;
    }

    public boolean contains(IlvPoint p) {
        return inside(p.x, p.y);
    }

    public boolean contains(IlvRect r) {
        return inside(r.x, r.y) && inside(r.x + r.width, r.y + r.height);
    }

    public int xFloor() {
        return (int) Math.floor(x);
    }

    public int yFloor() {
        return (int) Math.floor(y);
    }

    public int widthFloor() {
        return (int) Math.floor(width);
    }

    public int heightFloor() {
        return (int) Math.floor(height);
    }

    /**
     * Rounds the corners to whole numbers, keeping what the rectangle covers.
     */
    public void floor() {
        float x2 = (float) Math.ceil(x + width), y2 = (float) Math.ceil(y + height);
        x = (float) Math.floor(x);
        y = (float) Math.floor(y);
        width = x2 - x;
        height = y2 - y;
    }

    @Override
    public String toString() {
        return "IlvRect[" + x + ", " + y + ", " + width + ", " + height + "]";
    }
}
