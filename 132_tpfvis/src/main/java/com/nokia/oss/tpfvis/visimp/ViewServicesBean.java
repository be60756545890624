/*
 * Implements session-bean operations that query, insert, save, move and delete view items (folders
 * and views) kept in a database, and reports deletions as events. ejbCreate resolves the data
 * source name and builds the iterator and connection factories. Each write goes through a
 * DBGeneralAccessIF from getDBAccess, which returns the access object given to the constructor if
 * there is one, or else a new one bound to the data source and to a generator chosen for that
 * operation. Checks, lookups, timestamp updates and deletions go to helper interfaces that can be
 * set through setters or are built on demand from the shared connection factory. In doInsert and
 * doDelete, database framework failures mark the container transaction for rollback before they
 * propagate.
 */
package com.nokia.oss.tpfvis.visimp;

import com.ibm.websphere.ce.cm.DuplicateKeyException;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBGeneralAccessIF;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odsitr.IteratorFactoryIF;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.LocalViewItemValueIteratorImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewItemValueIteratorProxyImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewObjectImpl;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.ItemCheckIF;
import com.nokia.oss.tpfvis.visdba.util.ItemQueryIF;
import com.nokia.oss.tpfvis.visdba.util.TraitsConverter;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueEventCreatorIF;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueQueriesGenerator;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueSerializer;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueUpdateGeneratorIF;
import com.nokia.oss.tpfvis.visdba.util.ViewObjectUpdateGenerator;
import com.nokia.oss.tpfvis.visdba.util.ViewValueMigrationImpl;
import com.nokia.oss.tpfvis.visdba.util.ViewValueUpdateGenerator;
import com.nokia.oss.tpfvis.visdba.util.impl.ConnectionFactoryImpl;
import com.nokia.oss.tpfvis.visdba.util.impl.ItemCheckImpl;
import com.nokia.oss.tpfvis.visdba.util.impl.ItemQueryImpl;
import com.nokia.oss.tpfvis.visdba.util.impl.ViewItemValueEventCreatorImpl;
import com.nokia.oss.tpfvis.visdba.util.impl.ViewItemValueUpdateGeneratorImpl;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueIterator;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.oss.ManagedEntityKey;
import javax.oss.OssIllegalArgumentException;
import javax.sql.DataSource;

public class ViewServicesBean implements SessionBean
{

    /**
     * Fixed serialization version for the bean instance, whose transient fields are left out when
     * it is serialized.
     */
    private static final long serialVersionUID = 4346539136219804218L;

    /**
     * Default attribute list, used when queryByTemplate gets no attributes, to read items before
     * deletion, and by the serializer in removeDeletedByKeys.
     */
    protected static final String[] BASE_ATTRIBUTE = { "key", "name",
	"parentFolder", "timestamp", "user" };

    /**
     * Naming context, created lazily by getContext; getEventSender reads it directly, so it must
     * be set before that method first runs.
     */
    private Context myContext;

    /**
     * JNDI name of the data source, read from the bean environment in ejbCreate and looked up
     * again on each getDataSource call.
     */
    private String myDataSourceContextName = null;

    private transient IteratorFactoryIF myIteratorFactory;

    private ViewEventSenderLocal myEventSender;

    /**
     * Turns view object traits into the single string written as a CLOB in insertViewObjects.
     */
    private TraitsConverter myTraitsConverter = null;

    private SessionContext mySessionCtx;

    /**
     * Connection factory shared by the query, check and update helpers; ejbRemove closes its
     * database connection.
     */
    private transient ConnectionFactoryIF myFactory;

    /**
     * Access object given to the constructor; when it is not null, both getDBAccess overloads
     * return it for every generator and serializer.
     */
    private DBGeneralAccessIF myAccess = null;

    private ViewItemValueUpdateGeneratorIF generator = null;

    private ItemCheckIF myCheck = null;

    private ItemQueryIF myQuery = null;

    private transient ViewItemValueEventCreatorIF myEventCreator = null;

    /**
     * Obtained under the same name as LOGGER, so both fields refer to the same java.util.logging
     * Logger.
     */
    private static final Logger AUDIT_LOGGER = Logger.getLogger(
	    ViewServicesBean.class.getName());
    private static final Logger LOGGER = Logger.getLogger(
	    ViewServicesBean.class.getName());

    public ViewServicesBean()
    {
    }

    /**
     * Builds a bean that uses the given access object for all database work instead of looking up
     * a data source.
     */
    public ViewServicesBean(DBGeneralAccessIF dbAccess)
    {
        myAccess = dbAccess;
    }

    public SessionContext getSessionContext()
    {
        return mySessionCtx;
    }

    public void setSessionContext(SessionContext ctx)
    {
        mySessionCtx = ctx;
    }

    /**
     * Must run before any business method, because it sets the data source name, the iterator
     * factory used by queryByTemplate and the connection factory used by every helper.
     */
    public void ejbCreate() throws CreateException
    {
        FolderKey myRootFolderKey = null;
        try
        {
            javax.naming.Context ctx = getContext();
            // The environment entry holds a name that getDataSource later passes to the same
            // context for lookup, not the DataSource itself.
            myDataSourceContextName =
                    (String) ctx.lookup("java:comp/env/DataSource");
            myRootFolderKey = new ViewKeyImpl();
            myRootFolderKey.setType(FolderValue.class.getName());
            myRootFolderKey.setPrimaryViewItemKey(0);
            // create the converter
            myTraitsConverter = new TraitsConverter();
            // The factory is given the local and proxy iterator classes, the data source name and
            // two bean home names, which together back the sliced iterators from queryByTemplate.
            myIteratorFactory =
                    new IteratorFactory(
                            LocalViewItemValueIteratorImpl.class,
                            ViewItemValueIteratorProxyImpl.class,
                            myDataSourceContextName,
                            "ejb/com/nokia/oss/ods/odsitr/CachingIteratorHome",
                            "ejb/com/nokia/oss/tpfvis/visimp/SlicedIteratorHome");
            myFactory = new ConnectionFactoryImpl();
        }
        catch (Exception e)
        {
            LOGGER.log(Level.SEVERE,
                    "OEEVIS132: Cannot create bean ", e);
            // Any setup failure is logged and turned into a CreateException that carries only the
            // message, so the container does not get a half-built bean.
            throw new CreateException(e.getMessage());
        }
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    @Override
    public void ejbRemove()
    {
        // Relies on myFactory being set, either by ejbCreate or by setConnectionFactory.
        this.myFactory.closeDBConnection();
    }

    /**
     * Delegates to a query helper; getQueryIF builds a new one on the factory each call unless one
     * was set.
     */
    public ViewItemValue[] queryByKeys(ViewItemKey[] keys, String[] attrs)
            throws OssIllegalArgumentException, NamingException,
            DBAccessFrameworkException
    {
        return getQueryIF().queryByKeys(keys, attrs);
    }

    public ViewItemValue queryByKey(ViewItemKey key, String[] attrs)
            throws OssIllegalArgumentException, FinderException,
            ObjectNotFoundException, DBAccessFrameworkException,
            NamingException
    {

        return getQueryIF().queryByKey(key, attrs);

    }

    /**
     * Deletes the given items and everything found beneath them, writes audit entries before and
     * after, and sends one remove event for each deleted key plus a rebuild event if any deleted
     * item was a view.
     */
    public void doDelete(ViewItemKey[] keys) throws ObjectNotFoundException,
            OssIllegalArgumentException, FinderException,
            DBAccessFrameworkException, JMSException, NamingException,
            CreateException
    {
        try
        {
            // query the items to get their timeStamps and names
            ViewItemValue[] toBeDeleted = getQueryIF().queryByKeys(keys,
                    BASE_ATTRIBUTE);

            String auditLogInfoString[] = new String[toBeDeleted.length];


            if (toBeDeleted.length > 0)
            {
                // A second read of the same keys supplies the values that removeDeletedByKeys
                // deletes row by row, before the per-item deletion below.
                ViewItemValue[] checkDeleted = getQueryIF().queryByKeys(keys,
                        BASE_ATTRIBUTE);

                removeDeletedByKeys(checkDeleted);

                for (int i = 0; i < toBeDeleted.length; i++)
                {
                    toBeDeleted[i].setAttributesForLogging();
                    // The time in the entry is when the request was logged, not the item's own
                    // timestamp.
                    auditLogInfoString[i] =
                            "View Name :" + toBeDeleted[i].getName() + " , USER : "
                                    + toBeDeleted[i].getUser()
                                    + " , Time Stamp :" + (new Date(
                                    System.currentTimeMillis())).toGMTString();
                    AUDIT_LOGGER.log(Level.INFO,
                            "OEIVIS179:  Request of Views to be deleted : {0} \n",
                            (auditLogInfoString[i]));
                }
            }

            // Collects the item values to report, in the order that the loop below adds them.
            ArrayList allDeletedItems = new ArrayList();
            // there is a recursive deletion of folders
            // initialize the item to be used to query for generation
            Set deletedItemKeys = new HashSet();
            ViewItemValueUpdateGeneratorImpl itemGenerator =
                    new ViewItemValueUpdateGeneratorImpl();
            String[] keyAttributes =
            { "key" };
            // Only the key attribute is read back, which is all that is needed to build remove
            // events.
            SQLResultSetSerializer keySerializer = new ViewItemValueSerializer(
                    keyAttributes, false);
            DBGeneralAccessIF deleteAccess = this.getDBAccess(itemGenerator,
                    keySerializer);

            // delete the objects in the records for all items
            ViewItemValue deletedItems[] = null;
            long delKey;

            for (int i = 0; i < toBeDeleted.length; i++)
            {
                // Reads the items that deleting this one will affect; this happens before
                // executeDeletion so the keys can still be read.
                deletedItems = (ViewItemValue[]) deleteAccess
                        .executeQueryByKey((ManagedEntityKey) toBeDeleted[i]
                                .getKey());
                // collect the deleted items in reverse order, each key only once
                for (int j = deletedItems.length - 1; j > -1; j--)
                {
                    delKey = deletedItems[j].getKey().getPrimaryViewItemKey();
                    if (!deletedItemKeys.contains(Long.valueOf(delKey)))
                    {
                        deletedItemKeys
                                .add(Long.valueOf(delKey));
                        allDeletedItems.add(deletedItems[j]);
                    }
                }

                // Each top-level item is deleted right after its affected items are read, so a
                // later request whose rows are already gone returns fewer results.
                getGenerator().executeDeletion(this.myFactory, toBeDeleted[i]);
            }

            if (toBeDeleted.length > 0)
            {
                for (String deletedViewInfoForLogging : auditLogInfoString)
                {
                    AUDIT_LOGGER.log(Level.INFO,
                            "OEIVIS179:  Deleted View Name {0}  \n",
                            deletedViewInfoForLogging);
                }
            }

            if (allDeletedItems.size() > 0)
            {
                boolean viewDeleted = false;
                ViewItemKey[] deleted = new ViewItemKey[allDeletedItems.size()];
                // Copies the collected keys into an array and notes whether any has the ViewValue
                // type name, which decides the rebuild event.
                for (int j = 0; j < allDeletedItems.size(); j++)
                {
                    deleted[j] =
                            ((ViewItemValue) allDeletedItems.get(j)).getKey();
                    if (deleted[j].getType().equals(
                            ViewValue.class.getName()))
                    {
                        viewDeleted = true;
                    }
                }
                // send remove events for the deleted items
                List removeEventList = getEventCreator()
                        .makeRemoveEventList(deleted);
                // getEventSender looks up and creates the sender if none was set, so the direct
                // field use on the next lines is safe only because of this call.
                getEventSender().send(removeEventList);
                if (viewDeleted)
                {
                    this.myEventSender.sendRebuildEvent();
                }
            }
        }
        catch (DBAccessFrameworkException e)
        {
            // Only database framework errors mark the transaction for rollback here; other checked
            // exceptions pass through without it.
            mySessionCtx.setRollbackOnly();
            throw e;
        }
    }

    /**
     * Returns a sliced iterator over items that match the template, with attributes checked first;
     * the checker also says whether the template is a view, which the serializer needs.
     */
    public ViewItemValueIterator queryByTemplate(ViewItemValue template,
            String[] attrs) throws OssIllegalArgumentException,
            DBAccessFrameworkException
    {
        ViewItemValueIterator iterator = null;

        try
        {
            boolean isView = false;
            isView = getChecker().checkTemplateAttributes(template, attrs);

            // A null or empty attribute list falls back to the base attributes, so the SQL
            // generator and serializer always get at least the key, name, parent folder, timestamp
            // and user.
            if ((attrs == null) || (attrs.length == 0))
                attrs = BASE_ATTRIBUTE;

            SQLStatementGenerator generator =
                    new ViewItemValueQueriesGenerator(attrs, template);
            SQLResultSetSerializer serializer = new ViewItemValueSerializer(
                    attrs, isView);
            // The iterator factory comes from ejbCreate or setIteratorFactory; without one this
            // call fails.
            iterator = (ViewItemValueIterator) myIteratorFactory
                    .makeSlicedIterator(generator,
                            serializer, attrs);
            return iterator;
        }
        catch (OssIllegalArgumentException e)
        {
            LOGGER.log(Level.SEVERE,
                    "OEEVIS133: Exception :", e);
            throw e;
        }
    }

    /**
     * Inserts a folder or view and returns its new key. The loop repeats the checks and the insert
     * whenever the database reports a duplicate key, so a name collision that shows up at insert
     * time is checked again on the next pass.
     */
    public ViewItemKey doInsert(ViewItemValue viewItem, boolean ignoreErrors,
            boolean assignNewName) throws OssIllegalArgumentException,
            NamingException, DBAccessFrameworkException
    {
        ViewItemKey insertKey = null;
        boolean duplicated = true;

        while (duplicated)
        {
            try
            {
                // item must be new: it must not have a key
                getChecker().checkMandatoryAttributesForInsert(viewItem);

                // check name collision
                boolean isView = false;
                if (viewItem instanceof ViewValue)
                    isView = true;
                // The checker may return another value, for example one with a new name when
                // assignNewName is true, so the result replaces the local reference.
                viewItem =
                        getChecker().checkForNameCollision(viewItem,
                                assignNewName);

                // make insert of the item
                DBGeneralAccessIF dbItemAccess =
                        getDBAccess(new ViewItemValueUpdateGeneratorImpl());

                // The database assigns the primary key and returns it; the key type then depends
                // only on whether the item is a view.
                long keyId = dbItemAccess
                        .executeInsertAndReturnValue((ManagedEntityValueImpl) viewItem);
                // insert was successful: not more repetition is needed
                duplicated = false;
                insertKey = new ViewKeyImpl();
                insertKey.setPrimaryViewItemKey(keyId);
                if (isView)
                    insertKey.setType(ViewValue.class.getName());
                else
                    insertKey.setType(FolderValue.class.getName());
                // The key must be on the item before the view rows and objects are written,
                // because their generators take the primary key from it.
                viewItem.setKey(insertKey);

                if (isView)
                {
                    // insert VIO values
                    updateStyleSheetWithURL((ViewValue) viewItem);

                    DBGeneralAccessIF dbViewAccess =
                            getDBAccess(new ViewValueUpdateGenerator());
                    dbViewAccess
                            .executeInsert((ManagedEntityValueImpl) viewItem);
                    // Writes the style sheet as a large value after the plain view row exists.
                    this.doUpdateViewClob((ViewValue) viewItem, dbViewAccess);

                    // insert objects now
                    insertViewObjects((ViewValue) viewItem, true, ignoreErrors);

                    // A populated timestamp of zero or less ends the loop through continue,
                    // because duplicated is already false; the timestamp update and the audit
                    // entry are then skipped.
                    if (viewItem.isPopulated("timestamp")
                            && viewItem.getTimestamp().getTime() <= 0)
                    {
                        continue;
                    }
                    LOGGER.log(Level.FINEST,
                            "updating timestamp for created item");
                    // The version passed is 1, the first version of a new view.
                    getGenerator().updateTimestamp(this.myFactory,
                            viewItem.getKey(),
                            1);

                    try
                    {
                        viewItem.setAttributesForLogging();
                        // Only views reach this audit entry; folder inserts are not audited here.
                        AUDIT_LOGGER
                                .log(Level.INFO, "OEIVIS180:  View  : {0}, was created successfully. User: {1} ,  Address: {2}  TimeStamp : {3} ",
                                        new Object[] { viewItem.getName(),
                                                viewItem.getUser(),
                                                InetAddress.getLocalHost()
                                                        .toString(),
                                                (new Date(
                                                        System.currentTimeMillis()))
                                                        .toGMTString() });
                    }
                    catch (UnknownHostException e)
                    {
                        // A failed host lookup only loses the audit entry; the insert itself is
                        // kept.
                        LOGGER.log(Level.SEVERE,
                                "OEWVIS134: {0}: IP address of a host could not be determined",
                                viewItem.getName());
                    }
                }
            }
            catch (OssIllegalArgumentException e)
            {
                mySessionCtx.setRollbackOnly();
                throw e;
            }
            catch (DBAccessFrameworkException e)
            {
                // A duplicate-key cause leaves duplicated true and starts another pass with no
                // rollback; any other cause rolls back and propagates.
                if (e.getCausedByException() instanceof DuplicateKeyException)
                    duplicated = true;
                else
                {
                    mySessionCtx.setRollbackOnly();
                    throw e;
                }
            }
        }

        return insertKey;
    }

    /**
     * Writes only the populated parts of an existing item and reports whether anything was
     * written; views also get a new timestamp version and an audit entry even when nothing else
     * changed.
     */
    public boolean doSave(ViewItemValue item, boolean deleteBeforeInsert,
            boolean ignoreErrors) throws NamingException,
            DBAccessFrameworkException, OssIllegalArgumentException
    {
        boolean saved = false;

        // item must have the key populated
        getChecker().checkKeyIsPopulated(item);

        // check if we have to check for parent folder and name
        long currentFolderId = item.getParentFolder().getPrimaryViewItemKey();
        // Reads the parent folder the item was loaded with, to tell whether this save moves it.
        long oldFolderId = ((FolderKey) ((ViewItemValueImpl) item)
                .getOriginalAttributeValue("parentFolder"))
                .getPrimaryViewItemKey();

        // Name and folder checks run only when the item moves or its populated name differs from
        // its original name, so saving an unchanged name does not collide with itself.
        if ((currentFolderId != oldFolderId)
                || (item.isPopulated("name") && !item.getName()
                        .equals(
                                ((ViewItemValueImpl) item)
                                        .getOriginalAttributeValue("name"))))
        {
            if (item.isPopulated("name"))
            {
                // check for name
                getChecker().checkForNameCollision(item, false);
            }
            // now check for folder
            if (currentFolderId != oldFolderId)
            {
                // Run only on a move, to make sure the new parent is a folder.
                getQueryIF().isReallyFolder(item.getParentFolder());
            }
        }
        // The shared item row is updated if either the name or the parent folder is populated.
        if (item.isPopulated("name")
                || item.isPopulated("parentFolder"))
        {
            // update the view item first
            DBGeneralAccessIF dbItemAccess =
                    getDBAccess(new ViewItemValueUpdateGeneratorImpl());
            dbItemAccess.executeUpdate((ManagedEntityValueImpl) item);
            saved = true;
        }
        if (item instanceof ViewValueImpl)
        {
            if (item.isPopulated("styleSheet"))
            {
                updateStyleSheetWithURL((ViewValue) item);
                DBGeneralAccessIF dbViewAccess =
                        getDBAccess(new ViewValueUpdateGenerator());
                // saved becomes true only if the style sheet or decoration update really ran.
                if (this.doUpdateViewClob((ViewValue) item, dbViewAccess))
                    saved = true;
            }
            // The layer count is written only for the migration value class; subclasses of it do
            // not match this exact class test.
            if ((item.getClass().equals(ViewValueMigrationImpl.class))
                    && item
                            .isPopulated("layerCount"))
            {
                DBGeneralAccessIF dbViewAccess =
                        getDBAccess(new ViewValueUpdateGenerator());
                dbViewAccess
                        .executeUpdate((ManagedEntityValueImpl) item);

                saved = true;
            }
            // save the objects: they should be changed
            if (item.isPopulated("objects"))
            {
                // deleteBeforeInsert decides whether the stored objects are removed before the
                // given ones are written.
                insertViewObjects((ViewValue) item, deleteBeforeInsert,
                        ignoreErrors);
                saved = true;
            }
            LOGGER.log(
                    Level.FINEST,
                    "updating timestamp for updated item {0},  version {1}",
                    new Object[] {
                            item.getKey().getPrimaryViewItemKey(),
                            item.getLastUpdateVersionNumber() + 1 });
            // The stored version becomes one more than the last update version; for example,
            // version 3 is saved as 4.
            getGenerator().updateTimestamp(myFactory, item.getKey(),
                    (item.getLastUpdateVersionNumber() + 1));

            try
            {
                item.setAttributesForLogging();
                AUDIT_LOGGER
                        .log(Level.INFO, "OEIVIS181: User: {0}, Address:{1} , with TimeStamp : {2} , Saved View name :{3} ",
                                new Object[] { item.getUser(),
                                        InetAddress.getLocalHost().toString(),
                                        (new Date(System.currentTimeMillis()))
                                                .toGMTString(),
                                        item.getName() });
            }
            catch (UnknownHostException e)
            {
                LOGGER.log(Level.SEVERE,
                        "OEWVIS134: : IP address of a host could not be determined {0}",
                        item.getName());
            }
        }
        return saved;
    }

    /**
     * Checks the destination, lets the query helper resolve name conflicts, then updates each item
     * row, with a new access object built for each item.
     */
    public void doMove(ViewItemValue[] itemsToBeMoved,
            FolderKey destinationFolderKey) throws OssIllegalArgumentException,
            FinderException, NamingException, DBAccessFrameworkException
    {

        // check that the destination is a folder
        getQueryIF().isReallyFolder(destinationFolderKey);

        // check names and resolve conflicts in the destination folder
        itemsToBeMoved = getQueryIF().checkNamesForMove(itemsToBeMoved,
                destinationFolderKey);

        // Move the items one by one
        for (int j = 0; j < itemsToBeMoved.length; j++)
        {
            DBGeneralAccessIF dbItemAccess =
                    getDBAccess(new ViewItemValueUpdateGeneratorImpl());
            dbItemAccess.executeUpdate((ManagedEntityValueImpl) itemsToBeMoved[j]);
        }
    }

    public void setEventSender(ViewEventSenderLocal eventSender)
    {
        myEventSender = eventSender;
    }

    /**
     * Returns null when an access object was injected; both getDBAccess overloads return that
     * object first, so the null is never passed on.
     */
    private final DataSource getDataSource() throws NamingException
    {
        if (myAccess != null)
            return null;

        return (DataSource) getContext().lookup(myDataSourceContextName);
    }

    private javax.naming.Context getContext() throws NamingException
    {
        if (myContext == null)
        {
            myContext = new InitialContext();
        }
        return myContext;
    }

    /**
     * Writes the objects of a view through a generator bound to the view's primary key; for the
     * migration value class the generator also gets the view name.
     */
    private void insertViewObjects(ViewValue view, boolean deleteBeforeInsert,
            boolean ignoreErrors) throws DBAccessFrameworkException,
            OssIllegalArgumentException, NamingException
    {
        // insert them one by one, create the details first
        ViewObjectUpdateGenerator generator;
        if (view.getClass().equals(ViewValueMigrationImpl.class))
            generator = new ViewObjectUpdateGenerator(view.getKey()
                    .getPrimaryViewItemKey(), view.getName());
        else
            generator = new ViewObjectUpdateGenerator(view.getKey()
                    .getPrimaryViewItemKey(), null);
        DBGeneralAccessIF dbViewObjectAccess = getDBAccess(generator);
        if (deleteBeforeInsert)
        {
            // delete the existing objects of the view first
            dbViewObjectAccess.executeDelete(new ViewObjectImpl(), -1);
        }
        if (view.isPopulated("objects")
                && (view.getObjects() != null))
        {
            ViewObject[] vo = view.getObjects();
            for (int i = 0; i < vo.length; i++)
            {
                try
                {
                    // insert the object values and traits
                    dbViewObjectAccess
                            .executeInsert((ManagedEntityValueImpl) vo[i]);
                    // Traits are written in a second step as one CLOB string, only when they are
                    // populated and not null.
                    if (vo[i].isPopulated("traits")
                            && (vo[i].getTraits() != null))
                    {
                        String[] clobs =
                        { this.myTraitsConverter.convertTraitsToString(vo[i]
                                .getTraits()) };
                        dbViewObjectAccess
                                .executeUpdateClob((ManagedEntityValueImpl) vo[i],
                                        clobs);
                    }
                }
                catch (DBAccessFrameworkException e)
                {
                    // With ignoreErrors the failed object is logged by its object key and skipped,
                    // and the rest are still inserted; otherwise the first failure ends the
                    // method.
                    if (ignoreErrors)
                    {
                        LOGGER.log(
                                Level.SEVERE,
                                "OEWVIS135: {0}: Object with id {1} could not be inserted. Object is skipped",
                                new Object[] {
                                        view.getName(),
                                        vo[i].getKey().getPrimaryViewObjectKey() });
                    }
                    else
                    {
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Writes the style sheet and, for the migration value class, the decoration as large values in
     * one call, and returns whether that call ran.
     */
    private boolean doUpdateViewClob(ViewValue view,
            DBGeneralAccessIF dbViewAccess) throws DBAccessFrameworkException,
            OssIllegalArgumentException
    {
        boolean updated = false;
        boolean toBeUpdated = false;
        List blobList = new ArrayList();
        if (view.isPopulated("styleSheet"))
        {
            toBeUpdated = true;
            // A populated but null value still causes a write but adds no entry; if both are null,
            // blobs stays null and null is passed, for example a populated null style sheet alone
            // gives executeUpdateBlob(view, null) and a true result.
            if (view.getStyleSheet() != null)
            {
                blobList.add(view.getStyleSheet());
            }
        }
        if (view.getClass().equals(ViewValueMigrationImpl.class))
        {
            if (((ViewValueMigrationImpl) view)
                    .isPopulated("decoration"))
            {
                toBeUpdated = true;
                if (((ViewValueMigrationImpl) view).getDecoration() != null)
                    blobList.add(((ViewValueMigrationImpl) view).getDecoration());
            }
        }
        if (toBeUpdated)
        {
            String[] blobs = null;
            if (blobList.size() > 0)
            {
                blobs = new String[blobList.size()];
                // toArray fills the presized array, so the order is style sheet then decoration
                // when both are present.
                blobs = (String[]) blobList.toArray(blobs);
            }
            dbViewAccess
                    .executeUpdateBlob((ManagedEntityValueImpl) view, blobs);
            updated = true;
        }

        return updated;
    }

    protected ViewEventSenderLocal getEventSender() throws NamingException,
            CreateException
    {
        if (myEventSender == null)
        {
            // Uses myContext directly rather than getContext, so it depends on ejbCreate having
            // set the context.
            Context ctx = (Context) myContext.lookup("java:comp/env");
            ViewEventSenderLocalHome home = (ViewEventSenderLocalHome) ctx
                    .lookup("ejb/ViewEventSender");
            myEventSender = home.create();
        }
        return myEventSender;
    }

    /**
     * Called before every style sheet write on insert and save; here it does nothing, and
     * subclasses can override it.
     */
    protected void updateStyleSheetWithURL(ViewValue view)
    {
    }

    /**
     * Deletes each given item's row through an update generator; null or empty input does nothing.
     */
    private void removeDeletedByKeys(ViewItemValue[] deletedItems)
            throws NamingException, DBAccessFrameworkException
    {
        if ((deletedItems != null) && (deletedItems.length > 0))
        {
            ViewItemValueUpdateGeneratorImpl impl =
                    new ViewItemValueUpdateGeneratorImpl();
            SQLResultSetSerializer serializer =
                    new ViewItemValueSerializer(BASE_ATTRIBUTE, false);
            DBGeneralAccessIF dbAccess = this.getDBAccess(impl, serializer);

            for (int i = 0; i < deletedItems.length; i++)
            {
                dbAccess.executeDelete((ManagedEntityValueImpl) deletedItems[i],-1);
            }
        }
    }


    /**
     * Builds a new access object for each call unless one was injected, in which case generator
     * and serializer are ignored.
     */
    protected DBGeneralAccessIF getDBAccess(SQLStatementGenerator generator,
            SQLResultSetSerializer serializer) throws NamingException
    {
        if (myAccess != null)
            return myAccess;

        return new DBGeneralAccess(getDataSource(),
                generator,
                serializer);
    }

    protected DBGeneralAccessIF getDBAccess(SQLStatementGenerator generator)
            throws NamingException
    {
        if (myAccess != null)
            return myAccess;

        return new DBGeneralAccess(getDataSource(),
                generator);
    }

    // injection points //
    public void setGenerator(ViewItemValueUpdateGeneratorIF generator)
    {
        this.generator = generator;
    }

    /**
     * Without an injected generator, a new default one is returned on each call and not kept.
     */
    private ViewItemValueUpdateGeneratorIF getGenerator()
    {
        if (generator == null)
            return new ViewItemValueUpdateGeneratorImpl();
        return generator;
    }

    public void setChecker(ItemCheckIF check)
    {
        myCheck = check;
    }

    /**
     * Unlike the query helper, a checker built here is kept in the field and reused, bound to
     * whatever factory was set when it was built.
     */
    private ItemCheckIF getChecker()
    {
        if (myCheck == null)
            myCheck = new ItemCheckImpl(this.myFactory);
        return myCheck;
    }

    public void setQueryIF(ItemQueryIF query)
    {
        myQuery = query;
    }

    /**
     * Returns a new query helper each call unless one was set, so nothing is kept between calls.
     */
    protected ItemQueryIF getQueryIF()
    {
        if (myQuery == null)
            return new ItemQueryImpl(this.myFactory);
        return myQuery;
    }

    public void setIteratorFactory(IteratorFactoryIF factory)
    {
        myIteratorFactory = factory;
    }

    
    public void setEventCreator(ViewItemValueEventCreatorIF eventCreator)
    {
        myEventCreator = eventCreator;
    }

    /**
     * Built once on first use and then reused.
     */
    private ViewItemValueEventCreatorIF getEventCreator()
    {
        if (myEventCreator == null)
            myEventCreator = new ViewItemValueEventCreatorImpl();
        return myEventCreator;
    }

    /**
     * Replaces the factory made in ejbCreate; checkers already built keep the old one.
     */
    public void setConnectionFactory(ConnectionFactoryIF factory)
    {
        myFactory = factory;
    }
}
