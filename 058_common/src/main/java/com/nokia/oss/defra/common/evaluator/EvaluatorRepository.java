/*
 * Hands out one shared Evaluator per operator, created on first request by reflection. The class
 * name is built from the operator's value() string, with its first letter upper-cased and
 * "Evaluator" appended, in this package. Instances are kept in a static map, and the synchronized
 * lookup serialises both reading and filling that map. A failed creation is stored as null and is
 * therefore tried again on the next request. One instance serves every caller, so evaluators must
 * not keep per-call state.
 */
package com.nokia.oss.defra.common.evaluator;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * For providing a repository to Evaluator classes.
 *  
 *
 */
public class EvaluatorRepository {
	private static final Logger LOGGER = Logger.getLogger(EvaluatorRepository.class.getName());
	private static final int FIRST_CHARACTER_INDEX = 0;
	
	/**
	 * Cache shared by all callers; it is read and written only inside the synchronized lookup.
	 */
	private static Map<OperatorMetaData, Evaluator> theEvaluatorMap = new HashMap<OperatorMetaData, Evaluator>(0);

	/**
	 * Returns a Evaluator object based on the given evaluator.
	 * 
	 * @param pOperatorName operator name
	 * @return Evaluator
	 */
	public static synchronized Evaluator findEvaluator(final OperatorMetaData pOperatorName) {
		
		validateInputs(pOperatorName);
		
	    Evaluator evaluator = theEvaluatorMap.get(pOperatorName);

		if (evaluator == null) {
			// A null result is stored as well, so an operator with no matching class is looked up
			// again, and logged again, on each call.
			evaluator = createEvaluator(pOperatorName);
			theEvaluatorMap.put(pOperatorName, evaluator);
		}

		return evaluator;
	}

	private static void validateInputs(final OperatorMetaData pOperatorName) {
		if(pOperatorName == null){
			throw new IllegalArgumentException("Input operator name is invalid");
		}
	}
	
	private static Evaluator createEvaluator(final OperatorMetaData pOperatorName) {
		// For example, the value "greaterThanOrEqual" gives the class name
		// com.nokia.oss.defra.common.evaluator.GreaterThanOrEqualEvaluator.
		final String localOpName = capitalizeOpName(pOperatorName.value());
		final String className = EvaluatorRepository.class.getPackage().getName() + "." + localOpName.concat("Evaluator");
		Evaluator evaluator = null;
		try {
			// Load, instantiation and access failures are logged and give null instead of an
			// exception. A class that is not an Evaluator throws an uncaught ClassCastException.
			Class<?> classDef = Class.forName(className);
			evaluator = (Evaluator) classDef.newInstance();
		} catch (InstantiationException exception) {
			LOGGER.log(Level.SEVERE, "Unable to instantiate class " + className, exception);
		} catch (IllegalAccessException exception) {
			LOGGER.log(Level.SEVERE, "Illegal access of the class " + className, exception);
		} catch (ClassNotFoundException exception) {
			LOGGER.log(Level.SEVERE, "Unable to find class " + className, exception);
		}
		
		return evaluator;
	}


	/**
	 * Upper-cases only the first character, so "lessThan" becomes "LessThan". The operator value
	 * must be non-empty, or charAt throws.
	 */
	private static String capitalizeOpName(final String pOperator) {
		StringBuilder formattedValue = new StringBuilder(pOperator);
		String lowerCaseChar = new String(new char[]{pOperator.charAt(FIRST_CHARACTER_INDEX)});
		formattedValue.setCharAt(FIRST_CHARACTER_INDEX, lowerCaseChar.toUpperCase().toCharArray()[0]);
		
		return formattedValue.toString();
	}

	

}
