/*
 * Controller for associating a selected entity with a maintenance region. queryObjects lists the
 * instances of the MR class for the user to choose from. updateRelationship writes the chosen
 * region into the selected entity's maintenanceRegion attribute. propagateToSubTree records the
 * same association through NasdaUtility and then posts a request that carries it to the entity's
 * children. Both update paths take the target from the inherited getAssociatedObject at call time,
 * and the dissociated flag is only stored and returned.
 */
package com.nokia.oss.mofcli.client.relationship.mr.controller;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.actions.RelationshipAction;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.relationship.controller.PropagateChildRequest;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

public class MaintenanceRegionController extends RelationshipController {
	private static final Logger LOGGER = Logger.getLogger(MaintenanceRegionController.class.getClass().getName());
	/**
	 * Written by setDissociated and returned by isDissociated; no other method in this class reads
	 * it.
	 */
	private boolean isMRDissociated;
	private SwingRequestQueue swingRequestQueue = new SwingRequestQueue(
			"MaintenanceRegionController", false);

	public MaintenanceRegionController(DomainEntity selectedObject) {
		super(selectedObject);
	}

	@Override
	public EntityIterator queryObjects() throws AgentException {

		// The agent is found by its registered name and cast to MofInterfaceAgent; an
		// AgentException from the query is not caught here but passed on to the caller.
		MofInterfaceAgent agent = (MofInterfaceAgent) AgentLookup.getDefault()
				.lookup("MOFCLI_MofInterfaceAgent");
		ClassDef moClass = getMaintenanceRegionClassDef();
		return agent.queryInstancesOfClass(moClass);
	}

	private ClassDef getMaintenanceRegionClassDef() {
		Adaptation nasdaCommonAdaptation = NasdaDataMapper
				.getNasdaCommonAdaptation();
		// Resolves the class named "MR" under the id and release of the Nasda common adaptation,
		// so the queried class follows whatever adaptation NasdaDataMapper reports.
		return MetaModel.getDefault().getClassDef(
				nasdaCommonAdaptation.getId(), nasdaCommonAdaptation.getRelease(),
				"MR");
	}

	@Override
	public void updateRelationship() {
		DomainEntity associatedObject = getAssociatedObject();
		LOGGER.log(Level.FINE, "Associating the maintenance region {0} to {1}",
				new Object[]{associatedObject, selectedObject});
		try {
			// The selected entity stays pinned only while its modifiable clone is taken and
			// edited. It is unpinned before the clone goes to DomainModel.updateEntity, so the
			// change reaches the model through the clone rather than the shared entity.
			Pin pin=selectedObject.pin();
			DomainEntity modifiableClone=selectedObject.getModifiableClone();
			// Associating the two objects by setting the maintenance region attribute on the selected DE.
			modifiableClone.setAttributeValue("Relationship.Maintenance.maintenanceRegion", associatedObject);
			selectedObject.unpin(pin);
			DomainModel.getDefault().updateEntity(modifiableClone);
		} catch (EntityDeletedException exception) {
			// Both failure kinds are only logged, so the caller gets no signal; the closing FINE
			// log line runs either way.
			LOGGER.log(Level.SEVERE, "Error while updating the maintenance region association", exception);
		} catch (AgentException exception) {
			LOGGER.log(Level.SEVERE, "Error while updating the maintenance region association", exception);
		}
		LOGGER.log(Level.FINE, "Finished associating maintenance region {0} to {1}",
				new Object[]{associatedObject, selectedObject});
	}
		 
	@Override
	public DomainEntity getCurrentAssociatedObject() {
			// Returns the stored maintenanceRegion value whether it is cached or not, and null
			// when no region is set.
			DomainEntity dataEntity = (DomainEntity) selectedObject.getAttributeValue("Relationship.Maintenance.maintenanceRegion");
			if(dataEntity!=null && dataEntity.isCached())
				return dataEntity;
			else
				return dataEntity;
	}
	

	

	@Override
	public void propagateToSubTree() {

		try {
			ObjectKey primarykey=null;
			ObjectKey secondarykey=null;
			// Two regions are in play here: mrModifiableClone is the newly chosen one, while
			// modifiableClone is the region currently stored on the selected entity, and the
			// latter is what the NasdaUtility calls receive.
			DomainEntity mrModifiableClone = getAssociatedObject();
			DomainEntity modifiableClone		=	(DomainEntity)selectedObject.getAttributeValue("Relationship.Maintenance.maintenanceRegion");
			Long objectGID = (Long)selectedObject.getAttributeValue("gid");
			String className = (String)selectedObject.getAttributeValue("distinguishedName");
			// The primary key pairs the selected entity's gid with its distinguishedName, held in
			// the variable className, so gid 42 with DN d gives ObjectKey(42, d).
			primarykey=new ObjectKey(objectGID,className);
			if(mrModifiableClone != null)	{
			Long mrGID					=	(Long)mrModifiableClone.getAttributeValue("gid");
				String classname			=	(String)mrModifiableClone.getAttributeValue("distinguishedName");
				secondarykey				=	new ObjectKey(mrGID,classname);
			}
			//updating the association per selected MR object
			if(secondarykey==null){
				// With no chosen region, secondarykey stays null and the existing association is
				// removed. Otherwise it is replaced by one keyed on the chosen region's gid and
				// distinguishedName.
				NasdaUtility.getInstance().removeAssociation(modifiableClone,
						"Relationship.Maintenance.maintenanceRegion", primarykey,true);
			}
			else{
				NasdaUtility.getInstance().updateAssociation(modifiableClone,
						"Relationship.Maintenance.maintenanceRegion", primarykey, secondarykey,true);
			}
			// Propagation is reached only after the remove or update call returns, so an exception
			// from either skips the children.
			propagateToChild(className, mrModifiableClone,"MR");
			LOGGER.log(Level.FINE, "Finished associating maintenance region {0} to {1} and its children",
					new Object[]{mrModifiableClone, selectedObject});

		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException is shown to the user as a deleted-object warning dialog
			// instead of being logged.
			String errorMessage = NbBundle.getMessage(RelationshipAction.class,
			"RelationshipAction.ObjectDeleted");
			NotifyDescriptor desc=
				new NotifyDescriptor.Message(errorMessage,NotifyDescriptor.WARNING_MESSAGE);
			DialogDisplayer.getDefault().notify(desc);
		} catch (AgentException e) {
			LOGGER
			.log(
					Level.SEVERE,
					"Error while updating and propogating the maintenance region association",
					e);
		}

	}
	
	/*
	 * Posts a request that propagates the maintenanceRegion association to the children
	 */
	private void propagateToChild(String className,
			DomainEntity mrModifiableClone, String mrSiteClass) {
        // The request carries the parent's distinguishedName, the chosen region (possibly null)
        // and the class tag, which is "MR" from propagateToSubTree.
        SwingRequest propagateRequest = new PropagateChildRequest(className,   mrModifiableClone, mrSiteClass);
        propagateRequest.post();
	}

	
	@Override
	public boolean isDissociated() 
	{
		return this.isMRDissociated;
	}

	/**
	 * Sets the status for dissociate from maintenance region check box 
	 */
	@Override
	public void setDissociated(boolean isMRDissociated)
	{
		this.isMRDissociated=isMRDissociated;
	}
}
