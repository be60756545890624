package com.nokia.oss.rulgui.rulcli.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desmdl.mdlcor.util.ReadOnceEntityBodyIterator;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleFolderValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulgui.rulcli.actions.ImportRuleAction;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.model.RuleGeneralAspectImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityAgent;
import com.nokia.oss.rulgui.rulcli.rule.RuleEntityKey;
import com.nokia.oss.rulgui.rulcli.session.RuleSession;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

/**
 * Implementation of the Rule Entity agent. This
 * agent manages the Rule objects of the <code>domainType</code>
 * <code>RULCLI_Rule</code>.
 * Public methods contains access to the underlying model.
 * Loading of referenced data happens in the
 * data aspects that support them (if they are not supported they are not loaded and
 * therefore not cached).
 * @see RuleDomainEntityBody
 * @see RuleGeneralAspectImp
 * @see SessionManager
 */

public class RuleEntityAgentImp extends AbstractAgent
        implements EntityAgent, RuleEntityAgent {

    /**
     * getSupportedDomainTypes returns this static array itself, not a copy, so callers must not
     * change its elements. Loading and creation below accept only the first entry, RULCLI_Rule.
     */
    private static String[] myDomainTypes =
            new String[]{
                "RULCLI_Rule", 
                "RULGUI_Alarms",
                "RULGUI_Relations",
                "RULGUI_Actions",
                "RULGUI_Schedulings"
            };

    /**
     * Returns the unique name of the agent.
     * @return the agent name
     */
    public String getAgentName() {
        return "RULCLI_RuleEntityAgent";
    }

    /**
     * Loads a collection of entities from the model. The aspect supported by rule entity will be loaded (Rulegeneralaspect).
     * It is the same as calling <code>getEntities(entities, new String[]{ "RULCLI_RuleGeneralAspect"})</code>
     *
     * When successful the method loads and caches the entities contained in <code>entities</code>.
     * At the end of the method;
     * <OL>
     * <LI>Any existing entity in <code>entities</code> which has not been loaded has
     * been removed from it:
     * This means that <code>entities.size()</code> is the number of entities
     * that have been loaded.
     *<LI> The aspects required have been cached.
     *</OL>
     * @param entities the collection of references.
     * @return a collection of entity bodies for the loaded entities
     * @throws ModelException for model errors (e.g. entity deleted)
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */
    public EntityBodyIterator getEntities(EntityCollection entities)
            throws ModelException, AgentException, LookupException {

        // This is the only aspect loaded by default. createEntity reads the same aspect name from
        // the entity's cache.
        String[] aspectNames = new String[]{"RULCLI_RuleGeneralAspect"};
        return getEntities(entities, aspectNames);
    }

    /**
     * Loads a collection of entities from the model.
     * Entities are returned as an iterator over entity bodies.
     * The entity agent will cache the loaded aspect referenced by <code>aspectNames</code>.
     * @param entities the collection of references of entities to be loaded, it must be homogeneous
     * and of the type returned by <code>getSupportedDomainType()</code>.
     * @param aspectNames the names of the required aspects.
     * @return a collection of entity bodies for the loaded entities
     * @throws ModelException for model errors (e.g. entity deleted)
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */
    public EntityBodyIterator getEntities(EntityCollection entities, String[] aspectNames)
            throws ModelException, AgentException, LookupException {
        // The check uses getSupportedDomainType, so a collection typed with any other listed
        // domain type is rejected here. The AgentException carries the offending type id as its
        // message argument.
        if ((!entities.getTypeId().equals(getSupportedDomainType()))) {
            String message = PropertiesHandler.getString(PropertiesHandler.getBundle(RuleEntityAgentImp.class),
                    "RuleEntityAgentImp.IllegalKeyReference");

            throw new AgentException(message, new Object[]{
                        entities.getTypeId()
                    });
        }
        EntityIterator iter = entities.iterator();
        // The set has the same type as the input, so it can replace the input's contents below.
        EntityCollection loaded = new EntitySet(entities.getType());
        EntityBodySet result =
                new EntityBodySet(getSupportedDomainType());
        // load the entities
        while (iter.hasNext()) {
            // Every reference yields a body, so no reference is dropped at this stage. The result
            // holds one body per input entity.
            DomainEntity ref = iter.next();
            DomainEntityBody entityBody =
                    RuleDomainEntityBody.instance(ref.getKey());
            ((EntityBodyCollection) result).add(entityBody);
            loaded.add(ref);
        }
        // reduce the input collection to the
        // values that have been loaded
        entities.clear();
        entities.addAll(loaded);
        // load the aspects
        for (int i = 0; i < aspectNames.length; i++) {
            // Each aspect is loaded for the whole batch in one call, looked up by the RULCLI_Rule
            // type and the aspect name. An empty aspectNames array returns the bodies with no
            // aspect loaded.
            AspectAgent aspectAgent =
                    getContext().getAgentRegistry().getAspectAgent("RULCLI_Rule",
                    aspectNames[i]);
            aspectAgent.loadAspect((EntityBodyCollection) result, aspectNames[i]);

        }
        // The returned iterator can be traversed only once, so callers needing the bodies twice
        // must copy them.
        return new ReadOnceEntityBodyIterator((EntityBodyCollection) result);
    }

    /**
     * Loads a single entity from the model.
     * It is the same as calling <code>getEntity(entity, new String[]{"RULCLI_RuleGeneralAspect"})</code>.
     * @param entity the reference to the required entity and must be of the type returned <br>
     * by <code>getSupportedDomainType()</code>.
     * @return a pinned entity body for the referenced entity
     * @throws ModelException for model errors (e.g. entity already deleted)
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */
    public DomainEntityBody getEntity(DomainEntity entity)
            throws ModelException, AgentException, LookupException {

        String[] aspectNames = new String[]{"RULCLI_RuleGeneralAspect"};
        return getEntity(entity, aspectNames);
    }

    /**
     * Loads a single entity from the model.
     * @param entity the reference to the required entity and must be of the type returned <br>
     * by <code>getSupportedDomainType()</code>.
     * @param aspectNames the names of the aspects to load.
     * @return a pinned entity body for the referenced entity.
     * @throws ModelException for model errors (e.g. entity already deleted)
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */
    public DomainEntityBody getEntity(DomainEntity entity,
            String[] aspectNames)
            throws ModelException, AgentException, LookupException {
        // The single reference is wrapped in a one-element set, so the type check and aspect
        // loading of getEntities apply here too. next() then yields that one body.
        EntityBodyIterator singleIt =
                getEntities(new EntitySet(entity), aspectNames);
        // We know we have only one entity in the loop...
        return singleIt.next();
    }

    /**
     * Returns the domain type supported by this agent.
     * @return the domainType supported
     */
    public String getSupportedDomainType() {
        return "RULCLI_Rule";
    }

    /**
     * Returns the array of domain types supported by this agent.
     * @return the domain types supported.
     */
    public String[] getSupportedDomainTypes() {
        return myDomainTypes;
    }

    /**
     * Delete an entity in the model.
     * This particular implementation supports deletion of
     * only one level of entity bodies.
     * @param entity the reference of the entity to be removed.
     * @throws ModelException for model errors (e.g. entity already deleted).
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */
    public void deleteEntity(DomainEntity entity)
            throws ModelException, AgentException, LookupException {
        // The key must be a RuleEntityKey, otherwise the cast fails. The session is called with a
        // one-element array.
        RuleEntityKey[] keys = new RuleEntityKey[1];
        keys[0] =(RuleEntityKey) entity.getKey();
        SessionManager.getCRuleSession()
                .deleteCRuleTreeItemsByKeys(keys);
    }

    /**
     * Delete a collection of entities in the model.
     * This particular implementation supports deletion of
     * only one level of entity bodies.
     * @param entities a collection of entity references to be removed.
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */
    public void deleteEntities(EntityCollection entities)
            throws AgentException, LookupException {
        // The array is sized from size() and the loop reads exactly that many elements, so the
        // collection must not change during the call. An empty collection sends an empty key array
        // to the session.
        RuleEntityKey[] keys = new RuleEntityKey[entities.size()];
        EntityIterator iter = entities.iterator();
        for (int i = 0; i < keys.length; i++) {
            keys[i] = (RuleEntityKey)iter.next().getKey();
        }
        SessionManager.getCRuleSession()
                .deleteCRuleTreeItemsByKeys(keys);
    }

    /**
     * Creates a new entity in the model from the aspects supplied.
     * Only the attributes that correspond to the data aspect will be considered
     * @param entity reference to the newly created entity
     * @param bodyAspects the aspects to be written
     * @return the entity reference for the new entity
     * @throws ModelException for model errors.
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */
    public DomainEntity createEntity(DomainEntity entity,
            AspectBody[] bodyAspects)
            throws ModelException, AgentException,
            LookupException {
        // The entity's cached general aspect is the fallback. The first RuleGeneralAspectImp found
        // in bodyAspects replaces it, and any other aspect type is ignored. If neither source
        // supplies one, dataAspect stays null.
        RuleGeneralAspectImp dataAspect =
                (RuleGeneralAspectImp) entity.getCachedAspect("RULCLI_RuleGeneralAspect");
        // Search for the data aspect in within the collection.
        // Right now only the general aspect is allowed
        for (int i = 0; i < bodyAspects.length; i++) {
            if (bodyAspects[i] instanceof RuleGeneralAspectImp) {
                dataAspect = (RuleGeneralAspectImp) bodyAspects[i];
                break;
            }
        }
        RuleTreeItemValue cvalue = dataAspect.getCRuleTreeItemValue();
        // The root item is fetched by its key with an empty attribute list, and the first element
        // of the result is used. Its key becomes the parent folder of the new item.
        if (cvalue.getParentFolder() == null) {
            // items without a parent folder are placed under the root folder
            RuleSession rs = SessionManager.getCRuleSession();
            RuleTreeItemValue root =
                    rs.getCRuleTreeItemsByKeys(new RuleEntityKey[]{RuleEntityKeyImp.rootKey()}, new String[]{})[0];       

            cvalue.setParentFolder((RuleFolderKey) root.getKey());
        }
        // The import flag selects the session overload. When it is set, the flag is passed on to
        // the session as well.
        boolean b = ImportRuleAction.getImportFlag();
        RuleEntityKey cvkey = null;
        if (b) {
            cvkey = SessionManager.getCRuleSession()
                    .createCRuleTreeItemByValue(cvalue, b);
        } else {
            cvkey = SessionManager.getCRuleSession()
                    .createCRuleTreeItemByValue(cvalue);
        }        
        // A new reference is built from the key the session returns. The entity passed in keeps
        // its old key.
        entity = DomainEntity.instance(entity.getTypeId(), cvkey);
        return entity;
    }

    /**
     * Initializes the contents of a domain entity body representing the 'static' model of an entity.
     * @param entityType the type of the entity to create.
     * @return An RuleDomainEntityBody initialized with a general aspect.
     * @throws ModelException for model errors
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */
    public DomainEntityBody getCreationTemplate(String entityType)
            throws ModelException, AgentException,
            LookupException {
        // Every template gets a key built from the folder value class name followed by "/-1". It
        // is not a key returned by the session.
        RuleEntityKeyImp ruleKey =
                new RuleEntityKeyImp(RuleFolderValue.class.getName() + "/-1");
        RuleDomainEntityBody entityBody =
                RuleDomainEntityBody.instance(ruleKey);
    
        // The aspect is created against the body before it is attached. The template carries only
        // this general aspect.
        AbstractAspect generalAspect = new RuleGeneralAspectImp(entityBody);
        entityBody.setAspect(generalAspect);
        return entityBody;
    }
}
