package com.jalrorio.oss.interfaces.extendedlogger;

/**
 * This class is used internally in {@link ExtLogger} to hold the ID_RANGE
 * of a logger's resource bundle.
 *
 */
class IdRange {
	/**
	 * The four uppercase letters that every message id in the bundle must start with.
	 */
	String subsystemId;
	/**
	 * Bounds are inclusive: for "ABCD1000-ABCD1999", lowerBound is 1000 and upperBound is 1999.
	 */
	int lowerBound;
	int upperBound;

	public IdRange(String subsystemId, int lowerBound, int upperBound) {
		this.subsystemId = subsystemId;
		this.lowerBound = lowerBound;
		this.upperBound = upperBound;
	}
}
