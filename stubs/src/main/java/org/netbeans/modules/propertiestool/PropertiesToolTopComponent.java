// Stand-in for the Properties window of NetBeans' properties tool module (org.netbeans.api.propertiestool, served by no registry): the property sheet of the activated nodes.
package org.netbeans.modules.propertiestool;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.nodes.Node;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The window that the layer registers as "PropertiesToolTopComponent": while open it shows the
 * properties of the nodes activated in any other window, and its name ends in "Properties" ("No
 * Properties" when there are none), as the callers that skip its own selection expect.
 */
public class PropertiesToolTopComponent extends TopComponent implements PropertyChangeListener {

    private static PropertiesToolTopComponent instance;

    private final PropertySheet sheet = new PropertySheet();

    public static synchronized PropertiesToolTopComponent getDefault() {
        if (instance == null) {
            instance = new PropertiesToolTopComponent();
        }
        return instance;
    }

    private PropertiesToolTopComponent() {
        setLayout(new BorderLayout());
        add(sheet, BorderLayout.CENTER);
        showNodes(new Node[0]);
    }

    /** Opens in the platform's properties mode, where the layer's mode reference puts it. */
    @Override
    public void open() {
        Mode mode = WindowManager.getDefault().findMode("properties");
        if (mode != null && !isOpened()) {
            mode.dockInto(this);
        }
        super.open();
    }

    @Override
    protected void componentOpened() {
        getRegistry().addPropertyChangeListener(this);
        showNodes(getRegistry().getActivatedNodes());
    }

    @Override
    protected void componentClosed() {
        getRegistry().removePropertyChangeListener(this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        if (TopComponent.Registry.PROP_ACTIVATED_NODES.equals(event.getPropertyName())
                && getRegistry().getActivated() != this) {
            showNodes(getRegistry().getActivatedNodes());
        }
    }

    private void showNodes(Node[] nodes) {
        sheet.setNodes(nodes);
        setActivatedNodes(nodes);
        if (nodes.length == 0) {
            setName("No Properties");
        } else if (nodes.length == 1) {
            setName(nodes[0].getDisplayName() + " - Properties");
        } else {
            setName("Multiple Objects - Properties");
        }
    }

    @Override
    public int getPersistenceType() {
        return PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "PropertiesToolTopComponent";
    }
}
