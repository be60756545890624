/*
 * Adds an enabled bean property that is an alias for overviewVisible. isEnabled and setEnabled
 * read and write the same super state, so setting either property changes both.
 */
package ilog.cpl.network.renderer;

/**
 * <code>IlpOverviewRenderer</code> implementation.
 *
 */
public class IlpOverviewRenderer
extends ilog.cpl.graph.css.renderer.IlpOverviewRenderer {

	public boolean isEnabled() {
		return super.isOverviewVisible();
	}

	public void setEnabled(boolean enabled) {
		super.setOverviewVisible(enabled);
	}

	@Override
	public boolean isOverviewVisible() {
		return super.isOverviewVisible();
	}

	@Override
	public void setOverviewVisible(boolean overviewVisible) {
		super.setOverviewVisible(overviewVisible);
	}

}
