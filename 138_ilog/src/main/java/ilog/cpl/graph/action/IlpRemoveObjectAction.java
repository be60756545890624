/*
 * Swing action that removes the object behind an IlpObjectActionEvent's graphic by handing it to
 * the view's IlpGraphController. Other event types raise IllegalArgumentException.
 */
package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpObjectActionEvent;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action calling the controller to make the removal of a node.
 * 
 * @see IlpGraphController#removeObject(Collection)
 */
public class IlpRemoveObjectAction extends AbstractAction implements Action {
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpObjectActionEvent) {
			IlpObjectActionEvent e = (IlpObjectActionEvent) event;
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) e.getView()).getController();
			// The controller's removeObject takes a Collection, so the single representation
			// object is wrapped in a one-element list.
			Collection objects = new ArrayList();
			objects.add(e.getGraphic().getRepresentationObject());
			controller.removeObject(objects);
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpRemoveObjectAction");
	}
}
