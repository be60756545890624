/*
 * Connects working set entities in the domain model to a remote working set service. Loading looks
 * up the working set by the distinguished name in the entity's key and installs a newly mapped
 * aspect on the body. Updating first checks name and notes lengths against limits read from the
 * domain model. It then copies each modified attribute onto the referenced entity, sends the
 * mapped model to the service, and reloads the aspect in a finally block so the body shows the
 * service's state. Batch updates pass each entity through the same per-entity path, and
 * getDefaultValue converts a raw default into the attribute's declared value class.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.mofcli.client.agent.WorkingSetAspectAgent;
import com.nokia.oss.mofcli.client.agent.WorkingSetAspectBody;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofcli.client.session.WorkingSetDataMapper;
import com.nokia.oss.mofcli.client.utility.WorkingSetUtility;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.nokia.oss.ods.odsmet.UnsignedInteger;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import org.openide.util.NbBundle;

public class WorkingSetAspectAgentImpl extends AbstractAgent implements WorkingSetAspectAgent {

    private static final String EMPTY_STRING = "";

    @Override
    public String getAgentName() {
        return "WorkingSetAspectAgent";
    }

    /**
     * Unknown types, null included, get an empty array, because equals is called on the literal
     * and so handles null.
     */
    @Override
    public String[] getSupportedAspects(String type) {
        if ("WorkingSet_Entity".equals(type)) {
            return new String[] {"WorkingSet_Aspect"};
        } else if ("WSGUI_Base".equals(type)) {
            return new String[] {"WSGUI_BaseAspect", "WSGUI_UnknownStatusAspect", "WSGUI_MaintenanceModeAttributes", "WSGUI_AlarmStatesAspect"}; 
        } else {
            return new String[0];
        }
    }

    /**
     * Every aspect is reported as available for any entity body; neither argument is consulted.
     */
    @Override
    public boolean isAvailableForEntity(DomainEntityBody dmn, String string) {
        return true;
    }

    @Override
    public void updateAspect(DomainEntityBody domainEntityBody, AspectBody aspectBody) throws EntityDeletedException, AgentException, OptimisticLockingException {
        updateAspects(domainEntityBody, new AspectBody[]{aspectBody});
    }

    /**
     * Each aspect body is cast to WorkingSetAspectBody, so any other body type raises
     * ClassCastException. Bodies are sent to the service one at a time, so when a later body
     * fails, the earlier ones have already been updated.
     */
    @Override
    public void updateAspects(DomainEntityBody domainEntityBody, AspectBody[] aspectBodies) throws EntityDeletedException, AgentException, OptimisticLockingException {
        WorkingSetDataMapper workingSetDataMapper = WorkingSetDataMapper.getNewInstance();
        WorkingSetUtility wsUtility = WorkingSetUtility.getInstance();
        for (AspectBody aBody : aspectBodies) {
            try {
                List<String> modifiedAttributes = ((WorkingSetAspectBody) aBody).getModifiedAtrributeNames();
                // Validation runs before any value is copied, so an overlong name or notes throws
                // AgentException with the entity untouched; the finally block still reloads the
                // aspect.
                validateAttributes(aBody);
                // The entity body's own aspect with this id is unlocked only while the copy runs
                // and is locked again before the service call.
                getAspectBody(domainEntityBody,aBody).setModifiable(true);
                for (String attributeName : modifiedAttributes) {
                    Object attributeValue = aBody.getAttributeValue(attributeName);
                    // Blank strings become null: "   " maps to null, while " a " is kept
                    // untrimmed.
                    if(attributeValue instanceof String){
                        String value = (String) attributeValue;
                        if(isTrimmedEmptyString(value)){
                            attributeValue = null;
                        }
                    }
                    // Values go onto the entity the body references, not onto the passed aspect
                    // body; the service model is built from that entity afterwards.
                    getEntityFromDomainEntityBody(domainEntityBody).setAttributeValue(attributeName, attributeValue);
                }
                getAspectBody(domainEntityBody,aBody).setModifiable(false);
                wsUtility.getWorkingSetWrapperService().update(workingSetDataMapper.getWorkingSetModel(getEntityFromDomainEntityBody(domainEntityBody)));
            } catch (DesktopServiceException ex) {
                wsUtility.throwAgentException(ex, "Exception occured while look up for WorkingSetWrapperService : " + ex.getMessage());
            } finally {
                // Runs whether the update succeeded or failed, replacing the body's aspect with a
                // fresh copy from the service so that no unsent local values linger.
                loadAspect(domainEntityBody, aBody.getAspectId());
            }
        }
    }

    /**
     * Only attributes on the modified list are checked; an unchanged name or notes stays null and
     * is skipped. Both limits are read from the domain model on every call, and a non-String value
     * raises ClassCastException.
     */
    protected void validateAttributes(AspectBody aspectBody) throws MissingResourceException, AgentException {
        List<String> modifiedAttributes = ((WorkingSetAspectBody) aspectBody).getModifiedAtrributeNames();
        String workingSetName = null;
        String workingSetNotes = null;
        Long maxLimitName = getMaxLimit("name");
        Long maxLimitNotes = getMaxLimit("notes");
        if (modifiedAttributes.contains("name")) {
            workingSetName = (String) aspectBody.getAttributeValue("name");
        }
        if (modifiedAttributes.contains("notes")) {
            workingSetNotes = (String) aspectBody.getAttributeValue("notes");
        }
        throwExceptionIfMaxLimitReached(workingSetName, workingSetNotes, maxLimitName, maxLimitNotes);
    }

    /**
     * Both limits are exceeded is tested first so that both are reported in one message. A length
     * equal to the limit passes: with a name limit of 80, 80 characters pass and 81 produce the
     * "Name" message.
     */
    private void throwExceptionIfMaxLimitReached(String workingSetName, String workingSetNotes, Long maxLimitName, Long maxLimitNotes) throws AgentException {
        if ((workingSetName != null && workingSetName.length() > maxLimitName) && (workingSetNotes != null && workingSetNotes.length() > maxLimitNotes)) {
            throwAgentException("WorkingSetAspectAgentImpl.ValidationFailedForNameAndNotes", Long.valueOf(maxLimitName).toString(), Long.valueOf(maxLimitNotes).toString());
        } else if (workingSetName != null && workingSetName.length() > maxLimitName) {
            throwAgentException("WorkingSetAspectAgentImpl.ValidationFailedMessage", "Name", Long.valueOf(maxLimitName).toString());
        } else if (workingSetNotes != null && workingSetNotes.length() > maxLimitNotes) {
            throwAgentException("WorkingSetAspectAgentImpl.ValidationFailedMessage", "Notes", Long.valueOf(maxLimitNotes).toString());
        }
    }

    /**
     * The message comes from this class's resource bundle with the two arguments filled in; a
     * missing key raises MissingResourceException instead of AgentException.
     */
    private void throwAgentException(String resourceName, String argument1, String argument2) throws MissingResourceException, AgentException {
        throw new AgentException(NbBundle.getMessage(WorkingSetAspectAgentImpl.class, resourceName, argument1, argument2));
    }

    /**
     * Callers pass only values already known to be Strings, which are non-null.
     */
    private boolean isTrimmedEmptyString(String attributeValue) {
        return attributeValue.trim().equals(EMPTY_STRING);
    }

    /**
     * Returns the aspect with the same id held by the entity body, not the body that was passed
     * in.
     */
    protected AspectBody getAspectBody(DomainEntityBody domainEntityBody, AspectBody aspectBody) throws AgentException, EntityDeletedException {
        return domainEntityBody.getAspect(aspectBody.getAspectId());
    }

    protected DomainEntity getEntityFromDomainEntityBody(DomainEntityBody domainEntityBody) {
        return domainEntityBody.getReference();
    }

    @Override
    public void loadAspect(DomainEntityBody domainEntityBody, String string) throws AgentException, EntityDeletedException {
        loadAspects(domainEntityBody, new String[]{string});
    }

    @Override
    public void loadAspects(DomainEntityBody domainEntityBody, String[] strings) throws AgentException, EntityDeletedException {
        WorkingSetDataMapper workingSetDataMapper = WorkingSetDataMapper.getNewInstance();
        for (String aspectName : strings) {
            // The key must be a WorkingSetKey; its distinguished name is the only element of the
            // lookup set and also the key for reading the result.
            String dn = ((WorkingSetKey) getEntityFromDomainEntityBody(domainEntityBody).getKey()).getDistinguishedName();
            Set<String> dns = new HashSet<String>();
            dns.add(dn);
            Map<String, WorkingSet> workingSets = new HashMap<String, WorkingSet>();
            try {
                workingSets = WorkingSetUtility.getInstance().getWorkingSetWrapperService().getWorkingSets(dns);
            } catch (DesktopServiceException ex) {
                // The service failure is kept as the cause.
                throw new AgentException(ex.getMessage(), ex);
            }
            if ("WorkingSet_Aspect".equals(aspectName)) {
                // The mapper gets the working set returned under the same distinguished name used
                // for the lookup.
                AspectBody workingSetAspect = workingSetDataMapper.createWorkingSetAspectBody(workingSets.get(dn), domainEntityBody);
                setAspect(domainEntityBody, workingSetAspect);
            }
        }
    }

    /**
     * The aspect is stored already modifiable.
     */
    protected void setAspect(DomainEntityBody domainEntityBody, AspectBody workingSetAspect) {
        workingSetAspect.setModifiable(true);
        domainEntityBody.setAspect(workingSetAspect);
    }

    protected boolean isAspectSupported(DomainEntityBody domainEntBody, String wsAspect) {
        return domainEntBody.isAspectSupported(wsAspect);
    }

    /**
     * Walks domain type, aspect and attribute metadata to that attribute's maximum value, which
     * validation then uses as a maximum string length.
     */
    private long getMaxLimit(String attributeName) {
        return DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject").
                getAspect("WSET#1.0#com.jalrorio.netact.nasda.common#nasda").
                getAttribute(attributeName).
                getMaxValue();
    }

    @Override
    public void loadAspect(EntityBodyCollection entityBodyCollection, String string) throws AgentException {

    }

    @Override
    public void loadAspects(EntityBodyCollection entityBodyCollection, String[] strings) throws AgentException {

    }

    @Override
    public void updateAspects(UpdateBatch ub) throws AgentException {
        DomainEntityBody[] domainEntityBodies = ub.getEntities();
        AspectBody[] modified = new AspectBody[0];
        for (DomainEntityBody entity : domainEntityBodies) {
            modified = ub.getAspectsOfEntity(entity);
            try {
                updateAspects(entity, modified);
            } catch (EntityDeletedException ede) {
                throw new AgentException(ede.getMessage(), ede);
            }
        }
    }

    @Override
    public Object getDefaultValue(AttributeType attributeType, Object defaultX
    ) {
        Object value = defaultX;
        Class valueClass = attributeType.getTypeMetadata().getValueClass();
        if (Boolean.class.isAssignableFrom(valueClass)) {
            value = (value == null) ? false : Boolean.valueOf(value.toString());
        } else if (String.class.isAssignableFrom(valueClass)) {
            value = (value == null) ? "" : value.toString();
        } else if (Short.class.isAssignableFrom(valueClass)) {
            value = (value == null) ? new Short((short) 0) : Short.decode(value.toString());
        } else if (Integer.class.isAssignableFrom(valueClass)) {
            value = (value == null) ? 0 : Integer.decode(value.toString());
        } else if (Long.class.isAssignableFrom(valueClass)) {
            value = (value == null) ? new Long(0) : Long.decode(value.toString());
        } else if (Double.class.isAssignableFrom(valueClass)) {
            value = (value == null) ? new Double(0.0) : Double.valueOf(value.toString());
        } else if (Character.class.isAssignableFrom(valueClass)) {
            // Only the first character is kept: "abc" gives 'a'.
            value = (value == null || value.toString().length() == 0) ? new Character(' ') : new Character(value.toString().toCharArray()[0]);
        } else if (Timestamp.class.isAssignableFrom(valueClass)) {
            // The current time is cut to whole seconds, for example 12345 ms becomes 12000. A
            // given default is parsed as milliseconds and is not truncated.
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis = currentTimeMillis - (currentTimeMillis % 1000);
            long time = (value == null) ? currentTimeMillis : Long.parseLong(value.toString());
            value = new Timestamp(time);
        } else if (BigDecimal.class.isAssignableFrom(valueClass)) {
            // A string default is parsed as an exact decimal.
            value = (value == null) ? new BigDecimal(0.0) : new BigDecimal(value.toString());
        } else if (EnumerationValue.class.isAssignableFrom(valueClass)) {
            value = AbstractDataMapper.mapEnumerationValue(attributeType, value);
        } else if (UnsignedInteger.class.isAssignableFrom(valueClass)) {
            // Produces an Integer rather than an UnsignedInteger.
            value = (value == null) ? Integer.valueOf(0) : Integer.decode(value.toString());
        }
        return value;
    }
}
