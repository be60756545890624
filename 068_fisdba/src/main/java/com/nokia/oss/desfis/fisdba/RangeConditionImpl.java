/*
 * Holds a condition that tests a database attribute against a low and a high bound; visitors
 * receive it through visitRangeCondition. Each setter rejects a value that would put low above
 * high when both bounds are non-null Comparables.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.RangeCondition;
import com.nokia.oss.ods.odsmet.DbAttributeKey;

public class RangeConditionImpl extends BasicConditionImpl implements
        RangeCondition {

    private static final long serialVersionUID = 1L;

    private Object low;

    private Object high;

    protected RangeConditionImpl() {
    }

    protected RangeConditionImpl(DbAttributeKey key, Object low, Object high) {
        super(key);
        // Low is set first, while high is still null, so during construction the order check only
        // runs in setHigh.
        setLow(low);
        setHigh(high);
    }

    public Object getHigh() {
        return high;
    }

    public void setHigh(Object object) {

        // The check is skipped when either bound is null or not Comparable. Example: with low 5,
        // setHigh(3) fails because 3 compared to 5 is negative, while setHigh(5) passes because
        // equal bounds are allowed.
        if (object != null && object instanceof Comparable && low != null
                && low instanceof Comparable) {
            try {
                if (((Comparable) object).compareTo(low) < 0) {
                    throw new IllegalArgumentException("The high value :- "
                            + object
                            + " for the attribute type :- {0} "
                            + " must be greater than the low value :- " + low);
                }
            } catch (ClassCastException cce) {
                // Comparing values of unrelated types, such as an Integer against a String, throws
                // ClassCastException, which is rethrown as IllegalArgumentException with the cause
                // kept.
                throw new IllegalArgumentException("Object :-" + object
                        + " for the attribute type :- {0} "
                        + "cannot be compared to the low value :- " + low, cce);
            }
        }
        high = object;
    }

    public Object getLow() {
        return low;
    }

    public void setLow(Object object) {

        if (object != null && object instanceof Comparable && high != null
                && high instanceof Comparable) {
            try {
                // Each setter checks against the current other bound, so moving a range from 1..2
                // to 5..9 fails if setLow(5) runs before setHigh(9).
                if (((Comparable) object).compareTo(high) > 0) {
                    throw new IllegalArgumentException("The low value :- "
                            + object
                            + " for the attribute type :- {0} "
                            + " must be smaller than the high value :-" + high);
                }
            } catch (ClassCastException cce) {
                throw new IllegalArgumentException("Object :-" + object
                        + " for the attribute type :- {0} "
                        + " cannot be compared to the high value :-" + high,
                                cce);
            }
        }
        low = object;
    }

    public Object clone() {
        RangeConditionImpl result = (RangeConditionImpl) super.clone();
        // low and high are shared, not copied
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        sb.append(" between ");
        sb.append(low);
        sb.append(" and ");
        sb.append(high);
        sb.append("\n");
        return sb.toString();
    }

    public void accept(Visitor visitor) {
        visitor.visitRangeCondition(this);
    }

}
