/*
 * Installs a tooltip factory on a graphic's composite interactions. A null element name targets
 * the whole graphic, and any other name targets that one element. Unless forceOwnFactory is set, a
 * factory that is already installed is kept in front: the installed replacement asks it first and
 * uses this adder's factory only when it returns null. Calling apply again wraps whatever wrapper
 * is current, so the chain grows by one level each time.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCompositeInteractions;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.IltToolTipFactory;

import java.awt.Component;

public class IltToolTipAdder implements IltGraphicUpdate {
    private IltGraphicElementName elementName;
    protected IltToolTipFactory _factory;
    private boolean forceOwnFactory;

    public IltToolTipAdder(final IltGraphicElementName elementName,
            final IltToolTipFactory factory,
            final boolean forceOwnFactory) {
        this.elementName = elementName;
        _factory = factory;
        this.forceOwnFactory = forceOwnFactory;
    }

    public void apply(final IltGraphic graphic) {
        final IltCompositeInteractions interactions =
            graphic.getCompositeGraphic().getInteractions();
        IltToolTipFactory factory;
        // Forcing replaces any existing factory outright, with no fallback to it.
        if (forceOwnFactory) {
            factory = _factory;
        } else {
            final IltToolTipFactory elementFactory = (elementName == null ?
                interactions.getToolTipFactory() :
                interactions.getElementToolTipFactory(elementName));
            // When nothing is installed yet, this adder's factory goes in directly, without a
            // wrapper.
            if (elementFactory == null) {
                factory = _factory;
            } else {
                factory = new IltToolTipFactory() {
                    public Component create(final IltObjectInteractorContext context) {
                        // The existing factory is captured when apply runs, not when the tooltip
                        // is requested.
                        final Component tt = elementFactory.create(context);
                        if (tt != null) {
                            return tt;
                        }

                        return _factory.create(context);
                    }
                };
            }
        }
        // The result is written back to the same slot it was read from.
        if (elementName == null) {
            interactions.setToolTipFactory(factory);
        } else {
            interactions.setElementToolTipFactory(elementName, factory);
        }
    }
}
