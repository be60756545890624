package ilog.tgo.interactor;

import ilog.cpl.graphic.views.IlpPolyline;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.model.IltLinearGroup;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvPolyPointsEdition;
import ilog.views.IlvPolyPointsInterface;
import ilog.views.graphic.IlvPolyline;

/**
 * Poly-point edition that writes every point move, insertion or removal back to the linear group's
 * shape.
 */
class IltLinearGroupEdition extends IlvPolyPointsEdition {
	private IltLinearGroup group;
	private IltCompositeGrapher grapher;
	
	public IltLinearGroupEdition(IltLinearGroup group, IltCompositeGrapher grapher) {
		this.group = group;
		this.grapher = grapher;
	}

	/**
	 * Moves one of the edition points of the graphic object.
	 * @param obj The object being edited.
	 * @param ctx The interaction context for this operation.
	 * @param newLocation The new location of the point.
	 */	
	protected void movePoint(IlvPolyPointsInterface obj,
                             IlvObjectInteractorContext ctx,
                             IlvPoint newLocation) {
		super.movePoint(obj, ctx, newLocation);
		updateGroupFromPoints(obj);
	}

	/**
	 * Inserts a new point in the line string.
	 * @param newLocation The location of the new point.
	 * @param ctx The interaction context for this operation.
	 */
	protected void insertPoint(IlvPolyPointsInterface obj,
                               IlvPoint newLocation,
                               IlvObjectInteractorContext ctx){
		super.insertPoint(obj, newLocation, ctx);
		updateGroupFromPoints(obj);
	}


    /**
	 * Removes a point from the line string.
	 * @param ctx The interaction context for this operation.
	 */
	protected void removePoint(IlvPolyPointsInterface obj,
                               IlvObjectInteractorContext ctx){
		// A line keeps at least two points. Removing from a two-point line is ignored and the
		// group stays unchanged.
		if(obj.getPointsCardinal() <= 2) return;
		super.removePoint(obj, ctx);
		updateGroupFromPoints(obj);
	}
	
	/**
	 * Copies the current points into a new polyline shape. obj must be an IlvPolyline.
	 */
	private void updateGroupFromPoints(IlvPolyPointsInterface obj) {
		IlvPolyline pl = (IlvPolyline)obj;
		IlvPoint[] points = new IlvPoint[pl.getPointsCardinal()];
		for (int i = 0; i < points.length; i++) {
			// Without a transformer, the points stay in the object's own coordinates.
			points[i] = pl.getPointAt(i, null);			
		}
		updateGroupShape(group, grapher, new IlpPolyline(points));
	}

	/**
	 * Hook that subclasses override to route the change elsewhere, as the edit group interactor
	 * does.
	 */
	protected void updateGroupShape(IltLinearGroup group, IltCompositeGrapher grapher, IlpPolyline polyline) {
		group.setShape(grapher, polyline);
	}

}
