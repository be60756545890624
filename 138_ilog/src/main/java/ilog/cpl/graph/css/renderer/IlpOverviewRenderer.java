package ilog.cpl.graph.css.renderer;

/**
 * CSS renderer for the graph overview.
 * 
 * <p>The CSS ID is <code>Overview</code>.
 * 
 * @see ilog.cpl.graph.IlpGraphView 
 */
public class IlpOverviewRenderer extends IlpAbstractRepresentationViewRenderer {

	public IlpOverviewRenderer() {
	}

	/**
	 * The CSS ID "Overview" is how style sheets select this renderer.
	 */
	public String getCSSID() {
		return "Overview";
	}

	/**
	 * Test whether the overview is visible.
	 * @return <code>true</code> if the overview is visible.
	 */
	public boolean isOverviewVisible(){
		return getView().isOverviewVisible();
	}
	
	/**
	 * Sets the overview visible or not.
	 * @param visible <code>true</code> if the overview is visible.
	 */
	public void setOverviewVisible(boolean visible){
		getView().setOverviewVisible(visible);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void reset() { 
		// Reset hides the overview whatever the view showed before.
		getView().setOverviewVisible(false);
	}
}
