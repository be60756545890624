package com.nokia.oss.desfil.flclie.session;

import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.remotecallimpl.CreateFilterTreeItemByValueConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.DeleteFilterTreeItemsByKeysConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.GetFilterTreeItemsByKeysConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.GetFilterTreeItemsByTemplateConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.MakeFilterTreeItemKeyConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.MakeFilterTreeItemValueConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.MakeFilterValueConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.SetFilterByValueConnector;
import com.nokia.oss.desfil.flclie.remotecallimpl.SetFilterTreeItemByValueConnector;
import com.nokia.oss.desfil.flclie.visitors.FilterExportVisitor;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.util.CachingEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * FilterSession Class responsible for creating FilterTreeItemValue
 *
 */
public class FilterSession {
    /**
     * Object of type Logger.
     */
    private static final Logger LOGGER;

    /**
     * name of the class.
     */
    private static final String CLASS_NAME;

    /**
     * Object of type String.
     */
    public static final String FILTER_SERVICES;
    
    /**
     * Created lazily by getDefault(); every caller then shares this one instance and its
     * instanceCache.
     */
    private static FilterSession filterSession;
    
    

    static {
        LOGGER = Logger.getLogger(FilterSession.class.getName());
        CLASS_NAME = FilterSession.class.getSimpleName();
        
        FILTER_SERVICES = "System/Desktop/ApplicationType/NokiaFilter/"
                        + "Application/1-0;4-0;OSS-FilterServices/Comp/"
                        + "JVTHome";
    }
    /**
     * Prototypes keyed by filter type, filled by makeFilterValue(). Entries are never removed, so
     * each type reaches the server at most once while its entry stays.
     */
    private Map<String, FilterValue> instanceCache;

    /**
     *
     * @return instanceCache The Instance Map
     */
    public Map<String, FilterValue> getInstanceCache() {
        return instanceCache;
    }
    /**
     * INITIALIZE THE INSTANCE MAP
     */
    protected FilterSession() {
        instanceCache = new HashMap<String, FilterValue>();
    }
    /**
     * Method to return the Default Session Object.
     *
     * @return FilterSession Object of type FilterSession
     */
    public static synchronized FilterSession getDefault() {
        LOGGER.entering(CLASS_NAME, "getDefault");
        
        if (filterSession == null) {
            filterSession = new FilterSession();
            LOGGER.info("New FilterSession has been created.");
        }
        LOGGER.exiting(CLASS_NAME, "getDefault", filterSession);
        return filterSession;
    }

    /**
     *
     * @param filterContainer the FilterDataContainer
     * @param entityKeys the FilterEntityKeys
     * @return Retun a FilterDataContainer
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException Agent Exception
     */
    public FilterDataContainer setFilterByValue(
            FilterDataContainer filterContainer, FilterEntityKey[] entityKeys)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "setFilterByValue",
                new Object[]{filterContainer, entityKeys});
        // The returned container wraps this converted filter, the same object that was sent, not a
        // value read back from the server.
        FilterValue filter = getFilterExportVisitor().convertFilter(
                filterContainer);
        // Done before the connector is created, so a null key array fails before any remote work.
        FilterTreeItemKey[] itemKeys = getFilterTreeItemKeys(entityKeys);
        SetFilterByValueConnector connector = getConnector(
                SetFilterByValueConnector.class);
        connector.setFilterByValue(filter, itemKeys, false);

         FilterDataContainer updatedValue =  getFilterDataContainer(filter);
        LOGGER.exiting(CLASS_NAME, "setFilterByValue", updatedValue);
        return updatedValue;

    }
     /**
     *
     * @return FilterExportVisitor Proxy
     * @throws AgentException
     */
    protected FilterExportVisitor getFilterExportVisitor() throws AgentException {
        return new FilterExportVisitor();
    }
    /**
     *
     * @param filter the FilterValue
     * @return The FilterDataContainer
     * @throws AgentException If Exception occured
     */
    protected FilterDataContainer getFilterDataContainer(final FilterValue filter) throws AgentException {
        return new FilterDataContainer(filter);
    }

    /**
     * GET THE INSTANCE OF THE CONNECTORCLASS AND RETURN GENEROCS VALUE
     *
     * @param <T> The Instance Class of Connector
     * @param connectorclass the Connector Class
     * @return The Proxy Object
     * @throws AgentException Agent Exception
     */
    protected <T> T getConnector(Class<T> connectorclass) throws AgentException {
        LOGGER.entering(CLASS_NAME, "getConnector", connectorclass);
        T conector = null;
        try {

            conector = connectorclass.newInstance();
        } catch (InstantiationException e) {
            LOGGER.log(Level.SEVERE, "Exception " + e.getMessage());
            throw new AgentException(e.getMessage());
        } catch (IllegalAccessException e) {

            LOGGER.log(Level.SEVERE, "Exception " + e.getMessage());
            throw new AgentException(e.getMessage());
        }
        LOGGER.exiting(CLASS_NAME, "getConnector", conector);
        return conector;
    }

    /**
     *
     * @param entityKeys the Filter Entity Keys
     * @return Filter TreeItem Keys
     * @throws AgentException GetFilterTreeItemKeys Exception
     */
    protected FilterTreeItemKey[] getFilterTreeItemKeys(FilterEntityKey[] entityKeys)
            throws AgentException {

        FilterTreeItemKey[] itemKeys = new FilterTreeItemKey[entityKeys.length];
        for (int i = 0; i < itemKeys.length; i++) {
            FilterEntityKey keyImp = entityKeys[i];
            itemKeys[i] = keyImp.getFilterTreeItemKey();
        }
        return itemKeys;
    }

    /**
     *
     * @param value the FilterTreeItemValue
     * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException Agent Exception
     */
    public void setFilterTreeItemByValue(FilterTreeItemValue value)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "setFilterTreeItemByValue", value);
        SetFilterTreeItemByValueConnector connector = getConnector(
                SetFilterTreeItemByValueConnector.class);
        connector.setFilterTreeItemByValue(value);
        LOGGER.exiting(CLASS_NAME, "setFilterTreeItemByValue", "Filter tree item value is Set ");
    }

    /**
     *
     * @param type the Filter type
     * @return a copy of the cached Filter Value for the type
     * @throws AgentException Agent Exception
     */
    public FilterValue makeFilterValue(String type)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "makeFilterValue", type);
        // A null result counts as a miss. The fetched value is cached before cloning, so the next
        // call for this type makes no remote call.
        FilterValue value = getInstanceCache().get(type);
        if (value == null) {
            MakeFilterValueConnector connector = getConnector(
                    MakeFilterValueConnector.class);
            value = connector.makeFilterValue(type);
            getInstanceCache().put(type, value);
        }
        // A clone is returned so callers can change their copy without altering the cached
        // prototype shared by later calls.
        FilterValue filterValueClone = (FilterValue) value.clone();
        LOGGER.exiting(CLASS_NAME, "makeFilterValue", filterValueClone);
        return filterValueClone;
    }

    /**
     *
     * @param valueType the Filter Tree Item Key
     * @return Filter Tree Item Key
     * @throws AgentException Agent Exception
     */
    public FilterTreeItemKey makeFilterTreeItemKey(String valueType)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "makeFilterTreeItemKey", valueType);
        MakeFilterTreeItemKeyConnector connector =
                getConnector(MakeFilterTreeItemKeyConnector.class);
        FilterTreeItemKey itemValue =
                connector.makeFilterTreeItemKey(valueType);
        LOGGER.exiting(CLASS_NAME, "makeFilterTreeItemKey", itemValue);
        return itemValue;
    }

    /**
     *
     * @param valueType the Filter Tree Item Value
     * @return Filter Tree Item Value
     * @throws AgentException Agent Exception
     */
    public FilterTreeItemValue makeFilterTreeItemValue(String valueType)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "makeFilterTreeItemValue", valueType);
        MakeFilterTreeItemValueConnector connector =
                getConnector(MakeFilterTreeItemValueConnector.class);
        FilterTreeItemValue itemValue =
                connector.makeFilterTreeItemValue(valueType);
        LOGGER.exiting(CLASS_NAME, "makeFilterTreeItemValue", itemValue);
        return itemValue;
    }

    /**
     *
     * @param entityKeys the Filter Entity Keys
     * @param attrNames the Filter TreeItem Attribute Names
     * @return Filter TreeItem Values for the Given Keys
     * @throws AgentException Agent Exception
     */
    public FilterTreeItemValue[] getFilterTreeItemsByKeys(
            FilterEntityKey[] entityKeys, String[] attrNames)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "getFilterTreeItemsByKeys",
                new Object[]{entityKeys, attrNames});
        FilterTreeItemKey[] itemKeys = getFilterTreeItemKeys(entityKeys);
        GetFilterTreeItemsByKeysConnector connector =
                getConnector(GetFilterTreeItemsByKeysConnector.class);
        FilterTreeItemValue[] items = connector.getFilterTreeItemsByKeys(
                itemKeys, attrNames);
        LOGGER.exiting(CLASS_NAME, "getFilterTreeItemsByKeys", items);
        return items;
    }

    /**
     * get all tree items matching the given template
     * @param template: FilterTreeItemValue representing the template to search for
     * @param attrNames: string array of attributes to get from the tree items matching the given template
     * @return EntityBodyIterator representing the set of tree items matching the given template
     * @throws AgentException
     */
    public EntityBodyIterator getFilterTreeItemsByTemplate(
            FilterTreeItemValue template, String[] attrNames)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "getFilterTreeItemsByTemplate",
                new Object[]{template, template.getParentFolder(), attrNames});
        EntityBodyIterator entityIterator = null;

        GetFilterTreeItemsByTemplateConnector connector =
                getConnector(GetFilterTreeItemsByTemplateConnector.class);
        FilterTreeItemValueIterator temp =
                    connector.getFilterTreeItemsByTemplate(template,attrNames);

        // The raw iterator is adapted to EntityBodyIterator and then wrapped in the caching
        // iterator. Callers only ever receive the wrapped form.
        entityIterator = new CachingEntityBodyIterator(new FilterEntityBodyIterator(temp));

        LOGGER.exiting(CLASS_NAME, "getFilterTreeItemsByTemplate", entityIterator);
        return entityIterator;
    }

    /**
     * create a filter tree item from the payload
     * @param value: FilterTreeItemValue representing the payload
     * @return FilterEntityKey whose entity body is the payload
     * @throws AgentException
     */
    public FilterEntityKey createFilterTreeItemByValue(FilterTreeItemValue value)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "createFilterTreeItemByValue", value);

        FilterTreeItemKey key = null;

    // Takes the server's default duplicate-name handling. The overload below passes
    // allowDuplicateName explicitly.
    CreateFilterTreeItemByValueConnector connector = getConnector(CreateFilterTreeItemByValueConnector.class);
    key = connector.createFilterTreeItemByValue(value);

        // Logs the raw tree item key; the caller gets it wrapped in a new FilterEntityKey.
        LOGGER.exiting(CLASS_NAME, "createFilterTreeItemByValue", key);
        return getFilterEntityKey(key);
    }

    /**
     * create a filter tree item from the payload
     * @param value: FilterTreeItemValue representing the payload
     * @param allowDuplicateName : Given item can be created with same name or not
     * @return FilterEntityKey whose entity body is the payload
     * @throws AgentException
     */
    public FilterEntityKey createFilterTreeItemByValue(FilterTreeItemValue value,
                                                       boolean allowDuplicateName)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "createFilterTreeItemByValue", value);

        FilterTreeItemKey key = null;

    CreateFilterTreeItemByValueConnector connector = getConnector(CreateFilterTreeItemByValueConnector.class);
    key = connector.createFilterTreeItemByValue(value,allowDuplicateName);

        LOGGER.exiting(CLASS_NAME, "createFilterTreeItemByValue", key);
        return getFilterEntityKey(key);
    }

    /**
     *
     * @param key the Filter TreeItem Key
     * @return FilterEntityKey
     */
    protected FilterEntityKey getFilterEntityKey(final FilterTreeItemKey key) {
        return new FilterEntityKey(key);
    }

    /**
     * delete all entities matching the given keys
     * @param keys: an array FilterEntityKeys representing the entities to be deleted
     * @throws AgentException
     */
    public void deleteFilterTreeItemsByKeys(final FilterEntityKey[] keys)
            throws AgentException {
        LOGGER.entering(CLASS_NAME, "deleteFilterTreeItemsByKeys", keys);


        // Same one-to-one key conversion as getFilterTreeItemKeys(), so a null element in keys
        // throws NullPointerException here.
        FilterTreeItemKey[] filterTreeItemKeys = new FilterTreeItemKey[keys.
                length];
        for (int i = 0; i < keys.
                length; i++) {
            FilterEntityKey entityKey = keys[i];
            filterTreeItemKeys[i] = entityKey.getFilterTreeItemKey();

        }

        DeleteFilterTreeItemsByKeysConnector connector = getConnector(DeleteFilterTreeItemsByKeysConnector.class);


        // The exit record is written before the delete runs, so it appears in the log even when
        // the delete then throws.
        LOGGER.exiting(CLASS_NAME, "deleteFilterTreeItemsByKeys");
        connector.deleteFilterTreeItemsByKeys(filterTreeItemKeys);

    }
}
