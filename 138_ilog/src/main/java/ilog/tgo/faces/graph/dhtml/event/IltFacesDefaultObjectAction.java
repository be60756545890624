package ilog.tgo.faces.graph.dhtml.event;

import ilog.cpl.graph.IlpGraphView;
import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;

/**
 * Perform default action on AJAX graph.
 */
public class IltFacesDefaultObjectAction {

	/**
	 * Performs the default object action at the given position of the graph view.
	 */
	public boolean processObjectAction(IlpGraphView graphView, int x, int y) {
		return IltFacesObjectActionImpl.DEFAULT_ACTION.processObjectAction(graphView, x, y);
	}
}
