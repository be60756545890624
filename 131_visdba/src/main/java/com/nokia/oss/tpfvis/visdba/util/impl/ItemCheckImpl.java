package com.nokia.oss.tpfvis.visdba.util.impl;

import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBGeneralAccessIF;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.tpfvis.visdba.FolderValueImpl;
import com.nokia.oss.tpfvis.visdba.ViewKeyImpl;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.ItemCheckIF;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueKeysGenerator;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueQueriesGenerator;
import com.nokia.oss.tpfvis.visdba.util.ViewItemValueSerializer;
import com.nokia.oss.tpfvis.visirp.FolderValue;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;


/**
 * Represents utility implementation to check and solve naming conflicts for
 * Folder and View type items that share the same base attributes. Since their
 * are two kind of items in this one same table thus it is impossible to check
 * via unique column that no two items within the same parent folder have the
 * same value for the Name. This can lead to inconsistent data creation if
 * certain precautions are not taken. This utility checks and if necessary
 * modifies an attribute of a single item into ensuring consistent data. Also
 * checks for correct attribute values of templates, invalid attributes, missing
 * attributes and so on.
 * 
 */
public class ItemCheckImpl implements ItemCheckIF {

    private static final long serialVersionUID = -4034374125914798513L;

    /**
     * The attributes which are applicable to the base class ViewItem.
     */
    private final static String[] theBaseAttributes = { "key", "name",
            "parentFolder", "timestamp", "user" };

    /**
     * The attributes which are applicable to the class ViewValue
     */
    private final static String[] theViewAttributes = { "key", "layerCount",
            "name", "objects", "parentFolder", "styleSheet",
            "timestamp", "user" };

    /**
     * Together with POST_UNIQUE_SUFFIX this forms the " (n)" tail added to duplicate names.
     */
    private final static String PRE_UNIQUE_SUFFIX = " (";

    private final static String POST_UNIQUE_SUFFIX = ")";

    /**
     * Upper bound used by validateName. The suffix-adding methods don't check it.
     */
    private final static int MAX_NAME_LENGTH = 999;

    /**
     * trace message utility
     */
    private static final Logger LOGGER = Logger.getLogger(ItemCheckImpl.class.getName());
    
    /**
     * Supplies connections only while accessIF is unset.
     */
    private ConnectionFactoryIF factory;
    
    private DBGeneralAccessIF accessIF;

    /**
     * Default constructor
     */
    public ItemCheckImpl() {
        // Leaves factory unset, so database checks need setDBAccess first.
        super();
    }
    
    /**
     * Constructor
     * 
     * @param factory
     */
    public ItemCheckImpl(ConnectionFactoryIF factory) {
        super();
        this.factory=factory;
    }

    /**
     * Checks if the desired Folder or View can be stored within the parent
     * folder or if the name already exists. If the item does not exist, free to
     * add but if the item already exists, the consumer must be notified and
     * made aware of the conflict. If the user decides that the item should be
     * created anyways and permission is granted, the name of the current item
     * must be changed.
     * 
     * @param item
     *            the item that is desired to be added and not already existing.
     * @param assignNewName
     *            true if change name, else false
     * @return ViewItem the item, with or without an updated name.
     * @throws NamingException
     *             if any error occurs
     * @throws DBAccessFrameworkException
     *             if any error occurs
     * @throws OssIllegalArgumentException
     *             if the item already exists with the assigned name but
     *             assignNewName is explicitly set to false
     */
    public ViewItemValue checkForNameCollision(ViewItemValue item, boolean assignNewName) throws NamingException,
            DBAccessFrameworkException, OssIllegalArgumentException {
        LOGGER.log(Level.FINEST, "OEEVIS224: Checking if the View Item {0} with the assigned name already exists.Is a new name required {1} ", new Object[]{item, assignNewName});
        QuerySQLStatementGenerator itemQuery = null;
        
        itemQuery = new ViewItemValueQueriesGenerator(null, item);
       
        DBGeneralAccessIF dbI = this.getDBAccess(itemQuery);
        int items = dbI.executeCountQuery();
        if (items > 0) {
            String type;
            // Used only for the message. Any item that is not a FolderValueImpl is reported as a
            // view.
            if (item instanceof FolderValueImpl) {
                type = "folder";
            } else {
                type = "view";
            }
            // Without permission to rename, an existing name is a hard failure and the item is
            // left unchanged.
            if (!assignNewName) {
                OssIllegalArgumentException ex=new OssIllegalArgumentException("Name must be unique for views and folders within a folder. "
                        + item.getName() + " already used for a " + type);
                StringBuilder msg=new StringBuilder("OEEVIS037: Name must be unique for views and folders within a folder. ");
                msg.append(item.getName());
                msg.append(" already used for a ");
                msg.append(type);                
                LOGGER.log(Level.SEVERE, msg.toString(), ex);                
                throw ex;
            } else {
                // add counter until name doesnt exist
                int count = 1;
                // Suffixes are always appended to the original name so they don't stack, giving "X
                // (2)", "X (3)" rather than "X (2) (3)".
                String oldName = item.getName();
                // The same itemQuery is run again after each setName, so the loop ends only when
                // the count query returns zero for the renamed item.
                while (items > 0) {
                    // Incremented before first use, so the first retry name ends in " (2)".
                    count++;
                    item.setName(oldName + ItemCheckImpl.PRE_UNIQUE_SUFFIX
                            + count + ItemCheckImpl.POST_UNIQUE_SUFFIX);
                    dbI = getDBAccess(itemQuery);
                    items = dbI.executeCountQuery();
                }
            }
        }
        return item;
    }
    
    /**
     * Checks if new name needs to be assigned, and if so, assign unique name
     * according to the entry in nameList.
     * 
     * @param oldName
     * @param nameList
     * @return new name with suffix appended
     */
    public String assignNewNameIfNecessary(String oldName, List nameList) {
        // Starts at 2 to match checkForNameCollision. With nameList {"A", "A (2)"}, "A" becomes "A
        // (3)". A name not in the list is returned unchanged. nameList must not be null.
        int count = 2;
        boolean change = false;
        if (nameList.contains(oldName)) {
            while (nameList.contains(oldName
                    + ItemCheckImpl.PRE_UNIQUE_SUFFIX + count
                    + ItemCheckImpl.POST_UNIQUE_SUFFIX)) {
                count++;
            }
            change = true;
        }

        return (change) ? oldName + ItemCheckImpl.PRE_UNIQUE_SUFFIX + count + ItemCheckImpl.POST_UNIQUE_SUFFIX
                : oldName;
    }

    /**
     * Checks the attributes of a template object according to the base class
     * and returns whether the template is for a ViewValue object or not. Since
     * views also inherit from the base class it is important that one can
     * differentiate the template and act likewise. A template object can hold
     * values to differentiate two different kinds of view items, if any of
     * these conditions are not satisfied, we then have an invalid template
     * object.
     * 
     * @param template
     *            the template which is assumed to be of type ViewItemValue only
     *            supports base class attributes
     * @param attributes
     *            the attributes which are desired to be returned from this
     *            template
     * @return boolean is the object of type ViewValue
     * @throws OssIllegalArgumentException
     *             if the attributes are not for a given base class
     */
    public boolean checkTemplateAttributes(ViewItemValue template, String[] attributes) throws OssIllegalArgumentException {
        LOGGER.log(Level.FINEST, "OEEVIS225: Checking attributes for the template {0}", template);
        // check attributes
        if (attributes != null) {
            // Checked against the base attributes only, even when the template is a ViewValue, so
            // view-only attributes such as "objects" are rejected here. A null array skips the
            // check.
            for (int j = 0; j < attributes.length; j++) {
                // if the attribute is not found, we got invalid stuff
                if (Arrays.binarySearch(ItemCheckImpl.theBaseAttributes,
                        attributes[j]) < 0) {
                    OssIllegalArgumentException ex=new OssIllegalArgumentException("Attribute " + attributes[j]
                            + " not supported for " + template.getClass().getName());
                    StringBuilder msg=new StringBuilder("OEEVIS038: Attribute ");
                    msg.append(attributes[j]);
                    msg.append(" not supported for");
                    msg.append(template.getClass().getName());
                    LOGGER.log(Level.SEVERE, msg.toString(), ex);
                    throw ex;
                }
            }
        }

        // basic tests passed on the given template, check instance type of
        // object
        boolean isForView=(template instanceof ViewValue);
        LOGGER.log(Level.FINEST, "OEEVIS226: Returning whether the template is for a view? {0}", isForView);

        return isForView;        
    }

    /**
     * Checks, if the given keys belong to views or folders. Throws an exception
     * when a null key appears in the key array.
     * 
     * @param keys
     *            views or folder values
     * @return boolean true if views, false otherwise
     * @throws OssIllegalArgumentException
     *             if a null key appears in the keys array
     */
    public boolean isView(ViewItemKey[] keys) throws OssIllegalArgumentException {
        // convenience check for views and folders
        for (int i = 0; i < keys.length; i++) {
            // An empty array returns true. The loop stops at the first key that is not a view, so
            // a null key after that is never reached.
            if (keys[i] == null) {
                LOGGER.log(Level.SEVERE, "OEEVIS039: key must not be null");
                throw new OssIllegalArgumentException("key must not be null");
            }
            // Exact match on the ViewValue class name. Any other type string counts as not a view.
            if (!keys[i].getType().equals(ViewValue.class.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validates the desired attributes with the set that is valid for folders
     * or views. Invalid attributes will result in an OssIllegalArgumenException
     * and no attributes is equivalent to providing all of them.
     * 
     * @param isView
     *            for views of folders
     * @param attributes
     *            the desired attributes to be validated
     * @return String[] all attributes if null is received, the correct
     *         attributes otherwise
     * @throws OssIllegalArgumentException
     *             thrown in case of invalid attributes for both views and
     *             folders
     */
    public String[] validateAttributes(boolean isView, String[] attributes) throws OssIllegalArgumentException {
        // all attributes or valid?
        String[] searchSpace = null;
        // Views accept the wider attribute set. Anything else is checked against the base set
        // only.
        if (isView)  {
            searchSpace = theViewAttributes;
        } else {
            searchSpace = theBaseAttributes;
        }
        if (attributes == null || attributes.length == 0) {
            traceAttributes(searchSpace);
            // Both static lists are declared in ascending order, which every binarySearch against
            // them relies on. With no attributes requested, the shared static array itself is
            // returned.
            Arrays.sort(searchSpace);
            return searchSpace;
        } else {
            // Sorts the caller's array in place, so the caller sees its attributes reordered, and
            // the returned array is that same sorted instance. The binary search below needs it
            // sorted too.
            Arrays.sort(attributes);
            for (int i = 0; i < attributes.length; i++) {
                int index = Arrays.binarySearch(searchSpace, attributes[i]);
                if (index < 0) {
                    OssIllegalArgumentException ex=new OssIllegalArgumentException("invalid attribute "
                            + attributes[i]);
                    StringBuilder msg=new StringBuilder("OEEVIS040: invalid attribute: ");
                    msg.append(attributes[i]);
                    LOGGER.log(Level.SEVERE, msg.toString(), ex);
                    throw ex;
                }
            }
        }
        
        traceAttributes(attributes);
        
        return attributes;
    }

    /**
     * Checks the viewItem for mandatory parameter values being set. If they are
     * not set then OSSIllegalArgumentException is thrown.
     * 
     * @param viewItem
     * @throws OssIllegalArgumentException
     */
    public void checkMandatoryAttributesForInsert(ViewItemValue viewItem)
            throws OssIllegalArgumentException {
        // Checks run in this order: null, supported type, parentFolder set, parent exists in the
        // database, name set. The first one that fails throws.
        if (viewItem == null) {
            LOGGER.log(Level.SEVERE, "OEEVIS041: Null value cannot be created");
            throw new OssIllegalArgumentException(
                    "null value cannot be created");
        }
        if (!(viewItem instanceof FolderValue)
                && !(viewItem instanceof ViewValue)) {
            OssIllegalArgumentException ex=new OssIllegalArgumentException(viewItem
                    .getClass().getName()
                    + " is not supported");
            StringBuilder msg=new StringBuilder("OEEVIS042: ");
            msg.append(viewItem.getClass().getName());
            msg.append(" is not supported");
            LOGGER.log(Level.SEVERE, msg.toString(), ex);
            throw ex;
        }
        if (!viewItem.isPopulated("parentFolder")) {
            OssIllegalArgumentException ex=new OssIllegalArgumentException(
                    "Mandatory attribute parentFolder is not set");
            StringBuilder msg=new StringBuilder("OEEVIS043: Mandatory attribute ");
            msg.append("parentFolder");
            msg.append(" is not set");
            LOGGER.log(Level.SEVERE, msg.toString(), ex);
            throw ex;
        } else {
            try {
                // The parent folder key must be a ViewKeyImpl for this cast. This is the only
                // check here that touches the database.
                checkIfParentFolderExists((ViewKeyImpl) viewItem
                        .getParentFolder());
            } catch (DBAccessFrameworkException e) {
            	LOGGER.log(Level.SEVERE, "DBAccessFrameworkException occurred as manadatory attributes were missing", e);
            	// The database failure is rethrown as an unchecked ViewServicesSystemException, so
            	// this method still declares only OssIllegalArgumentException.
            	throwViewServicesSystemException("DBAccessFrameworkException occurred as manadatory attributes were missing");
            }
        }
        if (!viewItem.isPopulated("name")) {
            OssIllegalArgumentException ex=new OssIllegalArgumentException(
                    "Mandatory attribute name is not set");
            StringBuilder msg=new StringBuilder("OEEVIS044: Mandatory attribute ");
            msg.append("name");
            msg.append(" is not set");
            LOGGER.log(Level.SEVERE, msg.toString(), ex);
            throw ex;
        }
        ViewObject[] vo = null;
        if (viewItem instanceof ViewValue) {
            if (viewItem.isPopulated("objects")) {
                vo = ((ViewValue) viewItem).getObjects();
                // A populated but null objects array is accepted. Only the keys of present
                // elements are checked.
                if (vo != null) {
                    for (int i = 0; i < vo.length; i++) {
                        if (!vo[i].isPopulated("key")) {
                            OssIllegalArgumentException ex=new OssIllegalArgumentException(
                                    "Key is not set for " + i
                                            + ". view object");
                            StringBuilder msg=new StringBuilder("OEEVIS045: Key is not set for");
                            msg.append(i);
                            msg.append("view object");
                            LOGGER.log(Level.SEVERE, msg.toString(), ex);
                            throw ex;
                        }
                    }
                }
            }
        }
        
    }

	/**
	 * @param msg
	 */
	private void throwViewServicesSystemException(String msg) {
		// Always throws. Since no throws clause is declared, the exception must be unchecked.
		throw new ViewServicesSystemException(msg);
		
	}

	/**
     * Checks that the given parent folder exists in the database.
     * 
     */
    private void checkIfParentFolderExists(ViewKeyImpl viewItem)
            throws OssIllegalArgumentException, DBAccessFrameworkException {
        String methodName = "checkIfParentFolderExists";
        String[] attributes = { "name" };        
        LOGGER.log(Level.FINEST, "OEEVIS227: Checking if parent folder {0} exists", viewItem);

        // Only "name" is fetched, because only the number of rows found matters.
        SQLResultSetSerializer serializer = new ViewItemValueSerializer(
                attributes, false);
        ViewItemValueKeysGenerator itemQuery = new ViewItemValueKeysGenerator(
                attributes, false);
        DBGeneralAccessIF dbI = getDBAccess(itemQuery, serializer);
        ManagedEntityValue[] items = dbI
                .executeQueryByKey(viewItem);
        // Exactly one row is required. Both zero and multiple matches are treated as a missing
        // parent.
        if (items.length != 1) {
            OssIllegalArgumentException ex=new OssIllegalArgumentException(
                    "Parent folder does not exists. The parent folder must exists. Please use an existing parent folder.");
            LOGGER.log(
                    Level.SEVERE,
                    "OEEVIS046: Parent folder does not exists. The parent folder must exists. Please use an existing parent folder. ", ex);
            throw ex;
        }
    }

    /**
     * Checks whether the key of <code>item</code> is populated or not. If it is
     * not set key is used for updating then throws
     * OssIllegalArgumentException.
     * 
     * @param item
     *            instance
     * @throws OssIllegalArgumentException
     */
    public void checkKeyIsPopulated(ViewItemValue item) throws OssIllegalArgumentException {

        if (item == null) {
            OssIllegalArgumentException ex=new OssIllegalArgumentException("item must not be null");
            LOGGER.log(
                    Level.SEVERE,
                    "OEEVIS047: item must not be null ", ex);
            throw ex;
        } else if (!item.isPopulated("key")) {
            OssIllegalArgumentException ex=new OssIllegalArgumentException("Key must be populated");
            LOGGER.log(
                    Level.SEVERE,
                    "OEEVIS048: Key must be populated ", ex);
            throw ex;
        }
    }

    /**
     * Checks Whether the name of the ViewItemValue is populated or not. If yes then validate the name.
     * 
     * @param value
     * @throws OssIllegalArgumentException 
     */
    public void validateName(ViewItemValue value) throws OssIllegalArgumentException {
		// A null value or an unpopulated name passes without any check, so this only validates
		// names that are being set.
		if (value != null && value.isPopulated("name")) {
			if (value.getName() == null) {
				LOGGER.log(Level.SEVERE, "OEEVIS049: Name must not be null");
				throw new OssIllegalArgumentException("Name must not be null");
			}
			if (value.getName().equals("")) {
				LOGGER.log(Level.SEVERE, "OEEVIS050: Name cannot be empty.");
				throw new OssIllegalArgumentException("Name cannot be empty.");
			}
			// Up to MAX_NAME_LENGTH characters are allowed, so 999 passes and 1000 fails. The
			// limit counts String.length(), which is UTF-16 units.
			if (value.getName().length() > MAX_NAME_LENGTH) {
				StringBuilder error = new StringBuilder();
				error.append("Name cannot be longer than ");
				error.append(MAX_NAME_LENGTH);

				LOGGER.log(Level.SEVERE, "OEEVIS051: Error occured : {0}", error
						.toString());
				throw new OssIllegalArgumentException(error.toString());
			}
		}
	}

    /**
     * Once set, this instance is returned by both getDBAccess methods whatever query or serializer
     * is passed in.
     */
    public void setDBAccess(DBGeneralAccessIF access) {
        this.accessIF=access;
    }
    
    /**
     * Without an injected access object, each call builds a new DBGeneralAccess on a connection
     * from the factory. An instance made with the default constructor has no factory, so it needs
     * setDBAccess before any database check.
     */
    private DBGeneralAccessIF getDBAccess(SQLStatementGenerator itemQuery) {
        if (this.accessIF==null) {
            return new DBGeneralAccess(factory.getDBConnection().getConnection(), itemQuery);
        }
        return this.accessIF;
    }
    
    /**
     * Same rule as above, and here the serializer is passed through as well.
     */
    private DBGeneralAccessIF getDBAccess(SQLStatementGenerator itemQuery, SQLResultSetSerializer ser) {
        if (this.accessIF==null) {
            return new DBGeneralAccess(factory.getDBConnection().getConnection(), itemQuery,ser);
        }
        return this.accessIF;
    }
    
    private void traceAttributes(String[] attr){
        // Null is logged rather than dereferenced, since validateAttributes may pass a null array.
        if(attr==null){
            LOGGER.log(Level.FINEST, "attrributes are null ");
        } else{
            LOGGER.log(Level.FINEST, "attrribute length: {0} ",attr.length);
            for (int i=0; i<attr.length; i++){
                LOGGER.log(Level.FINEST, "attrribute: {0}",attr[i]);
            }
        }
    }
}
