/*
 * Layout record for one node: the node object, its bounding box and an auxiliary box, with
 * incidence to a link tested by identity against the link's end nodes.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvRect;

final class IltNodeData extends IltNodeOrLinkData {

    IlvRect auxBox;

    IltNodeData(Object node, IlvRect bbox, IlvRect auxBox) {
        this.nodeOrLink = node;
        this.boundingBox = bbox;
        this.auxBox = auxBox;
    }

    // setBoxes() method avoids allocating two IlvRect objects per node
    void setBoxes(IlvRect bbox, IlvRect auxBox) {
        // Copies the values into the rectangles given at construction, so both stored boxes must
        // be non-null and the caller's rectangles are not kept.
        this.boundingBox.x = bbox.x;
        this.boundingBox.y = bbox.y;
        this.boundingBox.width = bbox.width;
        this.boundingBox.height = bbox.height;

        this.auxBox.x = auxBox.x;
        this.auxBox.y = auxBox.y;
        this.auxBox.width = auxBox.width;
        this.auxBox.height = auxBox.height;
    }


    @Override
    boolean isNode() {
        return true;
    }

    @Override
    boolean isLink() {
        return false;
    }

    @Override
    boolean isNotIncidentTo(IltLinkData linkData) {
        // True only when this node is neither the link's from node nor its to node, compared by
        // reference.
        return (nodeOrLink != linkData.fromNode.nodeOrLink) &&
            (nodeOrLink != linkData.toNode.nodeOrLink);
    }
}
