// Stand-in for ilog.views.IlvFilteredGraphicEnumeration of the graphics framework: only what this project calls.
package ilog.views;

import java.util.NoSuchElementException;

public class IlvFilteredGraphicEnumeration implements ilog.views.IlvGraphicEnumeration {

    private final IlvGraphicEnumeration source;

    private final IlvGraphicFilter filter;

    private IlvGraphic next;

    /**
     * The graphics of the source that the filter accepts, in their order.
     */
    public IlvFilteredGraphicEnumeration(IlvGraphicEnumeration source, IlvGraphicFilter filter) {
        this.source = source;
        this.filter = filter;
    }

    public boolean hasMoreElements() {
        while (next == null && source.hasMoreElements()) {
            IlvGraphic g = source.nextElement();
            if (filter.accept(g)) {
                next = g;
            }
        }
        return next != null;
    }

    public IlvGraphic nextElement() {
        if (!hasMoreElements()) {
            throw new NoSuchElementException();
        }
        IlvGraphic g = next;
        next = null;
        return g;
    }
}
