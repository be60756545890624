/*
 * Base NetBeans node action that generates subviews for the selected topology objects into a view
 * folder the user picks. performAction posts a request that shows a folder chooser. Its finished
 * step posts FetchDNRequest with the chosen folder, which collects the nodes' distinguished names
 * and passes an AVGSwingRequest built from them to addNotify. addNotify moves onto the Swing event
 * thread, where enqueueRequest puts the request on a single lazily created SwingRequestQueue
 * guarded by myLock. Subclasses supply the operation id and help id, and enable hides the action
 * for some adaptations and for nested selections.
 */
package com.nokia.oss.avg.avgguicli.action;

import com.nokia.oss.desexp.explor.DomainEntityChooser;
import com.nokia.oss.desexp.explor.EntityTreeView;
import com.nokia.oss.desexp.explor.NodeFilter;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.avg.avgguicli.remote.AvgRemoteConnector;
import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.LookupListener;
import org.openide.util.NbBundle;

public abstract class CreateSubViewsAction extends O2MLNodeAction implements ContextAwareAction, LookupListener, HelpCtx.Provider {

    private static final String DN_DELIMITER = "/";
    private final static Logger LOGGER = Logger.getLogger(CreateSubViewsAction.class.getName());
    private static final String NETACT_USER = "netbeans.appuser";
    private final static NodeFilter FOLDER_FILTER = new FolderFilter();
   
    
    /**
     * Checked before the queue is created; when true and no queue exists yet, requests are not
     * queued.
     */
    private boolean isDisposed = false;
    /**
     * Created by the first enqueueRequest call and reused for every later request of this action
     * instance.
     */
    private SwingRequestQueue isRequestQueue = null;
    private Properties theProperties = new Properties();  
    
    /**
     * Private monitor shared by addNotify and enqueueRequest.
     */
    private Object myLock = new Lock();

    private static class Lock {
    }

    @Override
    protected void performAction(Node[] nodes) {

        SwingRequest request = new SwingRequest() {

            @Override
            protected Object construct() throws Exception {
                return getUserSelectedFolderEntity();
            }

            @Override
            protected void finished() {
                try {
                    // The result is null when the dialog was not confirmed or the chosen node was
                    // not a ServiceRegistryNode; then nothing further is posted.
                    DomainEntity selectedFolderEntity = (DomainEntity) get();
                    if (selectedFolderEntity != null) {
                        FetchDNRequest fetchDnRequest = new FetchDNRequest(nodes, selectedFolderEntity);
                        fetchDnRequest.post();
                    }
                } catch (InvocationTargetException ex) {
                    notifyError(ex);
                } catch (InterruptedException e) {
                    notifyError(e);
                }

            }

        };
        request.post();

    }

    DomainEntity getUserSelectedFolderEntity() {
        DomainEntityChooser chooser = addFilter();
        DomainEntity domainEntityFromFolderNode = null;
        // Only the OK option yields an entity; any other option returns null.
        int option = chooser.showSelectDialog(null);
        if (option == JOptionPane.OK_OPTION) {
            Node targetNode = chooser.getSelectedNode();
            domainEntityFromFolderNode = getDomainEntityFromFolderNode(targetNode);
        }
        return domainEntityFromFolderNode;
    }

    DomainEntityChooser addFilter() {
        DomainEntityChooser chooser = createChooser(getObjectProperties());
        chooser.addFilter(FOLDER_FILTER);
        return chooser;
    }

    DomainEntityChooser createChooser(Properties properties) {
        return new DomainEntityChooser(properties);
    }

    Properties getObjectProperties() {
        // Filled only while empty, so the first call fixes every value, including helpCtx from the
        // subclass's getHelpCtxtID. These settings make the chooser browse the view-folder tree
        // from TPFVWC_View/Root along the TPFVWC_ViewFolder#children relation.
        if (theProperties.isEmpty()) {
            theProperties.put("SystemFileSystem.icon", "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/objects/view_folder_open_16.png");
            theProperties.put("title", NbBundle.getMessage(CreateSubViewsAction.class, "CreateSubViewsAction.SelectFolderDialogTitle"));
            theProperties.put("viewClass", EntityTreeView.class.getName());
            theProperties.put("rootNodeName", "Root Folder");
            theProperties.put("domainEntityType", "TPFVWC_View");
            theProperties.put("relation", "TPFVWC_ViewFolder#children");
            theProperties.put("rootNodePath", "TPFVWC_View/Root");
            theProperties.put("hideToolbar", "yes");
            theProperties.put("showRootVisible", "true");
            theProperties.put("helpCtx", getHelpCtxtID());
        }
        return theProperties;
    }    

    /**
     * Returns null for any node that is not a ServiceRegistryNode, which stops performAction from
     * going on.
     */
    DomainEntity getDomainEntityFromFolderNode(Node node) {
        DomainEntity domainEntity = null;
        if (node instanceof ServiceRegistryNode) {
            ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode) node;
            domainEntity = serviceRegistryNode.getDomainEntity();
        }
        return domainEntity;
    }

    /**
     * Enabled only when no node has one of the two adaptation ids checked below and no selected DN
     * lies under another selected DN.
     */
    protected boolean enable(Node node[]) {
        return !areNasdaCommonOrInterfaceObjectsSelected(node) && !areSelectedObjectsInSameHierarchicalPath(node);
    }

    boolean areSelectedObjectsInSameHierarchicalPath(Node[] nodes) {
        // Compares every pair once, and a single selection never counts as nested. Example: A/B
        // and A/B/C match because A/B/C starts with A/B/. A/B and A/BC do not match, because the
        // delimiter is appended before comparing, and identical DNs do not match either.
        if (nodes.length > 1) {
            List<String> dnList = getDistinguishedNames(nodes);
            String[] dns = dnList.toArray(new String[dnList.size()]);

            for (int i = 0; i < dns.length; i++) {
                for (int j = i + 1; j < dns.length; j++) {
                    if (dns[i].startsWith(dns[j] + DN_DELIMITER) || dns[j].startsWith(dns[i] + DN_DELIMITER)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Every node must be a ServiceRegistryNode, otherwise the cast throws ClassCastException; the
     * DNs keep the order of the nodes.
     */
    List<String> getDistinguishedNames(Node[] nodes) {
        DomainEntity domainEntity = null;
        List<String> distinguishedNames = new ArrayList<String>();
        for (Node node : nodes) {
            domainEntity = ((ServiceRegistryNode) node).getDomainEntity();
            distinguishedNames.add(getDistinguishedName(domainEntity));
        }
        return distinguishedNames;
    }

    private String getDistinguishedName(DomainEntity domainEntity) {
        return domainEntity.getAttributeValue("distinguishedName").toString();
    }

    void addNotify(final AVGSwingRequest req) {
        LOGGER.log(Level.FINE, "addNotify");
        // On the event thread the request is queued at once; otherwise it is queued later on that
        // thread, because enqueueRequest asserts that it runs there.
        synchronized (myLock) {
            if (isEventDispatched()) {
                enqueueRequest(req, true);
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        enqueueRequest(req, true);
                    }
                });
            }
        }
    }

    boolean isEventDispatched() {
        return SwingUtilities.isEventDispatchThread();
    }

    void enqueueRequest(SwingRequest request, boolean runAlways) {
        assert isEventDispatched() : "enqueueRequest() must be executed on Swing event thread";

        synchronized (myLock) {
            // The queue is created once, on first use, unless isDisposed is set; without a queue
            // the request is not run.
            if (isRequestQueue == null && !isDisposed) {
                isRequestQueue = new SwingRequestQueue(CreateSubViewsAction.class.getName(), false);
            }
            if (isRequestQueue != null) {
                isRequestQueue.enqueue(request, runAlways);
            }
        }
    }

    AVGSwingRequest createAvgSwingRequest(final DomainEntity selectedFolderEntity, final List<String> selectedDNs) {
        // The connector gets the folder's stringified key, the DNs, the subclass's operation id
        // and the user id.
        AvgRemoteConnector remoteConnector = getAvgRemoteConnector(selectedFolderEntity, selectedDNs);
        return new AVGSwingRequest(remoteConnector);
    }

    AvgRemoteConnector getAvgRemoteConnector(final DomainEntity selectedFolderEntity, final List<String> selectedDNs) {
        return new AvgRemoteConnector(selectedFolderEntity.getKey().stringify(), selectedDNs, getOperationId(), getUserId());
    }

    protected abstract AvgOperations getOperationId();

    String getUserId() {
        // Reads the netbeans.appuser system property, which is null if it is not set.
        return System.getProperty(NETACT_USER);
    }

    /**
     * Logs at SEVERE, then annotates the exception with the bundle's failure message and shows it
     * as an error.
     */
    private void notifyError(Exception e) {
        logException(e);
        String message = NbBundle.getMessage(CreateSubViewsAction.class, "CreateSubViewsAction.Failure");
        ErrorManager manager = ErrorManager.getDefault().getInstance(CreateSubViewsAction.class.getPackage().toString());
        manager.annotate(e, message);
        manager.notify(ErrorManager.ERROR, e);

    }

    void logException(Exception e) {
        LOGGER.log(Level.SEVERE, "Create Subview Action failed", e);
    }

    /**
     * Stops at the first node whose O2ML key adaptation id equals either id below, ignoring case;
     * every node must be a ServiceRegistryNode.
     */
    private boolean areNasdaCommonOrInterfaceObjectsSelected(Node[] nodes) {
        DomainEntity domainEntity = null;
        boolean isNasdaCommonOrInterfaceObject = false;

        for (Node node : nodes) {
            domainEntity = ((ServiceRegistryNode) node).getDomainEntity();
            String adaptationId = domainEntity.getKey().getO2mlKey().getAdaptationId();
            if ("com.jalrorio.netact.nasda.common".equalsIgnoreCase(adaptationId) || "com.jalrorio.netact.nasda.interfaces".equalsIgnoreCase(adaptationId)) {
                isNasdaCommonOrInterfaceObject = true;
                break;
            }
        }

        return isNasdaCommonOrInterfaceObject;
    }

    /**
     * Returns null after a FINEST log entry, as makeKey below does.
     */
    protected DomainEntityType getType() {
        LOGGER.log(Level.FINEST, "getType is not Implemented");
        return null;
    }

    protected DomainEntityKey makeKey(ClassDef clazz, String[] key) {
        LOGGER.log(Level.FINEST, "makeKey is not Implemented");
        return null;
    }

    /**
     * Bundle lookups for the title and message of leaf-node information.
     */
    String getLeafNodesInfotitle() {
        return NbBundle.getMessage(CreateSubViewsAction.class, "CreateSubViewsAction.InfoDialogTitle");
    }

    String getLeafNodesInfoMessage() {
        return NbBundle.getMessage(CreateSubViewsAction.class, "CreateSubViewsAction.LeafNode");
    }

    /**
     * Second step of performAction: holds the selected nodes and the chosen folder until their DNs
     * are read.
     */
    class FetchDNRequest extends SwingRequest {

        Node[] nodes;
        DomainEntity selectedFolderEntity;

        public FetchDNRequest(Node[] nodes, DomainEntity selectedFolderEntity) {
            this.nodes = nodes;
            this.selectedFolderEntity = selectedFolderEntity;
        }

        @Override
        protected Object construct() throws Exception {
            return getDistinguishedNames(nodes);
        }

        @Override
        protected void finished() {
            try {
                List<String> selectedDNs = (List<String>) get();
                // An empty list, for example from an empty node array, posts no generation
                // request.
                if (!selectedDNs.isEmpty()) {
                    addNotify(createAvgSwingRequest(selectedFolderEntity, selectedDNs));
                }

            } catch (InvocationTargetException ex) {
                notifyError(ex);
            } catch (InterruptedException ex) {
                notifyError(ex);
            }
        }

    }

    /**
     * Public way to set the Lookup that the edit-mode subclass later searches for a
     * NetworkViewContext.
     */
    public void setActionContext(Lookup context) {
        super.setContext(context);
    }

    public abstract String getHelpCtxtID();
}
