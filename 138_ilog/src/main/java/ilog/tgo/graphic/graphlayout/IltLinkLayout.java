package ilog.tgo.graphic.graphlayout;

import ilog.views.IlvGraphic;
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
import ilog.views.graphlayout.link.longlink.IlvLongLinkLayout;

/**
 * Link layout that delegates routing to a short link or a long link sub-layout, chosen by the
 * layout mode. Most setters store a value here and forward it to the sub-layouts that use it, so
 * both sub-layouts stay configured whichever mode is active.
 */
public class IltLinkLayout extends IlvGraphLayout
{
   // --- Private constants ---

   private static final String PROPERTY_PREFIX = "__iltLinkLayout";

   /**
    * The instance id in the property name keeps the per-link styles of different IltLinkLayout
    * instances on the same model apart.
    */
   private final String linkStyleProperty = PROPERTY_PREFIX + "LinkStyle" + getInstanceId();

   // --- Public constants ---

   /**
    * The orthogonal link style.
    */
   public static final int ORTHOGONAL_STYLE = 2;

   /**
    * The direct link style.
    */
   public static final int DIRECT_STYLE = 4;

   /**
    * The mixed link style.
    */
   public static final int MIXED_STYLE = 99;

   /**
    * The non-reshape style.
    */
   public static final int NO_RESHAPE_STYLE = 0;

   /**
    * Indicates that short links should be routed in the layout process.
    */
   public static final int SHORT_LINKS = 0;

   /**
    * Indicates that long links should be routed in the layout process.
    */
   public static final int LONG_LINKS = 1;

   // --- Private members ---

   private IltShortLinkLayout shortLinkLayout;
   private IlvLongLinkLayout longLinkLayout;

   // Layout parameters.
   static final int DEFAULT_LAYOUT_MODE = SHORT_LINKS;
   /**
    * These values are returned by the getters while default parameters are in use, and are written
    * into the sub-layouts by applyDefaultSubLayoutParameters.
    */
   static final int DEFAULT_GLOBAL_LINK_STYLE = ORTHOGONAL_STYLE;
   static final boolean DEFAULT_INCREMENTAL_MODE = false;
   static final boolean DEFAULT_FLAG = false;
   static final boolean DEFAULT_INTER_GRAPH_LINKS_MODE = true;
   static final boolean DEFAULT_COMBINED_INTER_GRAPH_LINKS_MODE = true;
   static final float DEFAULT_LINK_OFFSET = (float)2.0;
   static final float DEFAULT_MIN_FINAL_SEGMENT_LENGTH = (float)10.0;
   static final float DEFAULT_HORIZONTAL_GRID_BASE = (float)0.0;
   static final float DEFAULT_VERTICAL_GRID_BASE = (float)0.0;
   static final float DEFAULT_HORIZONTAL_GRID_OFFSET = (float)5.0;
   static final float DEFAULT_VERTICAL_GRID_OFFSET = (float)5.0;
   static final float DEFAULT_HORIZONTAL_MIN_OFFSET = (float)3.0;
   static final float DEFAULT_VERTICAL_MIN_OFFSET = (float)3.0;
   static final float DEFAULT_MIN_NODE_CORNER_OFFSET = (float)3.0;
   static final IlvNodeBoxInterface DEFAULT_NODE_BOX_INTERFACE = null;
   static final IltNodeSideFilter DEFAULT_NODE_SIDE_FILTER = null;

   // General parameters.
   private int layoutMode;
   private int globalLinkStyle;
   private boolean incrementalMode;
   private boolean interGraphLinksMode;
   private boolean combinedInterGraphLinksMode;
   private float linkOffset;
   private float minFinalSegmentLength;
   private float horizontalGridBase;
   private float verticalGridBase;
   private float horizontalGridOffset;
   private float verticalGridOffset;
   private float horizontalMinOffset;
   private float verticalMinOffset;
   private float minNodeCornerOffset;
   private IlvNodeBoxInterface nodeBoxInterface;
   private IltNodeSideFilter nodeSideFilter;

   // --- Constructors ---

   /**
    * Creates a new link layout with default parameters.
    */
   public IltLinkLayout()
   {
      super();
   }

   /**
    * Copy constructor.
    * @param org the <code>IltLinkLayout</code> instance to copy.
    */
   public IltLinkLayout(IltLinkLayout org)
   {
      super(org);
   }

   // --- IlvGraphLayout implementation ---

   /**
    * Initializes all parameters.
    * Default values for sub-layouts are set here.
    */
   @Override
   protected void init()
   {
      super.init();

      // Layout parameters initialization.
      layoutMode = DEFAULT_LAYOUT_MODE;
      globalLinkStyle = DEFAULT_GLOBAL_LINK_STYLE;
      incrementalMode = DEFAULT_INCREMENTAL_MODE;
      interGraphLinksMode = DEFAULT_INTER_GRAPH_LINKS_MODE;
      combinedInterGraphLinksMode = DEFAULT_COMBINED_INTER_GRAPH_LINKS_MODE;
      linkOffset = DEFAULT_LINK_OFFSET;
      minFinalSegmentLength = DEFAULT_MIN_FINAL_SEGMENT_LENGTH;
      horizontalGridBase = DEFAULT_HORIZONTAL_GRID_BASE;
      verticalGridBase = DEFAULT_VERTICAL_GRID_BASE;
      horizontalGridOffset = DEFAULT_HORIZONTAL_GRID_OFFSET;
      verticalGridOffset = DEFAULT_VERTICAL_GRID_OFFSET;
      horizontalMinOffset = DEFAULT_HORIZONTAL_MIN_OFFSET;
      verticalMinOffset = DEFAULT_VERTICAL_MIN_OFFSET;
      minNodeCornerOffset = DEFAULT_MIN_NODE_CORNER_OFFSET;
      nodeBoxInterface = DEFAULT_NODE_BOX_INTERFACE;
      nodeSideFilter = DEFAULT_NODE_SIDE_FILTER;

      shortLinkLayout = new IltShortLinkLayout();
      longLinkLayout = new IlvLongLinkLayout();

      // Must run before applyDefaultSubLayoutParameters, which writes into the sub-layouts created
      // here.
      initSubLayouts();
      applyDefaultSubLayoutParameters();
   }

   /**
    * Initializes sub-layouts and properties.
    */
   private void initSubLayouts()
   {
      shortLinkLayout = new IltShortLinkLayout();
      longLinkLayout = new IlvLongLinkLayout();
      shortLinkLayout.setParentLayout(this);
      longLinkLayout.setParentLayout(this);
      // Only the short link layout receives the property prefix and instance id.
      shortLinkLayout.initProperties(PROPERTY_PREFIX, getInstanceId());
   }

   /**
    * Creates an exact copy of this instance.
    */
   @Override
   public IlvGraphLayout copy()
   {
      return new IltLinkLayout(this);
   }

   /**
    * Initializes all parameters of this object with values read from the specified instance.
    */
   @Override
   public void copyParameters(IlvGraphLayout org)
   {
      super.copyParameters(org);
      if (org instanceof IltLinkLayout) {
         // Layout parameters initialization.
         IltLinkLayout other = (IltLinkLayout)org;
         setLayoutMode(other.getLayoutMode());
         setGlobalLinkStyle(other.getGlobalLinkStyle());
         setIncrementalMode(other.isIncrementalMode());
         // Goes through this class's override, so the short link layout ends with auto layout off
         // whatever org holds.
         setAutoLayout(other.isAutoLayout());
         setLinkOffset(other.getLinkOffset());
         setMinFinalSegmentLength(other.getMinFinalSegmentLength());
         setHorizontalGridBase(other.getHorizontalGridBase());
         setVerticalGridBase(other.getVerticalGridBase());
         setHorizontalGridOffset(other.getHorizontalGridOffset());
         setVerticalGridOffset(other.getVerticalGridOffset());
         setHorizontalMinOffset(other.getHorizontalMinOffset());
         setVerticalMinOffset(other.getVerticalMinOffset());
         setMinNodeCornerOffset(other.getMinNodeCornerOffset());
         setInterGraphLinksMode(other.isInterGraphLinksMode());
         setCombinedInterGraphLinksMode(other.isCombinedInterGraphLinksMode());
         setNodeBoxInterface(other.getNodeBoxInterface());
         setNodeSideFilter(other.getNodeSideFilter());

         // Runs after the setters above, which already pushed mirrored values into the
         // sub-layouts. Copying the sub-layouts' own parameters last makes them match org's
         // sub-layouts, including settings this class does not mirror.
         shortLinkLayout.copyParameters(other.getShortLinkLayout());
         longLinkLayout.copyParameters(other.getLongLinkLayout());
      }
   }

   /**
    * This method enforces default parameters of both sub-layouts.
    */
   private void applyDefaultSubLayoutParameters()
   {
      shortLinkLayout.setIncrementalMode(DEFAULT_INCREMENTAL_MODE);
      longLinkLayout.setIncrementalMode(DEFAULT_INCREMENTAL_MODE);
      shortLinkLayout.setLinkOffset(DEFAULT_LINK_OFFSET);
      shortLinkLayout.setMinFinalSegmentLength(DEFAULT_MIN_FINAL_SEGMENT_LENGTH);
      longLinkLayout.setMinStartSegmentLength(DEFAULT_MIN_FINAL_SEGMENT_LENGTH);
      longLinkLayout.setMinEndSegmentLength(DEFAULT_MIN_FINAL_SEGMENT_LENGTH);
      longLinkLayout.setHorizontalGridBase(DEFAULT_HORIZONTAL_GRID_BASE);
      longLinkLayout.setVerticalGridBase(DEFAULT_VERTICAL_GRID_BASE);
      longLinkLayout.setHorizontalGridOffset(DEFAULT_HORIZONTAL_GRID_OFFSET);
      longLinkLayout.setVerticalGridOffset(DEFAULT_VERTICAL_GRID_OFFSET);
      longLinkLayout.setHorizontalMinOffset(DEFAULT_HORIZONTAL_MIN_OFFSET);
      longLinkLayout.setVerticalMinOffset(DEFAULT_VERTICAL_MIN_OFFSET);
      longLinkLayout.setMinNodeCornerOffset(DEFAULT_MIN_NODE_CORNER_OFFSET);
      shortLinkLayout.setNodeBoxInterface(DEFAULT_NODE_BOX_INTERFACE);
      longLinkLayout.setNodeBoxInterface(DEFAULT_NODE_BOX_INTERFACE);
      shortLinkLayout.setNodeSideFilter(DEFAULT_NODE_SIDE_FILTER);
      longLinkLayout.setNodeSideFilter(DEFAULT_NODE_SIDE_FILTER);
      shortLinkLayout.setGlobalLinkStyle(DEFAULT_GLOBAL_LINK_STYLE);
      longLinkLayout.setGlobalLinkStyle(DEFAULT_GLOBAL_LINK_STYLE);
      shortLinkLayout.setInterGraphLinksMode(DEFAULT_INTER_GRAPH_LINKS_MODE);
      longLinkLayout.setInterGraphLinksMode(DEFAULT_INTER_GRAPH_LINKS_MODE);
      shortLinkLayout.setCombinedInterGraphLinksMode(DEFAULT_COMBINED_INTER_GRAPH_LINKS_MODE);
      longLinkLayout.setCombinedInterGraphLinksMode(DEFAULT_COMBINED_INTER_GRAPH_LINKS_MODE);
      // The short link layout is kept out of auto layout; this layout alone reacts to model
      // changes and drives it through layout().
      shortLinkLayout.setAutoLayout(false);
   }

   /**
    * Attaches this graph layout to a graph model.
    */
   @Override
   public synchronized void attach(IlvGraphModel model)
   {
      // Attaches this layout first, then both sub-layouts, all to the same model. Both are
      // attached because layout() uses the graph models of both sub-layouts.
      super.attach(model);
      getShortLinkLayout().attach(model);
      getLongLinkLayout().attach(model);
   }

   /**
    * Detaches this graph layout from the current model.
    */
   @Override
   public synchronized void detach()
   {
      // Sub-layouts are detached only while a model is attached, and before this layout, so none
      // of them keeps the model after super.detach().
      if (getGraphModel() != null) {
         getShortLinkLayout().detach();
         getLongLinkLayout().detach();
      }
      super.detach();
   }

   /**
    * Specifies the layout graph model.
    */
   @Override
   public void setGraphModel(IlvGraphModel model)
   {
      super.setGraphModel(model);
      getShortLinkLayout().setGraphModel(model);
      getLongLinkLayout().setGraphModel(model);
   }

   /**
    * Performs the real layout.
    */
   protected void layout(boolean firstRun) throws IlvGraphLayoutException
   {
      IlvGraphLayoutReport report;
      // The sub-layout does not listen to graphmodel modifications.
      getShortLinkLayout().getGraphModel().removeGraphModelListener(getShortLinkLayout());
      getLongLinkLayout().getGraphModel().removeGraphModelListener(getLongLinkLayout());
      // The finally block re-adds both listeners even when the sub-layout throws, so later model
      // changes still reach them.
      try {
         IlvGraphLayout layout;
         if (getLayoutMode() == SHORT_LINKS) {
            layout = getShortLinkLayout();
         } else {
            layout = getLongLinkLayout();
         }
         // Only the sub-layout chosen by the layout mode runs; while default parameters are in use
         // that is always the short link layout. firstRun is passed on unchanged as the second
         // argument.
         report = layout.performLayout(true, firstRun);
         // We report the result as returned by the sub-layout.
         getLayoutReport().setCode(report.getCode());
      } finally {
         // The sub-layout is informed of graphmodel modifications.
         getShortLinkLayout().getGraphModel().addGraphModelListener(getShortLinkLayout());
         getLongLinkLayout().getGraphModel().addGraphModelListener(getLongLinkLayout());
      }
   }

   // --- Getters and Setters ---

   /**
    * Selects which sub-layout will perform the routing operation.
    * <p> Available values are <code>SHORT_LINKS</code> and <code>LONG_LINKS</code>.
    *
    * @see #getLayoutMode
    */
   public final void setLayoutMode(int layoutMode)
   {
      // Only the two mode constants are accepted, and the check comes first, so an invalid value
      // changes no state.
      if (layoutMode != SHORT_LINKS && layoutMode != LONG_LINKS) {
         throw new IllegalArgumentException("Unsupported layout mode: " + layoutMode);
      }
      // Changing the mode only marks the parameters stale; neither sub-layout is touched, because
      // each keeps its own parameters.
      if (layoutMode != this.layoutMode) {
         setParametersUpToDate(false);
      }
      this.layoutMode = layoutMode;
   }

   /**
    * Returns which sub-layout will perform the routing operation.
    *
    * @see #setLayoutMode
    */
   public final int getLayoutMode()
   {
      // While default parameters are in use, the stored mode is ignored and SHORT_LINKS is
      // returned. The stored value is kept and returns when defaults are switched off; the other
      // getters follow the same rule.
      return isUseDefaultParameters() ? DEFAULT_LAYOUT_MODE : this.layoutMode;
   }

   /**
    * Returns the short link layout track.
    */
   public IltShortLinkLayout getShortLinkLayout()
   {
      return shortLinkLayout;
   }

   /**
    * Returns the long link layout track.
    */
   public IlvLongLinkLayout getLongLinkLayout()
   {
      return longLinkLayout;
   }

   /**
    * This method is called when something changes in the graph model.
    */
   @Override
   public void contentsChanged(GraphModelEvent e)
   {
      super.contentsChanged(e);
      // Events sent while the model is still adjusting are ignored; only a non-adjusting event can
      // trigger the auto layout below.
      if (e.isAdjusting()) {
         return;
      }
      // Auto layout runs only when no layout is running, auto layout is on and a layout is needed.
      if (!isLayoutRunning()
          && isAutoLayout()
          && isLayoutNeeded()) {
         // Starts false so that, if the auto layout throws, the finally block leaves the
         // parameters marked out of date and a later change can trigger another run.
         boolean parametersUpToDate = false;
         try {
            // Auto layout is off during the run so that model events fired by the layout's own
            // reshaping cannot start a nested auto layout. The guard above ensured it was on, so
            // the finally block switches it back on.
            setAutoLayout(false);
            performAutoLayout();
            // Read only after a successful run and restored after auto layout is switched back on,
            // so the flag ends as the run left it.
            parametersUpToDate = isParametersUpToDate();
         } finally {
            setAutoLayout(true);
            setParametersUpToDate(parametersUpToDate);
         }
      }
   }

   /**
    * This method is called when an auto-layout is requested.
    */
   protected void performAutoLayout()
   {
      try {
         performLayout(true, true);
      } catch (RuntimeException ex) {
         throw ex;
      } catch (Exception ex) {
         // contentsChanged cannot throw checked exceptions, so an IlvGraphLayoutException or other
         // checked exception is wrapped. Runtime exceptions are rethrown unchanged so their type
         // is kept.
         throw new RuntimeException(ex.toString(), ex);
      }
   }

   /**
    * Sets the auto layout mode; the short link layout never runs in auto layout mode.
    */
   @Override
   public final void setAutoLayout(boolean autoLayout)
   {
      super.setAutoLayout(autoLayout);
      // Whatever value is given, the short link layout stays out of auto layout, keeping the
      // setting made in applyDefaultSubLayoutParameters.
      getShortLinkLayout().setAutoLayout(false);
   }

   /**
    * Selects whether the incremental mode should be applied or not.
    * <p> The default value is <code>DEFAULT_INCREMENTAL_MODE</code>.
    * @see #isIncrementalMode
    */
   public final void setIncrementalMode(boolean incrementalMode)
   {
      if (incrementalMode != this.incrementalMode) {
         setParametersUpToDate(false);
      }
      getShortLinkLayout().setIncrementalMode(incrementalMode);
      getLongLinkLayout().setIncrementalMode(incrementalMode);
      this.incrementalMode = incrementalMode;
   }

   /**
    * Returns the value of the incremental mode.
    * @see #setIncrementalMode(boolean)
    */
   public final boolean isIncrementalMode()
   {
      return isUseDefaultParameters() ? DEFAULT_INCREMENTAL_MODE : incrementalMode;
   }

   /**
    * Marks the specified link object for incremental modification.
    */
   public final void markForIncremental(Object link)
   {
      // Only the long link layout receives incremental marks.
      getLongLinkLayout().markForIncremental(link);
   }

   /**
    * Specifies whether interGraph links should be routed or not.
    * <p> The default value is <code>DEFAULT_INTER_GRAPH_LINKS_MODE</code>.
    * @see #isInterGraphLinksMode
    */
   public final void setInterGraphLinksMode(boolean interGraphLinksMode)
   {
      if (interGraphLinksMode != this.interGraphLinksMode) {
         setParametersUpToDate(false);
      }
      getShortLinkLayout().setInterGraphLinksMode(interGraphLinksMode);
      getLongLinkLayout().setInterGraphLinksMode(interGraphLinksMode);
      this.interGraphLinksMode = interGraphLinksMode;
   }

   /**
    * Returns the value of the interGraph links mode.
    * @see #setInterGraphLinksMode
    */
   public final boolean isInterGraphLinksMode()
   {
      return isUseDefaultParameters() ? DEFAULT_INTER_GRAPH_LINKS_MODE : interGraphLinksMode;
   }

   /**
    * Specifies whether combined interGraph links should be routed or not.
    * <p> The default value is <code>DEFAULT_COMBINED_INTER_GRAPH_LINKS_MODE</code>.
    * @see #isCombinedInterGraphLinksMode
    */
   public final void setCombinedInterGraphLinksMode(boolean combinedInterGraphLinksMode)
   {
      if (combinedInterGraphLinksMode != this.combinedInterGraphLinksMode) {
         setParametersUpToDate(false);
      }
      getShortLinkLayout().setCombinedInterGraphLinksMode(combinedInterGraphLinksMode);
      getLongLinkLayout().setCombinedInterGraphLinksMode(combinedInterGraphLinksMode);
      this.combinedInterGraphLinksMode = combinedInterGraphLinksMode;
   }

   /**
    * Returns the value of the combined links mode.
    * @see #setCombinedInterGraphLinksMode
    */
   public final boolean isCombinedInterGraphLinksMode()
   {
      return isUseDefaultParameters() ? DEFAULT_COMBINED_INTER_GRAPH_LINKS_MODE : combinedInterGraphLinksMode;
   }

   /**
    * Sets the distance that separates links before reaching the nodes.
    * <p> The default value is <code>DEFAULT_LINK_OFFSET</code>.
    * @see #getLinkOffset
    */
   public final void setLinkOffset(float linkOffset)
   {
      // Float comparison: a NaN always counts as a change and marks the parameters stale, while
      // 0.0 and -0.0 count as equal.
      if (this.linkOffset != linkOffset) {
         setParametersUpToDate(false);
      }
      // The link offset is forwarded to the short link layout only.
      getShortLinkLayout().setLinkOffset(linkOffset);
      this.linkOffset = linkOffset;
   }

   /**
    * Returns the value of the link offset.
    * @see #setLinkOffset
    */
   public final float getLinkOffset()
   {
      return isUseDefaultParameters() ? DEFAULT_LINK_OFFSET : linkOffset;
   }

   /**
    * Sets the horizontal distance between grid lines.
    * <p> The default value is <code>DEFAULT_HORIZONTAL_GRID_OFFSET</code>.
    * @see #getHorizontalGridOffset
    */
   public final void setHorizontalGridOffset(float horizontalGridOffset)
   {
      if (horizontalGridOffset != this.horizontalGridOffset) {
         setParametersUpToDate(false);
      }
      // Grid settings are forwarded to the long link layout only.
      getLongLinkLayout().setHorizontalGridOffset(horizontalGridOffset);
      this.horizontalGridOffset = horizontalGridOffset;
   }

   /**
    * Returns the value of the horizontal grid offset.
    * @see #setHorizontalGridOffset
    */
   public final float getHorizontalGridOffset()
   {
      return isUseDefaultParameters() ? DEFAULT_HORIZONTAL_GRID_OFFSET : horizontalGridOffset;
   }

   /**
    * Sets the vertical distance between grid lines.
    * <p> The default value is <code>DEFAULT_VERTICAL_GRID_OFFSET</code>.
    * @see #getVerticalGridOffset
    */
   public final void setVerticalGridOffset(float verticalGridOffset)
   {
      if (verticalGridOffset != this.verticalGridOffset) {
         setParametersUpToDate(false);
      }
      getLongLinkLayout().setVerticalGridOffset(verticalGridOffset);
      this.verticalGridOffset = verticalGridOffset;
   }

   /**
    * Returns the value of the vertical grid offset.
    * @see #setVerticalGridOffset
    */
   public final float getVerticalGridOffset()
   {
      return isUseDefaultParameters() ? DEFAULT_VERTICAL_GRID_OFFSET : verticalGridOffset;
   }

   /**
    * Specifies the abscissa of the grid origin.
    * <p> The default value is <code>DEFAULT_HORIZONTAL_GRID_BASE</code>.
    * @see #getHorizontalGridBase
    */
   public final void setHorizontalGridBase(float horizontalGridBase)
   {
      if (horizontalGridBase != this.horizontalGridBase) {
         setParametersUpToDate(false);
      }
      getLongLinkLayout().setHorizontalGridBase(horizontalGridBase);
      this.horizontalGridBase = horizontalGridBase;
   }

   /**
    * Returns the horizontal grid base.
    * @see #setHorizontalGridBase
    */
   public final float getHorizontalGridBase()
   {
      return isUseDefaultParameters() ? DEFAULT_HORIZONTAL_GRID_BASE : horizontalGridBase;
   }

   /**
    * Specifies the ordinate of the grid origin.
    * <p> The default value is <code>DEFAULT_VERTICAL_GRID_BASE</code>.
    * @see #getVerticalGridBase
    */
   public final void setVerticalGridBase(float verticalGridBase)
   {
      if (verticalGridBase != this.verticalGridBase) {
         setParametersUpToDate(false);
      }
      getLongLinkLayout().setVerticalGridBase(verticalGridBase);
      this.verticalGridBase = verticalGridBase;
   }

   /**
    * Returns the vertical grid base.
    * @see #setVerticalGridBase
    */
   public final float getVerticalGridBase()
   {
      return isUseDefaultParameters() ? DEFAULT_VERTICAL_GRID_BASE : verticalGridBase;
   }

   /**
    * Sets the horizontal minimum offset of the long link layout.
    * <p> The default value is <code>DEFAULT_HORIZONTAL_MIN_OFFSET</code>.
    * @see #getHorizontalMinOffset
    */
   public final void setHorizontalMinOffset(float horizontalMinOffset)
   {
      if (horizontalMinOffset != this.horizontalMinOffset) {
         setParametersUpToDate(false);
      }
      getLongLinkLayout().setHorizontalMinOffset(horizontalMinOffset);
      this.horizontalMinOffset = horizontalMinOffset;
   }

   /**
    * Returns the value of the horizontal minimum offset.
    * @see #setHorizontalMinOffset
    */
   public final float getHorizontalMinOffset()
   {
      return isUseDefaultParameters() ? DEFAULT_HORIZONTAL_MIN_OFFSET : horizontalMinOffset;
   }

   /**
    * Sets the vertical minimum offset of the long link layout.
    * <p> The default value is <code>DEFAULT_VERTICAL_MIN_OFFSET</code>.
    * @see #getVerticalMinOffset
    */
   public final void setVerticalMinOffset(float verticalMinOffset)
   {
      if (verticalMinOffset != this.verticalMinOffset) {
         setParametersUpToDate(false);
      }
      getLongLinkLayout().setVerticalMinOffset(verticalMinOffset);
      this.verticalMinOffset = verticalMinOffset;
   }

   /**
    * Returns the value of the vertical minimum offset.
    * @see #setVerticalMinOffset
    */
   public final float getVerticalMinOffset()
   {
      return isUseDefaultParameters() ? DEFAULT_VERTICAL_MIN_OFFSET : verticalMinOffset;
   }

   /**
    * Sets the minimum distance between an endpoint generated by the layout
    * and a node corner.
    * <p> The default value is <code>DEFAULT_MIN_NODE_CORNER_OFFSET</code>.
    * @see #getMinNodeCornerOffset
    */
   public final void setMinNodeCornerOffset(float minNodeCornerOffset)
   {
      if (minNodeCornerOffset != this.minNodeCornerOffset) {
         setParametersUpToDate(false);
      }
      getLongLinkLayout().setMinNodeCornerOffset(minNodeCornerOffset);
      this.minNodeCornerOffset = minNodeCornerOffset;
   }

   /**
    * Returns the value of the minimum node corner offset.
    * @see #setMinNodeCornerOffset
    */
   public final float getMinNodeCornerOffset()
   {
      return isUseDefaultParameters() ? DEFAULT_MIN_NODE_CORNER_OFFSET : minNodeCornerOffset;
   }

   /**
    * Sets the minimum length of the final segment of every routed link.
    * <p> The default value is <code>DEFAULT_MIN_FINAL_SEGMENT_LENGTH</code>.
    * @see #getMinFinalSegmentLength
    */
   public final void setMinFinalSegmentLength(float minFinalSegmentLength)
   {
      if (this.minFinalSegmentLength != minFinalSegmentLength) {
         setParametersUpToDate(false);
      }
      // One length drives the short layout's final segment and both the start and end segments of
      // the long layout. With 10, both ends of a long link keep at least 10.
      getShortLinkLayout().setMinFinalSegmentLength(minFinalSegmentLength);
      getLongLinkLayout().setMinStartSegmentLength(minFinalSegmentLength);
      getLongLinkLayout().setMinEndSegmentLength(minFinalSegmentLength);
      this.minFinalSegmentLength = minFinalSegmentLength;
   }

   /**
    * Returns the value of the minimum final segment length.
    * @see #setMinFinalSegmentLength
    */
   public final float getMinFinalSegmentLength()
   {
      return isUseDefaultParameters() ? DEFAULT_MIN_FINAL_SEGMENT_LENGTH : minFinalSegmentLength;
   }

   /**
    * Specifies the global style of links.
    * <p> Available values are <code>DIRECT_STYLE</code>, <code>ORTHOGONAL_STYLE</code>
    * and <code>MIXED_STYLE</code>.
    * <p> The default value is <code>DEFAULT_GLOBAL_LINK_STYLE</code>.
    * @see #getGlobalLinkStyle
    */
   public final void setGlobalLinkStyle(int style)
   {
      // MIXED_STYLE is accepted only as a global style; NO_RESHAPE_STYLE is rejected here and can
      // only be set per link.
      if (style!=DIRECT_STYLE &&
          style!=ORTHOGONAL_STYLE && style!=MIXED_STYLE) {
         throw new IllegalArgumentException("Unsupported link style: " + style);
      }
      if (style != this.globalLinkStyle) {
         setParametersUpToDate(false);
      }
      getShortLinkLayout().setGlobalLinkStyle(style);
      getLongLinkLayout().setGlobalLinkStyle(style);
      this.globalLinkStyle = style;
   }

   /**
    * Returns the style used when links are reshaped.
    * @see #setGlobalLinkStyle
    */
   public final int getGlobalLinkStyle()
   {
      return isUseDefaultParameters() ? DEFAULT_GLOBAL_LINK_STYLE : globalLinkStyle;
   }

   /**
    * Specifies the style applied to the given link.
    * <p> Available values are <code>ORTHOGONAL_STYLE</code>, <code>NO_RESHAPE_STYLE</code>
    * and <code>DIRECT_STYLE</code>.
    * @see #getLinkStyle
    */
   public final void setLinkStyle(Object link, int style)
   {
      // Per-link styles accept NO_RESHAPE_STYLE but not MIXED_STYLE, the reverse of
      // setGlobalLinkStyle.
      if (style!=ORTHOGONAL_STYLE && style!=NO_RESHAPE_STYLE &&
          style!=DIRECT_STYLE) {
         throw new IllegalArgumentException("Unsupported link style: " + style);
      }
      // The old and new styles are both read through getLinkStyle. While default parameters are in
      // use, both read ORTHOGONAL_STYLE, so no change is flagged even though the property is
      // written.
      int oldStyle = getLinkStyle(link);
      // ORTHOGONAL_STYLE is stored by clearing the property, because getLinkStyle reads a missing
      // property as ORTHOGONAL_STYLE; only the other styles leave a property on the link.
      if (style == ORTHOGONAL_STYLE) {
         getGraphModel().setProperty(link, linkStyleProperty, null);
      } else {
         getGraphModel().setProperty(link, linkStyleProperty, new Integer(style));
      }
      if (oldStyle != getLinkStyle(link)) {
         setParametersUpToDate(false);
         // The link is marked on the long link layout only.
         markForIncremental(link);
      }
   }

   /**
    * Returns the style associated with the given link object.
    * @see #setLinkStyle
    */
   public int getLinkStyle(Object link)
   {
      // Default parameters hide all per-link styles without removing them; the stored styles show
      // again when defaults are switched off.
      if (isUseDefaultParameters()) {
         return ORTHOGONAL_STYLE;
      } else {
         Integer linkStyle = (Integer)getGraphModel().getProperty(link, linkStyleProperty);
         return linkStyle != null ? linkStyle.intValue() : ORTHOGONAL_STYLE;
      }
   }

   /**
    * Sets the nodeBoxInterface attribute of the object.
    * <p>Specifies how nodes bounding boxes are handled.
    *
    * <p> The default value is <code>DEFAULT_NODE_BOX_INTERFACE</code>.
    * @see #getNodeBoxInterface
    */
   public final void setNodeBoxInterface(IlvNodeBoxInterface nodeBoxInterface)
   {
      // Identity comparison: a different object with equal settings still marks the parameters
      // stale.
      if (nodeBoxInterface != this.nodeBoxInterface) {
         setParametersUpToDate(false);
      }
      this.nodeBoxInterface = nodeBoxInterface;
      getShortLinkLayout().setNodeBoxInterface(nodeBoxInterface);
      getLongLinkLayout().setNodeBoxInterface(nodeBoxInterface);
   }

   /**
    * Returns the node bounding box interface that is used.
    * @see #setNodeBoxInterface
    */
   public final IlvNodeBoxInterface getNodeBoxInterface()
   {
      return nodeBoxInterface;
   }

   /**
    * Sets the link connection box interface.
    * @see #getLinkConnectionBoxInterface
    */
   @Override
   public void setLinkConnectionBoxInterface(IlvLinkConnectionBoxInterface linkConnectionBoxInterface)
   {
      super.setLinkConnectionBoxInterface(linkConnectionBoxInterface);
      getShortLinkLayout().setLinkConnectionBoxInterface(linkConnectionBoxInterface);
      getLongLinkLayout().setLinkConnectionBoxInterface(linkConnectionBoxInterface);
   }

   /**
    * Sets the node side filter.
    * <p> The default value is <code>DEFAULT_NODE_SIDE_FILTER</code>.
    * @see #getNodeSideFilter
    */
   public final void setNodeSideFilter(IltNodeSideFilter nodeSideFilter)
   {
      if (nodeSideFilter != this.nodeSideFilter) {
         setParametersUpToDate(false);
      }
      this.nodeSideFilter = nodeSideFilter;
      getShortLinkLayout().setNodeSideFilter(nodeSideFilter);
      getLongLinkLayout().setNodeSideFilter(nodeSideFilter);
   }

   /**
    * Returns the node side filter that is used.
    * @see #setNodeSideFilter
    */
   public final IltNodeSideFilter getNodeSideFilter()
   {
      return nodeSideFilter;
   }

   /**
    * Sets the mode of coordinates handling in this layout.
    * @see #getCoordinatesMode
    */
   @Override
   public void setCoordinatesMode(int mode)
   {
      super.setCoordinatesMode(mode);
      getShortLinkLayout().setCoordinatesMode(mode);
      getLongLinkLayout().setCoordinatesMode(mode);
   }

   /**
    * Selects whether the default parameters should be used or not.
    * <p>If useDefaults is true, then default values for sub-layouts are applied too.
    * @see #isUseDefaultParameters
    */
   @Override
   public synchronized void setUseDefaultParameters(boolean useDefaults)
   {
      super.setUseDefaultParameters(useDefaults);
      // Turning defaults on writes the default values into both sub-layouts, replacing values set
      // through the setters. Turning them off leaves the sub-layouts as they are; the stored
      // fields reach them again only through the setters.
      if (useDefaults) {
         // Sub-layouts also use default parameters.
         applyDefaultSubLayoutParameters();
      }
   }

   /**
    * Specifies the minimum amount of time which an algorithm has to carry out
    * an iterative calculation.
    * @param minBusyTime The time in milliseconds.
    */
   @Override
   public synchronized void setMinBusyTime(long minBusyTime)
   {
      // Like the other overrides that forward to both sub-layouts, this keeps the inactive
      // sub-layout in step, so switching the layout mode needs no resync.
      super.setMinBusyTime(minBusyTime);
      getShortLinkLayout().setMinBusyTime(minBusyTime);
      getLongLinkLayout().setMinBusyTime(minBusyTime);
   }

   /**
    * Sets the amount of time that a layout algorithm is allowed to run.
    * @param allowedTime the time in milliseconds.
    * @see #getAllowedTime
    */
   @Override
   public synchronized void setAllowedTime(long allowedTime)
   {
      super.setAllowedTime(allowedTime);
      getShortLinkLayout().setAllowedTime(allowedTime);
      getLongLinkLayout().setAllowedTime(allowedTime);
   }

   /**
    * Specifies if the input will be checked before applying the layout algorithm.
    */
   @Override
   public void setInputCheckEnabled(boolean checkEnabled)
   {
      super.setInputCheckEnabled(checkEnabled);
      getShortLinkLayout().setInputCheckEnabled(checkEnabled);
      getLongLinkLayout().setInputCheckEnabled(checkEnabled);
   }

   /**
    * Specifies whether fixed links must be considered as non modifiable.
    */
   @Override
   public synchronized void setPreserveFixedLinks(boolean preserveFixedLinks)
   {
      super.setPreserveFixedLinks(preserveFixedLinks);
      getShortLinkLayout().setPreserveFixedLinks(preserveFixedLinks);
      getLongLinkLayout().setPreserveFixedLinks(preserveFixedLinks);
   }

   /**
    * Selects whether or not the animation mode should be applied.
    * @param animate <code>true</code> if the animation mode must be applied.
    * @see #isAnimate()
    */
   @Override
   public synchronized void setAnimate(boolean animate)
   {
      super.setAnimate(animate);
      getShortLinkLayout().setAnimate(animate);
      getLongLinkLayout().setAnimate(animate);
   }

   /**
    * Stops running layout as soon as possible and without keeping a consistent state.
    * @return <code>true</code> if all layouts running were stopped.
    */
   @Override
   public boolean stopImmediately()
   {
      // The result is true only if this layout stopped and every sub-layout that was running
      // stopped too; idle sub-layouts do not affect it.
      boolean stopped = super.stopImmediately();
      if (getShortLinkLayout().isLayoutRunning()) {
         stopped &= getShortLinkLayout().stopImmediately();
      }
      if (getLongLinkLayout().isLayoutRunning()) {
         stopped &= getLongLinkLayout().stopImmediately();
      }
      return stopped;
   }

   /**
    * Checks the links with the sub-layout selected by the layout mode.
    * @throws IlvInappropriateLinkException if at least one link is not appropriate.
    */
   public void checkAppropriateLinks() throws IlvInappropriateLinkException
   {
      if (getLayoutMode() == SHORT_LINKS) {
         getShortLinkLayout().checkAppropriateLinks();
      } else {
         getLongLinkLayout().checkAppropriateLinks();
      }
   }

   /**
    * Checks the link with the sub-layout selected by the layout mode.
    * @return the code returned by the sub-layout.
    */
   public int checkAppropriateLink(Object link)
   {
      if (getLayoutMode() == SHORT_LINKS) {
         return getShortLinkLayout().checkAppropriateLink(link);
      } else {
         return getLongLinkLayout().checkAppropriateLink(link);
      }
   }

   /**
    * Sets the parameters up to date flag with the given value.
    * @see #isParametersUpToDate
    */
   @Override
   public void setParametersUpToDate(boolean parametersUpToDate)
   {
      // Only true is pushed, and only to the sub-layout chosen by the layout mode. False is kept
      // on this layout alone, which is enough because isParametersUpToDate requires both to be up
      // to date.
      if (parametersUpToDate) {
         if (getLayoutMode() == SHORT_LINKS) {
            getShortLinkLayout().setParametersUpToDate(true);
         } else {
            getLongLinkLayout().setParametersUpToDate(true);
         }
      }
      super.setParametersUpToDate(parametersUpToDate);
   }

   /**
    * Up to date only if both the active sub-layout and this layout say so; the inactive sub-layout
    * is not consulted.
    */
   @Override
   public boolean isParametersUpToDate()
   {
      if (getLayoutMode() == SHORT_LINKS) {
         if (!getShortLinkLayout().isParametersUpToDate()) {
            return false;
         }
      } else {
         if (!getLongLinkLayout().isParametersUpToDate()) {
            return false;
         }
      }
      return super.isParametersUpToDate();
   }

   /**
    * Sets the structureUpToDate attribute of the IltLinkLayout object
    * @see #isStructureUpToDate
    */
   @Override
   public void setStructureUpToDate(boolean structureUpToDate)
   {
      // Same rule as setParametersUpToDate: only true reaches the active sub-layout, and false
      // stays here.
      if (structureUpToDate) {
         if (getLayoutMode() == SHORT_LINKS) {
            getShortLinkLayout().setStructureUpToDate(true);
         } else {
            getLongLinkLayout().setStructureUpToDate(true);
         }
      }
      super.setStructureUpToDate(structureUpToDate);
   }

   /**
    * Returns true if the layout does not need to be recomputed because of a structural change.
    */
   @Override
   public boolean isStructureUpToDate()
   {
      // Requires both the active sub-layout and this layout to be up to date; the inactive one is
      // ignored.
      if (getLayoutMode() == SHORT_LINKS) {
         if (!getShortLinkLayout().isStructureUpToDate()) {
            return false;
         }
      } else {
         if (!getLongLinkLayout().isStructureUpToDate()) {
            return false;
         }
      }
      return super.isStructureUpToDate();
   }

   /**
    * Sets the geometryUpToDate attribute of the IltLinkLayout object
    * @see #isGeometryUpToDate
    */
   @Override
   public void setGeometryUpToDate(boolean geometryUpToDate)
   {
      // Same rule as setParametersUpToDate: only true reaches the active sub-layout, and false
      // stays here.
      if (geometryUpToDate) {
         if (getLayoutMode() == SHORT_LINKS) {
            getShortLinkLayout().setGeometryUpToDate(true);
         } else {
            getLongLinkLayout().setGeometryUpToDate(true);
         }
      }
      super.setGeometryUpToDate(geometryUpToDate);
   }

   /**
    * Returns true if the layout does not need to be recomputed because of a geometric change.
    */
   @Override
   public boolean isGeometryUpToDate()
   {
      // Requires both the active sub-layout and this layout to be up to date; the inactive one is
      // ignored.
      if (getLayoutMode() == SHORT_LINKS) {
         if (!getShortLinkLayout().isGeometryUpToDate()) {
            return false;
         }
      } else {
         if (!getLongLinkLayout().isGeometryUpToDate()) {
            return false;
         }
      }
      return super.isGeometryUpToDate();
   }

   /**
    * Shows that this layout supports the preserve fixed links mode.
    */
   @Override
   public final boolean supportsPreserveFixedLinks()
   {
      return true;
   }

   /**
    * Shows that this layout supports the animation mode.
    */
   public final boolean supportsAnimation()
   {
      return true;
   }

   /**
    * Shows that this layout supports the allowed time mode.
    */
   public final boolean supportsAllowedTime()
   {
      return true;
   }

   /**
    * Shows that this layout supports stopping immediately; stopImmediately forwards the request to
    * any running sub-layout.
    */
   public final boolean supportsStopImmediately()
   {
      return true;
   }

   /**
    * Shows that this graph layout supports the <code>LinkConnectionBox</code> property.
    */
   public final boolean supportsLinkConnectionBox()
   {
      return true;
   }

   /**
    * Shows that this graph layout supports saving its parameters as named properties.
    */
   public boolean supportsSaveParametersToNamedProperties()
   {
      return true;
   }

   /**
    * Creates a new instance of <code>IlvGraphLayoutGrapherProperty</code> that represents
    * a set of named properties specific to a grapher.
    *
    * @param set the name of the property.
    * @param add passed on to the created property.
    * @return the created property.
    */
   protected IlvGraphLayoutGrapherProperty createLayoutGrapherProperty(final String set,
                                                                       final boolean add)
   {
      // Supplies the class-specific property object used when this layout's parameters are saved
      // as named properties.
      return new IltLinkLayoutGrapherProperty(set, this, add);
   }

   /**
    * Creates a new instance of <code>IlvGraphLayoutLinkProperty</code> that represents
    * a set of named properties specific to a link.
    *
    * @param set  the name of the property.
    * @param link the link object to which the named properties belong.
    * @param add  passed on to the created property.
    *
    * @return the created property.
    */
   protected IlvGraphLayoutLinkProperty createLayoutLinkProperty(final String set,
                                                                 final IlvGraphic link,
                                                                 final boolean add)
   {
      // Supplies the class-specific property object for the parameters of a single link.
      return new IltLinkLayoutLinkProperty(set, this, link, add);
   }

   // --- Layout mode serialization ---

   static String layoutModeToString(int layoutMode)
   {
      // The names written here must match those accepted by layoutModeFromString, so a saved mode
      // reads back as the same constant.
      switch (layoutMode) {
         case SHORT_LINKS:
            return "SHORT_LINKS";
         case LONG_LINKS:
            return "LONG_LINKS";
         default:
            throw new IllegalArgumentException("Wrong layout mode " + layoutMode);
      }
   }

   static int layoutModeFromString(String layoutMode)
   {
      // A null name throws NullPointerException; an unknown name throws IllegalArgumentException.
      if (layoutMode.equals("SHORT_LINKS")) {
         return SHORT_LINKS;
      } else if (layoutMode.equals("LONG_LINKS")) {
         return LONG_LINKS;
      } else {
         throw new IllegalArgumentException("Wrong layout mode " + layoutMode);
      }
   }

}
