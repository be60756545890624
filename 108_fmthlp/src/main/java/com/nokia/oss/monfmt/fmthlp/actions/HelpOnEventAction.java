/*
 * Node action that opens a HelpOnEventDialog for one selected alarm. It is enabled only when
 * exactly one node is selected and that node is a ServiceRegistryNode whose domain entity has type
 * id "MONFMC_Alarm". When performed, it defers to the Swing event thread, derives the alarm again,
 * sets the static value flag to 1 and shows the dialog with no search value.
 */
package com.nokia.oss.monfmt.fmthlp.actions;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.actions.OpenActionTag;
import com.nokia.oss.monfmt.fmthlp.tool.HelpOnEventDialog;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import javax.swing.SwingUtilities;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;

public class HelpOnEventAction extends SRNodeAction implements OpenActionTag, HelpCtx.Provider {
    /**
     * Static, so every instance shares it: setValue on any instance changes what getValue returns
     * on all; it starts at 0 and this class only ever sets it to 1.
     */
    public static int value = 0;

    public HelpOnEventAction() {
        super();
    }

    @Override
    public String getName() {
        String actionName = "";
        actionName = PropertiesHandler.getString(PropertiesHandler.getBundle(EventHelpAction.class),
                                                 "HelpOnEventAction.Name");
        return actionName;
    }

    @Override
    protected void performAction(final Node[] nodes) {
        // The alarm is worked out inside the Runnable, so it reflects the nodes at the time the
        // event thread runs it; if none qualifies, no dialog opens and value stays unchanged.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                DomainEntity alarm = getAlarm(nodes);
                if (alarm != null) {
                    setValue(1);
                    HelpOnEventDialog.showDialog(alarm, null);
                }
            }
        });
    }

    public int getValue() {
        return value;
    }

    public void setValue(int setHelp) {
        value = setHelp;
    }

    protected boolean asynchronous() {
        return true;
    }

    @Override
    protected boolean enable(final Node[] nodes) {
        return getAlarm(nodes) != null;
    }

    private DomainEntity getAlarm(final Node[] nodes) {
        DomainEntity alarm = null;
        // An empty or multiple selection gives null, which also guards the nodes[0] access below.
        if (nodes.length == 1) {
            if (nodes[0] instanceof ServiceRegistryNode) {
                ServiceRegistryNode node = (ServiceRegistryNode) nodes[0];
                alarm = node.getDomainEntity();
                // A node whose entity is of any other type is treated as no alarm, which disables
                // the action.
                if (!alarm.getTypeId().equals("MONFMC_Alarm")) {
                    alarm = null;
                }
             }
          }
        return alarm;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Alarm Details Help");
    }

}
