package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpViewActionEvent;

import java.awt.event.ActionEvent;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A definition of the action to launch when removing several selected nodes from
 * the model.
 * 
 * @see IlpGraphController#removeObject(Collection)
 * @see IlpRemoveObjectsAction
 */
public class IlpRemoveSelectedObjectsAction extends AbstractAction implements Action {
	/**
	 * Calls the controller to remove the selected representation objects of the view.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpViewActionEvent) {

			IlpGraphView g = (IlpGraphView) ((IlpViewActionEvent) event).getView();
			// The selection is passed to removeObject as the view returns it.
			Collection objects = g.getSelectedRepresentationObjects();
			
			// With an empty selection the controller is not called at all, and no error is raised.
			if (!objects.isEmpty()) {
				IlpGraphController controller = (IlpGraphController) g.getController();
				controller.removeObject(objects);
			}
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpRemoveSelectedObjectsAction");
	}
}
