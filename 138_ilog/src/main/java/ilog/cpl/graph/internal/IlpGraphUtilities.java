package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpRect;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.internal.IltcGraphicElement;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.internal.base.IltBTSAntennaBase;
import ilog.tgo.graphic.internal.base.IltBaseElement;
import ilog.tgo.graphic.internal.base.IltCardBase;
import ilog.tgo.graphic.internal.base.IltCardCarrierBase;
import ilog.tgo.graphic.internal.base.IltLedBase;
import ilog.tgo.graphic.internal.base.IltLinearGroupBase;
import ilog.tgo.graphic.internal.base.IltLinkBase;
import ilog.tgo.graphic.internal.base.IltNetworkElementBase;
import ilog.tgo.graphic.internal.base.IltOffPageConnectorBase;
import ilog.tgo.graphic.internal.base.IltPolyGroupBase;
import ilog.tgo.graphic.internal.base.IltRectGroupBase;
import ilog.tgo.graphic.internal.base.IltShelfBase;
import ilog.views.IlvGrapher;
import ilog.views.IlvManager;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

/**
 * Graph level utilities class.
 * 
 *
 */
public class IlpGraphUtilities {

	/**
	 * default constructor.
	 */
	IlpGraphUtilities() {}

	/**
	 * Clones position of graphic.
	 *
	 * @param pos - position.
	 *
	 * @return clone of position.
	 */
	public static IlpPosition clonePosition(IlpPosition pos) {
		// Types not listed below, and null, are returned as the same instance rather than a copy.
		IlpPosition out = pos;
		if (pos instanceof IlpPoint) {
			out = (IlpPoint ) (((IlpPoint) pos).clone());
		} else
			if (pos instanceof IlpRect) {
				out = (IlpRect) (((IlpRect) pos).clone());
			} else
				if (pos instanceof IlpPolyline) {
					out = (IlpPolyline) (((IlpPolyline) pos).clone());
				} else
					if (pos instanceof IlpPolygon) {
						out = (IlpPolygon) (((IlpPolygon) pos).clone());
					}
		return out;
	}

	/**
	 * Gets the rectangle to be highlighted when the object
	 * associated to ro is selected.
	 *
	 * @param gv the IlpGraphView
	 * @param ro the IlpRepresentationObject
	 *
	 * @return bounding box, or <b>null</b> when no graphic representation is known.
	 */
	public static IlvRect getSelectionBorderRectangle(IlpGraphView gv, IlpRepresentationObject ro) {
		if (null == ro) {
			return null;
		}
		IlpGraphic srcG = gv.getGraphic(ro);

		if (null == srcG) {
			return null;
		}
		// Assumes the wrapped graphic is an IltCompositeGraphic; any other type throws
		// ClassCastException.
		IltCompositeGraphic cg = gv.wrapGraphic(srcG);
		IltcCompositeManager cm = (IltcCompositeManager)cg.getManager();
		IlvManager manager = cm.getManager();
		IlvTransformer invZoomTrans = cm._getInverseZoomTransformer();
		IlvTransformer trans = manager.getDrawingTransformer(gv.getManagerView());
		IlvRect brect = null;
		IlpContainerGraphic cg2 = gv.getContainerGraphic(ro);
		// An expanded sub-network is measured by its subgrapher's box in view coordinates rather
		// than by its base.
		if (cg2 instanceof IlpSubNetworkContainerGraphic && cg2.isExpanded()) {// the
			// object
			// is
			// a
			// compound
			IlvGrapher grapher = (IlvGrapher) ((IlpSubNetworkContainerGraphic) cg2).getSubgrapher();
			brect = grapher.boundingBox(trans);
		} else {

			if (null != trans) {
				// Copies before composing so the transformer returned by the composite manager is
				// not modified. The result applies the inverse zoom first, then the view's drawing
				// transformer.
				invZoomTrans = new IlvTransformer(invZoomTrans);
				invZoomTrans.compose(trans);
			}
			IltBaseElement base = cg.getBase();
			if (base instanceof IltBTSAntennaBase) {
				// x,y,width,height
				brect = new IlvRect();
				brect.setRect(((IltBTSAntennaBase) base).getShape(invZoomTrans).getBounds2D());
			} else
				if (null != base) {
					brect = new IlvRect(cg.getElementBounds(IltGraphicElementName.Base, invZoomTrans));
				}

			// No base or a zero-area box means there is nothing to highlight. The adjustments
			// below move the box onto the drawn border of each base type.
			if ((null == brect) || brect.isEmpty()) {
				return null;
			}

			// adjust rect to match exactly the border of the element
			if (base instanceof IltCardBase || base instanceof IltCardCarrierBase) {
				// Inset of 5 per side, only when both sides exceed 10, so the box never reaches
				// zero or negative size. Example: (0,0,30,20) becomes (5,5,20,10).
				if (brect.width > 10 && brect.height > 10) {
					brect.x += 5;
					brect.y += 5;
					brect.width -= 10;
					brect.height -= 10;
				}
			} else if (base instanceof IltNetworkElementBase || base instanceof IltOffPageConnectorBase || base instanceof IltShelfBase
					|| base instanceof IltRectGroupBase || base instanceof IltPolyGroupBase || base instanceof IltLinearGroupBase) {
				// relocate line
				brect.x -= 2;
				// Outset of 2 per side, with x moved on the line above. Example: (10,10,40,30)
				// becomes (8,8,44,34).
				brect.y -= 2;
				brect.width += 4;
				brect.height += 4;
			} else if (base instanceof IltLedBase) {
				// relocate line
				brect.width += 1;
				// LEDs only grow by 1 at the right and bottom edges; the origin stays.
				brect.height += 1;
			} else if (base instanceof IltBTSAntennaBase) {
				// relocate line
				brect.x -= 4;
				// Antennas get an outset of 4 per side, with x moved on the line above.
				brect.y -= 4;
				brect.width += 8;
				brect.height += 8;
			}
		}
		return brect;
	}

	/**
	 * Returns the bounding box, in view coordinates, of the graphic corresponding to the given representation object.
	 *
	 * @param gv the IlpGraphView
	 * @param ro the IlpRepresentationObject
	 *
	 * @return the bounding box of target or <code>null</code> if it is not known or empty
	 */
	public static IlvRect getBoundingBox(IlpGraphView gv, IlpRepresentationObject ro) {
		if (null == ro) {
			return null;
		}
		IlpGraphic srcG = gv.getGraphic(ro);
		if (null == srcG) {
			return null;
		}
		IltCompositeGraphic cg = gv.wrapGraphic(srcG);
		IltcCompositeManager cm = (IltcCompositeManager)cg.getManager();

		IlvManager manager = cm.getManager();
		IlvTransformer invZoomTrans = cm._getInverseZoomTransformer();

		IlvTransformer trans = manager.getDrawingTransformer(gv.getManagerView());

		IlvRect brect = null;

		IlpContainerGraphic cg2 = gv.getContainerGraphic(ro);
		if (cg2 instanceof IlpSubNetworkContainerGraphic && cg2.isExpanded()) {// the
			// object
			// is
			// a
			// compound
			IlvGrapher grapher = (IlvGrapher) ((IlpSubNetworkContainerGraphic) cg2).getSubgrapher();
			brect = grapher.boundingBox(trans);
		} else {
			// For a link bundle, the overview graphic is measured when it is a composite;
			// otherwise the bundle's own graphic is used.
			if (cg2 instanceof IlpLinkBundleContainerGraphic) {
				IlpGraphic og = ((IlpLinkBundleContainerGraphic) cg2).getOverviewGraphic();
				if (og instanceof IltCompositeGraphic) {
					cg = (IltCompositeGraphic) og;
				}
			}

			// Copied for the same reason as in getSelectionBorderRectangle: the manager's
			// transformer must stay unchanged.
			if (null != trans) {
				invZoomTrans = new IlvTransformer(invZoomTrans);
				invZoomTrans.compose(trans);
			}

			// Covers every part of the composite, not only the base.
			brect = cg.boundingBoxAllParts(invZoomTrans);

			if ((null == brect) || brect.isEmpty()) {
				return null;
			}

		}

		return brect;
	}

	/**
	 * Get the bounding rectangle of the base part of the graphic associated with the IlpRepresentationObject.
	 *
	 * @param gv the IlpGraphView
	 * @param ro the IlpRepresentationObject
	 *
	 * @return the bounding box of the base of the graphic (could be null)
	 */
	public static IlvRect getBaseRectangle(IlpGraphView gv, IlpRepresentationObject ro) {
		if (null == ro) {
			return null;
		}
		IlpGraphic srcG = gv.getGraphic(ro);
		if (null == srcG) {
			return null;
		}
		IltCompositeGraphic cg = gv.wrapGraphic(srcG);
		IltcCompositeManager cm = (IltcCompositeManager)cg.getManager();

		IlvManager manager = cm.getManager();
		IlvTransformer invZoomTrans = cm._getInverseZoomTransformer();

		IlvTransformer trans = manager.getDrawingTransformer(gv.getManagerView());

		IlvRect brect = null;

		IlpContainerGraphic cg2 = gv.getContainerGraphic(ro);
		if (cg2 instanceof IlpSubNetworkContainerGraphic && cg2.isExpanded()) {// the
			// object
			// is
			// a
			// compound
			IlvGrapher grapher = (IlvGrapher) ((IlpSubNetworkContainerGraphic) cg2).getSubgrapher();
			brect = grapher.boundingBox(trans);
		} else {
			if (null != trans) {
				invZoomTrans = new IlvTransformer(invZoomTrans);
				invZoomTrans.compose(trans);
			}
			IltcGraphicElement base = cg.getBase();

			if (null == base) {
				// Returns null here because brect is still unset.
				return brect;
			} else
				if (base instanceof IltLinkBase || base instanceof IltLinearGroupBase) {
					// Links and linear groups use the element bounds of the Base part rather than
					// the base's own rectangle.
					brect = new IlvRect(cg.getElementBounds(IltGraphicElementName.Base, invZoomTrans));
				} else
					if (base instanceof IltBTSAntennaBase) {
						// x,y,width,height
						brect = new IlvRect();
						brect.setRect(((IltBTSAntennaBase) base).getShape(invZoomTrans).getBounds2D());

					} else
						if (null != base) {
							// A new rectangle is built, so transforming it leaves the base's
							// rectangle untouched.
							brect = new IlvRect(base.getRect());
							if (null != invZoomTrans) {
								invZoomTrans.apply(brect);
							}
						}

		}
		return brect;
	}

	/**
	 * Returns the bounding box, in manager coordinates, of the graphic corresponding to the given representation object.
	 *
	 * @param gv the IlpGraphView
	 * @param ro the IlpRepresentationObject
	 *
	 * @return the bounding box of target or <code>null</code> if it is not known or empty
	 */
	public static IlvRect getBoundingBoxInManager(IlpGraphView gv, IlpRepresentationObject ro) {
		if (null == ro) {
			return null;
		}
		IlpGraphic srcG = gv.getGraphic(ro);
		if (null == srcG) {
			return null;
		}
		IltCompositeGraphic cg = gv.wrapGraphic(srcG);
		IltcCompositeManager cm = (IltcCompositeManager)cg.getManager();

		IlvRect brect = null;

		IlpContainerGraphic cg2 = gv.getContainerGraphic(ro);
		if (cg2 instanceof IlpSubNetworkContainerGraphic && cg2.isExpanded()) {// the
			// object
			// is
			// a
			// compound
			IlvGrapher grapher = (IlvGrapher) ((IlpSubNetworkContainerGraphic) cg2).getSubgrapher();
			// The top-level transformer gives manager coordinates, not view coordinates.
			brect = grapher.boundingBox(cm.getTopLevelTransformer());
		} else {
			if (cg2 instanceof IlpLinkBundleContainerGraphic) {
				IlpGraphic og = ((IlpLinkBundleContainerGraphic) cg2).getOverviewGraphic();
				if (og instanceof IltCompositeGraphic) {
					cg = (IltCompositeGraphic) og;
				}
			}
			// The inverse zoom is applied first, then the top-level transformer. Without an
			// inverse zoom, the top-level transformer is used alone.
			IlvTransformer invZoomTrans = cm._getInverseZoomTransformer();
			if (null == invZoomTrans) {
				invZoomTrans = cm.getTopLevelTransformer();
			} else {
				invZoomTrans = new IlvTransformer(invZoomTrans);
				invZoomTrans.compose(cm.getTopLevelTransformer());
			}
			brect = cg.boundingBoxAllParts(invZoomTrans);

			if ((null == brect) || brect.isEmpty()) {
				return null;
			}
		}
		return brect;
	}

	/**
	 * Sets whether per-object graph layout parameters are used by the composite grapher of the view.
	 * 
	 * @param graphView The view
	 * @param useGraph True to use per-object graph layout parameters
	 */
	public static void setUseGraphLayoutPerObjectProperties(IlpGraphView graphView, boolean useGraph) {
		graphView.getCompositeGrapher().setUseGraphLayoutPerObjectParameters(useGraph);
	}

	/**
	 * Sets whether per-object link layout parameters are used by the composite grapher of the view.
	 * 
	 * @param graphView The view
	 * @param useLink True to use per-object link layout parameters
	 */
	public static void setUseLinkLayoutPerObjectProperties(IlpGraphView graphView, boolean useLink) {
		graphView.getCompositeGrapher().setUseLinkLayoutPerObjectParameters(useLink);
	}

}
