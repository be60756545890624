package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.model.IltObject;
import ilog.views.IlvTransformer;

/**
 * This interface provides properties and method usable from a graphic manager
 * that allows the representation of the model in graphic correspondences, for example to computes graphic 
 * depiction.
 */
public interface IltGraphicManager {
	
	/**
	 *	Starts to delay graphical updates until <tt>endDelayingUpdates()</tt> is called. 
	 */
	public void startDelayingUpdates();
	
	/**
	 * Ends the deferral of graphical updates and actually update all graphical objects that needs 
	 * to be updated. 
	 */
	public void endDelayingUpdates();
	
	public IlvTransformer getZoomTransformer();
	
	/**
	 * This only creates the graphic; registering it is a separate addGraphic call, and
	 * removeGraphic undoes that.
	 */
	public IltGraphic createGraphic(IltObject object);
	
	public void addGraphic(IltGraphic graphic);

	public void removeGraphic(IltGraphic graphic);

	/**
	 * The amount parameter limits how much of the graphic is recomputed for the target.
	 */
	public void computeGraphic(IltObject relatedObject, Object target, IltComputeAmount amount);
}
