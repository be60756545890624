// Stand-in for ilog.views.IlvIndexedSet of the graphics framework: only what this project calls.
package ilog.views;

public class IlvIndexedSet {

    public void map(IlvApplyObject applyObject1, Object object12) {
    }

    public void mapInside(IlvRect rect1, IlvRect rect2, IlvApplyObject applyObject3, Object object14, IlvTransformer transformer5) {
    }

    public void mapIntersects(IlvRect rect1, IlvRect rect2, IlvApplyObject applyObject3, Object object14, IlvTransformer transformer5) {
    }

    public IlvGraphicEnumeration getElements() {
        return null;
    }

    public int getCardinal() {
        return 0;
    }

    public void beforeUpdate(IlvGraphic graphic1, Object object12) {
    }

    public void afterUpdate(IlvGraphic graphic1, Object object12) {
    }
}
