/*
 * Loads the entities related to a working set's distinguished name through the MOF interface
 * agent, requesting the aspects the table currently needs. Failures are handled by kind. A bad
 * argument is only wrapped. Agent and license failures also finish the progress indicator, show a
 * dialog and are stored in the inherited shownLoadFailure field before being rethrown. The recent
 * working sets for this view are read from and written to GlobalRelatedDnsListSetting.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.agent.LicenseException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.tpftpt.tptmol.dialog.ShowRelatedDNErrorDialog;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class RelatedDNListModel extends MoListModel {
	private static final Logger LOGGER = Logger.getLogger(RelatedDNListModel.class.getName());

    public RelatedDNListModel(MoList moList) {
        super(moList);
    }

    @Override
    public EntityIterator queryObjects(DomainEntity domainEntity) throws AgentException {
        EntityIterator entityIterator = null;        

        try {

            MofInterfaceAgent agent = getMofInterfaceAgent();
            // The working set must carry a distinguishedName attribute, because its value is the
            // key of the related-DN query.
            String dn = (String) domainEntity.getAttributeValue("distinguishedName");

            String[] aspects = getMyView().getTableModel().getRequiredAspects();
            aspects = getAspectsWithUnknownStatus(aspects);

            entityIterator = agent.getRelativeDns(dn, aspects);
            LOGGER.log(Level.FINE, "Relative DNs entity iterator data : {0}", entityIterator);
			
        } catch (IllegalArgumentException e) {
			LOGGER.log(Level.SEVERE, "Fetching Relative DNs entity iterator data failed.");
            throw new AgentException(e.getMessage(), e);
         } catch (AgentException e) {
			// Progress is finished before the dialog is shown. Both this branch and the license
			// branch assign the exception they throw to shownLoadFailure.
			finishProgress();
            showRelatedDNErrorDialog();
			LOGGER.log(Level.SEVERE, "An error occurred while fetching related DNs.");
			throw shownLoadFailure = new AgentException(e.getMessage(), e);
        } catch (LicenseException e) {
			finishProgress();
            showRelatedDNLicenseDialog();
            LOGGER.log(Level.SEVERE, "Fetching Relative DNs entity iterator data failed due to NW Alarms Pattern Discovery Core(59900) license is either not installed or expired.");
			throw shownLoadFailure = new AgentException(e.getMessage(), e);
		}
		return entityIterator;
    }

    
    /**
     * getprogressHandle may return null, in which case there is nothing to finish.
     */
    private void finishProgress()
    {
		if(null != getprogressHandle())
		{
		    getprogressHandle().finish();
		}
    }

    /**
     * Message and title come from the invalid-license bundle keys, and each call gets a new dialog
     * from getLicenseValidationDialog.
     */
    void showRelatedDNLicenseDialog() {
        String message = NbBundle.getMessage(RelatedDNListModel.class, "RelatedDNListModel.InvalidLicense");
        ShowRelatedDNErrorDialog dialog = getLicenseValidationDialog();
        String licenseTitle = NbBundle.getMessage(RelatedDNListModel.class, "RelatedDNListModel.InvalidLicenseTitle");
        dialog.notifyShowRelatedDNErrorMessage(message, licenseTitle);        
    }

    void showRelatedDNErrorDialog() {
        String message = NbBundle.getMessage(RelatedDNListModel.class, "RelatedDNListModel.InvalidAgentException");
        ShowRelatedDNErrorDialog dialog = getShowRelatedDNErrorDialog();            
        String agentExcTitle = NbBundle.getMessage(RelatedDNListModel.class, "RelatedDNListModel.InvalidAgentExceptionTitle");
        dialog.notifyShowRelatedDNErrorMessage(message, agentExcTitle);
    }

    /**
     * These package-private factories return a fresh dialog on every call; overriding them changes
     * which dialog the error paths use.
     */
    ShowRelatedDNErrorDialog getLicenseValidationDialog() {
        return new ShowRelatedDNErrorDialog();
    }
    
    ShowRelatedDNErrorDialog getShowRelatedDNErrorDialog() {
        return new ShowRelatedDNErrorDialog();
    }    

    /**
     * Looks the agent up by its registered name on every call and casts it; an agent of another
     * type under that name would raise ClassCastException.
     */
    MofInterfaceAgent getMofInterfaceAgent() throws AgentException {
        return (MofInterfaceAgent) AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
    }
    
    /**
     * Get the list of most recently used working sets
     * 
     * @return List of recently used working sets ( as loaded from GlobalRelatedDnsListSetting )
     */
    @Override
    protected EntityList getMostRecentlyUsedWorkingSets()
    {
        // The recent list for this model comes from the GlobalRelatedDnsListSetting singleton, and
        // setMostRecentlyUsedWorkingSet below writes to the same store.
        return GlobalRelatedDnsListSetting.getDefault().getMostRecentlyUsedWorkingSets();
    }
    
    /**
     * Sets the most recently used working sets
     * 
     * @param ws the working set
     */
    @Override
    protected void setMostRecentlyUsedWorkingSet(DomainEntity ws)
    {
        GlobalRelatedDnsListSetting.getDefault().setMostRecentlyUsedWorkingSet(ws);
    }
    
}
