package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * MoList showing the objects associated with a Maintenance Region or Site.
 * 
 */

public class AssociatedMoList extends MoList {
	/**
	 * These four keys are looked up in MoListModel's bundle with a "MoListModel." prefix, not in
	 * this class's bundle.
	 */
	private static final String SITE_DEFAULT_NAME = "ListNameForSite";
	private static final String MR_DEFAULT_NAME = "ListNameForMR";
	private static final String SITE_PRESENTATION_NAME_IS_SET = "ListNameForSiteWhenPresentationNameIsNotNull";
	private static final String MR_PRESENTATION_NAME_IS_SET = "ListNameForMRWhenPresentationNameIsNotNull";
	private static final Logger LOGGER = Logger
			.getLogger(AssociatedMoList.class.getName());
	/**
	 * Constructs new MoList
	 * 
	 */
	public AssociatedMoList() {
		super();
	}

	/**
	 * Constructs new MoList.
	 * 
	 * @param mo
	 *            not used
	 * 
	 */
	public AssociatedMoList(final DomainEntity mo) {
		// The entity argument is ignored, so this behaves the same as the no-argument constructor.
		super();
	}

	protected boolean isGlobalTableSettingsSupported() {
		return true;
	}

	/**
	 * Reads the settings and updates the working set.
	 */

	protected void readSettings(final Properties props) {
		super.readSettings(props);
		// The working set is refreshed only after super.readSettings has applied the stored
		// properties.
		updateWorkingSet();

	}

	/**
	 * Returns tpftpt name to be dspalyed based on PresentationName and dn
	 * taking into consideration whether MR or Site
	 * 
	 * 
	 * @return String name of the tool to be displayed
	 */
	@Override
	public String getToolName() {
		String toolName = null;

		// Returns null when there is no working set. It also returns null when the entity is
		// deleted or the agent fails; those errors are logged, not rethrown.
		try {
			final DomainEntity entity = this.getWorkingSet();

			if (entity == null) {
				return toolName;
			}
			final String strPresentationName = (String) entity
					.getAttributeValue(
							"CommonAspect",
							"displayName");
			// Without a display name the label is built from the DN. With one, the label is the
			// bundle text, a space, then the name, e.g. "<MR text> North".
			if (strPresentationName == null) {

				toolName = getDefaultMROrSiteAssociationName(entity);
			} else {
				toolName = getMROrSiteAssociationName(entity,
						strPresentationName);
			}
		} catch (final EntityDeletedException ede) {
			LOGGER.log(Level.SEVERE, "Entity Deleted Exception occured", ede);
		} catch (final AgentException ae) {
			LOGGER.log(Level.SEVERE, "Agent Exception occured", ae);
		}
		return toolName;
	}

	/**
	 * Returns dn from the entity object
	 * 
	 * 
	 * @param DomainEntity
	 *            object
	 * @return String dn
	 */
	private String getDNForEntity(final DomainEntity entity) {
		final DomainEntityKey key = entity.getKey();
		String dn = null;
		// Keys that are not MofKey give no DN, so callers get null.
		if (key instanceof MofKey) {
			final MofKey mofkey = (MofKey) key;
			dn = mofkey.getDistinguishedName();
		}
		return dn;
	}

	/**
	 * Helper method: Name which is displayed in the table correspondin to
	 * tpftpt
	 * 
	 * 
	 * @return String name of the tpftpt
	 */
	public String getObjectNameToDisplay() {
		String workingSetObjectName = null;
		try {
			final DomainEntity workingSetMO = this.getWorkingSet();
			if (workingSetMO != null) {
				workingSetObjectName = (String) workingSetMO.getAttributeValue(
						"CommonAspect",
						"displayName");
				// Falls back to the DN when displayName is null. The result stays null if the key
				// is not a MofKey.
				if (workingSetObjectName == null) {
					workingSetObjectName = getDNForEntity(workingSetMO);
				}
			}
		} catch (final EntityDeletedException ede) {
			LOGGER.log(Level.SEVERE, "Entity Deleted Exception occured", ede);
		} catch (final AgentException ae) {
			LOGGER.log(Level.SEVERE, "Agent Exception occured", ae);
		}
		return workingSetObjectName;

	}

	/**
	 * Returns working set for this site with associated mr's table
	 * 
	 * 
	 * @return DomainEntity working set
	 */
	DomainEntity getWorkingSet() {
		return getModel().getWorkingSet();
	}

	/**
	 * Returns the site or mr associated with name
	 * 
	 * 
	 * @param DomainEntity
	 *            object site or mr
	 * @param PresentationName
	 *            of the site or mr
	 * @return Name of the site or mr associated
	 */

	private String getMROrSiteAssociationName(final DomainEntity entity,
			final String presentationName) {
		String returnString = null;
		// Only an entity whose class id is "MR" selects the MR wording. Every other entity gets
		// the site wording.
		final String bundleToBeUsed = isMRorSite(entity) ? MR_PRESENTATION_NAME_IS_SET
				: SITE_PRESENTATION_NAME_IS_SET;
		returnString = NbBundle.getMessage(MoListModel.class,
				"MoListModel" + "." + bundleToBeUsed)
				+ " " + presentationName;
		return returnString;
	}

	/**
	 * Returns the site or mr associated with dn
	 * 
	 * 
	 * @param DomainEntity
	 *            object
	 */

	private String getDefaultMROrSiteAssociationName(
			final DomainEntity workingSetMO) {
		final String dn = getDNForEntity(workingSetMO);
		// A null DN makes the whole label null, and getToolName returns that null.
		if (dn != null) {
			final String bundleToBeUsed = isMRorSite(workingSetMO) ? MR_DEFAULT_NAME
					: SITE_DEFAULT_NAME;
			return NbBundle.getMessage(MoListModel.class,
					"MoListModel" + "." + bundleToBeUsed) + " " + dn;
		} else {
			return null;
		}
	}

	/**
	 * Returns boolean value True or False for Site or Mr
	 * 
	 * 
	 * @param MdeDomainEntity
	 * @return isMr True for Mr
	 */
	private boolean isMRorSite(final DomainEntity domainEntity) {
		boolean isMr = false;
		final ClassDef classDef = (ClassDef) domainEntity
				.getAttributeValue("classDef");

		// Any class id other than "MR" returns false, the same as "SITE".
		if ("MR".equals(classDef.getId())) {
			isMr = true;
		} else if ("SITE".equals(classDef.getId())) {
			isMr = false;
		}
		return isMr;
	}

	/**
	 * Returns object of type site/mrs model
	 * 
	 * 
	 * @return MoListModel object
	 */
	protected MoListModel createModel() {
		return new AssociatedMoListModel(this);

	}

	/**
	 * Returns the warning shown when the max limit is reached
	 * 
	 * @return the warning message
	 */
	protected String getMaxLimitWarningMessage() {
		// MoListModel.MAX_LIMIT is passed as the message argument.
		return NbBundle.getMessage(AssociatedMoList.class,
				"AssociatedMoList.maxLimit", MoListModel.MAX_LIMIT);
	}

	/**
	 * Helper for Help ID
	 */
	public HelpCtx getHelpCtx() {

		return new HelpCtx(HELP_ID);
	}

	/**
	 * The help context ID associated with this view
	 */
	private static final String HELP_ID = "mofdesktop,Viewing objects associated with a Maintenance Region or Site"; // NOI18N
}
