/*
 * Adapts a server-side RuleValue into the model aspect named RULCLI_RuleSpecialAspect, so rule
 * fields such as name, script, mode and version are read and written straight through to that
 * value. Alongside it the aspect keeps the parsed Rule content, loaded from the script when the
 * aspect is built. Edits through setAttributeValue need a modifiable aspect, which
 * getModifiableClone produces by refetching the rule from the session by its entity key.
 * updateAttributes then turns the aspect's state into a change container holding only the
 * differing fields plus the time zone.
 */
package com.nokia.oss.rulgui.rulcli.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.rulirp.rulestructure.impl.RuleImpl;
import com.nokia.oss.rulejb.rulirp.rulestructure.irp.Rule;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

// CHECKSTYLE:OFF
public class RuleSpecialAspectImp extends AbstractAspect
    implements RuleSpecialAspect, RuleTreeItemValueAccess {
// CHECKSTYLE:ON

    Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    /** Reference to the underlying .cl RuleValue object **/
    private RuleValue myCRuleValue;

    /** Reference to actual Rule content **/
    private Rule myRuleContent;

    /** standard constructor **/
    public RuleSpecialAspectImp(DomainEntityBody entity) {
        // Used when a rule is being created; this constructor attaches no RuleValue or Rule
        // content, and the aspect version is the current time in milliseconds.
        super("RULCLI_RuleSpecialAspect", entity, Calendar.getInstance().getTimeInMillis()); 
        // Constructor for creating rule.
//nothing to be done here
    }    

    public RuleSpecialAspectImp(DomainEntityBody entity,
                                RuleValue ruleValue) throws AgentException {
        super("RULCLI_RuleSpecialAspect", entity, Calendar.getInstance().getTimeInMillis()); 
        // The change log is passed through replaceUTCwithLocalTime and written back before the
        // value is stored, and the JVM's default time zone ID is recorded on the value too.
        String strChangeLog =
            ClientUtilities.replaceUTCwithLocalTime(new StringBuffer(),
                                                    ruleValue.getChangeLog());
        ruleValue.setChangeLog(strChangeLog);
        ruleValue.setTimeZone(TimeZone.getDefault().getID());
        myCRuleValue = ruleValue;
        // Content starts as an empty RuleImpl, so getRuleContent returns a non-null Rule even when
        // there is no script or the session call fails.
        myRuleContent = new RuleImpl();
        // This check reads the script from myCRuleValue, so it has to come after that field is
        // assigned; a null or empty script skips the session call.
        if (getRuleScript() != null && !getRuleScript().isEmpty())
            try {
                setRuleContent(SessionManager.getCRuleSession().getRuleContent(getRuleScript()));
            } catch (AgentException e) {
                toolLogger.log(Level.SEVERE,e.getMessage());// if exception encountered, log and ignore.
            }
    }

    @Override
    public String getRuleName() throws AgentException {
        return myCRuleValue.getRuleName();
    }

    @Override
    public String getDescription() {
        return myCRuleValue.getDescription();
    }

    @Override
    public String getRuleScript() {
        return myCRuleValue.getScript();
    }

    @Override
    public void setRuleType(int ruleType) {
        myCRuleValue.setRuleType(ruleType);
    }

    @Override
    public int getRuleType() {
        return myCRuleValue.getRuleType();
    }

    @Override
    public int getRulePackageId() throws AgentException {
        return myCRuleValue.getRulePackageId();
    }

    @Override
    public int getRuleId() throws AgentException {
        return myCRuleValue.getRuleId();
    }

    @Override
    public String getChangeLog() throws AgentException {
        return myCRuleValue.getChangeLog();
    }

    @Override
    public String getMode() throws AgentException {
        return myCRuleValue.getMode();
    }

    @Override
    public String getVersion() throws AgentException {
        return myCRuleValue.getVersion();
    }

    @Override
    public void setVersion(String version) {
        myCRuleValue.setVersion(version);
    }


    @Override
    public void setChangeLog(String changeLog) {
        myCRuleValue.setChangeLog(changeLog);
    }

    @Override
    public void setMode(String mode) {
        myCRuleValue.setMode(mode);
    }

    @Override
    public void setDescription(String description) {
        myCRuleValue.setDescription(description);
    }

    @Override
    public void setRuleScript(String xmlCode) {
        myCRuleValue.setScript(xmlCode);
    }

    @Override
    public void setPackageId(int id) {
        myCRuleValue.setRulePackageId(id);
    }

    @Override
    public Rule getRuleContent() {
        return myRuleContent;
    }

    @Override
    public void setRuleContent(Rule content) throws AgentException {
        myRuleContent = content;
    }

    @Override
    public Object getAttributeValue(String key) {
        return myCRuleValue.getAttributeValue(key);
    }

    @Override
    public void setAttributeValue(String name,
                                  Object value) throws UnsupportedOperationException {
        // Writes are only allowed on a modifiable aspect, such as one returned by
        // getModifiableClone; each accepted write moves the aspect version to the current time in
        // milliseconds.
        if (isModifiable()) {
            myCRuleValue.setAttributeValue(name, value);
            setAspectVersion(Calendar.getInstance().getTimeInMillis());
        } else {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Contract for toString:
     * key + type name + " Aspect"
     */
    @Override
    public String toString() {
        return this.getEntity().getKey() + (" RuleSpecialAspect");
    }

    public void reset() throws AgentException, ModelException {
        // Restores the value from the aspect of the same name held by the entity's type: its
        // populated attributes are copied over this aspect's RuleValue. That type aspect must
        // implement RuleTreeItemValueAccess or the cast fails.
        RuleTreeItemValueAccess real =
            (RuleTreeItemValueAccess)getEntity().getType().getAspect("RULCLI_RuleSpecialAspect");
        myCRuleValue.setAttributeValues(real.getCRuleTreeItemValue().getAllPopulatedAttributes());
    }



    /**
     * This method has been over ridden to create a modifiable attribute defaulted aspect.
     */
    public AspectBody getModifiableClone() throws ModelException,
                                                  EntityDeletedException {

        AspectBody aspect = null;
        RuleTreeItemValue[] valueClone;
        // The entity key must be a RuleEntityKey; the rule is refetched from the session with that
        // single key and an empty attribute name list.
        RuleEntityKey entityKey = (RuleEntityKey)this.getEntity().getKey();

        try {
            valueClone =
                    SessionManager.getCRuleSession().getCRuleTreeItemsByKeys(new RuleEntityKey[] {
                                                                             entityKey },
                                                                             new String[] {  });
            // Only the first returned item is used; it is wrapped in a new aspect, which redoes
            // the constructor's change-log and script processing, and is marked modifiable.
            if (valueClone.length > 0) {
                aspect =
                        new RuleSpecialAspectImp(getEntityBody(), (RuleValue)valueClone[0]);
                aspect.setModifiable(true);
            }
        } catch (AgentException e) {
            // Session failures are reported as a ModelException with the localized DBIssue
            // message, keeping the AgentException as its cause.
            String localizedMessage =
                PropertiesHandler.getMessage(RuleSpecialAspectImp.class, "DBIssue");
            throw new ModelException(localizedMessage, e);
        }

        // Check to see whether the entity has been deleted
        if (valueClone.length == 0) {
            throw new EntityDeletedException(this.getEntity());
        }
        return aspect;

    }

    @Override
    public void updateAttributes(RuleTreeItemValue container) {
        //update attributes from myCRuleValue

        String[] attributeNames =
            new String[] { "ruleId", "ruleName", "changeLog", "version", "rulePackageId",
                           "script", "description", "mode" };

        // Compares eight rule fields of this aspect against the container. A field the container
        // already holds, populated and non-null, with a value equal to the aspect's is unpopulated
        // so it is not sent; any other field gets the aspect's value. For example, with the
        // container's version populated as "2", an aspect version of "2" unpopulates it, while "3"
        // sets it to "3".
        Iterator attributesIter =
            myCRuleValue.getAttributeValues(attributeNames).entrySet().iterator();

        while (attributesIter.hasNext()) {
            Map.Entry attributeEntry = (Map.Entry)attributesIter.next();
            String name = (String)attributeEntry.getKey();
            if (container.isPopulated(name) &&
                container.getAttributeValue(name) != null &&
                (container.getAttributeValue(name) == null ||
                 container.getAttributeValue(name).equals(attributeEntry.getValue()))) {
                container.unpopulateAttribute(name);
            } else {
                container.setAttributeValue(name, attributeEntry.getValue());
            }
        }
        // The time zone is set outside the comparison loop, so the container carries it whatever
        // the other fields did.
        container.setAttributeValue("timeZone", myCRuleValue.getTimeZone());
        //container is the valid one after this call.
    }

    @Override
    public RuleTreeItemValue getCRuleTreeItemValue() {
        return myCRuleValue;
    }

    public void fillValues(RuleTreeItemValue ruleItem) {
        // Copies only the attributes named by this aspect's type from the RuleValue into the given
        // item.
        ruleItem.setAttributeValues(getCRuleTreeItemValue().getAttributeValues(getType().getAttributeNames()));
    }

}
