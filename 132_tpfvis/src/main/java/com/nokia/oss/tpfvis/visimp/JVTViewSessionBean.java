/*
 * Serves as the remote session facade through which clients read, create, change, move and delete
 * view items (folders, views and generic items) and receive the related change events. Each write
 * first checks the caller's permission through PermissionCheckIF, then delegates persistence to
 * the local ViewServices bean. It then re-reads the stored items so that
 * ViewItemValueEventCreatorIF can build create, change or content-change events, and
 * ViewEventSenderLocal sends them. When a view's linked objects change, a rebuild event may also
 * be sent, gated by a preference that is cached once per class. Collaborators are either injected
 * through setters or created lazily, and myViewServices must be set by ejbCreate or the test
 * constructor before any query or write runs. The acting user is the injected myUser, or else the
 * session's caller principal; several optional operations of the interface return null or throw.
 */
package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.libs.preferences.RtePrefsFactory;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.tpfvis.visdba.FolderValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visdba.util.ItemCheckIF;
import com.nokia.oss.tpfvis.visdba.util.PermissionCheckIF;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueEventCreatorIF;
import com.nokia.oss.tpfvis.visdba.util.impl.ItemCheckImpl;
import com.nokia.oss.tpfvis.visdba.util.impl.PermissionCheck;
import com.nokia.oss.tpfvis.visdba.util.impl.ViewItemValueEventCreatorImpl;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.QueryPathToRootFolder;
import com.nokia.oss.tpfvis.visirp.QueryViewsByObjects;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueAttributeValueChangeEvent;
import com.nokia.oss.tpfvis.visirp.ViewItemValueCreateEvent;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;
import com.nokia.oss.tpfvis.visirp.ViewItemValueRemoveEvent;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewServicesEJBException;
import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;
import com.nokia.oss.tpfvis.visirp.ViewValue;
import com.nokia.oss.tpfvis.visirp.ViewValueContentChangeEvent;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.EventPropertyDescriptor;
import javax.oss.JVTSessionRemoteBusiness;
import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.oss.ManagedEntityValueIterator;
import javax.oss.NamedQueryResponse;
import javax.oss.NamedQueryValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.oss.UpdateProcedureResponse;
import javax.oss.UpdateProcedureValue;

/**
 * This class is the User Facing EJB (UFE) facade class for Viewserver application.
 * 
 * It exposes the 'javax.oss.JVTSessionRemoteBusiness' interface to User Interface.
 * 
 */
public class JVTViewSessionBean implements SessionBean, JVTSessionRemoteBusiness {

    private static final long serialVersionUID = 3225020660824690498L;

    /**
     * Value of a view object's inventoryType that makes isRecalculationNecessary count its subview
     * key as a navigation link instead of a subview link.
     */
    private static final String NAV_LINK_TYPE = "NAV_LINK";

    /**
     * Returned only as a clone by getNamedQueryTypes, so callers cannot alter the shared array;
     * makeNamedQueryValue still rejects every type.
     */
    private static final String[] SUPPORTED_QUERY_TYPES = { QueryPathToRootFolder.class.getName(),
                    QueryViewsByObjects.class.getName() };

    // add all supported Entity Types to be supplied to the osslib
    private static final String[] SUPPORTED_ENTITY_TYPES = { FolderValue.class.getName(),
                    ViewItemValue.class.getName(), ViewValue.class.getName() };

    /**
     * Substring searched for in a DBAccessFrameworkException message during a save; when present,
     * the failure is reported as OssResyncRequiredException instead of a generic database error.
     */
    private static final String OPTIMISTIC_LOCK_ERROR = "violation of optimistic lock";

    /**
     * Maximum size of ODS IN-list values.
     */
    private static final int IN_LIMIT = 250;

    /**
     * Attribute list used when items are re-read after insert, save or move, so returned values
     * and generated events carry these fields. It does not include "objects", which is why
     * recalculation compares against the caller's value rather than the re-read one.
     */
    private static String[] theBaseAttributes = { "key", "name", "parentFolder", "timestamp",
                    "user" };

    /**
     * Path prefix of the URL built by getBackgroundUrlByViewKey; the query parameters id, mime,
     * version and layer are appended to it in that order.
     */
    private static final String CLUSTER_ADDRESS = "/vissrv/getview?";

    /**
     * Maximum number of keys that are handled in one delete call.
     */
    private static final int DELETE_CHUNK_SIZE = 10;

    /**
     * Set by the container through setSessionContext, or by setContext; it supplies
     * setRollbackOnly on failures and the caller principal when no user was injected.
     */
    private SessionContext mySessionCtx = null;

    /**
     * JNDI context, created on demand by getContext. getEventSender reads this field directly, so
     * a lookup there needs it to have been filled first, which ejbCreate does only when it has to
     * look up the view services itself.
     */
    private Context myContext;

    /**
     * Local event sender bean, injected through setEventSender or looked up once on first use and
     * then reused for every event sent by this instance.
     */
    private ViewEventSenderLocal myEventSender = null;

    // access to the view services session
    private ViewServicesLocal myViewServices = null;

    /**
     * Permission checker consulted before every write; ejbCreate replaces it with a default
     * instance, and getPermissionCheck recreates one if it is null.
     */
    private PermissionCheckIF myPermissionCheck;

    /**
     * Name validator applied to values before save or insert; a default implementation is created
     * lazily by getChecker.
     */
    private ItemCheckIF myCheck = null;

    /**
     * When non-null, this name is used as the acting user instead of the session's caller
     * principal for every overload that takes no user argument.
     */
    private String myUser = null;

    /**
     * Transient, so it is not serialized with the bean; getEventCreator recreates a default
     * creator whenever it is null.
     */
    private transient ViewItemValueEventCreatorIF myCreator = null;

    private static final Logger LOGGER = Logger.getLogger(JVTViewSessionBean.class.getName());

    /**
     * Cached rebuild preference shared by all instances of the class; it stays null until the
     * first getViewRebuildPreference call loads it.
     */
    private static Boolean rebuildPref = null;
    /** preference location of the rebuild state */
    private static final String REBUILD_PREF = "/OESClientPreferences/com/nokia/oss/viewState";
    /** key for preference value of the rebuild state */
    private static final String REBUILD_PREF_KEY = "build";

    /**
     * Default constructor.
     */
    public JVTViewSessionBean() {
        super();
    }

    /**
     * This constructor is primarily provided for tests, which are able to provide a local ViewItem
     * bean.
     */
    public JVTViewSessionBean(ViewServicesLocal viewServices) {
        super();
        // With the view services supplied here, ejbCreate skips the JNDI lookup, and with it the
        // creation of myContext.
        this.myViewServices = viewServices;
    }

    /**
     * Get the session context.
     * 
     * @return SessionContext
     */
    public SessionContext getSessionContext() {
        return mySessionCtx;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    @Override
    public void setSessionContext(SessionContext ctx) {
        this.mySessionCtx = ctx;
    }

    /**
     * Method ejbCreate
     * 
     * @throws CreateException
     */
    public void ejbCreate() throws CreateException {
        // Runs once per bean instance before business calls; any failure is logged with its cause
        // and rethrown as a CreateException that carries only the message.
        try {
            // Replaces any permission checker injected earlier with a fresh default instance.
            myPermissionCheck = new PermissionCheck();
            // Only looks up the view services when they were not supplied through the constructor;
            // getContext also creates and stores the JNDI context on this path.
            if (myViewServices == null) {
                ViewServicesLocalHome home =
                                (ViewServicesLocalHome) ((Context) getContext().lookup("java:comp/env"))
                                                .lookup("ejb/ViewServices");

                myViewServices = home.create();
            }
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "OEEVIS059: Cannot create bean", e);
            throw new CreateException(e.getMessage());
        }
    }

    /**
     * The lifecycle callbacks below are empty, so cached collaborators and the injected user stay
     * as they are across activation and passivation.
     */
    @Override
    public void ejbActivate() {
    }

    @Override
    public void ejbPassivate() {
    }

    @Override
    public void ejbRemove() {
    }

    /**
     * Implement makeViewItemValue method This method will construct the ViewItemValue.
     * 
     * @param valueType of ViewItemValue type
     * @return Object of ViewItemValue type.
     * @throws OssIllegalArgumentException, CreateException, EJBException
     */
    public ViewItemValue makeViewItemValue(String valueType) throws OssIllegalArgumentException,
                    CreateException, EJBException {

        // The checks below compare fully qualified class names exactly; a null valueType throws
        // NullPointerException at the first equals call.
        LOGGER.log(Level.FINEST, "Value Type :{0} ", valueType);

        // For example, passing ViewValue's class name returns a new ViewValueImpl. Any other
        // string, including a subclass name or a simple name, falls through to the exception.
        if (valueType.equals(ViewItemValue.class.getName())) {
            return new ViewItemValueImpl();
        } else if (valueType.equals(ViewValue.class.getName())) {
            return new ViewValueImpl();
        } else if (valueType.equals(FolderValue.class.getName())) {
            return new FolderValueImpl();
        }

        // not supported valueType
        StringBuffer error = new StringBuffer();
        // The message names the rejected type; the same text is logged and thrown as an
        // OssIllegalArgumentException.
        error.append("Type ");
        error.append(valueType);
        error.append(" is not supported");
        OssIllegalArgumentException ex = new OssIllegalArgumentException(error.toString());
        LOGGER.log(Level.SEVERE, "OEEVIS060: Error: {0}", error.toString());
        throw ex;
    }

    /**
     * Implement makeViewItemKey method. This method will construct the ViewItemKey.
     * 
     * @param valueType of the ViewItemKey type
     * @return object of ViewItemKey type.
     * @throws OssIllegalArgumentException, CreateException, EJBException
     */
    public ViewItemKey makeViewItemKey(String valueType) throws OssIllegalArgumentException,
                    CreateException, EJBException {

        LOGGER.log(Level.FINEST, "Value Type : {0}", valueType);
        // Every key is a ViewKeyImpl whatever the requested type; only its type field is set here,
        // and its primary id is left for the caller to fill.
        ViewItemKey key = new ViewKeyImpl();
        if (valueType.equals(ViewItemValue.class.getName())) {
            key.setType(ViewItemValue.class.getName());
        } else if (valueType.equals(ViewValue.class.getName())) {
            key.setType(ViewValue.class.getName());
        } else if (valueType.equals(FolderValue.class.getName())) {
            key.setType(FolderValue.class.getName());
        } else {
            // not supported valueType
            StringBuffer error = new StringBuffer();
            error.append("Type ");
            error.append(valueType);
            error.append(" is not supported");
            OssIllegalArgumentException ex = new OssIllegalArgumentException(error.toString());
            LOGGER.log(Level.SEVERE, "OEEVIS061: Error :{0}", error.toString());
            throw ex;

        }

        return key;
    }

    /**
     * Implement queryViewItems method. Not implemented, always returns null.
     * 
     * @param query of NamedQueryValue type
     * @param String[] attrNames
     * @throws OssIllegalArgumentException, EJBException
     * @return null
     */
    public ViewItemValueIterator queryViewItems(NamedQueryValue query, String[] attrNames)
                    throws OssIllegalArgumentException, EJBException {
        // future development , queryViewItems is to be implemented.
        return null;
    }

    /**
     * This method used to load the ViewItemValue object based on the value of key.
     * 
     * @param key of ViewItemKey object and String attributeNames[] object.
     * @return object of ViewItemValue.
     * @throws OssIllegalArgumentException, ObjectNotFoundException, EJBException
     */
    public ViewItemValue getViewItemByKey(ViewItemKey key, String[] attrNames)
                    throws OssIllegalArgumentException, ObjectNotFoundException, EJBException {
        LOGGER.log(Level.FINEST, "View Item Key ");
        ViewItemValue itemValue = null;
        // Exceptions from queryByKey are translated: naming and database failures become
        // EJBException, a FinderException becomes ObjectNotFoundException, and runtime exceptions
        // are logged and rethrown unchanged.
        try {

            // This null check runs inside the try, but none of the catch clauses below handle this
            // exception type except through RuntimeException, so the caller receives the argument
            // exception.
            if (key == null) {
                LOGGER.log(Level.SEVERE, "OEEVIS062: Key must not be null");
                throw new OssIllegalArgumentException("key must not be null");
            }

            if (attrNames != null) {
                LOGGER.log(Level.FINER, "Attributes are: {0}", ArrayWriter.toString(attrNames));
            } else {
                LOGGER.log(Level.FINEST,"no attributes given");
            }

            // The attribute list is passed through unchanged, including null.
            itemValue = myViewServices.queryByKey(key, attrNames);

        } catch (NamingException e) {

            EJBException ex = new EJBException("internal problem on tier 2: ", e);
            ex.initCause(e);
            LOGGER.log(Level.SEVERE, "OEEVIS063: internal problem on tier 2 ", ex);
            throw ex;
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS065: Problem with the database or database query. {0}",
                            e.getMessage());
            EJBException ex = new EJBException("Problem with the database or database query. ", e);
            ex.initCause(e);
            throw ex;
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS066:  Runtime Exception : {0}", e);
            throw e;
        } catch (FinderException e) {
            // A new exception is built with the missing key's id in its message; the original
            // FinderException is neither chained nor logged.
            ObjectNotFoundException ex =
                            new ObjectNotFoundException("Object not found for key "
                                            + key.getPrimaryViewItemKey());
            LOGGER.log(Level.SEVERE, "OEEVIS067: Object not found ", ex);
            throw ex;
        }

        return itemValue;
    }

    /**
     * This method gets a set of ViewItems corresponding to the given keys.
     * 
     * @param keys of ViewItemKey[] object and String attributeNames[] object.
     * @return items of array of ViewItmeValue
     * @throws EJBException, OssIllegalArgumentException
     */
    public ViewItemValue[] getViewItemsByKeys(ViewItemKey[] keys, String[] attrNames)
                    throws OssIllegalArgumentException, EJBException {

        // Both null and zero-length key arrays are rejected before any query runs.
        if (keys == null || keys.length == 0) {
            OssIllegalArgumentException ex =
                            new OssIllegalArgumentException("key must not be null or empty");
            LOGGER.log(Level.SEVERE, "OEEVIS068:key must not be null or empty", ex);
            throw ex;
        }
        LOGGER.log(Level.FINER, "Keys are: {0}", keysToString(keys));

        if (attrNames != null) {
            LOGGER.log(Level.FINER, "Attributes are: {0}", ArrayWriter.toString(attrNames));
        } else {
            LOGGER.log(Level.FINER, "getViewItemsByKeys", "no attributes given");
        }

        ViewItemValue[] mevs = null;
        // Collects the results of all chunks; it is sized for the best case in which every key
        // yields one item.
        ViewItemValue[] allMevs = new ViewItemValue[keys.length];
        ViewItemValue[] vivs = null;

        try {
            int length = keys.length;
            int amount = 0;
            int start = 0;
            int retrieved = 0;


            // Queries the keys in chunks of at most IN_LIMIT. For example, 600 keys give three
            // calls with 250, 250 and 100 keys, starting at offsets 0, 250 and 500.
            while (length > 0) {
                amount = Math.min(IN_LIMIT, length);
                ViewItemKey[] handledKeys = new ViewItemKey[amount];
                System.arraycopy(keys, start, handledKeys, 0, amount);
                // Each chunk is a separate query, so the size of each database IN-list stays
                // within IN_LIMIT.
                mevs = myViewServices.queryByKeys(handledKeys, attrNames);
                if (mevs != null && mevs.length > 0) {
                    // Results are packed one after another at offset retrieved. A key that yields
                    // no item leaves no gap, so once any key is missing, result positions no
                    // longer line up with key positions.
                    System.arraycopy(mevs, 0, allMevs, retrieved, mevs.length);
                    retrieved += mevs.length;
                }
                start += amount;
                length -= amount;
            }

            // If every key produced an item, the full array is returned. Otherwise a trimmed copy
            // is made; for example, 5 keys with 3 found give an array of length 3.
            if ((keys.length) == retrieved) {
                return allMevs;
            }

            vivs = new ViewItemValue[retrieved];
            System.arraycopy(allMevs, 0, vivs, 0, retrieved);
        } catch (NamingException e) {
            // Naming failures carry the cause and its message; database failures are logged and
            // wrapped with the cause attached through initCause.
            throw new EJBException("internal problem on tier 2: " + e.getMessage(), e);
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS070: Problem with the database or database query. ", e);
            EJBException ex = new EJBException("Problem with the database or database query. ");
            ex.initCause(e);
            throw ex;
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS071: ", e);
            throw e;
        }

        return vivs;
    }

    /**
     * This Method gets the Iterator of ViewItemValues corresponding to the templates.
     * 
     * @param ViewItemValue template String attributeNames object.
     * @return Object of iterator
     * @throws OssIllegalArgumentException, ObjectNotFoundException, EJBException
     */
    public ViewItemValueIterator getViewItemsByTemplate(ViewItemValue template, String[] attrNames)
                    throws OssIllegalArgumentException, ObjectNotFoundException, EJBException {
        LOGGER.log(Level.FINEST, "View Item Value Template :{0}", template);
        // A template whose populated-attribute list is null counts as empty and is rejected just
        // like a null template.
        if (template == null || template.getAllPopulatedAttributes() == null) {

            // Should not be null
            LOGGER.log(Level.SEVERE, "OEEVIS072: Template must not be null or empty");
            throw new OssIllegalArgumentException("template must not be null or empty");
        }

        // attribute must contain "key" attribute
        if (attrNames != null && attrNames.length > 0) {
            // Sorts the caller's array in place, because binarySearch needs sorted input; the
            // caller sees its attribute order changed after the call.
            Arrays.sort(attrNames);
            // binarySearch returns a negative value when "key" is absent. For example,
            // {"name","user"} is rejected, while {"key","name"} passes.
            if (Arrays.binarySearch(attrNames, "key") < 0) {
                StringBuffer error = new StringBuffer();
                error.append("queryByTemplate must contain \"key\" as attribute");
                LOGGER.log(Level.SEVERE, "OEEVIS073: {0}" , error.toString());
                throw new OssIllegalArgumentException(error.toString());
            }
            LOGGER.log(Level.FINER, "Attributes are: {0}",ArrayWriter.toString(attrNames));
        }
        else
        {
            LOGGER.log(Level.FINER, "no attributes given");
        }

        ViewItemValueIterator vivi = null;
        try {
            // Argument errors from the query are logged and passed on unchanged. Database and
            // runtime failures are both turned into ViewServicesEJBException with a generic
            // message, without attaching the cause.
            vivi = myViewServices.queryByTemplate(template, attrNames);

        } catch (OssIllegalArgumentException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS074: {0}" ,e);
            throw e;
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS075: Problem with the database or database query. ",e);
            throw (new ViewServicesEJBException("Problem with the database or database query. "));

        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS076: Problem with the database or database query. ",e);
            throw (new ViewServicesEJBException("Problem with the database or database query. "));

        } finally {
            // The finally block logs on both the normal and the exceptional path.
            LOGGER.log(Level.FINEST,"getViewItemsByTemplate");
        }

        LOGGER.log(Level.FINEST, "Returning {0}", vivi);
        return vivi;
    }

    /**
     * this method is not yet implemented.
     * 
     * @param template String attributeNames object.
     */
    public ViewItemValueIterator getViewItemsByTemplates(ViewItemValue[] templates,
                    String[] attrNames) throws OssIllegalArgumentException,
                    OssUnsupportedOperationException, FinderException, EJBException {
        // This method is not needed.
        throw new EJBException(new OssUnsupportedOperationException(
                        "getViewItemsByTemplates is not yet implemented"));
    }

    /**
     * This method returns the supported view item types.
     * 
     * @return array of supported viewItem types.
     * @throws EJBException
     * 
     */
    public String[] getViewItemTypes() throws EJBException {
        // clone is needed in order to prohibit the client from changing internal data
        return SUPPORTED_ENTITY_TYPES.clone();

    }

    /**
     * This Method save a single ViewItem by ViewItem value.
     * 
     * @param value of ViewItmeValue type
     * @throws OssIllegalArgumentException, OssSetException, OssIllegalStateException,
     *         ObjectNotFoundException, EJBException, OssResyncRequiredException
     * @return updated ViewItem.
     * 
     */
    public ViewItemValue setViewItemByValue(ViewItemValue value)
                    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException,
                    ObjectNotFoundException, EJBException, OssResyncRequiredException {
        // Checks permission before the argument checks, so a caller without modify rights is
        // refused even when the value is null.
        LOGGER.log(Level.FINEST,"View Item Value : {0}",value);
        getPermissionCheck().checkPermission(getUser(), "modify");

        ViewItemValue changedItem = null;
        if (value == null) {
            LOGGER.log(Level.SEVERE, "OEEVIS077: Null object cannot be set");
            throw new OssIllegalArgumentException("null object cannot be set");
        } else if (!value.isPopulated("key") || value.getKey().getType() == null) {
            LOGGER.log(Level.SEVERE, "OEEVIS078: view item without a key cannot be set.");
            throw new OssIllegalArgumentException("view item without a key cannot be set.");
        }
        // Name validation runs outside the try, so its exceptions reach the caller without the
        // translation and rollback marking done below.
        getChecker().validateName(value);

        try {
            // is this object changed?

            boolean changed = ((ViewItemValueImpl) value).isAttributeChanged();

            // Content changes are only tracked for ViewValue keys; the cast assumes the value is a
            // ViewValueImpl, just as the line above assumes ViewItemValueImpl. Both flags are
            // captured before setParentFolder and setUser touch the value.
            boolean contentChanged = false;
            if (value.getKey().getType().equals(ViewValue.class.getName())) {
                contentChanged = ((ViewValueImpl) value).isContentChanged();
            }

            // The stored copy is read with a null attribute list before saving. It proves that the
            // item exists and serves as the before state for the change events and the
            // recalculation check.
            ViewItemKey[] keys = new ViewItemKey[] { value.getKey() };
            ViewItemValue[] oldChanges = myViewServices.queryByKeys(keys, null);
            if (oldChanges == null || oldChanges.length == 0) {
                // object does not exist in the database
                StringBuffer error = new StringBuffer();
                error.append("The view item with key ");
                error.append(value.getKey().getPrimaryViewItemKey());
                error.append(" does not exist.");

                LOGGER.log(Level.SEVERE, "OEEVIS079: {0}" , error.toString());
                throw new ObjectNotFoundException(error.toString());
            }
            // Keeps the item in its current folder when the caller did not send a parent folder,
            // so that the save does not drop it.
            if (!value.isPopulated("parentFolder")) {
                // old object have the Old parentFolderKey
                value.setParentFolder(oldChanges[0].getParentFolder());
            }
            // The acting user always overwrites any user already set on the value.
            value.setUser(getUser());
            // modify the object
            if (myViewServices.doSave(value, true, false)) {
                // Runs only when doSave reports success; otherwise no events are sent and the
                // method returns null. The re-read with the base attributes provides the after
                // state for events and the return value.
                ViewItemValue[] newChanges = myViewServices.queryByKeys(keys, theBaseAttributes);
                changedItem = newChanges[0];
                // send SetViewItemByValue Event

                boolean recalculate = false;

                // is recalculation of all view states necessary?
                if (contentChanged) {
                    // recalculation necessary?
                    recalculate =
                                    isRecalculationNecessary((ViewValue) oldChanges[0],
                                                    (ViewValue) value);
                }

                // The attribute-change events are built from the stored copy before the save and
                // the re-read copy after it.
                if (changed) {
                    List changeEventList =
                                    getEventCreator().makeChangeEventList(oldChanges, newChanges);
                    getEventSender().send(changeEventList);
                }
                // The recalculation check above used the caller's value instead of newChanges,
                // because the re-read copy lacks the "objects" attribute. Rebuild is only
                // requested after the content-change events have been sent.
                if (contentChanged) {
                    ViewValue[] newValues = { (ViewValue) newChanges[0] };
                    List contentChangeEventList =
                                    getEventCreator().makeContentChangeEventList(newValues);
                    getEventSender().send(contentChangeEventList);
                    if (recalculate) {
                        sendRebuildRequestEvent();
                    }
                }
            }
        } catch (DBAccessFrameworkException e) {
            // Every database failure marks the transaction for rollback. An optimistic-lock
            // conflict, recognised by message text, becomes a resync exception naming the key,
            // while other failures become ViewServicesEJBException.
            getSessionContext().setRollbackOnly();
            if (e.getMessage().indexOf(OPTIMISTIC_LOCK_ERROR) > -1) {
                StringBuffer error = new StringBuffer();
                error.append("View item with id ");
                error.append(value.getKey().getPrimaryViewItemKey());
                error.append(" could not be updated due to violation of optimistic lock. ");
                error.append(e.getMessage());
                LOGGER.log(Level.SEVERE, "OEEVIS080: Error : {0}",error.toString() );
                throw new OssResyncRequiredException((ManagedEntityKey) value.getKey(),
                                error.toString());
            }
            ViewServicesEJBException ex =
                            new ViewServicesEJBException(
                                            "Problem with the database or database query. ", e);
            LOGGER.log(Level.SEVERE, "OEEVIS081: Problem with the database or database query. ",e);
            throw ex;
        } catch (NamingException e) {
            getSessionContext().setRollbackOnly();
            ViewServicesEJBException ex =
                            new ViewServicesEJBException(
                                            "Problem with the database or database query. ", e);
            LOGGER.log(Level.SEVERE, "OEEVIS082: Problem with the database or database query. ",ex);
            throw ex;
        } catch (JMSException e) {
            // Event failures are only logged: the save stays, and changedItem, already assigned
            // before sending, is returned.
            LOGGER.log(Level.SEVERE, "OEEVIS084: Event sending failed ",e);
        } catch (CreateException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS085: Event sending failed ",e);
        } catch (RuntimeException e) {
            // Runtime failures are wrapped in ViewServicesSystemException; this clause does not
            // mark the transaction for rollback itself.
            ViewServicesSystemException newExc =
                            new ViewServicesSystemException(
                                            "Set View Item By Value was unsuccessfully.", e);
            LOGGER.log(Level.SEVERE, "OEEVIS086: Set View Item By Value was unsuccessfully.",newExc);
            throw newExc;
        }

        // Null when doSave returned false; otherwise it holds the re-read item with the base
        // attributes.
        return changedItem;

    }

    /**
     * This Method saves a single ViewItem by ViewItem value on behalf of the given user.
     * 
     * @param value of ViewItemValue type and user of String type
     * @throws OssIllegalArgumentException, OssSetException, OssIllegalStateException,
     *         ObjectNotFoundException, EJBException, OssResyncRequiredException
     * @return updated ViewItem.
     */
    public ViewItemValue setViewItemByValue(ViewItemValue value, String user)
                    throws OssIllegalArgumentException, OssSetException, OssIllegalStateException,
                    ObjectNotFoundException, EJBException, OssResyncRequiredException {
        // Works like the single-argument overload, except that the given user is used for both the
        // permission check and the stored user; myUser and the caller principal are not consulted.
        LOGGER.log(Level.FINEST,"setViewItemByValue {0}, User {1}", new Object[]{value, user});
        getPermissionCheck().checkPermission(user, "modify");

        ViewItemValue changedItem = null;
        if (value == null) {
            LOGGER.log(Level.FINEST, "OEEVIS077: Null object cannot be set");
            throw new OssIllegalArgumentException("null object cannot be set");
        } else if (!value.isPopulated("key") || value.getKey().getType() == null) {
            LOGGER.log(Level.SEVERE, "OEEVIS078: view item without a key cannot be set.");
            throw new OssIllegalArgumentException("view item without a key cannot be set.");
        }
        getChecker().validateName(value);

        try {
            // is this object changed?
            boolean changed = ((ViewItemValueImpl) value).isAttributeChanged();
            boolean contentChanged = false;
            if (value.getKey().getType().equals(ViewValue.class.getName())) {
                contentChanged = ((ViewValueImpl) value).isContentChanged();
            }

            ViewItemKey[] keys = new ViewItemKey[] { value.getKey() };
            ViewItemValue[] oldChanges = myViewServices.queryByKeys(keys, null);
            if (oldChanges == null || oldChanges.length == 0) {
                // object does not exist in the database
                StringBuffer error = new StringBuffer();
                error.append("The view item with key ");
                error.append(value.getKey().getPrimaryViewItemKey());
                error.append(" does not exist.");

                LOGGER.log(Level.SEVERE, "OEEVIS079: {0}" , error.toString());
                throw new ObjectNotFoundException(error.toString());
            }
            // if the parentFolderKey is not populated, the old object's parentFolderKey is used.
            if (!value.isPopulated("parentFolder")) {
                value.setParentFolder(oldChanges[0].getParentFolder());
            }
            value.setUser(user);
            // Same path as the other overload: on success the item is re-read, events are built
            // and sent, and a rebuild may be requested; on false, null is returned without events.
            if (myViewServices.doSave(value, true, false)) {
                // modify the object
                ViewItemValue[] newChanges = myViewServices.queryByKeys(keys, theBaseAttributes);
                changedItem = newChanges[0];
                // send SetViewItemByValue Event

                boolean recalculate = false;

                // is recalculation of all view states necessary?
                if (contentChanged) {
                    // recalculation necessary?
                    recalculate =
                                    isRecalculationNecessary((ViewValue) oldChanges[0],
                                                    (ViewValue) value);
                }

                if (changed) {
                    List changeEventList =
                                    getEventCreator().makeChangeEventList(oldChanges, newChanges);
                    getEventSender().send(changeEventList);
                }
                if (contentChanged) {
                    ViewValue[] newValues = { (ViewValue) newChanges[0] };
                    List contentChangeEventList =
                                    getEventCreator().makeContentChangeEventList(newValues);
                    getEventSender().send(contentChangeEventList);
                    if (recalculate) {
                        sendRebuildRequestEvent();
                    }
                }
            }
        } catch (DBAccessFrameworkException e) {
            // Marks the rollback first, then distinguishes an optimistic-lock conflict from other
            // database failures by searching the exception message.
            getSessionContext().setRollbackOnly();
            if (e.getMessage().indexOf(OPTIMISTIC_LOCK_ERROR) > -1) {
                StringBuffer error = new StringBuffer();
                error.append("View item with id ");
                error.append(value.getKey().getPrimaryViewItemKey());
                error.append(" could not be updated due to violation of optimistic lock. ");
                error.append(e.getMessage());
                LOGGER.log(Level.SEVERE, "OEEVIS080: {0}",error.toString() );
                throw new OssResyncRequiredException((ManagedEntityKey) value.getKey(),
                                error.toString());
            }
            ViewServicesEJBException ex =
                            new ViewServicesEJBException(
                                            "Problem with the database or database query. ", e);
            LOGGER.log(Level.SEVERE, "OEEVIS081: Problem with the database or database query. ",e);
            throw ex;
        } catch (NamingException e) {
            getSessionContext().setRollbackOnly();
            ViewServicesEJBException ex =
                            new ViewServicesEJBException(
                                            "Problem with the database or database query. ", e);
            LOGGER.log(Level.SEVERE, "OEEVIS082: Problem with the database or database query. ",ex);
            throw ex;
        } catch (JMSException e) {
            // As in the other overload, event failures do not undo the save.
            LOGGER.log(Level.SEVERE, "OEEVIS084: Event sending failed ",e);
        } catch (CreateException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS085: Event sending failed ",e);
        } catch (RuntimeException e) {
            ViewServicesSystemException newExc =
                            new ViewServicesSystemException(
                                            "Set View Item By Value was unsuccessfully.", e);
            LOGGER.log(Level.SEVERE, "OEEVIS086: Set View Item By Value was unsuccessfully.",newExc);
            throw newExc;
        }

        return changedItem;

      }

    /**
     * This method delete the ViewItem on the basis of key.
     * 
     * @param an ViewItemKey array
     * @throws EJBException, OssIllegalStateException, OssIllegalArgumentException
     * 
     */
    public void deleteViewItemsByKeys(ViewItemKey[] keys) throws EJBException,
                    OssIllegalStateException, OssIllegalArgumentException {

        // Permission is checked with the acting user before the key array is validated.
        getPermissionCheck().checkPermission(getUser(), "delete");

        if (keys == null || keys.length == 0) {
            LOGGER.log(Level.SEVERE, "OEEVIS087: No keys given to be deleted");
            throw new OssIllegalArgumentException("no keys given to be deleted");
        }

        try {

            // Deletes in chunks of DELETE_CHUNK_SIZE. For example, 23 keys give calls with 10, 10
            // and 3 keys; chunks already deleted are not re-processed if a later chunk throws.
            int length = keys.length;
            int amount = 0;
            int start = 0;
            while (length > 0) {
                amount = Math.min(DELETE_CHUNK_SIZE, length);
                ViewItemKey[] handledKeys = new ViewItemKey[amount];
                System.arraycopy(keys, start, handledKeys, 0, amount);
                myViewServices.doDelete(handledKeys);
                start += amount;
                length -= amount;
            }

        } catch (NamingException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS089: Problem with the database or database query. ",e);
            EJBException ex = new EJBException("Problem with the database or database query.", e);
            ex.initCause(e);
            throw ex;
        } catch (FinderException e) {
            StringBuilder sb = new StringBuilder("OEEVIS090: One of the given keys does not exist ");
            sb.append(keysToString(keys));
            LOGGER.log(Level.SEVERE, sb.toString(), e);
            throw new OssIllegalArgumentException("One of the given keys does not exist "
                            + keysToString(keys));
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS091: Problem with the database or database query. ",e);
            EJBException ex = new EJBException("Problem with the database or database query. ", e);
            ex.initCause(e);
            throw ex;
        } catch (JMSException e) {
            // doDelete declares these checked exceptions; they are only logged, so the method
            // returns normally even when event sending failed.
            LOGGER.log(Level.SEVERE, "OEEVIS092: Event sending failed ",e);
        } catch (CreateException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS093: Event sending failed ",e);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS094: Exception occured : ", e);
            throw e;
        }
    }

    /**
     * This method delete the ViewItem on the basis of key.
     * 
     * @param an ViewItemKey array
     * @throws EJBException, OssIllegalStateException, OssIllegalArgumentException
     * 
     */
    public void deleteViewItemsByKeys(ViewItemKey[] keys, String user) throws EJBException,
                    OssIllegalStateException, OssIllegalArgumentException {

        LOGGER.log(Level.FINEST, " User : {0}", user);

        // Same chunked deletion as the other overload, but with the permission checked for the
        // given user rather than the acting user.
        getPermissionCheck().checkPermission(user, "delete");

        if (keys == null || keys.length == 0) {
            LOGGER.log(Level.SEVERE, "OEEVIS087: No keys given to be deleted");
            throw new OssIllegalArgumentException("no keys given to be deleted");
        }

        try {

            int length = keys.length;
            int amount = 0;
            int start = 0;
            while (length > 0) {
                amount = Math.min(DELETE_CHUNK_SIZE, length);
                ViewItemKey[] handledKeys = new ViewItemKey[amount];
                System.arraycopy(keys, start, handledKeys, 0, amount);
                myViewServices.doDelete(handledKeys);
                start += amount;
                length -= amount;
            }

        } catch (NamingException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS089: Problem with the database or database query. ",e);
            EJBException ex = new EJBException("Problem with the database or database query. ", e);
            ex.initCause(e);
            throw ex;
        } catch (FinderException e) {
            StringBuilder sb =
                            new StringBuilder("OEEVIS090: One of the given keys does not exist");
            sb.append(keysToString(keys));
            LOGGER.log(Level.SEVERE, sb.toString(), e);
            throw new OssIllegalArgumentException("One of the given keys does not exist "
                            + keysToString(keys));
        } catch (DBAccessFrameworkException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS091: Problem with the database or database query. ",e);
            EJBException ex = new EJBException("Problem with the database or database query. ", e);
            ex.initCause(e);
            throw ex;
        } catch (JMSException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS092: Event sending failed ",e);
        } catch (CreateException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS093: Event sending failed ",e);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS094: Runtime Exception occured ",e);
            throw e;
        }
    }

    /**
     * This method move the ViewItem by keys.
     * 
     * @param the viewItemKeys and folderKey.
     * @throws OssIllegalArgumentException, EJBException
     * 
     */
    public void moveViewItemsByKeys(ViewItemKey[] viewItemKeys, FolderKey destinationFolderKey)
                    throws OssIllegalArgumentException, EJBException {
        LOGGER.log(Level.FINEST, "Destination Folder Key : {0}", destinationFolderKey);
        // Permission is checked before the arguments are validated, as in the other write
        // operations.
        getPermissionCheck().checkPermission(getUser(), "modify");

        if (viewItemKeys == null || viewItemKeys.length == 0) {
            LOGGER.log(Level.SEVERE, "OEEVIS095: No keys given to be moved");
            throw new OssIllegalArgumentException("no keys given to be moved");
        }
        // The destination key is dereferenced in the error messages below, so it has to be checked
        // here first.
        if (destinationFolderKey == null) {
            LOGGER.log(Level.SEVERE, "OEEVIS096: No destination folder given");
            throw new OssIllegalArgumentException("no destination folder given");
        }

        // All items are read first; fewer results than keys means at least one key is missing. For
        // example, 4 keys returning 3 items is rejected before anything is moved.
        try {
            // Check if all view items exists
            ViewItemValue[] itemsToBeMoved =
                            myViewServices.queryByKeys(viewItemKeys, theBaseAttributes);
            // checking already done in the Services class, but as we need the
            // item values for the move events we have to get them here
            if (itemsToBeMoved == null || itemsToBeMoved.length < viewItemKeys.length) {
                // one of the keys does not exist
                OssIllegalArgumentException ex =
                                new OssIllegalArgumentException(
                                                "One of the keys does not exist"
                                                                + keysToString(viewItemKeys) + " "
                                                                + destinationFolderKey
                                                                                .getPrimaryViewItemKey());
                LOGGER.log(Level.SEVERE, "OEEVIS097: One of the keys does not exis ", ex);
                throw ex;
            }
            // get values before move
            ViewItemValue[] beforeMove =
                            myViewServices.queryByKeys(viewItemKeys, theBaseAttributes);
            // The acting user is stamped on each item to be moved. beforeMove is a separate read,
            // so it stays unmodified as the before state for the change events.
            for (int i = 0; i < itemsToBeMoved.length; i++)
                itemsToBeMoved[i].setUser(getUser());

            // move the items in the database
            if (beforeMove.length > 0) {
                // After the move the items are read again, and change events are built from each
                // before and after pair; this block runs only when beforeMove is non-empty.
                myViewServices.doMove(itemsToBeMoved, destinationFolderKey);
                // send the changeEvents
                ViewItemValue[] movedItems =
                                myViewServices.queryByKeys(viewItemKeys, theBaseAttributes);
                List changeEventList = getEventCreator().makeChangeEventList(beforeMove, movedItems);
                getEventSender().send(changeEventList);
            }

        } catch (ObjectNotFoundException e) {
            // Not-found failures from the move mark the rollback and are reported as argument
            // errors, naming the keys, the destination id and the exception text.
            getSessionContext().setRollbackOnly();
            OssIllegalArgumentException ex =
                            new OssIllegalArgumentException(
                                            "One of the keys or the destination key do not exist"
                                                            + keysToString(viewItemKeys)
                                                            + " "
                                                            + destinationFolderKey
                                                                            .getPrimaryViewItemKey()
                                                            + e);
            LOGGER.log(Level.SEVERE, "OEEVIS098: One of the keys or the destination key do not exist : ", ex);
            throw ex;
        } catch (FinderException e) {
            getSessionContext().setRollbackOnly();
            OssIllegalArgumentException ex =
                            new OssIllegalArgumentException(
                                            "One of the keys or the destination key do not exist"
                                                            + keysToString(viewItemKeys)
                                                            + " "
                                                            + destinationFolderKey
                                                                            .getPrimaryViewItemKey()
                                                            + e);
            LOGGER.log(Level.SEVERE, "OEEVIS099: One of the keys or the destination key do not exist : ", ex);
            throw ex;
        } catch (NamingException e) {
            getSessionContext().setRollbackOnly();
            LOGGER.log(Level.SEVERE, "OEEVIS100: Problem with the database or database query. ", e);
            EJBException ex = new EJBException("Problem with the database or database query. ", e);
            ex.initCause(e);
            throw ex;
        } catch (DBAccessFrameworkException e) {
            // Database failures mark the rollback and are wrapped in EJBException with the cause
            // attached.
            mySessionCtx.setRollbackOnly();
            LOGGER.log(Level.SEVERE, "OEEVIS102: Problem with the database or database query. ", e);
            EJBException ex = new EJBException("Problem with the database or database query. ", e);
            ex.initCause(e);
            throw ex;
        } catch (JMSException e) {
            // Event sending failures are only logged, so the move itself stays.
            LOGGER.log(Level.SEVERE, "OEEVIS103: Event sending failed ", e);
        } catch (CreateException e) {
            LOGGER.log(Level.SEVERE, "OEEVIS104: Event sending failed ", e);
        } catch (RuntimeException e){
            LOGGER.log(Level.SEVERE, "OEEVIS105: Exception Occured :", e);
            throw e;
        }
    }

    /**
     * This method is not implemented and always returns null.
     */
    public ViewItemKey[] copyViewItemsByKeys(ViewItemKey[] viewItemKeys,
                    FolderKey destinationFolderKey) throws EJBException,
                    OssIllegalArgumentException {
        // This method is not needed.
        return null;

    }

    /**
     * 
     * Name of all the supported Event Types to be supplied to the osslib
     * 
     * @return java.lang.String[]
     */
    @Override
    public String[] getEventTypes() throws EJBException {
        // A new array is built on every call, so callers may change the returned array without
        // affecting later calls.
        String[] eventTypes =
                        { ViewItemValueCreateEvent.class.getName(),
                                        ViewItemValueAttributeValueChangeEvent.class.getName(),
                                        ViewValueContentChangeEvent.class.getName(),
                                        ViewItemValueRemoveEvent.class.getName() };
        return eventTypes;
    }

    /**
     * This method supplies name of query types supported by this osslib to client
     * 
     * @return a String array with query types
     */
    @Override
    public String[] getNamedQueryTypes() throws EJBException {
        // clone is needed in order to prohibit the client from changing internal data
        return SUPPORTED_QUERY_TYPES.clone();
    }

    /**
     * This method creates an NamedQueryValue.
     */
    @Override
    public NamedQueryValue makeNamedQueryValue(String type) throws OssIllegalArgumentException,
                    EJBException {
        // query not yet implemented
        throw new OssIllegalArgumentException("support for queries not yet implemented");

    }

    /**
     * This method supplies name of all supported Entity Types to be supplied to the client
     * 
     * @return a String array with entity types
     */
    public String[] getEntityTypes() throws EJBException {
        // clone is needed in order to prohibit the client from changing internal data
        return SUPPORTED_ENTITY_TYPES.clone();
    }

    /**
     * This method shall create a new ViewItem .
     * 
     * @param the viewItemValue .
     * @throws EJBException, OssIllegalArgumentException
     * @return ViewItemKey.
     * 
     */
    public ViewItemKey createViewItemByValue(ViewItemValue viewItem) throws EJBException,
                    OssIllegalArgumentException {
        // Creates an item: checks permission, validates the name, stamps the user, inserts,
        // re-reads the stored item, then sends the create events. The inner try keeps event
        // failures from undoing the insert.
        LOGGER.log(Level.FINEST,"View Item : ",viewItem);
        getPermissionCheck().checkPermission(getUser(), "create");
        ViewItemKey insertedKey = null;
        try {

            // This validation runs inside the try, so an OssIllegalArgumentException raised here
            // or by the insert marks the rollback and is rethrown unchanged.
            getChecker().validateName(viewItem);
            viewItem.setUser(getUser());
            // insert the viewItem into databasebase
            insertedKey = myViewServices.doInsert(viewItem, false, true);
            // The new key is wrapped in an array because queryByKeys takes arrays; the re-read
            // item uses the base attributes for the create event.
            ViewItemKey[] keys = new ViewItemKey[] { insertedKey };
            ViewItemValue[] itemList = null;
            itemList = myViewServices.queryByKeys(keys, theBaseAttributes);

            List createEventList = getEventCreator().makeCreateEventList(itemList);

            // Everything from here on is best effort; any exception from sending, including lookup
            // and runtime failures, is logged and the new key is still returned.
            try {

                getEventSender().send(createEventList);
                // As in createView the objects needs to be set, this new item triggers
                // a recalculation
                if (insertedKey.getType().equals(ViewValue.class.getName()))
                {
                    // Only a new view with at least one object triggers a rebuild; for example, a
                    // view created with 0 objects does not. isPopulated is tested first, so
                    // getObjects is not called on a value without objects.
                    if (viewItem.isPopulated("objects")
                                    && ((ViewValue) viewItem).getObjects().length > 0)
                    {
                        sendRebuildRequestEvent();
                    }
                }
            } catch (JMSException e) {
                StringBuilder msg = new StringBuilder("OEEVIS106: Event sending failed for item ");
                msg.append(viewItem.getName());
                LOGGER.log(Level.SEVERE, msg.toString(), e);
            } catch (Exception e) {
                StringBuilder msg = new StringBuilder("OEEVIS107: Event sending failed for item");
                msg.append(viewItem.getName());
                LOGGER.log(Level.SEVERE, msg.toString(), e);
            }
        } catch (OssIllegalArgumentException e) {
            // catch IllegalArgument exception because else the system exception is thrown
            mySessionCtx.setRollbackOnly();
            throw e;
        } catch (NamingException e) {
            // Naming failures during insert or re-read mark the rollback and are wrapped with the
            // cause attached.
            String error = "Exception caught when creating item " + viewItem.getName();
            mySessionCtx.setRollbackOnly();
            StringBuilder logMsg = new StringBuilder("OEEVIS108: ");
            logMsg.append(error);
            LOGGER.log(Level.SEVERE, logMsg.toString(), e);
            throw new EJBException(error, e);
        } catch (DBAccessFrameworkException e) {
            String error =
                            "Problem with the database or database query creating item "
                                            + viewItem.getName() + ". ";
            mySessionCtx.setRollbackOnly();
            StringBuilder logMsg = new StringBuilder("OEEVIS110: ");
            logMsg.append(error);
            LOGGER.log(Level.SEVERE, logMsg.toString(), e);
            // The database message is appended to the text, but in this overload the cause is not
            // attached to the thrown exception.
            throw new ViewServicesEJBException(error+ e.getMessage());
        } catch (RuntimeException e){
            LOGGER.log(Level.SEVERE, "OEEVIS111: Runtime Exception", e);
            throw e;
        }


        return insertedKey;
    }

    /**
     * This method shall create a new ViewItem .
     * 
     * @param the viewItemValue and user
     * @throws EJBException, OssIllegalArgumentException
     * @return ViewItemKey.
     * 
     */
    public ViewItemKey createViewItemByValue(ViewItemValue viewItem, String user)
                    throws EJBException, OssIllegalArgumentException {

        String methodName = "createViewItemByValue()";
        LOGGER.log(Level.FINEST,"View Item : {0}",viewItem);
        // Same steps as the other overload, but with the given user for the permission check and
        // as the stored user.
        getPermissionCheck().checkPermission(user, "create");
        ViewItemKey insertedKey = null;
        try {

            getChecker().validateName(viewItem);
            viewItem.setUser(user);
            // insert the viewItem into databasebase
            insertedKey = myViewServices.doInsert(viewItem, false, true);
            ViewItemKey[] keys = new ViewItemKey[] { insertedKey };
            ViewItemValue[] itemList = null;
            itemList = myViewServices.queryByKeys(keys, theBaseAttributes);

            List createEventList = getEventCreator().makeCreateEventList(itemList);

            try {

                getEventSender().send(createEventList);
                // As in createView the objects needs to be set, this new item
                // triggers
                // a recalculation
                if (insertedKey.getType().equals(ViewValue.class.getName())) {
                    if (viewItem.isPopulated("objects")
                                    && ((ViewValue) viewItem).getObjects().length > 0) {
                        sendRebuildRequestEvent();
                    }
                }
            } catch (JMSException e) {
                StringBuilder sb = new StringBuilder("OEEVIS106: Event sending failed for item ");
                sb.append(viewItem.getName());
                LOGGER.log(Level.SEVERE, sb.toString(), e);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder("OEEVIS107: Event sending failed for item ");
                sb.append(viewItem.getName());
                LOGGER.log(Level.SEVERE, sb.toString(), e);
            }
        } catch (OssIllegalArgumentException e) {
            // catch IllegalArgument exception because else the system exception is thrown
            mySessionCtx.setRollbackOnly();
            throw e;
        } catch (NamingException e) {
            String error = "Exception caught when creating item " + viewItem.getName();
            StringBuilder sb = new StringBuilder("OEEVIS108: ");
            sb.append(error);
            mySessionCtx.setRollbackOnly();
            LOGGER.log(Level.SEVERE, sb.toString(), e);
            throw new EJBException(error, e);
        } catch (DBAccessFrameworkException e) {
            String error =
                            "Problem with the database or database query creating item "
                                            + viewItem.getName() + ". ";
            mySessionCtx.setRollbackOnly();
            StringBuilder sb =
                            new StringBuilder(
                                            "OEEVIS110: Problem with the database or database query creating item ");
            sb.append(viewItem.getName());
            LOGGER.log(Level.SEVERE, sb.toString(), e);
            // Unlike the other overload, this one attaches the database exception as the cause.
            throw new ViewServicesEJBException((error) + e.getMessage(), e);
        } catch (RuntimeException e){
            LOGGER.log(Level.SEVERE, "OEEVIS111: ",e);
            throw e;
        }



        return insertedKey;

    }

    /**
     * This method shall get the key of the ViewTree's root folder.
     */
    public FolderKey getRootFolderKey() throws EJBException {

        // A new key is built on each call, typed as a folder, with the fixed root id 0 set below;
        // a clone of it is returned.
        FolderKey myRootFolderKey = new ViewKeyImpl();
        myRootFolderKey.setType(FolderValue.class.getName());

        // Root folder is a predefined ID eq to 0L
        myRootFolderKey.setPrimaryViewItemKey(0L);
        return (FolderKey) myRootFolderKey.clone();
    }

    /**
     * This method is not implemented.
     */

    @Override
    public String[] getSupportedOptionalOperations() throws EJBException {
        // not returning anything because we do not support any optional operations
        return null;
    }

    /**
     * This method is not implemented and always returns null.
     * 
     * @return null
     */
    @Override
    public String[] getManagedEntityTypes() throws EJBException {
        // since we have no subclasses
        return null;
    }

    /**
     * This method is not needed in view.
     */
    @Override
    public EventPropertyDescriptor getEventDescriptor(String eventType)
                    throws OssIllegalArgumentException, EJBException {
        // This method is not needed.
        throw new EJBException(new OssUnsupportedOperationException(
                        "getEventDescriptor is not yet implemented"));

    }

    /**
     * This Method is to make the Managed Entity Value to ViewItemValue.
     */
    @Override
    public ManagedEntityValue makeManagedEntityValue(String valueType)
                    throws OssIllegalArgumentException, EJBException {
        try {
            // Delegates to makeViewItemValue, so an unsupported type still ends in
            // OssIllegalArgumentException; CreateException is wrapped in EJBException with its
            // cause.
            return (ManagedEntityValue) makeViewItemValue(valueType);
        } catch (CreateException e) {
            throw new EJBException(e.getMessage(), e);
        } catch (RuntimeException e){
            LOGGER.log(Level.SEVERE, "OEEVIS112: Exception has occured : ",e);
            throw e;
        }
    }

    /**
     * When there are no queries. this method is not needed.
     */
    public ManagedEntityValueIterator queryManagedEntities(NamedQueryValue query,
                    String[] attributeNames) throws OssIllegalArgumentException, EJBException {
        // This method is not needed.
        throw new EJBException(new OssUnsupportedOperationException(
                        "queryManagedEntities is not yet implemented"));
    }

    /**
     * this method is not used.
     */
    public EJBHome getEJBHome() throws EJBException {
        // The EJBObject-style methods below return null, false or nothing, and keep no state.
        return null;
    }

    /**
     * this method is not used.
     */

    public Object getPrimaryKey() throws EJBException {
        return null;
    }

    /**
     * this method is not used.
     */

    public void remove() throws EJBException, RemoveException {
    }

    /**
     * this method is not used.
     */

    public Handle getHandle() throws EJBException {
        return null;
    }

    /**
     * this method is not used.
     */

    public boolean isIdentical(EJBObject arg0) throws EJBException {
        return false;
    }

    /**
     * this method is used to get the background image in the OPERATIONSTATUS.
     */

    public String getBackgroundUrlByViewKey(ViewKey viewKey, long version, String mimeType, short layer)
                    throws OssIllegalArgumentException, OssResyncRequiredException, EJBException {

        // A null view key is rejected in the else branch at the end; otherwise the view is read
        // and its version checked before the URL is built.
        StringBuffer backgroundURL = new StringBuffer();

        if (viewKey != null) {
            try {
                // Read with the base attributes; the key's type is not checked to be a view before
                // the query.
                ViewItemValue view = myViewServices.queryByKey(viewKey, theBaseAttributes);

                // The caller's version has to match the stored last-update version exactly; any
                // other value, older or newer, leads to a resync exception.
                if (version != view.getLastUpdateVersionNumber()) {
                    StringBuilder error = new StringBuilder();
                    error.append("version ");
                    error.append(version);
                    error.append(" is not the latest version ");
                    error.append(view.getLastUpdateVersionNumber());
                    LOGGER.log(Level.SEVERE, "OEEVIS113: Error : {0}" , error.toString());
                    throw new OssResyncRequiredException((ManagedEntityKey) viewKey, error.toString());
                }

                // For example, id 42, mime "image/png", version 7 and layer 1 give
                // "/vissrv/getview?id=42&mime=image/png&version=7&layer=1"; the mime type is
                // appended unchanged.
                backgroundURL.append(CLUSTER_ADDRESS);
                backgroundURL.append("id=").append(viewKey.getPrimaryViewItemKey());
                backgroundURL.append("&mime=").append(mimeType);
                backgroundURL.append("&version=").append(version);
                backgroundURL.append("&layer=").append(layer);
            } catch (ObjectNotFoundException e) {
                StringBuffer error = new StringBuffer();
                error.append("View with id ").append(viewKey.getPrimaryViewItemKey());
                error.append(" does not exist.");
                LOGGER.log(Level.SEVERE, "OEEVIS114: Error : {0}", error.toString());
                throw new OssIllegalArgumentException(error.toString());
            } catch (FinderException e) {
                StringBuffer error = new StringBuffer();
                error.append("View with id ").append(viewKey.getPrimaryViewItemKey());
                error.append(" does not exist.");
                LOGGER.log(Level.SEVERE, "OEEVIS115: Error : {0}",error.toString() );
                throw new OssIllegalArgumentException(error.toString());
           } catch (DBAccessFrameworkException e) {
                // Database failures are reported with a generic message only; the cause is not
                // attached, unlike the naming case below.
                StringBuffer error = new StringBuffer();
                error.append("Problem with generating the URL on tier 2");
                LOGGER.log(Level.SEVERE, "OEEVIS117: Error {0}", error.toString());
                throw new EJBException(error.toString());
            } catch (NamingException e) {
                StringBuffer error = new StringBuffer();
                error.append("Problem with generating the URL on tier 2");
                LOGGER.log(Level.SEVERE, "OEEVIS118: Error {0}", error.toString());
                throw new EJBException(error.toString(),e);
            } catch (RuntimeException e){
                LOGGER.log(Level.SEVERE, "OEEVIS119: Runtime exception :",e);
                throw e;
            }
        } else {
            throw new OssIllegalArgumentException("Unable to get background url as View key passed is null");
        }

        return backgroundURL.toString();
    }

    /**
     * Returns a ref to the ViewEventSender EJB
     */
    private ViewEventSenderLocal getEventSender() throws NamingException, CreateException {
        // Looked up once and kept for later calls. This path reads myContext directly instead of
        // calling getContext.
        if (myEventSender == null) {
            ViewEventSenderLocalHome home =
                            (ViewEventSenderLocalHome) ((Context) myContext
                                            .lookup("java:comp/env"))
                                            .lookup("ejb/ViewEventSender");
            myEventSender = home.create();
        }
        return myEventSender;
    }

    /**
     * This method converts given key to string. (just for debugging)
     */
    private String keysToString(ViewItemKey[] keys) {
        // Appends each primary id followed by a space; for example, keys with ids 3 and 5 give "3
        // 5 " with a trailing space.
        StringBuffer keyString = new StringBuffer();
        for (int i = 0; i < keys.length; i++) {
            keyString.append(keys[i].getPrimaryViewItemKey());
            keyString.append(" ");
        }
        return keyString.toString();
    }

    /**
     * This method get the Context.
     */
    private Context getContext() throws NamingException {
        // Created once and cached, so later lookups reuse the same InitialContext.
        if (myContext == null) {
            myContext = new InitialContext();
        }
        return myContext;
    }

    /**
     * Decide if state recalculation is necessary.
     * 
     * @param oldItem object before changes
     * @param newItem object with changes
     * @return true if recalculation necessary, false else
     */
    private boolean isRecalculationNecessary(ViewValue oldItem, ViewValue newItem) {
        // recalculation is necessary if the inventory ids, the subview links or the
        // navigation links of the view changed

        if (newItem.isPopulated("objects") == false) {
            // newitem has no objects, so there is nothing changed for
            // the calculation
            return false;
        }

        // Gathers three sets per version, for both the old and the new objects: inventory ids,
        // subview-link targets and navigation-link targets. Any difference between an old and a
        // new set means recalculation is needed; changes to other object fields never trigger one.
        ViewObject[] oldObj = oldItem.getObjects();
        ViewObject[] newObj = newItem.getObjects();

        // Sets collapse duplicates, so adding a second object with an inventory id already present
        // does not count as a change.
        Set<Long> oldIds = new HashSet<Long>();
        Set<Long> newIds = new HashSet<Long>();

        Set<Long> oldSubViewLinks = new HashSet<Long>();
        Set<Long> newSubViewLinks = new HashSet<Long>();
        Set<Long> newNavigationViewLinks = new HashSet<Long>();
        Set<Long> oldNavigationViewLinks = new HashSet<Long>();

        // A null object array leaves the matching sets empty, so it is treated like a view without
        // objects.
        if (null != oldObj) {
            for (int i = 0; i < oldObj.length; i++) {
                if (oldObj[i].isPopulated("inventoryId") && oldObj[i].getInventoryId() != null) {
                    oldIds.add(oldObj[i].getInventoryId());
                }
                if (oldObj[i].isPopulated("subviewKey") && oldObj[i].getSubviewKey() != null) {
                    // An object with a subview key counts as a navigation link only when its
                    // inventoryType is populated and equals NAV_LINK_TYPE; every other subview key
                    // counts as a subview link.
                    if(oldObj[i].isPopulated("inventoryType") && NAV_LINK_TYPE.equals(oldObj[i].getInventoryType())){
                        oldNavigationViewLinks.add(oldObj[i].getSubviewKey().getPrimaryViewItemKey());
                    }
                    else{
                        oldSubViewLinks.add(oldObj[i].getSubviewKey().getPrimaryViewItemKey());
                    }
                }
            }
        }
        if (null != newObj) {
            for (int i = 0; i < newObj.length; i++) {
                if (newObj[i].isPopulated("inventoryId") && newObj[i].getInventoryId() != null) {
                    newIds.add(newObj[i].getInventoryId());
                }
                if (newObj[i].isPopulated("subviewKey") && newObj[i].getSubviewKey() != null) {
                    if(newObj[i].isPopulated("inventoryType") && NAV_LINK_TYPE.equals(newObj[i].getInventoryType())){
                        newNavigationViewLinks.add(newObj[i].getSubviewKey().getPrimaryViewItemKey());
                    }
                    else{
                        // Boxes the id explicitly; the result is the same as the autoboxing used
                        // for the other sets.
                        newSubViewLinks.add(new Long(newObj[i].getSubviewKey().getPrimaryViewItemKey()));
                    }

                }
            }
        }

        // This shortcut returns true only when all three pairs differ in size. Any other
        // difference is still found by the set comparisons that follow.
        if (oldIds.size() != newIds.size() && oldSubViewLinks.size() != newSubViewLinks.size()
                && oldNavigationViewLinks.size() != newNavigationViewLinks.size()) {
            // different number of ids, subview links and navigation links
            return true;
        }

        Long id = null;

        // Each new id must be in the old set, and matched ids are removed from it. For example,
        // old {1,2,3} and new {2,3,4} return true at 4, while old {1,2} and new {2} leave {1}
        // behind, which also returns true.
        Iterator<Long> iter = newIds.iterator();
        while (iter.hasNext()) {
            id = iter.next();

            if (!oldIds.contains(id)) {
                // id is only in the new set, therefore recalculation necessary
                return true;
            }
            oldIds.remove(id);
        }

        // Ids left in the old set were removed from the view, which also requires recalculation.
        if (oldIds.size() > 0) {
            // old set contains some ids which are not in the new set
            return true;
        }

        // The same match-and-remove comparison is repeated for the subview-link targets.
        iter = newSubViewLinks.iterator();
        while (iter.hasNext()) {
            id = iter.next();

            if (!oldSubViewLinks.contains(id)) {
                // id is only in the new set, therefore recalculation necessary
                return true;
            }
            oldSubViewLinks.remove(id);
        }
        if (oldSubViewLinks.size() > 0) {
            // old set contains some ids which are not in the new set
            return true;
        }

        // The same comparison again for the navigation-link targets; if all three pass, the sets
        // are equal.
        iter = newNavigationViewLinks.iterator();
        while (iter.hasNext()) {
            id = iter.next();

            if (!oldNavigationViewLinks.contains(id)) {
                // id is only in the new set, therefore recalculation necessary
                return true;
            }
            oldNavigationViewLinks.remove(id);
        }
        if (oldNavigationViewLinks.size() > 0) {
            // old set contains some ids which are not in the new set
            return true;
        }

        return false;
    }

    /**
     * Send an event to the rebuild queue.
     */
    protected void sendRebuildRequestEvent() {
        // When the preference is false, no rebuild event is sent at all.
        boolean rebuild = getViewRebuildPreference();
        LOGGER.log(Level.FINEST, "Rebuild value from preference {0}", Boolean.valueOf(rebuild));
        if (rebuild) {
            // Every failure is only logged, so a failed rebuild request never affects the save or
            // create that triggered it.
            try {
                getEventSender().sendRebuildEvent();
            } catch (JMSException e) {
                LOGGER.log(Level.SEVERE, "OEEVIS120: Problem with triggering view state calculation: ", e);
            } catch (NamingException e) {
                LOGGER.log(Level.SEVERE, "OEEVIS121: Problem with triggering view state calculation ", e);
            } catch (CreateException e) {
                LOGGER.log(Level.SEVERE, "OEEVIS122: problem with triggering view state calculation ", e);
            } catch (RuntimeException e){
                LOGGER.log(Level.SEVERE, "OEEVIS123: problem with triggering view state calculation ", e);
            }
        }
    }

    /**
     * Injection of permission check.
     * 
     * @param permissionCheck implementation
     */
    public void setPermissionCheck(PermissionCheckIF permissionCheck) {
        // Injected checks are kept until ejbCreate, which overwrites the field with a default
        // instance.
        this.myPermissionCheck = permissionCheck;
    }

    /**
     * Get PermissionCheckIF Implementation.
     * 
     * @return PermissionCheckIF
     */
    protected PermissionCheckIF getPermissionCheck() {
        // Falls back to a default checker whenever none is set.
        if (null == myPermissionCheck) {
            myPermissionCheck = new PermissionCheck();
        }
        return myPermissionCheck;
    }

    /**
     * Injection of check implementation.
     */
    public void setChecker(ItemCheckIF check) {
        this.myCheck = check;
    }

    /**
     * Get item check implementation.
     * 
     * @return ItemCheckIF
     */
    private ItemCheckIF getChecker() {
        if (myCheck == null) {
            myCheck = new ItemCheckImpl();
        }
        return myCheck;
    }

    /**
     * Injection of user.
     */
    public void setUser(String user) {
        // Overrides the caller principal for every operation on this instance that takes no
        // explicit user argument.
        myUser = user;
    }

    /**
     * Get user.
     * 
     * @return String
     */
    private String getUser() {
        // Without an injected user, a session context is required, since the name comes from its
        // caller principal.
        if (myUser != null) {
            return myUser;
        } else {
            return mySessionCtx.getCallerPrincipal().getName();
        }
    }

    /**
     * Injection of ViewEventSender implementation.
     * 
     * @param eventSender the event sender
     */
    public void setEventSender(ViewEventSenderLocal eventSender) {
        this.myEventSender = eventSender;
    }

    /**
     * Injection of SessionContext.
     * 
     * @param context SessionContext
     */
    public void setContext(SessionContext context) {
        // Writes the same field as setSessionContext, so whichever call comes last decides which
        // context is used.
        this.mySessionCtx = context;
    }

    /**
     * Injection of the event creator.
     * 
     * @param creator the event creator
     */
    public void setViewEventCreator(ViewItemValueEventCreatorIF creator) {
        this.myCreator = creator;
    }

    /**
     * @return a ViewEventCreatorIF
     */
    protected ViewItemValueEventCreatorIF getEventCreator() {
        // Falls back to a default event creator, for example after deserialization has left the
        // transient field null.
        if (null == myCreator) {
            myCreator = new ViewItemValueEventCreatorImpl();
        }
        return myCreator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getUpdateProcedureTypes() throws RemoteException {
        // not supported
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateProcedureValue makeUpdateProcedureValue(String type)
                    throws OssIllegalArgumentException, RemoteException {
        // not supported
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NamedQueryResponse query(NamedQueryValue namedQuery)
                    throws OssIllegalArgumentException, RemoteException {
        // not supported
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public UpdateProcedureResponse update(UpdateProcedureValue updateValue)
                    throws OssIllegalArgumentException, RemoteException {
        // not supported
        throw new UnsupportedOperationException();
    }

    /**
     * Loads the state map from the preferences.
     * 
     * @return the state map
     */
    public Map<String, Set<String>> getStateMap() throws OssIllegalArgumentException, RemoteException {
        LOGGER.log(Level.INFO, "MOFDVIS0035:Entering getStateMap.");
        // Delegates completely to StatePreferenceLoader; the result is returned unchanged.
        return StatePreferenceLoader.load();
    }

    /**
     * Get the visibility of the view state rebuild command.
     * 
     * @return the rebuild preference
     */
    static Boolean getViewRebuildPreference() {
        // Loads the preference only once, under the class lock, checking for null again inside the
        // lock. If the key is absent, it defaults to TRUE, and the cached value is used for the
        // life of the class.
        if (rebuildPref == null) {
            synchronized (JVTViewSessionBean.class) {
                if (rebuildPref == null) {
                    rebuildPref =
                                    RtePrefsFactory.loadAppData("monitoringDesktop", false)
                                                    .systemRoot().node(REBUILD_PREF)
                                                    .getBoolean(REBUILD_PREF_KEY, Boolean.TRUE);
                }
            }
        }
        return rebuildPref;
    }
}
