/*
 * Handles the selectNode server action, whose first two integer parameters carry either a click
 * position or a command code. Non-negative coordinates first try a method-binding object action at
 * that point and fall back to point selection only when it reports nothing handled. The pair
 * (-1,-1) selects by the id in parameter 3, while (-2,-2) selects all and (-3,-3) deselects all;
 * any other pair is ignored.
 */
package ilog.tgo.faces.graph.dhtml.event;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.IlpManagerView;
import ilog.tgo.faces.graph.dhtml.event.internal.IltFacesObjectActionImpl;
import ilog.views.servlet.ServerActionEvent;
import ilog.views.servlet.ServerActionListener;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class IltFacesObjectSelectActionListener implements ServerActionListener {

	public static final String ACTION_NAME = "selectNode";

	public void actionPerformed(ServerActionEvent event) throws ServletException {
		if (ACTION_NAME.equals(event.getActionName())) {
			IlpManagerView managerView = (IlpManagerView) event.getManagerView();
			IlpGraphView graphicView = (IlpGraphView) managerView.getGraphicView();
			HttpServletRequest request = event.getRequest();

			int xpos = event.getIntParameter(0);
			int ypos = event.getIntParameter(1);
			// Only a case-insensitive "true" turns on multiple selection.
			boolean multipleSelection = "true".equalsIgnoreCase(event.getStringParameter(2));

			// Both coordinates must be non-negative; a mixed pair such as (-1, 5) matches no
			// branch.
			if (xpos > -1 && ypos > -1) {
				if (!IltFacesObjectActionImpl.ProcessMethodBindingObjectAction(request, graphicView, xpos, ypos))
					IltFacesObjectActionImpl.ProcessObjectSelection(request, graphicView, xpos, ypos, multipleSelection);
			} else if (xpos == -1 && ypos == -1) {
				String id = event.getStringParameter(3);
				if (multipleSelection)
					IltFacesObjectActionImpl.ProcessSelectByIdMultiple(request, graphicView, id);
				else
					IltFacesObjectActionImpl.ProcessSelectById(request, graphicView, id);
			} else if (xpos == -2 && ypos == -2) {
				IltFacesObjectActionImpl.ProcessSelectAll(request, graphicView);
			} else if (xpos == -3 && ypos == -3) {
				IltFacesObjectActionImpl.ProcessDeselectAll(request, graphicView);
			}
		}
	}

}
