package ilog.cpl.network;

import ilog.cpl.graphic.IlpPosition;
import ilog.cpl.graphic.IlpPositionSource;

/**
 * Network package subtype of the graph position change. It adds no state and passes both arguments
 * straight to the superclass.
 */
public class IlpPositionChange
	extends ilog.cpl.graph.IlpPositionChange {
 
	/**
	 * Constructs a position change.
	* @param position graphic position involved in change.
	* @param source source of the change.
	 */
	public IlpPositionChange(IlpPosition position, IlpPositionSource source) {
		super(position, source);
	}
  
}
