/*
 * When triggered, shows a filter entity in the filter explorer. The dialog given through setDialog
 * is disposed first. The entity is then wrapped in a ServiceRegistryNode, and later, on the Swing
 * event thread, a FindInExplorerAction is made context-aware over a fixed lookup holding that node
 * and executed through MenuUtils. setDialog has to be called before the action fires, because
 * actionPerformed disposes the dialog without a null check.
 */
package com.nokia.oss.monfmt.fmtevl.quickFilter;

import com.nokia.oss.desexp.explor.FindInExplorerAction;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.MenuUtils;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

/**
 * Action that closes the dialog and locates the filter in the Filter Explorer.
 */
public class FindInFilterExplorerAction implements ActionListener {

	private DomainEntity filterEntity = null; // The filter entity to locate in
												// the Filter Explorer
	private Dialog dialog = null;

	public void setDialog(final Dialog d) {
		dialog = d;

	}

	public FindInFilterExplorerAction(final DomainEntity newFilterInstance) {
		filterEntity = newFilterInstance;
	}

	@Override
	public void actionPerformed(final ActionEvent e) {
		dialog.dispose();
		findFilterInFilterExplorer(filterEntity);
	}

	public void findFilterInFilterExplorer(final DomainEntity domainEntity) {
		ServiceRegistryNode node = getServiceRegistryNode(domainEntity);
		// The same one-node array feeds both the lookup and MenuUtils.executeAction.
		final Node[] nodes = { node };

		Runnable quickFilterRunnable = new Runnable() {
			@Override
			public void run() {
				findInFilterExplorerTask(domainEntity, nodes);
			}
		};
		// invokeLater returns at once, and the explorer search runs only after the current event
		// has been handled.
		SwingUtilities.invokeLater(quickFilterRunnable);
	}

	void findInFilterExplorerTask(final DomainEntity domainEntity,
			final Node[] actionNodes) {
		FindInExplorerAction findAction = createFindInExplorerAction(domainEntity);
		Action openExplorerAction = findAction
				.createContextAwareInstance(getLookup(actionNodes));
		executeAction(actionNodes, openExplorerAction);
	}

	void executeAction(final Node[] actionNodes, Action openExplorerAction) {
		MenuUtils.executeAction(openExplorerAction, actionNodes);
	}

	Lookup getLookup(final Node[] nodes) {
		return Lookups.fixed(nodes);
	}

	ServiceRegistryNode getServiceRegistryNode(
			final DomainEntity newFilterInstance) {
		return new ServiceRegistryNode(newFilterInstance);
	}

	FindInExplorerAction createFindInExplorerAction(
			final DomainEntity newFilterInstance) {
		// Built from the filter's display name, taken from QuickFilterHelper, together with the
		// DESFIL_Filter#children relation and the filter explorer's identifier.
		return new FindInExplorerAction("OpenFilterExplorerAction",
				getFilterName(newFilterInstance),
				"DESFIL_Filter#children", "com_nokia_oss_desfil_flclie_filter_explorer");
	}

	String getFilterName(final DomainEntity newFilterInstance) {
		QuickFilterHelper quickFilterHelper = new QuickFilterHelper();
		return quickFilterHelper.getDisplayName(newFilterInstance);
	}

}
