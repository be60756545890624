package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.mopath.impl.model.FunctionCall;

import java.io.ObjectStreamException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Class for representing functions of MO path used to get attributes of MO
 * instances. The class defines all the valid MO functions and hence cannot be
 * instantiated outside the class. Refer to MO path Language Specification for
 * details on the functions and the string values of arguments supported by MO
 * functions.
 * 
 */
public class MOFunction extends FunctionCall {
    /**
     * Function to get the global id of a MO instance. This is equivalent to the
     * <tt>$id</tt> function.
     */
    public static final MOFunction GLOBAL_ID;

    /**
     * Function to get the dn of a MO instance. This is equivalent to the
     * <tt>$dn</tt> function.
     */
    public static final MOFunction DN;

    /**
     * Function to get the rdn of a MO instance.
     */
    public static final MOFunction RDN;

    /**
     * Function to get the class id of a MO instance. This is equivalent to the
     * <tt>$classId</tt> function.
     */
    public static final MOFunction CLASS_ID;

    /**
     * Function to get the class abbreviation of a MO instance. This is
     * equivalent to the <tt>$classAbbr</tt> function.
     */
    public static final MOFunction CLASS_ABBR;

    /**
     * Function to get the adaptation unique id. Here the adaptation id is the
     * adaptation name. This is equivalent to the <tt>$adaptId</tt> function.
     */
    public static final MOFunction ADAPT_ID;

    /**
     * Function to get the instance id. Instance of the composite MO to which
     * the MO belongs. This is equivalent to the <tt>$instance</tt> function.
     */
    public static final MOFunction INSTANCE;

    /**
     * Function to get the version of a MO instance. version of the class to
     * which it belongs. This is equivalent to the <tt>$classVersion</tt>
     * function.
     */
    public static final MOFunction VERSION;

    /**
     * Function to get the name of a MO instance. name in the DN which is
     * typically unique to an MO instance. This is equivalent to the
     * <tt>$name</tt> function.
     */
    public static final MOFunction NAME;

    /**
     * Function to get the state of a MO instance.
     */
    public static final MOFunction STATE;

    /**
     * Function to get the MR name of a MO instance. For MOs which are instances
     * of MR classes, MR name in the DN. This is equivalent to the
     * <tt>$mrName</tt> function.
     */
    public static final MOFunction MR_NAME;

    /**
     * Function to get the site identifier of a MO instance. Site identifier is
     * the mediation layer identifier to which the MO instance belongs. This is
     * equivalent to the <tt>$siteId</tt> function.
     */
    public static final MOFunction SITE_ID;

    /**
     * The argument value to specify global ID to <tt>getStringAttribute</tt>.
     */
    public static final String GLOBAL_ID_PARNAME = "$id";

    /**
     * The argument value to specify DN to <tt>getStringAttribute</tt>.
     */
    public static final String DN_PARNAME = "$dn";

    /**
     * The argument value to specify class ID to getLongAttribute.
     */
    public static final String CLASS_ID_PARNAME = "$classId";

    /**
     * The argument value to specify class abbreviation to
     * <tt>getStringAttribute</tt>.
     */
    public static final String CLASS_ABBR_PARNAME = "$classAbbr";

    /**
     * The argument value to specify adaptation ID to <tt>getLongAttribute</tt>.
     */
    public static final String ADAPT_ID_PARNAME = "$adaptId";

    /**
     * The argument value to specify instance to <tt>getStringAttribute</tt>.
     */
    public static final String INSTANCE_PARNAME = "$instance";

    /**
     * The argument value to specify class version to <tt>getLongAttribute</tt>.
     */
    public static final String VERSION_PARNAME = "$classVersion";

    /**
     * The argument value to specify name ID to <tt>getStringAttribute</tt>.
     */
    public static final String NAME_PARNAME = "$name";

    /**
     * The argument value to specify MR name to <tt>getStringAttribute</tt>.
     */
    public static final String MR_NAME_PARNAME = "$mrName";

    /**
     * The argument value to specify site ID to <tt>getStringAttribute</tt>.
     */
    public static final String SITE_ID_PARNAME = "$siteId";

    /**
     * This is the only state that is serialized. It is the index into theConstants that
     * readResolve uses, so it must equal the constant's position there.
     */
    private int myId;

    // not serialized; deserialized instances are replaced in readResolve
    private transient String myName;

    /**
     * Assigned in the static block, where each public constant is created inside the array
     * expression.
     */
    private static MOFunction[] theConstants;

    static {
        // Each constant's id equals its index in this array. readResolve relies on that, so a new
        // function needs the next id appended at the end, not an insertion.
        theConstants = new MOFunction[] { GLOBAL_ID = new MOFunction(0, "id"),
                DN = new MOFunction(1, "dn"), RDN = new MOFunction(2, "rdn"),
                CLASS_ID = new MOFunction(3, "classId"), CLASS_ABBR = new MOFunction(
                        4, "classAbbr"), ADAPT_ID = new MOFunction(5,
                        "adaptation"), INSTANCE = new MOFunction(6, "instance"),
                VERSION = new MOFunction(7, "version"), NAME = new MOFunction(
                        8, "name"), STATE = new MOFunction(9, "state"),
                MR_NAME = new MOFunction(10, "mrName"), SITE_ID = new MOFunction(
                        11, "siteId") };
    }

    /**
     * Must stay below the static block. If it ran first, theConstants would still be null and
     * Arrays.asList would fail during class initialization.
     */
    private static final List<MOFunction> theConstantsList = Collections
            .unmodifiableList(Arrays.asList(theConstants));

    /**
     * Returns the String name of a MO function.
     * 
     * @return the String name of a MO function
     */
    public String getFunctionName() {
        // The name is transient. It is valid here only because deserialized copies are replaced by
        // the constants.
        return myName;
    }

    /**
     * Returns empty list always.
     */
    public List<Object> getArguments() {
        // MO functions take no arguments. The argument name is encoded in the function itself.
        return Collections.emptyList();
    }

	/**
	 * Read-only view in id order. Attempts to modify it throw UnsupportedOperationException.
	 */
	public static Collection<MOFunction> getFunctions() {
		return theConstantsList;
	}


    /**
     * Private, so the twelve constants above are the only instances.
     */
    private MOFunction(int id, String name) {
        myId = id;
        myName = name;
    }

    private Object readResolve() throws ObjectStreamException {
        // Returns the constant with the same id, which restores the transient name. An id outside
        // 0..11 throws ArrayIndexOutOfBoundsException.
        return theConstants[myId];
    }
}
