package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpViewActionEvent;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * A definition of the action objects that selects all nodes of the model.
 * 
 * @see IlpGraphView#selectAll()
 */
public class IlpSelectAllObjectsAction extends AbstractAction implements Action {
	/**
	 * Selects all the objects of the graph view.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpViewActionEvent) {
			// Only the view is used. Any IlpViewActionEvent whose view is an IlpGraphView works
			// here.
			IlpGraphView g = (IlpGraphView) ((IlpViewActionEvent) event).getView();
			// Selection is left entirely to the view.
			g.selectAll();
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpSelectAllObjectsAction");
	}
}
