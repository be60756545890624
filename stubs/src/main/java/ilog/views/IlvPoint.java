// Stand-in for ilog.views.IlvPoint of the graphics framework: only what this project calls.
package ilog.views;

public class IlvPoint extends java.awt.geom.Point2D.Float {

    public IlvPoint() {
    }

    public IlvPoint(float x, float y) {
        super(x, y);
    }

    public IlvPoint(IlvPoint point) {
        super(point.x, point.y);
    }

    public void move(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void translate(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public int xFloor() {
        return (int) Math.floor(x);
    }

    public int yFloor() {
        return (int) Math.floor(y);
    }

    /**
     * Rounds both coordinates down to whole numbers.
     */
    public void floor() {
        x = (float) Math.floor(x);
        y = (float) Math.floor(y);
    }

    @Override
    public String toString() {
        return "IlvPoint[" + x + ", " + y + "]";
    }
}
