/*
 * Shared base for the maintenance mode actions. Subclasses decide availability through canEnable
 * and call setMMOnNodes. setMMOnNodes gathers each node's distinguished name into a MaMoValue,
 * writes one audit record for the batch, and sends the batch to the server via OssjRemoteConnector
 * with the user id. handleInformationBox then shows a success popup, an all-failed error or a
 * partial-success warning. An AgentException or EntityDeletedException instead produces an error
 * listing the names gathered. Success popups are governed by the static showWarning flag, which
 * the user can clear through a checkbox.
 */
package com.nokia.oss.monfmt.fmtmmt;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.FMOperationsAuditLogger;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

public abstract class MaintenanceModeAction {

    /**
     * Help IDs chosen in showAllSuccessMessage and attached to the success popup.
     */
    protected static final String RESUME_MONITORING_HELP = "mondtools,Resume Monitoring Help";
    protected static final String SET_SUBTREE_UNDER_MAINTENANCE_HELP = "mondtools,Set Subtree Under Maintenance Help";
    protected static final String SET_OBJECT_UNDER_MAINTENANCE_HELP = "mondtools,Set Object Under Maintenance Help";
    
    /**
     * Help ID of the most recent success popup; stays empty until showAllSuccessMessage first
     * shows one.
     */
    protected String helpContent = "";
    /**
     * Static, so once the user ticks the checkbox, success popups stop for every instance of every
     * subclass in this class loader.
     */
    static boolean showWarning = true;
    /**
     * Category passed to ErrorManager.getInstance in showAnnotatedMessageBox.
     */
    private static final String ERROR_MANAGER_PATH = "com.nokia.oss.monfmmt";
    /**
     * Resource keys are resolved through PropertiesHandler against this class.
     */
    private static final String  STM_ERROR_KEY = "MaintenanceModeAction.SetToMaintenanceErrorPrefix";
    private static final String  STM_SUBTREE_ERROR_KEY = "MaintenanceModeAction.SetSubtreeToMaintenanceErrorPrefix";
    private static final String  RSM_SUBTREE_ERROR_KEY = "MaintenanceModeAction.ResumeMonitoringErrorPrefix";
    private static final String  STM_SUCCESS_KEY = "MaintenanceModeAction.SetToMaintenanceSuccess";
    private static final String  STM_SUBTREE_SUCCESS_KEY = "MaintenanceModeAction.SetToMaintenanceSubtreeSuccess";
    private static final String  RSM_SUCCESS_KEY = "MaintenanceModeAction.ResumeMonitoringSuccess";
    private static final String  RSM_SUBTREE_SUCCESS_KEY = "MaintenanceModeAction.ResumeMonitoringTreeSuccess";
    private static final String  PARTIAL_STM_SUCCESS_ALREADY_UM_KEY = "MaintenanceModeAction.partialSetToMaintenanceSuccessAlreadySetPrefix";
    private static final String  PARTIAL_RSM_SUCCESS_EXPLICITELY_SET_KEY  = "MaintenanaceModeAction.partialResumeSuccessExplicitelySetPrefix";
    private static final String  STM_EXCEPTION_KEY = "MaintenanceModeAction.SetToMaintenanceExceptionPrefix";
    private static final String  RSM_EXCEPTION_KEY = "MaintenanceModeAction.ResumeMonitoringExceptionPrefix";
    /**
     * Separates the success text from the already-set note in showPartialSuccessMessage.
     */
    private static final String  NOTE= "\n\nNote : ";
    
    protected abstract boolean canEnable (MaintenanceModes.Mode mode);
    
    public HelpCtx getHelpCtx() {
        return null;
    }
    
    protected String getUserId(){
    	// Null when the property is unset; the value goes unchanged to the remote
    	// setMaintenanceMode call.
    	return System.getProperty("netbeans.appuser");
    }
    
    protected Logger getLogger(){
    	return Logger.getLogger("com.nokia.oss.monfmt");
    }
    /**
     * Preconditions: node is non-empty and every element is a ServiceRegistryNode, because of the
     * cast in getServiceRegistryNode. Runs synchronously on the caller's thread; the subclasses
     * call it from a RequestProcessor task.
     */
    protected void setMMOnNodes(final Node[] node, final boolean maintenanceMode, final boolean isSubtree) {
        int len = node.length;
        // Filled in index order; if an exception stops the loop, the later slots stay null, and
        // showExceptionMessages skips them.
        MaMoValue[] mamoValues = new MaMoValue[len];
        final StringBuffer dns = new StringBuffer();

        try {
            for(int index = 0; index < node.length; index++){
                ServiceRegistryNode srNode = getServiceRegistryNode(node, index);
                DomainEntity domainEntity = srNode.getDomainEntity();
                Pin pin = domainEntity.pin();
                mamoValues[index] = getMamoValue();
                String dn = domainEntity.getAttributeValue("distinguishedName").toString();
                mamoValues[index].setFqDistinguishedName(dn);
                dns.append(dn).append(",");   
                //pin has been used while reading attribute values
                domainEntity.unpin(pin);
                getLogger().fine("Trying to set Maintenance Mode "+maintenanceMode+ " for "+ mamoValues[index].getFqDistinguishedName());
            }
            // Trims the trailing comma. For names a and b the buffer is "a,b,", lastIndexOf gives
            // 3, and "a,b" is logged. An empty buffer would give -1 and throw, which the callers'
            // empty-selection check prevents.
            auditLogOperation(dns.substring(0, dns.lastIndexOf(",")), maintenanceMode, isSubtree);
            final String userId = getUserId();
            // One batched call for all nodes. The returned array carries per-object isFailed and
            // isMamoAlreadySet flags, which handleInformationBox reads.
            MaMoValue[] mamoResultValues = getOssjRemoteConnectorInstance().setMaintenanceMode(mamoValues, maintenanceMode, isSubtree, userId);
            getLogger().fine("Maintenance Mode Operation has Completed");
            handleInformationBox(maintenanceMode, isSubtree, mamoResultValues);
                        
        } catch (AgentException exe) {
            showExceptionMessages(exe,mamoValues,maintenanceMode);
        } catch (EntityDeletedException e) {
            showExceptionMessages(e,mamoValues, maintenanceMode);
        }
    }

    /**
     * One audit record covers the whole batch. targetElement holds the comma-joined names;
     * operationIdentifier and resource are derived from the same two flags sent to the server.
     */
    private void auditLogOperation(String dns, boolean maintenanceMode, boolean isSubtree) {
        FMOperationsAuditLogger auditLogger = createFMOperationAuditLogger();
        Map<String, Object> auditParams = new HashMap<String, Object>();
        auditParams.put("targetElement", dns);
        auditParams.put("operationIdentifier", getOperationIdentifier(maintenanceMode, isSubtree));
        auditParams.put("resource", getResources(maintenanceMode, isSubtree));
        auditParams.put("message", "Maintenance Mode operation triggered");
        auditParams.put("sourceClass",MaintenanceModeAction.class.getName());
        auditParams.put("sourceMethod","setMMOnNodes");
        
        auditLogger.auditLog(auditParams);
        
    }

    /**
     * Package-private factory; a new audit logger is made for each record.
     */
    FMOperationsAuditLogger createFMOperationAuditLogger() {
        return new FMOperationsAuditLogger();
    }

	private Map<String, String> getResources(final boolean maintenanceMode, final boolean isSubtree) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("isSubtree", String.valueOf(isSubtree));
		map.put("operationName", getOperationName(maintenanceMode, isSubtree));
		return map;
	}

	private String getOperationName(final boolean maintenanceMode, final boolean isSubtree) {
		// With maintenanceMode false, isSubtree is ignored, so every resume maps to one name; the
		// identifier below follows the same rule.
		return maintenanceMode ? (isSubtree ? "Set NE and Subtree Under MaintenanceMode" : "Set NE Under MaintenanceMode") : "Resume NE from MaintenanceMode";
	}

	private String getOperationIdentifier(final boolean maintenanceMode, final boolean isSubtree) {
		return maintenanceMode ? (isSubtree ? "FMMAMO_NE_SUBTREE_NEW" : "FMMAMO_NE_NEW") : "FMMAMO_NE_CLEAR";
	}

    protected MaMoValue getMamoValue() {
        return new MaMoValue();
    }
    
    /**
     * Overridable factory; a new connector is created for each setMMOnNodes call.
     */
    protected OssjRemoteConnector getOssjRemoteConnectorInstance() {
        return new OssjRemoteConnector();
    }
    
    protected ServiceRegistryNode getServiceRegistryNode(final Node[] node, int index) {
        // Plain cast; a node of another type throws ClassCastException, which setMMOnNodes does
        // not catch.
        return (ServiceRegistryNode) node[index];
    }
     
    /**
     * A failed entry is never counted as already set, and any failure outranks the already-set
     * entries. Example: one failed and two already set shows only the error, listing one name.
     * Zero failed and two already set shows the partial warning. Neither case, including an empty
     * result array, shows the success popup.
     */
    protected void handleInformationBox(final boolean maintenanceMode,final boolean isSubtree,final MaMoValue[] mamoResultValues) {
    	StringBuffer failedObjects = new StringBuffer();
        StringBuffer alreadyMamoObjects = new StringBuffer();
        int failedObjectCnt = 0;
        for(int iter= 0; iter < mamoResultValues.length; iter++){
            if(mamoResultValues[iter].isFailed()){
                failedObjectCnt++;
                failedObjects = failedObjects.append(mamoResultValues[iter].getFqDistinguishedName()).append("\n");
            } else if(mamoResultValues[iter].isMamoAlreadySet()){
                alreadyMamoObjects = alreadyMamoObjects.append(mamoResultValues[iter].getFqDistinguishedName()).append("\n");
            }           
        }
        if(alreadyMamoObjects.length() == 0 && failedObjects.length() == 0){
            showAllSuccessMessage(maintenanceMode,isSubtree);
        } else if(failedObjectCnt > 0){
            showAllFailedMessage(failedObjects.toString(),maintenanceMode,isSubtree);
        } else{
            showPartialSuccessMessage(alreadyMamoObjects.toString(),maintenanceMode,isSubtree);
        }
    }
     
    /**
     * From handleInformationBox the list is always non-empty here, so finalString is the success
     * text, NOTE and the already-set note. An empty list would leave the warning with an empty
     * annotation.
     */
    protected void showPartialSuccessMessage(String alreadyMamoObjects, boolean maintenanceMode, boolean isSubtree) {
        String partialSuccessString = "";
        String alreadyMamoMessage = "";
        
        if(maintenanceMode){
            partialSuccessString = isSubtree ? (partialSuccessString + PropertiesHandler.getMessage(MaintenanceModeAction.class, STM_SUBTREE_SUCCESS_KEY)+ NOTE): (partialSuccessString + PropertiesHandler.getMessage(MaintenanceModeAction.class, STM_SUCCESS_KEY) + NOTE );
            alreadyMamoMessage = alreadyMamoMessage+PropertiesHandler.getMessage(MaintenanceModeAction.class, PARTIAL_STM_SUCCESS_ALREADY_UM_KEY, alreadyMamoObjects);
        } else{
        	// The success text depends on isSubtree, but the already-set note uses the single
        	// resume key in both cases.
        	partialSuccessString = isSubtree ? (partialSuccessString + PropertiesHandler.getMessage(MaintenanceModeAction.class, RSM_SUBTREE_SUCCESS_KEY) + NOTE):(partialSuccessString + PropertiesHandler.getMessage(MaintenanceModeAction.class, RSM_SUCCESS_KEY) + NOTE );
        	alreadyMamoMessage = alreadyMamoMessage+PropertiesHandler.getMessage(MaintenanceModeAction.class, PARTIAL_RSM_SUCCESS_EXPLICITELY_SET_KEY, alreadyMamoObjects);
        }
        
        String finalString ="";
        if (!alreadyMamoObjects.equals(""))
            finalString = partialSuccessString+alreadyMamoMessage;
        // Never thrown; it only carries the annotation to ErrorManager at WARNING severity.
        Exception exe = new Exception("Failed To either Set or Resume monitoring to one or more nodes in server. Please Refer the logs for further information.");
        showAnnotatedMessageBox(exe, ErrorManager.WARNING, finalString);
    }

    /**
     * For resume, RSM_SUBTREE_ERROR_KEY is used whatever isSubtree is; for set, the subtree or
     * single key is chosen. Failed names follow one per line.
     */
    protected void showAllFailedMessage(String failedObjects, boolean maintenanceMode, boolean isSubtree) {
        String failedErrorMessage = "";
        Exception exe;
        if(maintenanceMode){
        	failedErrorMessage = isSubtree ? getMessage(STM_SUBTREE_ERROR_KEY):  getMessage(STM_ERROR_KEY);
            exe = createExceptionForSetMaMo();
        } else {
        	failedErrorMessage = getMessage(RSM_SUBTREE_ERROR_KEY);
            exe = createExceptionForResumeMaMo();
        }
        failedErrorMessage = failedErrorMessage +"\n" + failedObjects;
        showAnnotatedMessageBox(exe, ErrorManager.ERROR, failedErrorMessage);

    }

    private Exception createExceptionForResumeMaMo() {
        return new Exception("Failed To Resume monitoring on the Selected Objects. Please Refer the logs for further information.");
    }

    private Exception createExceptionForSetMaMo() {
        return new Exception("Failed To Set monitoring on the Selected Objects. Please Refer the logs for further information.");
    }
     
    /**
     * The prefix depends only on maintenanceMode. The caught exception itself is annotated and
     * notified, so its own details reach ErrorManager.
     */
    private void showExceptionMessages(Exception exe, MaMoValue[] mamoValues, boolean maintenanceMode) {
    	String failedErrorMessage = "";
        StringBuffer failedObjects = new StringBuffer();
        
        for(MaMoValue maMoValue : mamoValues){
            if(maMoValue != null)
            failedObjects = failedObjects.append(maMoValue.getFqDistinguishedName() + "\n");
        }
        if(maintenanceMode){
        	failedErrorMessage = getMessage(STM_EXCEPTION_KEY);
        }else{
        	failedErrorMessage = getMessage(RSM_EXCEPTION_KEY);
        }
        showAnnotatedMessageBox(exe, ErrorManager.ERROR, failedErrorMessage+failedObjects);
    }
    
	private String getMessage(String key) {
		return PropertiesHandler.getMessage(MaintenanceModeAction.class, key);
	}

     protected void showAnnotatedMessageBox(Exception exe, int type,String message){
         // Annotates exe with the message, then notifies at the given severity; nothing is
         // rethrown.
         ErrorManager manager = ErrorManager.getDefault().getInstance(ERROR_MANAGER_PATH);
         manager.annotate(exe, message);
         manager.notify(type, exe);
         
     }
     
     /**
      * Does nothing once showWarning is false. Otherwise the popup's return value becomes the new
      * flag, so a ticked checkbox silences later success popups.
      */
     protected void showAllSuccessMessage(boolean maintenanceMode, boolean isSubtree) {
         if(showWarning){
             String message = "";
             if(maintenanceMode){
                 if (isSubtree) {
                	 message = message + PropertiesHandler.getMessage(MaintenanceModeAction.class, STM_SUBTREE_SUCCESS_KEY) + "\n\n";
                	 helpContent = SET_SUBTREE_UNDER_MAINTENANCE_HELP;
                 } else {
                	 message = message + PropertiesHandler.getMessage(MaintenanceModeAction.class, STM_SUCCESS_KEY) + "\n\n";
                	 helpContent = SET_OBJECT_UNDER_MAINTENANCE_HELP;
                 }
             }else{
            	 message = message + PropertiesHandler.getMessage(MaintenanceModeAction.class, RSM_SUCCESS_KEY) + "\n\n";
            	 helpContent = RESUME_MONITORING_HELP;
             }
             
            showWarning = showPopUpWithDontShowOption(message,helpContent);
         }

     }
     
     /**
      * Returns false when the checkbox is ticked, meaning do not show again.
      * JOptionPane.createDialog yields a modal dialog, so setVisible blocks until it closes, and
      * the checkbox state read afterwards is final.
      */
     public static boolean showPopUpWithDontShowOption(String info, String helpContent){
         JOptionPane pane = addHelpContextToPane(info, helpContent);
         JDialog dialog = getDialogWithWindowManager(pane);
         pane.selectInitialValue();
         JCheckBox checkBox = new JCheckBox(NbBundle.getMessage(ActivateMM.class, "ActivateMM.DoNotShowMessage"));
         dialog.getContentPane().add(checkBox,BorderLayout.SOUTH);
         // Packing after the checkbox is added lets the dialog grow to fit it.
         dialog.pack();
         dialog.setVisible(true);
         return !(checkBox.isSelected());
             
     }

	protected static JDialog getDialogWithWindowManager(JOptionPane pane) {
		WindowManager manager = WindowManager.getDefault();
         // Parented on the main window; the title comes from the ActivateMM bundle for every
         // subclass.
         return pane.createDialog(manager.getMainWindow(), NbBundle.getMessage(ActivateMM.class, "ActivateMM.InformationTitle"));
	}

	protected static JOptionPane addHelpContextToPane(String info, String helpContent) {
		JOptionPane pane = new JOptionPane(info, JOptionPane.INFORMATION_MESSAGE);
         // Stores the help ID under the HelpID client property for the help system to look up.
         pane.putClientProperty("HelpID", helpContent);
		return pane;
	}
}
