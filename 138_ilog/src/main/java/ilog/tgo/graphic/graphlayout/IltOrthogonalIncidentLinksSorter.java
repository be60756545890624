/*
 * Orders the links on one side of a node with the side's own comparison, then refines neighbouring
 * pairs from both ends of the sorted list.
 */
package ilog.tgo.graphic.graphlayout;

import java.util.ArrayList;

/**
 * This class is used internally by the algorithm and not intended
 * to be used by the end-user.
 */
final class IltOrthogonalIncidentLinksSorter
    extends IltIncidentLinksSorter {

    protected final int compare(int i, int j) {

        IltLinkData link1 = _vectLinks.get(i);
        IltLinkData link2 = _vectLinks.get(j);

        // Never returns 0, because the side's boolean answer alone picks -1 or 1.
        return _side.compareLinkOrder(_node, link1, link2) ? -1 : 1;
    }

    @Override
    protected final void refine(ArrayList<IltLinkData> ar, IltNodeData nodeData, IltNodeSide side,
                                float minimumXY, float minimumMiddleXY){
        final int length = ar.size ();
        if (length < 2) {
            return;
        }

        int i = 0;
        int j = length - 1;
        // The front pass moves forward while pairs refine and stops at the first pair that fails.
        // The back pass then walks down from the last entry, but only as far as the point where
        // the front pass stopped.
        while (i < j) {
            if (!side.refineLinkPair(nodeData, true, ar.get(i), ar.get(i+1),
                               minimumXY)) {
                break;
            }
            i++;
        }
        while (j > i) {
            if (!side.refineLinkPair(nodeData, false, ar.get(j), ar.get(j-1),
                               minimumXY)) {
                break;
            }
            j--;
        }
    }
}
