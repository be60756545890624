/*
 * Specialises the generic relationship picker for associating a managed object with a site. It
 * adds the site aspect to the listed aspects and supplies a localized class name and help context.
 * It also places a checkbox below the table whose state is pushed to the controller as the
 * propagate flag. The superclass constructor builds the table and the selection checkbox first, so
 * this constructor can only attach its own checkbox and rebind the table's next action afterwards.
 */
package com.nokia.oss.mofcli.client.relationship.site.ui;

import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;
import com.nokia.oss.mofcli.client.relationship.ui.BaseRelationshipView;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class SiteRelationshipView extends BaseRelationshipView{
    

    private static final long serialVersionUID = 8633208199777483374L;
    private static final String HELP_SET_ID = "mofdesktop,Associating a managed object to site"; // NOI18N
  
    private JCheckBox propagateToSubtreeCheckBox = null;

    public SiteRelationshipView(RelationshipController controller) {
        super(controller);
        // The superclass has already placed its checkbox at NORTH and the table in the centre, so
        // SOUTH is the free slot for the propagation checkbox.
        add(getPropagationCheckBox(), BorderLayout.SOUTH);
        initKeyMap();
    }

    /**
     * A help context provider method. Subclasses may provide detailed help
     * context corresponding to the functionality provided by the given relationship view.
     * @return the help context for associating a managed object to a site.
     */
    @Override
    public HelpCtx getHelpCtx() {
        return new HelpCtx(HELP_SET_ID);
    }

    @Override
    public String[] getAspects() {
        // Called while the superclass constructor builds the table model, so it returns a constant
        // array and does not depend on fields of this class.
        return new String[]{"CommonAspect", MofObject.SITE_ASPECT};
    }

    @Override
    public String getObjectClassName() {
        return NbBundle.getMessage(SiteRelationshipView.class, "SiteRelationshipView.ObjectClassName");
    }

    private JCheckBox getPropagationCheckBox() {
        if (propagateToSubtreeCheckBox == null) {
            String title = getNbBundleMessage("SiteRelationshipView.PropagateCheckBox.label");
            propagateToSubtreeCheckBox = new JCheckBox(title);
            propagateToSubtreeCheckBox.setName("PropagateToSubtreeCheckBox");
            propagateToSubtreeCheckBox.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // Only user clicks reach the controller, so the controller's propagate flag is
                    // not set from here until the first toggle.
                    controller.setPropagateSelected(propagateToSubtreeCheckBox.isSelected());
                }
            });
        }
        return propagateToSubtreeCheckBox;
    }

    private String getNbBundleMessage(String resourceName) {
        return NbBundle.getMessage(SiteRelationshipView.class, resourceName, new Object[]{getObjectClassName()});
    }

    private void initKeyMap() {
        // Replaces the table's existing next action so that focus jumps to the propagation
        // checkbox, which is made focusable before the request.
        getTable().getActionMap().put("next", new AbstractAction() {// NOI18N

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        getPropagationCheckBox().setFocusable(true);
                        getPropagationCheckBox().requestFocus();
                    }
                });
    }
    
}
