/*
 * Reshapes the selection of a rectangular group. When the base class reports that a mouse release
 * finished the reshape, the reshaped graphic's bounding box is copied to the group as its new
 * shape. Only the button-up step syncs, so positions passed through during the drag are not pushed
 * to the group. Subclasses can override updateGroupShape.
 */
package ilog.tgo.interactor;

import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.model.IltRectGroup;
import ilog.views.IlvDrawSelection;
import ilog.views.IlvGraphic;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvRect;
import ilog.views.IlvReshapeSelection;

import java.awt.event.MouseEvent;

class IltRectGroupEdition extends IlvReshapeSelection {
	
	private IltRectGroup _group;
	private IltCompositeGrapher _grapher;
	
	public IltRectGroupEdition(IltRectGroup group, IltCompositeGrapher grapher) {
		_group = group;
		_grapher = grapher;
	}
	
	protected boolean handleButtonUp(IlvDrawSelection selection, MouseEvent event, IlvObjectInteractorContext context) {
		if (super.handleButtonUp(selection, event, context)) {
			IlvGraphic graphic = selection.getObject();
			// With a null transformer the box is taken in the manager's own coordinates, not the
			// view's.
			IlvRect shape = graphic.boundingBox(null);
			updateGroupShape(_group, _grapher, shape);
			return true;
		}
		return false;
	}
	
	/**
	 * 更新 Group 的形状
	 * @param group 
	 * @param grapher
	 * @param shape
	 */
	protected void updateGroupShape(IltRectGroup group, IltCompositeGrapher grapher, IlvRect shape){
		group.setShape(grapher, shape);
	}
}
