package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.views.action.IlpRemoveObjectsActionEvent;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A definition of the action objects that removes several nodes from the model.
 * 
 * @see IlpGraphController#removeObject(Collection)
 * @see IlpRemoveSelectedObjectsAction
 */
public class IlpRemoveObjectsAction extends AbstractAction implements Action {
	/**
	 * Calls the controller to remove the representation objects of the event's graphics.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpRemoveObjectsActionEvent) {
			IlpRemoveObjectsActionEvent e = (IlpRemoveObjectsActionEvent) event;
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) e.getView()).getController();
			// The event holds graphics, and each one is turned into its representation object
			// before removal.
			Collection objects = e.getObjects();

			// An ArrayList keeps duplicates. An empty event still calls removeObject, unlike
			// IlpRemoveSelectedObjectsAction.
			Collection ros = new ArrayList();
			Iterator iobjs = objects.iterator();
			while (iobjs.hasNext()) {
				IlpGraphic g = (IlpGraphic) iobjs.next();
				ros.add(g.getRepresentationObject());
			}
			controller.removeObject(ros);
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpRemoveObjectsAction");
	}
}
