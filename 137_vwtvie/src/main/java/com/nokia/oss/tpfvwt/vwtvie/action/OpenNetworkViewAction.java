/*
 * Opens network views for selected registry nodes whose domain entity has the view type and
 * supports the view contents aspect. Enablement and opening both apply the same isValidView test,
 * node by node. The platform runs the action asynchronously, and performAction then hands the loop
 * to the Swing event thread. There, valid views are counted, and opening stops with an information
 * dialog once the count passes MAX_VIEW_COUNT.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.NodeAction;

public class OpenNetworkViewAction extends NodeAction implements OpenActionTag {

    private static final String HELP_TAG = "mofdesktop,Opening Network View Help";

    /**
     * Upper limit on views opened by one invocation, checked by limitViewCount.
     */
    static final int MAX_VIEW_COUNT = 20;

    public String getName() {
        return NbBundle.getMessage(OpenNetworkViewAction.class, "OpenViewLabel");
    }

    public HelpCtx getHelpCtx() {
        return OpenNetworkViewActionHolder.theHelpContext;
    }

    /**
     * Returning true asks the platform to call performAction outside the event thread.
     */
    public boolean asynchronous() {

        return true;
    }

    /**
     * Enabled as soon as any node is a registry node with a valid view; the loop stops at the
     * first match, and an empty selection stays disabled.
     */
    protected boolean enable(Node[] nodes) {
        boolean enabled = false;
        for (int i = 0; i < nodes.length && !enabled; i++) {
            if (nodes[i] instanceof ServiceRegistryNode) {
                ServiceRegistryNode node = (ServiceRegistryNode) nodes[i];
                DomainEntity de = node.getDomainEntity();
                enabled = isValidView(de);
            }
        }
        return enabled;
    }
    
    /**
     * A null entity and both exceptions leave the result false. A deleted entity is only logged at
     * the finest level, while an agent failure is reported through the module's error manager.
     */
    static boolean isValidView(DomainEntity de) {
        boolean result = false;
        if (de != null) {
            try {
                boolean isView = "TPFVWC_View".equals(de.getTypeId());
                result = isView && de.isAspectSupported("TPFVWC_ViewContentsAspect");
            }
            catch (EntityDeletedException e) {
                Logger logger = Logger.getLogger(OpenNetworkViewAction.class.getPackage().getName());
                logger.log(Level.FINEST, " deleted view is not valid " + e.getLocalizedMessage());                
            }
            catch (AgentException e) {
                ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                manager.notify(ErrorManager.EXCEPTION, e);
            }
        }
        return result;
    }
    

    /**
     * Example: with 25 valid view nodes, views 1 to 20 open. The 21st raises the count to 21, so
     * limitViewCount shows the dialog, the loop breaks and the rest are skipped. Nodes that are
     * not valid views are never counted.
     */
    protected void performAction(final Node[] nodes) {
        // Perform open operation in the swing dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                int openViewCount = 0;
                for (int i = 0; i < nodes.length; i++) {
                    if (nodes[i] instanceof ServiceRegistryNode) {
                        ServiceRegistryNode node = (ServiceRegistryNode) nodes[i];
                        DomainEntity de = node.getDomainEntity();
                        if (isValidView(de)) {
                            openViewCount++;
                            // Keep the user from opening more than MAX_VIEW_COUNT views
                            boolean maxExceeded = limitViewCount(openViewCount);
                            if (maxExceeded) {
                                break;
                            }
                            openNetworkView(node);
                        }
                    }
                }
            }
        });
    }
    
    /**
     * Opens the node's entity, passing false as the newVisibleWindow flag.
     */
    void openNetworkView(ServiceRegistryNode node) {
        boolean newVisibleWindow = false;
        NetworkView.open(newVisibleWindow, node.getDomainEntity());
    }
    
    /**
     * True only when the count is strictly greater than the limit, so exactly MAX_VIEW_COUNT views
     * are still allowed. The dialog message receives the limit as its parameter.
     */
    static boolean limitViewCount(int openViewCount) {
        boolean maxExceeded = openViewCount > MAX_VIEW_COUNT;

        if (maxExceeded) { // Post a dialog if max exceeded, then abort
            String message = NbBundle.getMessage(OpenNetworkViewAction.class, "OpenViewLimitExceeded",
                    Integer.valueOf(MAX_VIEW_COUNT));
            NotifyDescriptor nd = new NotifyDescriptor.Message(message, NotifyDescriptor.INFORMATION_MESSAGE);
            DialogDisplayer.getDefault().notify(nd);
        }
        return maxExceeded;
    }

    /*
     * A private nested static class just to hold the help context, so that the HelpCtx instance
     * is created lazily when getHelpCtx is first called.
     */
    private static class OpenNetworkViewActionHolder {
        private static HelpCtx theHelpContext = new HelpCtx(HELP_TAG);
    }

}
