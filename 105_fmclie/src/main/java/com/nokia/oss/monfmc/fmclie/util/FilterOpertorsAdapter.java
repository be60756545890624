/*
 * Maps the operator names used by the filter library to the operator strings of the fault
 * management web service. The table is filled once in the static initializer and afterwards only
 * read, through getWsOperatorType. FilterConditionResolver calls that method for relational and
 * list conditions.
 */
package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.ejb.ws.data.OperatorRepository;

import java.util.HashMap;
import java.util.Map;

public final class FilterOpertorsAdapter {
	private static final Map<String, String> FM_CLIENT_WS_OPERATOR_MAP = new HashMap<String, String>();
	
	static {
		// Each IgnoreCase name maps to the same service operator as its plain form, so the
		// operator string cannot carry case handling.
		FM_CLIENT_WS_OPERATOR_MAP.put("equalIgnoreCase", OperatorRepository.EQUAL.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("notEqualIgnoreCase", OperatorRepository.NOT_EQUAL.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("likeIgnoreCase", OperatorRepository.LIKE.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("notLikeIgnoreCase", OperatorRepository.NOT_LIKE.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("inIgnoreCase", OperatorRepository.IN.getValue()); 
		FM_CLIENT_WS_OPERATOR_MAP.put("notInIgnoreCase", OperatorRepository.NOT_IN.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("in", OperatorRepository.IN.getValue()); 
		FM_CLIENT_WS_OPERATOR_MAP.put("notIn", OperatorRepository.NOT_IN.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("lessThan", OperatorRepository.LESS.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("lessThanOrEqual", OperatorRepository.LESS_EQUAL.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("greaterThan", OperatorRepository.GREATER.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("greaterThanOrEqual", OperatorRepository.GREATER_EQUAL.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("between", OperatorRepository.BETWEEN.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("equal", OperatorRepository.EQUAL.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("notEqual", OperatorRepository.NOT_EQUAL.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("like", OperatorRepository.LIKE.getValue());
		FM_CLIENT_WS_OPERATOR_MAP.put("notLike", OperatorRepository.NOT_LIKE.getValue());
	}
	
	private FilterOpertorsAdapter() {
		
	}
	
	public static String getWsOperatorType(String fmClientConstant) throws AgentException {
		// Lookup is exact and case-sensitive; null or any name not listed, such as
		// equalsIgnoreCase, reaches the exception below.
		if (FM_CLIENT_WS_OPERATOR_MAP.containsKey(fmClientConstant)) {
			return FM_CLIENT_WS_OPERATOR_MAP.get(fmClientConstant);
		}

		throw new AgentException("Un supported operator " + fmClientConstant + " passed as argument");
	}
	
	/**
	 * Prints the whole operator table to standard output.
	 */
	public static void main(String[] args) {
		System.out.println(FM_CLIENT_WS_OPERATOR_MAP);
		
	}
	
}
