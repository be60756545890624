package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBGeneralAccessIF;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.ViewItemValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.ViewObjectImpl;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.ItemCheckIF;
import com.nokia.oss.tpfvis.visdba.util.ItemQueryIF;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueKeysGenerator;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueQueriesGenerator;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueSerializer;
import com.nokia.oss.tpfvis.visdba.util.ViewObjectSerializer;
import com.nokia.oss.tpfvis.visdba.util.ViewObjectsByKeysGenerator;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;
import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;

/**
 * The utility class for general queries.
 */
public class ItemQueryImpl implements ItemQueryIF {
    /**
     * Attributes read back when listing a destination folder in checkNamesForMove; the name check
     * needs only the item names and key types.
     */
    private static final String[] theBaseAttributes = { "key", "name",
            "parentFolder", "timestamp", "user" };

    /**
     * Used only when accessIF is null, and by getChecker to build a default checker.
     */
    private ConnectionFactoryIF factory;
    private DBGeneralAccessIF accessIF = null;
    private ItemCheckIF itemCheck = null;

    private static final Logger LOGGER =
            Logger.getLogger(ItemQueryImpl.class.getName());

    /**
     * Constructs a new <code>ItemQuery</code> object for a given connection
     * factory.
     * 
     * @param factory
     *            The connection factory object.
     */
    public ItemQueryImpl(final ConnectionFactoryIF factory) {
        super();
        this.factory = factory;
    }

    /**
     * Constructs a new <code>ItemQuery</code> object for a given db access
     * interface.
     * 
     * @param accessIF
     *            The db access interface.
     */
    public ItemQueryImpl(final DBGeneralAccessIF accessIF) {
        super();
        this.accessIF = accessIF;
    }

    /**
     * Constructs a new <code>ItemQueryImpl</code> object for a given
     * ConnectionFactoryIF and DBGeneralAccessIF.
     * 
     * @param factory
     *            The ConnectionFactoryIF object.
     * @param accessIF
     *            The DBGeneralAccessIF object.
     */
    public ItemQueryImpl(final ConnectionFactoryIF factory,
            final DBGeneralAccessIF accessIF) {
        super();
        this.factory = factory;
        this.accessIF = accessIF;
    }

    /**
     * Unlike queryByKeys this method does not examine given attribute names:
     * doesn't check whether these attribute names are suitable for View queries
     * or for View Folder queries; even doesn't test whether they correspond to
     * any attributes of <code>&lt;ViewItmeKey&gt;</code> data type. It takes
     * values of these attributes from <code>template</code> and compose a WHERE
     * clause, runs a query and returns resulting <code>ViewItemValues</code>.
     * 
     * @param template
     * @param attrs
     * @return a zero size array if no objects found
     * @throws OssIllegalArgumentException
     * @throws ObjectNotFoundException
     */
    @Override
    public ViewItemValue[] queryByTemplateDirectly(
            final ViewItemValue template, String[] attrs)
            throws OssIllegalArgumentException, ObjectNotFoundException {

        ManagedEntityValue[] items = null;

        LOGGER.log(Level.FINEST, "OEEVIS228: View item value template: {0}",template );

        try {

            // A null or empty attrs means every attribute the template names. The same array
            // drives both the WHERE clause and the serializer, so the two stay aligned.
            if (attrs == null || attrs.length == 0) {
                attrs = template.getAttributeNames();
            }

            SQLResultSetSerializer serializer = new ViewItemValueSerializer(
                    attrs, false);
            SQLStatementGenerator generator =
                    new ViewItemValueQueriesGenerator(attrs, template);

            DBGeneralAccessIF dbAccess = getDBAccess(generator, serializer);

            items = dbAccess.executeQueryAsArray(attrs);

        } catch (Exception e) {
            LOGGER.log(Level.SEVERE,"OEEVIS052: unexpected exception caught ",e);
            throw new EJBException("unexpected exception caught ", e);
        }

        // Copies into a typed array. System.arraycopy throws ArrayStoreException if a returned
        // element is not a ViewItemValue.
        ViewItemValue[] viewItems = new ViewItemValue[items.length];
        System.arraycopy(items, 0, viewItems, 0, items.length);


        LOGGER.log(Level.FINEST, "OEEVIS229: Returning view Items : {0}", viewItems);

        return viewItems;  
    }
    
    /**
     * Implementation of 
     * <code>ItemQueryIF.queryByKey()</code>.
     * 
     * @param key
     *            of the ViewItem which has to be queryed
     * @param attrs
     *            attribute list needed
     * @return the ViewValue or ViewFolder found for the key
     * @throws OssIllegalArgumentException
     * @throws DBAccessFrameworkException
     * @throws NamingException
     */
    @Override
    public ViewItemValue queryByKey(final ViewItemKey key, final String[] attrs)
            throws OssIllegalArgumentException, ObjectNotFoundException,
            DBAccessFrameworkException, NamingException {

        LOGGER.log(Level.FINEST, "OEEVIS230: Querrying View Item Value by key: {0}",key );

        // A single-key lookup goes through queryByKeys, so it gets the same View/Folder check and
        // attribute validation.
        ViewItemKey[] keys = new ViewItemKey[1];
        keys[0] = key;
        ViewItemValue[] vivs = queryByKeys(keys, attrs);

        // An empty result becomes ObjectNotFoundException. If more than one value comes back, only
        // the first is returned.
        if (vivs.length > 0) {
            
            LOGGER.log(Level.FINEST, "OEEVIS231: Returning view Item Value: {0} ",vivs[0] );
            
            return vivs[0];
        } else {
            ObjectNotFoundException ex = new ObjectNotFoundException(
                    "Object not found for key "
                            + key.getPrimaryViewItemKey());
            
            LOGGER.log(Level.SEVERE,"OEEVIS053: Object not found :",ex);
            throw ex;
        }
    }

    /**
     * Implementation of 
     * <code>ItemQueryIF.queryByKeys()</code>.
     * 
     * @param keys
     *            keys of the ViewItems which have to be queryed
     * @param attrs
     *            attribute list needed
     * @return array of ViewValues or ViewFolders
     * @throws OssIllegalArgumentException
     * @throws NamingException
     * @throws DBAccessFrameworkException
     */
    @Override
    public ViewItemValue[] queryByKeys(final ViewItemKey[] keys,
            final String[] attrs) throws OssIllegalArgumentException,
            NamingException, DBAccessFrameworkException {

        LOGGER.log(Level.FINEST, "OEEVIS232: Query View Item Value by Keys : {0}",keys );

        try {
            // The checker decides from the keys whether this is a View or a Folder query. It also
            // supplies the attribute list actually used for generator and serializer.
            ItemCheckIF checker = new ItemCheckImpl();
            boolean isView = checker.isView(keys);
            String[] tempAttrs = checker.validateAttributes(isView, attrs);

            traceAttributes(tempAttrs);

            SQLStatementGenerator generator =
                    new ViewItemValueKeysGenerator(tempAttrs, isView);
            SQLResultSetSerializer serializer = new ViewItemValueSerializer(
                    tempAttrs, isView);

            DBGeneralAccessIF dbAccess = getDBAccess(generator, serializer);

            ManagedEntityValue[] mevs = null;
            ViewKeyImpl[] meks = null;

            // The keys are copied into a ViewKeyImpl array, so a key of any other runtime class
            // makes arraycopy throw ArrayStoreException.
            meks = new ViewKeyImpl[keys.length];
            System.arraycopy(keys, 0, meks, 0, keys.length);

            mevs = dbAccess.executeQueryByKeys(meks);

            ViewItemValue[] vivs = new ViewItemValue[mevs.length];
            System.arraycopy(mevs, 0, vivs, 0, mevs.length);

            // View objects come from a separate query and are attached only for View queries.
            if (isView) {
                if (Arrays.binarySearch(tempAttrs, "objects") >= 0) {
                    queryObjects(meks, vivs);
                }
            }

            // An empty result returns a fresh zero-length array, never null.
            if (vivs.length > 0) {

                LOGGER.log(Level.FINEST, "OEEVIS233: Returning the view item value : {0}",vivs);
                return vivs;
            } else {

                vivs = new ViewItemValue[0];

                return vivs;
            }
        } catch (OssIllegalArgumentException e) {

            // Only OssIllegalArgumentException is logged here; other exceptions pass through as
            // thrown.
            LOGGER.log(Level.SEVERE, "OEEVIS054: OssIllegalArgumentExceptionException : ",e);

            throw e;
        }
    }

    /**
     * Checks if a given view item is Really Folder.
     * 
     * @param key
     *            the ViewFolder Key being checked
     * @throws OssIllegalArgumentException
     * @throws DBAccessFrameworkException
     * @throws NamingException
     */
    @Override
    public void isReallyFolder(final FolderKey key)
            throws OssIllegalArgumentException,
            DBAccessFrameworkException, NamingException {
        // Returns normally only when the item exists and its key type is the FolderValue class
        // name. A missing item and a non-folder item both end as OssIllegalArgumentException.
        try {
            ViewItemValue folder = queryByKey(key, null);

            if (!folder.getKey().getType().equals(
                    FolderValue.class.getName())) {
                StringBuilder error = new StringBuilder();
                error.append("Parent folder ");
                error.append(key.getPrimaryViewItemKey());
                error.append(" must be a folder.");
                
                 LOGGER.log(Level.SEVERE,"OEEVIS055: Error :{0}",error.toString());
                 
                throw new OssIllegalArgumentException(error.toString());
            }
        } catch (ObjectNotFoundException e) {
            StringBuilder error = new StringBuilder();
            error.append("Parent folder ");
            error.append(key.getPrimaryViewItemKey());
            error.append(" does not exist.");
            
             LOGGER.log(Level.SEVERE,"OEEVIS056: Error : {0}",error.toString());

            throw new OssIllegalArgumentException(error.toString());
        }
    }

    /**
     * Check names of ViewItems in a folder before move entities.
     * 
     * @param items
     *            array of ViewItem being moved
     * @param folderKey
     *            key of destination folder
     * @return array of ViewItemValue being moved
     */
    @Override
    public ViewItemValue[] checkNamesForMove(
            final ViewItemValue[] items, final FolderKey folderKey) {
        // A template with only the parent folder set matches every item directly inside the
        // destination folder.
        ViewItemValue template = new ViewItemValueImpl();
        template.setParentFolder(folderKey);

        // Both lists stay null if the lookup fails. Items then keep their names and only get the
        // new parent folder.
        List folders = null, views = null;
        try {
            ViewItemValue[] existingItems = queryByTemplateDirectly(template,
                    theBaseAttributes);

            folders = new ArrayList(existingItems.length);
            views = new ArrayList(existingItems.length);

            // Folder names and view names are tracked separately, so a folder and a view may share
            // a name.
            for (int i = 0; i < existingItems.length; i++) {
                if (existingItems[i].getKey().getType().equals(
                        FolderValue.class.getName())) {
                    folders.add(existingItems[i].getName());
                } else {
                    views.add(existingItems[i].getName());
                }
            }
        } catch (ObjectNotFoundException e) {
 
            LOGGER.log(Level.SEVERE, " OEEVIS234: There are no items in the destination folder",e);

            // There are no items in the destination folder
            // No need to assign unique names: just assign destination folder
        } catch (OssIllegalArgumentException e) {
            // This should never happen because there is no illegal arguments
            // here
            
            LOGGER.log(Level.SEVERE, "OEEVIS235: Illegal argument ",e);
        }

        // Items are changed in place, and the same array is returned.
        ItemCheckIF checker = getChecker();
        for (int j = 0; j < items.length; j++) {
            // The parent folder is assigned whether or not existing names could be read.
            items[j].setParentFolder(folderKey);

            String itemType = items[j].getKey().getType();
            if (itemType.equals(FolderValue.class.getName())) {
                if (folders != null) {
                    items[j].setName(checker.assignNewNameIfNecessary(items[j]
                            .getName(), folders));
                    // To make following names different append assigned
                    // name
                    folders.add(items[j].getName());
                }

                // Else case: copying into the empty Folder name conflict
                // cannot arise
            } else {
                if (views != null) {
                    items[j].setName(checker.assignNewNameIfNecessary(items[j]
                            .getName(), views));
                    // To make following names different append assigned
                    // name
                    views.add(items[j].getName());
                }
                // Else case: copying into the empty Folder name conflict
                // cannot arise
            }
        }
        return items;
    }

    /**
     * One query fetches the objects for all keys. Each object goes to the view whose primary key
     * equals its parent view id. Every vivs element must be a ViewValue and every object a
     * ViewObjectImpl, or a ClassCastException follows. Results are written into vivs in place.
     */
    private ManagedEntityValue[] queryObjects(final ManagedEntityKey[] keys,
            final ViewItemValue[] vivs) throws DBAccessFrameworkException {
        ManagedEntityValue[] objects = null;

        SQLStatementGenerator generator = new ViewObjectsByKeysGenerator();

        // all view objects are returned along with their traits
        String[] objectAttrs = { "implementationClass", "inventoryId",
                "inventoryType", "key", "subviewKey", "traits" };
        SQLResultSetSerializer objectSerializer = new ViewObjectSerializer(
                objectAttrs);
        DBGeneralAccessIF dbAccess = getDBAccess(generator, objectSerializer);

        objects = dbAccess.executeQueryByKeys(keys);

        for (int j = 0; j < vivs.length; j++) {
            ViewValue vv = (ViewValue) vivs[j];
            long viewId = ((ViewKey) vv.getKey()).getPrimaryViewItemKey();

            ArrayList vol = new ArrayList();
            for (int k = 0; k < objects.length; k++) {
                if (((ViewObjectImpl) objects[k]).getParentViewId() == viewId) {
                    vol.add(objects[k]);
                }
            }

            // A view with no matching objects gets an empty array, not null.
            ViewObject[] voa = new ViewObject[vol.size()];
            ((ViewValue) vivs[j]).setObjects((ViewObject[]) vol.toArray(voa));
        }

        return null;
    }

    /**
     * With an injected accessIF, that same instance is returned for every query, and the generator
     * and serializer passed here are not applied to it. Without one, each call builds a new
     * DBGeneralAccess on a new connection from the factory.
     */
    private DBGeneralAccessIF getDBAccess(final SQLStatementGenerator generator,
            final SQLResultSetSerializer serializer) {
        if (accessIF == null) {
            return new DBGeneralAccess(
                    factory.getDBConnection().getConnection(), generator,
                    serializer);
        } else {
            return accessIF;
        }
    }

    /**
     * Sets the ItemCheck object used for name checks.
     * 
     * @param check
     *            ItemCheckIF object
     */
    public void setChecker(final ItemCheckIF check) {
        itemCheck = check;
    }

    /**
     * Without an injected checker, a new ItemCheckImpl on the factory is created on every call.
     */
    private ItemCheckIF getChecker() {
        if (itemCheck == null) {
            return new ItemCheckImpl(factory);
        } else {
            return itemCheck;
        }
    }
    
    private void traceAttributes(final String[] attr) {
        for (int i = 0; i < attr.length; i++) {            
            LOGGER.log(Level.FINEST, "OEEVIS236: attrribute: {0}",attr[i] );
        }
    }        
}
