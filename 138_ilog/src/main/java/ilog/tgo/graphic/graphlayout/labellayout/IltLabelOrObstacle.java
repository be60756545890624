package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.tgo.composite.internal.IltcApplyToElement;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.views.IlvRect;

import java.util.HashMap;
import java.util.Map;

/**
 * A label or an obstacle of the label layout: one element of a composite graphic, found by the
 * order in which the graphic visits its elements (the first visited is 1).
 */
public class IltLabelOrObstacle {

    protected IltCompositeGraphic cg;

    private final int index;

    private Map<String, Object> properties;

    public IltLabelOrObstacle(IltCompositeGraphic cg, int index) {
        this.cg = cg;
        this.index = index;
    }

    /**
     * The element of the graphic at this index, or null when it has fewer.
     */
    public IltcGraphicElement getDecoration() {
        final IltcGraphicElement[] found = new IltcGraphicElement[1];
        cg.apply(new IltcApplyToElement() {
            private int visited;

            public void apply(IltcGraphicElement element) {
                if (++visited == index) {
                    found[0] = element;
                }
            }
        });
        return found[0];
    }

    public IlvRect boundingBox() {
        IltcGraphicElement decoration = getDecoration();
        return decoration == null ? null : decoration.getGraphic().boundingBox();
    }

    public void setProperty(String key, Object value) {
        if (properties == null) {
            properties = new HashMap<String, Object>();
        }
        properties.put(key, value);
    }

    public Object getProperty(String key) {
        return properties == null ? null : properties.get(key);
    }
}
