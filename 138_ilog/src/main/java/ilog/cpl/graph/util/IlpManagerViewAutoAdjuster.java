package ilog.cpl.graph.util;

import ilog.cpl.graph.IlpGraphView;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.util.internal.IltAbstractManagerViewAutoAdjuster;

/**
 * A class that performs automatic adjustments of a manager view for a
 * specified graphic element name.
 *
 */
public class IlpManagerViewAutoAdjuster extends IltAbstractManagerViewAutoAdjuster {

    /**
     * Constructs a manager view auto adjuster.
     *
     * @param view
     *            The graph view which needs to auto adjust its representation.
     * @param elementName
     *            The name associated with the representation element that needs
     *            to be auto adjusted.
     * @see IltGraphicElementName
     */
    public IlpManagerViewAutoAdjuster(IlpGraphView view, String elementName) {
        // The name string is resolved to its IltGraphicElementName through the metainfo lookup,
        // and the adjuster is bound to this view's composite grapher and manager view.
        initialize(view.getCompositeGrapher(), view.getManagerView(),
                (IltGraphicElementName) IltGraphicElementName.metainfo.get(elementName));
    }
}
