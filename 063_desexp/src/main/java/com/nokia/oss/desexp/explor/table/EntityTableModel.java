/*
 * Keeps a sorted Swing table model of domain entities: one row per entity collation key, and one
 * column per visible attribute of the type's aspects, with attributes that share a display name
 * merged into one column. addEntities, addKeys, setEntities, setCollator and clear build and sort
 * keys in background SwingRequests on one request queue, then merge into or replace myRows on the
 * event thread. Cells read the collation key or the entity cache, and missing aspects load
 * asynchronously until a listener reports them loaded and the row repaints. A change listener on
 * the entity channel repaints, re-sorts or drops rows as entities change, and dispose interrupts
 * all pending work.
 */
package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.WeakDomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.desmdl.mdlcor.util.AspectLoader;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollationKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollator;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import org.netbeans.api.progress.ProgressHandle;
import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 *
 * A table model for {@link com.nokia.oss.desmdl.mdlcor.model.DomainEntity}
 * objects.
 *
 */
public class EntityTableModel extends AbstractTableModel {

    /**
     * isNullOrEmpty compares trimmed names against this to treat whitespace-only display names as
     * blank.
     */
    private static final String EMPTY_STRING = "";
    // Row count from which entities are pinned to locate them by binary search
    private static final int LARGE_MODEL = 500000;
    private static final long serialVersionUID = 1L;
    /**
     * Notified when entity aspects requested in the background are loaded.
     */
    private GetValueAspectListener myAspectLoaderListener;
    /**
     * How entities are collated
     */
    private EntityCollator myCollator;
    /**
     * Default aspect load set
     */
    private String[] myDefaultAspects;
    /**
     * Boolean flag indicating model has been disposed
     */
    private boolean myDisposed;
    /**
     * Monitors entity changes to make sure model is in sync
     */
    private EntityChangeAdapter myEntityChangeAdapter;
    /**
     * Pending add/remove requests
     */
    private List myModifyRequests;
    /**
     * Scratch area for attribute values
     */
    private MutableAttributeValue myMutableAttribute;
    /**
     * Progress delegate
     */
    private ProgressSupport myProgressSupport;
    /**
     * Column entries
     */
    protected AttributeType[] myProperties;
    /**
     * Updates must originate from this queue
     */
    private SwingRequestQueue myRequestQueue;
    /**
     * Data rows
     */
    private List myRows;
    /**
     * Pending sort request
     */
    private transient SwingRequest mySortRequest;
    /**
     * Map of entities to the aspects that could not be loaded
     */
    private Map myUnavailableAspects;
    /*
     * Map to keep track of common attributes, which contains of
     * key of Attribute displayName in lower case and value of
     * set of Aspects$@$AttributeName.
     */
    private Map<String, Set<String>> aspectAttributeKeys = new HashMap<String, Set<String>>();
    /**
     * Used only for the finest-level note when an entity disappears while addEntity runs.
     */
    private static final Logger logger = Logger.getLogger(EntityTableModel.class.getName());
    /*
     * Delimeter String to concatenate aspect and attribute name to form
     * a single String. For eg, if "aspect1" contains an attribute 
     * "attribute1", the concatenated String 
     * "aspect1$@$attribute1"
     * will be formed.
     */
    private static final String DELIMETER_STRING = "$@$";
    /**
     * Same delimiter with each $ escaped, because String.split takes a regular expression in which
     * $ would otherwise match the end of input.
     */
    private static final String DELIMETER_STRING_REGEX = "\\$@\\$";

    /**
     * Create all the table columns. Column metadata is keyed on the attribute
     * type.
     */
    private AttributeType[] createModelColumns(AspectType[] aspectTypes) {
        // Walks every aspect and then every attribute in order, so columns follow aspect order and
        // then attribute order; an attribute whose lowercased display name was already seen is
        // folded into the earlier column instead of being added. Example: aspects A{Name, Id} and
        // B{name} give two columns, Name (now common to A and B) at index 0 and Id at index 1.
        AttributeType[] propertyArray;
        //values inside attributes Map represent the indices of the attiributeType in the properties List
        //key is the attributeType displayname in lowercase
        Map<String, Integer> attributes = new HashMap<String, Integer>();

        // A ModelException while reading any aspect's attributes discards the columns gathered so
        // far, is reported at informational level, and leaves the model with no columns.
        try {
            List<AttributeType> propertySet = new ArrayList<AttributeType>();
            for (AspectType aspectType : aspectTypes) {
                AttributeType[] attributeTypes = aspectType.getAttributes();
                for (AttributeType attributeType : attributeTypes) {
                    //If Debug Mode is on, then show all the attributes hidden and not hidden
                    if (attributeType.isVisible() || isDebugMode(attributeType)) {
                        populateAspectAttributeKeysWithoutDuplicates(attributes, propertySet, attributeType);
                    }
                }
            }
            propertyArray = propertySet.toArray(new AttributeType[propertySet.size()]);
        } catch (ModelException me) {
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, me);
            propertyArray = new AttributeType[0];
        }
        return propertyArray;

    }

    /**
     * Keeps three structures in step: propertySet holds the columns, attributes maps each
     * lowercased display name to its column index, and aspectAttributeKeys maps the same name to
     * every aspect$@$attribute pair behind that column, which getAspectAttributeKey later searches
     * per entity.
     */
    private void populateAspectAttributeKeysWithoutDuplicates(Map<String, Integer> attributes, List<AttributeType> propertySet, AttributeType attributeType) {
        String attributeDisplayName = attributeType.getDisplayName().toLowerCase();
        // On the first repeat of a name the existing column is swapped for a CommonAttributeType
        // at the same index, so indices already stored in attributes stay valid; on later repeats
        // the column is already common and only gains another attribute name.
        if (attributes.containsKey(attributeDisplayName)) {
            int index = attributes.get(attributeDisplayName);
            AttributeType attribute = propertySet.get(index);
            if (!isCommonAttribute(propertySet, index)) {
                AttributeType oldAttributeType = propertySet.get(index);
                propertySet.remove(index);
                attribute = new CommonAttributeType(oldAttributeType);
                propertySet.add(index, attribute);
            }
            ((CommonAttributeType) attribute).addAttribute(attributeType.getName());
            Set<String> attributeSet = aspectAttributeKeys.get(attributeDisplayName);
            // The set for this name always exists here, because the first occurrence of the name
            // created it in the else branch.
            attributeSet.add(concatenateAspectAttributeName(attributeType));
        } else {
            propertySet.add(attributeType);
            // For a new name the recorded index is where the attribute now sits, so a later
            // attribute with the same display name can find and replace that column.
            attributes.put(attributeDisplayName, propertySet.indexOf(attributeType));
            Set<String> aspectAttributeKey = new HashSet<String>();
            aspectAttributeKey.add(concatenateAspectAttributeName(attributeType));
            aspectAttributeKeys.put(attributeDisplayName, aspectAttributeKey);
        }
    }

    /**
     * True once an earlier repeat of the display name has converted the column at index.
     */
    private static boolean isCommonAttribute(List<AttributeType> propertySet, int index) {
        return propertySet.get(index) instanceof CommonAttributeType;
    }

    /**
     * Hidden attributes are shown only when a specific debug system property is present, whatever
     * its value, and only for attribute names starting with a lowercase letter; with the property
     * set, a hidden serialNo becomes a column while a hidden SerialNo does not.
     */
    private static boolean isDebugMode(AttributeType attributeType) {
        return System.getProperties().containsKey("com.nokia.oss.desexp.debug") && Character.isLowerCase(attributeType.getName().charAt(0));
    }

    /**
     * Builds the aspect$@$attribute string stored in aspectAttributeKeys;
     * getConcatenatedAspectName and getConcatenatedAttributeName split it back into its two parts.
     */
    private static String concatenateAspectAttributeName(AttributeType attributeType) {
        StringBuilder concatenatedString = new StringBuilder(attributeType.getAspectType().getName());
        concatenatedString.append(DELIMETER_STRING);
        concatenatedString.append(attributeType.getName());
        return concatenatedString.toString();
    }

    /**
     * The default collator for a type orders rows only by the special displayName attribute, added
     * with true; setCollator falls back to it when given a null collator or one without attribute
     * names.
     */
    private static EntityCollator makeDefaultCollator(DomainEntityType type) {
        EntityCollator collator;

        collator = new EntityCollator(type);
        collator.addSpecialAttribute("displayName", true);
        return collator;
    }

    /**
     * Create model for the given type
     */
    public EntityTableModel(DomainEntityType type) {
        // Delegates with the default display-name collator of the type.
        this(makeDefaultCollator(type));
    }

    /**
     * Field setup order matters: the collator is assigned before createEntityChangeAdapter,
     * because the adapter subscribes to the channel of getType(), which reads the collator;
     * createModelColumns can fill aspectAttributeKeys because that field's initializer runs before
     * the constructor body.
     */
    public EntityTableModel(EntityCollator collator) {
        myMutableAttribute = new MutableAttributeValue();
        myRows = new ArrayList(0);
        myCollator = collator;
        // Columns cover every aspect of the collator's entity type.
        myProperties = createModelColumns(collator.getType().getAspects());
        myUnavailableAspects = new HashMap();

        myProgressSupport = new ProgressSupport();
        myAspectLoaderListener = new GetValueAspectListener(this);
        // All background work of this model, including the requests queued by the change adapter,
        // goes through this one queue.
        myRequestQueue = new SwingRequestQueue("EntityTableModel", true);

        createEntityChangeAdapter();

        myModifyRequests = new ArrayList(10);
    }

    /**
     * Unlike the collator constructor, columns come only from the named aspects in the given
     * order, while rows are still ordered by the default display-name collator of the looked-up
     * type.
     */
    public EntityTableModel(String type, String[] aspects) {
        myMutableAttribute = new MutableAttributeValue();
        myRows = new ArrayList(0);
        DomainEntityType lookupDomainType = DomainModel.getDefault().lookupDomainType(type);
        myCollator = makeDefaultCollator(lookupDomainType);
        AspectType[] aspectTypes = getAspects(aspects, lookupDomainType);
        myProperties = createModelColumns(aspectTypes);
        myUnavailableAspects = new HashMap();

        myProgressSupport = new ProgressSupport();
        myAspectLoaderListener = new GetValueAspectListener(this);
        myRequestQueue = new SwingRequestQueue("EntityTableModel", true);

        createEntityChangeAdapter();

        myModifyRequests = new ArrayList(10);
    }

    /**
     * Maps each aspect name to the type's AspectType at the same position, so the caller's order
     * becomes the column order.
     */
    private AspectType[] getAspects(String[] aspects, DomainEntityType lookupDomainType) {
        AspectType[] aspectTypes = new AspectType[aspects.length];
        for (int i = 0; i < aspects.length; i++) {
            AspectType aspectType = lookupDomainType.getAspect(aspects[i]);
            aspectTypes[i] = aspectType;
        }
        return aspectTypes;
    }

    /**
     * Being protected, this can be overridden to change how entity changes are tracked; both
     * field-setting constructors call it after the collator is set.
     */
    protected void createEntityChangeAdapter() {
        myEntityChangeAdapter = new EntityChangeAdapter(this);
    }

    /**
     * Keys each column as aspect#attribute from the column's attribute type, paired with an
     * AttributeData holding the column index and the header name from getColumnName; if two
     * columns produce the same key, the later column's entry replaces the earlier one.
     */
    private Map<String, AttributeData> createModelColumnsAttributeKeymap(AttributeType[] myProperties) {
        HashMap<String, AttributeData> modelColumnsKey = new HashMap<String, AttributeData>();
        StringBuilder key;
        for (int i = 0; i < myProperties.length; i++) {
            key = new StringBuilder();
            key.append(myProperties[i].getAspectType().getName());
            key.append("#");
            key.append(myProperties[i].getName());
            AttributeData attributeData = new AttributeData(i, getColumnName(i));
            modelColumnsKey.put(key.toString(), attributeData);
        }
        return modelColumnsKey;
    }

    public EntityTableModel(String type) {
        // Looks the type up by name in the default domain model and builds the default
        // display-name collator for it.
        this(DomainModel.getDefault().lookupDomainType(type));
    }

    /**
     * Add the given entities to the model.
     */
    public void addEntities(final EntityCollection list) {
        // Like every mutator here, it must run on the event thread, where myRows is changed and
        // the table listeners are fired.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        final EntityCollator collator;

        // The collator is captured now so finished can tell whether setCollator replaced it while
        // the keys were being built in the background.
        collator = getCollator();

        // A collection of another entity type is rejected at once with an IllegalArgumentException
        // whose message names the model's type and the collection's type id.
        if (list.getType() != getType()) {
            Object[] args;
            String message;

            args = new Object[]{getType().getName(), list.getTypeId()};
            message = NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.badEntityType", args);
            throw new IllegalArgumentException(message);
        }

        SwingRequest request;

        request = new SwingRequest() {
            @Override
            public String toString() {
                return "EntityTableModel.addEntities";
            }

            @Override

            protected Object construct()
                    throws Exception {
                final List added;
                String[] aspects;

                String message;
                ProgressHandle handle;

                message = NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.addingTitle");
                // The progress total is one step per entity plus one for the final sort.
                handle = myProgressSupport.startProgress(message, list.size() + 1);
                added = new ArrayList();

                try {
                    aspects = null;

                    if (!isInterrupted()) {
                        // Entities are loaded with the aspects the current collator needs for its
                        // keys; other aspects shown in cells are loaded on demand by
                        // getAspectAttribute.
                        aspects = getCollator().getAspects();

                        int progress;

                        progress = 0;

                        EntityIterator entities;

                        entities = DomainModel.getDefault().loadEntities(list, aspects);
                        while (entities.hasNext() && !isInterrupted()) {
                            DomainEntity entity;
                            EntityCollationKey key;
                            Pin pin;

                            entity = entities.next();
                            // The pin brackets makeKey and is released before the next entity is
                            // taken.
                            pin = entity.pin();
                            key = makeKey(entity);
                            // Keys that report a deleted entity are dropped rather than becoming
                            // rows.
                            if (!key.isDeleted()) {
                                added.add(key);
                            }
                            entity.unpin(pin);

                            message =
                                    NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.loading", progress);
                            // progress counts entities handled so far and feeds both the message
                            // text and the handle.
                            myProgressSupport.reportProgress(handle, message, progress++);
                        }
                        //
                        // Signal any listener that we are about to do a long operation
                        //
                        if (!isInterrupted()) {
                            myProgressSupport.reportProgress(handle, progress++);
                            // Sorting here, off the event thread, lets finished merge the keys
                            // into the already sorted rows in one linear pass.
                            Collections.sort(added);
                        }
                    }
                } finally {
                    // finishProgress runs even when loading throws, so the progress handle is
                    // always closed.
                    myProgressSupport.finishProgress(handle);
                }
                return added;
            }

            @Override

            protected void finished() {
                // The request leaves the pending list before the interrupt check, so isBusy stops
                // counting it once it ends; the null check covers a model disposed in the
                // meantime.
                if (myModifyRequests != null) {
                    myModifyRequests.remove(this);
                }

                // An interrupted request, such as one cancelled by setEntities, clear or dispose,
                // applies nothing to the rows.
                if (!isInterrupted()) {
                    try {
                        List added;

                        added = (List) get();
                        if (collator != getCollator()) {
                            // The collator changed meanwhile, so the keys are checked against the
                            // new one.
                            addKeys((EntityCollationKey[]) added.toArray(new EntityCollationKey[added.size()]), false);
                        } else {
                            // Keys built with the still-current collator are merged straight into
                            // myRows by addKeys(List).
                            addKeys(added);
                        }
                    } catch (InterruptedException ignore) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, ignore);
                    } catch (InvocationTargetException e) {
                        // A failure thrown inside construct is reported through its cause at
                        // exception level.
                        ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.EXCEPTION, e.getCause());
                    }
                }
            }
        };
        // Recording the request lets setEntities and dispose interrupt it and makes isBusy report
        // the model as busy until finished runs.
        myRequestQueue.enqueue(request, true);
        myModifyRequests.add(request);
    }

    /**
     * Add the specified entity to the table
     */
    public boolean addEntity(DomainEntity entity) {
        // Inserts one entity at its sorted position synchronously on the event thread, using the
        // binary search of quickFindEntity where the entity's sort aspects are cached.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        EntityCollationKey key;
        Pin pin;
        boolean added;

        added = false;

        try {
            int index;

            pin = entity.pin(false);
            // Forcing the quick search pins the entity even if uncached; quickFindEntity still
            // returns getRowCount() when it could not search, for example when a sort aspect is
            // missing from the cache.
            index = quickFindEntity(entity, true);
            key = makeKey(entity);
            // When no search ran, the position is found from the new key.
            if (index == getRowCount()) {
                index = Collections.binarySearch(myRows, key);
            }
            // A negative result encodes the insertion point as -(point) - 1, so -4 becomes 3. A
            // non-negative result is used as is.
            index = (index < 0) ? -index - 1 : index;

            // A deleted key leaves the table untouched and the method returns false.
            if (!key.isDeleted()) {
                myRows.add(index, key);
                added = true;

                // One insert event is fired for the single new row index.
                fireTableRowsInserted(index, index);
            }

            entity.unpin(pin);
        } catch (EntityDeletedException e) {
            // An entity deleted while being inserted is not treated as an error: it is logged at
            // finest level and the method returns false.
            logger.log(Level.FINEST, " Entity deleted exception occured " + e.getLocalizedMessage());
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.EXCEPTION, e);
        }
        return added;
    }

    /**
     * Add the specified collation keys to the model. If the key collations do
     * not match the model's, then this operation is translated into an entity
     * refresh.
     */
    public void addKeys(final EntityCollationKey[] keys, final boolean sorted) {
        // Accepts keys made elsewhere: keys valid for the collator captured now are used as they
        // are, while entities behind the rest are reloaded with that collator's aspects and given
        // new keys; the sorted result is merged on the event thread through addKeys(List).
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        final EntityCollator collator;

        collator = getCollator();

        SwingRequest request;

        request = new SwingRequest() {

            @Override
            protected Object construct()
                    throws Exception {
                EntityCollationKey key;
                boolean acceptKeys;
                int keysIndex;
                List fetchedKeys = null;

                keysIndex = 0;
                acceptKeys = true;

                // The scan stops at the first key the collator rejects or at an interrupt, and
                // either leaves keysIndex short of keys.length, sending control to the reload
                // branch. Example: with three keys where the second is invalid, the loop ends with
                // keysIndex 2 and acceptKeys false.
                while (acceptKeys && (keysIndex < keys.length) && !isInterrupted()) {
                    acceptKeys = collator.isValidKey(keys[keysIndex]);
                    keysIndex++;
                }

                if (acceptKeys && (keysIndex == keys.length)) {
                    // We don't need to refresh so just carry on with the keys we already have
                    if (!sorted) {
                        // Arrays.sort orders the caller's array in place, and Arrays.asList wraps
                        // that same array rather than copying it.
                        Arrays.sort(keys);
                    }
                    fetchedKeys = Arrays.asList(keys);
                } else {
                    String message;
                    ProgressHandle handle;

                    message = NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.addingTitle");
                    // The total is an upper bound: one step before splitting, one per reloaded
                    // entity and one for the sort, hence keys.length + 2 even though only invalid
                    // keys are reloaded.
                    handle = myProgressSupport.startProgress(message, keys.length + 2);

                    fetchedKeys = new ArrayList(keys.length);

                    try {
                        int progress;

                        progress = 0;
                        myProgressSupport.reportProgress(handle, progress++);

                        // Keep the valid keys and reload the entities of the others
                        EntityList objects;

                        objects = new EntityList(collator.getType());

                        // Valid keys are kept as they are, and only entities behind invalid keys
                        // are collected for reloading.
                        for (int i = 0; (i < keys.length) && !isInterrupted(); i++) {
                            if (collator.isValidKey(keys[i])) {
                                fetchedKeys.add(keys[i]);
                            } else {
                                objects.add(keys[i].getEntity());
                            }
                        }

                        String[] aspects;

                        aspects = collator.getAspects();
                        if (!isInterrupted()) {
                            EntityIterator entities;

                            entities = DomainModel.getDefault().loadEntities(objects, aspects);
                            // The loop also stops once setCollator installs a different collator,
                            // because finished then resubmits the original keys against the new
                            // collator and ignores this result.
                            while (entities.hasNext() && !isInterrupted() && collator == getCollator()) {
                                DomainEntity entity;
                                Pin pin;

                                entity = entities.next();
                                pin = entity.pin();
                                key = makeKey(entity);
                                if (!key.isDeleted()) {
                                    fetchedKeys.add(key);
                                }
                                entity.unpin(pin);

                                message =
                                        NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.loading", progress);
                                myProgressSupport.reportProgress(handle, message, progress++);
                            }

                            //
                            // Sort the rows after filling, signalling any listener that we are about to do a long operation
                            //
                            if (!isInterrupted()) {
                                myProgressSupport.reportProgress(handle, progress++);
                                Collections.sort(fetchedKeys);
                            }
                        }
                    } finally {
                        myProgressSupport.finishProgress(handle);
                    }
                }
                return fetchedKeys;
            }

            @Override
            protected void finished() {
                // As in addEntities, the request leaves the pending list before the interrupt
                // check.
                if (myModifyRequests != null) {
                    myModifyRequests.remove(this);
                }

                if (!isInterrupted()) {
                    try {
                        EntityCollator current;

                        current = getCollator();

                        if (collator != current) {
                            // The collator changed first
                            addKeys(keys, false);
                        } else {
                            List l;

                            l = (List) get();
                            // With the collator unchanged, the sorted result is merged into the
                            // rows by addKeys(List).
                            addKeys(l);
                        }
                    } catch (InterruptedException ignore) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, ignore);
                    } catch (InvocationTargetException e) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.EXCEPTION, e.getCause());
                    }
                }
            }
        };
        myRequestQueue.enqueue(request, true);
        myModifyRequests.add(request);
    }

    /**
     * Clears out all entities
     */
    public void clear() {
        // Clearing counts as a modification: it interrupts pending additions and replaces the rows
        // with an empty list only when the queued request finishes, so the old rows stay visible
        // until then.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        EntityList empty;

        empty = new EntityList(getCollator().getType());
        setEntities(getCollator(), empty, true);
    }

    /**
     * Dispose this model
     */
    public void dispose() {
        // Disposal runs once and later calls do nothing. The sort request, change adapter and
        // aspect-load listener are stopped before the queue is destroyed, pending modifications
        // are then interrupted and dropped, and the data fields are cleared last. Afterwards
        // getRowCount reports 0, findEntity returns -1 and getRequestQueue returns null.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        if (!myDisposed) {
            myDisposed = true;

            if (mySortRequest != null) {
                mySortRequest.interrupt();
                mySortRequest = null;
            }

            if (myEntityChangeAdapter != null) {
                myEntityChangeAdapter.dispose();
                myEntityChangeAdapter = null;
            }

            if (myAspectLoaderListener != null) {
                // Clearing the listener's model reference makes aspect-load callbacks that arrive
                // later return without touching this model.
                myAspectLoaderListener.dispose();
                myAspectLoaderListener = null;
            }

            if (myRequestQueue != null) {
                myRequestQueue.destroy();
                myRequestQueue = null;
            }

            if (myModifyRequests != null) {
                Iterator requests;

                requests = myModifyRequests.iterator();
                while (requests.hasNext()) {
                    SwingRequest request;

                    request = (SwingRequest) requests.next();
                    // Each pending request is interrupted so its finished applies nothing, and it
                    // is removed through the iterator so the list can be changed while it is
                    // walked.
                    request.interrupt();
                    requests.remove();
                }
                myModifyRequests = null;
            }

            myRows = null;
            myCollator = null;
            myProperties = null;
            myUnavailableAspects = null;
            myDefaultAspects = null;
        }
    }

    /**
     * Find the specified entity's index through identity comparison.
     */
    public int findEntity(DomainEntity entity) {
        // Tries the binary search first and the linear scan only when that search did not run; at
        // LARGE_MODEL rows or more the quick search pins the entity even if uncached, while below
        // that an uncached entity goes straight to the linear scan.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        int index;

        index = -1;
        if (!isDisposed()) {
            index = quickFindEntity(entity, getRowCount() >= LARGE_MODEL);
            // getRowCount() marks that no search ran; a negative result means the search ran and
            // missed and is returned as is, so callers such as removeRow treat any negative value
            // as not found.
            if (index == getRowCount()) {
                index = slowFindEntity(entity);
            }
        }
        return index;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        // JTable uses the declared class to choose a default renderer: column 0 is declared String
        // and every other column AttributeValue.
        return (columnIndex == 0) ? String.class : AttributeValue.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getColumnCount() {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        return myProperties.length;
    }

    @Override
    public String getColumnName(int columnIndex) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        String columnName;

        columnName = null;
        // An index past the last column yields null rather than an exception.
        if (columnIndex < myProperties.length) {
            columnName = getColumnDisplayName(columnIndex);
        }
        return columnName;
    }

    /**
     * Returns the attribute type at the given column.
     */
    public AttributeType getColumnType(int column) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        if (column < myProperties.length) {
            return myProperties[column];
        }
        return null;
    }

    /**
     * Returns the collection of entities that this model contains.
     */
    public EntityList getEntities() {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        EntityList list;

        // Builds a fresh list in current row order, which setCollator passes back into setEntities
        // to re-sort.
        list = new EntityList(getCollator().getType());
        for (int row = 0; row < getRowCount(); row++) {
            list.add(getEntity(row));
        }
        return list;
    }

    /**
     * Returns the entity at the given row.
     */
    public DomainEntity getEntity(int row) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        return getCollationKey(row).getEntity();
    }

    /**
     * Returns the internally used request queue
     */
    public SwingRequestQueue getRequestQueue() {

        // Returns null once the model is disposed; the change adapter checks for that before
        // queuing deletions.
        return myRequestQueue;
    }

    /**
     * Returns the attributes required by this model
     */
    public String[] getRequiredAspects() {
        // These are the aspects the collator needs to build keys, not every aspect shown in the
        // columns.
        return getCollator().getAspects();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRowCount() {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        // The null check keeps the count at 0 after dispose has cleared myRows.
        return (myRows != null) ? myRows.size() : 0;
    }

    /**
     * Returns the type of entities that this model represents
     */
    public DomainEntityType getType() {
        return getCollator().getType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Columns past the end and any exception while reading the value yield the not-available
        // marker, with the exception reported at informational level.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        AttributeValue value;

        value = ServiceRegistryNode.NOT_AVAILABLE_VALUE;
        try {
            if (columnIndex < myProperties.length) {
                // The result may be the shared myMutableAttribute, which the next cell read
                // overwrites, so the caller must use it before asking for another cell.
                value = getAspectAttribute(rowIndex, columnIndex);
            }
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
            value = ServiceRegistryNode.NOT_AVAILABLE_VALUE;
        }
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        // Cells are never editable.
        return false;
    }

    /**
     * Returns true if the column's attributes is sortable
     */
    public boolean isColumnSortable(int column) {
        // Column 0 is always sortable; any other column is sortable when the value class from its
        // type metadata implements Comparable.
        return column == 0 || Comparable.class.isAssignableFrom(getColumnType(column).getTypeMetadata().getValueClass());
    }

    /**
     * Returns true if this model has been disposed
     */
    public boolean isDisposed() {
        return myDisposed;
    }

    /**
     * Creates a collation key for the given entity using the current collation
     * mechanism.
     */
    public EntityCollationKey makeKey(DomainEntity entity)
            throws AgentException {
        // Uses whichever collator is current at call time; addKeys checks keys with isValidKey
        // against the collator it captured.
        return getCollator().getCollationKey(entity);
    }

    /**
     * Remove the given entity from our table
     */
    public boolean removeEntity(DomainEntity entity) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        // A -1 or other negative result from findEntity makes removeRow return false without
        // changing the table.
        return removeRow(findEntity(entity));
    }

    /**
     * Sets how entities are collated in this model
     */
    public void setCollator(EntityCollator collator) {
        // Validates and installs the collator under the model lock, then re-sorts the current rows
        // by rebuilding their keys with it in a background request.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        EntityList list;
        EntityCollator newCollator;

        newCollator = collator;
        synchronized (this) {
            String message;

            // A collator for another entity type is rejected with an IllegalArgumentException; the
            // check is skipped while no collator is set.
            if ((myCollator != null) && (myCollator.getType() != collator.getType())) {
                Object[] args;

                args = new Object[]{getType().getName(), collator.getType().getName()};
                message = NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.badCollatorType", args);
                throw new IllegalArgumentException(message);
            }

            // A null collator, or one without attribute names, falls back to the default
            // display-name collator.
            if ((collator == null) || (collator.getAttributeNames().length == 0)) {
                newCollator = makeDefaultCollator(getType());
            }

            // myCollator changes before the rows are rebuilt, so getType, makeKey and getValueAt
            // use the new collator at once while the old keys are still shown; getAspectAttribute
            // checks isValidKey before reading values from those keys.
            myCollator = newCollator;
        }
        list = getEntities();
        // Passing false marks this as a sort, which interrupts any earlier sort but leaves pending
        // additions running; their finished then sees the changed collator and re-checks their
        // keys.
        setEntities(newCollator, list, false);
    }

    /**
     * Sets the entities to be maintained in this model
     */
    public void setEntities(EntityCollection entities) {
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";
        // Replacing the whole set is a modification, so pending additions are interrupted and
        // superseded by it.
        setEntities(getCollator(), entities, true);
    }

    /**
     * Add the given list of keys to the model maintaining the collation order.
     */
    public void addKeys(List keys) {
        // Expects keys already sorted by the current collator, as both background builders leave
        // them; the merged list replaces myRows, and one data-changed event covers the whole
        // table.
        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        List result;

        result = mergeRows(myRows, keys);

        myRows = result;

        fireTableDataChanged();
    }

    /**
     * Returns the attribute around the given attribute type information.
     */
    protected AttributeValue getAspectAttribute(int rowIndex, int columnIndex)
            throws EntityDeletedException, AgentException {
        // Chooses the source of a cell: the collation key when the collator sorts on this
        // attribute and the key is still valid, otherwise the entity cache, otherwise an
        // asynchronous load that shows the loading marker until GetValueAspectListener repaints
        // the row.
        AttributeValue value;

        value = ServiceRegistryNode.NOT_AVAILABLE_VALUE;

        AttributeType attributeType;

        attributeType = myProperties[columnIndex];
        EntityCollator collator = getCollator();
        EntityCollationKey key;

        key = (EntityCollationKey) myRows.get(rowIndex);

        DomainEntity entity = key.getEntity();
        // For a merged column this picks the aspect of this entity that actually has the
        // attribute.
        String[] aspectAttributeKey = getAspectAttributeKey(entity, attributeType);
        String aspectName = aspectAttributeKey[0];
        String attibuteName = aspectAttributeKey[1];

        if (collator.isSortingForAttribute(aspectName, attibuteName) && collator.isValidKey(key)) {
            if (entity.isAspectSupported(aspectName)) {
                Object attributeValue = key.getAttributeValue(aspectName, attibuteName);
                // A null attribute value leaves the not-available marker.
                if (attributeValue != null) {
                    myMutableAttribute.setValue(attributeType, attributeValue);
                    value = myMutableAttribute;
                }
            } else {
                myMutableAttribute.setValue(ServiceRegistryNode.NOT_AVAILABLE_VALUE.getAttributeType(), value.getValue().toString());
            }
        } else if (isAvailable(entity, aspectName)) {
            // Reaching this branch means setUnavailable has not recorded the aspect for the
            // entity. A cached aspect is read directly; otherwise a load is requested when the
            // entity is not cached at all or supports the aspect, and a cached entity without the
            // aspect stays not available.
            if (entity.isAspectCached(aspectName)) {
                Object attributeValue = entity.getAttributeValue(aspectName, attibuteName);
                if (attributeValue != null) {
                    myMutableAttribute.setValue(attributeType, attributeValue);
                    value = myMutableAttribute;
                }
            } else if (!entity.isCached() || entity.isAspectSupported(aspectName)) {
                // Need to load the values
                value = ServiceRegistryNode.LOADING_VALUE;

                // Go find the aspect - must be done asynchronously in case of remote load
                AspectLoader.getDefault().loadAspect(entity, aspectName, myAspectLoaderListener);
            }
        }

        return value;
    }

    /**
     * Returns {aspect name, attribute name}. For a plain column both come from the attribute type;
     * for a merged column the pairs recorded under its lowercased display name are tried in
     * HashSet iteration order, which is unspecified, and the first aspect the entity supports that
     * has the attribute wins. If none matches, both entries stay null.
     */
    private String[] getAspectAttributeKey(DomainEntity entity, AttributeType attributeType) throws EntityDeletedException, AgentException {
        String[] aspectAttributeKey = new String[2];
        if (attributeType instanceof CommonAttributeType) {
            //if it is a CommonAttributeType select an aspectAttributeKey that the key present in aspectAttributeKeys
            //and the aspect present in the entity

            Set<String> availableAspects = aspectAttributeKeys.get(attributeType.getDisplayName().toLowerCase());
            String aspectName;
            String attributeName;
            // The entity is pinned across the getAspect calls and released after the search.
            Pin pin = entity.pin();
            for (String aspectAttributeName : availableAspects) {
                aspectName = getConcatenatedAspectName(aspectAttributeName);
                if (entity.isAspectSupported(aspectName)) {
                    attributeName = getConcatenatedAttributeName(aspectAttributeName);
                    if (entity.getAspect(aspectName, pin).getType().hasAttribute(attributeName)) {
                        aspectAttributeKey[0] = aspectName;
                        aspectAttributeKey[1] = attributeName;
                        break;
                    }
                }
            }
            entity.unpin(pin);
        } else {
            aspectAttributeKey[0] = attributeType.getAspectType().getName();
            aspectAttributeKey[1] = attributeType.getName();
        }
        return aspectAttributeKey;
    }

    /**
     * Returns the text after the last delimiter, so aspect1$@$attribute1 gives attribute1.
     */
    private String getConcatenatedAttributeName(String aspect) {

        String[] aspectAttributeNames = aspect.split(DELIMETER_STRING_REGEX);

        return aspectAttributeNames[aspectAttributeNames.length - 1];
    }

    /**
     * Joins every piece before the last delimiter, so aspect1$@$attribute1 gives aspect1; the
     * pieces are joined without the delimiter between them.
     */
    private String getConcatenatedAspectName(String aspect) {

        StringBuilder aspectName = new StringBuilder();

        String[] aspectAttributeNames = aspect.split(DELIMETER_STRING_REGEX);
        for (int i = 0; i < aspectAttributeNames.length - 1; i++) {
            aspectName.append(aspectAttributeNames[i]);
        }
        return aspectName.toString();
    }

    /**
     * Returns the collation key at the given index.
     */
    private EntityCollationKey getCollationKey(int row) {
        return (EntityCollationKey) myRows.get(row);
    }

    /**
     * Returns the row collator
     */
    private synchronized EntityCollator getCollator() {
        return myCollator;
    }

    private boolean isNullOrEmpty(String name) {
        // Null, empty and whitespace-only names all count as empty.
        return (name == null || EMPTY_STRING.equals(name.trim()));
    }

    /**
     * Merge the specified rows, both already in collation order, into a new
     * list in collation order. This is linear in the row count.
     */
    private List mergeRows(List left, List right) {
        // Two-pointer merge in which equal keys take the left, existing row first. Example: left
        // [1, 4, 7] and right [2, 4] give [1, 2, 4 (left), 4 (right), 7]. Neither input is
        // modified, and after the loop at most one list has a tail left, appended through subList.
        int leftIndex;
        int rightIndex;
        List result;

        leftIndex = 0;
        rightIndex = 0;
        result = new ArrayList(left.size() + right.size());
        while (leftIndex < left.size() && rightIndex < right.size()) {
            Comparable leftValue;
            Comparable rightValue;

            leftValue = (Comparable) left.get(leftIndex);
            rightValue = (Comparable) right.get(rightIndex);
            if (leftValue.compareTo(rightValue) <= 0) {
                result.add(leftValue);
                leftIndex++;
            } else {
                result.add(rightValue);
                rightIndex++;
            }
        }
        if (leftIndex < left.size()) {
            result.addAll(left.subList(leftIndex, left.size()));
        }
        if (rightIndex < right.size()) {
            result.addAll(right.subList(rightIndex, right.size()));
        }
        return result;
    }

    /**
     * Searches the rows around mid with an equal collation key for the key's
     * entity.
     */
    private int proximityFind(EntityCollationKey key, int mid) {
        // Called after a binary search hit a row whose key compares equal but whose entity
        // differs. It scans up from mid - 1, then down from mid + 1, stopping at the entity or at
        // the first key that compares differently. Example: keys [A, B, B, B, C], mid 2, entity at
        // row 3: the upward scan stops at row 0 (key A), which is not the entity, so the downward
        // scan finds row 3.
        int index;

        index = mid - 1;
        while (index >= 0) {
            EntityCollationKey cmp;

            cmp = getCollationKey(index);
            if ((key.getEntity().equals(cmp.getEntity())) || (key.compareTo(cmp) != 0)) {
                break;
            }
            index--;
        }

        // An upward scan that ran off the top or stopped at a different key becomes -1, which
        // starts the downward scan.
        index = (index >= 0 && key.getEntity().equals(getEntity(index))) ? index : -1;

        if (index < 0) {
            index = mid + 1;
            while (index < getRowCount()) {
                EntityCollationKey cmp;

                cmp = getCollationKey(index);
                if ((key.getEntity().equals(cmp.getEntity())) || (key.compareTo(cmp) != 0)) {
                    break;
                }
                index++;
            }
            // A miss returns -(index + 1), the binarySearch encoding, where index is the row after
            // the run of equal keys or the row count.
            index = (index != getRowCount() && key.getEntity().equals(getEntity(index))) ? index : -(index + 1);
        }
        return index;
    }

    /**
     * Locate the specified entity's index through identity comparison - makes
     * no attempt to locate entity through slow linear search - that occurs in
     * the slowFindEntity method
     */
    private int quickFindEntity(DomainEntity entity, boolean force) {
        // Returns a row index on a hit, a negative binarySearch-style value on a miss, or
        // getRowCount() when no search could run: the entity is uncached and force is false, a
        // sort aspect is not cached, building the key failed, or the entity was deleted.
        int index = getRowCount();
        try {
            Pin pin;

            // Without force, pinIfCached returns null for an uncached entity and the search is
            // skipped.
            pin = (force) ? entity.pin() : entity.pinIfCached();
            if (pin != null) {
                // If our entity is cached make sure the entity has our required aspects.
                boolean populated = true;
                String[] aspects = getCollator().getAspects();

                // The search needs every aspect the collator sorts on already in the cache; the
                // first missing aspect ends the loop and skips the search.
                for (int i = 0; populated && (i < aspects.length); i++) {
                    populated = entity.getCachedAspect(aspects[i]) != null;
                }

                if (populated) {
                    try {
                        EntityCollationKey key = makeKey(entity);
                        index = Collections.binarySearch(myRows, key);
                        if (index >= 0 && !entity.equals(getEntity(index))) {
                            // The key matched a different entity - look at the
                            // neighbours to locate the matching entity
                            index = proximityFind(key, index);
                        }
                    } catch (Exception e) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
                    }
                }
                entity.unpin(pin);
            }
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
        } catch (EntityDeletedException e) {
            // A deleted entity is reported as not searched, so findEntity falls back to the linear
            // scan.
            index = getRowCount();
        }
        return index;
    }

    private boolean removeRow(int row) {

        assert SwingUtilities.isEventDispatchThread() : "Method must ba called on AWT Event Thread";

        // Only indexes inside the current rows are removed; -1 and negative search results return
        // false without firing events.
        boolean validIndex = row >= 0 && row < getRowCount();

        if (validIndex) {
            // The entity's failed-aspect record goes with its row, so if it is added again its
            // aspects are requested afresh.
            myUnavailableAspects.remove(getEntity(row));
            myRows.remove(row);

            fireTableRowsDeleted(row, row);
        }
        return validIndex;
    }

    /**
     * Replaces all rows with keys built by the given collator. A sort request (modification false)
     * is tracked in mySortRequest, while a modification interrupts every pending modify request
     * and joins myModifyRequests; either kind interrupts an earlier sort before the new request is
     * queued.
     */
    private void setEntities(final EntityCollator collator, final EntityCollection list, final boolean modification) {
        // Both the collator and the collection must match the model's type; otherwise an
        // IllegalArgumentException names the model's type and the collection's type id.
        if (collator.getType() == getType() && list.getType() == getType()) {
            SwingRequest request;

            request =
                    new SwingRequest() {
                        @Override
                        public String toString() {
                            return "(EntityTableModel.java:1357) EntityTableModel.setEntities";
                        }

                        @Override

                        protected Object construct()
                                throws Exception {
                            String message;
                            List rows;

                            rows = new ArrayList(list.size());

                            ProgressHandle handle;
                            String messageKey;

                            // The progress title tells a refresh from a sort; the total is one
                            // step per entity plus one for sorting.
                            messageKey = (modification) ? "EntityTableModel.refreshingTitle" : "EntityTableModel.sortingTitle";
                            message = NbBundle.getMessage(EntityTableModel.class, messageKey);
                            handle = myProgressSupport.startProgress(message, list.size() + 1);

                            try {
                                int progress;

                                progress = 0;
                                if (!isInterrupted()) {
                                    String[] aspects;

                                    aspects = collator.getAspects();

                                    EntityIterator entities;

                                    entities = DomainModel.getDefault().loadEntities(list, aspects);
                                    while (entities.hasNext() && !isInterrupted()) {
                                        DomainEntity entity;
                                        EntityCollationKey key;
                                        Pin pin;

                                        entity = entities.next();
                                        pin = entity.pin();
                                        // Keys come from the collator passed in, not from
                                        // getCollator(), so a sort builds keys for the collator
                                        // being installed.
                                        key = collator.getCollationKey(entity);
                                        if (!key.isDeleted()) {
                                            rows.add(key);
                                        }
                                        entity.unpin(pin);

                                        message =
                                                NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.loading", progress);
                                        myProgressSupport.reportProgress(handle, message, progress++);
                                    }

                                    //
                                    // Sort the rows after filling, signalling any
                                    // listener that we are about to do a long operation
                                    //

                                    message = NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.sorting");
                                    // The sorting step is reported even when interrupted; only the
                                    // sort itself is skipped.
                                    myProgressSupport.reportProgress(handle, message, progress++);
                                    if (!isInterrupted()) {
                                        Collections.sort(rows);
                                    }
                                }
                            } finally {
                                myProgressSupport.finishProgress(handle);
                            }
                            return rows;
                        }

                        @Override

                        protected void finished() {
                            // Only modification requests are listed in myModifyRequests, so only
                            // they remove themselves.
                            if (modification && myModifyRequests != null) {
                                myModifyRequests.remove(this);
                            }

                            if (!isInterrupted()) {
                                try {
                                    // The result replaces myRows wholesale rather than merging,
                                    // the current collator's aspects become the default aspect
                                    // set, and the failed-aspect records are cleared so every cell
                                    // may load again.
                                    myRows = (List) get();
                                    myDefaultAspects = getCollator().getAspects();
                                    myUnavailableAspects.clear();
                                    // mySortRequest is cleared only while it still refers to this
                                    // request, both here and in finally, so a newer sort queued
                                    // meanwhile stays tracked.
                                    if (mySortRequest == this) {
                                        mySortRequest = null;
                                    }
                                    fireTableDataChanged();
                                } catch (InterruptedException ignore) {
                                    ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, ignore);
                                } catch (InvocationTargetException e) {
                                    ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.EXCEPTION, e.getCause());
                                } finally {
                                    if (mySortRequest == this) {
                                        mySortRequest = null;
                                    }
                                }
                            }
                        }
                    };

            // Any earlier sort is interrupted, since the new rows replace whatever it would have
            // produced.
            if (mySortRequest != null) {
                mySortRequest.interrupt();
                mySortRequest = null;
            }
            if (!modification) {
                mySortRequest = request;
            }

            // Pending modify requests are interrupted but left in the list; each removes itself
            // when its finished runs.
            if (modification) {
                Iterator requests;

                requests = myModifyRequests.iterator();
                while (requests.hasNext()) {
                    SwingRequest modifyRequest;

                    modifyRequest = (SwingRequest) requests.next();
                    modifyRequest.interrupt();
                }
            }

            myRequestQueue.enqueue(request);
            if (modification) {
                myModifyRequests.add(request);
            }
        } else {
            Object[] args;
            String message;

            args = new Object[]{getType().getName(), list.getTypeId()};
            message = NbBundle.getMessage(EntityTableModel.class, "EntityTableModel.badEntityType", args);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Locate the specified entity's index through identity comparison. No use of
     * the binary search here which is the responsibility of the
     * quickFindEntity() method.
     */
    private int slowFindEntity(DomainEntity entity) {

        // Linear scan from row 0 comparing entities with equals; returns the first match or -1
        // after one comparison per row.
        int rowFound = -1;
        int row = 0;

        while (rowFound == -1 && row < getRowCount()) {
            if (getEntity(row).equals(entity)) {
                rowFound = row;
            }
            row++;
        }
        return rowFound;
    }

    /**
     * Returns true only if this model thinks the entity is loadable
     */
    protected boolean isAvailable(DomainEntity entity, String aspect) {
        // An aspect counts as available unless setUnavailable recorded it for this entity; an
        // entity without a record has every aspect available.
        boolean available;
        Set unavailable;

        available = true;
        unavailable = (Set) myUnavailableAspects.get(entity);
        if (unavailable != null) {
            available = !unavailable.contains(aspect);
        }
        return available;
    }

    /**
     * Records aspects that failed to load, creating the entity's set on first use, and the set
     * absorbs repeats. The record lasts until the row is removed, the entity is repainted by a
     * change event, or the rows are replaced.
     */
    protected void setUnavailable(DomainEntity entity, String[] aspects) {
        Set unavailable;

        unavailable = (Set) myUnavailableAspects.get(entity);
        if (unavailable == null) {
            unavailable = new HashSet();
            myUnavailableAspects.put(entity, unavailable);
        }

        for (int i = 0; i < aspects.length; i++) {
            unavailable.add(aspects[i]);
        }
    }

    /**
     * True while a sort is tracked or any add or replace request has not yet reached finished.
     */
    public boolean isBusy() {
        return mySortRequest != null || myModifyRequests.size() > 0;
    }

    /**
     * When EntityTable.NO_PROGRESS is set, giving exactly that title turns progress reporting off
     * and any other title turns it on; the title is stored either way.
     */
    void setProgressTitle(String title) {
        if (EntityTable.NO_PROGRESS != null) {
            myProgressSupport.setReportingProgress(!EntityTable.NO_PROGRESS.equals(title));
        }
        myProgressSupport.setTitle(title);
    }

    /**
     * Used for tracking entity changes while EntityTable is visible. The aspect
     * change event is buffered to ensure that a long chain of changes does not
     * result in a deluge of SwingRequests.
     */
    private static class EntityChangeAdapter extends DomainEntityAdapter {

        private EntityBuffer myBuffer;
        private EntityTableModel myModel;

        /**
         * Registers for change events on the entity channel of the model's type through
         * WeakDomainEntityListener; a registration failure is annotated and reported, and the
         * table then receives no change events.
         */
        private EntityChangeAdapter(EntityTableModel model) {
            myModel = model;
            myBuffer = new EntityBuffer(10001, 250L);
            try {
                EventChannelURL channel;

                channel = EventChannelURL.entityChannel(myModel.getType());
                WeakDomainEntityListener.register(channel, this);
            } catch (Exception e) {
                ErrorManager manager;

                manager = ErrorManager.getDefault().getInstance("com.nokia.oss.desexp");

                manager.annotate(e, e.getMessage());
                manager.notify(ErrorManager.EXCEPTION, e);
            }
        }

        @Override
        public void aspectAdded(DomainEntityEvent event) {
            // Added aspects are handled the same way as changed ones.
            aspectChanged(event);
        }

        @Override
        public void aspectChanged(final DomainEntityEvent event) {
            // Each changed entity goes into myBuffer, and a SwingRequest is queued only when
            // enqueue returns true. That request drains the buffer with dequeue off the event
            // thread and applies the batch in handleUpdates on the event thread, so several events
            // can be handled by one request.
            try {
                if (myBuffer.enqueue(event.getEntity())) {
                    SwingRequest request;

                    request =
                            new SwingRequest() {
                                @Override
                                public String toString() {
                                    return "EntityTableModel.aspectChanged";
                                }

                                @Override

                                protected Object construct()
                                        throws Exception {
                                    return myBuffer.dequeue();
                                }

                                @Override

                                protected void finished() {
                                    if (!isInterrupted()) {
                                        try {
                                            EntityBuffer.PinnedEntity[] queuedEntities;

                                            queuedEntities = (EntityBuffer.PinnedEntity[]) get();
                                            handleUpdates(queuedEntities);
                                        } catch (InterruptedException e) {
                                        } catch (Exception e) {
                                            // A failure from dequeue arrives wrapped in
                                            // InvocationTargetException and is unwrapped before
                                            // being reported.
                                            if (e instanceof InvocationTargetException) {
                                                e = (Exception) e.getCause();
                                            }
                                            ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
                                        }
                                    }
                                }
                            };
                    if (myModel != null) {
                        myModel.getRequestQueue().enqueue(request);
                    }
                }
            } catch (InterruptedException e) {
            } catch (Exception e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, e);
            }
        }

        @Override
        public void aspectRemoved(DomainEntityEvent event) {
            // Removed aspects are handled the same way as changed ones, repainting or re-sorting
            // the row.
            aspectChanged(event);
        }

        @Override
        public void entityDeleted(final DomainEntityEvent event) {
            // Deletion goes through the model's queue, and the row is removed in finished on the
            // event thread, where removeEntity asserts it runs.
            SwingRequest request;

            request =
                    new SwingRequest() {

                        @Override
                        public String toString() {
                            return "EntityTableModel.entityDeleted";
                        }

                        @Override

                        protected Object construct()
                                throws Exception {
                            return null;
                        }

                        @Override

                        protected void finished() {
                            if (myModel != null) {
                                myModel.removeEntity(event.getEntity());
                            }
                        }
                    };

            if (myModel != null) {
                SwingRequestQueue queue;

                queue = myModel.getRequestQueue();

                // After the model is disposed its queue is null and deletion events are dropped.
                if (queue != null) {
                    queue.enqueue(request);
                }
            }
        }

        private void dispose() {
            // Deregistration is a static call on WeakDomainEntityListener rather than one made
            // through this instance.
            WeakDomainEntityListener.deregisterListeners();
        }

        /**
         * For each buffered entity, a non-negative quick-find result repaints that row; a negative
         * result means the entity's sort values no longer match its position, so it is found by
         * linear scan, removed and reinserted. Every buffered entity is unpinned afterwards.
         */
        private void handleUpdates(EntityBuffer.PinnedEntity[] entities) {
            // Go find the rows that have a matching entity and update them individually

            if (myModel != null) {
                for (int i = 0; i < entities.length; i++) {
                    int index;

                    // Without force, an uncached entity is not searched.
                    index = myModel.quickFindEntity(entities[i].getEntity(), false);
                    if (index < 0) {
                        // Just lookup the index
                        index = myModel.slowFindEntity(entities[i].getEntity());
                        if (index >= 0) {
                            myModel.myUnavailableAspects.remove(entities[i]);
                            myModel.removeRow(index);
                            // addEntity builds the key from the entity's current values, so the
                            // row lands at its new sorted position.
                            myModel.addEntity(entities[i].getEntity());
                        }
                    } else {
                        // Clearing the failed-aspect record lets the repainted cells request their
                        // aspects again.
                        myModel.myUnavailableAspects.remove(entities[i].getEntity());
                        myModel.fireTableRowsUpdated(index, index);
                    }
                    entities[i].unpin();
                }
            }
        }
    }

    /**
     *
     * The GetValueAspectListener is used to detect when a previously requested
     * aspect has been loaded.
     * <p>
     */
    private static class GetValueAspectListener implements AspectLoader.Listener {

        /**
         * Our model
         */
        private EntityTableModel myModel;

        /**
         * Creates a new notification listener.
         */
        private GetValueAspectListener(EntityTableModel model) {
            myModel = model;
        }

        /**
         * Called when the entity's aspects are loaded into the cache.
         *
         * @param entity The entity who's aspects were loaded
         * @param aspects The aspects that were loaded
         * @param failure Error that was thrown attempting to load the entity,
         * will be null if no exception was thrown
         */
        @Override
        public void notifyAspectsLoaded(DomainEntity entity, String[] aspects, Throwable failure) {
            // Callbacks after dispose find myModel null and return. Otherwise a successful load
            // repaints the row, while a failure marks the aspects unavailable so
            // getAspectAttribute stops requesting them; an entity no longer in the table is
            // ignored.
            EntityTableModel model;

            model = myModel;
            if (model == null) {
                return;

            }
            // findEntity asserts it runs on the event thread, so with assertions enabled this
            // callback must arrive there.
            int index = model.findEntity(entity);
            if (index >= 0) {
                if (failure == null) {
                    model.fireTableRowsUpdated(index, index);
                } else {
                    // In case of error log the failure, and thereafter mark aspect
                    // as unavailable
                    ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify(ErrorManager.INFORMATIONAL, failure);
                    model.setUnavailable(entity, aspects);
                }
            }
        }

        /**
         * Releases resources
         */
        private void dispose() {
            myModel = null;
        }
    }

    //
    // Reusable holder for the attribute values shown in the table
    //
    private static class MutableAttributeValue extends AttributeValue {

        private AttributeType myType;
        private Object myValue;

        public MutableAttributeValue() {
            // The superclass gets the not-available type, but getAttributeType is overridden to
            // return myType, which stays null until the first setValue.
            super(ServiceRegistryNode.NOT_AVAILABLE_VALUE.getAttributeType());
        }

        @Override
        public boolean equals(Object obj) {
            // Equal when the values, attribute types and type metadata are equal (null-safe) and
            // both report the same validity; only another MutableAttributeValue or this same
            // object can be equal.
            boolean same;

            same = this == obj;
            if (!same && obj instanceof MutableAttributeValue) {
                MutableAttributeValue value;

                value = (MutableAttributeValue) obj;
                same = myValue == value.myValue || (myValue != null && myValue.equals(value.myValue));
                same =
                        same && ((getAttributeType() == value.getAttributeType()) || (getAttributeType() != null && getAttributeType().equals(value.getAttributeType())));
                same =
                        same && ((getTypeMetadata() == value.getTypeMetadata()) || (getTypeMetadata() != null && getTypeMetadata().equals(value.getTypeMetadata())));
                same = same && (isValid() == value.isValid());
            }
            return same;
        }

        /**
         * Returns the type of this Attribute.
         *
         * @return the type of this Attribute.
         */
        @Override
        public AttributeType getAttributeType() {
            return myType;
        }

        /**
         * Returns the type metadata of this attribute.
         *
         * @return the type metadata of this attribute
         */
        public TypeMetadata getTypeMetadata() {

            // Metadata follows the current attribute type and is null before any setValue.
            return (myType != null) ? myType.getTypeMetadata() : null;
        }

        /**
         * Returns this attribute's value.
         *
         * @return this attribute's value
         */
        @Override
        public Object getValue() {
            return myValue;
        }

        @Override
        public int hashCode() {
            int hash = 19;
            if (myValue != null) {
                hash = 43 * hash + myValue.hashCode();
            }
            if (getTypeMetadata() != null && getTypeMetadata().getValueClass() != null) {
                hash = 43 * hash + getTypeMetadata().getValueClass().hashCode();
            }
            return hash;
        }

        @Override
        public String toString() {
            String result;

            // A null value prints as an empty string, so such a cell renders blank rather than as
            // null.
            result = "";

            if (getValue() != null) {
                result = getValue().toString();
            }
            return result;
        }

        private void setValue(AttributeType type, Object value) {
            // With assertions enabled, a value whose class is not assignable to the type's value
            // class fails here; null is always accepted.
            assert value == null || type.getTypeMetadata().getValueClass().isAssignableFrom(value.getClass()) : "Mutable attribute got an invalid value";

            myType = type;
            myValue = value;
        }
    }

    /**
     * Shared by getColumnName and createModelColumnsAttributeKeymap, so the keymap stores the same
     * names the table header shows.
     */
    private String getColumnDisplayName(int columnIndex) {
        String columnName = myProperties[columnIndex].getDisplayName();
        if (isNullOrEmpty(columnName)) {
            // Use the attribute name when the display name is blank
            columnName = myProperties[columnIndex].getName();
        }
        return columnName;
    }

    /**
     * Same lookup as getColumnType but without the event-thread assertion.
     */
    public AttributeType getAttributeType(int columnIndex) {

        if (columnIndex < myProperties.length) {
            return myProperties[columnIndex];
        }
        return null;
    }

    /**
     * Get the Map containing keys to the value of column. Key is based on aspect
     * name and attribute name. Value is just the column name that it used
     * when creating the table, but encapsulate it inside an class that
     * also includes the attribute column index for convenience purpose.
     * <p>
     * @return Map Containing map of keys to the column index
     */
    protected Map<String, AttributeData> getAttributesKeymap() {
        // The map is rebuilt from the current columns on every call, so each caller receives a new
        // map.
        return createModelColumnsAttributeKeymap(myProperties);
    }

    /**
     * Pairs a column index with the header name that getColumnName returned when the keymap was
     * built.
     */
    class AttributeData {

        private int index;
        private String columnName;

        public AttributeData(int i, String columnName) {
            this.index = i;
            this.columnName = columnName;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getIndex() {
            return index;
        }
    }
}
