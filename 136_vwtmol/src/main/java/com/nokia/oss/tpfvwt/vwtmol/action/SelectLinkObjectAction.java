/*
 * Attaches a managed object, chosen in a domain entity chooser, to the one selected topology link.
 * isEnabled requires exactly one selected view item, and it must be a TopologyLink.
 * actionPerformed calls selectObject. That method opens the chooser with VIEW_FILTER and the
 * shared chooser properties, and it acts only when the dialog returns 0. If the link already had a
 * domain entity, it posts a removal notice to the model adapters. It then sets the new entity,
 * marks the view modified and posts an add notice. Both notices go to the adapters registered for
 * the link's factory and to those registered under "VWTVIE_ALL_FACTORIES". Any exception from
 * selectObject is passed to ErrorManager.
 */
package com.nokia.oss.tpfvwt.vwtmol.action;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desexp.explor.EntityTreeTableView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.tpfvwt.vwtmol.TopologyLink;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ModelAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 *         The "select link object" action.
 */
public class SelectLinkObjectAction extends AbstractViewContextAction {
    /**
     * Used both by getHelpCtx and as the "helpCtx" entry of the chooser properties, so the action
     * and its dialog open the same help topic.
     */
    private static final String HELP_CTX = "mofdesktop,Adding a managed object to a link"; //$NON-NLS-1$
    
    /**
     * The domain entity filter.
     */
    private static final NodeFilter VIEW_FILTER = new DomainEntityFilter() {
        // Accepts only a selection of exactly one entity whose type id is "MOFCLI_MofObject". An
        // empty selection, or one with two entities, is rejected.
        protected boolean acceptEntities(DomainEntity[] entities) {
            return (entities.length == 1)
                    && (entities[0].getTypeId().equals("MOFCLI_MofObject"));
        }

        // The localized description shown for this filter in the chooser.
        public String getDescription() {
            return NbBundle.getMessage(SelectLinkObjectAction.class,
                    "SelectObjectFilter");
        }
    };

    /**
     * Default constructor.
     */
    public SelectLinkObjectAction() {
        super();

        String label = NbBundle.getMessage(SelectLinkObjectAction.class,
                "SelectObjectLabel");
        putValue(Action.NAME, label);
    }

    /**
     * Action performed.
     * 
     * @param event
     *            the action event
     * 
     * @see javax.swing.Action#actionPerformed(ActionEvent)
     */
    public void actionPerformed(ActionEvent event) {
        // Any exception from the chooser or the model ends the action here, before the link is
        // changed if it came before setDomainEntity.
        try {
            selectObject();
        } catch (Exception exception) {
            // notify the error message
            ErrorManager manager;
            manager = ErrorManager.getDefault().getInstance(
                    "com.nokia.oss.tpfvwt");
            // Unlike the icon action, no localized message is attached; the exception is reported
            // as it is.
            manager.notify(exception);
        }
    }

    /**
     * Is enabled.
     * 
     * @return true if the action is enabled
     * 
     * @see javax.swing.Action#isEnabled()
     */
    public boolean isEnabled() {
        // Reads the selection from the controller, not from the context, and requires exactly one
        // selected item that is a TopologyLink.
        NetworkViewController controller = getContext().getController();
        ViewItem[] selectedItems = controller.getSelectedViewItems();
        return (super.isEnabled() && selectedItems.length == 1)
                && (selectedItems[0] instanceof TopologyLink);
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_CTX);
    }

    /**
     * Select the object.
     * 
     * @throws AgentException
     *             thrown when the model cannot be accessed
     */
    private void selectObject() throws AgentException {
        NetworkViewController controller = getContext().getController();
        ViewItem[] viewItems = controller.getSelectedViewItems();
        // isEnabled has ensured there is a single selected item and that it is a TopologyLink, so
        // the cast of index 0 matches that check.
        TopologyLink topologyLink = (TopologyLink) viewItems[0];
        // remember the selected item and its factory
        final String factory = viewItems[0].getFactory();
        final ViewItem item = viewItems[0];
        // open a new entity chooser
        DomainEntityChooser chooser = new DomainEntityChooser(
                selectObjectProperties());
        // Limits what the chooser accepts to a single MOFCLI_MofObject entity.
        chooser.addFilter(VIEW_FILTER);
        // show the UI
        int choice = chooser.showSelectDialog(controller.getViewComponent());
        // 0 means the user confirmed the selection
        if (choice == 0) {
            // remove the old item
            if (item.hasDomainEntity()) {
                // remove the old item
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            // The removal notice goes first to the adapters of the item's own
                            // factory.
                            ModelAdapter[] adapters = getContext().getController().getModel().getAdapters(factory);
                            for (int i = 0; i < adapters.length; i++) {
                                adapters[i].itemRemoved(item);
                            }
                            // It then goes to the adapters registered under the shared key for
                            // every factory, so views that do not filter by factory also drop the
                            // item.
                            adapters = getContext().getController().getModel().getAdapters(
                                    "VWTVIE_ALL_FACTORIES");
                            for (int i = 0; i < adapters.length; i++) {
                                adapters[i].itemRemoved(item);
                            }
                        } catch (AgentException exception) {
                            // Failure to reach the model is logged only as informational. The
                            // entity change and the add notice below still go ahead.
                            ErrorManager.getDefault().getInstance(
                                    "com.nokia.oss.tpfvwt").notify(
                                    ErrorManager.INFORMATIONAL, exception);
                        }
                    }
                };
                // Posted only when the link already carried an entity. A link that had none gets
                // just the add notice.
                EventDispatcher.getDefault().post(runnable, 10);
            }
            // get the selected node
            ServiceRegistryNode node = (ServiceRegistryNode) 
                chooser.getSelectedNode();
            // update the domain entity
            topologyLink.setDomainEntity(node.getDomainEntity());
            // we are now in modified mode
            getContext().getController().setModifiedInEditMode(true);
            // add the modified item
            Runnable runnable = new Runnable() {
                // Sends the add notice in the same order as the removal notice: first the
                // factory's adapters, then those under "VWTVIE_ALL_FACTORIES".
                public void run() {
                    try {
                        // The item is the same object as topologyLink, so the adapters receive the
                        // link with its new domain entity.
                        ModelAdapter[] adapters = getContext().getController().getModel().getAdapters(factory);
                        for (int i = 0; i < adapters.length; i++) {
                            adapters[i].itemAdded(item);
                        }
                        adapters = getContext().getController().getModel().getAdapters(
                                "VWTVIE_ALL_FACTORIES");
                        for (int i = 0; i < adapters.length; i++) {
                            adapters[i].itemAdded(item);
                        }
                    } catch (AgentException exception) {
                        // As with removal, a model access failure is logged as informational and
                        // is not shown to the user as an error.
                        ErrorManager.getDefault()
                                .getInstance("com.nokia.oss.tpfvwt")
                                .notify(ErrorManager.INFORMATIONAL, exception);
                    }
                }
            };
            // Posted after the removal notice, when there was one, and after setDomainEntity and
            // the edit-mode flag have been set.
            EventDispatcher.getDefault().post(runnable, 10);
        }
    }

    /**
     * The select object properties.
     * 
     * @return the properties
     */
    private static Properties selectObjectProperties() {
        // fill the properties on first use
        if (SelectLinkObjectActionHolder.theProperties.isEmpty()) {
            // The properties are filled only while the shared object is empty. They are filled
            // once, and every later call and every action instance get that same Properties
            // object.
            SelectLinkObjectActionHolder.theProperties.put("title",
                    NbBundle.getMessage(SelectLinkObjectAction.class,
                            "SelectObjectTitle"));
            SelectLinkObjectActionHolder.theProperties.put("viewClass",
                    EntityTreeTableView.class.getName());
            SelectLinkObjectActionHolder.theProperties.put("rootNodeName",
                    NbBundle.getMessage(SelectLinkObjectAction.class,
                            "SelectObjectRootNode"));
            // Together with the relation and root path below, these entries point the chooser at
            // the MOFCLI_MofObject containment tree. This matches the type that VIEW_FILTER
            // accepts.
            SelectLinkObjectActionHolder.theProperties.put("domainEntityType",
                    "MOFCLI_MofObject");
            SelectLinkObjectActionHolder.theProperties.put("relation",
                    "Containment");
            SelectLinkObjectActionHolder.theProperties.put("rootNodePath",
                    "MOFCLI_MofObject/Root");
            SelectLinkObjectActionHolder.theProperties.put("helpCtx",
                    HELP_CTX);
        }
        // Returns the shared instance itself, so a change the chooser makes to it would be seen by
        // later choosers.
        return SelectLinkObjectActionHolder.theProperties;
    }

    /**
     * The select object action properties holder.
     */
    private static class SelectLinkObjectActionHolder {
        // the select object properties
        private static Properties theProperties = new Properties();
    }

}
