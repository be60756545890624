/*
 * Supplies the two filter aspects, a general aspect and a filter data aspect, for domain entities
 * of type DESFIL_Filter. It reads their values through the shared FilterSession and writes them
 * back on update. Loading fetches filter tree items by key, for one entity or a whole collection
 * in one server call. It attaches a FilterGeneralAspectImp to each matched body, and also a
 * FilterDataAspect when the key marks a filter. Updates send renamed tree items or alarm filter
 * contents through the same session, roll back invalid names with a user notification, and then
 * reload the aspects so the cached bodies match what was stored.
 */
package com.nokia.oss.desfil.flclie.agents;

import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.session.FilterSession;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AspectAgent;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.openide.ErrorManager;

/**
 * represents a filter aspect agent.
 */
public class FilterAspectAgent extends AbstractAgent implements AspectAgent {

    /**
     * Name returned by getAgentName.
     */
    static public final String NAME = "DESFIL_FilterAspectAgent"; // NOI18N

    // list of supported aspects
    private static final String[] theAspects = {FilterDataAspect.ASPECT_NAME,
        "DESFIL_FilterGeneralAspect"};

    /**
     * Shared zero-length array. It is returned for unsupported entity types and passed as the
     * second argument of getFilterTreeItemsByKeys in both loadAspects overloads.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    public FilterAspectAgent() {
    }

    /**
     * Only the DESFIL_Filter type gets aspects, and it gets the two names in theAspects. Any other
     * type, including null, gets an empty array.
     */
    public String[] getSupportedAspects(String type) {
        String[] results;
        if ("DESFIL_Filter".equals(type)) {
            results = theAspects;
        } else {
            results = EMPTY_STRING_ARRAY;
        }
        return results;
    }

    public void loadAspect(DomainEntityBody entity, String aspect)
            throws ModelException, AgentException, EntityDeletedException {
        // Wraps the single name in an array. The name does not limit what is loaded, since
        // loadAspects attaches every aspect the key allows.
        loadAspects(entity, new String[]{aspect});
    }

    public void loadAspects(DomainEntityBody entity, String[] aspect)
            throws ModelException, AgentException, EntityDeletedException {
        FilterEntityKey filEntityKey = (FilterEntityKey) entity.getKey();
        // A primary key of 0 gets a fresh general aspect without a server call and no data aspect.
        if (filEntityKey.getPrimaryKey() == 0) {
            entity.setAspect(new FilterGeneralAspectImp(entity));
        } else {//load an existing filter item
            FilterEntityKey[] entityKeys = {(FilterEntityKey) entity.getKey()};
            FilterTreeItemValue[] items = FilterSession.getDefault().
                    getFilterTreeItemsByKeys(entityKeys, EMPTY_STRING_ARRAY);
            // An empty result makes the entity count as deleted. The exception carries the entity
            // reference and the requested names as a list string, e.g.
            // "[DESFIL_FilterDataAspect]".
            if (items.length == 0) {
                throw new EntityDeletedException(entity.getReference(),
                        Arrays.asList(aspect).toString());
            } else {
                entity.setAspect(new FilterGeneralAspectImp(entity, items[0]));
                // Filter keys also get the filter contents. The returned item must then be a
                // FilterValue, otherwise the cast fails.
                if (filEntityKey.isFilter()) {
                    FilterDataContainer filterData = new FilterDataContainer(((FilterValue) items[0]).getFilter());
                    entity.setAspect(new FilterDataAspect(entity, filterData));
                }
            }
        }
    }

    @Override
    public void loadAspect(EntityBodyCollection collection, String aspect)
            throws ModelException, AgentException {
        loadAspects(collection, new String[]{aspect});
    }

    public void loadAspects(EntityBodyCollection collection, String[] aspect)
            throws ModelException, AgentException {
        // Maps each primary key to its body so items from the single batch call can be matched
        // back. If two bodies share a primary key, only the later one stays in the map and
        // receives aspects.
        Map entityMap = new HashMap();
        FilterEntityKey[] entityKeys = new FilterEntityKey[collection.size()];
        int i = 0;
        for (EntityBodyIterator iter = collection.iterator(); iter.hasNext();) {
            DomainEntityBody entity = iter.next();
            entityKeys[i] = (FilterEntityKey) entity.getKey();
            entityMap.put(entityKeys[i].getPrimaryKey(), entity);
            i++;
        }

        // Unlike the single-entity overload, a body whose item is missing from the result is left
        // without aspects, and no EntityDeletedException is thrown.
        FilterTreeItemValue[] items = FilterSession.getDefault().
                getFilterTreeItemsByKeys(entityKeys, EMPTY_STRING_ARRAY);
        for (int j = 0; j < items.length; j++) {
            // The lookup relies on the item's primary tree item key being equal to the boxed
            // primary key used when the map was filled.
            DomainEntityBody body = (DomainEntityBody) entityMap.get(
                    items[j].getKey().getPrimaryFilterTreeItemKey());
            FilterEntityKey entityKey = (FilterEntityKey) body.getKey();
            body.setAspect(new FilterGeneralAspectImp(body, items[j]));
            if (entityKey.isFilter()) {
                FilterDataContainer filterData = new FilterDataContainer(((FilterValue) items[j]).getFilter());
                body.setAspect(new FilterDataAspect(body, filterData));
            }
        }
    }

    /**
     * Attaches both aspects, with one server call, to the bodies whose key names FilterValue as
     * filter type (compared ignoring case). Other bodies are left untouched, and the same array is
     * returned. Matching uses FilterEntityKey equality, so a key rebuilt from the returned
     * FilterTreeItemKey must equal the key stored in the map.
     */
    public static DomainEntityBody[] setAspects(DomainEntityBody[] domainEntityBodies)
            throws ModelException, AgentException {
        // find qualified filters from select objects

        HashMap<FilterEntityKey, DomainEntityBody> entityMap =
                new HashMap<FilterEntityKey, DomainEntityBody>();
        for (DomainEntityBody domainEntityBody : domainEntityBodies) {
            FilterEntityKey filEntityKey =
                    (FilterEntityKey) domainEntityBody.getKey();
            if (filEntityKey.getFilterType().equalsIgnoreCase(
                    FilterValue.class.getName())) {
                entityMap.put(filEntityKey, domainEntityBody);
            }
        }

        Set<FilterEntityKey> keySet = entityMap.keySet();
        if (!keySet.isEmpty()) {
            // keySet().toArray() yields Object[], so the keys are copied into a typed array for
            // the session call.
            Object[] arr = keySet.toArray();
            FilterEntityKey[] entityKeys = new FilterEntityKey[arr.length];
            System.arraycopy(arr, 0, entityKeys, 0, arr.length);

            FilterTreeItemValue[] items = FilterSession.getDefault().
                    getFilterTreeItemsByKeys(entityKeys, new String[0]);
            for (int j = 0; j < items.length; j++) {
                FilterTreeItemKey filTreeItemKey = items[j].getKey();
                FilterEntityKey key =
                        new FilterEntityKey(filTreeItemKey);
                DomainEntityBody body = entityMap.get(key);
                body.setAspect(new FilterGeneralAspectImp(body, items[j]));
                FilterDataContainer filterData = new FilterDataContainer(((FilterValue) items[j]).getFilter());
                body.setAspect(new FilterDataAspect(body, filterData));

            }
        }

        return domainEntityBodies;
    }

    public String getAgentName() {
        return NAME;
    }

    /**
     * Stores one changed aspect, then reloads. A FilterDataAspect is saved only for the
     * MONFMC_Alarm type and is never reloaded, because aspect stays null on that path. For a
     * general aspect, key 0 gets its name reset and a blank name is replaced by the stored one.
     * Any other rename is written as a tree item. The final reload runs only for a nonzero key
     * with a nonblank name.
     */
    public void updateAspect(DomainEntityBody entity, AspectBody aspectBody)
            throws AgentException, ModelException, EntityDeletedException {
        FilterGeneralAspectImp aspect = null;
        FilterEntityKey entityKey = (FilterEntityKey) entity.getKey();
        // Aspect name handed to the reload. FilterValue-typed keys use the data aspect name,
        // though loadAspects attaches every allowed aspect either way.
        String aspectName = "DESFIL_FilterGeneralAspect";
        if (entityKey.getFilterType().equalsIgnoreCase(
                FilterValue.class.getName())) {
            aspectName = FilterDataAspect.ASPECT_NAME;
        }
        if (aspectBody instanceof FilterDataAspect) {
            // The type checked here comes from the key of the DomainEntity kept in the filterType
            // attribute, not from the entity being updated. FilterDataAspect's public constructor
            // fills it from the container's filter type.
            DomainEntity de =
                    (DomainEntity) aspectBody.getAttributeValue(FilterDataAspect.FILTER_TYPE_ATTRIBUTE);
            FilterEntityKey filEntitykey = (FilterEntityKey) de.getKey();
            if (filEntitykey.getFilterType().equalsIgnoreCase(
                    "MONFMC_Alarm")) {
                FilterDataAspect filterAspect = (FilterDataAspect) aspectBody;
                FilterDataContainer filterContainer = new FilterDataContainer(filterAspect);

                FilterSession.getDefault().
                        setFilterByValue(filterContainer,
                        new FilterEntityKey[]{entityKey});
            }

        } else {
            // Anything other than a FilterDataAspect is cast to FilterGeneralAspectImp, so a
            // different FilterGeneralAspect implementation fails here.
            aspect = (FilterGeneralAspectImp) aspectBody;


            if (aspect != null) {
                // Key 0 cannot be renamed. The name goes back to the default folder name and the
                // user is notified, but nothing is thrown or saved, because the save and reload
                // checks below skip key 0.
                if (aspect.getKey() == 0L) {
                    String defaultFolderName = Messages.getString(
                            FilterGeneralAspect.class,
                            "FilterGeneralAspect.DefaultFolderName"); // NOI18N
                    String localizedMessage = Messages.getString(
                            FilterAspectAgent.class,
                            "FilterAspectAgent.AlarmFolderNoRename"); // NOI18N
                    // The quoted folder name is appended only to a non-empty message, so message M
                    // and folder name F become M 'F'.
                    if (localizedMessage != null &&
                            !(localizedMessage.equals(""))) { // NOI18N
                        localizedMessage = localizedMessage + " " +
                                "'" + defaultFolderName + "'"; // NOI18N
                    }
                    // Reset the changes.
                    aspect.setName(defaultFolderName);
                    entity.setAspect(aspect);
                    AgentException exception =
                            new AgentException(localizedMessage);
                    ErrorManager.getDefault().notify(16,
                            exception);
                }
                if (aspect.getName() == null ||
                        aspect.getName().trim().length() == 0) {
                    String localizedMessage = Messages.getString(
                            FilterAspectAgent.class,
                            "FilterAspectAgent.FieldNameShoultNotBeNullOrEmpty"); // NOI18N

                    // A blank name is rolled back to the name in the cached general aspect's
                    // stored tree item value. From here on, aspect refers to that cached aspect,
                    // so the reload below can still run for it.
                    aspect = (FilterGeneralAspectImp) entity.getCachedAspect("DESFIL_FilterGeneralAspect");
                    String oldName =
                            (aspect.getFilterTreeItemValue()).getName();
                    aspect.setModifiable(true);
                    aspect.setName(oldName);
                    entity.setAspect(aspect);
                    AgentException exception =
                            new AgentException(localizedMessage);
                    ErrorManager.getDefault().notify(16,
                            exception);
                } else {
                    //update FilterTreeItemContainer record
                    if (aspect.getKey() != 0L) { // if it is not a new filter tree item

                        // The new name is applied to the value object of the entity's current
                        // general aspect, not to the edited copy, so only the name changes in what
                        // is sent to the session.
                        FilterGeneralAspectImp originalAspect =
                                (FilterGeneralAspectImp) entity.getAspect("DESFIL_FilterGeneralAspect");
                        FilterTreeItemValue filTreeValue =
                                originalAspect.getFilterTreeItemValueObject();
                        filTreeValue.setName(aspect.getName());
                        FilterSession.getDefault().
                                setFilterTreeItemByValue(filTreeValue);
                    }
                }
            }
        }
        //reloading aspect after success operations above
        if (aspect != null) {
            // Repeats the save condition, so only items that were just stored, with a nonzero key
            // and a nonblank name, are read back.
            if ((aspect.getKey() != 0L) && (aspect.getName() != null) &&
                    (aspect.getName().trim().length() != 0)) { // if it is not a new filter tree item

                loadAspect(entity, aspectName);
            }
        }
    }

    public void updateAspects(DomainEntityBody body, AspectBody[] aspects)
            throws AgentException, ModelException, EntityDeletedException {
        // An empty array is rejected with an unchecked exception carrying the localized
        // OperationNotSupported text.
        if (aspects.length == 0) {
            String message = Messages.getString(FilterAspectAgent.class,
                    "OperationNotSupported");
            throw new IllegalArgumentException(message);
        }
        for (int i = 0; i < aspects.length; i++) {
            // Other aspect types are skipped silently. Each accepted aspect goes through
            // updateAspect separately, in array order, and may trigger its own reload.
            if (aspects[i] instanceof FilterDataAspect ||
                    aspects[i] instanceof FilterGeneralAspect) {
                AspectBody aspect = aspects[i];
                updateAspect(body, aspect);
            }
        }
    }

    /**
     * Only DESFIL_Filter entities have aspects here. The general aspect is reported for folder
     * keys and the data aspect for filter keys, and any other name gives false.
     */
    public boolean isAvailableForEntity(DomainEntityBody entity,
            String aspectName) {
        boolean available = false;
        if (entity.getTypeId().
                equals("DESFIL_Filter")) {
            if ("DESFIL_FilterGeneralAspect".equals(aspectName)) {
                FilterEntityKey entityKey =
                        (FilterEntityKey) entity.getKey();
                available = entityKey.isFolder();

            } else if (FilterDataAspect.ASPECT_NAME.equals(aspectName)) {
                FilterEntityKey entityKey =
                        (FilterEntityKey) entity.getKey();
                available = entityKey.isFilter();
            }
        }
        return available;
    }
}
