/*
 * Releases a network view's server-side resources by detaching the data source and project from
 * the IlpNetwork that directly contains the view. It does nothing when the cleaner holds no view.
 */
package ilog.tgo.faces.network.component.internal;

import ilog.cpl.IlpNetwork;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.project.IlpProject;
import ilog.tgo.faces.graph.component.internal.IltFacesGraphCleaner;
import ilog.views.faces.IlvFacesUtil;

import java.awt.Component;
import java.util.logging.Level;

/**
 * Cleaner that detaches the data source and project from the network
 * containing the view.
 */
public class IltFacesNetworkCleaner extends IltFacesGraphCleaner {

	public IltFacesNetworkCleaner(IlpGraphView view) {
		super(view);
	}

	@Override
	public void cleanComponent() {
		if (null == view)
			return;

		IlpNetwork ntw = findParentNetwork();
		try {
			// Both detachments run while holding the model's monitor, and any exception is logged
			// as a warning instead of propagating.
			synchronized (ntw.getModel()) {
				ntw.setDataSource(null);
				ntw.setProject((IlpProject) null);
			}
		} catch (Exception e) {
			IlvFacesUtil.log(e, Level.WARNING);
		}
	}

	private IlpNetwork findParentNetwork() {
		if (null == view)
			return null;

		// Only the immediate parent is checked, not further ancestors.
		if (((Component) view).getParent() instanceof IlpNetwork) {
			return (IlpNetwork) ((Component) view).getParent();
		}
		return null;
	}

}
