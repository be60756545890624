/*
 * Finds the objects lying inside a rubber-band rectangle, for either a faces graph view or a plain
 * manager view. Both public entry points resolve an IlvManager and hand it to findObjectsInRect,
 * which walks the graphics inside the rectangle with the shared static collector. Only composite
 * interactive proxies whose composite graphic is attached to a graph view add an entry: the
 * representation object that view maps the unwrapped graphic to. Any exception during the lookup
 * makes the entry point print the stack trace and return null instead of a list.
 */
package ilog.tgo.faces.graph.dhtml.interactor;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.faces.graph.component.IltFacesGraphView;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.views.IlvApplyObject;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.faces.component.IlvFacesView;
import ilog.views.faces.dhtml.interactor.IlvFacesObjectSelectedRectFinder;

import java.util.ArrayList;

public class IltFacesGraphObjectSelectedRectFinder extends
		IlvFacesObjectSelectedRectFinder {

	// Helper methods

	/**
	 * Collects the representation objects of the composite graphics it is
	 * applied to into the ArrayList passed as argument.
	 */
	private static IlvApplyObject objectCollector = new IlvApplyObject() {
		// Called once for each graphic that mapInside visits. arg is the list created by
		// findObjectsInRect, so the collector keeps no state of its own and can be shared
		// statically.
		public void apply(IlvGraphic graphic, Object arg) {
			if (graphic instanceof IltCompositeInteractiveProxy) {
				ArrayList collectedObjects = (ArrayList) arg;
				IltCompositeGraphic cg = (IltCompositeGraphic) IltcCompositeManager
						.GetCompositeGraphic(graphic);
				// Graphics with no composite graphic, or with one not attached to a view, are
				// skipped.
				if (cg != null && cg.getView() != null) {// we
															// found
															// a
															// composite
															// graphic
					IlpGraphView view = (IlpGraphView) cg.getView();
					// The graphic is unwrapped before the lookup. A null representation object is
					// dropped, so the returned list never holds null entries.
					IlpRepresentationObject representationObject = view.getRepresentationObject(view.unwrapGraphic(cg));
					if (null != representationObject)
						collectedObjects.add(representationObject);
				}
			}
		}
	};

	private synchronized ArrayList findObjectsInRect(IlvManager manager,
			IlvRect bbox_box_of_rubber_band_rect,
			IlvTransformer transformer_from_world_to_screen) {
		// A new ArrayList is created for each call
		ArrayList objs = new ArrayList();
		// The transformer and the true flag are passed straight through to mapInside. objs is
		// filled in place by objectCollector and comes back empty when no graphic matches.
		manager.mapInside(objectCollector, objs,
				bbox_box_of_rubber_band_rect,
				transformer_from_world_to_screen, true);
		return objs;
	}

	public ArrayList computeObjectSelected(IlvFacesView view,
			IlvRect bbox_box_of_rubber_band_rect,
			IlvTransformer transformer_from_world_to_screen) {

		try {
			// A view that is not an IltFacesGraphView fails this cast. The exception is caught
			// below, so the caller gets null rather than an empty list.
			IltFacesGraphView fgview=(IltFacesGraphView)view;
			IlvManager manager=fgview.getView().getManager();
			
			return findObjectsInRect(manager,
					bbox_box_of_rubber_band_rect, transformer_from_world_to_screen);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Same lookup as above, but the manager is taken directly from the manager view, without the
	 * faces graph view cast.
	 */
	public ArrayList computeObjectSelected(IlvManagerView view,
			IlvRect bbox_box_of_rubber_band_rect,
			IlvTransformer transformer_from_world_to_screen) {
		try {
			IlvManager manager=view.getManager();
			return findObjectsInRect(manager,
					bbox_box_of_rubber_band_rect, transformer_from_world_to_screen);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
