/*
 * Defines constraints that convert values between their internal and UI forms and check internal
 * values for validity. The final methods getUIValue, getInternalValue and isValid first look the
 * value up in the special-value table and fall back to the protected doGetUIValue,
 * doGetInternalValue and doIsValid hooks only when there is no match. isValid then runs every
 * ValidationDef through ValidationHandler after the hook passes. Each nested subclass overrides
 * the hooks and the getters for one kind of constraint: numeric ranges, enumerated values, strings
 * or bit sets. The base getters return null or 0 for aspects a subclass does not own.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.BitSetValue;
import com.jalrorio.oss.nasda.access.model.metadata.BitSetDef;
import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.PatternDef;
import com.jalrorio.oss.nasda.access.model.metadata.RangeDef;
import com.jalrorio.oss.nasda.access.model.metadata.ValidationDef;
import com.jalrorio.oss.nasda.access.model.metadata.ValueDef;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Arrays;
import java.util.regex.Matcher;

/**
 * Subclasses change behavior only through the three do-hooks and addMembers. The public conversion
 * and validation entry points are final, so the special-value lookup always runs before any
 * subclass logic.
 */
public abstract class ConstraintsDefImpl implements ConstraintsDef, TextBuffer.Writable {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the constructor got no special defs, so every lookup below checks for null before
     * using it.
     */
    private final ValueDefs myValueDefs;
    private final Object myDefaultValue;
    /**
     * The constructor stores this reference as given, and getValidationDefs returns the same
     * array; null means there are no extra validations.
     */
    private final ValidationDef[] myValidationDefs;

    /**
     * In the base class the special defs are the value-def table itself. EnumDefs overrides this
     * to return null because it keeps its enumerated values in that same table.
     */
    @Override
    public ValueDef[] getSpecialDefs() {
        return getValueDefs();
    }

    @Override
    public final Object getDefaultValue() {
        return myDefaultValue;
    }

    /**
     * These defaults of null or 0 mean the aspect does not apply. Only the subclass that owns an
     * aspect overrides its getter.
     */
    @Override
    public RangeDef[] getRangeDefs() {
        return null;
    }

    @Override
    public ValueDef[] getEnumDefs() {
        return null;
    }

    @Override
    public final ValidationDef[] getValidationDefs() {
        return myValidationDefs;
    }

    @Override
    public PatternDef getPattern() {
        return null;
    }

    @Override
    public int getMinLength() {
        return 0;
    }

    @Override
    public int getMaxLength() {
        return 0;
    }

    @Override
    public BitSetDef getBitSetDef() {
        return null;
    }

    @Override
    public final Object getUIValue(final Object intValue) {
        ValidateArgument.notNull(intValue);

        // A special def's text wins over the hook. A null result means no special def matched, so
        // the subclass conversion runs instead.
        Object uiValue = getUIValueFromSpecialValues(intValue);

        if (uiValue == null) {
            uiValue = doGetUIValue(intValue);
        }

        return uiValue;
    }

    @Override
    public final Object getInternalValue(final Object uiValue) {
        ValidateArgument.notNull(uiValue);

        // The reverse lookup in the special-value table comes first. Only when it yields null does
        // the subclass conversion run.
        Object intValue = getInternalValueFromSpecialValues(uiValue);

        if (intValue == null) {
            intValue = doGetInternalValue(uiValue);
        }

        return intValue;
    }

    /**
     * Order matters here: a matching special value returns true at once, skipping both the hook
     * and the ValidationDefs. Otherwise the hook must pass, and then each ValidationDef is checked
     * in array order, with the first failure returning false.
     */
    @Override
    public final boolean isValid(final Object intValue) {
        ValidateArgument.notNull(intValue);

        if (myValueDefs != null) {
            ValueDef valueDef = myValueDefs.getValueDef(intValue);

            if (valueDef != null) {
                return true;
            }
        }

        if (!doIsValid(intValue)) {
            return false;
        }

        if (myValidationDefs != null) {
            for (int i = 0; i < myValidationDefs.length; i++) {
                ValidationDef validationDef = myValidationDefs[i];

                if (!(ValidationHandler.isValid(intValue, validationDef))) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void appendTo(final TextBuffer buf) {
        // The output is labelled with the ConstraintsDef interface and puts one member per line.
        // addMembers is polymorphic, so subclasses add their own members before the shared ones.
        final Stringifier s = new Stringifier(ConstraintsDef.class, Stringifier.Format.SEPARATE_LINES);
        addMembers(s);
        s.appendTo(buf);
    }


    public ConstraintsDefImpl(final ValueDef[] specialDefs, final Object defaultValue,
            final ValidationDef[] validationDefs) {

        // The special defs are wrapped once in a ValueDefs table that serves the forward lookup
        // (internal to def) and the reverse lookup (UI to internal).
        myValueDefs = (specialDefs != null) ? new ValueDefs(specialDefs) : null;
        myDefaultValue = defaultValue;
        myValidationDefs = validationDefs;
    }


    @Override
    public boolean equals(final Object o) {
        if (o instanceof ConstraintsDefImpl) {
            ConstraintsDefImpl other = (ConstraintsDefImpl) o;

            // This accepts any ConstraintsDefImpl. Each subclass narrows the match with its own
            // instanceof check. Validation arrays are compared element by element, so two distinct
            // arrays with equal entries count as equal.
            return ((myValueDefs != null) ? myValueDefs.equals(other.myValueDefs) : other.myValueDefs == null)
                    && ((myDefaultValue != null) ? myDefaultValue.equals(other.myDefaultValue)
                            : other.myDefaultValue == null)
                    && Arrays.equals(myValidationDefs, other.myValidationDefs);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int valueDefsHash = (myValueDefs != null) ? myValueDefs.hashCode() : 0;
        int defaultValueHash = (myDefaultValue != null) ? myDefaultValue.hashCode() : 0;
        // Arrays.asList(...).hashCode() gives the same value as an element-wise array hash, which
        // keeps it consistent with Arrays.equals in equals.
        int validationDefsHash = (myValidationDefs != null) ? Arrays.asList(myValidationDefs).hashCode() : 0;

        // For example, part hashes 1, 2 and 3 combine to (1*31+2)*31+3 = 1026.
        return ((valueDefsHash * 31 + defaultValueHash) * 31 + validationDefsHash);
    }

    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    /**
     * The default hooks convert by identity and accept every value. Common relies on them
     * unchanged.
     */
    protected Object doGetUIValue(final Object intValue) {
        return intValue;
    }

    protected Object doGetInternalValue(final Object uiValue) {
        return uiValue;
    }

    protected boolean doIsValid(final Object intValue) {
        return true;
    }

    protected final Object getUIValueFromSpecialValues(final Object intValue) {
        Object uiValue = null;

        if (myValueDefs != null) {
            ValueDef valueDef = myValueDefs.getValueDef(intValue);

            if (valueDef != null) {
                uiValue = valueDef.getText();
            }
        }

        return uiValue;
    }

    protected final Object getInternalValueFromSpecialValues(final Object uiValue) {
        Object intValue = null;

        if (myValueDefs != null) {
            intValue = myValueDefs.getInternalValue(uiValue);
        }

        return intValue;
    }

    /**
     * Returns the table's array, or null when no special defs were given.
     */
    protected final ValueDef[] getValueDefs() {
        return (myValueDefs != null) ? myValueDefs.getValueDefs() : null;
    }

    protected final ValueDef getValueDef(final Object intValue) {
        ValueDef valueDef = null;

        if (myValueDefs != null) {
            valueDef = myValueDefs.getValueDef(intValue);
        }

        return valueDef;
    }

    protected void addMembers(final Stringifier s) {
        // This goes through getSpecialDefs rather than the field, so the null from EnumDefs stops
        // its enumerated values from being printed a second time as special values.
        ValueDef[] specialDefs = getSpecialDefs();

        if (specialDefs != null) {
            s.setName("special values");
            s.add(Arrays.asList(specialDefs), true);

        }

        if (myDefaultValue != null) {
            s.setName("default value");
            s.add(myDefaultValue);
        }

        if (myValidationDefs != null) {
            s.setName("validation");
            s.add(Arrays.asList(myValidationDefs), true);
        }
    }

    /**
     * Only Integer and Long are accepted. Any other Number, such as a Short or a Double, throws
     * IllegalArgumentException without a message; for example, Integer 5 becomes 5L.
     */
    private static final long getLong(final Object intValue) {
        if (!(intValue instanceof Integer) && !(intValue instanceof Long)) {
            throw new IllegalArgumentException();
        }

        return ((Number) intValue).longValue();
    }


    /**
     * Because it keeps the identity hooks, values are restricted only by the special-value table
     * and the ValidationDefs.
     */
    public static final class Common extends ConstraintsDefImpl {
        private static final long serialVersionUID = 1L;

        public Common(final ValueDef[] specialDefs, final Object defaultValue, final ValidationDef[] validationDefs) {
            super(specialDefs, defaultValue, validationDefs);
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }

            // The type check stops a Common from equaling another subclass that happens to have
            // the same base fields.
            if (o instanceof Common) {
                return super.equals(o);
            }

            return false;
        }
    }


    public static final class RangeDefs extends ConstraintsDefImpl {

        private static final long serialVersionUID = 1L;

        /**
         * The constructor guarantees this array is non-null and non-empty, so the methods below
         * index and hash it without guards.
         */
        private RangeDef[] myRangeDefs;

        public RangeDefs(final RangeDef[] rangeDefs, final ValueDef[] specialDefs, final Object defaultValue,
                final ValidationDef[] validationDefs) {

            super(specialDefs, defaultValue, validationDefs);

            // The super call has to come first, so the special defs are already wrapped by the
            // time this check can throw.
            if ((rangeDefs == null) || (rangeDefs.length == 0)) {
                throw new IllegalArgumentException();
            }

            myRangeDefs = rangeDefs;
        }

        @Override
        public RangeDef[] getRangeDefs() {
            return myRangeDefs;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof RangeDefs) {
                RangeDefs other = (RangeDefs) o;
                return super.equals(other) && Arrays.equals(myRangeDefs, other.myRangeDefs);
            }

            return false;
        }

        @Override
        public final int hashCode() {
            int superHash = super.hashCode();
            int rangeDefsHash = Arrays.asList(myRangeDefs).hashCode();

            return (superHash * 31 + rangeDefsHash);
        }

        @Override
        protected Object doGetUIValue(final Object intValue) {
            // The internal value must be an Integer or a Long. With a single range, that range is
            // used even for values outside it, because getRangeDef does not test membership in
            // that case.
            long longVal = getLong(intValue);

            RangeDef rangeDef = getRangeDef(longVal);

            if (rangeDef == null) {
                throw new IllegalArgumentException("value is not inside a range");
            }

            return rangeDef.getUIValue(longVal);
        }

        @Override
        protected Object doGetInternalValue(final Object uiValue) {
            // UI input may be a Number or a numeric String. For example, " 12.5 " becomes 12.5
            // before the range converts it.
            double doubleVal = getDouble(uiValue);

            // With one range, the converted result is rejected if it equals a special value. With
            // several ranges, the first range whose UI range contains the value converts it, and
            // no special-value check follows.
            if (myRangeDefs.length == 1) {
                RangeDef rangeDef = myRangeDefs[0];

                Object intValue = rangeDef.getInternalValue(doubleVal);
                ValueDef valueDef = getValueDef(intValue);

                if (valueDef != null) {
                    throw new IllegalArgumentException("value must not be mapped to special value");
                }

                return intValue;
            } else {
                for (int i = 0; i < myRangeDefs.length; i++) {
                    RangeDef rangeDef = myRangeDefs[i];

                    if (rangeDef.isInsideUIRange(doubleVal)) {
                        return rangeDef.getInternalValue(doubleVal);
                    }
                }
            }

            // Reached only with several ranges when none of them contains the value, because the
            // single-range branch always returns or throws.
            throw new IllegalArgumentException("value is not inside a range");
        }

        @Override
        protected boolean doIsValid(final Object intValue) {
            // The value is invalid when no range covers it. A single range is always asked through
            // its own isValid.
            long longVal = getLong(intValue);

            RangeDef rangeDef = getRangeDef(longVal);

            if (rangeDef != null) {
                return rangeDef.isValid(longVal);
            }

            return false;
        }

        @Override
        protected void addMembers(final Stringifier s) {
            s.setName("range(s)");

            // A lone range is printed on its own rather than as a one-element array, and the range
            // output comes before the base members.
            if (myRangeDefs.length == 1) {
                s.add(myRangeDefs[0]);
            } else {
                s.add(myRangeDefs);
            }

            super.addMembers(s);
        }


        /**
         * A String is trimmed and must be non-empty with a last character that is not a letter
         * before it is parsed. So "3.5" parses, while "3.5f", "NaN" and "Infinity" throw. An
         * unparsable string such as "1a1" fails inside parseDouble with NumberFormatException,
         * which is also an IllegalArgumentException.
         */
        private static double getDouble(final Object val) {
            if (val instanceof Number) {
                return ((Number) val).doubleValue();
            }

            if (val instanceof String) {
                String s = ((String) val).trim();
                int len = s.length();

                if (len > 0) {
                    char ch = s.charAt(len - 1);

                    if (!Character.isLetter(ch)) {
                        return Double.parseDouble(s);
                    }
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * The first range in array order whose internal range holds the value wins. A single range
         * is returned without checking membership.
         */
        private RangeDef getRangeDef(final long intVal) {
            if (myRangeDefs.length == 1) {
                return myRangeDefs[0];
            }

            for (int i = 0; i < myRangeDefs.length; i++) {
                RangeDef rangeDef = myRangeDefs[i];

                if (rangeDef.isInsideRange(intVal)) {
                    return rangeDef;
                }
            }

            return null;
        }
    }


    /**
     * The enumerated values live in the base special-value table. So isValid is true exactly for
     * listed values, with no ValidationDef run on them, and conversions work only through that
     * table because both conversion hooks throw.
     */
    public static final class EnumDefs extends ConstraintsDefImpl {
        private static final long serialVersionUID = 1L;

        public EnumDefs(final ValueDef[] enumDefs, final Object defaultValue, final ValidationDef[] validationDefs) {
            super(enumDefs, defaultValue, validationDefs);
            // This check follows super because the super call must come first. The null test still
            // rejects a missing enum list.
            ValidateArgument.notNull(enumDefs);
        }

        /**
         * Returning null keeps the enumerated values from also being reported as special values,
         * both by callers and by the base addMembers.
         */
        @Override
        public final ValueDef[] getSpecialDefs() {
            return null;
        }

        @Override
        public ValueDef[] getEnumDefs() {
            return getValueDefs();
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof EnumDefs) {
                return super.equals(o);
            }

            return false;
        }

        @Override
        protected Object doGetUIValue(final Object intValue) {
            throw new IllegalArgumentException();
        }

        @Override
        protected Object doGetInternalValue(final Object uiValue) {
            throw new IllegalArgumentException();
        }

        /**
         * Any value not found in the enum table is invalid, because the table lookup in isValid
         * has already run.
         */
        @Override
        protected boolean doIsValid(final Object value) {
            return false;
        }

        @Override
        protected void addMembers(final Stringifier s) {
            s.setName("enumerated values");
            s.add(Arrays.asList(getEnumDefs()), true);

            super.addMembers(s);
        }
    }


    /**
     * No special values are passed to super, so every value goes through doIsValid and then the
     * ValidationDefs. The conversion hooks stay identity.
     */
    public static final class StringDef extends ConstraintsDefImpl {

        private static final long serialVersionUID = 2L;

        private final int myMinLength;
        private final int myMaxLength;
        private final PatternDef myPattern;

        public StringDef(final int minLength, final int maxLength, final PatternDef pattern, final Object defaultValue,
                final ValidationDef[] validationDefs) {

            super(null, defaultValue, validationDefs);

            myMinLength = minLength;
            myMaxLength = maxLength;
            myPattern = pattern;
        }

        @Override
        public int getMinLength() {
            return myMinLength;
        }

        @Override
        public int getMaxLength() {
            return myMaxLength;
        }

        @Override
        public PatternDef getPattern() {
            return myPattern;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof StringDef) {
                StringDef other = (StringDef) o;

                return (super.equals(other)) && (myMinLength == other.myMinLength)
                        && (myMaxLength == other.myMaxLength)
                        && ((myPattern != null) ? myPattern.equals(other.myPattern) : other.myPattern == null);
            }

            return false;
        }

        @Override
        public final int hashCode() {
            int superHash = super.hashCode();
            int minLengthHash = myMinLength;
            int maxLengthHash = myMaxLength;
            int patternHash = (myPattern != null) ? myPattern.hashCode() : 0;

            return (((superHash * 31 + minLengthHash) * 31 + maxLengthHash) * 31 + patternHash);
        }

        @Override
        protected boolean doIsValid(final Object intValue) {
            // A non-String internal value throws an exception instead of returning false.
            if (!(intValue instanceof String)) {
                throw new IllegalArgumentException();
            }

            String s = (String) intValue;
            int len = s.length();

            // Both bounds are inclusive. With min 2 and max 5, "abcdef" (length 6) fails.
            if ((len < myMinLength) || (len > myMaxLength)) {
                return false;
            }

            if (myPattern != null) {
                // matches() requires the whole string to fit the pattern, not just a substring.
                Matcher matcher = myPattern.getPattern().matcher(s);

                if (!matcher.matches()) {
                    return false;
                }
            }

            for (char ch : s.toCharArray()) {
                // Any character below 32 is rejected except newline, carriage return and tab; for
                // example, a NUL or ESC character makes the string invalid.
                if ((ch < 32) && (ch != '\n') && (ch != '\r') && (ch != '\t')) {
                    return false;
                }
            }

            return true;
        }

        @Override
        protected void addMembers(final Stringifier s) {
            // The defaults of 0 for the minimum and Integer.MAX_VALUE for the maximum are left out
            // of the printed form.
            if (myMinLength > 0) {
                s.setName("minimum length");
                s.add(myMinLength);
            }

            if (myMaxLength != Integer.MAX_VALUE) {
                s.setName("maximum length");
                s.add(myMaxLength);
            }

            if (myPattern != null) {
                s.setName("pattern");
                s.add(myPattern);
            }

            super.addMembers(s);
        }
    }


    /**
     * Internal values are Integer or Long bit masks, and their UI form is a BitSetValue tied to
     * this class's BitSetDef.
     */
    public static final class BitDefs extends ConstraintsDefImpl {
        private static final long serialVersionUID = 1L;

        private BitSetDef myBitDefs;

        public BitDefs(final BitSetDef bitDefs, final Object defaultValue, final ValidationDef[] validationDefs) {
            super(null, defaultValue, validationDefs);

            ValidateArgument.notNull(bitDefs);
            myBitDefs = bitDefs;
        }

        @Override
        public final BitSetDef getBitSetDef() {
            return myBitDefs;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }

            if (o instanceof BitDefs) {
                BitDefs other = (BitDefs) o;
                // The constructor guarantees myBitDefs is non-null, so it can be dereferenced here
                // without a check.
                return myBitDefs.equals(other.myBitDefs) && super.equals(other);
            }

            return false;
        }

        @Override
        protected Object doGetUIValue(final Object intValue) {
            return new BitSetValue(myBitDefs, getLong(intValue));
        }

        @Override
        protected Object doGetInternalValue(final Object uiValue) {
            if (uiValue instanceof BitSetValue) {
                return ((BitSetValue) uiValue).getInternalValue();
            }

            // uiValue is never null here because getInternalValue checks it first, so getClass()
            // is safe to call.
            throw new IllegalArgumentException("BitSetValue required, value class: " + uiValue.getClass().getName());
        }

        @Override
        protected boolean doIsValid(final Object intValue) {
            return myBitDefs.isValid(getLong(intValue));
        }

        @Override
        protected void addMembers(Stringifier s) {
            s.add(myBitDefs);

            super.addMembers(s);
        }
    }
}
