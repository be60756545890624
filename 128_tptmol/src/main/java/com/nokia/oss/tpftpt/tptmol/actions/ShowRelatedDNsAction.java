package com.nokia.oss.tpftpt.tptmol.actions;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.RelatedDNListTool;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Action to show related DNs for the selected managed object.
 */
public class ShowRelatedDNsAction extends O2MLNodeAction implements
		HelpCtx.Provider {

	/**
	 * SLASH_CHAR and DASH_CHAR are passed to String.split as regular expressions; DOT_CHAR is only
	 * appended.
	 */
	private static final String SLASH_CHAR = "/"; //$NON-NLS-1$

	private static final String DASH_CHAR = "-"; //$NON-NLS-1$

	private static final String DOT_CHAR = "."; //$NON-NLS-1$

	private static final String HELP_TAG = "mofdesktop,Opening Show Related DNs view";

	private static final long serialVersionUID = 1L;

	@Override
	public final Action createContextAwareInstance(Lookup context) {
		ShowRelatedDNsAction action = new ShowRelatedDNsAction();
		action.setContext(context);
		return action;
	}

	@Override
	public HelpCtx getHelpCtx() {
		return new HelpCtx(HELP_TAG);
	}

	@Override
	public String getName() {
		return NbBundle.getMessage(ShowRelatedDNsAction.class,
				"ShowRelatedDNsAction.Label");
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
				// The cast to MofKey may throw; the catch logs it and the action stays disabled.
				enabled = isMofType(domainEntity)
						&& isSupportedObject(((MofKey) domainEntity.getKey())
								.getDistinguishedName());
			} catch (Exception e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
						.notify(ErrorManager.INFORMATIONAL, e);
			}
		}
		return enabled;
	}

	/**
	 * Creates a key for searching related DN.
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
		return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
	}

	/**
	 * To decide whether the selected node is supported for Related DN action or
	 * not
	 * 
	 * @param distinguishedName
	 * @return boolean value
	 */
	protected boolean isSupportedObject(String distinguishedName) {

		boolean supported = false;

		String formattedDN = getFormattedDN(distinguishedName);

		if (null != formattedDN) {
			String supportedDnValue = getSupportedDnValue(formattedDN);

			// Supported only when CustomSettings returns exactly the formatted class path, e.g.
			// PLMN.BSC for PLMN-1/BSC-2.
			if (supportedDnValue.equals(formattedDN)) {
				supported = true;
			}
		}

		return supported;
	}

	/**
	 * Reduces a DN to its class names joined by dots, e.g. A-1/B-2 becomes
	 * A.B
	 * 
	 * @param distinguishedName
	 * @return required format distinguishedName
	 */
	private String getFormattedDN(String distinguishedName) {
		StringBuilder formattedDN = new StringBuilder();

		if (null != distinguishedName) {

			// A null or empty DN yields an empty string; a segment without a dash is used whole; a
			// leading slash yields a leading dot, e.g. /A-1 becomes .A.
			String[] mdList = distinguishedName.split(SLASH_CHAR);

			for (String md : mdList) {
				String nodeName[] = md.split(DASH_CHAR);
				// A segment made only of dashes splits to an empty array and is skipped, adding no
				// dot.
				if (nodeName.length > 0) {
					formattedDN.append(nodeName[0]);
					formattedDN.append(DOT_CHAR);
				}
			}
		}

		// Removes the trailing dot; skipped when nothing was appended.
		if (formattedDN.length() > 0) {
			formattedDN.deleteCharAt(formattedDN.length() - 1);
		}
		return formattedDN.toString();
	}

	/**
	 * To call getSupportedDnValue from CustomSettings
	 * 
	 * @param distinguishedName
	 * @return supported related DN
	 */
	String getSupportedDnValue(String distinguishedName) {
		return CustomSettings.getSupportedDnValue(distinguishedName, "");
	}

	@Override
	protected DomainEntityKey makeKey(final ClassDef clazz, final String[] key) {
		// Only key[0] is used, parsed as a decimal GID; non-numeric input throws
		// NumberFormatException.
		long gid = Long.parseLong(key[0]);
		return getMofKey(clazz, gid);
	}

	@Override
	protected void performAction(final Node[] nodes) {
		try {
			if (nodes[0] instanceof O2MLDomainNodeIF) {
				DomainEntity mo = makeDomainEntity((O2MLDomainNodeIF) nodes[0]);
				// Only the MOF type is rechecked here, not the supported-DN test from enable.
				if (isMofType(mo)) {
					MoList list = getRelatedDNList(mo);
					list.open();
					list.getModel().setWorkingSet(mo);
				}
			}
		} catch (Exception e) {
			// Failures while opening are logged at informational level only.
			ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
					.notify(ErrorManager.INFORMATIONAL, e);
		}
	}

	protected RelatedDNListTool getRelatedDNList(DomainEntity mo) {
		return new RelatedDNListTool(mo);
	}
}
