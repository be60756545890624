/*
 * Wraps a domain entity body of type "RULCLI_Rule" and derives its registry path and display name
 * from the aspects it supports. getServiceRegistryPath picks one of three node prefixes by probing
 * aspects in a fixed order and appends the key's type; getDisplayName reads the "name" attribute
 * of the general aspect.
 */
package com.nokia.oss.rulgui.rulcli.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;

import org.openide.ErrorManager;

public class RuleDomainEntityBody extends DomainEntityBody
{
	public static final String RULE_ENODE = "RULCLI_Rule/Rule";
	public static final String FOLDER_ENODE = "RULCLI_Rule/RuleFolder";
	public static final String PACKAGE_ENODE = "RULCLI_Rule/RulePackage";
	
    /**
     * Turns the checked ModelException from the constructor into an unchecked
     * IllegalStateException with the original as its cause, so callers need not declare it.
     */
    public static RuleDomainEntityBody instance(DomainEntityKey key) throws IllegalArgumentException, IllegalStateException
	{
		RuleDomainEntityBody body = null;
	    try
		{
	        body = new RuleDomainEntityBody( "RULCLI_Rule", key );
			return body;
	    } 
		catch (ModelException e) 
		{
	    	IllegalStateException state = new IllegalStateException(e.getLocalizedMessage());
	    	state.initCause(e);
	    	ErrorManager.getDefault().annotate(state, e.getMessage());
			throw state;
	    }
	}
	
	public RuleDomainEntityBody(String typeId, DomainEntityKey key) throws IllegalArgumentException, ModelException
	{
		super(typeId, key);
	}    

	public String getServiceRegistryPath()
	{
		RuleEntityKey key = (RuleEntityKey) getKey();		 
		String path = null;
		try
		{
			// Order decides ties: an entity that supports both the rule and package aspects gets
			// the rule path. For key type "a.b.X" with only the package aspect, the result is
			// "RULCLI_Rule/RulePackage/a-b-X", since dots in the type become dashes.
			if (isAspectSupported("RULCLI_RuleSpecialAspect"))
				path = RULE_ENODE;
			else if(isAspectSupported("RULCLI_RulePackageAspect"))
				path = PACKAGE_ENODE;
			else
				path = FOLDER_ENODE;
		}
		catch(ModelException e)
		{
			//default to RuleFolder, so there is no need to throw exception
			ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
			path = FOLDER_ENODE;
		}
		
		return path + "/" + key.getType().replace('.', '-');
	}
	  
	public String getDisplayName() throws ModelException, AgentException, EntityDeletedException  
	{
		// Calls toString on the attribute value, so a missing name ends in a NullPointerException
		// rather than a null result.
		return getAspectAttribute("RULCLI_RuleGeneralAspect", "name").toString();
	}

	private Object getAspectAttribute(String aspectName, String attribute) throws ModelException, AgentException, EntityDeletedException
	{
		Aspect aspect = getAspect(aspectName);
		return aspect.getAttributeValue(attribute);
	}
}
