/*
 * Moves the selected view and view-folder nodes under a folder the user picks. enable stores the
 * selection in the static activatedNodes field, caches the global-scope authorization check, and
 * enables the action only when every selected node's ScopeCookie allows editing. performAction
 * opens a DomainEntityChooser built from the shared static properties and adds FOLDER_FILTER,
 * which reads activatedNodes and authorized to judge each candidate target. When the user
 * confirms, each entity's parentFolder attribute is rewritten, and any failures are shown in a
 * dialog. enable must therefore run before the chooser opens, and performAction clears
 * activatedNodes at its end.
 */
package com.nokia.oss.tpfvwc.vwclie.actions;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.authorization.Authorizer;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.mofcli.clisco.util.NetworkViewScopeAuthorizerHelper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * "Move To" action for Views and Folders.
 * 
 */
public class MoveToAction 
extends O2MLNodeAction 
implements AuthorizableAction
{

   /**
    * Selection recorded by enable and read by FOLDER_FILTER while the chooser is open. Because it
    * is static, every instance shares it; it is reset to null at the end of performAction.
    */
   static private Node[] activatedNodes;

   private static final Logger LOGGER = Logger.getLogger(MoveToAction.class.getPackage().getName());

   private static final String HELP_CTX =
      "mofdesktop,Moving View or View Folder Help";

   /**
    * Cached result of authorizeAction. Once it is true it stays true, because authorizeAction
    * returns early when the flag is already set.
    */
   private static boolean authorized;

   /**
    * Fills the shared chooser configuration on the first call only, guarded by the isEmpty check.
    * Every call returns the same Properties object, so a change made by one caller is seen by
    * every later call.
    */
   static Properties getObjectProperties() {
      if (PropertiesHolder.theProperties.isEmpty()) {
         PropertiesHolder.theProperties.put("SystemFileSystem.icon",
            "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/objects/view_folder_open_16.png");
         PropertiesHolder.theProperties.put("title", NbBundle.getMessage(MoveToAction.class, "MoveToAction.SelectFolderDialogTitle"));
         PropertiesHolder.theProperties.put("viewClass", EntityTreeView.class.getName());
         PropertiesHolder.theProperties.put("rootNodeName","Root Folder");
         PropertiesHolder.theProperties.put("domainEntityType", "TPFVWC_View");
         PropertiesHolder.theProperties.put("relation", "TPFVWC_ViewFolder#children");
         PropertiesHolder.theProperties.put("rootNodePath", "TPFVWC_View/Root");
         PropertiesHolder.theProperties.put("hideToolbar", "yes");
         PropertiesHolder.theProperties.put("showRootVisible", "true");
         PropertiesHolder.theProperties.put("showRootVisible", "true");
         PropertiesHolder.theProperties.put("showRootVisible", "true");
         PropertiesHolder.theProperties.put("helpCtx", HELP_CTX);
      }

      return PropertiesHolder.theProperties;
   }


   /**
    * Decides which node in the chooser can be the move target. It must be exactly one node: either
    * the root, which needs the cached authorization and a selection made only of folders, or a
    * view folder outside the moved subtree whose ScopeCookie allows creation.
    */
   static final NodeFilter FOLDER_FILTER =
      new DomainEntityFilter() {
         protected boolean acceptEntities(DomainEntity[] entities) {
            // A target is acceptable only when exactly one entity is selected.
            return (entities.length == 1);
         }

         // A folder is recognised by its key alone: only a ViewEntityKey whose isFolder flag is
         // set counts, and any other key type gives false.
         public boolean isEntityViewFolder(DomainEntity entity) {
            boolean accept = false;
            DomainEntityKey key = entity.getKey();
            if (key instanceof ViewEntityKey) {
               ViewEntityKey viewKey = (ViewEntityKey) key;
               accept = viewKey.isFolder();
            }
            return accept;
         }

         // Walks from the target's parent up to the root and returns true if any selected node
         // equals the target or one of its ancestors, so a folder cannot be moved into itself or
         // below itself. For example, target F with parent P under root R checks P and then R, and
         // compares F on each pass. A target with no parent returns false straight away.
         boolean isTargetNodeDescendantOfSourceNode (ServiceRegistryNode targetNode) {

            Node parentOfTarget = targetNode.getParentNode ();

            while (parentOfTarget != null) {

               // activatedNodes must be non-null here, so enable has to have run first.
               for (Node sourcenode : activatedNodes) {
                  if (((sourcenode.equals(parentOfTarget)) ||
                         (sourcenode.equals(targetNode)))) {

                     return true;
                  }
               }

               parentOfTarget = parentOfTarget.getParentNode ();
            }

            return false;

         }

         boolean isRoot (Node node) {
            return (node.getParentNode () == null);
         }

         // Returns true only if every selected node holds a view-folder entity, and the loop stops
         // at the first node that is not a folder. An empty selection returns the initial false.
         // Each selected node is cast to ServiceRegistryNode.
         boolean isSelectionContainsOnlyFolders () {
            boolean isFolder = false;
            ServiceRegistryNode nodeFilter;

            for (Node sourceNode : activatedNodes){
               nodeFilter = (ServiceRegistryNode)sourceNode;
               DomainEntity sourceEntity = nodeFilter.getDomainEntity ();
               isFolder = isEntityViewFolder (sourceEntity);
               if (false == isFolder)
                  break;
            }
            // return only if all top level nodes are
            // view folders
            return isFolder;
         }

         public boolean accept(Node[] nodes) {
            if (nodes.length != 1 || nodes[0] == null) { // More than one node or empty folder
               return false;
            }
            else { // One node
               // The root is the node without a parent. Moving to the root needs the cached
               // global-scope authorization, and only folders may be placed there.
               if (isRoot(nodes[0])) { // Root node
                  if (authorized) {
                     return isSelectionContainsOnlyFolders();
                  } else {
                     return false;
                  }
               } else { // Not a root node
                  ServiceRegistryNode targetNode =
                     (ServiceRegistryNode) nodes[0];

                  DomainEntity entity = targetNode.getDomainEntity ();

                  // Consider the target node as a candidate only if it is a
                  // view folder and it does not have any
                  // relation with the source nodes (parent or root)
                  boolean permitted =
                     isEntityViewFolder(entity) &&
                     (!isTargetNodeDescendantOfSourceNode (targetNode));

                  // The target's ScopeCookie is consulted only after the structural checks pass. A
                  // missing cookie, or an IllegalArgumentException from isCreateAllowed, rejects
                  // the target.
                  if (permitted) {
                     ScopeCookie targetScopeCookie =
                        targetNode.getCookie(ScopeCookie.class);

                     try {
                        permitted =
                           (targetScopeCookie != null) ?
                           (targetScopeCookie.isCreateAllowed(targetNode)) :
                           false;
                     }
                     catch (IllegalArgumentException iae) {
                        // This exception is thrown if the selected object is not a view object
                        LOGGER.log(Level.FINEST, " This exception is thrown if the selected object is not a view object "+iae.getMessage());
                        permitted = false;
                     }
                  }
                  return permitted;
               }
            }
         } // accept

         public String getDescription() {
            return NbBundle.getMessage(MoveToAction.class, "MoveToAction.SelectFolderFilter");
         }
      };


   /**
    * Besides deciding enablement, this refreshes the selection and the authorization flag that
    * FOLDER_FILTER relies on later. The action is enabled only if isScopePresent accepts every
    * node.
    */
   protected boolean enable(Node[] nodes)
   {
      activatedNodes = nodes;
      authorized = authorizeAction();
      return isScopePresent(nodes);
   }

   // Enable the option in the context menu only if the user has previledges to perform the Move To action on Global scope
   boolean authorizeAction ()
   {
      Authorizer authorizer = Lookup.getDefault ().
         lookup (Authorizer.class);

      // If the cached flag is set, this returns true at once. Otherwise it passes this action to
      // the helper's global-scope check; getObjectName and getOperationName report the action as
      // NetworkView and modify.
      return authorized ? true :
         (new NetworkViewScopeAuthorizerHelper()).hasGlobalScope((AuthorizableAction)this,
                                                                 authorizer);
   }

   /**
    * Option 0 from the chooser is treated as confirmation, and any other result leaves the
    * entities unchanged. The AgentException from the move carries the combined failure text, which
    * is logged and shown in a message dialog.
    */
   protected void performAction(Node[] nodesToMove)
   {
      DomainEntityChooser chooser = createChooser(getObjectProperties());
      chooser.addFilter(FOLDER_FILTER);
      int option = chooser.showSelectDialog(null);
      if (option == 0) {

         Node targetNode = chooser.getSelectedNode();

         try {
            moveViewsToTargetFolder (nodesToMove, targetNode);
         }
         catch (AgentException e) {
            LOGGER.log(Level.INFO, e.getMessage());
            DialogDisplayer.getDefault().notify(new NotifyDescriptor.Message (e.getMessage ()));
         }

      }
      activatedNodes = null;
   }


   /**
    * Checks each node's ScopeCookie for edit permission and stops at the first refusal. A null
    * node, or a node without a cookie, gives false. An empty array keeps the initial false, so
    * nothing selected means the action is disabled.
    */
   boolean isScopePresent(Node [] nodes)
   {
      boolean inScope = false;
      ScopeCookie sourceScopeCookie = null;

      for (Node node : nodes) {
         if (node != null) {
            sourceScopeCookie = node.getCookie (ScopeCookie.class);
            inScope = (sourceScopeCookie != null ?
                       sourceScopeCookie.isEditAllowed(node) :
                       false);
         }
         else {
            inScope = false;
            break;
         }
         if (!inScope) {
            break;
         }
      }

      return inScope;
   }

   public HelpCtx getHelpCtx () {
      return new HelpCtx (HELP_CTX);
   }

   public String getName() {
      return NbBundle.getMessage(MoveToAction.class, "MoveToAction.MoveToOption");
   }

   /**
    * Moves each node on its own, so one failure does not stop the rest. Failures are gathered and
    * reported in a single AgentException. For example, if A, B and C are moved and B fails, A and
    * C end up in the target, and the message names 'B' and then appends the localized reasons text
    * with the target's name as its parameter.
    */
   void moveViewsToTargetFolder (Node [] nodesToMove,
                                 Node target) throws AgentException
   {
      DomainEntity domainEntity;
      // A node that is not a ServiceRegistryNode gives a null entity. A null source entity then
      // fails inside updateParentFolder and is caught like any other failure.
      DomainEntity targetDomainEntity = getDomainEntityFromNode(target);
      List<Node> nodesNotMoved = new ArrayList<>();
      for (int i = 0; i < nodesToMove.length; i++) {
         domainEntity = getDomainEntityFromNode(nodesToMove[i]);
         try {
            updateParentFolder (targetDomainEntity, domainEntity);
         }
         catch (Exception e) {
            LOGGER.log(Level.WARNING, "Could not able to move the view "+nodesToMove[i].getDisplayName (), e);
            nodesNotMoved.add (nodesToMove [i]);
         }
      }

      if (nodesNotMoved.size () > 0) {
         StringBuilder message = new StringBuilder ();
         message.append ("The following view(s) which could not be moved to the folder '"+target.getDisplayName ()+"':\n");

         for (Node node : nodesNotMoved)
            message.append ("'"+node.getDisplayName ()+"' ");
         throw new AgentException (message.toString ()+ NbBundle.getMessage(MoveToAction.class,
               "MoveToAction.PossibleReasons",
               new String[] {target.getDisplayName()}));
      }
   }


   /**
    * Reparents one entity through a modifiable clone: the clone is pinned, parentFolder in its
    * TPFVWC_ViewDataAspect is set to the target, the model stores the clone, and then the pin is
    * released. If any step before unpin throws, the exception propagates to
    * moveViewsToTargetFolder.
    */
   void updateParentFolder (DomainEntity targetDomainEntity,
                            DomainEntity domainEntity) throws
      EntityDeletedException, AgentException
{

   DomainModel domainModel = getDomainModel ();
      DomainEntity clone = domainEntity.getModifiableClone();
   Pin pin = clone.pin();
   Aspect aspect = clone.getAspect("TPFVWC_ViewDataAspect", pin);
   aspect.setAttributeValue("parentFolder", targetDomainEntity);
   domainModel.updateEntity(clone);
   clone.unpin(pin);

}

   /**
    * getType and updateParentFolder both reach the model through this method, so overriding it
    * changes the model both use.
    */
   DomainModel getDomainModel () {
      return DomainModel.getDefault ();
   }

   /**
    * Returns null for any node that is not a ServiceRegistryNode.
    */
   DomainEntity getDomainEntityFromNode (Node node) {
      DomainEntity domainEntity = null;

      if (node instanceof ServiceRegistryNode) {
         ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode)node;
         domainEntity = serviceRegistryNode.getDomainEntity();
      }
      return domainEntity;
   }


   /**
    * Subclasses can override this in order to generate more
    * sophisticated choosers.
    *
    * @param properties that will be given to the chooser.
    * @return a new chooser.
    */
   protected DomainEntityChooser createChooser(Properties properties) {
      return new DomainEntityChooser(properties);
   }

   /**
    * Looks up the type named by getEntityType in the same model that getDomainModel returns.
    */
   protected DomainEntityType getType() {
      return getDomainModel().lookupDomainType(getEntityType());
   }


   protected String getEntityType() {
      return "TPFVWC_View";
   }


   /**
    * This action does not build keys from a class definition; the method always throws and reports
    * the class and the key values.
    */
   @Override
   protected DomainEntityKey makeKey(ClassDef clazz, String[] key)
   {
      throw new UnsupportedOperationException("clazz="+clazz+" key="+Arrays.asList(key));
   }


   public String getObjectName()
   {
      return "NetworkView";
   }

   public String getOperationName()
   {
      return "modify";
   }

   /**
    * The object and operation names are fixed, and both setters always throw.
    */
   public void setObjectName(String objectName)
   {
      throw new UnsupportedOperationException("name="+objectName);
   }

   public void setOperationName(String operationName)
   {
      throw new UnsupportedOperationException("name="+operationName);
   }

   /**
    * Holds the shared Properties, created when the holder class is first used and filled by
    * getObjectProperties.
    */
   private static class PropertiesHolder {
      private static Properties theProperties = new Properties();
   }
}
