package com.jalrorio.oss.nasda.access.model.metadata.util;

import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

/**
 * A simple implementation of the {@link Annotation} interface.
 */
public final class AnnotationImpl
        implements
            Annotation,
            TextBuffer.Writable,
            Serializable {

	@Override
	public String getName() {
		return myName;
	}

	@Override
	public Object getValue() {
		return myValue;
	}

    /**
     * Creates an instance providing a value.
     * 
     * @param name
     *            The annotation name; must not be empty.
     * @param value
     *            The value.
     */
    public AnnotationImpl(String name, Object value) {
    	// Only the name is checked; the value may be null, and equals, hashCode and appendTo all
    	// allow for that.
    	ValidateArgument.notEmpty(name);
        myName = name;
        myValue = value;
    }

    /**
     * Creates an instance with no provided value.
     * 
     * @param name
     *            The annotation name; must not be empty.
     */
    public AnnotationImpl(String name) {
        this(name, null);
    }

    // Object overrides

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof AnnotationImpl) {
			AnnotationImpl b = (AnnotationImpl) o;
			// Two annotations are equal when names match and values are both null or equal.
			return myName.equals(b.myName)
					&& (myValue == null ? b.myValue == null : myValue
							.equals(b.myValue));
		} else {
			return false;
		}
	}

    @Override
    public final int hashCode() {
        // Hashes the same fields as equals; a null value counts as 0.
        int c1 = myName.hashCode();
        int c2 = (myValue != null) ? myValue.hashCode() : 0; 
        return c1 * 31 + c2;
    }

    @Override
    public String toString() {
        return TextBuffer.toString(this);
    }

    // TextBuffer.Writable

    public void appendTo(TextBuffer buf) {
        Stringifier s = new Stringifier(Annotation.class);
        s.add(myName);
        // A null value is left out of the text, so it prints like the name-only form.
        if (myValue != null) {
        	s.add(myValue);
        }
        s.appendTo(buf);
    }

    /** The annotation name. */
    private final String myName;

    /** The value. */
    private final Object myValue;

    /** Serialization version. */
    private static final long serialVersionUID = 1L;

}
