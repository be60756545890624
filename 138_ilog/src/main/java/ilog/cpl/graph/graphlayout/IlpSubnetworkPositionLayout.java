/*
 * A graph layout that places each subnetwork of the laid-out model at the center of its collapsed
 * graphic's bounding box. Only collapsed graphics that are IltJViewsCompositeWrapper are
 * considered, and the incremental flag is not used.
 */
package ilog.cpl.graph.graphlayout;

import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.internal.IltJViewsCompositeWrapper;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphLayoutException;

import java.util.Enumeration;

/**
 * Layout that moves each subnetwork to the center of the bounding box of
 * its collapsed graphic.
 * 
 */
public class IlpSubnetworkPositionLayout
  extends IlvGraphLayout {

  /**
   * Serial ID.
   */
  private static final long serialVersionUID = -3938630615092530092L;

  /**
   * Default constructor.
   */
  public IlpSubnetworkPositionLayout() {
    super();
  }

  /**
   * Copy constructor.
   */
  protected IlpSubnetworkPositionLayout(IlpSubnetworkPositionLayout src) {
    super(src);
  }

  /**
   * @see ilog.views.graphlayout.IlvGraphLayout#copy()
   */
  public IlvGraphLayout copy() {
    // Copies go through the protected copy constructor, which passes this instance to the
    // superclass constructor.
    return new IlpSubnetworkPositionLayout(this);
  }

  /**
   * @see ilog.views.graphlayout.IlvGraphLayout#layout(boolean)
   */
  protected void layout(boolean incremental) throws IlvGraphLayoutException {
    // Iterates only the subgraphs returned by the current graph model; plain nodes and links are
    // not moved.
    Enumeration subnetworks = getGraphModel().getSubgraphs();
    while (subnetworks.hasMoreElements()) {
      IlvGrapher subnetwork = (IlvGrapher) subnetworks.nextElement();
      IlvGraphic collapsedGraphic = subnetwork.getCollapsedGraphic();
      // Subnetworks whose collapsed graphic is null or of another type are skipped and keep their
      // position.
      if (collapsedGraphic instanceof IltJViewsCompositeWrapper) {
        IlvRect bbox =
          ((IltJViewsCompositeWrapper) collapsedGraphic).boundingBox(null);
        // The move is made within the subnetwork's parent. For example, a box at x 10, y 20 with
        // width 100 and height 40 gives a center of (60, 40).
        IltNetwork.MoveSubNetwork(subnetwork.getParent(), subnetwork,
          bbox.getCenterX(), bbox.getCenterY());
      }
    }
  }

}
