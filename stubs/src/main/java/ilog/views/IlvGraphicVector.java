// Stand-in for ilog.views.IlvGraphicVector of the graphics framework: only what this project calls.
package ilog.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IlvGraphicVector {

    private final List<IlvGraphic> elements;

    public IlvGraphicVector() {
        elements = new ArrayList<>();
    }

    public IlvGraphicVector(int n1) {
        elements = new ArrayList<>(n1);
    }

    public void addElement(IlvGraphic graphic1) {
        elements.add(graphic1);
    }

    public boolean removeElement(IlvGraphic graphic1) {
        return elements.remove(graphic1);
    }

    public boolean contains(IlvGraphic graphic) {
        return elements.contains(graphic);
    }

    public IlvGraphic elementAt(int index) {
        return elements.get(index);
    }

    public void copyInto(IlvGraphic[] array) {
        elements.toArray(array);
    }

    public IlvGraphicEnumeration elements() {
        return enumerate(new ArrayList<>(elements));
    }

    public int size() {
        return elements.size();
    }

    public void removeAllElements() {
        elements.clear();
    }

    static IlvGraphicEnumeration enumerate(final List<IlvGraphic> list) {
        final Iterator<IlvGraphic> it = list.iterator();
        return new IlvGraphicEnumeration() {
            public boolean hasMoreElements() {
                return it.hasNext();
            }

            public IlvGraphic nextElement() {
                return it.next();
            }
        };
    }
}
