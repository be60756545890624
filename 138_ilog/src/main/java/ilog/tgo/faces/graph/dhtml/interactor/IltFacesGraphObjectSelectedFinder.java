package ilog.tgo.faces.graph.dhtml.interactor;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.faces.graph.component.IltFacesGraphView;
import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.faces.component.IlvFacesView;
import ilog.views.faces.dhtml.interactor.IlvFacesObjectSelectedFinder;

import java.awt.geom.Point2D;

/**
 * Finds the graph object at the specified position in view coordinates.
 */
public class IltFacesGraphObjectSelectedFinder extends IlvFacesObjectSelectedFinder {

	/** reusable */
	private IlpPoint location = new IlpPoint();

	private synchronized Object findObjectAt(IlpGraphView currentView_, IlvPoint location_, IlvTransformer transformer_) {
		Object object = null;
		// set transformer to graph view for hit detection
		((Point2D) location).setLocation(location_);

		IlpManagerView managerView = currentView_.getManagerView();
		((IlvManagerView) managerView).setTransformer(transformer_);
		transformer_.apply(location);

		// get the object located at the specified point
		IlpRepresentationObject representationObject = currentView_.getRepresentationObject(location);

		if (null == representationObject) {
			// return null => no selection.
			return object;
		} else {
			object = representationObject;
		}

		return object;
	}

	/**
	 * Determines the selected object from the view and a point in the view.
	 */
	public Object computeObjectSelected(IlvFacesView view_, IlvPoint location_, IlvTransformer transformer_) {
		Object object = null;

		try {
			IltFacesGraphView facesView = (IltFacesGraphView) view_;
			IlpGraphView currentView = facesView.getGraphView();
			object = findObjectAt(currentView, location_, transformer_);

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return object;
	}

	/** Determines the selected object from the manager view and a point in the view. */
	public Object computeObjectSelected(IlvManagerView managerView_, IlvPoint location_, IlvTransformer transformer_) {
		Object object = null;
		try {
			IlpGraphView currentView = (IlpGraphView) ((IlpManagerView) managerView_).getGraphicView();
			object = findObjectAt(currentView, location_, transformer_);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return object;
	}

}
