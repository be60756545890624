/*
 * Runs the subview selection that both subview actions share. selectSubview fills one shared
 * Properties object, opens a DomainEntityChooser that is limited by VIEW_FILTER to a single view,
 * and then stores the chosen view as the subview of the first selected item. Choosing the view
 * that is already open only shows a warning. A deleted entity is logged quietly, while agent
 * failures go to the error manager.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Lets the user choose a view and links it as subview of the selected view item.
 */
public class SubviewUtility {

  public static final String TYPE_TRAIT = "Type";
  /**
   * Both actions compare this value with the entry stored under TYPE_TRAIT in an item's traits.
   */
  public static final Object NAVIGATION_LINK_TYPE = "NAV_LINK"; //$NON-NLS-1$
  // Filter that accepts a single view entity
  private static final NodeFilter VIEW_FILTER = new DomainEntityFilter() {
    protected boolean acceptEntities(DomainEntity[] entities) {
      // Selecting several entities is rejected even when each of them is a view.
      return entities.length == 1 && isView(entities[0]);
    }

    public String getDescription() {
      return NbBundle.getMessage(SelectSubviewAction.class, "SelectSubviewFilter"); //$NON-NLS-1$
    }
  };

  public static void selectSubview(NetworkViewContext networkViewContext, String title,
      String helpCtx) {
    try {
      NetworkViewController controller = networkViewContext.getController();
      // Precondition: at least one item is selected, because only items[0] is used. Both callers
      // enable themselves only for exactly one item.
      ViewItem[] items = controller.getSelectedViewItems();

      // The returned object is ignored. The call only matters the first time, when it fills the
      // shared properties.
      selectViewProperties();
      // Title and help ID are written after the defaults and overwrite the previous call's values.
      // This lets two actions share the object while each dialog shows its own title.
      SubviewUtilityHolder.theProperties.put("title", title);
      SubviewUtilityHolder.theProperties.put("helpCtx", helpCtx);

      DomainEntityChooser chooser = new DomainEntityChooser(SubviewUtilityHolder.theProperties);
      chooser.addFilter(VIEW_FILTER);
      int option = chooser.showSelectDialog(controller.getViewComponent());
      // Only option 0 counts as a confirmed choice. Any other result leaves the item unchanged.
      if (option == 0) {
        ServiceRegistryNode node = (ServiceRegistryNode) chooser.getSelectedNode();
        DomainEntity subview = node.getDomainEntity();
        // Stops a view from being linked as a subview of itself. A warning naming the view is
        // shown instead.
        if (subview.equals(networkViewContext.getModel().getView())) {
          String name = subview.getDisplayName();
          String message =
              NbBundle.getMessage(SelectSubviewAction.class, "SelectSubviewNoSelfLink", name); //$NON-NLS-1$
          NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
          DialogDisplayer.getDefault().notify(descriptor);
        } else {
          // explicitly indicate that we are in edit mode
          items[0].setSubview(subview);
          // Marks the view as changed in edit mode, so the new subview link is treated as an edit.
          networkViewContext.getController().setModifiedInEditMode(true);
        }
      }
    } catch (EntityDeletedException ex) {
      Logger logger = Logger.getLogger(SelectSubviewAction.class.getPackage().getName());
      logger.log(Level.FINEST, "entity deleted exception " + ex.getLocalizedMessage()); //$NON-NLS-1$
    } catch (AgentException ex) {
      ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //$NON-NLS-1$
      em.notify(ErrorManager.EXCEPTION, ex);
    }
  }

  private static Properties selectViewProperties() {
    // The defaults are written only while the object is still empty. After the first call the
    // title and helpCtx entries keep it non-empty, so the defaults are set just once.
    if (SubviewUtilityHolder.theProperties.isEmpty()) {
      SubviewUtilityHolder.theProperties.put("viewClass", EntityTreeView.class.getName());
      SubviewUtilityHolder.theProperties.put("rootNodeName", NbBundle.getMessage(SelectSubviewAction.class,
          "SelectSubviewRootNode"));
      SubviewUtilityHolder.theProperties.put("domainEntityType", "TPFVWC_View");
      SubviewUtilityHolder.theProperties.put("relation", "TPFVWC_ViewFolder#children");
      SubviewUtilityHolder.theProperties.put("rootNodePath", "TPFVWC_View/Root");
      SubviewUtilityHolder.theProperties.put("hideToolbar", "yes");
    }
    return SubviewUtilityHolder.theProperties;

  }

  private static boolean isView(DomainEntity e) {
    // The aspect lookup, which can fail, runs only for entities that already have the view type.
    boolean ret = e.getTypeId().equals("TPFVWC_View");
    if (ret) {
      try {
        ret = e.isAspectSupported("TPFVWC_ViewContentsAspect");
      } catch (EntityDeletedException ex) {
        // A deleted entity is quietly treated as a non-view. An agent failure also gives false but
        // is reported as well.
        ret = false;
      } catch (AgentException ex) {
        ret = false;
        ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //$NON-NLS-1$
        em.notify(ErrorManager.EXCEPTION, ex);
      }
    }
    return ret;
  }

  /** Helper class : create unique intance of resources.
   */
  private static class SubviewUtilityHolder {

    /**
     * This single Properties instance is shared by every call to selectSubview, and it is only
     * created when the holder class is first used.
     */
    private static Properties theProperties = new Properties();
  }
}
