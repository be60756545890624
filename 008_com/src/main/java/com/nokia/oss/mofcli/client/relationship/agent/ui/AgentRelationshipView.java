package com.nokia.oss.mofcli.client.relationship.agent.ui;

import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;
import com.nokia.oss.mofcli.client.relationship.ui.BaseRelationshipView;
import com.nokia.oss.mofcli.client.utility.ToolStatusUtil;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Relationship view for choosing the agent of the selected entity.
 */
public class AgentRelationshipView extends BaseRelationshipView {

    private static final long serialVersionUID = 8633208199777483374L;
    /**
     * Must match a help ID in the help set, or the help lookup finds nothing.
     */
    private static final String HELP_SET_ID = "mofdesktop,Associating MO to Agent object Help";

    public AgentRelationshipView(RelationshipController controller) {
        super(controller);
        // Runs after super(controller), so getTable() is called on a fully built base view.
        initKeyMap();
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_SET_ID);
    }
    /**
     * Return String array containing aspects related to Agent associations.
     * 
     * @return String array containing aspects related to Agent associations
     */
    @Override
    public String[] getAspects() {
        return new String[] {"CommonAspect", "RelationshipAspect#Nasda"};
    }

    /**
     * Return String containing the name of the object class name used in Agent associations.
     * 
     * @return String
     */
    @Override
    public String getObjectClassName() {
        return NbBundle.getMessage(AgentRelationshipView.class, "AgentRelationshipView.ObjectClassName");
    }

    /**
     * Null means the view shows no propagation option, in line with the no-op propagateToSubTree
     * in the agent controller.
     */
    protected JCheckBox getPropagationCheckBox() {
        return null;
    }

    private void initKeyMap() {
        // Replaces the table's "next" action so the key moves focus to the OK button instead of
        // the next cell. The name "okButton" must match the button's component name.
        getTable().getActionMap().put("next", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                ToolStatusUtil.setFocusOnOKButtonBasedOnName(getTable(), "okButton");
            }
        });
    }
}
