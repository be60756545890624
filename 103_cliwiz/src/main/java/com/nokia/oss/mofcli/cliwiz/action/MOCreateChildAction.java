/*
 * Enables and prepares the creation wizard for a child of one selected managed object. enable
 * accepts only a single NASDA-typed node that is not a working set and whose domain entity the
 * scope helper authorizes for this action. When the base performAction runs, setContextReference
 * records that node as the parent with the "Child Action" mode, so the base skips the explorer
 * step.
 */
package com.nokia.oss.mofcli.cliwiz.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.clisco.util.ScopeAuthorizeHelper;
import com.nokia.oss.mofcli.cliwiz.model.ContextReference;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Node;

/**
 * This action is a subclass of AbstractMOCreateAction. It sets up the context reference object
 * with the correct information for a child managed object creation.
 */
public class MOCreateChildAction extends
		AbstractMOCreateAction {

	private static final long serialVersionUID = 1L;
	
	/**
	 * One per action instance; each setContextReference call overwrites its action and node.
	 */
	private ContextReference myContextReference = new ContextReference();
	private static final Logger theLogger = Logger.getLogger(MOCreateChildAction.class.getPackage().getName());
	/**
	 * Replaces the base check instead of calling it, so authorization comes only from the scope
	 * helper.
	 */
	protected boolean enable(Node node[]){
		// a node selected right nwo...
		if (node.length != 1 || !(node[0] instanceof O2MLDomainNodeIF))
			return false;
		try {
			O2MLDomainNodeIF nd = (O2MLDomainNodeIF)node[0];
			if (!isNasdaObject(nd)) {
				return false;
			} 
			
			if (isWorkingset(node[0])){
				return false;
			}
			
			final DomainEntity domainEntity = createDomainEntity(nd);
			
			if (domainEntity == null)
				return false;
			
			ScopeAuthorizeHelper sah = createScopeAuthorizeHelper();
	
			return sah.authorizeOperationInScope(this, domainEntity);
		} 
		catch (IllegalArgumentException exp) {
			// A wrapped EntityDeletedException means the selected object is gone; it is logged at
			// INFO, every other IllegalArgumentException at FINEST, and both disable the action.
			if (exp.getCause() instanceof EntityDeletedException){
				theLogger.log(Level.INFO, "OEICLI004: Managed object instance {0} was deleted", new Object[]{node[0]} );
				return false; //we do not enable the submenu/
				
			} else {
			
			theLogger.log(Level.FINEST, "OEICLI005: IllegalArgumentException has occured");
			return false;
			}
			
		} 

		catch (Exception e){
			// Any other failure is reported as informational and also disables the action.
			final ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli.cliwiz");
			manager.notify(ErrorManager.INFORMATIONAL, e);
			return false;
		}		
	}
	
	/**
	 * Kept as a separate protected method so a subclass can supply another helper.
	 */
	protected ScopeAuthorizeHelper createScopeAuthorizeHelper() {
		return new ScopeAuthorizeHelper();
	}
	
	protected boolean isNasdaObject(O2MLDomainNodeIF node) {
		boolean nasdaObject = false;
		if (node instanceof ServiceRegistryNode){
			final DomainEntity domainEntity = ((ServiceRegistryNode)node).getDomainEntity();
			// Compares the type's toString result against the MOFCLI_MofObject identifier.
			if (domainEntity.getType().toString().equals("MOFCLI_MofObject")){
				final ClassDef classDef = (ClassDef) domainEntity.getAttributeValue("classDef");
				nasdaObject = classDef.isTypeOf(ClassDef.Type.NASDA); 
			}
		}
			
		return nasdaObject;
	}

	/**
	 * Returns the creation reference object.
	 */
	protected ContextReference getContextReference() {
				
		return myContextReference;
	}

	/**
	 * Sets up creation reference object.
	 */

	protected void setContextReference(Node[] nodes) {
		
		// Assumes enable already accepted exactly one ServiceRegistryNode; an empty array or
		// another node type throws here.
		final ServiceRegistryNode nodeReference = (ServiceRegistryNode) nodes[0];
		//setting the action event for our action
		myContextReference.setAction("Child Action");
		//declaring context reference based on the node selection. 
		myContextReference.setNodeReference(nodeReference);
	
	
	}

}
