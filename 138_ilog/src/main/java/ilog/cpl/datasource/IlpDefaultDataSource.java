/*
 * Keeps data source objects in a map keyed by identifier, listens to each object's attribute
 * changes, and mirrors membership into a structure manager (parents, children, links) and a
 * reference manager. Adds go through addObjects, which subscribes each new object, asks the
 * addChildrenObjects hook for extra objects, then fires one added event and registers the objects
 * with the reference manager. Removals first detach objects from the map, recursing through
 * container children when deep, and then finishObjectsRemoval fires one removed event and drops
 * each object from the structure and reference managers. Loading and saving XML are handed to
 * IlpDataSourceLoader and IlpDataSourceOutput, and setFileName can clear and reload the whole
 * content.
 */
package ilog.cpl.datasource;

import ilog.cpl.datasource.internal.IlpDefaultReferenceManager;
import ilog.cpl.datasource.internal.IlpStructureManager;
import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.datasource.structure.IlpLinkExtremity;
import ilog.cpl.model.AttributeValueEvent;
import ilog.cpl.model.AttributeValueListener;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpBeansClass;
import ilog.cpl.model.IlpBeansObject;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.storage.IlpDataSourceLoader;
import ilog.cpl.storage.IlpDataSourceOutput;
import ilog.cpl.util.IlpFilter;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * This built-in implementation supports the recommended features for a data
 * source.
 * </p>
 * <p>
 * The built-in data source supports the notification of object attribute value
 * changes. It takes care of removing references to objects that are no longer
 * in the data source.
 * </p>
 */
public class IlpDefaultDataSource
    extends IlpAbstractDataSource
    implements IlpMutableDataSource, AttributeValueListener
{

    /** The map of data source objects. */
    private Map<Object,IlpObject> objectMap = new HashMap<Object,IlpObject>();
    /**
     * Holds parent, child and link structure keyed by identifier; subscribeToObject feeds it and
     * finishObjectsRemoval or clear empties it.
     */
    private IlpStructureManager structureManager = new IlpStructureManager(this);
    /**
     * Receives objects only after their added event has fired, and is told of attribute changes
     * and removals.
     */
    private IlpDefaultReferenceManager referenceManager = new IlpDefaultReferenceManager(this);

    /**
     * Last name passed to setFileName, stored even when no load follows.
     */
    private String fileName;

    /** Constructs a data source. */
    public IlpDefaultDataSource() {
        super();
    }

    /**
     * Constructs a data source with the specified context.
     *
     * @param context the data source context.
     */
    public IlpDefaultDataSource(IlpContext context) {
        super(context);
    }

    public IlpReferenceManager getReferenceManager() {
        return referenceManager;
    }

    /**
     * Turns an object or an identifier into an identifier with getIdentifier, then asks the
     * structure manager for the interface of the requested kind; callers treat a null result as
     * the object having no such structure.
     */
    private synchronized Object findStructuralInterface(Class<?> structureType, Object object){
        Object id = getIdentifier(object);
        return structureManager.getStructuralInterface(structureType, id);
    }

    public synchronized IlpContainer getContainerInterface(Object object) {
        return (IlpContainer) findStructuralInterface(IlpContainer.class, object);
    }

    public synchronized IlpChild getChildInterface(Object object) {
        return (IlpChild) findStructuralInterface(IlpChild.class, object);

    }

    public synchronized IlpLink getLinkInterface(Object object) {
        return (IlpLink) findStructuralInterface(IlpLink.class, object);
    }

    /**
     * Not synchronized itself, but findStructuralInterface takes the instance lock.
     */
    public IlpLinkExtremity getLinkExtremityInterface(Object object) {
        return (IlpLinkExtremity) findStructuralInterface(IlpLinkExtremity.class, object);
    }

    @Override
    public synchronized IlpObject getObject(Object id) {
        // Returns null for an unknown identifier, and addObjects relies on that as its duplicate
        // test.
        return objectMap.get(id);
    }

    public synchronized Collection<IlpObject> getObjects() {
        // A fresh copy, so the caller can iterate it while objects are added or removed.
        return new ArrayList<IlpObject>(objectMap.values());
    }

    public synchronized List<IlpObject> getRootObjects() {
        // Wrapped read-only so callers cannot change the structure manager's root list through it.
        return Collections.unmodifiableList(structureManager.getRootObjects());
    }

    public synchronized IlpObject addBean(Object bean, Object support) {
        // Create an object against this bean
        IlpClass ilpClass = getContext().getClassManager().getClass(bean.getClass().getName());
        // The cast requires the registered class to be an IlpBeansClass; any other class type
        // throws ClassCastException.
        IlpBeansObject ilpObject = new IlpBeansObject(bean, (IlpBeansClass) ilpClass, support);
        // Goes through the bulk path, so a bean whose identifier already exists is handled like
        // any other duplicate.
        addObject(ilpObject);
         return ilpObject;
    }

    public synchronized void addObject(final IlpObject object) {
        // Wraps the object in a one-element list so single and bulk adds share the duplicate check
        // and the single added event.
        final List<IlpObject> list = Collections.singletonList(object);
        addObjects(list);

    }

    /**
     * Registers the listener, the map entry and the structure entry together; attributeValueChange
     * and isSubscribedToObject rely on the map entry.
     */
    protected void subscribeToObject(final IlpObject object) {
        object.addAttributeValueListener(this);
        objectMap.put(object.getIdentifier(), object);
        structureManager.addObject(object);
    }

    /**
     * Only detaches the listener; the map entry is removed by detachObject or clear.
     */
    protected void unsubscribeToObject(final IlpObject object) {
        object.removeAttributeValueListener(this);
    }

    /**
     * True only when the map entry for the object's identifier equals this object, so a different
     * object sharing the identifier gives false.
     */
    protected boolean isSubscribedToObject(IlpObject object) {
        if (object != null) {
            IlpObject o = objectMap.get(object.getIdentifier());
            return object.equals(o);
        } else {
            return false;
        }
    }

    public synchronized void addObjects(List<IlpObject> objects) {
        // Both settings are read once, before the loop, and apply to every duplicate in the list.
        boolean logMessageOnAlreadyExist =
                logMessage(IlpDataSourceLoggers.ilog_cpl_datasource, Level.FINE);
        boolean exceptionOnAlreadyExist = throwException();
        // Starts as the shared empty list and is replaced by an ArrayList on the first duplicate,
        // so nothing is allocated when all objects are new.
        List<Object> invalidIDs = Collections.emptyList();

            List<IlpObject> objectsAdded = new ArrayList<IlpObject>(objects.size());
            for (IlpObject object : objects) {
                Object id = object.getIdentifier();
                // The map is updated inside the loop, so duplicates within the same list are
                // caught too; for [A with id 1, B with id 1], A is added and B is rejected.
                if (getObject(id) == null) {
                    subscribeToObject(object);
                    objectsAdded.add(object);

                    // Objects returned by the hook join the added list, so they get the added
                    // event and reference registration along with their parent.
                    List<IlpObject> newObjects = addChildrenObjects(object);
                    objectsAdded.addAll(newObjects);
                } else {
                    if (logMessageOnAlreadyExist) {
                        IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINE,
                            "Object already exist in the datasource. Ignoring addObject call: {0}",
                            new Object[]{ id });
                    }
                    if (exceptionOnAlreadyExist) {
                        if (invalidIDs.isEmpty()) {
                            invalidIDs = new ArrayList<Object>();
                        }
                        invalidIDs.add(id);
                    }
                }
            }

        // Valid objects are added and announced before the exception is thrown, so a call with one
        // new and one duplicate object keeps the new one.
        if (!objectsAdded.isEmpty()) {
            notifyObjectsAdded(objectsAdded);
        }
        if (!invalidIDs.isEmpty()) {
            throw new IlpDataSourceException("Ignoring operation to add objects to the datasource: "
                + "Objects already exist in the datasource or have duplicated identifier with existing objects.", invalidIDs);
        }
    }

    /**
     * This method is called when the object is added to the datasource.
     * @param parent the parent object that is added to the datasource
     * @return the list of children objects added
     */
    protected List<IlpObject> addChildrenObjects(IlpObject parent){
        // Default adds no children; subclasses return the extra objects they added for the parent.
        return Collections.emptyList();
    }

    /**
     * The added event fires before reference registration, so listeners run before the reference
     * manager learns of the objects.
     */
    private void notifyObjectsAdded(List<IlpObject> objects){
            fireObjectsAdded(objects);
            for (IlpObject object : objects) {
                referenceManager.addObject(object);
            }
    }

    /**
     * Removes a given object from this datasource and fires an event to notify listeners.
     * If the object is not registered, logs a message or throws an exception.
     * @param objectOrId The object, or its identifier, to be removed.
     * @param deep Whether the contained objects are removed as well.
     */
    public synchronized IlpObject removeObject(Object objectOrId,
                                  boolean deep) {
        Object id;
        // Accepts either the object itself or its identifier.
        if (objectOrId instanceof IlpObject) {
            id = ((IlpObject) objectOrId).getIdentifier();
        } else {
            id = objectOrId;
        }
        List<IlpObject> objects = new ArrayList<IlpObject>();
        // detachObject adds the requested object first and any descendants after it, so index 0 is
        // always the object asked for.
        if (detachObject(id, deep, objects)) {
            finishObjectsRemoval(objects);
            return objects.get(0);
        } else {
            // Unknown identifier: log at FINE if enabled, then either throw or return null,
            // depending on throwException.
            if (logMessage(IlpDataSourceLoggers.ilog_cpl_datasource, Level.FINE)) {
                IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINE,
                    "Object {0} can not be removed. Object is not registered in this datasource.",
                    new Object[]{ id });
            }
            if (throwException()) {
                Collection<Object> invalidIDs = new ArrayList<Object>(1);
                invalidIDs.add(id);
                throw new IlpDataSourceException("Ignoring operation to remove object from the datasource. "
                    + "Object is not registered in this datasource.", invalidIDs);
            } else {
                return null;
            }
        }
    }

    /**
     * Removes the map entry first and returns false without touching the list when the identifier
     * is not there; because of this, a child reached twice during deep removal is detached only
     * once, and the recursion ends even if containment loops back.
     */
    private boolean detachObject(Object id, boolean deep, List<IlpObject> objects) {
        IlpObject object;
        object = objectMap.remove(id);
        if (object != null) {
            unsubscribeToObject(object);
            objects.add(object);

            // Container lookup still works here because the structure manager drops the object
            // only later, in finishObjectsRemoval.
            if (deep) {
                // For recursive child removing
                removeContainedObjects(object, objects);
            }
            return true;
        }
        return false;

    }

    /**
     * The container returns child identifiers, which go straight to detachObject; each child is
     * removed deeply whatever depth the caller asked for below the first level.
     */
    private void removeContainedObjects(IlpObject object, List<IlpObject> objects){
        IlpContainer container = getContainerInterface(object);
        if (container != null) {
            Collection<?> children = container.getChildren(object);
            for (Object child : children) {
                detachObject(child, true, objects);
            }
        }
    }

    /**
     * One removed event covers the whole list; then, for each object, the hook runs before the
     * structure entry is dropped, so subclasses can still query the parent.
     */
    private void finishObjectsRemoval(List<IlpObject> objects){
        fireObjectsRemoved(objects);
        for (IlpObject object : objects) {
            // Allow subclasses to do something when object is removed from
            // parent
            removeObjectFromParent(object);
            // removes object from structure
            structureManager.removeObject(object);
            // removes all references to this object from the datasource
            referenceManager.removeObject(object);
        }
    }

    /**
     * This method is called when the object is removed from its parent.
     * @param object the object to be removed from parent.
     */
    protected void removeObjectFromParent(IlpObject object) {
    }

    /**
     * Unknown identifiers do not stop the loop, so every valid object is removed and announced
     * before the exception is thrown; the returned list also holds descendants removed with deep.
     */
    public synchronized List<IlpObject> removeObjects(List<Object> objectsOrIds, boolean deep) {
        boolean logMessageOnInvalidObjects =
            logMessage(IlpDataSourceLoggers.ilog_cpl_datasource, Level.FINE);
        boolean exceptionOnInvalidObjects = throwException();
        List<Object> invalidIDs = Collections.emptyList();

        List<IlpObject> objects = new ArrayList<IlpObject>();
        for (Object objectOrId : objectsOrIds) {
            Object id;
            if (objectOrId instanceof IlpObject) {
                id = ((IlpObject) objectOrId).getIdentifier();
            } else {
                id = objectOrId;
            }
            if (!detachObject(id, deep, objects)) {
                if (logMessageOnInvalidObjects) {
                    IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINE,
                        "Object {0} can not be removed. Object is not registered in this datasource.",
                        new Object[]{ id });
                }
                if (exceptionOnInvalidObjects) {
                    if (invalidIDs.isEmpty()) {
                        invalidIDs = new ArrayList<Object>();
                    }
                    invalidIDs.add(id);
                }
            }
        }
        finishObjectsRemoval(objects);
        if (!invalidIDs.isEmpty()) {
            throw new IlpDataSourceException("Ignoring operation to remove an object from the datasource. "
                + "Objects are not registered in this datasource: ", invalidIDs);
        }
        return objects;
    }

    /**
     * deepList is read in step with objectsOrIDs and must have at least as many non-null entries:
     * a shorter list throws NoSuchElementException, and a null entry throws NullPointerException
     * on unboxing.
     */
    public synchronized List<IlpObject> removeObjects(List<Object> objectsOrIDs, List<Boolean> deepList) {
        boolean logMessageOnInvalidObjects =
            logMessage(IlpDataSourceLoggers.ilog_cpl_datasource, Level.FINE);
        boolean exceptionOnInvalidObjects = throwException();
        List<Object> invalidIDs = Collections.emptyList();

        List<IlpObject> objects = new ArrayList<IlpObject>();
        Iterator<Boolean> iterator = deepList.iterator();
        for (Object objectOrId : objectsOrIDs) {
            Object id;
            if (objectOrId instanceof IlpObject) {
                id = ((IlpObject) objectOrId).getIdentifier();
            } else {
                id = objectOrId;
            }
            boolean deep = iterator.next();
            if (!detachObject(id, deep, objects)) {
                if (logMessageOnInvalidObjects) {
                    IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINE,
                        "Object {0} can not be removed. Object is not registered in this datasource.",
                        new Object[]{ id });
                }
                if (exceptionOnInvalidObjects) {
                    if (invalidIDs.isEmpty()) {
                        invalidIDs = new ArrayList<Object>();
                    }
                    invalidIDs.add(id);
                }
            }
        }
        finishObjectsRemoval(objects);
        if (!invalidIDs.isEmpty()) {
            throw new IlpDataSourceException("Ignoring operation to remove an object from the datasource. "
                + "Objects are not registered in this datasource.", invalidIDs);
        }
        return objects;
    }

    /**
     * Empties the map and the reference manager first, then announces removal of the snapshot, and
     * clears the structure manager last, so removeObjectFromParent still sees the old structure.
     */
    public synchronized void clear() {
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, ">> START clear datasource");
        }
        // Listeners are detached while the map still holds every object.
        for (IlpObject o : objectMap.values()) {
            unsubscribeToObject(o);
        }
        // Snapshot taken before the map is cleared; it is the list passed to the removed event.
        List<IlpObject> objects = new ArrayList<IlpObject>(objectMap.values());
        objectMap.clear();
        referenceManager.clear();

        finishObjectsRemoval(objects);

        structureManager.clear();
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "<< END clear datasource");
        }
    }

    /**
     * A null link identifier makes the call a no-op, while null ends are passed on unchanged.
     */
    public synchronized void setLink(Object linkObjectOrId, Object fromObjectOrId, Object toObjectOrId) {
        Object link = getIdentifier(linkObjectOrId);
        if (link == null) {
            return;
        }
        Object from = getIdentifier(fromObjectOrId);
        Object to = getIdentifier(toObjectOrId);
        structureManager.setLink(link, from, to);
    }

    /**
     * A null child identifier makes the call a no-op; a null parent is passed on unchanged.
     */
    public synchronized void setParent(Object childObjectOrId, Object parentObjectOrId) {
        Object child = getIdentifier(childObjectOrId);
        if (child == null) {
            return;
        }
        Object parent = getIdentifier(parentObjectOrId);
        structureManager.setParent(child, parent);
    }

    /**
     * A null parent is ignored; a null children list becomes an empty list.
     */
    public synchronized void setChildren(Object parentObjectOrId, List<Object> children) {
        Object parent = getIdentifier(parentObjectOrId);
        if (parent == null) {
            return;
        }
        List<Object> childrenIDs;
        if (children != null) {
            // Works on a copy, so the caller's list is not changed; [objA, "id2"] becomes [objA's
            // identifier, "id2"].
            childrenIDs = new ArrayList<Object>(children);
            for (int i = 0; i < childrenIDs.size(); i++) {
                Object child = childrenIDs.get(i);
                if (child instanceof IlpObject) {
                    child = ((IlpObject) child).getIdentifier();
                    childrenIDs.set(i, child);
                }
            }
        } else {
            childrenIDs = Collections.emptyList();
        }

        structureManager.setChildren(parent, childrenIDs);
    }

    /**
     * Not synchronized; it forwards only events whose source is the object currently mapped under
     * its identifier, so late events from removed or replaced objects are dropped.
     */
    public void attributeValueChange(AttributeValueEvent e) {
        IlpObject object = (IlpObject) e.getSource();
        if (object != null) {
            // First, check it's in the datasource.
            IlpObject o = objectMap.get(object.getIdentifier());
            if (object.equals(o)) {
                /*
                 * Notifies the object attribute value changed listeners.
                 */
                IlpAttribute attribute = e.getAttribute();
                Object oldValue = e.getOldValue();
                // Data source listeners are told first, then the reference manager gets the old
                // value to update references.
                fireObjectAttributeChanged(object, attribute, e.getNewValue(), oldValue);
                referenceManager.changeObjectAttributeValue(object, attribute, oldValue);
            } else {
                if (logMessage(IlpDataSourceLoggers.ilog_cpl_datasource, Level.FINER)) {
                    IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINER,
                        "Ignoring attribute value change event for object {0}. Object is no longer in datasource.",
                        new Object[]{ object });
                }
            }
        }
    }

    /**
     * Defaults: no filter, and the content is cleared before loading.
     */
    public synchronized void parse(InputSource input) throws IOException,
        SAXException {
        parse(input, null, true);
    }

    public synchronized void parse(InputSource input, IlpFilter filter) throws IOException,
        SAXException {
        parse(input, filter, true);
    }

    public synchronized void parse(InputSource input, IlpFilter filter, boolean clearBeforeParse) throws IOException,
        SAXException {
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, ">> START parse: {0}",
                new Object[]{ input });
        }
        // The loader receives this data source and fills it while parsing, with the filter
        // selecting what is kept.
        IlpDataSourceLoader dataSourceLoader = new IlpDataSourceLoader(input, this, clearBeforeParse);
        dataSourceLoader.parse(filter);
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "<< END parse: {0}",
                new Object[]{ input });
        }
    }

    /**
     * Same defaults as the InputSource overloads.
     */
    public synchronized void parse(String fileName) throws IOException,
        SAXException {
        parse(fileName, null, true);
    }

    public synchronized void parse(String fileName, IlpFilter filter) throws IOException,
        SAXException {
        parse(fileName, filter, true);
    }

    public synchronized void parse(String fileName, IlpFilter filter, boolean clearBeforeParse) throws IOException,
        SAXException {
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, ">> START parse: {0}",
                new Object[]{ fileName });
        }
        IlpDataSourceLoader dataSourceLoader = new IlpDataSourceLoader(fileName, this, clearBeforeParse);
        dataSourceLoader.parse(filter);
        if (IlpDataSourceLoggers.ilog_cpl_datasource.isLoggable(Level.FINEST)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.FINEST, "<< END parse: {0}",
                new Object[]{ fileName });
        }
    }

    public synchronized void setFileName(String name) {
        setFileName(name, true);
    }

    /**
     * The name is always stored, but clearing and loading happen only when clearBeforeParse is
     * true; a null name then just empties the data source.
     */
    public synchronized void setFileName(String name, boolean clearBeforeParse) {
        fileName = name;
        if (clearBeforeParse) {
            clear();
            if (name != null) {
                try {
                    // parse(name) clears again before loading, which finds nothing left after the
                    // clear above.
                    parse(name);
                } catch (IOException e) {
                    reportLoadFailure(name, e);
                } catch (SAXException e) {
                    reportLoadFailure(name, e);
                }
            }
        }
    }

    /**
     * Logs a failed load and, when the data source is set to throw exceptions, reports it to the
     * caller.
     */
    private void reportLoadFailure(String name, Exception e) {
        // Lets setFileName, which declares no checked exceptions, report load failures: always
        // logged at WARNING when enabled, and thrown as an IlpDataSourceException carrying the
        // file name when throwException is set.
        if (logMessage(IlpDataSourceLoggers.ilog_cpl_datasource, Level.WARNING)) {
            IlpDataSourceLoggers.ilog_cpl_datasource.log(Level.WARNING,
                "Datasource file " + name + " could not be loaded.", e);
        }
        if (throwException()) {
            Collection<Object> invalidIDs = new ArrayList<Object>(1);
            invalidIDs.add(name);
            throw new IlpDataSourceException("Datasource file could not be loaded: "
                + e.getMessage(), invalidIDs);
        }
    }

    public synchronized String getFileName() {
        return fileName;
    }

    public synchronized void output(Writer writer) throws SAXException {
        output(writer, null);
    }

    /**
     * The writer is neither flushed nor closed here; the caller keeps ownership of it.
     */
    public synchronized void output(Writer writer, IlpFilter filter) throws SAXException {
        IlpDataSourceOutput dataSourceOutput = new IlpDataSourceOutput(this,
                writer);
        dataSourceOutput.outputDataSource(filter);
    }

    public synchronized void output(String fileName) throws SAXException, IOException {
        output(fileName, null);
    }

    public synchronized void output(String fileName, IlpFilter filter) throws SAXException, IOException {
        // FileWriter writes in the platform default encoding; use the encoding overload to choose
        // one.
        FileWriter writer = new FileWriter(fileName);
        IlpDataSourceOutput dataSourceOutput = new IlpDataSourceOutput(this, writer);
        dataSourceOutput.outputDataSource(filter);
        writer.close();
    }

    public synchronized void output(String fileName, String encoding, IlpFilter filter) throws
        SAXException, IOException, UnsupportedEncodingException {
        // A null encoding means UTF-8.
        if (null == encoding) {
            encoding = "UTF-8";
        }

        OutputStreamWriter outputStreamWriter =
            new OutputStreamWriter(new FileOutputStream(fileName), encoding);
        IlpDataSourceOutput dataSourceOutput =
            new IlpDataSourceOutput(this, outputStreamWriter);
        dataSourceOutput.outputDataSource(filter);
        outputStreamWriter.close();
    }

    /**
     * Resolves the parent identifier through the map, so the result is null when there is no child
     * structure or the parent is not in this data source.
     */
    public synchronized IlpObject getParent(IlpObject object) {
        IlpChild childInterface = getChildInterface(object);
        return (childInterface != null) ? getObject(childInterface.getParent(object)) : null;
    }

    /**
     * Child identifiers without a matching object in the map are skipped, and an object without
     * container structure gets an empty list.
     */
    public synchronized Collection<IlpObject> getChildren(IlpObject object) {
        // Get the children IDs from the container interface
        IlpContainer containerInterface = getContainerInterface(object);
        if (containerInterface != null) {
            Collection<?> childrenIDs = containerInterface.getChildren(object);

            if (childrenIDs != null) {
                // Merge the resolved objects into the list
                List<IlpObject> merge = new ArrayList<IlpObject>(childrenIDs.size());
                // Resolve the children objects
                for (Object id : childrenIDs) {
                    IlpObject o = getObject(id);
                    if (o != null) {
                        merge.add(o);
                    }
                }
                return merge;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Link identifiers are resolved like children, skipping any not present in the map.
     */
    public synchronized Collection<IlpObject> getLinks(IlpObject object) {
        IlpLinkExtremity linkExtremityInterface = getLinkExtremityInterface(object);
        if (linkExtremityInterface != null) {
            Collection<?> linksIDs = linkExtremityInterface.getLinks(object);
            if (linksIDs != null) {
                List<IlpObject> merge = new ArrayList<IlpObject>(linksIDs.size());
                for (Object id : linksIDs) {
                    IlpObject o = getObject(id);
                    if (o != null) {
                        merge.add(o);
                    }
                }
                return merge;
            }
        }
        return Collections.emptyList();
    }

    /**
     * Null when the object is not a link, has no source end, or that end is not in this data
     * source.
     */
    public synchronized IlpObject getFrom(IlpObject object) {
        IlpLink linkInterface = getLinkInterface(object);
        if (linkInterface != null) {
            Object from = linkInterface.getFrom(object);
            if (from != null) {
                return getObject(from);
            }
        }
        return null;
    }

    /**
     * Same lookup as getFrom, for the destination end.
     */
    public synchronized IlpObject getTo(IlpObject object) {
        IlpLink linkInterface = getLinkInterface(object);
        if (linkInterface != null) {
            Object from = linkInterface.getTo(object);
            if (from != null) {
                return getObject(from);
            }
        }
        return null;
    }
}
