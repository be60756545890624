package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvRect;

/**
 * Common record for a node or a link and its bounding box.
 */
abstract class IltNodeOrLinkData {

    protected IlvRect boundingBox;
    protected Object nodeOrLink;

    abstract boolean isNotIncidentTo(IltLinkData link);

    abstract boolean isNode();

    abstract boolean isLink();

    /**
     * Whether this object may cross the given link: neither the link itself nor anything sharing
     * one of its end nodes does.
     */
    boolean isCrossingCandidate(IltLinkData link) {
        return this != link && isNotIncidentTo(link);
    }

}
