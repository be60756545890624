package com.nokia.oss.rulgui.rulcli.agent;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractRelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;
import com.nokia.oss.rulejb.rulirp.RuleFolderKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulgui.rulcli.model.RuleDomainEntityBody;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.rule.RuleRelationshipAgent;
import com.nokia.oss.rulgui.rulcli.session.RuleSession;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementation of the Rule Relationship agent.
 * This agent is responsible for managing and returning the relationships of the
 * Rule objects.
 *
 * @see AbstractRelationshipAgent
 *
 */

public class RuleRelationshipAgentImp extends AbstractRelationshipAgent
        implements
        RuleRelationshipAgent {
    /**
     * This is the only relationship name. getEntities and findPathFromRoot compare against the
     * same literal, and getEntity reports it in its error.
     */
    private static String [] theSupportedRelationships =
            new String [] {
                "RULCLI_RuleFolder#children"};

    public RuleRelationshipAgentImp() {
    }

    /**
     * The Supported relationships are the same on all entities
     * @param domainType a domainType managed by this agent
     * @return the names of the relationships supported
     */

    public String[] getSupportedRelationships(String domainType) {
        // Only RULCLI_Rule has the relationship. Any other type gets an empty array.
        if (domainType.equals("RULCLI_Rule"))
            return theSupportedRelationships;
        else {
            return new String[0];
        }
    }

     /**
     * Returns an iterator over the entities related to the one
     * identified by <code>source</code>.
     * The agent will also cache the entities.
     * @param source the reference of the entity whose relationships have to be loaded
     * @param relationshipName the name of the relationship to use
     * @return a collection iterator over the entity bodies related to source.
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */  
   public EntityBodyIterator getEntities(DomainEntityBody source,
            String relationshipName)
            throws AgentException,
            LookupException {
        // The guard keeps the key string from being built unless FINE logging is enabled.
        if (getLogger().isLoggable(Level.FINE))
            getLogger().fine("getEntities related to " +
                    source.getKey().toString() +
                    " related by " + relationshipName);
        // Any other relationship is rejected with an AgentException naming it.
        if (!relationshipName.equals("RULCLI_RuleFolder#children")) {
            String message =
                    PropertiesHandler.getString(PropertiesHandler.getBundle(RuleRelationshipAgentImp.class),
                    "RuleRelationshipAgentImp.IllegalRelationship");
            throw new AgentException(message, new Object[] { relationshipName });
        }
        EntityBodyIterator result = null;
        // The source key must be a RuleEntityKeyImp, otherwise the cast fails.
        RuleEntityKeyImp key = (RuleEntityKeyImp) source.getKey();
        // A folder's children are queried by a template whose only criterion is the parent folder.
        // Only the tier 2 attributes are fetched. A rule has no children, so it gets an empty
        // iterator of type RULCLI_Rule.
        if(!key.isRule()){
            RuleSession rs = SessionManager.getCRuleSession();
            RuleTreeItemValue template = rs.makeCRuleTreeItemValue(RuleTreeItemValue.class.getName());
            // For a key that is not a rule, the tree item key is cast to RuleFolderKey.
            template.setParentFolder((RuleFolderKey)key.getCRuleTreeItemKey());
            String[] attributeNames = RuleGeneralAspect.TIER_2_ATTRIBUTES;
            result = rs.getCRuleTreeItemsByTemplate(template, attributeNames);
                       
            } 
            else{
             result =new EntityBodySet("RULCLI_Rule").iterator();       
            }
        return result;
    }

    /**
     * Returns an iterator over the entities related to the one identified by <code>source</code>.
     * The aspect names are ignored.
     * @param source the reference of the entity to load.
     * @param relationshipName the name of the relationship to traverse.
     * @param aspectNames the names of the aspects to load.
     * @return a collection iterator over the entity bodies related to <code>source</code>.
     * @throws ModelException for model errors.
     * @throws AgentException for internal error conditions
     * @throws LookupException for errors in retrieving referenced entities
     */
   public EntityBodyIterator getEntities(
            DomainEntityBody source,
            String relationshipName,
            String[] aspectNames)
            throws ModelException,
            AgentException, LookupException {
        // aspectNames is ignored. Children always come with the tier 2 attributes.
        return getEntities(source, relationshipName);
    }
    
   /**
     * Loads a single entity referenced from the entity identified by <code>source</code>.
     * The only supported relationship is a multiple one, so this method
     * always throws a <code>ModelException</code>.
     * @param source the reference of the entity whose relationship has to be loaded, must be of a supported type.
     * @param relationshipName the name of the relationship to use.
     * @return never returns normally.
     * @throws ModelException always, since the relationship is a multiple one.
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */  
    public DomainEntityBody getEntity(DomainEntityBody source,
            String relationshipName)
            throws ModelException,
            AgentException, LookupException {
        // The relationship is multi-valued, so loading a single related entity always fails. It
        // fails with a ModelException that names the relationship.
        String message =
                PropertiesHandler.getMessage(RuleRelationshipAgentImp.class,
                "MultipleEntityRelationship");
        throw new ModelException(message, new Object [] {"RULCLI_RuleFolder#children"});
    }

    /**
     * This method like the previous will load a single related entity.
     * In addition an array of <code>aspectNames</code> is supplied.
     * @param source the reference of the entity to load.
     * @param relationshipName the name of the relationship to traverse.
     * @param aspectNames the names of the aspects to load.
     * @return never returns normally.
     * @throws ModelException always, since the relationship is a multiple one.
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */  
    public DomainEntityBody getEntity(
            DomainEntityBody source,
            String relationshipName,
            String[] aspectNames)
            throws ModelException,
            AgentException, LookupException {
        return getEntity(source, relationshipName);
    }

    /**
     * Returns the children of the root folder of the rule hierarchy.
     * @param domainType the domainType whose root has to be loaded.
     * @param relationshipName the name of the relationship to traverse.
     * @return a collection iterator over the entity bodies below the root folder.
     * @throws ModelException for model errors.
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */
  
    public EntityBodyIterator getRoots(String domainType,
            String relationshipName)
            throws ModelException, AgentException,
            LookupException {
        getLogger().fine("getRoots for " + domainType + " " +
                relationshipName);
        //
        // Get the real root
        //
        DomainEntityKey rootKey =
                RuleEntityKeyImp.rootKey();
        // The root body is built locally and not loaded from the session, because getEntities uses
        // only its key. It is always typed RULCLI_Rule, whatever domainType is passed.
        DomainEntityBody rootBody = new RuleDomainEntityBody("RULCLI_Rule", rootKey);
        return  getEntities(rootBody, relationshipName);
    }

    /**
     * Same as <code>getRoots(domainType, relationshipName)</code>; the aspect names are ignored.
     * @param domainType the domainType whose root has to be loaded.
     * @param relationshipName the name of the relationship to traverse.
     * @param aspectNames the names of the aspects to load.
     * @return a collection iterator over the entity bodies below the root folder.
     * @throws ModelException for model errors.
     * @throws AgentException for internal error conditions.
     * @throws LookupException for errors in retrieving referenced entities.
     */
   public EntityBodyIterator getRoots(
            String domainType,
            String relationshipName,
            String[] aspectNames)
            throws ModelException,
            AgentException, LookupException {
        return getRoots(domainType, relationshipName);
    }

    /**
     * Returns the unique name of the agent.
     * @return the agent name
     */
    public String getAgentName() {
        return "RULCLI_RuleRelationshipAgent";
    }

    private final Logger  getLogger() {
        return Logger.getLogger("com.nokia.oss.acgui");
    }

    /**
     * Returns the path from the root to the given entity by following
     * the parent folders. The root itself is not part of the path.
     * @param entityBody the entity for which to obtain the ancestor path.
     * @param relationshipName the relationship name. Must be RULCLI_RuleFolder#children.
     * @return an array of entities which represent the ancestor path.
     * @throws AgentException for internal error conditions.
     * @throws EntityDeletedException if an entity in the path or the target entity is already deleted.
     * @throws ModelException if the relationship name is not supported.
     */
   public DomainEntityBody[] findPathFromRoot(DomainEntityBody entityBody,
            String relationshipName)
            throws AgentException,        
            EntityDeletedException,
            ModelException
    {
        // Unlike getEntities, a wrong name here raises a ModelException, and the message key is
        // passed as the message itself.
        if (! ("RULCLI_RuleFolder#children".equals(relationshipName)))
        {
            Object[] args =
                new Object[] {relationshipName};
            throw new ModelException("RuleRelationshipAgentImp.findPathFromRootWrongRelation", args);
        }

        List<DomainEntityBody>   result = new LinkedList<DomainEntityBody>();
        DomainEntityBody target = entityBody;
        // If the entity is the root, the result is an empty array.
        DomainEntityKey m = RuleEntityKeyImp.rootKey();
        if (! m.equals(target.getKey()))
        {
            Pin pin = null;
            DomainEntity parent = null;
            DomainEntityCache cache = this.getContext().getDomainEntityCache();

            // Each entity is inserted at the front, so the array runs from the top-level folder
            // down to the entity. For root > A > B > R the result is [A, B, R]. The walk stops at
            // the root, which is excluded, or when no parent or body is found.
            while((target != null) && ! m.equals(target.getKey()))
            {
                result.add(0, target);

                // set parent equal to next iteration element
                RuleGeneralAspect aspect = (RuleGeneralAspect)target.getAspect("RULCLI_RuleGeneralAspect");
                parent = aspect.getParentFolder();
                if(parent != null)
                {
                    // The parent is pinned only around the cache lookup and unpinned straight
                    // after. Only the local reference keeps the returned body.
                    pin = parent.pin();
                    target = cache.get(parent);
                    parent.unpin(pin);
                }
                else
                {
                    target = null;
                }
            } // end while
        } // if(! m.equals(target.getKey()))

        // The array is sized exactly to the list, so toArray fills and returns this same array.
        DomainEntityBody asArray[] = new DomainEntityBody[result.size()];
        return result.toArray(asArray);
    }
}
