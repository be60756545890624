package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.graphlayout.GraphModelEvent;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;
import ilog.views.graphlayout.IlvGraphLayoutGrapherProperty;
import ilog.views.graphlayout.IlvGraphLayoutLinkProperty;
import ilog.views.graphlayout.IlvGraphLayoutReport;
import ilog.views.graphlayout.IlvGraphModel;
import ilog.views.graphlayout.IlvInappropriateLinkException;
import ilog.views.graphlayout.IlvLinkConnectionBoxInterface;
import ilog.views.graphlayout.IlvNodeBoxInterface;
import ilog.views.graphlayout.internalutil.LayoutUtil;
import ilog.views.graphlayout.internalutil.SubgraphData;
import ilog.views.graphlayout.internalutil.genericquadtree.IlvGenericApplyObject;
import ilog.views.graphlayout.internalutil.genericquadtree.IlvGenericIndexedSet;
import ilog.views.graphlayout.internalutil.genericquadtree.IlvGenericQuadtreeObjectInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * This layout computes the link shapes of a graph. The optimization consists of
 * computing link shapes that minimize the number of crossings.
 * The node positions are unchanged.
 */

public class IltShortLinkLayout
    extends IlvGraphLayout {
	/**
	  * An orthogonal link style.
	  */
	public static final int ORTHOGONAL_STYLE = 2;

	/**
	  * A direct link style.
	  */
	 public static final int DIRECT_STYLE = 4;

	/**
	  * Enables users to set to some links "ORTHOGONAL_STYLE" while setting to others "DIRECT_STYLE".
	  * This style must be set globally in this layout.
	  */
	 public static final int MIXED_STYLE = 99;

	/**
	  * Link shapes are locked, any crossing is due to the initial shape and can't be optimized
	  */
	 public static final int NO_RESHAPE_STYLE = 0;

	/**
	  * No bundle mode
	  */
	 public static final int NO_BUNDLE = 0;

	/**
	  * First last segment mode
	  */
	 public static final int FIRST_LAST_SEGMENT = 1;

	/**
	  * Improved first last segment mode
	  */
	 public static final int IMPROVED_FIRST_LAST_SEGMENT = 2;

	/**
	  * A self-link style with two bends.
	  */
	 public static final int TWO_BENDS_ORTHOGONAL_STYLE = 5;

	/**
	  * A self-link style with three bends.
	  */
	 public static final int THREE_BENDS_ORTHOGONAL_STYLE = 6;

	/**
	  * Default initialization value for the global link style
	  * parameter of the IltShortLinkLayout.
	  */
	 static final int defaultGlobalLinkStyle = ORTHOGONAL_STYLE;
	/**
	  * Default initialization value for the global self-link style
	  * parameter of the IltShortLinkLayout.
	  */
	 static final int defaultGlobalSelfLinkStyle = TWO_BENDS_ORTHOGONAL_STYLE;
	/**
	  * Default initialization value for the link bundles mode
	  * parameter of the IltShortLinkLayout.
	  */
	 static final int defaultLinkBundlesMode = IMPROVED_FIRST_LAST_SEGMENT;
	/**
	  * Default initialization value for the minimum length of the final
	  * segment parameter of the IltShortLinkLayout.
	  */
	 static final float defaultMinFinalSegmentLength = 10.0f;
	/**
	  * Default initialization value for the bypass distance
	  * parameter of the IltShortLinkLayout.
	  */
	 static final float defaultBypassDistance = 10.0f;
	/**
	  * Default initialization value for the link offset
	  * parameter of the IltShortLinkLayout.
	  */
	 static final float defaultLinkOffset = 2.0f;
	/**
	  * Default initialization value for the link to node crossing penalty
	  * parameter of the IltShortLinkLayout.
	  */
	 static final float defaultLinkToNodeCrossingPenalty = 1.0f;
	/**
	  * Default initialization value for the link to link crossing penalty
	  * parameter of the IltShortLinkLayout.
	  */
	 static final float defaultLinkToLinkCrossingPenalty = 1.0f;
	/**
	  * Default initialization value for the allowed number of iterations
	  * parameter of the IltShortLinkLayout.
	  */
	 static final int defaultAllowedNumberOfIterations = 3;
	/**
	  * Default initialization value for the incremental mode
	  * parameter of the IltShortLinkLayout.
	  */
	 static final boolean defaultIncrementalMode = false;
    /**
     * Default initialization value for the 'same shape for multiple links' parameter.
     */
    static final boolean defaultSameShapeForMultipleLinks = false;
    /**
	  * Default initialization value for the preserve fixed links flag
	  * parameter of the IltShortLinkLayout.
	  */
	 static final boolean defaultPreserveFlag = false;
	 /**
	  * Default initialization value for the inter-graph links mode
	  * parameter of the IltShortLinkLayout.
	  */
	 static final boolean defaultInterGraphLinksMode = true;
	/**
	  * Default initialization value for the combined inter-graph links mode
	  * parameter of the IltShortLinkLayout.
	  */
	 static final boolean defaultCombinedInterGraphLinksMode = true;

	/**
	  * The global default links style for all the links in this layout.
	  */
	 private int globalLinkStyle;
	/**
	  * The default self-links style for all the self-links in this layout.
	  */
	 private int globalSelfLinkStyle;
	/**
	  * The default mode for bundling links.
	  */
	 private int linkBundlesMode;
	/**
	  * The minimum length for link segments.
	  */
	 private float minFinalSegmentLength;
	/**
	  * The distance for a link to bypass obstacles.
	  */
	 private float bypassDistance;
	/**
	  * The distance between 2 bundling links segments.
	  */
	 private float linkOffset;
	/**
	  * The penalty when linear links and nodes cross.
	  */
	 private float linkToNodeCrossingPenalty;
	/**
	  * The penalty when 2 linear links cross.
	  */
	 private float linkToLinkCrossingPenalty;
	/**
	  * Maximum number of allowed iterations for the algorithm.
	  */
	 private int allowedNumberOfIterations;
	/**
	  * Are multiple links between the same nodes given the same shape?
	  */
	 private boolean sameShapeForMultipleLinks;
	/**
	  * Run an incremental layout.
	  */
	 private boolean incrementalMode;
	/**
	  * Handle inter-graph links.
	  */
	 private boolean interGraphLinksMode;
	/**
	  * Lay out the normal links together with the inter-graph links.
	  */
	 private boolean combinedInterGraphLinksMode;

	/**
	  * The linkOffset value used by internal routines.
	  */
	 private float currentLinkOffset;
	/**
	  * The minFinalSegmentLength value used by internal routines.
	  */
	 private float currentMinFinalSegmentLength;
	/**
	  * The current linkBundlesMode value used by internal routines.
	  */
	 private int currentLinkBundlesMode;
	/**
	  * Set when the layout performs animation step by step.
	  */
	 private boolean animating;
	/**
	  * Is final pass for animation
	  */
	 private boolean finalPass;
	/**
	  * Set when incremental mode is in use.
	  */
	 private boolean incrementalLayout;
    /**
     * Set to the value of sameShapeForMultipleLinks during the layout.
     */
    private boolean currentSameShapeForMultipleLinks;
	/**
	  * The node side filter used by this layout.
	  */
	private IltNodeSideFilter nodeSideFilter;
	/**
	  * The node box interface.
	  */
	 private IlvNodeBoxInterface nodeBoxInterface;

    /**
     * These private modes share the values of the public NO_BUNDLE and FIRST_LAST_SEGMENT
     * constants.
     */
    private static final int NO_BUNDLE_MODE = 0;
	private static final int FIRST_LAST_SEGMENT_MODE = 1;
	/**
	  * Improved links bundles mode.
	  */
	 private static final int IMPROVED_FIRST_LAST_SEGMENT_MODE = 2;

    /**
     * Set whenever a bundle is formed in this run. It enables the bundle-weighted costs and the
     * rebundling in reshapeLink.
     */
    private boolean anyLinkBundled;
	/**
	  * Was the layout stopped with
	  * {@link ilog.views.graphlayout.IlvGraphLayout#stopImmediately() stopImmediately} ?
	  */
	 private boolean layoutStopped;


	//  *** CONSTANT DATA

    /** preallocated node sides shared by all link data **/
	 private static final IltNodeSide topSide = (IltNodeSide) IltNodeSide.TOP.clone();
	private static final IltNodeSide bottomSide = (IltNodeSide) IltNodeSide.BOTTOM.clone();
	 private static final IltNodeSide leftSide = (IltNodeSide) IltNodeSide.LEFT.clone();
	private static final IltNodeSide rightSide = (IltNodeSide) IltNodeSide.RIGHT.clone();


	/**
     * The incident links sorter.
     */
    private IltIncidentLinksSorter incidentLinksSorter;

	 private IltLinkShapeProducer orthogonalShapeProducer;

	 private IltLinkShapeProducer directShapeProducer;

    private IltLinkShapeProducer globalShapeProducer;
    /**
     * The best neighbor optimization.
     */
    private IltBestNeighborOptimization bestNeighborOptimization;

    // *** DATA FOR LAYOUT

	/**
	  * The node data.
	  */
	 private ArrayList<IltNodeData> nodeDataList;
	/**
	  * The multi candidate links data.
	  */
	 private ArrayList<IltLinkData> multiCandidateLinks;
    /**
     * The link data that are not optimized.
     */
    private ArrayList<IltLinkData> singleCandidateLinks;
	/**
	  * An auxiliary bounding box.
	  */
	 private IlvRect scratchRect;

	/**
	 * The instance id in these names keeps the data of different layout instances apart on the
	 * same model.
	 */
	private final String linkDataPropertyName = "__iltShortLinkLayoutLinkData" + getInstanceId();
	private final String nodeDataPropertyName = "__iltShortLinkLayoutNodeData" + getInstanceId();
	/**
	  * The name of the property used to store a link style.
	  */
	 private String linkStylePropertyName;
	// for obtaining the objects intersecting a bounding box
	private IlvGenericIndexedSet spatialIndex;
	private IntersectApplyObject intersectApplier;
	// to access the bounding boxes of the indexed objects
	private IlvGenericQuadtreeObjectInterface boundingBoxAccessor;

    private SubgraphData subgraphData;

    /**
     * Constructs an IltShortLinkLayout instance.
     */
    public IltShortLinkLayout() {
        super();
    }

    protected void init(){
        super.init();
    	// The fields are set before the producers are built, because the producer constructors
    	// read them through the getters. The node side filter is still null at this point.
    	this.globalLinkStyle = defaultGlobalLinkStyle;
	    this.globalSelfLinkStyle = defaultGlobalSelfLinkStyle;
	    this.linkBundlesMode = defaultLinkBundlesMode;
	    this.minFinalSegmentLength = defaultMinFinalSegmentLength;
	    this.bypassDistance = defaultBypassDistance;
	    this.linkOffset = defaultLinkOffset;
	    this.linkToNodeCrossingPenalty = defaultLinkToNodeCrossingPenalty;
	    this.linkToLinkCrossingPenalty = defaultLinkToLinkCrossingPenalty;
	    this.allowedNumberOfIterations = defaultAllowedNumberOfIterations;
	    this.sameShapeForMultipleLinks = defaultSameShapeForMultipleLinks;
	    this.incrementalMode = defaultIncrementalMode;
	    this.interGraphLinksMode = defaultInterGraphLinksMode;
	    this.combinedInterGraphLinksMode = defaultCombinedInterGraphLinksMode;

        // data
        this.scratchRect = new IlvRect();

        this.boundingBoxAccessor = new QObjectInterface();

        this.orthogonalShapeProducer = new IltOrthogonalLinkShapeProducer(this.getNodeSideFilter(),
                this.getMinFinalSegmentLength(), this.getBypassDistance(),
                this.getGlobalSelfLinkStyle());
        this.directShapeProducer = new IltDirectLinkShapeProducer(this.getNodeSideFilter(),
                this.getMinFinalSegmentLength(), this.getBypassDistance(),
                this.getGlobalSelfLinkStyle());

        // Link style property names include the instance id, so several layouts attached to one
        // model keep separate styles.
        initProperties("__iltShortLinkLayout", this.getInstanceId());
    }

    /**
     * Constructor used for cloning.
     */
    public IltShortLinkLayout(IltShortLinkLayout other) {
        super(other);
    }

    public IlvGraphLayout copy() {
        return new IltShortLinkLayout(this);
    }

    public void copyParameters(IlvGraphLayout layout) {
        super.copyParameters(layout);
	    // The setters are used instead of plain assignment so that the up-to-date flag and the
	    // shape producers follow. Values are read through the getters, so a layout using default
	    // parameters passes on the defaults.
	    if(layout instanceof IltShortLinkLayout){
		    IltShortLinkLayout otherLayout = (IltShortLinkLayout) layout;
	        this.setGlobalLinkStyle(otherLayout.getGlobalLinkStyle());
	        this.setGlobalSelfLinkStyle(otherLayout.getGlobalSelfLinkStyle());
	        this.setLinkBundlesMode(otherLayout.getLinkBundlesMode());
	        this.setMinFinalSegmentLength(otherLayout.getMinFinalSegmentLength());
	        this.setBypassDistance(otherLayout.getBypassDistance());
	        this.setLinkOffset(otherLayout.getLinkOffset());
	        this.setLinkToNodeCrossingPenalty(otherLayout.getLinkToNodeCrossingPenalty());
	        this.setLinkToLinkCrossingPenalty(otherLayout.getLinkToLinkCrossingPenalty());
	        this.setAllowedNumberOfIterations(otherLayout.getAllowedNumberOfIterations());
	        this.setSameShapeForMultipleLinks(otherLayout.isSameShapeForMultipleLinks());
	        this.setAutoLayout(otherLayout.isAutoLayout());
	        this.setIncrementalMode(otherLayout.isIncrementalMode());
	        this.setInterGraphLinksMode(otherLayout.isInterGraphLinksMode());
	        this.setCombinedInterGraphLinksMode(otherLayout.isCombinedInterGraphLinksMode());
		    this.setNodeSideFilter(otherLayout.getNodeSideFilter());
            this.setNodeBoxInterface(otherLayout.getNodeBoxInterface());
	    }
    }

    public void initProperties(String prefix, int instanceId) {
        this.linkStylePropertyName = prefix + "LinkStyle" + instanceId;
    }

    public synchronized void detach() {
          // Layout data is cleared only while a model is attached.
          if(this.getGraphModel() != null) {
              this.clearLayoutData();
        }
        super.detach();

    }

    public void cleanNode(IlvGraphModel model, Object node) {
        super.cleanNode(model, node);
        // The node data property is removed with the node, so no stale data stays on the model.
        model.setProperty(node, nodeDataPropertyName, null);
    }

    public void cleanLink(IlvGraphModel model, Object link) {
        super.cleanLink(model, link);
        model.setProperty(link, linkStylePropertyName, null);
        model.setProperty(link, linkDataPropertyName, null);
    }

    private void clearLayoutData() {
        this.bestNeighborOptimization = null;
        this.orthogonalShapeProducer.reset();
        this.directShapeProducer.reset();
        // The sorter exists only after a first run.
        if(this.incidentLinksSorter != null) {
            this.incidentLinksSorter.reset();
        }
        this.nodeDataList = null;
        this.multiCandidateLinks = null;
        this.singleCandidateLinks = null;
        this.spatialIndex = null;
        this.intersectApplier = null;
        this.subgraphData = null;
    }

    protected void layout(boolean finalPass) throws IlvGraphLayoutException {
        IlvGraphModel originalModel = this.getGraphModel();

        // check appropriateness of links
        this.checkAppropriateLinks();

        // support for inter-graph links: the layout then runs on the subgraph data
        if(isInterGraphLinksMode()) {
            // When inter-graph links are present, the layout runs on a SubgraphData built from the
            // model. Normal links stay fixed unless the combined mode is on.
            if(originalModel.getInterGraphLinks().hasMoreElements()) {
                this.subgraphData = new SubgraphData();
                this.subgraphData.collectData(this.getGraphModel());
                this.subgraphData.setNormalLinksFixed(!isCombinedInterGraphLinksMode());
                this.setGraphModel(this.subgraphData);
            }
            else {
                // With no inter-graph links and the combined mode off, nothing is left to lay out,
                // so the method returns before running.
                if(!isCombinedInterGraphLinksMode()) {
                    this.getLayoutReport().setCode(5);
                    return;
                }
            }
        }
        // run the layout on the current graph model
        SubgraphData builtSubgraphData = this.subgraphData;
        try {
            runLayout(finalPass);
        }
        finally {
            // The finally block always restores the original model, even when the layout throws,
            // and cleans the subgraph data before it is dropped.
            if(builtSubgraphData != null) {
                builtSubgraphData.clean();
            }
            this.setGraphModel(originalModel);
            this.subgraphData = null;
        }
    }

    private void runLayout(boolean finalPass) throws IlvGraphLayoutException {
        IlvGraphModel graphModel = this.getGraphModel();
        final IlvGraphLayoutReport layoutReport = this.getLayoutReport();

        this.layoutStopped = false;
	    this.animating = this.isAnimate();
	    this.incrementalLayout = this.isIncrementalMode();
        this.currentSameShapeForMultipleLinks = this.isSameShapeForMultipleLinks();
        this.finalPass = finalPass;
        this.anyLinkBundled = false;

	    this.currentLinkOffset = this.getLinkOffset();
	    this.currentMinFinalSegmentLength = this.getMinFinalSegmentLength();
	    this.currentLinkBundlesMode = this.getLinkBundlesMode();

        // On subgraph data, animation and incremental mode are always turned off for this run.
        if(this.subgraphData != null) {
		    this.animating = false;
		    this.incrementalLayout = false;
	    }
        // The shape producer must be chosen before prepareLinkData, because getLinkData asks
        // getShapeProducer for it. A null producer in mixed style makes getShapeProducer choose
        // per link.
        switch(this.getGlobalLinkStyle()) {
            case ORTHOGONAL_STYLE:
		        this.globalShapeProducer = this.orthogonalShapeProducer;
		        break;
            case DIRECT_STYLE:
		        this.globalShapeProducer = this.directShapeProducer;
		        break;
            case MIXED_STYLE:
		        this.globalShapeProducer = null;
		        break;
            default:
		        throw new RuntimeException("unsupported global link style: "+this.getGlobalLinkStyle());
        }
        if(this.intersectApplier == null) {
            this.intersectApplier = new IntersectApplyObject();
        }
        // The sorter is created before the link data, because reshaping during the preparation,
        // refreshLinks and the side arrangement use it.
        this.incidentLinksSorter = this.createIncidentLinksSorter();
        // When prepareLinkData finds no shaped link, the phases and the cleanup in the finally
        // block below are skipped.
        if(!this.prepareLinkData(graphModel)) {
            layoutReport.setCode(5);
            return;
	    }
        try {
            this.runLayoutPhases(graphModel, layoutReport, finalPass);
        } finally {
            // Per-run data is released even when a phase throws. The next run rebuilds it,
            // including intersectApplier, which is recreated above.
            this.clearLayoutData();
        }
    }

    private void runLayoutPhases(IlvGraphModel graphModel, IlvGraphLayoutReport layoutReport, boolean finalPass) throws IlvGraphLayoutException {
        // Every phase checks first whether the layout was stopped or its allowed time has elapsed.
        // Once either happens, all later phases are skipped.
        if(this.shouldContinueLayout()) {
            this.refreshLinks(graphModel, false,
                            	this.currentSameShapeForMultipleLinks,
								     this.finalPass);
	    }

        // phase 1: optimize the link shapes
	    if(this.getAllowedNumberOfIterations() > 0) {
            this.bestNeighborOptimization = new IltLinkLayoutBestNeighborOptimization(this, this.multiCandidateLinks);
	        this.bestNeighborOptimization.optimize();
            if(this.bestNeighborOptimization.isStoppedBeforeCompletion()) {
                this.layoutStopped = true;
            }
            notifyLayoutStep();
	    }

        // phase 2: refresh the links after the optimization
        if(this.shouldContinueLayout()) {
            this.refreshLinks(graphModel, false,
					                this.currentSameShapeForMultipleLinks,
									 this.finalPass);
	    }
        notifyLayoutStep();

        if(this.shouldContinueLayout()) {
            // apply the link shapes to the model
            this.reshapeAllLinks(graphModel, true, true,this.finalPass);
	    }
        // The report code tells a stopped run apart from a completed one.
        layoutReport.setCode(this.layoutStopped ? 7 : 5);
    }

    public void setLinkConnectionBoxInterface(IlvLinkConnectionBoxInterface boxInterface) {
        super.setLinkConnectionBoxInterface(boxInterface);
    }

    public void setNodeBoxInterface(IlvNodeBoxInterface nodeBox) {
        this.setParametersUpToDate(false);
        this.nodeBoxInterface = nodeBox;
    }

    public IlvNodeBoxInterface getNodeBoxInterface() {
        return this.nodeBoxInterface;
    }


    public void setNodeSideFilter(IltNodeSideFilter nodeSideFilter) {
        this.setParametersUpToDate(false);
        this.nodeSideFilter = nodeSideFilter;
        this.orthogonalShapeProducer.setNodeSideFilter(nodeSideFilter);
        this.directShapeProducer.setNodeSideFilter(nodeSideFilter);

    }
    public IltNodeSideFilter getNodeSideFilter() {
        return this.nodeSideFilter;
    }

    /**
     * A link counts as fixed when the subgraph marks it so, when fixed links are preserved and it
     * is fixed, or when its style is NO_RESHAPE_STYLE.
     */
    private final boolean isLinkFixed(Object link) {
	    if(this.subgraphData != null && this.subgraphData.isFixedLink(link)) {
		    return true;
        }
	    return ((this.isPreserveFixedLinks() && this.isFixed(link))
	                || getGlobalLinkStyle() == IltShortLinkLayout.NO_RESHAPE_STYLE ||
	                (getGlobalLinkStyle() == MIXED_STYLE && getLinkStyle(link) == IltShortLinkLayout.NO_RESHAPE_STYLE));
    }

    private final IltLinkShapeProducer getShapeProducer(Object link) {
	    if(this.globalShapeProducer != null) {
		    return this.globalShapeProducer;
	    }
	    // mixed style
	    switch(this.getLinkStyle(link)) {
				 // Links that are not reshaped still get the direct producer, because their data
				 // needs a producer.
				 case NO_RESHAPE_STYLE:
				 // falls through
			    case IltShortLinkLayout.DIRECT_STYLE:
				return this.directShapeProducer;
			    case IltShortLinkLayout.ORTHOGONAL_STYLE:
				return this.orthogonalShapeProducer;
			    default:
				throw new RuntimeException("unsupported individual link style: "+this.getLinkStyle(link)+" for link: "+link);
	    }
    }

    /**
	  * Creates and returns a IltIncidentLinksSorter.
	  */
	 private final IltIncidentLinksSorter createIncidentLinksSorter() {
	    switch(this.getGlobalLinkStyle()) {
				 case IltShortLinkLayout.DIRECT_STYLE:
				  // Mixed style uses the direct sorter for all links.
				  case MIXED_STYLE:
					return new IltDirectIncidentLinksSorter();
				 case IltShortLinkLayout.ORTHOGONAL_STYLE:
					return new IltOrthogonalIncidentLinksSorter();
			    default:
				throw new RuntimeException("unsupported link style: "+this.getGlobalLinkStyle());
	    }
    }

    private final boolean prepareLinkData(IlvGraphModel model) throws IlvGraphLayoutException, IlvInappropriateLinkException {
        IltNodeData nodeData;
	    boolean temp2DLinks = false;

        if(this.nodeDataList == null) { this.nodeDataList = new ArrayList<IltNodeData>(1000); }
	    else {
		    this.nodeDataList.ensureCapacity(1000);
		    this.nodeDataList.clear();
	    }
	    if(this.multiCandidateLinks == null) { this.multiCandidateLinks = new ArrayList<IltLinkData>(1000); }
	    else {
		    this.multiCandidateLinks.ensureCapacity(1000);
		    this.multiCandidateLinks.clear();
	    }
        if(this.singleCandidateLinks == null) { this.singleCandidateLinks = new ArrayList<IltLinkData>(1000);}
        else {
            this.singleCandidateLinks.ensureCapacity(1000);
            this.singleCandidateLinks.clear();
        }
        if(this.spatialIndex == null) {
            this.spatialIndex = new IlvGenericIndexedSet(20, 20, this.boundingBoxAccessor);
        }
        else {
            this.spatialIndex.deleteAll();
        }

        // initially collect nodes
        Enumeration nodes = model.getNodes();
        while(nodes.hasMoreElements()) {
            nodeData = getNodeData(model, nodes.nextElement(), true);
            // Nodes are indexed before any link so that the crossing search below finds node
            // obstacles as well as links.
            this.spatialIndex.addObject(nodeData);
            this.nodeDataList.add(nodeData);
        }

        // we have to first know all the links, then second, we can process links
        Enumeration links = model.getLinks();
        ArrayList<IltLinkData> linkDatas = new ArrayList<IltLinkData>(1000);
        // When multiple links get the same shape, every link data must exist before bundling
        // starts, because updateNeighborLinks reads the other links' data from the model and
        // throws when it is missing. Hence the two passes.
        if (!this.currentSameShapeForMultipleLinks) {
            while(links.hasMoreElements()) {
                IltLinkData linkData = getLinkData(model, links.nextElement(), true);
                this.spatialIndex.addObject(linkData);
                linkDatas.add(linkData);
            }
        }
        else {
            while(links.hasMoreElements()) {
                linkDatas.add(getLinkData(model, links.nextElement(), true));
            }

            ArrayList<IltLinkData> cleanLinkDatas = new ArrayList<IltLinkData>(linkDatas.size()); // without duplicates
            for(IltLinkData linkData : linkDatas) {
                // skip links already bundled with another one
                if(!linkData.isBundled()) {
                    this.spatialIndex.addObject(linkData);
                    cleanLinkDatas.add(linkData);
                    updateNeighborLinks(model, linkData);
                }
            }
            linkDatas = cleanLinkDatas;
        }

        // now process links
        int count = 0;
        // The spatial index must hold every node and link before this loop starts, because
        // findIntersectingObjects queries it for each link.
        for(IltLinkData linkData : linkDatas) {
            if(linkData == null) {
                throw new RuntimeException("null linkData");
	        }

		    // leave out excluded links
            if(linkData.isExcluded()) { continue; }
		    // if incremental layout, then check already present link shapes
		    else if(this.incrementalLayout && linkData.linkShape.getCompleteType() != null) {

                    temp2DLinks = true;

                    // a bundled link keeps its present shape
                    if (this.currentSameShapeForMultipleLinks && linkData.isBundled()) {
                        this.anyLinkBundled = true;
                    }
                    this.singleCandidateLinks.add(linkData);
                    linkData.setRank(Integer.MAX_VALUE);
                }
            else {
                IltLinkShape linkShape = linkData.linkShape;
                if(linkShape == null) { throw new RuntimeException("shape null"); }
                // Only a link with more than one possible shape and at least one crossing
                // candidate joins the optimization. All others are only reshaped.
                if(linkShape.getShapeTypeCount() > 1) {
                    // search for crossings and build links data
                    ArrayList<IltNodeOrLinkData> crossingList = findIntersectingObjects(model, linkData);
                    if(crossingList != null) {
                        this.multiCandidateLinks.add(linkData);
                    }
                    else {
                        this.singleCandidateLinks.add(linkData);
                    }
                    linkData.crossingList = crossingList;
                }
                else {
                    this.singleCandidateLinks.add(linkData);
                }
                // Ranks follow processing order: 0, 1, 2 and so on, counting only links that get a
                // new shape.
                linkData.setRank(count++);
                // apply a default shape
                if(applyDefaultShapeType(model, linkData)) { temp2DLinks = true; }
                else { throw new IlvGraphLayoutException("no allowed shape for link "+linkData.nodeOrLink); }
            }
        }
        this.notifyLayoutStep();
        // This is false when no link got or kept a shape, for example in a graph without links or
        // with only excluded links. The caller then skips all phases.
        return temp2DLinks;
    }

    /**
	  Returns the node data associated with a node.
	  @param model A graph model
	  @param node A node present in the graph model
	  @param refreshData Recompute box and connection box in the node data
	  */
    final IltNodeData getNodeData(final IlvGraphModel model, final Object node, final boolean refreshData) {
        IltNodeData nodeData = (IltNodeData)model.getProperty(node, nodeDataPropertyName);
        // Stored data is replaced when it was made for another object. Otherwise its boxes are
        // recomputed only when refreshData is set.
        if(nodeData == null || nodeData.nodeOrLink != node) {
            nodeData = new IltNodeData(node, getNodeBox2(model, node),
                    getLinkConnectionBox(model, node));
            model.setProperty(node, nodeDataPropertyName, nodeData);

        }
        else {
            if(refreshData) {
                nodeData.setBoxes(getNodeBox2(model, node),
                        getLinkConnectionBox(model, node));
            }
        }
        return nodeData;
    }

    private IlvRect getNodeBox2(final IlvGraphModel model, final Object node) {
        // Without a node box interface the model bounding box is used. On subgraph data the box is
        // computed through the subgraph.
        if (this.nodeBoxInterface == null) {
            return model.boundingBox(node);
        } else if (model instanceof SubgraphData) {
            return ((SubgraphData)model).getNodeBox(this.nodeBoxInterface, node);
        } else {
            return this.nodeBoxInterface.getBox(model, node);
        }
    }

    private IlvRect getLinkConnectionBox(final IlvGraphModel model, final Object node) {
        // Without a link connection box interface the connection box is the node box.
        if (this.getLinkConnectionBoxInterface() == null) {
            return getNodeBox2(model, node);
        } else if (model instanceof SubgraphData) {
            return ((SubgraphData)model).getNodeBox(this.getLinkConnectionBoxInterface(), node);
        } else {
            return this.getLinkConnectionBoxInterface().getBox(model, node);
        }
    }

    /**
     * Bundles the other links that join the same two nodes as the given link.
     */
    private final void updateNeighborLinks(final IlvGraphModel model, final IltLinkData linkDataA) {
        // Excluded links and self-links never start a bundle.
        if(linkDataA.isExcluded() || linkDataA.isSelfLink()) { return; }
        Object powNode = linkDataA.fromNode.nodeOrLink;
        Enumeration links;
        for(links = model.getLinksFrom(powNode); links.hasMoreElements();) {
            final Object link = links.nextElement();
            // Only links whose other end is the destination of linkDataA are parallel to it. A
            // link found among the incoming links of the origin runs in the opposite direction.
            if (link == linkDataA.nodeOrLink || model.getOpposite(link, linkDataA.fromNode.nodeOrLink) != linkDataA.toNode.nodeOrLink) {
                continue;
            }
            final IltLinkData linkData = (IltLinkData) model.getProperty(link, linkDataPropertyName);
            if(linkData == null) { throw new RuntimeException("no other link data stored for "+link); }
            // A link already in a bundle is skipped, so each link joins at most one bundle.
            if(linkData.isExcluded() || linkData.isBundled()) { continue; } // don't bundle with an already bundled link
            linkData.setBundled(true);
            // The third argument is false for links leaving the same origin and true, below, for
            // links running back from the destination.
            linkDataA.addCrossing(linkData, this.currentLinkOffset, false); // from the same origin
            this.anyLinkBundled = true;
        }
        for(links = model.getLinksTo(powNode); links.hasMoreElements();) {
            final Object link = links.nextElement();
            if (link == linkDataA.nodeOrLink || model.getOpposite(link, linkDataA.fromNode.nodeOrLink) != linkDataA.toNode.nodeOrLink) {
                continue;
            }
            final IltLinkData linkData = (IltLinkData) model.getProperty(link, linkDataPropertyName);
            if(linkData == null) { throw new RuntimeException("no other link data stored for "+link); }
            if(linkData.isExcluded() || linkData.isBundled()) { continue; } // don't bundle with an already bundled link
            linkData.setBundled(true);
            linkDataA.addCrossing(linkData, this.currentLinkOffset, true); // to the same destination
		        this.anyLinkBundled = true;
        }
    }

    /**
	  Returns link data associated to a link.
	*/
    private final IltLinkData getLinkData(final IlvGraphModel model, final Object nodeOrLink, final boolean refresh) {
	    IltLinkData linkData = (IltLinkData)model.getProperty(nodeOrLink, this.linkDataPropertyName);
	    // The data is rebuilt or refreshed with the current shape producer and fixed status, so
	    // changes in link style or fixed flags between runs take effect.
	    if(linkData == null || linkData.nodeOrLink != nodeOrLink) {
		    linkData = new IltLinkData(model, this, getShapeProducer(nodeOrLink),
                    nodeOrLink, topSide, bottomSide, leftSide, rightSide,
                    isLinkFixed(nodeOrLink), this.incrementalLayout, true);
		    model.setProperty(nodeOrLink, this.linkDataPropertyName, linkData);
	    }
	    else if(refresh) {
		    linkData.refresh(model, this, getShapeProducer(nodeOrLink), nodeOrLink, topSide, bottomSide, leftSide, rightSide,
					      isLinkFixed(nodeOrLink), this.incrementalLayout, true);
	    }
	    // Every link data must have a bounding box, because the spatial index and the crossing
	    // search read it.
	    if(linkData.boundingBox == null) {
		    throw new RuntimeException("null bounding box in link data for "+nodeOrLink);
	    }
	    return linkData;
    }


    private final ArrayList<IltNodeOrLinkData> findIntersectingObjects(final IlvGraphModel model, final IltLinkData linkData) {
        IlvRect box = linkData.boundingBox;
        ArrayList<IltNodeOrLinkData> crossing = new ArrayList<IltNodeOrLinkData>(50);
	    this.intersectApplier.setVector(crossing);
        this.spatialIndex.mapIntersects(box, this.intersectApplier, linkData);
	    // The result is null rather than empty when nothing intersects. prepareLinkData relies on
	    // that to sort links into the two lists.
	    return crossing.size() == 0 ? null : crossing;
    }

    /**
	  Applies the default shape type to a link.
	  @param model The graph model
	  @param linkData The link
	  @return true if the operation was carried out successfully
	  */
    private final boolean applyDefaultShapeType(IlvGraphModel model, IltLinkData linkData) throws IlvInappropriateLinkException {
        IltLinkShapeCompleteType[] completeTypes = linkData.linkShape.getShapeTypes();
        // no candidate shape
        if(completeTypes == null) { return false; }
        return applyShapeType(model, linkData, completeTypes[0], false);
    }

    /**
	  Applies one of the complete types to a link and sets link shape
	  @param model The graph model
	  @param linkData The link data
	  @param type The shape of the link
	  @return true if the operation was carried out successfully
	  */
    final boolean applyShapeType(final IlvGraphModel model, final IltLinkData linkData, final IltLinkShapeCompleteType type,
                                 final boolean applyNodeSides) throws IlvInappropriateLinkException {
        IltLinkShape linkShape = linkData.linkShape;
	    if(linkShape == null) {
		    throw new RuntimeException("no link shape data on link "+linkData.nodeOrLink);
	    }

        // The type is compared by identity. Reapplying the same type object does nothing and
        // returns true.
        if(linkShape.getCompleteType() == type) { return true; }

        IlvPoint[] points = type.computePoints(linkShape.getBendPoints(),
				linkData.fromNode.auxBox, linkData.toNode.auxBox,
				this.currentMinFinalSegmentLength);
	    if(points == null) { throw new IllegalArgumentException("array of intermediate points cannot be null"); }
	    linkShape.setBendPoints(points);
	    linkShape.setCompleteType(type);
        // The old sides must be read before setFromSide and setToSide overwrite them.
        // applyEndSides needs both old and new sides.
        IltNodeSide oldFromNodeSide = linkShape.getFromSide();
        IltNodeSide oldToNodeSide = linkShape.getToSide();
        IltNodeSide fromNodeSide = type.fromSide;
        IltNodeSide toNodeSide = type.toSide;
	    linkShape.setFromSide(fromNodeSide);
	    linkShape.setToSide(toNodeSide);

        if(applyNodeSides) {
		    // reapply new impacts on the links near the nodes
            applyEndSides(model, linkData, oldFromNodeSide, fromNodeSide, oldToNodeSide, toNodeSide);
        }

	    // animation
        if(this.animating) {
		    // The finally block always pairs afterAnimationStep with beforeAnimationStep, even
		    // when reshaping throws.
		    model.beforeAnimationStep();
		    try {
		        reshapeLink(model, linkData, true /* rebundle */, true /* finalPass */);
		    }
		    finally {
		        model.afterAnimationStep();
		    }
	    }
	    return true;
	}

    /**
	  * Returns the number of possible shapes for the link.
	  */
	 final int getShapeCount(final IlvGraphModel model, final IltLinkData linkData) {
        if(linkData == null) { throw new RuntimeException("no link data on link"); }
        IltLinkShape linkShape = linkData.linkShape;
        if(linkShape == null) {
            throw new RuntimeException("no link shape data on link "+linkData.nodeOrLink);
        }

        return linkShape.getShapeTypeCount();
    }
    final IltLinkShape getLinkShape(final IlvGraphModel model, final IltLinkData linkData) {
        if(linkData == null) { throw new RuntimeException("no link data on link"); }
        return linkData.linkShape;
    }

    /*
	   Applies the computed shapes of all links to the model.
	*/
    private final boolean reshapeAllLinks(final IlvGraphModel model, final boolean updateCrossingCosts,
										   final boolean computeNodeSides, boolean finalPass) throws IlvInappropriateLinkException {
	    if(this.multiCandidateLinks != null) {
		    for(IltLinkData linkData : this.multiCandidateLinks) {
			    reshapeLink(model, linkData, computeNodeSides, finalPass);
			    // Clearing the crossing list makes later cost computations for this link return 0.
			    if(updateCrossingCosts) { linkData.crossingList = null; }
		    }
	    }

	    if(this.singleCandidateLinks != null) {
		    for(IltLinkData linkData : this.singleCandidateLinks) {
			    reshapeLink(model, linkData, computeNodeSides, finalPass);
			    if(updateCrossingCosts) { linkData.crossingList = null; }
		    }
	    }
	    return true;
    }

    /**
      Use this to reshape non link-fixed linkData.
      @param model The graph model
      @param linkData The object linked to the link in the graph model. Cannot be null
      @exception IlvInappropriateLinkException raised when the link cannot be reshaped.
     */
	 final void reshapeLink(final IlvGraphModel model, final IltLinkData linkData, final boolean rebundleIfPossible,
								boolean updateCoordinates) throws IlvInappropriateLinkException {
        IltLinkShape linkShape = linkData.linkShape;
        if(linkShape == null) {
            throw new RuntimeException("null link shape on link "+linkData.nodeOrLink);
        }
        // Only the intermediate points are passed, because the end points go in as separate
        // arguments: the range starts at index 0 and holds getPointCount()-2 points. A shape with
        // 4 points (origin, two bends, destination) passes 2 bend points.
        model.reshapeLink(linkData.nodeOrLink, linkShape.getStartPoint(), linkShape.getBendPoints(), 0, linkShape.getPointCount()-2,
									linkShape.getEndPoint(), updateCoordinates);

	    // Rebundling runs only when some link was bundled in this run and the caller asked for it.
	    // The nested calls below pass false, so they reshape without rebundling again and the
	    // recursion stops after one level.
	    if(this.anyLinkBundled && rebundleIfPossible) {
		    ArrayList<IltLinkData> links = linkData.getBundledLinks();
		    if(links != null) {

			    // notify the linked links data that the shape was changed by rebundling
				 for(IltLinkData updatedLinkData : links) {
					if(updatedLinkData == linkData) { continue; }
					updatedLinkData.updateBundle(linkData);
				}
			    // The current link is appended only for the time of the arrangement so that both
			    // sides place it together with its bundle. It is removed again at the end, which
			    // keeps the list returned by getBundledLinks unchanged. This relies on nothing
			    // else adding to the list in between.
			    links.add(linkData); // links now includes current link

				// HANDLE START SIDE
                float offset0 = linkData.savedOffset, offset = 0.0f;
				// savedOffset is swapped with altOffset while the bundle is arranged and set back
				// to offset0 afterwards. Half of the saved offset shifts the end along the side; a
				// saved offset of 4 moves it by 2.
				linkData.savedOffset = linkData.altOffset;
                IltNodeSide updatedSide = linkData.linkShape.getFromSide();
				offset = updatedSide.getToLeft(linkData.getPoint(linkData.fromNode, updatedSide, 0),
				                               linkData.fromNode.auxBox, 0.5f*offset0);
		        updatedSide.layoutLinkList(this, this.incidentLinksSorter, links, linkData.fromNode, offset,
		                           this.currentLinkOffset, this.currentMinFinalSegmentLength, this.currentLinkBundlesMode);
				// HANDLE END SIDE
				updatedSide = linkData.linkShape.getToSide();
				offset = updatedSide.getToLeft(linkData.getPoint(linkData.toNode, updatedSide, 0),
				                               linkData.toNode.auxBox, 0.5f*offset0);
				updatedSide.layoutLinkList(this, this.incidentLinksSorter, links, linkData.toNode, offset,
				                   this.currentLinkOffset, this.currentMinFinalSegmentLength, this.currentLinkBundlesMode);
				// This loop includes the current link, so it is reshaped a second time here, now
				// with the end positions that arrangeBundle has just computed.
				for(IltLinkData updatedLinkData : links) {
					reshapeLink(model, updatedLinkData, false,updateCoordinates);
			    }

				linkData.savedOffset = offset0;
				// remove the current link added above
				links.remove(links.size() - 1);
		    }
	    }
    }

    /**
     * Returns the crossing cost associated to the link.
     * The crossings cost between the link data and all objects
     * listed in its crossingList is computed.
     *
     * @param model The graph model
     * @param linkData The link data
     * @return A float value representing the cost
     */
    final float computeCrossingCost(IlvGraphModel model, IltLinkData linkData, boolean lowerRankOnly) {
        if(linkData == null) { throw new IllegalArgumentException("link data cannot be null"); }
        ArrayList<IltNodeOrLinkData> crossingList = linkData.crossingList;
        // A null crossing list and an empty one both cost 0. After reshapeAllLinks clears the
        // lists with updateCrossingCosts, every link costs 0.
        if(1 > (crossingList == null ? 0 : crossingList.size())) { return 0; }
        int linkDataRank = linkData.getRank();
        float linkCost = 0, nodeCost = 0, cost;
        for(IltNodeOrLinkData otherLinkData : crossingList) {
            if (otherLinkData.isNode()) {
                nodeCost += computeNodeCrossing(model, linkData, (IltNodeData) otherLinkData);
            } else {
                int otherLinkRank = ((IltLinkData) otherLinkData).getRank();
                // With lowerRankOnly set, only links of strictly greater rank are counted. Summing
                // over all links then counts each crossing pair once. A link of rank
                // Integer.MAX_VALUE (kept in incremental mode) counts no link crossings in this
                // case.
                if(lowerRankOnly && linkDataRank >= otherLinkRank) {
                    continue;
                }
                linkCost += computeLinkCrossing(model, linkData, (IltLinkData) otherLinkData);
            }
        }
        cost = linkCost*getLinkToLinkCrossingPenalty() + nodeCost*getLinkToNodeCrossingPenalty();
	    if(!this.anyLinkBundled) { return cost; } // expected default behaviour
	    else {
		    // count many times for each bundled links
		    return cost * (1+linkData.getBundleSize());
	    }
    }

    /**
     * Returns the crossings cost between a link and an object inserted into the node data.
     *
     * @param model The graph model
     * @param linkData The link data
     * @param nodeData A node data storing an node's object
     * @return A float value representing the cost
     */
    private final float computeNodeCrossing(IlvGraphModel model, IltLinkData linkData, IltNodeData nodeData) {
        if(linkData == null) { throw new RuntimeException("no link data on link"); }
	    // take into account possibly common from or to node
	    if(this.subgraphData != null) {
		    // A node that contains the origin or destination end of the link, as the subgraph data
		    // reports it, costs nothing, so a link is not penalized for leaving its own node.
		    if(this.subgraphData.fromEndsInside(linkData.nodeOrLink, nodeData.nodeOrLink)) { return 0; }
		    if(this.subgraphData.toEndsInside(linkData.nodeOrLink, nodeData.nodeOrLink)) { return 0; }
	    }

        IltLinkShape linkShape = linkData.linkShape;
	    if(linkShape == null) { throw new RuntimeException("no link shape on link "+linkData.nodeOrLink); }
        // A shape of n points has n-1 segments, each tested against the node box. For example, 4
        // points give 3 segments and at most 6.
        int ptsCount = linkShape.getPointCount()-1;
        float res = 0;
        IlvRect box = nodeData.boundingBox;

        for(int i=0; i<ptsCount; ++i) {
            res += segmentRectIntersection(linkShape.getPoint(i), linkShape.getPoint(i+1), box);
        }
        return res;
    }

    /**
     * Returns the number of intersections between 2 links.
     */
    private final float computeLinkCrossing(IlvGraphModel model, IltLinkData linkDataA, IltLinkData linkDataB) {
        IltLinkShape shapeA  = linkDataA.linkShape;
        IltLinkShape shapeB = linkDataB.linkShape;

	    if(shapeA == null || shapeB == null) {
            throw new RuntimeException("null link shape data");
        }
        IlvRect boxA = shapeA.getBoundingBox();
        IlvRect boxB = shapeB.getBoundingBox();
        // The bounding boxes are compared first so that links far apart skip the
        // segment-by-segment test.
        if(!rectsOverlap(boxA, boxB)) { return 0; }

        float res = 0;

        // each segment is given by its start and end points
        IlvPoint startPtA, endPtA, startPtB, endPtB;
        int ptsCountA = shapeA.getPointCount()-1;
        int ptsCountB = shapeB.getPointCount()-1;

        for(int i=0; i<ptsCountA; ++i) {
		    startPtA = shapeA.getPoint(i);
		    endPtA = shapeA.getPoint(i+1);
		    // scratchRect is a single field reused on every call, so this method must not run
		    // concurrently on the same layout instance.
		    this.scratchRect.reshape(Math.min(startPtA.x, endPtA.x), Math.min(startPtA.y, endPtA.y),
			    Math.abs(endPtA.x - startPtA.x), Math.abs(endPtA.y - startPtA.y));
		    // Borders are included, so an axis-parallel segment, whose box has zero width or
		    // height, still passes this test.
		    if(!rectsOverlap(this.scratchRect, boxB)) { continue; }
		    for(int j=0; j<ptsCountB; ++j) {
			    startPtB = shapeB.getPoint(j);
			    endPtB = shapeB.getPoint(j+1);
                if(LayoutUtil.Intersects(startPtA, endPtA, startPtB, endPtB)) {
				res += 1;
			    }
		    }
	    }
	    // Each crossing with a bundled link counts once per link in that bundle. For example, 1
	    // segment crossing against a link with 2 bundled partners gives 3.
	    return (this.anyLinkBundled ? res * (1+linkDataB.getBundleSize()) : res);
    }

    /**
      Returns true if the two rectangles overlap, borders included.
    */
    private final boolean rectsOverlap(final IlvRect box, final IlvRect comp) {
         // Touching boxes count as overlapping. For example, a box from x 0 to 10 and one starting
         // at x 10 overlap.
         return (box.x <= comp.x+comp.width  && comp.x <= box.x+box.width
                 && box.y <= comp.y+comp.height && comp.y <= box.y+box.height);
    }

    /**
	   Checks how often a segment intersects the border of a rectangle.
	   @return the number of times the segment intersects the rectangle, at most 2.
	   Typically intersect in a corner returns 2
	   */
	 final float segmentRectIntersection(IlvPoint startPoint, IlvPoint endPoint, final IlvRect box) {
        float rightWall = box.x+box.width;
        float bottomWall = box.y+box.height;

	    // identify the orientation, 0: horizontal, 1: vertical, 2: other
	    // note that if the 2 points are equal, it returns horizontal

	    int orientation = 2; // initialize with other
        // Two equal points count as horizontal. A zero-length segment inside the box then returns
        // 2.
        if(startPoint.y == endPoint.y) { orientation = 0; }
        else if(startPoint.x == endPoint.x) { orientation = 1; }
        switch(orientation) {
		    case 0: // horizontal
			// For a box spanning 0..10 in both directions: (2,5)-(8,5) lies fully inside and
			// returns 2, (-5,5)-(5,5) enters once and returns 1, and (-5,5)-(15,5) passes through
			// and returns 2.
			if(startPoint.y < box.y || startPoint.y > bottomWall) { return 0; }
			else if((startPoint.x < box.x && endPoint.x < box.x)
					    || (startPoint.x > rightWall && endPoint.x > rightWall)) { return 0; }
			// now the segment horizontally crosses the box
			// count max 2 intersections
			else if(startPoint.x >= box.x && startPoint.x <= rightWall) {
				if(endPoint.x >= box.x && endPoint.x <= rightWall) { return 2; }
				return 1;
			}
				else if(endPoint.x >= box.x && endPoint.x <= rightWall) {
				if(startPoint.x >= box.x && startPoint.x <= rightWall) { return 2f; }
				return 1f;
			}
			else { return 2; }

		    case 1: // vertical
			if(startPoint.x < box.x || startPoint.x > rightWall) { return 0; }
			else if((startPoint.y < box.y && endPoint.y < box.y)
					    || (startPoint.y > bottomWall && endPoint.y > bottomWall)) { return 0; }
			// now the segment vertically crosses the box
			// count max 2 intersections
			else if(startPoint.y >= box.y && startPoint.y <= bottomWall) {
				if(endPoint.y >= box.y && endPoint.y <= bottomWall) { return 2f; }
				return 1f;
			}
			else if(endPoint.y >= box.y && endPoint.y <= bottomWall) {
				if(startPoint.y >= box.y && startPoint.y <= bottomWall) { return 2f; }
				return 1f;
			}
			else { return 2f; }

		    case 2: // other
		// if startPoint and endPoint are on the same outer side, then return 0.
				if ((startPoint.x < box.x && endPoint.x < box.x) || (startPoint.x > rightWall && endPoint.x > rightWall)
            || (startPoint.y < box.y && endPoint.y < box.y) || (startPoint.y > bottomWall && endPoint.y > bottomWall)) {
                return 0;
        }
			int nofIntersections = 0;
			// intersection with top side
		if(LayoutUtil.Intersects(startPoint.x, startPoint.y, endPoint.x, endPoint.y, box.x,box.y, rightWall,box.y)) {  ++nofIntersections; }
            // intersection with right side
			if(LayoutUtil.Intersects(startPoint.x, startPoint.y, endPoint.x, endPoint.y, rightWall,box.y, rightWall,bottomWall)) { ++nofIntersections; }
            // The count stops at 2. A segment through a corner meets two sides at one point and
            // also counts 2.
            if(nofIntersections >= 2) { return 2; }
            // intersection with bottom side
            if(LayoutUtil.Intersects(startPoint.x, startPoint.y, endPoint.x, endPoint.y, rightWall,bottomWall, box.x,bottomWall)) { ++nofIntersections; }
            if(nofIntersections >= 2) { return 2; }
            // intersection with left side
        if(LayoutUtil.Intersects(startPoint.x, startPoint.y, endPoint.x, endPoint.y, box.x,bottomWall, box.x,box.y)) { ++nofIntersections; }
            return nofIntersections;

        default:
            throw new RuntimeException("not horizontal, nor vertical nor oblique!");
        }
  }



  /**
	 * Refreshes the coordinates of the links, then the node sides of all nodes.
	 */
	private final void refreshLinks(final IlvGraphModel model, final boolean updateCrossingCosts,
										 final boolean rerunFullMessy, final boolean finalPass) {

	for(IltLinkData linkData : this.multiCandidateLinks) {
	    // refreshes coordinates
	    if(rerunFullMessy || !this.anyLinkBundled || !linkData.isBundled()) {
		    // Bundled links are skipped unless a full rerun is requested, because reshapeLink
		    // places them through their bundle.
		    linkData.refreshCoordinates(this.currentMinFinalSegmentLength, true, true);
	    }
	}
	for(IltLinkData linkData : this.singleCandidateLinks) {
	    // refreshes coordinates
	    if(rerunFullMessy || !this.anyLinkBundled || !linkData.isBundled()) {
		    linkData.refreshCoordinates(this.currentMinFinalSegmentLength, true, true);
	    }
	}
	for(IltNodeData nodeData : this.nodeDataList) {
	    updateNodeSides(model, nodeData, rerunFullMessy, true);
	}
	this.notifyLayoutStep();
    }

    /** Collects the incident links of a node on their node sides, then arranges the sides.
	  *
	  * @param rerunFullMessy also handle the bundled links
	  * @param findShape if false, the coordinates of the incident links are refreshed first
	  */
    private final void updateNodeSides(final IlvGraphModel model, final IltNodeData nodeData,
										final boolean rerunFullMessy, final boolean findShape) {
	    ArrayList<IltNodeSide> nodeSides = new ArrayList<IltNodeSide>();
	    Enumeration links;
        IltLinkData linkData;
        Object link;
        for(int k=0; k<2; ++k) {
		links = k == 0 ? model.getLinksFrom(nodeData.nodeOrLink) : model.getLinksTo(nodeData.nodeOrLink);
		 for(link = null, linkData = null; links.hasMoreElements();) {
            link = links.nextElement();
            linkData = getLinkData(model, link, false);
            // Links with a negative rank are skipped, and so are bundled links unless a full rerun
            // is requested.
            if(linkData.getRank() < 0 || (!rerunFullMessy && this.anyLinkBundled && linkData.isBundled())) {
                continue;
            }
			// When shapes are not being found, coordinates are refreshed first. A self-link is
			// skipped on the to pass because it was already refreshed on the from pass.
			if(!findShape && (k != 1 || !linkData.isSelfLink())) {
				linkData.refreshCoordinates(this.currentMinFinalSegmentLength, true, true);
			}
		    IltLinkShape linkShape = linkData.linkShape;
		    if(linkShape == null) { throw new RuntimeException("no link shape on link "+link); }
		    final boolean fromNode = (k == 0);
		    IltNodeSide nodeSide;
		    if(fromNode) {
			    nodeSide = linkShape.getFromSide();
		    }
		    else {
			    nodeSide = linkShape.getToSide();
		    }
		    if(nodeSide == null) {
			    throw new RuntimeException("(1) no node side computed for "+(fromNode ? "origin" : "destination")
						  +" of "+link);
		    }
		    // A side is cleared the first time it is met for this node, so links collected for an
		    // earlier node do not remain on it.
		    if(!nodeSides.contains(nodeSide)) {
			    nodeSide.clearIncidentLinks();
			    nodeSides.add(nodeSide);
		    }
                // a self-link is only added once
                if(k == 0 || !linkData.isSelfLink()) {
			nodeSide.addIncidentLink(linkData, fromNode, nodeData);
		}
		}
	    }
        // Sides are arranged only when some bundle mode is active.
        if(this.currentLinkBundlesMode != IltShortLinkLayout.NO_BUNDLE_MODE) {
		    IlvLinkConnectionBoxInterface connectionBoxInterface = getLinkConnectionBoxInterface();
		    for(IltNodeSide nodeSide : nodeSides) {
                nodeSide.layoutIncidentLinks(this, this.incidentLinksSorter, connectionBoxInterface,
                                 nodeData, this.currentLinkOffset, this.currentMinFinalSegmentLength, this.currentLinkBundlesMode);
		    }
	    }
    }

    /**
	  * Apply side correctly at both ends in the link data after having computed a link shape with start/ending sides.
	  * @param oldFromNodeSide previous start side of the link
	  * @param newFromNodeSide start side of the link
	  * @param oldToNodeSide previous ending side of the link
	  * @param newToNodeSide ending side of the link
	  * @exception IlvInappropriateLinkException raised when a link cannot be reshaped.
	  */
	 private final void applyEndSides(final IlvGraphModel model, final IltLinkData linkData,
					   IltNodeSide oldFromNodeSide, IltNodeSide newFromNodeSide,
					   IltNodeSide oldToNodeSide, IltNodeSide newToNodeSide) throws IlvInappropriateLinkException {
	    // Nothing is done when neither end changed side. Otherwise the moved link is refreshed
	    // once here, so applyEndSide does not refresh it again.
	    if(oldFromNodeSide != newFromNodeSide || oldToNodeSide != newToNodeSide) {
		    linkData.refreshCoordinates(this.currentMinFinalSegmentLength, true, true);
		    applyEndSide(model, linkData, linkData.fromNode, oldFromNodeSide, newFromNodeSide);
		    applyEndSide(model, linkData, linkData.toNode, oldToNodeSide, newToNodeSide);
	    }
    }

    /**
	 * Moves the link end from the old node side to the new one and rearranges both sides.
	 * @exception IlvInappropriateLinkException raised when a link cannot be reshaped.
	 */
    private final void applyEndSide(final IlvGraphModel model, final IltLinkData linkData, final IltNodeData nodeData,
                                  final IltNodeSide oldNodeSide, final IltNodeSide newNodeSide) throws IlvInappropriateLinkException {
	    if(oldNodeSide == newNodeSide) { return; }
	    // The old side may be null when the link had no side yet. Both sides are emptied and then
	    // refilled only with links that now end on one of them.
	    if(oldNodeSide != null) { oldNodeSide.clearIncidentLinks(); }
	    newNodeSide.clearIncidentLinks();
	    Enumeration links;
	    for(int k=0; k<2; ++k) {
		    links = k == 0 ? model.getLinksFrom(nodeData.nodeOrLink) : model.getLinksTo(nodeData.nodeOrLink);
		    for(Object link = null; links.hasMoreElements(); ) {
			    link = links.nextElement();
			    IltLinkData otherLinkData = getLinkData(model, link, false);
			    if(otherLinkData.isExcluded() || (this.anyLinkBundled && otherLinkData.isBundled())) { continue; }
			    IltLinkShape linkShape = otherLinkData.linkShape;
			    if(linkShape == null) { throw new RuntimeException("no link shape on link "+link); }
			    final boolean fromNode = (k == 0);
			    IltNodeSide currentNodeSide = null;
			    if(fromNode) {
				    currentNodeSide=linkShape.getFromSide();
				    if(currentNodeSide == null) {
				        throw new RuntimeException("(2) no node side computed for origin of "+link);
			        }
			    }
			    else {
				    currentNodeSide = linkShape.getToSide();
				    if(currentNodeSide == null) {
					    throw new RuntimeException("(2) no node side computed for destination of "+link);
				    }
			    }
			    if(currentNodeSide != oldNodeSide && currentNodeSide != newNodeSide) { continue; }
                if(fromNode) {
                    // Only the end that lies at this node is refreshed: the origin on the from
                    // pass and the destination on the to pass.
                    if(otherLinkData != linkData) {
				        otherLinkData.refreshCoordinates(this.getMinFinalSegmentLength(), true, false);
					}
                }
                else {
                if(otherLinkData != linkData) { otherLinkData.refreshCoordinates(this.getMinFinalSegmentLength(), false, true); }
                }
			    if(k == 0 || !otherLinkData.isSelfLink()) {
				currentNodeSide.addIncidentLink(otherLinkData, fromNode, nodeData);
			}
		    }
	    }
	    if(this.currentLinkBundlesMode != IltShortLinkLayout.NO_BUNDLE_MODE) {
		    IlvLinkConnectionBoxInterface connectionBoxInterface = getLinkConnectionBoxInterface();
		    if(oldNodeSide != null) {
				    // Both the side that lost the link and the side that gained it are rearranged,
				    // because the spacing of the links on each side changes.
				    oldNodeSide.layoutIncidentLinks(this, this.incidentLinksSorter, connectionBoxInterface,
                                      nodeData, this.currentLinkOffset, this.currentMinFinalSegmentLength, this.currentLinkBundlesMode);
			}
			    newNodeSide.layoutIncidentLinks(this, this.incidentLinksSorter, connectionBoxInterface,
                                 nodeData, this.currentLinkOffset, this.currentMinFinalSegmentLength, this.currentLinkBundlesMode);
		    if(this.animating) {
			    model.beforeAnimationStep();
			    try {
				    if(oldNodeSide != null) {
						oldNodeSide.routeIncidentLinks(this, model, true, this.finalPass); }
					    newNodeSide.routeIncidentLinks(this, model, true, this.finalPass);
			    }
			    finally { model.afterAnimationStep(); }
		    }
	    }
    }

    public void checkAppropriateLinks() throws IlvInappropriateLinkException {
        IlvGraphModel model = this.getGraphModel();
        if(model == null) { throw new RuntimeException("no attached graph model or graph model is null"); }
        // The links checked here are the same ones that layout() lays out in each inter-graph
        // mode.
        if(this.isInterGraphLinksMode()) {
            Enumeration interGraphLinks = model.getInterGraphLinks();
            if(interGraphLinks.hasMoreElements()) {
                if(isCombinedInterGraphLinksMode()) {
                    LayoutUtil.CheckAppropriateLinks(this, model.getLinks(), interGraphLinks);
                }
                else {
                    LayoutUtil.CheckAppropriateLinks(this, interGraphLinks);
                }
            }
            else {
                if(isCombinedInterGraphLinksMode()) {
                    LayoutUtil.CheckAppropriateLinks(this, model.getLinks());
                }
            }
        }
        else {
            LayoutUtil.CheckAppropriateLinks(this, model.getLinks());
        }
    }

    /** Checks whether a particular link can be reshaped.
      Returns 0 if the link is fixed or passes all tests, otherwise a combination
      of flags describing why the link cannot be reshaped.
      @param link The link to be tested.
    */
    public int checkAppropriateLink(Object link) {
	    // A fixed link is never reported as inappropriate, because it is not reshaped.
	    if(this.isLinkFixed(link)) { return 0; }
	    int code = 0;
	    IlvGraphModel model = this.getGraphModel();
        // The flags are OR'd together. Both link ends set the same flag for an immovable
        // connection point.
        if(model.isLinkCheckEnabled()) {
		    if (!model.isReshapeableLink(link, false)) {
            if (model.isInterGraphLink(link)) {
                code |= 0x10;
            }
            else {
                code |= 2;
            }
        }
        }
	    if(model.isConnectionPointCheckEnabled()) {
		    if (!model.hasMoveableConnectionPoint(link, true)) {
            code |= 4;
        }
		    if (!model.hasMoveableConnectionPoint(link, false)) {
            code |= 4;
		    }
        }
	    return code;
    }

    /**
      * Specifies the default style for all the links in this layout.
      * <p><strong>Warning:</strong> This default style can be overriden with
      * <a href="#setLinkStyle"><code>setLinkStyle</code></a>.
      * @param style The default style for all the links in this layout. The accepted values
      * are <code>ORTHOGONAL_STYLE</code> (the default value),
      * <code>DIRECT_STYLE</code> and <code>MIXED_STYLE</code>.
	 * @see #getGlobalLinkStyle
     * @see #setLinkStyle
      */
    public final void setGlobalLinkStyle(int style) {
        // NO_RESHAPE_STYLE is rejected globally; it is accepted only per link through
        // setLinkStyle.
        if (style != IltShortLinkLayout.DIRECT_STYLE && style != IltShortLinkLayout.ORTHOGONAL_STYLE && style != MIXED_STYLE) { throw new IllegalArgumentException("unsupported link style: "+style); }
	    if(style != this.globalLinkStyle) { this.setParametersUpToDate(false); }
	    this.globalLinkStyle = style;
	    if(this.globalLinkStyle == IltShortLinkLayout.MIXED_STYLE) {
		    this.globalShapeProducer = null;
    		}
    	}

    /**
	 * Returns the global style for all the links in this layout.
	     * @see #setGlobalLinkStyle
	 */
    public final int getGlobalLinkStyle() {
	    if(this.isUseDefaultParameters()) {
		    return defaultGlobalLinkStyle;
	    }
	    return this.globalLinkStyle;
    }


  /**
   * Specifies the style for one link in this layout.
   * <p>This property can be used when the style of one link needs to differ
   * from the layout's global link style.
   * Only meaningful when the <a href="#getGlobalLinkStyle"><code>globalLinkStyle</code></a> property
   * is set to <code>MIXED_STYLE</code>.
   * <p>Possible values to set for one link:
   *
   * <ul>
   * <li>ORTHOGONAL_STYLE the link should be orthogonal.
   * <li>DIRECT_STYLE the link should be direct.
   * <li>NO_RESHAPE_STYLE indicates that the link should not be rerouted.
   * </ul>
   * @param link The link to change style.
   * @param style The style of the link.
   * @see #getGlobalLinkStyle
   * @see #setGlobalLinkStyle
   */
    public final void setLinkStyle(Object link, int style) {
        if (style != IltShortLinkLayout.ORTHOGONAL_STYLE && style != IltShortLinkLayout.NO_RESHAPE_STYLE && style != IltShortLinkLayout.DIRECT_STYLE) { throw new IllegalArgumentException("unsupported link style option: "+style); }
        int prev = this.getLinkStyle(link);
        // Orthogonal is not stored, because getLinkStyle returns it when no property is present.
        // The up-to-date flag changes only when the effective style changes.
        if (style == IltShortLinkLayout.ORTHOGONAL_STYLE) // don't store default value of orthogonal style
	    this.getGraphModel().setProperty(link, linkStylePropertyName, null);
	    else  this.getGraphModel().setProperty(link, linkStylePropertyName, new Integer(style));
	    if(prev != this.getLinkStyle(link)) { this.setParametersUpToDate(false); }
        }

  /**
   * Returns the style for one link in this layout.
   * @param link The link from which to get the style.
   * @see #getGlobalLinkStyle
   * @see #setGlobalLinkStyle
   * @see #setLinkStyle
   */
    public int getLinkStyle(Object link) {
	    // With default parameters every link reads as orthogonal, whatever style is stored.
	    if(this.isUseDefaultParameters()) {
		    return ORTHOGONAL_STYLE;
	    }
	    Integer style = (Integer) this.getGraphModel().
	    getProperty(link, linkStylePropertyName);
	    if (style != null) {
		    return style.intValue();
		}
        return ORTHOGONAL_STYLE;
	}

    /**
	 * Sets the shape of the links that are connected to a self-node (that is a
	 * node with the same source and destination).
	 * @see #getGlobalSelfLinkStyle
	 */
	 public final void setGlobalSelfLinkStyle(int selfLinkStyle) {
	 if (selfLinkStyle != IltShortLinkLayout.TWO_BENDS_ORTHOGONAL_STYLE && selfLinkStyle != IltShortLinkLayout.THREE_BENDS_ORTHOGONAL_STYLE) { throw new IllegalArgumentException("unsupported self-link style: "+selfLinkStyle); }
	    // The producers are updated only on change. init passes them the self-link style at
	    // construction.
	    if(selfLinkStyle != this.globalSelfLinkStyle) {
		    this.setParametersUpToDate(false);
		    this.orthogonalShapeProducer.setSelfLinkStyle(selfLinkStyle);
		    this.directShapeProducer.setSelfLinkStyle(selfLinkStyle);
	    }
	    this.globalSelfLinkStyle = selfLinkStyle;
    	    }

    /**
	 * Returns the shape of the links that are connected to a self-node.
	 * @see #setGlobalSelfLinkStyle
	 */
	 public final int getGlobalSelfLinkStyle() {
	    if(this.isUseDefaultParameters()) {
		    return defaultGlobalSelfLinkStyle;
	    }
	    return this.globalSelfLinkStyle;
    }

    /**
      Specifies the link bundles mode. This can be one of
      <DL>
      <DT>NO_BUNDLE</DT>
      <DD>No link bundles.</DD>
      <DT>FIRST_LAST_SEGMENT</DT>
      <DD>All links that have the same source (respectively target)
      will have their first (respectively last) segments partially superimposed.</DD>
      <DT>IMPROVED_FIRST_LAST_SEGMENT</DT>
      <DD>The mode that handles the case when a straight segment is common to several links.</DD></DL>
      The default setting is IMPROVED_FIRST_LAST_SEGMENT.
      @see #getLinkBundlesMode()
    */
    public final void setLinkBundlesMode(int mode) {
        if (mode != IltShortLinkLayout.NO_BUNDLE && mode != IltShortLinkLayout.FIRST_LAST_SEGMENT && mode != IltShortLinkLayout.IMPROVED_FIRST_LAST_SEGMENT) { throw new IllegalArgumentException("unsupported link bundles mode: "+mode); }
        if(mode != this.linkBundlesMode) { this.setParametersUpToDate(false); }
        this.linkBundlesMode = mode;
    }

    /**
      Returns the link bundles mode.
      @see #setLinkBundlesMode(int)
    */
    public final int getLinkBundlesMode() {
	    if(this.isUseDefaultParameters()) {
		    return defaultLinkBundlesMode;
	    }
	    return this.linkBundlesMode;
    }

    public void contentsChanged(GraphModelEvent e) {
	    super.contentsChanged(e);
	    if (!e.isAdjusting() && !this.isLayoutRunning() && this.isAutoLayout() && this.isLayoutNeeded()) {
		    // The up-to-date flag read right after the layout is written back after auto-layout is
		    // turned on again, so that value is what remains.
		    boolean parametersUpToDate = false;
		    try {
		        // disable auto-layout temporarily, because it can cause recursion
		        this.setAutoLayout(false);
		        performAutoLayout();
			    parametersUpToDate = this.isParametersUpToDate();
		    }
		    finally {
		        this.setAutoLayout(true);
			    this.setParametersUpToDate(parametersUpToDate);
		    }
	    }
	  }

    protected void performAutoLayout() {
        try {
            this.performLayout(true, true);
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.toString(), ex);
        }
    }

    /**
      * Enables or disables the auto-layout mode.
	 * @see #isAutoLayout
     */
    public final void setAutoLayout(boolean autoLayout) {
        super.setAutoLayout(autoLayout);
	}

    /**
      * Changes the mode of the layout.
      * <DL><DT>Normal mode</DT>
      * <DD>The default : the entire graph is laid out.</DD>
      * <DT>Incremental mode</DT>
      * <DD>Links that already have a link shape keep it; the other links are recomputed.</DD></DL>
      * @param incrementalMode Set the incremental mode to true to perform an incremental layout.
	 * @see #isIncrementalMode
	 */
	 public final void setIncrementalMode(boolean incrementalMode) {
	     if(incrementalMode != this.incrementalMode) { this.setParametersUpToDate(false); }
	     this.incrementalMode = incrementalMode;
	 }

    /**
      * Returns true when the layout runs in the incremental mode. The default setting is false.
	 * @see #setIncrementalMode
	 */
	 public final boolean isIncrementalMode() {
	     return this.isUseDefaultParameters() ? false : this.incrementalMode;
	 }

    /**
      * Specifies whether the normal links are laid out together with the inter-graph links.
      * <ul>
      * <li>If the flag value is true, the normal links and the inter-graph links are laid out.
      * <li>If the flag value is false, only the inter-graph links are laid out and the normal links stay fixed.
      * </ul>
      * The default value of this flag is true.
      * @param combinedInterGraphLinksMode The combined inter-graph links mode.
      * @see #isCombinedInterGraphLinksMode
      */
     public final void setCombinedInterGraphLinksMode(boolean combinedInterGraphLinksMode) {
         if(combinedInterGraphLinksMode != this.combinedInterGraphLinksMode) { this.setParametersUpToDate(false); }
         this.combinedInterGraphLinksMode = combinedInterGraphLinksMode;
     }
    /**
     * Returns true if the normal links are laid out together with the inter-graph links.
     * @see #setCombinedInterGraphLinksMode
     */
    public final boolean isCombinedInterGraphLinksMode() {
        return this.isUseDefaultParameters() ? true : this.combinedInterGraphLinksMode;
	}

    /**
      * Specifies whether the inter-graph links are handled by this layout.
      * The default value of this flag is true.
      * @param interGraphLinksMode The inter-graph links mode.
      * @see #isInterGraphLinksMode
      */
     public final void setInterGraphLinksMode(boolean interGraphLinksMode) {
         if(interGraphLinksMode != this.interGraphLinksMode) { this.setParametersUpToDate(false); }
         this.interGraphLinksMode = interGraphLinksMode;
     }
    /**
     * Returns true if the inter-graph links are handled by this layout.
     * @see #setInterGraphLinksMode
     */
    public final boolean isInterGraphLinksMode() {
        return this.isUseDefaultParameters() ? true : this.interGraphLinksMode;
	}

    /**
      * Specifies whether multiple links between the same two nodes get the same shape
      * and are bundled together.
      * The default value is false.
      * @see #isSameShapeForMultipleLinks
      */
     public final void setSameShapeForMultipleLinks(boolean sameShapeForMultipleLinks) {
         if(sameShapeForMultipleLinks != this.sameShapeForMultipleLinks) {
		    this.setParametersUpToDate(false);
	    }
         this.sameShapeForMultipleLinks = sameShapeForMultipleLinks;
     }
    /**
      * Returns true if multiple links between the same two nodes get the same shape.
      * @see #setSameShapeForMultipleLinks
      */
    public final boolean isSameShapeForMultipleLinks() {
	    return this.isUseDefaultParameters() ? false : this.sameShapeForMultipleLinks;
	}

    /**
      The penalty for crossing between links and nodes.
	 * @see  #getLinkToNodeCrossingPenalty
	 */
		 public final void setLinkToNodeCrossingPenalty(float linkToNodeCrossingPenalty) {
	     if(this.linkToNodeCrossingPenalty != linkToNodeCrossingPenalty) { this.setParametersUpToDate(false); }
	     this.linkToNodeCrossingPenalty = linkToNodeCrossingPenalty;
	 }

    /**
	 Returns the penalty for crossing links and nodes.
	 * @return the penalty for crossing links and nodes.
	 * @see #setLinkToNodeCrossingPenalty
	 */
	 public final float getLinkToNodeCrossingPenalty() {
	    return this.isUseDefaultParameters() ?
		    defaultLinkToNodeCrossingPenalty : this.linkToNodeCrossingPenalty;
	}

    /**
	 The penalty for crossing 2 linear links.
	 * @see  #getLinkToLinkCrossingPenalty
	 */
	 public final void setLinkToLinkCrossingPenalty(float linkToLinkCrossingPenalty) {
	     if(this.linkToLinkCrossingPenalty != linkToLinkCrossingPenalty) { this.setParametersUpToDate(false); }
	     this.linkToLinkCrossingPenalty = linkToLinkCrossingPenalty;
	 }

    /**
	 Returns the penalty for crossing links and links.
	 * @return the penalty for crossing links and links.
	 * @see #setLinkToLinkCrossingPenalty
	 */
	 public final float getLinkToLinkCrossingPenalty() {
	    return this.isUseDefaultParameters() ?
		    defaultLinkToLinkCrossingPenalty : this.linkToLinkCrossingPenalty;
	}

    /**
	 * Sets the min length of orthogonal links final segments.
	 * @see #getMinFinalSegmentLength
	 */
	 public final void setMinFinalSegmentLength(float minFinalSegmentLength) {
	    // Both producers receive the new length at once. init must already have created them
	    // before any setter that forwards to them runs.
	    if(this.minFinalSegmentLength != minFinalSegmentLength) { this.setParametersUpToDate(false); }
	    this.minFinalSegmentLength = minFinalSegmentLength;
	    this.orthogonalShapeProducer.setMinFinalSegmentLength(minFinalSegmentLength);
	    this.directShapeProducer.setMinFinalSegmentLength(minFinalSegmentLength);
	}


    /**
	 * Returns the min length of the final segments of orthogonal links.
	 * @see #setMinFinalSegmentLength
	 */
	 public final float getMinFinalSegmentLength() {
	    return this.isUseDefaultParameters() ?
		    defaultMinFinalSegmentLength : this.minFinalSegmentLength;
	}


    /**
	 * Sets the bypass distance for links around the node obstacles.
	 * @see #getBypassDistance
	 */
	 public final void setBypassDistance(float bypassDistance) {
	    if(this.bypassDistance != bypassDistance) { this.setParametersUpToDate(false); }
	    this.bypassDistance = bypassDistance;
	    this.orthogonalShapeProducer.setBypassDistance(bypassDistance);
	    this.directShapeProducer.setBypassDistance(bypassDistance);
	}

    /**
	 * Returns the bypass distance for links around the node obstacles.
	 * @return the bypassDistance parameter value.
	  * @see #setBypassDistance
	 */
	 public final float getBypassDistance() {
	    return this.isUseDefaultParameters() ?
		    defaultBypassDistance : this.bypassDistance;
	}

    /**
	 * Sets the link offset for separating superimposed links.
	 * @see  #getLinkOffset
	 */
	 public final void setLinkOffset(float linkOffset) {
	    if(this.linkOffset != linkOffset) { this.setParametersUpToDate(false); }
	    this.linkOffset = linkOffset;
	    // The value used during a run is updated here too. runLayout copies it again at the start
	    // of each run.
	    this.currentLinkOffset = linkOffset;
	}

    /**
	 * Returns the offset in straight lines between 2 bundling links.
	 * @return the linkOffset parameter value
	 * @see #setLinkOffset
	 */
	 public final float getLinkOffset() {
	    return this.isUseDefaultParameters() ?
		    defaultLinkOffset : this.linkOffset;
	}

    /**
	 * Returns the allowed number of iterations of the optimization.
	 * @see #setAllowedNumberOfIterations
	 */
	 public final int getAllowedNumberOfIterations() {
	    return this.isUseDefaultParameters() ?
		    defaultAllowedNumberOfIterations : this.allowedNumberOfIterations;
	}

    /**
	 * Sets the number of iterations that the optimization can perform.
	 * When set to 0, no optimization is performed.
	 * <p>The default value of this parameter is 3.
	 * @see #getAllowedNumberOfIterations
	 */
	 public final void setAllowedNumberOfIterations(int allowedNumberOfIterations) {
	    if(allowedNumberOfIterations < 0) {
            throw new IllegalArgumentException("iterations number cannot be negative!");
		}
	    if(this.allowedNumberOfIterations != allowedNumberOfIterations) {
		    this.setParametersUpToDate(false);
	    }
	    this.allowedNumberOfIterations = allowedNumberOfIterations;
	}

    /**
	 * Stops immediately the layout.
	 * @return true if the layout will stop immediately.
	 */
   	public boolean stopImmediately ()
	{
	    // The flag is set before delegating so that the next phase check sees it, and a running
	    // optimization is told to stop as well.
	    this.layoutStopped = true;
	    if(this.bestNeighborOptimization != null) { this.bestNeighborOptimization.stopImmediately(); }
		  return super.stopImmediately();
	}

    /**
     * An elapsed time limit sets layoutStopped, so the stop is sticky for the rest of the run and
     * the final report code reflects it.
     */
    private boolean shouldContinueLayout () {
        if (this.layoutStopped) { return false; }
        boolean elapsedTime = !this.isLayoutTimeElapsed();
        if(!elapsedTime) { this.layoutStopped = true; }
        return elapsedTime;

	}

    public final boolean supportsPreserveFixedLinks() {
	    return true;
	}

    public final boolean supportsAllowedTime() {
	    return true;
	}

    public final boolean supportsStopImmediately() {
	    return true;
	}
     /**
     * Returns true because this layout has an animation mode.
     */
         public final boolean supportsAnimation(){
         return true;
         }
    /**
	 * Returns true because this layout supports the link connection box.
	 */
	 public final boolean supportsLinkConnectionBox(){
	     return true;
	 }
    /**
	 * Returns true because this layout supports saving its parameters to named properties.
	 */
	 public final boolean supportsSaveParametersToNamedProperties(){
	     return true;
	 }




     /**
      * Called to notify a layout step.
      */
         final void notifyLayoutStep() {
       this.callLayoutStepPerformedIfNeeded();
    }

    /**
	 * Creates an instance of IlvGraphLayoutGrapherProperty that can be modified
	 * by the grapher and that will be registered in the grapher manager.
	 * <p>
	 * This default implementation returns an instance of {@link IltShortLinkLayoutGrapherProperty}.
	 * @param methodName The name of the new grapher property that must match
	 * the signature of a method.
	 * @param isGetter A boolean value indicating that the new grapher property
	 * must be created for a getter (getXXX()) or a setter (setXXX()) method.
	 * @return A new grapher property.
	 * @see #createLayoutLinkProperty(String,IlvGraphic,boolean)
	 */
    protected IlvGraphLayoutGrapherProperty createLayoutGrapherProperty(String methodName,
                                                                        boolean isGetter) {
        return new IltShortLinkLayoutGrapherProperty(methodName, this, isGetter);
    }

    /**
	 * Creates an instance of IlvGraphLayoutLinkProperty that can be modified
	 * by the grapher and that will be registered in the grapher manager.
	 * <p>
	 * This default implementation returns an instance of {@link IltShortLinkLayoutLinkProperty}.
	 * @param methodName The name of the new link property that must match
	 * the signature of a method.
	 * @param link The link that is associated to the property.
	 * @param isGetter A boolean value indicating that the new link property
	 * must be created for a getter (getXXX()) or a setter (setXXX()) method.
	 * @return A new link property.
	 * @see #createLayoutGrapherProperty(String,boolean)
	 */
    protected IlvGraphLayoutLinkProperty createLayoutLinkProperty(String methodName,
                                                                  IlvGraphic link, boolean isGetter) {
        return new IltShortLinkLayoutLinkProperty(methodName, this, link, isGetter);
    }


    /**
     * These names are the exact inverse of parseLinkBundlesMode.
     */
    static String linkBundlesModeName(int mode) {
        switch (mode) {
            case NO_BUNDLE:
                return "NO_BUNDLE";
            case FIRST_LAST_SEGMENT:
                return "FIRST_LAST_SEGMENT";
            case IMPROVED_FIRST_LAST_SEGMENT:
                return "IMPROVED_FIRST_LAST_SEGMENT";
        }
        throw new IllegalArgumentException("Wrong links bundles mode "+mode);
    }
    /**
     * Names are matched case-sensitively. A null name throws NullPointerException.
     */
    static int parseLinkBundlesMode(String modeName) {
        if (modeName.equals("NO_BUNDLE")) {
            return NO_BUNDLE;
        }
        else if (modeName.equals("FIRST_LAST_SEGMENT")) {
            return FIRST_LAST_SEGMENT;
        }
        else if (modeName.equals("IMPROVED_FIRST_LAST_SEGMENT")) {
            return IMPROVED_FIRST_LAST_SEGMENT;
        }
        throw new IllegalArgumentException("Wrong links bundles mode "+modeName);
    }


    /**
     * Gives the bounding box of an indexed node or link data.
	  */
	private static final class QObjectInterface implements IlvGenericQuadtreeObjectInterface, Serializable {
         public IlvRect boundingBox(Object object) {
	     return ((IltNodeOrLinkData)object).boundingBox;
	 }
    }

    /**
     * Collects the node and link data which intersect some rectangle area.
     */
    private final static class IntersectApplyObject implements IlvGenericApplyObject {
         private ArrayList<IltNodeOrLinkData> collectedObjects;

         IntersectApplyObject() {}
         public void setGraphModel() {}

         public void setVector(ArrayList<IltNodeOrLinkData> collectedObjects) {
	     this.collectedObjects = collectedObjects;
	 }

         /**
          * object2 is the link being queried. The stored object is collected only if it accepts
          * that link as a crossing candidate. setVector must be called before each query.
          */
         public void apply(Object object1, Object object2) {
            if(object1 == null) { throw new RuntimeException("Null object in IntersectApplyObject.apply"); }
            IltNodeOrLinkData stored = (IltNodeOrLinkData) object1;
            if(stored.isCrossingCandidate((IltLinkData)object2)) {
                this.collectedObjects.add(stored);
            }
        }
    }

}
