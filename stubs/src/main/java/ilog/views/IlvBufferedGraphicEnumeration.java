// Stand-in for ilog.views.IlvBufferedGraphicEnumeration of the graphics framework: only what this project calls.
package ilog.views;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Takes all the objects of an enumeration first, so the source may change while this one is read. */
public class IlvBufferedGraphicEnumeration implements IlvGraphicEnumeration {

    private final Iterator<IlvGraphic> it;

    public IlvBufferedGraphicEnumeration(IlvGraphicEnumeration source) {
        List<IlvGraphic> all = new ArrayList<>();
        while (source.hasMoreElements()) {
            all.add(source.nextElement());
        }
        it = all.iterator();
    }

    public boolean hasMoreElements() {
        return it.hasNext();
    }

    public IlvGraphic nextElement() {
        return it.next();
    }
}
