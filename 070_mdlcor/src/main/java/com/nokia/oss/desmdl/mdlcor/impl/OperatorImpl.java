package com.nokia.oss.desmdl.mdlcor.impl;

import com.nokia.oss.desmdl.mdlcor.model.Operator;

/**
 * Implements the Operator interface by delegating to the Metadata operator instance.
 * 
 */
public class OperatorImpl implements Operator
{
  /**
   * equals and hashCode delegate to the wrapped operator. TypeMetadataImpl creates new wrappers on
   * every call, and those still compare equal.
   */
  private com.nokia.oss.ods.odsmet.Operator myOperator;

  public OperatorImpl(com.nokia.oss.ods.odsmet.Operator op)
  {
	myOperator = op;
  }

  /** @return name of this operator */
  public String getName()
  {
	return myOperator.getName();
  }

  /** @return String representing short name */
  public String getDisplayName()
  {
	return myOperator.getDisplayName();
  }

  /** @return arity of this operator, i.e. the number of arguments */
  public int getArity()
  {
	return myOperator.getArity();
  }

  /** @return true, if this operator should be shown to the user */
  public boolean isVisible()
  {
	return myOperator.isVisible();
  }

  /**
   * Two Operators are equal if their Metadata operators are equal.
   * 
   * @return true if the argument Object is an equivalent operator
   */
  public boolean equals(Object obj)
  {
	// Consistent with hashCode: equal wrappers have equal wrapped operators and therefore equal
	// hashes.
	boolean same = this == obj;
	if (same == false) {
	  if (obj instanceof OperatorImpl) {
		OperatorImpl op = (OperatorImpl) obj;
		same = myOperator.equals(op.myOperator);
	  }
	}
	return same;
  }

  public int hashCode()
  {
	return myOperator.hashCode();
  }

  public String toString()
  {
	return getDisplayName();
  }

}
