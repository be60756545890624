package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.ods.odsmet.Type;

import org.openide.util.NbBundle;

/**
 * WRAPPER CLASS Facade for Metadata Type Metadata attributes. Metadata members correspond
 * to:
 * <ul>
 * <li>name = Type.name</li>
 * <li>supportedOperators = Type.supportedOperators</li>
 * <li>valueClass = Java class corresponding to this attributes primitive type.</li>
 * </ul>
 */
public class TypeMetadataImpl implements TypeMetadata
{
  private Type myType;

  public TypeMetadataImpl(Type type)
  {
	// Rejecting null here means myType is never null after construction.
	if (type == null) {
	  String message = NbBundle.getMessage(TypeMetadataImpl.class, "TypeMetadataImpl.NoType");
	  throw new IllegalArgumentException(message);
	}
	myType = type;
  }

  /**
   * Uses the Type's key to determine equals. Note that for Arrays a different Type is returned and therefore a
   * different TypeMetadataImpl facade.
   * 
   * @return true iff the instances are equal
   */
  public boolean equals(Object obj)
  {
	boolean same = this == obj;
	if (same == false) {
	  if (obj instanceof TypeMetadataImpl) {
		TypeMetadataImpl attribute = (TypeMetadataImpl) obj;
		// Compares by type key, the same key hashCode uses.
		same = myType.getKey().equals(attribute.myType.getKey());
	  }
	}
	return same;
  }

  // javadoc inherited from interface
  public TypeMetadata getCollectionType()
  {
	// Returns a new facade on every call. If the type has no array type, the constructor throws
	// IllegalArgumentException.
	return new TypeMetadataImpl(myType.getArrayType());
  }

  // javadoc inherited from interface
  public String getName()
  {
	return myType.getName();
  }

  // javadoc inherited from interface
  public Operator getOperator(String name)
  {
	Operator found = null;
	Operator[] supportedOperators = getSupportedOperators();
	// There is no break, so when names repeat the last match wins. The result is null when nothing
	// matches.
	for (int i = 0; i < supportedOperators.length; i++) {
	  Operator operator = supportedOperators[i];
	  if (operator.getName().equals(name)) {
		found = operator;
	  }
	}
	return found;
  }

  /**
   * Creates a new instance of the Operators on each call.
   * 
   * 
   * @return array of Operators: (Operator)
   */
  public Operator[] getSupportedOperators()
  {
	// get operators array from Metadata
	com.nokia.oss.ods.odsmet.Operator[] supportedOpertors = myType.getOperators();
	// New wrappers on every call, so changing the returned array does not affect this type.
	Operator[] operators = new Operator[supportedOpertors.length];

	// create library representations of those operators
	for (int i = 0; i < operators.length; i++) {
	  Operator operator = new OperatorImpl(supportedOpertors[i]);
	  operators[i] = operator;
	}

	return operators;
  }

  // javadoc inherited from interface
  public Class getValueClass()
  {
	return myType.getValueClass();
  }

  public int hashCode()
  {
	return myType.getKey().hashCode();
  }

  public String toString()
  {
	String name = "UnknownTypeMetadata";
	if (myType != null) {
	  name = myType.getName();
	}
	return name;
  }
}
