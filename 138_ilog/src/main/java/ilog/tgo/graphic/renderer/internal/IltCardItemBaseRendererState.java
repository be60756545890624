package ilog.tgo.graphic.renderer.internal;

import java.awt.Dimension;

/**
 * The state class for the <code>IltCardItemBaseRenderer</code>.
 */
public class IltCardItemBaseRendererState extends IltEquipmentBaseRendererState {

	/**
	 * Starts as a zero-sized Dimension rather than null.
	 */
	private Dimension preferredSize = new Dimension();

	/**
	 * Creates a new <code>IltCardItemBaseRendererState</code>.
	 */
	public IltCardItemBaseRendererState() {
		super();
	}

	/**
	 * Sets the preferred size of the item.
	 * @param newPreferredSize The new preferred size.
	 */
	public final void setPreferredSize(Dimension newPreferredSize) {
		// Stores the given Dimension object itself, so later changes to it show through. Null is
		// accepted.
		this.preferredSize = newPreferredSize;
	}

	/**
	 * Returns the preferred size of the item.
	 * @return The preferred size of the item.
	 */
	public final Dimension getPreferredSize() {
		return this.preferredSize;
	}

	/**
	 * Drops all allocated resources held by the render state.
	 */
	@Override
	public void dropResources() {
		super.dropResources();		
		// After this, getPreferredSize returns null until a new size is set.
		this.preferredSize = null;
	}
}
