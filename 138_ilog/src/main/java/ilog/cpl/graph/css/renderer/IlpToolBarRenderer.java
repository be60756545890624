/*
 * Exposes the representation view's toolbar settings under the CSS ID "ToolBar", and each accessor
 * delegates to getView(). reset returns the toolbar to hidden, empty and internal.
 */
package ilog.cpl.graph.css.renderer;

import javax.swing.JToolBar;

public class IlpToolBarRenderer extends IlpAbstractRepresentationViewRenderer {
	
	public String getCSSID() {
		return "ToolBar";
	}

	public JToolBar getToolBar() {
		return getView().getToolBar();
	}

	public boolean isToolBarVisible() {
		return getView().isToolBarVisible();
	}

	public void setToolBarVisible(boolean visible) {
		getView().setToolBarVisible(visible);
	}

	public boolean isToolBarExternal()  {
		return getView().isToolBarExternal();
	}

	public void setToolBarExternal(boolean external)  {
		getView().setToolBarExternal(external);
	}

	public void reset() {
		getView().setToolBarVisible(false);
		// Removes every component the toolbar holds, not just its visibility.
		getView().getToolBar().removeAll();
		getView().setToolBarExternal(false);
	}
}
