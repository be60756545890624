package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;

/**
 * Internal graphic used by CPL to represent a link set. Only link graphics
 * are added to the associated TGO link set.
 *
 */
public class IlpLinkSetContainerGraphic
        extends IlpContainerGraphic
        implements IlpLinkContainerGraphic {

    // The associated link set.
    protected IltLinkSet tgoparent;

    /**
     * Constructs a link set container on the view <code>view</code> and with
     * an associated <code>graphic</code>.
     *
     * @param view	The owning view.
     * @param graphic The representation of this container.
     */
    public IlpLinkSetContainerGraphic(IlpGraphView view,
            IlpGraphic graphic) {
        super(view, graphic);
        // The cast expects the wrapped graphic to belong to an IltLinkSet. Any other type fails
        // with a ClassCastException.
        tgoparent = (IltLinkSet) IltObject.FromGraphic(
                view.wrapGraphic(graphic));
    }

    // --------------------------------------------------------------------------
    // Implementation of IlpContainerGraphic
    /**
     * Overridden to return <code>false</code>.
     */
    @Override
    public boolean isCollapsible() {
        // A link set cannot be collapsed, so unlike the bundle it keeps the inherited expand and
        // collapse behavior.
        return false;
    }

    /**
     * Overridden to return <code>false</code>.
     */
    @Override
    public boolean isInvisibleWhileExpanded() {
        return false;
    }

    /**
     * Adds the specified graphic as a child of this link set container
     * graphic. The specified graphic is expected to be a link.
     *
     * @param graphic The link graphic being added to this link set.
     */
    @Override
    public void addChild(IlpGraphic graphic) {
        IltObject o = IltObject.FromGraphic(view.wrapGraphic(graphic));
        // Non-link graphics are ignored, so the set only ever holds links.
        if (o instanceof IltAbstractLink) {
            tgoparent.addLink((IltAbstractLink) o);
        }
    }

    /**
     * Removes the specified graphic from this link set container graphic.
     * The specified graphic is expected to be a link.
     *
     * @param graphic The link graphic being removed from this link set
     * container graphic.
     */
    @Override
    public void removeChild(IlpGraphic graphic) {
        IltObject o = IltObject.FromGraphic(view.wrapGraphic(graphic));
        if (o instanceof IltAbstractLink) {
            tgoparent.removeLink((IltAbstractLink) o);
        }
    }

    /**
     * Tests whether the specified link is valid for this link container. This
     * implementation will return <code>true</code> if the link's extremities
     * correspond to this container's extremities.
     *
     * @param grapher The grapher used during multi-flattening.
     * @param link The link that needs to be tested.
     */
    public boolean isLinkValid(IltCompositeGrapher grapher,
            IltAbstractLink link) {
        IltObject o1_1 = tgoparent.getFrom(grapher);
        IltObject o1_2 = tgoparent.getTo(grapher);
        IltObject o2_1 = link.getFrom(grapher);
        IltObject o2_2 = link.getTo(grapher);
        // Direction is ignored: A to B matches both A to B and B to A. The comparison is by
        // identity, so endpoints that both resolve to null also match.
        if ((o1_1 == o2_1) && (o1_2 == o2_2)) {
            return true;
        } else if ((o1_1 == o2_2) && (o1_2 == o2_1)) {
            return true;
        } else {
            return false;
        }
    }
}
