package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.IltComputeAmount;
import ilog.tgo.model.IltObject;

/**
 * Represents a graphic construction added to the <code>IltCompositeGraphic</code>
 * construction tree.
 * @see ilog.tgo.graphic.IltCompositeGraphic
 */
public interface IltGraphic {

    /**
     * Return the instance of the IltCompositeGraphic that contains
     * this IltGraphic instance.
     */
    public IltCompositeGraphic getCompositeGraphic();

    /**
     * Return the instance of the IltLegend containing this IltGraphic instance.
     */
    public IltLegend getLegend();


	/** Returns the instance of <code>IltCompositeInteractions</code> associated with
	  * this graphic.
	  */
	public IltCompositeInteractions getInteractions();


	/**
	 * Returns <code>true</code> when this graphic may contain other graphics.
	 */
	public boolean isContainerGraphic();


    /**
     * Return the parent graphic.
     */
    public IltGraphic getParentGraphic();

	/**
	 * Computes the graphic with the specified amount information.
	 *
	 * @param iterator the object for which the graphic is computed.
	 * @param manager the graphic manager.
	 * @param amount the amount data code specifying which part must be computed.
	 */
    public void doComputeGraphic(IltObject iterator, IltGraphicManager manager, IltComputeAmount amount);

    /**
     * This method is called right after the <code>doComputeGraphic</code> method.
     */
    public void afterComputeGraphic(IltObject iterator, IltGraphicManager manager);
}
