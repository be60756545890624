package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.DomainEntityFilter;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwc.vwclie.view.ViewRelationshipAgent;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Browse action: it opens a chooser over the view folder tree and hands the chosen node to the
 * controller.
 */
public class SelectParentAction extends AbstractAction {

    // ===========================================================================
    // CONSTANTS
    // ===========================================================================

    /** Package logger */
    private static final Logger LOGGER = Logger.getLogger(SelectParentAction.class.getPackage().getName());

    // ===========================================================================
    // DATA
    // ===========================================================================

    /**  The parent selection properties */
    private static Properties theProperties = new Properties();

    /**
     * A single filter instance is shared by every chooser this class opens.
     */
    private static final NodeFilter FOLDER_FILTER = new NewDomainEntityFilter();
    
    /** View controls by this action */
    private Component myView;
    
    /** Controller of SelectParentAction */
    private CreationWizardController myController;
    
    /**
     * Creates a new instance using a filter to check the selected parents.
     *
     * @param view View of the pick parent wizard.
     */
    public SelectParentAction(Component view, CreationWizardController controller) {
        super(NbBundle.getMessage(SelectParentAction.class, "SelectParentAction.browseButton"));
        myView = view;
        myController = controller;
    }
    
    /**
     * Lets the user select a parent and if a valid parent was selected update the
     * controller and data model.
     *
     * @param event User action Event.
     */
    public void actionPerformed(ActionEvent event) {
        // Open parent chooser
        DomainEntityChooser chooser = createChooser(selectObjectProperties());
        
        // Create Filter
        chooser.addFilter(FOLDER_FILTER);        

        // Show chooser
        int option = chooser.showSelectDialog(myView);

        // Did user press OK?
        if (option == 0) {
            // This is reached only when the dialog returns 0, taken as OK. Any other result keeps
            // the current parent.
            Node parent = chooser.getSelectedNode();
            myController.updateParent(parent);
        }
    }

    /**
     * Creates and returns the domain entity chooser.
     *
     * @return domain entity chooser
     */
    protected DomainEntityChooser createChooser(Properties properties) {
        return newDomainEntityChooser(properties);
    }

    /**
     * Creates and returns the domain entity chooser with given properties.
     *
     * @param properties
     *
     * @return domain entity chooser
     */
    protected DomainEntityChooser newDomainEntityChooser(Properties properties) {
        return new DomainEntityChooser(properties);
    }
    
    /**
     * Checks whether creating below the given node is allowed.
     *
     * @return true if the node is null or creating is allowed
     *
     */
    protected static boolean isScopePresent(Node node) {
        // A null node counts as in scope, since it stands for root. A node without a ScopeCookie,
        // or whose check throws IllegalArgumentException, counts as out of scope.
        boolean inScope = false;
        ScopeCookie scopeCookie = null;
        if (node != null) {
            scopeCookie = node.getCookie(ScopeCookie.class);
            try {
                inScope = (scopeCookie != null) ? scopeCookie.isCreateAllowed(node) : false;
            } catch(IllegalArgumentException iae) {

                // This exception is thrown if the selected object is not a view object.
                LOGGER.log(Level.FINEST, "This exception is thrown if the selected object is not a view object " + iae.getLocalizedMessage());
            }
                       
            return inScope;
        }
        
        return true;
    }

    /**
     * Create a property set object to pass to the domain entity chooser when showing the 
     * parent selection domain entity chooser.
     *
     * @return properties
     */
    protected static Properties selectObjectProperties() {
        // isEmpty doubles as the initialised flag. The same static Properties object is filled
        // once and returned to every caller and instance.
        if (theProperties.isEmpty()) {

            // Set the title
            theProperties.put(
                "title", 
                NbBundle.getMessage(CreationWizardController.class, "SelectParentAction.SelectObjectTitle"));

            // Set the view class
            theProperties.put(
                "viewClass", 
                EntityTreeView.class.getName());
            
            // Set the root node name shown
            theProperties.put(
                "rootNodeName", 
                NbBundle.getMessage(CreationWizardController.class, "SelectParentAction.SelectObjectRootNode"));
            
            // Set the domain entity type
            theProperties.put("domainEntityType",
                "TPFVWC_View");
           
            // Relation to be used to traverse tree
            theProperties.put("relation", 
                ViewRelationshipAgent.RELATIONSHIP_NAME);

            // Root path
            theProperties.put("rootNodePath",
                "/");
    
            // Hide entity chooser tool bar.
            theProperties.put("hideToolbar", 
                "yes");
        }
            
        return theProperties;
    }

    /**
     * Class that provides a folder filter for the select parent dialog.
     *
     */
    public static class NewDomainEntityFilter extends DomainEntityFilter {

        /**
         * Gets the description of this filter.
         *
         * @return the description of this filter
         */
        public String getDescription() {
            return NbBundle.getMessage(SelectParentAction.class, "SelectParentAction.SelectFolderFilter");
        }
        
        /**
         * This method determines which domain entities are accepted.
         *
         * @param domainEntities The domain entities being filtered
         *
         * @return true if the domain entities are accepted by this filter
         */
        protected boolean acceptEntities(DomainEntity[] domainEntities) {
            // Exactly one entity must be selected. An empty or multiple selection is rejected.
            boolean accept = (domainEntities.length == 1);

            if (accept) {
                DomainEntityKey key = domainEntities[0].getKey();
                accept = (key instanceof ViewEntityKey);

                // The folder test runs first, so a registry node is built only for view folders.
                if (accept) {
                    
                    // Accept only view folders the user may create in
                    accept = ((ViewEntityKey)key).isFolder()
                        && isScopePresent(newServiceRegistryNode(domainEntities));
                }
            }
            return accept;
        }

        /**
         * Only the first entity is wrapped. acceptEntities calls this only after checking that the
         * array holds exactly one.
         */
        protected ServiceRegistryNode newServiceRegistryNode(DomainEntity[] domainEntities) {
            return new ServiceRegistryNode(domainEntities[0]);
        }
    }
}
