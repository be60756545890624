package com.nokia.oss.tpftpt.tptmos.model;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.nokia.oss.ods.odsmet.UnsignedInteger;
import com.nokia.oss.tpftpt.tptmos.utility.DisplayUtility;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.Set;

/**
 * A singleton repository for the operators that need to be used with attributes of different data types.
 */
public class AttributeOperators {

    public static final String EQUAL = OperatorRepository.EQUAL.getValue();
    public static final String GREATER = OperatorRepository.GREATER.getValue();
    public static final String GREATER_EQUAL = OperatorRepository.GREATER_EQUAL.getValue();
    public static final String LESS = OperatorRepository.LESS.getValue();
    public static final String LESS_EQUAL = OperatorRepository.LESS_EQUAL.getValue();
    public static final String LIKE = OperatorRepository.LIKE.getValue();
    /**
     * IN is a literal rather than a value from OperatorRepository. getOperators offers it only for
     * the names in mySetOfSpecialAttributes.
     */
    public static final String IN = "IN";
    public static final String NOT_EQUAL = OperatorRepository.NOT_EQUAL.getValue();
    private static final String[] DEFAULT_OPERATOR_SET =
            {AttributeOperators.EQUAL, AttributeOperators.NOT_EQUAL };
    /**
     * This is the same array as DEFAULT_OPERATOR_SET. Arrays are handed to callers directly, so
     * changing an element changes the result for every type that shares it.
     */
    private static final String[] ENUMERATION_OPERATORS = DEFAULT_OPERATOR_SET;
    private static final String[] FULL_OPERATOR_SET =
            {AttributeOperators.EQUAL, AttributeOperators.NOT_EQUAL,
        AttributeOperators.LESS, AttributeOperators.LESS_EQUAL,
        AttributeOperators.GREATER, AttributeOperators.GREATER_EQUAL,
        AttributeOperators.LIKE};
    private static final String[] STRING_OPERATOR_SET =
            {AttributeOperators.EQUAL, AttributeOperators.NOT_EQUAL,
        AttributeOperators.LIKE};

    // superset of the default operator set, adding the ordering comparisons
    private static final String[] ORDERED_OPERATOR_SET =
            {AttributeOperators.EQUAL, AttributeOperators.NOT_EQUAL,
        AttributeOperators.LESS, AttributeOperators.LESS_EQUAL,
        AttributeOperators.GREATER, AttributeOperators.GREATER_EQUAL };
    private static AttributeOperators theRepository;
    /**
     * Relationship attributes that allow only IN. Names must match AttributeType.getName()
     * exactly.
     */
    private static final Set<String> mySetOfSpecialAttributes = new HashSet<String>();

    static {
        mySetOfSpecialAttributes.add("Relationship.Maintenance.maintenanceRegion");
        mySetOfSpecialAttributes.add("Relationship.SiteRel.site");
        mySetOfSpecialAttributes.add("Relationship.AgentRel.agent");
    }

    /**
     * The default, singleton instance for the operator repository.
     * @return The default singleton operator repository.
     */
    public static synchronized AttributeOperators getDefault() {
        if (null == theRepository) {
            theRepository = new AttributeOperators();
        }
        return theRepository;
    }

    private AttributeOperators() {
    }

    /**
     * Returns the operators that can be used with the given attribute
     * type.
     * @param attribute The set of operators is required for this attribute.
     * @return The set of operators.
     */
    public String[] getOperators(AttributeType attribute) {
        String[] operators = null;
        // Special attributes are matched by name before the type lookup, so their value class
        // never affects the result.
        if (mySetOfSpecialAttributes.contains(attribute.getName())) {
            operators = new String[]{IN};
        } else {
            operators = getOperators(attribute.getTypeMetadata());
        }
        return operators;
    }

    /**
     * Returns the widest operator that can be used in a combo box that shows the operators.
     * @return the widest operator
     */
    public String getWidestOperator() {
        // Starts at zero, so the result is null if every width is zero. On equal widths the
        // earlier operator wins, because the comparison is strict.
        int max = 0;
        String operator = null;
        for (int i = 0; i < FULL_OPERATOR_SET.length; i++) {
            
            int k = DisplayUtility.calculateTextWidth(FULL_OPERATOR_SET[i]);
            if (max < k) {
                max = k;
                operator = FULL_OPERATOR_SET[i];
            }
        }
        return operator;
    }

    /**
     * Returns the default operator to be used with the given
     * attribute type.
     * @param attribute The attribute type for which a default operator is
     * to be obtained.
     * @return The default operator to use with the given attribute.
     */
    public static String getDefaultOperator(AttributeType attribute) {
        String defaultop = EQUAL;
        // Only maintenanceMode defaults to GREATER. Every other attribute gets EQUAL, including
        // the IN-only attributes whose operator list does not contain EQUAL.
        if ("maintenanceMode".equals(attribute.getName())) {
            defaultop = GREATER;
        }
        return defaultop;
    }

    /**
     * Returns the operators that can be used with the given data
     * type.
     * @param dataType The data type for which the operators are to be looked
     * up.
     * @return The operators for the supplied data type.
     */
    public String[] getOperators(TypeMetadata dataType) {
        // Any value class not matched below gets the full set, including LIKE. isAssignableFrom
        // also accepts subclasses of the listed classes.
        String[] operators = FULL_OPERATOR_SET;
        if (String.class.isAssignableFrom(dataType.getValueClass())) {
            operators = STRING_OPERATOR_SET;
        } else if (EnumerationValue.class.isAssignableFrom(dataType.getValueClass())) {
            operators = ENUMERATION_OPERATORS;
        } else if (Boolean.class.isAssignableFrom(dataType.getValueClass())) {
            operators = DEFAULT_OPERATOR_SET;
        } else if (java.sql.Timestamp.class.isAssignableFrom(dataType.getValueClass())) {
            // Timestamp, Integer and UnsignedInteger support ordering but not LIKE.
            operators = ORDERED_OPERATOR_SET;
        } else if (java.lang.Integer.class.isAssignableFrom(dataType.getValueClass())) {
            operators = ORDERED_OPERATOR_SET;
        } else if (UnsignedInteger.class.isAssignableFrom(dataType.getValueClass())) {
            operators = ORDERED_OPERATOR_SET;
        }
        return operators;
    }

}
