package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.explorer.CustomMODeleteDialog;
import com.nokia.oss.mofcli.client.util.ObjectsUnderDeletionCache;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This class will be implementation of the delete action to delete one or many
 * managed objects at a time.
 */
public class MODeleteAction extends O2MLNodeAction implements HelpCtx.Provider{

    private static final String NOT_IN_DELETE_SCOPE_MESSAGE = NbBundle.getMessage(
            MODeleteAction.class, "MODeleteAction.ObjectsNotInDeleteScope"); //NOI18N
    private static final long serialVersionUID = 8401697976843548977L;
    private static final Logger theLogger = Logger.getLogger(MODeleteAction.class.getPackage().getName());
    private static MODeleteAction theMODeleteAction = null;
    private CustomMODeleteDialog myDeleteDialog = null;
    private SwingRequestQueue myRequestQueue = new SwingRequestQueue("Delete_Objects", false);
    private static final String HELP_TAG = "mofdesktop,Object Deletion Help"; //NOI18N
    private static final String DISTINGUISHED_NAME = "distinguishedName"; //NOI18N
    private static final int TIME_TO_LIVE_IN_OBJECTS_UNDER_DELETION_CACHE = 120;

    private final static String DELETE_FM_OBJECT_PROPERTY_KEY = "DeleteFMOnlyObject";

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_TAG);
    }

    public static MODeleteAction instance(){
        if(theMODeleteAction == null){
            synchronized( MODeleteAction.class){
                if (theMODeleteAction == null){
                    theMODeleteAction = new MODeleteAction();
                }
            }
        }
        return theMODeleteAction;
    }


    public MODeleteAction() {
        myDeleteDialog = getCustomDeleteDialog();
    }


    /**
     * Creates the dialog used to confirm the deletion.
     *
     */

    protected CustomMODeleteDialog getCustomDeleteDialog()
    {
        return new CustomMODeleteDialog();
    }

    /**
     * Returns the name of this action, and of the menu.
     *
     * @return A descriptive name for the action, used as the menu text.
     */
    @Override
    public String getName() {
        return null;
    }


    /**
     * This method checks whether the node is already in the node map. If it is not,
     * the node and each of its parents are added to the map while traversing up.
     * Returns true if the root is reached, and false if the node or one of its
     * parents was already in the map.
     *
     * @param node Node
     * @param nodeMap HashMap map
     * @return boolean true or false
     */
    protected boolean checkParents(Node node, HashMap nodeMap)
    {
        // if the node is in the map, prevents processing twice,
        // the placing of the code ensures we wont process the root node more
        // than once.
        if (nodeMap.get(node) != null){
            return false;
        }
        nodeMap.put(node, (Object)this);
        do{
            if ( (node = node.getParentNode()) == null){
                return true;
            }
            // adds parent
        }while (nodeMap.put(node, (Object)node) != this);
        // parent is already in table - it is already checked.
        return false;
    }

    /**
     * This method returns true if node is in the delete scope otherwise return
     * false.
     *
     * @return True if this node is in delete scope ,False otherwise.
     */
    protected boolean isDeleteAllowed(Node node){
        boolean inScope = false;
        ScopeCookie scopeCookie = node.getCookie(ScopeCookie.class);
        if (scopeCookie != null){
            inScope = scopeCookie.isDeleteAllowed(node);

        }
        return inScope;
    }
    /**
      * This method check whether object is from Fm or nasda source.
      * FM objects are only accepted if the FM object delete property is turned on.
      * @param node O2MLDomainNodeIF
      * @return true if object is from Fm/Nasda source otherwise retrun false
     */
    private boolean isEnable(O2MLDomainNodeIF node)
    {
        boolean nasdaOrFMObject = false;
        if(node instanceof ServiceRegistryNode)
        {
            DomainEntity domainEntity =((ServiceRegistryNode)node).getDomainEntity();
            if(((Object) domainEntity.getType()).toString().equals("MOFCLI_MofObject"))
            {
                try {
                    Object objectSrcType = domainEntity.getAttributeValue("CommonAspect", "objectSourceType");
                    if(null == objectSrcType) {
                        throw new IllegalArgumentException(" Error while fetching object class source type..");
                    }
                    Set<ObjectClassSource> objectClassSources = (Set<ObjectClassSource>) objectSrcType;
                    if(isObjectFromNasdaSource(objectClassSources) || (isFMObjectDeleteEnabled() && isObjectFromFMSource(objectClassSources))) {
                        nasdaOrFMObject = true;
                    }
                }
                catch (EntityDeletedException | AgentException exp) {
                    theLogger.log(Level.SEVERE,exp.getMessage());
                    throw new IllegalArgumentException(exp);
                }
                catch (IllegalArgumentException exp) {
                    theLogger.log(Level.SEVERE,exp.getMessage());
                    throw exp;
                }
            }

        }
        return nasdaOrFMObject;
    }

    private boolean isObjectFromFMSource(Set<ObjectClassSource> objectClassSource) {
        return objectClassSource.contains(ObjectClassSource.FM);
    }

    private boolean isObjectFromNasdaSource(Set<ObjectClassSource> objectClassSource) {
        return objectClassSource.contains(ObjectClassSource.NASDA);
    }
    /**
     * Performs the specified method on set of nodes.This method will enable the
     * delete action button.
     * The action is only enabled for objects from NASDA source, or from FM source
     * when the FM object delete property is turned on.
     *
     * @param nodes Nodes for which this action is to be enabled.
     * @return true if action should be enabled
     * @exception IllegalArgumentException if the object source cannot be read
     */
    @Override
    protected boolean enable(final Node[] nodes)
    {
        int nodeLength=0;
        int i = 0;
        if ( nodes!=null && nodes.length != 0 )
        {
            nodeLength = nodes.length;
            try
            {
                if ( nodeLength == 1 && nodes[0] instanceof O2MLDomainNodeIF)
                {
                    if(nodes[0].canDestroy() )
                    {
                        boolean nasdaOrFMObject = isEnable((O2MLDomainNodeIF) nodes[0]);
                        return (nasdaOrFMObject && isDeleteAllowed(nodes[0]));
                    }
                    else
                    {
                        return false;
                    }
                }
                else if ( nodeLength > 1 )
                {
                    HashMap<Node,HelpCtx.Provider> map = new HashMap<>(nodeLength * 2);
                    for( ; i < nodeLength; i++ )
                    {
                        if ( (nodes[i] instanceof O2MLDomainNodeIF) && isEnable((O2MLDomainNodeIF)nodes[i]) &&
                                nodes[i].canDestroy() && checkParents(nodes[i], map) )
                        {
                            // node accepted, continue with the next one
                        }
                        else
                        {
                            return false;
                        }
                    }
                    return true;
                }
                else
                {
                    return false;
                }
            }
            catch(IllegalArgumentException exp)
            {
                if(exp.getCause() instanceof EntityDeletedException)
                {
                    theLogger.log(Level.INFO, "OEICLI004: One or more Managed object instance(s) {0} was deleted", new Object[]{nodes[i]});
                    return false;
                }
                else {
                    throw exp;
                }
            }
         }
         else
         {
            return false;
         }
    }




    @Override
    protected DomainEntityType getType() {
        return null;
    }

    @Override
    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        return null;
    }


    /*
     * This method display the notofication if object is not in scope of deletion.
     */

    protected void getDialogDisplayer(){
        DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message(NOT_IN_DELETE_SCOPE_MESSAGE));
    }
    /**
     * Performs the delete action on selected nodes. This method gets involked
     * when we click on delete button. It popup the dialog from where we can
     * inspect all nodes and their children which are in deletion scope but not
     * selected explicitely.
     *
     * @param nodes Nodes on which this action is to be performed.
     */
    @Override
    protected void performAction(Node[] nodes)
    {
     if(nodes!=null && nodes.length>0)
        {
        final Node[] selectedNodes = nodes;
        SwingRequest request=new SwingRequest(){
            @Override
            protected Object construct(){
                try{
                    ArrayList<Node> inDeleteScopeList = new ArrayList<>();
                    ArrayList<Node> notInDeleteScopeList = new ArrayList<>();
                    for(int i=0;i<selectedNodes.length;i++)
                    {
                     if(isDeleteAllowed(selectedNodes[i])){
                      inDeleteScopeList.add(selectedNodes[i]);
                    }
                    else
                    {
                        notInDeleteScopeList.add(selectedNodes[i]);
                    }
                }
               if(inDeleteScopeList.size()==0){
                 theLogger.info("OEICLI001: All selected objects are not in scope of deletion.");
                 getDialogDisplayer();
               }else{
                 if(notInDeleteScopeList.size()>0){
                     theLogger.info("OEICLI002: One or more selected objects are in scope of deletion.");
                 }
                  myDeleteDialog.showCustomMODeleteDialog(inDeleteScopeList, notInDeleteScopeList);
                  if (0 == myDeleteDialog.getOption())
                  {
                    for(int i=0;i<inDeleteScopeList.size();i++)
                    {
                        String dnGettingDeleted =((String) ((ServiceRegistryNode) inDeleteScopeList.get(i))
                                .getDomainEntity().getAttributeValue(DISTINGUISHED_NAME));
                        ObjectsUnderDeletionCache.getInstance().add(dnGettingDeleted,TIME_TO_LIVE_IN_OBJECTS_UNDER_DELETION_CACHE);
                        inDeleteScopeList.get(i).destroy();
                    }
                    theLogger.info("OEICLI003: Selected objects that are in deletion scope are deleted.");
                  }
                }
                }
                catch(IOException ioe){
                      ErrorManager.getDefault().notify(ErrorManager.WARNING, ioe);
                }
                return null;
            }
        };
               myRequestQueue.enqueue(request);
        }else{
           String message = NbBundle.getMessage(
                   MODeleteAction.class, "MODeleteAction.NoObjectsSelected");
                IllegalStateException iSExc = new IllegalStateException(message);
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, iSExc);

        }
    }

    boolean isFMObjectDeleteEnabled(){
        return ("TRUE".equalsIgnoreCase(System.getProperty(DELETE_FM_OBJECT_PROPERTY_KEY)));
    }
}
