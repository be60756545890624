package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicManager;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltLinkBundle;
import ilog.tgo.model.IltObject;

/**
 * Internal graphic used by CPL to represent a link bundle.
 * Only link graphics are added to the associated TGO bundle.
 *
 */
public class IlpLinkBundleContainerGraphic
    extends IlpContainerGraphic
    implements IlpLinkContainerGraphic {

  // The associated link bundle.
  protected IltLinkBundle tgoparent;

  // Whether the visibility of this container is delayed.
  protected boolean delayedVisibility;


  /**
   * Constructs a link bundle container on the view <code>view</code>
   * and with an associated <code>graphic</code>.
   *
   * @param view  The owning view.
   * @param ro  The representation object of this container.
   * @param graphic  The representation of this container.
   */
  public IlpLinkBundleContainerGraphic(IlpGraphView view,
                                       IlpRepresentationObject ro,
                                       IlpGraphic graphic) {
    super(view, graphic);
    // The cast expects the wrapped graphic to belong to an IltLinkBundle. A graphic of any other
    // TGO type fails here with a ClassCastException.
    tgoparent = (IltLinkBundle) IltObject.FromGraphic(
        view.wrapGraphic(graphic));
    delayedVisibility = false;

    // Complete the composite graphic of the overview object (if any).
    IltCompositeGraphic overviewGraphic =
      findOverviewCompositeGraphic(tgoparent, graphic);
    // The overview is optional. A bundle with no overview, or whose overview has no graphic in
    // this manager, skips the completion step.
    if (overviewGraphic != null) {
      overviewGraphic.completeGraphic(view,
                                      ro);
    }
  }


  /**
   * Finds the composite graphic that represents the overview object for the
   * specified IltLinkBundle.
   *
   * @param linkBundle  The input link bundle that may have an overview.
   * @param graphic  The CPL graphic in the view associated to the input
   *          link bundle.
   *
   * @return  The represented overview composite if there is one,
   *          <code>null</code> otherwise.
   */
  private IltCompositeGraphic findOverviewCompositeGraphic(
    IltLinkBundle linkBundle, IlpGraphic graphic) {

    // The overview graphic is looked up in the manager that holds the given graphic. An overview
    // drawn only in another manager is not found.
    IltGraphicManager gmgr = view.wrapGraphic(graphic).getManagerNotNull();
    IltObject overviewObject =
      (IltObject) linkBundle.getOverviewObject();
    if (overviewObject != null) {
      IltGraphic iltOverviewGraphic = overviewObject.getGraphic(gmgr);
      if (iltOverviewGraphic != null) {
        return iltOverviewGraphic.getCompositeGraphic();
      }
    }

    return null;
  }


  /**
   * Returns the graphic that represents the graphical overview of
   * this link bundle.  If the bundle's overview object has a composite
   * graphic, that graphic is returned; otherwise the <code>parent</code>
   * graphic of this container graphic is returned.
   *
   * @return The graphic that acts as the overview graphic for
   *         this link bundles graphic.
   */
  @Override
  public IlpGraphic getOverviewGraphic() {
    // The overview is looked up through the parent graphic. When no overview composite exists, the
    // parent itself serves as the overview.
    IlpGraphic graphic = getParentGraphic();
    IltCompositeGraphic iltCompositeGraphic =
      (findOverviewCompositeGraphic(tgoparent, graphic));
    if (iltCompositeGraphic != null) {
      return view.unwrapGraphic(iltCompositeGraphic);
    }

    return graphic;
  }


  // --------------------------------------------------------------------------
  // Implementation of IlpContainerGraphic

  /**
   * Overridden to return <code>true</code>.
   */
  @Override
  public boolean isCollapsible() {
    return true;
  }

  /**
   * Overridden to return <code>false</code>.
   */
  @Override
  public boolean isInvisibleWhileExpanded() {
    return false;
  }

  /**
   * Returns the expanded state of the associated TGO bundle.
   */
  @Override
  public boolean isExpanded() {
    return tgoparent.isExpanded(getChildrenGrapher());
  }

  /**
   * Overridden to execute {@link #setExpandedState(boolean)} with
   * <em>expanded</em> set to <code>true</code>.
   */
  @Override
  public boolean expand(boolean immediateChanges) {
    // Returns true whether or not the bundle was already expanded. On an already expanded bundle
    // nothing changes.
    if (!isExpanded()) {
      if (immediateChanges) {
        setExpandedState(true);
      } else {
        // Make the children visible.
        view.addVisibleChildren(parent.getRepresentationObject());
        setExpandedState(true);
      }
      return true;
    }
    return true;
  }

  /**
   * Overridden to execute {@link #setExpandedState(boolean)} with
   * <em>expanded</em> set to <code>false</code>.
   */
  @Override
  public boolean collapse() {
    // Unlike expand, this returns false when the bundle is already collapsed.
    if (isCollapsible() && isExpanded()) {
      setExpandedState(false);
      return true;
    }
    return false;
  }

  /**
   * Expands or collapses this link bundle depending on the
   * specified boolean.
   * <p>
   * When expanding a selected link bundle, the graphic of the overview
   * object (if any) is deselected.
   *
   * @param expanded The given expanded state.
   */
  private void setExpandedState(boolean expanded) {
    IlpRepresentationObject ro = parent.getRepresentationObject();
    if (expanded) {
      // The overview graphic is deselected only when the bundle's representation object is
      // selected. The selection of the representation object itself is left as is.
      if (view.isRepresentationObjectSelected(ro)) {
        IltObject overview = (IltObject) tgoparent.getOverviewObject();
        if (overview != null) {
          IltGraphic graphic = overview.getGraphic(getChildrenGrapher());
          if (graphic != null) {
            graphic.getCompositeGraphic().setSelected(false);
          }
        }
      }
      // The view's default expand runs before the TGO state changes, while the default collapse
      // runs after it. Keep this order when editing.
      view.defaultExpandObject(ro);
    }

    // The state is written for the children grapher, the same one isExpanded reads.
    tgoparent.setExpanded(getChildrenGrapher(), expanded);

    if (!expanded) {
      view.defaultCollapseObject(ro);
    }
  }

  /**
   * Adds the specified graphic as a child of this link bundle container
   * graphic.  The specified graphic is expected to be a link.
   *
   * @param graphic  The link graphic being added to this link bundle.
   */
  @Override
  public void addChild(IlpGraphic graphic) {
    IltObject o = IltObject.FromGraphic(view.wrapGraphic(graphic));
    // Non-link graphics are ignored, so only links ever join the bundle.
    if (o instanceof IltAbstractLink) {
      tgoparent.addLink((IltAbstractLink)o);
    }
  }

  /**
   * Removes the specified graphic from this link bundle container graphic.
   * The specified graphic is expected to be a link.
   *
   * @param graphic  The link graphic being removed from this link
   *          bundle container graphic.
   */
  @Override
  public void removeChild(IlpGraphic graphic) {
    IltObject o = IltObject.FromGraphic(view.wrapGraphic(graphic));
    if (o instanceof IltAbstractLink) {
      tgoparent.removeLink((IltAbstractLink)o);
    }
  }

  /**
   * Tests whether the specified link is valid for this link container.
   * This implementation will return <code>true</code> if the
   * link's extremities correspond to this container's extremities.
   *
   * @param grapher  The grapher used during multi-flattening.
   * @param link  The link that needs to be tested.
   */
  public boolean isLinkValid(IltCompositeGrapher grapher,IltAbstractLink link) {
    IltObject o1_1 = tgoparent.getFrom(grapher);
    IltObject o1_2 = tgoparent.getTo(grapher);
    IltObject o2_1 = link.getFrom(grapher);
    IltObject o2_2 = link.getTo(grapher);
    // Direction is ignored. A bundle A to B accepts links A to B and B to A. Endpoints are
    // compared by identity as resolved through the given grapher.
    if ((o1_1 == o2_1) && (o1_2 == o2_2)) {
      return true;
    } else if ((o1_1 == o2_2) && (o1_2 == o2_1)) {
      return true;
    } else {
      return false;
    }
  }

}
