// Stand-in for ilog.views.IlvManagerLayer of the graphics framework: only what this project calls.
package ilog.views;

import ilog.views.io.IlvSingleValueNamedProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One layer of a manager: its objects in drawing order, its name, visibility and properties. */
public class IlvManagerLayer extends ilog.views.IlvIndexedSet {

    IlvManager manager;

    int index;

    String name;

    boolean visible = true;

    boolean selectable = true;

    private final Map<String, Object> properties = new HashMap<>();

    private final Map<String, IlvNamedProperty> namedProperties = new HashMap<>();

    private final List<IlvLayerVisibilityFilter> filters = new ArrayList<>();

    public int getIndex() {
        return index;
    }

    /** The position of the object in this layer's drawing order, -1 when it is not here. */
    public int getIndex(IlvGraphic graphic) {
        return objects.indexOf(graphic);
    }

    /** Moves the object to the given position in this layer's drawing order. */
    public void setIndex(IlvGraphic graphic, int position) {
        if (objects.remove(graphic)) {
            objects.add(Math.max(0, Math.min(position, objects.size())), graphic);
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public IlvNamedProperty getNamedProperty(String string1) {
        return namedProperties.get(string1);
    }

    public void setProperty(String string1, Object value) {
        if (value == null) {
            properties.remove(string1);
        } else {
            properties.put(string1, value);
        }
    }

    public Object getProperty(String string1) {
        return properties.get(string1);
    }

    public IlvManager getManager() {
        return manager;
    }

    public void setName(String string1) {
        name = string1;
    }

    public String getName() {
        return name;
    }

    /** The topmost visible object of this layer under the point (p2 in view coordinates). */
    public IlvGraphic getObject(IlvPoint point1, IlvPoint point2, IlvTransformer transformer3) {
        for (int i = objects.size() - 1; i >= 0; i--) {
            IlvGraphic g = objects.get(i);
            if (g.isVisible() && g.contains(point1, point2, transformer3)) {
                return g;
            }
        }
        return null;
    }

    public void addVisibilityFilter(IlvLayerVisibilityFilter layerVisibilityFilter1) {
        filters.add(layerVisibilityFilter1);
    }

    public void removeVisibilityFilter(IlvLayerVisibilityFilter layerVisibilityFilter1) {
        filters.remove(layerVisibilityFilter1);
    }

    public void setQuadtreeEnabled(boolean flag1) {
    }

    public boolean isVisible(IlvManagerView managerView1) {
        return visible;
    }

    public IlvRect computeBBox(IlvTransformer transformer1) {
        IlvRect box = null;
        for (IlvGraphic g : objects) {
            IlvRect r = g.boundingBox(transformer1);
            if (box == null) {
                box = new IlvRect(r);
            } else {
                box.add(r);
            }
        }
        return box == null ? new IlvRect() : box;
    }

    public void addObject(IlvGraphic graphic1) {
        objects.add(graphic1);
    }

    public void setNamedProperty(IlvSingleValueNamedProperty singleValueNamedProperty1) {
        namedProperties.put(singleValueNamedProperty1.getName(), singleValueNamedProperty1);
    }
}
