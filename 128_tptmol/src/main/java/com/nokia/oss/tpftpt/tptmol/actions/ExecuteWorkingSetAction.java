package com.nokia.oss.tpftpt.tptmol.actions;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.MoListEntityTableModel;
import com.nokia.oss.tpftpt.tptmol.StaticWorkingSetTool;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupEvent;
import org.openide.util.NbBundle;

/**
 * Action for opening existing working sets.
 */
public class ExecuteWorkingSetAction extends O2MLNodeAction {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new context aware instance of this action for the passed in
	 * context.
	 * 
	 * @param context
	 *            Lookup
	 * @return the newly created action
	 */
	@Override
	public final Action createContextAwareInstance(Lookup context) {
		final ExecuteWorkingSetAction action = new ExecuteWorkingSetAction();
		action.setContext(context);
		return action;
	}

	/**
	 * Returns help context.
	 * 
	 * @return help context
	 */
	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mofdesktop,Opening a working set");
	}

	/**
	 * Returns this action's name.
	 * 
	 * @return this action's name
	 */
	@Override
	public String getName() {
		return NbBundle.getMessage(ExecuteWorkingSetAction.class,
				"ExecuteWorkingSetAction.Label");
	}

	@Override
	public void resultChanged(LookupEvent ev) {
		// Null old and new values always fire the event, so listeners re-query enablement whenever
		// the lookup changes.
		firePropertyChange("enabled", null, null);
	}

	/**
	 * Checks if this action should be enabled for the given nodes.
	 * 
	 * @param nodesToCheck
	 *            nodes to check
	 * @return true if this action should be enabled
	 */
	@Override
	protected boolean enable(Node[] nodesToCheck) {
		// Exactly one O2ML domain node is required; performAction reads only nodes[0].
		return nodesToCheck.length == 1 && (nodesToCheck[0] instanceof O2MLDomainNodeIF);
	}

	/**
	 * Returns the DomainEntityType we need to execute this action.
	 * 
	 * @return the DomainEntityType we need to execute this action
	 */
	@Override
	protected DomainEntityType getType() {
		return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
	}

	/**
	 * Creates the key for the given Class and GID.
	 * 
	 * @param clazz
	 *            The Supertype of the DomainEntityKey we need to create. The
	 *            Subclass must be returned.
	 * @param key
	 *            The GID.
	 * @return the domain entity key
	 */
	@Override
	protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
		// Only key[0] is used, parsed as a decimal GID; a non-numeric value throws
		// NumberFormatException.
		long gid = Long.parseLong(key[0]);
		return new MofKey(clazz, gid);
	}

	/**
	 * Executes this action for the given nodes.
	 * 
	 * @param nodes
	 *            nodes for which we want to executed this action.
	 */
	@Override
	protected void performAction(Node[] nodes) {
		// enable accepts any O2MLDomainNodeIF, but only a ServiceRegistryNode selection does
		// anything here.
		if (nodes[0] instanceof ServiceRegistryNode) {
			DomainEntity workingSet = ((ServiceRegistryNode) nodes[0])
					.getDomainEntity();
			// An already open list for this working set is brought to front instead of a second
			// tool being opened.
			MoList tool = MoList.find(workingSet);
			if (tool == null) {
				tool = getTool();
				tool.open();
			} else {
				tool.requestVisible();
				tool.requestActive();
				// With the object filter cache on, the reused table model drops its cached entity
				// before the working set is set again below.
				if(CustomSettings.isObjectFilterCacheEnabled() && tool.getTableModel() instanceof MoListEntityTableModel)				
				{
					MoListEntityTableModel tableModel = (MoListEntityTableModel)tool.getTableModel();
					tableModel.removeDomainEntityFromCache();					
				}
			}
			// Runs for both new and reused tools.
			tool.getModel().setWorkingSet(workingSet);
		}
	}

	/**
	 * Returns tool.
	 * 
	 * @return tool
	 */
	StaticWorkingSetTool getTool() {
		return new StaticWorkingSetTool();
	}
}
