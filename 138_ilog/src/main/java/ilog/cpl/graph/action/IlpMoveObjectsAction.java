/*
 * Swing action that turns a user move of one or several graphics into one position-change request
 * to the graph controller. The single-object and multi-object event forms are both reduced to the
 * same Map from representation object to IlpPositionChange, each marked IlpPositionSource.USER,
 * and passed to moveObject. Any other event type raises IllegalArgumentException.
 */
package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphController;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.IlpPositionChange;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;
import ilog.cpl.graphic.views.action.IlpMoveObjectActionEvent;
import ilog.cpl.graphic.views.action.IlpMoveObjectsActionEvent;
import ilog.cpl.model.IlpRepresentationObject;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class IlpMoveObjectsAction extends AbstractAction implements Action {
	public void actionPerformed(ActionEvent event) {
		if (event instanceof IlpMoveObjectActionEvent) {
			IlpMoveObjectActionEvent e = (IlpMoveObjectActionEvent) event;
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) e.getView()).getController();
			IlpRepresentationObject nodeToMove = e.getGraphic().getRepresentationObject();
			Map changesMap = new HashMap();
			// The key is the representation object rather than the graphic, matching the map
			// layout IlpPositionHandler.handleMoveObject expects.
			changesMap.put(nodeToMove, new IlpPositionChange(e.getTargetPosition(), IlpPositionSource.USER));
			
			controller.moveObject(changesMap);
		} else if (event instanceof IlpMoveObjectsActionEvent	) {
			IlpMoveObjectsActionEvent e = (IlpMoveObjectsActionEvent) event;
			IlpGraphController controller = (IlpGraphController) ((IlpGraphView) e.getView()).getController();
			Map targetPositions = e.getTargetPositions();
			Map changesMap = new HashMap();
			Iterator it = targetPositions.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				// The event's keys are graphics. If two graphics share one representation object,
				// the entry met later in iteration replaces the earlier one.
				IlpRepresentationObject nodeToMove = ((IlpGraphic) entry.getKey()).getRepresentationObject();
				changesMap.put(nodeToMove, new IlpPositionChange((IlpPosition) entry.getValue(), IlpPositionSource.USER));
			}
			controller.moveObject(changesMap);
		} else
			throw new IllegalArgumentException("wrong event type passed to IlpMoveObjectsAction");
	}
}
