package ilog.tgo.graphic.renderer.internal;

/**
 * The state class for the <code>IltCardCarrierBaseRenderer</code>.
 */
public class IltCardCarrierBaseRendererState extends IltShelfItemContainerBaseRendererState {

	private int bottomSpacing       = 0;

	/**
	 * Creates a new <code>IltCardCarrierBaseRendererState</code>.
	 */
	public IltCardCarrierBaseRendererState() {
		super();
	}

	/**
	 * Returns the bottom spacing of the carrier item.
	 * @return The bottom spacing of the carrier item.
	 */
	public final int getBottomSpacing() {
		return this.bottomSpacing;
	}

	/**
	 * Sets the bottom spacing of the carrier item.
	 * @param newBottomSpacing The new bottom spacing of the carrier item.
	 */
	public void setBottomSpacing(int newBottomSpacing) {
		// Not final, unlike the other accessors here, and unchecked. This class does not override
		// dropResources, so the value survives it.
		this.bottomSpacing = newBottomSpacing;
	}
}
