/*
 * Connects a lazily created ManagedObjectsOptionsCategoryPanel to the NetBeans Options window. The
 * platform gets the panel from getComponent, calls update() to load values, asks isValid() and
 * isChanged(), and ends with applyChanges() or cancel(). A changed flag, set through changed() and
 * cleared after a load or an apply, tracks unsaved edits, and listeners registered here receive
 * PROP_CHANGED and PROP_VALID events. On apply, the panel's values are stored and the renderer is
 * reset on each open DomainEntityExplorer whose string form contains the Object Explorer id.
 */
package com.nokia.oss.mofcli.client.settings;

import com.nokia.oss.desexp.explor.DomainEntityExplorer;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.windows.TopComponent;

final class ManagedObjectsOptionsCategoryPanelController extends OptionsPanelController {

    /**
     * Created on first use by getPanel(), so the panel is built only when the Options window needs
     * it.
     */
    private ManagedObjectsOptionsCategoryPanel panel;
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);
    /**
     * True between the first edit reported through changed() and the next update() or
     * applyChanges().
     */
    private boolean changed;
    private static final Logger LOGGER = Logger.getLogger(ManagedObjectsOptionsCategoryPanelController.class.getName());
    /**
     * Searched for in the toString() of open components to find the Object Explorer among the
     * DomainEntityExplorer instances.
     */
    private static final String OBJECT_EXPLORER_COMPONENT_ID = "com_nokia_oss_mofcli_client_mof_explorer";

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    @Override
    public void applyChanges() {
        // The panel updates its value before store() runs, and both happen before the repaint, so
        // the explorer is redrawn only after the preferences are saved.
        getPanel().updateValue();
        getPanel().store();
        repaintObjectExplorerTool();
        changed = false;
    }

    /*
     * Applies the preference setup to the Object Explorer tool
     * when the user applies the changes in the Options window.
     */
    private void repaintObjectExplorerTool() {
        Set openedTools = TopComponent.getRegistry().getOpened();
        for (Object object : openedTools) {
            if (object instanceof DomainEntityExplorer) {
                LOGGER.log(Level.FINEST, "Object is of type DomainEntityExplorer");
                // All DomainEntityExplorer instances share this class, so the component's string
                // form decides which one is the Object Explorer.
                boolean isObjectExplorerOpened = object.toString().contains(OBJECT_EXPLORER_COMPONENT_ID);
                if (isObjectExplorerOpened) {
                    LOGGER.log(Level.FINEST, "Object Explorer tool is opened.");
                    ((DomainEntityExplorer) object).setRenderer();                  
                } else {
                    LOGGER.log(Level.FINEST, "Object Explorer tool is not opened.");
                }
            } else {
                LOGGER.log(Level.FINEST, "Object is not of type DomainEntityExplorer");
            }
        }
    }

    @Override
    public void cancel() {
        // Hands the panel's discard handling to retainValue(); the changed flag is left as it is.
        getPanel().retainValue();
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Customizing Managed Object Option");
    }

    @Override
    public boolean isChanged() {
        return changed;
    }

    @Override
    public boolean isValid() {
        return getPanel().valid();
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    @Override
    public void update() {
        getPanel().load();
        changed = false;
    }

    /**
     * Passes this controller to the panel when creating it, so every method here works on the same
     * single instance.
     */
    private ManagedObjectsOptionsCategoryPanel getPanel() {
        if (panel == null) {
            panel = new ManagedObjectsOptionsCategoryPanel(this);
        }
        return panel;
    }

    void changed() {
        // Checking the flag first makes PROP_CHANGED fire only when the flag goes from false to
        // true, not on every edit.
        if (!changed) {
            changed = true;
            pcs.firePropertyChange(OptionsPanelController.PROP_CHANGED, false, true);
        }
        // With null as both the old and the new value, PropertyChangeSupport always fires, so
        // validity is re-checked after every edit.
        pcs.firePropertyChange(OptionsPanelController.PROP_VALID, null, null);
    }

}
