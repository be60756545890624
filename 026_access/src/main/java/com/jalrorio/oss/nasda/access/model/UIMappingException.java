package com.jalrorio.oss.nasda.access.model;

import com.jalrorio.oss.nasda.common.ValidateArgument;

/**
 * Base class for all exceptions related to metadata injected from UI.
 */
public class UIMappingException extends CommonModelException {

    /**
     * Creates exception object with specified context information.
     * @param parName parameter name; <strong>cannot be null</strong>.
     * @param value parameter value; <strong>cannot be null</strong>.
     * @param cause cause of this exception. Can be null.
     */
    public UIMappingException(String parName, Object value, Throwable cause) {
        super(cause);
        ValidateArgument.notNull(parName);
        ValidateArgument.notNull(value);
        myParName = parName;
        myValue = value;
    }

    /**
     * Creates exception object with specified context information.
     * Cause is not defined.
     *
     * @param parName parameter name; <strong>cannot be null</strong>.
     * @param value parameter value; <strong>cannot be null</strong>.
     */
    public UIMappingException(String parName, Object value) {
        this(parName, value, null);
    }

    /**
     * Special constructor for multi-level exceptions that provides information
     * about enclosing attribute index.
     *
     * @param parName parameter name; <strong>cannot be null</strong>.
     * @param index index of the item that caused this exception in the collection parameter.
     * @param cause cause of this exception.
     */
    public UIMappingException(String parName,
                              int index,
                              UIMappingException cause) {
        // The value and cause are taken from the nested exception, but the nested exception itself
        // is not kept as the cause. Its parameter name is replaced by parName, and cause must not
        // be null.
        this(parName, cause.getValue(), cause.getCause());
        myIndex = index;
    }

    /**
     * Get exception message.
     * @see java.lang.Throwable#getMessage()
     *
     * @return message.
     */
    @Override
    public String getMessage() {
        StringBuffer s = new StringBuffer(80);
        s.append("parName: ");
        s.append(myParName);
        // -1 means no index. E.g. name "x", index 2 and value 7 give "parName: x, index: 2, value:
        // 7"; without an index the message is "parName: x, value: 7".
        if (myIndex != UNDEF_INDEX) {
            s.append(", index: ");
            s.append(Integer.toString(myIndex));
        }
        s.append(", value: ");
        s.append(myValue);
        return s.toString();
    }

    /**
     * Gets parameter name.
     * @return parameter name.
     */
    public final String getName() {
        return myParName;
    }

    /**
     * Gets parameter value that caused this exception.
     * @return parameter value.
     */
    public final Object getValue() {
        return myValue;
    }

    /**
     * Field that indicates that parameter value index is undefined.
     */
    private static final int UNDEF_INDEX = -1;

    /**
     * Stays -1 unless the index constructor sets it.
     */
    private int myIndex = UNDEF_INDEX;

    /** Parameter name. */
    private String myParName;

    /** Parameter value. */
    private Object myValue;

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 1L;
}
