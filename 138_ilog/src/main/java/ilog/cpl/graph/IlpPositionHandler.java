package ilog.cpl.graph;

import java.util.Map;

/**
 * The <code>IlpPositionHandler</code> defines how node positions are changed.
 */
public interface IlpPositionHandler {
	/**
	 * Updates the positions of the specified objects.
	 * 
	 * @param changes
	 *            map instance which couples whose keys are the representations
	 *            objects to translate and whose values are the change position
	 * @see IlpPositionChange
	 */
	public void handleMoveObject(Map changes);
}
