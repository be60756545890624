package ilog.tgo.graphic.graphlayout;

import java.util.ArrayList;

/**
 * Orders the links incident to one node side, then spreads them apart once their connection
 * points are placed.
 */
abstract class IltIncidentLinksSorter {

    protected ArrayList<IltLinkData> _vectLinks;

    protected IltNodeData _node;

    protected IltNodeSide _side;

    private float minSpace;

    private float departureOffset;

    /**
     * Negative when the i-th link comes before the j-th.
     */
    protected abstract int compare(int i, int j);

    protected abstract void refine(ArrayList<IltLinkData> links, IltNodeData node, IltNodeSide side, float minSpace,
                                   float departureOffset);

    /**
     * Sorts the links of the side in place (a stable insertion sort, as compare never answers 0).
     */
    void sort(IltShortLinkLayout layout, IltNodeSide side, ArrayList<IltLinkData> links, IltNodeData node,
              float incidentLinksDistance, float distanceBetweenBundles, int bundlesMode) {
        _vectLinks = links;
        _node = node;
        _side = side;
        minSpace = incidentLinksDistance;
        departureOffset = distanceBetweenBundles;
        for (int i = 1; i < links.size(); i++) {
            for (int j = i; j > 0 && compare(j - 1, j) > 0; j--) {
                links.set(j, links.set(j - 1, links.get(j)));
            }
        }
    }

    /**
     * Spreads the sorted links apart and forgets them.
     */
    void postProcess(float incidentLinksDistance, float distanceBetweenBundles, int bundlesMode) {
        if (_vectLinks != null) {
            refine(_vectLinks, _node, _side, minSpace, departureOffset);
        }
        reset();
    }

    void reset() {
        _vectLinks = null;
        _node = null;
        _side = null;
    }
}
