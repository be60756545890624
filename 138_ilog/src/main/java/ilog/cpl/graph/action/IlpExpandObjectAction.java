/*
 * Swing action that expands a graph node. When fired with an IlpObjectActionEvent, it takes the
 * event's graph view and asks that view's IlpGraphController to expand the object behind the
 * event's graphic. Any other event type raises IllegalArgumentException.
 */
package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpObjectActionEvent;
import ilog.cpl.model.container.IlpRepresentationNode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action that calls the controller to expand the node of the event's graphic.
 * 
 * @see IlpGraphController#expandObject(IlpRepresentationNode)
 */
public class IlpExpandObjectAction extends AbstractAction implements Action {
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpObjectActionEvent) {
			IlpObjectActionEvent e = (IlpObjectActionEvent) event;
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) e.getView()).getController();
			// The cast requires the graphic to represent an IlpRepresentationNode, so a link's
			// graphic throws ClassCastException.
			controller.expandObject((IlpRepresentationNode) e.getGraphic().getRepresentationObject());
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpExpandObjectAction");
	}
}
