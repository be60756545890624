/*
 * Runs rule tree item queries against the database. Each query picks an attribute list, an SQL
 * statement generator and a RuleTreeItemValueSerializer tagged with an item type code (1 for
 * rules, 2 for packages, 0 for base or mixed items), then executes them through a DBGeneralAccess
 * on the data source given to the constructor. Template queries go instead through the iterator
 * factory built in the constructor and return a local iterator. The hostname and data source are
 * set once and shared by every query, so the constructor must run before any method.
 * setWorkingDirectory is separate: it points the JVM's user.dir at the folder holding the schema
 * file.
 */
package com.nokia.oss.rulejb.unirul;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.ods.odsdaf.DBAccessFrameworkException;
import com.nokia.oss.ods.odsdaf.DBGeneralAccess;
import com.nokia.oss.ods.odsitr.IteratorEmptyException;
import com.nokia.oss.ods.odsitr.IteratorFactory;
import com.nokia.oss.ods.odssql.SQLResultSetSerializer;
import com.nokia.oss.ods.odssql.SQLStatementGenerator;
import com.nokia.oss.rulejb.ruldba.LocalRuleTreeItemValueIteratorImpl;
import com.nokia.oss.rulejb.ruldba.RuleItemQueryByKeyGenerator;
import com.nokia.oss.rulejb.ruldba.RulePackageUpdateGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemQueryByKeysGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemQueryGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemUpdateGenerator;
import com.nokia.oss.rulejb.ruldba.RuleTreeItemValueIteratorProxyImpl;
import com.nokia.oss.rulejb.rulirp.RulePackageValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemKey;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValue;
import com.nokia.oss.rulejb.rulirp.RuleTreeItemValueIterator;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulejb.unirul.dbi.RuleTreeItemValueSerializer;
import com.nokia.oss.rulejb.unirul.impl.RuleKeyImpl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.naming.NamingException;
import javax.oss.ManagedEntityKey;
import javax.oss.ManagedEntityValue;
import javax.oss.OssIllegalArgumentException;
import javax.sql.DataSource;

/**
 * Rule Query Utility class is a generalized utility class which can be reused in Unirul application to do query by key or based on Rule template
 *
 */
public class RuleQueryUtility {

    //Trace Logger
    private Logger traceLogger = null;

    /** Provides the iterators used to retrieve the query results. */
    private IteratorFactory myIteratorFactory = null;

    /**
     * Handed to every RuleTreeItemValueSerializer this class creates.
     */
    private String myHostname = null;

    /**
     * Shared by every DBGeneralAccess this class creates, including those from
     * createDBGeneralAccess.
     */
    private DataSource myDataSource = null;

    /**
     * Constructor for Rule Query Utility class
     * @param dataSourceContextName
     * @param dataSource
     * @param hostname
     * @param traceLog
     * @throws NamingException
     */
    public RuleQueryUtility(String dataSourceContextName, DataSource dataSource, String hostname, Logger traceLog)
            throws NamingException {

        // Only queryByTemplate uses this factory. It pairs the local and proxy iterator classes
        // with two iterator homes resolved under dataSourceContextName, and it is the only call
        // here that can raise the constructor's NamingException.
        myIteratorFactory = new IteratorFactory(LocalRuleTreeItemValueIteratorImpl.class,
            RuleTreeItemValueIteratorProxyImpl.class, dataSourceContextName,
            "ejb/com/nokia/oss/ods/odsitr/CachingIteratorHome", "ejb/com/nokia/oss/ods/odsitr/SlicedIteratorHome");

        myHostname = hostname;
        myDataSource = dataSource;
        traceLogger = traceLog;
    }

    /**
     * Queries rule tree items by key.
     *
     * @param keys
     *            RuleTreeItemKey[] .
     * @param attrs
     *            String[] .
     * @return ManagedEntityValue[] .
     * @exception OssIllegalArgumentException
     *                when parameter is not valid.
     * @exception NamingException
     * @exception SQLException
     * @exception DBAccessFrameworkException
     */
    public ManagedEntityValue[] queryByKeys(RuleTreeItemKey[] keys, String[] attrs)
            throws OssIllegalArgumentException, NamingException, SQLException, DBAccessFrameworkException {

        traceLogger.entering(getClass().getName(), QUERY_BY_KEY);
        String[] myAttrs = attrs;

        // 999 means no key has been seen yet, so the first key sets the type freely. For keys
        // [rule, package] the value goes 999 to 1 to 0; for [rule, rule] it stays 1. Any key that
        // is neither a rule nor a package forces 0.
        int itemType = 999;// Error

        // The loop stops as soon as itemType reaches 0, because a mixed set cannot become uniform
        // again.
        for (int i = 0; itemType > 0 && i < keys.length; i++) {
            if (keys[i].getType().equals(RuleValue.class.getName())) {
                if (itemType == 2) {
                    itemType = 0;
                } else {
                    itemType = 1;
                }
                traceLogger.log(Level.DEBUG, "CRuleValue is retrieved");

            } else if (keys[i].getType().equals(RulePackageValue.class.getName())) {
                if (itemType == 1) {
                    itemType = 0;
                } else {
                    itemType = 2;
                }
                traceLogger.log(Level.DEBUG, "CRulePackageValue is retrieved");
            } else {
                itemType = 0;
                traceLogger.log(Level.DEBUG, "CRuleTreeItemValue is retrieved");
            }
        }
        // Attributes given by the caller are used unchanged. Only a null or empty array is
        // replaced by the list matching itemType, and base attributes cover both mixed keys and
        // the untouched 999 of an empty key array.
        if (myAttrs == null || myAttrs.length == 0) {
            if (itemType == 1) {
                myAttrs = getRuleAttributes();
            } else {
                if (itemType == 2) {
                    myAttrs = getPackageAttributes();
                } else {
                    myAttrs = getBaseAttributes();
                }
            }
        }
        // The same attribute array and itemType go to both the generator and the serializer, so
        // the selected columns and the values read back stay in step.
        SQLStatementGenerator generator = new RuleTreeItemQueryByKeysGenerator(myAttrs, itemType);
        traceLogger.log(Level.DEBUG, "Q1 generator" + generator);
        SQLResultSetSerializer serializer = new RuleTreeItemValueSerializer(myAttrs, myHostname, itemType);
        traceLogger.log(Level.DEBUG, "Q2 Serializer" + serializer);
        DBGeneralAccess dbAccess = new DBGeneralAccess(myDataSource, generator, serializer);
        traceLogger.log(Level.DEBUG, "Q3 DB" + dbAccess);
        ManagedEntityValue[] mevs;
        // With several keys, one batched query is run. System.arraycopy throws ArrayStoreException
        // if any key is not a RuleKeyImpl. An empty key array takes the else branch and fails on
        // keys[0].
        if (keys.length > 1) {
            RuleKeyImpl[] meks = new RuleKeyImpl[keys.length];
            System.arraycopy(keys, 0, meks, 0, keys.length);
            mevs = dbAccess.executeQueryByKeys(meks);
            traceLogger.log(Level.DEBUG, "Q4 mevs" + Arrays.toString(mevs));

        } else {
            mevs = dbAccess.executeQueryByKey((ManagedEntityKey) keys[0]);
            traceLogger.log(Level.DEBUG, "Q5 mevs" + Arrays.toString(mevs));
        }
        // Three outcomes: a non-empty result is returned as is; an empty result for several keys
        // is returned as an empty array; an empty result for a single key returns null after a
        // MINOR log. The exiting trace is written only on the first and last of these.
        if (mevs.length > 0) {
            traceLogger.exiting(getClass().getName(), QUERY_BY_KEY);
            traceLogger.log(Level.DEBUG, "Q6 mevs" + Arrays.toString(mevs));
            return mevs;
        } else {
            if (keys.length > 1) {
                traceLogger.log(Level.DEBUG, "Q7 mevs" + Arrays.toString(keys));
                return mevs;
            } else {
                traceLogger.logp(Level.MINOR, getClass().getName(), QUERY_BY_KEY, "Object not found for key "
                        + keys[0].getPrimaryRuleTreeItemKey());
                traceLogger.exiting(getClass().getName(), QUERY_BY_KEY);
                return null;
            }
        }
    }

    /**
     * A key based query for deletion of rules.
     * @param keys
     * @param attrs
     * @return
     * @throws OssIllegalArgumentException
     * @throws NamingException
     * @throws SQLException
     * @throws DBAccessFrameworkException
     */
    public RuleTreeItemValue[] queryByKeysRulesForDeletion(RuleTreeItemKey[] keys, String[] attrs)
            throws OssIllegalArgumentException, NamingException, SQLException, DBAccessFrameworkException {
        traceLogger.entering(getClass().getName(), "queryByKeysRulesForDeletion");
        // Type 0 is passed to both the update generator and the serializer, even though the full
        // rule attribute list is selected.
        int itemType = 0;
        String[] myAttrs = getRuleAttributes();
        SQLStatementGenerator generator = new RuleTreeItemUpdateGenerator(myAttrs, itemType);
        // The method name is passed along so the shared helper can log the matching exiting trace.
        return queryByKeysForDeletion(keys, itemType, myAttrs, generator, "queryByKeysRulesForDeletion");

    }

    /**
     * A key based query for deletion of packages.
     * @param keys
     * @param attrs
     * @return
     * @throws OssIllegalArgumentException
     * @throws NamingException
     * @throws SQLException
     * @throws DBAccessFrameworkException
     */
    public RuleTreeItemValue[] queryByKeysPackagesForDeletion(RuleTreeItemKey[] keys, String[] attrs)
            throws OssIllegalArgumentException, NamingException, SQLException, DBAccessFrameworkException {
        traceLogger.entering(getClass().getName(), "queryByKeysPackagesForDeletion");
        int itemType = 0;
        // Packages are read with only the five base attributes, paired with the package update
        // generator.
        String[] myAttrs = getBaseAttributes();
        SQLStatementGenerator generator = new RulePackageUpdateGenerator(myAttrs);
        return queryByKeysForDeletion(keys, itemType, myAttrs, generator, "queryByKeysPackagesForDeletion");
    }

    /**
     * Queries rules or packages by key for deletion
     * @param keys
     * @param itemType
     * @param myAttrs
     * @param generator
     * @param methodName
     * @return
     * @throws SQLException
     * @throws DBAccessFrameworkException
     */
    private RuleTreeItemValue[] queryByKeysForDeletion(RuleTreeItemKey[] keys, int itemType, String[] myAttrs,
            SQLStatementGenerator generator, String methodName) throws SQLException, DBAccessFrameworkException {
        SQLResultSetSerializer serializer = new RuleTreeItemValueSerializer(myAttrs, myHostname, itemType);
        DBGeneralAccess dbAccess = new DBGeneralAccess(myDataSource, generator, serializer);

        // Each key is queried on its own and its results are kept in a row of this jagged array,
        // so the total size is known before flattening.
        ManagedEntityValue mevsArray[][] = new ManagedEntityValue[keys.length][];
        int totalLength = 0;
        for (int j = 0; j < keys.length; j++) {
            mevsArray[j] = dbAccess.executeQueryByKey((ManagedEntityKey) keys[j]);
            totalLength += mevsArray[j].length;
        }

        ManagedEntityValue[] mevs = new ManagedEntityValue[totalLength];
        RuleTreeItemValue[] crtiv = new RuleTreeItemValue[totalLength];
        // Flattening example: per-key result lengths 2, 0 and 3 give totalLength 5 and starting
        // offsets 0, 2 and 2.
        int offset = 0;
        for (int j = 0; j < keys.length; j++) {
            for (int k = 0; k < mevsArray[j].length; k++) {
                mevs[offset + k] = mevsArray[j][k];
                // Each result is also cast to RuleTreeItemValue, because that array is the one
                // returned; mevs is only used for its length.
                crtiv[offset + k] = (RuleTreeItemValue) mevsArray[j][k];
            }
            offset += mevsArray[j].length;
        }

        // The same null-versus-empty rule as queryByKeys applies: null only when a single key
        // finds nothing.
        if (mevs.length > 0) {
            traceLogger.exiting(getClass().getName(), methodName);
            return crtiv;
        } else {
            if (keys.length > 1) {
                return crtiv;
            } else {
                return null;
            }
        }
    }

    /**
     * creates a RuleTreeItemValueIterator.
     *
     * @param template
     *            RuleTreeItemValue.
     * @param attrs
     *            java.lang.String[] .
     * @return RuleTreeItemValueIterator.
     * @exception OssIllegalArgumentException
     *                when the parameters are not valid.
     * @exception ObjectNotFoundException
     *                if no item matches the template.
     */
    public RuleTreeItemValueIterator queryByTemplate(RuleTreeItemValue template, String[] attrs)
            throws OssIllegalArgumentException, ObjectNotFoundException {

        RuleTreeItemValueIterator iterator = null;
        String[] myAttrs;
        traceLogger.entering(getClass().getName(), QUERY_BY_TEMPLATE);
        myAttrs = attrs;
        try {
            int templateType = 0;
            // Without requested attributes, the five base columns are used and the type code comes
            // from the template's runtime class. The RuleValue test comes first, so a class
            // matching both gets 1.
            if (myAttrs == null || myAttrs.length == 0) {
                traceLogger.logp(Level.DEBUG, getClass().getName(), QUERY_BY_TEMPLATE, "myAttrs are null");
                myAttrs = new String[5];
                myAttrs[0] = "key";
                myAttrs[1] = "name";
                myAttrs[2] = "parentFolder";
                myAttrs[3] = "fkRuleId";
                myAttrs[4] = "fkPackageId";
                if (template instanceof RuleValue) {
                    traceLogger.logp(Level.DEBUG, getClass().getName(), QUERY_BY_TEMPLATE, "Templatevalue = RuleValue");
                    templateType = 1;

                } else if (template instanceof RulePackageValue) {
                    traceLogger.logp(Level.DEBUG, getClass().getName(), QUERY_BY_TEMPLATE,
                            "Templatevalue = RulePackageValue");
                    templateType = 2;

                } else {
                    traceLogger.logp(Level.DEBUG, getClass().getName(), QUERY_BY_TEMPLATE,
                            "Templatevalue = else part");
                    templateType = 0;
                }
            } else {
                traceLogger.logp(Level.DEBUG, getClass().getName(), QUERY_BY_TEMPLATE, "calling " + CHECK_TEMPLATE_ATTR
                        + " ");
                // Requested attributes are validated first. This can throw
                // OssIllegalArgumentException, which the second catch logs and rethrows unchanged.
                templateType = checkTemplateAttributes(template, myAttrs);
            }

            SQLStatementGenerator generator = new RuleTreeItemQueryGenerator(myAttrs, template);
            traceLogger.logp(Level.DEBUG, getClass().getName(), QUERY_BY_TEMPLATE, "templateType = " + templateType);
            SQLResultSetSerializer serializer = new RuleTreeItemValueSerializer(myAttrs, myHostname, templateType);

            // The factory raises IteratorEmptyException when nothing matches, and the first catch
            // turns that into ObjectNotFoundException. Any other exception is wrapped in
            // EJBException.
            iterator = (RuleTreeItemValueIterator) myIteratorFactory.makeLocalIterator(generator, serializer, myAttrs);

        } catch (IteratorEmptyException iee) {
            throw new ObjectNotFoundException("could not find any rule tree item matching the template");
        } catch (OssIllegalArgumentException e) {
            traceLogger.logp(Level.MINOR, getClass().getName(), QUERY_BY_TEMPLATE, e.getMessage());
            throw e;
        } catch (Exception e) {
            traceLogger.logp(Level.MINOR, getClass().getName(), QUERY_BY_TEMPLATE, "unexpected exception caught ", e);
            throw new EJBException("unexpected exception caught ", e);
        }

        traceLogger.exiting(getClass().getName(), QUERY_BY_TEMPLATE);

        return iterator;
    }

    private int checkTemplateAttributes(RuleTreeItemValue template, String[] attributes)
            throws OssIllegalArgumentException {

        traceLogger.entering(getClass().getName(), CHECK_TEMPLATE_ATTR);
        // Both arrays are sorted because Arrays.binarySearch needs sorted input. Sorting the
        // caller's array happens in place, so the caller's attrs come back reordered, and
        // queryByTemplate passes that sorted order on to the generator and serializer.
        String[] allowedAttrs = { "key", "name", "parentFolder", "fkRuleId", "fkPackageId" };
        Arrays.sort(allowedAttrs);
        Arrays.sort(attributes);
        if (attributes != null) {
            for (int j = 0; j < attributes.length; j++) {
                // A negative binarySearch result means the attribute is not among the five base
                // columns. The first such attribute aborts the whole query.
                if (Arrays.binarySearch(allowedAttrs, attributes[j]) < 0) {
                    traceLogger.logp(Level.MINOR, getClass().getName(), CHECK_TEMPLATE_ATTR, "Attribute "
                            + attributes[j] + " not supported for " + template.getClass().getName());
                    throw new OssIllegalArgumentException("Attribute " + attributes[j] + " not supported for "
                            + template.getClass().getName());
                }
            }
        }
        traceLogger.exiting(getClass().getName(), CHECK_TEMPLATE_ATTR);
        // Returns the same type codes that queryByTemplate assigns when it picks default
        // attributes.
        if (template instanceof RuleValue) {
            traceLogger.logp(Level.DEBUG, getClass().getName(), CHECK_TEMPLATE_ATTR, "Templatevalue = RuleValue");
            return 1;

        } else if (template instanceof RulePackageValue) {
            traceLogger.logp(Level.DEBUG, getClass().getName(), CHECK_TEMPLATE_ATTR, "Templatevalue = RulePackageValue");
            return 2;

        } else {
            traceLogger.logp(Level.DEBUG, getClass().getName(), CHECK_TEMPLATE_ATTR, "Templatevalue = else part");
            return 0;
        }

    }

    
    /**
     * Create and instance of {@link ManagedEntityValue} for each of the instance of {@link RuleTreeItemKey} specified.
     * The same order of key and parent path is assumed, return value includes the parent path populated.
     * @param keys
     * @param parentPath
     * @return
     * @throws OssIllegalArgumentException
     * @throws NamingException
     * @throws SQLException
     * @throws DBAccessFrameworkException
     */
    public ManagedEntityValue[] queryByKeysForRules(RuleTreeItemKey[] keys, String[] parentPath)
            throws OssIllegalArgumentException, NamingException, SQLException, DBAccessFrameworkException {
        traceLogger.entering(getClass().getName(), "queryByKeysForRules");

        // All keys share one generator, one serializer of type 1 and one DBGeneralAccess. Keys are
        // then queried one at a time in order.
        String[] myAttrs = getRuleAttributes();
        List<ManagedEntityValue> values = new ArrayList<ManagedEntityValue>();

        SQLStatementGenerator generator = new RuleItemQueryByKeyGenerator();
        SQLResultSetSerializer serializer = new RuleTreeItemValueSerializer(myAttrs, myHostname, 1);
        DBGeneralAccess dbAccess = createDBGeneralAccess(generator, serializer);
        for (int i = 0; i < keys.length; i++) {
            ManagedEntityValue[] meVals = executeQuery((ManagedEntityKey) keys[i], dbAccess);
            // parentPath[i] belongs to keys[i], so parentPath needs at least as many entries as
            // keys, or indexing fails.
            appendParentPathToRules(meVals, parentPath[i]);
            for (ManagedEntityValue managedEntityValue : meVals) {
                values.add(managedEntityValue);
            }
        }
        ManagedEntityValue[] mevs = new ManagedEntityValue[values.size()];
        // Results are concatenated in key order; a key with no match adds nothing.
        values.toArray(mevs);
        return mevs;
    }

    /**
     * Append parent path to rules
     * @param meVals
     * @param parentPath
     */
    protected void appendParentPathToRules(ManagedEntityValue[] meVals, String parentPath) {
        // A null or blank path leaves the names untouched. Otherwise the first character of each
        // name is replaced by the path: name "/r1" with path "/a/b/" becomes "/a/b/r1". Every
        // value must be a RuleValue for the cast to succeed.
        if(parentPath != null && parentPath.trim().length() > 0){
            for (ManagedEntityValue managedEntityValue : meVals) {
                RuleValue ruleValue=(RuleValue)managedEntityValue;
                ruleValue.setName(parentPath+ruleValue.getName().substring(1));
            }
        }
    }

    /**
     * queryByKeysForRules runs every key through this hook, so a subclass can override how a
     * single key is executed.
     */
    protected ManagedEntityValue[] executeQuery(ManagedEntityKey key, DBGeneralAccess dbAccess)
            throws SQLException, DBAccessFrameworkException {
        return dbAccess.executeQueryByKey(key);
    }

    /**
     * Hook used by queryByKeysForRules to build its access object on the shared data source.
     */
    protected DBGeneralAccess createDBGeneralAccess(SQLStatementGenerator generator,
            SQLResultSetSerializer serializer) {
        return new DBGeneralAccess(myDataSource, generator, serializer);
    }

    // constants
    private static final String QUERY_BY_KEY = "queryByKeys";
    /**
     * These constants are the method names passed to the trace logger's entering, exiting and logp
     * calls.
     */
    private static final String QUERY_BY_TEMPLATE = "queryByTemplate";
    private static final String CHECK_TEMPLATE_ATTR = "checkTemplateAttributes";

    /**
     * Each call returns a new array, so callers may modify it safely. These five columns are also
     * the only ones checkTemplateAttributes accepts and the first five of the rule and package
     * lists.
     */
    public String[] getBaseAttributes() {
        return new String[] {
                // Bean Attributes
                "key", "name", "parentFolder",
                "fkRuleId", "fkPackageId" };
    }

    /**
     * The five base columns followed by the rule-specific columns. queryByKeys uses this list by
     * default when every key is a rule, and the rule query methods always use it.
     */
    public String[] getRuleAttributes() {

        return new String[] {
                // Bean Attributes
                "key", "name",
                "parentFolder", "fkRuleId",
                "fkPackageId",
                // Class Attributes
                "ruleId", "ruleName",
                "version", "ruleType",
                "description", "script",
                "rulePackageId", "changeLog",
                "mode" };
    }

    /**
     * The five base columns followed by the package-specific columns, used by default in
     * queryByKeys when every key is a package.
     */
    public String[] getPackageAttributes() {
        return new String[] {
                // Bean Attributes
                "key", "name",
                "parentFolder", "fkRuleId",
                "fkPackageId",
                // Class Attributes
                "packageId", "packageName",
                "packageVersion", "packageDescription",
                "packageChangeLog",
                "packageCreationTime", "packageOwner",
                "packageServer" };
    }

    /**
     * Sets the working directory to the location of the schema file.
     */
    public void setWorkingDirectory() {
        // The resource path of the schema is looked up on the class path. A missing resource makes
        // getResource return null, and the getPath call then fails.
        String s = getClass().getResource("/rulemx.xsd").getPath();
        // Removes the ten characters of "rulemx.xsd", leaving the containing directory with its
        // trailing slash.
        s = s.substring(0, s.length() - 10);
        if (s.endsWith("unirulEJB.jar!/")) {// schema packaged inside the EJB jar
            traceLogger.log(Level.DEBUG, "the schema path is " + s + "UNIFY");
            // Drops the first five characters and the sixteen of "/unirulEJB.jar!/", then appends
            // the war folder. For example, "file:/d/unirulEJB.jar!/" becomes "/d/rulejb.war/".
            s = s.substring(5, s.length() - 16).concat("/rulejb.war/");
            traceLogger.log(Level.DEBUG, "the schema path is " + s + "UNIFY");
        }

        traceLogger.log(Level.DEBUG, "the schema path is " + s + "UNIFY out sude if block");
        // user.dir is a JVM-wide system property, so this changes how relative paths resolve for
        // all code in the same JVM.
        System.setProperty("user.dir", s);
    }

}
