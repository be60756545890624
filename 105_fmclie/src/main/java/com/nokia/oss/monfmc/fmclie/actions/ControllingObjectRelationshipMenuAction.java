package com.nokia.oss.monfmc.fmclie.actions;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmc.fmclie.util.ClientUtilities;

import javax.swing.Action;

import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * The Class ControllingObjectRelationshipMenuAction.
 * 
 *         This class provides the relationship menu for the controlling object.
 */
public class ControllingObjectRelationshipMenuAction extends ToolRelationshipMenuAction {

  /**
   * Instantiates a new controlling object relationship menu action.
   * 
   * @param file
   *          the file
   */
  public ControllingObjectRelationshipMenuAction(FileObject file) {
    super(file);
  }

  public static ControllingObjectRelationshipMenuAction instance(FileObject file) {
    return new ControllingObjectRelationshipMenuAction(file);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.desser.serreg.RelationshipMenuAction#createContextAwareInstance
   * (org.openide.util.Lookup)
   */
  public Action createContextAwareInstance(Lookup lkp) {
    // Each context gets its own new instance, so the stored context and menu item of one selection
    // do not overwrite another's. The true argument makes the enabling check run.
    ControllingObjectRelationshipMenuAction action = ControllingObjectRelationshipMenuAction.instance(file);
    action.createMenuItem(lkp, true);
    return action;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.ToolRelationshipMenuAction#enable(org
   * .openide.nodes.Node[])
   */
  @Override
  protected boolean enable(Node[] nodes) {
    try {
      // Enabled only for exactly one selected node; an empty or multiple selection disables the
      // item.
      if (!(nodes.length > 0 && nodes.length <=1 )) {
        return false;
      }
      for (int idx = 0; idx < nodes.length; idx++) {
        DomainEntity dek = getDomainEntityFromNode(nodes[idx]);
        if (!enable(dek)) {
          return false;
        }
      }
    } catch (EntityDeletedException ede) {
      // A deleted alarm disables the item silently; any other failure is reported first and then
      // disables it.
      return false;
    } catch (Exception exe) {
      ClientLogger.notifyError(exe);
      return false;
    }

    return true;
  }

  /**
   * Gets the domain entity from node.
   * 
   * @param node
   *          the node
   * @return the domain entity from node
   */
  protected DomainEntity getDomainEntityFromNode(Node node) {
    DomainEntity de = null;

    // Any node that is not a ServiceRegistryNode is cast to AlarmServiceRegistryNode. Another type
    // throws ClassCastException, which enable(Node[]) reports and turns into false.
    if (node instanceof ServiceRegistryNode) {
      ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode)node;
      de = serviceRegistryNode.getDomainEntity();
    } else {
      AlarmServiceRegistryNode alarmServiceRegistryNode = (AlarmServiceRegistryNode)node;
      de = alarmServiceRegistryNode.getDomainEntity();
    }

    return de;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.nokia.oss.monfmc.fmclie.actions.ToolRelationshipMenuAction#getMenuDisplayName
   * ()
   */
  @Override
  protected String getMenuDisplayName() {
    return NbBundle.getMessage(ControllingObjectRelationshipMenuAction.class,
        "ControllingObjectRelationshipMenuAction.ControllingObject");
  }

  /**
   * Enable.
   * 
   * @param entity
   *          the entity
   * @return true, if successful
   * @throws ModelException
   *           the model exception
   * @throws LookupException
   *           the lookup exception
   * @throws EntityDeletedException
   *           the entity deleted exception
   * @throws AgentException
   *           the agent exception
   */
  private boolean enable(DomainEntity entity) throws ModelException, LookupException, EntityDeletedException, AgentException {
    // Disabled only when the controller has a MofKey whose gid is 0. A missing controller or key
    // leaves the item enabled. The pin is released only after the aspect has been read.
    Pin pin = entity.pin();
    SenderAspect monAspect = (SenderAspect)entity.getAspect("MONFMC_SenderAspect", pin);
    boolean result = true;

    if ((monAspect.getController() != null) && (monAspect.getController().getKey() != null)) {
      MofKey key = (MofKey)monAspect.getController().getKey();
      long gid = key.getGid();
      if (gid == 0) {
        result = false;
      }
    }
    ClientUtilities.releaseEntity(entity, pin);
    return result;
  }
}
