package com.nokia.oss.monfmt.fmtupl.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.nokia.oss.interfaces.cmui.CMUIUtilityCookie;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.mofcli.client.types.MaintenanceModes.Mode;
import com.nokia.oss.monfmc.fmclie.cookies.FMScopeCookie;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMOperationsConnector;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.FMOperationsAuditLogger;
import com.jalrorio.oss.fm.progresstracker.enums.OperationCompletionStatus;
import com.jalrorio.oss.fm.progresstracker.model.OperationStatusModel;
import com.jalrorio.oss.opmprt.opclie.client.OperationProgressClient;
import com.jalrorio.oss.opmprt.opclie.proxy.OperationProgressClientException;
import com.jalrorio.oss.opmprt.opmprd.tool.OperationDetailsTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This is the service action. When called, it will call
 * AlarmUpload action on the corresponding/selected mof object.
 */
public class AlarmUploadAction extends SRNodeAction implements
        org.openide.util.HelpCtx.Provider, AuthorizableAction {

    /**
     * Separator between distinguished names in the objectDN string. auditLogOperation turns it
     * back into commas.
     */
    private static final String DELIMITER = "//";
    private static final long serialVersionUID = 1L;
    //  Name of the bundle
    private static final String BUNDLE_KEY = "AlarmUploadAction";
    //  Nodes that need to be operated
    private Node[] nodesToBeoperated;

    @SuppressWarnings("javadoc")
    int getNodesLength()
    {
        // nodesToBeoperated stays null until performAction or setNodesToBeoperated assigns it.
        return nodesToBeoperated.length;
    }

    //  Logger Parameters
    private static final String CLASS_NAME =
            AlarmUploadAction.class.getName();
    private static final Logger LOGGER =
            Logger.getLogger(CLASS_NAME);

    /**
     * Evaluated once at class load, so later changes to the logger level do not affect this flag.
     */
    private static final boolean FINE = LOGGER.isLoggable(Level.FINE);

    private static final String ALARM_UPLOAD_ACTION = "Alarm Upload";
    private static final String USER_ID_PROP = "netbeans.appuser";

    //  The NotifyDescriptor of the dialog shown when some nodes are out of scope
    private transient NotifyDescriptor descriptor = null;
    // Flag
    private boolean scopeCheck;
    //Key set
    private List<String> keyList = new ArrayList<String>();
    // Scope result of each gid in keyList
    private Map<String, Boolean> scopeByGid = new HashMap<String, Boolean>();
    // Number of scope checks performed
    int count;
    
    private List<Node> nodesWithScope = new ArrayList<Node>();
    private static int alarmUploadEnableForIndirectlyIntegratedObject;
    static{
        // The preference is read once at class load. Later changes to it are not seen until the
        // class is reloaded.
        loadPreferences();
    }
    /**
     * Get nodes to be operated
     * @return an array of nodes of which AlarmUpload will be executed
     */
    protected Node[] getNodesToBeoperated() {
        return nodesToBeoperated;
    }

    /**
     * Set nodes to be operated
     * 
     * @param nodes
     */
    protected void setNodesToBeoperated(Node[] nodes) {
        this.nodesToBeoperated = nodes;
    }

    /**
     * Factory method, gets the fo as parameter
     * 
     * @param fo
     * @return a new instance
     */
    public static AlarmUploadAction instance(FileObject fo) {
        // The file object is not used. Every call returns a new instance with its own scope cache.
        return new AlarmUploadAction();
    }

    /**
     * Default constructor
     */
    public AlarmUploadAction() {
        // scopeCheck starts true and keeps that value until checkIfUploadIsAllowed performs its
        // first query.
        this.scopeCheck = true;

        String message = "Entering default Constructor";
        if (FINE) {
            LOGGER.fine("Entering default Constructor");
        }

    }
    /**
     * This method checks for the upload scope of the 
     * selected entity
     * @param de DomainEntity for which action has to be enabled
     * @return boolean true action can be enabled for the node, false otherwise
     */
    private boolean isUploadAllowed(DomainEntity de) {
        boolean inScope = false;
        FMScopeCookie scopeCookie = getFMScopeCookie();
        try {
            // A missing cookie or an IllegalArgumentException from the check both count as out of
            // scope.
            inScope = scopeCookie!=null ? scopeCookie.isUploadAllowed(de):false;
        } catch(IllegalArgumentException iae) {
                LOGGER.log(Level.SEVERE, "IllegalArgumentException has occured: "
                        +iae.getMessage(), iae);
        }
        return inScope;
    }
    
    /**
     * @return FMScopeCookie used to check if selected entity is in scope
     */
    protected FMScopeCookie getFMScopeCookie(){
        // A new cookie is created for each check, and tests may override this to supply a
        // different one.
        return new FMScopeCookie();
    }

    /**
     * This function is used to determine if the Alarm Upload action is enabled
     * or disabled.
     * 
     * @param myNodes
     * @return A boolean value that indicates whether the UI component should be
     *         enabled (true) or disabled (false).
     */
    @Override
    protected boolean enable(Node[] myNodes) {
        boolean enabled = checkIfVisibilityValid(myNodes);
        // Scope is queried only for a single selection. Multi-selections are filtered per node in
        // performAction instead.
        if(myNodes.length==1){
            return checkScope(myNodes) && enabled;
        }
        else
        {
            return enabled;
        }
	}

    private boolean checkIfVisibilityValid(Node[] myNodes) {
        boolean nodesAreDirectlyIntegrated = true;
        for (Node node : myNodes) {
            // Stops at the first node that is not directly integrated, so the cookies of the
            // remaining nodes are not queried.
            if(!nodesAreDirectlyIntegrated) break;
            nodesAreDirectlyIntegrated &= isNodeDirectlyIntegrated(node);
        }
        // Only the exact value 1 lets a selection with indirectly integrated nodes stay enabled.
        // Any other value, including the default 0, keeps the result false.
        if( !nodesAreDirectlyIntegrated && alarmUploadEnableForIndirectlyIntegratedObject == 1){return true;}
        return nodesAreDirectlyIntegrated;
    }

    private boolean isNodeDirectlyIntegrated(Node node) {
        return getCMUIUtilityCookie(node).isNodeDirectlyIntegrated(node);
    }
    
    /**
     * Function to return CMUIUtilityCookie for the given Node.
     * 
     * @param node
     * @return the CMUIUtilityCookie of the node
     */
    protected CMUIUtilityCookie getCMUIUtilityCookie(Node node){
        return node.getCookie(CMUIUtilityCookie.class);
    }

    protected boolean checkScope(Node[] myNodes) {
    	// Incremented on every call, so it counts scope checks from both enable() and
    	// performAction.
    	count++;
    	LOGGER.log(Level.FINE,"Entering enable(Node[] myNodes)");
    	
    	//  Initialize the enabled flag
    	boolean enable = false;
    	boolean check = true;
    	
    	try {
    		for (int nodeCount = 0; nodeCount < myNodes.length; nodeCount++) {
    			if (myNodes[nodeCount] instanceof ServiceRegistryNode) {
    				// Get the node
    				ServiceRegistryNode node = ((ServiceRegistryNode) myNodes[nodeCount]);
    				
    				//  Get the domain entity
    				DomainEntity domainEntity = node.getDomainEntity();
    				// The pin keeps the entity available while its aspects are read. It is passed
    				// to getFMAspect and released after the checks.
    				Pin pin = domainEntity.pin();
    				
    				//check scope of Alarm Upload for the node
    				String gid = domainEntity.getAttributeValue("gid").toString();                  
    				checkIfUploadIsAllowed(check, domainEntity,gid);
    				
    				/* To check whether the object is not a MR or Site Node
                     * And to check whether the Alarm Upload is not made for the object within
                     * the scope. 
                     */  
    				enable = scopeCheck && domainEntity.isAspectSupported("CommonAspect") 
    						 && !domainEntity.isAspectSupported("MONFMC_MR_Aspect")  
    						  && !domainEntity.isAspectSupported("MONFMC_Site_Aspect");
    				
    				/*  
    				 * If the node is neither an MR nor a Site Node and it is in scope to make 
    				 * the Alarm Upload, now check whether its maintanance mode is enabled now to 
    				 * disable any operation. 
    				 */
                    if (enable
                    		&& domainEntity.isAspectSupported("MaintenanceModeAttributes")) {
                        Aspect fmAspect = getFMAspect(domainEntity, pin);
                        //get the maintanance mode value set for the aspect
                        Mode mode = getMaintainanceModeForTheAspect(fmAspect);
                        //If the selected entity has any maintanance mode enabled "enable" will be false
                        if(checkForMaintenanceModeEquality(mode))
                            enable = false;
                        
                    }
                    // Runs only when no exception was thrown above in this pass.
                    domainEntity.unpin(pin);       
    			}
    		}
    		
    		
    	} catch (EntityDeletedException entityDeletedException) {
    		// Show the error message
            ErrorManager manager =
                    ErrorManager.getDefault().getInstance(CLASS_NAME);
            manager.notify(ErrorManager.EXCEPTION,
            		entityDeletedException);
        } catch (Exception myExceptione) {
            // Show the error message
            ErrorManager manager =
                    ErrorManager.getDefault().getInstance(CLASS_NAME);
            manager.notify(ErrorManager.EXCEPTION, myExceptione);
        }
        
        LOGGER.log(Level.FINE, "Exiting enable(Node[] myNodes)");

        // After an exception this returns whatever enable held at that point, which is false if
        // the failure came before the first assignment.
        return enable;
    }


    protected void checkIfUploadIsAllowed(boolean check,
            DomainEntity domainEntity,String gid) {
        // A gid already in keyList skips the scope query and sets scopeCheck from the result
        // stored for that gid. keyList is emptied only in performAction, so until then each gid is
        // queried once.
        if(check && (!keyList.contains(gid))){
            keyList.add(gid);
            scopeCheck = isUploadAllowed(domainEntity);
            scopeByGid.put(gid, Boolean.valueOf(scopeCheck));
        } else if (check && scopeByGid.containsKey(gid)) {
            scopeCheck = scopeByGid.get(gid).booleanValue();
        }
    }


    protected boolean checkForMaintenanceModeEquality(Mode mode) {
        
        // Any mode other than OFF disables the action. A null mode also does, because
        // OFF.equals(null) is false.
        return !MaintenanceModes.OFF.equals(mode);
    }

    
    /**
     * @param fmAspect
     * @return MaintanceModes.Mode of the selected aspect
     */
    protected Mode getMaintainanceModeForTheAspect(Aspect fmAspect) {
        return
            (Mode)fmAspect.getAttributeValue("maintenanceMode");
    }

    
    /**
     * @param domainEntity
     * @param pin
     * @return FMAspect - "MaintenanceModeAttributes"
     * @throws AgentException
     * @throws EntityDeletedException
     */
    protected Aspect getFMAspect(DomainEntity domainEntity, Pin pin)
            throws AgentException, EntityDeletedException {
        return
            domainEntity.getAspect("MaintenanceModeAttributes",pin);
    }


    /**
     * Function to set the name of the menu entry of AlarmUpload action on the
     * Right click menu.
     * 
     * @return myMenuEntry Defines the localized name of the menu entry that will be
     *         displayed in the right-click menu.
     */
    @Override
    public String getName() {
        String myMenuEntry = null;
        LOGGER.log(Level.FINE,
                "Entering getName()");

        // Load localized strings
        final String bundleKey = BUNDLE_KEY;
        myMenuEntry =
                NbBundle.getMessage(AlarmUploadAction.class, bundleKey);


        LOGGER.log(Level.FINE,
                "Exiting getName()");

        return myMenuEntry;

    }

    protected DomainEntityType getType() {

        // The action applies only to entities of the MOFCLI_MofObject domain type.
        return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
    }

    /**
     * Function to call Alarm Upload action after getting parameters and
     * performing operations on the nodes The result contain operationId to
     * identify the operation in tool
     * 
     * @param myNodes
     *            an array of nodes of which AlarmUpload action to be called
     */

    protected void performAction(Node[] myNodes) {
        
        int nodeLength = myNodes.length;
        
        // Set the Message for selection action for more than one node
        if (nodeLength > 1) {
            //Filter the nodes out which satisfies the scope condition for performing alarm upload
            for(int length=0;length<nodeLength;length++){
                // Each node is wrapped in its own one-element array, so checkScope judges it alone
                // rather than by the last node of the selection.
                Node[] node = {myNodes[length]};
                //Check for scope of the selected nodes for performing Alarm Upload
                boolean check = checkScope(node);
                if(check){
                    nodesWithScope.add(myNodes[length]);
                }
            }
            //Show messagebox informing that some of the selected nodes are out of scope
            if(nodesWithScope.size()<nodeLength){
                final Object[] options =
                    new Object[] { NbBundle.getMessage(AlarmUploadAction.class,
                                                       "AlarmUploadAction.OkLabel") };
    
                // Get message to inform the user about the nodes out of scope
                final String message =
                    NbBundle.getMessage(AlarmUploadAction.class,
                                        "AlarmUploadAction.msg");
                // Display the message box
                descriptor = createNotifyDescriptor(message);
                descriptor.setOptions(options);
                DialogDisplayer.getDefault().notify(descriptor);
    
                // If no node is in scope for making Alarm Upload 
                if (nodesWithScope.size()==0) {
                    return;
                }
            }
            // allocate memory for the array having the nodes with scope
            Node[] scopeNodes = new Node[nodesWithScope.size()];
            //convert the list nodesWithScope (Containing only the nodes which are in Scope to operate on)
            //to the nodesToBeOperated array 
            nodesToBeoperated = nodesWithScope.toArray(scopeNodes);     
            scopeNodes = null;
            // nodesWithScope and keyList are instance fields that persist between invocations.
            // Clearing them makes the next selection start empty and re-query scope for every gid.
            nodesWithScope.clear();                 
            keyList.clear();
            scopeByGid.clear();
        }else{
            //  Initialize the array
            nodesToBeoperated = myNodes;
            keyList.clear();
            scopeByGid.clear();
        }
       
        LOGGER.log(Level.FINE,
                "Entering performAction(Node[] myNodes)");
        // Call the class to execute remote execution of Alarm Upload
        final SwingRequest request = new SwingRequest()
        {
            /*
             * (non-Javadoc)
             * 
             * @see com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest#construct()
             */
            @Override
            protected Object construct() throws Exception
               
            {
                // An interrupted request does no work and yields null.
                if(! isInterrupted())
                {
                    Object ObjectInfo = null;   
                    try {
                        ObjectInfo = getOperationDetails();
                        return ObjectInfo;
      
                    } catch (AgentException ae) {
                        String message = NbBundle.getMessage(AlarmUploadAction.class,
                            "AlarmUploadAction.LaunchException");
                        notifyError(message);
                       
                    } catch (OperationProgressClientException pts) {
                        String message = NbBundle.getMessage(AlarmUploadAction.class,
                            "AlarmUploadAction.InsertException");
                        notifyError(message);
                    } 
                    catch(IllegalArgumentException iae) {
                        final String message = NbBundle.getMessage(AlarmUploadAction.class,
                                                                   "AlarmUploadAction.RaisingAlarmFailed");
                        notifyError(message);
                    }
                    
                    catch (Exception exception) {
                        LOGGER.log(Level.SEVERE , "An exception has occured. "+
                          exception.getMessage(), exception);
                    }
      
                    LOGGER.log(Level.FINE,
                    "Exiting performAction(Node[] myNodes)");
                }
                return null;
            }
        };

        // The progress tool is opened right after posting, without waiting for the request to
        // finish.
        request.post();
        //Start the progress tool if it is not already started
        openProgressTrackerTool();
    }


    protected void openProgressTrackerTool() {
        final OperationDetailsTool theTool =
            OperationDetailsTool.getOperationDetailsTool();
        
        if (theTool != null) {
            // The progress dialog is started only when the tool is not open yet. open() is called
            // in both cases.
            if (!theTool.isOpened()) {
                theTool.startProgressDialog();
            }

            // Open the progress tracker tool
            theTool.open();
        }
    }

    protected NotifyDescriptor.Message createNotifyDescriptor(
            final String message) 
    {
        return 
        new NotifyDescriptor.Message(message);
    }

    /**
     * To construct the parameters of operation model object needed for
     * AlarmUpload .
     * 
     * @param operationDetails
     *            the OperationDetails to be filled with parameters
     * @return OperationDetails filled with parameters
     */

    public OperationDetails constructOperationParams(
            OperationDetails operationDetails) 

    {
        String gid[] = null;
        String dn[] = null;
        StringBuffer objectDN = new StringBuffer(); 
        operationDetails.setUserName(getUserId());
        operationDetails.setOperationName(ALARM_UPLOAD_ACTION);     
        operationDetails.setAbortable(false);
        operationDetails.setOperationType("START"); 	
        // dn and gid are index-aligned with nodesToBeoperated. If an entity read fails mid-loop,
        // the catch leaves the remaining slots null and objectDN partial, and those are still set
        // on the details below.
        gid = new String[nodesToBeoperated.length];
        dn = new String[nodesToBeoperated.length];
        try {
            for (int nodeCount = 0; nodeCount < nodesToBeoperated.length; nodeCount++) {
                //get the domain entity of the object
                DomainEntity domEnt = getDomainEntity(nodeCount);
                MofKey mk = ((MofKey) domEnt.getKey());
                //get the gid of the object
                Long gid1 = mk.getGid();
                dn[nodeCount] = (String) domEnt.getAttributeValue("distinguishedName"); 
                LOGGER.log(Level.FINE,
                        "Alarm Upload started for: " + gid1);
                objectDN.append(domEnt.getAttributeValue("distinguishedName").toString());
                // The delimiter goes only between entries. Three nodes give "DN1//DN2//DN3", with
                // none trailing.
                if (nodeCount < nodesToBeoperated.length - 1) {
                    objectDN.append(DELIMITER);
                }               
                gid[nodeCount] = gid1.toString();
            }

        } catch (Exception myExceptione) {
            // Show the error message
            final ErrorManager manager =
                    ErrorManager.getDefault().getInstance(CLASS_NAME);
            manager.notify(ErrorManager.ERROR,
                    myExceptione);
        }   
        // Distinguished names go in as custom parameters and gid strings as parameters, in the
        // same node order.
        operationDetails.setCustomParameters(dn);
        operationDetails.setParameters(gid);
        operationDetails.setObjectDN(objectDN.toString());
        return operationDetails;
    }
    

   	protected DomainEntity getDomainEntity(int nodeCount) {
   		return
            ((ServiceRegistryNode) nodesToBeoperated[nodeCount])
                    .getDomainEntity();
	}

	protected String getUserId() {
	    // Returns null when the netbeans.appuser property is not set, and that null becomes the
	    // user name of the operation.
	    return System.getProperty(USER_ID_PROP);
	}

    
    /**
     * Retrieve the context-sensitive help the core JavaHelp system should use
     * for this action.
     * 
     * @return The context-sensitive help context for this action.
     */
    public org.openide.util.HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Uploading Alarms Help");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
     * #getObjectName()
     */
    @Override
    public String getObjectName() {
    
        return "FM_ManagedObject";
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
     * #getOperationName()
     */
    @Override
    public String getOperationName() {

        return "AlarmSyncandMaintenance";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction
     * #setObjectName(java.lang.String)
     */
    public void setObjectName(String objectName) {
        // Object and operation names are fixed by the getters, so both setters only log the call
        // and then throw.
        final String sourceMethod = "setObjectName";
        LOGGER.entering(CLASS_NAME,
                sourceMethod, objectName);

        throw new UnsupportedOperationException("setObjectName is not allowed");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.nokia.oss.interfaces.uimodule.authorization.actions.
     * AuthorizableAction#setOperationName(java.lang.String)
     */
    public void setOperationName(String operationName) {
        final String sourceMethod = "setOperationName";
        LOGGER.entering(CLASS_NAME,
                sourceMethod, operationName);

        throw new UnsupportedOperationException(
                "setOperationName is not allowed");
    }
    
    protected Object getOperationDetails() throws OperationProgressClientException, AgentException {
        
        OperationDetails uploadActionDetails = createNewOperationDetails();
        uploadActionDetails = constructOperationParams(uploadActionDetails);
        OperationStatusModel operationStatusModel = 
                                createOperationStatusModel(uploadActionDetails);
        OperationProgressClient operationProgressClient = createNewOperationProgressClient();
        // The status record must exist first: its returned id is stored in the details, and
        // getResource in the audit step calls toString() on it, which throws if the id is null.
        Long operationId = operationProgressClient.insertOperationStatus(operationStatusModel); 
        uploadActionDetails.setOperationID(operationId);
        auditLogOperation(uploadActionDetails);
        FMOperationsConnector fmOperationExecutorSession = new FMOperationsConnector();
        // The upload starts only after the status record is inserted and the audit entry is
        // written. An exception in either earlier step skips the start.
        fmOperationExecutorSession.callStartFMOperation(uploadActionDetails);
        
        return uploadActionDetails;
    }

    protected OperationStatusModel createOperationStatusModel(OperationDetails uploadActionDetails) {
        OperationStatusModel operationStatusModel = new OperationStatusModel();
        // The status id, times and log are left null here. Progress starts at 0 with status
        // RUNNING.
        operationStatusModel.setOperationStatusID(null);
        operationStatusModel.setOperationName(uploadActionDetails.getOperationName());
        operationStatusModel.setOperationType(uploadActionDetails.getOperationType());
        operationStatusModel.setOperationProgress(Integer.valueOf(0));
        operationStatusModel.setUserName(uploadActionDetails.getUserName());
        operationStatusModel.setOperationStartTime(null);
        operationStatusModel.setLastModifiedTime(null);
        operationStatusModel.setOperationCompletionStatus(OperationCompletionStatus.RUNNING.value());
        operationStatusModel.setOperationAbortable(uploadActionDetails.getAbortable());
        operationStatusModel.setDistinguishedName(uploadActionDetails.getObjectDN());
        operationStatusModel.setOperationStatusLog(null);
        return operationStatusModel;
    }

    protected OperationProgressClient createNewOperationProgressClient() {
        return new OperationProgressClient();
    }

    protected OperationDetails createNewOperationDetails() {
        return new OperationDetails();
    }
    
    protected void notifyError(String message){
        final Object[] options =
            new Object[] { NbBundle.getMessage(AlarmUploadAction.class,
                                               "AlarmUploadAction.OkLabel")};

        NotifyDescriptor notifyDescriptor = createNotifyDescriptor(message);
        notifyDescriptor.setOptions(options);
        notifyDescriptor.setTitle(NbBundle.getMessage(AlarmUploadAction.class,"AlarmUploadAction.DialogTitle"));
        // Display the message box
        DialogDisplayer.getDefault().notify(notifyDescriptor);
    }
    
    private static void loadPreferences(){

        String[] children = null;
        final String alarmUploadForIndirectlyIntegratedObject = "enable";
        final String defaultAlarmUploadValueText = "0";

        try{
            // Read from the system root, so the setting is shared by all users of the machine
            // rather than per user.
            final Preferences root = Preferences.systemRoot();
            final Preferences alarmuploadPref =
                    root.node("/com/nokia/oss/monfmt/operation");

            //get alarmupload children names
            children = getChildrenFromPreferences(alarmuploadPref);
            ClientLogger.getTraceLog().info(
                "Number of nodes loaded from preference " + children.length);

            //as child of alarmupload preference needs to be checked for the 
            //operation alarmupload; get child names, and related nodes.

            for(int i=0;i<children.length;i++){
                final Preferences childNodes = alarmuploadPref.node(children[i]);
                // Each child node overwrites this field, so the child read last decides the value.
                // A missing "enable" key reads as "0". A value that fails Integer.parseInt ends
                // the loop through the catch below, leaving the value from the previous child, or
                // 0 if none was read.
                alarmUploadEnableForIndirectlyIntegratedObject =
                        Integer.parseInt(childNodes.get(alarmUploadForIndirectlyIntegratedObject,
                                                        defaultAlarmUploadValueText));
                ClientLogger.getTraceLog().fine("is Operation " + children[i]
                        + "enabled :"
                        + alarmUploadEnableForIndirectlyIntegratedObject);
            }
        }catch(Exception ex){
            ClientLogger
                    .getTraceLog()
                    .info("Failed to get preference values for alarm upload for indirectly integrated object. Reason : "
                            + ex.getMessage());
        }
    }

    /**
     * Returns the child node names of the given preference node.
     * @param alarmuploadPref
     * @return
     * string array of nodes names
     * @throws BackingStoreException
     */
    protected static String[] getChildrenFromPreferences(
            Preferences alarmuploadPref) throws BackingStoreException {
        // A BackingStoreException thrown here is caught in loadPreferences, leaving the flag at 0.
        return alarmuploadPref.childrenNames();
    }
    
    private void auditLogOperation(final OperationDetails operationDetails) {
        FMOperationsAuditLogger fmOperationAuditLogger = createFMOperationAuditLogger();
        
        // replaceAll takes a regex, but "//" has no special characters, so it matches literally.
        // For example, "DN1//DN2" becomes "DN1,DN2" in the audit entry.
        final String targetElements = operationDetails.getObjectDN().replaceAll(DELIMITER, ",");
        Map<String, Object> auditParams = new HashMap<String, Object>();
        auditParams.put("targetElement", targetElements);
        auditParams.put("operationIdentifier", "FMALARM_UPLOAD_REQUEST_MONITOR");
        auditParams.put("message", ALARM_UPLOAD_ACTION.concat(" triggered"));
        auditParams.put("resource", getResource(operationDetails));
        auditParams.put("sourceClass", AlarmUploadAction.class.getName());
        auditParams.put("sourceMethod", "performAction");
        fmOperationAuditLogger.auditLog(auditParams);

    }

    FMOperationsAuditLogger createFMOperationAuditLogger() {
        return new FMOperationsAuditLogger();
    }   
    
    private Map<String, String> getResource(final OperationDetails operationDetails) {
        Map<String,String> resource = new HashMap<String,String>();
        resource.put("operationId",operationDetails.getOperationID().toString());
        resource.put("operationName",operationDetails.getOperationName());
        return resource;
    }


}
