// Stand-in for ilog.views.IlvPoint of the graphics framework: only what this project calls.
package ilog.views;

public class IlvPoint extends java.awt.geom.Point2D.Float {

    public IlvPoint() {
    }

    public IlvPoint(float d1, float d2) {
    }

    public IlvPoint(IlvPoint point1) {
    }

    public void move(float d1, float d2) {
    }

    public int yFloor() {
        return 0;
    }

    public int xFloor() {
        return 0;
    }

    public void floor() {
    }
}
