/*
 * Holds the metadata shared by every parameter definition and converts values between an internal
 * form and a UI form. Internal values are first parsed through the Datatype. The per-value checks
 * and mappings are then handed to four abstract hooks that a subclass supplies: doIsValid for one
 * value, doIsValid for a list, doGetUIValue and doGetInternalValue. A ListDef marks a list
 * parameter. For list parameters, conversion returns a live view, UIValueList or
 * InternalValueList, which wraps the given list and maps each element through the hooks on get and
 * set. The name is interned both at construction and after deserialization.
 */
package com.jalrorio.oss.nasda.access.model.metadata.impl;

import com.jalrorio.oss.nasda.access.model.UIMappingException;
import com.jalrorio.oss.nasda.access.model.metadata.Annotation;
import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.CreationConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.UpdateConstraint;
import com.jalrorio.oss.nasda.access.model.metadata.util.AnnotationMap;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.jalrorio.oss.nasda.access.model.metadata.util.InvalidValueException;
import com.jalrorio.oss.nasda.access.model.metadata.util.StringEncoder;
import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.AbstractList;
import java.util.Collection;
import java.util.List;

public abstract class ParameterDefImpl 
implements ParameterDef, TextBuffer.Writable
{

	private static final long		serialVersionUID = 1L;
	
	/**
	 * Not final because init() reassigns it to the interned string, both from the constructor and
	 * from readObject after default deserialization.
	 */
	private		String					myName;
	private final	Datatype				myDatatype;
	/**
	 * Null means a scalar parameter; isList and the three size accessors test this field.
	 */
	private final	ListDef					myListDef;
	private	final	AnnotationMap			myAnnotations;
	/**
	 * Encoded UI name; may be null, in which case getUIName falls back to myName.
	 */
	private final	byte[]					myUIName;
	/**
	 * Never null after construction; the constructor substitutes StringEncoder.EMPTY_STRING_ENC,
	 * which addMembers compares by reference.
	 */
	private final	byte[]					myDesc;
	/**
	 * Never null after construction; a null argument becomes OPTIONAL, and the same holds for
	 * myUpdateConstraint.
	 */
	private	final	CreationConstraint		myCreationConstraint;
	private final	UpdateConstraint		myUpdateConstraint;
	private	final	String					myUnits;
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: public instance methods
//	--------------------------------------------------------------------------
	
	
	/**
	 * @see ParameterDef#getName()
	 */
	public final String getName() {
		return myName;
	}
	
	/**
	 * @see ParameterDef#getDescription()
	 */
	public final String getDescription() {
		return StringEncoder.getString(myDesc);
	}
	
	/**
	 * @see ParameterDef#getUIName()
	 */
	public final String getUIName() {
		return (myUIName != null) ? StringEncoder.getString(myUIName) : myName;
	}
	
	/**
	 * @see ParameterDef#getDatatype()
	 */
	public final Class<?> getDatatype() {
		return myDatatype.getValueClass();
	}
	
	/**
	 * @see ParameterDef#isList()
	 */
	public final boolean isList() {
		return myListDef != null;
	}
	
	/**
	 * @see ParameterDef#isScalar()
	 */
	public final boolean isScalar() {
		return myDatatype.isScalar();
	}
	
	/**
	 * @see ParameterDef#getMaxSize()
	 */
	public final int getMaxSize() {
		// -1 means there is no list definition; getMinSize and getStartIndex use the same marker.
		return (myListDef != null) ? myListDef.getMaxSize() : -1;
	}
	
	/**
	 * @see ParameterDef#getMinSize()
	 */
	public final int getMinSize() {
		return (myListDef != null) ? myListDef.getMinSize() : -1;
	}
	
	/**
	 * @see ParameterDef#getStartIndex()
	 */
	public final int getStartIndex() {
		return (myListDef != null) ? myListDef.getStartIndex() : -1;
	}
	
	/*
	 * @see com.jalrorio.oss.nasda.access.model.metadata.ParameterDef#getConstraints()
	 */
	public ConstraintsDef getConstraints() {
		// The base answer is null; ScalarParameterDef overrides this to return its constraints or
		// ConstraintsDef.DEFAULT.
		return null;
	}
	
	/**
	 * @see ParameterDef#getUIValue(Object)
	 */
	public final Object getUIValue(Object intValue) {
		// Rejects null, and for a list parameter also any non-List value, with
		// IllegalArgumentException; for a list it parses the elements in place inside the caller's
		// list.
		Object parsedValue = parseInternalValue(intValue);
		if (isList()) {
			// The view wraps the caller's parsed list itself, so sets through it write internal
			// values back into that list; its constructor maps every element once, so a mapping
			// failure in any element surfaces here.
			return new UIValueList(asList(parsedValue));
		}
		return doGetUIValue(parsedValue);
	}
	
	/**
	 * @see ParameterDef#getUIValue(List, int)
	 */
	public final Object getUIValue(List<?> intValues, int index) {
    	ValidateArgument.noNullElements(intValues);
    	// Indexed access exists only for list parameters; a scalar parameter throws after the
    	// argument check.
    	if (! isList()) {
    		throw new UnsupportedOperationException();
    	}
    	// The element is parsed before doGetUIValue, as in getUIValue(Object). An index
    	// outside the list fails in List.get.
    	Object intValue = intValues.get(index);
		return doGetUIValue(parseDatatypeValue(intValue));
	}
	
	/**
	 * @see ParameterDef#isValid(Object)
	 */
	public final boolean isValid(Object intValue) {
    	ValidateArgument.notNull(intValue);
    	Object parsedValue;
    	// A parse failure reported as IllegalArgumentException, including a non-List value for a
    	// list parameter, yields false instead of propagating.
    	try {
			parsedValue = parseInternalValue(intValue);
		} catch (IllegalArgumentException e) {
			return false;
		}
    	if (isList()) {
        	List<Object> intValues = asList(parsedValue);
    		int cnt = intValues.size();
    		// Both bounds are inclusive: with min 1 and max 3, sizes 0 and 4 return false, while
    		// sizes 1 to 3 go on to doIsValid.
    		if ((cnt < myListDef.getMinSize()) || (cnt > myListDef.getMaxSize())) {
    			return false;
    		}
    		return doIsValid(intValues);
    	}
    	return doIsValid(parsedValue);
	}
	
	/**
	 * @see ParameterDef#isValid(List, int)
	 */
	public final boolean isValid(List<?> intValues, int index) {
    	ValidateArgument.noNullElements(intValues);
    	if (! isList()) {
    		throw new UnsupportedOperationException();
    	}
    	Object intValue = intValues.get(index);
    	Object parsedValue;
		try {
			// Only the indexed element is parsed and checked; the list size bounds are not applied
			// on this path.
			parsedValue = parseDatatypeValue(intValue);
		} catch (InvalidValueException e) {
			return false;
		}
    	return doIsValid(parsedValue);
	}
	
	/**
	 * @see ParameterDef#getInternalValue(Object)
	 */
	public final Object getInternalValue(Object uiValue) {
    	ValidateArgument.notNull(uiValue);
    	if (isList()) {
    		if (uiValue instanceof List<?>) {
    			// The returned view reads each UI element lazily through doGetInternalValue; its
    			// constructor checks every element once.
    			return new InternalValueList(asList(uiValue));
    		}
    		throw new IllegalArgumentException("List value required" +
    			", parName: " + getName() +
    			", value class: " + uiValue.getClass().getName());
    	}
    	// A scalar UI value goes straight to the subclass hook, with no datatype parsing in this
    	// class.
    	return doGetInternalValue(uiValue);
	}
	
	/**
	 * @see ParameterDef#getInternalValue(List, int)
	 */
	public final Object getInternalValue(List<?> uiValues, int index) {
    	ValidateArgument.noNullElements(uiValues);
    	if (! isList()) {
    		throw new UnsupportedOperationException();
    	}
    	Object uiValue = uiValues.get(index);
    	return doGetInternalValue(uiValue);
	}
	
	/**
	 * @see ParameterDef#getCreationConstraint()
	 */
	public final CreationConstraint getCreationConstraint() {
		return myCreationConstraint;
	}
	
	/**
	 * @see ParameterDef#getUpdateConstraint()
	 */
	public final UpdateConstraint getUpdateConstraint() {
		return myUpdateConstraint;
	}
	
	/**
	 * @see ParameterDef#getUnits()
	 */
	public final String getUnits() {
		return myUnits;
	}
	
	/**
	 * @see ParameterDef#getAnnotation(String)
	 */
	public final Annotation getAnnotation(String name) {
		return myAnnotations.getAnnotation(name);
	}
	
	/**
	 * @see ParameterDef#getAnnotations()
	 */
	public final Collection<Annotation> getAnnotations() {
		return myAnnotations.getAnnotations();
	}
	
	/**
	 * @see ParameterDef#hasAnnotation(String)
	 */
	public final boolean hasAnnotation(String name) {
		return myAnnotations.hasAnnotation(name);
	}
	
	public void appendTo(TextBuffer buf) {
		// Uses ParameterDef.class as the heading; subclasses add their own members by overriding
		// addMembers.
		Stringifier s = new Stringifier(ParameterDef.class, Stringifier.Format.SEPARATE_LINES);
		addMembers(s);
		s.appendTo(buf);
	}
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: public constructors
//	--------------------------------------------------------------------------
	
	
	public ParameterDefImpl(
		String					name,
		Datatype			datatype,
		ListDef					listDef,
		AnnotationMap			annotations,
		byte[]					uiName,
		byte[]					desc,
		CreationConstraint		creationConstraint,
		UpdateConstraint		updateConstraint,
		String					units
	) {
		// Only name is checked here, but datatype is dereferenced unchecked by getDatatype,
		// isScalar, hashCode and addMembers, so callers must supply one.
		ValidateArgument.notNull(name);
		myName = name;
		myDatatype = datatype;
		myListDef = listDef;
		// This default and the ones below let later code dereference myAnnotations, myDesc and
		// both constraints without null checks.
		myAnnotations = (annotations != null) ? annotations : AnnotationMap.EMPTY_MAP;
		myUIName = uiName;
		myDesc = (desc != null) ? desc : StringEncoder.EMPTY_STRING_ENC;
		myCreationConstraint = (creationConstraint != null) ? creationConstraint : CreationConstraint.OPTIONAL;
		myUpdateConstraint = (updateConstraint != null) ? updateConstraint : UpdateConstraint.OPTIONAL;
		myUnits = units;
		// Must run after myName is assigned, since it replaces myName with its interned copy.
		init();
	}
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: additional accessors
//	--------------------------------------------------------------------------
	
	
	public final Datatype getDatatypeId() {
		// Returns the Datatype object itself, whereas getDatatype returns only its value class.
		return myDatatype;
	}
	
	/**
	 * Raw encoded bytes for use within the package; may be null, unlike getDescriptionEnc below.
	 */
	final byte[] getUINameEnc() {
		return myUIName;
	}
	
	final byte[] getDescriptionEnc() {
		return myDesc;
	}
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: java.lang.Object overrides
//	--------------------------------------------------------------------------
	
	
    public boolean equals(Object o) {
    	// Accepts any ParameterDefImpl; subclasses override equals to add their own type check and
    	// fields on top of this one.
    	return (o == this) || ((o instanceof ParameterDefImpl) &&
    		equalsInstance((ParameterDefImpl)o));
    }
    
    public int hashCode() {
    	// Each field is added to the running value, which is then multiplied by 31; a null list
    	// definition or null units adds 0 at its step.
    	int hash = myName.hashCode();
    	hash *= 31 ;
    	hash += myDatatype.hashCode();
    	hash *= 31 ;
    	if (myListDef != null) {
    		hash += myListDef.hashCode();
    	}
    	hash *= 31 ;
    	// Uses StringEncoder.hashCode to match the StringEncoder.equals comparison in
    	// equalsInstance; keep the two in step when fields change.
    	hash += StringEncoder.hashCode(myUIName);
    	hash *= 31 ;
    	hash += StringEncoder.hashCode(myDesc);
    	hash *= 31 ;
    	hash += myAnnotations.hashCode();
    	hash *= 31 ;
    	if (myCreationConstraint != null) {
    		hash += myCreationConstraint.hashCode();
    	}
    	hash *= 31 ;
    	if (myUpdateConstraint != null) {
    		hash += myUpdateConstraint.hashCode();
    	}
    	hash *= 31 ;
    	if (myUnits != null) {
    		hash += myUnits.hashCode();
    	}
    	return hash;
    }
    
    public int compareTo(ParameterDef o) {
    	// Ordering uses the name alone, so two definitions with the same name compare as 0 even
    	// when other fields differ; the cast throws ClassCastException for other ParameterDef
    	// implementations.
    	return myName.compareTo(((ParameterDefImpl)o).myName);
    }
    
    public String toString() {
        return TextBuffer.toString(this);
    }
    
    
    
//	--------------------------------------------------------------------------
//	ParameterDefImpl: protected methods
//	--------------------------------------------------------------------------
	
	
	protected Object parseDatatypeValue(Object intValue) {
		// Every internal-value parse in this class and in InternalValueList goes through here, so
		// an override changes all of those paths at once.
		return myDatatype.parseValue(intValue);
	}
	
	protected abstract boolean doIsValid(Object intValue);
	
	protected abstract boolean doIsValid(List<Object> intValues);
	
	protected abstract Object doGetUIValue(Object intValue);
	
	protected abstract Object doGetInternalValue(Object uiValue);
	
	/**
	 * Name and datatype are always written. The optional sections are written only when they
	 * differ from the constructor defaults, and the nested editing block then shows both
	 * constraints even if only one is non-default.
	 */
	protected void addMembers(Stringifier s) {
		s.setName("name");
		s.add(myName, false);
		s.setName("datatype");
		s.add(myDatatype.getName(), false);
		if (isList()) {
			s.setName("list");
			s.add(myListDef);
		}
		if (myUIName != null) {
			s.setName("uiName");
			s.add(getUIName());
		}
		if (myAnnotations.hasAnnotations()) {
			s.setName("annotations");
			s.add(myAnnotations.getAnnotations());
		}
		// A reference comparison, so only the shared default from the constructor is skipped; a
		// separately created encoding is still printed.
		if (myDesc != StringEncoder.EMPTY_STRING_ENC) {
			s.setName("description");
			s.add(getDescription());
		}
		if ((myCreationConstraint != CreationConstraint.OPTIONAL) ||
				(myUpdateConstraint != UpdateConstraint.OPTIONAL) ||
				(myUnits != null)) {
			Stringifier t = new Stringifier();
			t.setName("creation");
			t.add(myCreationConstraint);
			t.setName("update");
			t.add(myUpdateConstraint);
			if (myUnits != null) {
				t.setName("units");
				t.add(myUnits);
			}
			s.setName("editing");
			s.add(t);
		}
	}
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: private instance methods
//	--------------------------------------------------------------------------
	
	
	private void init() {
		// Interning lets equal names share one String instance, including names read back by
		// deserialization.
		myName = myName.intern();
	}
	
	private boolean equalsInstance(
		ParameterDefImpl			b
	) {
		return 
			myName.equals(b.myName) &&
			(myDatatype == b.myDatatype) &&
			((myListDef == null) ?
				(b.myListDef == null) :
				myListDef.equals(b.myListDef)
			) &&
			StringEncoder.equals(myUIName, b.myUIName) &&
			StringEncoder.equals(myDesc, b.myDesc) &&
			myAnnotations.equals(b.myAnnotations) &&
			((myCreationConstraint == null) ?
				(b.myCreationConstraint == null) :
				myCreationConstraint.equals(b.myCreationConstraint)
			) &&
			((myUpdateConstraint == null) ?
				(b.myUpdateConstraint == null) :
					myUpdateConstraint.equals(b.myUpdateConstraint)
			) &&
			((myUnits == null) ?
				(b.myUnits == null) :
				myUnits.equals(b.myUnits)
			);
	}
	
	private Object parseInternalValue(Object intValue) {
    	ValidateArgument.notNull(intValue);
    	if (isList()) {
    		if (intValue instanceof List<?>) {
    			// Parsed elements are written back into the caller's list, so that list must be
    			// modifiable and the caller sees the parsed values.
    			return parseInternalValues(asList(intValue));
    		}
    		throw new IllegalArgumentException("List value required" +
    			", parName: " + getName() +
    			", value class: " + intValue.getClass().getName());
    	}
		return parseDatatypeValue(intValue);
	}
	
	private List<Object> parseInternalValues(List<Object> intValues) {
		int cnt = intValues.size();
		for (int i = 0; i < cnt; i++) {
			Object intValue = intValues.get(i);
			// Null elements are left as null; an element is replaced only when parsing returns a
			// different object, which avoids set calls on values that are already parsed.
			if (intValue != null) {
				Object parsedValue = parseDatatypeValue(intValue);
				if (parsedValue != intValue) {
					intValues.set(i, parsedValue);
				}
			}
		}
		return intValues;
	}
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: private class methods
//	--------------------------------------------------------------------------
	
	
	private static List<Object> asList(Object val) {
		// An unchecked cast; the element types are never verified.
		return (List<Object>)val;
	}
	
	
	
//	--------------------------------------------------------------------------
//	ParameterDefImpl: helper methods for deserialization
//	--------------------------------------------------------------------------
	
	
	private void readObject(ObjectInputStream in) 
	throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// defaultReadObject restores the fields, including a fresh name string, so the name is
		// interned again here.
		init();
	}
	
	
	
//-----------------------------------------------------------------------------
// INNER CLASS: MapValueList
//-----------------------------------------------------------------------------
	
	
	abstract class MapValueList extends AbstractList<Object> {
		
		/**
		 * The wrapped list is the one passed in, and every operation reads or writes it directly.
		 */
		private List<Object> myValues;
		
		
		MapValueList(List<Object> values) {
			myValues = values;
		}
		
		
		public final int size() {
			return myValues.size();
		}
		
		public final Object get(int index) throws ArrayIndexOutOfBoundsException, UIMappingException {
			try {
				// A mapping failure is rethrown with the parameter name and the element index
				// added.
				return mapGetValue(myValues.get(index));
			} catch (UIMappingException e) {
				throw new UIMappingException(getName(), index, e);
			}
		}
		
		public final Object set(int index, Object val) throws ArrayIndexOutOfBoundsException {
			try {
				// Stores the mapped form of the new value and returns the old element mapped back;
				// a failure while mapping the old element yields null rather than an exception.
				Object oldVal = myValues.set(index, mapSetValue(val));
				return mapGetOldValue(oldVal);
			} catch (UIMappingException e) {
				throw new UIMappingException(getName(), index, e);
			}
		}
		
		public void add(int index, Object val) throws ArrayIndexOutOfBoundsException {
			// Accepts positions 0 to getMaxSize()-1. With max size 5, add(5, v) throws, and
			// because AbstractList.add(v) calls add(size(), v), appending to a list of 5 throws
			// too.
			if ((index < 0) || (index >= getMaxSize())) {
				throw new ArrayIndexOutOfBoundsException(index);
			}
			myValues.add(index, mapSetValue(val));
			return;
		}

		public Object remove(int index) {
			Object oldVal = myValues.remove(index);
			// The removed element is mapped back before it is returned; a mapping failure gives
			// null.
			return mapGetOldValue(oldVal);
		}
		
		/**
		 * Calls get on every element only to raise any mapping failure early; the mapped results
		 * are discarded.
		 */
		protected void checkValues() {
			int cnt = myValues.size();
			for (int index = 0; index < cnt; index++) {
				get(index);
			}
		}
		
		private Object mapGetOldValue(Object oldVal) {
			try {
				return mapGetValue(oldVal);
			} catch (UIMappingException e) {
				return null;
			}
		}
		
		/**
		 * In both subclasses a null element maps to null in either direction.
		 */
		abstract Object mapGetValue(Object val);
		
		abstract Object mapSetValue(Object val);
		
	}
	
	
	
//-----------------------------------------------------------------------------
// INNER CLASS: UIValueList
//-----------------------------------------------------------------------------
	
	
	class UIValueList extends MapValueList {
		
		
		/**
		 * The wrapped list holds internal values: get returns UI values, and set takes a UI value
		 * and stores its internal form.
		 */
		UIValueList(List<Object> intValues) {
			super(intValues);
			checkValues();
		}
		
		
		Object mapGetValue(Object val) {
			return (val == null) ? null : doGetUIValue(val);
		}
		
		Object mapSetValue(Object val) throws UIMappingException {
			return (val == null) ? null : doGetInternalValue(val);
		}
		
	}
	
	
	
//-----------------------------------------------------------------------------
// INNER CLASS: InternalValueList
//-----------------------------------------------------------------------------
	
	
	class InternalValueList extends MapValueList {
		
		
		/**
		 * The wrapped list holds UI values: get returns internal values, and set parses an
		 * internal value through the datatype and then stores its UI form.
		 */
		InternalValueList(List<Object> uiValues) {
			super(uiValues);
			checkValues();
		}
		
		Object mapGetValue(Object val) {
			return (val == null) ? null : doGetInternalValue(val);
		}
		
		Object mapSetValue(Object val) {
			return (val == null) ? null : 
				doGetUIValue(parseDatatypeValue(val));
		}
		
	}
	

}
