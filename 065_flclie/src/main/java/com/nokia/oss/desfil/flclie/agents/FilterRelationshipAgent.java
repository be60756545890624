/*
 * Serves the single "DESFIL_Filter#children" relationship of the filter model. The roots are
 * always one body whose key has primary key 0 and the folder type. A folder's children come from
 * the filter session through a template query on their parent folder, while a filter key gets a
 * new set with nothing added. findPathFromRoot climbs through each entity's general aspect parent
 * folder until it reaches the default type key. Single-entity lookups are refused because the
 * relationship can return many entities.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfis.filtif.FilterFolderKey;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractRelationshipAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityCache;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodySet;

import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * The RelationshipAgent for the FilterEntity domain type.
 * 
 */
public class FilterRelationshipAgent extends AbstractRelationshipAgent {
    public static final String RELATIONSHIP_NAME = "DESFIL_Filter#children";

    public static final String AGENT_NAME = "DESFIL_FilterRelationshipAgent";

    private static final String SUPPORTED_RELATIONSHIPS[] = { RELATIONSHIP_NAME };

    private static final String EMPTY_RELATIONSHIPS[] = {};

    /**
     * These are the attributes requested for each child in the template query, so the returned
     * bodies carry their name, parent, key and tree item type.
     */
    private static final String TREE_ITEM_ATTRIBUTES[] = { "name",
            "parentFolder", "key", "treeItemType" };

    /**
     * Returns the possible relationships for the type given.
     * 
     * @param type
     *            the model type name.
     * @return an array of relationships that can be get using the type given or
     *         empty array if the type is invalid.
     */
    public String[] getSupportedRelationships(String type) {
        String supportedRelationships[] = EMPTY_RELATIONSHIPS;
        // Any other type name, including an unknown one, gets the shared empty array rather than
        // null; a null type throws NullPointerException.
        if (type.equals("DESFIL_Filter")) {
            supportedRelationships = SUPPORTED_RELATIONSHIPS;
        }
        return supportedRelationships;
    }

    public EntityBodyIterator getEntities(DomainEntityBody entity,
            String relationship) throws AgentException, LookupException {
        if (getLogger().isLoggable(Level.FINE)) {
            getLogger().fine(
                    "getEntities related to " + entity.getKey().toString()
                            + " related by " + relationship);
        }

        // Any other relationship name is rejected with a localized message that receives the name
        // as its argument.
        if (!relationship.equals(RELATIONSHIP_NAME)) {
            String details = NbBundle.getBundle(FilterRelationshipAgent.class)
                    .getString("IllegalRelationship");
            Object args[] = { relationship };
            throw new AgentException(details, args);
        }

        FilterEntityKey filterKey = (FilterEntityKey) entity.getKey();
        EntityBodyIterator iter = null;
        // Only folder keys are expanded. For a folder with primary key 5, the template's parent
        // folder is that folder's tree item key, so the session returns the items filed directly
        // under folder 5; the cast assumes a non-filter key yields a folder key.
        if (!filterKey.isFilter()) {
            // get the subfilter entities
            FilterSession filSession = FilterSession.getDefault();
            FilterTreeItemValue template = filSession
                    .makeFilterTreeItemValue(FilterTreeItemValue.class
                            .getName());
            template.setParentFolder((FilterFolderKey) filterKey.getFilterTreeItemKey());
            iter = filSession.getFilterTreeItemsByTemplate(template,
                    TREE_ITEM_ATTRIBUTES);

        } else {
            // Filters are leaves, so they get a set typed "DESFIL_Filter" with nothing added.
            iter = new EntityBodySet("DESFIL_Filter").iterator();
        }
        return iter;
    }

    public EntityBodyIterator getEntities(DomainEntityBody entity,
            String relationship, String[] aspects) throws AgentException,
            LookupException {
        // No aspects are useful.
        return getEntities(entity, relationship);
    }

    public DomainEntityBody getEntity(DomainEntityBody entity,
            String relationship) throws ModelException, LookupException {
        // This relationship doesn't only return one entity
        String message = NbBundle.getBundle(FilterRelationshipAgent.class)
                .getString("MultipleEntityRelationship");
        // This always throws, whatever entity or relationship is passed.
        throw new ModelException(message, new Object[] { RELATIONSHIP_NAME });
    }

    public DomainEntityBody getEntity(DomainEntityBody entity,
            String relationship, String[] aspects) throws ModelException,
            LookupException {
        return getEntity(entity, relationship);
    }

    public EntityBodyIterator getRoots(String domainType, String relationship)
            throws ModelException, LookupException {

        getLogger().fine("getRoots for " + domainType + " " + relationship);

        EntityBodySet roots = new EntityBodySet(domainType);
        // The root body always has primary key 0 and the folder type, whatever domainType is
        // passed; domainType only sets the type of the returned set.
        FilterEntityKey key = new FilterEntityKey(0,
                FilterFolderValue.class.getName());
        DomainEntityBody body = FilterEntityBody.instance(key);
        roots.add(body);

        return roots.iterator();
    }

    private final Logger getLogger() {
        return Logger.getLogger("com.nokia.oss.desfil");
    }

    public EntityBodyIterator getRoots(String domainType, String relationship,
            String[] aspects) throws ModelException, LookupException {
        return getRoots(domainType, relationship);
    }

    public String getAgentName() {
        return AGENT_NAME;
    }

    /**
     * Returns the entities on the path from the root folder down to the target.
     */
    public DomainEntityBody[] findPathFromRoot(DomainEntityBody target,
            String relation) throws AgentException, EntityDeletedException,
            ModelException {
        // The agent handle only the relation predefined in the static field
        // in the class
        DomainEntityBody localTarget = target;
        if (!FilterRelationshipAgent.RELATIONSHIP_NAME.equals(relation)) {
            Object[] args = { relation };
            throw new ModelException(
                    "FilterRelationshipAgent.findPathFromRootWrongRelation",
                    args);
        }

        // Entries are inserted at index 0 while climbing, so the finished array runs from the
        // topmost ancestor down to the target. For target C in folder B in folder A under the
        // root, the loop adds C, then B, then A, giving [A, B, C]; the root itself is never
        // included.
        List path = new LinkedList();

        // the root entity gives an empty path,
        // else search its path...
        if (!FilterDataAspect.DEFAULT_TYPE_KEY.equals(localTarget.getKey())) {
            Pin pin = null;            
            DomainEntity parent = null;
            DomainEntityCache cache = getContext().getDomainEntityCache();
            while (localTarget != null
                    && !FilterDataAspect.DEFAULT_TYPE_KEY.equals(localTarget
                            .getKey())) {

                // Add it to the path
                path.add(0, localTarget);

                // Find its parent
                FilterGeneralAspect aspect = (FilterGeneralAspect) localTarget
                        .getAspect("DESFIL_FilterGeneralAspect");
                // A null parent ends the climb early, so the path then starts at the highest
                // ancestor found instead of just below the root.
                parent = aspect.getParentFolder();
                if (parent != null) {
                    // The parent is pinned only while its body is fetched from the context cache,
                    // and it is unpinned straight after.
                    pin = parent.pin();
                    localTarget = cache.get(parent);
                    parent.unpin(pin);
                } else {
                    localTarget = null;
                }
            }
        }

        // An empty path, as happens when the target is the root, gives an array of length 0.
        return (DomainEntityBody[]) path
                .toArray(new DomainEntityBody[path.size()]);
    }

}
