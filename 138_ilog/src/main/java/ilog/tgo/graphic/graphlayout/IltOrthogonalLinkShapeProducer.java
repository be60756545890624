/*
 * Chooses, for one link, an ordered list of candidate orthogonal shape types that the layout can
 * try between the link's two end nodes, and stores the area the route may use in the link data.
 * produceShapes compares the end nodes' aux boxes and picks one of the static tables below. The
 * choice depends on where the target box lies relative to the source box, and on whether each gap
 * is wider than one or two bypass distances. The chosen rows go through base-class add methods
 * that fill the _shapeCTypes and _shapeCTypesUnfiltered buffers and their counts. produceShapes
 * resets those counts at the start of each call and copies the buffers out at the end. These
 * buffers, like _link, _graphLayout, _fromNode and _toNode, are instance state, so each call
 * overwrites what the previous call left.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvRect;

/**
 * This class is part of the link layout and routing system. It produces orthogonal shapes between nodes.
 *
 */
final class IltOrthogonalLinkShapeProducer extends IltLinkShapeProducer {
	
    /**
     * Adds no state of its own and forwards all four settings to the base class. produceShapes
     * later reads the base-class fields _bypassDistance and _minFinalSegmentLength for its
     * distance tests and for the padding of the bounding box.
     */
    IltOrthogonalLinkShapeProducer(IltNodeSideFilter filter, float minFinalSegmentLength, float bypassDistance, int selfLinkStyle) 
    {
        super(filter, minFinalSegmentLength, bypassDistance, selfLinkStyle);
    }
	
    /**
     * Returns the constant 3 whatever the link data is.
     */
    @Override
    int getMaxBendPoints() 
    {
        return 3;
    }

    /**
     * Returns a fresh array holding the accepted candidate types in the order they were added. If
     * none were accepted, it returns the unfiltered candidates instead, and it returns null when
     * both counts are zero. Callers must handle a null result. As a side effect it reshapes
     * data.boundingBox, creating that rectangle first if it is missing.
     */
    @Override
    IltLinkShapeCompleteType[] produceShapes(IltShortLinkLayout layout, IltLinkData data) 
    {
        // A null link data is rejected before any field of this producer is touched, so the state
        // left by a previous call survives the exception.
        if (data == null) 
        {
            throw new IllegalArgumentException("link data cannot be null");
        } 
        else 
        {
            // The link and the layout are kept in instance fields, presumably for the base-class
            // add methods to read while they add candidates. They stay set after the call returns.
            this._link = data.nodeOrLink;
            this._graphLayout = layout;
            // Creating the rectangle here and storing it back into data means the caller's
            // IltLinkData always holds the box reshaped at the end of the call.
            if (data.boundingBox == null) 
            {
                data.boundingBox =new IlvRect();
            }

            // bbox is an alias of data.boundingBox, not a copy, so the reshape further down
            // updates the caller's rectangle in place.
            IlvRect bbox = data.boundingBox;
            // data.fromNode and data.toNode are dereferenced directly and must be set; only their
            // nodeOrLink values are checked for null.
            this._fromNode = data.fromNode.nodeOrLink;
            this._toNode = data.toNode.nodeOrLink;
            // Both end nodes must be present. Otherwise the else branch throws a RuntimeException
            // that names both values, after _fromNode and _toNode have already been overwritten.
            if (this._fromNode != null && this._toNode != null) 
            {
                // The aux boxes are read without a null check and drive all the geometry below.
                // Each is used as x, y, width and height, with y growing downward in the above and
                // below tests.
                IlvRect boxFrom = data.fromNode.auxBox;
                IlvRect boxTo = data.toNode.auxBox;
                // Both counts restart at zero so that candidates from an earlier link never leak
                // into this result. The buffers themselves are not cleared, because only the first
                // count entries are copied out.
                this._shapeCTypesCount = 0;
                this._shapeCTypesUnfilteredCount = 0;
                // d1 is a scratch value in the branches below and is reused later as the left edge
                // of the bounding box.
                float d1;
                // A self link skips the position tests and takes the base class's self-link list.
                // The boxes are still used afterwards for the bounding box.
                if (this._fromNode == this._toNode) 
                {
                    this.addShapeTypes(data, this.getSelfLinkTypes());
                } 
                else 
                {
                    // The target counts as lying to the right only when its left edge is more than
                    // one bypass distance past the source's right edge. The comparison is strict,
                    // so a gap exactly equal to _bypassDistance falls through to the later tests.
                    // Horizontal separation is checked before vertical, so a target that is both
                    // far right and far above lands in a quadrant table, not in topSideTypes.
                    if (boxTo.x > boxFrom.x + boxFrom.width + this._bypassDistance) 
                    {
                        // The target is also above when its bottom edge plus one bypass distance
                        // is still less than the source's top y.
                        if (boxTo.y + boxTo.height + this._bypassDistance < boxFrom.y) 
                        {
                            // d1 and d2 test whether each gap exceeds two bypass distances, which
                            // picks the row. Example: bypass 10, source (0,0,50,100), target right
                            // edge case x=75. Then d1 = 55 > 50, so the horizontal flag is true.
                            // With the target at x=65, which still passes the one-bypass test
                            // since 65 > 60, d1 = 45 fails, so the horizontal flag is false.
                            d1 = boxTo.x - 2.0F * this._bypassDistance;
                            float d2 = boxFrom.y - 2.0F * this._bypassDistance;
                            // The first flag records a wide horizontal gap and the second a wide
                            // vertical gap. addTypesByQuadrant turns the pair into a row index
                            // from 0 to 3.
                            this.addTypesByQuadrant(data, d1 > boxFrom.x + boxFrom.width, d2 > boxTo.y + boxTo.height,
                                    rightAboveTypes);
                        } 
                        else if (boxTo.y > boxFrom.y + boxFrom.height + this._bypassDistance) 
                        {
                            // For a target below, the vertical gap runs from the source's bottom
                            // edge to the target's top. Example: bypass 10, source (0,0,50,100),
                            // target (75,200,30,40). Then d1 = 55 > 50 and d2 = 180 > 100, so both
                            // flags are true and rightBelowTypes[3] is used.
                            d1 = boxTo.x - 2.0F * this._bypassDistance;
                            float d2 = boxTo.y - 2.0F * this._bypassDistance;
                            this.addTypesByQuadrant(data, d1 > boxFrom.x + boxFrom.width, d2 > boxFrom.y + boxFrom.height,
                                    rightBelowTypes);
                        } 
                        else 
                        {
                            // The target is right of the source but within one bypass distance
                            // vertically. Only the horizontal gap decides the row: a gap wider
                            // than 2 * bypass selects row 0, and a narrower one selects row 1.
                            this.addTypesBySide(data, boxTo.x - 2.0F * this._bypassDistance > boxFrom.x + boxFrom.width,
                                    rightSideTypes);
                        }
                    }
                    else if (boxTo.x + boxTo.width + this._bypassDistance < boxFrom.x) 
                    {
                        // This mirrors the right-hand branch. The target's right edge plus the
                        // bypass must be left of the source's left edge, and the vertical tests
                        // are the same.
                        if (boxTo.y + boxTo.height + this._bypassDistance < boxFrom.y) 
                        {
                            // For a target to the left, the horizontal gap is measured from the
                            // target's right edge to the source's left edge, so d1 is taken from
                            // boxFrom.x.
                            d1 = boxFrom.x - 2.0F * this._bypassDistance;
                            float d2 = boxFrom.y - 2.0F * this._bypassDistance;
                            this.addTypesByQuadrant(data, d1 > boxTo.x + boxTo.width, d2 > boxTo.y + boxTo.height,
                                    leftAboveTypes);
                        } 
                        else if (boxTo.y > boxFrom.y + boxFrom.height + this._bypassDistance) 
                        {
                            // For a target to the left and below, the horizontal test matches the
                            // left-above case and the vertical test matches the right-below case.
                            d1 = boxFrom.x - 2.0F * this._bypassDistance;
                            float d2 = boxTo.y - 2.0F * this._bypassDistance;
                            this.addTypesByQuadrant(data, d1 > boxTo.x + boxTo.width, d2 > boxFrom.y + boxFrom.height,
                                    leftBelowTypes);
                        } 
                        else 
                        {
                            // This is written as target right + 2 * bypass < source left, which is
                            // the same two-bypass gap test as in the right-hand case, only
                            // rearranged.
                            this.addTypesBySide(data, boxTo.x + boxTo.width + 2.0F * this._bypassDistance < boxFrom.x,
                                    leftSideTypes);
                        }
                    } 
                    else if (boxTo.y + boxTo.height + this._bypassDistance < boxFrom.y) 
                    {
                        // The target is above and within one bypass distance horizontally. Row 0
                        // is used when the vertical gap exceeds two bypass distances.
                        this.addTypesBySide(data, boxTo.y + boxTo.height + 2.0F * this._bypassDistance < boxFrom.y,
                                topSideTypes);
                    } 
                    else if (boxTo.y > boxFrom.y + boxFrom.height + this._bypassDistance) 
                    {
                        // The target is below and within one bypass distance horizontally. Row 0
                        // is used when the vertical gap exceeds two bypass distances.
                        this.addTypesBySide(data, boxTo.y - 2.0F * this._bypassDistance > boxFrom.y + boxFrom.height,
                                bottomSideTypes);
                    } 
                    else 
                    {
                        // This case is reached when no gap exceeds one bypass distance on either
                        // axis, so the boxes overlap or nearly touch. The flags compare edges of
                        // the two boxes. In order they ask whether the target's left edge is left
                        // of the source's, its top above the source's, its right edge left of the
                        // source's, and its bottom above the source's.
                        this.addOverlapTypes(data, boxFrom, boxTo, boxTo.x < boxFrom.x, boxTo.y < boxFrom.y,boxTo.x + boxTo.width < boxFrom.x + boxFrom.width,
                                        boxTo.y + boxTo.height < boxFrom.y + boxFrom.height);
                    }
                }

                // When the chosen lists added nothing to the unfiltered count, every generic shape
                // is offered instead. That is eight one-bend, eight two-bend and nine direct
                // types, added in this order.
                if (this._shapeCTypesUnfilteredCount == 0) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendTL.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendTR.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendBL.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendBR.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendLB.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendLT.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendRB.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvOneBendRT.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendTB.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendTT.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendBB.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendBT.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendLL.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendLR.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendRL.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvTwoBendRR.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectCC.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectCT.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectCB.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectCL.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectCR.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectTC.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectBC.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectLC.instance);
                    this.addShapeType(data, IltLinkShapeType.IlvDirectRC.instance);
                }

                // The bounding box is the union of both aux boxes grown by _minFinalSegmentLength
                // on every side. Example: source (0,0,50,100), target (75,200,30,40) and padding 5
                // give x from -5 to 110 and y from -5 to 245.
                d1 = Math.min(boxFrom.x, boxTo.x) - this._minFinalSegmentLength;
                float d3 = Math.max(boxFrom.x + boxFrom.width, boxTo.x + boxTo.width) + this._minFinalSegmentLength;
                float d4 = Math.min(boxFrom.y, boxTo.y) - this._minFinalSegmentLength;
                float d5 = Math.max(boxFrom.y + boxFrom.height, boxTo.y + boxTo.height) + this._minFinalSegmentLength;
                // reshape takes a width and a height, so the far edges are turned into extents.
                // The example above gives (-5, -5, 115, 250).
                bbox.reshape(d1, d4, d3 - d1, d5 - d4);

                IltLinkShapeCompleteType[] types;
                // The accepted candidates win over the unfiltered ones. The copy is trimmed to the
                // count, so stale entries beyond it in the shared buffer are never returned, and
                // the caller owns the new array.
                if (this._shapeCTypesCount > 0) 
                {
                    int count = this._shapeCTypesCount;
                    types = new IltLinkShapeCompleteType[count];
                    System.arraycopy(this._shapeCTypes, 0, types, 0, count);
                    return types;
                }
              
                if (this._shapeCTypesUnfilteredCount > 0) 
                {
                	//只有获取不到满足条件的Types时，才采用未过滤的Types
                    int count = this._shapeCTypesUnfilteredCount;
                    types = new IltLinkShapeCompleteType[count];
                    System.arraycopy(this._shapeCTypesUnfiltered, 0, types, 0, count);
                    return types;
                }
                // This line is reached only when both counts are still zero after the generic
                // fallback above.
                return null;
                
            } 
            else 
            {
                // Both end values go into the message to show which one was missing.
                throw new RuntimeException("end-node cannot be null: fromNode = " + this._fromNode + " toNode = " + this._toNode);
            }
        }
    }
    
    /**
     * The flag picks row 0 when true and row 1 when false. Passing a null fallback makes
     * addTypesOrFallback add just that one row.
     */
    private final void addTypesBySide(IltLinkData data, boolean left, IltLinkShapeType[][] types) 
    {
        this.addTypesOrFallback(data, left ? types[0] : types[1], (IltLinkShapeType[]) null);
    }
    
    /**
     * The row index is 1 for the first flag plus 2 for the second. Both false gives 0, first only
     * gives 1, second only gives 2, and both true gives 3. The four-row tables below depend on
     * this layout.
     */
    private final void addTypesByQuadrant(IltLinkData data, boolean left, boolean top, IltLinkShapeType[][] types) 
    {
        if (left) 
        {
            if (top) 
            {
                this.addShapeTypes(data, types[3]);
            } 
            else 
            {
                this.addShapeTypes(data, types[1]);
            }
        } 
        else if (top) 
        {
            this.addShapeTypes(data, types[2]);
        } 
        else 
        {
            this.addShapeTypes(data, types[0]);
        }
    }
  
    /**
     * Receives the four edge comparisons made by produceShapes and offers overlap routes that fit
     * how the target box sticks out from the source box.
     */
    private final void addOverlapTypes(IltLinkData data, IlvRect boxFrom, IlvRect boxTo, boolean fromLeft, boolean fromTop, boolean fromRight, boolean fromBottom) 
    {
        // For boxes that match exactly, no edge comparison carries information, so all eight
        // overlap shapes are offered at once.
        if (boxFrom.x == boxTo.x && boxFrom.width == boxTo.width && boxFrom.y == boxTo.y && boxFrom.height == boxTo.height) 
        {
            this.addShapeTypes(data, overlapTypes);
        } 
        else 
        {
            // The filtered count is saved here to detect below whether any of the specific shapes
            // were accepted.
            int count = this._shapeCTypesCount;
            // The right-hand pair is tested first. Example: source (0,0,100,100) and target
            // (20,-30,50,60) give fromRight, fromTop and fromBottom true and fromLeft false. That
            // adds RT_OVERLAP here and, in the left-hand branch, LT_OVERLAP.
            if (fromRight) 
            {
                if (fromTop) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance);
                }

                if (!fromBottom)
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance);
                }
            } 
            else 
            {
                if (!fromTop) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance);
                }

                if (fromBottom) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance);
                }
            }

            // This is independent of the right-hand test above, so one call can add up to four
            // overlap shapes, two from each block.
            if (fromLeft) 
            {
                if (fromBottom) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance);
                }

                if (!fromTop) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance);
                }
            } 
            else 
            {
                if (!fromBottom) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance);
                }

                if (fromTop) 
                {
                    this.addShapeType(data, IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance);
                }
            }

            // When nothing raised the filtered count, either because no branch matched or because
            // the added shapes were not counted, the full overlap list is added as a catch-all.
            if (this._shapeCTypesCount == count) 
            {
                this.addShapeTypes(data, overlapTypes);
            }

        }
    }
    
    /**
     * The fallback list is added only when the primary list did not raise the filtered count. A
     * null fallback means nothing more is added in that case.
     */
    private final void addTypesOrFallback(IltLinkData data, IltLinkShapeType[] types, IltLinkShapeType[] fallbackTypes) 
    {
        // The count is saved before adding, because the test after the add only looks at whether
        // the count grew.
        int count = this._shapeCTypesCount;
        this.addShapeTypes(data, types);
        // The comparison is <= rather than ==, so a count that did not grow at all triggers the
        // fallback.
        if (this._shapeCTypesCount <= count) 
        {
            if (fallbackTypes != null) {
                this.addShapeTypes(data, fallbackTypes);
            }

        }
    }
    
    /**
     * Rows are chosen by addTypesByQuadrant's index, and each row lists the same sixteen types in
     * a different order. That order is the order handed to addShapeTypes. Row 1 moves TwoBendRL
     * ahead, row 2 moves TwoBendTB ahead, and row 3 puts both first.
     */
    private static final IltLinkShapeType[][] rightAboveTypes = {
            {IltLinkShapeType.IlvOneBendTL.instance,
             IltLinkShapeType.IlvOneBendRB.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendTL.instance},
            {IltLinkShapeType.IlvOneBendTL.instance,
             IltLinkShapeType.IlvOneBendRB.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendRB.instance},
            {IltLinkShapeType.IlvOneBendTL.instance,
             IltLinkShapeType.IlvOneBendRB.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance},
            {IltLinkShapeType.IlvOneBendTL.instance,
             IltLinkShapeType.IlvOneBendRB.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance}};

    /**
     * This mirrors rightAboveTypes for a target up and to the left. It uses OneBendTR and
     * OneBendLB, and rows 1 to 3 move TwoBendLR and TwoBendTB ahead by the same index rule.
     */
    private static final IltLinkShapeType[][] leftAboveTypes = {
            {IltLinkShapeType.IlvOneBendTR.instance,
             IltLinkShapeType.IlvOneBendLB.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance},
            {IltLinkShapeType.IlvOneBendTR.instance,
             IltLinkShapeType.IlvOneBendLB.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance},
            {IltLinkShapeType.IlvOneBendTR.instance,
             IltLinkShapeType.IlvOneBendLB.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLB.instance},
            {IltLinkShapeType.IlvOneBendTR.instance,
             IltLinkShapeType.IlvOneBendLB.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance}};

    /**
     * This is used for a target down and to the right. Rows 1 to 3 move TwoBendRL and TwoBendBT
     * ahead by the same index rule as the other quadrant tables.
     */
    private static final IltLinkShapeType[][] rightBelowTypes = {
            {IltLinkShapeType.IlvOneBendRT.instance,
             IltLinkShapeType.IlvOneBendBL.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance},
            {IltLinkShapeType.IlvOneBendRT.instance,
             IltLinkShapeType.IlvOneBendBL.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance},
            {IltLinkShapeType.IlvOneBendRT.instance,
             IltLinkShapeType.IlvOneBendBL.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendBL.instance},
            {IltLinkShapeType.IlvOneBendRT.instance,
             IltLinkShapeType.IlvOneBendBL.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendBR.instance}};

    /**
     * This is used for a target down and to the left. Rows 1 to 3 move TwoBendLR and TwoBendBT
     * ahead by the same index rule.
     */
    private static final IltLinkShapeType[][] leftBelowTypes = {
            {IltLinkShapeType.IlvOneBendLT.instance,
             IltLinkShapeType.IlvOneBendBR.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance},
            {IltLinkShapeType.IlvOneBendLT.instance,
             IltLinkShapeType.IlvOneBendBR.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendBR.instance},
            {IltLinkShapeType.IlvOneBendLT.instance,
             IltLinkShapeType.IlvOneBendBR.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendBR.instance},
            {IltLinkShapeType.IlvOneBendLT.instance,
             IltLinkShapeType.IlvOneBendBR.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance}};

    /**
     * Row 0 is used for a horizontal gap wider than two bypass distances and lists TwoBendRL
     * first. Row 1 is used for a narrower gap and moves TwoBendRL behind TT and BB. The other
     * entries keep the same order in both rows.
     */
    private static final IltLinkShapeType[][] rightSideTypes = {
            {IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance},
            {IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendRL.instance,
             IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendTL.instance,
             IltLinkShapeType.IlvThreeBendBL.instance}
    };

    /**
     * This has the same two-row layout as rightSideTypes, with TwoBendLR as the entry that moves
     * between first and third place.
     */
    private static final IltLinkShapeType[][] leftSideTypes = {
            {IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance},
            {IltLinkShapeType.IlvTwoBendTT.instance,
             IltLinkShapeType.IlvTwoBendBB.instance,
             IltLinkShapeType.IlvTwoBendLR.instance,
             IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendLT.instance,
             IltLinkShapeType.IlvThreeBendLB.instance}
    };

    /**
     * Row 0 is used for a vertical gap wider than two bypass distances and puts TwoBendTB first.
     * Row 1 puts it after LL and RR.
     */
    private static final IltLinkShapeType[][] topSideTypes = {
            {IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendTL.instance},
            {IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendTB.instance,
             IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB.instance,
             IltLinkShapeType.IlvThreeBendLB.instance,
             IltLinkShapeType.IlvThreeBendTR.instance,
             IltLinkShapeType.IlvThreeBendTL.instance}
    };

    /**
     * This has the same two-row layout as topSideTypes, with TwoBendBT as the entry that moves.
     */
    private static final IltLinkShapeType[][] bottomSideTypes = {
            {IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendLT.instance},
            {IltLinkShapeType.IlvTwoBendLL.instance,
             IltLinkShapeType.IlvTwoBendRR.instance,
             IltLinkShapeType.IlvTwoBendBT.instance,
             IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance,
             IltLinkShapeType.IlvThreeBendBR.instance,
             IltLinkShapeType.IlvThreeBendBL.instance,
             IltLinkShapeType.IlvThreeBendRT.instance,
             IltLinkShapeType.IlvThreeBendLT.instance}
    };

    /**
     * This lists all eight overlap shapes. It is used when both boxes are identical, or when
     * addOverlapTypes accepted none of its specific picks.
     */
    private static final IltLinkShapeType[] overlapTypes = {
            IltLinkShapeType.IlvThreeBendRT_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendTR_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendBL_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendLB_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendLT_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendTL_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendBR_OVERLAP.instance,
            IltLinkShapeType.IlvThreeBendRB_OVERLAP.instance};
}
