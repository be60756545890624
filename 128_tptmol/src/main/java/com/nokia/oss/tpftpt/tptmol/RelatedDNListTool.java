/*
 * Tool window that lists the entities related to one working set, using RelatedDNListModel as its
 * model and supporting global table settings. Its title is a bundle prefix followed by the working
 * set's display name. It falls back to the distinguished name and then to the bare prefix. The
 * title is refreshed after saved settings are restored, and both constructors leave all setup to
 * MoList.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.model.MofKey;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class RelatedDNListTool extends MoList {

	private static final String MO_LIST_MODEL_RELATED_DN_NAME = "MoListModel.RelatedDNName";
	
	private static final Logger LOGGER = Logger.getLogger(RelatedDNListTool.class.getName());
    /**
     * Help Context ID for this tool.
     */
    private static final String HELP_ID =
        "mofdesktop,Opening Show Related DNs view";
    
    
    /**
     * Construct a new instance of <CODE>RelatedDNListTool</CODE>.
     */
    
    public RelatedDNListTool() {
    	
    }
    
    /**
     * Constructor taking a working set, which is not used.
     */
    
    public RelatedDNListTool(DomainEntity mo) {
    }

    @Override
    protected boolean isGlobalTableSettingsSupported() {
        return true;
    }
    
    @Override
    protected void readSettings(Properties p) {
        super.readSettings(p);
        
        // update tool name after restoring working set
        // just in case if working set has changed since last session started.
        updateWorkingSet();
    }    
	
    @Override
    public String getToolName() {
		
    	// The bare prefix is returned when there is no working set. It is also returned when
    	// reading the display name throws, because presentationName is only overwritten after that
    	// lookup succeeds.
    	String presentationName = NbBundle.getMessage(MoListModel.class, MO_LIST_MODEL_RELATED_DN_NAME);
        
        
        try {
            DomainEntity domainEntity = getWorkingSet();
            if(domainEntity == null) {
                return presentationName;
            }
            // For example, a display name of Core-1 yields the prefix plus " Core-1". A null
            // display name falls to getDefaultName, which gives the prefix plus the DN, or null
            // when the key is not a MofKey.
            presentationName = getPresentationName(domainEntity);
            if (presentationName != null)
            {
                presentationName = NbBundle.getMessage(MoListModel.class, MO_LIST_MODEL_RELATED_DN_NAME)+ " " + presentationName;
            }
            else
            {
                return getDefaultName(domainEntity);
            }
        }
        catch (EntityDeletedException e)
        {
            LOGGER.log(Level.SEVERE, "Entity Deleted Exception occured", e);
        }
        catch(AgentException e)
        {
        	LOGGER.log(Level.SEVERE, "Agent Exception occured", e);
        }

	
            return presentationName;

	}

	@Override
	protected String getMaxLimitWarningMessage() {
        // MAX_LIMIT is passed as the single argument of the bundle message pattern.
        return NbBundle.getMessage(RelatedDNListTool.class, "RelatedDNMoList.maxLimit", (Integer)MoListModel.MAX_LIMIT);
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }
	
    @Override
    public String getObjectNameToDisplay() {
    	String objName = null;
    	// The displayed object name is always the same text as the tool title.
    	objName = getToolName();
    	return objName;
    }
    
    @Override
    protected MoListModel createModel() {
    	return new RelatedDNListModel(this);
    }
    
    /**
     * Reads displayName from CommonAspect. It can throw when the entity is gone or the agent
     * fails, and getToolName catches both.
     */
    String getPresentationName(DomainEntity workingSet) throws EntityDeletedException, AgentException {
        return ((String)workingSet.getAttributeValue("CommonAspect", "displayName") );
    }

    DomainEntity getWorkingSet() {
    	return getModel().getWorkingSet();
    }
    
    private String getDefaultName(DomainEntity workingSet) {
        String dn = getDNForEntity(workingSet);
        if (dn != null) {
            return NbBundle.getMessage(MoListModel.class, MO_LIST_MODEL_RELATED_DN_NAME) + " " + dn;
        }
        
        return null;
    }
    
    /**
     * Only a MofKey key carries a distinguished name; any other key type gives null.
     */
    private String getDNForEntity(DomainEntity workingSet) {
    	
    	DomainEntityKey key = workingSet.getKey();
    	
    	String dn = null;
    	
    	if (key instanceof MofKey) {
    		MofKey mofkey = ((MofKey)key);
    		dn = mofkey.getDistinguishedName();
    	}
    	
    	return dn;
    }
}
