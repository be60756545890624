/*
 * Wraps a caller-supplied list and converts elements on the way in and out. Writes pass each value
 * through the datatype handler's getPCValue for the parameter definition before storing it, and
 * reads pass stored values back through getAPIValue, so callers only ever see API-form values. The
 * backing list is held by reference, so changes made here appear in it directly.
 */
package com.jalrorio.oss.nasda.access.model.impl;

import com.jalrorio.oss.nasda.access.model.metadata.impl.ParameterDefImpl;

import java.util.AbstractList;
import java.util.List;

public final class ValueListImpl extends AbstractList<Object> {

	@Override
	public int size() {
		return myList.size();
	}

	@Override
	public void clear() {
		myList.clear();
	}

	@Override
	public Object get(int index) {
		return getAPIValue(myList.get(index));
	}

	@Override
	public Object set(int index, Object val) {
		try {
			return myList.set(index, getPCValue(val));
		} catch (IllegalArgumentException e) {
			throw new InvalidListValueException(index, e);
		}
	}
	
	@Override
	public boolean add(Object val) throws ArrayIndexOutOfBoundsException {
		try {
			return myList.add(getPCValue(val));
		} catch (IllegalArgumentException e) {
			// The reported index is the current size, the slot the element would have taken. For
			// example, add(null) on a three-element list gives the message "index 3, value is
			// null".
			throw new InvalidListValueException(myList.size(), e);
		} 
	}

	@Override
	public void add(int index, Object val) {
		try {
			myList.add(index, getPCValue(val));
		} catch (IllegalArgumentException e) {
			throw new InvalidListValueException(index, e);
		}
	}
	
	@Override
	public Object remove(int index) {
		return getAPIValue(myList.remove(index));
	}
	
	// implementation
	
	ValueListImpl(ParameterDefImpl parDef, DatatypeHandler datatypeHandler, List<Object> list) {
		myParDef = parDef;
		myDatatypeHandler = datatypeHandler;
		myList = list;
	}
	
	/**
	 * Null is rejected here, before the handler is called, so that set and add can rewrap the
	 * failure with its index.
	 */
	private Object getPCValue(Object val) {
		if (val == null)
			throw new IllegalArgumentException("value is null");
		return myDatatypeHandler.getPCValue(myParDef, val);
	}
	
	private Object getAPIValue(Object val) {
		// A null already stored in the backing list reads back as null, without calling the
		// handler.
		return (val != null) ? myDatatypeHandler.getAPIValue(val) : null;
	}
	
	// fields
	
	private final ParameterDefImpl myParDef;
	private final DatatypeHandler myDatatypeHandler;
	private final List<Object> myList;
	
	// Exceptions
	private static class InvalidListValueException extends IllegalArgumentException {

		InvalidListValueException(int index, Throwable cause) {
			myIndex = index;
			myCause = cause;
		}
		
		@Override
		public String getMessage() {
			// The message is built from the stored cause, not from a message passed to the
			// superclass.
			return "index " +myIndex +", " +myCause.getMessage();
		}
		// index
		private int myIndex;
		
		private Throwable myCause;
		
		private static final long serialVersionUID = 1L;

	}
}
