/*
 * Tool window listing the members of a static working set, backed by StaticWorkingSetModel. The
 * static open method reuses the window that MoList.find returns for the entity and brings it to
 * the front. Otherwise it builds a new window with the aspects required for MOFCLI_MofObject,
 * names it after the working set and opens it. A failure while reading the name is shown in an
 * error dialog and logged, but the window still opens.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;

/**
 * Tool window listing the members of a static working set.
 */
public class StaticWorkingSetTool extends MoList {
      
    private static final String HELP_ID = "mofdesktop,Opening a working set";
	private static final Logger LOGGER = Logger.getLogger(StaticWorkingSetTool.class.getName());
    
    public StaticWorkingSetTool() {
        // The no-argument form uses a table model without explicit aspects and no working set.
        super(new MoListEntityTableModel("MOFCLI_MofObject"),null);
    }
    
    public StaticWorkingSetTool(MoListEntityTableModel moListEntityTableModel, DomainEntity domainEntity) {
        super(moListEntityTableModel, domainEntity);
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.tpftpt.tptmol.MoList#getTableName()
     */
    @Override
    public String getTableName() {
        return "WorkingSet Table";
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.tpftpt.tptmol.MoList#getID()
     */
    @Override
    public long getID() {
        // Every instance reports the same fixed id of -1.
        return -1;
    }
    
    
    /* (non-Javadoc)
     * @see com.nokia.oss.tpftpt.tptmol.MoList#createModel()
     */
    @Override
    protected StaticWorkingSetModel createModel() {
        return new StaticWorkingSetModel(this);
    }
    
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_ID);
    }

    public static StaticWorkingSetTool open(DomainEntity domainEntity) {
        // The check runs only when assertions are enabled; the window calls below are Swing
        // operations.
        assert SwingUtilities.isEventDispatchThread() : "method must be called on AWT Event Thread";
        
        StaticWorkingSetTool tool = (StaticWorkingSetTool)MoList.find(domainEntity);
        if (tool == null) {
        	String[] aspects = getRequiredAspects("MOFCLI_MofObject");
        	tool = getNewStaticWorkingSetTool(domainEntity, aspects);
        	
        	// If getDisplayName throws, the name and display name stay unset. The user sees an
        	// error dialog with a single Close option, and the exception is logged at SEVERE.
        	try {
        		String displayName = domainEntity.getDisplayName();
        		tool.setName(displayName);
        		tool.setDisplayName(displayName);
        		} catch (EntityDeletedException e) {
        			String msg = "Entity deleted exception occured. ";
					tool.showSearchFailureMessage(msg+ e.getMessage());
					tool.logMessageForEntityDeletedException(e, msg);
				} catch (AgentException e) {
					String msg = "Agent exception occured. ";
					tool.showSearchFailureMessage(msg+e.getMessage());
					tool.logMessageForAgentException(e, msg);
				}
            // The new window is opened even when naming failed above.
            tool.open();
        } else {
            tool.requestVisible();
            tool.requestActive();
            // With the object filter cache enabled, a reused window's MoListEntityTableModel
            // removes its domain entity from the cache; other table model types are left as they
            // are.
            if (CustomSettings.isObjectFilterCacheEnabled() && tool.getTableModel() instanceof MoListEntityTableModel) {
				MoListEntityTableModel tableModel = (MoListEntityTableModel)tool.getTableModel();
				tableModel.removeDomainEntityFromCache();
			}
        }
        return tool;
    }

	private void logMessageForAgentException(AgentException e, String msg) {
		LOGGER.log(Level.SEVERE, msg, e);
	}

	private void logMessageForEntityDeletedException(EntityDeletedException e, String msg) {
		LOGGER.log(Level.SEVERE, msg, e);
	}

	private static StaticWorkingSetTool getNewStaticWorkingSetTool(
			DomainEntity domainEntity, String[] aspects) {
		return new StaticWorkingSetTool(new MoListEntityTableModel("MOFCLI_MofObject", aspects), domainEntity);
	}
    
	private void showSearchFailureMessage(String message) {
        // Setting this single option replaces the descriptor's default buttons.
        Object options[] = { "Close" };
        NotifyDescriptor descriptor = getNotifyDescriptor(message);
		descriptor.setOptions(options);
        DialogDisplayer.getDefault().notify(descriptor);
	}
	
	private NotifyDescriptor.Message getNotifyDescriptor(String message) {
		return new NotifyDescriptor.Message(message,NotifyDescriptor.ERROR_MESSAGE);
	}
	
}
