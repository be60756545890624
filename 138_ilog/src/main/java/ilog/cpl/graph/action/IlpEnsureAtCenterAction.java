package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.interactor.IlpObjectActionEvent;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action that calls <code>IlpGraphView.ensureAtCenter</code> on the
 * representation object of the event's graphic.
 */
public class IlpEnsureAtCenterAction extends AbstractAction implements Action {
    /**
     * Centers the object if the passed <code>ActionEvent</code> is of type <code>IlpObjectActionEvent</code>.
     * Throws an <code>IllegalArgumentException</code> if the event is of wrong type.
     */
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpObjectActionEvent) {
			IlpObjectActionEvent e = (IlpObjectActionEvent) event;
			// The view must be an IlpGraphView, or a ClassCastException is thrown.
			IlpGraphView g = (IlpGraphView) e.getView();
			// The view receives the representation object behind the graphic, not the graphic
			// itself.
			g.ensureAtCenter(e.getGraphic().getRepresentationObject());
		}
		else throw new IllegalArgumentException("wrong event type passed to IlpEnsureAtCenterAction");
	}
}
