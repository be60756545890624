package com.nokia.oss.tpftpt.tptmol.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.AssociatedMoList;
import com.nokia.oss.tpftpt.tptmol.MoList;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Opens an AssociatedMoList for a single selected MOF object whose class is MR or SITE.
 */
public class ShowAssociatedObjectsAction extends O2MLNodeAction implements
		HelpCtx.Provider {

	private static final String HELP_TAG = "mofdesktop,Viewing objects associated with a Maintenance Region or Site";

	private static final long serialVersionUID = 1L;


	@Override
	public final Action createContextAwareInstance(Lookup context) {
		ShowAssociatedObjectsAction action = new ShowAssociatedObjectsAction();
		action.setContext(context);
		return action;
	}

	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_TAG);
	}

	@Override
	public String getName() {
		return NbBundle.getMessage(ShowAssociatedObjectsAction.class,
				"ListMOsUnderMROrSiteAction.Label");
	}

	/**
	 * Tries to extract a DomainEntity from the given node.
	 * 
	 * @param node
	 *            node with DomainEntity
	 * @return DomainEntity
	 */
	private DomainEntity getDomainEntityFromNode(final Node node) {
		DomainEntity domainEntity = null;
		if (node instanceof O2MLDomainNodeIF) {
			domainEntity = makeDomainEntity((O2MLDomainNodeIF) node);
		}
		return domainEntity;
	}

	/**
	 * Checks if the DomainEntity is MOFCLI_MofObject.
	 * 
	 * @param domainEntity
	 *            DomainEntity to check
	 * @return true if DomainEntity is MOFCLI_MofObject
	 */
	private boolean isMofType(final DomainEntity domainEntity) {
		return (domainEntity != null
				&& "MOFCLI_MofObject".equals(domainEntity.getTypeId()));
	}

	@Override
	protected boolean enable(final Node[] nodes) {
		// Reset first so any failure below leaves the action disabled.
		enabled = false;
		if (1 == nodes.length) {
			try {
				DomainEntity domainEntity = getDomainEntityFromNode(nodes[0]);
				// The key cast and class lookup may throw; the catch logs it informationally and
				// the action stays disabled.
				enabled = isMofType(domainEntity)
						&& isMROrSite(((MofKey) domainEntity.getKey())
								.getClassDef());
			} catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
						.notify(ErrorManager.INFORMATIONAL, e);
			}
		}
		return enabled;
	}

	/**
	 * Creates a key for searching MO.
	 * 
	 * @param clazz
	 *            class definition of the MO to be searched
	 * @param gid
	 *            the GID of the MO to be searched
	 * @return normalized key
	 */
	protected DomainEntityKey getMofKey(ClassDef clazz, long gid) {
		return new MofKey(clazz, gid);
	}

	@Override
	protected DomainEntityType getType() {
		return DomainModel.getDefault().lookupDomainType(
				"MOFCLI_MofObject");
	}

	/**
	 * Returns true if the specified class definition is either MR or SITE.
	 * 
	 * @param classDef
	 *            Class def to check
	 * 
	 * @return true if the specified class definition is either MR or SITE
	 */
	protected boolean isMROrSite(ClassDef classDef) {
		// A missing class definition is never supported.
		if (null == classDef) {
			return false;
		}

		boolean supported = false;
		String classId = classDef.getId();
		String adaptationId = classDef.getAdaptation().getId();
		// Both MR and SITE count only within the com.jalrorio.netact.nasda.common adaptation.
		if (("MR".equals(classId) && "com.jalrorio.netact.nasda.common"
				.equals(adaptationId))
				|| ("SITE".equals(classId) && "com.jalrorio.netact.nasda.common"
						.equals(adaptationId))) {
			supported = true;
		}

		return supported;
	}

	@Override
	protected DomainEntityKey makeKey(final ClassDef clazz, final String[] key) {
		// Only key[0] is used, parsed as a decimal GID; non-numeric input throws
		// NumberFormatException.
		long gid = Long.parseLong(key[0]);
		return getMofKey(clazz, gid);
	}

	@Override
	protected void performAction(Node[] nodes) {
		try {
			// Only the MOF type is rechecked here; the MR or SITE test is left to enable.
			if (nodes[0] instanceof O2MLDomainNodeIF) {
				DomainEntity mo = makeDomainEntity((O2MLDomainNodeIF) nodes[0]);
				if (isMofType(mo)) {
					MoList list = getAssociatedMoList(mo);
					list.open();
					// The working set is assigned after the list is opened.
					list.getModel().setWorkingSet(mo);
				}
			}
		} catch (Exception e) {
			// Failures while opening are logged at informational level only; no message reaches
			// the user.
			ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
					.notify(ErrorManager.INFORMATIONAL, e);
		}
	}

	/**
	 * Creates a new AssociatedMoList for the given {@link DomainEntity}.
	 * 
	 * @param mo
	 *            the MO to create the List for
	 * @return new associatedMoList
	 */
	protected AssociatedMoList getAssociatedMoList(DomainEntity mo) {
		return new AssociatedMoList(mo);
	}

	
}
