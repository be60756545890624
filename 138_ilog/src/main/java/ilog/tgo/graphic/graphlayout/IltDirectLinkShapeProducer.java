/*
 * Builds the candidate shapes a layout may try for one link, picked from where the two end nodes'
 * auxBox rectangles lie relative to each other, with _bypassDistance as the clearance.
 * produceShapes tries groups of shape types, and most groups are tried only while the earlier ones
 * added nothing. It then falls back to the three-bend shapes and finally to every direct type. It
 * also reshapes the link's bounding box. It returns a copy of the filtered candidates, or of the
 * unfiltered ones when the filtered list is empty. Except for self links and nodes that are close
 * on both axes, the copy is ordered by LinkOrderSort, keyed on the squared distance between each
 * shape's default end points.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphlayout.internalutil.QuickSort;

/**
 * An internal class used by the algorithm, which produces all the possible link shapes that can be applied for a given link.
 */
final class IltDirectLinkShapeProducer
        extends IltLinkShapeProducer {

    /**
     * The four three-bend shapes, used for identical node boxes, when no overlap shape fits, and
     * as the first fallback when nothing else was produced.
     */
    private static final IltLinkShapeType[] threeBendTypes = {
            IltLinkShapeType.IlvThreeBendRT.instance,
            IltLinkShapeType.IlvThreeBendBL.instance,
            IltLinkShapeType.IlvThreeBendLT.instance,
            IltLinkShapeType.IlvThreeBendBR.instance};
    /**
     * One sorter serves every call, so its buffers are allocated once per producer rather than per
     * link.
     */
    private final LinkOrderSort linkOrderSort = new LinkOrderSort();

    /**
     * Internal usage.
     * @param sideFilter the node side filter
     * @param _minFinalSegmentLength the minimal final segment length
     * @param _bypassDistance the distance to bypass nodes
     * @param selfLinkStyle the self link style (orthogonal or with tangents)
     */
    IltDirectLinkShapeProducer(IltNodeSideFilter sideFilter,
                               float _minFinalSegmentLength,
                               float _bypassDistance,
                               int selfLinkStyle) {
        super(sideFilter, _minFinalSegmentLength, _bypassDistance,
              selfLinkStyle);
    }

    /**
     * Returns the candidate complete shape types for the link, or null when none could be added.
     * The link data must not be null; its boundingBox is created on first use and then reshaped in
     * place.
     */
    @Override
    IltLinkShapeCompleteType[] produceShapes(IltShortLinkLayout graphLayout,
            IltLinkData link) { 
        if (link == null) {
            throw new IllegalArgumentException("link data cannot be null");
        }

        // Both counters restart at zero so each call begins from an empty candidate list; the
        // checks below read them after addShapeType calls to see whether anything was added.
        _shapeCTypesCount = 0;
        _shapeCTypesUnfilteredCount = 0;
        _link = link.nodeOrLink;
        _graphLayout = graphLayout;

        if (link.boundingBox == null) {
            link.boundingBox = new IlvRect();
        }
        final IlvRect bbox = link.boundingBox;
        _fromNode = link.fromNode.nodeOrLink;
        _toNode = link.toNode.nodeOrLink;
        final IlvRect fromNodeBox = link.fromNode.auxBox;
        final IlvRect toNodeBox = link.toNode.auxBox;

        boolean keepOrder = false;

        // A self link gets the self-link shapes in their given order and skips the distance sort.
        if (_fromNode == _toNode) {
            keepOrder = true;
            addShapeTypes(link, getSelfLinkTypes());
        } else {
            // The to node lies right of the from node by more than _bypassDistance. For example,
            // with a from box at x 0, width 10 and bypass 5, a to box at x 16 passes, since 16 >
            // 15, but one at x 15 does not. IlvDirectCC is tried first. The other groups depend on
            // whether the to node is also clear above or below.
            if (_shapeCTypesCount == 0 &&
                toNodeBox.x > fromNodeBox.x + fromNodeBox.width + _bypassDistance) {
                addShapeType(link, IltLinkShapeType.IlvDirectCC.instance);
                if (_shapeCTypesCount == 0 &&
                    toNodeBox.y + toNodeBox.height + _bypassDistance <
                    fromNodeBox.y) {
                    addShapeType(link, IltLinkShapeType.IlvDirectTL.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectRB.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectTB.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectRL.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectCL.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectCB.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectTC.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectRC.instance);
                }
                if (_shapeCTypesCount == 0 &&
                    toNodeBox.y > fromNodeBox.y + fromNodeBox.height + _bypassDistance) {
                    addShapeType(link, IltLinkShapeType.IlvDirectRL.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectRT.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectBT.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectBL.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectCL.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectCT.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectRC.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectBC.instance);
                }
                // Nothing yet. RL, CL and RC need a gap over twice _bypassDistance, which for the
                // box above means x > 20. TT and BB are offered either way.
                if (_shapeCTypesCount == 0) {
                    if (toNodeBox.x - 2 * _bypassDistance >
                        fromNodeBox.x + fromNodeBox.width) {
                        addShapeType(link, IltLinkShapeType.IlvDirectRL.INSTANCE);
                        addShapeType(link, IltLinkShapeType.IlvDirectCL.instance);
                        addShapeType(link, IltLinkShapeType.IlvDirectRC.instance);
                    }
                    addShapeType(link, IltLinkShapeType.IlvDirectTT.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectBB.INSTANCE);
                }
            }
            // Mirror case: the to node lies left of the from node by more than _bypassDistance,
            // and the left-side variants are used.
            if (_shapeCTypesCount == 0 &&
                toNodeBox.x + toNodeBox.width + _bypassDistance <
                fromNodeBox.x) {
                addShapeType(link, IltLinkShapeType.IlvDirectCC.instance);
                if (_shapeCTypesCount == 0 &&
                    toNodeBox.y + toNodeBox.height + _bypassDistance <
                    fromNodeBox.y) {
                    addShapeType(link, IltLinkShapeType.IlvDirectLR.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectTR.INSTANCE);

                    addShapeType(link, IltLinkShapeType.IlvDirectTB.INSTANCE);

                    addShapeType(link, IltLinkShapeType.IlvDirectLB.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectCR.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectCB.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectLC.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectTC.instance);
                }
                if (_shapeCTypesCount == 0 &&
                    toNodeBox.y > fromNodeBox.y + fromNodeBox.height + _bypassDistance) {
                    addShapeType(link, IltLinkShapeType.IlvDirectLT.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectBR.INSTANCE);

                    addShapeType(link, IltLinkShapeType.IlvDirectBT.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectLR.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectCT.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectCR.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectLC.instance);
                    addShapeType(link, IltLinkShapeType.IlvDirectBC.instance);
                }
                if (_shapeCTypesCount == 0) {
                    if (fromNodeBox.x - 2 * _bypassDistance >
                        toNodeBox.x + toNodeBox.width) {
                        addShapeType(link, IltLinkShapeType.IlvDirectLR.INSTANCE);
                        addShapeType(link, IltLinkShapeType.IlvDirectCR.instance);
                        addShapeType(link, IltLinkShapeType.IlvDirectLC.instance);
                    }
                    addShapeType(link, IltLinkShapeType.IlvDirectTT.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectBB.INSTANCE);
                }
            }
            // Reached when nothing was added yet, which includes nodes whose x ranges come within
            // _bypassDistance of each other. The choice is then made vertically: IlvDirectCC first
            // when the to node is clear above or below. The TB or BT group follows only beyond a
            // gap of twice _bypassDistance, then IlvDirectLL and IlvDirectRR.
            if (_shapeCTypesCount == 0) {
                if (_shapeCTypesCount == 0 &&
                    toNodeBox.y + toNodeBox.height + _bypassDistance <
                    fromNodeBox.y) {
                    addShapeType(link, IltLinkShapeType.IlvDirectCC.instance);
                    if (toNodeBox.y + toNodeBox.height + 2 * _bypassDistance <
                        fromNodeBox.y) {
                        addShapeType(link, IltLinkShapeType.IlvDirectTB.INSTANCE);
                        addShapeType(link, IltLinkShapeType.IlvDirectCB.instance);
                        addShapeType(link, IltLinkShapeType.IlvDirectTC.instance);
                    }
                    addShapeType(link, IltLinkShapeType.IlvDirectLL.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectRR.INSTANCE);
                }
                if (_shapeCTypesCount == 0 &&
                    toNodeBox.y > fromNodeBox.y + fromNodeBox.height + _bypassDistance) {
                    addShapeType(link, IltLinkShapeType.IlvDirectCC.instance);
                    if (toNodeBox.y - 2 * _bypassDistance >
                        fromNodeBox.y + fromNodeBox.height) {
                        addShapeType(link, IltLinkShapeType.IlvDirectBT.INSTANCE);
                        addShapeType(link, IltLinkShapeType.IlvDirectCT.instance);
                        addShapeType(link, IltLinkShapeType.IlvDirectBC.instance);
                    }
                    addShapeType(link, IltLinkShapeType.IlvDirectLL.INSTANCE);
                    addShapeType(link, IltLinkShapeType.IlvDirectRR.INSTANCE);
                }

                // Still nothing, so the boxes are close on both axes. Overlap shapes are chosen
                // from the relative position and kept in the order they were added.
                if (_shapeCTypesCount == 0) {
                    keepOrder = true;
                    addOverlapShapeTypes(link, fromNodeBox, toNodeBox,
                                         toNodeBox.x < fromNodeBox.x, // to node is left to from node
                                         toNodeBox.y < fromNodeBox.y, // to node is above from node
                                         toNodeBox.x + toNodeBox.width <
                                         fromNodeBox.x + fromNodeBox.width,
                                         // to node is right inside from node
                                         toNodeBox.y + toNodeBox.height <
                                         fromNodeBox.y + fromNodeBox.height
                            ); // to node is bottom inside from node
                }
            }

            // IlvDirectCC is offered for every non-self link, whatever was added above.
            addShapeType(link, IltLinkShapeType.IlvDirectCC.instance);
        }

        // Fallback when not even an unfiltered candidate exists: the three-bend shapes, and if
        // those also add nothing, every direct type.
        if (_shapeCTypesUnfilteredCount == 0) {
            addShapeTypes(link, threeBendTypes);
            if (_shapeCTypesUnfilteredCount == 0) {
                addShapeType(link, IltLinkShapeType.IlvDirectTT.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectBB.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectLL.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectRR.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectTB.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectTL.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectTR.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectBL.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectBR.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectBT.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectLB.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectLR.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectLT.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectRB.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectRL.INSTANCE);
                addShapeType(link, IltLinkShapeType.IlvDirectRT.INSTANCE);

                addShapeType(link, IltLinkShapeType.IlvDirectCC.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectCT.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectCB.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectCL.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectCR.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectTC.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectBC.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectLC.instance);
                addShapeType(link, IltLinkShapeType.IlvDirectRC.instance);
            }
        }

        // The bounding box is the union of both node boxes, grown by _minFinalSegmentLength on
        // every side. From (0, 0, 10, 10) and to (50, 20, 10, 10) with length 5 give x -5, y -5,
        // width 70 and height 40.
        final float minX = Math.min(fromNodeBox.x, toNodeBox.x) -
                           _minFinalSegmentLength;
        final float maxX = Math.max(fromNodeBox.x + fromNodeBox.width,
                                    toNodeBox.x + toNodeBox.width) +
                           _minFinalSegmentLength;
        final float minY = Math.min(fromNodeBox.y, toNodeBox.y) -
                           _minFinalSegmentLength;
        bbox.reshape(minX, minY,
                     maxX - minX,
                     Math.max(fromNodeBox.y + fromNodeBox.height,
                              toNodeBox.y + toNodeBox.height) +
                     _minFinalSegmentLength - minY);

        IltLinkShapeCompleteType[] ret = null;

        // Filtered candidates take precedence. The unfiltered list is returned only when the
        // filtered one is empty, and null when both are empty. The result is a fresh array of
        // exact size, so sorting it leaves the producer's buffers untouched.
        if (_shapeCTypesCount > 0) {
            ret = new IltLinkShapeCompleteType[_shapeCTypesCount];
            System.arraycopy(_shapeCTypes, 0, ret, 0, ret.length);
        } else if (_shapeCTypesUnfilteredCount > 0) {
            ret = new IltLinkShapeCompleteType[_shapeCTypesUnfilteredCount];
            System.arraycopy(_shapeCTypesUnfiltered, 0, ret, 0,
                             ret.length);
        } else {
            return null;
        }

        // All other links get their candidates ordered by increasing squared distance between
        // default end points, so shapes whose ends sit closer together come first.
        if (!keepOrder) {
            linkOrderSort.sortByEndpointDistance(ret, fromNodeBox, toNodeBox,
                                                 _minFinalSegmentLength);
        }
        return ret;
    }

    /**
     * Adds the overlap variants of the three-bend shapes for two boxes that are close on both
     * axes. The left and above flags compare the boxes' x and y origins, and the two inner flags
     * compare their right and bottom edges.
     */
    private final void addOverlapShapeTypes(IltLinkData linkOrNode,
                                            IlvRect fromNodeBox,
                                            IlvRect toNodeBox,
                                            boolean _toNodeLeft,
                                            boolean _toNodeAbove,
                                            boolean _toNodeRightInner,
                                            boolean _toNodeBottomInner) {
        // Identical boxes give no direction to choose from, so only the plain three-bend shapes
        // are added.
        if (fromNodeBox.x == toNodeBox.x && fromNodeBox.width == toNodeBox.width &&
            fromNodeBox.y == toNodeBox.y &&
            fromNodeBox.height == toNodeBox.height) {
            addShapeTypes(linkOrNode, threeBendTypes);
            return;
        }
        
        // The count is taken before adding, so the check at the end can tell whether any overlap
        // shape was accepted.
        final int count = _shapeCTypesCount;

        // One right-hand pick and one left-hand pick are made from the flags, so at most four
        // overlap shapes are added. For example, a to node that is above and whose right edge lies
        // inside the from node adds IlvThreeBendRT_OVERLAP. It also adds IlvThreeBendRB_OVERLAP
        // when its bottom edge is not inside.
        if (_toNodeRightInner) {
            if (_toNodeAbove) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance);
            }
            if (!_toNodeBottomInner) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance);
            }
        } else {
            if (!_toNodeAbove) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance);
            }
            if (_toNodeBottomInner) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance);
            }
        }

        if (_toNodeLeft) {
            if (_toNodeBottomInner) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance);
            }
            if (!_toNodeAbove) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance);
            }
        } else {
            if (!_toNodeBottomInner) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance);
            }
            if (_toNodeAbove) {
                addShapeType(linkOrNode, IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance);
            }
        }

        // If no overlap shape was added, add the original three bend link shapes.
        if (_shapeCTypesCount == count) {
            addShapeTypes(linkOrNode, threeBendTypes);
        }
    }

    /**
     * Reports 3 as the bend point maximum for this producer.
     */
    @Override
    int getMaxBendPoints() {
        return 3;
    }

    /**
     * Sorts the candidate shape types by the squared distance between their default end points.
     */
    final class LinkOrderSort
            extends QuickSort {

        /**
         * shapeTypes is the array being sorted and distances holds each entry's key; they share
         * indices.
         */
        private IltLinkShapeCompleteType[] shapeTypes;
        private double[] distances;
        /**
         * Scratch points reused for every candidate, so no point is allocated per shape.
         */
        private IlvPoint fromPoint = new IlvPoint();
        private IlvPoint toPoint = new IlvPoint();

        /**
         * Sorts shapeCTypes in place; null or fewer than two entries are left unchanged. distances
         * grows only when too small, so entries past size may hold old values that the sort never
         * reads.
         */
        void sortByEndpointDistance(IltLinkShapeCompleteType[] shapeCTypes,
                                    IlvRect fromBox,
                                    IlvRect toBox,
                                    float minFinalSegment) {

            if (shapeCTypes == null) {
                return;
            }
            int size = shapeCTypes.length;
            if (size < 2) {
                return;
            }
            shapeTypes = shapeCTypes;
            if (distances == null || distances.length < size) {
                distances = new double[size];
            }
            // Each end is set at its side's default connection point and pushed outward by
            // minFinalSegment. The key is the squared distance between the two ends, with no
            // square root since only the order matters; ends at (0, 0) and (3, 4) give 25.
            for (int i = 0; i < size; i++) {
                IltNodeSide fromSide = shapeCTypes[i].fromSide;
                IltNodeSide toSide = shapeCTypes[i].toSide;
                fromSide.moveToDefaultConnectionPoint(fromPoint, fromBox);
                fromSide.moveOutside(fromPoint, minFinalSegment);
                toSide.moveToDefaultConnectionPoint(toPoint, toBox);
                toSide.moveOutside(toPoint, minFinalSegment);
                distances[i] = ((toPoint.x - fromPoint.x) * (toPoint.x - fromPoint.x) +
                                (toPoint.y - fromPoint.y) * (toPoint.y - fromPoint.y));
            }
            // super.sort works on indices 0 to size - 1 through the compare and swap overrides
            // below.
            super.sort(size);
        }

        /**
         * Ascending by distance; equal distances compare as 0.
         */
        protected final int compare(int i, int j) {
            if (distances[i] < distances[j]) {
                return -1;
            } else if (distances[i] == distances[j]) {
                return 0;
            } else {
                return 1;
            }
        }

        /**
         * Swaps both arrays together; swapping only the shapes would separate each distance from
         * its shape.
         */
        protected void swap(int i, int j) {
            IltLinkShapeCompleteType temp = shapeTypes[i];
            shapeTypes[i] = shapeTypes[j];
            shapeTypes[j] = temp;
            double dtemp = distances[i];
            distances[i] = distances[j];
            distances[j] = dtemp;
        }
    }
}
