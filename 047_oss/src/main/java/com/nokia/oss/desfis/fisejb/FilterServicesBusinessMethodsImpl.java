package com.nokia.oss.desfis.fisejb;

import com.ibm.websphere.ce.cm.DuplicateKeyException;
import com.nokia.flexi.logging.Level;
import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterKey;
import com.nokia.oss.desfis.filtif.FilterServicesBusinessMethods;
import com.nokia.oss.desfis.filtif.FilterTreeItemKey;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValueIterator;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.SimpleFilterValue;
import com.nokia.oss.desfis.filtif.StringConsts;
import com.nokia.oss.desfis.fisdba.CompositeFilterValueImpl;
import com.nokia.oss.desfis.fisdba.DBOperationException;
import com.nokia.oss.desfis.fisdba.FilterFolderValueImpl;
import com.nokia.oss.desfis.fisdba.FilterKeyImpl;
import com.nokia.oss.desfis.fisdba.FilterTreeItemQueryGenerator;
import com.nokia.oss.desfis.fisdba.FilterTreeItemUpdateGenerator;
import com.nokia.oss.desfis.fisdba.FilterTreeItemValueImpl;
import com.nokia.oss.desfis.fisdba.FilterValueImpl;
import com.nokia.oss.desfis.fisdba.FitlerValueModifierVisitor;
import com.nokia.oss.desfis.fisdba.SimpleFilterValueImpl;
import com.nokia.oss.desfis.fisdba.UpdateSQLFilterGenerator;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsdaf.DBGeneralAccessIF;
import com.nokia.oss.ods.odsoci.ArrayWriter;
import com.nokia.oss.ods.odsoci.ManagedEntityValueImpl;
import com.nokia.oss.ods.odssql.QuerySQLStatementGenerator;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.ods.odssql.UpdateSQLStatementGenerator;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.rmi.RemoteException;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;
import javax.sql.DataSource;

/**
 * Implementation of the Filter services
 *
 */
public class FilterServicesBusinessMethodsImpl implements FilterServicesBusinessMethods {

    private static final Logger traceLogger =
        Logger.getLogger(FilterServicesBusinessMethodsImpl.class.getName());
    private static final String CREATE_FILTER_VALUE = "createFilterTreeItemByValue";

    private static final String DELETE_FILTER_STRING = "deleteFilterTreeItemsByKeys";


    private static final String PROBLEM_DB = "Problem with the database or database query. ";

    private static final String IS_NOT_SUPPORTED = " is not supported";
    private static final String UNEXPECTED_EXCEPTION = "unexpected exception caught ";
    private static final String CREATION_FAILED_ITEM = "Creation failed for item ";
    private static final String GET_ITEM_BY_TEMPLATE = "getFilterTreeItemsByTemplate";

    private static final String SET_FILTER_TREEITEM_VALUE_STR = "setFilterTreeItemByValue";
    private static final String STRING_DO_INSERT = "doInsert";
    private static final String STRING_IS_NOT_SET = "is not set";
    private static final String MANDATORY_ATTRIBUTE = "Mandatory attribute ";
    private static final String CHECK_FOR_UNPOPULATED_ATTRIBUTES = "checkForUnpopulatedAttributes";
    private static final String NAME_COUNT_PREFIX = " (";
    private static final String NAME_COUNT_SUFFIX = ")";

// prototypes cloned by makeFilterValue
    private static SimpleFilterValueImpl simpleFilter = new SimpleFilterValueImpl();
    private static CompositeFilterValueImpl compositeFilter = new CompositeFilterValueImpl();

    private static final String MY_CLASS_NAME =
        FilterServicesBusinessMethodsImpl.class.getName();

    /**
     * c, ps and rs are instance fields rather than locals so that close() can release what the
     * last updateDbEntry call opened.
     */
    private FilterServicesResourceFactory myResourceFactory;
    private DataSource dataSource;
    private DBGeneralAccessIF myAccess;
    /**
     * When false, createFilterByValue stores no serialized object and the non-resync path of
     * setFilterByValue skips updateDbEntry.
     */
    private boolean blobSupported = true;
    private Connection c = null;
    private PreparedStatement ps = null;
    private ResultSet rs = null;

    /**
     * Only set by the constructor that takes a resource factory.
     */
    private FilterQueryUtility myQueryUtility = null;


    static {

        // The simple prototype gets a clone of the key, so that changing the type for the
        // composite prototype afterwards does not change the simple prototype's key.
        FilterKey fKey = new FilterKeyImpl();
        fKey.setType(SimpleFilterValue.class.getName());
        simpleFilter.setManagedEntityKeyInstance((ManagedEntityKey)fKey.clone());

        fKey.setType(CompositeFilterValue.class.getName());
        // The key object is handed over directly because it is not modified after this point.
        compositeFilter.setManagedEntityKeyInstance((ManagedEntityKey)fKey);     // no clone needed, last usage

    }

    /**
     * Constructor, creates the query utility on the data source of the given resource factory.
     *
     */
    public FilterServicesBusinessMethodsImpl(FilterServicesResourceFactory resourceFactory) {

        // The factory must be set before getDataSource(), which creates the data source from it on
        // first use.
        this.myResourceFactory = resourceFactory;

        try {
            myQueryUtility = new FilterQueryUtility(getDataSource());
        } catch (NamingException e1) {
            final String error = "Exception caught when creating FilterQueryUtility "
                                + myQueryUtility;
            traceLogger.logp(Level.CRITICAL, getClass().getName(),
                "FilterServicesBusinessMethodsImpl", error, e1);
            // NamingException is wrapped in the unchecked EJBException, so the constructor
            // declares no checked exception.
            throw new EJBException(error, e1);
        }
    }

    /**
     * Constructor without resource factory.
     */
    public FilterServicesBusinessMethodsImpl() {
    }




    // FilterFactory Methods
    /**
     * Creates a new Filter in the database. The attribute ResultClassKey has to be populated.
     * The id of the created filter is set on the passed FilterValue and the filter is
     * serialized into the database.
     *
     * @return The id of the filter created.
     * @throws OssIllegalArgumentException if the ResultClassKey is not populated
     * @throws EJBException if accessing the attributes fails with an IllegalStateException
     * @throws CreateException if create fails for any other reason
     *
     * @param filter The FilterValue object to be created
     */
    public long createFilterByValue(FilterValue filter)
        throws CreateException, OssIllegalArgumentException {
        final String methodName = "createFilterByValue";
        traceLogger.entering(MY_CLASS_NAME, "createFilterByValue", filter);

        try {
            // The only mandatory attribute for creation. isPopulated throwing
            // IllegalStateException is reported as EJBException below.
            if (!filter.isPopulated("resultClassKey")) {
                final OssIllegalArgumentException iae = new OssIllegalArgumentException(
                                    "The ResultClassKey has to be populated.\nFilter: "
                                    + filter.toString());
                traceLogger.throwing(MY_CLASS_NAME, "createFilterByValue", iae);
                throw iae;
            }
        } catch (IllegalStateException e) {
            traceLogger.severe(e.getLocalizedMessage());
            throw new EJBException("For an unknown reason, an illegal state exception occured, "
                + "when the filter name and result class attributes were accessed", e);
        }

        // The row is inserted first to obtain the id. The id is set on the filter before
        // blobUpdate, so that blobUpdate can select the row by it and the serialized object
        // carries its own id.
        long filterID = createFilter(filter);
        filter.setFilterId(filterID);
        try {
            // When BLOBs are not supported, or no connection is available, the filter row exists
            // without a serialized object.
            blobUpdate(filter);
        } catch (SQLException es) {
            Exception ce = new CreateException("Could not create Filter Value:");
            traceLogger.log(Level.CRITICAL, ce.getLocalizedMessage());
            throw (CreateException) ce;
        } catch (IOException ex) {
            Exception ce = new CreateException("Could not create Filter Value:" + ex.getLocalizedMessage());
            traceLogger.log(Level.CRITICAL, ce.getLocalizedMessage());
            ce.initCause(ex);
            throw (CreateException) ce;
        }

        traceLogger.exiting(MY_CLASS_NAME, methodName, Long.valueOf(filterID));
        return filterID;
    }

    /**
     * Creates the data source from the resource factory on first call and caches it in the field.
     * Later calls return the cached one.
     */
    protected DataSource getDataSource() {

        if (this.dataSource == null) {
            this.dataSource = myResourceFactory.createDataSource();
        }

        return this.dataSource;
    }

    /**
     * Stores the serialized filter into the database, if BLOBs are supported.
     *
     * @param filter
     */
    protected void blobUpdate(FilterValue filter) throws EJBException, SQLException, IOException {

        Connection conn = null;
        Statement stmt = null;
        ResultSet resultSet = null;

        try
        {
            // With BLOB support switched off this method does nothing.
            if(blobSupported)
            {
                UpdateSQLStatementGenerator itemGenerator = new UpdateSQLFilterGenerator();
                conn = getConnection();

                // getConnection returns null when no resource factory is set. In that case no BLOB
                // is written.
                if (conn != null) {
                    stmt = conn.createStatement();
                    // The filter id is appended as text to the generator's key query. For example,
                    // id 42 is appended as "42".
                    String sqlQuery = itemGenerator.getQueryByKeyStatement() + filter.getFilterId();

                    resultSet = stmt.executeQuery(sqlQuery);

                    updateBLOB(filter, resultSet);
                }
            }
        }
        finally
        {
            // Result set, statement and connection are closed in nested finally blocks, so a
            // failure closing one still closes the next. Close failures are only logged at FINE.
            try
            {
                if(resultSet!=null)
                {
                    resultSet.close();
                }
            }catch(SQLException ex)
            {
                Logger.getLogger(FilterServicesBusinessMethodsImpl.class.getName()).log(Level.FINE, ex.toString());
            }
            finally
            {
                try
                {
                    if(stmt!=null)
                    {
                        stmt.close();
                    }
                }catch(SQLException ex)
                {
                    Logger.getLogger(FilterServicesBusinessMethodsImpl.class.getName()).log(Level.FINE, ex.toString());
                }finally
                {
                    try
                    {
                        if(conn!=null)
                        {
                            conn.close();
                        }
                    }catch(SQLException ex)
                    {
                        Logger.getLogger(FilterServicesBusinessMethodsImpl.class.getName()).log(Level.FINE, ex.toString());
                    }
                }
            }
        }
    }

    /**
     * Inserts the filter into the database, retrying on duplicate keys.
     *
     * @param filter
     * @return the id of the inserted filter
     * @throws CreateException
     */
    protected long createFilter(FilterValue filter) throws CreateException {
        long filterID =0;
        UpdateSQLStatementGenerator itemGenerator = new UpdateSQLFilterGenerator();
        boolean duplicated = true;
        // The loop runs at least once because duplicated starts as true. Only an insert whose
        // cause is DuplicateKeyException is retried, with a fresh DB access. Any other failure
        // ends the loop as a CreateException.
        do {
            try {
                DBGeneralAccessIF dbFilterAccess = getDBAccess(itemGenerator);
                // The filter must be a ManagedEntityValueImpl, or this cast fails with
                // ClassCastException.
                ManagedEntityValueImpl filterImpl = (ManagedEntityValueImpl) filter;
                filterID = dbFilterAccess.executeInsertAndReturnValue(filterImpl);


                duplicated = false;

            } catch (DBAccessFrameworkException e) {
                if (e.getCausedByException() instanceof com.ibm.websphere.ce.cm.DuplicateKeyException) {
                    duplicated = true;					
                } else {
                    Exception ce = new CreateException("Could not create Filter Value:" + e.getLocalizedMessage());
                    traceLogger.log(Level.DEBUG, ce.getLocalizedMessage());
                    ce.initCause(e);
                    throw (CreateException) ce;
                }
            }
        } while (duplicated);
        return filterID;
    }

    /**
     * Creates a general FilterValue object. The type has to be either
     * <ul><li> StringConsts.SIMPLE_FILTER_VALUE_TYPE </li>
     * or<li> StringConsts.COMPOSITE_FILTER_VALUE_TYPE. </li> </ul>
     * The instance is not connected to the database. In order to create the object's entry
     * in the database, call createFilterByValue( ... ) on the filter handed in. This will
     * cause the object's id to be set. <br>
     *
     * @throws OssIllegalArgumentException if type is not one of the Constants.
     *
     * @param type A short type identifier. Has to be one of the constants listed above.
     */
    public FilterValue makeFilterValue(String type)
        throws OssIllegalArgumentException {
        // The constant is the receiver of equals, so a null type is rejected with
        // OssIllegalArgumentException rather than failing. Each call returns a clone, never the
        // static prototype itself.
        if (StringConsts.SIMPLE_FILTER_VALUE_TYPE.value().equals(type)) {
            return (FilterValue) simpleFilter.clone();
        } else if (StringConsts.COMPOSITE_FILTER_VALUE_TYPE.value().equals(type)) {
            return (FilterValue) compositeFilter.clone();
        } else {
            throw new OssIllegalArgumentException("Type '" + type + "' is not supported.");
        }
    }



    /**
     * Updates a Filter.<br>
     * If resyncRequired is set, the Last Update Version Number of the filter stored for the
     * first key is compared to the one of the passed filter. If the stored one is newer, an
     * OssResyncRequiredException is thrown. Nothing is updated in this case.<br>
     * Otherwise the filter id has to be set, the filter has to exist in the database and its
     * database entry is updated.
     *
     * @throws OssIllegalArgumentException if the filter id is not set or the filter type is invalid
     * @throws EJBException in case of non expected error case
     * @throws ObjectNotFoundException if an object with this key parameters doesn't exist in the db
     * @throws OssResyncRequiredException if the object has been modified in the db after this
     *   object was loaded
     * @throws OssSetException if the update fails
     *
     * @param filter filter carrying the new attribute values
     * @param keys keys of the filter tree item, used for the resync check
     * @param resyncRequired whether only the version check is done
     *
     */
    public void setFilterByValue(FilterValue filter, FilterTreeItemKey[] keys, boolean resyncRequired)
        throws OssIllegalArgumentException, OssSetException, ObjectNotFoundException, OssResyncRequiredException {

        traceLogger.entering(MY_CLASS_NAME, "setFilterByValue");
        try {
            if (resyncRequired) {
                long LUVN = 0;
                try {
                    // LUVN stays 0 when no item is found for the keys or the first item carries no
                    // filter. In that case the version check below passes for any client version
                    // of 0 or more.
                    LUVN = assertInDB(keys, LUVN);
                } catch (FinderException e) {
                    Exception exe = new ObjectNotFoundException("Filter with Id " + filter.getFilterId() + " not in database.");
                    exe.initCause(e);
                    throw (ObjectNotFoundException) exe;

                } catch (OssUnsupportedOperationException ouoe) {
                    throw new EJBException(ouoe);
                }

                // Only a strictly newer server version is rejected. For example, a server version
                // of 5 with a client version of 4 throws, while 5 and 5 passes. Nothing is written
                // on the resync path, whatever the outcome.
                if (LUVN > filter.getLastUpdateVersionNumber()) {
                    throw new OssResyncRequiredException(keys[0],
                        " is out of date. \nLast Update Version Number on server is: " + LUVN
                        + "\nLast Update Version Number on client is: " + filter.getLastUpdateVersionNumber());
                }
            } else {
                // Order of checks on the non-resync path: a valid id and concrete type, then
                // existence in the database, and only then the update.
                assertHasKey(filter);
                checkIfFilterExists(filter);
                if(blobSupported)
                {
                    updateDbEntry(filter);
                }
            }
        } catch (SQLException e) {
            Exception se = new OssSetException("An error occured, while the filter were modified: ");
            traceLogger.finer(se.getLocalizedMessage());
            // Releases the connection, statement and result set that updateDbEntry may have left
            // in the fields.
            close();
            throw (OssSetException) se;
        } catch (DBAccessFrameworkException e) {
            traceLogger.logp(Level.SEVERE, this.getClass().getName(), "setFilterByValue", UNEXPECTED_EXCEPTION, e);
            throw new EJBException(UNEXPECTED_EXCEPTION, e);
        }
    }




    /**
     * Reads the last update version number of the filter held by the first returned item. The
     * first key must refer to a filter item, because that value is cast to FilterValue. The passed
     * luvn is returned unchanged when nothing usable is found.
     */
    private long assertInDB(FilterTreeItemKey[] keys, long luvn)
        throws OssIllegalArgumentException, FinderException, OssUnsupportedOperationException {

        long localLUVN = luvn;
        final String[] attributes = new String[]{"treeItemType", "filter", "updateTimestamp"};
        FilterTreeItemValue[] filTreeItemValues = getFilterTreeItemsByKeys(keys, attributes);

        if ((filTreeItemValues.length > 0) && (filTreeItemValues[0] != null)) {
            FilterValue filValue = ((FilterValue) filTreeItemValues[0]).getFilter();
            if(filValue != null) {
                localLUVN = filValue.getLastUpdateVersionNumber();
            }
        }

        return localLUVN;
    }


    /**
     * The id must be populated and nonzero. Only SimpleFilterValueImpl and
     * CompositeFilterValueImpl instances are accepted; any other FilterValue implementation is
     * rejected.
     */
    private void assertHasKey(FilterValue filter) throws OssIllegalArgumentException {
        if (!filter.isPopulated("filterId") || filter.getFilterId() == 0) {
            throw new OssIllegalArgumentException("Filter Id not set or not valid");

        }
        if( (filter instanceof SimpleFilterValueImpl) || (filter instanceof CompositeFilterValueImpl) ) {
            return;
        }
        throw new OssIllegalArgumentException("Invalid Filter type");
    }

    /**
     * Writes the serialized filter into the DF_SERIALIZED_OBJECT BLOB of the first row.
     *
     * @param filter
     * @throws SQLException
     * @throws IOException
     */
    protected void updateBLOB(FilterValue filter, ResultSet rs)
        throws SQLException, IOException {

        // rs must be positioned before a row containing DF_SERIALIZED_OBJECT. Only the first row
        // is written.
        traceLogger.entering(MY_CLASS_NAME, "updateBLOB");

        rs.next();

        Blob b = rs.getBlob("DF_SERIALIZED_OBJECT");
        // tell the DB that we store objectstream to it
        ObjectOutputStream oos = null;

        try {
            // JDBC BLOB positions are 1-based, so the stream writes from the first byte.
            oos = new ObjectOutputStream(b.setBinaryStream(1));
            oos.writeObject(filter);
        } finally {
            // Closing the object stream flushes the serialized bytes into the BLOB.
            if(oos != null) {
                oos.close();
            }

        }

    }

    /**
     * Updates the entry at DB accordingly.
     * The type and the update timestamp are updated and the serialized filter is stored.
     *
     * @param filter template object carrying the new attribute values. Has to have a valid key
     *
     *
     * @throws ObjectNotFoundException if an object with this key parameters doesnt exist in the db
     * @throws OssSetException if the update fails
     */
    public void updateDbEntry(FilterValue filter)
        throws ObjectNotFoundException, IllegalStateException, OssSetException, EJBException {

        traceLogger.entering(MY_CLASS_NAME, "updateDbEntry");
        int count = 0;
        try {
            DataSource ds = getDataSource();
            c = ds.getConnection();
            // The timestamp comes from the database in UTC, not from the application server clock.
            ps = c.prepareStatement(
                    "UPDATE FM.FM_FILTER SET DF_TYPE = ?, DF_UPDATE_TIMESTAMP = SYS_EXTRACT_UTC(systimestamp) WHERE DF_ID = ? ");


            // An unpopulated result class key is stored as NULL in DF_TYPE.
            if (filter.isPopulated("resultClassKey")) {
                ps.setString(1, filter.getResultClassKey().toString());
            }
            else {
                ps.setNull(1, Types.VARCHAR);
            }
            ps.setLong(2, filter.getFilterId());
            count = ps.executeUpdate();
            // Exactly one row must match the id. Zero rows means the filter is missing; more than
            // one is treated as an unexpected error.
            if (count != 1) {
                if (count == 0) {
                    traceLogger.logp(Level.SEVERE, MY_CLASS_NAME, "updateDbEntry",
                            "Filter with key " + filter.getFilterId() + " not in database.");
                    throw new ObjectNotFoundException("Filter with Id " + filter.getFilterId() + " not in database.");
                } else {
                    traceLogger.logp(Level.CRITICAL, MY_CLASS_NAME, "updateDbEntry",
                            "Unexpected number of rows modified in DB. Modified: " + count + ", expected: " + 1);
                    throw new EJBException("Unexpected number of rows modified in DB. Modified: " + count + ", expected: " + 1);
                }
            } else {

                // FOR UPDATE locks the filter row, so the DF_SERIALIZED_OBJECT BLOB read from this
                // result can be written through its locator in updateBLOB.
                ps = c.prepareStatement("SELECT DF_SERIALIZED_OBJECT FROM FM.FM_FILTER WHERE DF_ID = ? FOR UPDATE ");
                ps.setLong(1, filter.getFilterId());
                rs = ps.executeQuery();
                FilterValueImpl filterValueImpl = (FilterValueImpl)filter;
                // The visitor is applied before serialization, so the stored object is the visited
                // one. The filter must be a FilterValueImpl for this cast.
                filterValueImpl.accept(new FitlerValueModifierVisitor());
                updateBLOB(filterValueImpl, rs);
            }
        } catch (SQLException e) {
            final OssSetException se = new OssSetException(
                "An error occured, while the filter were modified: ");
            traceLogger.severe(se.getLocalizedMessage());
            close();
            throw se;
        } catch (EJBException e) {
            final OssSetException se = new OssSetException(
                "An error occured, while the filter were modified: " + e.getLocalizedMessage());
            traceLogger.severe(se.getLocalizedMessage());
            close();
            se.initCause(e);
            throw se;
        } catch (IOException e) {
            final OssSetException se = new OssSetException(
                "An error occured, while the filter were modified: "
                + e.getLocalizedMessage());
            traceLogger.severe(se.getLocalizedMessage());
            close();
            se.initCause(e);
            throw se;
        }
    }

    /**
     * Releases whatever updateDbEntry left in rs, c and ps. A SQLException while closing is only
     * logged.
     */
    public void close() {
        try {
            if (rs != null) {
                rs.close();
            }
            if (c != null) {
                c.close();
            }
            if (ps != null) {
                ps.close();
            }
        } catch (SQLException e4) {
            traceLogger.severe(e4.getLocalizedMessage());
        }
    }


    /**
     * An injected access takes precedence in getDBAccess. It is used by createFilter and
     * checkIfFilterExists, but not by doInsert or checkForDuplicateName, which build their own
     * DBGeneralAccess.
     */
    public void setDBAccess( DBGeneralAccessIF access ) {
        this.myAccess = access;
    }

    public void setBlobSupport( boolean supported ) {
        this.blobSupported = supported;
    }

    /**
     * Returns null when no resource factory is set, so callers must check the result.
     */
    private Connection getConnection() throws SQLException {

        Connection result = null;
        if (myResourceFactory != null) {
            result = getDataSource().getConnection();
        }
        return result;
    }

    // returns the injected DBAccess if one is set
    protected DBGeneralAccessIF getDBAccess(SQLStatementGenerator generator) {

        DBGeneralAccessIF result;
        if (myAccess != null) {
            result = myAccess;
        }
        else {
            result = new DBGeneralAccess(getDataSource(), generator);
        }

        return result;

    }

    private void checkIfFilterExists(FilterValue filValue)
        throws SQLException, DBAccessFrameworkException, OssIllegalArgumentException, ObjectNotFoundException {

        traceLogger.entering(MY_CLASS_NAME, "checkIfFilterExists");
        QuerySQLStatementGenerator itemQueryGenerator = new QueryFilterByIdGenerator(filValue);
        DBGeneralAccessIF dbItemQueryAccess = getDBAccess(itemQueryGenerator);

        final int itemsWithName = dbItemQueryAccess.executeCountQuery();

        // A count of 0 means the filter was removed since the client loaded it, so the update is
        // refused.
        if (itemsWithName == 0) {
            final String msg = "Update failed as the filter with name '" + filValue.getName() +
                            "' does not exist in the database!";
            final String msg1 = "Please close and open FilterExplorer to see latest changes and try again.";
            traceLogger.logp(Level.CRITICAL, this.getClass().getName(), msg, msg1);
            throw new ObjectNotFoundException(msg + msg1);
        }
    }

    /**
     * Checks the name attribute of the item. Checks if it is populated and not longer than 250
     * characters.
     *
     * @param filter filter item to be checked
     * @param inMethod method in which the check is performed
     *
     * @throws OssIllegalArgumentException
     */
    private void checkName(FilterTreeItemValue filter, final String inMethod)
        throws OssIllegalArgumentException {

        // Three separate rules: the name must be populated, non-null and at most 250 characters.
        // Exactly 250 characters passes; 251 is rejected.
        if (!filter.isPopulated("name")) {
            final OssIllegalArgumentException iae =
                new OssIllegalArgumentException("The Name of the filter has to be "
                    + "populated.\nFilter: " + filter.toString());
            traceLogger.throwing(MY_CLASS_NAME, inMethod, iae);
            throw iae;
        }

        final String filterItemValue = filter.getName();
        if (filterItemValue == null) {
            final OssIllegalArgumentException e =
                new OssIllegalArgumentException("name must not be null");
            traceLogger.throwing(MY_CLASS_NAME, inMethod, e);
            throw e;
        }
        if (filterItemValue.length() > 250) {
            final OssIllegalArgumentException e =
                new OssIllegalArgumentException("name " + filterItemValue
                    + " is too long. The limit is 250 characters.");
            traceLogger.throwing(MY_CLASS_NAME, inMethod, e);
            throw e;
        }

    }



    /**
     * Returns a FilterTreeItemKey of the proper type corresponding to the type string provided
     * in the first parameter.<br>
     * If the type string is not supported for keys OssIllegalArgumentException is thrown.<br>
     * Presently supported keys:<br>
     * <ul>
     * <li>StringConsts.FILTER_TREE_ITEM_VALUE_TYPE
     * <li>StringConsts.FILTER_VALUE_TYPE
     * <li>StringConsts.FILTER_FOLDER_VALUE_TYPE
     * </ul>
     *
     * @param valueType type of the key object. Either one of FILTER_TREE_ITEM, FILTER_VALUE or
     * FILTER_FOLDER
     *
     * @throws OssIllegalArgumentException if the type argument holds an unsupported value
     *
     * @return FilterTreeItemKey carrying the requested type identifier
     */
    public FilterTreeItemKey makeFilterTreeItemKey(String valueType)
        throws OssIllegalArgumentException, CreateException, EJBException {

        traceLogger.entering(getClass().getName(), "makeFilterTreeItemKey");
        // The key type is set to the interface class name, not to the implementation class. A null
        // valueType falls through to the exception.
        FilterTreeItemKey key = new FilterKeyImpl();
        if (StringConsts.FILTER_TREE_ITEM_VALUE_TYPE.value().equals(valueType)) {
            key.setType(FilterTreeItemValue.class.getName());
        } else if (StringConsts.FILTER_VALUE_TYPE.value().equals(valueType)) {
            key.setType(FilterValue.class.getName());
        } else if (StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(valueType)) {
            key.setType(FilterFolderValue.class.getName());
        } else {
            final OssIllegalArgumentException ex =
                new OssIllegalArgumentException("Type " + valueType + IS_NOT_SUPPORTED);
            traceLogger.logp(Level.SEVERE, getClass().getName(), "makeFilterTreeItemKey",
                ex.getMessage());
            throw ex;
        }
        return key;
    }


    /**
     * Creates an empty FilterTreeItemValue, FilterValue or FilterFolderValue depending on
     * the given type.
     *
     * @param valueType one of FILTER_TREE_ITEM, FILTER_VALUE or FILTER_FOLDER
     * @return an empty value of the requested type
     * @throws OssIllegalArgumentException if the type argument holds an unsupported value
     */
    public FilterTreeItemValue makeFilterTreeItemValue(String valueType)
        throws OssIllegalArgumentException, CreateException, EJBException {

        traceLogger.entering(getClass().getName(), "makeFilterTreeItemValue");

        if (StringConsts.FILTER_TREE_ITEM_VALUE_TYPE.value().equals(valueType)) {
            return new FilterTreeItemValueImpl();
        } else if (StringConsts.FILTER_VALUE_TYPE.value().equals(valueType)) {
            return new FilterValueImpl();
        } else if (StringConsts.FILTER_FOLDER_VALUE_TYPE.value().equals(valueType)) {
            return new FilterFolderValueImpl();

        } else {
            traceLogger.logp(Level.SEVERE, getClass().getName(), "makeFilterTreeItemValue",
               "Type " + valueType + IS_NOT_SUPPORTED);
            throw
                new OssIllegalArgumentException("Type " + valueType + IS_NOT_SUPPORTED);

        }
    }


    /**
     * Adds a new filter item to the database as defined in the item passed in the first
     * argument.<br>
     * The name has to be populated and not longer than 250 characters. The parentFolder has
     * to be set, else OssIllegalArgumentException is thrown.<br>
     * If the item is a FilterValue, its filter is created first.<br>
     * If the name is already used within the parent folder, either a counter suffix is
     * appended to the name (if duplicate names are allowed) or OssIllegalArgumentException
     * is thrown.
     *
     * @throws OssIllegalArgumentException if an attribute is missing or invalid, or the name
     * is already used
     * @throws EJBException in case of unknown/unexpected errors
     *
     * @param filterTreeItem "template" of the object to be created.
     * @param allowDuplicateName whether a duplicate name is made unique instead of rejected
     *
     * @return a key object identifying the new entry.
     */
    public FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItem,
                                                         boolean allowDuplicateName)
        throws EJBException, OssIllegalArgumentException {


        traceLogger.entering(getClass().getName(), CREATE_FILTER_VALUE);
        FilterTreeItemKey insertedKey = null;

        try {
            // The name is validated before any database work is done.
            checkName(filterTreeItem, CREATE_FILTER_VALUE);
            insertedKey = doInsert(filterTreeItem, allowDuplicateName);
            traceLogger.log(Level.DEBUG, "Inside createFilterTreeItemByValue and the Value of insertedKey is !!!!! " + insertedKey);

        } catch (OssIllegalArgumentException e) {
            // Passed through unchanged so the caller sees the original validation message.
            throw e;
        } catch (NamingException e) {
            final String error = "Exception caught when creating item "
                                       + filterTreeItem.getName();
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                CREATE_FILTER_VALUE, error, e);
            throw new EJBException(error, e);
        } catch (JMSException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                CREATE_FILTER_VALUE, "event sending failed for item "
                + filterTreeItem.getName(), e);
            throw new EJBException("Event sending failed for item "
                + filterTreeItem.getName(), e);
        } catch (CreateException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                CREATE_FILTER_VALUE, CREATION_FAILED_ITEM
                + filterTreeItem.getName(), e);
            throw new EJBException(CREATION_FAILED_ITEM
                + filterTreeItem.getName(), e);
        } catch (SQLException e) {
            final String error = PROBLEM_DB + "creating item "
                                       + filterTreeItem.getName() + ". ";
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                CREATE_FILTER_VALUE, error + e.getMessage());
            throw new EJBException(error);
        }
        return insertedKey;
    }


    public FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItem)
        throws EJBException, OssIllegalArgumentException {
        // Duplicate names are rejected by default.
        return createFilterTreeItemByValue(filterTreeItem, false);
    }

    /**
     * Does the actual insert of the new entity into the db.
     *
     * @param filterTreeItem The new filter value or filter folder to insert
     * @throws EJBException
     * @throws OssIllegalArgumentException
     * @throws NamingException
     * @throws JMSException
     * @throws SQLException
     * @throws CreateException
     * @return the new filter's key
     */
    private FilterTreeItemKey doInsert(FilterTreeItemValue filterTreeItem,
                                       boolean isDuplicateNameAllowed)
        throws OssIllegalArgumentException,
               NamingException, JMSException, SQLException, CreateException {

        FilterTreeItemKey insertKey = null;
        traceLogger.entering(getClass().getName(), STRING_DO_INSERT);
        try {
            // Validation and the duplicate name check both run before anything is inserted.
            final int filterType = checkForUnpopulatedAttributes(filterTreeItem);
            // With duplicates allowed, this may already have renamed the item when a later step
            // fails.
            checkForDuplicateName(filterTreeItem, isDuplicateNameAllowed);
            if (filterType == 1) {
                traceLogger.log(Level.DEBUG, "Before inserting filter in DB in doInsertMethod ");

                // For filters, the filter row is created first so the tree item row can reference
                // it through fkFilterId. This requires the inner filter's resultClassKey to be
                // populated.
                final Long lFkFilterId = createFilterByValue(((FilterValue)filterTreeItem).getFilter());
                filterTreeItem.setFkFilterId(lFkFilterId.intValue());
                traceLogger.log(Level.DEBUG, "After inserting filter in DB in doInsertMethod ");
            }

            // create item now
            final FilterTreeItemUpdateGenerator generator = new FilterTreeItemUpdateGenerator();
            final DBGeneralAccess dbItemAccess = new DBGeneralAccess(getDataSource(), generator);

            final long keyId = executeInsertAndReturnValue(filterTreeItem, dbItemAccess);

            insertKey = new FilterKeyImpl();
            // The new key is set on the passed item as well as returned.
            insertKey.setPrimaryFilterTreeItemKey(keyId);
            filterTreeItem.setKey(insertKey);

            // A plain tree item (type 0) gets a key without a type.
            switch (filterType) {
                case 1: // Filter
                    insertKey.setType(FilterValue.class.getName());
                    break;
                case 2: // Filter Folder
                    insertKey.setType(FilterFolderValue.class.getName());
                    break;
                default:
                    break;
            }
            return insertKey;
        } catch (SQLException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                STRING_DO_INSERT, UNEXPECTED_EXCEPTION, e);
            throw new EJBException(UNEXPECTED_EXCEPTION);
        } catch (DBAccessFrameworkException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                STRING_DO_INSERT, UNEXPECTED_EXCEPTION, e);
            throw new EJBException(UNEXPECTED_EXCEPTION, e);
        } catch (EJBException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        }
    }

    /**
     * Inserts the item and returns the generated key id.
     *
     * @param filterTreeItem
     * @param dbItemAccess
     * @throws DBAccessFrameworkException
     */
    protected long executeInsertAndReturnValue(FilterTreeItemValue filterTreeItem,
        DBGeneralAccess dbItemAccess) throws DBAccessFrameworkException {

        return dbItemAccess.executeInsertAndReturnValue((ManagedEntityValueImpl) filterTreeItem);
    }

    /**
     * Returns 1 for a FilterValue, 2 for a FilterFolderValue and 0 otherwise. FilterValue is
     * tested first, so an item that is both counts as a filter. A null item and an unpopulated
     * parentFolder are rejected.
     */
    private int checkForUnpopulatedAttributes(FilterTreeItemValue filterTreeItem)
        throws OssIllegalArgumentException {
        int filterType = 0;
        traceLogger.entering(getClass().getName(), CHECK_FOR_UNPOPULATED_ATTRIBUTES);
        if (filterTreeItem == null) {

            traceLogger.logp(Level.SEVERE, getClass().getName(),
                CHECK_FOR_UNPOPULATED_ATTRIBUTES,
                "null value cannot be created");
            throw new OssIllegalArgumentException("null value cannot be created");
        }

        if (filterTreeItem instanceof FilterValue) {
            filterType = 1;
        } else if (filterTreeItem instanceof FilterFolderValue) {
            filterType = 2;
        }

        if (!filterTreeItem.isPopulated("parentFolder")) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                CHECK_FOR_UNPOPULATED_ATTRIBUTES,
                MANDATORY_ATTRIBUTE + "parentFolder" + STRING_IS_NOT_SET);
            throw new OssIllegalArgumentException(MANDATORY_ATTRIBUTE + "parentFolder"
                + STRING_IS_NOT_SET);
        }
        return filterType;
    }

    /**
     * Counts items with the same name in the same parent folder. Duplicates are either renamed or
     * rejected, depending on isDuplicateNameAllowed.
     */
    private void checkForDuplicateName(FilterTreeItemValue filterTreeItem, boolean isDuplicateNameAllowed)
        throws OssIllegalArgumentException, SQLException, DBAccessFrameworkException {

        // check if name is in the same folder as provided
        FilterTreeItemQueryGenerator generator = new FilterTreeItemQueryGenerator(null, filterTreeItem);

        dataSource = getDataSource();
        DBGeneralAccess dbCountItemAccess = new DBGeneralAccess(dataSource, generator);
        boolean newNameFound = false;
        int newIndex = 1;
        final String oldName = filterTreeItem.getName();
        while (!newNameFound) {
            final int count = executeCountQuery(dbCountItemAccess);
            if (count > 0) {
                if (isDuplicateNameAllowed) {
                    // The suffix is always appended to the unchanged original name, not to the
                    // previous attempt. For example, "Report" becomes "Report (1)", then "Report
                    // (2)", never "Report (1) (2)". The count is repeated after each rename until
                    // no item matches.
                    filterTreeItem.setName(oldName.concat(NAME_COUNT_PREFIX + newIndex++ + NAME_COUNT_SUFFIX));
                } else {
                    final String msg = "Name '" + oldName + "' is already used for a folder/filter. ";
                    String msg1 = "Name must be unique for filters and folders within a folder.\n";
                    msg1 = msg1 + "If you dont see a filter or folder with the same name, ";
                    msg1 = msg1 + "please close and open FilterExplorer"
                        + " to see latest changes and try again with a different name.";
                    traceLogger.logp(Level.SEVERE, getClass().getName(), msg, msg1);
                    throw new OssIllegalArgumentException(msg + msg1);
                }
            } else {
                newNameFound = true;
            }
        }
    }

    /**
     * Counts the items matching the query of the given access.
     *
     * @param dbCountItemAccess
     * @return number of matching items
     * @throws SQLException
     * @throws DBAccessFrameworkException
     */
    protected int executeCountQuery(DBGeneralAccess dbCountItemAccess)
        throws SQLException, DBAccessFrameworkException {
        return dbCountItemAccess.executeCountQuery();
    }

    // Retrieving existing FilterTreeItemValue entities


    /**
     * Queries the values from the database for the given keys.
     *
     * @param keys list of keys to receive the values for. Must not be null or empty.
     * @param attrNames a list of attribute names to be returned with the values, may be null.
     *
     * @return the values found; an empty array if none were found.
     *
     * @throws EJBException in case of unknown/unexpected errors
     * @throws OssIllegalArgumentException if the keys are null or empty, or the database query
     * fails.
     */
    public FilterTreeItemValue[] getFilterTreeItemsByKeys(FilterTreeItemKey[] keys,
            final String[] attrNames)
        throws OssIllegalArgumentException, EJBException, ObjectNotFoundException, OssUnsupportedOperationException {
        traceLogger.entering(getClass().getName(), "getFilterTreeItemsByKeys");
        // Null or empty keys are rejected before any query. Each element must be non-null, because
        // it is dereferenced for logging.
        if (keys == null || keys.length == 0) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                "getFilterTreeItemsByKeys", "keys must not be null or empty");
            throw new OssIllegalArgumentException("key must not be null or empty");
        }
        traceLogger.log(Level.DEBUG, "Keys are: ");
        for (int count = 0; count < keys.length; count++) {
            traceLogger.log(Level.DEBUG, " " + keys[count].getPrimaryFilterTreeItemKey());
        }

        if (attrNames != null) {
            traceLogger.log(Level.DEBUG, "Attributes are: "
                + ArrayWriter.toString(attrNames));
        }
        else {
            traceLogger.log(Level.DEBUG, "no attributes given");
        }

        FilterTreeItemValue[] ctis = null;
        ManagedEntityValue[] mevs = null;
        try {
             mevs = myQueryUtility.queryByKeys(keys, attrNames);
        } catch (NamingException ne) {
            throw new EJBException("internal problem on tier 2: " + ne.getMessage(),
                ne);
        } catch (final SQLException sqe) {
            traceLogger.logp(Level.SEVERE, this.getClass().getName(),
                "getFilterTreeItemsByKeys", PROBLEM_DB + sqe.getMessage());
            // A SQLException from the query is reported to the caller as
            // OssIllegalArgumentException, not as EJBException.
            throw new OssIllegalArgumentException(PROBLEM_DB);
        } catch (final DBAccessFrameworkException sqe) {
            traceLogger.logp(Level.SEVERE, this.getClass().getName(),
                "getFilterTreeItemsByKeys", PROBLEM_DB + sqe.getMessage());
            throw new EJBException(PROBLEM_DB + sqe.getMessage(), sqe);
        } catch (final RuntimeException re) {
            traceLogger.logp(Level.SEVERE, getClass().getName(), GET_ITEM_BY_TEMPLATE,
                re.getMessage());
            throw re;
        }

        if ((mevs != null) && (mevs.length > 0)) {
            // Results are copied into a FilterTreeItemValueImpl array. Every value returned by
            // queryByKeys must therefore be a FilterTreeItemValueImpl, or System.arraycopy throws
            // ArrayStoreException.
            ctis = new FilterTreeItemValueImpl[mevs.length];
            System.arraycopy(mevs, 0, ctis, 0, mevs.length);
            traceLogger.exiting(getClass().getName(), GET_ITEM_BY_TEMPLATE);
            return ctis;
        }
        // Never returns null: no match yields an empty array.
        ctis = new FilterTreeItemValueImpl[0];
        traceLogger.exiting(getClass().getName(), GET_ITEM_BY_TEMPLATE);
        return ctis;
    }

    /**
     * Queries values from the database using the populated attributes of the template.
     * <p>
     * If a list of attributes is set, it must at mininum contain the "key" item. If this attribute
     * is missing, the methode is aborted and an OssIllegalArgumentException is thrown.
     *
     * @throws OssIllegalArgumentException if the template is null or empty, or the attributes
     * list does not contain <i>key</i>
     *
     * @param template example object carrying some attributes as filter values
     * @param attrNames a list of attribute names to be returned with the values. The array is
     * sorted in place.
     * @return iterator over the matching values
     *
     */
    public FilterTreeItemValueIterator getFilterTreeItemsByTemplate(FilterTreeItemValue template,
            final String[] attrNames)
        throws OssIllegalArgumentException, ObjectNotFoundException, EJBException, RemoteException {

        traceLogger.entering(getClass().getName(), GET_ITEM_BY_TEMPLATE);

        if ((template == null) || (template.getAllPopulatedAttributes() == null)) {
            traceLogger.logp(Level.MINOR, getClass().getName(), GET_ITEM_BY_TEMPLATE,
                "template must not be null or empty");
            throw new OssIllegalArgumentException("template must not be null or empty");
        }

        // check if attributes list contains 'key'
        if ((attrNames != null) && (attrNames.length > 0)) {
            // binarySearch needs a sorted array, so the caller's array is sorted in place. The
            // order of attrNames as the caller sees it is changed by this call.
            Arrays.sort(attrNames);
            if (Arrays.binarySearch(attrNames, "key") < 0) {
                final String error = "queryByTemplate must contain \"key\" as attribute";
                traceLogger.logp(Level.SEVERE, getClass().getName(),
                    GET_ITEM_BY_TEMPLATE, error);
                throw new OssIllegalArgumentException(error);
            }

            traceLogger.log(Level.DEBUG, "Attributes are: "
                + ArrayWriter.toString(attrNames));
        } else {
            traceLogger.log(Level.DEBUG, "no attributes given");
        }
        
        FilterTreeItemValueIterator ctii = null;

		// The iterator may be null; the caller has to handle that.
		ctii = myQueryUtility.queryByTemplate(template, attrNames);


        if (ctii != null)
            traceLogger.logp(Level.DEBUG, getClass().getName(), GET_ITEM_BY_TEMPLATE,
                "returning iterator: " + ctii.toString());
        else
            traceLogger.logp(Level.DEBUG, getClass().getName(), GET_ITEM_BY_TEMPLATE,
                "returning null iterator");
        traceLogger.exiting(getClass().getName(), GET_ITEM_BY_TEMPLATE);
        return ctii;
    }


    /**
     * Updates the filter tree item in the database.
     * The key and its type have to be set, the name has to be valid, the parentFolder has to
     * be populated and the name must not be used already within the folder.
     *
     * @param value object carrying the new attribute values. Has to have a valid key
     *
     * @throws EJBException in case of non excpected error case
     * @throws OssIllegalArgumentException if the value is null, has no key/type, or some
     *   attribute is not populated or has an invalid value.
     */
    public void setFilterTreeItemByValue(FilterTreeItemValue value)
        throws OssIllegalStateException, ObjectNotFoundException, EJBException,
               OssSetException, OssResyncRequiredException, OssIllegalArgumentException {

        traceLogger.entering(getClass().getName(), SET_FILTER_TREEITEM_VALUE_STR);

        if (value == null) {
            final String msg = "null object cannot be set";
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                SET_FILTER_TREEITEM_VALUE_STR, msg);
            throw new OssIllegalArgumentException(msg);
        }

        boolean isIllegal = false;
        String itemType = FilterFolderValue.class.getName();

        // Both a missing key and a key without a type make the item illegal.
        if (value.isPopulated("key")) {
            itemType = value.getKey().getType();

            if (itemType == null) {
                isIllegal = true;
            }
        } else {
            isIllegal = true;
        }

        if (isIllegal) {
            final String msg = "filter item without a key/type cannot be set.";
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                SET_FILTER_TREEITEM_VALUE_STR, msg);
            throw new OssIllegalArgumentException(msg);
        }

        try {
            // The same validation as on creation runs before the update. Duplicate names are never
            // renamed here; they are always rejected.
            checkName(value, SET_FILTER_TREEITEM_VALUE_STR);
            checkForUnpopulatedAttributes(value);
            checkForDuplicateName(value, false);

            myQueryUtility.updateFilterTreeItem(value);

        } catch (DBAccessFrameworkException exe) {
            traceLogger.logp(Level.SEVERE, this.getClass().getName(),
                SET_FILTER_TREEITEM_VALUE_STR, PROBLEM_DB + exe.getMessage());
            throw new EJBException(PROBLEM_DB + exe.getMessage(), exe);

        } catch (SQLException exe) {
            traceLogger.logp(Level.SEVERE, this.getClass().getName(),
                SET_FILTER_TREEITEM_VALUE_STR, PROBLEM_DB + exe.getMessage());
            throw new EJBException(PROBLEM_DB);

        } catch (NamingException e) {
            final String error = "Exception caught when updating tree item "
                                       + value.getName();
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                SET_FILTER_TREEITEM_VALUE_STR, error, e);
            throw new EJBException(error, e);
        }
    }

    // Deleting existing filter items

    /**
     * Removes the filter items assigned to the given keys.<br>
     * If not all keys can be found in the database, nothing is deleted and an
     * ObjectNotFoundException is thrown.
     *
     * @throws ObjectNotFoundException if some of the keys can't be found
     * @throws OssIllegalArgumentException if the key array is null or empty
     * @throws EJBException in case of unexpected errors
     *
     * @param keys list of keys to be deleted.
     */
    public void deleteFilterTreeItemsByKeys(FilterTreeItemKey[] keys
        ) throws EJBException, OssIllegalStateException, ObjectNotFoundException, OssIllegalArgumentException {

        traceLogger.entering(getClass().getName(), DELETE_FILTER_STRING);

        try {
            // Only key and treeItemType are fetched, which is enough to check existence.
            final String[] attr = {"key", "treeItemType"};
            FilterTreeItemValue[] filterTreeItemValues = getFilterTreeItemsByKeys(keys, attr);
            // When fewer items come back than keys were passed, nothing is deleted and the missing
            // keys are reported.
            if (filterTreeItemValues.length < keys.length) {

                Set faultyKeys = new HashSet();
                // The set difference relies on equals and hashCode of the key implementation.
                // Returned values without a populated key are not subtracted.
                faultyKeys.addAll(Arrays.asList(keys));
                for (int i = 0; i < filterTreeItemValues.length; i++) {
                    FilterTreeItemValue value = filterTreeItemValues[i];
                    if (value.isPopulated("key")) {
                        faultyKeys.remove(value.getKey());
                    }
                }

                final StringBuffer faultyKeyList = new StringBuffer();
                Iterator iter = faultyKeys.iterator();
                while (iter.hasNext()) {
                    final FilterTreeItemKey key = (FilterTreeItemKey)iter.next();
                    // Builds a comma-separated list, for example "17,23". The order follows
                    // HashSet iteration and is not defined.
                    faultyKeyList.append(key.getPrimaryFilterTreeItemKey());
                    if (iter.hasNext()) {
                        faultyKeyList.append(",");
                    }
                }

                final ObjectNotFoundException onfe =
                    new ObjectNotFoundException("Could not find some of the keys to remove");
                traceLogger.finer(onfe.getLocalizedMessage()
                    + "Missing filters/folders in database for keys"
                    + faultyKeyList.toString());
                throw onfe;
            }

            // Deletion starts only after every key has been found.
            doDelete(keys);
        } catch (FinderException e) {
            Exception onfe = new ObjectNotFoundException(e.getMessage());
            traceLogger.severe(onfe.getLocalizedMessage());
            onfe.initCause(e);
            throw (ObjectNotFoundException) onfe;
        } catch (OssUnsupportedOperationException e) {
            throw new EJBException(e);
        }catch (SQLException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                DELETE_FILTER_STRING, PROBLEM_DB + e.getMessage());
            throw new EJBException(PROBLEM_DB);

        } catch (DBAccessFrameworkException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                DELETE_FILTER_STRING, PROBLEM_DB + e.getMessage());
            throw new EJBException(PROBLEM_DB + e.getMessage(), e);

        } catch (DBOperationException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                DELETE_FILTER_STRING, PROBLEM_DB + e.getMessage());
            throw new EJBException(PROBLEM_DB);
        } catch (RemoteException e) {
            traceLogger.logp(Level.SEVERE, getClass().getName(),
                DELETE_FILTER_STRING, "RemoteException occured " + e);
            throw new EJBException("RemoteException occured " + e);
        }
    }

    /**
     * Deletes the items of the given keys one by one.
     *
     * @param keys
     * @throws SQLException
     * @throws DBAccessFrameworkException
     * @throws RemoteException
     */
    private void doDelete(FilterTreeItemKey[] keys)
        throws SQLException, DBAccessFrameworkException, RemoteException {
        // Each key is deleted through its own generator instance, one call per key.
        FilterTreeItemUpdateGenerator itemGenerator;
        for (int i = 0; i < keys.length; i++) {
            itemGenerator = new FilterTreeItemUpdateGenerator();
            // The dataSource field is read directly here, not through getDataSource(). The
            // resource factory constructor fills it when it builds the query utility, and
            // checkForDuplicateName also assigns it. With the no-argument constructor it stays
            // unset unless one of those has run.
            itemGenerator.executeDeletion(dataSource, keys[i]);
        }
    }
}
