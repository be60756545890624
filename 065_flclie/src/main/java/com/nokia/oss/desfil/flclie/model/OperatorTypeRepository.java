/*
 * Works out the argument type a filter operator expects from the attribute's type. List operators
 * switch to whatever attributeType.getCollectionType() returns, and every other operator keeps the
 * attribute type unchanged.
 */
package com.nokia.oss.desfil.flclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;

public class OperatorTypeRepository {

	public static TypeMetadata getArgumentType(TypeMetadata attributeType, Operator operator) {
		// one-many arguments
		TypeMetadata paramType = attributeType;
		
		// are there more than one arguments ?
		if (isListOperator(operator)) {
			// This applies to the eight names accepted by isListOperator. For example, "notIn" on
			// an attribute type yields that type's getCollectionType(), while "equals" would
			// return attributeType itself.
			paramType = paramType.getCollectionType();
		}
		
		return paramType;
	}

	public static boolean isListOperator(Operator operator) {
		String operatorName = operator.getName();
		// The match ignores case, so "IN" and "in" both count. A null name gives false, because
		// equalsIgnoreCase(null) returns false.
		return "in"                  .equalsIgnoreCase(operatorName) ||
	    	   "inIgnoreCase"        .equalsIgnoreCase(operatorName) ||
	           "likeIn"              .equalsIgnoreCase(operatorName) ||
               "likeInIgnoreCase"    .equalsIgnoreCase(operatorName) ||
	           "notIn"               .equalsIgnoreCase(operatorName) ||
               "notInIgnoreCase"     .equalsIgnoreCase(operatorName) ||
               "notLikeIn"           .equalsIgnoreCase(operatorName) ||
               "notLikeInIgnoreCase" .equalsIgnoreCase(operatorName);
	}

	public static boolean isRangeOperator(Operator operator) {
		// Unlike isListOperator, this match is case-sensitive, so "Between" is not a range
		// operator. A null name gives false.
		return "between"              .equals(operator.getName())  ||
			   "betweenIgnoreCase"    .equals(operator.getName())  ||
			   "notBetween"           .equals(operator.getName())  ||
			   "notBetweenIgnoreCase" .equals(operator.getName());
	}
}
