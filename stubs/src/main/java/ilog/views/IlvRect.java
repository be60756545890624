// Stand-in for ilog.views.IlvRect of the graphics framework: only what this project calls.
package ilog.views;

public class IlvRect extends java.awt.geom.Rectangle2D.Float {

    public void reshape(float d1, float d2, float d3, float d4) {
    }

    public IlvRect() {
    }

    public IlvRect(float d1, float d2, float d3, float d4) {
    }

    public int xFloor() {
        return 0;
    }

    public int yFloor() {
        return 0;
    }

    public int widthFloor() {
        return 0;
    }

    public int heightFloor() {
        return 0;
    }

    public IlvRect(IlvRect rect1) {
    }

    public void move(float d1, float d2) {
    }

    public void resize(float d1, float d2) {
    }

    public boolean inside(float d1, float d2) {
        return false;
    }

    public void floor() {
    }

    public void expand(float d1, float d2) {
    }

    public void expand(float d1) {
    }

    public void intersection(IlvRect rect1) {
    }

    public void translate(float d1, float d2) {
    }

    public IlvRect(Object object11) {
    }

    public void expand(Object object11) {
    }
}
