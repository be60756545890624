// Stand-in for ilog.views.IlvIndexedSet of the graphics framework: only what this project calls.
package ilog.views;

import java.util.ArrayList;
import java.util.List;

/** The objects of one set, in drawing order (the last is on top). */
public class IlvIndexedSet {

    final List<IlvGraphic> objects = new ArrayList<>();

    public void map(IlvApplyObject applyObject1, Object object12) {
        for (IlvGraphic g : new ArrayList<>(objects)) {
            applyObject1.apply(g, object12);
        }
    }

    public void mapInside(IlvRect rect1, IlvRect rect2, IlvApplyObject applyObject3, Object object14, IlvTransformer transformer5) {
        for (IlvGraphic g : new ArrayList<>(objects)) {
            if (rect1.contains(g.boundingBox(transformer5))) {
                applyObject3.apply(g, object14);
            }
        }
    }

    public void mapIntersects(IlvRect rect1, IlvRect rect2, IlvApplyObject applyObject3, Object object14, IlvTransformer transformer5) {
        for (IlvGraphic g : new ArrayList<>(objects)) {
            if (rect1.intersects(g.boundingBox(transformer5))) {
                applyObject3.apply(g, object14);
            }
        }
    }

    public IlvGraphicEnumeration getElements() {
        return IlvGraphicVector.enumerate(new ArrayList<>(objects));
    }

    public int getCardinal() {
        return objects.size();
    }

    /**
     * Empty here because this set has no spatial index, whereas the framework set updates its
     * index around a change of an object's box.
     */
    public void beforeUpdate(IlvGraphic graphic1, Object object12) {
    }

    public void afterUpdate(IlvGraphic graphic1, Object object12) {
    }
}
