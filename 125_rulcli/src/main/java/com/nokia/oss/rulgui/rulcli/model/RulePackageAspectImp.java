/*
 * Exposes a rule package's backend value as a rule entity's package aspect, reading and writing
 * attributes straight through to that one value. The constructor rewrites the package's change log
 * from UTC to local time and sets the local default time zone, so every instance holds a localized
 * value. getModifiableClone fetches the package again from the session instead of copying the held
 * value. updateAttributes leaves populated in a container only the package fields that differ from
 * the held value.
 */
package com.nokia.oss.rulgui.rulcli.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RulePackageAspect;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class RulePackageAspectImp extends AbstractAspect implements RulePackageAspect, RuleTreeItemValueAccess
{
    private RulePackageValue myCRulePackage;

    public GregorianCalendar cal = new GregorianCalendar();

	public RulePackageAspectImp(DomainEntityBody entity, RulePackageValue rulePackage) throws AgentException
	{
		super("RULCLI_RulePackageAspect", entity, Calendar.getInstance().getTimeInMillis());
	
        //replace UTC with local time and refresh.
        String strChangeLog = ClientUtilities.replaceUTCwithLocalTime(new StringBuffer(), rulePackage.getPackageChangeLog());
        // Changes the passed value in place, so the caller's object is localized as well.
        rulePackage.setPackageChangeLog(strChangeLog);
        rulePackage.setTimeZone(TimeZone.getDefault().getID());
	    myCRulePackage = rulePackage;
	}

	public int getPackageId() throws AgentException {
		return myCRulePackage.getPackageId();
	}

	public String getVersion() throws AgentException {
		return myCRulePackage.getPackageVersion();
	}

	public String getChangeLog() throws AgentException {
		return myCRulePackage.getPackageChangeLog();
	}

	public String getDescription() {
		return myCRulePackage.getPackageDescription();
	}

	public Date getCreationTime() throws AgentException {
		return myCRulePackage.getPackageCreationTime();
	}

	public String getOwner() throws AgentException {
		return myCRulePackage.getPackageOwner();
	}

	public RuleTreeItemValue getCRuleTreeItemValue() throws AgentException
	{
		return myCRulePackage;
	}
   
	public void updateAttributes(RuleTreeItemValue container)
	{
		// Only these five fields take part in the comparison, and each one is either unpopulated
		// in the container or overwritten with the held value.
		String[] attributeNames = new String[]{"packageId", "packageChangeLog", "packageCreationTime", "packageVersion", "packageOwner"};
		Iterator attributesIter = myCRulePackage.getAttributeValues(attributeNames).entrySet().iterator();
		
		while(attributesIter.hasNext()) {
			Map.Entry attributeEntry = (Map.Entry) attributesIter.next();
			String name = (String) attributeEntry.getKey();
			
			// populated and not modified
			if(container.isPopulated(name) && (container.getAttributeValue(name)==null || container.getAttributeValue(name).equals(attributeEntry.getValue())))
				container.unpopulateAttribute(name);
			else container.setAttributeValue(name, attributeEntry.getValue());
		}
		
		//set timezone as well
		container.setAttributeValue("timeZone", myCRulePackage.getTimeZone());
	}
    
	public Object getAttributeValue(String key)
	{
		return myCRulePackage.getAttributeValue(key);
	}

	public void setAttributeValue(String name, Object value) throws UnsupportedOperationException
	{
	    if (isModifiable())
	    {
			myCRulePackage.setAttributeValue(name, value);
			// Writes go straight into the held backend value, and each one stamps the current time
			// as the aspect version.
			setAspectVersion(Calendar.getInstance().getTimeInMillis());
	    }
	    else
			throw new UnsupportedOperationException();
	}

	/** Resets changes to this aspect.
	 */ 
    public void reset() throws AgentException, ModelException
    {
		// get the current version from the database to this model.
        RuleTreeItemValueAccess real = (RuleTreeItemValueAccess)getEntity().getType().getAspect("RULCLI_RulePackageAspect");
        // Copies the populated attributes of the aspect registered on the entity type into the
        // held value; the version stamp is left unchanged.
        myCRulePackage.setAttributeValues(real.getCRuleTreeItemValue().getAllPopulatedAttributes());
    }

    public AspectBody getModifiableClone()
	{
		RulePackageAspectImp aspect = null;
		try {
		    RuleEntityKey entityKey = (RuleEntityKey)getEntity().getKey();
		    // Fetches the package by this entity's key with an empty attribute-name array and uses
		    // the first result. It goes through the constructor, so the clone is localized too. An
		    // AgentException becomes a ModelException carrying the localized "DBDown" message.
		    RuleTreeItemValue[] valueClone = SessionManager.getCRuleSession().getCRuleTreeItemsByKeys(new RuleEntityKey[]{entityKey}, new String[]{});
			aspect = new RulePackageAspectImp(getEntityBody(), (RulePackageValue)valueClone[0]);
			aspect.setModifiable(true);
		}
		catch (AgentException e) {
		   	String localizedMessage = PropertiesHandler.getMessage(RulePackageAspectImp.class, "DBDown");
			throw new ModelException(localizedMessage, e);
		}
		return aspect;
	}

	public String toString()
	{
		return getEntity().getKey() + " RulePackageAspect";
	}
}
