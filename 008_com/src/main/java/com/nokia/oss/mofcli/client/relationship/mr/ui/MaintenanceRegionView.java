package com.nokia.oss.mofcli.client.relationship.mr.ui;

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

/**
 * Maintenance region picker that adds a check box below the base relationship view to propagate
 * the association to the subtree.
 */
public class MaintenanceRegionView extends BaseRelationshipView {

    private static final long serialVersionUID = 8633208199777483374L;

	/** Help Context ID for this helpset */
    private static final String HELP_SET_ID = "mofdesktop,Associating MO to MR Help";

    /** The JCheckBox used when propagating to the subtree */
    private JCheckBox propagateToSubtreeCheckBox = null;

     /**
     * Creates a new instance of MaintenanceRegionView.
     */
    public MaintenanceRegionView(RelationshipController controller) {
        super(controller);

        add(getPropagationCheckBox(), BorderLayout.SOUTH);
        initKeyMap();
    }
    
    /**
     * Returns the help context of this view.
     */
    public HelpCtx getHelpCtx() {
    	return new HelpCtx(HELP_SET_ID);
    }

    /**
     * @see com.nokia.oss.mofcli.client.relationship.ui.BaseRelationshipView#getAspects()
     */
    @Override
    public String[]	getAspects() {
    	// Requests the common aspect plus the maintenance region aspect for the listed objects.
    	return new String[] {"CommonAspect", MofObject.MAINTENANCE_REGION_ASPECT };
    }

    /**
     * @see com.nokia.oss.mofcli.client.relationship.ui.BaseRelationshipView#getObjectClassName()
     */
    @Override
    public String getObjectClassName() {
        return NbBundle.getMessage(MaintenanceRegionView.class, "MaintenanceRegionView.ObjectClassName");
    }

    /**
     * Gets the <code>JCheckBox</code> which gives the user access to
     * propagate the maintenance region association to the subtree.
     *
     * @return the <code>JCheckBox</code> which gives the user access to
     * propagate the maintenance region association to the subtree.
     */
    private JCheckBox getPropagationCheckBox() {
        // Created once on first call; later calls return the same box, so the listener is attached
        // only once.
        if (propagateToSubtreeCheckBox == null) {
	        final String title = getNbBundleMessage("MaintenanceRegionView.PropagateCheckBox.label");
	        propagateToSubtreeCheckBox = new JCheckBox(title);
	        propagateToSubtreeCheckBox.setName("PropagateToSubtreeCheckBox");

	        propagateToSubtreeCheckBox.addActionListener(new ActionListener() {

	        	public void actionPerformed(ActionEvent arg0) {
	        		// Every click pushes the current selection to the controller, keeping its
	        		// propagate flag equal to the box state.
	        		controller.setPropagateSelected(propagateToSubtreeCheckBox.isSelected());

	        }
	        });
        }
         return propagateToSubtreeCheckBox;
    }

    private String getNbBundleMessage(String resourceName) {
    	// The object class name is passed to the bundle message as its first parameter.
    	return NbBundle.getMessage(MaintenanceRegionView.class, resourceName, new Object[] { getObjectClassName() });

    }

    /**
     * Initialized the KeyMap on the table.
     */
    private void initKeyMap() {
        // Replaces the table's "next" action so it moves focus out of the table to the propagation
        // check box.
        getTable().getActionMap().put("next", new AbstractAction() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Made focusable first so that the following requestFocus can take effect.
                MaintenanceRegionView.this.getPropagationCheckBox().setFocusable(true);
            	MaintenanceRegionView.this.getPropagationCheckBox().requestFocus();
            }
        });
    }


}
