/*
 * Controller for associating a selected entity with a site, following the same flow as the
 * maintenance region controller. queryObjects lists the instances of the SITE class.
 * updateRelationship stores the chosen site in the entity's site attribute. propagateToSubTree
 * records the association through NasdaUtility, removing it when no site is chosen, and then posts
 * a request to pass it to the children. The dissociated flag, which stands for the no-site choice,
 * is kept only for callers to read back.
 */
package com.nokia.oss.mofcli.client.relationship.site.controller;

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

public class SiteRelationshipController extends RelationshipController {
	private final static Logger LOGGER =Logger.getLogger(SiteRelationshipController.class.getClass().getName());
	/**
	 * Holds the value given to setDissociated; isDissociated returns it unchanged.
	 */
	private boolean isNoSiteSelected;
	private SwingRequestQueue swingRequestQueue = new SwingRequestQueue(
	"SiteRelationshipController", false);

	public SiteRelationshipController(DomainEntity selectedObject) {
		super(selectedObject);
	}

	@Override
	public EntityIterator queryObjects() throws AgentException  {
        // A failed query throws AgentException out to the caller instead of being handled here.
        MofInterfaceAgent agent =
            (MofInterfaceAgent)AgentLookup.getDefault().lookup("MOFCLI_MofInterfaceAgent");
        ClassDef moClass = getSiteClassDef();
        return agent.queryInstancesOfClass(moClass);
	}


	private ClassDef getSiteClassDef() {
		Adaptation nasdaCommonAdaptation = NasdaDataMapper
				.getNasdaCommonAdaptation();
		// Looks up the "SITE" class definition for the id and release of the Nasda common
		// adaptation.
		return MetaModel.getDefault().getClassDef(
				nasdaCommonAdaptation.getId(),
				nasdaCommonAdaptation.getRelease(), "SITE");
	}


	@Override
	public void updateRelationship() {
		DomainEntity associatedObject = getAssociatedObject();
		LOGGER.log(Level.FINE, "Associating the site {0} to {1}", new Object[]{associatedObject, selectedObject});
		try {
			// The pin covers only the cloning and the attribute edit. The edited clone, not the
			// selected entity itself, is then passed to DomainModel.updateEntity.
			Pin pin=selectedObject.pin();
			DomainEntity modifiableClone=selectedObject.getModifiableClone();
			// Associating the two objects by setting the site attribute on the selected DE.
			modifiableClone.setAttributeValue("Relationship.SiteRel.site", associatedObject);
			selectedObject.unpin(pin);
			DomainModel.getDefault().updateEntity(modifiableClone);
		} catch (EntityDeletedException exception) {
			// Errors are logged at SEVERE and not rethrown, so a failed update looks the same to
			// the caller as a successful one.
			LOGGER.log(Level.SEVERE, "Error while updating the site association", exception);
		} catch (AgentException exception) {
			LOGGER.log(Level.SEVERE, "Error while updating the site association", exception);
		}
		LOGGER.log(Level.FINE, "Finished associating site {0} to {1}", new Object[]{associatedObject, selectedObject});
	}
	@Override
	public DomainEntity getCurrentAssociatedObject() {
		// Gives back the stored site attribute in both branches, null when no site is recorded.
		DomainEntity dataEntity = (DomainEntity) selectedObject.getAttributeValue("Relationship.SiteRel.site");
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
			// siteModifiableClone is the newly chosen site; modifiableClone is the site already
			// recorded on the selected entity, and it is that existing value that goes to
			// NasdaUtility.
			DomainEntity siteModifiableClone = getAssociatedObject();
			DomainEntity modifiableClone		=	(DomainEntity)selectedObject.getAttributeValue("Relationship.SiteRel.site");
			Long objectGID = (Long)selectedObject.getAttributeValue("gid");
			String className = (String)selectedObject.getAttributeValue("distinguishedName");
			// The key for the selected entity combines its gid with its distinguishedName, despite
			// the variable name className.
			primarykey=new ObjectKey(objectGID,className);
			if(siteModifiableClone != null)	{
			Long siteGID					=	(Long)siteModifiableClone.getAttributeValue("gid");
				String siteClassName=(String)siteModifiableClone.getAttributeValue("distinguishedName");
				secondarykey				=	new ObjectKey(siteGID,siteClassName);
			}
			// If site value is not selected ie., "No Site Selected" 
			if(secondarykey==null){
				// A null choice leaves secondarykey unset and removes the association. A chosen
				// site instead updates it to the key built from that site's gid and
				// distinguishedName.
				NasdaUtility.getInstance().removeAssociation(modifiableClone,
						"Relationship.SiteRel.site", primarykey,true);
			}
			else{
				NasdaUtility.getInstance().updateAssociation(modifiableClone,
						"Relationship.SiteRel.site", primarykey, secondarykey,true);
			}
			// Runs only when the association call above did not throw, and sends the "SITE" tag so
			// the children's site attribute is the one propagated.
			propagateToChild(className, siteModifiableClone,"SITE");
			// The isLoggable check avoids building the argument array when FINE logging is off.
			if (LOGGER.isLoggable(Level.FINE)) {
				LOGGER.log(Level.FINE, "Finished associating maintenance region {0} to {1} and its children",
						new Object[]{siteModifiableClone, selectedObject});
			}
		} catch (IllegalArgumentException e) {
			// An IllegalArgumentException becomes a warning dialog from the RelationshipAction
			// bundle text rather than a log entry.
			String errorMessage = NbBundle.getMessage(RelationshipAction.class,
			"RelationshipAction.ObjectDeleted");
			NotifyDescriptor desc=
				new NotifyDescriptor.Message(errorMessage,NotifyDescriptor.WARNING_MESSAGE);
			DialogDisplayer.getDefault().notify(desc);
		} catch (AgentException e) {
			LOGGER
			.log(
					Level.SEVERE,
					"Error while updating and propagating the site association",
					e);
		}

	}
	
	/*
	 * Posts a request that propagates the siteRelationship association to the children
	 */
	private void propagateToChild(String className,
			DomainEntity mrModifiableClone, String mrSiteClass) {
        // Wraps the parent's distinguishedName, the chosen site (possibly null) and the class tag
        // in a PropagateChildRequest and posts it.
        SwingRequest propagateRequest = new PropagateChildRequest(className,   mrModifiableClone, mrSiteClass);
        propagateRequest.post();
	}

	
	@Override
	public boolean isDissociated() 
	{
		// True when setDissociated was last given true, which is the no-site choice.
		return isNoSiteSelected;
	}

	
	@Override
	public void setDissociated(boolean isDissociated)
	{
		this.isNoSiteSelected=isDissociated;
	}

}
