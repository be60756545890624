/*
 * Orders the links that meet one side of a node, then spreads their end points along that side.
 * compare reads the _vectLinks, _node and _side members. It judges each link by the segment from
 * point 1 to point 2 at that end, which the side splits into a tangent delta and a radial delta.
 * refine gets its list, node and side as parameters of the same names. It pushes end points
 * outside the side by an accumulated offset: forward over links with a non-negative tangent delta,
 * and backward over the rest.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvPoint;

import java.util.ArrayList;

/**
 * Class IltDirectIncidentLinksSorter -- Sort a list of incident links according to a predefined criterion.
 */
final class IltDirectIncidentLinksSorter
        extends IltIncidentLinksSorter {

    /**
     * Returns -1 when link i goes first and 1 otherwise, never 0. A self link at i goes first even
     * when link j is also a self link.
     */
    protected final int compare(int i, int j) {
        IltLinkData link1 = _vectLinks.get(i);
        IltLinkData link2 = _vectLinks.get(j);
        if (link1.isSelfLink()) {
            return -1;
        }
        if (link2.isSelfLink()) {
            return 1;
        }
        IlvPoint point11 = link1.getPoint(_node, _side, 1);
        IlvPoint point12 = link1.getPoint(_node, _side, 2);
        IlvPoint point21 = link2.getPoint(_node, _side, 1);
        IlvPoint point22 = link2.getPoint(_node, _side, 2);
        // A missing point leaves no direction to compare, so the sort aborts with an exception
        // that names the link.
        if (point11 == null || point12 == null) {
            throw new RuntimeException("Null point: point11 = " + point11 + " point12 = " + point12 +
                                       " on link " + link1.nodeOrLink);
        }
        if (point21 == null || point22 == null) {
            throw new RuntimeException("Null point: point21 = " + point21 + " point22 = " + point22 +
                                       " on link " + link2.nodeOrLink);
        }
        float endTangentDelta1 = _side.getTangentDelta(point11, point12);
        float endTangentDelta2 = _side.getTangentDelta(point21, point22);
        // When the tangent deltas have opposite signs, the non-negative one goes first. Deltas 3
        // and -2 give a product of -6, and 3 >= -2 returns -1.
        if (endTangentDelta1 * endTangentDelta2 < 0) {
            return endTangentDelta1 >= endTangentDelta2 ? -1 : 1;
        }
        IltLinkShapeType type1 = link1.linkShape.getCompleteType().shapeType;
        IltLinkShapeType type2 = link2.linkShape.getCompleteType().shapeType;
        boolean isOrthogonal1 = type1.isOrthogonal();
        boolean isOrthogonal2 = type2.isOrthogonal();
        // Two orthogonal links are ranked by the side. An orthogonal three-bend self-link shape
        // facing a non-orthogonal link is ranked by the sign of its own tangent delta.
        if (isOrthogonal1) {
            if (isOrthogonal2) {
                return _side.compareLinkOrder(_node, link1, link2) ? -1 : 1;
            }
            if (type1 instanceof IltLinkShapeType.IlvThreeBendSelfLinkShapeType) {
                return endTangentDelta1 >= 0 ? -1 : 1;
            }
        } else {
            if (isOrthogonal2 &&
                type2 instanceof IltLinkShapeType.IlvThreeBendSelfLinkShapeType) {
                return endTangentDelta2 < 0 ? -1 : 1;
            }
        }
        float endRadialDelta1 = _side.getRadialDelta(point11, point12);
        float endRadialDelta2 = _side.getRadialDelta(point21, point22);
        // Compares tangent/radial ratios by cross-multiplying, so a zero radial delta causes no
        // division. For t1 = 2, r1 = 4 and t2 = 1, r2 = 4: 4*2 = 8 >= 4*1 = 4, so link i goes
        // first.
        return endRadialDelta2 * endTangentDelta1 >= endRadialDelta1 *
                endTangentDelta2
                ? -1 : 1;
    }

    @Override
    protected final void refine(ArrayList<IltLinkData> _vectLinks,
                                IltNodeData _node,
                                IltNodeSide _side,
                                float _minSpace,
                                float _departureOffset) {
        int linksCount = _vectLinks.size();

        if (linksCount < 2) {
            return;
        }

        // Forward pass. offset holds the spacing used so far, and loop lets only the first self
        // link met take part.
        float offset = 0;
        boolean loop = false;
        for (int i = 0; i < linksCount; i++) {
            IltLinkData link = _vectLinks.get(i);
            boolean currentLoop = link.isSelfLink();
            if (currentLoop) {
                if (loop) {
                    continue;
                }
                loop = true;
            }
            IlvPoint point1 = link.getPoint(_node, _side, 1);
            IlvPoint point2 = link.getPoint(_node, _side, 2);
            float tangent = _side.getTangentDelta(point1, point2);
            // The first non-self link with a negative tangent delta ends this pass; the backward
            // pass handles those links.
            if (tangent < 0 && !currentLoop) {
                break;
            }
            IltLinkShapeType linkShapeType = link.linkShape.getCompleteType()
                    .shapeType;
            boolean isOrthogonal = linkShapeType.isOrthogonal();
            float linkOffset = 0;
            if (isOrthogonal) {
                if (i >= linksCount - 1) {
                    break;
                }
                IltLinkData link2 = _vectLinks.get(i + 1);
                IltLinkShapeType linkShapeType2 =
                        link2.linkShape.getCompleteType().shapeType;
                boolean isOrthogonal2 = linkShapeType2.isOrthogonal();
                // Adjacent orthogonal links are refined as a pair with a fixed spacing. With
                // _minSpace 4 and offsets 2 and 2 this is 8 + 2 + 2 = 12, or 6 + 1 + 2 = 9 at the
                // first link.
                if (isOrthogonal2) {
                    _side.refineLinkPair(_node, true, link, link2, _minSpace);
                    linkOffset = (i > 0) ?
                            2 * _minSpace + link.offset + link2.offset : 1.5f *
                            _minSpace + .5f * link.offset + link2.offset;
                    offset += linkOffset;
                    continue;
                }
            }
            float radial = _side.getRadialDelta(point1, point2);
            // t / (r + sqrt(r*r + t*t)) is the tangent of half the angle between the segment and
            // the radial direction, so steeper links get more room. For t = 3 and r = 4 this is 3
            // / 9; times link.offset + _minSpace = 6 it gives 2. A non-positive r or a near-zero
            // denominator uses factor 1 instead.
            float radial2 = radial + (float) Math.sqrt(radial * radial +
                    tangent * tangent);
            linkOffset = (radial > 0 && Math.abs(radial2) > 0.00001) ?
                    tangent / radial2 : 1;
            linkOffset *= link.offset + _minSpace;
            // A link ending on the opposite side must reach at least half its spacing radially, or
            // the pass stops here.
            if (link.getEndSide(_node, _side) ==
                _side.getOppositeSide()) {
                if (radial - 0.5f * linkOffset < 0) {
                    break;
                }
            }
            // Each link after the first moves by the running offset plus half its own spacing, and
            // the other half is added for the next link. With spacings 2 then 4, offset is 1 after
            // the first link, the second moves by 3, and offset ends at 5. Self links take up
            // spacing but are not moved.
            if (i > 0) {
                offset += 0.5f * linkOffset;
                if (!currentLoop) {
                    _side.moveOutside(point1, offset);
                    if (isOrthogonal) {
                        _side.moveOutside(point2, offset);
                    }
                }
            }
            offset += 0.5f * linkOffset;
        }

        // Backward pass from the last link, mirroring the forward one. It covers negative tangent
        // deltas, negated so the spacing stays positive, pairs each link with the previous one,
        // and leaves the last link unmoved.
        offset = 0;
        loop = false;
        for (int i = linksCount - 1; i >= 0; i--) {
            IltLinkData link = _vectLinks.get(i);
            boolean currentLoop = link.isSelfLink();
            if (currentLoop) {
                if (loop) {
                    continue;
                }
                loop = true;
            }
            IlvPoint point1 = link.getPoint(_node, _side, 1);
            IlvPoint point2 = link.getPoint(_node, _side, 2);
            float tangent = _side.getTangentDelta(point1, point2);
            if (tangent >= 0 && !currentLoop) {
                break;
            }
            IltLinkShapeType linkShapeType = link.linkShape.getCompleteType()
                    .shapeType;
            boolean isOrthogonal = linkShapeType.isOrthogonal();
            float linkOffset = 0;
            if (isOrthogonal) {
                if (i <= 0) {
                    break;
                }
                IltLinkData link2 = _vectLinks.get(i - 1);
                IltLinkShapeType linkShapeType2 =
                        link2.linkShape.getCompleteType().shapeType;
                boolean isOrthogonal2 = linkShapeType2.isOrthogonal();
                if (isOrthogonal2) {
                    _side.refineLinkPair(_node, false, link, link2, _minSpace);
                    linkOffset = (i < linksCount - 1) ?
                            2 * _minSpace + link.offset + link2.offset : 1.5f *
                            _minSpace + .5f * link.offset + link2.offset;

                    offset += linkOffset;
                    continue;
                }
            }
            float radial = _side.getRadialDelta(point1, point2);
            float radial2 = radial + (float) Math.sqrt(radial * radial +
                    tangent * tangent);
            linkOffset = (radial > 0 && Math.abs(radial2) > 0.00001) ? -tangent / radial2 : 1;
            linkOffset *= link.offset + _minSpace;
            if (link.getEndSide(_node, _side) ==
                _side.getOppositeSide()) {
                if (radial - 0.5f * linkOffset < 0) {
                    break;
                }
            }

            if (i < linksCount - 1) {
                offset += 0.5f * linkOffset;
                if (!currentLoop) {
                    _side.moveOutside(point1, offset);
                    if (isOrthogonal) {
                        _side.moveOutside(point2, offset);
                    }
                }
            }
            offset += 0.5f * linkOffset;
        }
    }

}
