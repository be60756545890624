/*
 * Links the monitoring options page to the NetBeans options dialog. Apply, cancel, show and
 * validity checks are forwarded to one category panel that is created lazily on first use. Any
 * exception from those calls is logged and swallowed, so a failure leaves the dialog with a null
 * component or an invalid state instead of an error.
 */
package com.nokia.oss.monfmt.fmtevl.options;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

public class MonitoringDesktopOptionsPanelController extends OptionsPanelController {

/**
 * Set by changed() and cleared by applyChanges and update.
 */
private boolean changed;
private MonitoringDesktopOptionsCategoryPanel panel;

private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

private static final Logger LOGGER = Logger.getLogger(MonitoringDesktopOptionsPanelController.class.getName());


    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    public void applyChanges() {
        try {
            // Even if store fails, the flag below is still cleared and the dialog treats the
            // changes as applied.
            getPanel().store();
        } catch (Exception e) {
            handleException(e);
        }
        changed = false;
    }

    public void cancel() {

        try {
            getPanel().revert();
        } catch (Exception e) {
            handleException(e);
        }
    }

    public JComponent getComponent(Lookup masterLookup) {

        JComponent component = null;

        try {
            // Stays null if the panel cannot be built, and the failure is only logged.
            component = getPanel();
        } catch (Exception e) {
            handleException(e);
        }

        return component;

    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Customizing Monitoring Desktop Option");
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isValid() {
        // Defaults to false, so a panel that cannot be created counts as invalid.
        boolean valid = false;

        try {
            valid = getPanel().valid();
        } catch (Exception e) {
            handleException(e);
        }

        return valid;
    }

    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    public void update() {

        try {
            getPanel().load();
        } catch (Exception e) {
            handleException(e);
        }

        changed = false;
    }

    private MonitoringDesktopOptionsCategoryPanel getPanel()
		    throws AgentException
    {
        // This controller keeps its own panel, created the first time any of its callbacks runs.
        if (panel == null) {
            panel = new MonitoringDesktopOptionsCategoryPanel();
        }
        return panel;
    }

    void changed() {
        // PROP_CHANGED is fired only on the first change after an apply or update, not again on
        // later edits.
        if (!changed) {
            changed = true;
            pcs.firePropertyChange(OptionsPanelController.PROP_CHANGED, false, true);
        }

        // Fired on every call. Because both values are null, PropertyChangeSupport does not treat
        // them as equal and always delivers the event.
        pcs.firePropertyChange(OptionsPanelController.PROP_VALID, null, null);
    }

    protected void handleException(Exception e) {
      LOGGER.log(Level.SEVERE,
                    "Exception occured while initializing MonitoringDesktopOptionsCategoryPanel ",
                    e);
    }
}
