/*
 * Edits the vertices of a polygon graphic and, after each move, insertion or removal of a point,
 * pushes the polygon's current points to the associated polygon group as its shape through the
 * grapher. The base-class edit runs first and syncGroupShape then reads the updated points, so the
 * group sees the finished edit. Subclasses can override updateGroupShape to change how the shape
 * is applied.
 */
package ilog.tgo.interactor;

import ilog.cpl.graphic.views.IlpPolygon;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.model.IltPolyGroup;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsEdition;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.graphic.IlvPolygon;

class IltPolyGroupEdition extends IlvPolyPointsEdition {
	
	private IltPolyGroup _group;
	private IltCompositeGrapher _grapher;
	
	public IltPolyGroupEdition(IltPolyGroup group, IltCompositeGrapher grapher) {
		_group = group;
		_grapher = grapher;
	}

	protected void movePoint(IlvPolyPointsInterface ippi,
			IlvObjectInteractorContext context, IlvPoint point) {
		super.movePoint(ippi, context, point);
		syncGroupShape(ippi);
	}

	protected void insertPoint(IlvPolyPointsInterface ippi, IlvPoint point,
			IlvObjectInteractorContext context) {
		super.insertPoint(ippi, point, context);
		syncGroupShape(ippi);
	}
	
	protected void removePoint(IlvPolyPointsInterface ippi,
			IlvObjectInteractorContext context) {
		// Removal is refused while the polygon has three or fewer points, so a triangle keeps all
		// its vertices. Nothing is synced in that case.
		if (ippi.getPointsCardinal() <= 3) {
			return;
		}
		super.removePoint(ippi, context);
		syncGroupShape(ippi);
	}
	
	private void syncGroupShape(IlvPolyPointsInterface ippi) {
		// The edited object must be an IlvPolygon, or the cast throws. Each point is read with a
		// null transformer.
		IlvPolygon polygon = (IlvPolygon) ippi;
		IlvPoint[] points = new IlvPoint[polygon.getPointsCardinal()];
		for (int i = 0; i < points.length; ++i) {
			points[i] = polygon.getPointAt(i, null);
		}
		updateGroupShape(_group, _grapher, new IlpPolygon(points));
	}
	

	
	/**
	 * 更新 Group 的形状
	 * @param group 
	 * @param grapher
	 * @param shape
	 */
	protected void updateGroupShape(IltPolyGroup group, IltCompositeGrapher grapher, IlpPolygon shape){
		group.setShape(grapher, shape);
	};
	
}
