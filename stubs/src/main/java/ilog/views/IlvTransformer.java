// Stand-in for ilog.views.IlvTransformer of the graphics framework: only what this project calls.
package ilog.views;

public class IlvTransformer implements Cloneable {

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }


    public void apply(IlvPoint point1) {
    }
    public void apply(IlvRect rect1) {
    }

    public float getx11() {
        return 0f;
    }

    public float getx12() {
        return 0f;
    }

    public float getx21() {
        return 0f;
    }

    public float getx22() {
        return 0f;
    }

    public void compose(IlvTransformer transformer1) {
    }

    public void inverse(IlvPoint point1) {
    }
    public void inverse(IlvRect rect1) {
    }

    public int getx0() {
        return 0;
    }

    public int gety0() {
        return 0;
    }

    public boolean isScale() {
        return false;
    }

    public int getDeterminant() {
        return 0;
    }

    public IlvTransformer() {
    }

    public IlvTransformer(IlvPoint point1, int n2) {
    }

    public IlvTransformer(IlvTransformer transformer1) {
    }
    public IlvTransformer(IlvPoint point1) {
    }

    public double zoomXFactor() {
        return 0d;
    }

    public double zoomYFactor() {
        return 0d;
    }

    public int zoomFactor() {
        return 0;
    }

    public IlvTransformer(double d1, double d2, double d3, double d4, double d5, double d6) {
    }

    public void setValues(double d1, double d2) {
    }

    public void setValues(double d1, double d2, double d3, double d4, double d5, double d6) {
    }

    public boolean computeInverse(IlvTransformer transformer1) {
        return false;
    }

    public static void computeTransformer(IlvRect rect1, IlvRect rect2, IlvTransformer transformer3) {
    }

    public void applyFloor(IlvPoint point1) {
    }
    public void applyFloor(IlvRect rect1) {
    }

    public boolean isIdentity() {
        return false;
    }

    public void scale(double d1, double d2, double d3, double d4) {
    }
}
