package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.action.IlpUpdateObjectActionEvent;
import ilog.cpl.model.container.IlpRepresentationNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A definition of the action that performs the update of an object. The values
 * are specified during the creation of the action event.
 * 
 * @see IlpGraphController#updateObject(IlpRepresentationNode, Map)
 */
public class IlpUpdateObjectAction extends AbstractAction implements Action {
	/**
	 * Fires the update of an object to its controller.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpUpdateObjectActionEvent) {
			IlpUpdateObjectActionEvent e = (IlpUpdateObjectActionEvent) event;
			IlpGraphView view = (IlpGraphView) e.getView();
			IlpGraphController controller = (IlpGraphController) view.getController();
			// The cast assumes the graphic stands for an IlpRepresentationNode; a graphic of any
			// other kind fails here.
			IlpRepresentationNode ro = (IlpRepresentationNode) e.getGraphic().getRepresentationObject();
			// This must run before view.updateGraphic so the refresh shows the new values. The
			// values map from the event is passed on as given.
			controller.updateObject(ro, e.getNewValues());
			
			// Refresh the graphic of the updated object
			view.updateGraphic(ro);
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpUpdateObjectAction");
	}
}
