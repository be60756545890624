/*
 * Node-creation action that creates its nodes under the attribute group the view's class manager
 * returns for ilog.tgo.model.IltRectGroup, instead of the base action's null group.
 */
package ilog.cpl.graph.action;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.action.IlpCreateNodeActionEvent;
import ilog.cpl.model.IlpAttributeGroup;

public class IlpCreateRectGroupAction extends IlpCreateNodeAction {
	
	public IlpCreateRectGroupAction(Class objectClass) {
		super(objectClass);
	}

	@Override
	protected IlpAttributeGroup getNodeAttributeGroup(IlpCreateNodeActionEvent event) {
		return ((IlpGraphView) event.getView()).getContext().getClassManager().getClass("ilog.tgo.model.IltRectGroup");
		
	}
}
