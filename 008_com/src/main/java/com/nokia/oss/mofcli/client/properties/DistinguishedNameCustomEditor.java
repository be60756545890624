/*
 * Shows a single-selection tree of MOFCLI_MofObject entities, followed by Containment from a fixed
 * root path and passed through a named attribute access filter, and writes the distinguishedName
 * of the chosen node into the PropertyEditor given to the constructor. Selection changes reach
 * that editor through a listener on the tree's ExplorerManager. expandNode does the reverse: it
 * looks up the node matching a given distinguished name in a SwingRequest and then selects it.
 * dispose detaches the listener and drops the tree, after which isDisposed returns true and
 * expandNode posts nothing.
 */
package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desexp.explor.DomainEntityChildrenBase;
import com.nokia.oss.desexp.explor.DomainEntityTreeWidget;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyVetoException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Properties;

import javax.swing.JComponent;

import org.openide.ErrorManager;
import org.openide.explorer.ExplorerManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class DistinguishedNameCustomEditor extends JComponent {

    /**
     * Configuration shared by every tree this class creates, built on first use by
     * getObjectProperties.
     */
    private static Properties theProperties = null;

    private PropertyEditor myEditor;
    private DomainEntityTreeWidget myTree;
    private transient PropertyChangeListener myTreeListener;
    /**
     * Serialization is refused in both directions, so the transient listener and the tree are
     * never written to or restored from a stream.
     */
    private void readObject(ObjectInputStream ois) throws NotSerializableException {
        throw new NotSerializableException();
    }
    private void writeObject(ObjectOutputStream ois) throws NotSerializableException {
        throw new NotSerializableException();
    }
    /**
     * The set is built outside the lock and stored only if no other caller stored one first, so
     * concurrent callers all return whichever set was published.
     */
    private static Properties getObjectProperties() {
        if (theProperties == null) {
            Properties props = new Properties();
            props.put("attributeAccessFilter", "Nokia/MOFCLI_DefaultObjectFilter.instance");
            props.put("viewClass", DistinguishedNameTreeView.class.getName());
            props.put("rootNodeName", NbBundle.getMessage(DistinguishedNameCustomEditor.class, "DistinguishedNameCustomEditor.SelectObjectRootNode"));
            props.put("domainEntityType", "MOFCLI_MofObject");
            props.put("relation", "Containment");
            props.put("rootNodePath", "MOFCLI_MofObject/Root");
            synchronized (DistinguishedNameCustomEditor.class) {
                if (theProperties == null) {
                    theProperties = props;
                }
            }
        }
        return theProperties;
    }


    public DistinguishedNameCustomEditor(PropertyEditor editor) {
        myEditor = editor;
        setOpaque(true);
        setLayout( new BorderLayout () );
        myTree = new DomainEntityTreeWidget(getObjectProperties());
        myTree.setMultipleSelectionEnabled(false);
        myTree.setDefaultActionAllowed(false);
        add(myTree, "Center");
        // Reacts to every ExplorerManager property change, but only a selected ServiceRegistryNode
        // updates the editor, so clearing the selection or picking another node type leaves the
        // value as it was.
        myTreeListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent event) {
                if (myTree.getSelectedNode() != null) {
                    if (myTree.getSelectedNode() instanceof ServiceRegistryNode) {
                        ServiceRegistryNode node = (ServiceRegistryNode)myTree.getSelectedNode();
                        myEditor.setValue(getDN(node));
                    }
                }
            }
        };
        myTree.getExplorerManager().addPropertyChangeListener(myTreeListener);
    }
    /**
     * Synchronized with isDisposed; a second call does nothing because myTree is already null.
     */
    public synchronized void dispose() {
        if (!isDisposed()) {
            myTree.getExplorerManager().removePropertyChangeListener(myTreeListener);
            myTreeListener = null;
            myTree.dispose();
            myTree = null;
        }
    }
    /**
     * construct performs the search and finished applies its result; finished checks disposal
     * again because the component may have been disposed while the search was running. A null DN
     * or an already disposed component posts no request.
     */
    public void expandNode(final String DN) {
        final ExplorerManager manager = isDisposed() ? null
                                                     : myTree.getExplorerManager();
        if (manager != null && DN != null) {
            SwingRequest request = new SwingRequest() {
                protected Object construct() throws Exception {
                    Node root = manager.getRootContext();
                    return findNode(root, DN);
                }
                protected void finished() {
                    if (!isInterrupted() && !DistinguishedNameCustomEditor.this.isDisposed()) {
                        try {
                            Node node = (Node)get();
                            if (node != null) {
                                // Selecting the node also fires myTreeListener, which writes that
                                // node's distinguishedName back into the editor.
                                manager.setExploredContextAndSelection(node, new Node[] {node});
                            }
                        } catch (PropertyVetoException e) {
                            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, e);
                        } catch (InterruptedException e) {
                            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, e);
                        } catch (InvocationTargetException e) {
                            ErrorManager.getDefault().getInstance("com.nokis.oss.mofcli").notify(ErrorManager.WARNING, e.getCause());
                        }
                    }
                }
            };
            request.post();
        }
    }
    public synchronized boolean isDisposed() {
        return myTree == null;
    }
    /**
     * Depth-first search that stops at the first match and only descends into
     * DomainEntityChildrenBase children, waiting for their nodes to load. For a target "A,B", a
     * child with name "A" is a prefix and is searched recursively, while a child "A,B" matches
     * exactly and is returned. Nodes that are not ServiceRegistryNode are skipped.
     */
    private Node findNode(Node parent, String DN) {
        Node match = null;
        if (parent.getChildren() != null && parent.getChildren() instanceof DomainEntityChildrenBase) {
            DomainEntityChildrenBase children = (DomainEntityChildrenBase)parent.getChildren();
            Node[] nodes = children.waitOnNodes();
            for (int i = 0; match == null && i < nodes.length; ++i) {
                if (nodes[i] instanceof ServiceRegistryNode) {
                    ServiceRegistryNode child = (ServiceRegistryNode)nodes[i];
                    DomainEntity mo = child.getDomainEntity();
                    final String distinguishedName = (String)mo.getAttributeValue("distinguishedName");
                    if (DN.equals(distinguishedName)) {
                        match = nodes[i];
                    }
                    else if (DN.startsWith(distinguishedName)) {
                        match = findNode(nodes[i], DN);
                    }
                }
            }
        }
        return match;
    }
    /**
     * A null node or entity gives null, and so does an EntityDeletedException anywhere in the
     * cause chain, which makes the listener set the editor value to null. Any other failure is
     * rethrown as IllegalStateException with the original exception kept as its cause.
     */
    private String getDN(ServiceRegistryNode node) throws IllegalStateException {
        try {
            DomainEntity mo = node == null ? null : node.getDomainEntity();
            return mo == null ? null : (String)mo.getAttributeValue("distinguishedName");
        }
        catch (Exception e) {
            if (isEntityDeletedException(e)) {
                return null;
            }
            IllegalStateException ise = new IllegalStateException(e.getMessage());
            ise.initCause(e);
            throw ise;
        }
    }
    /**
     * Walks the whole cause chain, so a wrapper exception whose cause is an EntityDeletedException
     * also returns true.
     */
    private boolean isEntityDeletedException(Throwable e) {
        boolean deleted = false;
        while (!deleted && e != null) {
            deleted = e instanceof EntityDeletedException;
            e = e.getCause();
        }
        return deleted;
    }
}
