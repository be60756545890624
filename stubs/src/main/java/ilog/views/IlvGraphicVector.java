// Stand-in for ilog.views.IlvGraphicVector of the graphics framework: only what this project calls.
package ilog.views;

public class IlvGraphicVector {

    public IlvGraphicVector() {
    }

    public IlvGraphicVector(int n1) {
    }

    public void addElement(IlvGraphic graphic1) {
    }

    public IlvGraphicEnumeration elements() {
        return null;
    }

    public int size() {
        return 0;
    }

    public void removeAllElements() {
    }
}
