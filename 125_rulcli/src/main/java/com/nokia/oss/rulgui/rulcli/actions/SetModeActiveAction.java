package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfil.fledit.gui.TreeNodeTool;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class SetModeActiveAction extends ToolAction {
	
	private static String CLASS_NAME = SetModeActiveAction.class.getName();
    private static final long serialVersionUID = -5688549450677391744L;
    private Logger toolLogger=Logger.getLogger("com.nokia.oss.acgui");
    private static final String END_LINE = "\n";
    
    public String getName() 
    {
        return PropertiesHandler.getMessage(SetModeActiveAction.class, "SetModeActiveActionName");
    }
    
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Changing Rule Mode Help");
    }

    /**
     * Every node must be a ServiceRegistryNode, or the cast throws ClassCastException.
     */
    @Override
    protected boolean isEnabled(Node[] nodes, boolean enabled) {

        int activeCount = 0;    // counter to notify user if all nodes selected have mode active. 
        
        // isEnabled is a boolean value used to enable/disable the menu in the right click menu
        // True; It will be enabled
        // False: Disabled
        boolean isEnabled = enabled;
        
        // Each entity is pinned only while its aspect is read and is unpinned in finally, even
        // when the read fails.
        for (Node node : nodes) 
        {
            ServiceRegistryNode srNode = (ServiceRegistryNode) node;
            DomainEntity entity = srNode.getDomainEntity();
            Pin pin = null;
            try {
                // A node whose aspect cannot be read is logged and counted as not active.
                pin = entity.pin();
                RuleSpecialAspect rule = getRuleFromDomainEntity(pin,entity);
                if (rule.getMode().equals("invalid") || 
                    rule.getMode().equals("inactive")||
                    rule.getMode().equals("developing")||
                    rule.getMode().equals("transient")||
                    rule.getMode().equals("dormant")){
                    isEnabled = true;
                } else if (rule.getMode().equals("active")) {
                    isEnabled = false; // Disables the right-click 'Set Mode Active' menu
                    activeCount++;
                }
            } catch (AgentException e) {
                toolLogger.log(Level.SEVERE,e.getMessage());
            } catch (EntityDeletedException e) {
                toolLogger.log(Level.SEVERE,e.getMessage());
            }finally{
                if(null != pin){
                    entity.unpin(pin);
                }
            }
        }
        
        // If all the nodes are active mode, then menu should be disabled
        // else menu will be enable to allow user to select depending upon rules for which they want to keep in active mode
        if (nodes.length == activeCount){
            isEnabled = false;
        }
        else{
            isEnabled = true;
        }
       return isEnabled;
    }


	@Override
	protected final void confirmAndClose(TreeNodeTool[] openedTools, Node[] nodes) 
	{
	    String msg = getConfirmMessage();
	    NotifyDescriptor getAnswer = getNotifyDescriptorForOkCancel(msg);
	    Object option = DialogDisplayer.getDefault().notify(getAnswer);
	    // Nothing is closed or activated unless the user picks OK.
	    if (NotifyDescriptor.OK_OPTION.equals(option)) {
	        //close the RuleGUI of the edited rule.
	        List<Node> activateNodeList=getActiveNodeList(openedTools, nodes);
	        doAction(findTheRulesToActivate(openedTools,nodes,activateNodeList));	        
	    }
	}
	protected NotifyDescriptor.Confirmation getNotifyDescriptorForOkCancel(String msg) {
	    return new NotifyDescriptor.Confirmation(msg,
	                                             NotifyDescriptor.OK_CANCEL_OPTION);
	}
	
    /**
     * Collects the nodes without an opened tool together with the nodes whose tool was closed.
     * @param openedTools
     * @param nodes
     * @param activateNodeList
     * @return the nodes to activate
     */
    protected final Node[] findTheRulesToActivate(TreeNodeTool[] openedTools,
            Node[] nodes, List<Node> activateNodeList) {
        List<Node> rules = new ArrayList<Node>();
	    // openedTools must run parallel to nodes: index i of each refers to the same rule.
	    for(int i = 0; i<openedTools.length;i++){
	        if(null==openedTools[i]){ 
	            rules.add(nodes[i]);
	        }
	    }
	    // Nodes with no open tool come first, followed by the nodes whose tool was closed.
	    rules.addAll(activateNodeList);
	    return rules.toArray(new Node[rules.size()]);
    }
    
    public List<Node> getActiveNodeList(TreeNodeTool[] openedTools, Node[] nodes ){
        List<Node> activateNodeList =new ArrayList<Node>();
        int count=0;
        for(TreeNodeTool tool:openedTools){
           if(null!=tool) {
               if( closeTool(tool)){
               activateNodeList.add(nodes[count]);
           }
         }
           // Advanced for every slot, including empty ones, so it stays aligned with the nodes
           // array.
           count++;
        }
      return activateNodeList;
    }
    
    protected boolean closeTool(TreeNodeTool tool) {
        return tool.close();
    }

	@Override
	protected void doAction(final Node[] nodes)
	{
	    // A new request queue is created on every call; activation runs inside the queued
	    // request's construct, not in this method.
	    myRequestQueue = new SwingRequestQueue(getClass().getName(), false);
	        SwingRequest request = new SwingRequest() {
	            protected Object construct() throws Exception {
	                return activateRules(nodes);
	            }
	        };
	    myRequestQueue.enqueue(request);
	}

    /**
     * Starts the progress handle and sets the mode of the given rule to active.
     * @param myDomainEntity
     * @return true if the rule was updated
     * @throws EntityDeletedException 
     * @throws AgentException 
     */
    protected boolean startProgressBarAndUpdateEntity(DomainEntity myDomainEntity) throws EntityDeletedException, AgentException 
    {
        // The handle is kept in a field shared by the action, so each rule replaces the previous
        // one.
        startProgressHandler(myDomainEntity);
        Pin pin =null;
        DomainEntity entity = null;
        boolean updateSucceeded = false;
        try 
        {
            entity = myDomainEntity.getModifiableClone();
            pin = entity.pin();
            entity.setAttributeValue("RULCLI_RuleSpecialAspect", "mode", "active");
            updateEntity(entity);
            updateSucceeded = true;
            toolLogger.info("Thread Name-Id :" +Thread.currentThread().getName()+"-"+Thread.currentThread().getId() +
                    "Rule : "+entity.getAttributeValue("RULCLI_RuleSpecialAspect", "ruleName")+" Mode Set to ACTIVE") ;
        }
        catch (AgentException ei)
        {
            toolLogger.log(java.util.logging.Level.INFO, "Exception in SetModeActiveAction.doAction", ei);
            ErrorManager.getDefault().notify(ErrorManager.WARNING, ei);
        }
        catch (Exception e) 
        {
            toolLogger.log(java.util.logging.Level.INFO, "Exception in SetModeActiveAction.doAction", e);
            toolLogger.log(Level.SEVERE,e.getMessage());
        }
        finally
        {
            // The progress handle is finished and the clone unpinned whether or not the update
            // succeeded.
            if(myProgressHandle!=null)
                myProgressHandle.finish();
            if(null != pin)
                entity.unpin(pin);
        }
        return updateSucceeded;
    }
    
    protected void updateEntity(DomainEntity entity) throws AgentException, EntityDeletedException 
    {
        DomainModel.getDefault().updateEntity(entity);   
    }

    protected void startProgressHandler(DomainEntity myDomainEntity) throws EntityDeletedException, AgentException 
    {
        String name = PropertiesHandler.getMessage(SetModeActiveAction.class, "ProgressHandle");
        myProgressHandle = createProgressHandler(myDomainEntity, name);
        if(myProgressHandle!=null)
            myProgressHandle.start();
    }

    /**
     * The label is the bundle text followed by a space and the entity's display name.
     */
    protected ProgressHandle createProgressHandler(DomainEntity myDomainEntity, String name) throws EntityDeletedException, AgentException 
    {
        return ProgressHandleFactory.createHandle(name + " " + myDomainEntity.getDisplayName());
    }
    
    @Override
    protected String getConfirmMessage()
    {
        return PropertiesHandler.getString(PropertiesHandler.getBundle(getClass()),"ToolAction.ToolOpenMsg");
    }

    protected Object activateRules(Node[] nodes) throws EntityDeletedException, AgentException, IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException 
    {
        final List<DomainEntity> entitiesForAuditLog = new ArrayList<DomainEntity>();
        boolean isRuleEmpty = false;
        // Each empty rule adds a newline and its name to both messages. Example: empty rules A and
        // B give the header followed by "\nA\nB".
        StringBuffer emptyRuleSaveErrorMsg = new StringBuffer(PropertiesHandler.getMessage(SetModeActiveAction.class, "SetModeActiveAction.emptyRuleSaveErrorMsg"));
        StringBuffer errorMsgLog = new StringBuffer("The following empty rule(s) cannot be activated.");  // Message to be displayed in the log. Also used to throw Agent exception generated for empty rule
        int emptyRulesCounter=0;    // For empty rule count
        Pin rulePin = null;
        for (Node node : nodes)
        {
            isRuleEmpty = false;
            ServiceRegistryNode srNode = (ServiceRegistryNode) node;
            DomainEntity myDomainEntity = srNode.getDomainEntity();
            // The pin is taken before the try, so the finally block below releases it, including
            // on the continue for empty rules.
            rulePin = myDomainEntity.pin();
            // The mode is read once, before the aspect check, and decides below whether the rule
            // is updated.
            String mode = getRuleMode(myDomainEntity);    
            
            try{
                RuleSpecialAspect rule = getRuleFromDomainEntity(rulePin,myDomainEntity);
                // A script of length 0 marks an empty rule; such rules are skipped and reported,
                // never activated.
                if(rule.getRuleScript().length() == 0) {
                
                    emptyRuleSaveErrorMsg.append(getRuleName(rule));
                    errorMsgLog.append(getRuleName(rule));
                    emptyRulesCounter ++;
                    isRuleEmpty = true;
                    // empty rules are not activated
                    continue;
                }
            }catch (AgentException e) {
                toolLogger.log(Level.SEVERE,e.getMessage());
            } catch (Exception e) {
                toolLogger.log(Level.SEVERE,e.getMessage());
            }finally{
                if(null != rulePin){
                    myDomainEntity.unpin(rulePin);
                }
            }

            // Only rules in mode "inactive" (any case) are changed; other modes such as
            // "developing" or "dormant" pass through unchanged.
            if(mode.equalsIgnoreCase("inactive"))
            {
                if (startProgressBarAndUpdateEntity(myDomainEntity) && !isRuleEmpty) {     //If the rule is not empty and if the rule mode has been changed successfully, then we update the rule.    	  
                    entitiesForAuditLog.add(myDomainEntity);
                }
             }
        } 
                
        // For empty rules, when the rule cannot be set to active mode, the following code pops up the error message.
        if (emptyRulesCounter != 0)
        {
            Exception exception = new AgentException(errorMsgLog.toString());
            toolLogger.log(Level.SEVERE, "Error while activating the rule(s)", exception);      

            notifyError(emptyRuleSaveErrorMsg);
        }   
        
        // The activation audit record is written even when the list is empty.
        AuditLoggerUtil audit = new AuditLoggerUtil();
        LogRecord logRecord =  new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_ACTIVATE.getMessage());
        audit.logRuleOperation(entitiesForAuditLog, AuditLoggerUtil.RuleAuditOperation.RULE_ACTIVATE, logRecord, CLASS_NAME, "activateRules");
        return null;
    }

    /**
     * Shows the error message listing the empty rules.
     * @param emptyRuleSaveErrorMsg
     */
    void notifyError(StringBuffer emptyRuleSaveErrorMsg) {
        RulesHelper helper = new RulesHelper();
        helper.notifyError(emptyRuleSaveErrorMsg.toString(), 0) ;
    }

           
    /**
     * Returns Rule Name
     * 
     * @param rule
     *            RuleSpecialAspect
     * @return rule Name in the required format
     *            
     * @throws AgentException
     * 
     */
    private String getRuleName(RuleSpecialAspect rule) throws AgentException {
        // The leading newline puts each name on its own line in the messages it is appended to.
        return END_LINE + rule.getRuleName();
    }
    
    
    /**
     * Returns the mode of the rule.
     * @param myDomainEntity
     * @return rule mode
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     * @throws OssUnsupportedAttributeException 
     */
    protected String getRuleMode(DomainEntity myDomainEntity) throws IllegalArgumentException, IllegalStateException, OssUnsupportedAttributeException 
    {
        return (String)myDomainEntity.getAttributeValue("mode");
    }
    /**
     * Returns Rule Special Aspect
     * 
     * @param pin
     *            Pin
     * @param domainEntity
     *            DomainEntity
     * @return RuleSpecialAspect
     * @throws AgentException
     * @throws EntityDeletedException
     */
    protected RuleSpecialAspect getRuleFromDomainEntity(Pin pin, DomainEntity domainEntity) throws AgentException,
            EntityDeletedException {
        return (RuleSpecialAspect) domainEntity.getAspect("RULCLI_RuleSpecialAspect", pin);
    }
}
