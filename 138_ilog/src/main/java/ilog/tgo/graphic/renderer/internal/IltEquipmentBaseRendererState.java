package ilog.tgo.graphic.renderer.internal;

/**
 * The state class for the <code>IltEquipmentBaseRenderer</code>.
 * <p>It stores the direction of the equipment body.</p>
 */
public class IltEquipmentBaseRendererState extends IltBaseRendererState {
	/**
	 * Defaults to 4 and is stored unchecked. dropResources is not overridden here, so the
	 * direction survives it.
	 */
	private int direction = 4;

	/**
	 * Creates a new <code>IltEquipmentBaseRendererState</code>.
	 */
	public IltEquipmentBaseRendererState() {
		super();
	}

	/**
	 * Sets the direction of the equipment body.
	 * @param newDirection The new direction.
	 */
	public final void setDirection(int newDirection) {
		direction = newDirection;
	}

	/**
	 * Returns the direction of the equipment body.
	 * @return The the direction of the equipment body.
	 */
	public final int getDirection() {
		return direction;
	}

}
