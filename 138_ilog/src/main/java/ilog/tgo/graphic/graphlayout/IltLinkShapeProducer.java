/*
 * Base for producers of candidate link shapes: subclasses supply produceShapes and
 * getMaxBendPoints. The shared addShapeType expands each shape type into complete types over every
 * matching pair of the link's from and to sides. Each complete type goes into an unfiltered list,
 * and into a filtered list as well when the node-side filter accepts both ends. allowed reads the
 * per-link fields _graphLayout, _link, _fromNode and _toNode, so they must be set before shapes
 * are added; reset clears them.
 */
package ilog.tgo.graphic.graphlayout;

import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.internalutil.SubgraphData;

/**
 * This class is used internally by the algorithm and not intended
 * to be used by the end-user.
 */
abstract class IltLinkShapeProducer {

    // temporary variables

    protected IltShortLinkLayout _graphLayout;

    /**
     * Ends of the link being processed; allowed passes them to the node-side filter.
     */
    protected Object _fromNode;
    protected Object _toNode;
    protected Object _link;

    // parameters (= variables that don't change during the execution)

    protected IltNodeSideFilter _nodeSideFilter;

    protected float  _minFinalSegmentLength;
    protected float  _bypassDistance;

    /**
     * Filtered complete types; only the first _shapeCTypesCount entries count, and addShapeType
     * doubles the array when it is full.
     */
    protected IltLinkShapeCompleteType[] _shapeCTypes = new
        IltLinkShapeCompleteType[200];
    protected int                        _shapeCTypesCount;

    /**
     * Every matched complete type regardless of the filter, with the same count and growth rules
     * as _shapeCTypes.
     */
    protected IltLinkShapeCompleteType[] _shapeCTypesUnfiltered = new
        IltLinkShapeCompleteType[200];
    protected int                        _shapeCTypesUnfilteredCount;

    protected IltLinkShapeType[] _shapeTypes = new IltLinkShapeType[40];
    protected int            _shapeTypesCount;

    /**
     * One of the two constant lists below, as chosen by setSelfLinkStyle.
     */
    private IltLinkShapeType[] selfLinkTypes;

    protected final static IltLinkShapeType[] TWO_BENDS_SELF_LINK_TYPES = {
        IltLinkShapeType.IlvTwoBendSelfLinkT.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkB.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkL.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkR.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkCT.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkCB.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkCL.INSTANCE,
        IltLinkShapeType.IlvTwoBendSelfLinkCR.INSTANCE
    };

    protected final static IltLinkShapeType[] THREE_BENDS_SELF_LINK_TYPES = {
        IltLinkShapeType.IlvThreeBendSelfLinkTR.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkRB.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkBL.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkLT.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkCTR.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkCRB.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkCBL.INSTANCE,
        IltLinkShapeType.IlvThreeBendSelfLinkCLT.INSTANCE
    };

    IltLinkShapeProducer(IltNodeSideFilter sides,
                         float minFinalSegmentLength,
                         float bypassDistance,
                         int selfLinkStyle) {

        _nodeSideFilter = sides;

        _minFinalSegmentLength = minFinalSegmentLength;

        _bypassDistance = bypassDistance;

        setSelfLinkStyle(selfLinkStyle);

    }

    final void reset() {
        _graphLayout = null;
        _link = null;
        _fromNode = null;
        _toNode = null;
    }

    /**
     * Style 5 selects the two-bend self-link types and style 6 the three-bend ones; any other
     * value throws and leaves the current choice unchanged.
     */
    final void setSelfLinkStyle(int selfLinkStyle) {
        switch (selfLinkStyle) {
        case 5 :
            selfLinkTypes = TWO_BENDS_SELF_LINK_TYPES ;
            break ;
        case 6 :
            selfLinkTypes = THREE_BENDS_SELF_LINK_TYPES ;
            break ;
        default :
            throw new IllegalArgumentException("unsupported self-link style: "
                                               + selfLinkStyle);
        }
    }

    abstract int getMaxBendPoints();

    final IltLinkShapeType[] getSelfLinkTypes() {
        return selfLinkTypes;
    }

    final void setMinFinalSegmentLength(float    minFinalSegmentLength) {
        _minFinalSegmentLength = minFinalSegmentLength;
    }

    final void setBypassDistance(float    bypassDistance) {
        _bypassDistance = bypassDistance;
    }

    final void setNodeSideFilter(IltNodeSideFilter sides) {
        this._nodeSideFilter = sides;
    }

    abstract IltLinkShapeCompleteType[] produceShapes(IltShortLinkLayout graphLayout,
                                                      IltLinkData linkData);

    /**
     * Returns true when there is no filter. Otherwise the source end is checked with true and the
     * target end with false, and the target is skipped if the source fails. _graphLayout must be
     * set whenever a filter is present.
     */
    protected final boolean allowed(IltNodeSide fromSide, IltNodeSide toSide) {
        if (_nodeSideFilter == null) {
            return true;
        }
        /* this code is tricky because if _graphLayout isn't the top-level algorithm,
         * the graph model it uses may be a special one. In order to filter connections
         * we would like to use the original graph model, so this is
         * why there is a little twister
         */
        IlvGraphModel graphModelSource = _graphLayout.getGraphModel();
        IlvGraphModel graphModelTarget = _graphLayout.getGraphModel();
        Object link = _link;
        Object source = _fromNode;
        Object target = _toNode;
        // The original objects are used only when link, source and target all have one; otherwise
        // the layout's own model and objects are kept. The original graph model is looked up
        // separately for each end's node.
        if (graphModelTarget instanceof SubgraphData) {
            SubgraphData sub = (SubgraphData)graphModelTarget;
            Object olink = sub.getOriginal(link);
            Object osrc  = sub.getOriginal(source);
            Object otgt  = sub.getOriginal(target);
            if (olink != null && osrc != null && otgt != null) {
                graphModelSource = sub.getOriginalGraphModel(source);
                graphModelTarget = sub.getOriginalGraphModel(target);
                link = olink;
                source = osrc;
                target = otgt;
            }
        }
        return
            _nodeSideFilter.accept(graphModelSource,
                                   link, true, source, fromSide) &&
            _nodeSideFilter.accept(graphModelTarget,
                                   link, false, target, toSide);
    }

    /**
     * Creates one complete type for each from side that equals the type's from side, or has side
     * value 16 when the type is orthogonal, paired with each to side that matches in the same way.
     * Example: two matching from sides and three matching to sides give six unfiltered entries.
     */
    protected void addShapeType(IltLinkData linkData, IltLinkShapeType shapeType) {
        IltNodeSide[] fromSides = linkData.fromSides;
        IltNodeSide[] toSides   = linkData.toSides;

        int fromSidesNumber = fromSides.length;
        int toSidesNumber   = toSides.length;

        int fromSideType = shapeType.getFromSide();
        int toSideType   = shapeType.getToSide();

        boolean orthogonal = shapeType.isOrthogonal();

        for (int i = 0; i < fromSidesNumber; i++) {
            IltNodeSide fromSide = fromSides[i];
            if (fromSide.getSide() != fromSideType &&
                !(orthogonal && fromSide.getSide() == 16)) {
                continue;
            }
            for (int k = 0; k < toSidesNumber; k++) {
                IltNodeSide toSide = toSides[k];
                if (toSide.getSide() != toSideType &&
                    !(orthogonal && toSide.getSide() == 16)) {
                    continue;
                }
                IltLinkShapeCompleteType shape =
                    new IltLinkShapeCompleteType(shapeType, fromSide, toSide);
                // The same object goes into both lists, so the filtered entries are a subset of
                // the unfiltered ones, in the same order.
                if (allowed(fromSide, toSide)) {
                    if (_shapeCTypesCount == _shapeCTypes.length) {
                        IltLinkShapeCompleteType[] tmp =
                            new IltLinkShapeCompleteType[2*_shapeCTypesCount];
                        System.arraycopy(_shapeCTypes, 0,
                                         tmp, 0, _shapeCTypesCount);
                        _shapeCTypes = tmp;
                    }
                    _shapeCTypes[_shapeCTypesCount++] = shape;
                }
                if (_shapeCTypesUnfilteredCount == _shapeCTypesUnfiltered.length) {
                    IltLinkShapeCompleteType[] tmp =
                        new IltLinkShapeCompleteType[2*_shapeCTypesUnfilteredCount];
                    System.arraycopy(_shapeCTypesUnfiltered, 0,
                                     tmp, 0, _shapeCTypesUnfilteredCount);
                    _shapeCTypesUnfiltered = tmp;
                }
                _shapeCTypesUnfiltered[_shapeCTypesUnfilteredCount++] = shape;
            }
        }
    }

    protected void addShapeTypes(IltLinkData linkData,
                                 IltLinkShapeType[] shapeTypes) {
        for (IltLinkShapeType shapeType : shapeTypes) {
            addShapeType(linkData, shapeType);
        }
    }
}
