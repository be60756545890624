package com.nokia.oss.desfil.flclie.filter;

import com.nokia.oss.desfil.flclie.visitors.FilterVisitor;
import com.nokia.oss.desfil.flclie.visitors.StringifyFilterVisitor;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;

import java.lang.reflect.Array;

/**
 * Base for <code>Filter</code>s that check primitive conditions.
 *
 * @see Filter
 */
public class ConditionFilter extends FilterBase {

    /** Property emitter for <code>attribute[s]</code>. */
    public static final String ATTRIBUTE_PROPERTY = "attribute";

    /** Property emitter for <code>operator</code>. */
    public static final String OPERATOR_PROPERTY = "operator"; //$NON-NLS-0$

    /** Property emitter for <code>parameter[s]</code>. */
    public static final String PARAMETERS_PROPERTY = "parameters"; //$NON-NLS-0$

    /** The target of this filter. */
    private AttributeType myAttribute;

    /** The operator to compare the given parameters with the attribute. */
    private Operator myOperator;

    /** The parameters for the given{@link #myOperator operator}. */
    private Object[] myParameters;

    /**
     * Creates a <code>ConditionFilter</code> instance with an attribute and a
     * default Operator for that attribute. The default Operator is the first
     * or only member of
     * {@link AttributeTypeMetadata#getSupportedOperators()}. 
     *
     * @param attribute -- AttributeType
     */
    
    public ConditionFilter(final AttributeType  attribute) {
    	// Starts with the first supported operator and no parameters. The attribute must list at
    	// least one operator, or the index throws ArrayIndexOutOfBoundsException.
    	this(attribute, attribute.getTypeMetadata().getSupportedOperators()[0], new Object[0]);
    }
 
    /**
     * Creates a <code>ConditionFilter</code> instance with the given attribute,
     * operator and parameters.
     *
     * @param attribute
     *            target
     * @param operator
     *            to test
     * @param parameters
     *            to test as (e.g.) obj[operator]parameters (number-<
     *            number-range? number-range etc...)
     */
    public ConditionFilter(final AttributeType attribute, final Operator operator, final Object[] parameters) {
        myAttribute = attribute;
        myOperator = operator;
        myParameters = parameters;
    }

    /** {@inheritDoc} */
    @Override
	public void accept(final FilterVisitor visitor) {
        visitor.visitConditionFilter(this);
    }

    /**
     * Gets target.
     *
     * @return specified attribute
     */
    public AttributeType getAttribute() {
        return myAttribute;
    }

    /**
     * Gets the configured operator.
     *
     * @return specified op (including data class)
     */
    public Operator getOperator() {
        return myOperator;
    }

    /**
     * Gets the parameters for the configured operator.
     *
     * @return operator parameters
     */
    public Object[] getParameters() {
        // The internal array itself is returned; writing into it fires no event.
        return myParameters;
    }

    /**
     * Gets a single one of the parameters for the configured operator.
     *
     * @param idx
     *            of the parameter to get
     *
     * @return that parameter
     */
    public Object getParameters(final int idx) {
        return myParameters[idx];
    }

    /**
     * Sets desired target for this filter condition.
     *
     * @param attribute
     *            target of filter
     */
    public void setAttribute(final AttributeType attribute) {
        final AttributeType old = myAttribute;
        myAttribute = attribute;
        firePropertyChange(ATTRIBUTE_PROPERTY, old, myAttribute);
    }

    /**
     * Sets comparison for this condition.
     *
     * @param op
     *            comparison to use
     */
    public void setOperator(final Operator op) {
        final Operator old = myOperator;
        myOperator = op;
        firePropertyChange(OPERATOR_PROPERTY, old, myOperator);
    }

    /**
     * Sets operand for this condition.
     *
     * @param idx
     *            index of the testing arg position
     * @param object
     *            argument
     */
    public void setParameters(final int idx, final Object object) {
         // Uses the same comparison as equals, so setting an equal value, even a distinct but
         // equal array, fires nothing.
         final Object o = myParameters[idx];
         final Object n = object;
         if (! compareParameter(o, n)) {
             // The old array is cloned so that old and new differ as instances and the event is
             // actually fired.
             final Object[] old = myParameters.clone();
             myParameters[idx] = object;
             firePropertyChange(PARAMETERS_PROPERTY, old, myParameters);
         }
     }

    /**
     * Sets operands for this condition.
     *
     * @param objects
     *            arguments
     */
    public void setParameters(final Object[] objects) {
        // If the same array instance is passed again, no event is fired.
        final Object[] old = myParameters;
        myParameters = objects;
        firePropertyChange(PARAMETERS_PROPERTY, old, myParameters);
    }
    /** the DesMdlHelpID */
    private String helpId;


    public String getHelpId() {
        return helpId;
    }

    /**
     * Sets the help id for this filter.
     *
     * @param helpId the id.
     */
    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }


    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Rendered by the visitor, so the text follows StringifyFilterVisitor and not the field
        // values directly.
        final StringifyFilterVisitor visitor = new StringifyFilterVisitor();
        accept(visitor);
        return visitor.getResult();
    }

    /** {@inheritDoc} */
    @Override
	public boolean equals(final Object obj) {
        boolean same = this == obj;
        if (! same && obj instanceof ConditionFilter) {
            final ConditionFilter other = (ConditionFilter) obj;
            // The attribute and operator must be non-null. Parameters are compared position by
            // position with compareParameter.
            same =
                myAttribute.equals(other.myAttribute) &&
                myOperator.equals(other.myOperator) &&
                myParameters.length == other.myParameters.length;
            for (int i = 0; i < myParameters.length && same; i ++) {
                same &= compareParameter(myParameters[i], other.myParameters[i]);
            }
        }
        return same;
    }

    /**
     * Special case best-effort comparison of two arguments.
     *
     * @param mine is an argument
     * @param theirs is another argument
     * @return <tt>true</tt> if args are 'the same'
     */
    private boolean compareParameter(final Object mine, final Object theirs) {
        // The argument's type must be an instance of mine's runtime class. Arrays are compared
        // element by element and recursively, so two distinct Integer[]{1, 2} arrays count as the
        // same. Other objects use equals.
        boolean same = mine == theirs;
        if (! same && mine != null && mine.getClass().isInstance(theirs)) {
            if (mine.getClass().isArray() && Array.getLength(mine) == Array.getLength(theirs)) {
                same = true;
                for (int i = 0; i < Array.getLength(mine); i ++) {
                    same &= compareParameter(Array.get(mine, i), Array.get(theirs, i));
                }
            } else {
                same = mine.equals(theirs);
            }
        }
        return same;
    }

    /** {@inheritDoc} */
    @Override
	public int hashCode() {
        // Only the attribute is hashed. Equal filters always share an equal attribute, so this
        // stays consistent with equals.
        return myAttribute.hashCode();
    }
}
